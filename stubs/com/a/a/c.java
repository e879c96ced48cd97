package com.a.a;

/**
 * Stand-in for the ad service's cache of loaded ads: it holds one ad at a time.
 */
public class c {
    /** Told when an ad is loaded. */
    public d b_3;
    private com.a.a.b.a_2 ad;

    /** Hands out the loaded ad, or null when none is. */
    public synchronized com.a.a.b.a_2 b() {
        com.a.a.b.a_2 next = ad;
        ad = null;
        return next;
    }

    void put(com.a.a.b.a_2 loaded) {
        synchronized (this) {
            if (ad != null) {
                return;
            }
            ad = loaded;
        }
        if (b_3 != null) {
            b_3.a();
        }
    }
}

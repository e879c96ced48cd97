package com.a.a;

import android.content.Context;

/**
 * Stand-in for the ad service's set-up calls. The stand-in needs no set-up, so both do nothing.
 */
public class a_2 {
    /** Sets the service up for the app's media id. */
    public static void a(Context context, String mediaId, String extra) {
    }

    /** Starts the service. */
    public static void f() {
    }
}

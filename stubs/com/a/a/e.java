package com.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad service's loader of one position: a() loads a sample ad into b on a later
 * turn of the main loop, as a real load arrives later.
 */
public class e {
    public final c b = new c();
    private final String positionId;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public e(Context context, String positionId) {
        this.positionId = positionId;
    }

    public void a() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                b.put(new com.a.a.b.a_2(positionId));
            }
        });
    }
}

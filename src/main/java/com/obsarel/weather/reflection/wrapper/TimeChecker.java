package com.obsarel.weather.reflection.wrapper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Passes each time tick or clock change it is registered for to its listener.
 */
class TimeChecker extends BroadcastReceiver {
    TimeTickOrChangedListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.onTimeTickOrChanged();
        }
    }

    interface TimeTickOrChangedListener {
        void onTimeTickOrChanged();
    }
}

/*
 * Posted with a delay by WeatherIntentService; when it runs before any response has been sent, it
 * broadcasts the timeout action and marks the request answered.
 */
package com.alterel.weathersdkwrapperapk;

import android.content.Intent;

final class TimeoutRunnable implements Runnable {
    final WeatherIntentService service;

    TimeoutRunnable(WeatherIntentService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        // Same lock as WeatherRequestCallback, so at most one of the two broadcasts for each
        // request.
        synchronized (service.lock) {
            if (!service.responded) {
                Intent i = new Intent();
                i.setAction("com.alterel.weathersdkwrapperapk.action.ACTION_RESPONSE_REQUEST_TIMEOUT");
                service.sendBroadcast(i);
                service.responded = true;
            }
        }
    }
}

/*
 * Receives the SDK's request result and turns it into one broadcast to clients, unless
 * TimeoutRunnable has already answered this request.
 */
package com.alterel.weathersdkwrapperapk;

import android.content.Intent;

import com.obsarel.weather.internal.datafetcher.IWeatherRequestListener;

final class WeatherRequestCallback implements IWeatherRequestListener {
    final WeatherIntentService service;

    WeatherRequestCallback(WeatherIntentService service) {
        this.service = service;
    }

    @Override
    public final void requestWeatherResult(final int returnState) {
        // Cancels the pending timeout first; if it has already run, responded is true and the
        // check below sends nothing.
        service.handler.removeCallbacks(service.timeoutTask);

        synchronized (service.lock) {
            if (!service.responded) {
                // 1: data ready, 2 or 3: request failed, -1: timed out
                final Intent i = new Intent();
                if (returnState == 1) {
                    i.setAction("com.alterel.weathersdkwrapperapk.action.RESPONSE_WEATHER_DATA");
                    // Built from whatever WeatherDataHolder holds at this moment; it is an empty
                    // string when no data is held.
                    i.putExtra("com.alterel.weathersdkwrapperapk.extra.RESPONSE_JSON", WeatherIntentService.buildWeatherJson());
                } else if (returnState == 2
                        || returnState == 3) {
                    i.setAction("com.alterel.weathersdkwrapperapk.action.ACTION_RESPONSE_REQUEST_FAIL");
                } else if (returnState == -1) {
                    i.setAction("com.alterel.weathersdkwrapperapk.action.ACTION_RESPONSE_REQUEST_TIMEOUT");
                }
                // A state other than 1, 2, 3 or -1 still sends an intent, with no action set.
                service.sendBroadcast(i);
                // Set inside the lock, so a later timeout or a repeated callback stays silent
                // until the next request resets it.
                service.responded = true;
            }
        }
    }
}

package com.obsarel.weather.reflection.wrapper;

import com.obsarel.weather.internal.datafetcher.IWeatherRequestListener;

/**
 * Forwards each result to the host's listener of the moment, which lock guards.
 */
class CMWeather$InnerWeatherRequestListener implements IWeatherRequestListener {
    final CMWeather weather;
    final Object lock = new Object();
    CMWeather$WeatherDataRequestListener listener;

    private CMWeather$InnerWeatherRequestListener(CMWeather weather) {
        this.weather = weather;
    }

    CMWeather$InnerWeatherRequestListener(CMWeather weather, byte ignored) {
        this(weather);
    }

    @Override
    public void requestWeatherResult(int returnState) {
        CMWeather$WeatherDataRequestListener target;
        synchronized (lock) {
            target = listener;
        }
        if (target != null) {
            target.onWeatherDataRequestResult(returnState);
        }
    }
}

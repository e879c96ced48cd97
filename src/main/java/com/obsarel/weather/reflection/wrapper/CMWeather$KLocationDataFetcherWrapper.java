package com.obsarel.weather.reflection.wrapper;

import android.util.Log;

/**
 * Adapts the host's location fetcher. With none set, each getter logs a warning and returns the
 * last value fetched, which is 0.0 before any fetch.
 */
class CMWeather$KLocationDataFetcherWrapper implements com.obsarel.weather.internal.datafetcher.ILocationDataFetcher {
    final CMWeather weather;

    CMWeather$KLocationDataFetcherWrapper(CMWeather weather) {
        this.weather = weather;
    }

    @Override
    public void requestNewDatas() {
        if (weather.locationDataFetcher != null) {
            weather.locationDataFetcher.requestNewData();
        }
    }

    @Override
    public double getLongitude() {
        if (weather.locationDataFetcher != null) {
            // Cached on CMWeather so a later call without a fetcher still returns this value.
            weather.longitude = weather.locationDataFetcher.getLongitude();
        } else {
            Log.w("CMWeather", "didn't setup LocationDataFetcher");
        }
        new StringBuilder().append("longitude=").append(weather.longitude);
        return weather.longitude;
    }

    @Override
    public double getLatitude() {
        if (weather.locationDataFetcher != null) {
            weather.latitude = weather.locationDataFetcher.getLatitude();
        } else {
            Log.w("CMWeather", "didn't setup LocationDataFetcher");
        }
        new StringBuilder().append("latitude=").append(weather.latitude);
        return weather.latitude;
    }
}

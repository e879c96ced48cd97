package com.obsarel.weather.reflection.wrapper;

/**
 * The host's location, as CMWeather reads it.
 */
public interface ILocationDataFetcher {
    double getLatitude();

    double getLongitude();

    void requestNewData();
}

package com.obsarel.weather.internal.datafetcher;

/**
 * Where the library reads the coordinates to ask the weather for.
 */
public interface ILocationDataFetcher {
    void requestNewDatas();

    double getLongitude();

    double getLatitude();
}

/*
 * Loads a cached day and starts weather requests; KWeatherDataFetcherImpl implements it.
 */
package com.obsarel.weather.internal.datafetcher;

public interface IWeatherDataFetcher {
    void Init(boolean loadCachedDay);

    boolean requestWeather(boolean notifyListener);
}

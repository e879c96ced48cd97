/*
 * Holds the one shared day. Only classes in this package can set it, and KWeatherDataFetcherImpl
 * does so; readers such as WeatherMainLayout.refresh get it through getInstance. The field is
 * volatile, so a day set on one thread is seen by readers on another.
 */
package com.obsarel.weather.internal.logic;

import com.obsarel.weather.internal.model.WeatherDailyData;

/**
 * The day last fetched, or null before any.
 */
public class WeatherDataHolder {
    private static final WeatherDataHolder instance = new WeatherDataHolder();
    private volatile WeatherDailyData weatherData;

    public static WeatherDataHolder getInstance() {
        return instance;
    }

    public WeatherDailyData getWeatherData() {
        return weatherData;
    }

    void setWeatherData(WeatherDailyData weatherData) {
        this.weatherData = weatherData;
    }
}

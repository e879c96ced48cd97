package com.obsarel.weather.internal.datafetcher;

public interface IWeatherRequestListener {
    /**
     * 1: the weather data is ready; 2: the server could not be reached or answered with an error;
     * 3: no coordinates were known, or the answer was not a weather day.
     */
    void requestWeatherResult(int returnState);
}

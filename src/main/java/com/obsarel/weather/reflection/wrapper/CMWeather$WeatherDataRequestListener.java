package com.obsarel.weather.reflection.wrapper;

/**
 * The host's listener for weather request results.
 */
public interface CMWeather$WeatherDataRequestListener {
    /**
     * 1: the weather data is ready; 2 or 3: the request failed.
     */
    void onWeatherDataRequestResult(int state);
}

/*
 * An immutable day parsed from one server JSON object. The constructor needs all six keys and
 * throws JSONException if any key is missing or cannot be converted. KWeatherDataFetcherImpl turns
 * that into state 3 for a fresh answer and ignores it for the cached file.
 */
package com.obsarel.weather.internal.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One day's weather as the server gives it; temperatures are whole degrees Celsius.
 */
public class WeatherDailyData {
    private final String date;
    private final String timeZone;
    private final int weatherTypeNow;
    private final int temperatureNow;
    private final int apparentTemperature;
    private final String up;

    public WeatherDailyData(JSONObject json) throws JSONException {
        date = json.getString("date");
        timeZone = json.getString("tz");
        weatherTypeNow = json.getInt("wc");
        // This stays in Celsius; WeatherMainLayout converts it only for display.
        temperatureNow = json.getInt("tn");
        apparentTemperature = json.getInt("fl");
        up = json.getString("pt");
    }

    public String getDate() {
        return date;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public int getWeatherTypeNow() {
        return weatherTypeNow;
    }

    public int getTemperatureNow() {
        return temperatureNow;
    }

    public int getApparentTemperature() {
        return apparentTemperature;
    }

    /**
     * The time the data was published.
     */
    public String getUp() {
        return up;
    }
}

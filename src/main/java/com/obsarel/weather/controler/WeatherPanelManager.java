package com.obsarel.weather.controler;

import android.content.Context;

/**
 * Creates weather panels with the library's context and hands each weather result to the panel
 * that asked for them.
 */
public class WeatherPanelManager {
    private static final WeatherPanelManager instance = new WeatherPanelManager();
    private Context context;
    private WeatherViewWrapper resultPanel;

    public static WeatherPanelManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context;
    }

    /**
     * With showResults true the new panel is refreshed by every weather result that follows.
     */
    public WeatherViewWrapper createWeatherPanel(boolean showResults) {
        WeatherViewWrapper panel = new WeatherViewWrapper(context);
        if (showResults) {
            resultPanel = panel;
        }
        return panel;
    }

    /**
     * Called on the main thread with each request's result state.
     */
    public void onWeatherResult(int state) {
        if (resultPanel != null) {
            resultPanel.onWeatherResult(state);
        }
    }

    public void unInit() {
        resultPanel = null;
        context = null;
    }
}

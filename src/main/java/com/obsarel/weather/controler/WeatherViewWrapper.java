/*
 * Pairs one WeatherMainLayout with a WeatherSettingLayout built on it and forwards lifecycle and
 * result calls to both. init must run first: before it both getters return null, and every other
 * method dereferences the views. WeatherPanelManager creates instances through the package-private
 * constructor and sends each result state through onWeatherResult.
 */
package com.obsarel.weather.controler;

import android.content.Context;
import android.view.View;

import com.obsarel.weather.internal.datafetcher.IUIEventListener;
import com.obsarel.weather.internal.ui.WeatherMainLayout;
import com.obsarel.weather.internal.ui.setting.WeatherSettingLayout;

/**
 * One weather panel: the weather view and its setting view.
 */
public class WeatherViewWrapper {
    private final Context context;
    private WeatherMainLayout weatherView;
    private WeatherSettingLayout settingView;

    WeatherViewWrapper(Context context) {
        this.context = context;
    }

    public void init() {
        weatherView = new WeatherMainLayout(context);
        // The setting layout receives the weather view, so the weather view must be built first.
        settingView = new WeatherSettingLayout(context, weatherView);
    }

    public View getWeatherView() {
        return weatherView;
    }

    public View getSettingView() {
        return settingView;
    }

    public void setUIEventListener(IUIEventListener listener) {
        weatherView.listener = listener;
        settingView.listener = listener;
    }

    public void resume() {
        weatherView.refresh();
    }

    /**
     * Stops the pull-down refresh indicator.
     */
    public void pause() {
        // Only the indicator is hidden; a request that is already running still delivers its
        // result.
        weatherView.setRefreshing(false);
    }

    public void unInit() {
        // Clears the listener on both views, so later clicks and pulls reach nobody; the views
        // themselves remain.
        setUIEventListener(null);
    }

    /**
     * Shows the main layout from its top. The source only goes to the log.
     */
    public void enter(int source) {
        PlatformEnvManager.getInstance().getEnvFactory().getLogger().i("WeatherViewWrapper", "enter from " + source);
        // The scroll is reset before refresh so the panel opens at the title bar.
        weatherView.scrollTo(0, 0);
        weatherView.refresh();
    }

    void onWeatherResult(int state) {
        weatherView.onWeatherResult();
        settingView.onWeatherResult(state);
    }
}

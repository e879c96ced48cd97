package com.obsarel.weather.reflection.wrapper;

import com.obsarel.weather.internal.datafetcher.IUIEventListener;

/**
 * Each event reaches the host listener first, if one is set, then acts on the weather UI. The int
 * argument is not used.
 */
class CMWeather$KUIEventListenerWrapper implements IUIEventListener {
    final CMWeather weather;

    private CMWeather$KUIEventListenerWrapper(CMWeather weather) {
        this.weather = weather;
    }

    CMWeather$KUIEventListenerWrapper(CMWeather weather, byte ignored) {
        this(weather);
    }

    @Override
    public void onCityChangeButtonClicked(int i1) {
        if (weather.weatherLayoutClickListener != null) {
            weather.weatherLayoutClickListener
                    .onCityChangeButtonClicked();
        }
        // The city button opens settings on the city page; the setting button opens the main
        // settings.
        weather.showSettingLayout(true);
    }

    @Override
    public void onSettingButtonClicked(int i1) {
        if (weather.weatherLayoutClickListener != null) {
            weather.weatherLayoutClickListener.onSettingButtonClicked();
        }
        weather.showSettingLayout(false);
    }

    @Override
    public void onBackButtonClicked(int i1) {
        if (weather.weatherLayoutClickListener != null) {
            weather.weatherLayoutClickListener
                    .onBackButtonClicked();
        }
    }

    @Override
    public void onSettingBackButtonClicked(int i1) {
        if (weather.weatherLayoutClickListener != null) {
            weather.weatherLayoutClickListener
                    .onSettingBackButtonClicked();
        }
        weather.hideSettingLayout();
    }

    /**
     * Pull-to-refresh requests weather first, then new location data. Each step is skipped if its
     * fetcher is not set.
     */
    @Override
    public void onPullDownRefreshed(int i1) {
        if (weather.weatherDataFetcher != null) {
            weather.weatherDataFetcher.requestWeather(true);
        }
        if (weather.locationDataFetcherWrapper != null) {
            weather.locationDataFetcherWrapper.requestNewDatas();
        }
    }

}

package com.obsarel.weather.reflection.wrapper;

import com.obsarel.weather.bussiness.AdStyle;

class CMWeather$WeatherSetFetcherImpl extends com.obsarel.weather.internal.ui.setting.KWeatherSetFetcherImpl {
    final CMWeather weather;

    private CMWeather$WeatherSetFetcherImpl(CMWeather weather) {
        this.weather = weather;
    }

    CMWeather$WeatherSetFetcherImpl(CMWeather weather, byte ignored) {
        this(weather);
    }

    /**
     * Only NORMAL_1 ads get a position, 5; every other style returns -1.
     */
    @Override
    public int getAdPosition(AdStyle n1) {
        switch (n1) {
            case NORMAL_1:
                return 5;
        }
        return -1;
    }

}

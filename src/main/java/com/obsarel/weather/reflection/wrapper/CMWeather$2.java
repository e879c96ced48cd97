package com.obsarel.weather.reflection.wrapper;

import com.a.a.d;

/**
 * The ad loader's listener: a loaded ad may fill the weather view's ad card.
 */
class CMWeather$2 implements d {
    final CMWeather weather;

    CMWeather$2(CMWeather weather) {
        this.weather = weather;
    }

    @Override
    public void a() {
        weather.weatherMainLayout.onAdLoaded();
    }
}

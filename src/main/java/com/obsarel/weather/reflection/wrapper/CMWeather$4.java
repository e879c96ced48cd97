package com.obsarel.weather.reflection.wrapper;

/**
 * Re-runs the ad decision on every time tick or clock change while the receiver is registered.
 */
class CMWeather$4 implements TimeChecker$TimeTickOrChangedListener {
    final CMWeather weather;

    CMWeather$4(CMWeather weather) {
        this.weather = weather;
    }

    @Override
    public final void onTimeTickOrChanged() {
        weather.refreshAdStatus();
    }
}

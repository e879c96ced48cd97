/*
 * Answers the weather layout's click callbacks (settings, city change, back, setting back and
 * advertisement) by logging each callback's name under the "MainActivity" tag. None of them act on
 * the stored activity.
 */
package com.alterel.weathersdkwrapperapk;

import android.util.Log;

import com.obsarel.weather.reflection.wrapper.IOnWeatherLayoutClickListener;

final class WeatherLayoutClickListener implements IOnWeatherLayoutClickListener {
    final MainActivity activity;

    WeatherLayoutClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSettingButtonClicked() {
        Log.i("MainActivity", "onSettingButtonClicked");
    }

    @Override
    public final void onCityChangeButtonClicked() {
        Log.i("MainActivity", "onCityChangeButtonClicked");
    }

    @Override
    public final void onBackButtonClicked() {
        Log.i("MainActivity", "onBackButtonClicked");
    }

    @Override
    public final void onSettingBackButtonClicked() {
        Log.i("MainActivity", "onSettingBackButtonClicked");
    }

    @Override
    public final void onAdvertisementUIClicked() {
        Log.i("MainActivity", "onAdvertisementUIClicked");
    }
}

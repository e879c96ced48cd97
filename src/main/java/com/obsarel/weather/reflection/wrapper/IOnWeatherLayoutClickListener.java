package com.obsarel.weather.reflection.wrapper;

/**
 * Tells the host of clicks on the weather and setting views.
 */
public interface IOnWeatherLayoutClickListener {
    void onSettingButtonClicked();

    void onCityChangeButtonClicked();

    void onBackButtonClicked();

    void onSettingBackButtonClicked();

    void onAdvertisementUIClicked();
}

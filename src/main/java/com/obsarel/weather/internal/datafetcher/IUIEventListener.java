package com.obsarel.weather.internal.datafetcher;

/**
 * Clicks and pulls on the weather panel's views.
 */
public interface IUIEventListener {
    void onCityChangeButtonClicked(int i1);

    void onSettingButtonClicked(int i1);

    void onBackButtonClicked(int i1);

    void onSettingBackButtonClicked(int i1);

    void onPullDownRefreshed(int i1);
}

package com.obsarel.weather.setting;

/**
 * Settings that the host keeps: the user's ad switch.
 */
public interface IWeatherExtraSettingDataFetcher {
    boolean isAdvertisementEnabled();

    void setAdvertisementEnabled(boolean enabled);
}

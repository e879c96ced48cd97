package com.obsarel.weather.reflection.wrapper;

import com.obsarel.weather.config.ConfigManager;
import com.obsarel.weather.setting.IWeatherExtraSettingDataFetcher;

/**
 * The user's ad switch. A change reaches CMWeather.onSharedPreferenceChanged, which decides on
 * the ads again.
 */
class CMWeather$3 implements IWeatherExtraSettingDataFetcher {
    final CMWeather weather;

    CMWeather$3(CMWeather weather) {
        this.weather = weather;
    }

    @Override
    public boolean isAdvertisementEnabled() {
        return ConfigManager.getInstance(weather.hostContext).getBoolean("should_show_advertisement", true);
    }

    @Override
    public void setAdvertisementEnabled(boolean enabled) {
        ConfigManager.getInstance(weather.hostContext).setBoolean("should_show_advertisement", enabled);
    }
}

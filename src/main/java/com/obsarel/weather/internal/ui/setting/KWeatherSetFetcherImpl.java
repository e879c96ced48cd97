package com.obsarel.weather.internal.ui.setting;

import com.obsarel.weather.bussiness.AdStyle;
import com.obsarel.weather.setting.IWeatherSettingDataFetcher;

/**
 * Gives no ad position; a host that shows ads overrides getAdPosition.
 */
public class KWeatherSetFetcherImpl implements IWeatherSettingDataFetcher {
    @Override
    public int getAdPosition(AdStyle style) {
        return -1;
    }
}

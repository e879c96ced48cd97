package com.obsarel.weather.setting;

import com.obsarel.weather.bussiness.AdStyle;

public interface IWeatherSettingDataFetcher {
    /**
     * The index among the weather view's cards where an ad of this style goes, or -1 for none.
     */
    int getAdPosition(AdStyle style);
}

package com.obsarel.weather.bussiness;

import com.obsarel.weather.controler.WeatherDataManager;
import com.obsarel.weather.setting.IWeatherSettingDataFetcher;

/**
 * Where the weather view gets its ads and their card positions.
 */
public class AdManager {
    private static final AdManager instance = new AdManager();
    private INativeAdFetcher2 nativeAdFetcher;
    private IWeatherSettingDataFetcher settingDataFetcher;

    public static AdManager getInstance() {
        return instance;
    }

    /**
     * Binds the ad and setting fetchers that are set on WeatherDataManager now.
     */
    public void Init() {
        nativeAdFetcher = WeatherDataManager.getInstance().getNativeAdFetcher();
        settingDataFetcher = WeatherDataManager.getInstance().getWeatherSettingDataFetcher();
    }

    /**
     * The card position for the style, or -1 for none.
     */
    public int getAdPosition(AdStyle style) {
        return settingDataFetcher == null ? -1 : settingDataFetcher.getAdPosition(style);
    }

    /**
     * The first valid ad that the fetcher gives for the style, or null.
     */
    public INativeAd getAd(AdStyle style) {
        if (nativeAdFetcher != null) {
            for (Object ad : nativeAdFetcher.getAd(style)) {
                if (((INativeAd) ad).isValidAd()) {
                    return (INativeAd) ad;
                }
            }
        }
        return null;
    }
}

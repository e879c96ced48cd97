/*
 * Process-wide holder for the collaborators the host supplies. Each setter stores one reference
 * and each getter returns it, or null until it is set. KWeatherDataFetcherImpl reads the location
 * fetcher when a request starts and reads the request listener when a result is delivered on the
 * main thread, so replacing either takes effect at the next request or delivery. AdManager.Init
 * copies the ad and setting fetchers once, so they must be set before Init for ads to show.
 */
package com.obsarel.weather.controler;

import com.obsarel.weather.bussiness.INativeAdFetcher2;
import com.obsarel.weather.internal.datafetcher.ILocationDataFetcher;
import com.obsarel.weather.internal.datafetcher.IWeatherDataFetcher;
import com.obsarel.weather.internal.datafetcher.IWeatherRequestListener;
import com.obsarel.weather.setting.IWeatherExtraSettingDataFetcher;
import com.obsarel.weather.setting.IWeatherSettingDataFetcher;

/**
 * The host's fetchers and listener, set by the host and read by the library.
 */
public class WeatherDataManager {
    private static final WeatherDataManager instance = new WeatherDataManager();
    /**
     * volatile, so a listener set on one thread is seen by the main-thread delivery without
     * locking.
     */
    private volatile IWeatherRequestListener weatherRequestListener;
    /**
     * volatile for the same reason; requestWeather reads it on whichever thread calls it.
     */
    private volatile ILocationDataFetcher locationDataFetcher;
    /**
     * AdManager.Init reads this once. Setting it later does not change the fetcher that AdManager
     * already holds.
     */
    private INativeAdFetcher2 nativeAdFetcher;
    private IWeatherDataFetcher weatherDataFetcher;
    /**
     * AdManager.Init also copies this. While AdManager holds null, getAdPosition returns -1 and no
     * ad card is added.
     */
    private IWeatherSettingDataFetcher weatherSettingDataFetcher;
    private IWeatherExtraSettingDataFetcher weatherExtraSettingDataFetcher;

    public static WeatherDataManager getInstance() {
        return instance;
    }

    public IWeatherRequestListener getWeatherRequestListener() {
        return weatherRequestListener;
    }

    public void setWeatherRequestListener(IWeatherRequestListener weatherRequestListener) {
        this.weatherRequestListener = weatherRequestListener;
    }

    public ILocationDataFetcher getLocationDataFetcher() {
        return locationDataFetcher;
    }

    public void setLocationDataFetcher(ILocationDataFetcher locationDataFetcher) {
        this.locationDataFetcher = locationDataFetcher;
    }

    public INativeAdFetcher2 getNativeAdFetcher() {
        return nativeAdFetcher;
    }

    public void setNativeAdFetcher(INativeAdFetcher2 nativeAdFetcher) {
        this.nativeAdFetcher = nativeAdFetcher;
    }

    public IWeatherDataFetcher getWeatherDataFetcher() {
        return weatherDataFetcher;
    }

    public void setWeatherDataFetcher(IWeatherDataFetcher weatherDataFetcher) {
        this.weatherDataFetcher = weatherDataFetcher;
    }

    public IWeatherSettingDataFetcher getWeatherSettingDataFetcher() {
        return weatherSettingDataFetcher;
    }

    public void setWeatherSettingDataFetcher(IWeatherSettingDataFetcher weatherSettingDataFetcher) {
        this.weatherSettingDataFetcher = weatherSettingDataFetcher;
    }

    public IWeatherExtraSettingDataFetcher getWeatherExtraSettingDataFetcher() {
        return weatherExtraSettingDataFetcher;
    }

    public void setWeatherExtraSettingDataFetcher(IWeatherExtraSettingDataFetcher weatherExtraSettingDataFetcher) {
        this.weatherExtraSettingDataFetcher = weatherExtraSettingDataFetcher;
    }
}

package com.obsarel.weather.reflection.wrapper;

import android.view.View;

import com.a.a.b.b;

/**
 * A click on an ad's view: the host hears it first, then the runnable runs.
 */
class CMWeather$KNativeAdFetcherImpl$1$1 implements b {
    final CMWeather$KNativeAdFetcherImpl$1 ad;
    final View view;
    final Runnable runnable;

    CMWeather$KNativeAdFetcherImpl$1$1(CMWeather$KNativeAdFetcherImpl$1 ad, View view, Runnable runnable) {
        this.ad = ad;
        this.view = view;
        this.runnable = runnable;
    }

    @Override
    public void a() {
        IOnWeatherLayoutClickListener listener = ad.fetcher.weather.weatherLayoutClickListener;
        if (listener != null) {
            listener.onAdvertisementUIClicked();
        }
        runnable.run();
    }
}

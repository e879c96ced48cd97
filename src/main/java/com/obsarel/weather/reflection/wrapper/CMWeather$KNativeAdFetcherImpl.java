package com.obsarel.weather.reflection.wrapper;

import com.a.a.b.a_2;
import com.obsarel.weather.bussiness.AdStyle;
import com.obsarel.weather.bussiness.INativeAd;

import java.util.ArrayList;
import java.util.List;

class CMWeather$KNativeAdFetcherImpl implements com.obsarel.weather.bussiness.INativeAdFetcher2 {
    final CMWeather weather;

    CMWeather$KNativeAdFetcherImpl(CMWeather weather) {
        this.weather = weather;
    }

    /**
     * Calls getAd up to getRequestNumber times and drops nulls, so the list may be shorter or
     * empty.
     */
    @Override
    public List getAd(AdStyle c) {
        ArrayList arr = new ArrayList();
        for (int i = 0; i < c.getRequestNumber(); i++) {
            INativeAd na = getAd();
            if (na != null) {
                arr.add(na);
            }
        }
        return arr;
    }

    @Override
    public INativeAd getAd() {
        a_2 nativeAd = weather.adLoader.b != null ? weather.adLoader.b.b() : null;
        new StringBuilder().append("getAd=").append(nativeAd);
        // adLoader.a() runs only on the first getAd ever. adFetched is never reset here, although
        // refreshAdStatus calls a() on its own.
        if (!weather.adFetched) {
            weather.adLoader.a();
            weather.adFetched = true;
        }
        if (nativeAd != null) {
            return new CMWeather$KNativeAdFetcherImpl$1(this, nativeAd);
        }
        return null;
    }
}

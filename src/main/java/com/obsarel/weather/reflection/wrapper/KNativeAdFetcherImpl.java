/*
 * Adapts the ad loader held by CMWeather to the weather view's ad interfaces. getAd(style) calls
 * getAd() once for each requested ad; each call takes the ad the loader holds, wraps it in
 * NativeAdWrapper, and starts a load on the first call only. The wrapper passes on the ad's texts
 * and wires its view's clicks to AdClickListener, which tells the host's layout listener before
 * running the caller's runnable.
 */
package com.obsarel.weather.reflection.wrapper;

import android.graphics.Bitmap;
import android.view.View;

import com.a.a.b.a_2;
import com.a.a.b.b;
import com.obsarel.weather.bussiness.AdStyle;
import com.obsarel.weather.bussiness.INativeAd;
import com.obsarel.weather.bussiness.INativeAdFetcher2;
import com.oemweather.standard.R;

import java.util.ArrayList;
import java.util.List;

class KNativeAdFetcherImpl implements INativeAdFetcher2 {
    final CMWeather weather;

    KNativeAdFetcherImpl(CMWeather weather) {
        this.weather = weather;
    }

    @Override
    public List getAd(AdStyle style) {
        ArrayList ads = new ArrayList();
        // Null results are skipped, so the list can be shorter than the request number or empty;
        // for NORMAL_1 it holds at most one ad.
        for (int i = 0; i < style.getRequestNumber(); i++) {
            INativeAd ad = getAd();
            if (ad != null) {
                ads.add(ad);
            }
        }
        return ads;
    }

    @Override
    public INativeAd getAd() {
        // The held ad is taken before any load starts, so the load started on the first call can
        // only supply later calls.
        a_2 nativeAd = weather.adLoader.b != null ? weather.adLoader.b.b() : null;
        // adFetched is set here and never cleared in this class, so these calls start the loader's
        // a() at most once per CMWeather.
        if (!weather.adFetched) {
            weather.adLoader.a();
            weather.adFetched = true;
        }
        if (nativeAd != null) {
            return new NativeAdWrapper(this, nativeAd);
        }
        return null;
    }

    static class NativeAdWrapper implements INativeAd {
        final KNativeAdFetcherImpl fetcher;
        final a_2 nativeAd;

        NativeAdWrapper(KNativeAdFetcherImpl fetcher, a_2 nativeAd) {
            this.fetcher = fetcher;
            this.nativeAd = nativeAd;
        }

        @Override
        public boolean isValidAd() {
            return !nativeAd.b();
        }

        @Override
        public String getTitle() {
            return nativeAd.e();
        }

        @Override
        public String getIconUrl() {
            return nativeAd.g();
        }

        @Override
        public String getIconPath() {
            return null;
        }

        @Override
        public Bitmap getIcon() {
            return null;
        }

        @Override
        public void registerViewForInteraction(View view, final Runnable runnable) {
            // Clicks on the view reach whatever click callback the ad holds when the click
            // happens; the next line sets that callback to an AdClickListener.
            nativeAd.a(view);
            nativeAd.a(new AdClickListener(this, view, runnable));
        }

        @Override
        public void onShowed(int cause) {
        }

        @Override
        public void onPreShow(int cause) {
        }

        @Override
        public void unRegisterView() {
        }

        @Override
        public String getCallToAction() {
            // The caption comes from the weather context's resources and is the same for every ad;
            // the ad itself gives none.
            return fetcher.weather.weatherContext.getString(R.string.obsarel_weather_ad_action_caption);
        }

        @Override
        public String getCoverUrl() {
            return nativeAd.f();
        }

        @Override
        public String getCoverPath() {
            return null;
        }

        @Override
        public Bitmap getCoverImage() {
            return null;
        }

        @Override
        public int getAdType() {
            String adType = nativeAd.d();
            int type = 0;
            // Each listed network code maps to a fixed number: "cm" gives 2, "mp" 3, "fb" 1, and
            // any other code 0.
            if (adType.equals("cm")) {
                type = 2;
            } else if (adType.equals("mp")) {
                type = 3;
            } else if (adType.equals("fb")) {
                type = 1;
            }
            return type;
        }

        @Override
        public String getBody() {
            return nativeAd.h();
        }
    }

    /**
     * A click on an ad's view: the host hears it first, then the runnable runs.
     */
    static class AdClickListener implements b {
        final NativeAdWrapper ad;
        final View view;
        final Runnable runnable;

        AdClickListener(NativeAdWrapper ad, View view, Runnable runnable) {
            this.ad = ad;
            this.view = view;
            this.runnable = runnable;
        }

        @Override
        public void a() {
            // The host listener is optional; the runnable runs whether or not one is set.
            IOnWeatherLayoutClickListener listener = ad.fetcher.weather.weatherLayoutClickListener;
            if (listener != null) {
                listener.onAdvertisementUIClicked();
            }
            runnable.run();
        }
    }
}

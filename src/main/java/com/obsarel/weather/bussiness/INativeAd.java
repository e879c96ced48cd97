package com.obsarel.weather.bussiness;

import android.graphics.Bitmap;
import android.view.View;

/**
 * One loaded ad, as an ad card shows it.
 */
public interface INativeAd {
    boolean isValidAd();

    String getTitle();

    String getIconUrl();

    String getIconPath();

    Bitmap getIcon();

    /**
     * A click on the view opens the ad, then runs the runnable.
     */
    void registerViewForInteraction(View view, Runnable runnable);

    void onShowed(int cause);

    void onPreShow(int cause);

    void unRegisterView();

    String getCallToAction();

    String getCoverUrl();

    String getCoverPath();

    Bitmap getCoverImage();

    int getAdType();

    String getBody();
}

package com.obsarel.weather.bussiness;

import java.util.List;

public interface INativeAdFetcher2 {
    /**
     * Up to the style's request number of ads (INativeAd), maybe none.
     */
    List getAd(AdStyle style);

    INativeAd getAd();
}

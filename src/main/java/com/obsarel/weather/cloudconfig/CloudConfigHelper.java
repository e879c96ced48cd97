package com.obsarel.weather.cloudconfig;

import android.content.Context;

import com.obsarel.weather.controler.PlatformEnvManager;
import com.obsarel.weather.internal.logic.KWeatherDataFetcherImpl;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * The cloud config: JSON sections of values, fetched from the server once per init.
 */
public class CloudConfigHelper {
    private static volatile JSONObject config;

    /**
     * Fetches the config off the main thread and keeps it; until it arrives every value is its
     * default.
     */
    public static void init(final Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    config = new JSONObject(KWeatherDataFetcherImpl.requestServer(context, "/cloudconfig"));
                } catch (IOException | JSONException e) {
                    PlatformEnvManager.getInstance().getEnvFactory().getLogger().e("CloudConfigHelper", "cloud config not fetched", e);
                }
            }
        }).start();
    }

    public static int getIntValue(String section, String key, int defaultValue) {
        JSONObject values = config == null ? null : config.optJSONObject(section);
        return values == null ? defaultValue : values.optInt(key, defaultValue);
    }
}

package com.obsarel.weather.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The library's one preferences file. Instances are cheap: the framework keeps one
 * SharedPreferences per file, so listeners registered through any instance stay registered.
 */
public class SdkSharePreferences {
    final SharedPreferences preferences;

    private SdkSharePreferences(Context context) {
        preferences = context.getSharedPreferences("obsarel_weather_sdk", Context.MODE_PRIVATE);
    }

    public static SdkSharePreferences getInstance(Context context) {
        return new SdkSharePreferences(context);
    }

    public void registerSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }
}

package com.obsarel.weather.config;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The library's settings and ad show counts, kept in SdkSharePreferences.
 */
public class ConfigManager {
    /** The weather view shows Fahrenheit when true, Celsius when false. */
    public static final String KEY_FAHRENHEIT = "temperature_fahrenheit";
    private static final String KEY_LAST_AD_SHOW_UP_TIME = "last_ad_show_up_time";
    private static final String KEY_AD_PRESENT_TIMES = "ad_present_times";

    public final Context context;
    private final SharedPreferences preferences;

    private ConfigManager(Context context) {
        this.context = context;
        preferences = SdkSharePreferences.getInstance(context).preferences;
    }

    public static ConfigManager getInstance(Context context) {
        return new ConfigManager(context.getApplicationContext());
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void setBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void setString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * When an ad card last showed, in milliseconds since the epoch; 0 before any.
     */
    private long getLastAdShowUpTime() {
        return preferences.getLong(KEY_LAST_AD_SHOW_UP_TIME, 0);
    }

    /**
     * Ad cards shown today; the count starts again with the first show of a new day.
     */
    public int getAdPresentTimesToday() {
        return day(getLastAdShowUpTime()).equals(day(System.currentTimeMillis()))
                ? preferences.getInt(KEY_AD_PRESENT_TIMES, 0) : 0;
    }

    private static String day(long time) {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(time));
    }

    public void recordAdShowUp() {
        preferences.edit()
                .putInt(KEY_AD_PRESENT_TIMES, getAdPresentTimesToday() + 1)
                .putLong(KEY_LAST_AD_SHOW_UP_TIME, System.currentTimeMillis())
                .apply();
    }
}

package com.obsarel.weather.internal.logic;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.obsarel.weather.R;
import com.obsarel.weather.config.ConfigManager;
import com.obsarel.weather.controler.PlatformEnvManager;
import com.obsarel.weather.controler.WeatherDataManager;
import com.obsarel.weather.controler.WeatherPanelManager;
import com.obsarel.weather.internal.datafetcher.ILocationDataFetcher;
import com.obsarel.weather.internal.datafetcher.IWeatherDataFetcher;
import com.obsarel.weather.internal.datafetcher.IWeatherRequestListener;
import com.obsarel.weather.internal.model.WeatherDailyData;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * Asks the weather server for the day at the location fetcher's coordinates, off the main thread.
 * The answer is kept in WeatherDataHolder and in the cache folder; the result state reaches the
 * panel and the request listener on the main thread.
 */
public class KWeatherDataFetcherImpl implements IWeatherDataFetcher {
    private static final String DAY_CACHE_FILE = "obsarel_weather_day.json";
    /** "latitude,longitude" of the last request, for a process that has no location fetcher. */
    private static final String KEY_LAST_LOCATION = "last_location";
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * With loadCachedDay true, the day that the last fetch saved is held again when none is held.
     */
    @Override
    public void Init(boolean loadCachedDay) {
        if (loadCachedDay && WeatherDataHolder.getInstance().getWeatherData() == null) {
            try (InputStream in = new FileInputStream(new File(context().getCacheDir(), DAY_CACHE_FILE))) {
                WeatherDataHolder.getInstance().setWeatherData(new WeatherDailyData(new JSONObject(read(in))));
            } catch (IOException | JSONException e) {
                // Nothing saved yet
            }
        }
    }

    /**
     * With notifyListener true the request listener hears the result; with false it is only kept.
     * Returns false when no coordinates are known: no location fetcher and no earlier request.
     */
    @Override
    public boolean requestWeather(final boolean notifyListener) {
        final Context context = context();
        final ConfigManager config = ConfigManager.getInstance(context);
        final ILocationDataFetcher fetcher = WeatherDataManager.getInstance().getLocationDataFetcher();
        final String location = fetcher != null
                ? fetcher.getLatitude() + "," + fetcher.getLongitude()
                : config.getString(KEY_LAST_LOCATION, null);
        if (location == null) {
            deliver(3, null, notifyListener);
            return false;
        }
        config.setString(KEY_LAST_LOCATION, location);
        final String[] latLon = location.split(",");
        new Thread(new Runnable() {
            @Override
            public void run() {
                String answer;
                try {
                    answer = requestServer(context, "/weather?lat=" + latLon[0] + "&lon=" + latLon[1]);
                } catch (IOException e) {
                    logError("weather request failed", e);
                    deliver(2, null, notifyListener);
                    return;
                }
                try {
                    WeatherDailyData day = new WeatherDailyData(new JSONObject(answer));
                    try (OutputStream out = new FileOutputStream(new File(context.getCacheDir(), DAY_CACHE_FILE))) {
                        out.write(answer.getBytes("UTF-8"));
                    } catch (IOException e) {
                        logError("weather not cached", e);
                    }
                    deliver(1, day, notifyListener);
                } catch (JSONException e) {
                    logError("weather answer unusable: " + answer, e);
                    deliver(3, null, notifyListener);
                }
            }
        }).start();
        return true;
    }

    /**
     * The coordinates of the last request, "latitude,longitude", or null before any.
     */
    public static String getLastLocation(Context context) {
        return ConfigManager.getInstance(context).getString(KEY_LAST_LOCATION, null);
    }

    /**
     * GETs a path of the server named by the obsarel_weather_server_url setting. An answer other
     * than 200 throws.
     */
    public static String requestServer(Context context, String path) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(
                context.getString(R.string.obsarel_weather_server_url) + path).openConnection();
        try (InputStream in = connection.getInputStream()) {
            return read(in);
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream in) {
        Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
        return scanner.hasNext() ? scanner.next() : "";
    }

    private void deliver(final int state, final WeatherDailyData day, final boolean notifyListener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (day != null) {
                    WeatherDataHolder.getInstance().setWeatherData(day);
                }
                WeatherPanelManager.getInstance().onWeatherResult(state);
                IWeatherRequestListener listener = WeatherDataManager.getInstance().getWeatherRequestListener();
                if (notifyListener && listener != null) {
                    listener.requestWeatherResult(state);
                }
            }
        });
    }

    private static Context context() {
        return PlatformEnvManager.getInstance().getEnvFactory().getApplicationContext();
    }

    private static void logError(String message, Throwable e) {
        PlatformEnvManager.getInstance().getEnvFactory().getLogger().e("KWeatherDataFetcherImpl", message, e);
    }
}

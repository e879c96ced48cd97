/*
 * Serves weather requests that arrive as intents and answers them by broadcast. onCreate installs
 * the SDK environment, a result callback and a fetcher, plus a Handler and a timeout task. Each
 * REQUEST_WEATHER_DATA intent resets the responded flag, starts a fetch and posts the timeout.
 * Whichever of WeatherRequestCallback and TimeoutRunnable first takes the lock with responded
 * still false sends the single reply and sets the flag. buildWeatherJson turns the SDK's held
 * daily data into the JSON reply.
 */
package com.alterel.weathersdkwrapperapk;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.obsarel.weather.controler.PlatformEnvManager;
import com.obsarel.weather.controler.WeatherDataManager;
import com.obsarel.weather.internal.logic.KWeatherDataFetcherImpl;
import com.obsarel.weather.internal.logic.WeatherDataHolder;
import com.obsarel.weather.internal.model.WeatherDailyData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Weather Adapter IntentService
 */
public class WeatherIntentService extends IntentService {
    private static String logTag = "WeatherIntentService";
    private KWeatherDataFetcherImpl weatherFetcher;
    Handler handler;
    TimeoutRunnable timeoutTask;

    /**
     * Guards responded, which is written by the intent worker thread, the result callback and the
     * Handler's timeout task.
     */
    final Object lock = new Object();
    boolean responded = false;

    public WeatherIntentService() {
        super("WeatherIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set Platform Env Thunk
        if (PlatformEnvManager.getInstance().getEnvFactory() == null) {
            // Only the first service instance installs a factory; later instances keep that one,
            // and it holds a reference to the first service.
            PlatformEnvManager.getInstance().setEnvFactory(new EnvFactory(this));
        }

        // Set Callback Thunk
        WeatherDataManager.getInstance().setWeatherRequestListener(new WeatherRequestCallback(this));

        // Initialize the weather data fetcher
        weatherFetcher = new KWeatherDataFetcherImpl();
        weatherFetcher.Init(true);

        // Built in onCreate, which runs on the main thread, so the timeout task runs on the main
        // looper and not on the intent worker thread.
        handler = new Handler();
        timeoutTask = new TimeoutRunnable(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            Log.i(logTag, "onHandleIntent action=" + action);
            if ("com.alterel.weathersdkwrapperapk.action.REQUEST_WEATHER_DATA".equals(action)) {
                handleActionRequestWeather();
            }
        }
    }

    /**
     * Handle request weather action in the IntentService.
     */
    private void handleActionRequestWeather() {
        synchronized (lock) {
            // Reset before the fetch starts so that this request's callback or timeout can answer.
            responded = false;
        }

        // The returned flag is not used. The outcome arrives through the callback or the timeout.
        weatherFetcher.requestWeather(true);

        // Report a timeout if no result arrives within 30 seconds
        handler.postDelayed(timeoutTask, 1000 * 30);
    }

    /**
     * Build the weather json string which will be send back to client.
     *
     * @return the json string;
     */
    static String buildWeatherJson() {
        // Returned unchanged when no data is held or a JSON put throws.
        String result = "";
        final WeatherDailyData weatherData = WeatherDataHolder.getInstance().getWeatherData();
        if (weatherData != null) {
            try {
                JSONObject object = new JSONObject();
                object.put("date", weatherData.getDate());
                object.put("tz", weatherData.getTimeZone());
                object.put("wc", weatherData.getWeatherTypeNow());

                object.put("tn", weatherData.getTemperatureNow());
                // Computes F = C × 1.8 + 32 and truncates toward zero, so a value of 21 gives
                // 69.8, which is sent as 69.
                object.put("tn_f", (int) (weatherData.getTemperatureNow() * 1.8 + 32));

                object.put("fl", weatherData.getApparentTemperature());
                // Same conversion for the apparent temperature; 0 gives 32.
                object.put("fl_f", (int) (weatherData.getApparentTemperature() * 1.8 + 32));

                object.put("pt", weatherData.getUp());
                result = object.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}

/*
 * Checks the weather request service: a request intent must resolve to WeatherIntentService and
 * get exactly one broadcast reply. A success carries weather JSON. A stopped server or an unusable
 * answer gives a failure action. A server that accepts the connection but never answers gives a
 * timeout action. Setup opens MainActivity near Tokyo, waits for its weather, clears the location
 * fetcher, and registers a receiver that collects every reply in arrival order.
 */
package com.alterel.weathersdkwrapperapk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.obsarel.weather.controler.WeatherDataManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.net.ServerSocket;
import java.net.Socket;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class WeatherIntentServiceTest extends WeatherTestBase {
    private final List<Intent> replies = new ArrayList<>();

    @Before
    public void openAppNearTokyo() throws Exception {
        locateDevice(35.0, 139.0);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // -21°C is the Tokyo station's temperature, so the wait ends once the activity shows
        // Tokyo's weather.
        waitFor(() -> texts(controller.get().findViewById(android.R.id.content)).contains("-21°C"));
        controller.pause().stop().destroy();
        WeatherDataManager.getInstance().setLocationDataFetcher(null);
        IntentFilter filter = new IntentFilter();
        // All three reply actions share the prefix com.alterel.weathersdkwrapperapk.action., so
        // one filter catches each outcome.
        for (String action : new String[]{"RESPONSE_WEATHER_DATA", "ACTION_RESPONSE_REQUEST_FAIL", "ACTION_RESPONSE_REQUEST_TIMEOUT"}) {
            filter.addAction("com.alterel.weathersdkwrapperapk.action." + action);
        }
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                replies.add(intent);
            }
        }, filter);
    }

    private void requestWeather() {
        Intent request = new Intent("com.alterel.weathersdkwrapperapk.action.REQUEST_WEATHER_DATA");
        request.setPackage(app.getPackageName());
        // First asserts that the package manager routes the action to WeatherIntentService. It
        // then runs the service through Robolectric's controller, handling the intent on the
        // calling thread.
        assertEquals(WeatherIntentService.class.getName(),
                app.getPackageManager().resolveService(request, 0).serviceInfo.name);
        Robolectric.buildIntentService(WeatherIntentService.class, request).create().handleIntent();
    }

    @Test
    public void answersWithTheNearestStationsWeather() throws Exception {
        requestWeather();
        waitFor(() -> !replies.isEmpty());
        assertEquals("com.alterel.weathersdkwrapperapk.action.RESPONSE_WEATHER_DATA", replies.get(0).getAction());
        JSONObject json = new JSONObject(replies.get(0).getStringExtra("com.alterel.weathersdkwrapperapk.extra.RESPONSE_JSON"));
        // The server dates its answer in the station's zone, so the expected date is taken in
        // Asia/Tokyo, not the machine's zone.
        assertEquals(LocalDate.now(ZoneId.of("Asia/Tokyo")).toString(), json.getString("date"));
        assertEquals("Asia/Tokyo", json.getString("tz"));
        assertEquals(3, json.getInt("wc"));
        assertEquals(-21, json.getInt("tn"));
        // The Fahrenheit values drop the fraction toward zero: -21°C is -5.8°F, giving -5, and
        // -25°C is exactly -13°F.
        assertEquals(-5, json.getInt("tn_f"));
        assertEquals(-25, json.getInt("fl"));
        assertEquals(-13, json.getInt("fl_f"));
        assertEquals("09:30", json.getString("pt"));
    }

    @Test
    public void failsWhenTheServerIsDownOrItsAnswerUnusable() throws Exception {
        // A station file holding only a comment line makes the server answer 500. That is the
        // unusable answer; the second request then meets a stopped server.
        write(stations, "# no station\n");
        requestWeather();
        waitFor(() -> replies.size() == 1);
        server.stop();
        requestWeather();
        waitFor(() -> replies.size() == 2);
        for (Intent reply : replies) {
            assertEquals("com.alterel.weathersdkwrapperapk.action.ACTION_RESPONSE_REQUEST_FAIL", reply.getAction());
        }
    }

    @Test
    public void timesOutOnceAndDropsTheLateAnswer() throws Exception {
        server.stop();
        // A plain socket on the server's port accepts the connection but never replies, so the
        // service's request hangs until its timeout.
        try (ServerSocket silent = new ServerSocket(weatherserver.WeatherServer.PORT)) {
            // Bounds accept to 5 s, so the test fails instead of blocking if the service never
            // connects.
            silent.setSoTimeout(5000);
            requestWeather();
            Socket connection = silent.accept();
            // Advancing the main looper's clock by 30 seconds must fire the timeout, giving
            // exactly one reply.
            shadowOf(Looper.getMainLooper()).idleFor(30, TimeUnit.SECONDS);
            assertEquals(1, replies.size());
            assertEquals("com.alterel.weathersdkwrapperapk.action.ACTION_RESPONSE_REQUEST_TIMEOUT", replies.get(0).getAction());
            // Closing the connection ends the hanging request. After a short sleep and an idle, no
            // late reply may be added.
            connection.close();
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, replies.size());
        }
    }
}

/*
 * Checks the weather panel in two ways. Through MainActivity, the panel shows the station nearest
 * the device location and refreshes on a pull-down. Through CMWeather used directly with a host
 * location fetcher, the listener gets one result code per request. A last test gives CMWeather a
 * separate target context and checks that its cache lands in that context's cache folder.
 */
package com.alterel.weathersdkwrapperapk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.obsarel.weather.reflection.wrapper.CMWeather;
import com.obsarel.weather.reflection.wrapper.ILocationDataFetcher;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

public class WeatherPanelTest extends WeatherTestBase {
    /**
     * The fetcher reads these fields on each call, so changing them before requestWeather moves
     * the next request. They start near the Tokyo station.
     */
    private double latitude = 35.0;
    private double longitude = 139.0;

    /** A host location fetcher at this test's coordinates. */
    private final ILocationDataFetcher fetcher = new ILocationDataFetcher() {
        @Override
        public double getLatitude() {
            return latitude;
        }

        @Override
        public double getLongitude() {
            return longitude;
        }

        @Override
        public void requestNewData() {
        }
    };

    @Test
    public void mainActivityShowsTheWeatherNearTheDeviceAndPullDownRefreshesIt() throws Exception {
        locateDevice(48.9, 2.4);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View panel = controller.get().findViewById(android.R.id.content);
        waitFor(() -> texts(panel).contains("21°C"));
        // After the date in the station's zone come two spaces, the zone name, and then the
        // published time.
        assertTrue(texts(panel), texts(panel).contains("Feels like 19°C\n" + LocalDate.now(ZoneId.of("Europe/Paris"))
                + "  Europe/Paris\nPublished 08:00\n"));

        // Replaces Paris's 21, 19 and 08:00 with 25, 23 and 11:00. The server rereads the file for
        // each request, so the refresh sees the new values.
        write(stations, STATIONS.replace(",21,19,08:00", ",25,23,11:00"));
        View weatherView = ((android.view.ViewGroup) panel).getChildAt(0);
        long now = SystemClock.uptimeMillis();
        // A down at y=10 and an up 300 ms later at y=400 on the panel's first child form a
        // 390-pixel pull-down.
        weatherView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        weatherView.dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_UP, 100, 400, 0));
        waitFor(() -> texts(panel).contains("25°C\nFeels like 23°C"));

        click(panel, "Back");
        // The Back text must make MainActivity log onBackButtonClicked as its latest message.
        assertEquals("onBackButtonClicked", ShadowLog.getLogsForTag("MainActivity").get(ShadowLog.getLogsForTag("MainActivity").size() - 1).msg);
        controller.pause().stop().destroy();
    }

    @Test
    public void requestsFetchForTheGivenCoordinatesAndTheListenerHearsEachResult() throws Exception {
        CMWeather weather = new CMWeather(app);
        View panel = weather.getWeatherView();
        List<Integer> results = new ArrayList<>();
        weather.setWeatherRequestListener(results::add);
        weather.setLocationDataFetcher(fetcher);
        // Setting the fetcher alone starts the first request; requestWeather has not been called
        // yet.
        waitFor(() -> results.size() == 1);
        assertTrue(texts(panel), texts(panel).contains("-21°C"));

        // 48.0,2.0 is far nearer the Paris station than the Tokyo one, so the answer moves to
        // Paris.
        latitude = 48.0;
        longitude = 2.0;
        weather.requestWeather();
        waitFor(() -> results.size() == 2);
        assertTrue(texts(panel), texts(panel).contains("21°C\nFeels like 19°C"));

        server.stop();
        weather.requestWeather();
        waitFor(() -> results.size() == 3);
        // Each success reports 1, and the request made with the server stopped reports 2.
        assertEquals(List.of(1, 1, 2), results);
        // After the failed request the panel keeps the last Paris weather.
        assertTrue(texts(panel), texts(panel).contains("21°C\nFeels like 19°C"));
        weather.release();
    }

    @Test
    public void filesAndCachesLandInTheTargetsFolders() throws Exception {
        File targetCache = folder.newFolder("target-cache");
        Context target = new ContextWrapper(app) {
            @Override
            public File getCacheDir() {
                return targetCache;
            }
        };
        CMWeather weather = new CMWeather(app, target);
        List<Integer> results = new ArrayList<>();
        weather.setWeatherRequestListener(results::add);
        weather.setLocationDataFetcher(fetcher);
        waitFor(() -> results.size() == 1);
        // The wrapper gets the application and the target as separate contexts. One fetch must
        // leave exactly one file in the target's cache folder.
        assertEquals(1, targetCache.list().length);
        weather.release();
    }
}

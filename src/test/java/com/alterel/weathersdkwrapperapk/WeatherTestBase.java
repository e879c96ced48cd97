/*
 * Shared setup for the weather tests. Before each test it writes a two-station file and a cloud
 * config into a JUnit temporary folder and starts WeatherServer on loopback at its fixed port;
 * after each test it stops the server. Helpers set the device's last known GPS location, read and
 * click visible texts in a view tree, and wait for background work by idling the main looper
 * between short sleeps. The server reads its files per request, so tests may rewrite them or stop
 * the server midway.
 */
package com.alterel.weathersdkwrapperapk;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obsarel.weather.controler.PlatformEnvManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import weatherserver.WeatherServer;

/**
 * Runs the weather stand-in server on loopback with the test's own station and config files.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class WeatherTestBase {
    /**
     * Each line holds the name, latitude, longitude, zone, weather code, temperature, feels-like
     * and published time. The tests expect Paris at 21 and 19 and Tokyo at -21 and -25.
     */
    static final String STATIONS = "Paris,48.8566,2.3522,Europe/Paris,1,21,19,08:00\n"
            + "Tokyo,35.6762,139.6503,Asia/Tokyo,3,-21,-25,09:30\n";
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    final Application app = RuntimeEnvironment.getApplication();
    File stations;
    File config;
    WeatherServer server;

    @Before
    public void startServer() throws IOException {
        stations = folder.newFile("stations.csv");
        config = folder.newFile("cloudconfig.json");
        write(stations, STATIONS);
        write(config, "{\"micromax_ad_display\":{\"ad_display_time\":120,\"ad_display_max_count\":30}}");
        // Uses the fixed port that the app's server URL setting names, so only one server can run
        // at a time.
        server = new WeatherServer(WeatherServer.PORT, stations, config);
        server.start();
        PlatformEnvManager.getInstance().setEnvFactory(null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static void write(File file, String text) throws IOException {
        Files.write(file.toPath(), text.getBytes("UTF-8"));
    }

    /** The device's last known location. */
    static void locateDevice(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        // Grants both location permissions, enables GPS, and stamps the fix with the current time,
        // so code reading the last known GPS location finds this fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** The texts of the visible text views under the view, one a line. */
    static String texts(View view) {
        // A hidden view returns nothing, which also drops its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        // Starts with the view's own text when it is a TextView, then appends the children's texts
        // depth first. For example, a layout with "21°C" and "Feels like 19°C" gives "21°C\nFeels
        // like 19°C\n".
        StringBuilder texts = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    /** The visible text view with the given text, or null. */
    static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matches the whole text exactly. The first match in depth-first order wins, and hidden
        // subtrees are skipped.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void click(View view, String text) {
        TextView found = find(view, text);
        // On no match, fails with the texts that are present.
        assertNotNull(text + " in " + texts(view), found);
        found.performClick();
        // After the click, idles the main looper so that work posted by the click runs before the
        // caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, while background threads do their work. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds of idling plus a 10 ms sleep give about 5 s. The condition is checked after
        // each idle, so results posted to the main looper by background threads are handled first.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("condition not met in 5 s");
    }
}

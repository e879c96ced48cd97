/*
 * Drives MainActivity's setting window through its views. The activity opens at a location near
 * Paris and waits for the weather, then clicks and Back key presses move between the window's
 * panels. The checks cover the unit switch reaching the main panel, the ads switch reaching
 * ConfigManager, and a failed location after the server stops. They also check which host
 * callbacks MainActivity logged, in order. The window is found as the newest view held by the
 * window manager.
 */
package com.alterel.weathersdkwrapperapk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import com.obsarel.weather.config.ConfigManager;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;
import java.util.stream.Collectors;

public class SettingWindowTest extends WeatherTestBase {
    private ActivityController<MainActivity> controller;
    private View panel;

    @Before
    public void openApp() throws Exception {
        // 48.9,2.4 is nearest the Paris station of the shared station list. That station's 21°C is
        // the text waited for.
        locateDevice(48.9, 2.4);
        // As after a tap on the screen.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        panel = controller.get().findViewById(android.R.id.content);
        waitFor(() -> texts(panel).contains("21°C"));
    }

    @After
    public void closeApp() {
        // Tearing down through pause, stop and destroy ends the activity's lifecycle before the
        // next test builds a new one.
        controller.pause().stop().destroy();
    }

    /** The setting window while it is shown, else null. */
    private View settingWindow() {
        // Reads the window manager's views through Robolectric's shadow, where views are listed in
        // the order they were added.
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(controller.get().getSystemService(Activity.WINDOW_SERVICE))).getViews();
        View window = views.get(views.size() - 1);
        // The newest view counts as the setting window only while attached and not the activity's
        // own root. Once the window closes, that leaves null.
        return window.getParent() != null && window != panel.getRootView() ? window : null;
    }

    private static void pressBack(View window) {
        // Sends a down then an up event, a full key press, so a handler acting on either edge sees
        // it.
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private static String hostHeard() {
        // Keeps only MainActivity log messages starting with "on", which are the callback names,
        // and joins them with spaces in logged order.
        return ShadowLog.getLogsForTag("MainActivity").stream().map(log -> log.msg)
                .filter(msg -> msg.startsWith("on")).collect(Collectors.joining(" "));
    }

    @Test
    public void settingsSwitchTheUnitAndTheAdsAndBackCloses() throws Exception {
        click(panel, "Settings");
        View window = settingWindow();
        assertTrue(texts(window), texts(window).contains("Current location\nTemperature unit: Celsius (°C)\nShow ads\n"));
        click(window, "Temperature unit: Celsius (°C)");
        click(window, "Fahrenheit (°F)");
        // The Fahrenheit figures drop the fraction: 21°C is 69.8°F, shown as 69, and 19°C is
        // 66.2°F, shown as 66.
        assertTrue(texts(panel), texts(panel).contains("69°F\nFeels like 66°F\n"));
        click(window, "Show ads");
        // Clicking Show ads must store false. The default of true passed here makes a missing key
        // fail the check.
        assertFalse(ConfigManager.getInstance(app).getBoolean("should_show_advertisement", true));
        click(window, "Back");
        assertNull(settingWindow());
        assertEquals("onSettingButtonClicked onSettingBackButtonClicked", hostHeard());
    }

    @Test
    public void backGoesBackAPanelOrClosesTheWindow() throws Exception {
        click(panel, "Settings");
        final View window = settingWindow();
        click(window, "Current location");
        assertTrue(texts(window), texts(window).contains("Automatic location: 48.9,2.4\nLocate\n"));
        // With the server stopped, Locate must fail and the window must show "Location failed".
        server.stop();
        click(window, "Locate");
        waitFor(() -> texts(window).contains("Location failed\nLocate\n"));
        click(window, "Back");
        // The Back text on the location panel returns to the first panel, where Locate is not
        // shown.
        assertFalse(texts(window).contains("Locate"));
        click(window, "Temperature unit: Celsius (°C)");
        // The first Back key press closes the unit choices, and the second closes the window.
        pressBack(window);
        assertFalse(texts(window).contains("Fahrenheit (°F)"));
        pressBack(window);
        assertNull(settingWindow());

        // The City button opens the window straight at the location panel. A single Back then
        // closes it, whether a key press or the Back text.
        click(panel, "City");
        assertTrue(texts(window), texts(window).contains("Locate"));
        pressBack(window);
        assertNull(settingWindow());
        click(panel, "City");
        click(settingWindow(), "Back");
        assertNull(settingWindow());
        assertEquals("onSettingButtonClicked onCityChangeButtonClicked onSettingBackButtonClicked"
                + " onCityChangeButtonClicked onSettingBackButtonClicked", hostHeard());
    }
}

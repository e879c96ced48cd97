/*
 * Tests when MainActivity shows the ad card. Each test sets an install age, waits for the cloud
 * config, then sends a time tick so a fresh ad decision is made; @After tears the activity down.
 * The ad switch, the daily show-up count and ad_display_max_count are changed through
 * ConfigManager and the config file, and the results are read from the screen text, the host's log
 * and the rows InfocManager records.
 */
package com.alterel.weathersdkwrapperapk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.cm.kinfoc.manager.InfocManager;
import com.obsarel.weather.cloudconfig.CloudConfigHelper;
import com.obsarel.weather.config.ConfigManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

public class AdsTest extends WeatherTestBase {
    /**
     * The card as texts() prints it: title, body and call to action, each ending in a newline.
     */
    private static final String AD_CARD = "Sample ad\nA sample ad from the ad stand-in for position YOUR_AD_POSID\nLearn more\n";
    private ActivityController<MainActivity> controller;
    private View panel;

    /** Opens the app, installed the given hours ago, once the cloud config's display time is in. */
    private void openApp(long installedHoursAgo, int adDisplayTime) throws Exception {
        // Moves the first install time back; for example, 24 * 30 is 720 hours, about 30 days,
        // while 1 is a fresh install.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime =
                System.currentTimeMillis() - installedHoursAgo * 3600 * 1000;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        panel = controller.get().findViewById(android.R.id.content);
        // Waits until the cloud config has loaded the expected ad_display_time, then ticks so the
        // next decision uses it.
        waitFor(() -> CloudConfigHelper.getIntValue("micromax_ad_display", "ad_display_time", -1) == adDisplayTime);
        tick();
    }

    private void tick() throws Exception {
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        waitFor(() -> true);
    }

    private static long adDecisions() {
        // Counts rows of the oemweather_adstrategy table; the spaces around the name stop longer
        // names that contain it from matching.
        return InfocManager.getInstance().rows.stream().filter(row -> row.contains(" oemweather_adstrategy ")).count();
    }

    @After
    public void closeApp() {
        // Pause, stop and destroy are called in lifecycle order.
        controller.pause().stop().destroy();
    }

    @Test
    public void adCardShowsFollowsTheSwitchAndItsClickReachesTheHost() throws Exception {
        openApp(24 * 30, 120);
        // Preceding the card with "Published 08:00" requires the card to come straight after that
        // line.
        assertTrue(texts(panel), texts(panel).contains("Published 08:00\n" + AD_CARD));
        ConfigManager.getInstance(app).setBoolean("should_show_advertisement", false);
        // Hiding is checked at once with no wait, while showing again is waited for below.
        assertFalse(texts(panel).contains(AD_CARD));
        ConfigManager.getInstance(app).setBoolean("should_show_advertisement", true);
        waitFor(() -> texts(panel).contains(AD_CARD));
        ((View) find(panel, "Sample ad").getParent()).performClick();
        // The most recent MainActivity log line must be the host's ad click callback.
        assertEquals("onAdvertisementUIClicked", ShadowLog.getLogsForTag("MainActivity").get(ShadowLog.getLogsForTag("MainActivity").size() - 1).msg);
    }

    @Test
    public void noCardSoonAfterInstall() throws Exception {
        openApp(1, 120);
        assertFalse(texts(panel), texts(panel).contains("Sample ad"));
        // Installed 1 hour ago with ad_display_time 120: the most recent row of any table must end
        // with these fields.
        assertTrue(InfocManager.getInstance().rows.get(InfocManager.getInstance().rows.size() - 1),
                InfocManager.getInstance().rows.get(InfocManager.getInstance().rows.size() - 1).endsWith("adshow=2&noshow_reason=1"));
    }

    @Test
    public void noCardOverTodaysLimitUnlessTheLimitIsZero() throws Exception {
        // Three recorded show-ups are more than the max count of 2.
        write(config, "{\"micromax_ad_display\":{\"ad_display_time\":0,\"ad_display_max_count\":2}}");
        for (int i = 0; i < 3; i++) {
            ConfigManager.getInstance(app).recordAdShowUp();
        }
        openApp(1, 0);
        assertFalse(texts(panel), texts(panel).contains("Sample ad"));
        // A max count of 0 lifts the limit; init reloads the config, and the tick makes a new
        // decision once the 0 is read.
        write(config, "{\"micromax_ad_display\":{\"ad_display_time\":0,\"ad_display_max_count\":0}}");
        CloudConfigHelper.init(app);
        waitFor(() -> CloudConfigHelper.getIntValue("micromax_ad_display", "ad_display_max_count", -1) == 0);
        tick();
        assertTrue(texts(panel), texts(panel).contains("Sample ad"));
    }

    @Test
    public void timeTicksDecideAgainOnlyWhileResumed() throws Exception {
        openApp(24 * 30, 120);
        // A tick while resumed adds exactly one decision; a tick while paused adds none. The
        // activity is resumed at the end so closeApp's pause starts from the resumed state.
        long decisions = adDecisions();
        tick();
        assertEquals(decisions + 1, adDecisions());
        controller.pause();
        tick();
        assertEquals(decisions + 1, adDecisions());
        controller.resume();
    }
}

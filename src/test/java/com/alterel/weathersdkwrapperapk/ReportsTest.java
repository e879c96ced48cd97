/*
 * Checks which analytics rows the weather wrapper hands to InfocManager: rows for entry-point
 * shows, main-layout shows and resume, and whether they depend on the Android ID. It also checks a
 * daily report tied to a repeating daily alarm, which enabling weather schedules and disabling
 * weather cancels. Each check keeps only the rows added while one action runs, filtered by table
 * name.
 */
package com.alterel.weathersdkwrapperapk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.cm.kinfoc.manager.InfocManager;
import com.obsarel.weather.reflection.report.DailyReportReceiver;
import com.obsarel.weather.reflection.wrapper.CMWeather;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.List;

public class ReportsTest extends WeatherTestBase {
    /** The rows of the given tables handed to the analytics stand-in while the action runs. */
    private static List<String> rowsOf(Runnable action, String... tables) {
        // Noting the row count first excludes rows from setup and earlier steps. For example, with
        // 3 rows before and 5 after, only rows 3 and 4 are scanned.
        int before = InfocManager.getInstance().rows.size();
        action.run();
        List<String> rows = new ArrayList<>();
        for (String row : InfocManager.getInstance().rows.subList(before, InfocManager.getInstance().rows.size())) {
            for (String table : tables) {
                // Rows read "product table fields", so the spaces around the name match only the
                // table field. For example, "pkg oemweather_active weathershow=1" matches
                // oemweather_active.
                if (row.contains(" " + table + " ")) {
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    /**
     * A device answers Settings.System's android_id from Settings.Secure; Robolectric does not, so
     * the ID goes where CMWeather reads it.
     */
    private void setAndroidId(String androidId) {
        Settings.System.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
    }

    @Test
    public void showsAndTheDailyReportReachTheAnalytics() {
        setAndroidId("9774d56d682e5491");
        CMWeather weather = new CMWeather(app);
        weather.getWeatherView();
        // Every row starts with the app's package name followed by a space.
        String product = app.getPackageName() + " ";
        assertEquals(List.of(product + "oemweather_active weathershow=1"),
                rowsOf(weather::onWeatherEntryPointShowUp, "oemweather_active"));
        // One main-layout show gives two rows, one for each table, in this order.
        assertEquals(List.of(product + "oemweather_active weathershow=2",
                        product + "oemweather_adstrategy isfrom=1&adshow=1&noshow_reason=0"),
                rowsOf(weather::onWeatherMainLayoutShowUp, "oemweather_active", "oemweather_adstrategy"));
        assertEquals(List.of(product + "oemweather_active weathershow=2"), rowsOf(weather::resume, "oemweather_active"));

        weather.setWeatherEnabled(true);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Enabling weather must leave a repeating alarm with an interval of one day.
        assertEquals(AlarmManager.INTERVAL_DAY, alarms.peekNextScheduledAlarm().getIntervalMs());
        assertEquals(List.of(product + "oemweather_daily weatheron=1"),
                rowsOf(() -> {
                    // Fires the scheduled alarm, then idles the main looper so the triggered
                    // receiver reports before the rows are gathered.
                    alarms.fireAlarm(alarms.peekNextScheduledAlarm());
                    shadowOf(android.os.Looper.getMainLooper()).idle();
                }, "oemweather_daily"));

        weather.setWeatherEnabled(false);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        // With weather disabled, even a direct call to DailyReportReceiver must add no daily row.
        assertEquals(List.of(), rowsOf(() -> new DailyReportReceiver().onReceive(app, new Intent()), "oemweather_daily"));
        weather.release();
    }

    @Test
    public void onlyAndroidIdsEndingIn0Or1ReportShows() {
        // This ID ends in 5, unlike the first test's ID ending in 1. With it, neither the show nor
        // resume may produce an active row.
        setAndroidId("9774d56d682e5495");
        CMWeather weather = new CMWeather(app);
        weather.getWeatherView();
        assertEquals(List.of(), rowsOf(() -> {
            weather.onWeatherEntryPointShowUp();
            weather.resume();
        }, "oemweather_active"));
        weather.release();
    }
}

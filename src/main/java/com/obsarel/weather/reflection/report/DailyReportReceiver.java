package com.obsarel.weather.reflection.report;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obsarel.weather.config.ConfigManager;

/**
 * While the weather is enabled (the default), a daily alarm brings this receiver, which reports one
 * row that the weather is on.
 */
public class DailyReportReceiver extends BroadcastReceiver {
    private static final String KEY_ENABLED = "daily_report_enabled";

    /**
     * Sets the alarm again as the stored switch says; context is the library's, hostContext the
     * one that owns the alarm.
     */
    public static void init(Context context, Context hostContext) {
        schedule(hostContext, ConfigManager.getInstance(context).getBoolean(KEY_ENABLED, true));
    }

    public static void setEnabled(boolean enabled, Context context, Context hostContext) {
        ConfigManager.getInstance(context).setBoolean(KEY_ENABLED, enabled);
        schedule(hostContext, enabled);
    }

    private static void schedule(Context hostContext, boolean enabled) {
        AlarmManager alarmManager = (AlarmManager) hostContext.getSystemService(Context.ALARM_SERVICE);
        PendingIntent alarm = PendingIntent.getBroadcast(hostContext, 0,
                new Intent(hostContext, DailyReportReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (enabled) {
            alarmManager.setInexactRepeating(AlarmManager.RTC, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY,
                    AlarmManager.INTERVAL_DAY, alarm);
        } else {
            alarmManager.cancel(alarm);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConfigManager.getInstance(context).getBoolean(KEY_ENABLED, true)) {
            RemoteReporter reporter = new RemoteReporter(context.getPackageName());
            reporter.setTableName("oemweather_daily");
            reporter.set("weatheron", 1);
            reporter.report();
        }
    }
}

package com.obsarel.weather.reflection.wrapper;

import android.content.Context;
import android.util.Log;

import com.cm.kinfoc.manager.InfocManager;
import com.obsarel.weather.platform.IAppInfo;
import com.obsarel.weather.platform.IEnvFactory;
import com.obsarel.weather.platform.IInfocReporter;
import com.obsarel.weather.platform.ISDKLogger;
import com.obsarel.weather.reflection.report.RemoteReporter;
import com.obsarel.weather.reflection.report.weather_tracer_impl;

/**
 * The library's environment under CMWeather: its context is CMWeather's, so the library's files
 * and caches land in the target's folders. It is also the app info (all 0) and the logger
 * (android.util.Log, debug discarded). Reporting is on and debug is off.
 */
class CMWeather$KEnvFactoryImpl implements IEnvFactory, IAppInfo, ISDKLogger {
    final CMWeather weather;

    CMWeather$KEnvFactoryImpl(CMWeather weather) {
        this.weather = weather;
        InfocManager.getInstance().init(weather.hostContext, new weather_tracer_impl(weather.hostContext));
        InfocManager.getInstance().enable = true;
        InfocManager.getInstance().debug = false;
    }

    @Override
    public IInfocReporter productInfocReporter() {
        return new RemoteReporter(weather.weatherContext.getPackageName());
    }

    @Override
    public Context getApplicationContext() {
        return weather.weatherContext;
    }

    @Override
    public Context getExternalContext() {
        return weather.hostContext;
    }

    @Override
    public IAppInfo getAppInfo() {
        return this;
    }

    @Override
    public ISDKLogger getLogger() {
        return this;
    }

    @Override
    public int getChannelId() {
        return 0;
    }

    @Override
    public int getPid() {
        return 0;
    }

    @Override
    public int getPos() {
        return 0;
    }

    @Override
    public void d(String tag, String message) {
    }

    @Override
    public void i(String tag, String message) {
        Log.i(tag, message);
    }

    @Override
    public void e(String tag, String message) {
        Log.e(tag, message);
    }

    @Override
    public void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}

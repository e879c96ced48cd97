/*
 * Supplies the weather SDK's platform environment from a WeatherIntentService: contexts, a logger,
 * app info and a reporter. The constructor also creates the single SdkLogger and initialises the
 * shared InfocManager with the service and a weather_tracer_impl. It then enables the manager and
 * turns its debug flag off, so building this factory also sets up that manager.
 */
package com.alterel.weathersdkwrapperapk;

import android.content.Context;

import com.cm.kinfoc.manager.InfocManager;
import com.obsarel.weather.platform.IAppInfo;
import com.obsarel.weather.platform.IEnvFactory;
import com.obsarel.weather.platform.IInfocReporter;
import com.obsarel.weather.platform.ISDKLogger;
import com.obsarel.weather.reflection.report.RemoteReporter;
import com.obsarel.weather.reflection.report.weather_tracer_impl;

final class EnvFactory implements IEnvFactory {
    final WeatherIntentService service;

    public EnvFactory(WeatherIntentService service) {
        this.service = service;

        // Init the platform logger
        logger = new SdkLogger(this);

        // Init Infoc Manager
        InfocManager.getInstance().init(service, new weather_tracer_impl(service));
        InfocManager.getInstance().enable = true;
        InfocManager.getInstance().debug = false;
    }

    @Override
    public final IInfocReporter productInfocReporter() {
        // A new reporter is built on every call, keyed by the service's package name.
        return new RemoteReporter(service.getPackageName());
    }

    @Override
    public final Context getApplicationContext() {
        return service.getApplicationContext();
    }

    @Override
    public final Context getExternalContext() {
        // The service itself serves as the external context, while getApplicationContext returns
        // the service's application-wide context.
        return service;
    }

    @Override
    public final IAppInfo getAppInfo() {
        // A new AppInfo on every call; its values are fixed, so callers can't tell instances
        // apart.
        return new AppInfo(this);
    }

    private ISDKLogger logger;

    @Override
    public final ISDKLogger getLogger() {
        // Set once in the constructor and never replaced, so every caller gets the same SdkLogger.
        return logger;
    }
}

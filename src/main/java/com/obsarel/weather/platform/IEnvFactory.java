package com.obsarel.weather.platform;

import android.content.Context;

/**
 * What the host gives the weather library: its contexts, reporters and logger.
 */
public interface IEnvFactory {
    IInfocReporter productInfocReporter();

    Context getApplicationContext();

    Context getExternalContext();

    IAppInfo getAppInfo();

    ISDKLogger getLogger();
}

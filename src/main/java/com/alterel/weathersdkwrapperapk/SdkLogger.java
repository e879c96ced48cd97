/*
 * Routes the weather SDK's ISDKLogger calls to android.util.Log, keeping the info and error levels
 * (with an optional throwable) and dropping debug messages.
 */
package com.alterel.weathersdkwrapperapk;

import android.util.Log;

import com.obsarel.weather.platform.ISDKLogger;

final class SdkLogger implements ISDKLogger {
    final EnvFactory factory;

    SdkLogger(EnvFactory factory) {
        this.factory = factory;
    }

    @Override
    public final void d(String tag, String message) {
    	// Debug output is discarded
    }

    @Override
    public final void i(String tag, String message) {
        Log.i(tag, message);
    }

    @Override
    public final void e(String tag, String message) {
        Log.e(tag, message);
    }

    @Override
    public final void e(String tag, String message, Throwable throwable) {
        // Log.e appends the throwable's stack trace to the entry.
        Log.e(tag, message, throwable);
    }
}

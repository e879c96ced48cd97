/*
 * Implements InfocTracer by writing each traced row to the Android log at info level, tagged with
 * the package name of the given context.
 */
package com.obsarel.weather.reflection.report;

import android.content.Context;
import android.util.Log;

import com.cm.kinfoc.manager.InfocTracer;

/**
 * Logs each analytics row under the package's name.
 */
public class weather_tracer_impl implements InfocTracer {
    private final Context context;

    public weather_tracer_impl(Context context) {
        this.context = context;
    }

    @Override
    public void trace(String row) {
        Log.i(context.getPackageName(), row);
    }
}

package com.obsarel.weather.reflection.wrapper;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.ContextWrapper;

import java.io.File;

/**
 * Resources and everything else come from the base context. File and cache directories are
 * redirected to targetContext so data lands in the host's storage.
 */
class CMWeather$WeatherContextWrapper extends ContextWrapper {
    final CMWeather weather;
    private Context targetContext;

    public CMWeather$WeatherContextWrapper(CMWeather weather, Context base, Context targetContext) {
        super(base);
        this.weather = weather;
        this.targetContext = targetContext;
    }

    @Override
    public File getFilesDir() {
        return targetContext
                .getFilesDir();
    }

    @Override
    public File getCacheDir() {
        return targetContext
                .getCacheDir();
    }

    /**
     * Exists only from API 21 on. TargetApi only silences lint and does not guard older devices.
     */
    @Override
    @TargetApi(21)
    public File getCodeCacheDir() {
        return targetContext.getCodeCacheDir();
    }

    @Override
    public File getExternalCacheDir() {
        return targetContext.getExternalCacheDir();
    }

    @Override
    @TargetApi(19)
    public File[] getExternalCacheDirs() {
        return targetContext.getExternalCacheDirs();
    }

    @Override
    public File getExternalFilesDir(String type) {
        return targetContext.getExternalFilesDir(type);
    }

    @Override
    @TargetApi(19)
    public File[] getExternalFilesDirs(String type) {
        return targetContext.getExternalFilesDirs(type);
    }

    @Override
    @TargetApi(21)
    public File[] getExternalMediaDirs() {
        return targetContext.getExternalMediaDirs();
    }

    @Override
    public File getFileStreamPath(String name) {
        return targetContext.getFileStreamPath(name);
    }
}

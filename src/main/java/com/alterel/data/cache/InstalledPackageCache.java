package com.alterel.data.cache;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The installed packages (PackageInfo), shared by the app. packages stays null until the first
 * getPackages call fills it from the PackageManager; PackageChangeReceiver keeps it in step.
 */
public final class InstalledPackageCache {
    private static final InstalledPackageCache instance = new InstalledPackageCache();
    public List<PackageInfo> packages;

    public static InstalledPackageCache getInstance() {
        return instance;
    }

    public synchronized List<PackageInfo> getPackages(Context context) {
        if (packages == null) {
            packages = new ArrayList<>(context.getPackageManager().getInstalledPackages(0));
        }
        return packages;
    }
}

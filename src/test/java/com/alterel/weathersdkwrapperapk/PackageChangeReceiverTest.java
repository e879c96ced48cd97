/*
 * Checks that the installed-package cache follows package broadcasts. The test fills the cache,
 * registers the receiver, installs a package in the shadow package manager, then sends added and
 * removed broadcasts. After each broadcast it compares the cache's package names with the expected
 * list. An added broadcast for a package the package manager does not know must leave the cache
 * unchanged.
 */
package com.alterel.weathersdkwrapperapk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import com.alterel.data.cache.InstalledPackageCache;
import com.alterel.receiver.PackageChangeReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PackageChangeReceiverTest {
    /**
     * Reads the cache's packages field directly and casts each entry to PackageInfo, so the
     * comparison sees the names in the cache's own order.
     */
    private static List<String> cachedNames() {
        List<String> names = new ArrayList<>();
        for (Object info : InstalledPackageCache.getInstance().packages) {
            names.add(((PackageInfo) info).packageName);
        }
        return names;
    }

    private static void broadcast(String action, String packageName) {
        // The package: data URI carries the package name that the receiver reads.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action, Uri.parse("package:" + packageName)));
        // Idling the main looper runs the registered receiver before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void installsAndRemovalsKeepTheCacheInStep() {
        // Filling the cache before registering the receiver lets `before` hold the packages that
        // are already installed.
        InstalledPackageCache.getInstance().getPackages(RuntimeEnvironment.getApplication());
        PackageChangeReceiver.register(RuntimeEnvironment.getApplication());
        List<String> before = cachedNames();

        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.notes";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.notes");
        List<String> expected = new ArrayList<>(before);
        expected.add("com.example.notes");
        assertEquals(expected, cachedNames());

        // com.example.unknown was never installed with the package manager, so its added broadcast
        // must change nothing.
        broadcast(Intent.ACTION_PACKAGE_ADDED, "com.example.unknown");
        assertEquals(expected, cachedNames());

        // Removing the package must drop only its name and leave the earlier names in their
        // original order.
        broadcast(Intent.ACTION_PACKAGE_REMOVED, "com.example.notes");
        assertEquals(before, cachedNames());
    }
}

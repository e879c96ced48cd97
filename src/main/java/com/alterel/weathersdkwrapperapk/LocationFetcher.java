/*
 * Feeds location to the weather SDK from a MainActivity. Each getter first asks the activity to
 * refresh, then reads the activity's lastLocation field, and answers 0 when no location is held.
 */
package com.alterel.weathersdkwrapperapk;

import android.util.Log;

import com.obsarel.weather.reflection.wrapper.ILocationDataFetcher;

final class LocationFetcher implements ILocationDataFetcher {
    final MainActivity activity;

    LocationFetcher(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final double getLatitude() {
        activity.refreshLocation();
        if (activity.lastLocation != null) {
            Log.i("MainActivity", "getLatitude" + activity.lastLocation.getLatitude());
            return activity.lastLocation.getLatitude();
        } else {
            // Returned while the activity still holds no location after the refresh.
            return 0;
        }
    }

    @Override
    public final double getLongitude() {
        activity.refreshLocation();
        if (activity.lastLocation != null) {
            Log.i("MainActivity", "getLongitude" + activity.lastLocation.getLongitude());
            return activity.lastLocation.getLongitude();
        } else {
            return 0;
        }
    }

    @Override
    public final void requestNewData() {
        // Only triggers a refresh; callers read the result later through the getters.
        activity.refreshLocation();
    }
}

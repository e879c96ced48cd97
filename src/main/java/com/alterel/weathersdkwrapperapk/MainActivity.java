/*
 * Hosts the weather panel. onCreate asks for both location permissions on API 23 and up when
 * coarse location is not granted, then builds a CMWeather, gives it a click listener and a
 * location fetcher that both hold this activity, shows its view and calls enter. onResume, onPause
 * and onDestroy pass resume, pause and release to that same CMWeather, so it must exist before
 * they run. refreshLocation keeps the newest last known fix across enabled providers.
 */
package com.alterel.weathersdkwrapperapk;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;

import com.obsarel.weather.reflection.wrapper.CMWeather;

/**
 * The launcher: shows the weather panel for the device's last known location.
 */
public class MainActivity extends Activity {
    /** The newest last known location; kept when no provider has one. */
    Location lastLocation;
    private CMWeather weather;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Below API 23 permissions are granted at install, so no runtime request is made there.
        if (Build.VERSION.SDK_INT >= 23
                && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Request code 0 is never checked: onRequestPermissionsResult asks for weather again
            // whatever the grant results are.
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
        }
        weather = new CMWeather(this);
        weather.setOnWeatherLayoutClickListener(new WeatherLayoutClickListener(this));
        weather.setLocationDataFetcher(new LocationFetcher(this));
        setContentView(weather.getWeatherView());
        weather.enter();
    }

    /**
     * With the location just granted, the weather is fetched again for it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        weather.requestWeather();
    }

    @Override
    protected void onResume() {
        super.onResume();
        weather.resume();
    }

    @Override
    protected void onPause() {
        // The panel is paused before the framework's own pause work runs.
        weather.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy, while the activity is still whole.
        weather.release();
        super.onDestroy();
    }

    void refreshLocation() {
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        try {
            // Only enabled providers are asked; an empty list leaves lastLocation unchanged.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                // Providers without a fix are skipped. If a GPS fix has time 1000 and a network
                // fix has time 1500, the network one is kept. On equal times the fix seen first
                // stays.
                if (location != null && (lastLocation == null || location.getTime() > lastLocation.getTime())) {
                    lastLocation = location;
                }
            }
        } catch (SecurityException e) {
            // Location not granted: the last one stays
        }
    }
}

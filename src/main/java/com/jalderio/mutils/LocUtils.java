/*
 * Location helpers. The provider checks ask the system LocationManager on each call. register
 * keeps the manager and one listener in static fields so unregister can remove them later, and a
 * new register always drops the previous listener first.
 */
package com.jalderio.mutils;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;

/**
 * Location on/off checks and one location listener at a time.
 */
public class LocUtils {

    private static LocationManager sManager;

    private static LocationListener sListener;

    public interface OnLocationChangeListener {
        void getLastKnownLocation(@NonNull Location location);

        void onLocationChanged(@NonNull Location location);

        void onStatusChanged(String provider, int status, Bundle extras);
    }

    private static LocationManager manager(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static boolean isGpsEnabled(Context context) {
        return manager(context).isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = manager(context);
        // True when either the network provider or the GPS provider is on.
        return manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                || manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Asks the user to turn location on and opens the location settings.
     */
    public static void showGPS(final Context context) {
        // The negative button has no listener, so it only closes the dialog; the positive button
        // opens the system location settings.
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("请打开GPS定位")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", (dialog, which) ->
                        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .show();
    }

    /**
     * Reports the last known location, then every change, until unregister.
     */
    @SuppressLint("MissingPermission")
    public static void register(Context context, long minTime, float minDistance, final OnLocationChangeListener listener) {
        // Removes any earlier listener, so at most one listener receives updates at a time.
        unregister();
        sManager = manager(context);
        // Prefers GPS when it is enabled. Otherwise it falls back to the network provider without
        // checking that provider is on.
        String provider = sManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        // The last known fix is delivered synchronously, before any update arrives. A null result
        // (no cached fix) skips the callback.
        Location last = sManager.getLastKnownLocation(provider);
        if (last != null) {
            listener.getLastKnownLocation(last);
        }
        sListener = new LocationListener() {
            @Override
            public void onLocationChanged(@NonNull Location location) {
                listener.onLocationChanged(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
                listener.onStatusChanged(provider, status, extras);
            }
        };
        // Needs location permission; the lint check is suppressed, so a missing grant surfaces at
        // run time as a SecurityException. The call must also come from a Looper thread such as
        // the main thread. minTime is in milliseconds and minDistance is in metres.
        sManager.requestLocationUpdates(provider, minTime, minDistance, sListener);
    }

    public static void unregister() {
        if (sManager != null && sListener != null) {
            sManager.removeUpdates(sListener);
        }
        // sManager is kept and only the listener is cleared, so a second unregister call does
        // nothing.
        sListener = null;
    }
}

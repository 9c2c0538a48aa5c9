package com.velrotia.app.base.util;

import android.content.Context;
import android.location.LocationManager;

/**
 * 定位服务状态
 */
public final class LocationUtils {
    private LocationUtils() {
    }

    /**
     * True when the satellite (GPS) location provider is switched on.
     */
    public static boolean isGPSEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}

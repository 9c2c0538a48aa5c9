/*
 * Wraps the system location service for one Activity that is held weakly. startLocate delivers the
 * most accurate cached fix at once, then subscribes a single shared listener to updates and
 * forwards each fix to the stored callback. stopLocate unregisters that listener and clears the
 * manager, listener and activity. After that, startLocate returns at its first check, so a new
 * instance is needed to locate again. Separately, getLocationToArea takes a cached fix and
 * reverse-geocodes it on a thread pool.
 */
package com.velrotia.app.base.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.velrotia.app.base.helper.PermissionHelper;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.log.AppLogger;

public class LocationManagerUtils {
    private static final String TAG = "LocationManagerUtils";

    /**
     * Held weakly so the Activity can be collected; every method that needs a Context first checks
     * that it is still present.
     */
    private WeakReference<Activity> mActivity;

    private LocationManager mLocationManager;

    private LocationUpdateCallback mLocationCallback;

    /**
     * Set by getLastKnownLocation to the provider of the fix it chose, and read by startLocate
     * right after that call.
     */
    private String mLocationProvider = null;

    private final ExecutorService mCachedThreadPool = Executors.newCachedThreadPool();

    /**
     * One listener serves both the cached fix and live updates; it reads mLocationCallback on each
     * fix, so a later startLocate redirects delivery.
     */
    private LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(@NonNull Location location) {
            if (mLocationCallback != null) {
                mLocationCallback.onLocation(location);
            }
        }
    };

    public LocationManagerUtils(Activity activity) {
        mActivity = new WeakReference<>(activity);
        Activity weakActivity = mActivity.get();
        if (weakActivity == null) {
            return;
        }
        // If the service lookup yields null or another type, mLocationManager stays null, and
        // startLocate then does nothing.
        Object locationManager = weakActivity.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager instanceof LocationManager) {
            mLocationManager = (LocationManager) locationManager;
        }
    }

    @SuppressLint("MissingPermission")
    private Location getLastKnownLocation(LocationManager locationManager) {
        if (mLocationManager == null) {
            return null;
        }
        if (mActivity == null || mActivity.get() == null) {
            return null;
        }
        List<String> providers = locationManager.getProviders(true);
        Location bestLocation = null;
        // Permission is checked inside the loop; if neither fine nor coarse is granted, null is
        // returned at once, even when earlier providers already gave a fix.
        for (String provider : providers) {
            if (ContextCompat.checkSelfPermission(mActivity.get(), Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(mActivity.get(),
                    Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null) {
                    // 使用精度最高的Location
                    if (bestLocation == null || location.getAccuracy() < bestLocation.getAccuracy()) {
                        bestLocation = location;
                        mLocationProvider = provider;
                    }
                }
            } else {
                return null;
            }
        }
        return bestLocation;
    }


    /**
     * 得到地址，通过经纬度得到所在地区
     *
     * @param location 需要传入的坐标
     * @return 位置信息
     */
    public List<Address> getAddress(Location location) {
        try {
            if (location != null) {
                // Returns at most one address; a null location, or any exception from the geocoder
                // such as an unavailable backend, ends with null.
                Geocoder geocoder = new Geocoder(mActivity.get(), Locale.getDefault());
                return geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            }
        } catch (Exception e) {
            AppLogger.error(TAG, "getAddress Exception " + e.getMessage());
        }
        return null;
    }

    /**
     * 获取上次地址定位信息
     *
     * @param activity         当前页面
     * @param locationListener 定位监听器
     */
    @SuppressLint("MissingPermission")
    public void getLocationToArea(Activity activity, LocationAddressListener locationListener) {
        // Only fine location is checked here; if it is denied, the listener gets null
        // synchronously on the calling thread.
        PermissionHelper permissionHelper = new PermissionHelper(new WeakReference<>(activity), null);
        if (!permissionHelper.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            locationListener.onResult(null);
            return;
        }
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // getAllProviders includes disabled providers, and the first non-null fix in list order is
        // taken rather than the most accurate one.
        List<String> strings = locationManager.getAllProviders();
        Location lastKnownLocation = null;
        for (String string : strings) {
            lastKnownLocation = locationManager.getLastKnownLocation(string);
            if (lastKnownLocation != null) {
                break;
            }
        }
        Location finalLastKnownLocation = lastKnownLocation;
        // The listener runs on a pool thread, not the caller's, and may receive null.
        mCachedThreadPool.execute(() -> locationListener.onResult(getAddress(finalLastKnownLocation)));
    }

    @SuppressLint("MissingPermission")
    public void startLocate(LocationUpdateCallback callback) {
        if (mLocationManager == null) {
            return;
        }
        if (mActivity == null || mActivity.get() == null) {
            return;
        }
        // The callback is stored before the permission check, so when both permissions are denied
        // it is kept but never called.
        mLocationCallback = callback;
        if (ContextCompat.checkSelfPermission(mActivity.get(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mActivity.get(),
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The cached fix is delivered at once. Updates are requested from its provider, or from
        // the best enabled provider when no fix is cached.
        Location location = getLastKnownLocation(mLocationManager);
        if (location != null) {
            mLocationListener.onLocationChanged(location);
        }
        // mLocationProvider is only meaningful here because getLastKnownLocation just set it for
        // the returned fix; otherwise getBestProvider picks from enabled providers and may return
        // null.
        String provider = location != null ? mLocationProvider
                : mLocationManager.getBestProvider(new Criteria(), true);
        if (provider != null) {
            // Requests updates at most every 1000 ms with no minimum distance; without a Looper
            // argument they are delivered on the calling thread's Looper, which must exist.
            mLocationManager.requestLocationUpdates(provider, 1000, 0, mLocationListener);
        }
    }

    @SuppressLint("MissingPermission")
    public void stopLocate() {
        // If both permissions have been revoked, the method returns before the fields below are
        // cleared, leaving the listener registered.
        if (mActivity != null && mActivity.get() != null && mLocationManager != null) {
            if (ContextCompat.checkSelfPermission(mActivity.get(), Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mActivity.get(),
                    Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            if (mLocationListener != null) {
                mLocationManager.removeUpdates(mLocationListener);
            }
        }
        mLocationListener = null;
        mLocationManager = null;
        mActivity = null;
    }

    /**
     * 获取坐标信息回调
     */
    public interface LocationUpdateCallback {
        /**
         * 返回地理信息
         *
         * @param location 地理位置信息
         */
        void onLocation(Location location);
    }

    /**
     * 地址监听器
     */
    public interface LocationAddressListener {
        /**
         * 地址响应回调
         *
         * @param addresses 地址
         */
        void onResult(List<Address> addresses);
    }
}

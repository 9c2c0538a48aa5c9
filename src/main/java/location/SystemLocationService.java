/*
 * Serves LocationService from the platform GPS provider by wrapping LocationManager updates in an
 * RxJava Observable. createLocationObservable checks permission and the GPS switch, registers a
 * callback on the shared GpsLocationListener, pushes the last known fix at once and then asks for
 * periodic updates, and dispatchLocation turns each fix into a response. The locating flag decides
 * whether the first fix completes the stream. stopLocation runs from doFinally and on error; it
 * unregisters updates, clears every callback and resets the flag. History queries return
 * UnsupportedResults.unsupported(), and setInChina does nothing.
 */
package location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.platform.common.BaseResponse;

import app.renbedor.api.UnsupportedResults;
import app.location.AddressQuery;
import app.location.Coordinate;
import app.location.LocationInfo;
import app.log.AppLogger;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用系统地图的定位服务
 *
 */
public class SystemLocationService implements LocationService {
    public static final String TAG = "SystemLocation";

    /**
     * One listener instance is shared by every subscription, so stopLocation clearing it drops the
     * callbacks of all active streams at once.
     */
    public GpsLocationListener gpsListener = new GpsLocationListener();
    public LocationManager locationManager;
    /**
     * Lower bound for requestLocation intervals and the interval used for one-shot requests.
     */
    public static final int DEFAULT_INTERVAL_MS = 1000; // ms
    /**
     * When true, dispatchLocation completes the stream after the first fix; stopLocation resets it
     * to false.
     */
    public boolean locating = false;

    @Override
    public Observable<BaseResponse<LocationInfo>> getLocationOnce() {
        // take(1) ends the stream after the first response even though locating is not set here.
        return requestLocation(DEFAULT_INTERVAL_MS).take(1);
    }

    @Override
    public Observable<BaseResponse<List<LocationInfo>>> getHistory(AddressQuery params) {
        return UnsupportedResults.unsupported();
    }

    @Override
    public Observable<BaseResponse<List<LocationInfo>>> getHistoryList(Coordinate params) {
        return UnsupportedResults.unsupported();
    }

    @Override
    public Observable<BaseResponse<LocationInfo>> requestLocation(int interval) {
        if (locationManager == null) {
            locationManager = (LocationManager) BaseApp.getContext().getSystemService(Context.LOCATION_SERVICE);
        }

        // Intervals below the default are raised to it: 200 gives 1000 ms, while 5000 stays 5000
        // ms.
        int minIntervalMs = Math.max(interval, DEFAULT_INTERVAL_MS);
        // doFinally releases the GPS listener on completion, error or disposal, so each
        // subscription cleans up after itself.
        return createLocationObservable(minIntervalMs).doFinally(this::stopLocation)
                .doOnError(this::onErrorResult);
    }

    public final void onErrorResult(Throwable throwable) {
        stopLocation();
    }

    @Override
    public void stopLocation() {
        if (gpsListener != null) {
            if (locationManager != null) {
                locationManager.removeUpdates(gpsListener);
            }

            gpsListener.clearListeners();
        }

        locating = false;
    }

    @Override
    public Observable<BaseResponse<LocationInfo>> getLastLocation() {
        // Set before subscribing so the first dispatched fix completes the stream.
        locating = true;
        return requestLocation(DEFAULT_INTERVAL_MS).take(1);
    }

    @Override
    public void setInChina(boolean inChina) {
    }

    public final Observable<BaseResponse<LocationInfo>> createLocationObservable(int interval) {
        if (locationManager == null) {
            locationManager = (LocationManager) BaseApp.getContext().getSystemService(Context.LOCATION_SERVICE);
        }
        return Observable.create(emitter -> {
            int permissionCheck = ContextCompat.checkSelfPermission(BaseApp.getContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION);
            int permissionCheck2 = ContextCompat.checkSelfPermission(BaseApp.getContext(),
                    Manifest.permission.ACCESS_COARSE_LOCATION);
            // Fails only when both fine and coarse permissions are missing; either one alone is
            // enough to continue.
            if (permissionCheck != PackageManager.PERMISSION_GRANTED && permissionCheck2 != PackageManager.PERMISSION_GRANTED) {
                emitter.onError(new Throwable("location failed, permission denied."));
                AppLogger.error(TAG, "location failed, permission denied.");
                return;
            }

            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                emitter.onError(new Throwable("location failed, gps switch closed."));
                AppLogger.error(TAG, "location failed, gps switch closed.");
                return;
            }

            gpsListener.addListener(location -> dispatchLocation(emitter, location));
            // The cached fix is delivered synchronously before updates start; if it is null,
            // dispatchLocation errors the stream right away.
            Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            gpsListener.onLocationChanged(location);
            // Skips registering for updates when the cached fix already terminated the stream, or
            // when take(1) downstream disposed it after the first item.
            if (!emitter.isDisposed()) {
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, interval,
                        0, gpsListener);
            }
        });
    }

    public final void dispatchLocation(ObservableEmitter<BaseResponse<LocationInfo>> emitter, Location location) {
        // A null fix, including the cached one, ends the whole stream with an error rather than
        // waiting for a later update.
        if (location == null) {
            emitter.onError(new Throwable("location data is empty."));
            AppLogger.error(TAG, "location data is empty.");
            return;
        }

        LocationInfo retInfo = new LocationInfo();
        retInfo.setLatitude(location.getLatitude());
        retInfo.setLongitude(location.getLongitude());

        AppLogger.info(TAG, "location success.");
        emitter.onNext(new BaseResponse<>(retInfo));
        if (locating) {
            emitter.onComplete();
        }
    }

    public static class GpsLocationListener implements LocationListener {

        public final List<GpsListener> gpsListeners = new ArrayList<>();

        public void addListener(GpsListener gpsListener) {
            if (gpsListener == null) {
                return;
            }

            this.gpsListeners.add(gpsListener);
        }

        public void clearListeners() {
            this.gpsListeners.clear();
        }

        @Override
        public void onLocationChanged(Location location) {
            // Iterates a copy so that callbacks which end the stream, and so run stopLocation and
            // clear this list, do not disturb the loop.
            for (GpsListener listener : new ArrayList<>(this.gpsListeners)) {
                if (listener != null) {
                    listener.onLocation(location);
                }
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }

    public interface GpsListener {
        void onLocation(Location location);
    }
}

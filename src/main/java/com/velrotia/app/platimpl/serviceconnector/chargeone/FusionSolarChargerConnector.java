/*
 * Connects the app to the charger backend over HTTP: it creates Retrofit services from its
 * connection parameters and, in init, registers one implementation per API interface for later
 * lookup. The service classes take this connector in their constructors and call createService
 * there, so Retrofit must already be present in the connection parameters when init runs.
 * getHttpInterceptors exposes the interceptors of the configured HTTP client.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import app.charge.config.RemoteChargeConfigProvider;
import app.charger.ChargerGeneralService;
import app.renbedor.api.AfterServiceApi;
import app.renbedor.api.ChargerApi;
import app.renbedor.api.ChargerControlApi;
import app.renbedor.api.ChargerDeviceApi;
import app.renbedor.api.PowerLimitApi;
import app.renbedor.api.StationKpiApi;
import app.http.retrofit.HttpServiceConnector;
import app.log.AppLogger;
import app.opensite.ResultSource;
import app.usermanager.api.UserApi;

import cloud.CloudService;

import com.velrotia.app.platform.alarmmanager.AlarmService;

import location.LocationProvider;
import location.LocationService;

import okhttp3.Interceptor;

import retrofit2.Retrofit;

import java.util.List;

public class FusionSolarChargerConnector extends HttpServiceConnector {
    private static final String TAG = "FusionSolarChargerConnector";

    @Override
    public <T> T createService(Class<T> service) {
        // getConnParam() is dereferenced without a check here, so connection parameters must
        // exist; only a missing Retrofit leads to the null return.
        Retrofit retrofit = getConnParam().getRetrofit();
        if (retrofit != null) {
            return retrofit.create(service);
        }
        return null;
    }

    @Override
    public List<Interceptor> getHttpInterceptors() {
        // Returns null, not an empty list, when the parameters or the HTTP client are missing, so
        // callers must handle null.
        if (getConnParam() == null || getConnParam().getHttpClient() == null) {
            AppLogger.error(TAG, "getRetrofitInterceptors some is null");
            return null;
        }
        return getConnParam().getHttpClient().interceptors();
    }

    @Override
    public void init() {
        // ChargerApi and AlarmService get two separate instances of the same class, so they share
        // no instance state.
        addService(ChargerApi.class, new ChargerDeviceHttpService(this));
        addService(AlarmService.class,new ChargerDeviceHttpService(this));
        addService(ChargerControlApi.class, new ChargerSignalHttpService(this));
        // The device switch service is created here and keeps its selected-device state for as
        // long as this registration lives.
        addService(ChargerDeviceApi.class, new ChargerDeviceSwitchHttpService(this));
        addService(StationKpiApi.class, new ChargerStationHttpService(this));
        addService(PowerLimitApi.class,new ChargeRemoteLimitService(this));
        addService(ResultSource.class, new RemoteChargeConfigProvider());
        addService(UserApi.class, new ChargerUserHttpService(this));
        addService(AfterServiceApi.class, new ChargerAfterServiceHttpService(this));
        // The location provider is a shared singleton rather than a connector-specific instance.
        addService(LocationService.class, LocationProvider.getInstance());
        addService(CloudService.class, new ChargerGeneralService(this));
    }
}

/*
 * Abstract base for charger HTTP services. It gives subclasses a remote API proxy made by the
 * connector, plus Observables that read fields from the current device, which is looked up through
 * the connector's ChargerDeviceApi. Each request method uses Observable.create, so the lookup runs
 * at subscription time. Each subscription emits one onNext with the device value, or a
 * ChargerHttpException when no device is current. These Observables never call onComplete.
 * requestStationDn instead returns the device API's own Observable.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import app.renbedor.api.ChargerDeviceApi;

import com.velrotia.app.platform.renbedor.bean.ChargerDeviceBean;
import com.velrotia.app.platimpl.serviceconnector.chargeone.api.ChargerHttpServiceApi;

import io.reactivex.rxjava3.core.Observable;

/**
 * 带有设备支持的基类
 *
 */
public abstract class BaseChargerHttpService {
    private ChargerHttpServiceApi remoteService;

    private FusionSolarChargerConnector mServiceConnector;


    /**
     * The proxy is created once at construction. The connector is kept so that each device lookup
     * goes through it again.
     */
    public BaseChargerHttpService(FusionSolarChargerConnector serviceConnector) {
        remoteService = serviceConnector.createService(ChargerHttpServiceApi.class);
        mServiceConnector = serviceConnector;
    }

    /**
     * Looks the device up anew on every call and caches nothing, so each subscription sees
     * whatever device is current at that moment.
     */
    private ChargerDeviceBean getCurrentDevice() {
        return mServiceConnector.getService(ChargerDeviceApi.class).getCurrentDevice();
    }

    public ChargerHttpServiceApi getRemoteService() {
        return remoteService;
    }

    /**
     * 获取当前的设备对象
     *
     * @return 设备对象
     */
    public Observable<ChargerDeviceBean> getShareCurrentDevice() {
        return Observable.create(emitter -> {
            ChargerDeviceBean device = getCurrentDevice();
            if (device != null) {
                emitter.onNext(device);
            } else {
                // Subscribers can tell the missing-device case by this exception in onError rather
                // than by a null value.
                emitter.onError(new ChargerHttpException("Request fail: device name not Found"));
            }
        });
    }

    public Observable<String> requestDeviceName() {
        return Observable.create(emitter -> {
            ChargerDeviceBean device = getCurrentDevice();
            if (device != null) {
                emitter.onNext(device.getName());
            } else {
                // Uses the same "device name not Found" message as getShareCurrentDevice and
                // requestDeviceOnlineStatus, so the message alone does not identify which request
                // failed.
                emitter.onError(new ChargerHttpException("Request fail: device name not Found"));
            }
        });
    }

    /**
     * 获取设备在线状态
     *
     * @return Observable<Integer> 在线状态
     */
    public Observable<Integer> requestDeviceOnlineStatus() {
        return Observable.create(emitter -> {
            ChargerDeviceBean device = getCurrentDevice();
            if (device != null) {
                emitter.onNext(device.getOnlineStatus());
            } else {
                emitter.onError(new ChargerHttpException("Request fail: device name not Found"));
            }
        });
    }

    public Observable<String> requestDn() {
        return Observable.create(emitter -> {
            ChargerDeviceBean currentDevice = getCurrentDevice();
            // The null check is written the other way round from the sibling methods, but it
            // behaves the same.
            if (currentDevice == null) {
                emitter.onError(new ChargerHttpException("Request fail: dn not Found"));
            } else {
                emitter.onNext(currentDevice.getDn());
            }
        });
    }

    /**
     * request DnId
     *
     * @return Observable<Long> 设备dnId
     */
    public Observable<Long> requestDnId() {
        return Observable.create(emitter -> {
            ChargerDeviceBean device = getCurrentDevice();
            if (device != null) {
                emitter.onNext(device.getDnId());
            } else {
                emitter.onError(new ChargerHttpException("Request fail: dnId not Found"));
            }
        });
    }

    /**
     * request gun DnId
     *
     * @return Observable<Long> 枪DnId
     */
    public Observable<Long> requestGunDnId() {
        return Observable.create(emitter -> {
            ChargerDeviceBean device = getCurrentDevice();
            if (device != null) {
                emitter.onNext(device.getGunDnId());
            } else {
                emitter.onError(new ChargerHttpException("Request fail: Gun dnId not Found"));
            }
        });
    }

    /**
     * request StationDn
     *
     * @return Observable<String>  电站dn
     */
    public Observable<String> requestStationDn() {
        // Unlike the methods above, this returns ChargerDeviceApi's Observable directly, so its
        // timing, values and errors come from that API and not from the local lookup.
        return mServiceConnector.getService(ChargerDeviceApi.class).getStationDn();
    }

    /**
     * Changes only the name on the in-memory device bean, with no remote call. It does nothing
     * when no device is current, and later name requests read the new value.
     */
    public void updateDeviceName(String deviceName) {
        ChargerDeviceBean bean;
        if ((bean = getCurrentDevice()) != null) {
            bean.setName(deviceName);
        }
    }
}

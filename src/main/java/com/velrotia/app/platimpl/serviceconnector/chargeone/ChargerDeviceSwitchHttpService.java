/*
 * Keeps track of the charger device the user has selected and the station it belongs to, and
 * fetches device lists through the Retrofit service built by the connector. getDeviceList and
 * getShareDeviceList load a list, pick the device whose dn matches the requested one (or the first
 * device), and pass it to switchDevice before emitting the list. switchDevice looks up the gun
 * child device when the bean has no gun id yet, then stores the bean in currentDevice and
 * registers its dnId with AutoAuthClient. The refresh methods, getChildDevice(int) and
 * getStationDn read the station and device stored by those earlier calls, so a list must be loaded
 * first.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import android.text.TextUtils;
import android.util.ArrayMap;

import app.renbedor.api.ChargerDeviceApi;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.SharedPreferencesUtils;
import com.velrotia.app.base.util.ThrowableMessageUtils;
import com.velrotia.app.platform.renbedor.bean.ChargerDeviceBean;
import com.velrotia.app.platform.renbedor.bean.ShareUserDeviceBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platimpl.serviceconnector.chargeone.api.ChargerHttpServiceApi;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import app.log.AppLogger;
import app.mapper.ListResponseFactory;
import app.platform.monitor.AutoAuthClient;
import app.startup.OptionalListUtil;

public class ChargerDeviceSwitchHttpService implements ChargerDeviceApi {
    private static final String TAG = "ChargerDeviceSwitchHttpService";

    /**
     * Created once in the constructor; the connector's createService returns null when it has no
     * Retrofit at that moment.
     */
    private ChargerHttpServiceApi remoteService;
    /**
     * Set by switchDevice and by the fallback in refreshDeviceList; the refresh paths update this
     * same object in place through syncDataFrom.
     */
    private ChargerDeviceBean currentDevice;
    /**
     * Station dn saved by getDeviceList or getHemsDeviceList and reused by refreshDeviceList and
     * getStationDn.
     */
    private String stationDn;
    /**
     * Station id saved by getShareDeviceList; refreshShareCurrentDevice treats 0 as "no shared
     * station loaded".
     */
    private int shareStationDnId;

    public ChargerDeviceSwitchHttpService(FusionSolarChargerConnector serviceConnector) {
        remoteService = serviceConnector.createService(ChargerHttpServiceApi.class);
    }

    /**
     *  获取站点下设备列表
     * @param stationDnId 站点ID
     */
    @Override
    public Observable<BaseResponse<List<ChargerDeviceBean>>> getShareDeviceList(int stationDnId, String deviceDn) {
        // Saved before the request so a later refresh for a sharing user can query the same
        // station again.
        shareStationDnId = stationDnId;
        return queryShareUserDeviceList(stationDnId, deviceDn).flatMap(devices -> {
            if (CollectionUtil.isEmpty(devices)) {
                return Observable.just(new BaseResponse<>(Collections.emptyList()));
            }
            // Index of the first device whose dn equals deviceDn, or 0 if none does; with dns [A,
            // B, C], "B" gives 1 and an unknown dn gives 0. Each listed device needs a non-null dn
            // here.
            int currentDevice = IntStream.range(0, devices.size())
                .filter(i -> devices.get(i).getDn().equals(deviceDn))
                .findFirst().orElse(0);

            // The list is emitted only after the switch completes, so currentDevice is already set
            // when subscribers receive it; the Boolean from switchDevice is ignored.
            return switchDevice(devices.get(currentDevice))
                .flatMap(device -> ListResponseFactory.wrapListAsSingle(devices));
        });
    }

    private Observable<List<ChargerDeviceBean>> queryShareUserDeviceList(int stationDnId, String deviceId) {
        AppLogger.info(TAG, "queryShareUserDeviceList");
        Map<String, Object> params = new HashMap<>();
        params.put("stationDnId", stationDnId);
        // Only stationDnId is sent; the server response's share entries are converted into the
        // same bean type used for owned devices.
        return remoteService.queryShareUserDeviceList(params)
                .flatMap(response -> {
                    List<ShareUserDeviceBean> shareDeviceList = response.getData();
                    // A null or empty data field becomes an empty list rather than an error.
                    if (CollectionUtil.isEmpty(shareDeviceList)) {
                        return Observable.just(Collections.emptyList());
                    }
                    return Observable.just(OptionalListUtil.orElseEmptyList(Optional.of(shareDeviceList))
                            .stream()
                            .map(this::convertToChargerDeviceBean)
                            .collect(Collectors.toList()));
                });
    }

    private ChargerDeviceBean convertToChargerDeviceBean(ShareUserDeviceBean shareUserDeviceBean) {
        ChargerDeviceBean chargerDeviceBean = new ChargerDeviceBean();
        chargerDeviceBean.setDn(shareUserDeviceBean.getDeviceDn());
        chargerDeviceBean.setDnId(shareUserDeviceBean.getDeviceDnId());
        chargerDeviceBean.setName(shareUserDeviceBean.getDeviceName());
        // A connection value of 1 maps to the status "Connected"; any other value leaves the
        // status empty.
        chargerDeviceBean.setDeviceStatus(shareUserDeviceBean.getConnection() == 1 ? "Connected" : "");
        return chargerDeviceBean;
    }

    private Observable<BaseResponse<List<ChargerDeviceBean>>> refreshShareCurrentDevice() {
        ChargerDeviceBean current = currentDevice;
        // With no selected device or no shared station loaded there is nothing to refresh, so an
        // empty list response is returned without a request.
        if (current == null || shareStationDnId == 0) {
            return Observable.just(new BaseResponse<>(new ArrayList<>()));
        }
        return queryShareUserDeviceList(shareStationDnId, current.getDn())
                .flatMap(shareUserDevices -> {
                    Optional<ChargerDeviceBean> device = shareUserDevices.stream()
                            .filter(f -> Objects.equals(current.getDn(), f.getDn()))
                            .findFirst();
                    if (device.isPresent()) {
                        // Copies fresh data into the bean held in currentDevice, so callers
                        // already holding that object see the update.
                        current.syncDataFrom(device.get());
                    }
                    return ListResponseFactory.wrapListAsSingle(shareUserDevices);
                });
    }

    /**
     * 获取站下充电设备列表
     *
     * @param stationDn 站点dn
     */
    private Observable<List<ChargerDeviceBean>> requestChargeDeviceList(String stationDn) {
        // Passes this fixed moc type string as the mocTypes filter.
        return requestDeviceList(stationDn, "60080");
    }

    /**
     * 获取能量流设备
     *
     * @param stationDn 站点dn
     */
    private Observable<List<ChargerDeviceBean>> requestHemsDeviceList(String stationDn) {
        // Same request as the charging list but with a different mocTypes filter string.
        return requestDeviceList(stationDn, "20851");
    }

    private Observable<List<ChargerDeviceBean>> requestDeviceList(String stationDn, String mocIds) {
        Map<String, Object> params = new HashMap<>(5);
        params.put("conditionParams.parentDn", stationDn);
        // Asks for page 0 with up to 500 records in one call; devices beyond that are not fetched.
        params.put("conditionParams.curPage", 0);
        params.put("conditionParams.recordperpage", 500);
        params.put("conditionParams.mocTypes",mocIds);
        // The current time in milliseconds under "_" makes each request's parameters differ.
        params.put("_", System.currentTimeMillis());
        return remoteService.getDeviceList(params).flatMap(new ChargerDeviceSwitchResponseMapper());
    }

    static Observable<List<ChargerDeviceBean>> resolveDeviceListResponse(BaseResponse<List<ChargerDeviceBean>> response) {
        // A failed response and an empty or null data list both become an empty list, so callers
        // cannot tell the two apart.
        if (!response.isSuccess()) {
            return Observable.just(Collections.emptyList());
        }
        List<ChargerDeviceBean> data = response.getData();
        if (CollectionUtil.isEmpty(data)) {
            return Observable.just(Collections.emptyList());
        }
        return Observable.just(data);
    }

    @Override
    public Observable<BaseResponse<ChargerDeviceBean>> getHemsDeviceList(String parentDn) {
        stationDn = parentDn;
        return requestHemsDeviceList(parentDn).flatMap(new HemsDeviceListMapper());
    }

    static Observable<BaseResponse<ChargerDeviceBean>> resolveHemsDeviceList(List<ChargerDeviceBean> devices) {
        // Emits a response wrapping a blank bean instead of null when no device came back;
        // otherwise only the first device is kept.
        if (CollectionUtil.isEmpty(devices)) {
            return Observable.just(new BaseResponse<>(new ChargerDeviceBean()));
        }
        return Observable.just(new BaseResponse<>(devices.get(0)));
    }

    /**
     * 获取站下充电设备列表
     *  @param parentDn 站点dn
     *  @param deviceDn 要获取的设备体的dn
     */
    @Override
    public Observable<BaseResponse<List<ChargerDeviceBean>>> getDeviceList(String parentDn, String deviceDn) {
        // Remembered so refreshDeviceList can request the same station again.
        stationDn = parentDn;
        return requestChargeDeviceList(parentDn).flatMap(devices -> {
            if (CollectionUtil.isEmpty(devices)) {
                return Observable.just(new BaseResponse<>(Collections.emptyList()));
            }
            // Same rule as the share list: matching dn, otherwise index 0.
            int currentDevice = IntStream.range(0, devices.size())
                    .filter(i -> devices.get(i).getDn().equals(deviceDn))
                    .findFirst().orElse(0);

            return switchDevice(devices.get(currentDevice))
                    .flatMap(device -> ListResponseFactory.wrapListAsSingle(devices));
        });
    }

    @Override
    public ChargerDeviceBean getCurrentDevice() {
        return currentDevice;
    }

    /**
     *  获取子设备
     *  @param dn 主设备的dn
     *  @param mockType 子设备的mocId
     */
    public Observable<ChargerDeviceBean> getChildDevice(String dn, int mockType) {
        // One page of up to 100 children of the given parent, filtered by moc type sent as a
        // decimal string.
        Map<String, Object> params = new ArrayMap<>();
        params.put("conditionParams.parentDn", dn);
        params.put("conditionParams.curPage", 0);
        params.put("conditionParams.recordperpage", 100);
        params.put("conditionParams.mocTypes",Integer.toString(mockType));
        params.put("_", System.currentTimeMillis());
        return remoteService.getChildDeviceList(params).flatMap(response -> {
            // Each failure case throws inside flatMap, turning it into an error signal that
            // onErrorReturn then converts into a fallback value.
            if (!response.isSuccess()) {
                throw new ChargerHttpException("Fail to request child device list");
            }
            if (CollectionUtil.isEmpty(response.getData())) {
                throw new ChargerHttpException("The child device list is empty");
            }
            // The server filter is checked again on the client; only children whose mocId equals
            // mockType are kept, and the first one is returned.
            List<ChargerDeviceBean> data = response.getData()
                    .stream()
                    .filter(f -> f.getMocId() == mockType)
                    .collect(Collectors.toList());
            if (data.isEmpty()) {
                throw new ChargerHttpException("The child device list is empty!");
            }
            return Observable.just(data.get(0));
        }).onErrorReturn(new ChildDeviceRecoveryMapper());
    }

    /**
     * Logs the error with its message appended and yields a blank bean, so the stream completes
     * normally instead of failing.
     */
    static ChargerDeviceBean recoverChildDevice(Throwable e) {
        AppLogger.error(TAG, ThrowableMessageUtils.appendMessage(e, new StringBuilder("getChildDevice error:")));
        return new ChargerDeviceBean();
    }

    /**
     *  切换设备时触发，将当前的设备参数传递给调用者
     *  @param chargerDevice 指定要切换设备
     */
    @Override
    public Observable<Boolean> switchDevice(ChargerDeviceBean chargerDevice) {
        AppLogger.info("ChargerDeviceSwitchHttpService : ", JsonUtil.objectToJson(chargerDevice));
        // A positive gun id means the child is already known, so the device is selected at once
        // with no request.
        if (chargerDevice.getGunDnId() > 0) {
            // 切换充电设备的梳理就是子设备的Id
            currentDevice = chargerDevice;
            AutoAuthClient.getInstance().addDnId(chargerDevice.getDnId(), false);
            return Observable.just(Boolean.TRUE);
        }

        // Otherwise the first child of moc type 60081 is fetched and its dnId copied into gunDnId;
        // the passed bean is mutated and becomes currentDevice.
        return getChildDevice(chargerDevice.getDn(), 60081).map(dev -> {
            chargerDevice.setGunDnId(dev.getDnId());
            currentDevice = chargerDevice;
            AutoAuthClient.getInstance().addDnId(chargerDevice.getDnId(), false);
            return Boolean.TRUE;
        });
    }

    @Override
    public Observable<ChargerDeviceBean> getChildDevice(int mocType) {
        // Needs a device selected by an earlier switchDevice; currentDevice is dereferenced
        // without a check.
        return getChildDevice(currentDevice.getDn(), mocType);
    }

    @Override
    public Observable<BaseResponse<List<ChargerDeviceBean>>> refreshDeviceList() {
        // Users whose stored role is "DevSharer" refresh through the share-device endpoint; all
        // others use the station device list.
        String role = SharedPreferencesUtils.getInstances().getString("login_user_role", "");
        if (role.equals("DevSharer")) {
            return refreshShareCurrentDevice();
        }
        ChargerDeviceBean current = currentDevice;
        if (current == null || TextUtils.isEmpty(stationDn)) {
            return Observable.just(new BaseResponse<>(new ArrayList<>()));
        }
        return requestChargeDeviceList(stationDn).flatMap(response -> {
            Optional<ChargerDeviceBean> first = response.stream()
                    .filter(f -> Objects.equals(current.getDn(), f.getDn()))
                    .findFirst();
            // If the selected dn is gone but the list is not empty, the first device becomes
            // currentDevice and the old bean copies its data; e.g. selected "X", list [A, B] gives
            // A. If found, only the data is synced; an empty list changes nothing.
            if (!first.isPresent() && !response.isEmpty()) {
                currentDevice = Optional.ofNullable(response.get(0))
                        .orElse(new ChargerDeviceBean());
                current.syncDataFrom(currentDevice);
            } else if (first.isPresent()) {
                current.syncDataFrom(first.get());
            }
            return ListResponseFactory.wrapListAsSingle(response);
        });
    }

    @Override
    public Observable<String> getStationDn() {
        // stationDn must already be set by getDeviceList or getHemsDeviceList, because RxJava 3's
        // Observable.just rejects null.
        return Observable.just(stationDn);
    }
}

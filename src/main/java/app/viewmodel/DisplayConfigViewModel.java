/*
 * Builds the display configuration page for charging devices and writes edited signals back.
 * loadPageData zips two device queries into signalList: hosts of one type get language, currency
 * and pay-way signals, and terminals of another type that report UI feature support get pay-way,
 * language and optional QR-code signals. Pay-way enable signals are found from a support value
 * whose bits pick the ids that follow the support signal's id. Terminal language and QR signals
 * are read from the child device found in deviceList. The QR signals and the host
 * setSupportEurGunConfig option depend on heavyTruckFlag, so loadSpctList and
 * loadHeavyTruckScenario must have delivered their values before loadPageData for those parts to
 * be filled.
 */
package app.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.connect.ServiceFacade;

import com.velrotia.app.base.base.observer.IUIObserverCallback;
import com.velrotia.app.base.base.observer.UIObserver;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.DisplayConfigItemBean;
import com.velrotia.app.platform.renbedor.bean.ChargeHostSignalInfo;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.signalmanager.LiveSignalInfo;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;

import app.configuration.opensite.ResponseDataAppender;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import app.bin.BinDataType;
import app.renbedor.api.BusinessPlatformApi;
import app.charge.signal.SignalInfoHelper;
import app.signal.model.SignalDefinition;
import app.log.AppLogger;
import app.device.DeviceApi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 屏显 ViewModel
 */
public class DisplayConfigViewModel extends ChargeHostCommonViewModel {
    /**
     * Log tag used by every log call in this class.
     */
    public static final String TAG57 = "DisplayConfigViewModel";
    // 重卡场景标志信号值
    public static final String HEAVY_TRUCK_FLAG_VALUE = "1";

    // 屏显显示信号
    public final MutableLiveData<List<DisplayConfigItemBean>> signalList = new MutableLiveData<>();
    // 设置信号结果
    public final MutableLiveData<Boolean> setResult2 = new MutableLiveData<>();

    /**
     * Heavy-truck scene flag; it is true only when the scenario signal value equals
     * HEAVY_TRUCK_FLAG_VALUE, and isHeavyTruck reads it while items are built.
     */
    public final MutableLiveData<Boolean> heavyTruckFlag = new MutableLiveData<>();

    /**
     * Controller devices posted by loadSpctList; loadLanguageSignals searches this list for each
     * terminal's child device, so it must be filled before loadPageData for terminal language and
     * QR signals to load.
     */
    public final MutableLiveData<List<Device>> deviceList = new MutableLiveData<>();

    /**
     * 加载页面数据
     */
    public void loadPageData() {
        // The zip emits once both lists are ready; each side turns its own errors into a possibly
        // partial list, so one failing device query does not empty the whole page.
        Observable.zip(loadPayWayListSignals(), loadChargeHostBeans(), (payWayItems, chargeHostItems) -> {
            // payWayItems is mutated and returned, so items from loadPayWayListSignals come first and those
            // from loadChargeHostBeans follow.
            payWayItems.addAll(chargeHostItems);
            return payWayItems;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UIObserver<>(signalList::postValue));
    }

    public final Observable<List<DisplayConfigItemBean>> loadPayWayListSignals() {
        // Created once per call and returned by both the success path and onErrorReturn, so an
        // error midway yields the items collected before it.
        List<DisplayConfigItemBean> beanList = new ArrayList<>();
        // For each host of this type id, loadChargeHostSignals is awaited with blockingFirst, so
        // hosts are handled one after another on the subscribing thread, which loadPageData puts
        // on Schedulers.io().
        return queryDeviceList("0xb241")
                .map(deviceList -> {
                    if (Kits.isEmpty(deviceList.getData())) {
                        AppLogger.info(TAG57, "charge host list is empty");
                        return beanList;
                    }
                    deviceList.getData().forEach(device -> {
                        DisplayConfigItemBean item =
                                loadChargeHostSignals(device).blockingFirst();
                        // The option is off in the heavy-truck scene; if the flag has not been
                        // loaded yet, isHeavyTruck returns false and the option is on.
                        item.setSupportEurGunConfig(!isHeavyTruck());
                        beanList.add(item);
                    });
                    return beanList;
                })
                .onErrorReturn(throwable -> beanList);
    }

    public final Observable<DisplayConfigItemBean> loadChargeHostSignals(Device device) {
        // Host language and currency signals; setPayWayData picks their results out of the
        // response map by these same ids.
        List<String> queryIdList = Arrays.asList("0x2a43", "0x2a49");
        DisplayConfigItemBean item = new DisplayConfigItemBean();
        item.setDevice(device);
        AppLogger.info(TAG57, "start request Charge Host Signal data");
        // Reads the two signals, attaches them with a placeholder pay-way support signal, hands
        // the item to DisplayItemFunction, then loads the enable signals; any error returns the
        // item with whatever was set so far.
        return ServiceFacade.getServiceAsync(BusinessPlatformApi.class)
                .flatMap(api -> api.querySignalsByDevice(device.getDeviceTypeId(), device.getDeviceId(), queryIdList))
                .map(response -> setPayWayData(item, response))
                .flatMap(new DisplayItemFunction(this))
                .flatMap(this::loadPayWayEnableSignalsOf)
                .onErrorReturn(throwable -> item);
    }

    /**
     * A null data map leaves the item without language, currency and pay-way support info.
     */
    private DisplayConfigItemBean setPayWayData(DisplayConfigItemBean item, BaseResponse<HashMap<String, LiveSignalInfo>> response) {
        Optional.ofNullable(response.getData())
                .ifPresent(data -> {
                    // Each signal is attached only when the map holds it, so a missing id leaves
                    // that field unset.
                    Optional.ofNullable(data.get("0x2a43"))
                            .ifPresent(signal -> setLanguageSignal(item, signal));
                    // 支付方式支持信号 预先构建一个虚拟的信号，其值由后续请求填充
                    LiveSignalInfo liveSignalInfo = new LiveSignalInfo();
                    // This id must match the one in DisplayItemFunction. It is also the base
                    // of the bit offsets in loadPayWayEnableSignalsOf.
                    liveSignalInfo.setSignalId("0x2a4d");
                    liveSignalInfo.setSigNameCn(Kits.getString(R.string.cfg_pay_way_support));
                    item.setPayWaySupportSignalInfo(liveSignalInfo);
                    Optional.ofNullable(data.get("0x2a49"))
                            .ifPresent(signal -> setCurrencyTypeSignal(item, signal));
                });
        return item;
    }

    private void setLanguageSignal(DisplayConfigItemBean item, LiveSignalInfo signal) {
        // Overwrites whatever data type the platform reported with the enum type code.
        signal.setDataType(BinDataType.ENUM.typeCode);
        item.setLanguageSignalInfo(signal);
    }

    public final Observable<DisplayConfigItemBean> loadPayWayEnableSignalsOf(DisplayConfigItemBean itemBean) {
        List<String> enableSignalList = new ArrayList<>();
        // The base id and the bit mask both come from the placeholder set by setPayWayData or
        // loadChargeTerminalSignals; when the value is missing or does not parse, the mask is the
        // default 0 and no enable signal is requested.
        int signalId = Kits.parseInt(itemBean.getPayWaySupportSignalInfo().getSignalId());
        long value = Kits.strToLong(itemBean.getPayWaySupportSignalInfo().getSigValue(), 0);
        // 支持信号的值按位标记其后 32 个信号是否开启
        for (int i = 0; i < 32; i++) {
            // Example: with base id S and value 5 (binary 101), bits 0 and 2 are set, giving the
            // ids S+1 and S+3; Integer.toHexString writes them in lower case without padding.
            String signal = "0x" + Integer.toHexString(signalId + i + 1);
            if (((1 << i) & value) > 0) {
                enableSignalList.add(signal);
            }
        }
        // Skips the remote call when no bit is set and returns the item unchanged.
        if (Kits.isEmpty(enableSignalList)) {
            AppLogger.info(TAG57, "Continua Pay Way Signal Id List is empty");
            return Observable.just(itemBean);
        }
        // 查询所有支持的信号
        String deviceTypeId = itemBean.getDevice().getDeviceTypeId();
        String deviceId = itemBean.getDevice().getDeviceId();
        // Errors return the item without an enable list instead of failing the whole device.
        return ServiceFacade.getServiceAsync(BusinessPlatformApi.class)
                .flatMap(service -> service.listDeviceSignals(deviceTypeId, deviceId, enableSignalList))
                .map(response -> setPayWayEnableList(itemBean, response))
                .onErrorReturn(throwable -> itemBean);
    }

    private DisplayConfigItemBean setPayWayEnableList(DisplayConfigItemBean itemBean, BaseResponse<List<LiveSignalInfo>> response) {
        // A null data list becomes an empty list, so on this path the item always gets a non-null
        // enable list.
        List<LiveSignalInfo> list = Optional.ofNullable(response.getData())
                .orElse(Collections.emptyList());
        list.forEach(new SignalConsumer());
        AppLogger.info(TAG57, "Continua Pay Way Signal List size : " + list.size());
        itemBean.setPayWayEnableSignalInfoList(list);
        return itemBean;
    }

    private DisplayConfigItemBean setPayWaySupportValue(DisplayConfigItemBean item, BaseResponse<String> response) {
        String data = response.getData();
        // An empty or missing value leaves the placeholder without a value, so
        // loadPayWayEnableSignalsOf falls back to a mask of 0.
        if (!Kits.isEmptySting(data)) {
            item.getPayWaySupportSignalInfo().setSigValue(data);
        }
        return item;
    }

    private ObservableSource<DisplayConfigItemBean> requestPayWaySupportSignal(DisplayConfigItemBean item) {
        // Reads the same id that loadChargeTerminalSignals sets on the terminal placeholder, so
        // the value lands on the signal whose id is the bit base.
        return requestSignalValue(item, "0x2012");
    }

    public final Observable<DisplayConfigItemBean> requestSignalValue(DisplayConfigItemBean item, String signalId) {
        String deviceId = item.getDevice().getDeviceId();
        // Only the device id is sent; whatever signalId is passed, the string result is stored as
        // the pay-way support value, and errors return the item unchanged.
        return ServiceFacade.getServiceAsync(BusinessPlatformApi.class)
                .flatMap(api -> api.getSignalName(deviceId, signalId))
                .map(response -> setPayWaySupportValue(item, response))
                .onErrorReturn(response -> item);
    }

    private void setCurrencyTypeSignal(DisplayConfigItemBean item, LiveSignalInfo signal) {
        signal.setDataType(BinDataType.ENUM.typeCode);
        item.setCurrencyTypeSignalInfo(signal);
    }

    public final Observable<List<DisplayConfigItemBean>> loadChargeHostBeans() {
        List<DisplayConfigItemBean> beanList = new ArrayList<>();
        // Each terminal of this type id is first checked with queryUiFeatureSupport; only
        // supporting terminals get an item, kept in device order.
        return queryDeviceList("0xb20c")
                .map(deviceList -> {
                    if (Kits.isEmpty(deviceList.getData())) {
                        return beanList;
                    }
                    deviceList.getData().forEach(device -> {
                        // Both blockingFirst calls block the subscribing thread, and
                        // loadLanguageSignals delivers on the Android main thread, so this map
                        // must run off the main thread or it would wait on itself.
                        if (queryUiFeatureSupport(device).blockingFirst()) {
                            DisplayConfigItemBean item =
                                    loadChargeTerminalSignals(device).blockingFirst();
                            beanList.add(item);
                        } else {
                            AppLogger.info(TAG57,
                                    "charge terminal not support ui feature, devId : " + device.getDeviceId());
                        }
                    });
                    return beanList;
                })
                .onErrorReturn(throwable -> beanList);
    }

    public final Observable<DisplayConfigItemBean> loadChargeTerminalSignals(Device device) {
        DisplayConfigItemBean item = new DisplayConfigItemBean();
        item.setDevice(device);
        AppLogger.info(TAG57, "start request Charge Terminal Signal Data");
        LiveSignalInfo liveSignalInfo = new LiveSignalInfo();
        // Placeholder pay-way support signal: requestPayWaySupportSignal fills its value, and its
        // id is the base for the enable bit offsets.
        liveSignalInfo.setSignalId("0x2012");
        liveSignalInfo.setSigNameCn(Kits.getString(R.string.cfg_pay_way_support));
        item.setPayWaySupportSignalInfo(liveSignalInfo);
        // The steps run in this order because the support value decides which enable signals are
        // queried; an error at any step returns the item as built so far.
        return Observable.just(item)
                // 查询支付方式支持信号
                .flatMap(this::requestPayWaySupportSignal)
                // 查询支付方式开启信号
                .flatMap(this::loadPayWayEnableSignalsOf)
                .flatMap(this::loadLanguageSignals)
                .onErrorReturn(response -> item);
    }

    public final Observable<Boolean> queryUiFeatureSupport(Device device) {
        // An error, or null data, which RxJava's map rejects as an error, becomes false, so that
        // terminal is skipped.
        return ServiceFacade.getServiceAsync(BusinessPlatformApi.class)
                .flatMap(api -> api.querySignalSupport(device.getDeviceId(), "0x2010"))
                .map(BaseResponse::getData)
                .onErrorReturn(throwable -> Boolean.FALSE);
    }

    public final Observable<DisplayConfigItemBean> loadLanguageSignals(DisplayConfigItemBean item) {
        String deviceId = item.getDevice().getDeviceId();
        // Takes the first controller in deviceList whose father id equals this terminal's id; an
        // empty or unloaded list means there is no match.
        Device device = Optional.ofNullable(getDeviceList().getValue())
                .filter(list -> !Kits.isEmpty(list))
                .flatMap(deviceList -> deviceList.stream()
                        .filter(candidate -> candidate.getDeviceFatherId().equals(deviceId))
                        .findFirst())
                .orElse(null);
        if (device == null) {
            AppLogger.error(TAG57, "can't not find match device");
            // Without a child device the item has no language or QR signals but still appears on
            // the page.
            return Observable.just(item);
        }
        ChargeHostSignalInfo languageSignalInfo =
                SignalInfoHelper.createSignalInfo(SignalDefinition.SPC_T_UI_DEF_LANGUAGE_CFG);
        List<ChargeHostSignalInfo> signalList = new ArrayList<>();
        signalList.add(languageSignalInfo);
        // The language signal is always requested; the left and right gun QR-code signals are
        // added only in the heavy-truck scene.
        if (!isHeavyTruck()) {
            AppLogger.info(TAG57, "not need request because it's not heavy truck scene");
        } else {
            addQrCodeSignals(signalList);
        }
        AppLogger.info(TAG57, "req sig list size is " + signalList.size());
        // Binds each request to the child device so the values are read from that device.
        signalList.forEach(liveSignal -> {
            liveSignal.setDevice(device);
        });
        return getSignalInfoListByInfos(signalList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(listApiResponse -> applySignalsToBean(item, device, listApiResponse));
    }

    private DisplayConfigItemBean applySignalsToBean(DisplayConfigItemBean item, Device device, BaseResponse<List<ChargeHostSignalInfo>> listApiResponse) {
        List<ChargeHostSignalInfo> signalList = listApiResponse.getData();
        // An empty or null result leaves the item without language and QR signals.
        if (Kits.isEmpty(signalList)) {
            AppLogger.error(TAG57, "req sig list fail");
            return item;
        }
        item.setLanguageSignalInfo(
                findLiveSignal(signalList, SignalDefinition.SPC_T_UI_DEF_LANGUAGE_CFG, device));
        // The QR fields are set only in the heavy-truck scene, which matches the signals requested
        // in loadLanguageSignals.
        if (isHeavyTruck()) {
            item.setLeftGunQrCodeSignalInfo(findLiveSignal(signalList,
                    SignalDefinition.SPC_T_QR_CODE_OF_LEFT_GUN, device));
            item.setRightGunQrCodeSignalInfo(findLiveSignal(signalList,
                    SignalDefinition.SPC_T_QR_CODE_OF_RIGHT_GUN, device));
        }
        return item;
    }

    public final LiveSignalInfo findLiveSignal(List<ChargeHostSignalInfo> allSignal, SignalDefinition sigId, Device device) {
        // Stamps the child device's ids onto the found LiveSignalInfo, so the signal stored on the
        // item carries that device's ids and not the terminal's.
        LiveSignalInfo liveSignal = Optional.ofNullable(SignalInfoHelper.findSignalInfo(allSignal, sigId))
                .map(ChargeHostSignalInfo::getSignalInfo)
                .map(sig -> {
                    sig.setDeviceId(device.getDeviceId());
                    sig.setDeviceTypeId(device.getDeviceTypeId());
                    return sig;
                }).orElse(null);
        // Returns null when the signal is absent, and callers store that null on the item.
        if (liveSignal == null) {
            AppLogger.error(TAG57, "no found the signal, id is " + sigId.name());
        }
        return liveSignal;
    }

    /**
     * Appends both gun QR requests after the existing entries, so the list must be mutable.
     */
    public final void addQrCodeSignals(List<ChargeHostSignalInfo> signalList) {
        ChargeHostSignalInfo leftGunQrCodeSignalInfo =
                SignalInfoHelper.createSignalInfo(SignalDefinition.SPC_T_QR_CODE_OF_LEFT_GUN);
        ChargeHostSignalInfo rightGunQrCodeSignalInfo =
                SignalInfoHelper.createSignalInfo(SignalDefinition.SPC_T_QR_CODE_OF_RIGHT_GUN);
        signalList.add(leftGunQrCodeSignalInfo);
        signalList.add(rightGunQrCodeSignalInfo);
    }

    /**
     * 查询控制器
     */
    public void loadSpctList() {
        // Controllers of this type id; their father ids link them to the terminals loaded in
        // loadChargeHostBeans.
        queryDeviceList("0xb2e6")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UIObserver<>(new IUIObserverCallback<BaseResponse<List<Device>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<Device>> listApiResponse) {
                        AppLogger.info(TAG57, ResponseDataAppender.appendResponseData(listApiResponse,
                                new StringBuilder("spct list is:")));
                        deviceList.postValue(listApiResponse.getData());
                    }

                    @Override
                    public void onThrow(@NonNull Throwable throwable) {
                        // Posting an empty list makes loadLanguageSignals skip every terminal
                        // instead of using an earlier list.
                        deviceList.postValue(Collections.emptyList());
                        IUIObserverCallback.super.onThrow(throwable);
                    }
                }));
    }

    /**
     * Ignores the throwable and reports success with no devices, which is the shape an
     * onErrorReturn mapper needs.
     */
    public static BaseResponse<List<Device>> succeedEmptyResponse(Throwable throwable) {
        return BaseResponse.succeed(Collections.emptyList());
    }

    public static void setEnumDataType(LiveSignalInfo signal) {
        signal.setDataType(BinDataType.ENUM.typeCode);
    }

    public static boolean isNotEmpty(List<?> list) {
        return !Kits.isEmpty(list);
    }

    public final Observable<BaseResponse<List<Device>>> queryDeviceList(String spctModelId) {
        // The spctModelId argument is sent as the device type id; errors go to ThrowableMapper for
        // a replacement response.
        return ServiceFacade.getServiceAsync(DeviceApi.class)
                .flatMap(api -> api.getDevicesByTypeId(spctModelId))
                .onErrorReturn(new ThrowableMapper());
    }

    /**
     * 加载重卡场景
     */
    public void loadHeavyTruckScenario() {
        getSignalInfoByEnum(SignalDefinition.HEAVY_DUTY_TRUCK_SCENARIO)
                .subscribe(new UIObserver<>(new IUIObserverCallback<BaseResponse<ChargeHostSignalInfo>>() {
                    @Override
                    public void onSuccess(BaseResponse<ChargeHostSignalInfo> chargeHostSignalInfoApiResponse) {
                        // A null at any step yields an empty string, so the flag is true only when
                        // the value exactly equals HEAVY_TRUCK_FLAG_VALUE.
                        String value =
                                Optional.ofNullable(chargeHostSignalInfoApiResponse)
                                        .map(BaseResponse::getData)
                                        .map(ChargeHostSignalInfo::getSignalInfo)
                                        .map(LiveSignalInfo::getSigValue)
                                        .orElse("");
                        heavyTruckFlag.postValue(HEAVY_TRUCK_FLAG_VALUE.equals(value));
                    }

                    @Override
                    public void onThrow(@NonNull Throwable throwable) {
                        // A failure counts as not heavy truck.
                        heavyTruckFlag.postValue(Boolean.FALSE);
                        IUIObserverCallback.super.onThrow(throwable);
                    }
                }));
    }

    /**
     * 设置信号值
     *
     * @param deviceTypeId  设备类型id
     * @param deviceId      设备id
     * @param liveSignalInfos 需要设置的信号列表
     */
    public void setSignalValue(String deviceTypeId, String deviceId, List<LiveSignalInfo> liveSignalInfos) {
        // Writes the given signals to one device and posts the outcome to setResult2: the response
        // data on success, and false from either failure callback.
        ServiceFacade.getServiceAsync(BusinessPlatformApi.class)
                .flatMap(service -> service.writeLiveSignals(deviceTypeId, deviceId, liveSignalInfos))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverCallBack<Boolean>() {
                    @Override
                    public void onFailed(int errorCode, String errorMessage, Boolean data) {
                        IObserverCallBack.super.onFailed(errorCode, errorMessage, data);
                        AppLogger.error(TAG57, "set signal value fail, msg : " + errorMessage);
                        setResult2.postValue(Boolean.FALSE);
                    }

                    @Override
                    public void onSucceed(BaseResponse<Boolean> booleanApiResponse) {
                        setResult2.postValue(booleanApiResponse.getData());
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        IObserverCallBack.super.onFailed(errorCode, errorMsg);
                        AppLogger.error(TAG57, "set signal value fail, msg : " + errorMsg);
                        setResult2.postValue(Boolean.FALSE);
                    }
                }, false));
    }

    public LiveData<List<DisplayConfigItemBean>> getSignalList() {
        return signalList;
    }

    public LiveData<Boolean> getHeavyTruckFlag() {
        return heavyTruckFlag;
    }

    public LiveData<List<Device>> getDeviceList() {
        return deviceList;
    }

    public LiveData<Boolean> getSetResult2() {
        return setResult2;
    }

    public boolean isHeavyTruck() {
        // An unset or null flag counts as false; postValue is applied later on the main thread, so
        // items built before it lands see false.
        return Boolean.TRUE.equals(getHeavyTruckFlag().getValue());
    }
}

/*
 * Drives the smart-meter screen: it adds a meter by writing its IP, deletes one by writing a reset
 * value, reads the meter's connect status and IP, and polls signals every two seconds, publishing
 * results through LiveData fields. Each request first fetches the whole device map, picks the
 * device by type id, then reads or writes signals through SignalService. Add and delete cancel the
 * background poll first, and their completion handlers start it again. After a successful add
 * write, a separate two-second poll checks that the meter reports the written IP and gives up at
 * tick five. Every subscription is registered under a task key so cancelReadStatus and
 * cancelIterationPolling can stop it by name.
 */
package app.electricity.meter;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.bi.BiEventReporter;
import app.bin.BinDataType;
import app.connect.ServiceFacade;
import app.device.DeviceApi;
import app.log.AppLogger;
import app.modbus.bytes.StringUtils2;
import app.startup.StringAppender;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.signalmanager.BinSignalParam;
import com.velrotia.app.platform.signalmanager.DeviceSignalGroup;
import com.velrotia.app.platform.signalmanager.LiveSignalInfo;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;


import io.reactivex.rxjava3.internal.operators.observable.ObservableEmpty;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/**
 * 智能电表管理VM
 *
 */
public class ElectricityMeterManageViewModel extends LoadingViewModel {

    public static final String TAG = "ElectricityMeterManageViewModel";

    /**
     * Task key for the post-add connect-status poll; cancelReadStatus disposes by this key.
     */
    public static final String STATUS_NEW_ADD_TASK = "read_status_new_add";

    /**
     * Task key for the one-shot read started by readElectricityConnectStatus.
     */
    public static final String CONNECT_SIGNAL_TASK = "read_connect_signal";

    /**
     * Task key shared by the add and delete writes.
     */
    public static final String WRITE_SIGNAL_TASK = "write_signal";

    /**
     * Task key for the two-second background poll; cancelIterationPolling disposes by this key.
     */
    public static final String CONNECT_SIGNAL_ITERATION_TASK = "read_connect_signal_iteration";

    public static final String ALL_SIGNALS_ID = "0xffff";
    /**
     * The value of signal 0x1115 that the background poll publishes as signalOnline true; any
     * other value, null included, posts false.
     */
    public static final String ONLINE_VALUE = "1";
    /**
     * Tick index at which startReadConnectStatus gives up: ticks 0, 1, 2… come every two seconds,
     * so tick 5 arrives ten seconds after the start.
     */
    public static final int MAX_ITERATION_COUNT = 5;

    public static final int STATUS_OFFLINE = 0;

    public static final int STATUS_ONLINE = 1;

    public static final int STATUS_PENDING = 2;
    /**
     * Written as the signal value when deleting, and also used as the background poll's zero
     * initial delay.
     */
    public static final int DEFAULT_CODE = 0;


    /**
     * True when the connect-status signal reads 0; posted by dealConnectResult.
     */
    private final MutableLiveData<Boolean> onlineStatus;

    private final MutableLiveData<String> ipAddress;

    /**
     * Starts false, is set true by addElectricityMeter and is set false only through
     * dismissLoading.
     */
    private final MutableLiveData<Boolean> loading;

    /**
     * Starts true; posted true again after a successful delete and on every read failure.
     */
    private final MutableLiveData<Boolean> deleteFinished;

    /**
     * Null until readElectricityConnectStatus completes, then true whether the read succeeded or
     * failed.
     */
    private final MutableLiveData<Boolean> readFinished;

    /**
     * Posted from signal 0x1115 during background polling, and posted false when a status read
     * fails.
     */
    private final MutableLiveData<Boolean> signalOnline;

    public ElectricityMeterManageViewModel() {
        this.onlineStatus = new MutableLiveData<>();
        this.ipAddress = new MutableLiveData<>();
        this.loading = new MutableLiveData<>(false);
        deleteFinished = new MutableLiveData<>(true);
        readFinished = new MutableLiveData<>();
        signalOnline = new MutableLiveData<>();
    }

    /**
     * 增加智能电表
     *
     * @param addIpAddress 智能电表ip地址
     */
    public void addElectricityMeter(String addIpAddress) {
        // Stops the background poll before the IP is written; handleFailure or the later status
        // check starts it again.
        cancelIterationPolling();
        HashMap<Integer, String> map = new HashMap<>(1);
        // Signal 0x210B on the device of type 0xB209 receives the IP, written as BinDataType.IP.
        map.put(0x210B, addIpAddress);
        // Loading stays on through the write and the follow-up status poll until dismissLoading
        // clears it.
        loading.postValue(true);
        buildWriteRequest("0xB209", map, BinDataType.IP)
                .compose(mLifeComDisposable.createDisposable(WRITE_SIGNAL_TASK))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverCallBack<Map<String, String>>() {
                    @Override
                    public void onFailed(int errorCode, String msg) {
                        handleFailure(true, "add electricity meter failed");
                    }

                    @Override
                    public void onSucceed(BaseResponse<Map<String, String>> response) {
                        if (response.isSuccess() && !response.getData().isEmpty()) {
                            Map<String, String> data = response.getData();
                            if (data.isEmpty()) {
                                handleFailure(true, "add electricity meter failed");
                                return;
                            }

                            // Only a returnCode of exactly "0x00" counts as success; the new meter
                            // is then confirmed by polling its status and IP.
                            if ("0x00".equals(data.get("returnCode"))) {
                                startReadConnectStatus(addIpAddress);
                            } else {
                                handleFailure(true, "add electricity meter failed");
                            }
                        } else {
                            handleFailure(true, "add electricity meter failed");
                        }
                    }
                }));
    }

    /**
     * Builds one query for every device in the map. Each device of type 0x800A asks for its status
     * and IP signals, each device of type 0xB209 asks for signal 0x1115, and devices of other
     * types are skipped. All requests go out in a single queryTableData call, so an empty map
     * still sends a query, with an empty list.
     */
    public final Observable<BaseResponse<List<LinkedHashMap<String, String>>>> buildConnectRequests(
            BaseResponse<HashMap<String, Device>> emsResp) {
        HashMap<String, Device> deviceMap = emsResp.getData();
        List<BinSignalParam> requestList = new ArrayList<>();
        for (Device device : deviceMap.values()) {
            if ("0x800A".equalsIgnoreCase(device.getDeviceTypeId())) {
                BinSignalParam addRequest = new BinSignalParam();
                addRequest.devId = device.getDeviceId();
                List<String> connectSigs = new ArrayList<>();
                connectSigs.add(StringUtils2.intToHexString(4097));
                connectSigs.add(StringUtils2.intToHexString(4449));
                addRequest.sigIds = connectSigs;
                requestList.add(addRequest);
            }
            if ("0xB209".equalsIgnoreCase(device.getDeviceTypeId())) {
                BinSignalParam addRequest = new BinSignalParam();
                addRequest.devId = device.getDeviceId();
                addRequest.sigIds = Collections.singletonList("0x1115");
                requestList.add(addRequest);
            }
        }
        return ServiceFacade.getServiceAsync(SignalService.class)
                .flatMap(signalService -> signalService.queryTableData(new ListSupplier(requestList)));
    }

    /**
     * Common error path for the add and delete writes: it logs, clears loading, starts the
     * background poll that the write cancelled, and shows the add or delete failure toast chosen
     * by isAdd.
     */
    public final void handleFailure(boolean isAdd, String message) {
        AppLogger.error(TAG, message);
        dismissLoading();
        startIterationPolling();
        if (isAdd) {
            ToastUtils.show(R.string.add_meter_fail);
        } else {
            Kits.showToast(R.string.cfg_delete_failed);
        }
    }

    /**
     * Reads the connect-status and IP signals from the first row of a status-query response only;
     * any further rows are ignored. With isAdd it also checks that the meter reports the IP that
     * was written and then ends the post-add poll. Without isAdd it just publishes the status and
     * any non-empty IP. An unsuccessful or empty response, or a blank status, goes to
     * handleReadFailure and posts signalOnline false.
     */
    public final void dealConnectResult(BaseResponse<List<LinkedHashMap<String, String>>> response, boolean isAdd, String addIpAddress) {
        if (response.isSuccess() && !CollectionUtil.isEmpty(response.getData())) {
            List<LinkedHashMap<String, String>> data = response.getData();
            LinkedHashMap<String, String> signals = data.get(0);
            String connectStatus = signals.get(StringUtils2.intToHexString(4097));
            AppLogger.info(TAG, "dealResultConnectStatus success;OnlineStatus:" + connectStatus);
            if (StringUtils.isEmptySting(connectStatus)) {
                AppLogger.error(TAG, "dealResultConnectStatus failed,connectStatus is empty");
                handleReadFailure(isAdd, "");
                if (isAdd) {
                    cancelReadStatus();
                }
                signalOnline.postValue(false);
            } else {
                // The status must be a decimal integer: "0" means online and any other number
                // offline, so "1" posts false.
                boolean isOnline = Integer.parseInt(connectStatus) == 0;
                AppLogger.info(TAG, StringAppender.appendBoolean("dealResultConnectStatus success;OnlineStatus:", isOnline));
                if (isAdd) {
                    String ipValue = signals.get(StringUtils2.intToHexString(4449));
                    AppLogger.info(TAG, "dealResultConnectStatus Success, ipAddress = " + AppLogger.maskSensitive(ipValue));
                    // A missing IP, or one not exactly equal to the written string, fails the add
                    // and stops the post-add poll.
                    if (StringUtils.isEmptySting(ipValue) || !TextUtils.equals(addIpAddress, ipValue)) {
                        AppLogger.error(TAG, "dealResultConnectStatus failed," + "addIpAddress:" + AppLogger.maskSensitive(addIpAddress) + " is not equal the real IP:" + AppLogger.maskSensitive(ipValue));
                        handleReadFailure(true, "");
                        cancelReadStatus();
                        return;
                    }
                    onlineStatus.postValue(isOnline);
                    ipAddress.postValue(ipValue);
                    dismissLoading();
                    // Ends the post-add poll that delivered this response, then starts the
                    // background poll that addElectricityMeter cancelled.
                    cancelReadStatus();
                    startIterationPolling();
                    ToastUtils.show(R.string.add_meter_success);
                    return;
                }
                onlineStatus.postValue(isOnline);
                String ipValue = signals.get(StringUtils2.intToHexString(4449));
                AppLogger.info(TAG, "dealResultConnectStatus Success, IP = " + AppLogger.maskSensitive(ipValue));
                // An empty IP leaves the previous ipAddress value in place.
                if (!StringUtils.isEmptySting(ipValue)) {
                    ipAddress.postValue(ipValue);
                }
                dismissLoading();
            }
        } else {
            AppLogger.error(TAG, "dealResultConnectStatus failed, data = " + response);
            handleReadFailure(isAdd, "");
            if (isAdd) {
                cancelReadStatus();
            }
            signalOnline.postValue(false);
        }
    }

    /**
     * Queries the status and IP signals of the first device that isElectricityMeter accepts. When
     * no device matches, it returns Observable.empty(), which completes without emitting, so that
     * tick delivers nothing to the callback.
     */
    public final Observable<BaseResponse<List<LinkedHashMap<String, String>>>> findMeterSignals(BaseResponse<HashMap<String, Device>> emsResp) {
        List<Device> devices = emsResp.getData().values()
                .stream()
                .filter(ElectricityMeterManageViewModel::isElectricityMeter)
                .collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(devices)) {
            Device device = devices.get(0);
            BinSignalParam addRequest = new BinSignalParam();
            addRequest.devId = device.getDeviceId();
            List<String> connectSigs = new ArrayList<>();
            connectSigs.add(StringUtils2.intToHexString(4097));
            connectSigs.add(StringUtils2.intToHexString(4449));
            addRequest.sigIds = connectSigs;
            return ServiceFacade.getServiceAsync(SignalService.class)
                    .flatMap(signalService -> signalService.queryTableData(() -> Collections.singletonList(addRequest)));
        } else {
            return Observable.empty();
        }
    }

    /**
     * 删除电表
     */
    public void deleteElectricityMeter() {
        // 删除智能电表需要先暂停轮询任务
        cancelIterationPolling();
        HashMap<Integer, String> map = new HashMap<>(1);
        // Writes DEFAULT_CODE as an ENUM to signal 0x2009 on the device of type 0x800A.
        map.put(0x2009, String.valueOf(DEFAULT_CODE));
        buildWriteRequest("0x800A", map, BinDataType.ENUM)
                .compose(mLifeComDisposable.createDisposable(WRITE_SIGNAL_TASK))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverCallBack<Map<String, String>>() {
                    @Override
                    public void onFailed(int errorCode, String msg) {
                        handleFailure(false, "del electricity meter failed" + msg);
                    }

                    @Override
                    public void onSucceed(BaseResponse<Map<String, String>> response) {
                        if (response.isSuccess() && !response.getData().isEmpty()) {
                            Map<String, String> data = response.getData();
                            if (data.isEmpty()) {
                                handleFailure(false, "del electricity meter failed");
                                return;
                            }

                            // On returnCode "0x00" the delete is reported done and the background
                            // poll resumes; other codes go through handleFailure, which also
                            // resumes it.
                            if ("0x00".equals(data.get("returnCode"))) {
                                deleteFinished.postValue(true);
                                startIterationPolling();
                            } else {
                                handleFailure(false, "del electricity meter failed");
                            }
                        } else {
                            handleFailure(false, "del electricity meter failed");
                        }
                    }
                }, this));
    }

    public static boolean isElectricityMeter(Device device) {
        // Matches type id 0x800A regardless of case; findMeterSignals uses this as its device
        // filter.
        return "0x800A".equalsIgnoreCase(device.getDeviceTypeId());
    }

    /**
     * 获取电表在线状态
     *
     * @return 电表在线状态
     */
    public MutableLiveData<Boolean> getOnlineStatus() {
        return onlineStatus;
    }

    /**
     * 获取电表Ip地址
     *
     * @return 电表Ip地址
     */
    public MutableLiveData<String> getIpAddress() {
        return ipAddress;
    }

    /**
     * 获取loading状态值
     *
     * @return loading状态值
     */
    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    /**
     * 获取删除智能电表是否完成状态
     *
     * @return 删除智能电表是否完成状态
     */
    public MutableLiveData<Boolean> getDeleteFinished() {
        return deleteFinished;
    }

    /**
     * 获取智能电表读取数据是否完成
     *
     * @return 智能电表读取数据是否完成
     */
    public MutableLiveData<Boolean> getReadFinished() {
        return readFinished;
    }

    /**
     * 获取智能电表信号是否在线
     *
     * @return 智能电表信号是否在线
     */
    public LiveData<Boolean> getSignalOnline() {
        return signalOnline;
    }

    /**
     * loading消失
     */
    public final void dismissLoading() {
        // Skips the post when loading is null or already false.
        if (loading.getValue() != null && loading.getValue()) {
            loading.postValue(false);
        }
    }

    /**
     * 处理数据
     *
     * @param addIpAddress ip地址
     * @param response     响应结果
     */
    public final void handleConnectResponse(String addIpAddress, BaseResponse<List<LinkedHashMap<String, String>>> response) {
        // Same as a ConnectStatusCallback success: the response is treated as an add result for
        // addIpAddress.
        dealConnectResult(response, true, addIpAddress);
    }

    /**
     * 轮询读取新增智能电表的连接状态
     *
     * @param addIpAddress 新增智能电表ip地址
     */
    public final void startReadConnectStatus(String addIpAddress) {
        // Ticks at 0, 2, 4… seconds. Each tick fetches the device map and then the meter's status
        // and IP, and every response goes to dealConnectResult through ConnectStatusCallback. The
        // loop ends when dealConnectResult cancels it, or at tick 5, where it starts the
        // background poll again and reports the add as failed.
        Observable.interval(0L, 2L, TimeUnit.SECONDS)
                .flatMap(times -> {
                    // 达到最大查询次数后自动取消
                    if (times == MAX_ITERATION_COUNT) {
                        cancelReadStatus();
                        startIterationPolling();
                        handleReadFailure(true, "");
                        AppLogger.info(TAG, "More than 5 queries, automatic cancellation");
                    }
                    // The device map for each tick comes from IterationSignalMapper;
                    // findMeterSignals then picks the meter from it.
                    return ServiceFacade.getServiceAsync(DeviceApi.class).flatMap(new IterationSignalMapper());
                })
                .flatMap(this::findMeterSignals)
                .subscribeOn(Schedulers.io())
                .compose(mLifeComDisposable.createDisposable(STATUS_NEW_ADD_TASK))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new ConnectStatusCallback(this, addIpAddress), false));
    }

    /**
     * 轮询时读取设备列表
     *
     * @param times 轮询次数
     * @return 设备列表请求
     */
    public static ObservableSource<BaseResponse<HashMap<String, Device>>> pollConnectStatus(Long times) throws Throwable {
        // Only logs the tick count; the device map comes from SignalValueFunction applied to the
        // DeviceApi.
        AppLogger.info(TAG, "read MeterConnectStatusIteration times:," + times);
        return ServiceFacade.getServiceAsync(DeviceApi.class).flatMap(new SignalValueFunction());
    }

    /**
     * 读取智能电表在线状态方法
     */
    public void readElectricityConnectStatus() {
        AppLogger.info(TAG, "execute readElectricityConnectStatus method.");
        BiEventReporter.getInstance().reportSimpleEvent("2", "FS8060230600000", "60080");
        List<Integer> sigIds = new ArrayList<>();
        sigIds.add(4097);
        sigIds.add(4449);
        BinSignalParam addRequest = new BinSignalParam();
        // HexFormatter turns the ids into "0x1001" and "0x1161"; devId is left unset here and
        // filled in by queryConnectStatus.
        addRequest.sigIds = sigIds.stream().map(new HexFormatter()).collect(Collectors.toList());
        queryConnectStatus("0x800A", Collections.singletonList(addRequest))
                .compose(mLifeComDisposable.createDisposable(CONNECT_SIGNAL_TASK))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverCallBack<List<LinkedHashMap<String, String>>>() {
                    @Override
                    public void onFailed(int errorCode, String msg) {
                        // Both outcomes post readFinished true and start the background poll, so
                        // the read is marked done whatever the result.
                        IObserverCallBack.super.onFailed(errorCode, msg);
                        readFinished.postValue(true);
                        startIterationPolling();
                    }

                    @Override
                    public void onSucceed(BaseResponse<List<LinkedHashMap<String, String>>> response) {
                        dealConnectResult(response, false, "");
                        readFinished.postValue(true);
                        startIterationPolling();
                    }
                }, this));
    }

    /**
     * 启动轮询读取智能电表信号
     */
    public void startIterationPolling() {
        // DEFAULT_CODE gives a zero initial delay, so the first poll runs at once and then every
        // two seconds. Each tick fetches the device map, queries the signals of all matching
        // devices in one call and walks the returned rows.
        Observable.interval(DEFAULT_CODE, 2, TimeUnit.SECONDS)
                .flatMap(new ReadIterationMapper())
                .flatMap(this::buildConnectRequests)
                .subscribeOn(Schedulers.io())
                .compose(mLifeComDisposable.createDisposable(CONNECT_SIGNAL_ITERATION_TASK))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>((IObserverCallBack<List<LinkedHashMap<String, String>>>) response -> {
                    List<LinkedHashMap<String, String>> data = response.getData();
                    AppLogger.debug(TAG, new Object[]{"readMeterConnectStatusIteration:" + data});
                    for (LinkedHashMap<String, String> signals : data) {
                        // A row holding the IP signal is passed alone to dealConnectResult,
                        // which reads only its first row.
                        if (signals.containsKey(StringUtils2.intToHexString(4449).toLowerCase(Locale.ROOT))) {
                            dealConnectResult(new BaseResponse<>(new ArrayList<>(Collections.singletonList(signals))), false, "");
                        }
                        // This row sets signalOnline true only when the value is exactly
                        // ONLINE_VALUE.
                        if (signals.containsKey("0x1115".toLowerCase(Locale.ROOT))) {
                            String valueStr = signals.get("0x1115");
                            AppLogger.info(TAG, "readMeterConnectStatusIteration valueStr = " + valueStr);
                            signalOnline.postValue(ONLINE_VALUE.equals(valueStr));
                        }
                    }
                }, false));
    }

    /**
     * Finds the first device of deviceTypeId in the device map and queries the given signal params
     * for it. It fails with IllegalStateException when no device matches.
     */
    public final Observable<BaseResponse<List<LinkedHashMap<String, String>>>> queryConnectStatus(
            final String deviceTypeId, final List<BinSignalParam> signalParams) {
        return ServiceFacade.getServiceAsync(DeviceApi.class)
                .flatMap(new ConnectSignalMapper())
                .flatMap(socketResponse -> {
                    List<Device> devices = socketResponse.getData().values()
                            .stream()
                            .filter(device -> matchDeviceType(deviceTypeId, device))
                            .collect(Collectors.toList());
                    if (CollectionUtil.isEmpty(devices)) {
                        return Observable.error(new IllegalStateException("cannot find the device"));
                    }
                    // Overwrites devId on every passed param, so callers can leave it unset; the
                    // caller's objects are changed in place.
                    signalParams.forEach(param -> param.setDevId(devices.get(0).getDeviceId()));
                    return ServiceFacade.getServiceAsync(SignalService.class)
                            .flatMap(signalService -> signalService.queryTableData(new ListSupplier(signalParams)));
                });
    }

    private static boolean matchDeviceType(String deviceTypeId, Device device) {
        // Case-insensitive, so "0x800a" matches "0x800A".
        return device.getDeviceTypeId().equalsIgnoreCase(deviceTypeId);
    }

    /**
     * Read-side error path: an add failure gets a toast, loading is cleared and deleteFinished is
     * posted true. Unlike handleFailure, it starts no polling.
     */
    public final void handleReadFailure(boolean isAdd, String message) {
        if (isAdd) {
            ToastUtils.show(R.string.add_meter_fail);
        }
        dismissLoading();
        AppLogger.error(TAG, "readElectricityConnectStatus failed" + message);
        deleteFinished.postValue(true);
    }

    /**
     * 取消读智能电表状态
     */
    public void cancelReadStatus() {
        // Disposes the post-add status poll by its task key.
        mLifeComDisposable.dispose(STATUS_NEW_ADD_TASK);
    }

    /**
     * 取消轮询读电表信息
     */
    public void cancelIterationPolling() {
        // Disposes the background poll by its task key.
        mLifeComDisposable.dispose(CONNECT_SIGNAL_ITERATION_TASK);
    }

    /**
     * Fetches the device map, then passes it with the write arguments to buildWriteSignalRequest.
     */
    public final Observable<BaseResponse<Map<String, String>>> buildWriteRequest(
            String deviceTypeId, Map<Integer, String> signalParams, BinDataType dataType) {
        return ServiceFacade.getServiceAsync(DeviceApi.class)
                .flatMap(new StatusSignalMapper())
                .flatMap(deviceResponse -> buildWriteSignalRequest(deviceTypeId, signalParams, dataType, deviceResponse));
    }

    public static ObservableSource<BaseResponse<Map<String, String>>> buildWriteSignalRequest(
            String deviceTypeId, Map<Integer, String> signalParams,
            BinDataType dataType, BaseResponse<HashMap<String, Device>> resp) throws Throwable {
        // Writes to the first device whose type matches; when no device matches, the result is an
        // IllegalStateException error and nothing is written.
        List<Device> devices = resp.getData().values()
                .stream()
                .filter(device -> matchDeviceType(deviceTypeId, device))
                .collect(Collectors.toList());
        if (devices.isEmpty()) {
            return Observable.error(new IllegalStateException("cannot find the device"));
        }

        DeviceSignalGroup group = new DeviceSignalGroup();
        group.devId = String.valueOf(devices.get(0).getDeviceId());
        ArrayList<LiveSignalInfo> list = new ArrayList<>();
        for (Map.Entry<Integer, String> item : signalParams.entrySet()) {
            LiveSignalInfo signal = new LiveSignalInfo();
            // Each map key becomes an upper-case hex signal id, so key 8459 becomes "0x210B";
            // every value in the map shares the one data type code.
            signal.setSignalId(String.format(Locale.ROOT, "0x%X", item.getKey()));
            signal.setDataType(dataType.typeCode);
            signal.setSigValue(item.getValue());
            list.add(signal);
        }

        group.dataList = list;
        // The group is wrapped in SignalSupplier and applied to SignalService through
        // SignalApplyFunction.
        SignalSupplier requestData = new SignalSupplier(group);
        return ServiceFacade.getServiceAsync(SignalService.class)
                .flatMap(new SignalApplyFunction(requestData));
    }
}

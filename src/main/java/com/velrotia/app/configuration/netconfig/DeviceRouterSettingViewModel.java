package com.velrotia.app.configuration.netconfig;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.configuration.support.SignalInfoFactory;

import app.connect.ConnectParam;
import app.connect.ServiceConnector;
import app.connect.ServiceFacade;

import app.bin.BinCapabilityCache;
import app.bin.BinDataType;
import app.bin.ProvisionStoreImpl;

import app.renbedor.api.ChargerApi;

import app.device.DeviceApi;

import app.log.AppLogger;

import app.modbus.bytes.StringUtils2;

import app.usermanager.api.UserApi;

import com.velrotia.app.base.appinfo.AppInfo;
import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.base.security.ssl.CertException;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RegexUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.base.appinfo.AppActivityInfo;
import com.velrotia.app.configuration.bean.FeSettingItemBean;
import com.velrotia.app.platform.renbedor.bean.ChargerWifiMode;
import com.velrotia.app.platform.renbedor.bean.WifiBean;
import com.velrotia.app.platform.renbedor.bean.WifiResultBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.monitormanager.bean.BinCapability;
import com.velrotia.app.platform.signalmanager.BinSignalParam;
import com.velrotia.app.platform.signalmanager.DeviceSignalGroup;
import com.velrotia.app.platform.signalmanager.LiveSignalInfo;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.platform.usermanager.bean.LoginResult;
import com.velrotia.app.platform.usermanager.bean.UserParam;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.bean.IObserverLoadStateCallBack;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.bi.BiEventReporter;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/**
 * 设备路由设置viewmodel
 *
 */
public class DeviceRouterSettingViewModel extends LoadingViewModel {
    /**
     * Passed to getDeviceMap by every device lookup here; the returned map is then filtered and
     * only its first matching device is used.
     */
    public static final String DEVICE_ID_ALL = "0xffff";

    /**
     * This and the following TASK_* strings are the keys given to
     * mLifeComDisposable.createDisposable, so a single flow can later be disposed by name, as
     * stopConnectProgressTask does with TASK_CONNECT_PROGRESS.
     */
    public static final String TASK_SCAN_WIFI = "SCAN_WIFI_REQUEST";

    public static final String TASK_FETCH_CURRENT_WIFI = "fetch_current_wifi";

    public static final String TASK_CONFIG_DHCP = "config dhcp";

    public static final String TASK_CONNECT_WIFI = "CONNECT_WIFI";

    public static final String TASK_LOAD_IP_SETTING = "load_ip_setting";

    public static final String TASK_LOAD_SIGNAL = "load_signal";

    public static final String TASK_CONNECT_PROGRESS = "CONNECT_PROGRESS_TASK";

    public static final String TASK_CONNECT_PROGRESS_WAIT = "CONNECT_PROGRESS_WAIT_TASK";

    public static final String TAG = "DeviceRouterSettingViewModel";

    public static final int INDEX_0 = 0;

    public static final int INDEX_1 = 1;

    /**
     * Values written to signal 8451: FLAG_OFF when the DHCP switch is on and FLAG_ON when it is
     * off, which matches loadIpSettingBack reading 0 back as DHCP enabled.
     */
    public static final int FLAG_OFF = 0;

    public static final int FLAG_ON = 1;

    /**
     * Status byte written to a WifiBean whenever a connect or read fails; isWifiConnected treats
     * only status 1 as connected. It also serves as the lower bound in startWaitTask.
     */
    public static final int STATE_DEFAULT = 0;

    /**
     * The DHCP flag and the five address fields are filled from signals 8451 to 8456 by
     * loadIpSettingBack and postIpSettings.
     */
    public final MutableLiveData<Boolean> dhcpEnabled = new MutableLiveData<>();
    public final MutableLiveData<String> ipAddress = new MutableLiveData<>();
    public final MutableLiveData<String> subnetMask = new MutableLiveData<>();
    public final MutableLiveData<String> gatewayAddress = new MutableLiveData<>();
    public final MutableLiveData<String> dnsServer = new MutableLiveData<>();
    public final MutableLiveData<String> secondDns = new MutableLiveData<>();
    /**
     * Posted by handleScanWifiResult with the unfiltered STA scan list.
     */
    public final MutableLiveData<List<WifiBean>> wifiList = new MutableLiveData<>();
    /**
     * Holds no data; a new Object is posted each time an IP setting save returns code "0x00", so
     * observers react to every save. getWifiLiveData exposes it.
     */
    public final MutableLiveData<Object> configSaved = new MutableLiveData<>();
    /**
     * True when signal 4354 reads 0 in handleConnectTypeResponse.
     */
    public final MutableLiveData<Boolean> wifiConnectType = new MutableLiveData<>();
    /**
     * True when signal 8450 reads 0, or after switchPileConnectionMode succeeds with
     * NetworkType.FE.
     */
    public final MutableLiveData<Boolean> feMode = new MutableLiveData<>();
    public final MutableLiveData<WifiBean> selectedWifi = new MutableLiveData<>();
    /**
     * Fed from three places: the first STA cache entry in handleFetchCurrentWifi, the stored
     * result in postCacheConnectWifiInfo, and currentWifi whenever a connect outcome is known.
     */
    public final MutableLiveData<WifiBean> currentConnectWifi = new MutableLiveData<>();
    public final MutableLiveData<Boolean> wifiSwitching = new MutableLiveData<>();
    public final MutableLiveData<Object> switchResult = new MutableLiveData<>();
    /**
     * Set to true only when signal 4353 parses to 0; connectWifi sets it to false when sending
     * fails.
     */
    public final MutableLiveData<Boolean> connectResult = new MutableLiveData<>();
    public final MutableLiveData<ConnectEvent> connectEvent = new MutableLiveData<>();
    /**
     * Counts 0 to 60 while startConnectProgressTask runs, then is moved toward a target by
     * startWaitTask, which fastFinishProgress sets to 100.
     */
    public final MutableLiveData<Integer> connectProgress = new MutableLiveData<>();
    /**
     * Starts false; reLogin posts false again before it logs in.
     */
    public final MutableLiveData<Boolean> loginInProgress = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> wifiEnabled = new MutableLiveData<>();
    /**
     * Copied from ProvisionStoreImpl when the socket reconnects and written back by
     * handleLoginObserver on a successful response, which reads wifiCredentials.first. It
     * therefore must be non-null by the time a login response arrives.
     */
    public Pair<String, String> wifiCredentials;
    /**
     * Holds the SSID read from ProvisionStoreImpl in startCreateSocket, not a host address, and is
     * stored back with setSsid after login.
     */
    public String cachedHost;
    /**
     * Set by startCreateSocket and cleared after a login is started or after the first connect
     * failure. While it is true, a failure posts RECONNECT_FAIL, and it is then cleared, so each
     * attempt reports the failure once.
     */
    public boolean startConnect = false;
    /**
     * The bean last passed to connectWifi; its status is overwritten by later results and
     * persisted with setConnectResult, so the same object is also the one posted to
     * currentConnectWifi.
     */
    public WifiBean currentWifi;
    /**
     * When true, the next handleConnectTypeResponse with data calls handleConnectResult, which
     * shows a success or failure toast and resets this flag to false.
     */
    public boolean shouldCheckSuccess = false;

    /**
     * 获取wifi连接类型
     *
     * @return LiveData<Boolean>
     */
    public LiveData<Boolean> getWifiConnectType() {
        return wifiConnectType;
    }

    /**
     * 获取FE模型开关的LiveData
     *
     * @return LiveData<Boolean>
     */
    public LiveData<Boolean> getFeModeLiveData() {
        return feMode;
    }

    /**
     * 获取当前选择的目标wifi的LiveData (user -》last)
     *
     * @return LiveData<WifiBean>
     */
    public LiveData<WifiBean> getSelectedWifi() {
        return selectedWifi;
    }

    /**
     * 获取当前连接wifi的LiveData (last-》current)
     *
     * @return LiveData<WifiBean>
     */
    public LiveData<WifiBean> getCurrentConnectWifi() {
        return currentConnectWifi;
    }

    /**
     * 是否在切换wlan参数方式的
     *
     * @return MutableLiveData<Boolean>
     */
    public MutableLiveData<Boolean> getWifiSwitching() {
        return wifiSwitching;
    }

    /**
     * 获取模型切换结果的LiveData
     *
     * @return LiveData<Object>
     */
    public LiveData<Object> getSwitchResult() {
        return switchResult;
    }

    /**
     * 获取连接结果的LiveData
     *
     * @return LiveData<Boolean>
     */
    public LiveData<Boolean> getConnectResultLiveData() {
        return connectResult;
    }

    /**
     * 连接阶段
     *
     * @return LiveData<ConnectEvent>
     */
    public LiveData<ConnectEvent> getConnectEventLiveData() {
        return connectEvent;
    }

    /**
     * 连接进度的LiveData
     *
     * @return LiveData<Integer>
     */
    public MutableLiveData<Integer> getProgressLiveData() {
        return connectProgress;
    }

    public MutableLiveData<Boolean> getLoginInProgress() {
        return loginInProgress;
    }

    public MutableLiveData<Boolean> getWifiEnabled() {
        return wifiEnabled;
    }

    /**
     * Get the LiveData of DHCP enabled state
     *
     * @return LiveData of Boolean
     */
    public MutableLiveData<Boolean> getDhcpEnabled() {
        return dhcpEnabled;
    }

    /**
     * Get the LiveData of IP address
     *
     * @return LiveData of String
     */
    public LiveData<String> getIpAddress() {
        return ipAddress;
    }

    /**
     * Get the LiveData of subnet mask
     *
     * @return LiveData of String
     */
    public LiveData<String> getSubnetMask() {
        return subnetMask;
    }

    /**
     * Get the LiveData of gateway address
     *
     * @return LiveData of String
     */
    public LiveData<String> getGatewayAddress() {
        return gatewayAddress;
    }

    /**
     * Get the LiveData of DNS server
     *
     * @return LiveData of String
     */
    public LiveData<String> getDnsServer() {
        return dnsServer;
    }

    /**
     * Get the LiveData of secondary DNS server
     *
     * @return LiveData of String
     */
    public LiveData<String> getSecondDns() {
        return secondDns;
    }

    /**
     * Get the list of WiFi networks
     *
     * @return LiveData of List of WifiBean
     */
    public LiveData<List<WifiBean>> getWifiList() {
        return wifiList;
    }

    /**
     * Get the LiveData of IP configuration saved events
     *
     * @return LiveData of Object
     */
    public LiveData<Object> getWifiLiveData() {
        return configSaved;
    }

    /**
     * Build the items of the IP setting page
     *
     * @return list of setting items
     */
    public List<FeSettingItemBean> getIpSettingItems() {
        // The item ids here ("dhcp", "ip", "subnetMask", "gatewayAddress", "dnsServer",
        // "secondDns") are the same strings that isDhcpOn and getIpSettingValue search for, so
        // renaming one breaks the save path. The switch starts off and every input starts empty
        // until device values arrive.
        List<FeSettingItemBean> items = new ArrayList<>();
        items.add(FeSettingItemBean.createSwitchItem("dhcp", Kits.getString(R.string.cfg_dhcp), false));
        items.add(FeSettingItemBean.createInputItem("ip", Kits.getString(R.string.cfg_net_north_ip), "", 2));
        items.add(FeSettingItemBean.createInputItem("subnetMask", Kits.getString(R.string.cfg_net_north_subnet_mask), "",
                2));
        items.add(FeSettingItemBean.createInputItem("gatewayAddress", Kits.getString(R.string.cfg_net_gateway_address),
                "", 2));
        items.add(FeSettingItemBean.createInputItem("dnsServer", Kits.getString(R.string.cfg_net_north_dns), "", 2));
        items.add(FeSettingItemBean.createInputItem("secondDns", Kits.getString(R.string.cfg_net_sub_dns), "", 2));
        items.add(FeSettingItemBean.createFooterItem(Kits.getString(R.string.cfg_connect_router)));
        return items;
    }

    /**
     * Load current WiFi connection
     */
    public void loadCurrentWifi() {
        AppLogger.info(TAG, "start load current wifi");
        // Asks for the STA_CACHE scan rather than a live scan. handleFetchCurrentWifi then takes
        // the first entry that passes WifiBeanPredicate, or falls back to the stored connect
        // result.
        ServiceFacade.getServiceAsync(ChargerApi.class)
                .flatMap(api -> api.scanWifi(ChargerWifiMode.STA_CACHE))
                .compose(mLifeComDisposable.createDisposable(TASK_FETCH_CURRENT_WIFI))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>((IObserverCallBack<WifiResultBean>) this::handleFetchCurrentWifi, this,
                        true));
    }

    /**
     * Load the connect type of the device
     */
    public void loadConnectType() {
        AppLogger.info(TAG, "load connect type");
        // Reads signals 4354, 8450 and 4353 in that key order. The device id is filled into this
        // same param object by buildSignalParams.
        BinSignalParam signalParam = new BinSignalParam();
        signalParam.sigIds = getConnectTypeKeys();
        ServiceFacade.getServiceAsync(DeviceApi.class)
                .flatMap(api -> api.getDeviceMap(DEVICE_ID_ALL))
                .flatMap(response -> loadSignalInfo(signalParam, response))
                .compose(mLifeComDisposable.createDisposable(TASK_LOAD_SIGNAL))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverLoadStateCallBack<List<LinkedHashMap<String, String>>>() {
                    @Override
                    public LoadState handleSucceed(BaseResponse<List<LinkedHashMap<String, String>>> response) {
                        AppLogger.info(TAG, "loadConnectType handleSucceed.");
                        // handleConnectTypeResponse returns only SUCCEED or null, so this callback
                        // reports SUCCEED in both cases. A null only means that
                        // READ_CONNECT_RESULT_END has already been posted.
                        LoadState loadState = handleConnectTypeResponse(response);
                        if (loadState != null) return loadState;
                        return LoadState.SUCCEED;
                    }

                    @Override
                    public void onFailed(int code, String fail) {
                        AppLogger.info(TAG, "loadConnectType onFailed code = "
                                + code + "fail = " + fail);
                        // The end event is still posted so the screen leaves its waiting state.
                        // currentWifi is then marked not connected and persisted, so
                        // postCacheConnectWifiInfo later shows the same status.
                        connectEvent.postValue(ConnectEvent.READ_CONNECT_RESULT_END);
                        if (currentWifi != null) {
                            currentWifi.setStatus((byte) STATE_DEFAULT);
                            currentConnectWifi.postValue(currentWifi);
                            String ssid = currentWifi.getSsid();
                            AppLogger.info(TAG, "loadConnectType onFailed cache ssid = "
                                    + AppLogger.maskSensitive(ssid) + " status = "
                                    + currentWifi.getStatus());
                            ProvisionStoreImpl.getInstance().setConnectResult(
                                    ssid, String.valueOf(currentWifi.getStatus()));
                        }
                    }
                }));
    }

    /**
     * Load the IP config info of the device
     */
    public void loadDeviceIpConfig() {
        AppLogger.info(TAG, "start load device IP config");
        // signalParam sits in binSignalParams and is also passed separately. loadDeviceIpInfo sets
        // the device id on it, and that change reaches the query through the list holding the same
        // object.
        List<BinSignalParam> binSignalParams = new ArrayList<>();
        BinSignalParam signalParam = new BinSignalParam();
        signalParam.sigIds = getIpSettingSignalKeys();
        binSignalParams.add(signalParam);
        // When no device passes DeviceCheck2Predicate, loadDeviceIpInfo returns an
        // IllegalStateException error and loadIpSettingBack is never called.
        ServiceFacade.getServiceAsync(DeviceApi.class).flatMap(api -> api.getDeviceMap(DEVICE_ID_ALL))
                .flatMap(response -> loadDeviceIpInfo(signalParam, binSignalParams, response))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifeComDisposable.createDisposable(TASK_LOAD_IP_SETTING))
                .subscribe(new BaseObserver<>(this::loadIpSettingBack, true));
    }

    /**
     * Emits once a second, starting one second after the call. Each tick reads the current value,
     * adds 1 and caps the result at 60; for example 59 becomes 60, and 60 stays 60 until the task
     * is disposed.
     */
    public void startConnectProgressTask() {
        final int maxProgress = 60;
        final long delay = 1L;
        final long progressInterval = 1L;
        AppLogger.info(TAG, "startConnectProgressTask");
        // The counter restarts from 0 on every call, including the restart made by the error
        // handler below, so an error resets the bar.
        connectProgress.postValue(0);
        Observable.interval(progressInterval, delay, TimeUnit.SECONDS, Schedulers.computation())
                .compose(mLifeComDisposable.createDisposable(TASK_CONNECT_PROGRESS))
                .subscribeOn(RxJavaPlugins.onComputationScheduler(Schedulers.computation()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mayBe -> {
                    int val = connectProgress.getValue() == null ? 0 : connectProgress.getValue();
                    val++;
                    if (val > maxProgress) {
                        val = maxProgress;
                    }
                    connectProgress.postValue(val);
                    AppLogger.info(TAG, "startConnectProgressTask,accept:aLong:" + mayBe + ",val:" + val);
                }, throwable -> {
                    // restart the progress task after an error
                    startConnectProgressTask();
                    AppLogger.info(TAG, "startConnectProgressTask,accept,error," + throwable.getMessage());
                });
    }

    /**
     * 停止连接的任务
     */
    public void stopConnectProgressTask() {
        // Stops only the per-second counter. startWaitTask runs under its own key,
        // TASK_CONNECT_PROGRESS_WAIT, and is not affected.
        mLifeComDisposable.dispose(TASK_CONNECT_PROGRESS);
    }

    /**
     * Moves the progress from its current value to nextMin over nextMinCount seconds, in ticks of
     * 200 ms (five per second). Example: current 60, nextMin 100, count 1 gives nextVal 40 and
     * maxCount 5, so ticks 0 to 4 post 60, 68, 76, 84 and 92. Tick 5 computes 100, calls the
     * callback with 100, disposes the task and still posts 100.
     */
    public void startWaitTask(int nextMin, int nextMinCount, Consumer<Integer> callback) {
        Integer value = connectProgress.getValue();
        final int progressVal = value == null ? STATE_DEFAULT : value;
        int min = nextMin - progressVal;
        final int max = nextMin;
        int curVal = progressVal;
        int nextVal;
        // If the bar is already past the target, the step is 0, so each tick computes curVal,
        // which is then capped at max. For example, current 70 and nextMin 50 posts 50.
        if (min < STATE_DEFAULT) {
            nextVal = STATE_DEFAULT;
        } else {
            nextVal = min;
        }
        final int maxCount = nextMinCount * 5;
        AppLogger.info(TAG, "startWaitTask max = " + max + " maxCount = " + maxCount);
        final long delay = 200L;
        Observable.interval(delay, delay, TimeUnit.MILLISECONDS, Schedulers.computation())
                .compose(mLifeComDisposable.createDisposable(TASK_CONNECT_PROGRESS_WAIT))
                .subscribeOn(RxJavaPlugins.onComputationScheduler(Schedulers.computation()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // Interval ticks count from 0, so the first tick posts curVal unchanged. The
                    // product is truncated toward zero by the int cast.
                    int nextProgress = (int) (nextVal / (nextMinCount * 5.0F) * aLong + curVal);
                    AppLogger.info(TAG, "startWaitTask,accept:aLong:" + aLong + ",nextProgress:" + nextProgress);
                    if (nextProgress > max) {
                        nextProgress = max;
                    }
                    // The callback runs before the final postValue on the same tick, so the
                    // observer of connectProgress sees the final value after the callback.
                    if (aLong == maxCount) {
                        callback.accept(max);
                        mLifeComDisposable.dispose(TASK_CONNECT_PROGRESS_WAIT);
                    }
                    connectProgress.postValue(nextProgress);
                }, throwable -> onWaitTaskError(callback, max, throwable));
    }

    /**
     * 等待连接.
     */
    public void waitLoadConnectType() {
        // Posts LOADING, waits 5 s, then onConnectProgressTick starts a connect-type read with the
        // success toast enabled. The timer emits once and completes, so postSucceedState posts
        // SUCCEED as soon as that read has been started, not when it returns. A timer error posts
        // ERROR instead.
        final long waitLoadTime = 5000L;
        getLoadStateLiveData().postValue(LoadState.LOADING);
        Observable.timer(waitLoadTime, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .compose(mLifeComDisposable.createDisposable("wait load connect type"))
                .subscribe(this::onConnectProgressTick, this::onLoadDeviceError, this::postSucceedState);
    }

    /**
     * 直接让进度条走到100
     */
    public void fastFinishProgress() {
        AppLogger.info(TAG, "fastFinishProgress");
        // Runs the bar to 100 in one second (five ticks). The callback then posts CONNECT_FINISH,
        // and onWaitTaskError invokes the same callback if the ticker fails.
        startWaitTask(100, 1, this::onFastFinish);
    }

    /**
     * 重新创建socket连接
     */
    public void startCreateSocket() {
        // Event order on this path: RECONNECT_SOCKET, then, after connect succeeds, LOGIN_AGAIN
        // from reLogin, then RECONNECT_SUCCESS or RECONNECT_FAIL from handleLoginObserver.
        startConnect = true;
        AppLogger.info(TAG, "startCreateSocket relinkWlan start appId = charge_pile");
        connectEvent.postValue(ConnectEvent.RECONNECT_SOCKET);
        // Falls back to an empty AppInfo when no app with this id is registered, so
        // createSocketConfig always receives a non-null info object.
        AppInfo pileInfo = Optional.ofNullable(AppUtils.getInstance()
                .getAppById("charge_pile")).orElse(new AppInfo());
        ConnectParam connectParam = createSocketConfig("charge_pile", pileInfo);
        // 重新创建serviceFacade
        ServiceFacade.createConnector(
                com.velrotia.app.uikit.util.AppInfoUtils.toAppType(connectParam.getType()));
        // The connector fetched after createConnector gets connectParam set before connect is
        // subscribed, so the new connection uses the address and port built above.
        ServiceConnector serviceConnector = ServiceFacade.getConnector();
        serviceConnector.setConnParam(connectParam);
        serviceConnector.connect()
                .subscribe(new BaseObserver<>(new IObserverCallBack<String>() {
                    @Override
                    public void onFailed(int code, @io.reactivex.rxjava3.annotations.NonNull String fail) {
                        AppLogger.error(TAG, "startCreateSocket:Connect fail. The code is = " + code
                                + " startConnect = " + startConnect);
                        // Marks the pending network as not connected and persists that, whether or
                        // not RECONNECT_FAIL is posted below.
                        if (currentWifi != null) {
                            currentWifi.setStatus((byte) STATE_DEFAULT);
                            String ssid = currentWifi.getSsid();
                            AppLogger.info(TAG, "startCreateSocket onFailed cache ssid = "
                                    + AppLogger.maskSensitive(ssid) + " status = "
                                    + currentWifi.getStatus());
                            ProvisionStoreImpl.getInstance().setConnectResult(
                                    ssid, String.valueOf(currentWifi.getStatus()));
                        }
                        if (startConnect) {
                            AppLogger.info(TAG, "startCreateSocket onFailed RECONNECT_FAIL");
                            connectEvent.postValue(ConnectEvent.RECONNECT_FAIL);
                            startConnect = false;
                        }
                    }

                    @Override
                    public void onSucceed(@io.reactivex.rxjava3.annotations.NonNull BaseResponse<String> response) {
                        AppLogger.info(TAG, "startCreateSocket:Connect success.");
                        Pair<String, String> credentials =
                                ProvisionStoreImpl.getInstance().getCredentials();
                        String ssid = ProvisionStoreImpl.getInstance().getSsid();
                        // Without stored credentials no login is attempted; RECONNECT_FAIL is
                        // posted and startConnect stays true.
                        if (credentials == null) {
                            connectEvent.postValue(ConnectEvent.RECONNECT_FAIL);
                            return;
                        }
                        UserParam userParam = new UserParam(credentials.first, credentials.second);
                        reLogin(userParam);
                        startConnect = false;
                        // Kept so that handleLoginObserver can write the credentials and SSID back
                        // to ProvisionStoreImpl once the login response arrives.
                        wifiCredentials = credentials;
                        cachedHost = ssid;
                    }
                }, null, false));
    }

    /**
     * Builds a WiFi link to the fixed port 31220. The address is the "ip" bundle argument of the
     * app's start activity, and it is the empty string when no activity info is found.
     */
    public final ConnectParam createSocketConfig(String appId, AppInfo info) {
        final int reConnectPort = 31220;
        String startActivityId = info.getStartActivityId();
        ConnectParam.Builder builder = new ConnectParam.Builder();
        builder.withType(appId);
        builder.withLinkType(ConnectParam.LinkType.LINK_WIFI);
        builder.withAddress(AppUtils.getInstance().getActivityInfo(appId, startActivityId).map(
                DeviceRouterSettingViewModel::mapAppActivityInfo
        ).orElse(""));
        builder.withPort(reConnectPort);
        return new ConnectParam(builder);
    }

    /**
     * 重新登陆
     */
    public void reLogin(UserParam param) {
        AppLogger.info(TAG, "reLogin:start.");
        // Stores wifi_state as true before the null checks, so it is set even when the login is
        // not attempted.
        ContProviderUtils.put("wifi_state", true);
        getLoginInProgress().postValue(false);
        Observable<UserApi> loginService =
                ServiceFacade.getServiceAsync(UserApi.class);
        // Both a missing user service observable and a null param end the flow with
        // RECONNECT_FAIL, and LOGIN_AGAIN is not posted.
        if (loginService == null || param == null) {
            AppLogger.error(TAG, "reLogin:reLogin fail, Because of the user service observable"
                    + " or user param is null.");
            connectEvent.postValue(ConnectEvent.RECONNECT_FAIL);
            return;
        }
        connectEvent.postValue(ConnectEvent.LOGIN_AGAIN);
        Observable<BaseResponse<LoginResult>> userLoginExtend = loginService.flatMap(
                it -> it.loginByAuth(param));
        handleLoginObserver(userLoginExtend);
    }

    public final void handleLoginObserver(Observable<BaseResponse<LoginResult>> loginResultObservable) {
        loginResultObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifeComDisposable.createDisposable("Login..."))
                .subscribe(new BaseObserver<>(new IObserverCallBack<LoginResult>() {
                    @Override
                    public void onSucceed(@io.reactivex.rxjava3.annotations.NonNull BaseResponse<LoginResult> response) {
                        AppLogger.info(TAG, "handleLoginObserver:handleLoginObserver "
                                + "handle deal login observer code = " + response.getCode());
                        // Only code 0 counts as a successful reconnect. Capability negotiation and
                        // writing back the credentials and SSID happen for any code that reaches
                        // onSucceed.
                        if (response.getCode() == 0) {
                            connectEvent.postValue(ConnectEvent.RECONNECT_SUCCESS);
                        } else {
                            connectEvent.postValue(ConnectEvent.RECONNECT_FAIL);
                        }
                        tryNegotiateScheduleMaxPower();
                        // Reads wifiCredentials and cachedHost as they were set in
                        // startCreateSocket.
                        ProvisionStoreImpl.getInstance().setCredentials(
                                wifiCredentials.first, wifiCredentials.second);
                        ProvisionStoreImpl.getInstance().setSsid(cachedHost);
                    }

                    @Override
                    public void handleSslError(@io.reactivex.rxjava3.annotations.NonNull CertException exception) {
                        AppLogger.error(TAG, "handleLoginObserver:handleLoginObserver user login ssl error = "
                                + exception.getMessage());
                        // SSL errors and plain failures both end with RECONNECT_FAIL; neither of
                        // them negotiates or stores credentials.
                        connectEvent.postValue(ConnectEvent.RECONNECT_FAIL);
                    }

                    @Override
                    public void onFailed(int code, @io.reactivex.rxjava3.annotations.NonNull String fail) {
                        AppLogger.error(TAG, "handleLoginObserver:handleLoginObserver user login failed,"
                                + " The code = " + code);
                        connectEvent.postValue(ConnectEvent.RECONNECT_FAIL);
                    }
                }, null, false));
    }

    /**
     * 配置DHCP
     */
    public void configIpSetting(List<FeSettingItemBean> settings) {
        // With DHCP off, every item that passes FeSettingItemTypePredicate must pass
        // FeSettingItemPredicate, otherwise nothing is sent. With DHCP on, validation always
        // passes.
        if (!isIpSettingValid(settings)) {
            ToastUtils.show(R.string.dialog_wrong_ip_input);
            AppLogger.error(TAG, "configIpSetting:input error");
            return;
        }
        connectEvent.postValue(ConnectEvent.SEND_CMD);
        DeviceSignalGroup deviceSignalGroup = new DeviceSignalGroup();
        // deliverSignalForDevice adds the devId to this group after the device map returns.
        deviceSignalGroup.devTypeId = "0xB209";
        deviceSignalGroup.dataList = createIpSettingSignalList(settings);
        ServiceFacade.getServiceAsync(DeviceApi.class)
                .flatMap(api -> api.getDeviceMap(DEVICE_ID_ALL))
                .flatMap(response -> deliverSignalForDevice(deviceSignalGroup, response))
                .compose(mLifeComDisposable.createDisposable(TASK_CONFIG_DHCP))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new BaseObserver<>(new IObserverLoadStateCallBack<Map<String, String>>() {
                            @Override
                            public LoadState handleSucceed(BaseResponse<Map<String, String>> response) {
                                Map<String, String> result = response.getData();
                                // An empty result map and a returnCode other than "0x00" both post
                                // CMD_SEND_FAIL. handleSucceed still returns SUCCEED, so the
                                // failure shows only through the toast and the event.
                                if (result.isEmpty()) {
                                    Kits.showToast(Kits.getString("R.string.co_save_failed"));
                                    connectEvent.postValue(ConnectEvent.CMD_SEND_FAIL);
                                    AppLogger.warn(TAG, "deliver dhcp setting:fail");
                                } else {
                                    String returnCode = result.get("returnCode");
                                    if ("0x00".equals(returnCode)) {
                                        ToastUtils.show(R.string.cfg_save_success);
                                        configSaved.postValue(new Object());
                                        connectEvent.postValue(ConnectEvent.CMD_SEND_SUCCESS);
                                        // Reloads the IP config after a successful save, so the
                                        // fields show what the device now reports rather than what
                                        // was typed.
                                        loadDeviceIpConfig();
                                    } else {
                                        AppLogger.error(TAG, "configIpSetting:error,"
                                                + "result code" + returnCode);
                                        Kits.showToast(Kits.getString("R.string.co_save_failed"));
                                        connectEvent.postValue(ConnectEvent.CMD_SEND_FAIL);
                                    }
                                }
                                return LoadState.SUCCEED;
                            }

                            @Override
                            public void onFailed(int code, String msg) {
                                connectEvent.postValue(ConnectEvent.CMD_SEND_FAIL);
                                AppLogger.error(TAG, "configIpSetting:fail:" + code + ",msg:" + msg);
                                Kits.showToast(Kits.getString("R.string.co_save_failed"));
                            }
                        }, null, false));
    }

    /**
     * 连路由器
     */
    public void connectWifi(WifiBean wifiSetting) {
        // Sending happens in two steps: mapToSetNetMode first writes 1 to signal 8450 on the
        // device, then the WifiBean is sent through ChargerApi.wifiSetting. An error in the first
        // step skips the second and goes to onFailed.
        connectEvent.postValue(ConnectEvent.SEND_CMD);
        AppLogger.info(TAG, "start connect Wifi ssid = " + AppLogger.maskText(wifiSetting.getSsid()));
        // Stored before the request so that later reads of signal 4353 in
        // handleConnectTypeResponse update this same bean. The bean itself is modified by
        // setOperationType before it is sent.
        currentWifi = wifiSetting;
        wifiSetting.setOperationType(6);
        ServiceFacade.getServiceAsync(DeviceApi.class)
                .flatMap(api -> api.getDeviceMap(DEVICE_ID_ALL))
                .flatMap(this::mapToSetNetMode)
                .flatMap(response -> ServiceFacade.getServiceAsync(ChargerApi.class)
                        .flatMap(chargerApi -> {
                            AppLogger.info(TAG, "connectWifi wifiSetting ssid = "
                                    + AppLogger.maskText(wifiSetting.getSsid()));
                            return chargerApi.wifiSetting(wifiSetting);
                        }))
                .compose(mLifeComDisposable.createDisposable(TASK_CONNECT_WIFI)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<>(new IObserverLoadStateCallBack<Object>() {
                    @Override
                    public LoadState handleSucceed(BaseResponse<Object> response) {
                        AppLogger.info(TAG, "connectWifi routerParameter setting success, ssid = "
                                + AppLogger.maskText(wifiSetting.getSsid()));
                        // Success here posts only CMD_SEND_SUCCESS; connectResult is left
                        // unchanged and is set later by handleConnectTypeResponse.
                        connectEvent.postValue(ConnectEvent.CMD_SEND_SUCCESS);
                        // 数据上报
                        BiEventReporter.getInstance().reportEvent("FS8060241600000",
                                "60080",
                                System.currentTimeMillis() - wifiSetting.getConnectRouteStartTime(), true);
                        return LoadState.SUCCEED;
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        connectEvent.postValue(ConnectEvent.CMD_SEND_FAIL);
                        connectResult.postValue(false);
                        // currentWifi and wifiSetting are the same object unless another
                        // connectWifi call has replaced currentWifi in the meantime. Both get
                        // status STATE_DEFAULT, and the stored result is updated.
                        currentWifi.setStatus((byte) STATE_DEFAULT);
                        ProvisionStoreImpl.getInstance().setConnectResult(
                                currentWifi.getSsid(), String.valueOf(currentWifi.getStatus()));
                        AppLogger.error(TAG, "connectWifi onFailed code = "
                                + code
                                + ",msg = "
                                + msg
                                + " ,cash ssid = " + AppLogger.maskText(wifiSetting.getSsid())
                                + " ,status = " + currentWifi.getStatus());
                        Kits.showToast(Kits.getString("R.string.i18n_fi_sun_broken_pipe_tip"));
                        wifiSetting.setStatus((byte) STATE_DEFAULT);
                        currentConnectWifi.postValue(wifiSetting);
                        BiEventReporter.getInstance().reportEvent("FS8060241600000",
                                "60080",
                                System.currentTimeMillis() - wifiSetting.getConnectRouteStartTime(), false);
                    }
                }, null, false));
    }

    /**
     * 切换连接模式
     */
    public void switchPileConnectionMode(NetworkType mode) {
        AppLogger.info(TAG, "switchPileConnectionMode:mode:" + mode);
        ServiceFacade.getServiceAsync(DeviceApi.class)
                .flatMap(it -> it.getDeviceMap(DEVICE_ID_ALL))
                .flatMap(response -> {
                    // Writes the mode's ordinal to signal 8450 on the first device that passes
                    // DevicePredicate. When no device matches, the chain fails with
                    // IllegalStateException, which is handed to BaseObserver.
                    List<Device> devices = response.getData().values().stream()
                            .filter(new DevicePredicate()::test).collect(Collectors.toList());
                    if (CollectionUtil.isEmpty(devices)) {
                        AppLogger.error(TAG, "switchPileConnectionMode:fail ,pile device not found");
                        return Observable.error(new IllegalStateException());
                    }
                    String devId = devices.get(0).getDeviceId();
                    DeviceSignalGroup signalGroup = new DeviceSignalGroup();
                    signalGroup.devTypeId = "0xB209";
                    signalGroup.devId = devId;
                    ArrayList<LiveSignalInfo> liveSignalInfos = new ArrayList<>();
                    liveSignalInfos.add(SignalInfoFactory.buildSignalInfo(8450,
                            BinDataType.ENUM, String.valueOf(mode.ordinal())));
                    signalGroup.dataList = liveSignalInfos;
                    return ServiceFacade.getServiceAsync(SignalService.class)
                            .flatMap(signalApi -> signalApi.getParamValues(() -> signalGroup));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(response -> {
                    // setValue is allowed here only because the result is observed on the main
                    // thread; feMode becomes true only for NetworkType.FE.
                    feMode.setValue(mode == NetworkType.FE);
                    switchResult.postValue(mode);
                    AppLogger.info(TAG, "switchPileConnectionMode:result:" + response);
                    return LoadState.SUCCEED;
                }, this, false));
    }

    /**
     * 扫描wifi.
     */
    public void scanWifiList() {
        AppLogger.info(TAG, "start scan wifi list:STA");
        // Results go to handleScanWifiResult, which posts the STA list without filtering.
        ServiceFacade.getServiceAsync(ChargerApi.class).flatMap(api -> api.scanWifi(ChargerWifiMode.STA))
                .compose(mLifeComDisposable.createDisposable(TASK_SCAN_WIFI)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(this::handleScanWifiResult, this, true));
    }

    /**
     * 设置当前选择的目标wifi
     *
     * @param wifiBean wifiBean
     */
    public void setSelectedWifi(WifiBean wifiBean) {
        // postValue lets this be called from any thread; the value reaches observers
        // asynchronously.
        selectedWifi.postValue(wifiBean);
    }

    /**
     * Read the connection result of the device
     */
    public void readDeviceConnectResult() {
        AppLogger.info(TAG, "readDeviceConnectResult");
        // Set before the read starts so that the response triggers a success or failure toast
        // through handleConnectResult.
        shouldCheckSuccess = true;
        loadConnectType();
    }

    /**
     * Ask the device for its capabilities after a successful login
     */
    public final void tryNegotiateScheduleMaxPower() {
        // Returns early only when negotiation is unsupported and the connect type is neither
        // "charge_pile" nor "charge_one".
        if (!ServiceFacade.isNegotiationSupported() && !ServiceFacade.isConnectType("charge_pile")
                && !ServiceFacade.isConnectType("charge_one")) {
            AppLogger.error(TAG, "tryNegotiateScheduleMaxPower noNegotiate.");
            return;
        }
        // Ids 19 and 34 are always sent. Negotiation support adds 40 and 29, charge_pile adds six
        // ids, and charge_one adds 36. With both negotiation support and charge_pile, for example,
        // the list holds 29 and 40 twice.
        List<BinCapability> capabilities = new ArrayList<>();
        BinCapability capability = new BinCapability();
        capability.setId(19);
        capabilities.add(capability);
        if (ServiceFacade.isNegotiationSupported()) {
            capabilities.add(new BinCapability(40));
            capabilities.add(new BinCapability(29));
        }
        BinCapability scheduleCapability = new BinCapability();
        scheduleCapability.setId(34);
        capabilities.add(scheduleCapability);
        if (ServiceFacade.isConnectType("charge_pile")) {
            capabilities.add(new BinCapability(29));
            capabilities.add(new BinCapability(35));
            capabilities.add(new BinCapability(40));
            capabilities.add(new BinCapability(41));
            capabilities.add(new BinCapability(33));
            capabilities.add(new BinCapability(12));
        }
        if (ServiceFacade.isConnectType("charge_one")) {
            capabilities.add(new BinCapability(36));
        }
        ServiceFacade.getServiceAsync(DeviceApi.class)
                .flatMap(api -> api.negotiate(capabilities))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseResponseConsumer(), new ThrowableConsumer());
    }

    /**
     * A response that is not a success leaves BinCapabilityCache untouched. Otherwise every
     * returned capability replaces the cache contents through setCapabilities.
     */
    static void handleNegotiateResponse(BaseResponse<HashMap<Integer, BinCapability>> response) {
        if (!response.isSuccess()) {
            AppLogger.error(TAG, "tryNegotiateScheduleMaxPower:negotiate not success = " + response);
            return;
        }
        HashMap<Integer, BinCapability> data = response.getData();
        AppLogger.info(TAG, "tryNegotiateScheduleMaxPower: map = " + data);
        List<kotlin.Pair> items = new ArrayList<>();
        data.forEach((id, binCapability) -> items.add(new kotlin.Pair(id, binCapability.getIsSupport() == 1)));
        BinCapabilityCache.setCapabilities(new ArrayList<>(data.values()));
    }

    static void handleNegotiateError(Throwable throwable) {
        AppLogger.error(TAG, "tryNegotiateScheduleMaxPower error message = " + throwable.getMessage());
    }

    /**
     * A failed response, null data, or no cached entry passing WifiBeanPredicate all fall back to
     * the stored connect result. Only the first matching entry is posted.
     */
    public final void handleFetchCurrentWifi(BaseResponse<WifiResultBean> response) {
        AppLogger.info(TAG, "fetchCurrentWifi response isSuccess = " + response.isSuccess());
        if (!response.isSuccess() || response.getData() == null) {
            AppLogger.info(TAG, "fetchCurrentWifi isSuccess is false, or data is empty, postCacheConnectWifiInfo.");
            postCacheConnectWifiInfo();
            return;
        }
        List<WifiBean> collect = response.getData()
                .getStaCachedWifiList()
                .stream()
                .filter(new WifiBeanPredicate()::test)
                .collect(Collectors.toList());
        if (!collect.isEmpty()) {
            WifiBean currentConnectWifiBean = collect.get(0);
            currentConnectWifi.postValue(currentConnectWifiBean);
            AppLogger.info(TAG, "fetchCurrentWifi current wifi ssId:"
                    + AppLogger.maskSensitive(currentConnectWifiBean.getSsid()) + " status = "
                    + currentConnectWifiBean.getStatus());
        } else {
            AppLogger.info(TAG, "fetchCurrentWifi postCacheConnectWifiInfo, collect size = " + collect.size());
            postCacheConnectWifiInfo();
        }
    }

    /**
     * The response data must be non-null here, since getData is dereferenced twice without a
     * check.
     */
    private LoadState handleScanWifiResult(BaseResponse<WifiResultBean> response) {
        wifiList.postValue(response.getData().getStaWifiList());
        AppLogger.info(TAG, "scan wifi list:" + logWifiList(response.getData().getStaWifiList()));
        return LoadState.SUCCEED;
    }

    /**
     * Rebuilds a WifiBean from the (ssid, status) pair stored by setConnectResult; the status
     * string is parsed with Kits.parseInt and cast to a byte. When nothing is stored, nothing is
     * posted and currentConnectWifi keeps its previous value.
     */
    public final void postCacheConnectWifiInfo() {
        Pair<String, String> connectResult = ProvisionStoreImpl.getInstance().getConnectResult();
        if (connectResult == null) {
            AppLogger.info(TAG, "postCacheConnectWifiInfo current wifi is empty, default show wlan.");
            return;
        }
        WifiBean connectResultWifiBean = new WifiBean();
        connectResultWifiBean.setSsid(connectResult.first);
        connectResultWifiBean.setStatus((byte) Kits.parseInt(connectResult.second));
        AppLogger.info(TAG, "fetchCurrentWifi postCacheConnectWifiInfo ssid = "
                + AppLogger.maskText(connectResult.first) + " status = "
                + connectResult.second);
        currentConnectWifi.postValue(connectResultWifiBean);
    }

    static boolean isWifiConnected(WifiBean wifiBean) {
        // Status 1 is the value handleConnectTypeResponse writes when signal 4353 reads 0.
        return wifiBean.getStatus() == 1;
    }

    static String mapAppActivityInfo(AppActivityInfo appActivityInfo) {
        // The "ip" bundle argument becomes the socket address in createSocketConfig.
        return appActivityInfo.getBundleArgs().getString("ip");
    }

    static boolean matchesSettingItemType(FeSettingItemBean setting) {
        return setting.getItemType() == 1;
    }

    static boolean isPileDevice(Device device) {
        // Compares ignoring case with "0xB209", the same string used as devTypeId when signals are
        // written.
        return "0xB209".equalsIgnoreCase(device.getDeviceTypeId());
    }

    /**
     * SSIDs go through AppLogger.maskText, so the log holds masked names only.
     */
    private String logWifiList(List<WifiBean> wifiList) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("[");
        wifiList.forEach(it -> {
            stringBuilder.append("{");
            stringBuilder.append("name=");
            stringBuilder.append(AppLogger.maskText(it.getSsid()));
            stringBuilder.append("}, \n");
        });
        stringBuilder.append("]");
        return stringBuilder.toString();
    }


    /**
     * Uses only the first row. The DHCP value is parsed as a decimal byte, and 0 means enabled:
     * "0" posts true and "1" posts false. A row without that key leaves dhcpEnabled unchanged.
     */
    private LoadState loadIpSettingBack(BaseResponse<List<LinkedHashMap<String, String>>> response) {
        List<LinkedHashMap<String, String>> result = response.getData();
        if (result != null && result.size() > 0) {
            AppLogger.info(TAG, "load success:" + result);
            LinkedHashMap<String, String> map = result.get(0);
            String dhcpValueHex = map.get(StringUtils2.intToHexString(8451));
            if (dhcpValueHex != null) {
                byte dhcpValue = Byte.parseByte(dhcpValueHex);
                dhcpEnabled.postValue(dhcpValue == 0);
                // postValue is asynchronous, so this log line can still show the previous value.
                AppLogger.info(TAG, "dhcp:" + dhcpEnabled.getValue());
            }
            postIpSettings(map);
        }
        return LoadState.SUCCEED;
    }

    /**
     * Signal ids map to fields as 8452 IP, 8453 subnet mask, 8454 gateway, 8455 DNS and 8456
     * second DNS, the same ids that createIpSettingSignalList writes.
     */
    public final void postIpSettings(LinkedHashMap<String, String> map) {
        postMapValue(ipAddress, 8452, map);
        postMapValue(subnetMask, 8453, map);
        postMapValue(gatewayAddress, 8454, map);
        postMapValue(dnsServer, 8455, map);
        postMapValue(secondDns, 8456, map);
    }

    /**
     * value is the signal id, turned into its hex key with intToHexString. A missing key leaves
     * the LiveData unchanged rather than clearing it.
     */
    public final void postMapValue(MutableLiveData<String> liveData, int value, LinkedHashMap<String, String> map) {
        String ip = map.get(StringUtils2.intToHexString(value));
        if (ip != null) {
            liveData.postValue(ip);
        }
    }

    public final boolean isIpSettingValid(List<FeSettingItemBean> settings) {
        if (isDhcpOn(settings)) {
            return true;
        }
        // allMatch returns true when no item passes the type filter, so a list made only of switch
        // and footer items counts as valid.
        return settings.stream()
                .filter(new FeSettingItemTypePredicate()::test)
                .allMatch(new FeSettingItemPredicate()::test);
    }

    static boolean isValidIp(FeSettingItemBean it) {
        // Checks the raw item value with RegexUtils.isIpV4, so the empty default value of a new
        // input item is judged by that helper.
        return RegexUtils.isIpV4(it.getItemValue());
    }

    /**
     * The same three ids that handleConnectTypeResponse looks up: 4354 for the connect type, 8450
     * for the FE mode, and 4353 for the network result.
     */
    public final List<String> getConnectTypeKeys() {
        List<String> keys = new ArrayList<>();
        keys.add(StringUtils2.intToHexString(4354));
        keys.add(StringUtils2.intToHexString(8450));
        keys.add(StringUtils2.intToHexString(4353));
        return keys;
    }

    /**
     * Returns SUCCEED only when data is present and shouldCheckSuccess is false. In every other
     * case it posts READ_CONNECT_RESULT_END and returns null, after handleConnectResult has shown
     * its toast when shouldCheckSuccess was set.
     */
    @Nullable
    public final LoadState handleConnectTypeResponse(
            BaseResponse<List<LinkedHashMap<String, String>>> response) {
        if (response.isSuccess() && CollectionUtil.isNotEmpty(response.getData())) {
            LinkedHashMap<String, String> linkedHashMap = response.getData().get(0);
            AppLogger.info(TAG, "handleSuccessEvent loadConnectType:" + linkedHashMap);
            String connectTypeFeKey = StringUtils2.intToHexString(8450);
            // Keys are lowercased before lookup, so the map is expected to use lowercase hex keys.
            String connectTypeFeStr = linkedHashMap.get(connectTypeFeKey.toLowerCase(Locale.ENGLISH));
            if (!TextUtils.isEmpty(connectTypeFeStr)) {
                int mode = Kits.parseInt(connectTypeFeStr);
                feMode.setValue(mode == 0);
            }
            String connectTypeKey = StringUtils2
                    .intToHexString(4354);
            String connectTypeValue = linkedHashMap.get(connectTypeKey.toLowerCase(Locale.ENGLISH));
            if (connectTypeValue != null) {
                // Integer.parseInt throws on a non-numeric value, whereas the other two signals
                // use Kits.parseInt.
                int connectType = Integer.parseInt(connectTypeValue);
                wifiConnectType.postValue(connectType == 0);
                AppLogger.info(TAG, "handleSuccessEvent current connect type:"
                        + connectType);
            }
            String netResultKey = StringUtils2.intToHexString(4353);
            String netResult = linkedHashMap.get(netResultKey.toLowerCase(Locale.ENGLISH));
            // A missing or unparsable result becomes -1, which gives connectResult false and the
            // default status. Only "0" counts as connected.
            int netResultInt = Kits.parseInt(netResult, -1);
            AppLogger.info(TAG, "handleSuccessEvent netResult = " + netResult + " netResultInt = " + netResultInt
                    + " shouldCheckSuccess = " + shouldCheckSuccess);
            connectResult.postValue(netResultInt == 0);
            if (currentWifi != null) {
                currentWifi.setStatus(netResultInt == 0 ? (byte) 1 : (byte) STATE_DEFAULT);
                currentConnectWifi.postValue(currentWifi);
                String ssid = currentWifi.getSsid();
                AppLogger.info(TAG, "handleSuccessEvent cache ssid = "
                        + AppLogger.maskSensitive(ssid)
                        + " status = " + currentWifi.getStatus());
                ProvisionStoreImpl.getInstance().setConnectResult(
                        ssid, String.valueOf(currentWifi.getStatus()));
            } else {
                AppLogger.info(TAG, "handleSuccessEvent mCurrentConnectWifiBean is empty.");
            }
            if (shouldCheckSuccess) {
                handleConnectResult(netResult);
            } else {
                return LoadState.SUCCEED;
            }
        } else {
            AppLogger.info(TAG, "loadConnectType:handleSucceed:failcause data is not success,"
                    + "or data is empty");
        }
        connectEvent.postValue(ConnectEvent.READ_CONNECT_RESULT_END);
        return null;
    }

    /**
     * Does the same as readDeviceConnectResult and runs as the timer callback in
     * waitLoadConnectType; the tick value is ignored.
     */
    private void onConnectProgressTick(Long aLong) {
        shouldCheckSuccess = true;
        loadConnectType();
    }

    private ObservableSource<BaseResponse<List<LinkedHashMap<String, String>>>> loadSignalInfo(BinSignalParam signalParam,
            BaseResponse<HashMap<String, Device>> response) {
        // The device id is chosen from the device map response by buildSignalParams inside the
        // supplier passed to queryTableData.
        return ServiceFacade.getServiceAsync(SignalService.class)
                .flatMap(signalApi -> signalApi.queryTableData(() -> buildSignalParams(response, signalParam)));
    }

    private static List<BinSignalParam> buildSignalParams(BaseResponse<HashMap<String, Device>> response,
            BinSignalParam signalParam) {
        // Sets the id of the first device that passes DeviceCheck1Predicate on the caller's param.
        // When none passes, the param keeps whatever device id it had and is still queried.
        List<Device> piles = response.getData().values().stream()
                .filter(new DeviceCheck1Predicate()::test).collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(piles)) {
            signalParam.setDevId(piles.get(0).getDeviceId());
        }
        return Collections.singletonList(signalParam);
    }

    @NonNull
    public final List<String> getIpSettingSignalKeys() {
        // The six consecutive ids 8451 to 8456: the DHCP flag first, then the five address signals
        // read by postIpSettings.
        List<String> keys = new ArrayList<>();
        keys.add(StringUtils2.intToHexString(8451));
        keys.add(StringUtils2.intToHexString(8452));
        keys.add(StringUtils2.intToHexString(8453));
        keys.add(StringUtils2.intToHexString(8454));
        keys.add(StringUtils2.intToHexString(8455));
        keys.add(StringUtils2.intToHexString(8456));
        return keys;
    }

    /**
     * Uses the first item whose id is "dhcp". If there is no such item, DHCP counts as on, so
     * validation passes and only the DHCP flag is written.
     */
    public final boolean isDhcpOn(List<FeSettingItemBean> settings) {
        FeSettingItemBean dhcpSetting = null;
        Iterator<FeSettingItemBean> iterator = settings.iterator();
        while (iterator.hasNext()) {
            FeSettingItemBean next = iterator.next();
            if (next.getItemId().equals("dhcp")) {
                dhcpSetting = next;
                break;
            }
        }
        return dhcpSetting == null || dhcpSetting.isSwitchOpen();
    }

    @NonNull
    public final List<LiveSignalInfo> createIpSettingSignalList(List<FeSettingItemBean> feSettingItemBeanList) {
        List<LiveSignalInfo> dataList = new ArrayList<>();
        AppLogger.info(TAG, "createIpSettingSignalList:" + JsonUtil.objectToJson(feSettingItemBeanList));
        // DHCP on sends a single signal, 8451 = FLAG_OFF. DHCP off sends 8451 = FLAG_ON plus the
        // five address signals, typed as IP.
        if (isDhcpOn(feSettingItemBeanList)) {
            dataList.add(SignalInfoFactory.buildSignalInfo(8451, BinDataType.ENUM,
                    String.valueOf(FLAG_OFF)));
        } else {
            dataList.add(SignalInfoFactory.buildSignalInfo(
                    8451, BinDataType.ENUM, String.valueOf(FLAG_ON)));
            dataList.add(SignalInfoFactory.buildSignalInfo(8452, BinDataType.IP,
                    getIpSettingValue(feSettingItemBeanList, "ip")));
            dataList.add(SignalInfoFactory.buildSignalInfo(8453, BinDataType.IP,
                    getIpSettingValue(feSettingItemBeanList, "subnetMask")));
            dataList.add(SignalInfoFactory.buildSignalInfo(8454, BinDataType.IP,
                    getIpSettingValue(feSettingItemBeanList, "gatewayAddress")));
            dataList.add(SignalInfoFactory.buildSignalInfo(8455, BinDataType.IP,
                    getIpSettingValue(feSettingItemBeanList, "dnsServer")));
            dataList.add(SignalInfoFactory.buildSignalInfo(8456, BinDataType.IP,
                    getIpSettingValue(feSettingItemBeanList, "secondDns")));
        }
        return dataList;
    }

    /**
     * Returns the value of the first item with a matching id, or the empty string when no item has
     * that id.
     */
    public final String getIpSettingValue(List<FeSettingItemBean> settings, String itemId) {
        FeSettingItemBean ipSetting = null;
        Iterator<FeSettingItemBean> iterator = settings.iterator();
        while (iterator.hasNext()) {
            FeSettingItemBean next = iterator.next();
            if (next.getItemId().equals(itemId)) {
                ipSetting = next;
                break;
            }
        }
        return ipSetting == null ? "" : ipSetting.getItemValue();
    }

    private ObservableSource<BaseResponse<List<LinkedHashMap<String, String>>>> loadDeviceIpInfo(BinSignalParam signalParam,
            List<BinSignalParam> binSignalParams, BaseResponse<HashMap<String, Device>> response) {
        // The device id is set on signalParam, which is the same object held in binSignalParams,
        // so the query sent below carries it.
        List<Device> firstDevice = response.getData().values().stream()
                .filter(new DeviceCheck2Predicate()::test).collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(firstDevice)) {
            Device first;
            if (firstDevice.get(0) != null) {
                first = firstDevice.get(0);
                signalParam.setDevId(first.getDeviceId());
            }
            return ServiceFacade.getServiceAsync(SignalService.class)
                    .flatMap(signalApi -> signalApi.queryTableData(() -> binSignalParams));
        } else {
            AppLogger.error(TAG, "load device error,pile does not exist!");
            // With no matching device the chain ends in IllegalStateException, and
            // loadIpSettingBack does not run.
            return Observable.error(new IllegalStateException());
        }

    }

    public final Observable<BaseResponse<Map<String, String>>> mapToSetNetMode(
            BaseResponse<HashMap<String, Device>> response) {
        AppLogger.info(TAG, "mapToSetNetMode method start.");
        // Writes 1 to signal 8450 before the WiFi credentials are sent. Because
        // handleConnectTypeResponse sets feMode to (value == 0), a later read of this signal posts
        // feMode false.
        List<Device> piles = response.getData().values().stream()
                .filter(new DeviceCheck3Predicate()::test).collect(Collectors.toList());
        if (CollectionUtil.isEmpty(piles)) {
            AppLogger.error(TAG, "connectWifi:fail ,pile device not found");
            return Observable.error(new IllegalStateException());
        }
        DeviceSignalGroup signalGroup = new DeviceSignalGroup();
        signalGroup.devTypeId = "0xB209";
        signalGroup.devId = piles.get(0).getDeviceId();
        ArrayList<LiveSignalInfo> liveSignalInfos = new ArrayList<>();
        liveSignalInfos.add(SignalInfoFactory.buildSignalInfo(8450, BinDataType.ENUM, String.valueOf(1)));
        signalGroup.dataList = liveSignalInfos;
        AppLogger.info(TAG, "mapToSetNetMode deliverSignal 0306.");
        return ServiceFacade.getServiceAsync(SignalService.class)
                .flatMap(signalApi -> signalApi.getParamValues(() -> signalGroup));
    }

    public final Observable<BaseResponse<Map<String, String>>> deliverSignalForDevice(DeviceSignalGroup signalGroup,
            BaseResponse<HashMap<String, Device>> response) {
        // Sets the device id on the caller's group, so configIpSetting's group is changed in place
        // before it is written.
        List<Device> piles = response.getData().values().stream()
                .filter(new DeviceCheck4Predicate()::test).collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(piles)) {
            signalGroup.setDevId(piles.get(0).getDeviceId());
            return ServiceFacade.getServiceAsync(SignalService.class)
                    .flatMap(signalApi -> signalApi.getParamValues(() -> signalGroup));
        }
        AppLogger.error(TAG, "load device error,pile does not exist!");
        return Observable.error(new IllegalStateException());
    }

    private void onLoadDeviceError(Throwable throwable) {
        AppLogger.error(TAG, "wait load device connect mode fail:"
                + throwable.getMessage());
        // Called when the timer in waitLoadConnectType fails; a failure of the connect-type read
        // itself is handled in loadConnectType.
        getLoadStateLiveData().postValue(LoadState.ERROR);
    }

    public final void handleConnectResult(String netResult) {
        // The flag is reset first, so one read shows at most one toast. For example, "0" shows
        // success, while null or "x" parse to -1 and show failure.
        shouldCheckSuccess = false;
        int netResultInt = Kits.parseInt(netResult, -1);
        if (netResultInt == 0) {
            ToastUtils.show(R.string.cfg_connection_succeeded);
        } else {
            ToastUtils.show(R.string.cfg_connection_failed);
        }
    }

    private void onFastFinish(Integer val) {
        // The value passed in is ignored; reaching the target is the only signal that matters
        // here.
        connectEvent.postValue(ConnectEvent.CONNECT_FINISH);
    }

    private void postSucceedState() {
        getLoadStateLiveData().postValue(LoadState.SUCCEED);
    }

    /**
     * The callback still runs with max, so the caller continues as if the wait had finished. Any
     * exception from the callback is logged, and the progress is then set to max and
     * READ_CONNECT_RESULT is posted.
     */
    private void onWaitTaskError(Consumer<Integer> callback, int max, Throwable throwable) {
        try {
            callback.accept(max);
        } catch (Throwable exception) {
            AppLogger.error(DeviceRouterSettingViewModel.TAG, "startWaitTask:callback accept:fail,"
                    + exception.getMessage());
        }
        AppLogger.error(DeviceRouterSettingViewModel.TAG, "startWaitTask,accept:error:" + throwable.getMessage()
                + ", start again");
        connectEvent.postValue(ConnectEvent.READ_CONNECT_RESULT);
        connectProgress.postValue(max);
    }

    /**
     * Sending posts SEND_CMD and then CMD_SEND_SUCCESS or CMD_SEND_FAIL. Reading posts
     * READ_CONNECT_RESULT_END. Reconnecting posts RECONNECT_SOCKET, LOGIN_AGAIN and then
     * RECONNECT_SUCCESS or RECONNECT_FAIL. fastFinishProgress ends with CONNECT_FINISH, and a
     * failed wait task posts READ_CONNECT_RESULT.
     */
    public enum ConnectEvent {
        SEND_CMD,
        CMD_SEND_FAIL,
        CMD_SEND_SUCCESS,
        READ_CONNECT_RESULT_END,
        CONNECT_FINISH,
        READ_CONNECT_RESULT,
        RECONNECT_SOCKET,
        LOGIN_AGAIN,
        RECONNECT_FAIL,
        RECONNECT_SUCCESS
    }
}

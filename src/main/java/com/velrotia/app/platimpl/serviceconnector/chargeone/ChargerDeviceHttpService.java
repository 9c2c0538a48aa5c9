/*
 * Implements the charger service over HTTP: most operations resolve the device dnId (or dn, or gun
 * dnId) first, build a request map or bean, call the remote service and map the reply into
 * BaseResponse beans, returning an Observable for the caller to subscribe. It also runs a
 * Bluetooth auto-authentication flow. updateLocalData stores a "name,hash" pair in
 * SharedPreferences under the dnId. autoAuthenticate reads that pair back, scans for a device of
 * that name, opens a parallel Bluetooth connector and logs in with the stored hash. The mutable
 * fields tie the flow together: the scan callback caches the found device, isRunning guards
 * against overlapping runs, and isConnected compares the live connector with the cached name and
 * the last and current hashes.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import android.util.ArrayMap;

import androidx.annotation.NonNull;

import app.platform.monitor.AutoAuthClient;

import app.renbedor.api.AutoAuthCallback;
import app.renbedor.api.ChargerApi;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.bean.BluetoothScanItem;
import com.velrotia.app.base.bean.BtEquipCategory;
import com.velrotia.app.base.bean.DefaultObserver;
import com.velrotia.app.base.helper.BluetoothScanHelper;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.SharedPreferencesUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.datetime.DateUtils;
import com.velrotia.app.base.util.datetime.TimeZoneUtil;
import com.velrotia.app.platform.alarmmanager.Alarm;
import com.velrotia.app.platform.alarmmanager.AlarmDetail;
import com.velrotia.app.platform.alarmmanager.AlarmItemBase;
import com.velrotia.app.platform.alarmmanager.AlarmParam;
import com.velrotia.app.platform.alarmmanager.AlarmService;
import com.velrotia.app.platform.renbedor.bean.AlarmNewBaseEntity;
import com.velrotia.app.platform.renbedor.bean.AlarmNewListEntity;
import com.velrotia.app.platform.renbedor.bean.AlarmNewQuestParam;
import com.velrotia.app.platform.renbedor.bean.ChangeValuesBean;
import com.velrotia.app.platform.renbedor.bean.ChargeRecordNewBean;
import com.velrotia.app.platform.renbedor.bean.ChargeRecordPageBean;
import com.velrotia.app.platform.renbedor.bean.ChargerConfigBean;
import com.velrotia.app.platform.renbedor.bean.ChargerOrderlyChargingBean;
import com.velrotia.app.platform.renbedor.bean.ChargingStartResponse;
import com.velrotia.app.platform.renbedor.bean.ChargingStatusInfo;
import com.velrotia.app.platform.renbedor.bean.ChargingStopResponse;
import com.velrotia.app.platform.renbedor.bean.ConfigSignalBean;
import com.velrotia.app.platform.renbedor.bean.DeviceHistoryDataBean;
import com.velrotia.app.platform.renbedor.bean.DeviceRealInfoBean;
import com.velrotia.app.platform.renbedor.bean.DeviceTimeBean;
import com.velrotia.app.platform.renbedor.bean.MonthChargeRecordBean;
import com.velrotia.app.platform.renbedor.bean.MonthRecordPageBean;
import com.velrotia.app.platform.renbedor.bean.PrepareChargingStartResponse;
import com.velrotia.app.platform.renbedor.bean.SignalParam;
import com.velrotia.app.platform.renbedor.bean.StartChargingParamBean;
import com.velrotia.app.platform.common.BasePageResponse;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.fusionsolar.bean.LiveDataResultBo;
import com.velrotia.app.platform.monitormanager.bean.NextTripInfoBean;
import com.velrotia.app.platform.usermanager.bean.LoginResult;
import com.velrotia.app.platform.usermanager.bean.UserParam;
import com.velrotia.app.platimpl.serviceconnector.chargeone.bean.ChargeMode;
import com.velrotia.app.platimpl.serviceconnector.chargeone.bean.ChargingData;
import com.velrotia.app.platimpl.serviceconnector.chargeone.bean.ChargingPlanRequest;
import com.velrotia.app.platimpl.serviceconnector.chargeone.bean.ChargingPlanResponse;
import com.velrotia.app.platimpl.serviceconnector.chargeone.bean.ConfirmAuthRequest;
import com.velrotia.app.platimpl.serviceconnector.chargeone.bean.SignalRequestParam;
import com.velrotia.app.platimpl.serviceconnector.chargeone.bean.StartChargeParamsRequest;
import com.velrotia.app.platimpl.serviceconnector.chargeone.bean.StopChargeParamsRequest;
import com.velrotia.app.platimpl.serviceconnector.chargeone.utils.TimeUtils;

import app.connect.ConnectParam;
import app.connect.ServiceFacade;
import app.connect.SystemType;

import app.log.AppLogger;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;



import io.reactivex.rxjava3.schedulers.Schedulers;

import app.usermanager.api.UserApi;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * 服务连接器http方式请求服务实现
 */
public class ChargerDeviceHttpService extends BaseChargerHttpService
        implements ChargerApi, BluetoothScanHelper.OnScanBluetoothCallback, AlarmService {
    /**
     * 充电特性码
     */
    private static final int CHARGE_FEATURE_ID = 6;

    /**
     * 每分钟秒数
     */
    public static final int SECONDS = 60;

    private static final String TAG = "ChargerDeviceHttpService";

    /**
     * Scale factor applied to decimal readings before truncating to int, so 7.5 becomes 7500; used
     * by parseChargingRealtime and parseToChargingStatusInfo.
     */
    private static final float ONE_THOUSAND = 1000f;

    /**
     * Request-body keys used by createLiveDataSubscribe and the signal queries; the string values
     * are the field names the remote service receives.
     */
    private static final String IS_RENEWAL = "isRenewal";

    private static final String FEATURE_ID = "featureId";

    private static final String DOMAIN_DN = "domainDn";

    private static final String VERBOSE = "verbose";

    private static final String CONDITIONS = "conditions";

    /**
     * Fixed user name sent together with the stored hash in the Bluetooth login built by
     * handleChallengeHash.
     */
    private static final String DEFAULT_NAME = "emscomm";
    /**
     * Set when isRunning admits an auto-auth run and cleared by the subscriber's onComplete,
     * onError or onNext, or by isRunning after repeated rejections; volatile so a write from those
     * callbacks is visible to the next autoAuthenticate caller.
     */
    private volatile boolean mAutoRunning = false;
    /**
     * Number of autoAuthenticate calls rejected while a run is active; isRunning force-clears the
     * running flag when it reaches 3.
     */
    private int mRunningCount = 0;
    /**
     * Created lazily on the first scan in handleBluetoothName and reused afterwards; it reports
     * each device it finds to onBluetoothDeviceFound.
     */
    private BluetoothScanHelper mHelper;
    /**
     * Target Bluetooth name taken from the signal map in handleBluetoothName;
     * onBluetoothDeviceFound and isConnected compare against it.
     */
    private String mBluetoothName;
    /**
     * Scan result whose name matched mBluetoothName; kept between autoAuthenticate calls so a
     * later call can connect. It is cleared when the target name changes or after a login response
     * arrives.
     */
    private BluetoothScanItem mBluetoothItem;
    /**
     * Hash read from the stored "name,hash" preference just before updateLocalData overwrites it.
     */
    private String mLastChallengeHash = "";
    /**
     * Hash most recently received from the server in updateLocalData; isConnected accepts the
     * existing connector only while this equals mLastChallengeHash.
     */
    private String mCurrentChallengeHash = "";

    /**
     * 构造方法
     *
     * @param serviceConnector FusionSolarChargerConnector
     */
    public ChargerDeviceHttpService(FusionSolarChargerConnector serviceConnector) {
        super(serviceConnector);
    }

    /**
     * Scan callback from BluetoothScanHelper; names are logged masked. When a device's name equals
     * mBluetoothName, scanning stops and the item is cached, so the next autoAuthenticate call
     * connects instead of scanning again. Devices found while mBluetoothName is empty are only
     * logged.
     */
    @Override
    public void onBluetoothDeviceFound(BluetoothScanItem item) {
        if (!Kits.isEmptySting(item.getName())) {
            AppLogger.debug(TAG, "Find bluetooth: " + AppLogger.maskText(item.getName()));
        }

        if (!Kits.isEmptySting(mBluetoothName) && mBluetoothName.equals(item.getName())) {
            AppLogger.info(TAG, "Find the target bluetooth: " + AppLogger.maskText(item.getName()));
            mHelper.stopScan();
            mBluetoothItem = item;
        }
    }

    /**
     * 自动认证接口
     *
     * @param callback 回调
     */
    @Override
    public void autoAuthenticate(AutoAuthCallback callback) {
        // Refreshes the stored "name,hash" pair and the hash fields on the io scheduler. The chain
        // below does not wait for it, so that chain may read the pair stored by an earlier
        // refresh.
        updateLocalData();
        // Rejects overlapping runs; see isRunning for how repeated calls eventually force the flag
        // off.
        if (isRunning()) {
            AppLogger.info(TAG, "autoAuthenticate isRunning = true.");
            return;
        }
        AppLogger.info(TAG, "Start automatically authenticating...");
        // Reads the target name on io, decides between scanning and connecting on the main thread,
        // performs the hash login on computation, and delivers results on the main thread. An
        // empty stream ends in onComplete: no dnId, no stored pair, or an already valid connector.
        // A missing name or a scan request ends in onError.
        getBluetoothName().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(response -> handleBluetoothName(response, callback))
                .observeOn(Schedulers.computation())
                .flatMap(response -> handleChallengeHash(response))
                .observeOn(RxAndroidPlugins.onMainThreadScheduler(AndroidSchedulers.mainThread()))
                .subscribe(new DefaultObserver<BaseResponse<LoginResult>>() {
                    // Reached without a login result. Success is reported only if the parallel
                    // connector is already live for this name and hash; otherwise onComplete calls
                    // no callback.
                    @Override
                    public void onComplete() {
                        AppLogger.info(TAG, "Auto auth complete, reset running status to false.");
                        mAutoRunning = false;
                        if (isConnected() && callback != null) {
                            callback.onAutoAuthResult(true);
                        }
                        super.onComplete();
                    }

                    // Covers a missing name, the scan-first case, and connection or login
                    // failures. The flag is cleared so the next call can start afresh.
                    @Override
                    public void onError(Throwable throwable) {
                        AppLogger.info(TAG, "Auto auth failed, reset running status to false.");
                        mAutoRunning = false;
                        super.onError(throwable);
                        if (callback != null) {
                            callback.onAutoAuthResult(false);
                        }
                    }

                    // A login response arrived. The cached scan item is dropped so a later run
                    // rescans, and success is reported without inspecting the response.
                    @Override
                    public void onNext(BaseResponse<LoginResult> loginResultBaseResponse) {
                        AppLogger.info(TAG, "autoAuthenticate onNext");
                        super.onNext(loginResultBaseResponse);
                        mBluetoothItem = null;
                        mAutoRunning = false;
                        if (callback != null) {
                            callback.onAutoAuthResult(true);
                        }
                    }
                });
    }

    /**
     * Takes the value of the first SignalParam in the first list of the map as mBluetoothName,
     * then chooses the next step. An empty name returns an error, and a matching live connector
     * returns an empty stream. If the device has not been seen, it starts a scan and returns an
     * error. Otherwise it reports false to the callback and starts the Bluetooth connection, after
     * which onNext may still report true.
     */
    private Observable<BaseResponse<String>> handleBluetoothName(Map<Integer, List<SignalParam>> response,
            AutoAuthCallback callback) {
        mBluetoothName = Optional.ofNullable(response).map(Map::values).map(Collection::stream)
                .map(Stream::findFirst).map(Optional::get)
                .map((Function<List<SignalParam>, SignalParam>) new FirstSignalForBluetoothFunction())
                .map(SignalParam::getValue)
                .orElse(null);
        if (Kits.isEmptySting(mBluetoothName)) {
            AppLogger.info(TAG, "Empty bluetooth name.");
            return Observable.error(new Throwable("Empty bluetooth name"));
        }
        // A cached scan item for a different name is discarded, so a change of target device
        // forces a new scan.
        if (!mBluetoothName.equals(Optional.ofNullable(mBluetoothItem).map(BluetoothScanItem::getName).orElse(""))) {
            mBluetoothItem = null;
        }
        // A connector already bound to this name with an unchanged hash is reused. Otherwise any
        // existing parallel connector is torn down before rescanning or reconnecting.
        if (isConnected()) {
            AppLogger.info(TAG, "Parallel service connector for " + AppLogger.maskText(mBluetoothName)
                    + " has been created.");
            return Observable.empty();
        } else {
            ServiceFacade.destroyParallelConnector();
        }
        // First run for a name: start scanning and fail this run. onBluetoothDeviceFound then
        // caches the device so that a later autoAuthenticate can connect.
        if (mBluetoothItem == null) {
            AppLogger.info(TAG, "Scan to confirm the device nearby.");
            if (mHelper == null) {
                AppLogger.info(TAG, "Init BluetoothScanHelper.");
                mHelper = new BluetoothScanHelper();
                mHelper.setCharger(true);
                mHelper.init(BaseApp.getContext(), this);
            }
            mHelper.startScan();
            return Observable.error(new Throwable("Scan to confirm the device nearby."));
        }
        AppLogger.info(TAG, "Start to connect to the device by bluetooth");
        if (callback != null) {
            callback.onAutoAuthResult(false);
        }
        return parallelConnectBluetooth(mBluetoothItem.getName(), mBluetoothItem.getMac());
    }

    /**
     * Reads the "name,hash" preference stored under the dnId and takes its second comma-separated
     * field as the hash. It then logs in through the parallel connector's UserApi with
     * DEFAULT_NAME, the hash and the bean from getChargeAuthBean. With nothing stored the stream
     * completes empty, so autoAuthenticate ends in onComplete. Example: "Pile01,ab12" yields hash
     * "ab12".
     */
    private Observable<BaseResponse<LoginResult>> handleChallengeHash(BaseResponse<String> response) {
        return getDnId().flatMap(lastDnId -> {
            String localString = SharedPreferencesUtils.getInstances().getString(lastDnId + "", "");
            if (Kits.isEmptySting(localString)) {
                return Observable.empty();
            }
            String hashValue = localString.split(",")[1];
            if (Kits.isEmptySting(hashValue)) {
                AppLogger.info(TAG, "Invalid hash value from local");
                return Observable.error(new Throwable("Empty hash value from local"));
            }
            AppLogger.info(TAG, "Start bluetooth login...");
            UserParam param = new UserParam(DEFAULT_NAME, hashValue);
            param.setHashValue(hashValue);
            param.setChargerOrderlyChargingBean(getChargeAuthBean());
            // The login goes through the parallel connector's service, so it depends on the
            // connector opened earlier in this chain or by a previous run.
            return ServiceFacade.getParallelService(UserApi.class).loginByAuth(param);
        });
    }

    /**
     * Builds Bluetooth connection parameters for the charger category and replaces the parallel
     * connector for the LIVE system with one using them. The connector is created, then given its
     * parameters, then connected, in that order. The BtParam name stored here is what isConnected
     * later compares with mBluetoothName.
     */
    private Observable<BaseResponse<String>> parallelConnectBluetooth(String name, String mac) {
        AppLogger.info(TAG, "parallelConnectBluetooth name = " + name + " , mac = " + AppLogger.maskText(mac));
        ConnectParam.Builder builder = new ConnectParam.Builder().withLinkType(ConnectParam.LinkType.LINK_BT)
                .withAddress(mac)
                .withType("auto_auth")
                .withProtocol("bin4")
                .withBtParam(new ConnectParam.BtParam(name, mac, true, BtEquipCategory.CHARGER));
        ConnectParam connectParam = new ConnectParam(builder);
        ServiceFacade.createParallelConnector(SystemType.LIVE);
        ServiceFacade.getParallelConnector().setConnParam(connectParam);
        return ServiceFacade.getParallelConnector().connect();
    }

    /**
     * Returns the first element of the list, or null when the list is empty.
     */
    static SignalParam firstSignalForBluetooth(List<SignalParam> list) {
        return list.size() > 0 ? list.get(0) : null;
    }

    /**
     * Same first-or-null rule as firstSignalForBluetooth.
     */
    static SignalParam firstSignalForUpdate(List<SignalParam> list) {
        return list.size() > 0 ? list.get(0) : null;
    }

    /**
     * Casts the first element to a Map; an empty list throws IndexOutOfBoundsException.
     */
    static Map firstMapOf(List hashList) {
        return (Map) hashList.get(0);
    }

    /**
     * Reads the "challengeHash" entry of an auth-hash record as a String; a missing key gives
     * null.
     */
    static String extractChallengeHash(Map hashMap) {
        return (String) hashMap.get("challengeHash");
    }

    /**
     * True only when all three conditions hold. A parallel connector exists and has a service. Its
     * Bluetooth parameter carries the same name as mBluetoothName. The hash stored before the last
     * refresh equals the one the server returned. A changed server hash therefore makes
     * autoAuthenticate tear down and rebuild the connection.
     */
    private boolean isConnected() {
        return Optional.ofNullable(ServiceFacade.getParallelConnector()).map(connector -> connector.hasService())
                .orElse(false)
                && Optional.ofNullable(ServiceFacade.getParallelConnector()).map(connector -> connector.getConnParam())
                        .map(connectParam -> mBluetoothName.equals(
                                Optional.ofNullable(connectParam.getBtParam()).map(btParam -> btParam.getBtName())
                                        .orElse(""))
                                && mLastChallengeHash.equals(mCurrentChallengeHash)).orElse(false);
    }

    /**
     * Requests signal 10012 of the dnId and the dnId's auth hash together and zips both replies.
     * When both the name and the hash are non-empty, it writes "name,hash" under the dnId key. The
     * previous stored hash is copied into mLastChallengeHash before the write, so the two hash
     * fields record whether the server's hash changed. Errors are only logged.
     */
    private void updateLocalData() {
        AppLogger.info(TAG, "Executing updateLocalData method.");
        getDnId().flatMap(lastDnId -> {
            AppLogger.info(TAG, "updateLocalData getDnId = " + lastDnId);
            SignalRequestParam signalRequestParam = new SignalRequestParam(lastDnId, new int[]{10012}, false);
            Map<String, Object> params = new HashMap<>();
            params.put(CONDITIONS, new SignalRequestParam[]{signalRequestParam});
            return Observable.zip(getRemoteService().getSignalParams(params),
                    getRemoteService().getAuthHashCode(Collections.singletonList(String.valueOf(lastDnId))),
                    (stringBaseResponse, challengeHashListBaseResponse) -> {
                        // The name is the value of the first signal in the first list of the
                        // reply; any missing piece yields an empty string, which skips the write
                        // below.
                        String bluetoothName = Optional.ofNullable(stringBaseResponse).map(Map::values)
                                .map(Collection::stream).flatMap(Stream::findFirst)
                                .map((Function<List<SignalParam>, SignalParam>) new FirstSignalForUpdateFunction())
                                .map(SignalParam::getValue).orElse("");

                        // The hash comes from the "challengeHash" key of the first record in the
                        // hash reply, or an empty string.
                        String value = Optional.ofNullable(challengeHashListBaseResponse)
                                .map((Function<List, Map>) new FirstMapFunction())
                                .map((Function<Map, String>) new ChallengeHashFunction()).orElse("");
                        AppLogger.info(TAG, "updateLocalData bluetoothName = " + bluetoothName + " value = "
                                + AppLogger.maskSensitive(value));
                        // Read before the putString below, so mLastChallengeHash holds the hash
                        // from the previous refresh. Example: stored "Pile01,old" and server hash
                        // "new" give last "old" and current "new", so isConnected returns false.
                        String localString = SharedPreferencesUtils.getInstances().getString(lastDnId + "", "");
                        if (!Kits.isEmptySting(localString)) {
                            mLastChallengeHash = localString.split(",")[1];
                        }
                        if (!Kits.isEmptySting(bluetoothName) && !Kits.isEmptySting(value)) {
                            AppLogger.info(TAG, "updateLocalData put dnId = " + bluetoothName + ","
                                    + AppLogger.maskSensitive(value));
                            mCurrentChallengeHash = value;
                            // Stored as "name,hash"; every reader splits on the comma, taking the
                            // first field as the name and the second as the hash.
                            SharedPreferencesUtils.getInstances().putString(lastDnId + "", bluetoothName + "," + value);
                        }
                        AppLogger.info(TAG, "Bluetooth name from server: " + AppLogger.maskSensitive(bluetoothName));
                        return Observable.empty();
                    });
        }).subscribeOn(Schedulers.io()).subscribe(result -> { },
                throwable -> AppLogger.info(TAG, "updateLocalData failed: " + throwable.getMessage()));
    }

    /**
     * Admission guard for autoAuthenticate. When idle, it marks a run active and returns false.
     * While a run is active, each call returns true and is counted; the third rejected call also
     * clears the flag and the count. Example, with the first run never finishing: calls 1 to 4
     * return false, true, true, true, and call 5 returns false and starts a new run.
     */
    private boolean isRunning() {
        if (mAutoRunning) {
            mRunningCount++;
            AppLogger.info(TAG, "The auto auth task has been activated. Count to: " + mRunningCount);
            if (mRunningCount == 3) {
                AppLogger.info(TAG, "Reset running status to false.");
                mAutoRunning = false;
                mRunningCount = 0;
            }
            return true;
        } else {
            mAutoRunning = true;
            mRunningCount = 0;
            return false;
        }
    }

    /**
     * Reads the first dnId from AutoAuthClient. A value of 0 or below gives an empty stream, so
     * every chain built on it completes without a request.
     */
    private Observable<Long> getDnId() {
        Long lastDnId = AutoAuthClient.getInstance().getFirstDnId();
        AppLogger.info(TAG, "getDnId lastDnId = " + lastDnId);
        if (lastDnId <= 0) {
            return Observable.empty();
        }
        return Observable.just(lastDnId);
    }

    /**
     * Resolves the dnId and maps it with ChargerDeviceLongMapper into a map of signal lists, the
     * shape handleBluetoothName expects.
     */
    private Observable<Map<Integer, List<SignalParam>>> getBluetoothName() {
        AppLogger.info(TAG, "Executing getBluetoothName method.");
        return getDnId().flatMap(new ChargerDeviceLongMapper());
    }

    /**
     * Rebuilds the signal-map shape from the stored "name,hash" preference: one entry under key 0
     * whose single SignalParam holds the name. The stream is empty when nothing is stored or
     * either field is empty, so the caller gets no name rather than an error. Example:
     * "Pile01,ab12" gives {0: [value "Pile01"]}.
     */
    static Observable<Map<Integer, List<SignalParam>>> loadLocalBluetoothName(Long lastDnId) {
        AppLogger.info(TAG, "getBluetoothName dnId = " + lastDnId);
        String localString = SharedPreferencesUtils.getInstances().getString(lastDnId + "", "");
        if (!Kits.isEmptySting(localString)) {
            String[] localStrings = localString.split(",");
            String bluetoothName = localStrings[0];
            String bluetoothHash = localStrings[1];
            if (Kits.isEmptySting(bluetoothName)) {
                AppLogger.info(TAG, "No local bluetooth name");
                return Observable.empty();
            } else if (Kits.isEmptySting(bluetoothHash)) {
                AppLogger.info(TAG, "No local bluetooth hash");
                return Observable.empty();
            } else {
                Map<Integer, List<SignalParam>> signalMap = new HashMap<>();
                List<SignalParam> list = new ArrayList<>(1);
                SignalParam signalParam = new SignalParam();
                signalParam.setValue(bluetoothName);
                list.add(signalParam);
                signalMap.put(0, list);
                AppLogger.info(TAG, "Local bluetooth name is: " + AppLogger.maskSensitive(bluetoothName));
                return Observable.just(signalMap);
            }
        } else {
            AppLogger.info(TAG, "getBluetoothName localString = null.");
            return Observable.empty();
        }
    }

    /**
     * Builds the authorisation bean sent with the Bluetooth login: gun 1, the stored login user
     * name, and no device code set. authenticationMode is 0, and 4 is added to the length from
     * buildChargerOrderlyChargingBean. Example: account "user01" with an empty device code gives 6
     * + 0 + 6 = 12, then 16.
     */
    public ChargerOrderlyChargingBean getChargeAuthBean() {
        ChargerConfigBean configBean = new ChargerConfigBean();
        configBean.setGunNumber(1);
        configBean.setAccountId(SharedPreferencesUtils.getInstances().getString("loginUserName", ""));
        ChargerOrderlyChargingBean chargingBean = buildChargerOrderlyChargingBean(configBean);
        chargingBean.setAuthenticationMode(0);
        chargingBean.setDataLength(chargingBean.getDataLength() + 4);
        AppLogger.debug(TAG, "chargingBean detail : " + JsonUtil.objectToJson(chargingBean));
        return chargingBean;
    }

    /**
     * Copies the device code, gun number and account id into the bean, each string with its
     * String.length(); an empty or null string counts as length 0. dataLength is 6 plus both
     * lengths. Example: code "C1" and account "user01" give 6 + 2 + 6 = 14.
     */
    public ChargerOrderlyChargingBean buildChargerOrderlyChargingBean(ChargerConfigBean configBean) {
        ChargerOrderlyChargingBean chargerOrderlyChargingBean = new ChargerOrderlyChargingBean();

        String chargingDeviceCode = configBean.getChargingDeviceCode();
        int chargingDeviceCodeLength = StringUtils.isEmptySting(chargingDeviceCode) ? 0 : chargingDeviceCode.length();
        chargerOrderlyChargingBean.setChargingDeviceCodeLength(chargingDeviceCodeLength);
        chargerOrderlyChargingBean.setChargingDeviceCode(chargingDeviceCode);

        chargerOrderlyChargingBean.setChargingGunNo(String.valueOf(configBean.getGunNumber()));

        String accountId = configBean.getAccountId();
        int accountIdLength = StringUtils.isEmptySting(accountId) ? 0 : accountId.length();
        chargerOrderlyChargingBean.setAccountIdLength(accountIdLength);
        chargerOrderlyChargingBean.setAccountId(accountId);

        chargerOrderlyChargingBean.setDataLength(6 + chargingDeviceCodeLength + accountIdLength);
        return chargerOrderlyChargingBean;
    }

    /**
     * 配置有序充电业务特性
     *
     * @param configBean 配置的bean
     * @return 配置结果
     */
    @Override
    public Observable<BaseResponse<ChargerConfigBean>> configFeature(ChargerConfigBean configBean) {
        // Feature type 0 toggles the charge authorisation switch for gun 1. Any other type sends
        // the full plan list, each appointment converted by parseToPlan, together with the switch
        // and the stored login user name.
        if (configBean.getFeatureType() == 0) {
            return requestDnId().flatMap(dnId -> {
                Map<String, Object> paramMap = new HashMap<>();
                paramMap.put("dnId", dnId);
                paramMap.put("switch", configBean.getFeatureSwitch());
                paramMap.put("gunNumber", 1);
                return getRemoteService().setChargeAuthSwitch(paramMap);
            }).map(new DefaultConfigResponseMapper());
        } else {
            return requestDnId().flatMap(dnId -> {
                        ChargingPlanRequest chargingPlanParam = new ChargingPlanRequest();
                        chargingPlanParam.setDnId(dnId);
                        chargingPlanParam.setAccountId(SharedPreferencesUtils.getInstances().getString("loginUserName", ""));
                        chargingPlanParam.setSwitchOn(configBean.getFeatureSwitch());
                        chargingPlanParam.setPlans(configBean.getAppoints().stream().map(this::parseToPlan).collect(
                                Collectors.toList()));
                        return getRemoteService().configPlan(chargingPlanParam);
                    }
            ).map(new ConfigFeatureResponseMapper());
        }
    }

    /**
     * 查询业务特性配置状态
     *
     * @param configBean 查询的bean
     * @return 查询结果
     */
    @Override
    public Observable<BaseResponse<ChargerConfigBean>> obtainConfigFeature(ChargerConfigBean configBean) {
        // Type 0 reads the authorisation switch of gun 1; any other type fetches the charging plan
        // and converts it back into appointments.
        if (configBean.getFeatureType() == 0) {
            return requestDnId().flatMap(dnId -> getRemoteService().getChargeAuthSwitch(dnId, 1))
                    .map(new MapConfigFeatureMapper());
        } else {
            return requestChargeMode().map(response -> {
                // Failures become ChargerHttpException, so the returned stream errors instead of
                // emitting an empty bean.
                if (!response.isSuccess()) {
                    throw new ChargerHttpException("Fail to request charge mode");
                }

                ChargingPlanResponse chargeMode = response.getData();
                if (chargeMode == null) {
                    throw new ChargerHttpException("Fail to get charge mode data");
                }
                AppLogger.info(TAG, "isSupportMaxPower() = " + chargeMode.isSupportMaxPower());
                ChargerConfigBean chargerConfigBean = new ChargerConfigBean();
                chargerConfigBean.setSupportMaxPower(chargeMode.isSupportMaxPower());
                chargerConfigBean.setFeatureSwitch(chargeMode.getSwitchOn());
                // With no plans, appoints keeps the value a new ChargerConfigBean starts with.
                if (CollectionUtil.isNotEmpty(chargeMode.getPlans())) {
                    chargerConfigBean.setAppoints(
                            chargeMode.getPlans().stream().map(this::parseToAppointChargingBean).collect(
                                    Collectors.toList()));
                }
                return new BaseResponse<>(chargerConfigBean);
            });
        }
    }

    /**
     * 确认权限设置
     *
     * @param chargeGunNumber 充电枪号
     * @param type            操作类型
     * @return 配置结果
     */
    @Override
    public Observable<BaseResponse<Integer>> confirmPermissions(int chargeGunNumber, int type) {
        // Sends the gun number, the operation type as the auth type and the stored login user name
        // for the resolved dnId; ChargerDeviceVoidMapper builds the result from the reply.
        return requestDnId().flatMap(dnId -> {
            ConfirmAuthRequest confirmAuthParam = new ConfirmAuthRequest();
            confirmAuthParam.setDnId(dnId);
            confirmAuthParam.setGunNumber(chargeGunNumber);
            confirmAuthParam.setAuthType(type);
            confirmAuthParam.setAccountId(SharedPreferencesUtils.getInstances().getString("loginUserName", ""));
            return getRemoteService().confirmAuth(confirmAuthParam);
        }).map(new ChargerDeviceVoidMapper());
    }

    /**
     * 准备开始充电
     *
     * @param chargeGunNumber 充电枪号
     * @param orderNumber     订单号
     * @param startReason     启动原因
     * @return 启动充电请求结果
     */
    @Override
    public Observable<BaseResponse<PrepareChargingStartResponse>> prepareStartCharging(int chargeGunNumber,
            String orderNumber, String startReason) {
        // Calls the same startCharge endpoint as startCharging(int, String, String) and
        // additionally sets the stored login user name.
        return requestDnId().flatMap(dnId -> {
            StartChargeParamsRequest startChargeParamsRequest = new StartChargeParamsRequest();
            startChargeParamsRequest.setDnId(dnId);
            startChargeParamsRequest.setGunNumber(chargeGunNumber);
            startChargeParamsRequest.setAccountId(SharedPreferencesUtils.getInstances()
                    .getString("loginUserName", ""));
            return getRemoteService().startCharge(startChargeParamsRequest);
        }).map(new PrepareStartResponseMapper());
    }

    /**
     * 开始充电
     *
     * @param paramBean 开始充电参数
     * @return 开始充电响应
     */
    @Override
    public Observable<BaseResponse<Void>> startCharging(StartChargingParamBean paramBean) {
        // Delegates to the ChargerApi default implementation; no request is built here.
        return ChargerApi.super.startCharging(paramBean);
    }

    /**
     * 开始充电
     *
     * @param chargeGunNumber 充电枪号
     * @param orderNumber     订单号
     * @param startReason     启动原因
     * @return 启动充电请求结果
     */
    @Override
    public Observable<BaseResponse<ChargingStartResponse>> startCharging(int chargeGunNumber, String orderNumber,
            String startReason) {
        // Starts charging on the given gun of the resolved device; the request carries only the
        // dnId and the gun number.
        return requestDnId().flatMap(dnId -> {
            StartChargeParamsRequest startChargeParamsRequest = new StartChargeParamsRequest();
            startChargeParamsRequest.setDnId(dnId);
            startChargeParamsRequest.setGunNumber(chargeGunNumber);
            return getRemoteService().startCharge(startChargeParamsRequest);
        }).map(new StartChargingResponseMapper());
    }

    /**
     * 停止充电
     *
     * @param chargeGunNumber 充电枪号
     * @param orderNumber     订单号
     * @param serialNumber    序列号
     * @return 停止充电请求结果
     */
    @Override
    public Observable<BaseResponse<ChargingStopResponse>> stopCharging(int chargeGunNumber, String orderNumber,
            String serialNumber) {
        // Builds a stop request with only the dnId and the gun number.
        return requestDnId().flatMap(dnId -> {
            StopChargeParamsRequest stopChargeParamsRequest = new StopChargeParamsRequest();
            stopChargeParamsRequest.setDnId(dnId);
            stopChargeParamsRequest.setGunNumber(chargeGunNumber);
            return getRemoteService().stopCharge(stopChargeParamsRequest);
        }).map(new StopChargingResponseMapper());
    }

    /**
     * 查询充电实时实时数据
     *
     * @param chargeGunNumber 充电枪号
     * @return 充电数据状态对象
     */
    @Override
    public Observable<BaseResponse<ChargingStatusInfo>> queryChargingStatusInfo(int chargeGunNumber) {
        // Realtime signals are used when the device reports live-data support; otherwise the
        // latest charging record for the gun is used. queryLiveDataSupport replaces errors through
        // onErrorReturn, so a failed support check does not fail this call.
        return queryLiveDataSupport()
                .flatMap(supportLiveData -> {
                    AppLogger.info(TAG, "queryChargingStatusInfo queryLiveDataSupport = " + supportLiveData);
                    if (supportLiveData) {
                        return queryChargingRealtime();
                    } else {
                        return queryChargingRecord(chargeGunNumber);
                    }
                });
    }

    /**
     * Requests charging data with a body of the form {devices: [{dnId, gunNumber}]}. It returns
     * the first entry accepted by ChargingDataPredicate, converted by parseToChargingStatusInfo.
     * An empty reply, or no accepted entry, gives a BaseResponse without data.
     */
    @Override
    public Observable<BaseResponse<ChargingStatusInfo>> queryChargingRecord(int chargeGunNumber) {
        return requestDnId().flatMap(dnId -> {
            ArrayMap<String, Object> paramsMap = new ArrayMap<>();
            ArrayMap<String, Object> deviceMap = new ArrayMap<>();
            ArrayList<ArrayMap<String, Object>> list = new ArrayList<>();
            deviceMap.put("dnId", dnId);
            deviceMap.put("gunNumber", chargeGunNumber);
            list.add(deviceMap);
            paramsMap.put("devices", list);
            return getRemoteService().getChargingData(paramsMap).map(BaseResponse::new);
        }).map(response -> {

            // Null or empty data short-circuits to a response without data.
            if (CollectionUtil.isEmpty((Collection<?>) response.getData())) {
                return new BaseResponse<ChargingStatusInfo>();
            }
            // Entries are filtered before conversion because parseToChargingStatusInfo parses the
            // start time with Integer.parseInt, which needs a numeric string.
            List<ChargingStatusInfo> list = response.getData().stream()
                    .filter(new ChargingDataPredicate()::test)
                    .map(chargingData -> {
                        ChargingStatusInfo chargingStatusInfo = parseToChargingStatusInfo(chargingData);
                        // 充电枪号没有返回数据，以调用时传入的为准
                        chargingStatusInfo.setChargeGunNumber(chargeGunNumber);
                        return chargingStatusInfo;
                    })
                    .collect(Collectors.toList());
            if (list.isEmpty()) {
                return new BaseResponse<ChargingStatusInfo>();
            }
            ChargingStatusInfo chargingStatusInfo = list.get(0);
            return new BaseResponse<>(chargingStatusInfo);
        });
    }

    /**
     * 查询充电枪是否支持充电实时实时数据
     */
    @Override
    public Observable<Boolean> queryLiveDataSupport() {
        // Looks up support for feature 6 on the device dn; onErrorReturn replaces any failure with
        // the value from LiveDataSupportFallbackMapper.
        return requestDn().flatMap(dn -> getRemoteService().queryLiveDataSupport(dn, 6)).onErrorReturn(
                new LiveDataSupportFallbackMapper());
    }

    /**
     * Fallback for a failed live-data support query: no support, regardless of the error.
     */
    static Boolean fallbackLiveDataSupport(Throwable throwable) {
        return Boolean.FALSE;
    }

    /**
     * Accepts charging data only when its start time passes StringUtils.isNumber.
     */
    static boolean filterChargingData(ChargingData chargingData) {
        return StringUtils.isNumber(chargingData.getStartTime());
    }

    /**
     * 创建充电实时实时数据订阅关系
     */
    @Override
    public Observable<LiveDataResultBo> createLiveDataSubscribe(boolean isRenewal) {
        // Subscribes to live data for CHARGE_FEATURE_ID on the device dn, forwarding isRenewal as
        // given.
        return requestDn().flatMap(dn -> {
            final HashMap<String, Object> paraMap = new HashMap<>();
            paraMap.put(DOMAIN_DN, dn);
            paraMap.put(FEATURE_ID, CHARGE_FEATURE_ID);
            paraMap.put(IS_RENEWAL, isRenewal);
            return getRemoteService().createLiveDataSubscribe(paraMap);
        });
    }

    private Observable<BaseResponse<ChargingStatusInfo>> queryChargingRealtime() {
        // 充电功率、已充电量、已充时长
        final int[] signalIds = {10013, 10035, 10036};

        // The three signals are read on the gun's dnId rather than the pile dnId, and the reply is
        // converted by ChargerDeviceResponseMapper.
        return requestGunDnId().flatMap(gunDnId -> requestSignalsRealtime(gunDnId, signalIds))
                .map(new ChargerDeviceResponseMapper());
    }

    /**
     * Converts realtime signals from the first list in the map. Power and energy are multiplied by
     * 1000 and truncated to int, and duration is divided by 60. Example: power "7.5" gives 7500,
     * energy "12.5" gives 12500, and duration "90" gives 1. Unknown ids are ignored.
     */
    static BaseResponse<ChargingStatusInfo> parseChargingRealtime(BaseResponse<Map<Integer, List<SignalParam>>> response) {
        Map<Integer, List<SignalParam>> signalParamMap = response.getData();
        if (signalParamMap == null || signalParamMap.values().isEmpty()) {
            return new BaseResponse<>();
        }
        // Only the first list of the map is read; any other entries are ignored.
        List<SignalParam> signalParams = signalParamMap.values().stream().findFirst().get();
        if (CollectionUtil.isEmpty(signalParams)) {
            return new BaseResponse<>();
        }
        ChargingStatusInfo chargingStatusInfo = new ChargingStatusInfo();

        for (SignalParam signalParam : signalParams) {
            // A single signal with an empty value discards the whole result, returning a response
            // without data rather than a partly filled one.
            if (Kits.isEmptySting(signalParam.getValue())) {
                return new BaseResponse<>();
            }
            switch (signalParam.getId()) {
                case 10013:
                    AppLogger.info(TAG, "queryChargingRealtime power = " + signalParam.getValue());
                    chargingStatusInfo.setPower(
                            (int) (Kits.parseDouble(signalParam.getValue()) * ONE_THOUSAND));
                    break;
                case 10035:
                    AppLogger.info(TAG, "queryChargingRealtime degree = " + signalParam.getValue());
                    chargingStatusInfo.setChargedDegree(
                            (int) (Kits.parseDouble(signalParam.getValue()) * ONE_THOUSAND));
                    break;
                case 10036:
                    AppLogger.info(TAG, "queryChargingRealtime time = " + signalParam.getValue());
                    chargingStatusInfo.setChargedDuration(
                            (int) (Kits.parseDouble(signalParam.getValue()) / SECONDS));
                    break;
                default:
                    break;
            }
        }
        return new BaseResponse<>(chargingStatusInfo);
    }

    /**
     * Puts one condition for the dnId, with the given ids and a false flag, under the "conditions"
     * key, then wraps the realtime reply in a BaseResponse.
     */
    private Observable<BaseResponse<Map<Integer, List<SignalParam>>>> requestSignalsRealtime(long dnId,
            int[] signalIds) {
        SignalRequestParam[] signalRequestParams = {new SignalRequestParam(dnId, signalIds, false),};
        Map<String, Object> params = new HashMap<>();
        params.put(CONDITIONS, signalRequestParams);
        return getRemoteService().getSignalInfoRealtime(params).map(BaseResponse::new);
    }

    /**
     * Answers immediately with an empty DeviceTimeBean; no request is made.
     */
    @Override
    public Observable<BaseResponse<DeviceTimeBean>> obtainDeviceTime() {
        return Observable.just(new BaseResponse<>(new DeviceTimeBean()));
    }

    @Override
    public Observable<BaseResponse<NextTripInfoBean>> getNextTipInfo() {
        // Trip data, when present, is stamped with the dnId used for the request.
        return requestDnId().flatMap(dnId -> getRemoteService().getNextTrip(dnId).map(response -> {
            NextTripInfoBean data = response.getData();
            if (data != null) {
                data.setDnId(dnId);
            }
            return response;
        }));
    }

    @Override
    public Observable<BaseResponse<Void>> setNextTip(String nextTripTime, float batteryLevel) {
        // Sends the trip time and battery level for the resolved dnId with the stored login user
        // name; the reply is returned unchanged.
        return requestDnId().flatMap(dnId -> {
            String loginName = SharedPreferencesUtils.getInstances().getString("loginUserName", "");
            return getRemoteService().setNextTrip(dnId, nextTripTime, batteryLevel, loginName);
        });
    }

    /**
     * Fetches the charging plan for the dnId and normalises it with ChargeModeResponseMapper.
     */
    private Observable<BaseResponse<ChargingPlanResponse>> requestChargeMode() {
        return requestDnId().flatMap(dnId -> getRemoteService().getChargePlan(dnId))
                .map(new ChargeModeResponseMapper());
    }

    /**
     * 查询最近一次充电记录
     *
     * @param serialNumber 序列号
     * @return 充电数据状态对象
     */
    @Override
    public Observable<BaseResponse<ChargingStatusInfo>> queryLastRecord(String serialNumber) {
        // An unsuccessful reply is replaced by an empty response. A response without data then
        // becomes an empty ChargingStatusInfo, so each reply that arrives is emitted with non-null
        // data.
        return requestDnId().flatMap(dnId -> getRemoteService().getLastChargingData(dnId, serialNumber)
                .map(response -> {
                    BaseResponse<ChargingData> baseResponse = null;
                    if (response.isSuccess()) {
                        baseResponse = response;
                    } else {
                        baseResponse = new BaseResponse<>();
                    }
                    return baseResponse;
                })).map(response -> {
            BaseResponse<ChargingStatusInfo> baseResponse = null;

            if (response.getData() == null) {
                baseResponse = new BaseResponse<>(new ChargingStatusInfo());
            } else {
                ChargingStatusInfo chargingStatusInfo = parseToChargingStatusInfo(response.getData());
                baseResponse = new BaseResponse<>(chargingStatusInfo);
            }
            return baseResponse;
        });
    }

    /**
     * 查询充电记录，按月分组
     *
     * @param param 查询参数
     * @return 按月分组的充电记录
     */
    @Override
    public Observable<BaseResponse<MonthRecordPageBean>> getChargeRecord(Map<String, Object> param) {
        // Regroups one page of records by calendar month. Each month that
        // TimeUtils.getYearMonthList lists for the request's startTime and endTime gets an entry,
        // even if it has no records. A record lands in a month when its start time, read as
        // seconds and multiplied by 1000, formats to that month with DateUtils.transMills2StrYm.
        // Page counters are copied from the reply.
        return getRemoteService().getChargeRecord(param).<BaseResponse<MonthRecordPageBean>>map(response -> {
            MonthRecordPageBean recordPageBean = new MonthRecordPageBean();

            // A failed reply, missing data and an empty record list all yield an empty
            // MonthRecordPageBean rather than an error.
            if (!response.isSuccess()) {
                return new BaseResponse<>(recordPageBean);
            }
            if (response.isSuccess()) {
                ChargeRecordPageBean data = response.getData();
                if (data == null) {
                    return new BaseResponse<>(recordPageBean);
                }
                List<ChargeRecordNewBean> chargeRecordList = data.getRecords();
                if (chargeRecordList != null && !chargeRecordList.isEmpty()) {
                    List<MonthChargeRecordBean> monthChargeRecordList = new ArrayList<>();
                    List<String> monthList = TimeUtils.getYearMonthList((String) param.get("startTime"),
                            (String) param.get("endTime"));
                    for (String month : monthList) {
                        // Null or blank month strings from the list are skipped.
                        if (month != null && !month.trim().equals("")) {
                            MonthChargeRecordBean monthChargeRecord = new MonthChargeRecordBean();
                            // Example: a start time of 1700000000 seconds becomes 1700000000000 ms
                            // and is kept only under the month string it formats to. Records
                            // outside every listed month appear in no entry.
                            List<ChargeRecordNewBean> list = chargeRecordList.stream()
                                    .filter(chargeRecord -> month.equals(DateUtils.transMills2StrYm(
                                            Kits.parseLong(chargeRecord.getStartTime()) * 1000L))).collect(
                                            Collectors.toList());
                            monthChargeRecord.setMonth(month);
                            monthChargeRecord.setChargingRecordList(list);
                            monthChargeRecordList.add(monthChargeRecord);
                        }
                    }
                    MonthRecordPageBean pageBean = new MonthRecordPageBean();
                    pageBean.setTotal(data.getTotal());
                    pageBean.setPageSize(data.getPageSize());
                    pageBean.setOffset(data.getOffset());
                    pageBean.setPageNo(data.getPageNo());
                    pageBean.setRecords(monthChargeRecordList);
                    return new BaseResponse<>(pageBean);
                }
                return new BaseResponse<>(recordPageBean);
            }
            return new BasePageResponse<>(recordPageBean);
        });
    }

    @Override
    public Observable<BaseResponse<Map<String, DeviceHistoryDataBean>>> queryDeviceHistoryData(String deviceDn,
            long beginTime, List<String> signalCode) {
        Map<String, Object> params = new IdentityHashMap<>();
        params.put("deviceDn", deviceDn);
        // The date is beginTime shifted by the TimeZoneUtil offset, counted in hours of 3,600,000
        // ms, and sent as a plain decimal string. multiplyExact and addExact throw
        // ArithmeticException rather than wrapping on overflow. Example: offset 8 and beginTime
        // 1000 give 28801000.
        params.put("date", new BigDecimal(Math.addExact(
                Math.multiplyExact((long) TimeZoneUtil.getUtcTimeZone(), 3600000L),
                beginTime)).toPlainString());
        // 每个信号使用独立的键对象，以便在IdentityHashMap中保留重复的键名
        byte[] signalBytes = "signalIds".getBytes(StandardCharsets.UTF_8);
        for (String key : signalCode) {
            params.put(new String(signalBytes, StandardCharsets.UTF_8), key);
        }
        return getRemoteService().queryDeviceHistoryData(params);
    }

    @Override
    public Observable<BaseResponse<Object>> setConfigSignals(String deviceDn,
            List<ChangeValuesBean<String>> changeValuesList) {
        // The change list is serialised to JSON with JsonUtil and sent for the device dn.
        return getRemoteService().setConfigSignals(deviceDn, JsonUtil.objectToJson(changeValuesList));
    }

    @Override
    public Observable<BaseResponse<List<ConfigSignalBean>>> getConfigSignal(String deviceDn) {
        return getRemoteService().getConfigSignal(deviceDn);
    }

    @Override
    public Observable<Map<String, Boolean>> getChargeFeature() {
        // The request list carries the dnId narrowed to int, and the reply map is read back under
        // the dnId as a string. Example: dnId 42 is sent as [42] and read from key "42". An empty
        // reply gives an empty map.
        return requestDnId().flatMap(gunDnId -> getRemoteService().getChargeFeature(
                        Collections.singletonList((int) gunDnId.longValue()))
                .map(deviceFeatureModel -> Kits.isEmpty(deviceFeatureModel) ? new HashMap<>()
                        : deviceFeatureModel.get(String.valueOf(gunDnId))));

    }

    @Override
    public Observable<BaseResponse<DeviceRealInfoBean>> queryDeviceRealKpi(String deviceDn, List<String> signalIds) {
        Map<String, Object> params = new IdentityHashMap<>();
        params.put("deviceDn", deviceDn);
        // A fresh String instance is made for every "signalIds" key, as in queryDeviceHistoryData,
        // so the IdentityHashMap holds one entry per requested id.
        byte[] signalBytes = "signalIds".getBytes(StandardCharsets.UTF_8);
        for (String key : signalIds) {
            params.put(new String(signalBytes, StandardCharsets.UTF_8), key);
        }
        return getRemoteService().queryDeviceRealKpi(params);
    }

    @Override
    public Observable<Map<Integer, List<SignalParam>>> getChargeLivedata() {
        // Builds two conditions, one for the pile dnId and one for the gun dnId of the shared
        // current device. Each has an empty id array and a true flag, and both are sent with
        // verbose set to false.
        return getShareCurrentDevice().flatMap(nativeDevice -> {
            SignalRequestParam pileRequestParam = new SignalRequestParam(nativeDevice.getDnId(), new int[]{}, true);
            SignalRequestParam gunRequestParam = new SignalRequestParam(nativeDevice.getGunDnId(), new int[]{}, true);
            Map<String, Object> params = new HashMap<>();
            params.put(CONDITIONS, new SignalRequestParam[]{pileRequestParam, gunRequestParam});
            params.put(VERBOSE, false);
            return getRemoteService().getChargeLivedata(params);
        });
    }

    /**
     * Copies order, serial, state, start time and start reason. Optional measurements are
     * multiplied by 1000 and truncated, while charged time is copied as is. Example: charged
     * energy 12.5 gives 12500, and voltage 230 gives 230000. A dnId of 0 is not copied.
     */
    @NonNull
    private ChargingStatusInfo parseToChargingStatusInfo(ChargingData chargingData) {
        ChargingStatusInfo chargingStatusInfo = new ChargingStatusInfo();
        chargingStatusInfo.setOrderNumber(chargingData.getOrderNumber());
        chargingStatusInfo.setSerialNumber(chargingData.getSerialNumber());
        chargingStatusInfo.setChargingStatus(chargingData.getChargeState());
        // Integer.parseInt throws NumberFormatException unless the start time is a numeric string
        // within the int range.
        chargingStatusInfo.setStartTime(Integer.parseInt(chargingData.getStartTime()));
        if (chargingData.getChargedTime() != null) {
            chargingStatusInfo.setChargedDuration(chargingData.getChargedTime().getValue());
        }
        if (chargingData.getChargedEnergy() != null) {
            chargingStatusInfo.setChargedDegree(
                    (int) (chargingData.getChargedEnergy().getValue() * ONE_THOUSAND));
        }
        if (chargingData.getChargingVoltage() != null) {
            chargingStatusInfo.setVoltage((int) (chargingData.getChargingVoltage().getValue() * ONE_THOUSAND));
        }
        if (chargingData.getChargingCurrent() != null) {
            chargingStatusInfo.setCurrent((int) (chargingData.getChargingCurrent().getValue() * ONE_THOUSAND));
        }
        chargingStatusInfo.setStartReason(chargingData.getStartReason());
        if (chargingData.getChargingPower() != null) {
            chargingStatusInfo.setPower((int) (chargingData.getChargingPower().getValue() * ONE_THOUSAND));
        }
        if (chargingData.getDnId() != 0) {
            chargingStatusInfo.setDnId(chargingData.getDnId());
        }
        return chargingStatusInfo;
    }

    /**
     * Builds a config response with configResult 0, ignoring its argument.
     */
    static BaseResponse<ChargerConfigBean> buildDefaultConfigResponse(Void data) {
        ChargerConfigBean featureBase = new ChargerConfigBean();
        featureBase.setConfigResult(0);
        return new BaseResponse<>(featureBase);
    }

    /**
     * Reads the "switch" value as a string and parses it as an int; a null map or a null switch
     * value gives 0. Example: {switch: "1"} gives featureSwitch 1.
     */
    static BaseResponse<ChargerConfigBean> buildConfigFeatureFromMap(Map<String, ?> data) {
        ChargerConfigBean featureBase = new ChargerConfigBean();
        int switchOn = Optional.ofNullable(data).map((Function<Map<String, ?>, String>) new SwitchValueFunction())
                .map(Integer::parseInt).orElse(0);
        featureBase.setFeatureSwitch(switchOn);
        return new BaseResponse<>(featureBase);
    }

    /**
     * Casts the "switch" entry to String; a value of another type throws ClassCastException.
     */
    static String getSwitchValue(Map<String, ?> map) {
        return (String) map.get("switch");
    }

    /**
     * Ignores its argument and answers with data 0.
     */
    static BaseResponse<Integer> buildConfirmPermissionsResponse(Void data) {
        BaseResponse<Integer> baseResponse = new BaseResponse<>();
        baseResponse.setData(0);
        return baseResponse;
    }

    /**
     * Ignores its argument and returns a fresh PrepareChargingStartResponse.
     */
    static BaseResponse<PrepareChargingStartResponse> buildPrepareStartResponse(Void data) {
        PrepareChargingStartResponse startResponse = new PrepareChargingStartResponse();
        BaseResponse<PrepareChargingStartResponse> baseResponse = new BaseResponse<>();
        baseResponse.setData(startResponse);
        return baseResponse;
    }

    /**
     * Ignores its argument and returns a fresh ChargingStartResponse.
     */
    static BaseResponse<ChargingStartResponse> buildStartChargingResponse(Void data) {
        ChargingStartResponse startResponse = new ChargingStartResponse();
        BaseResponse<ChargingStartResponse> baseResponse = new BaseResponse<>();
        baseResponse.setData(startResponse);
        return baseResponse;
    }

    /**
     * Ignores its argument and returns a fresh ChargingStopResponse.
     */
    static BaseResponse<ChargingStopResponse> buildStopChargingResponse(Void data) {
        ChargingStopResponse stopResponse = new ChargingStopResponse();
        BaseResponse<ChargingStopResponse> baseResponse = new BaseResponse<>();
        baseResponse.setData(stopResponse);
        return baseResponse;
    }

    /**
     * When the received plan has no plans, switchOn is forced to 0 on that same object, so an
     * empty plan list is never reported as switched on.
     */
    static BaseResponse<ChargingPlanResponse> buildChargeModeResponse(ChargingPlanResponse response) {
        ChargingPlanResponse plansResponse = response;
        if (plansResponse.getPlans().isEmpty()) {
            plansResponse.setSwitchOn(0);
        }
        BaseResponse<ChargingPlanResponse> baseResponse = new BaseResponse<>();
        baseResponse.setData(response);
        return baseResponse;
    }

    /**
     * Maps appointment flags onto plan booleans: enabled 0 means valid and cyclic 0 means repeat.
     * Start and end times go through the plan's format methods. parseToAppointChargingBean applies
     * the inverse mapping.
     */
    @NonNull
    private ChargeMode.Plan parseToPlan(ChargerConfigBean.AppointChargingBean appoint) {
        ChargeMode.Plan plan = new ChargeMode.Plan();
        plan.setValid(appoint.getEnabled() == 0);
        plan.setChargeMode(appoint.getChargingMode());
        plan.setRepeat(appoint.getCyclic() == 0);
        plan.formatToStartTime(appoint.getStartTime());
        plan.formatToStopTime(appoint.getEndTime());
        plan.setRepeatPeriod(appoint.getCyclePeriod());
        plan.setMaxChargePower(appoint.getMaxPower());
        return plan;
    }

    /**
     * Inverse of parseToPlan: true becomes 0 and false becomes 1 for enabled and cyclic, and the
     * times come from the plan's calculated start and stop.
     */
    @NonNull
    private ChargerConfigBean.AppointChargingBean parseToAppointChargingBean(ChargeMode.Plan plan) {
        ChargerConfigBean.AppointChargingBean appoint = new ChargerConfigBean.AppointChargingBean();
        appoint.setEnabled(plan.isValid() ? 0 : 1);
        appoint.setChargingMode(plan.getChargeMode());
        appoint.setCyclic(plan.isRepeat() ? 0 : 1);
        appoint.setStartTime(plan.getCalculatedStartTime());
        appoint.setEndTime(plan.getCalculatedStopTime());
        appoint.setCyclePeriod(plan.getRepeatPeriod());
        appoint.setMaxPower(plan.getMaxChargePower());
        return appoint;
    }

    /**
     * 告警详情查询
     *
     * @param alarms 告警项
     * @return 告警详情
     */
    @Override
    public Observable<BaseResponse<AlarmDetail>> getAlarmDetail(AlarmItemBase alarms) {
        // Requests the reasons for one alarm, identified by its serial number as a string, among
        // the current charge-domain alarms.
        HashMap<String, Object> reqMap = new HashMap<>();
        ArrayList<String> csnList = new ArrayList<>();
        csnList.add(String.valueOf(alarms.getSerialNo()));
        reqMap.put("csns", csnList);
        reqMap.put("domainType", "CHARGE");
        reqMap.put("dataType", "CURRENT");
        return getRemoteService().getAlarmReasons(reqMap).map(new AlarmDetailResponseMapper());
    }

    /**
     * Only the first entity is used; with no data the detail stays empty rather than failing.
     */
    static BaseResponse<AlarmDetail> buildAlarmDetailResponse(BaseResponse<List<AlarmNewListEntity>> response) {
        AlarmDetail alarmDetail = new AlarmDetail();
        if (response.getData() == null || response.getData().size() == 0) {
            return new BaseResponse<>(alarmDetail);
        } else {
            AlarmNewListEntity entity = response.getData().get(0);
            alarmDetail.setReason(entity.getCauses());
            alarmDetail.setSuggestion(entity.getRepairAction());
            alarmDetail.setOccurDateTime(entity.getOccurTimeStr());
            return new BaseResponse<>(alarmDetail);
        }
    }

    /**
     * 查询当前告警
     *
     * @param alarmParam 告警查询参数
     * @return 当前告警
     */
    @Override
    public Observable<BaseResponse<Alarm>> getActiveAlarm(AlarmParam alarmParam) {
        // Asks for the first page of at most 10 current charge-domain alarms on the device dn, so
        // the sort below covers only that page.
        return requestDn().flatMap(dn -> {
            AlarmNewQuestParam alarmNewQuestParam = new AlarmNewQuestParam();
            alarmNewQuestParam.setDataType("CURRENT");
            alarmNewQuestParam.setDomainType("CHARGE");
            alarmNewQuestParam.setPageNo(1);
            alarmNewQuestParam.setPageSize(10);
            ArrayList<String> moDnList = new ArrayList<>();
            moDnList.add(String.valueOf(dn));
            alarmNewQuestParam.setNativeMoDn(moDnList);
            return getRemoteService().queryAlarmNewList(alarmNewQuestParam)
                    .map(new ActiveAlarmResponseMapper());
        });
    }

    /**
     * Reduces the page to one alarm. Hits are sorted by ascending severity, with ties broken by
     * latest occurrence first, and only the first becomes an AlarmItemBase. Level is severity
     * minus 1, and cleared is true only when cleared equals 1. Example: severities 2 and 1 pick
     * the severity-1 alarm, reported as level 0.
     */
    static BaseResponse<Alarm> buildActiveAlarmResponse(BaseResponse<AlarmNewBaseEntity> response) {
        Alarm alarm = new Alarm();
        if (response.getData() == null || response.getData().getHits() == null || response.getData().getHits().size() == 0) {
            return new BaseResponse<>(alarm);
        } else {
            List<AlarmItemBase> baseList = new ArrayList<>();
            alarm.setAlarmList(baseList);

            List<AlarmNewListEntity> entityList = response.getData()
                    .getHits()
                    .stream()
                    .sorted(Comparator.comparing(AlarmNewListEntity::getSeverity)
                            .thenComparing(AlarmNewListEntity::getOccurTime, Comparator.reverseOrder()))
                    .collect(Collectors.toList());

            AlarmNewListEntity entity = entityList.get(0);

            AlarmItemBase base = new AlarmItemBase();
            base.setSerialNo(entity.getCsn());
            // The alarm id string must parse as an int; otherwise NumberFormatException
            // propagates.
            base.setAlarmId(Integer.parseInt(entity.getAlarmId()));
            base.setName(entity.getAlarmName());
            base.setLevel(entity.getSeverity() - 1);
            base.setClearState((entity.getCleared() == 1) ? true : false);
            baseList.add(base);

            return new BaseResponse<>(alarm);
        }
    }
}

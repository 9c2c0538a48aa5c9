/*
 * Handles user-side operations on a UPS connection: the authorisation check, password changes,
 * login state, verification rules and a persisted login history. verifyAuth chains reads of
 * signals 19030, 19009 and 11353 and stores the machine id and device type as static state on
 * UpsServiceConnector; UpsAlarmService reads that machine id to decide when to clear its recorded
 * values. It decides the result from the last read, the first read's opResult and the device
 * model. Wi-Fi password changes on connectors with the 240V device-type feature are written
 * directly to signal 19091. Other password changes go through LoginManager, whose callback drives
 * an Observable emitter. Login history is stored as JSON in shared preferences under
 * "historyLoginRecord", newest first, with one entry per key and an eleventh entry displacing the
 * oldest.
 */
package app.monitor;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.connect.ConnectParam;
import app.connect.ServiceException;
import app.connect.ServiceConnector;
import app.connect.ServiceFacade;
import app.charger3.FailResultFactory;
import app.equip.protocol.EquipInfo;
import app.modbus.ModbusServiceConnector;
import app.modbus.ModbusUserService;
import app.monitor.ups.ResponseFactory;
import app.log.AppLogger;
import app.network.WifiLinkUtils;
import login.LoginCallback;
import login.LoginManager;

import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.helper.WifiHelper;
import com.velrotia.app.base.util.CodexUtils;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.SharedPreferencesUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.platform.signalmanager.SignalValue;
import com.velrotia.app.platform.usermanager.bean.ChangePwdBean;
import com.velrotia.app.platform.usermanager.bean.LoginHistoryBean;
import com.velrotia.app.platform.usermanager.bean.NetConnectedInfo;
import com.velrotia.app.platform.usermanager.bean.UserInfo;
import com.velrotia.app.platform.usermanager.bean.UserParam;
import com.velrotia.app.platform.usermanager.bean.VerificationRuleInfo;
import com.velrotia.app.platimpl.R;

import io.reactivex.rxjava3.annotations.NonNull;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import signal.registry.SigRegInfoRegistry;

public final class UpsUserService extends ModbusUserService {
    public static final String TAG = "UpsUserService";

    public static final int LOGIN_FLAG_OFF = 0;

    public static final int LOGIN_FLAG_ON = 1;

    /**
     * Machine id set before verification and on logout; also a dt value that isModelSupported
     * accepts for 6K/10K or unknown models.
     */
    public static final int MODE_DEFAULT = 1;

    /**
     * subCode for which the callback emits result 196878 and completes instead of raising an
     * error.
     */
    public static final int SUB_ERR_WIFI_PWD_SIMPLE = 4;

    /**
     * subCode for which the callback raises the pli_user_modify_pwd_simle message; all other codes
     * except 4 raise plf_old_pwd_error.
     */
    public static final int SUB_ERR_OLD_PWD_ERROR = 8;

    /**
     * A deviceModel containing 6K or 10K lets isModelSupported accept dt 1 as well as -128.
     */
    public static final String MODEL_6K = "6K";

    public static final String MODEL_10K = "10K";

    /**
     * Cap applied in bindConnection when a new history entry is added.
     */
    public static final int MAX_LOGIN_HISTORY = 10;

    /**
     * Rules are loaded from this asset path and looked up by type in getVerificationRule.
     */
    public static final SigRegInfoRegistry verificationRules = new SigRegInfoRegistry("regInfo/ups/sigRegInfo.json");

    /**
     * Bound by bindSignalService during verifyAuth, or looked up lazily in changePassword; the
     * handle* steps depend on it being set first.
     */
    public SignalService signalService;

    /**
     * Set by setLoginStatus and reported by isOfflineLoginSupported.
     */
    public boolean loggedIn;

    /**
     * Equipment type read at the start of verifyAuth; isModelSupported uses it to choose which dt
     * values it accepts.
     */
    public String deviceModel;

    /**
     * Main-looper handler given to each PwdChangeCallback.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public UpsUserService(UpsServiceConnector upsServiceConnector) {
        super(upsServiceConnector);
    }

    /**
     * A current user who has not modified the password is accepted at once, with no device reads.
     */
    @Override
    public Observable<BaseResponse<Boolean>> verifyAuth(UserParam authParam) {
        if (getCurrentUser() != null && !getCurrentUser().isModifiedPwd()) {
            return Observable.just(new BaseResponse<>(Boolean.TRUE));
        }
        // Blocks until the SignalService is available so that deviceModel is set before the chain
        // below calls isModelSupported.
        this.deviceModel = ServiceFacade.getServiceAsync(SignalService.class)
            .flatMap(UpsUserService::queryUpsSignalInfo)
            .blockingFirst().getEquipType();
        // The machine id is reset first, so it stays at the default if the 19030 read returns
        // nothing.
        UpsServiceConnector.setUpsMachineId(MODE_DEFAULT);
        // 记录首个信号查询的操作结果
        int[] types = new int[1];
        // Reads run strictly in order (19030, then 19009, then 11353), and each step issues the
        // next read whether or not its own read returned data; types holds the 19030 opResult for
        // the last step and stays 0 if that read was empty.
        return Observable.just(getConnector())
            .map(this::bindSignalService)
            .flatMap(service -> service.querySignalsByIds(0, "0", Collections.singletonList(19030)))
            .flatMap(dataProvider -> handleSignalInfoResult(types, dataProvider))
            .flatMap(this::handleSignalSecondResult)
            .flatMap(dataProvider -> handleWifiResult(types, dataProvider));
    }

    /**
     * Keeps the service in a field because the later steps receive only the previous response but
     * must still issue reads.
     */
    private SignalService bindSignalService(ModbusServiceConnector connector) throws Throwable {
        this.signalService = connector.getService(SignalService.class);
        return connector.getService(SignalService.class);
    }

    private ObservableSource<BaseResponse<List<SignalValue>>> handleSignalInfoResult(int[] types, BaseResponse<List<SignalValue>> dataProvider) throws Throwable {
        if (dataProvider == null || dataProvider.getData() == null || dataProvider.getData().size() == 0) {
            return this.signalService.querySignalsByIds(0, "0", Collections.singletonList(19009));
        }
        // The 19030 value becomes the machine id shared through UpsServiceConnector.
        int parallel = (int) dataProvider.getData().get(0).intValue();
        UpsServiceConnector.setUpsMachineId(parallel);
        types[0] = dataProvider.getData().get(0).opResult();
        return this.signalService.querySignalsByIds(0, "0", Collections.singletonList(19009));
    }

    private ObservableSource<BaseResponse<List<SignalValue>>> handleSignalSecondResult(BaseResponse<List<SignalValue>> dataProvider) throws Throwable {
        if (dataProvider == null || dataProvider.getData() == null || dataProvider.getData().size() == 0) {
            return this.signalService.querySignalsByIds(0, "0", Collections.singletonList(11353));
        }
        // The 19009 value becomes the device type stored on UpsServiceConnector.
        int upsSecondType = (int) dataProvider.getData().get(0).intValue();
        UpsServiceConnector.setUpsDevType(upsSecondType);
        return this.signalService.querySignalsByIds(0, "0", Collections.singletonList(11353));
    }

    /**
     * An empty 11353 read gives an error response with code -1 rather than false.
     */
    private ObservableSource handleWifiResult(int[] types, BaseResponse<List<SignalValue>> dataProvider) throws Throwable {
        if (dataProvider == null || dataProvider.getData() == null || dataProvider.getData().size() == 0) {
            return ResponseFactory.errorResponse(-1, "no value return.");
        }
        // True when 11353 reads 1, or when the 19030 opResult is accepted by isModelSupported; for
        // example, a model containing 10K with opResult 1 gives true even if 11353 reads 0.
        boolean feature2000Feature = dataProvider.getData().get(0).intValue() == 1L
            || isModelSupported(types[0]);
        return Observable.just(new BaseResponse<>(feature2000Feature));
    }

    @Override
    public boolean isOfflineLoginSupported() {
        return this.loggedIn;
    }

    /**
     * Without a current user, a placeholder user named admin is returned.
     */
    @Override
    public Observable<BaseResponse<UserInfo>> getCurrentUserInfo() {
        if (getCurrentUser() != null) {
            return Observable.just(new BaseResponse<>(getCurrentUser()));
        }
        UserInfo userInfo = new UserInfo();
        userInfo.setUserName("admin");
        return Observable.just(new BaseResponse<>(userInfo));
    }

    @Override
    public Observable<BaseResponse<Integer>> changePassword(ChangePwdBean changePwdBean) {
        // The direct signal write is taken only for Wi-Fi password changes when a connector exists
        // and reports the 240V feature; a null connector or feature check falls through to the
        // LoginManager path.
        if (TextUtils.equals(changePwdBean.getChangePwdType(), "modify_wifi_password")
            && Optional
            .ofNullable(ServiceFacade.getConnector())
            .map(ServiceConnector::getSupportFeature)
            .map(UpsUserService::isDev240vSupported).orElse(Boolean.FALSE)) {
            // The service may not have been bound by verifyAuth yet; a lookup failure is only
            // logged, and the null check below then returns the failure.
            if (Objects.isNull(signalService)) {
                try {
                    signalService = ServiceFacade.getService(SignalService.class);
                } catch (ServiceException exception) {
                    AppLogger.error(TAG, exception.getMessage());
                }
            }
            if (Objects.isNull(signalService)) {
                return FailResultFactory.logAndReturnFail(TAG, "signal service is null.");
            }
            List<SignalValue> signalValues = new ArrayList<>();
            SignalValue newPassword = signalService.findSignal(19091);
            // If signal 19091 is not found, the list stays empty and is still passed to
            // setSignals.
            if (Objects.nonNull(newPassword)) {
                newPassword.fromString(changePwdBean.getNewPwd());
                signalValues.add(newPassword);
            }
            return signalService.setSignals(0, "0", signalValues).flatMap(UpsUserService::toWifiPwdChangeResult);
        }
        // On the LoginManager path, Wi-Fi password changes use the fixed account name
        // "WIFI_UPS2000".
        if (TextUtils.equals(changePwdBean.getChangePwdType(), "modify_wifi_password")) {
            changePwdBean.setUserName("WIFI_UPS2000");
        }
        // The emitter is completed or errored later by PwdChangeCallback, not here.
        return Observable.create(emitter -> requestPasswordChange(changePwdBean, emitter));
    }

    /**
     * Succeeds only when the first returned value has opResult 0, and returns that 0 as data; any
     * other outcome gives code -1 with the Wi-Fi failure text.
     */
    static ObservableSource<BaseResponse<Integer>> toWifiPwdChangeResult(BaseResponse<List<SignalValue>> response) {
        if (response != null && response.getData() != null && response.getData().size() != 0
            && response.getData().get(0).opResult() == 0) {
            return Observable.just(new BaseResponse<>(response.getData().get(0).opResult()));
        }
        return Observable.just(new BaseResponse<>(-1, getStringRes(R.string.plf_change_wifi_pwd_failed)));
    }

    private void requestPasswordChange(ChangePwdBean changePwdBean, ObservableEmitter<BaseResponse<Integer>> emitter)
            throws Throwable {
        LoginManager.getInstance().changePassword(changePwdBean.getUserName(), changePwdBean.getOldPwd(),
            changePwdBean.getNewPwd(), new PwdChangeCallback(this.mainHandler, changePwdBean, emitter));
    }

    /**
     * Sorts the caller's list in place, newest first, and writes nothing when the JSON conversion
     * returns null.
     */
    public final void saveLoginHistory(List<LoginHistoryBean> historyBeans) {
        historyBeans.sort(UpsUserService::compareLoginDate);

        String historyLoginBeanList = JsonUtil.objectToJson(historyBeans);
        if (historyLoginBeanList != null) {
            SharedPreferencesUtils.getInstances().putString("historyLoginRecord", historyLoginBeanList);
        }
    }

    @Override
    public Observable<BaseResponse<Boolean>> setLoginStatus(Boolean isLogin) {
        this.loggedIn = isLogin;
        return Observable.just(BaseResponse.succeed(Boolean.TRUE));
    }

    @Override
    public Observable<BaseResponse<VerificationRuleInfo>> getVerificationRule(String ruleType) {
        return Observable.just(new BaseResponse<>(verificationRules.findRule(ruleType)));
    }

    /**
     * Records or refreshes a login history entry for this app and connection, and marks the first
     * login as done.
     */
    @Override
    public Observable<BaseResponse<Boolean>> bindConnection(String appId, ConnectParam connectParam, String userAccount) {
        AppLogger.info(TAG, "saveLoginInfo");
        // An app outside the select list fails without logging; a missing app record or connection
        // parameter fails with a log entry.
        if (!AppUtils.getInstance().checkAppInSelectList(appId)) {
            return Observable.just(BaseResponse.fail());
        }
        if (AppUtils.getInstance().getAppById(appId) == null || connectParam == null) {
            return FailResultFactory.logAndReturnFail(TAG, "saveLoginInfo appInfoBean or userAccount is null");
        }
        // Set before the connection info is built, so it stays set even if the next check fails.
        SharedPreferencesUtils.getInstances().putBoolean("isFirstLogin", false);
        NetConnectedInfo connectedInfo = buildNetConnectedInfo(connectParam, connectParam.getLinkType());
        // Null occurs only for a Bluetooth link without BtParam.
        if (connectedInfo == null) {
            return Observable.just(BaseResponse.fail());
        }
        List<LoginHistoryBean> loginHistoryBeans = loadLoginHistory();
        long now = System.currentTimeMillis();
        boolean isHit = false;
        // An entry matches only when app, address, port, group name and connection identity all
        // agree; the first match is updated in place with the new user, time and connection info.
        for (LoginHistoryBean loginHistoryBean : loginHistoryBeans) {
            if (CodexUtils.multiAndLogical(Objects.equals(loginHistoryBean.getAppId(), appId),
                Objects.equals(loginHistoryBean.getIp(), connectParam.getAddress()),
                Objects.equals(loginHistoryBean.getPort(), connectParam.getPort()),
                Objects.equals(loginHistoryBean.getGroupName(), connectParam.getOrgName()),
                connectedInfo.isSameConnectedInfo(loginHistoryBean.getNetConnectedInfo())
            )) {
                isHit = true;
                loginHistoryBean.setUser(userAccount);
                loginHistoryBean.setDate(now);
                loginHistoryBean.setNetConnectedInfo(connectedInfo);
                break;
            }
        }
        if (!isHit) {
            // The list comes from loadLoginHistory, sorted newest first, so index 9 is the oldest
            // entry; with ten entries it is dropped and the count returns to ten after the add.
            if (loginHistoryBeans.size() == MAX_LOGIN_HISTORY) {
                loginHistoryBeans.remove(MAX_LOGIN_HISTORY - 1);
            }
            int operationType = connectParam.getOperationType();
            // For operation type 1 the device address is stored; otherwise the connection address
            // is stored.
            String ip = operationType == 1 ? connectParam.getDeviceAddress() : connectParam.getAddress();
            LoginHistoryBean historyBean = new LoginHistoryBean(appId, ip, connectParam.getPort(),
                userAccount, connectParam.getOrgName(), now, connectedInfo);
            // Type 0 shows the SSID or Bluetooth name; any other type shows the device name.
            historyBean.setName(operationType == 0 ? connectedInfo.getConnectName() : connectParam.getDeviceName());
            historyBean.setCurrentLinkWifiName(connectParam.getCurrentLinkWifiName());
            historyBean.setType(connectParam.getOperationType());
            loginHistoryBeans.add(historyBean);
        }
        // Saving re-sorts the list, so the entry just touched, dated now, moves to the front.
        saveLoginHistory(loginHistoryBeans);
        return Observable.just(BaseResponse.succeed(Boolean.TRUE));
    }

    @Override
    public Observable<BaseResponse<String>> logout(UserParam authParam) {
        // Restores the default machine id; UpsAlarmService compares against it and clears its
        // recorded values if its unit differs.
        UpsServiceConnector.setUpsMachineId(MODE_DEFAULT);
        return super.logout(authParam);
    }

    /**
     * Sorting newest first before distinct makes the newest record win for each key; for example,
     * two records with the same key dated 200 and 100 keep the 200 one.
     */
    public final List<LoginHistoryBean> filterHistoryByApp(List<LoginHistoryBean> loginHistoryBeans) {
        return Observable.fromIterable(loginHistoryBeans)
            .sorted(UpsUserService::compareLoginDate)
            .distinct(UpsUserService::buildHistoryKey)
            .collect(ArrayList<LoginHistoryBean>::new, List::add).blockingGet();
    }

    /**
     * Missing or unparsable stored data gives a new empty list; otherwise entries for apps outside
     * the select list are dropped before deduplication.
     */
    @NonNull
    public final List<LoginHistoryBean> loadLoginHistory() {
        String historyInfo = SharedPreferencesUtils.getInstances().getString("historyLoginRecord", "");
        List<LoginHistoryBean> loginHistoryBeans = JsonUtil.jsonToList(LoginHistoryBean.class, historyInfo);
        if (loginHistoryBeans == null) {
            return new ArrayList<>();
        }
        return filterHistoryByApp(loginHistoryBeans.stream()
            .filter(UpsUserService::isAppSelectedForLogin)
            .collect(Collectors.toList()));
    }

    /**
     * Returns null only for Bluetooth without BtParam; the Wi-Fi branch always builds an info
     * object, with BSSID taken from the current Wi-Fi.
     */
    @Nullable
    public final NetConnectedInfo buildNetConnectedInfo(ConnectParam connectParam, ConnectParam.LinkType linkType) {
        NetConnectedInfo info;
        if (linkType == ConnectParam.LinkType.LINK_BT) {
            ConnectParam.BtParam btParam = connectParam.getBtParam();
            if (btParam == null) {
                return null;
            }
            // Link type index 3 is used for BLE devices and 4 for classic Bluetooth.
            int linkTypeIndex = btParam.isLeBtDevice() ? 3 : 4;
            info = new NetConnectedInfo(btParam.getBtName(), btParam.getBtMac(), linkTypeIndex);
        } else {
            // For operation type 1 the device name stands in for the SSID.
            String ssid = connectParam.getOperationType() == 1 ? connectParam.getDeviceName() : WifiHelper.getInstance().getSSID();
            String bssid = WifiHelper.getInstance().getBSSID();
            // Index 2 is used when Wi-Fi is not available, and 1 otherwise.
            int linkTypeIndex = !WifiLinkUtils.getInstance().isWifiAvailable() ? 2 : 1;
            info = new NetConnectedInfo(ssid, bssid, linkTypeIndex);
        }
        return info;
    }

    private static String getStringRes(int resId, Object... formatArgs) {
        return BaseApp.getContext().getString(resId, formatArgs);
    }

    /**
     * The arguments are swapped, which sorts descending by date; dates 200 and 100 order 200
     * first.
     */
    static int compareLoginDate(LoginHistoryBean bean1, LoginHistoryBean bean2) {
        return Long.compare(bean2.getDate(), bean1.getDate());
    }

    // 同一应用、用户、地址和连接的记录视为重复
    static String buildHistoryKey(LoginHistoryBean bean) {
        // Parts are joined without a separator; a missing connection info contributes the address
        // of a blank NetConnectedInfo.
        return bean.getAppId() + bean.getUser() + bean.getIp()
            + Optional.ofNullable(bean.getNetConnectedInfo()).orElseGet(NetConnectedInfo::new).getAddress();
    }

    static boolean isAppSelectedForLogin(LoginHistoryBean loginHistoryBean) {
        return AppUtils.getInstance().checkAppInSelectList(loginHistoryBean.getAppId());
    }

    /**
     * The connected device's equipment info; a service without a data provider gives an empty one.
     */
    static Observable<EquipInfo> queryUpsSignalInfo(SignalService service) {
        return Observable.just(Optional.ofNullable(service.getDataProvider())
            .orElseGet(EquipInfo::new));
    }

    /**
     * Reports the connector's 240V device-type feature flag, which selects the direct signal write
     * in changePassword.
     */
    static Boolean isDev240vSupported(SupportFeature feature) {
        return feature.checkFeature("feature_ups_dev_type_240v");
    }

    /**
     * For a known model without 6K or 10K, only dt -128 passes; for a null model or one containing
     * 6K or 10K, dt 1 or -128 pass. For example, model "3K" with dt 1 gives false, and model "10K"
     * with dt 1 gives true.
     */
    public final boolean isModelSupported(int dt) {
        return (this.deviceModel != null
            && !this.deviceModel.contains(MODEL_6K)
            && !this.deviceModel.contains(MODEL_10K))
                ? (dt == -128)
                : ((dt == MODE_DEFAULT) || (dt == -128));
    }

    /**
     * Turns LoginManager's asynchronous password-change outcome into emissions on the Observable
     * created in changePassword.
     */
    public static class PwdChangeCallback extends LoginCallback {
        public ChangePwdBean changePwdBean;

        public ObservableEmitter<BaseResponse<Integer>> emitter;

        /**
         * The handler goes to LoginCallback, which receives the main-looper handler from the
         * service.
         */
        public PwdChangeCallback(Handler handler, ChangePwdBean changePwdBean, ObservableEmitter<BaseResponse<Integer>> emitter) {
            super(handler);
            this.changePwdBean = changePwdBean;
            this.emitter = emitter;
        }

        @Override
        public void onResult(int errCode, int subCode) {
            // subCode 4 emits 196878 as the result and records it on the bean; codes 8 and above
            // raise errors with different messages, and errCode is not consulted.
            if (subCode == SUB_ERR_WIFI_PWD_SIMPLE) {
                this.changePwdBean.setResult(196878);
                this.emitter.onNext(new BaseResponse<>(196878));
                this.emitter.onComplete();
            } else if (subCode == SUB_ERR_OLD_PWD_ERROR) {
                this.emitter.onError(new Throwable(getStringRes(R.string.pli_user_modify_pwd_simle)));
            } else {
                // 旧密码错误
                this.emitter.onError(new Throwable(getStringRes(R.string.plf_old_pwd_error)));
            }
        }

        /**
         * Success records the result on the bean, emits it, and completes the stream.
         */
        @Override
        public void onPasswordModified(int result) {
            this.changePwdBean.setResult(result);
            this.emitter.onNext(new BaseResponse<>(result));
            this.emitter.onComplete();
        }
    }
}

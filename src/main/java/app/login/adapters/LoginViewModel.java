/*
 * The view model behind the login screen. It sends asynchronous user-service calls for login,
 * verification codes, two-factor checks, agreements, certificate re-checks, server info and
 * language, and publishes each outcome into a LiveData field that the screen observes. Most chains
 * look up a service through ServiceFacade.getServiceAsync, do the work on the io scheduler and
 * report through a BaseObserver callback. Many of them are registered under a string key in
 * mLifeComDisposable. A login with code 0 fans out into capability negotiation, an optional
 * metadata download and, for the charge_pile connection type, a scheduling-scenario query before
 * the result is published. A first-login check runs for every login code except -101. The class
 * also runs a periodic heartbeat and offers a blocking automatic-login check.
 */
package app.login.adapters;

import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.connect.ConnectParam;
import app.connect.ServiceConnector;
import app.connect.ServiceFacade;
import app.login.LoginResultHolder;
import app.startup.DefaultObserverSubscriber;

import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.bean.DefaultObserver;
import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.base.security.ssl.CertException;
import com.velrotia.app.base.util.DeviceUtils;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.LanguageType;
import com.velrotia.app.base.util.RegexUtils;
import com.velrotia.app.base.util.ThrowableMessageUtils;
import com.velrotia.app.login.R;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.filemanager.FileManagerApi;
import com.velrotia.app.platform.generalmanager.bean.ServerInfo;
import com.velrotia.app.platform.generalmanager.bean.UpgradeVersionInfo;
import com.velrotia.app.platform.monitormanager.bean.BinCapability;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.platform.usermanager.bean.AgreementInfo;
import com.velrotia.app.platform.usermanager.bean.AgreementOperationParams;
import com.velrotia.app.platform.usermanager.bean.LoginResult;
import com.velrotia.app.platform.usermanager.bean.LoginUserInfoBean;
import com.velrotia.app.platform.usermanager.bean.SendVerifyCodeParam;
import com.velrotia.app.platform.usermanager.bean.TwoFactorAuthResult;
import com.velrotia.app.platform.usermanager.bean.UserParam;
import com.velrotia.app.platform.usermanager.bean.VerifyCodeParam;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import app.viewmodel.FileUploadQueryFunction;

import app.configuration.opensite.ResponseDataAppender;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import io.reactivex.rxjava3.annotations.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import app.device.DeviceApi;

import kotlin.Pair;

import app.usermanager.api.UserApi;

import app.common.viewmodel.ConnectViewModel;

import app.metadata.MetaDataPackageDownloadViewModel;

import cloud.CloudService;

import app.bin.ProvisionStoreImpl;

import app.bin.BinCapabilityCache;

import app.log.AppLogger;

import app.converters.LiveHttpConfigService;

import app.certificate.LogListHelper;

import app.renbedor.api.ChargerApi;

import app.iot.signal.FeatureUtils;

import app.modbus.bytes.StringUtils2;

import app.encrypt2.ApiKeyEncryptManager;

import app.renbedor.api.ChargerControlApi;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 登录页面相关业务逻辑
 */
public class LoginViewModel extends LoadingViewModel {
    /**
     * 日志 TAG
     */
    public static final String TAG = "LoginViewModel";

    /**
     * 心跳定时任务 key
     */
    public static final String HEART_BEAT_KEY = "key_heart_beat_timer";

    /**
     * 心跳定时任务间隔，秒
     */
    public static final long HEART_BEAT_SECONDS = 8L;

    /**
     * 首次显示状态
     */
    public static final int STATE_FIRST = 1;
    /**
     * 二次显示状态
     */
    public static final int STATE_SECOND = 2;

    /**
     * 是否已初始化标志
     */
    public final MutableLiveData<Boolean> prepared = new MutableLiveData<>(false);
    /**
     * Second flag read by isPreparedAndReady. It starts as false and setReady only writes
     * primitive values, so the unboxing there finds a Boolean as long as writes go through the
     * setter.
     */
    public final MutableLiveData<Boolean> ready = new MutableLiveData<>(false);
    /**
     * Replaced by a fresh mediator on every getCombinedReady call. The field always refers to the
     * most recently created one.
     */
    public MediatorLiveData<Boolean> combinedReady = new MediatorLiveData<>();
    /**
     * 是否是品牌设备
     */
    public final MediatorLiveData<Boolean> brandDevice = new MediatorLiveData<>();
    /**
     * 登录校验证书结果
     */
    public final MutableLiveData<BaseResponse<CertException>> loginCheckResult = new MutableLiveData<>();
    /**
     * 再次校验连接结果
     */
    public final MutableLiveData<BaseResponse<CertException>> reCheckResult = new MutableLiveData<>();

    /**
     * 登录结果
     */
    public final MutableLiveData<BaseResponse<LoginResult>> loginResult = new MutableLiveData<>();

    /**
     * 验证码图片的请求结果
     */
    public final MutableLiveData<Bitmap> verifyImage = new MutableLiveData<>();

    /**
     * 双因素认证结果
     */
    public final MutableLiveData<BaseResponse<TwoFactorAuthResult>> twoFactorResult = new MutableLiveData<>();

    /**
     * 首次登录结果
     */
    public final MutableLiveData<BaseResponse<Boolean>> firstLoginResult = new MutableLiveData<>();

    /**
     * 更换证书结果
     */
    public final MutableLiveData<BaseResponse<Boolean>> certChangeResult = new MutableLiveData<>();

    /**
     * 是否第一次登录
     */
    public final MutableLiveData<Boolean> firstTimeLogin = new MutableLiveData<>();

    /**
     * 证书错误结果
     */
    public final MutableLiveData<CertException> certError = new MutableLiveData<>();

    /**
     * 服务器连接状态结果
     */
    public final MutableLiveData<Boolean> connectState = new MutableLiveData<>();

    /**
     * 服务器信息结果
     */
    public final MutableLiveData<ServerInfo> serverInfo = new MutableLiveData<>();

    /**
     * 发送验证码结果
     */
    public final MutableLiveData<BaseResponse<Boolean>> sendVerifyResult = new MutableLiveData<>();

    /**
     * 用户协议
     */
    public final MutableLiveData<List<AgreementInfo>> agreements = new MutableLiveData<>();

    /**
     * 用户更新协议结果
     */
    public final MutableLiveData<Boolean> agreementResult = new MutableLiveData<>();

    /**
     * 是否允许注册
     */
    public final MutableLiveData<Boolean> registerEnable = new MutableLiveData<>();

    /**
     * 云服务设置语言类型
     */

    public final MutableLiveData<LanguageType> language = new MutableLiveData<>();
    /**
     * Filled by loadSmeVersions with postValue from a background thread. It holds null if the
     * response carried no data.
     */
    public final MutableLiveData<List<UpgradeVersionInfo>> upgradeVersions = new MutableLiveData<>();
    /**
     * Holds STATE_FIRST or STATE_SECOND once toggleDisplayState has run, and null before that.
     */
    public final MutableLiveData<Integer> schedulingState = new MutableLiveData<>();

    /**
     * Used only on the charge_pile path of handleLoginObservable. loginResult is published here
     * after the scheduling scenario has been queried, instead of immediately. Because
     * querySchedulingScenario turns errors into a normal response, the callback still runs and the
     * login result is still delivered when the query fails.
     */
    public final void onLoginSuccessFlow(@NonNull BaseResponse<LoginResult> response) {
        ServiceFacade.getServiceAsync(ChargerControlApi.class)
                .flatMap(LoginViewModel::querySchedulingScenario)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>((IObserverCallBack<Object>) schedulingScenarioResponse ->
                        onSchedulingResultInner(response, schedulingScenarioResponse), null, false));
    }

    /**
     * onErrorReturn replaces any error of getScheduleScene with a response whose data is -1. The
     * downstream observer therefore receives an item instead of an error.
     */
    public static ObservableSource querySchedulingScenario(ChargerControlApi chargerControlApi) {
        return chargerControlApi.getScheduleScene().onErrorReturn(LoginViewModel::onSchedulingScenarioError);
    }

    /**
     * The error is logged with the throwable's message appended. The returned response carries -1
     * as its data.
     */
    public static BaseResponse<Integer> onSchedulingScenarioError(Throwable throwable) {
        AppLogger.error(TAG, ThrowableMessageUtils.appendMessage(throwable,
                new StringBuilder("getSchedulingScenario error:")));
        return new BaseResponse<>(Integer.valueOf(-1));
    }

    private void onSchedulingResultInner(BaseResponse<LoginResult> response,
                                         BaseResponse<?> schedulingScenarioResponse) {
        // The scenario is stored only for a successful response with non-null data. The cast
        // assumes the data is an Integer.
        if (schedulingScenarioResponse.isSuccess() && null != schedulingScenarioResponse.getData()) {
            AppLogger.info(TAG, ResponseDataAppender.appendResponseData(schedulingScenarioResponse,
                    new StringBuilder("getSchedulingScenario success:")));
            ProvisionStoreImpl.getInstance().setSchedulingScenario((Integer) schedulingScenarioResponse.getData());
        }
        // Published whether or not the scenario was stored, so the login flow always completes on
        // this path.
        loginResult.setValue(response);
        AppLogger.error(TAG, "getSchedulingScenario error:");
    }

    /**
     * 刷新是否显示状态
     */
    public void toggleDisplayState() {
        // Cycles the state: null goes to FIRST, SECOND goes to FIRST, and FIRST (or any other
        // value) goes to SECOND. For example, three calls starting from null give FIRST, then
        // SECOND, then FIRST.
        Integer state = schedulingState.getValue();
        if (state == null) {
            // 初始为首次状态
            schedulingState.setValue(LoginViewModel.STATE_FIRST);
            return;
        }

        // state is known to be non-null here, so the Integer is unboxed and compared as an int.
        if (schedulingState.getValue() == LoginViewModel.STATE_SECOND) {
            // 二次切换为首次状态
            schedulingState.setValue(LoginViewModel.STATE_FIRST);
            return;
        }

        // 首次切换为二次状态
        schedulingState.setValue(LoginViewModel.STATE_SECOND);
    }

    /**
     * 是否第一次登录
     *
     * @return 是否第一次登录
     */
    public boolean isFirstTimeLoginFlag() {
        // 是否开启首次登录功能
        if (!SupportFeature.dealCheckFeature("feature_i_power_m")) {
            return false;
        }

        // Reads the flag synchronously from the connector's cached UserParam instead of querying
        // the service. The result is false when the feature check fails, when there is no
        // connector, or when the connector has no user parameter.
        ServiceConnector connector = ServiceFacade.getConnector();
        if (connector == null) {
            return false;
        }
        UserParam param = connector.getUserParam();
        return param != null && param.isFirstTimeLogin();
    }

    /**
     * 重置登录之前状态
     */
    public void resetBeforeLogin() {
        // Sends setLoginStatus(false) on the io scheduler. Once that call completes,
        // LoginCompleteObserver writes the content-provider login flags. Nothing here touches
        // LiveData, so there is no hop to the main thread.
        Observable<UserApi> userApiObservable = getUserApiObservable();
        if (userApiObservable != null) {
            AppLogger.info(TAG, "Reset status before login.");
            userApiObservable.flatMap(userApi -> userApi.setLoginStatus(false))
                    .compose(mLifeComDisposable.createDisposable("resetBeforeLogin"))
                    .subscribeOn(Schedulers.io())
                    .subscribe(new LoginCompleteObserver());
        } else {
            AppLogger.info(TAG, "Reset status before login, But the user service observable is null.");
        }
    }

    /**
     * 开启心跳定时任务
     */
    public void startHeartBeat() {
        // Any earlier heartbeat under the same key is disposed first, so repeated calls leave a
        // single timer. interval emits its first tick after 8 seconds and then every 8 seconds;
        // for example, ticks arrive at 8, 16 and 24 seconds. Each tick requests the login session
        // id.
        mLifeComDisposable.dispose(HEART_BEAT_KEY);
        Observable.interval(HEART_BEAT_SECONDS, TimeUnit.SECONDS)
                .flatMap(this::heartBeatTick)
                .subscribeOn(Schedulers.io())
                .compose(mLifeComDisposable.createDisposable(HEART_BEAT_KEY))
                .subscribe(new HeartBeatObserver());
    }

    /**
     * 设置是否已初始化标志
     *
     * @param prepared 是否初始化
     */
    public void setPrepared(boolean prepared) {
        // setValue must be called on the main thread, per the LiveData contract.
        this.prepared.setValue(prepared);
    }

    /**
     * 查询是否是品牌设备
     */
    public void queryBrandDevice() {
        // A failure falls back to false, so observers of brandDevice always receive a definite
        // answer. Both callbacks run on the main thread.
        ServiceFacade.getServiceAsync(CloudService.class)
                .flatMap(CloudService::isBrandDevice)
                .subscribeOn(Schedulers.io())
                .compose(mLifeComDisposable.createDisposable("isBrandDevice"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverCallBack<Boolean>() {
                    @Override
                    public void onSucceed(BaseResponse<Boolean> response) {
                        // The data is passed through as received and may be null.
                        brandDevice.setValue(response.getData());
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        AppLogger.error(TAG, "isBrandDevice code: " + errorCode + " msg: " + errorMsg);
                        brandDevice.setValue(false);
                    }
                }, this));
    }

    /**
     * 设置是否已准备好标志
     *
     * @param ready 是否准备好
     */
    public void setReady(boolean ready) {
        // Also a setValue call, so it is likewise restricted to the main thread.
        this.ready.setValue(ready);
    }

    /**
     * 获取服务器连接状态
     */
    public LiveData<Boolean> getConnectState() {
        return connectState;
    }

    /**
     * 查询最近登录时间
     */
    public final void queryLoginInfo() {
        // Capability 41 is read from BinCapabilityCache. tryNegotiateMaxPowerInner refreshes that
        // cache just before it calls this method, so on the login path the check sees the freshly
        // negotiated set.
        if (!BinCapabilityCache.isCapabilitySupported(41)) {
            AppLogger.info(TAG, "tryQueryUserLoginInfo:bin not support.");
            return;
        }
        // The chain is not registered with mLifeComDisposable. The response goes to
        // showLatestLoginTime on the main thread, and errors are only logged.
        ServiceFacade.getServiceAsync(ChargerApi.class)
                .flatMap(ChargerApi::obtainLatestLoginTime)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(LoginViewModel::showLatestLoginTime, LoginViewModel::logQueryLoginInfoError);
    }

    /**
     * Rejects responses that failed or carry no data, and rejects non-positive timestamps. A valid
     * time is formatted with StringUtils2.formatDateTimeGmt, inserted into the localized template
     * and shown as a toast.
     */
    public static void showLatestLoginTime(BaseResponse<LoginUserInfoBean> response) {
        if (!response.isSuccess() || null == response.getData()) {
            AppLogger.error(TAG, "tryQueryUserLoginInfo:error,resp error");
            return;
        }

        long time = response.getData().getLatestLoginTime();
        if (time <= 0) {
            AppLogger.error(TAG, "tryQueryUserLoginInfo:error,invalid time");
            return;
        }

        String loginTime = StringUtils2.formatDateTimeGmt(time, true);
        AppLogger.info(TAG, "tryQueryUserLoginInfo latestLoginTime = " + time + " loginTimeStr = " + loginTime);
        Kits.showToast(String.format(Locale.ROOT, Kits.getString("i18n_fi_sun_last_login_time"), loginTime));
    }

    /**
     * Only logs the failure; the user sees nothing.
     */
    public static void logQueryLoginInfoError(Throwable throwable) {
        AppLogger.error(TAG, ThrowableMessageUtils.appendMessage(throwable,
                new StringBuilder("tryQueryUserLoginInfo:")));
    }

    /**
     * 登录业务
     *
     * @param userParam 登录参数
     */
    public void doLogin(UserParam userParam) {
        // When the service observable is null, loginResult is set synchronously with code -999 and
        // the generic failure text. This call must therefore happen on the main thread.
        final Observable<UserApi> userApiObservable = getUserApiObservable();
        if (userApiObservable == null) {
            AppLogger.info(TAG, "User do login, The observable is empty.");
            loginResult.setValue(
                    new BaseResponse<>(-999, BaseApp.getContext().getString(R.string.login_failed_normal)));
        } else {
            // Authenticates through loginByAuth and shares the result handling of the other login
            // entry points.
            handleLoginObservable(userApiObservable.flatMap(userApi -> userApi.loginByAuth(userParam)));
        }
    }

    /**
     * 直接登录
     *
     * @param userParam 用户参数
     */
    public void doLoginDirect(UserParam userParam) {
        // Uses loginFallback and goes through the same handleLoginObservable pipeline.
        handleLoginObservable(ServiceFacade.getServiceAsync(UserApi.class)
                .flatMap(userApi -> userApi.loginFallback(userParam)));
    }

    /**
     * 用户登录
     *
     * @param userParam 登录参数
     */
    public void login(UserParam userParam) {
        AppLogger.info(TAG, "Do user login action.");
        Observable<UserApi> userApiObservable = getUserApiObservable();
        if (userApiObservable != null && userParam != null) {
            // The encrypted user name is stored before the login request is sent, so it is kept
            // even if the login fails. This happens only when the protocol name contains "bin"
            // (compared in lower case) and the app is in the site family.
            if (FeatureUtils.getProtocol().toLowerCase(Locale.ENGLISH).contains("bin") && AppUtils.isSiteFamily()) {
                ContProviderUtils.put("key_user_name", ApiKeyEncryptManager.encrypt(userParam.getUserName()));
            }
            handleLoginObservable(userApiObservable.flatMap(userApi -> userApi.login(userParam)));
            return;
        }
        AppLogger.error(TAG, "Login fail, Because of the user service observable or user param is null.");
        // Reached when either the service observable or userParam is null. The screen gets code
        // -999 with the generic failure text.
        loginResult.setValue(new BaseResponse<>(-999, BaseApp.getContext().getString(R.string.login_failed_normal)));
    }

    /**
     * 使用登录参数登录
     *
     * @param userParam 登录参数
     */
    public void loginAction(UserParam userParam) {
        // Token-based login. A null service observable is reported with the same -999 response as
        // the other entry points.
        Observable<UserApi> userApiObservable = getUserApiObservable();
        if (userApiObservable == null) {
            loginResult.setValue(
                    new BaseResponse<>(-999, BaseApp.getContext().getString(R.string.login_failed_normal)));
            return;
        }
        handleLoginObservable(userApiObservable.flatMap(userApi -> userApi.loginWithToken(userParam)));
    }

    /**
     * 更新用户参数
     *
     * @param userParam 用户参数
     * @param enable    开关
     */
    public void queryUserRecordAsync(UserParam userParam, boolean enable) {
        // Requests the login token and hands the chain to DefaultObserverSubscriber. The result is
        // not published to any LiveData. When the service or the parameter is null, the method
        // does nothing.
        Observable<UserApi> userApiObservable = getUserApiObservable();
        if (userApiObservable != null && userParam != null) {
            DefaultObserverSubscriber.subscribeDefaultObserver(userApiObservable
                    .flatMap(userApi -> userApi.getLoginToken(userParam, enable))
                    .subscribeOn(Schedulers.io()));
        }
    }

    /**
     * Shared result handling for login, loginAction, doLogin and doLoginDirect. Success, failure
     * and SSL errors go to loginResult, loginResult again and certError respectively, all on the
     * main thread.
     */
    private void handleLoginObservable(Observable<BaseResponse<LoginResult>> userApiObservable) {
        userApiObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifeComDisposable.createDisposable("Login..."))
                .subscribe(new BaseObserver<>(new IObserverCallBack<LoginResult>() {
                    @Override
                    public void onSucceed(@NonNull BaseResponse<LoginResult> response) {
                        AppLogger.info(TAG, "Handle deal login observer.");
                        // Every code except -101 triggers the first-login check, including codes
                        // other than 0.
                        if (-101 != response.getCode()) {
                            dealFirstLogin();
                        }
                        // Code 0 is the success path. With charge_pile, the return hands
                        // publishing over to onLoginSuccessFlow. For example, code 0 with
                        // charge_pile runs negotiation, the metadata check and the scheduling
                        // query, and loginResult is set afterwards. Code 0 with any other type is
                        // published right away, and so is a non-zero code.
                        if (response.getCode() == 0) {
                            negotiateOnLogin();
                            tryDownloadMetaData();
                            if (ServiceFacade.isConnectType("charge_pile")) {
                                onLoginSuccessFlow(response);
                                return;
                            }
                        }
                        loginResult.setValue(response);
                        // The data is also posted to the shared LoginResultHolder. The charge_pile
                        // success path returns before this line, and onSchedulingResultInner sets
                        // only loginResult.
                        LoginResultHolder.getInstance().loginResult.postValue(response.getData());
                    }

                    @Override
                    public void onFailed(int errorCode, @NonNull String errorMsg) {
                        AppLogger.info(TAG, "User login failed, The code = " + errorCode);
                        // The failure is wrapped in a new response carrying the callback's code
                        // and message.
                        loginResult.setValue(new BaseResponse<>(errorCode, errorMsg));
                    }

                    @Override
                    public void handleSslError(@NonNull CertException cerEx) {
                        AppLogger.info(TAG, "User login ssl error = " + cerEx.getMessage());
                        // SSL problems go to certError instead of loginResult, so the screen can
                        // react to the certificate separately.
                        certError.setValue(cerEx);
                    }
                }, this));
    }

    /**
     * Acts only when the app is neither the site app nor the smart-site app and the connection
     * type is live_c. It then asks a newly created MetaDataPackageDownloadViewModel for the
     * operation status.
     */
    private void tryDownloadMetaData() {
        if (!AppUtils.isSiteApp() && !AppUtils.isSmartSiteApp()) {
            if (!ServiceFacade.isConnectType("live_c")) {
                return;
            }
            new MetaDataPackageDownloadViewModel().requestOperationStatus();
        }
    }

    /*
     * 协商设备信息
     */
    private void negotiateOnLogin() {
        // Negotiation runs when the device supports negotiation or the connection is charge_pile
        // or charge_one.
        if (!ServiceFacade.isNegotiationSupported() && !ServiceFacade.isConnectType("charge_pile")
                && !ServiceFacade.isConnectType("charge_one")) {
            AppLogger.error(TAG, "tryNegotiateScheduleMaxPower noNegotiate");
            return;
        }

        // The requested ids depend on the case. 19 and 34 are always included, 29 and 40 are added
        // when negotiation is supported, charge_pile adds 29, 33, 35, 40, 41 and 12, and
        // charge_one adds 36. For a negotiating charge_pile device the list is 19, 29, 40, 34, 29,
        // 33, 35, 40, 41, 12, with 29 and 40 appearing twice.
        List<BinCapability> capabilityItems = new ArrayList<>();
        BinCapability bin = new BinCapability();
        bin.setId(19);
        capabilityItems.add(bin);
        if (ServiceFacade.isNegotiationSupported()) {
            capabilityItems.add(new BinCapability(29));
            capabilityItems.add(new BinCapability(40));
        }
        BinCapability binUpTime = new BinCapability();
        binUpTime.setId(34);
        capabilityItems.add(binUpTime);
        if (ServiceFacade.isConnectType("charge_pile")) {
            capabilityItems.add(new BinCapability(29));
            capabilityItems.add(new BinCapability(33));
            capabilityItems.add(new BinCapability(35));
            capabilityItems.add(new BinCapability(40));
            capabilityItems.add(new BinCapability(41));
            capabilityItems.add(new BinCapability(12));

        }

        if (ServiceFacade.isConnectType("charge_one")) {
            capabilityItems.add(new BinCapability(36));
        }

        // The result is handled on the main thread by tryNegotiateMaxPowerInner. Errors are only
        // logged, and the capability cache is left as it was.
        ServiceFacade.getServiceAsync(DeviceApi.class).
                flatMap(deviceApi -> deviceApi.negotiate(capabilityItems)).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(this::tryNegotiateMaxPowerInner, LoginViewModel::logNegotiateError);
    }

    public static void logNegotiateError(Throwable throwable) {
        AppLogger.error(TAG, ThrowableMessageUtils.appendMessage(throwable,
                new StringBuilder("tryNegotiateScheduleMaxPower:")));
    }

    /**
     * An unsuccessful response leaves BinCapabilityCache untouched.
     */
    private void tryNegotiateMaxPowerInner(BaseResponse<HashMap<Integer, BinCapability>> res) {
        if (!res.isSuccess()) {
            AppLogger.error(TAG, "tryNegotiateScheduleMaxPower:negotiate not success:" + res);
            return;
        }

        // The list returned by LogListHelper is filled with (id, supported) pairs, one for each
        // negotiated capability.
        List itemList = LogListHelper.logAndNewList(TAG,
                "tryNegotiateScheduleMaxPower:" + res.getData());
        res.getData().forEach((id, item) -> addCapabilityItem(itemList, id, item));

        // The whole cache is replaced with a new list of the returned values. Ids that are missing
        // from the response are therefore no longer cached.
        BinCapabilityCache.setCapabilities(new ArrayList<>(res.getData().values()));
        if (ServiceFacade.isConnectType("charge_pile")) {
            // Runs after the cache update, so the capability 41 check in queryLoginInfo sees the
            // new data.
            queryLoginInfo();
        }
    }

    private static void addCapabilityItem(List itemList, Integer id, BinCapability item) {
        // A capability counts as supported only when getIsSupport() equals 1; any other value maps
        // to false.
        itemList.add(new Pair(id, Boolean.valueOf(item.getIsSupport() == 1)));
    }

    /**
     * Requests server info; the boolean argument passed to getServerInfo is fixed to true.
     */
    public void requestServerInfo() {
        ServiceFacade.getServiceAsync(CloudService.class)
                .flatMap(cloudService -> cloudService.getServerInfo(true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifeComDisposable.createDisposable("requestServerInfo"))
                .subscribe(new BaseObserver<>(new IObserverCallBack<ServerInfo>() {
                    @Override
                    public void onSucceed(@NonNull BaseResponse<ServerInfo> response) {
                        // The connection counts as up exactly when server info is present. A
                        // successful response with null data sets connectState to false and clears
                        // serverInfo.
                        connectState.setValue(response.getData() != null);
                        serverInfo.setValue(response.getData());
                    }

                    @Override
                    public void onFailed(int errorCode, @NonNull String errorMsg) {
                        // A failure clears both values.
                        connectState.setValue(false);
                        serverInfo.setValue(null);
                        AppLogger.info(TAG, errorMsg);
                    }

                    @Override
                    public void handleSslError(@NonNull CertException cerEX) {
                        // An SSL error only sets certError; connectState and serverInfo keep their
                        // previous values.
                        certError.setValue(cerEX);
                        AppLogger.error(TAG, cerEX.getMessage());
                    }
                }));
    }

    /**
     * 获取是否允许用户注册状态
     *
     * @return 是否允许用户注册状态MutableLiveData
     */
    public MutableLiveData<Boolean> getRegisterEnable() {
        return registerEnable;
    }

    /**
     * 查询是否允许用户进行注册
     */
    public void queryRegisterEnable() {
        // Both outcomes are posted with postValue. A failure means registration is treated as
        // disabled.
        ServiceFacade.getServiceAsync(UserApi.class)
                .flatMap(UserApi::isEnabled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifeComDisposable.createDisposable("queryRegisterEnable"))
                .subscribe(new BaseObserver<>(new IObserverCallBack<Boolean>() {
                    @Override
                    public void onSucceed(@NonNull BaseResponse<Boolean> response) {
                        registerEnable.postValue(response.getData());
                    }

                    @Override
                    public void onFailed(int errorCode, @NonNull String errorMsg) {
                        registerEnable.postValue(false);
                    }
                }));
    }

    /**
     * 再次校验登录时的证书结果
     *
     * @param connectParam 连接参数
     */
    public void reCheckCertificateAsync(@NonNull ConnectParam connectParam) {
        // A new ConnectViewModel reconnects with connectParam. checkCerAfterConnect then verifies
        // the user service. There is no observeOn, so every result is posted from a background
        // thread.
        new ConnectViewModel().getConnectResponse(connectParam)
                .flatMap(LoginViewModel::checkCerAfterConnect)
                .compose(mLifeComDisposable.createDisposable("loginReCheckCer"))
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<>(new IObserverCallBack<Boolean>() {
                    @Override
                    public void onSucceed(@NonNull BaseResponse<Boolean> response) {
                        AppLogger.info(TAG, "loginReCheckCer onSucceed");
                        // 校验成功
                        reCheckResult.postValue(BaseResponse.succeed(null));
                    }

                    @Override
                    public void onFailed(int errorCode, @NonNull String errorMsg) {
                        AppLogger.info(TAG, "loginReCheckCer failed, The code = " + errorCode);
                        // The numeric code is turned into text so it fits the fail(String) factory
                        // used for the certificate error codes.
                        reCheckResult.postValue(BaseResponse.fail(errorCode + ""));
                    }

                    @Override
                    public void handleSslError(@NonNull CertException cerEx) {
                        AppLogger.error(TAG, "loginReCheckCer ssl error = " + cerEx.getErrorCode());
                        reCheckResult.postValue(BaseResponse.fail(cerEx.getErrorCode()));
                    }
                }, this, false));
    }

    /**
     * The user-state check with an empty parameter, as the connect and first-login checks send it.
     */
    public static Observable<BaseResponse<Boolean>> queryDefaultUser(UserApi userApi) {
        return userApi.verifyAuth(new UserParam());
    }

    /**
     * Only data exactly TRUE counts; null data is treated as not the first login.
     */
    public static boolean isFirstTimeLoginResult(BaseResponse<Boolean> response) {
        return response.getData() != null && response.getData();
    }

    /**
     * Any error of the automatic-login query becomes a response with code -1 and an empty message.
     */
    public static BaseResponse fallbackLoginResponse(Throwable throwable) {
        return new BaseResponse<>(-1, "");
    }

    /**
     * 连接成功后再次校验证书，连接失败时直接返回失败结果
     */
    public static ObservableSource checkCerAfterConnect(BaseResponse response) {
        // Each attempt is limited to 3000 ms, and retry(2) resubscribes up to twice. That makes
        // three attempts, so in the worst case the error arrives after about 9 seconds. The
        // timeout covers the service lookup as well as verifyAuth.
        boolean success = response.isSuccess();
        AppLogger.info(TAG, "loginReCheckCer getConnectNoStateResponse success: " + success);
        if (!success) {
            return Observable.just(BaseResponse.fail(response.getMsg()));
        }
        return ServiceFacade.getServiceAsync(UserApi.class)
                .flatMap(LoginViewModel::queryDefaultUser)
                .timeout(3000L, TimeUnit.MILLISECONDS).retry(2L)
                .subscribeOn(Schedulers.io());
    }

    /**
     * 获取再次校验连接结果
     *
     * @return 校验连接结果
     */
    public LiveData<BaseResponse<CertException>> getReCheckResultLive() {
        return reCheckResult;
    }

    /**
     * 校验首次登录连接结果
     */
    public void loginCheckCertificate() {
        // Same user-state check as checkCerAfterConnect, with the same 3000 ms timeout and two
        // retries, but without reconnecting first. Results are posted from the io thread.
        ServiceFacade.getServiceAsync(UserApi.class)
                .flatMap(LoginViewModel::queryDefaultUser)
                .timeout(3000L, TimeUnit.MILLISECONDS).retry(2L)
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<>(new IObserverCallBack<Boolean>() {
                    @Override
                    public void onSucceed(@NonNull BaseResponse<Boolean> response) {
                        AppLogger.info(TAG, "loginCheckCer onSucceed");
                        // 校验成功
                        loginCheckResult.postValue(BaseResponse.succeed(null));
                    }

                    @Override
                    public void onFailed(int errorCode, @NonNull String errorMsg) {
                        AppLogger.info(TAG, "loginCheckCer failed, The code = " + errorCode);
                        loginCheckResult.postValue(BaseResponse.fail(errorCode + ""));
                    }

                    @Override
                    public void handleSslError(@NonNull CertException cerEx) {
                        AppLogger.error(TAG, "loginCheckCer ssl error = " + cerEx.getErrorCode());
                        loginCheckResult.postValue(BaseResponse.fail(cerEx.getErrorCode()));
                    }
                }, this, false));
    }

    /**
     * 获取登录校验证书结果
     *
     * @return 校验证书结果
     */
    public LiveData<BaseResponse<CertException>> getLoginCheckResultLive() {
        return loginCheckResult;
    }

    /**
     * 设置语言类型
     */
    public void setLanguage(LanguageType languageType) {
        // The requested language is published whether the call succeeds or fails, so the UI
        // follows the user's choice in both cases.
        ServiceFacade.getServiceAsync(CloudService.class)
                .flatMap(cloudService -> cloudService.setLanguage(languageType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverCallBack<Boolean>() {
                    @Override
                    public void onSucceed(@NonNull BaseResponse<Boolean> response) {
                        language.setValue(languageType);
                    }

                    @Override
                    public void onFailed(int errorCode, @NonNull String errorMsg) {
                        language.setValue(languageType);
                    }
                }));
    }

    public LiveData<LanguageType> getLanguageLive() {
        return language;
    }

    /**
     * 是否是品牌设备结果
     */
    public LiveData<Boolean> getBrandDeviceLive() {
        return brandDevice;
    }

    /**
     * 获取首次登录结果数据
     *
     * @return 结果数据
     */
    public LiveData<BaseResponse<Boolean>> getFirstLoginResultLive() {
        return firstLoginResult;
    }

    /**
     * 更换证书
     *
     * @param certPath 证书路径
     */
    public void changeCertificate(String certPath) {
        // Without a connector, the failure is posted immediately with code -1 and the
        // unknown-system-type text.
        ServiceConnector connector = ServiceFacade.getConnector();
        if (connector == null) {
            certChangeResult.postValue(new BaseResponse<>(-1, getContext().getString(R.string.unknown_system_type)));
            return;
        }
        connector.changeCer(certPath)
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<>(new IObserverCallBack<Boolean>() {
                    @Override
                    public void onSucceed(@NonNull BaseResponse<Boolean> response) {
                        // A success response is passed through unchanged.
                        certChangeResult.postValue(response);
                    }

                    @Override
                    public void onFailed(int errorCode, @NonNull String errorMsg) {
                        // The server message is replaced by the localized
                        // replace-certificate-failed text; the error code is kept.
                        certChangeResult.postValue(new BaseResponse<>(errorCode,
                                BaseApp.getContext().getString(R.string.replace_cer_failed)));
                    }
                }));
    }

    /**
     * 获取更换证书结果
     *
     * @return 更换证书结果
     */
    public LiveData<BaseResponse<Boolean>> getChangeCert() {
        return certChangeResult;
    }

    /**
     * 发送验证码，拼接参数
     *
     * @param account 用户账号，手机号或邮箱
     */
    public void sendVerifyCode(String account) {
        // The phone format is checked before the email format. An account that matches neither
        // posts null and sends no request, so observers of sendVerifyResult must handle null.
        SendVerifyCodeParam param = new SendVerifyCodeParam();
        if (RegexUtils.isPhoneNumber(account)) {
            param.setVerificationType("phone");
        } else if (RegexUtils.isEmail(account)) {
            param.setVerificationType("email");
        } else {
            sendVerifyResult.postValue(null);
            return;
        }
        param.setIdentity(account);
        ServiceFacade.getServiceAsync(UserApi.class)
                .flatMap(userApi -> userApi.sendVerifyCode(param))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifeComDisposable.createDisposable("SendVerifyCode..."))
                .subscribe(new BaseObserver<>(new IObserverCallBack<Boolean>() {
                    @Override
                    public void onSucceed(@NonNull BaseResponse<Boolean> response) {
                        sendVerifyResult.postValue(response);
                    }

                    @Override
                    public void onFailed(int errorCode, @NonNull String errorMsg) {
                        // A failure keeps the server code and message and adds FALSE as the data.
                        sendVerifyResult.postValue(new BaseResponse<>(errorCode, errorMsg, Boolean.FALSE));
                    }

                    @Override
                    public void handleSslError(@NonNull CertException cerEx) {
                        // certError uses setValue; the observeOn above puts this callback on the
                        // main thread.
                        certError.setValue(cerEx);
                        AppLogger.error(TAG, cerEx.getMessage());
                    }
                }));
    }

    /**
     * 获取发送验证码结果数据
     *
     * @return 发送验证码结果
     */
    public LiveData<BaseResponse<Boolean>> getSendVerifyResult() {
        return sendVerifyResult;
    }

    /**
     * 获取是否已初始化状态
     *
     * @return 是否已初始化
     */
    public LiveData<Boolean> getPrepared() {
        return prepared;
    }

    /**
     * 获取是否准备好状态
     *
     * @return 是否准备好
     */
    public LiveData<Boolean> getReady() {
        return ready;
    }

    /**
     * 获取综合是否准备好
     *
     * @return 是否准备好
     */
    public LiveData<Boolean> getCombinedReady() {
        // Each call builds a new mediator and overwrites the field. Both sources recompute the
        // same conjunction. Because prepared and ready start as false, the first emission is
        // false. For example, after setPrepared(true) the mediator still emits false, and after
        // setReady(true) it emits true.
        combinedReady = new MediatorLiveData<>();
        combinedReady.addSource(prepared, value -> combinedReady.setValue(isPreparedAndReady()));
        combinedReady.addSource(ready, value -> combinedReady.setValue(isPreparedAndReady()));
        return combinedReady;
    }

    /**
     * 获取服务器信息结果数据
     *
     * @return 结果数据
     */
    public LiveData<ServerInfo> getServerInfo() {
        return serverInfo;
    }

    /**
     * 获取证书错误结果数据
     *
     * @return 结果数据
     */
    public LiveData<CertException> getCertError() {
        return certError;
    }

    /**
     * 获取是否第一次登录结果数据
     *
     * @return 是否第一次登录
     */
    public LiveData<Boolean> getFirstTimeLogin() {
        return firstTimeLogin;
    }

    /**
     * 获取登录结果数据
     *
     * @return 登录结果
     */
    public LiveData<BaseResponse<LoginResult>> getLoginResult() {
        return loginResult;
    }

    /**
     * 查询是否第一次登录
     */
    public void queryFirstTimeLogin() {
        // A missing service is reported synchronously as false. Otherwise the empty-parameter user
        // check decides, and only data that is exactly TRUE yields true.
        Observable<UserApi> api = getUserApiObservable();
        if (api == null) {
            firstTimeLogin.setValue(false);
            return;
        }
        api.flatMap(LoginViewModel::queryDefaultUser)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverCallBack<Boolean>() {
                    @Override
                    public void onSucceed(@NonNull BaseResponse<Boolean> response) {
                        firstTimeLogin.setValue(isFirstTimeLoginResult(response));
                    }

                    @Override
                    public void onFailed(int errorCode, @NonNull String errorMsg) {
                        firstTimeLogin.setValue(false);
                    }
                }));
    }

    /**
     * 检查服务器连接
     */
    public void checkConnection() {
        // Looks up CloudService synchronously from the connector instead of through
        // getServiceAsync. A missing connector or service is reported at once as disconnected.
        ServiceConnector connector = ServiceFacade.getConnector();
        if (connector == null) {
            connectState.setValue(false);
            return;
        }
        CloudService service = connector.getService(CloudService.class);
        if (service == null) {
            connectState.setValue(false);
            return;
        }
        service.isSupported()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverCallBack<Boolean>() {
                    // An SSL error sets only certError and leaves connectState unchanged.
                    @Override
                    public void handleSslError(@NonNull CertException cerEx) {
                        certError.setValue(cerEx);
                        AppLogger.error(TAG, "SSLError, exception: " + cerEx.getMessage());
                    }

                    @Override
                    public void onFailed(int errorCode, @NonNull String errorMsg) {
                        connectState.setValue(false);
                        AppLogger.info(TAG, "Connect fail." + errorMsg);
                    }

                    @Override
                    public void onSucceed(@NonNull BaseResponse<Boolean> response) {
                        // Only data that is exactly TRUE counts as connected; null or false data
                        // both report false.
                        if (response.getData() != null && response.getData()) {
                            connectState.setValue(true);
                        } else {
                            AppLogger.info(TAG, "Connect fail.");
                            connectState.setValue(false);
                        }
                    }
                }));
    }

    /**
     * 请求验证码图片
     *
     * @param appClientId APP客户端编号
     */
    public void sendVerifyImage(String appClientId) {
        // A missing service is reported as a null bitmap right away. Otherwise VerifyImageObserver
        // decodes the response into verifyImage on the main thread.
        Observable<UserApi> api = getUserApiObservable();
        if (api == null) {
            verifyImage.setValue(null);
            return;
        }

        VerifyCodeParam param = new VerifyCodeParam();
        param.setAppClientId(appClientId);
        api.flatMap(userApi -> userApi.requestVerifyCode(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new VerifyImageObserver(this)));
    }

    /**
     * 用户双因素认证
     *
     * @param appClientId APP客户端编号
     * @param userName    用户名
     */
    public void queryTwoFactorAuth(String appClientId, String userName) {
        // Both a missing service and a failed request publish null. Observers therefore treat null
        // as "no result", while the server's status is kept only when a response arrives.
        Observable<UserApi> userApi = getUserApiObservable();
        if (userApi == null) {
            twoFactorResult.setValue(null);
            return;
        }
        VerifyCodeParam param = new VerifyCodeParam();
        param.setAppClientId(appClientId);
        param.setUserName(userName);
        userApi.flatMap(api -> api.verifyTwoFactorAuth(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverCallBack<TwoFactorAuthResult>() {
                    @Override
                    public void onSucceed(@NonNull BaseResponse<TwoFactorAuthResult> response) {
                        twoFactorResult.setValue(response);
                    }

                    @Override
                    public void onFailed(int errorCode, @NonNull String errorMsg) {
                        twoFactorResult.setValue(null);
                    }
                }));
    }

    /**
     * 获取双因素认证结果数据
     *
     * @return 双因素认证结果
     */
    public LiveData<BaseResponse<TwoFactorAuthResult>> getTwoFactorResult() {
        return twoFactorResult;
    }

    /**
     * 获取验证码图片数据
     *
     * @return 验证码图片数据
     */
    public LiveData<Bitmap> getVerifyImage() {
        return verifyImage;
    }

    /**
     * 根据用户名查询用户协议
     *
     * @param name 用户名
     */
    public void queryAgreementsAsync(String name) {
        // Runs in two steps. The first query is by user name, and its list data is passed to
        // queryAgreementDetails, which requests the agreements themselves. A failure in either
        // step posts null.
        ServiceFacade.getServiceAsync(UserApi.class)
                .flatMap(userApi -> userApi.queryAgreements(name))
                .flatMap(LoginViewModel::queryAgreementDetails)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverCallBack<List<AgreementInfo>>() {
                    @Override
                    public void onSucceed(@NonNull BaseResponse<List<AgreementInfo>> response) {
                        agreements.postValue(response.getData());
                    }

                    @Override
                    public void onFailed(int errorCode, @NonNull String errorMsg) {
                        agreements.postValue(null);
                    }
                }, this));
    }

    public static ObservableSource queryAgreementDetails(BaseResponse response) {
        // When the first step returns an empty collection, EmptyResponseFactory.emptyResponse() is
        // returned and no second request is sent.
        if (Kits.isEmpty((Collection) response.getData())) {
            return EmptyResponseFactory.emptyResponse();
        }
        return ServiceFacade.getServiceAsync(UserApi.class)
                .flatMap(userApi -> userApi.queryAgreements((List<String>) response.getData()));
    }

    /**
     * 获取用户协议数据
     *
     * @return 用户协议
     */
    public LiveData<List<AgreementInfo>> getAgreements() {
        return agreements;
    }

    /**
     * 更新用户协议结果
     *
     * @param userName  用户名字
     * @param agreement 协议数据
     */
    public void checkAgreements(String userName, List<AgreementInfo> agreement) {
        // A null list posts false without any request.
        if (agreement == null) {
            agreementResult.postValue(false);
            return;
        }

        // concatMap signs the agreements one at a time, in list order. all() emits true only when
        // every response passes isResponseTrue, and it stops at the first response that does not.
        // For example, with three agreements and a false second reply, the third agreement is
        // never signed. An empty list emits true without any request.
        Observable.fromIterable(agreement)
                .concatMap(info -> buildAgreementRequest(userName, info), 2)
                .all(response -> isResponseTrue((BaseResponse) response))
                .toObservable()
                .map(BaseResponse::succeed)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverCallBack<Boolean>() {
                    @Override
                    public void onSucceed(@NonNull BaseResponse<Boolean> response) {
                        agreementResult.postValue(response.getData());
                    }

                    @Override
                    public void onFailed(int errorCode, @NonNull String errorMsg) {
                        agreementResult.postValue(false);
                    }
                }, this));
    }

    private static boolean isResponseTrue(BaseResponse response) {
        // Null data counts as false, so a response without data makes the whole check fail.
        return Optional.ofNullable((Boolean) response.getData()).orElse(Boolean.FALSE);
    }

    /**
     * 获取用户协议更新结果数据
     *
     * @return 用户协议更新结果
     */
    public MutableLiveData<Boolean> getAgreementResult() {
        return agreementResult;
    }

    /**
     * 组装请求
     *
     * @param userName 用户名
     * @param info     用户协议
     */
    private static ObservableSource buildAgreementRequest(String userName, AgreementInfo info) {
        // Builds one signAgreement request for each agreement, looking up the user service again
        // every time.
        AgreementOperationParams param = new AgreementOperationParams();
        param.setUserName(userName);
        param.setUserAgreementInfo(info);
        return ServiceFacade.getServiceAsync(UserApi.class)
                .flatMap(userApi -> userApi.signAgreement(param));
    }

    /**
     * 获取升级版本数据
     *
     * @return 升级版本数据
     */
    public LiveData<List<UpgradeVersionInfo>> getUpgradeVersions() {
        return upgradeVersions;
    }

    /**
     * 查询升级版本
     */
    public void loadSmeVersions() {
        // The loading state is raised before the request, so the screen can show progress while
        // the versions load.
        onStateChanged(LoadState.LOADING);
        ServiceFacade.getServiceAsync(FileManagerApi.class)
                .flatMap(new FileUploadQueryFunction())
                .subscribeOn(Schedulers.io())
                .compose(mLifeComDisposable.createDisposable("getSmeVersionInfo"))
                .subscribe(new BaseObserver<>((IObserverCallBack<List<UpgradeVersionInfo>>) this::setOperationVersions, this));
    }

    /**
     * 设置版本数据
     */
    private void setOperationVersions(BaseResponse<List<UpgradeVersionInfo>> response) {
        // Posted from the io thread; the value is null when the response has no data.
        upgradeVersions.postValue(response.getData());
    }

    /**
     * 获取显示状态
     *
     * @return 显示状态
     */
    public LiveData<Integer> getSchedulingState() {
        return schedulingState;
    }

    /**
     * 检查是否需要自动登录
     *
     * @return 检查结果
     */
    public BaseResponse<LoginResult> autoLoginCheck() {
        AppLogger.info(TAG, "Check whether automatic login is required.");
        // Blocks the calling thread until the query answers. Because of the 300 ms timeout, a slow
        // service turns into the fallback response. Any error, including that timeout, becomes
        // code -1 with an empty message, so callers can always read a response code.
        return (BaseResponse<LoginResult>) ServiceFacade.getServiceAsync(UserApi.class)
                .flatMap(UserApi::queryAutoLogin)
                .timeout(300L, TimeUnit.MILLISECONDS)
                .onErrorReturn(LoginViewModel::fallbackLoginResponse)
                .subscribeOn(Schedulers.io())
                .blockingSingle();
    }

    /**
     * 清除临时数据
     */
    public void clearTempData() {
        // Runs only for site-family apps. The config file and the download file are deleted one
        // after the other, and each result is logged separately.
        if (!AppUtils.isSiteFamily()) {
            return;
        }

        File file = FileUtils.getFile(LiveHttpConfigService.configFilePath);
        boolean res = FileUtils.delete(file);
        AppLogger.info(TAG, "clearTempData res: " + res);
        File download = FileUtils.getFile(LiveHttpConfigService.configDownloadFilePath);
        res = FileUtils.delete(download);
        AppLogger.info(TAG, "clearTempData res: " + res);
    }

    public final boolean isPreparedAndReady() {
        // Unboxes both values. This relies on both fields holding non-null Booleans, which the
        // initial values and the primitive setters provide.
        return prepared.getValue() && ready.getValue();
    }

    /**
     * Acts only on completion. A call that ends in an error never reaches onComplete, so the
     * content-provider flags are not written in that case.
     */
    public static class LoginCompleteObserver extends DefaultObserver<BaseResponse<Boolean>> {
        @Override
        public void onComplete() {
            super.onComplete();
            // The flags are written when any of the listed conditions holds: charge_pile,
            // ups_machine or smart_li connection types, the energyCloud flavor, or a site-family
            // app.
            boolean hasLogin = Kits.multiOrLogical(ServiceFacade.isConnectType("charge_pile"),
                    ServiceFacade.isConnectType("ups_machine"),
                    ServiceFacade.isConnectType("smart_li"),
                    "energyCloud".equals(Kits.getMetaDataString("flavorsName")),
                    AppUtils.isSiteFamily());
            if (hasLogin) {
                ContProviderUtils.put("login", Boolean.TRUE);
                ContProviderUtils.put("wifi_state", Boolean.TRUE);
            }
        }
    }

    /**
     * 处理首次登录数据
     */
    public final void dealFirstLogin() {
        // The live_c connection type skips the first-login check entirely.
        if (ServiceFacade.isConnectType("live_c")) {
            return;
        }

        Observable<UserApi> userApiObservable = getUserApiObservable();
        if (userApiObservable == null) {
            AppLogger.info(TAG, "User login success, Deal first login, The observable object is empty.");
        } else {
            UserParam userParam = new UserParam();
            // Unlike queryDefaultUser, this check sends the device's client id in the parameter.
            userParam.setAppClientId(DeviceUtils.getClientId());
            userApiObservable.flatMap(userApi -> userApi.verifyAuth(userParam))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<>(new IObserverCallBack<Boolean>() {
                        @Override
                        public void onSucceed(@NonNull BaseResponse<Boolean> response) {
                            // Only the data is copied into a fresh response; its code and message
                            // stay at the BaseResponse defaults.
                            BaseResponse<Boolean> firstLoginResponse = new BaseResponse<>();
                            firstLoginResponse.setData(response.getData());
                            firstLoginResult.setValue(firstLoginResponse);
                            AppLogger.info(TAG, "User login success, Deal first login success.");
                        }

                        @Override
                        public void onFailed(int errorCode, @NonNull String errorMsg) {
                            // A failure keeps the server code and message, so observers can tell
                            // it apart from a success.
                            firstLoginResult.setValue(new BaseResponse<>(errorCode, errorMsg));
                            AppLogger.info(TAG, "User login success, Deal first login failed, The code = " + errorCode);
                        }
                    }));
        }
    }

    /**
     * Call sites compare the result with null before they use it.
     */
    private Observable<UserApi> getUserApiObservable() {
        return ServiceFacade.getServiceAsync(UserApi.class);
    }

    /**
     * The tick index is ignored. Because flatMap subscribes to each inner request as it arrives, a
     * request slower than 8 seconds can overlap the next tick's request.
     */
    private ObservableSource heartBeatTick(Long sequence) {
        return getUserApiObservable()
                .flatMap(UserApi::getLoginSessionId);
    }

    /**
     * Only logs. An error terminates the interval chain, so the heartbeat stays stopped until
     * startHeartBeat is called again.
     */
    public static class HeartBeatObserver extends DefaultObserver<String> {
        @Override
        public void onNext(String s) {
            AppLogger.info(TAG, "init heart beat success");
        }

        @Override
        public void onError(Throwable e) {
            AppLogger.error(TAG, "init heart beat fail");
        }
    }
}

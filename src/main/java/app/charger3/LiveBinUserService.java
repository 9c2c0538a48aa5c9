/*
 * Serves user-account calls (login, logout, password change, user info, verification rules, signal
 * export) over a BIN-protocol service connector, and reacts to device frames that arrive on their
 * own. The constructor builds three service proxies from the connector's factory and registers
 * with BinClient, so onData receives incoming frames from then on. A successful login runs
 * loginByAuth, then saveLoginState, then getSupportFeature, storing the user on the connector and
 * writing login flags through ContProviderUtils. Logout, getLoginToken and isEnabled all go
 * through logoutInternal, which clears those flags first, then runs doLogout under a three-second
 * timeout and may close the connector at the end.
 */
package app.charger3;

import androidx.annotation.Nullable;

import app.connect.ConnectParam;
import app.connect.ServiceFacade;

import app.startup.ConnParamMapper;
import app.startup.ConnParamSummaryMapper;

import app.connector.ByteHexUtil;

import app.login.adapters.UserParamNameFunction;

import app.encrypt2.ApiKeyEncryptManager;

import app.live.BinClient;
import app.live.LivePlatformHelper;
import app.live.ServiceConnector;

import app.iot.signal.ReconnectManager;


import app.usermanager.api.UserApi;

import app.bin.BinCapabilityCache;
import app.bin.ProvisionStoreImpl;

import app.bin.protocol.BinCommandCode;

import app.charge.signal.SignalCacheHelper;

import app.log.AppLogger;

import signal.registry.SigRegInfoRegistry;

import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.DeviceUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.platform.signalmanager.BinSignalParam;
import com.velrotia.app.platform.usermanager.bean.ChangePwdBean;
import com.velrotia.app.platform.usermanager.bean.LoginResult;
import com.velrotia.app.platform.usermanager.bean.UserInfo;
import com.velrotia.app.platform.usermanager.bean.UserParam;
import com.velrotia.app.platform.usermanager.bean.VerificationRuleInfo;
import com.velrotia.app.platform.usermanager.bean.VerifyCodeParam;
import com.velrotia.app.platimpl.R;
import com.velrotia.app.platimpl.serviceconnector.bean.SigRegInfo;
import com.velrotia.app.platimpl.serviceconnector.live.bin.api.BinSignalServiceApi;
import com.velrotia.app.platimpl.serviceconnector.live.bin.api.BinUserServiceApi;
import com.velrotia.app.platimpl.serviceconnector.live.bin.api.PlatformServiceApi;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

public class LiveBinUserService implements UserApi, BinClient.DataListener {
    public static final String LOG_TAG = "LiveBinUserService";
    /**
     * Shared by every instance; getVerificationRule looks up SigRegInfo entries here either by a
     * type string or by a pair of ids.
     */
    public static final SigRegInfoRegistry SIG_REG_INFO = new SigRegInfoRegistry("regInfo/live/binSigRegInfo.json");
    /**
     * Signal state text that exportSignals answers with whenever no value can be read from the
     * device.
     */
    public static final String DEFAULT_SIGNAL_STATE = "2";
    /**
     * Compared with the first two bytes of an incoming frame in onData; a match sends a heartbeat
     * reply carrying the handle from bytes 2 and 3.
     */
    public static final byte[] HEARTBEAT_CMD = new byte[]{0x00, 0x01};
    /**
     * First two bytes of a frame that sends onData into dealDownloadLogScenes.
     */
    public static final byte[] DOWNLOAD_LOG_CMD = new byte[]{0x0B, 0x03};
    /**
     * Holds the logged-in user param written by saveLoginState and cleared by clearLoginState, and
     * is the link that closeConnector closes.
     */
    public ServiceConnector liveBinConnector;
    /**
     * These three proxies are created once in the constructor from the connector's service factory
     * and are used by every call below.
     */
    public final BinUserServiceApi userApi;
    public final PlatformServiceApi platformApi;
    public final BinSignalServiceApi signalApi;

    /**
     * 初始化
     *
     * @param serviceConnector 绑定的连接器
     */
    public LiveBinUserService(ServiceConnector serviceConnector) {
        liveBinConnector = serviceConnector;
        userApi = serviceConnector.getServiceFactory().create(BinUserServiceApi.class);
        platformApi = serviceConnector.getServiceFactory().create(PlatformServiceApi.class);
        signalApi = serviceConnector.getServiceFactory().create(BinSignalServiceApi.class);
        // From here BinClient delivers incoming frames to onData, so the proxies above must
        // already be built when this line runs.
        BinClient.addListener(this);
    }

    @Override
    public Observable<BaseResponse<Integer>> changePassword(ChangePwdBean changePwd) {
        // The type check is case-insensitive; any other type, including null, falls back to the
        // user-name, old-password, new-password call.
        if ("modify_wifi_password".equalsIgnoreCase(changePwd.getChangePwdType())) {
            return userApi.modifyWifiPwd(changePwd);
        }
        return userApi.modifyPwd(changePwd.getUserName(), changePwd.getOldPwd(), changePwd.getNewPwd());
    }

    @Override
    public Observable<BaseResponse<LoginResult>> login(UserParam authParam) {
        // The login page's password login: the BIN login written as loginByAuth.
        return loginByAuth(authParam);
    }

    @Override
    public Observable<BaseResponse<UserInfo>> getCurrentUserInfo() {
        UserInfo userInfo = new UserInfo();
        // When the connector has no user param, or the name function yields null, the user name is
        // the empty string.
        userInfo.setUserName((String) Optional.ofNullable(liveBinConnector.getUserParam())
            .map(new UserParamNameFunction()).orElse(""));
        return Observable.just(new BaseResponse<>(userInfo));
    }

    @Override
    public Observable<BaseResponse<String>> verifyPassword(String pw) {
        // Outside the site family the check fails at once with code -10 and the localized
        // login-failed message, without contacting the device.
        if (!AppUtils.isSiteFamily()) {
            return Observable.just(new BaseResponse<>(-10, Kits.getString(R.string.login_failed_normal)));
        }

        // The stored user name is read from the content provider and decrypted before it is paired
        // with the given password.
        String user = ApiKeyEncryptManager.decrypt(ContProviderUtils.get("key_user_name", ""));
        UserParam userParam = new UserParam(user, pw);
        userParam.setAppClientId(DeviceUtils.getClientId());
        // Goes through whatever UserApi the ServiceFacade currently provides, then reduces the
        // login response via toCertificatePasswordResult.
        return ServiceFacade.getServiceAsync(UserApi.class)
                .flatMap(api -> api.loginByAuth(userParam))
                .flatMap(LiveBinUserService::toCertificatePasswordResult);
    }

    @Override
    public Observable<BaseResponse<String>> getLoginToken(UserParam authParam, boolean isNeedClose) {
        // Ignores authParam; it clears login state and logs out, closing the connector only when
        // isNeedClose is true.
        return logoutInternal(isNeedClose);
    }

    @Override
    public Observable<BaseResponse<LoginResult>> loginByAuth(UserParam userParam) {
        // A null param or an empty password value short-circuits with code -1 and sends nothing to
        // the device.
        if (userParam == null || StringUtils.isEmptySting(userParam.getValue())) {
            AppLogger.info(LOG_TAG, "Do login userParam is null. Set return code = -1.");
            // 登录失败
            return Observable.just(new BaseResponse<>(-1, ""));
        }
        AppLogger.info(LOG_TAG, "Do login send 0004.");
        return this.userApi.login(userParam.getUserName(), userParam.getValue())
                .flatMap(response -> {
                    AppLogger.info(LOG_TAG, "Do login receive 0004 result, The code = " + response.getCode());
                    // Codes 0 and -102 both count as accepted logins; every other code is passed
                    // through unchanged and no state is saved.
                    if (response.getCode() != 0 && response.getCode() != -102) {
                        return Observable.just(response);
                    } else {
                        // On acceptance the broken-reconnecting flag is cleared, the login is
                        // confirmed to the device and state is saved, before the result is chosen.
                        ContProviderUtils.put("key_broken_reconnecting", false);
                        userApi.confirm();
                        // 登录成功再保存一下密码
                        saveLoginState(userParam);
                        // -102 is returned as a bare code and message, skipping the feature query;
                        // code 0 queries supported features and reports whether config-file
                        // verification succeeded.
                        if (response.getCode() == -102) {
                            return Observable.just(new BaseResponse<>(response.getCode(),
                                    response.getMsg()));
                        } else {
                            return getSupportFeature()
                                    .map(LiveBinUserService::buildLoginResult);
                        }
                    }
                });
    }

    @Nullable
    @Override
    public Observable<BaseResponse<String>> requestVerifyCode(VerifyCodeParam codeParam) {
        // Returns null instead of an Observable, hence @Nullable; callers must check before
        // subscribing.
        return null;
    }

    @Override
    public Observable<BaseResponse<VerificationRuleInfo>> getVerificationRule(String type) {
        // The type "65535#3" is looked up by the id pair 0x8001 and 0x2180; any other type is
        // looked up by its own string.
        SigRegInfo info = "65535#3".equals(type)
                ? SIG_REG_INFO.findByIds("0x8001", "0x2180")
                : SIG_REG_INFO.findInfo(type);
        return Observable.just(new BaseResponse<>(SIG_REG_INFO.toVerificationRule(info)));
    }

    @Override
    public Observable<BaseResponse<Boolean>> isLoggedIn() {
        // Sends a login with empty credentials and discards its response: whatever the code, the
        // result is a succeeded response holding false.
        return this.userApi.login("", "").map(LiveBinUserService::buildFalseResponse);
    }

    @Override
    public void clearCache() {
        // In this class clearing the cache only sends the app heartbeat command to the device.
        this.platformApi.bin4APPSendDeviceHeartBeat();
    }

    @Override
    public Observable<BaseResponse<Boolean>> isEnabled() {
        // Runs the logout path without closing the connector and maps its result through
        // BaseResponseResultFunction.
        return this.logoutInternal(false).map(new BaseResponseResultFunction());
    }

    /**
     * Ignores its argument and always returns a response wrapping Boolean.TRUE.
     */
    public static BaseResponse<Boolean> wrapTrueResponse(BaseResponse response) {
        return new BaseResponse<>(Boolean.TRUE);
    }

    @Override
    public Observable<BaseResponse<String>> logout(UserParam authParam) {
        // Ignores authParam; the connector is closed and reconnection disabled once the logout
        // attempt completes or fails.
        return logoutInternal(true);
    }

    @Override
    public void onData(byte[] data) {
        // Frames shorter than four bytes are dropped without logging.
        if (data != null && data.length >= 4) {
            final byte[] cmdByteId = ByteUtil.getBytes(data, 0, 2);
            AppLogger.info(LOG_TAG, ByteHexUtil.appendHexTo(cmdByteId,
                    new StringBuilder("onNoHandleData receive cmdId = ")));
            if (Arrays.equals(cmdByteId, HEARTBEAT_CMD)) {
                final byte[] byteId = ByteUtil.getBytes(data, 2, 2);
                platformApi.sendDeviceHeartBeat(ByteUtil.bytesToInt(byteId));
                AppLogger.info(LOG_TAG, "response to dev 0001, data: cmdId" + ByteUtil.bytesToHexString(cmdByteId)
                        + ", handleId: " + ByteUtil.bytesToHexString(byteId));
            } else if (ByteUtil.bytesToInt(cmdByteId) == BinCommandCode.CMD4_4001.value) {
                // Bytes 4 to 7 carry the device time in seconds, echoed back in the 4001 reply.
                final byte[] byteUtcTimestamp = ByteUtil.getBytes(data, 4, 4);
                platformApi.bin4SendDeviceHeartBeat(ByteUtil.bytesToInt(byteUtcTimestamp));
                AppLogger.info(LOG_TAG, "response to dev 4001, data: cmdId" + ByteUtil.bytesToHexString(cmdByteId)
                        + ", utcTime: " + ByteUtil.bytesToInt(byteUtcTimestamp));

                // The device clock is checked only when the parallel connector's parameter summary
                // is "auto_auth"; with no parallel connector the value is "" and the check is
                // skipped.
                if ("auto_auth".equals(
                        Optional.ofNullable(ServiceFacade.getParallelConnector()).map(
                                new ConnParamMapper()).map(
                                new ConnParamSummaryMapper()).orElse(""))) {
                    // 自认证时，若设备时间超前过多则销毁并行连接器
                    if (ByteUtil.bytesToInt(byteUtcTimestamp)
                            > (System.currentTimeMillis() / 1000L + 360L)) {
                        // A device more than 360 seconds ahead triggers this, e.g. phone time 600
                        // s gives a limit of 960, so device time 1000 destroys the connector; a
                        // device clock that is behind never does.
                        AppLogger.info(LOG_TAG, "Destroy parallel service connector cause of time gap.");
                        ServiceFacade.destroyParallelConnector();
                    }
                }
            } else if (Arrays.equals(cmdByteId, DOWNLOAD_LOG_CMD)) {
                // The whole frame goes to the debug log, then dealDownloadLogScenes decides
                // whether to cancel the download.
                AppLogger.debug(LOG_TAG, ByteHexUtil.appendHexTo(data,
                        new StringBuilder("onNoHandleData receive data = ")));
                AppLogger.info(LOG_TAG, "onNoHandleData receive 0B03.");
                dealDownloadLogScenes(data);
            }
        }
    }

    /**
     * 响应bin协议登录操作
     *
     * @param userParam 登录参数信息
     */
    public void saveLoginState(UserParam userParam) {
        // The connector keeps the user param that getCurrentUserInfo later reads.
        liveBinConnector.setUserParam(userParam);
        ContProviderUtils.put("is_connect_break", false);
        // Both flags store isAutoAuth(), which is true unless the parallel connector reports
        // "auto_auth".
        ContProviderUtils.put("login", isAutoAuth());
        ContProviderUtils.put("operation", isAutoAuth());
        // By default wifi_state is true only for a Wi-Fi link; site-family apps then overwrite it
        // so a Bluetooth link also counts.
        ContProviderUtils.put("wifi_state",
                liveBinConnector.getConnParam().getLinkType() == ConnectParam.LinkType.LINK_WIFI);
        if (AppUtils.isSiteFamily()) {
            // 对于站点域，要考虑连接空口的情况
            ContProviderUtils.put("wifi_state",
                liveBinConnector.getConnParam().getLinkType() == ConnectParam.LinkType.LINK_BT
                    || liveBinConnector.getConnParam().getLinkType() == ConnectParam.LinkType.LINK_WIFI);
        }
    }

    /**
     * 获取本次链接支持的特性等信息
     *
     * @return 支持的特性等信息
     */
    public Observable<SupportFeature> getSupportFeature() {
        // A new LivePlatformHelper is built on every call with the string "bin" and an empty
        // HashMap.
        return (new LivePlatformHelper(liveBinConnector, "bin"))
                .getSupportFeatures(new HashMap<>());
    }

    public final Observable<BaseResponse<String>> logoutInternal(boolean needClose) {
        // 重置登录状态
        clearLoginState();
        // defer postpones doLogout until subscription; with no emission within three seconds the
        // stream errors with a TimeoutException, and doOnTerminate runs closeConnector on
        // completion or error alike.
        return Observable.defer(this::doLogout)
                .timeout(3L, TimeUnit.SECONDS)
                .doOnTerminate(() -> closeConnector(needClose));
    }

    public final ObservableSource<BaseResponse<String>> doLogout() {
        AppLogger.error(LOG_TAG, "logout");
        // Sends the logout command, then wipes capability, provisioning and signal caches; the
        // emitted response is a fresh default BaseResponse, whatever userApi.logout returned.
        userApi.logout();
        BinCapabilityCache.clearCapabilities();
        ProvisionStoreImpl.getInstance().reset();
        SignalCacheHelper.getInstance().clearAll();
        return Observable.just(new BaseResponse<>());
    }

    public final void closeConnector(boolean needClose) {
        // 关闭连接
        if (needClose) {
            // Closing also turns off ReconnectManager reconnection; with needClose false the
            // connector and reconnection are left as they are.
            liveBinConnector.close();
            // 关闭重连
            ReconnectManager.getInstance().setReconnectionEnable(false);
        }
    }

    public final void clearLoginState() {
        // Undoes the user param and the login, operation and wifi_state flags from saveLoginState;
        // is_connect_break is left as it is.
        liveBinConnector.setUserParam(null);
        ContProviderUtils.put("login", false);
        ContProviderUtils.put("operation", false);
        ContProviderUtils.put("wifi_state", false);
    }

    /**
     * Used only for code-0 logins: the result carries just the config-file verification flag from
     * the feature query.
     */
    private static BaseResponse<LoginResult> buildLoginResult(SupportFeature supportFeature) {
        LoginResult loginResult = new LoginResult();
        loginResult.setConfigFileVerificationSucceeded(supportFeature.isConfigFileVerifySuccess());
        return new BaseResponse<>(loginResult);
    }

    public static BaseResponse<Boolean> buildFalseResponse(BaseResponse response) {
        return BaseResponse.succeed(false);
    }

    /**
     * Code 0 becomes "1" and any other code becomes "", always inside a succeeded response, so
     * callers must read the data rather than the code.
     */
    public static ObservableSource<BaseResponse<String>> toCertificatePasswordResult(BaseResponse response) {
        int code = response.getCode();
        AppLogger.info(LOG_TAG, "certificatePassword code: " + code);
        return Observable.just(BaseResponse.succeed(code == 0 ? "1" : ""));
    }

    /**
     * Wraps the map's 0x2005 signal value, possibly null, as the response data.
     */
    public static BaseResponse<String> loginStatusFromMap(Map map) {
        return new BaseResponse<>(getSignalValue(map));
    }

    /**
     * Returns null when key 0x2005 is absent; a non-String value throws ClassCastException.
     */
    public static String getSignalValue(Map map) {
        return (String) map.get("0x2005");
    }

    /**
     * True when there is no parallel connector or its parameter summary is anything but
     * "auto_auth"; false only for "auto_auth".
     */
    public final boolean isAutoAuth() {
        return !"auto_auth".equals(
                Optional.ofNullable(ServiceFacade.getParallelConnector())
                        .map(new ConnParamMapper()).map(new ConnParamSummaryMapper()).orElse(null));
    }

    public final void dealDownloadLogScenes(byte[] cmdData) {
        AppLogger.info(LOG_TAG, "dealSiteDownloadLogExceptionOthersScenes flavorsName = "
                + Kits.getApplicationMetaData("flavorsName"));
        // 只有在站点域才健壮
        if (!AppUtils.isSiteApp() && !AppUtils.isSmartSiteApp()) {
            // Non-site apps stop here after logging, so no cancel is ever sent for them.
            return;
        }
        // 如果没有下载任何文件，发送0B08 正常逻辑
        Boolean isDownloadConfigFile = ContProviderUtils.get("key_is_start_download_config_file", false);
        Boolean isDownloadLogFile = ContProviderUtils
                .get("key_is_start_download_log_file", false);
        AppLogger.info(LOG_TAG, "dealSiteDownloadLogExceptionOthersScenes isDownloadConfigFile = "
                + isDownloadConfigFile + " isDownloadLogFile = " + isDownloadLogFile);
        // The 0B08 cancel goes out only when neither a config-file nor a log-file download has
        // been started; both flags read as false when unset.
        if (!isDownloadConfigFile && !isDownloadLogFile) {
            sendCancelDownload(cmdData);
        }
    }

    public final void sendCancelDownload(byte[] data) {
        // Needs seven bytes: command id at 0 and 1, handle id at 2 and 3, application id at 4 and
        // 5, task type at 6; shorter frames are only logged.
        if (data.length < 7) {
            AppLogger.error(LOG_TAG, ByteHexUtil.appendHexTo(data,
                new StringBuilder("send0B08CancelDownload do nothing, error data = ")));
            return;
        }
        final byte byteHandleId0 = data[2];
        final byte byteHandleId1 = data[3];
        final byte[] byteHandleId = new byte[]{byteHandleId0, byteHandleId1};
        int ihandleId = ByteUtil.bytesToIntString(byteHandleId);
        final byte byteAppId0 = data[4];
        final byte byteAppId1 = data[5];
        final byte[] byteAppId = new byte[]{byteAppId0, byteAppId1};
        int iProgramId = ByteUtil.bytesToIntString(byteAppId);
        final byte byteTaskType = data[6];
        final byte[] btaskType = new byte[]{byteTaskType};
        int iTaskType = ByteUtil.bytesToIntString(btaskType);

        AppLogger.info(LOG_TAG, "send0B08CancelDownload send 0B08 cancel download, handleId = " + ihandleId
                + " applicationId = " + iProgramId + " taskType = " + iTaskType);
        // notifyEndDownload is called once; its result is checked only for null, and only to
        // choose the log message.
        if (platformApi.notifyEndDownload(ihandleId, iProgramId, iTaskType) == null) {
            AppLogger.info(LOG_TAG, "send0B08CancelDownload receive 0B08 response is empty.");
        } else {
            AppLogger.info(LOG_TAG,
                    "send0B08CancelDownload receive 0B08 response is not empty.");
        }
    }

    /**
     * 获取二进制信号量
     *
     * @param signalInfos 请求参数
     * @return 信号量字符串
     */
    @Override
    public Observable<BaseResponse<String>> exportSignals(List<BinSignalParam> signalInfos) {
        // The signal fetch runs synchronously inside create, on whatever scheduler the subscriber
        // uses; an exception thrown here reaches the subscriber as onError.
        return Observable.create(emitter -> {
            List signalInfoList = signalApi.getSignalSync(signalInfos);
            if (CollectionUtil.isEmpty(signalInfoList)) {
                emitter.onNext(new BaseResponse<>(DEFAULT_SIGNAL_STATE));
            } else {
                // Only the first map in the list is used; a null entry or a missing 0x2005 key
                // also yields DEFAULT_SIGNAL_STATE.
                String bitString = Optional.ofNullable((Map) signalInfoList.get(0))
                        .map(LiveBinUserService::getSignalValue)
                        .orElse(DEFAULT_SIGNAL_STATE);
                emitter.onNext(new BaseResponse<>(bitString));
            }
            emitter.onComplete();
        });
    }
}

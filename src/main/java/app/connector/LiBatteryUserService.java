/*
 * Implements the user API for a locally connected battery by writing and reading device signals.
 * loginByAuth and logout only set or clear the connector's user param and the shared login and
 * wifi_state flags, and logout also closes the connector. The verify-code flow runs in order:
 * getVerifyCodeCount writes the code to VERIFY_CODE_ADDRESS and, if that write succeeds, reads the
 * AUTH_STATUS_SIGNAL_ID signal. checkVerifyCode runs that step and writes the new value to
 * NEW_VALUE_ADDRESS only when the status data is 0. The static parse methods turn signal replies
 * into BaseResponse codes.
 */
package app.connector;

import android.text.TextUtils;

import app.renbedor.api.UnsupportedResults;
import app.log.AppLogger;
import app.login.adapters.EmptyResponseFactory;
import app.monitor.ups.ResponseFactory;
import app.usermanager.api.UserApi;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.platform.signalmanager.SignalValue;
import com.velrotia.app.platform.usermanager.bean.LoginResult;
import com.velrotia.app.platform.usermanager.bean.UserInfo;
import com.velrotia.app.platform.usermanager.bean.UserParam;
import com.velrotia.app.platform.usermanager.bean.VerifyCodeParam;
import com.velrotia.app.platimpl.R;

import io.reactivex.rxjava3.core.Observable;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * 用户管理服务
 * <p>
 * 用户管理服务提供如下功能：
 * 1. 登录
 * 2. 登出
 * 3. 新口令校验
 */
public final class LiBatteryUserService extends LiBatteryBaseService implements UserApi {
    public static final String LOG_TAG = "LiBatteryUserService";

    /**
     * These are signal IDs looked up through SignalService; writeSignal fails with -1 if
     * findSignal does not know an ID.
     */
    public static final int AUTH_STATUS_SIGNAL_ID = 0x9092;
    public static final int VERIFY_CODE_ADDRESS = 0xB7C2;
    public static final int NEW_VALUE_ADDRESS = 0xB7BF;

    public LiBatteryUserService(LiBatteryConnectService serviceConnector) {
        super(serviceConnector);
    }

    public LiBatteryUserService(LiBatteryConnectService serviceConnector, int i) {
        super(serviceConnector);
    }

    @Override
    public Observable<BaseResponse<LoginResult>> login(UserParam userParam) {
        return UnsupportedResults.unsupported();
    }

    @Override
    public Observable<BaseResponse<String>> logout(UserParam userParam) {
        // Login state is cleared first and the connection is closed after; logout writes no device
        // signal.
        clearLoginState();

        // 退出时断开连接
        serviceConnector.close();
        return Observable.just(new BaseResponse<>());
    }

    @Override
    public Observable<BaseResponse<String>> requestVerifyCode(VerifyCodeParam verifyCodeParam) {
        return EmptyResponseFactory.emptyResponse();
    }

    @Override
    public Observable<BaseResponse<Integer>> getVerifyCodeCount(VerifyCodeParam verifyCodeParam) {
        String verifyCode = verifyCodeParam.getValue();
        String deviceId = verifyCodeParam.getDeviceId();

        // A code that is empty or longer than six characters is refused with -11 as data, before
        // any write. This early reply skips ResponseValueMapper, which only the write path goes
        // through.
        if (TextUtils.isEmpty(verifyCode) || verifyCode.length() > 6) {
            return Observable.just(new BaseResponse<>(Integer.valueOf(-11)));
        }

        // The status is read only after a successful write; a failed write is passed on unchanged
        // as the result.
        return writeSignal(deviceId, VERIFY_CODE_ADDRESS, verifyCode).flatMap(response -> {
            if (response.isSuccess()) {
                return queryAuthStatus(deviceId);
            } else {
                return Observable.just(response);
            }
        }).map(new ResponseValueMapper());
    }

    @Override
    public Observable<BaseResponse<Integer>> checkVerifyCode(VerifyCodeParam verifyCodeParam) {
        // 上一步是在验证验证码
        return getVerifyCodeCount(verifyCodeParam).flatMap(response -> {
            // Data 0 means the code was accepted; only then is the new value written, and
            // ResponseHeaderMapper reshapes that reply.
            if (response.isSuccess() && Integer.valueOf(0).equals(response.getData())) {
                // 验证成功，写入新口令
                return writeSignal(verifyCodeParam.getDeviceId(), NEW_VALUE_ADDRESS, verifyCodeParam.getNewValue()).map(new ResponseHeaderMapper());
            } else if (response.isSuccess()) {
                // A refused code (-11 or -101) writes nothing, so it is reported as a failure.
                return Observable.just(new BaseResponse<Integer>(-1,
                        BaseApp.getContext().getString(R.string.live_li_battery_auth_code_error)));
            } else {
                // 验证失败
                return Observable.just(response);
            }
        });
    }

    @Override
    public Observable<BaseResponse<UserInfo>> getCurrentUserInfo() {
        return EmptyResponseFactory.emptyResponse();
    }

    @Override
    public Observable<BaseResponse<LoginResult>> loginByAuth(final UserParam userParam) {
        // 本地身份认证，只需要设置当前在线状态
        setLoginState(userParam);
        return Observable.just(new BaseResponse<>(new LoginResult()));
    }

    private void setLoginState(final UserParam userParam) {
        serviceConnector.setUserParam(userParam);
        // These two keys are always set together, true here and false in clearLoginState.
        ContProviderUtils.put("login", Boolean.TRUE);
        ContProviderUtils.put("wifi_state", Boolean.TRUE);
    }

    private void clearLoginState() {
        serviceConnector.setUserParam(null);
        ContProviderUtils.put("login", Boolean.FALSE);
        ContProviderUtils.put("wifi_state", Boolean.FALSE);
    }

    public final Observable<BaseResponse<SignalValue>> queryAuthStatus(String deviceId) {
        // 查询信号
        SignalService service = serviceConnector.getService(SignalService.class);

        // Only the single auth-status signal is requested for the given device.
        Observable<BaseResponse<List<SignalValue>>> signalOb = service.querySignalsByIds(0, deviceId, Collections.singletonList(AUTH_STATUS_SIGNAL_ID));

        return signalOb.map(new ResponseCodeMapper());
    }

    public final Observable<BaseResponse<SignalValue>> writeSignal(String deviceId, int signalId, String signalValue) {
        // 查找信号
        SignalService service = serviceConnector.getService(SignalService.class);
        SignalValue value = service.findSignal(signalId);
        // An ID the service does not know fails with -1 and an empty message, and nothing is sent.
        if (value == null) {
            // 信号不存在
            return ResponseFactory.errorResponse(-1, "");
        }

        // 设置信号值
        value.fromString(signalValue);

        Observable<BaseResponse<List<SignalValue>>> signalOb = service.setSignals(0, deviceId, Collections.singletonList(value));
        // Success needs a successful call, a non-empty list and opResult 0 on the first element,
        // the only element checked. Every other case logs the ID in hex and becomes -1 with an
        // empty message.
        return signalOb.map(response -> {
            List<SignalValue> data = response.getData();
            if (response.isSuccess() && CollectionUtil.isNotEmpty(data)) {
                SignalValue res = data.get(0);
                if (res.opResult() != 0) {
                    AppLogger.error(LOG_TAG, "write signal<" + Integer.toHexString(signalId) + "> error!" + res.opResult());
                } else {
                    return new BaseResponse<>(res);
                }
            } else {
                AppLogger.error(LOG_TAG, "write signal<" + Integer.toHexString(signalId) + "> error!");
            }
            return new BaseResponse<>(-1, "");
        });
    }

    public static BaseResponse parseAuthCodeResult(BaseResponse response) throws Throwable {
        // On success the data must be a SignalValue. A failed call or a non-zero opResult gives -1
        // with the change-auth-code error text; otherwise the result is an empty response.
        if (!response.isSuccess() || ((SignalValue) response.getData()).opResult() != 0) {
            return new BaseResponse<>(-1, BaseApp.getContext().getString(R.string.live_li_battery_change_auth_code_error));
        }
        return new BaseResponse<>();
    }

    public static BaseResponse parseCheckAuthCode(BaseResponse response) throws Throwable {
        BaseResponse errResponse = new BaseResponse<>(-1, "");
        // Runs the same checks as the mapper in writeSignal, but on a list reply, and only element
        // 0 is inspected.
        if (!response.isSuccess() || CollectionUtil.isEmpty((Collection<?>) response.getData())) {
            AppLogger.error(LOG_TAG, "checkAuthCode error!");
            return errResponse;
        }

        SignalValue res = ((List<SignalValue>) response.getData()).get(0);
        if (res.opResult() != 0) {
            AppLogger.error(LOG_TAG, "checkAuthCode error!" + res.opResult());
            return errResponse;
        }

        return new BaseResponse<>(res);
    }

    public static BaseResponse parseAuthCodeState(BaseResponse response) throws Throwable {
        int code;
        if (response.isSuccess()) {
            int state = (int) ((SignalValue) response.getData()).intValue();
            // State 1 maps to 0 (accepted) and state 2 to -101; any other state, or a failed
            // response, maps to -11.
            if (state == 1) {
                code = 0;
            } else if (state == 2) {
                code = -101;
            } else {
                code = -11;
            }
        } else {
            code = -11;
        }
        // -11 is never returned as data: it becomes -1 with the auth-code error text, so only 0
        // and -101 reach the caller as values.
        if (code == -11) {
            return new BaseResponse<>(-1, BaseApp.getContext().getString(R.string.live_li_battery_auth_code_error));
        }
        return new BaseResponse<>(Integer.valueOf(code));
    }
}

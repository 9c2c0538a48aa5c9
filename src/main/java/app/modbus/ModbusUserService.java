/*
 * Implements the user API for Modbus devices by delegating authentication to the connector. Every
 * successful authentication is recorded the same way: the user parameters go to the connector, the
 * returned UserInfo becomes the current user, a shared "login" flag is set to true and the onLogin
 * hook runs. Logout clears the flag, runs onLogout and closes the connector. Verification,
 * password change, user info and two-factor calls return empty responses.
 */
package app.modbus;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.login.adapters.EmptyResponseFactory;
import app.usermanager.api.UserApi;
import app.viewmodel.ResponseFactory;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.usermanager.bean.ChangePwdBean;
import com.velrotia.app.platform.usermanager.bean.LoginResult;
import com.velrotia.app.platform.usermanager.bean.TwoFactorAuthResult;
import com.velrotia.app.platform.usermanager.bean.UserInfo;
import com.velrotia.app.platform.usermanager.bean.UserParam;
import com.velrotia.app.platform.usermanager.bean.VerifyCodeParam;
import com.velrotia.app.platimpl.R;

import io.reactivex.rxjava3.core.Observable;

public class ModbusUserService implements UserApi {
    private static final String USER_TAG = "ModbusUserService";

    private final ModbusServiceConnector connector;

    /**
     * Set on each successful authentication and read by loginByAuth; logout does not reset it.
     */
    private UserInfo currentUser;

    public ModbusUserService(ModbusServiceConnector connector) {
        this.connector = connector;
    }

    @Override
    public Observable<BaseResponse<LoginResult>> login(UserParam userParam) {
        ModbusServiceConnector connector = getConnector();
        return connector.authenticateAsync(userParam)
                .flatMap(userInfo -> {
                    handleLoginSuccess(userParam, userInfo.getData());
                    BaseResponse<LoginResult> response = new BaseResponse<>();
                    response.setCode(0);
                    response.setData(null);
                    return Observable.just(response);
                });
    }

    @Override
    public Observable<BaseResponse<Boolean>> verifyAuth(UserParam userParam) {
        return EmptyResponseFactory.emptyResponse();
    }

    @Override
    public Observable<BaseResponse<LoginResult>> loginByAuth(UserParam userParam) {
        // A blank user name or credential value is rejected locally with code -999, without
        // contacting the device.
        if (TextUtils.isEmpty(userParam.getUserName()) || TextUtils.isEmpty(userParam.getValue())) {
            return Observable.just(new BaseResponse<>(-999, BaseApp.getContext()
                    .getString(R.string.login_failed_normal)));
        }
        ModbusServiceConnector connector = getConnector();
        return connector.authenticateAsync(userParam)
                .flatMap(userInfo -> {
                    handleLoginSuccess(userParam, userInfo.getData());
                    // A user who has never changed the password gets code -101 with the
                    // first-login message, even though the login state has already been recorded
                    // above.
                    if (!currentUser.isModifiedPwd()) {
                        return Observable.just(new BaseResponse<>(-101,
                                BaseApp.getContext().getString(R.string.pli_user_first_login)));
                    } else {
                        BaseResponse<LoginResult> response = ResponseFactory.<LoginResult>createResponse(0);
                        response.setData(new LoginResult());
                        return Observable.just(response);
                    }
                });
    }

    @Override
    public Observable<BaseResponse<LoginResult>> loginFallback(UserParam userParam) {
        // Always fails, with code -10 and the generic login-failure message.
        return Observable.just(new BaseResponse<>(-10,
                BaseApp.getContext().getString(R.string.login_failed_normal)));
    }

    @Override
    public Observable<BaseResponse<String>> logout(UserParam userParam) {
        // Login state is cleared before the connector is closed; the response is an empty
        // BaseResponse in every case.
        clearLoginState();
        getConnector().close();
        return Observable.just(new BaseResponse<>());
    }

    @Override
    public Observable<BaseResponse<UserInfo>> getCurrentUserInfo() {
        return EmptyResponseFactory.emptyResponse();
    }

    @Override
    public Observable<BaseResponse<String>> requestVerifyCode(VerifyCodeParam param) {
        return EmptyResponseFactory.emptyResponse();
    }

    @Override
    public Observable<BaseResponse<Integer>> changePassword(ChangePwdBean param) {
        return EmptyResponseFactory.emptyResponse();
    }

    @Override
    public Observable<BaseResponse<TwoFactorAuthResult>> verifyTwoFactorAuth(VerifyCodeParam param) {
        return EmptyResponseFactory.emptyResponse();
    }

    /**
     * 登录成功后的动作
     */
    public void onLogin() {
    }

    /**
     * 退出成功后的动作
     */
    public void onLogout() {
    }

    public UserInfo getCurrentUser() {
        return currentUser;
    }

    public ModbusServiceConnector getConnector() {
        return connector;
    }

    /**
     * Stores the parameters on the connector before publishing the user, then sets the shared
     * login flag and calls the subclass hook.
     */
    private void handleLoginSuccess(@NonNull UserParam userParam, UserInfo userInfo) {
        connector.setUserParam(userParam);
        currentUser = userInfo;
        ContProviderUtils.put("login", true);
        onLogin();
    }

    private void clearLoginState() {
        ContProviderUtils.put("login", false);
        onLogout();
    }
}

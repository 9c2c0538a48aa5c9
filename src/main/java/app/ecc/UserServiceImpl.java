/*
 * Implements the user API with fixed replies and no lookup of its own. The password login and its
 * fallback each emit one failure response carrying code -10 and the localized login-failed text.
 * Every other call returns whatever the shared empty-response factory builds. The registry
 * reference is kept and logged but not read by any method.
 */
package app.ecc;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.R;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.usermanager.bean.ChangePwdBean;
import com.velrotia.app.platform.usermanager.bean.LoginResult;
import com.velrotia.app.platform.usermanager.bean.TwoFactorAuthResult;
import com.velrotia.app.platform.usermanager.bean.UserInfo;
import com.velrotia.app.platform.usermanager.bean.UserParam;
import com.velrotia.app.platform.usermanager.bean.VerifyCodeParam;

import io.reactivex.rxjava3.core.Observable;

import app.login.adapters.EmptyResponseFactory;

import app.usermanager.api.UserApi;

import app.log.AppLogger;

public class UserServiceImpl implements UserApi {
    public static final String TAG = "EccUserService";

    /**
     * Set once in the constructor; no method here reads it after construction.
     */
    public final EccServiceRegistry connector;

    public UserServiceImpl(EccServiceRegistry serviceConnector) {
        this.connector = serviceConnector;
        AppLogger.debug(TAG, "serviceConnector = " + this.connector);
    }

    @Override
    public Observable<BaseResponse<UserInfo>> getCurrentUserInfo() {
        return EmptyResponseFactory.emptyResponse();
    }

    @Override
    public Observable<BaseResponse<String>> logout(UserParam user) {
        return EmptyResponseFactory.emptyResponse();
    }

    @Override
    public Observable<BaseResponse<LoginResult>> login(UserParam user) {
        // Observable.just emits this single response and completes, so the failure reaches
        // subscribers as a normal item with code -10, not as an onError signal.
        return Observable.just(new BaseResponse<>(-10, Kits.getString(R.string.login_failed_normal)));
    }

    @Override
    public Observable<BaseResponse<LoginResult>> loginFallback(UserParam user) {
        // Gives the same -10 failure reply as login, so switching to the fallback path does not
        // change the outcome.
        return Observable.just(new BaseResponse<>(-10, Kits.getString(R.string.login_failed_normal)));
    }

    @Override
    public Observable<BaseResponse<Integer>> changePassword(ChangePwdBean pwd) {
        return EmptyResponseFactory.emptyResponse();
    }

    @Override
    public Observable<BaseResponse<TwoFactorAuthResult>> verifyTwoFactorAuth(VerifyCodeParam verifyCode) {
        return EmptyResponseFactory.emptyResponse();
    }

    @Override
    public Observable<BaseResponse<LoginResult>> loginByAuth(UserParam user) {
        // Unlike the two password logins, auth-based login gets the shared empty response instead
        // of the -10 failure.
        return EmptyResponseFactory.emptyResponse();
    }

    @Override
    public Observable<BaseResponse<String>> requestVerifyCode(VerifyCodeParam verifyCode) {
        return EmptyResponseFactory.emptyResponse();
    }
}

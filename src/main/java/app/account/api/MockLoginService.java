/*
 * Fakes login in experience mode: verify-code login and token refresh both return the same
 * succeeded LoginResult with fixed experience tokens, and no credentials are checked.
 */
package app.account.api;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.usermanager.bean.LoginResult;

import alarm.ElvomexServiceConnector;

import io.reactivex.rxjava3.core.Observable;
import app.account.energy.ElvoMexDpUserService2;

/**
 * 体验模式登录
 */
public class MockLoginService extends ElvoMexDpUserService2 {
    public MockLoginService(ElvomexServiceConnector connector) {
        super(connector);
    }

    /**
     * 生成体验模式的登录结果
     *
     * @return 登录数据体
     */
    public static Observable<BaseResponse<LoginResult>> mockLoginResult() {
        // A new result is built per call; needVerifyCode is false, so the result asks for no
        // verification code.
        LoginResult result = new LoginResult();
        result.setAccessToken("x-experience");
        result.setRefreshToken("r-experience");
        result.setNeedVerifyCode(false);
        return Observable.just(BaseResponse.succeed(result));
    }

    @Override
    public Observable<BaseResponse<LoginResult>> loginWithVerifyCode(String userName, String password, String verifyCode) {
        return mockLoginResult();
    }

    @Override
    public Observable<BaseResponse<LoginResult>> refreshLoginToken(String refreshToken) {
        return mockLoginResult();
    }

    /**
     * Does nothing; refreshLoginToken already returns the fixed tokens on demand.
     */
    public void startTokenRefresh() {
        // NOP
    }


}

/*
 * RxJava Function that carries one VerifyCodeParam and returns verifyTwoFactorAuth on the received
 * UserApi with that parameter.
 */
package app.login.adapters;

import com.velrotia.app.platform.usermanager.bean.VerifyCodeParam;

import io.reactivex.rxjava3.functions.Function;

import app.usermanager.api.UserApi;

public final class VerifyCodeFunction implements Function {

    /**
     * Final and fixed at construction, so each apply call submits the same parameter object.
     */
    public final VerifyCodeParam verifyCodeParam;

    public VerifyCodeFunction(VerifyCodeParam verifyCodeParam) {
        this.verifyCodeParam = verifyCodeParam;
    }

    @Override
    public final Object apply(Object obj) {
        return ((UserApi) obj).verifyTwoFactorAuth(this.verifyCodeParam);
    }
}

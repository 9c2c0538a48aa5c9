/*
 * Captures a SendVerifyCodeParam once, then for each UserApi it receives returns sendVerifyCode
 * with that param, so a stream of the API chains straight into the request.
 */
package app.login.adapters;

import com.velrotia.app.platform.usermanager.bean.SendVerifyCodeParam;

import io.reactivex.rxjava3.functions.Function;

public final class SendVerifyCodeMapper implements Function {
    private final SendVerifyCodeParam params;
    public SendVerifyCodeMapper(SendVerifyCodeParam arg) {this.params = arg;} @Override public final Object apply(Object arg) {SendVerifyCodeParam t = this.params; return ((app.usermanager.api.UserApi) arg).sendVerifyCode(t);}
}

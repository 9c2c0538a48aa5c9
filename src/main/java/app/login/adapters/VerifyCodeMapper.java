/*
 * Captures one VerifyCodeParam at construction; each UserApi it receives is cast and asked for
 * requestVerifyCode with that parameter, as an RxJava stream step.
 */
package app.login.adapters;

import com.velrotia.app.platform.usermanager.bean.VerifyCodeParam;

import io.reactivex.rxjava3.functions.Function;

public final class VerifyCodeMapper implements Function {
    private final VerifyCodeParam params;
    public VerifyCodeMapper(VerifyCodeParam arg) {this.params = arg;} @Override public final Object apply(Object arg) {VerifyCodeParam t = this.params; return ((app.usermanager.api.UserApi) arg).requestVerifyCode(t);}
}

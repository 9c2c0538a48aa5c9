/*
 * Rx function that casts the incoming Throwable and returns what
 * ElvomexUserService.onRegisterVerifyCodeError gives for it.
 */
package alarm;

import io.reactivex.rxjava3.functions.Function;

public final class RegisterVerifyCodeErrorMapper implements Function {
    public RegisterVerifyCodeErrorMapper() {
    }

    @Override
    public final Object apply(Object obj) throws Throwable {
        return ElvomexUserService.onRegisterVerifyCodeError((Throwable) obj);
    }
}

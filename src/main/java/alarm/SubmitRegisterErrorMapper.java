/*
 * An RxJava function that casts each error to Throwable and returns whatever
 * ElvomexUserService.onSubmitRegisterError makes of it.
 */
package alarm;

import io.reactivex.rxjava3.functions.Function;

public final class SubmitRegisterErrorMapper implements Function {
    public SubmitRegisterErrorMapper() {
    }

    @Override
    public final Object apply(Object obj) throws Throwable {
        return ElvomexUserService.onSubmitRegisterError((Throwable) obj);
    }
}

/*
 * Returns the result of LiveHttpsUserService.onModifyPwdErrorUnchecked for a Throwable, so an
 * RxJava error can be mapped into a value.
 */
package app.converters;

import io.reactivex.rxjava3.functions.Function;

public final class ThrowableMessageFunction2 implements Function {
    public ThrowableMessageFunction2() {}

    @Override
    public final Object apply(Object obj) {
        return LiveHttpsUserService.onModifyPwdErrorUnchecked((Throwable) obj);
    }
}

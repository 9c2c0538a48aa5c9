/*
 * Error mapper that casts its input to Throwable and returns
 * ElvoMexDpUserService.handleUserBaseInfoError's result.
 */
package app.account.energy;

import io.reactivex.rxjava3.functions.Function;

public final class ThrowableLMapper implements Function {
    public ThrowableLMapper() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return ElvoMexDpUserService.handleUserBaseInfoError((Throwable) obj);
    }
}

/*
 * Returns the result of LiveHttpHelper.getThrowableMessage for a Throwable. Apply may rethrow
 * checked exceptions raised by that call.
 */
package app.converters;

import io.reactivex.rxjava3.functions.Function;

public final class ThrowableStreamFunction implements Function {
    public ThrowableStreamFunction() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return LiveHttpHelper.getThrowableMessage((Throwable) obj);
    }
}

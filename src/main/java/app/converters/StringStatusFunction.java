/*
 * RxJava Function that passes a String to LiveHttpsUserService.parseSupportFEUnchecked and returns
 * its result.
 */
package app.converters;

import io.reactivex.rxjava3.functions.Function;

public final class StringStatusFunction implements Function {
    public StringStatusFunction() {}

    @Override
    public final Object apply(Object obj) {
        return LiveHttpsUserService.parseSupportFEUnchecked((String) obj);
    }
}

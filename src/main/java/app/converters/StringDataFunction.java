/*
 * RxJava Function that passes a String to LiveSiteConfigHelper.parseSignalItems and emits that
 * method's result downstream.
 */
package app.converters;

import app.charge.signal.LiveSiteConfigHelper;
import io.reactivex.rxjava3.functions.Function;

public final class StringDataFunction implements Function {
    public StringDataFunction() {}

    @Override
    public final Object apply(Object obj) {
        return LiveSiteConfigHelper.parseSignalItems((String) obj);
    }
}

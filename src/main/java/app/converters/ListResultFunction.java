/*
 * RxJava Function that casts the input to List and returns the result of
 * LiveSiteConfigHelper.groupDevicesByType for it, unchanged.
 */
package app.converters;

import app.charge.signal.LiveSiteConfigHelper;

import io.reactivex.rxjava3.functions.Function;
import java.util.List;

public final class ListResultFunction implements Function {
    public ListResultFunction() {}

    @Override
    public final Object apply(Object obj) {
        return LiveSiteConfigHelper.groupDevicesByType((List) obj);
    }
}

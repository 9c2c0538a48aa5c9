/*
 * Hands a List to LiveHttpMonitorService.wrapNullableList and returns its result. The cast lets a
 * null list through.
 */
package app.converters;

import io.reactivex.rxjava3.functions.Function;
import java.util.List;

public final class RelayListFunction implements Function {
    public RelayListFunction() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return LiveHttpMonitorService.wrapNullableList((List) obj);
    }
}

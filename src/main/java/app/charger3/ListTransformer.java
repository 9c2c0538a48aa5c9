/*
 * RxJava Function that maps each emitted List through LiveBinMonitorService.mapSignalList;
 * non-List input throws ClassCastException.
 */
package app.charger3;

import io.reactivex.rxjava3.functions.Function;
import java.util.List;

public final class ListTransformer implements Function {
    public ListTransformer() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return LiveBinMonitorService.mapSignalList((List) obj);
    }
}

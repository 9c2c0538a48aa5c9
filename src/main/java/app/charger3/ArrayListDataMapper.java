/*
 * RxJava mapping function that casts each emitted item to ArrayList and returns
 * LiveBinMonitorService.flattenList of it.
 */
package app.charger3;

import java.util.ArrayList;

import io.reactivex.rxjava3.functions.Function;

public final class ArrayListDataMapper implements Function {
    @Override
    public final Object apply(Object obj) throws Throwable {
        return LiveBinMonitorService.flattenList((ArrayList) obj);
    }
}

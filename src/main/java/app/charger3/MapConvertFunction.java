/*
 * RxJava mapper that passes a Map to ChargerSignalBinService.logDeliveredMultiSignal and emits its
 * return value.
 */
package app.charger3;

import io.reactivex.rxjava3.functions.Function;

import java.util.Map;

public final class MapConvertFunction implements Function {
    public MapConvertFunction() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return ChargerSignalBinService.logDeliveredMultiSignal((Map) obj);
    }
}

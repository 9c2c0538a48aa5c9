/*
 * RxJava mapping function that casts each emitted item to Map and returns
 * ChargerSignalBinService.resumeCharging of it.
 */
package app.charger3;

import java.util.Map;

import io.reactivex.rxjava3.functions.Function;

public final class MapQueryConverter implements Function {
    @Override
    public final Object apply(Object obj) throws Throwable {
        return ChargerSignalBinService.resumeCharging((Map) obj);
    }
}

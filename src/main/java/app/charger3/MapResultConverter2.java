/*
 * RxJava mapping function passing each emitted Map to ChargerSignalBinService.buildMapResponse; an
 * exception thrown there reaches the stream as an error.
 */
package app.charger3;

import java.util.Map;

import io.reactivex.rxjava3.functions.Function;

public final class MapResultConverter2 implements Function {
    @Override
    public final Object apply(Object obj) throws Throwable {
        return ChargerSignalBinService.buildMapResponse((Map) obj);
    }
}

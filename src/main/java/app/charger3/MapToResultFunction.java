/*
 * RxJava mapping function that casts each emitted Map and replaces it with the response
 * ChargerSignalBinService.buildMapResponse builds from it.
 */
package app.charger3;

import java.util.Map;

import io.reactivex.rxjava3.functions.Function;

public final /* synthetic */ class MapToResultFunction implements Function {
    public MapToResultFunction() {}

    /**
     * Input must be a Map.
     */
    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) throws Throwable {
        return ChargerSignalBinService.buildMapResponse((Map) obj);
    }
}

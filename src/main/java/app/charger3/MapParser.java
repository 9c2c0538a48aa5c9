package app.charger3;

import io.reactivex.rxjava3.functions.Function;

import java.util.Map;

/**
 * RxJava mapper. The input must be a Map, which goes to ChargerSignalBinService.buildMapResponse.
 */
public final class MapParser implements Function {
    public MapParser() {}

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) throws Throwable {
        return ChargerSignalBinService.buildMapResponse((Map) obj);
    }
}

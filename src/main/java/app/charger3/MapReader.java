package app.charger3;

import io.reactivex.rxjava3.functions.Function;

import java.util.Map;

/**
 * RxJava mapper that passes each Map to ChargerSignalBinService.buildMapResponse.
 */
public final class MapReader implements Function {
    public MapReader() {}

    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) throws Throwable {
        return ChargerSignalBinService.buildMapResponse((Map) obj);
    }
}

package app.charger3;

import io.reactivex.rxjava3.functions.Function;

import java.util.Map;

/**
 * Rx mapper that hands a Map to ChargerSignalBinService.buildMapResponse; a non-Map input throws ClassCastException.
 */
public final class MapParseFunction implements Function {
    public MapParseFunction() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return ChargerSignalBinService.buildMapResponse((Map) obj);
    }
}

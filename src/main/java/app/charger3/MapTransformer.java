/*
 * RxJava Function that passes each emitted Map to ChargerSignalBinService.toZeroResult and emits
 * its result; non-Map input throws ClassCastException.
 */
package app.charger3;

import io.reactivex.rxjava3.functions.Function;
import java.util.Map;

public final class MapTransformer implements Function {
    public MapTransformer() {}

    @Override
    public final Object apply(Object obj) throws Throwable {
        return ChargerSignalBinService.toZeroResult((Map) obj);
    }
}

/*
 * Maps a Map to the result of LiveBinMonitorService.transformMap; non-Map input throws
 * ClassCastException.
 */
package app.charger3;

import java.util.Map;
import java.util.function.Function;

public final class MapTransformFunction implements Function {
    public MapTransformFunction() {}

    @Override
    public final Object apply(Object obj) {
        return LiveBinMonitorService.transformMap((Map) obj);
    }
}

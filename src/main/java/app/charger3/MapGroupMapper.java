/*
 * Function that casts its argument to Map and returns LiveBinMonitorService.buildMapGroup of it.
 */
package app.charger3;

import java.util.Map;
import java.util.function.Function;

public final class MapGroupMapper implements Function {
    @Override
    public final Object apply(Object obj) {
        return LiveBinMonitorService.buildMapGroup((Map) obj);
    }
}

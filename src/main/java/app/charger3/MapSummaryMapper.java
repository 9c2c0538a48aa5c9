/*
 * Function that casts its argument to Map and returns LiveBinMonitorService.buildMapSummary for
 * it.
 */
package app.charger3;

import java.util.Map;
import java.util.function.Function;

/**
 * 映射摘要信息
 */
public final class MapSummaryMapper implements Function {
    @Override
    public final Object apply(Object obj) {
        return LiveBinMonitorService.buildMapSummary((Map) obj);
    }
}

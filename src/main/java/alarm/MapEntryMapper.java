/*
 * Passes each Map.Entry to ElvomexMonitorService.toKpiGroup and returns its result unchanged.
 */
package alarm;

import java.util.Map;
import java.util.function.Function;

public final class MapEntryMapper implements Function {
    public MapEntryMapper() {}

    @Override
    public final Object apply(Object obj) {
        return ElvomexMonitorService.toKpiGroup((Map.Entry) obj);
    }
}

package app.battery;

import java.util.Map;
import java.util.function.Function;

/**
 * Function that passes its Map argument to LiBatteryMonitorFragment.getParamClickFromMap.
 */
public final class MapTransformer implements Function {
    public MapTransformer() {}

    @Override
    public Object apply(Object map) {
        return LiBatteryMonitorFragment.getParamClickFromMap((Map) map);
    }
}

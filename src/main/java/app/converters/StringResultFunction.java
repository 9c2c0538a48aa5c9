/*
 * Maps a String through LiveHttpMonitorService.normalizeDeviceTypeId and returns that result
 * unchanged.
 */
package app.converters;

import java.util.function.Function;

public final class StringResultFunction implements Function {
    public StringResultFunction() {}

    @Override
    public final Object apply(Object obj) {
        return LiveHttpMonitorService.normalizeDeviceTypeId((String) obj);
    }
}

package app.converters;

import java.util.List;

import functions.ThrowingFunction;

/**
 * Passes the list to checkDeviceList, and anything it throws leaves apply unchanged.
 */
public final class ListToResultMapper implements ThrowingFunction<List<Object>, Object> {
    @Override
    public Object apply(List<Object> input) throws Throwable {
        return LiveHttpMonitorService.checkDeviceList(input);
    }
}

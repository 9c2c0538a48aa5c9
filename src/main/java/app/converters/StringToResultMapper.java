package app.converters;

import functions.ThrowingFunction;

/**
 * Parsing goes to parseDeviceListResponse, and whatever it throws passes straight through apply.
 */
public final class StringToResultMapper implements ThrowingFunction<String, Object> {
    @Override
    public Object apply(String jsonStr) throws Throwable {
        return LiveHttpMonitorService.parseDeviceListResponse(jsonStr);
    }
}

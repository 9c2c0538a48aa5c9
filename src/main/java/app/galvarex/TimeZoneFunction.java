package app.galvarex;

import app.renbedor.api.BusinessPlatformApi;

import functions.ThrowingFunction;

/**
 * Fetches the time zone from a BusinessPlatformApi. The int constructor argument is ignored.
 */
public final /* synthetic */ class TimeZoneFunction implements ThrowingFunction {
    public TimeZoneFunction() {}

    public TimeZoneFunction(int i) {}

    @Override
    public final /* synthetic */ Object apply(Object obj) {
        return ((BusinessPlatformApi) obj).getTimeZone();
    }
}

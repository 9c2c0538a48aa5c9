package app.galvarex;

import app.renbedor.api.BusinessPlatformApi;

import io.reactivex.rxjava3.functions.Function;

/**
 * Fetches the time zone from a BusinessPlatformApi.
 */
public final /* synthetic */ class TimeZoneFunction implements Function {
    public TimeZoneFunction() {}

    @Override
    public final /* synthetic */ Object apply(Object obj) {
        return ((BusinessPlatformApi) obj).getTimeZone();
    }
}

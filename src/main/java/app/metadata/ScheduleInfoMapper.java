package app.metadata;

import app.device.DeviceApi;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps the device API to the query of the charging host support string.
 */
public final class ScheduleInfoMapper implements Function {
    /**
     * The getVersion string is parsed as the charging host support bitstring.
     */
    @Override
    public final Object apply(Object obj) {
        return ((DeviceApi) obj).getVersion();
    }
}

package app.mapper;

import app.renbedor.api.PowerLimitApi;

/**
 * Input must be a PowerLimitApi; the result comes from queryMinStartPowerLimit.
 */
public final class ChargingPolicyMapper implements kj.o_2 {
    @Override
    public final Object apply(Object obj) throws Throwable {
        PowerLimitApi api = (PowerLimitApi) obj;
        return PileSignalSettingViewModel.queryMinStartPowerLimit(api);
    }
}

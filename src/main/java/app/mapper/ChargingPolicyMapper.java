/*
 * RxJava Function that casts its input to PowerLimitApi and returns the result of
 * PileSignalSettingViewModel.queryMinStartPowerLimit for that api.
 */
package app.mapper;

import app.renbedor.api.PowerLimitApi;
import io.reactivex.rxjava3.functions.Function;

public final class ChargingPolicyMapper implements Function {
    @Override
    public final Object apply(Object obj) throws Throwable {
        PowerLimitApi api = (PowerLimitApi) obj;
        return PileSignalSettingViewModel.queryMinStartPowerLimit(api);
    }
}

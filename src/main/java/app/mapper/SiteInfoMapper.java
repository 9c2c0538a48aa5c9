/*
 * Casts the input to ChargerControlApi and returns what
 * PileSignalSettingViewModel.queryDynamicPowerControlStatus produces for that api.
 */
package app.mapper;

import app.renbedor.api.ChargerControlApi;
import io.reactivex.rxjava3.functions.Function;

public final class SiteInfoMapper implements Function {
    @Override
    public final Object apply(Object obj) throws Throwable {
        ChargerControlApi api = (ChargerControlApi) obj;
        return PileSignalSettingViewModel.queryDynamicPowerControlStatus(api);
    }
}

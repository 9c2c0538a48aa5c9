package app.mapper;

import app.renbedor.api.ChargerControlApi;

/**
 * Input must be a ChargerControlApi; the result comes from queryDynamicPowerSwitch.
 */
public final class SiteDeviceMapper implements kj.o_2 {
    @Override
    public final Object apply(Object obj) throws Throwable {
        ChargerControlApi api = (ChargerControlApi) obj;
        return PileSignalSettingViewModel.queryDynamicPowerSignal(api);
    }
}

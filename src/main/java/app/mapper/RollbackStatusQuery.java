package app.mapper;

import app.renbedor.api.ChargerControlApi;

import io.reactivex.rxjava3.functions.Function;

/**
 * Function form of PileSignalSettingViewModel.queryRollbackStatusAlt; the input must be a ChargerControlApi.
 */
public final class RollbackStatusQuery implements Function {
    public RollbackStatusQuery() {}

    @Override
    public final Object apply(Object input) throws Throwable {
        return PileSignalSettingViewModel.queryRollbackStatus((ChargerControlApi) input);
    }
}

package app.mapper;

import app.renbedor.api.ChargerControlApi;

import app.function.ThrowingFunction;

/**
 * Function form of PileSignalSettingViewModel.queryRollbackStatusAlt; the input must be a ChargerControlApi.
 */
public final class RollbackStatusQuery implements ThrowingFunction {
    public RollbackStatusQuery() {}

    @Override
    public final Object apply(Object input) throws Throwable {
        return PileSignalSettingViewModel.queryRollbackStatus((ChargerControlApi) input);
    }
}

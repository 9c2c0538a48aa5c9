package app.mapper;

import app.renbedor.api.ChargerControlApi;

import app.function.ThrowingFunction;

/**
 * Calls loadGunLockInfo; any input that is not a ChargerControlApi throws ClassCastException.
 */
public final class GunLockInfoLoader implements ThrowingFunction {
    public GunLockInfoLoader() {}

    @Override
    public final Object apply(Object input) {
        return ((ChargerControlApi) input).loadGunLockInfo();
    }
}

package app.mapper;

import app.renbedor.api.ChargerApi;

import app.function.ThrowingFunction;

/**
 * Reads getChargeFeature; the input must be a ChargerApi, not a ChargerControlApi.
 */
public final class ChargeFeatureGetter implements ThrowingFunction {
    public ChargeFeatureGetter() {}

    @Override
    public final Object apply(Object input) {
        return ((ChargerApi) input).getChargeFeature();
    }
}

/*
 * RxJava mapping step that casts each input to ChargerApi and returns its getChargeFeature()
 * result.
 */
package app.mapper;

import app.renbedor.api.ChargerApi;

import io.reactivex.rxjava3.functions.Function;

public final class ChargeFeatureGetter implements Function {
    public ChargeFeatureGetter() {}

    @Override
    public final Object apply(Object input) {
        return ((ChargerApi) input).getChargeFeature();
    }
}

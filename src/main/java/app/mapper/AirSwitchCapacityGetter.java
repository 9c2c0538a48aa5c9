/*
 * RxJava mapping step that casts each input to ChargerControlApi and returns its
 * getAirSwitchCapacity() result.
 */
package app.mapper;

import app.renbedor.api.ChargerControlApi;

import io.reactivex.rxjava3.functions.Function;

public final class AirSwitchCapacityGetter implements Function {
    public AirSwitchCapacityGetter() {}

    @Override
    public final Object apply(Object input) {
        return ((ChargerControlApi) input).getAirSwitchCapacity();
    }
}

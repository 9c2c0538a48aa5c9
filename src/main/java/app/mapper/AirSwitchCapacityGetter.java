package app.mapper;

import app.renbedor.api.ChargerControlApi;

import app.function.ThrowingFunction;

/**
 * Reads getAirSwitchCapacity; any input that is not a ChargerControlApi throws ClassCastException.
 */
public final class AirSwitchCapacityGetter implements ThrowingFunction {
    public AirSwitchCapacityGetter() {}

    @Override
    public final Object apply(Object input) {
        return ((ChargerControlApi) input).getAirSwitchCapacity();
    }
}

package app.mapper;

import app.renbedor.api.ChargerControlApi;

/**
 * Input must be a ChargerControlApi; returns getGunWireCurrent unchanged.
 */
public final class GunWireCurrentMapper implements kj.o_2 {
    @Override
    public final Object apply(Object it) {
        return ((ChargerControlApi) it).getGunWireCurrent();
    }
}

package app.mapper;

import app.renbedor.api.ChargerControlApi;

/**
 * Input must be a ChargerControlApi; returns its getWorkMode result unchanged.
 */
public final class WorkModeMapper implements kj.o_2 {
    @Override
    public final Object apply(Object it) {
        return ((ChargerControlApi) it).getWorkMode();
    }
}

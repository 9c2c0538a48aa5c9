package app.upgrade.mapper;

import app.renbedor.api.ChargerControlApi;

import kj.o_2;

public final class WorkStatusMapper implements o_2 {
    public Object apply(Object o) {
        // This always requests the work status with the argument false.
        return ((ChargerControlApi) o).getWorkStatus(false);
    }
}

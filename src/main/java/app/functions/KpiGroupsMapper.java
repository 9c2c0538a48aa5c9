package app.functions;

import app.device.DeviceApi;

import kj.o_2;

/**
 * Mapper form of DeviceApi.getKpiGroups, returning its result unchanged as Object.
 */
public final class KpiGroupsMapper implements o_2<DeviceApi, Object> {
    public KpiGroupsMapper() {}

    public KpiGroupsMapper(int classId) {}

    @Override
    public Object apply(DeviceApi deviceApi) {
        return deviceApi.getKpiGroups();
    }
}

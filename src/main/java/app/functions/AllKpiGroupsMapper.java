package app.functions;

import app.device.DeviceApi;

import kj.o_2;

/**
 * Mapper form of DeviceApi.getAllKpiGroups, returning its result unchanged as Object.
 */
public final class AllKpiGroupsMapper implements o_2<DeviceApi, Object> {
    public AllKpiGroupsMapper() {}

    public AllKpiGroupsMapper(int classId) {}

    @Override
    public Object apply(DeviceApi deviceApi) {
        return deviceApi.getAllKpiGroups();
    }
}

/*
 * RxJava Function that maps each DeviceApi to the result of its getKpiGroups call, for use as a
 * stream mapping step.
 */
package app.functions;

import app.device.DeviceApi;

import io.reactivex.rxjava3.functions.Function;

public final class KpiGroupsMapper implements Function<DeviceApi, Object> {
    public KpiGroupsMapper() {}

    @Override
    public Object apply(DeviceApi deviceApi) {
        return deviceApi.getKpiGroups();
    }
}

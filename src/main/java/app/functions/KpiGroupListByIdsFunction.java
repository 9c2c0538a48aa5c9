/*
 * Maps a DeviceApi to KpiGroupViewModel.queryKpiGroupList. The Rx Function allows the declared
 * Throwable, so no unchecked wrapper is needed.
 */
package app.functions;

import app.device.DeviceApi;

import io.reactivex.rxjava3.functions.Function;

public final class KpiGroupListByIdsFunction implements Function {
    public KpiGroupListByIdsFunction() {
    }

    @Override
    public final Object apply(Object obj) throws Throwable {
        return KpiGroupViewModel.queryKpiGroupList((DeviceApi) obj);
    }
}

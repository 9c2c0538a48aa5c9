package app.functions;

import app.device.DeviceApi;

import kj.o_2;

/**
 * Delegates to KpiGroupViewModel.queryKpiGroupList, whose checked Throwable this apply also
 * declares.
 */
public final class KpiGroupListByIdsFunction implements o_2 {
    public KpiGroupListByIdsFunction() {
    }

    // The int argument is not used.
    public KpiGroupListByIdsFunction(int i) {
    }

    @Override
    public final Object apply(Object obj) throws Throwable {
        return KpiGroupViewModel.queryKpiGroupList((DeviceApi) obj);
    }
}

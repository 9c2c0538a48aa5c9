package app.communication.network;

import app.device.DeviceApi;

import kj.o_2;

public final class SignalQueryFunction implements o_2 {
    @Override
    public final Object apply(Object obj) throws Throwable {
        // Delegates to InformationCheckViewModel.queryDeviceTypeList, so both callers issue the
        // same KPI group query.
        return InformationCheckViewModel.queryDeviceTypeList((DeviceApi) obj);
    }
}

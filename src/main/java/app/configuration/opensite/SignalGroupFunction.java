package app.configuration.opensite;

import app.device.DeviceApi;

import kj.o_2;

public final class SignalGroupFunction implements o_2 {
    @Override
    public final Object apply(Object deviceApi) {
        return OpenSiteChargingHostViewModel.requestSampleEsnValue((DeviceApi) deviceApi);
    }
}

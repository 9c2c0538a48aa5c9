package app.viewmodel;

import app.device.DeviceApi;

import kj.o_2;

/**
 * Stateless. Calls getElabelList on the given DeviceApi.
 */
public final class ReturnFetcher implements o_2 {
    public ReturnFetcher() {
    }

    @Override // kj.o_2
    public final Object apply(Object deviceApi) {
        return ((DeviceApi) deviceApi).getElabelList();
    }

    public ReturnFetcher(int i) {
    }
}

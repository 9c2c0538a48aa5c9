package app.functions;

import app.device.DeviceApi;

import kj.o_2;

/**
 * Used by DevFindViewModel.startFindDev; the argument must be a DeviceApi or the cast throws.
 */
public final class FindDevProgressFunction implements o_2 {
    public FindDevProgressFunction() {
    }

    // The int argument is not used.
    public FindDevProgressFunction(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        return ((DeviceApi) obj).getProgress();
    }
}

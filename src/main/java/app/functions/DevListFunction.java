/*
 * Maps a DeviceApi to its getAllDevices result; DevFindViewModel.requestDevList flatMaps through
 * it.
 */
package app.functions;

import app.device.DeviceApi;

import io.reactivex.rxjava3.functions.Function;

public final class DevListFunction implements Function {
    public DevListFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((DeviceApi) obj).getAllDevices();
    }
}

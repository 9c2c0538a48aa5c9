/*
 * Maps a DeviceApi to its getDeviceList result; DeviceTreeViewModel.requestAlarmDevList uses it
 * inside flatMap.
 */
package app.functions;

import app.device.DeviceApi;

import io.reactivex.rxjava3.functions.Function;

public final class AlarmDevListFunction implements Function {
    public AlarmDevListFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((DeviceApi) obj).getDeviceList();
    }
}

/*
 * Maps a DeviceApi to its getProgress stream, which DevFindViewModel.startFindDev feeds into its
 * progress LiveData.
 */
package app.functions;

import app.device.DeviceApi;

import io.reactivex.rxjava3.functions.Function;

public final class FindDevProgressFunction implements Function {
    public FindDevProgressFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((DeviceApi) obj).getProgress();
    }
}

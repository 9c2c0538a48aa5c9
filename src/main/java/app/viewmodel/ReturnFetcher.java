/*
 * Rx function that casts its input to DeviceApi and returns getElabelList from it.
 */
package app.viewmodel;

import app.device.DeviceApi;

import io.reactivex.rxjava3.functions.Function;

public final class ReturnFetcher implements Function {
    public ReturnFetcher() {
    }

    @Override // Function
    public final Object apply(Object deviceApi) {
        return ((DeviceApi) deviceApi).getElabelList();
    }
}

/*
 * An RxJava Function that casts its input to DeviceApi and returns getSignalValues.
 */
package app.configuration.opensite;

import app.device.DeviceApi;

import io.reactivex.rxjava3.functions.Function;

public final class ChildrenFunction
        implements Function {
    @Override
    public final Object apply(Object s) {
        return ((DeviceApi) s).getSignalValues();
    }
}

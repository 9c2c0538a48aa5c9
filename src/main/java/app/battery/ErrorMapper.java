/*
 * Passes each Throwable to LiBatteryViewModel.onCheckGyroscopeError and returns that result.
 */
package app.battery;

import io.reactivex.rxjava3.functions.Function;

public final class ErrorMapper implements Function {
    @Override
    public final Object apply(Object obj) throws Throwable {
        return LiBatteryViewModel.onCheckGyroscopeError((Throwable) obj);
    }
}

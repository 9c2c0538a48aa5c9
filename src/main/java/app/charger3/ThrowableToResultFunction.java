/*
 * RxJava function that turns a Throwable into the value
 * ChargerDeviceBinService.handlePrepareStartError builds from it, so an error can be mapped into a
 * result.
 */
package app.charger3;

import io.reactivex.rxjava3.functions.Function;

public final /* synthetic */ class ThrowableToResultFunction implements Function {
    public ThrowableToResultFunction() {}

    /**
     * Input must be a Throwable.
     */
    @Override // io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) throws Throwable {
        return ChargerDeviceBinService.handlePrepareStartError((Throwable) obj);
    }
}

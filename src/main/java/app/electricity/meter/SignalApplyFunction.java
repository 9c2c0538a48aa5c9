/*
 * RxJava Function that turns a SignalService into its getParamValues result, using the Supplier
 * fixed at construction.
 */
package app.electricity.meter;

import com.velrotia.app.platform.signalmanager.SignalService;

import java.util.function.Supplier;

import io.reactivex.rxjava3.functions.Function;

public final class SignalApplyFunction implements Function {

    /**
     * Passed as is to every getParamValues call; apply never invokes it itself.
     */
    public final Supplier supplier;

    public SignalApplyFunction(Supplier supplier) {
        this.supplier = supplier;
    }

    @Override
    public final Object apply(Object obj) {
        Supplier supplier = this.supplier;
        return ((SignalService) obj).getParamValues(supplier);
    }
}

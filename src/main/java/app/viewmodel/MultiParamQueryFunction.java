/*
 * RxJava Function that, applied to a BusinessPlatformApi, lists device signals using the two
 * strings and the list captured at construction.
 */
package app.viewmodel;

import app.renbedor.api.BusinessPlatformApi;

import io.reactivex.rxjava3.functions.Function;
import java.util.List;

public final class MultiParamQueryFunction implements Function {
    public final String firstValue;
    public final String secondValue;
    public final List items;

    public MultiParamQueryFunction(String firstValue, String secondValue, List items) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.items = items;
    }

    @Override
    public final Object apply(Object obj) {
        // The three values are passed in constructor order, and only a reference to the list is
        // kept, so changes made to it before apply runs are seen here.
        return ((BusinessPlatformApi) obj).listDeviceSignals(this.firstValue, this.secondValue, this.items);
    }
}

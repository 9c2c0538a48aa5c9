/*
 * Rx BiFunction for operators that combine two sources: it casts both emitted values to List and
 * returns MonitorViewModel.mergeLists of them, in argument order.
 */
package app.functions;

import java.util.List;

import io.reactivex.rxjava3.functions.BiFunction;

public final class MergeDeviceListsFunction implements BiFunction {
    public MergeDeviceListsFunction() {
    }

    @Override
    public final Object apply(Object signalKeys, Object energySignals) throws Throwable {
        return MonitorViewModel.mergeLists((List) signalKeys, (List) energySignals);
    }
}

/*
 * RxJava two-argument function that casts both inputs to List and returns whatever
 * DeviceGroupUtil.mergeGroups produces from them.
 */
package app.opensite.util;

import java.util.List;

import io.reactivex.rxjava3.functions.BiFunction;

public final class ListMergeFunction implements BiFunction {
    public ListMergeFunction() {
    }

    @Override
    public final Object apply(Object result, Object devices) {
        return DeviceGroupUtil.mergeGroups((List) result, (List) devices);
    }
}

/*
 * A raw Predicate that casts its argument to LiBatteryDeviceItem and passes it exactly when
 * isCheck() returns true.
 */
package app.configuration.functions;

import com.velrotia.app.configuration.bean.LiBatteryDeviceItem;

import java.util.function.Predicate;

public final class LiBatteryCheckedPredicate implements Predicate {
    public LiBatteryCheckedPredicate() {
    }

    @Override
    public boolean test(Object liBatteryDeviceItem) {
        return ((LiBatteryDeviceItem) liBatteryDeviceItem).isCheck();
    }
}

/*
 * Keeps LiBatteryTestParam objects whose isSelected() is true; any other type throws
 * ClassCastException.
 */
package app.battery;

import com.velrotia.app.monitor.bean.LiBatteryTestParam;

import java.util.function.Predicate;

public final class SelectedTestPredicate implements Predicate {
    @Override
    public final boolean test(Object obj) {
        return ((LiBatteryTestParam) obj).isSelected();
    }
}

/*
 * Orders BatteryTestInfo objects by casting both raw arguments and delegating to
 * BatteryTestFragment.compareTimeRange; any other type throws ClassCastException.
 */
package app.configuration.functions;

import com.velrotia.app.configuration.bean.BatteryTestInfo;

import java.util.Comparator;

public final class BatteryTestComparator implements Comparator {
    public BatteryTestComparator() {}

    @Override
    public final int compare(Object o1, Object o2) {
        return BatteryTestFragment.compareTimeRange((BatteryTestInfo) o1, (BatteryTestInfo) o2);
    }
}

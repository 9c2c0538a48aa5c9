/*
 * Orders battery test records ascending by start timestamp by delegating to
 * BatteryTestExcelHelper.compareByStartTime, before writeCsv runs.
 */
package app.battery.excel;

import java.util.Comparator;

/**
 * BatteryTestExcelBean comparator
 *
 */
public final class BatteryTestExcelBeanComparator implements Comparator<BatteryTestExcelBean> {
    @Override
    public int compare(BatteryTestExcelBean o1, BatteryTestExcelBean o2) {
        return BatteryTestExcelHelper.compareByStartTime(o1, o2);
    }
}

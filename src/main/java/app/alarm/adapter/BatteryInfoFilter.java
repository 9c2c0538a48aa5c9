/*
 * Predicate for stream filtering: casts each element to ItemBatteryInfo and defers to
 * SmartBatteryMonitor.matchesCellSignal; other types throw ClassCastException.
 */
package app.alarm.adapter;

import com.velrotia.app.platform.monitormanager.ItemBatteryInfo;

import java.util.function.Predicate;

/**
 * Keeps the battery items accepted by SmartBatteryMonitor.matchesCellSignal.
 */
public final class BatteryInfoFilter implements Predicate {
    public BatteryInfoFilter() {}

    @Override
    public final boolean test(Object obj) {
        return SmartBatteryMonitor.matchesCellSignal((ItemBatteryInfo) obj);
    }
}

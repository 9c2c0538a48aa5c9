/*
 * Function adapter for streams that turns a Map.Entry into the result of
 * LiBatteryBarChartFragment.toLegendInfo.
 */
package app.battery;

import java.util.Map;
import java.util.function.Function;

public final class EntryValueMapper implements Function {

    public EntryValueMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return LiBatteryBarChartFragment.toLegendInfo((Map.Entry) obj);
    }
}

/*
 * Raw predicate that hands its argument uncast to ChartBridge.isLegendFormatter, so it accepts an
 * object of any type and returns that result.
 */
package app.chart.accessors;

import com.huawei.echart.bridge.ChartBridge;

import java.util.function.Predicate;

public final class LegendFormatterFilter implements Predicate {
    public LegendFormatterFilter() {
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return ChartBridge.isLegendFormatter(obj);
    }
}

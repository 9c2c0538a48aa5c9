/*
 * Raw predicate that casts its argument to SeriesBean and passes it to ChartBridge.isCommonSeries,
 * returning that answer unchanged; non-SeriesBean arguments throw ClassCastException.
 */
package app.chart.accessors;

import com.huawei.echart.bridge.ChartBridge;
import com.huawei.echart.series.SeriesBean;

import java.util.function.Predicate;

public final class CommonSeriesFilter implements Predicate {
    public CommonSeriesFilter() {
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return ChartBridge.isCommonSeries((SeriesBean) obj);
    }
}

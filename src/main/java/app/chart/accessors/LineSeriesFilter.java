/*
 * Raw predicate that casts its argument to SeriesCommonBean and returns ChartBridge.isLineSeries
 * for it; a non-SeriesCommonBean argument throws ClassCastException before the check runs.
 */
package app.chart.accessors;

import com.huawei.echart.bridge.ChartBridge;
import com.huawei.echart.series.SeriesCommonBean;

import java.util.function.Predicate;

public final class LineSeriesFilter implements Predicate {
    public LineSeriesFilter() {
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return ChartBridge.isLineSeries((SeriesCommonBean) obj);
    }
}

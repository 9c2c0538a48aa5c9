/*
 * Raw function that casts its argument to SeriesCommonBean and returns
 * ChartBridge.toLineSeriesBean of it, typed only as Object because the Function is raw.
 */
package app.chart.accessors;

import com.huawei.echart.bridge.ChartBridge;
import com.huawei.echart.series.SeriesCommonBean;

import java.util.function.Function;

public final class LineSeriesMapper implements Function {
    public LineSeriesMapper() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ChartBridge.toLineSeriesBean((SeriesCommonBean) obj);
    }
}

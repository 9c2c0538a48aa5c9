/*
 * Raw function mapping a SeriesCommonBean to the result of its getSelect; other argument types
 * throw ClassCastException.
 */
package app.chart.accessors;

import com.huawei.echart.series.SeriesCommonBean;

import java.util.function.Function;

public final class SeriesCommonSelectGetter implements Function {
    public SeriesCommonSelectGetter() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((SeriesCommonBean) obj).getSelect();
    }
}

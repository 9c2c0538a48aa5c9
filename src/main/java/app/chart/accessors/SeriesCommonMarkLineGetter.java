/*
 * Raw function mapping a SeriesCommonBean to its mark line; arguments of any other type throw
 * ClassCastException.
 */
package app.chart.accessors;

import com.huawei.echart.series.SeriesCommonBean;

import java.util.function.Function;

public final class SeriesCommonMarkLineGetter implements Function {
    public SeriesCommonMarkLineGetter() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((SeriesCommonBean) obj).getMarkLine();
    }
}

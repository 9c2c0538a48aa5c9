/*
 * Raw function mapping a SeriesSelectBean to its label; a null argument throws
 * NullPointerException at the getter call.
 */
package app.chart.accessors;

import com.huawei.echart.series.SeriesSelectBean;

import java.util.function.Function;

public final class SeriesSelectLabelGetter implements Function {
    public SeriesSelectLabelGetter() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((SeriesSelectBean) obj).getLabel();
    }
}

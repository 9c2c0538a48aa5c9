/*
 * Raw function mapping a SeriesEmphasisBean to its label; a null argument throws
 * NullPointerException at the getter call.
 */
package app.chart.accessors;

import com.huawei.echart.series.SeriesEmphasisBean;

import java.util.function.Function;

public final class SeriesEmphasisLabelGetter implements Function {
    public SeriesEmphasisLabelGetter() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((SeriesEmphasisBean) obj).getLabel();
    }
}

/*
 * Raw function that casts its argument to SeriesEmphasisBean and returns its end label; arguments
 * of other types throw ClassCastException.
 */
package app.chart.accessors;

import com.huawei.echart.series.SeriesEmphasisBean;

import java.util.function.Function;

public final class SeriesEmphasisEndLabelGetter implements Function {
    public SeriesEmphasisEndLabelGetter() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((SeriesEmphasisBean) obj).getEndLabel();
    }
}

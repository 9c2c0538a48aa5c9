/*
 * Raw function mapping a SeriesCommonBean to its emphasis; a null argument throws
 * NullPointerException at the getter call.
 */
package app.chart.accessors;

import com.huawei.echart.series.SeriesCommonBean;

import java.util.function.Function;

public final class SeriesCommonEmphasisGetter implements Function {
    public SeriesCommonEmphasisGetter() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((SeriesCommonBean) obj).getEmphasis();
    }
}

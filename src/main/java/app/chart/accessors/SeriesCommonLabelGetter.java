/*
 * Raw function that casts its argument to SeriesCommonBean and returns its label, typed as Object
 * because the Function is raw.
 */
package app.chart.accessors;

import com.huawei.echart.series.SeriesCommonBean;

import java.util.function.Function;

public final class SeriesCommonLabelGetter implements Function {
    public SeriesCommonLabelGetter() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((SeriesCommonBean) obj).getLabel();
    }
}

/*
 * Raw function that casts its argument to SeriesSelectBean and returns its end label; other
 * argument types throw ClassCastException.
 */
package app.chart.accessors;

import com.huawei.echart.series.SeriesSelectBean;

import java.util.function.Function;

public final class SeriesSelectEndLabelGetter implements Function {
    public SeriesSelectEndLabelGetter() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((SeriesSelectBean) obj).getEndLabel();
    }
}

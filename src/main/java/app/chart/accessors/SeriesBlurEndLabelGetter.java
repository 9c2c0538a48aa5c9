/*
 * Raw function that casts its argument to SeriesBlurBean and returns its end label; other argument
 * types throw ClassCastException.
 */
package app.chart.accessors;

import com.huawei.echart.series.SeriesBlurBean;

import java.util.function.Function;

public final class SeriesBlurEndLabelGetter implements Function {
    public SeriesBlurEndLabelGetter() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((SeriesBlurBean) obj).getEndLabel();
    }
}

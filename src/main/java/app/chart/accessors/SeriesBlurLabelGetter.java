/*
 * Raw function mapping a SeriesBlurBean to its label; a null argument throws NullPointerException
 * at the getter call.
 */
package app.chart.accessors;

import com.huawei.echart.series.SeriesBlurBean;

import java.util.function.Function;

public final class SeriesBlurLabelGetter implements Function {
    public SeriesBlurLabelGetter() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((SeriesBlurBean) obj).getLabel();
    }
}

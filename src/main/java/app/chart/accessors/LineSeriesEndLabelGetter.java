/*
 * Raw function mapping a LineSeriesBean to its end label; a null argument throws
 * NullPointerException at the getter call.
 */
package app.chart.accessors;

import com.huawei.echart.option.LineSeriesBean;

import java.util.function.Function;

public final class LineSeriesEndLabelGetter implements Function {
    public LineSeriesEndLabelGetter() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((LineSeriesBean) obj).getEndLabel();
    }
}

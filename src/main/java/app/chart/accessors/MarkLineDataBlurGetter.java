/*
 * Raw function that casts its argument to MarkLineDataBean and returns its blur value; other
 * argument types throw ClassCastException.
 */
package app.chart.accessors;

import com.huawei.echart.attr.MarkLineDataBean;

import java.util.function.Function;

public final class MarkLineDataBlurGetter implements Function {
    public MarkLineDataBlurGetter() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((MarkLineDataBean) obj).getBlur();
    }
}

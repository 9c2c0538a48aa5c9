/*
 * Raw function mapping a MarkLineBean to its blur value; a null argument throws
 * NullPointerException at the getter call.
 */
package app.chart.accessors;

import com.huawei.echart.attr.MarkLineBean;

import java.util.function.Function;

public final class MarkLineBlurGetter implements Function {
    public MarkLineBlurGetter() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((MarkLineBean) obj).getBlur();
    }
}

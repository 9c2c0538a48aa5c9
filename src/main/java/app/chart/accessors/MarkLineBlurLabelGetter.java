/*
 * Raw function that casts its argument to MarkLineBlurBean and returns its label; an argument of
 * another type throws ClassCastException.
 */
package app.chart.accessors;

import com.huawei.echart.attr.MarkLineBlurBean;

import java.util.function.Function;

public final class MarkLineBlurLabelGetter implements Function {
    public MarkLineBlurLabelGetter() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((MarkLineBlurBean) obj).getLabel();
    }
}

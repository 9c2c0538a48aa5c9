/*
 * Raw function mapping a MarkLineBean to its label; a null argument throws NullPointerException at
 * the getter call.
 */
package app.chart.accessors;

import com.huawei.echart.attr.MarkLineBean;

import java.util.function.Function;

public final class MarkLineLabelGetter implements Function {
    public MarkLineLabelGetter() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((MarkLineBean) obj).getLabel();
    }
}

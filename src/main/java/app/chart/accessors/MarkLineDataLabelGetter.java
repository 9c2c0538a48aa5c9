/*
 * Raw function that casts its argument to MarkLineDataBean and returns its label; a null argument
 * throws NullPointerException at the getter call.
 */
package app.chart.accessors;

import com.huawei.echart.attr.MarkLineDataBean;

import java.util.function.Function;

public final class MarkLineDataLabelGetter implements Function {
    public MarkLineDataLabelGetter() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((MarkLineDataBean) obj).getLabel();
    }
}

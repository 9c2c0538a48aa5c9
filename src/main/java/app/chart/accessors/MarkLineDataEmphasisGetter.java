/*
 * Raw function mapping a MarkLineDataBean to its emphasis; a null argument throws
 * NullPointerException at the getter call.
 */
package app.chart.accessors;

import com.huawei.echart.attr.MarkLineDataBean;

import java.util.function.Function;

public final class MarkLineDataEmphasisGetter implements Function {
    public MarkLineDataEmphasisGetter() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((MarkLineDataBean) obj).getEmphasis();
    }
}

/*
 * Raw function mapping a MarkPointEmphasisBean to its label through a cast; arguments of any other
 * type throw ClassCastException.
 */
package app.chart.accessors;

import com.huawei.echart.attr.MarkPointEmphasisBean;

import java.util.function.Function;

public final class MarkPointEmphasisLabelGetter implements Function {
    public MarkPointEmphasisLabelGetter() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((MarkPointEmphasisBean) obj).getLabel();
    }
}

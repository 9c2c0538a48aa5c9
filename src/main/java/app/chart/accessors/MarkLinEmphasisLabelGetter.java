/*
 * Raw function that casts its argument to MarkLinEmphasisBean and returns its label; arguments of
 * any other type throw ClassCastException.
 */
package app.chart.accessors;

import com.huawei.echart.attr.MarkLinEmphasisBean;

import java.util.function.Function;

public final class MarkLinEmphasisLabelGetter implements Function {
    public MarkLinEmphasisLabelGetter() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((MarkLinEmphasisBean) obj).getLabel();
    }
}

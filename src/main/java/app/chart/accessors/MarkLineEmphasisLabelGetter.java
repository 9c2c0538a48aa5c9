/*
 * Raw function that casts its argument to MarkLineEmphasisBean and returns its label; arguments of
 * any other type throw ClassCastException.
 */
package app.chart.accessors;

import com.huawei.echart.attr.MarkLineEmphasisBean;

import java.util.function.Function;

public final class MarkLineEmphasisLabelGetter implements Function {
    public MarkLineEmphasisLabelGetter() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((MarkLineEmphasisBean) obj).getLabel();
    }
}

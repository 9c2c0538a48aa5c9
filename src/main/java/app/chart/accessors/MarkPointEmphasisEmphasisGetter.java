/*
 * Raw function that casts its argument to MarkPointEmphasisBean and returns its emphasis; a null
 * argument throws NullPointerException at the call.
 */
package app.chart.accessors;

import com.huawei.echart.attr.MarkPointEmphasisBean;

import java.util.function.Function;

public final class MarkPointEmphasisEmphasisGetter implements Function {
    public MarkPointEmphasisEmphasisGetter() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((MarkPointEmphasisBean) obj).getEmphasis();
    }
}

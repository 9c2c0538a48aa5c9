/*
 * Raw function that casts its argument to MarkPointEmphasisBean and returns its blur value; an
 * argument of another type throws ClassCastException.
 */
package app.chart.accessors;

import com.huawei.echart.attr.MarkPointEmphasisBean;

import java.util.function.Function;

public final class MarkPointEmphasisBlurGetter implements Function {
    public MarkPointEmphasisBlurGetter() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((MarkPointEmphasisBean) obj).getBlur();
    }
}

/*
 * Raw function that casts its argument to EmphasisLabelBean and returns its formatter; arguments
 * of any other type throw ClassCastException.
 */
package app.chart.accessors;

import com.huawei.echart.attr.EmphasisLabelBean;

import java.util.function.Function;

public final class EmphasisLabelFormatterGetter implements Function {
    public EmphasisLabelFormatterGetter() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((EmphasisLabelBean) obj).getFormatter();
    }
}

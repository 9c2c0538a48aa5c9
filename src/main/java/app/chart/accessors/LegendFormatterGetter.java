/*
 * Raw function that casts its argument to LegendBean and returns its formatter; other argument
 * types throw ClassCastException.
 */
package app.chart.accessors;

import com.huawei.echart.option.LegendBean;

import java.util.function.Function;

public final class LegendFormatterGetter implements Function {
    public LegendFormatterGetter() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((LegendBean) obj).getFormatter();
    }
}

/*
 * Raw function mapping a ChartOptionBean to its legend; since the Function is raw, the result is
 * typed Object and callers must cast it.
 */
package app.chart.accessors;

import com.huawei.echart.option.ChartOptionBean;

import java.util.function.Function;

public final class ChartOptionLegendGetter implements Function {
    public ChartOptionLegendGetter() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((ChartOptionBean) obj).getLegend();
    }
}

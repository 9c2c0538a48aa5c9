/*
 * Raw function mapping a GridBean to its tooltip through a cast; a null argument throws
 * NullPointerException at the getter call.
 */
package app.chart.accessors;

import com.huawei.echart.option.GridBean;

import java.util.function.Function;

public final class GridTooltipGetter implements Function {
    public GridTooltipGetter() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((GridBean) obj).getTooltip();
    }
}

/*
 * Raw function mapping a CommonTooltipBean to its formatter; because the Function is raw, the
 * Object result needs a cast by the caller.
 */
package app.chart.accessors;

import com.huawei.echart.common.CommonTooltipBean;

import java.util.function.Function;

public final class CommonTooltipFormatterGetter implements Function {
    public CommonTooltipFormatterGetter() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((CommonTooltipBean) obj).getFormatter();
    }
}

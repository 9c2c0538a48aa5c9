/*
 * Raw function that casts its argument to CommonTooltipBean and returns its axis pointer; a null
 * argument throws NullPointerException at the getter call.
 */
package app.chart.accessors;

import com.huawei.echart.common.CommonTooltipBean;

import java.util.function.Function;

public final class CommonTooltipAxisPointerGetter implements Function {
    public CommonTooltipAxisPointerGetter() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((CommonTooltipBean) obj).getAxisPointer();
    }
}

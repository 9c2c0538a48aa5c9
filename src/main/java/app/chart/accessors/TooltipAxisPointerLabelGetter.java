/*
 * Raw function that casts its argument to TooltipAxisPointerBean and returns its label; arguments
 * of any other type throw ClassCastException.
 */
package app.chart.accessors;

import com.huawei.echart.attr.TooltipAxisPointerBean;

import java.util.function.Function;

public final class TooltipAxisPointerLabelGetter implements Function {
    public TooltipAxisPointerLabelGetter() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((TooltipAxisPointerBean) obj).getLabel();
    }
}

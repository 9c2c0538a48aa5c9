/*
 * Raw function mapping an AxisPointerBean to its label through a cast, so any other argument type
 * throws ClassCastException.
 */
package app.chart.accessors;

import com.huawei.echart.option.AxisPointerBean;

import java.util.function.Function;

public final class AxisPointerLabelGetter implements Function {
    public AxisPointerLabelGetter() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((AxisPointerBean) obj).getLabel();
    }
}

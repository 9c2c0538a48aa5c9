/*
 * Raw function that casts its argument to AxisPointerLabelBean and returns its formatter; a null
 * argument fails with NullPointerException on the call.
 */
package app.chart.accessors;

import com.huawei.echart.attr.AxisPointerLabelBean;

import java.util.function.Function;

public final class AxisPointerLabelFormatterGetter implements Function {
    public AxisPointerLabelFormatterGetter() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((AxisPointerLabelBean) obj).getFormatter();
    }
}

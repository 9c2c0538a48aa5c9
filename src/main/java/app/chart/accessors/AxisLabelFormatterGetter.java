/*
 * Raw function that casts its argument to AxisLabelBean and returns its formatter; a null argument
 * throws NullPointerException at the getter call.
 */
package app.chart.accessors;

import com.huawei.echart.attr.AxisLabelBean;

import java.util.function.Function;

public final class AxisLabelFormatterGetter implements Function {
    public AxisLabelFormatterGetter() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((AxisLabelBean) obj).getFormatter();
    }
}

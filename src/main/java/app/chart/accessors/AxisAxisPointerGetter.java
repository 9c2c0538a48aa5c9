/*
 * Raw function that casts its argument to AxisBean and returns its axis pointer; a non-AxisBean
 * argument throws ClassCastException.
 */
package app.chart.accessors;

import com.huawei.echart.option.AxisBean;

import java.util.function.Function;

public final class AxisAxisPointerGetter implements Function {
    public AxisAxisPointerGetter() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((AxisBean) obj).getAxisPointer();
    }
}

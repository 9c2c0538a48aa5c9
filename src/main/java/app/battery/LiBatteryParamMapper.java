/*
 * Java Function that casts its input to LiBatteryParam and returns
 * BatteryTestViewModel.formatParamValue's result; any other input type fails the cast.
 */
package app.battery;

import com.velrotia.app.monitor.bean.LiBatteryParam;

import java.util.function.Function;

/**
 * 将 LiBatteryParam 对象格式化为带单位数值的函数类。
 */
final class LiBatteryParamMapper implements Function {
    @Override
    public final Object apply(Object liBatteryParam) {
        return BatteryTestViewModel.formatParamValue((LiBatteryParam) liBatteryParam);
    }
}

/*
 * Raw function passing its argument uncast to ChartBridge.toMarkLineDataBean and returning that
 * conversion, typed only as Object because the Function is raw.
 */
package app.chart.accessors;

import com.huawei.echart.bridge.ChartBridge;

import java.util.function.Function;

public final class MarkLineDataBeanMapper implements Function {
    public MarkLineDataBeanMapper() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ChartBridge.toMarkLineDataBean(obj);
    }
}

/*
 * Raw predicate passing its argument uncast to ChartBridge.isMarkLineDataBean, so an object of any
 * type can be tested and the bridge's answer is returned.
 */
package app.chart.accessors;

import com.huawei.echart.bridge.ChartBridge;

import java.util.function.Predicate;

public final class MarkLineDataBeanFilter implements Predicate {
    public MarkLineDataBeanFilter() {
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return ChartBridge.isMarkLineDataBean(obj);
    }
}

/*
 * Forwards each chart event, with its handler name and type, to
 * LiBatteryBarChartFragment.onRemoveSelectedEvent, casting the event object to RenderEventParam.
 */
package app.battery;

import com.huawei.echart.event.EventListener;
import com.huawei.echart.event.RenderEventParam;

/**
 * 图表事件监听器
 */
public final class ChartEventListener implements EventListener {
    public ChartEventListener() {}

    @Override
    public void onEvent(String handlerName, String paramType, Object eventObject) {
        LiBatteryBarChartFragment.onRemoveSelectedEvent(handlerName,paramType,(RenderEventParam) eventObject);
    }
}

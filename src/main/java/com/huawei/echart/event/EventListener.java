package com.huawei.echart.event;

/**
 * 图表事件监听：ChartBridge把js上报的事件交给它，先给解码后的json文本，再给解析出的参数对象。
 *
 * @param <T> 事件参数类型（ParamBean或RenderEventParam）
 */
public interface EventListener<T> {
    /**
     * 事件的json文本；默认不处理，需要原始文本的监听可覆盖。
     *
     * @param event 事件名
     * @param params 事件参数
     * @param value 解码后的json文本
     */
    default void onEvent(String event, String params, String value) {
    }

    /**
     * 事件的参数对象
     *
     * @param event 事件名
     * @param params 事件参数
     * @param value 解析出的参数，json无法解析时为null
     */
    void onEvent(String event, String params, T value);
}

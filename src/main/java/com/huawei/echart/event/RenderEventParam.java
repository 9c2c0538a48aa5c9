package com.huawei.echart.event;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * 渲染后事件的参数，由ChartBridge从js上报的json解析；监听只关心事件本身，不读取其中的字段。
 */
@JsonInclude(value = JsonInclude.Include.NON_DEFAULT, content = JsonInclude.Include.NON_NULL)
public class RenderEventParam {
}

package com.huawei.echart.common;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * 视觉映射组件的公共基类。
 */
@JsonInclude(value = JsonInclude.Include.NON_DEFAULT, content = JsonInclude.Include.NON_NULL)
public class CommonVisualMapBean {
}

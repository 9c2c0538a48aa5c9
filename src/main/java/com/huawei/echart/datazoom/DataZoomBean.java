package com.huawei.echart.datazoom;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * 区域缩放组件。
 */
@JsonInclude(value = JsonInclude.Include.NON_DEFAULT, content = JsonInclude.Include.NON_NULL)
public class DataZoomBean {
}

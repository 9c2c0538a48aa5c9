package com.huawei.echart.attr;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * 标记线、标记区域数据项的公共基类。
 */
@JsonInclude(value = JsonInclude.Include.NON_DEFAULT, content = JsonInclude.Include.NON_NULL)
public class MarkCommonBean {
}

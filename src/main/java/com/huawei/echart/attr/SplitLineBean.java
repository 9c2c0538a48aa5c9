package com.huawei.echart.attr;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.huawei.echart.common.CommonSplitLineBean;

/**
 * 直角坐标轴在grid区域中的分隔线。
 */
@JsonInclude(value = JsonInclude.Include.NON_DEFAULT, content = JsonInclude.Include.NON_NULL)
public class SplitLineBean extends CommonSplitLineBean {
}

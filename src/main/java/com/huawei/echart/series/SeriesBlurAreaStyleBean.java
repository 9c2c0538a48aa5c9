package com.huawei.echart.series;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.huawei.echart.common.CommonAreaStyleBean;

/**
 * 系列淡出状态的区域填充样式。
 */
@JsonInclude(value = JsonInclude.Include.NON_DEFAULT, content = JsonInclude.Include.NON_NULL)
public class SeriesBlurAreaStyleBean extends CommonAreaStyleBean {
}

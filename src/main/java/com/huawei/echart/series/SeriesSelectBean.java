package com.huawei.echart.series;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * 系列选中状态的样式，与淡出状态同样由标签、末端标签、图形、线条和区域样式组成。
 */
@JsonInclude(value = JsonInclude.Include.NON_DEFAULT, content = JsonInclude.Include.NON_NULL)
public class SeriesSelectBean extends SeriesBlurBean {
}

/*
 * Returns the label text unchanged and ignores the index.
 */
package com.huawei.echart.formatter;

/**
 * 坐标轴、指示器等标签的格式化，默认原样显示；子类覆盖format改变显示文本。
 */
public class CommonLabelFormatter implements LabelFormatter<String, Integer> {
    @Override
    public String format(String value, Integer index) {
        return value;
    }
}

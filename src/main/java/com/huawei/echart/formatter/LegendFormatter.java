/*
 * Returns the legend name unchanged, so null stays null.
 */
package com.huawei.echart.formatter;

/**
 * 图例名称的格式化，默认原样显示；子类覆盖format改变显示文本。
 */
public class LegendFormatter implements Formatter<String> {
    @Override
    public String format(String name) {
        return name;
    }
}

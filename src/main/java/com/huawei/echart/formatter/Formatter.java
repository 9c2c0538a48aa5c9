package com.huawei.echart.formatter;

/**
 * 格式化器：把js传来的数据转成显示文本。
 *
 * @param <T> 数据类型
 */
public interface Formatter<T> {
    /**
     * 格式化
     *
     * @param param 数据
     * @return 显示文本
     */
    String format(T param);
}

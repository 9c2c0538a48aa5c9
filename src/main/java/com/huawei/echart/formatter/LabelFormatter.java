package com.huawei.echart.formatter;

/**
 * 标签格式化器：数据和它的索引一起格式化。
 *
 * @param <T> 数据类型
 * @param <V> 索引类型
 */
public interface LabelFormatter<T, V> {
    /**
     * 格式化
     *
     * @param param 数据
     * @param val 索引
     * @return 显示文本
     */
    String format(T param, V val);
}

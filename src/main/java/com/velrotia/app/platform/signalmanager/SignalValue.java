package com.velrotia.app.platform.signalmanager;

import java.io.Serializable;

/**
 * 信号值。
 * <p>
 * 该值描述了一个确定类型的信号。
 */
public interface SignalValue extends Serializable {
    /**
     * 获取ID
     *
     * @return int
     */
    int id();

    /**
     * 获取MocId
     *
     * @return int
     */
    int mocId();

    /**
     * 获取MoId
     *
     * @return String
     */
    String moId();

    /**
     * 字符显示值
     *
     * @return String
     */
    String stringValue();

    /**
     * 字符单位值
     *
     * @return String
     */
    String stringUnit();

    /**
     * 数字显示值
     *
     * @return long
     */
    long intValue();

    /**
     * 浮点数值
     * @return double
     */
    double floatValue();

    /**
     * 获取字节数据
     * @return byte数组
     */
    byte[] getData();

    /**
     * 字符显示值和单位拼接
     * @return 拼接后的字符串
     */
    default String stringValueAndUnit() {
        // A null unit is dropped, but a null stringValue is concatenated as the text "null". For
        // example, "12" with "V" gives "12V", and "12" with a null unit gives "12". stringUnit is
        // called twice, so it should return the same value both times.
        return stringValue() + (stringUnit() == null ? "" : stringUnit());
    }

    /**
     * 修改操作的结果
     * @return 操作结果
     */
    int opResult();

    /**
     * 从浮点数转换为信号编码值
     * @param float_value 浮点数
     * @return 浮点数对应的信号编码值
     */
    int fromFloat(double float_value);

    /**
     * 从整形数转换为信号编码值
     * @param int_value 整形数
     * @return 整型数对应的信号编码值
     */
    int fromInt(long int_value);

    /**
     * 从字符串转换为为信号编码值
     * @param str_value 字符串
     * @return 字符串对应的信号编码值
     */
    int fromString(String str_value);
}

package com.velrotia.app.platform.signalmanager;

import android.util.Range;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 信号定义数据类。
 * <p>
 * 该数据用于描述信号属性信息。
 */
public interface SignalDefinition extends Serializable {
    /**
     * 获取ID
     *
     * @return int
     */
    int id();

    /**
     * 获取name
     *
     * @return String
     */
    String name();

    /**
     * 获取信号类型
     *
     * @return 信号类型
     */
    SignalDataType getValueType();

    /**
     * 获取长度
     *
     * @return int
     */
    int length();

    /**
     * data_type
     *
     * @return int
     */
    int getDataType();

    /**
     * 访问模式
     *
     * @return 访问模式
     */
    AccessMode getAccessMode();

    /**
     * 取值范围
     *
     * @return 取值范围
     */
    default List<Range<Double>> getRanges() {
        // Null means the definition declares no ranges, which is different from an empty list, so
        // callers must check before iterating.
        return null;
    }

    /**
     * unit
     *
     * @return String
     */
    String unit();

    /**
     * The scale (gain) that raw values are divided by.
     */
    int scale();

    /**
     * The valid range as shown to the user, e.g. [-40, 120].
     */
    String valueRange();

    /**
     * 获取描述信息
     *
     * @return String
     */
    String getDescription();

    /**
     * 获取枚举值
     *
     * @return 枚举值与其显示文本
     */
    LinkedHashMap<Integer, String> getEnumValues();

    /**
     * 获取 display_name 截取后的信息
     *
     * @return String
     */
    String getDisplayName();

    /**
     * 读写模式
     */
    enum AccessMode {
        READ_ONLY, WRITE_ONLY, READ_WRITE;

        /**
         * 返回全部访问模式
         *
         * @return 访问模式数组
         */
        public static AccessMode[] allModes() {
            // Each call builds a new array, so a caller may reorder or overwrite it without
            // affecting others. The order matches the declaration order.
            return new AccessMode[]{READ_ONLY, WRITE_ONLY, READ_WRITE};
        }
    }
}

package app.monitor.util;

import java.util.Objects;

/**
 * 值格式化工具类
 *
 */
public class ValueFormatUtils {
    /**
     * 判断值是否有效
     *
     * @param value 待判断的值
     * @return true-值有效，false-值无效
     */
    public static boolean isValidValue(String value) {
        // Only the exact markers "NA" and "N/A" are invalid; null, empty and "na" count as valid.
        return !Objects.equals(value, "NA") && !Objects.equals(value, "N/A");
    }

    /**
     * 以 "#" 拼接两个整数，第一个为 0 时只返回第二个
     *
     * @param enumIndex 第一个整数
     * @param unitIndex 第二个整数
     * @return 拼接后的字符串
     */
    public static String formatPair(int enumIndex, int unitIndex) {
        if (enumIndex == 0) {
            return String.valueOf(unitIndex);
        }
        return enumIndex + "#" + unitIndex;
    }
}

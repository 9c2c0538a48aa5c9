/*
 * Turns a decimal string into base-2 text by parsing it with StringUtils.strToInt and passing the
 * int to Integer.toBinaryString.
 */
package app.monitor.util;

import com.velrotia.app.base.util.StringUtils;

/**
 * 二进制字符串工具类
 */
public class BinaryStringUtils {
    /**
     * 将十进制字符串转换为二进制字符串
     *
     * @param decimalStr 十进制字符串
     *
     * @return 二进制字符串
     */
    public static String toBinary(String decimalStr) {
        if (StringUtils.isEmptySting(decimalStr)) {
            return "";
        }
        int intValue = StringUtils.strToInt(decimalStr);
        // toBinaryString has no leading zeros and uses two's complement for negatives, e.g. "5"
        // gives "101" and "-1" gives 32 ones.
        return Integer.toBinaryString(intValue);
    }
}

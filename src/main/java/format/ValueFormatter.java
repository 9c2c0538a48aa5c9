/*
 * Formats a signal value for display by parsing it as a BigDecimal and printing it without
 * trailing zeros or exponent notation.
 */
package format;

import java.math.BigDecimal;

/**
 * 数值型信号值的显示：按数字写出，去掉小数末尾的0（"12.500"显示为"12.5"，"3.0"显示为"3"）；不是数字时原样显示
 */
public final class ValueFormatter {
    private ValueFormatter() {
    }

    /**
     * 格式化数值型信号值
     *
     * @param dataType 信号的数据类型编码
     * @param value 信号值
     * @return 显示的值
     */
    public static String format(byte dataType, String value) {
        if (value == null) {
            return null;
        }
        try {
            // trim lets " 7.10 " print as "7.1". toPlainString turns the stripped "100" (1E+2)
            // back into "100". Text that does not parse, such as "N/A", is returned untrimmed.
            return new BigDecimal(value.trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return value;
        }
    }
}

package com.velrotia.app.base.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数值比较、解析与除法
 */
public final class CalculationUtil {
    private CalculationUtil() {
    }

    /**
     * True when first is strictly greater than second.
     */
    public static boolean isBigger(BigDecimal first, BigDecimal second) {
        return first.compareTo(second) > 0;
    }

    /**
     * Decimal texts compared by value: ("0.10", "0.1") is false. Text that is not a number is never
     * bigger nor smaller, so false.
     */
    public static boolean isBigger(String first, String second) {
        try {
            return isBigger(new BigDecimal(first.trim()), new BigDecimal(second.trim()));
        } catch (NumberFormatException | NullPointerException e) {
            return false;
        }
    }

    /**
     * Decimal or "0x" hex text as an int; defaultValue when it does not parse.
     */
    public static int parseInt(String str, int defaultValue) {
        return StringUtils.strToInt(str, defaultValue);
    }

    /**
     * dividend / divisor with scale decimals, half up; a zero divisor gives 0.
     */
    public static BigDecimal divSubDecimal(double dividend, double divisor, int scale) {
        if (divisor == 0) {
            return BigDecimal.ZERO;
        }
        return new BigDecimal(Double.toString(dividend)).divide(new BigDecimal(Double.toString(divisor)),
            Math.max(scale, 0), RoundingMode.HALF_UP);
    }
}

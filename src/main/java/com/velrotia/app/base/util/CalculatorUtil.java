/*
 * Does decimal arithmetic on texts and doubles through BigDecimal. Doubles go in through
 * Double.toString, so 0.1 is the short decimal 0.1 and not its binary expansion. Zero divisors are
 * logged and give "0", and int rounding models are mapped to RoundingMode by mode, which falls
 * back to half up.
 */
package com.velrotia.app.base.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.log.AppLogger;

/**
 * 十进制精确运算：以BigDecimal计算加、乘、除与舍入，避免二进制浮点误差
 */
public final class CalculatorUtil {
    private static final String TAG = "CalculatorUtil";

    /**
     * Decimal places of a division when the caller gives none.
     */
    private static final int DEFAULT_SCALE = 10;

    private CalculatorUtil() {
    }

    /**
     * The rounding of an int rounding model (the BigDecimal ROUND_ constants: 0 up, 1 down, 2
     * ceiling, 3 floor, 4 half up, 5 half down, 6 half even); anything else is half up.
     */
    private static RoundingMode mode(int roundingModel) {
        try {
            return RoundingMode.valueOf(roundingModel);
        } catch (IllegalArgumentException e) {
            return RoundingMode.HALF_UP;
        }
    }

    /**
     * Exact sum of two decimal texts: "0.1" + "0.2" gives "0.3".
     */
    public static String add(String first, String second) {
        return new BigDecimal(first).add(new BigDecimal(second)).toPlainString();
    }

    /**
     * Exact product: "0.8" times "50" gives "40.0".
     */
    public static String multiply(String first, String second) {
        return new BigDecimal(first).multiply(new BigDecimal(second)).toPlainString();
    }

    public static double multiply(double first, double second) {
        // 0.1 times 3 gives 0.3 here, where plain double multiplication gives 0.30000000000000004;
        // the exact product is then converted to the nearest double.
        return new BigDecimal(Double.toString(first)).multiply(new BigDecimal(Double.toString(second))).doubleValue();
    }

    public static String divide(String first, String second) {
        BigDecimal divisor = new BigDecimal(second);
        // signum is used rather than equals because BigDecimal.equals counts scale, so "0.00"
        // would not equal zero.
        if (divisor.signum() == 0) {
            AppLogger.error(TAG, "divide by zero");
            return "0";
        }
        // Ten decimals half up, then trailing zeros are stripped: "1" / "3" gives "0.3333333333"
        // and "1" / "4" gives "0.25".
        return new BigDecimal(first).divide(divisor, DEFAULT_SCALE, RoundingMode.HALF_UP).stripTrailingZeros()
            .toPlainString();
    }

    public static String divide(String first, String second, int scale) {
        // RoundingMode.HALF_UP.ordinal() is 4, the same number as ROUND_HALF_UP, so mode maps it
        // back to HALF_UP.
        return divide(first, second, scale, RoundingMode.HALF_UP.ordinal());
    }

    /**
     * first / second with scale decimals; a zero divisor gives "0".
     */
    public static String divide(String first, String second, int scale, int roundingModel) {
        BigDecimal divisor = new BigDecimal(second);
        if (divisor.signum() == 0) {
            AppLogger.error(TAG, "divide by zero");
            return "0";
        }
        // Unlike the two-argument divide, trailing zeros are kept here: "1" / "4" with scale 3
        // gives "0.250". A negative scale is treated as 0.
        return new BigDecimal(first).divide(divisor, Math.max(scale, 0), mode(roundingModel)).toPlainString();
    }

    public static double divide(double first, double second, int scale) {
        return divide(first, second, scale, RoundingMode.HALF_UP.ordinal());
    }

    public static double divide(double first, double second, int scale, int roundingModel) {
        return Double.parseDouble(divide(Double.toString(first), Double.toString(second), scale, roundingModel));
    }

    public static String round(String number, int scale) {
        return round(number, scale, RoundingMode.HALF_UP.ordinal());
    }

    /**
     * The number with exactly scale decimals: ("2.345", 2, half up) gives "2.35".
     */
    public static String round(String number, int scale, int roundingModel) {
        // setScale pads with zeros to exactly scale decimals: "2.5" with scale 2 gives "2.50".
        return new BigDecimal(number).setScale(Math.max(scale, 0), mode(roundingModel)).toPlainString();
    }

    public static double round(double number, int scale) {
        return round(number, scale, RoundingMode.HALF_UP.ordinal());
    }

    public static double round(double number, int scale, int roundingModel) {
        // Double.toString gives the short decimal, so 2.675 rounds half up to 2.68. new
        // BigDecimal(2.675) would hold a value just below it and give 2.67.
        return new BigDecimal(Double.toString(number)).setScale(Math.max(scale, 0), mode(roundingModel))
            .doubleValue();
    }

    public static double round2Decimals(double number) {
        // Same as round(number, 2): 1.005 gives 1.01.
        return round(number, 2);
    }
}

package com.velrotia.app.base.util;

/**
 * 多个条件的与、或运算，以及整数的按位或
 */
public final class CodexUtils {
    private CodexUtils() {
    }

    /**
     * True when every value is true; no values give false.
     */
    public static boolean multiAndLogical(boolean... bools) {
        if (bools == null || bools.length == 0) {
            return false;
        }
        for (boolean value : bools) {
            if (!value) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when any value is true; no values give false.
     */
    public static boolean multiOrLogical(boolean... bools) {
        if (bools == null) {
            return false;
        }
        for (boolean value : bools) {
            if (value) {
                return true;
            }
        }
        return false;
    }

    public static boolean multiAndLogicalOperators(boolean... bools) {
        return multiAndLogical(bools);
    }

    public static boolean multiOrLogicalOperators(boolean... bools) {
        return multiOrLogical(bools);
    }

    /**
     * The bitwise OR of the numbers; no numbers give 0.
     */
    public static int multiOrCalculate(int... nums) {
        int result = 0;
        if (nums != null) {
            for (int num : nums) {
                result |= num;
            }
        }
        return result;
    }
}

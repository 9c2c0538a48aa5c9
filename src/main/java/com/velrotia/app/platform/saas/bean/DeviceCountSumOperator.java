/*
 * Adds two Integer values as a BinaryOperator; both are unboxed, so a null operand throws
 * NullPointerException.
 */
package com.velrotia.app.platform.saas.bean;

import java.util.function.BinaryOperator;

public final class DeviceCountSumOperator implements BinaryOperator<Integer> {
    @Override
    public Integer apply(Integer a, Integer b) {
        return a + b;
    }
}

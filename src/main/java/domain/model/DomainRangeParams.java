/*
 * Adds input constraints to the base fields: an input type, a numeric minimum and maximum, a list
 * of android.util.Range<Double> intervals, a regex string and a string of allowed characters. The
 * setters only store their arguments and return this. Nothing here applies the constraints or
 * checks them against each other.
 */
package domain.model;

import android.util.Range;

import java.util.List;

/**
 * 带范围的领域层参数
 *
 */
public class DomainRangeParams extends DomainParams {
    /**
     * 输入框类型
     */
    public int inputType;
    /**
     * 最大值
     */
    public double maxValue;
    /**
     * 最小值
     */
    public double minValue;
    /**
     * 范围数据
     */
    public List<Range<Double>> ranges;
    /**
     * 正则
     */
    public String regex;
    /**
     * 限制可输入的字符串
     */
    public String digits;

    public int getInputType() {
        return inputType;
    }

    public double getMaxValue() {
        return maxValue;
    }

    public double getMinValue() {
        return minValue;
    }

    public String getRegex() {
        return regex;
    }

    public String getDigits() {
        return digits;
    }

    public List<Range<Double>> getRanges() {
        return ranges;
    }

    public DomainRangeParams setInputType(int inputType) {
        this.inputType = inputType;
        return this;
    }

    @Override
    public DomainRangeParams setHint(String hint) {
        this.hint = hint;
        return this;
    }

    @Override
    public DomainRangeParams setLabel(String label) {
        this.label = label;
        return this;
    }

    @Override
    public DomainRangeParams setValue(String value) {
        this.value = value;
        return this;
    }

    /**
     * Stored independently of setMinValue. Nothing here keeps minValue at or below maxValue, and
     * both default to 0.0 until they are set.
     */
    public DomainRangeParams setMaxValue(double maxValue) {
        this.maxValue = maxValue;
        return this;
    }

    public DomainRangeParams setMinValue(double minValue) {
        this.minValue = minValue;
        return this;
    }

    public DomainRangeParams setRegex(String regex) {
        this.regex = regex;
        return this;
    }

    public DomainRangeParams setDigits(String digits) {
        this.digits = digits;
        return this;
    }

    /**
     * Keeps a reference to the caller's list rather than a copy, so later changes to that list
     * show through getRanges.
     */
    public DomainRangeParams setRanges(List<Range<Double>> ranges) {
        this.ranges = ranges;
        return this;
    }
}

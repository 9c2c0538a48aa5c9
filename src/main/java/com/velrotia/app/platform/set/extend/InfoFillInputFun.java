/*
 * Describes a text-input field through its hint, allowed length range, format pattern and current
 * value. CommonExtendInputFun keeps these in fields set through plain setters, with updateValue
 * and setValue both writing the same value. The field counts as filled when the current value's
 * length falls in the configured length range. The hint is stored as a key and resolved through
 * Kits.getString when it is read.
 */
package com.velrotia.app.platform.set.extend;

import android.util.Range;

import com.velrotia.app.base.util.Kits;

import java.util.Optional;

/**
 * 数据填充逻辑功能扩展接口
 * 输入框扩展功能接口，提供对输入框添加属性以及获取参数的功能
 *
 */
public interface InfoFillInputFun extends InfoFillExtendFun {
    /**
     * 返回输入框提示值
     *
     * @return String
     */
    String hintValue();

    /**
     * 字符串可输入长度范围
     *
     * @return Range<Integer>
     */
    Range<Integer> inputLen();

    /**
     * 输入字符串格式:正则表达式
     *
     * @return String
     */
    String inputRegex();

    /**
     * 设置输入的值
     *
     * @param value 录入值
     */
    void updateValue(String value);

    /**
     * 获取录入的值
     *
     * @return 返回一输入值
     */
    String value();


    /**
     * 普通扩展功能处理类，添加输入框基本属性处理
     *
     */
    class CommonExtendInputFun implements InfoFillInputFun {
        private int inputMinLen;

        private int inputMaxLen;

        private boolean editable = true;
        /**
         * 设置已经输入的值
         */
        private String value;

        /**
         * 输入框提示值
         */
        private String hintValue;

        /**
         * 设置输入框输入正则
         */
        private String inputRegex;

        @Override
        public Range<Integer> inputLen() {
            // Range.create needs min ≤ max, otherwise it throws IllegalArgumentException. Both
            // bounds default to 0, giving the range [0, 0].
            return Range.create(inputMinLen, inputMaxLen);
        }

        @Override
        public String inputRegex() {
            return inputRegex;
        }

        @Override
        public boolean fillFinished() {
            // A null value counts as length 0, and contains is inclusive at both ends. With min 2
            // and max 5, "abc" (length 3) is finished, while "" and "abcdef" are not. With the
            // default [0, 0], only a null or empty value counts as finished.
            int length = Optional.ofNullable(value).map(String::length).orElse(0);
            return inputLen().contains(length);
        }

        @Override
        public String hintValue() {
            // A null hint stays null and is never passed to Kits.getString.
            return hintValue == null ? null : Kits.getString(hintValue);
        }

        @Override
        public boolean editable() {
            return editable;
        }

        public int getInputMinLen() {
            return inputMinLen;
        }

        public void setInputMinLen(int inputMinLen) {
            this.inputMinLen = inputMinLen;
        }

        public int getInputMaxLen() {
            return inputMaxLen;
        }

        public void setInputMaxLen(int inputMaxLen) {
            this.inputMaxLen = inputMaxLen;
        }

        public boolean isEditable() {
            return editable;
        }

        public void setEditable(boolean editable) {
            this.editable = editable;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String value() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public void updateValue(String value) {
            this.value = value;
        }

        public String getHintValue() {
            return hintValue;
        }

        public void setHintValue(String hintValue) {
            this.hintValue = hintValue;
        }

        public String getInputRegex() {
            return inputRegex;
        }

        public void setInputRegex(String inputRegex) {
            this.inputRegex = inputRegex;
        }
    }
}

/*
 * An immutable set of rules for checking input: a regular expression, length bounds, a rule type
 * and text shown to the user. The constructor is private, so instances come only from
 * Builder.build. Build copies the builder's fields into a new instance through the private static
 * setters, which the nested Builder may call. No public setter exists, so a built rule does not
 * change afterwards.
 */
package com.velrotia.app.platform.usermanager.bean;

import androidx.annotation.NonNull;

/**
 * 校验规则
 *
 */
public class VerificationRuleInfo {
    private String regExp;
    private int minLen;
    private int maxLen;

    /**
     * 规则描述
     */
    private String ruleDescription;

    /**
     * 规则类型
     */
    private String ruleType;

    /**
     * 规则文字提示1
     */
    private String ruleTip1;

    /**
     * 规则文字提示2
     */
    private String ruleTip2;

    /**
     * Returns 0 when the builder never set a maximum; nothing checks it against minLen.
     */
    public int getMaxLen() {
        return maxLen;
    }

    public int getMinLen() {
        return minLen;
    }

    public String getRegExp() {
        return regExp;
    }

    public String getRuleDescription() {
        return ruleDescription;
    }

    public String getRuleTip1() {
        return ruleTip1;
    }

    public String getRuleTip2() {
        return ruleTip2;
    }

    public String getRuleType() {
        return ruleType;
    }

    /**
     * Static and private, so code outside this class cannot change a built instance; Builder.build
     * is the only caller shown.
     */
    private static void setMaxLen(@NonNull VerificationRuleInfo info, int maxLen) {
        info.maxLen = maxLen;
    }

    private static void setMinLen(@NonNull VerificationRuleInfo info, int minLen) {
        info.minLen = minLen;
    }

    private static void setRegExp(@NonNull VerificationRuleInfo info, String regExp) {
        info.regExp = regExp;
    }

    private static void setRuleDescription(@NonNull VerificationRuleInfo info, String ruleDescription) {
        info.ruleDescription = ruleDescription;
    }

    private static void setRuleTip1(@NonNull VerificationRuleInfo info, String ruleTip1) {
        info.ruleTip1 = ruleTip1;
    }

    private static void setRuleTip2(@NonNull VerificationRuleInfo info, String ruleTip2) {
        info.ruleTip2 = ruleTip2;
    }

    private static void setRuleType(@NonNull VerificationRuleInfo info, String ruleType) {
        info.ruleType = ruleType;
    }

    /**
     * 校验规则的构建器
     */
    public static class Builder {
        /**
         * Holds the values until build is called; unset ints default to 0 and unset strings to
         * null.
         */
        private String regExp;
        private int minLen;
        private int maxLen;
        private String ruleDescription;
        /**
         * Final and set only in the constructor, so every rule carries the type chosen when the
         * builder was created.
         */
        private final String ruleType;
        private String ruleTip1;
        private String ruleTip2;


        public Builder(String ruleType) {
            this.ruleType = ruleType;
        }

        /**
         * 构建校验规则
         *
         * @return 校验规则
         */
        public VerificationRuleInfo build() {
            // Each call makes a new instance from the builder's current values. Calling build
            // twice gives two separate objects, and later builder calls do not touch rules already
            // built.
            VerificationRuleInfo info = new VerificationRuleInfo();
            setRegExp(info, regExp);
            setMaxLen(info, maxLen);
            setMinLen(info, minLen);
            setRuleDescription(info, ruleDescription);
            setRuleType(info, ruleType);
            setRuleTip1(info, ruleTip1);
            setRuleTip2(info, ruleTip2);
            return info;
        }

        /**
         * 最大长度
         *
         * @param maxLen 最大长度
         * @return 构建器
         */
        public Builder maxLen(int maxLen) {
            // Stored as given, with no check for negative values or for being below minLen.
            this.maxLen = maxLen;
            return this;
        }

        /**
         * 最小长度
         *
         * @param minLen 最小长度
         * @return 构建器
         */
        public Builder minLen(int minLen) {
            this.minLen = minLen;
            return this;
        }

        /**
         * 校验用的正则表达式
         *
         * @param regExp 正则表达式
         * @return 构建器
         */
        public Builder regExp(String regExp) {
            this.regExp = regExp;
            return this;
        }

        /**
         * 规则描述
         *
         * @param ruleDescription 规则描述
         * @return 构建器
         */
        public Builder ruleDescription(String ruleDescription) {
            this.ruleDescription = ruleDescription;
            return this;
        }

        /**
         * 规则文字提示1
         *
         * @param ruleTip1 规则文字提示1
         * @return 构建器
         */
        public Builder ruleTip1(String ruleTip1) {
            this.ruleTip1 = ruleTip1;
            return this;
        }

        /**
         * 规则文字提示2
         *
         * @param ruleTip2 规则文字提示2
         * @return 构建器
         */
        public Builder ruleTip2(String ruleTip2) {
            this.ruleTip2 = ruleTip2;
            return this;
        }
    }

    /**
     * Private so that the Builder is the only way to make an instance.
     */
    private VerificationRuleInfo() {
    }
}

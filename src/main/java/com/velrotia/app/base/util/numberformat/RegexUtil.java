/*
 * Static regular-expression checks and extractors for strings: numbers, IPv4 addresses and ports,
 * domains, e-mail addresses, phone and identity-card numbers, user and device names, plus presence
 * tests for character classes. The private constructor throws, so the class is used only through
 * its static methods. Several validators first gate on ValidUtil.isValid and return false when it
 * fails. isMatch is the shared helper, and it returns false for null or empty input.
 * replaceNotNumber, replaceNotNumberD and isComplexPwd pull the digits and dots out of free text.
 */
package com.velrotia.app.base.util.numberformat;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 验证字符串是否满足正则表达式
 */
public final class RegexUtil {

    /**
     * Optional leading minus, digits, and an optional fraction with at least one digit: "-12.5"
     * matches, while "+1", "12.", ".5" and "1e3" do not.
     */
    private static final Pattern NUMBER_FILTER = Pattern.compile("-?[0-9]+(\\.[0-9]+)?");


    private RegexUtil() {
        // Throwing here also blocks instantiation through reflection.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 提取字符串中第一个冒号前的部分
     * 例:192.168.1.27:8080
     * return 192.168.1.27
     *
     * @param httpUrl 字符串
     * @return IP地址
     */

    public static String getIpFromUrl(String httpUrl) {

        if (!TextUtils.isEmpty(httpUrl) && httpUrl.contains(":")) {
            String[] str = httpUrl.split(":");
            if (str.length > 0) {
                return str[0];
            }
        }
        return "";
    }
    /**
     * 提取字符串中第一个冒号后的部分
     * 例:192.168.1.27:8080
     * return  8080
     *
     * @param portStr 字符串
     * @return 剩余地址
     */
    public static String getPortFromUrl(String portStr) {
        if (!TextUtils.isEmpty(portStr) && portStr.contains(":")) {
            // Only the second piece is returned, which is the text between the first and second
            // colons: "a:b:c" gives "b", and "host:" splits to one piece and gives "".
            String[] str = portStr.split(":");
            if (str.length > 1) {
                return str[1];
            }
        }
        return "";
    }
    /**
     * 验证是否为数字
     *
     * @param input 输入
     * @return 验证是否为数字
     */
    public static boolean isAllNumber(String input) {
        if (input == null || input.length() == 0) {
            return false;
        }
        // Only ASCII digits qualify; a sign or a dot fails.
        return input.matches("[0-9]+");
    }

    /**
     * 验证是否为中文
     *
     * @param input 需要验证的对象.
     * @return 是否为中文
     */
    public static boolean isChinese(String input) {
        if (ValidUtil.isValid(input)) {
            String regex = "[\\u4e00-\\u9fa5]+";
            // Every character must fall in the CJK range, so any space, digit or Latin letter
            // fails.
            return input.matches(regex);
        }
        return false;
    }

    /**
     * 提取字符串中的数字和小数点并转为double
     *
     * @param input 字符串.
     * @return 提取出的数值，没有时为0
     */
    public static double isComplexPwd(String input) {
        if (ValidUtil.isValid(input)) {
            String regex = "[^0-9.]";
            // Keeps only digits and dots, so "v1.2a3" gives 1.23 and "-5" gives 5. Two dots, as in
            // "1.2.3", make parseDouble throw NumberFormatException.
            String pwd = input.replaceAll(regex, "");
            if (pwd.length() == 0) {
                return 0;
            }
            return Double.parseDouble(pwd);
        }
        return 0;
    }

    /**
     * 验证是否为邮箱
     *
     * @param input 需要验证的邮箱.
     * @return 是否为邮箱
     */
    public static boolean isEmail(String input) {
        if (ValidUtil.isValid(input)) {
            String regex = "^[a-zA-Z0-9!#$%&'*+\\\\/=?^_`{|}~.-]+@[a-zA-Z0-9]"
                    + "([a-zA-Z0-9-]*[a-zA-Z0-9])?(\\.[a-zA-Z0-9]([a-zA-Z0-9-]*[a-zA-Z0-9])?)+$";
            return input.matches(regex);
        }
        return false;
    }

    /**
     * 验证是否为手机号码
     *
     * @param input 需要验证的手机号码.
     * @return 是否为手机号码
     */
    public static boolean isExactPhoneNum(String input) {
        if (ValidUtil.isValid(input)) {
            // Eleven digits, the first 1 and the second 3 to 9, for example "13812345678".
            String regex = "^1[3-9]\\d{9}$";
            return input.matches(regex);
        }
        return false;
    }

    /**
     * 验证是否包含小写字母
     *
     * @param input 需要验证的字符串.
     * @return 是否包含小写字母
     */
    public static boolean isHaveLowLetter(String input) {
        // (?s) lets the lookahead scan past line breaks; null or empty input fails in isMatch.
        String regex = "(?s)(?=.*?[a-z]).*";
        return isMatch(regex, input);
    }

    /**
     * 验证是否包含数字
     *
     * @param input 需要验证的字符串.
     * @return 是否包含数字
     */
    public static boolean isHaveNumber(String input) {
        String regex = "(?s)(?=.*?[0-9]).*";
        return isMatch(regex, input);
    }

    /**
     * 验证是否包含特殊字母
     *
     * @param input 需要验证的字符串.
     * @return 是否包含特殊字母
     */
    public static boolean isHaveSpecialLetter(String input) {
        // Only # ? ! @ $ % ^ & * - ~ | : ; count, so '.' or '_' alone do not satisfy it.
        String regex = "(?s)(?=.*?[#?!@$%^&*\\-~|:;]).*";
        return isMatch(regex, input);
    }

    /**
     * 验证是否包含大写字母
     *
     * @param input 需要验证的字符串.
     * @return 是否包含大写字母
     */
    public static boolean isHaveUpperLetter(String input) {
        String regex = "(?s)(?=.*?[A-Z]).*";
        return isMatch(regex, input);
    }

    /**
     * 验证是否为身份证
     *
     * @param input 需要验证的身份证号码.
     * @return 是否为身份证
     */
    public static boolean isIDCard(String input) {

        // The 18-character form is tried before the 15-digit one. Matching is by shape and digit
        // ranges alone, and no check digit is computed.
        if (ValidUtil.isValid(input)) {
            // 一代身份证，15位
            String firstGenIdReg = "^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$";
            // 二代身份证，18位
            String secondGenIdReg = "^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9Xx])$";

            return input.matches(secondGenIdReg) || input.matches(firstGenIdReg);
        }
        return false;
    }

    /**
     * 判断一个子字符串ip地址合法性
     *
     * @param substring 可能的ip地址
     * @return 合法或不合法
     */
    public static boolean isIP(String substring) {
        /** 最短长度7，最长长度15*/
        final int lowerVerifyLimit = 7;
        final int upVerifyLimit = 15;
        if (!StringAuthUtil.isEmpty(substring)
                && substring.length() >= lowerVerifyLimit && substring.length() <= upVerifyLimit) {
            String verifyIp = substring;
            String regex =
                    "([1-9]|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])" + "(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}";
            return verifyIp.matches(regex);
        }
        return false;
    }

    /**
     * 验证字符串是否为合法的ip端口号
     *
     * @param input 待验证字符串
     * @return 合法或不合法
     */
    public static boolean isIpPort(String input) {
        if (input == null || input.length() == 0) {
            return false;
        }

        /**
         * 最小输入长度
         */
        final int minInputLength = 7;
        if (input.length() < minInputLength) {
            return false;
        }

        String regex =
                "([1-9]|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])" + "(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}"
                        + "(:[0-9]{1,5})";

        return input.matches(regex);
    }

    /**
     * @param regex  正则表达式字符串
     * @param input  要匹配的字符串
     * @return 如果input符合正则表达式的格式返回true，否则返回false
     */
    public static boolean isMatch(String regex, CharSequence input) {
        // Pattern.matches compiles the regex on each call and must match the whole input.
        return input != null && input.length() > 0 && Pattern.matches(regex, input);
    }

    /**
     * 验证是否为数字
     *
     * @param input 需要验证的的字符串
     * @return 检查是否为数字
     */
    public static boolean isNumber(String input) {
        // The precompiled pattern is used with no null or empty guard; an empty string fails the
        // match.
        return NUMBER_FILTER.matcher(input).matches();
    }

    /**
     * 验证是否为简单域名
     *
     * @param input 需要验证的简单URL.
     * @return 是否为简单域名
     */
    public static boolean isSimpleDomain(String input) {
        if (input == null || input.length() < 2) {
            return false;
        }
        // True for any string containing "www" anywhere.
        return input.contains("www");
    }

    /**
     * 验证是否为不带协议的域名
     *
     * @param domain 需要验证的不带协议的域名.
     * @return 是否为不带协议的域名
     */
    public static boolean isSimpleNoProtocolDomain(String domain) {
        if (ValidUtil.isValid(domain)) {
            // A host of letters, digits, '.', '_' or '-' ending in a 2-to-6-character suffix, then
            // optional ":port" groups and an optional path: "example.com:8080/a" passes.
            String regex = "(([a-zA-Z0-9\\._-]+\\.[a-zA-Z0-9]{2,6}))(:[0-9]{1,5})*(/[a-zA-Z0-9\\&%_\\./-~-]*)?";
            return isMatch(regex, domain);
        }
        return false;
    }

    /**
     * 验证是否为手机号码简单
     *
     * @param input 需要验证的手机号码.
     * @return 是否为手机号码简单
     */
    public static boolean isSimplePhoneNum(String input) {
        if (ValidUtil.isValid(input)) {
            // Digits, an optional hyphen, then 2 to 24 digits or spaces: "010-12345678" passes,
            // while "+86…" fails on the leading '+'.
            String regex = "^[\\d]+-?[\\s\\d]{2,24}$";
            return input.matches(regex);
        }
        return false;
    }

    /**
     * 验证是否为固定电话号码
     *
     * @param input 需要验证的号码.
     * @return 是否为电话号码
     */
    public static boolean isTelNum(String input) {
        if (ValidUtil.isValid(input)) {
            // 校验带区号的固定电话号码
            String regex = "^0\\d{2,3}[- ]?\\d{7,8}";
            // 验证电话号是否满足正则表达式
            return input.matches(regex);
        }
        return false;
    }

    /**
     * 验证是否为不带协议的域名格式URL
     *
     * @param url 需要验证的URL
     * @return 是否为URL
     */
    public static boolean isURL(String url) {
        if (ValidUtil.isValid(url)) {
            // Labels of 1 to 63 characters that start alphanumeric, at least two labels and an
            // optional trailing dot; a scheme, port or path makes it fail.
            String regex = "[a-zA-Z0-9][-a-zA-Z0-9]{0,62}" + "(\\.[a-zA-Z0-9][-a-zA-Z0-9]{0,62})+\\.?";
            return isMatch(regex, url);
        }
        return false;
    }

    /**
     * 验证用户输入设备名称规则，包含特殊字符或为null时返回true
     *
     * @param input 参数
     * @return 验证结果
     */
    public static boolean isValidDeviceName(String input) {
        if (ValidUtil.isValid(input)) {
            // True means the name is unacceptable: it contains angle brackets, straight or curly
            // quotes, ampersand, slash, comma (ASCII or full-width) or '|', or it is the literal
            // text "null".
            String regex = "(.*[<>'\u2019\u2018\uff06&/\"\u201d\u201c,\uff0c|].*)|(null)";
            return isMatch(regex, input);
        }
        return false;
    }

    /**
     * 验证  用户名只能包含字母、数字、下划线，而且不能以下划线结尾.
     *
     * @param userName 用户名.
     * @return 结果
     */
    public static boolean isValidUserName(String userName) {
        if (ValidUtil.isValid(userName)) {
            // \w covers ASCII letters, digits and underscore. The lookbehind forbids a trailing
            // underscore, so "user_1" passes and "username_" fails.
            String regex = "^[\\w\\u4e00-\\u9fa5]{6,20}(?<!_)$";
            return userName.matches(regex);
        }
        return false;
    }

    /**
     * 替换复杂非数字的字符串
     *
     * @param rs rs
     * @return 替换之后的字符串
     */
    public static String replaceNotNumber(String rs) {
        if (ValidUtil.isValid(rs)) {
            String regex = "[^0-9.]";
            // Signs and letters vanish, so "-1.5kg" gives "1.5". Extra dots are kept, as in
            // "1.2.3", and text with no digits or dots gives "0".
            String pwd = rs.replaceAll(regex, "");
            if (pwd.length() == 0) {
                return "0";
            }
            return pwd;
        }
        return "0";
    }

    /**
     * 替换复杂非数字的字符串,返回double
     *
     * @param str str
     * @return 替换之后的字符串
     */
    public static double replaceNotNumberD(String str) {
        if (ValidUtil.isValid(str)) {
            String regex = "[^0-9.]";
            // Same filtering as replaceNotNumber; text left with two dots makes parseDouble throw
            // NumberFormatException.
            String pwd = str.replaceAll(regex, "");
            if (pwd.length() == 0) {
                return 0;
            }
            return Double.parseDouble(pwd);
        }
        return 0;
    }

    /**
     * 验证是否为手机号码
     *
     * @param input    输入的手机号码
     * @param uiConfig 是否按手机号码严格校验，否则只校验至少3位数字
     * @return 是否为手机号码
     */
    public static boolean isExactPhoneNum(boolean uiConfig, String input) {
        // When uiConfig is false, any null-safe run of three or more ASCII digits passes: "12345"
        // is accepted, "12-345" is not.
        return uiConfig ? isExactPhoneNum(input) : input != null && input.matches("\\d{3,}");
    }
}

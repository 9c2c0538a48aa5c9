/*
 * Static checks for dotted IPv4 strings, subnet masks, VLAN ranges and VPN credential text. Dotted
 * strings are split on literal dots, and each segment is turned into an int before being matched
 * against a regex or combined bitwise. No state is shared between calls. Most bad input gives
 * false, or true from isIpInvalid, but null arguments reach String or Pattern methods in several
 * places.
 */
package com.velrotia.app.base.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * ClassName:IpUtils ip工具
 */
public final class IpUtils {
    /**
     * 默认的错误的ip值
     */
    public static final String DEFAULT_ERROR_START_IP = "0.0.0.0";

    /**
     * error end ip
     */
    public static final String DEFAULT_ERROR_END_IP = "255.255.255.255";

    /**
     * 默认的DNS值
     */
    public static final String DEFAULT_DNS_VALUE = "10.10.10.10";

    /**
     * vpn用户名和密码正则
     */
    public static final String VPN_NAME_AND_PVALUE_REG = "^([a-zA-Z0-9_@]{1,20})$";

    /**
     * vpn ip的正则表达式
     */
    private static final String VPN_IP_REG =
            "^(22[0-3]|2[0-1]\\d|1\\d\\d|[1-9]\\d?)(\\.(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)){3}$";

    /**
     * IP地址的正则表达式
     */
    private static final String CHECK_REGEX_IP =
            "^(2[0-1]\\d|22[0-3]|[0-1]?\\d?\\d)(\\.(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)){3}$";

    private static final Pattern PATTERN_FOR_IP = Pattern.compile(CHECK_REGEX_IP);

    /**
     * 校验ip是否合法
     *
     * @param ip ip
     * @return 是否合法
     */
    public static boolean checkIpValid(String ip) {
        // 过滤掉首尾的 不能为 0.0.0.0 和 255.255.255.255的ip
        if (isIpIllegal(ip)) {
            return false;
        }
        Matcher matcher = PATTERN_FOR_IP.matcher(ip);
        return matcher.matches();
    }

    /**
     * 是否位于最小和最大值之间
     *
     * @param min 最小值
     * @param max 最大值
     * @param d   校验值
     * @return 位于最小，最大之间
     */
    public static boolean isEqualsAndBetween(float min, float max, float d) {
        return min <= d && d <= max;
    }

    /**
     * 是无效的IP。
     * 0.0.0.0 或  255.255.255.255 为无效的IP地址。
     *
     * @param ip ip
     * @return ip是否有效
     */
    public static boolean isIpIllegal(String ip) {
        return DEFAULT_ERROR_START_IP.equals(ip) || DEFAULT_ERROR_END_IP.equals(ip);
    }

    /**
     * IP是否满足IP地址填写的条件。
     *
     * @param ip      ip
     * @param mask    mask
     * @param startIp startIp
     * @return 与起始IP相同或与掩码相与后前三段不在同一网段时为无效
     */
    public static boolean isIpInvalid(String ip, String mask, String startIp) {
        if (TextUtils.isEmpty(ip) || TextUtils.isEmpty(mask) || TextUtils.isEmpty(startIp)) {
            return true;
        }
        String[] ips = ip.split("\\.");
        if (ips.length != 4) {
            return true;
        }

        String[] masks = mask.split("\\.");
        if (masks.length != 4) {
            return true;
        }
        String[] startIps = startIp.split("\\.");
        if (startIps.length != 4) {
            return true;
        }
        // Only the first three octets are masked and compared; the fourth is ignored whatever the
        // mask says. -1 is the fallback given to StringUtils.strToInt, and since -1 is all one
        // bits, -1 & 255 is 255.
        int ip1 = StringUtils.strToInt(ips[0], -1) & StringUtils.strToInt(masks[0], -1);
        int ip2 = StringUtils.strToInt(ips[1], -1) & StringUtils.strToInt(masks[1], -1);
        int ip3 = StringUtils.strToInt(ips[2], -1) & StringUtils.strToInt(masks[2], -1);
        int ipStart1 = StringUtils.strToInt(startIps[0], -1) & StringUtils.strToInt(masks[0], -1);
        int ipStart2 = StringUtils.strToInt(startIps[1], -1) & StringUtils.strToInt(masks[1], -1);
        int ipStart3 = StringUtils.strToInt(startIps[2], -1) & StringUtils.strToInt(masks[2], -1);
        return !(!TextUtils.equals(ip, startIp) && ip1 == ipStart1 && ip2 == ipStart2
                && ip3 == ipStart3);
    }

    /**
     * 校验掩码是否为合法的掩码地址
     *
     * @param mask mask
     * @return 校验是否通过
     */
    public static boolean isMaskValid(String mask) {
        if (TextUtils.isEmpty(mask) || IpUtils.isIpIllegal(mask)) {
            return false;
        }
        String[] maskSplit = mask.split("\\.");
        if (maskSplit.length != 4) {
            return false;
        }
        int[] maskSplitInt = new int[maskSplit.length];
        for (int i = 0; i < maskSplit.length; i++) {
            maskSplitInt[i] = StringUtils.strToInt(maskSplit[i], -1);
        }
        // 检验非法数据
        for (int i = 0; i < maskSplit.length; i++) {
            if (maskSplit[i].equals("") || maskSplit[i].equals(" ")) {
                return false;
            }
            if (maskSplitInt[i] < 0 || maskSplitInt[i] > 255) {
                return false;
            }
        }
        // 四段全为255的掩码不合法
        if (maskSplitInt[0] + maskSplitInt[1] + maskSplitInt[2] + maskSplitInt[3] == 1020) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < maskSplitInt.length; i++) {
            sum += maskSplitInt[i] << (3 - i) * 8;
        }
        sum = ~sum;
        return (sum & (sum + 1)) == 0;
    }

    /**
     * 校验vlan数据范围
     *
     * @param range 范围
     * @param value 校验的值
     * @return 校验结果
     */
    public static boolean isVlanValid(String range, String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        String[] split = range.split(",");
        String min = split[0].replace("[", "");
        String max = split[1].replace("]", "");
        // Compares text length before parsing. With range [1,4094], both 12345 and 00012 fail
        // here, although 00012 is numerically in range.
        if (value.length() > max.length()) {
            return false;
        }
        return StringUtils.strToDouble(min, -1.0d) <= StringUtils.strToDouble(value, -1.0d)
                && StringUtils.strToDouble(max, -1.0d) >= StringUtils.strToDouble(value, -1.0d);
    }

    /**
     * vpn ip是否有效
     *
     * @param value 校验内容
     * @return 是否有效，true为有效
     */
    public static boolean isVpnIpValid(String value) {
        return Pattern.matches(VPN_IP_REG, value);
    }

    /**
     * vpn string is valid ，包含用户名和密码
     *
     * @param value 校验内容
     * @return 是否有效，true为有效
     */
    public static boolean isVpnUserNameAndPwdValid(String value) {
        return Pattern.matches(VPN_NAME_AND_PVALUE_REG, value);
    }

    /**
     * 将ip字符串拆分为四段整数，格式不对时各段为-1
     *
     * @param ipInfoStr ipInfoStr
     * @return list
     */
    public static ArrayList<Integer> splitIpInfo(String ipInfoStr) {
        ArrayList<Integer> list = new ArrayList<>();
        // ipInfoStr must be non-null. Fewer than four parts make all four entries -1, while extra
        // parts are ignored, so 1.2.3.4.5 gives 1, 2, 3, 4.
        String[] ips = ipInfoStr.split("\\.");
        int a = ips.length >= 4 ? stringToInt(ips[0], -1) : -1;
        int b = ips.length >= 4 ? stringToInt(ips[1], -1) : -1;
        int c = ips.length >= 4 ? stringToInt(ips[2], -1) : -1;
        int d = ips.length >= 4 ? stringToInt(ips[3], -1) : -1;
        list.add(a);
        list.add(b);
        list.add(c);
        list.add(d);
        return list;
    }

    /**
     * Parses decimal, or hexadecimal after a 0x or 0X prefix: 0x1F gives 31. Input such as 0x
     * alone or 12a gives defaultValue through the caught NumberFormatException.
     */
    private static int stringToInt(String valueStr, int defaultValue) {
        int result = defaultValue;
        try {
            if (valueStr.startsWith("0x") || valueStr.startsWith("0X")) {
                // 十六进制
                valueStr = valueStr.substring(2);
                result = Integer.parseInt(valueStr, 16);
            } else {
                result = Integer.parseInt(valueStr);
            }
        } catch (NumberFormatException e) {
            result = defaultValue;
        }
        return result;
    }
}

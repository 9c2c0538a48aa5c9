/*
 * Turns raw strings into display text. formatTimestamp renders numeric timestamp strings with a
 * pattern and time zone, defaulting to yyyy-MM-dd and the device zone. getMappedValue looks a
 * string up in an ordered map and returns a fallback, NA unless another is given, when nothing
 * matches.
 */
package com.velrotia.app.uikit.util;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RegexUtils;
import com.velrotia.app.base.util.StringUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

/**
 * 显示值格式化工具类
 */
public class ValueFormatUtils {
    private static final String DEFAULT_PATTERN = "yyyy-MM-dd";
    private static final String NA_STRING = "NA";

    /**
     * timeStamp 根据 pattern 和 zone 设置转成时间
     *
     * @param timeStamp timeStamp
     * @param pattern   pattern
     * @param zone      zone
     * @return String 转出的时间
     */
    public static String formatTimestamp(String timeStamp, String pattern, TimeZone zone) {
        if (StringUtils.isEmptySting(timeStamp)) {
            return "";
        }
        // 时间戳不是数字时直接返回原字符串
        if (!RegexUtils.isNumber(timeStamp)) {
            // Non-numeric text comes back unchanged rather than as an empty string.
            return timeStamp;
        }
        if (StringUtils.isEmptySting(pattern)) {
            pattern = DEFAULT_PATTERN;
        }
        if (zone == null) {
            zone = TimeZone.getDefault();
        }
        // strToLong is given 0 as its fallback if parsing fails.
        return DateUtils.getDatetime(pattern, Kits.strToLong(timeStamp, 0L), zone.getID());
    }

    /**
     * user 根据 values 映射显示值
     *
     * @param values values
     * @param user   user
     * @param defaultValue 未匹配时的默认值，为空时取 NA
     * @return String 映射后的显示值
     */
    public static String getMappedValue(LinkedHashMap<String, String> values, String user,
            String defaultValue) {
        String updateValue;
        if (StringUtils.isEmptySting(defaultValue)) {
            updateValue = ValueFormatUtils.NA_STRING;
        } else {
            updateValue = defaultValue;
        }
        if (StringUtils.isEmptySting(user)) {
            return updateValue;
        }

        if (CollectionUtil.isEmpty(values)) {
            return updateValue;
        }
        Set<String> set = values.keySet();
        List<String> listKey = new ArrayList<>(set);
        // Keys are checked in insertion order, and empty keys are skipped. A key equal to user
        // returns its mapped value, while a value equal to user returns user itself: with
        // {"1":"On"}, "1" maps to "On" and "On" stays "On".
        for (String key : listKey) {
            if (StringUtils.isEmptySting(key)) {
                continue;
            }
            if (key.equals(user)) {
                return values.get(user);
            } else {
                String value = values.get(key);
                if (value != null && value.equals(user)) {
                    return user;
                }
            }
        }
        return updateValue;
    }
}

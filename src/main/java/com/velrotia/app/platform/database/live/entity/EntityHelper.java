/*
 * Static helper that parses enumeration text into an ordered value-to-name map. Its private
 * constructor stops instantiation.
 */
package com.velrotia.app.platform.database.live.entity;

import java.util.LinkedHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 数据库实体的辅助解析
 */
public final class EntityHelper {
    /**
     * Matches one bracketed item whose content holds no brackets, and group 1 is the text inside.
     */
    private static final Pattern ENUM_ITEM = Pattern.compile("\\[([^\\[\\]]*)]");

    private EntityHelper() {
    }

    /**
     * 解析枚举文本, 如 "[0=关闭][1=打开]" 得到 {"0"="关闭", "1"="打开"}; 没有 "=" 的项跳过.
     *
     * @param enumText 枚举文本
     * @return 枚举值到名称的有序映射, 不为 null
     */
    public static LinkedHashMap<String, String> getEnumMap(String enumText) {
        LinkedHashMap<String, String> enumMap = new LinkedHashMap<>();
        // Null or empty input gives an empty map, never null.
        if (enumText == null || enumText.isEmpty()) {
            return enumMap;
        }
        Matcher matcher = ENUM_ITEM.matcher(enumText);
        while (matcher.find()) {
            String item = matcher.group(1);
            int index = item.indexOf('=');
            // Skips items with no '=' and items that start with it, such as "[=x]", because they
            // have no key.
            if (index <= 0) {
                continue;
            }
            // Splits at the first '=', so "[2=a=b]" maps "2" to "a=b". A repeated key keeps its
            // first position in the map but takes the later name.
            enumMap.put(item.substring(0, index).trim(), item.substring(index + 1).trim());
        }
        return enumMap;
    }
}

/*
 * Maps a fixed set of numeric string keys to GMT offset strings such as "GMT+0530", and looks up
 * the key for a given offset string. The map is filled once in the static block and then exposed
 * read-only. getKey scans it for a value equal to the input, ignoring case, and falls back to 80
 * when nothing matches.
 */
package com.velrotia.app.base.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class TimeZoneEmu {
    /**
     * TimeZone的枚举
     */
    public static final Map<String, String> TEMEZONEEMU;

    static {
        // The map is filled here and then wrapped unmodifiable, so a put or remove on TEMEZONEEMU
        // throws UnsupportedOperationException.
        HashMap<String, String> map = new HashMap<>();
        map.put("0", "GMT-1200");
        map.put("4", "GMT-1100");
        map.put("8", "GMT-1000");
        map.put("10", "GMT-0930");
        map.put("12", "GMT-0900");
        map.put("16", "GMT-0800");
        map.put("20", "GMT-0700");
        map.put("24", "GMT-0600");
        map.put("28", "GMT-0500");
        map.put("32", "GMT-0400");
        map.put("34", "GMT-0330");
        map.put("36", "GMT-0300");
        map.put("40", "GMT-0200");
        map.put("44", "GMT-0100");
        map.put("48", "GMT");
        map.put("52", "GMT+0100");
        map.put("56", "GMT+0200");
        map.put("60", "GMT+0300");
        map.put("62", "GMT+0330");
        map.put("64", "GMT+0400");
        map.put("66", "GMT+0430");
        map.put("68", "GMT+0500");
        map.put("70", "GMT+0530");
        map.put("71", "GMT+0545");
        map.put("72", "GMT+0600");
        map.put("74", "GMT+0630");
        map.put("76", "GMT+0700");
        map.put("80", "GMT+0800");
        map.put("83", "GMT+0845");
        map.put("84", "GMT+0900");
        map.put("86", "GMT+0930");
        map.put("88", "GMT+1000");
        map.put("90", "GMT+1030");
        map.put("92", "GMT+1100");
        map.put("96", "GMT+1200");
        map.put("99", "GMT+1245");
        map.put("100", "GMT+1300");
        map.put("104", "GMT+1400");
        TEMEZONEEMU = Collections.unmodifiableMap(map);
    }

    /**
     * 根据value获取对应key
     *
     * @param value value
     * @return int
     */
    public static int getKey(String value) {
        // Empty input skips the scan and returns the same default 80 as a failed match; key 80
        // maps to "GMT+0800".
        if (StringUtils.isEmptySting(value)) {
            return 80;
        }
        // Each value appears only once, so at most one key can match and HashMap order does not
        // change the result. For example, "gmt+0530" matches key "70" and returns 70, while "UTC"
        // matches nothing and yields 80.
        return TEMEZONEEMU.keySet().stream()
                .filter(key -> TEMEZONEEMU.get(key) != null && TEMEZONEEMU.get(key).equalsIgnoreCase(value))
                .findFirst().map(Integer::valueOf).orElse(80);
    }
}

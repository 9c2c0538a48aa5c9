/*
 * Loads the time-zone table for one device type and version from a JSON file into an
 * insertion-ordered map from integer offset key to zone identifier. getTimeZoneName and
 * getTimeZones load the map on first use, while it is still null. load itself discards any
 * existing map and parses the file again.
 */
package app.connector;

import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.LinkedHashMapSupplier;
import com.velrotia.app.base.util.StringUtils;

import bean.TimeZoneInfo;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.stream.Collectors;

/**
 * 时区配置文件的Loader
 */
public class TimeZoneLoader {
    public static final String TIME_ZONE_FILE = "time_zone.json";

    public final String version;
    public final String typeName;
    /**
     * Null until the first load; once loaded, it iterates in the order of the JSON entries.
     */
    public LinkedHashMap<Integer, String> zones;

    /**
     * 构造器
     *
     * @param type 设备类型
     * @param version 版本
     */
    public TimeZoneLoader(String type, String version) {
        typeName = type;
        this.version = version;
    }

    public static String firstOfPair(String timeZone, String ignored) {
        return timeZone;
    }

    public static String firstOfMerge(String timeZone, String v2) {
        return timeZone;
    }

    /**
     * 根据时区偏移量，获取时区名称
     *
     * @param key 时区偏移量
     * @return 时区名称
     */
    public String getTimeZoneName(String key) {
        if (zones == null) {
            load();
        }
        // The key string goes through StringUtils.strToInt so that it can match the Integer keys
        // of the map.
        return zones.get(StringUtils.strToInt(key));
    }

    /**
     * 获取时区偏移量与时区名称映射
     *
     * @return 时区集合
     */
    public LinkedHashMap<Integer, String> getTimeZones() {
        if (zones == null) {
            load();
        }
        // Returns the live map, not a copy, so any change a caller makes is seen by later lookups.
        return zones;
    }

    public final void load() {
        if (zones != null) {
            zones.clear();
            zones = null;
        }
        // When two entries share a key, FirstStringMerger keeps the first identifier; the cast to
        // LinkedHashMap relies on the type of map that LinkedHashMapSupplier returns.
        zones = (LinkedHashMap<Integer, String>) JsonUtil.jsonToList(TimeZoneInfo.class,
                        FileUtils.getJsonFromFile(
                                typeName + File.separatorChar + version + File.separatorChar + TIME_ZONE_FILE))
                .stream()
                .collect(Collectors.toMap(new TimeZoneKeyGetter(), new TimeZoneValueGetter(),
                        new FirstStringMerger(), new LinkedHashMapSupplier()));
    }
}

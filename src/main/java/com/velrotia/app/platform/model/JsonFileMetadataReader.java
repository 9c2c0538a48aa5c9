/*
 * Loads alarm definitions from a JSON file, found under the type name and version, into a map
 * keyed by alarm id and reason id. Jackson maps the file's array onto AlarmInfo objects through
 * their setters, and each object is keyed the same way as in the CSV reader.
 */
package com.velrotia.app.platform.model;

import com.velrotia.app.base.util.FileUtils;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.log.AppLogger;

/**
 * JsonFileMetadataReader
 * <p>
 * class implements MetadataReader interfaces
 * </p>
 *
 */
public class JsonFileMetadataReader implements MetadataReader {
    private static final String TAG = "JsonFileMetadataReader";

    private static final String FILE_TYPE_JSON = ".json";

    private static final String FILE_NAME_ALARM = "alarm_*";

    private static final String DEFAULT_VERSION = "default";

    private static final String DEFAULT_LANGUAGE = "cn";

    private final String mVersion;

    private final String mTypeName;

    private final String mLang;

    public JsonFileMetadataReader(String typeName) {
        this(typeName, DEFAULT_VERSION, DEFAULT_LANGUAGE);
    }

    public JsonFileMetadataReader(String typeName, String version, String lang) {
        mTypeName = typeName;
        mVersion = version;
        mLang = lang;
        AppLogger.debug(TAG, "this.lang= " + lang);
    }

    /**
     * getAlarmInfo
     * <p>
     * read alarm info file  to obtain alarm items
     * </p>
     *
     * @return alarm item maps
     */
    @Override
    public Map<Integer, AlarmInfo> getAlarmInfo() {
        Map<Integer, AlarmInfo> alarmInfoMap = new HashMap<>();
        String fileStr = FileUtils.getJsonFromFile(
            mTypeName + File.separatorChar + mVersion + File.separatorChar + FILE_NAME_ALARM + FILE_TYPE_JSON);
        List<AlarmInfo> alarmInfoList = new ArrayList<>();
        ObjectMapper mapper = new ObjectMapper();
        try {
            // If parsing fails, the error is logged and the list stays empty, so an empty map is
            // returned.
            alarmInfoList = mapper.readValue(fileStr,
                mapper.getTypeFactory().constructCollectionType(List.class, AlarmInfo.class));
        } catch (JsonProcessingException e) {
            AppLogger.error(TAG, e.getMessage());
        }
        // Example: id 2 and reason id 1 give the key 2 << 8 | 1 = 513. A later entry with the same
        // key replaces the earlier one.
        for (AlarmInfo alarmInfo : alarmInfoList) {
            // key combines alarm id and reason id
            alarmInfoMap.put(alarmInfo.getId() << 8 | alarmInfo.getReasonId(), alarmInfo);
        }
        return alarmInfoMap;
    }
}

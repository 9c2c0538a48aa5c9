/*
 * Wraps another MetadataReader and keeps the first alarm map it returns. Later calls hand back
 * that same map instead of reading again.
 */
package com.velrotia.app.platform.model;

import java.util.Map;

/**
 * 缓存告警元数据: 首次读取后不再重复读取文件.
 */
public class CacheMetadataReader implements MetadataReader {
    private final MetadataReader reader;
    private Map<Integer, AlarmInfo> alarmInfo;

    public CacheMetadataReader(MetadataReader reader) {
        this.reader = reader;
    }

    @Override
    public synchronized Map<Integer, AlarmInfo> getAlarmInfo() {
        if (alarmInfo == null) {
            alarmInfo = reader.getAlarmInfo();
        }
        return alarmInfo;
    }
}

package com.velrotia.app.platform.model;

import java.util.Map;

/**
 * 告警元数据读取
 */
public interface MetadataReader {
    /**
     * 读取告警信息
     *
     * @return 告警 id 到告警信息的映射
     */
    Map<Integer, AlarmInfo> getAlarmInfo();
}

/*
 * Holds one filtered alarm result: the per-level counts and the alarm list. It can pick the most
 * severe alarm, ordering by level number ascending and then by earlier occurTime.
 */
package com.velrotia.app.platform.alarmmanager;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * 告警信息实体类
 *
 */
public class Alarm {
    private AlarmCountInfo alarmCountInfo;

    private List<AlarmItemBase> alarmList;

    /**
     * 获取告警数量统计信息
     *
     * @return AlarmCountInfo  告警数量统计信息
     */
    public AlarmCountInfo getAlarmCountInfo() {
        return alarmCountInfo;
    }

    /**
     * 获取告警列表信息
     *
     * @return List<AlarmItemBase>  告警列表信息
     */
    public List<AlarmItemBase> getAlarmList() {
        return alarmList;
    }

    /**
     * 获取高等级告警
     *
     * @return AlarmItemBase  高等级告警
     */
    @Nullable
    public AlarmItemBase getHighLevelAlarm() {
        // A null list counts as empty and gives null. For example, levels 2, 0 and 0 with occur
        // times 80, 50 and 30 give the level-0 alarm that occurred at 30.
        return Optional.ofNullable(alarmList)
                .orElseGet(ArrayList::new)
                .stream()
                .min(Alarm::compareAlarms)
                .orElse(null);
    }

    /**
     * 设置告警数量统计信息
     *
     * @param alarmCountInfo 告警数量统计信息
     */
    public void setAlarmCountInfo(AlarmCountInfo alarmCountInfo) {
        this.alarmCountInfo = alarmCountInfo;
    }

    /**
     * 设置告警列表信息
     *
     * @param alarmList 告警列表信息
     */
    public void setAlarmList(List<AlarmItemBase> alarmList) {
        this.alarmList = alarmList;
    }

    public static int compareAlarms(AlarmItemBase first, AlarmItemBase second) {
        return compareByLevelThenTime(first, second);
    }

    /**
     * Lower level numbers sort first; equal levels fall back to occurTime, earliest first.
     */
    private static int compareByLevelThenTime(AlarmItemBase first, AlarmItemBase second) {
        if (first.getLevel() == second.getLevel()) {
            return Long.compare(first.getOccurTime(), second.getOccurTime());
        }
        return Integer.compare(first.getLevel(), second.getLevel());
    }
}

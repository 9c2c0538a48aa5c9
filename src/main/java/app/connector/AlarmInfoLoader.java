/*
 * Loads alarm definitions for one device type and version from a JSON file and groups them by
 * signal id. getAlarms and getSignalIds call load only while the map is null, so the file is
 * parsed once and then reused. Calling load directly discards the current map and parses the file
 * again.
 */
package app.connector;

import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.JsonUtil;

import bean.SignalInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 枚举类的Loader
 */
public class AlarmInfoLoader {

    /**
     * 枚举类型
     */
    public static final String DEFAULT_TYPE = "default";
    public static final String ALARM_INFO_FILE = "alarm_info.json";
    public final String version;
    public final String typeName;
    /**
     * Null until the first load; each list holds its entries in the order the JSON file gives
     * them.
     */
    public Map<Integer, List<SignalInfo>> alarmsBySignal;

    /**
     * 构造器
     *
     * @param type 类型
     * @param version 版本
     */
    public AlarmInfoLoader(String type, String version) {
        typeName = type;
        this.version = version;
    }

    public static List newAlarmList(Integer signalId) {
        return new ArrayList<>();
    }

    public static List newSignalAlarmList(Integer signalId) {
        return new ArrayList<>();
    }

    /**
     * 获取信号对应的告警状态列表切根据告警位排序
     *
     * @param signalId 信号码
     * @return 告警状态列表
     */
    public List<SignalInfo> getAlarms(int signalId) {
        if (alarmsBySignal == null) {
            load();
        }
        // HashMap.get returns null, not an empty list, for a signal id that has no entries.
        return alarmsBySignal.get(signalId);
    }

    /**
     * 获取所有告警信号码列表
     *
     * @return 告警信号码列表
     */
    public List<Integer> getSignalIds() {
        if (alarmsBySignal == null) {
            load();
        }
        // Returns a copy, so callers can change it without touching the map; the order follows
        // HashMap iteration, not numeric id order.
        return new ArrayList<>(alarmsBySignal.keySet());
    }

    public final void load() {
        if (alarmsBySignal != null) {
            alarmsBySignal.clear();
            alarmsBySignal = null;
        }
        // The path is typeName, version and alarm_info.json joined by the platform separator, e.g.
        // type "t" and version "2" give t/2/alarm_info.json on Unix.
        List<SignalInfo> signalInfos = JsonUtil.jsonToList(SignalInfo.class,
                FileUtils.getJsonFromFile(
                        typeName + File.separatorChar + version + File.separatorChar + ALARM_INFO_FILE));
        alarmsBySignal = new HashMap<>();
        // computeIfAbsent creates a list the first time an id appears, so every entry sharing that
        // sig id accumulates in the same list.
        for (SignalInfo entry : signalInfos) {
            ((List<SignalInfo>) alarmsBySignal.computeIfAbsent(entry.getSigId(), new EmptyListFunction()))
                    .add(entry);
        }
    }
}

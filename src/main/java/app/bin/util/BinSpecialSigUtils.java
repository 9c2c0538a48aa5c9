/*
 * Prepares and filters alarm-related signal data for a device's binary signal view, using only
 * static methods with no shared state. It builds signal query parameters and reads DO relation
 * records from a bundled JSON asset, rereading the asset on each call that needs it. Those records
 * turn signal values into enum maps of value to display name. Alarm signals are recognised by one
 * of four hex ids, with decimal ids converted first, and tree searches recurse into child lists.
 * applyEnumFilters rewrites the enum maps of alarm signals in place, first by the 0x2062 channel
 * count for types "3" and "4", then by DI values.
 */
package app.bin.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.signalmanager.BinSignalParam;
import com.velrotia.app.platform.signalmanager.LiveSignalInfo;
import com.velrotia.app.platimpl.R;
import com.velrotia.app.platimpl.serviceconnector.live.bean.LivePvpuAlarmRelationDoInfo;

import app.configuration.functions.StringListUtil;
import app.log.AppLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * 二进制信号特殊点数据处理工具类
 */
public class BinSpecialSigUtils {
    /**
     * 文件地址
     */
    public static final String ALARM_RELATION_FILE = "LIVE/live_pvpu_alarm_relation_do.json";

    /**
     * 不存在的enum
     */
    public static final String NONE_KEY = "0";

    /**
     * 设备id的键
     */
    public static final String DEV_ID_KEY = "devid";
    /**
     * Tag for the AppLogger entries written by buildDoEnumMap.
     */
    public static final String LOG_TAG = "BinSpecialSigUtils";

    /**
     * 不存在的enum
     */
    public static final String NONE_VALUE = "0";

    /**
     * 根据设备id和信号id构建信号查询参数集合
     */
    public static List<BinSignalParam> buildSignalRequest(String devId, String id) {
        // An empty device or signal id yields an empty mutable list rather than null, so callers
        // can iterate without checks.
        if (StringUtils.isEmptySting(devId) || StringUtils.isEmptySting(id)) {
            return new ArrayList<>();
        }
        // The result holds exactly one parameter with a one-element id list, e.g. ("12", "0x224b")
        // gives [{devId "12", sigIds ["0x224b"]}].
        List<BinSignalParam> result = new ArrayList<>();
        BinSignalParam signalParam = new BinSignalParam();
        signalParam.devId = devId;
        signalParam.sigIds = StringListUtil.newList(id);
        result.add(signalParam);
        return result;
    }

    /**
     * 获取do文件集合
     */
    public static List<LivePvpuAlarmRelationDoInfo> getDoInfoList(String doNumberStr) {
        if (StringUtils.isEmptySting(doNumberStr)) {
            return new ArrayList<>();
        }
        // Non-numeric input falls back to 0, so the loop below adds nothing and an empty list is
        // returned.
        int strToInt = StringUtils.strToInt(doNumberStr, 0);
        List<LivePvpuAlarmRelationDoInfo> doInfoList = JsonUtil.getListFromAssetFile(
                LivePvpuAlarmRelationDoInfo.class, ALARM_RELATION_FILE);
        List<LivePvpuAlarmRelationDoInfo> list = new ArrayList<>();
        // A count beyond the asset length returns every record; otherwise the first N are taken in
        // file order, e.g. "3" with 5 records gives records 0 to 2.
        if (strToInt > doInfoList.size()) {
            list.addAll(doInfoList);
            return list;
        }
        for (int i = 0; i < strToInt; i++) {
            list.add(doInfoList.get(i));
        }
        return list;
    }

    /**
     * 判断当前这个点位是否是告警配置点位
     *
     * @param id 点位id
     * @return true 是告警配置点位
     */
    public static boolean isAlarmSignalId(String id) {
        if (StringUtils.isNullSting(id)) {
            return false;
        }
        // Ids are normalised with convertDecStrHexStr before the case-insensitive compare, so a
        // decimal form of one of the four alarm ids can also match.
        id = StringUtils.convertDecStrHexStr(id);
        return "0x224b".equalsIgnoreCase(id)
                || "0x224c".equalsIgnoreCase(id)
                || "0x224d".equalsIgnoreCase(id)
                || "0x224e".equalsIgnoreCase(id);
    }

    /**
     * Together with hasAlarmSignalInTree this searches the whole signal tree depth first, and
     * anyMatch stops at the first alarm signal found.
     */
    public static boolean hasAnyAlarmSignal(List<LiveSignalInfo> sigInfoList) {
        if (CollectionUtil.isEmpty(sigInfoList)) {
            return false;
        }
        return sigInfoList.stream().anyMatch(BinSpecialSigUtils::hasAlarmSignalInTree);
    }

    @NonNull
    public static List<BinSignalParam> buildSignalQueryList(String connectSmuType, List<LiveSignalInfo> signals,
                                                            List<String> pvpuAlarmSignalIds) {
        // 不含告警信号且不是pvpu类型时返回空列表
        if (!hasAnyAlarmSignal(signals) && !"pvpu".equalsIgnoreCase(connectSmuType)) {
            return new ArrayList<>();
        }
        // The switch chooses which DI/alarm ids to read: "pvpu" takes the caller's list, and any
        // unmatched type uses the five-id default that filterEnumByDiValues later checks.
        List<String> alarmSignalIds = new ArrayList<>();
        switch (connectSmuType) {
            case "2":
                alarmSignalIds.add("0x25d1");
                alarmSignalIds.add("0x25d2");
                break;
            case "3":
            case "4":
                alarmSignalIds.add("0x2062");
                break;
            case "pvpu":
                alarmSignalIds.addAll(pvpuAlarmSignalIds);
                break;
            default:
                alarmSignalIds.add("0x25d1");
                alarmSignalIds.add("0x25d2");
                alarmSignalIds.add("0x25d3");
                alarmSignalIds.add("0x25d4");
                alarmSignalIds.add("0x160c");
                break;
        }
        // All chosen ids go to device id "0x0001" in a single parameter, wrapped in an immutable
        // singleton list.
        return Collections.singletonList(new BinSignalParam("0x0001", alarmSignalIds));
    }

    /**
     * 构建pvpu专用的enum多语言资源
     *
     * @param signalValue 信号值集合
     * @return enum多语言资源
     */
    public static LinkedHashMap<String, String> buildPvpuEnumMap(LinkedHashMap<String, String> signalValue) {
        if (signalValue == null || signalValue.size() == 0) {
            return new LinkedHashMap<>();
        }
        // Keeps signal id -> value after dropping the devid entry and entries whose value is "0",
        // so signals sharing a value are all kept. The resulting HashMap order is unspecified.
        Map<String, String> decFilterMap = signalValue.entrySet()
                .stream()
                .filter(BinSpecialSigUtils::isNotDevIdEntry)
                .filter(BinSpecialSigUtils::hasNonZeroValueEntry)
                .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
        // Pairs from all matched relation records collect here; a later record with the same value
        // replaces the earlier name.
        LinkedHashMap<String, String> enumNameRes = new LinkedHashMap<>();
        List<LivePvpuAlarmRelationDoInfo> doInfoList = JsonUtil.getListFromAssetFile(
                LivePvpuAlarmRelationDoInfo.class, ALARM_RELATION_FILE);
        decFilterMap.forEach((signalId, value) -> fillEnumFromRelation(doInfoList, enumNameRes, value, signalId));
        // The "none" entry is put last, so it follows the relation entries in insertion order and
        // replaces any relation entry keyed "0".
        enumNameRes.put(NONE_KEY, Kits.getString(R.string.none));
        return enumNameRes;
    }

    /**
     * Copies the value and name of every non-null relation record whose signal id matches,
     * ignoring case, into result; nothing is returned and result is changed in place.
     */
    public static void fillEnumFromRelation(List<LivePvpuAlarmRelationDoInfo> infoList,
                                            LinkedHashMap<String, String> result, String enumValue, String signalId) {
        for (LivePvpuAlarmRelationDoInfo item : infoList) {
            if (item != null && item.getSignalId().equalsIgnoreCase(signalId)) {
                result.put(item.getSinalValue(), item.getSinalName());
            }
        }
    }

    /**
     * 根据DI测量点过滤enum
     *
     * @param enumName   enum的集合
     * @param diValueMap DI测量点的值
     * @return 过滤后的enum集合
     */
    public static HashMap<String, String> filterEnumByDiValues(HashMap<String, String> enumName,
                                                               HashMap<String, String> diValueMap) {
        if (enumName == null || enumName.size() == 0) {
            return new HashMap<>();
        }
        // An empty DI map returns the caller's own instance unchanged, whereas the filtering path
        // below works on a copy.
        if (diValueMap == null || diValueMap.isEmpty()) {
            return enumName;
        }
        HashMap<String, String> newMap = new HashMap<>(enumName);
        // Each DI id whose value is exactly "0" removes its enum keys: 0x160c removes "5" to "10",
        // and 0x25d1 to 0x25d4 remove "1" to "4". A missing id or any other value keeps them, e.g.
        // {0x25d1:"0", 0x160c:"1"} removes only "1".
        if ("0".equals(diValueMap.get("0x160c"))) {
            newMap.remove("5");
            newMap.remove("6");
            newMap.remove("7");
            newMap.remove("8");
            newMap.remove("9");
            newMap.remove("10");
        }
        if ("0".equals(diValueMap.get("0x25d1"))) {
            newMap.remove("1");
        }
        if ("0".equals(diValueMap.get("0x25d2"))) {
            newMap.remove("2");
        }
        if ("0".equals(diValueMap.get("0x25d3"))) {
            newMap.remove("3");
        }
        if ("0".equals(diValueMap.get("0x25d4"))) {
            newMap.remove("4");
        }
        return newMap;
    }


    /**
     * 根据2062通道数过滤enum
     */
    public static HashMap<String, String> filterEnumBy2062(HashMap<String, String> enumName, String channelNum) {
        if (enumName == null || enumName.isEmpty()) {
            return new HashMap<>();
        }
        HashMap<String, String> newMap = new HashMap<>(enumName);
        // With any non-empty channel number, key "4" is always dropped. A count of 1 also drops
        // "1" to "3", a count of 2 drops "2" and "3", and other counts keep them. For example, "2"
        // applied to keys "0" to "4" leaves "0" and "1".
        if (!TextUtils.isEmpty(channelNum)) {
            newMap.remove("4");
            switch (Integer.parseInt(channelNum)) {
                case 1:
                    newMap.remove("3");
                    newMap.remove("2");
                    newMap.remove("1");
                    break;
                case 2:
                    newMap.remove("3");
                    newMap.remove("2");
                    break;
                default:
                    break;
            }
        }
        return newMap;
    }

    /**
     * 获取首个alarm信号的值
     */
    public static String getFirstSignalValue(String alarmSignalId, List<LinkedHashMap<String, String>> values) {
        // Only the first map is read; empty input or a null first map gives "", but a first map
        // lacking the id gives null.
        if (StringUtils.isEmptySting(alarmSignalId) || CollectionUtil.isEmpty(values)) {
            return "";
        }
        LinkedHashMap<String, String> item = values.get(0);
        if (item == null) {
            return "";
        }
        return item.get(alarmSignalId);
    }

    /**
     * 获取do对应的enum的集合
     *
     * @param enumName      enum的集合
     * @param connectSmuNum 1号开始的第几路
     * @param values        原始的信号返回值
     * @return 返回数据
     */
    public static LinkedHashMap<String, String> buildDoEnumMap(HashMap<String, String> enumName,
                                                               int connectSmuNum,
                                                               List<LinkedHashMap<String, String>> values) {
        // Walks enumName in its iteration order, skipping "0". The n-th other entry is paired with
        // values[n-1] and relation record n-1, and is kept only when n is at most connectSmuNum
        // and the DO value is "1". For example, with connectSmuNum 2 and DO values "1", "0", only
        // the first entry joins "none".
        LinkedHashMap<String, String> doEnumMap = new LinkedHashMap<>();
        if (Kits.isEmpty(enumName) || connectSmuNum == 0) {
            return doEnumMap;
        }
        AppLogger.info(LOG_TAG, "getDoEnumMap enumNameRes " + JsonUtil.objectToJson(enumName));
        AppLogger.info(LOG_TAG, "getDoEnumMap doNumber " + connectSmuNum);
        AppLogger.info(LOG_TAG, "getDoEnumMap didoSignalValue " + JsonUtil.objectToJson(values));
        // "none" is inserted first so it leads the result.
        doEnumMap.put(NONE_KEY, Kits.getString(R.string.none));
        List<LivePvpuAlarmRelationDoInfo> alarmRelationDoInfos = JsonUtil.getListFromAssetFile(
                LivePvpuAlarmRelationDoInfo.class, ALARM_RELATION_FILE);
        int index = 0;
        for (Map.Entry<String, String> entry : enumName.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            AppLogger.info(LOG_TAG, "getDoEnumMap index " + index + " key " + key + " value " + value);
            if (Objects.equals(key, NONE_KEY)) {
                continue;
            }
            String doValue = NONE_VALUE;
            index++;
            // Once values run out, doValue stays "0" and the entry is dropped.
            if (index - 1 < values.size()) {
                LinkedHashMap<String, String> doValueMap = values.get(index - 1);
                AppLogger.info(LOG_TAG, "getDoEnumMap map " + JsonUtil.objectToJson(doValueMap));
                String doSignalId = alarmRelationDoInfos.get(index - 1).getSignalId();
                doValue = doValueMap.get(doSignalId);
                if (doValue == null) {
                    // The relation file's signal id may differ in case from the returned map keys,
                    // so a lowercased lookup is tried as a fallback.
                    doValue = doValueMap.get(doSignalId.toLowerCase(Locale.ROOT));
                }
            }
            AppLogger.info(LOG_TAG, "getDoEnumMap didoItemValue " + doValue + " doNumber " + connectSmuNum);
            if (connectSmuNum >= index && Objects.equals(doValue, "1")) {
                doEnumMap.put(key, value);
            }
        }
        return doEnumMap;
    }

    public static void applyEnumFilters(List<LiveSignalInfo> sigInfoList, String connectSmuType,
                                        LinkedHashMap<String, String> signalValue) {
        // 类型为3或4时按0x2062的值过滤
        String operatType = Optional.ofNullable(signalValue).map(BinSpecialSigUtils::getSignal2062Value).orElse("");
        boolean need2062Filter = "3".equals(connectSmuType)
                || "4".equals(connectSmuType);
        // Children are filtered before the parent's own id check, so nested alarm signals are
        // handled even under a non-alarm parent.
        for (LiveSignalInfo liveSignalInfo : sigInfoList) {
            if (!CollectionUtil.isEmpty(liveSignalInfo.getChildrenList())) {
                applyEnumFilters(liveSignalInfo.getChildrenList(), connectSmuType, signalValue);
            }
            if (!isAlarmSignalId(liveSignalInfo.getSignalId())) {
                continue;
            }
            HashMap<String, String> enumNameRes = liveSignalInfo.getEnumNameRes();
            if (need2062Filter) {
                enumNameRes = filterEnumBy2062(enumNameRes, operatType);
            }
            // DI filtering runs on the output of the 0x2062 filter, and the same signalValue map
            // serves as both the channel source and the DI map.
            enumNameRes = filterEnumByDiValues(enumNameRes, signalValue);
            liveSignalInfo.setEnumNameRes(enumNameRes);
        }
    }

    /**
     * A node counts when its own id or any descendant's id is an alarm id.
     */
    public static boolean hasAlarmSignalInTree(LiveSignalInfo liveSignalInfo) {
        if (isAlarmSignalId(liveSignalInfo.getSignalId())) {
            return true;
        }
        List<LiveSignalInfo> childrenList = liveSignalInfo.getChildrenList();
        return !CollectionUtil.isEmpty(childrenList) && hasAnyAlarmSignal(childrenList);
    }

    public static boolean isNotDevIdEntry(Map.Entry<String, String> entry) {
        // The key compare ignores case, so any casing of "devid" is excluded.
        return !DEV_ID_KEY.equalsIgnoreCase(entry.getKey());
    }

    public static boolean hasNonZeroValueEntry(Map.Entry<String, String> entry) {
        // Only an exact "0" value is excluded.
        return !NONE_VALUE.equals(entry.getValue());
    }

    public static String getSignal2062Value(LinkedHashMap<String, String> sourceMap) {
        // Returns null when the map has no "0x2062" key; applyEnumFilters turns that into "".
        return sourceMap.get("0x2062");
    }
}

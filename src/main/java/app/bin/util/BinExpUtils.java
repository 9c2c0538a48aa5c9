/*
 * Works out which signals must be queried for a list of LiveSignalInfo, and then applies the query
 * results back to that list. collectSigInfos walks the list, and its children when FLAG_CHILDREN
 * is set. It gathers the bin signal IDs and every signal named in the display, max or min
 * expressions, grouped as device ID → set of signal IDs. buildSigParams turns that map into
 * BinSignalParam objects. buildDisplayExpValues turns the returned value rows into an expression
 * variable map keyed by formatted signal ID. filterByExpType then uses that map to drop hidden
 * signals and to set value ranges. The same bitmask of FLAG_ constants should drive both the
 * collecting step and the filtering step, so that every variable an expression needs has been
 * fetched.
 */
package app.bin.util;

import android.text.TextUtils;

import androidx.core.util.Pair;

import app.startup.OptionalListUtil;

import app.iot.signal.SignalExpressionUtils;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.LogFormatUtils;
import com.velrotia.app.platform.signalmanager.BinSignalParam;
import com.velrotia.app.platform.signalmanager.LiveSignalInfo;
import com.velrotia.app.platform.signalmanager.SignalKey;

import app.log.AppLogger;

import format.ExceptionFormatter;

import minify.ExpressionEvaluator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * 表达式相关工具类
 *
 */
public class BinExpUtils {
    public static final String TAG = "BinExpUtils";

    // ===== 信号查询策略标记（查询的信号类型）=====
    public static final int FLAG_BIN_SIG = 1; // bin信号
    /**
     * The flags are separate bits (1, 4096, 256, 16), so callers OR them together. For example,
     * FLAG_DISPLAY_EXP | FLAG_CHILDREN is 272. Each method tests a flag with (type & FLAG) ==
     * FLAG.
     */
    public static final int FLAG_MAX_MIN_EXP = 1 << 12; // 带有最大最小值表达式的信号
    public static final int FLAG_DISPLAY_EXP = 1 << 8; // 带有显示表达式的信号
    public static final int FLAG_CHILDREN = 1 << 4; // 子信号

    /**
     * Same as entryStream2: a stream over the map's entries.
     */
    public static Stream entryStreamOf(Map map) {
        return entryStream2(map);
    }

    /**
     * Ignores its argument and returns a new mutable HashSet each time, so no two keys share a
     * set.
     */
    public static Set newEmptySetForKey(String key) {
        return new HashSet<>();
    }

    /**
     * Merge function for Collectors.toMap in collectSigInfos; the union is a new set, so neither
     * input is changed.
     */
    public static Set mergeSets(Set set1, Set set2) {
        return unionSets(set1, set2);
    }

    /**
     * computeIfAbsent factory in parseExpressions; the device ID itself is ignored.
     */
    public static Set newEmptySetForDevice(String devId) {
        return new HashSet<>();
    }

    // ===== 表达式解析相关方法 =====

    /**
     * 构建显示表达式的值映射
     */
    public static Map<String, Object> buildDisplayExpValues(
            String deviceId,
            Set<SignalKey> displayExpSigInfoList,
            List<LinkedHashMap<String, String>> sigValues) {
        // A signal key with no matching row in sigValues is simply absent from the result, so the
        // expression evaluator sees it as an unset variable.
        Map<String, Object> expValues = new HashMap<>();
        if (CollectionUtil.isEmpty(displayExpSigInfoList)) {
            return expValues;
        }

        for (SignalKey signalKey : displayExpSigInfoList) {
            String id = SignalExpressionUtils.formatSignalIdBean(signalKey);
            // A moId of "0" means the signal belongs to the deviceId argument; any other moId is
            // passed through convertDecStrHexStr. parseExpressions resolves moIds the same way, so
            // the two match.
            String devId = "0".equals(signalKey.getMoId())
                    ? deviceId
                    : StringUtils.convertDecStrHexStr(signalKey.getMoId());
            for (Map sigValue : OptionalListUtil.orElseEmptyList(Optional.ofNullable(sigValues))) {
                // Each row is keyed by the converted signal ID, with the device in its "devid"
                // entry.
                String value = (String) sigValue.get(
                        StringUtils.convertDecStrHexStr(
                                String.valueOf(signalKey.getSignalId())));
                // The two device IDs are compared as the ints that strToInt yields, not as text.
                // Only the first row that matches is used, because of the breaks below.
                if (value != null && Integer
                        .valueOf(
                                StringUtils.strToInt(
                                        (String) sigValue.get("devid")))
                        .equals(StringUtils.strToInt(devId))) {
                    int intValue = StringUtils.strToInt(value);
                    // When strToInt yields Integer.MIN_VALUE, the raw string is stored in place of
                    // an int, so the evaluator gets the original text.
                    if (intValue == Integer.MIN_VALUE) {
                        expValues.put(id, value);
                        break;
                    }
                    expValues.put(id, intValue);
                    break;
                }
            }
        }

        return expValues;
    }

    /**
     * 构建信号参数列表
     */
    public static List<BinSignalParam> buildSigParams(Map<String, Set<String>> map) {
        // A null or empty map yields whatever LogFormatUtils.logAndCreateList returns for this
        // message, after it is logged.
        if (CollectionUtil.isEmpty(map)) {
            return LogFormatUtils.logAndCreateList(TAG, "buildSigParams map is null or empty.");
        }

        // Each map entry becomes one BinSignalParam: the device ID plus a list copy of its signal
        // IDs. The order follows the map's iteration order.
        return map.entrySet().stream()
                .map(BinExpUtils::entryToSigParam2)
                .collect(Collectors.toList());
    }

    /**
     * 解析显示表达式并判断信号是否显示
     */
    public static boolean shouldDisplay(String displayExp, Map<String, Object> expValues,
            boolean defaultIsDisplay) {
        // Results by input: empty or "1" shows the signal, "0" hides it, and anything else is
        // evaluated as a boolean against expValues. An evaluation exception is logged and gives
        // defaultIsDisplay instead.
        if (StringUtils.isNullSting(displayExp)) {
            return true;
        }
        if (TextUtils.isEmpty(displayExp) || "1".equals(displayExp)) {
            return true;
        }
        if ("0".equals(displayExp)) {
            return false;
        }
        try {
            return ExpressionEvaluator.evaluateBoolean(displayExp, expValues);
        } catch (Exception e) {
            AppLogger.error(TAG,
                    ExceptionFormatter.formatException(e,
                            new StringBuilder("setSigValueAndFilterByDisplayExp err: ")));
            return defaultIsDisplay;
        }
    }

    // ===== 信号解析相关方法 =====

    public static BinSignalParam entryToSigParam(Map.Entry entry) {
        // Same as entryToSigParam2.
        return entryToSigParam2(entry);
    }

    public static BinSignalParam entryToSigParam2(Map.Entry entry) {
        // The key must be a String and the value a Collection, or the casts throw. The values are
        // copied into a new ArrayList, so the param does not share the map's set.
        return new BinSignalParam((String) entry.getKey(), new ArrayList((Collection) entry.getValue()));
    }

    /**
     * computeIfAbsent factory in collectSigInfos; the argument is ignored.
     */
    public static Set newEmptySetForSignal(String signalId) {
        return new HashSet<>();
    }

    /**
     * Builds a new HashSet, so duplicates across the two sets appear once. addAll throws
     * NullPointerException if either set is null.
     */
    public static Set unionSets(Set set1, Set set2) {
        Set result = new HashSet<>();
        result.addAll(set1);
        result.addAll(set2);
        return result;
    }

    public static Set newEmptySetForMo(String moId) {
        return new HashSet<>();
    }

    /**
     * Evaluates the max and min expressions and stores their results on signalInfo, changing it in
     * place. Any exception, including a failed parse, is caught and only its message is logged.
     */
    public static void applyExpRange(LiveSignalInfo signalInfo, Map<String, Object> expValues) {
        String maxValueExp = signalInfo.getMaxValueExp();
        String minValueExp = signalInfo.getMinValueExp();
        if (StringUtils.isNullSting(maxValueExp) && StringUtils.isNullSting(minValueExp)) {
            return;
        }
        try {
            // String.valueOf turns a null result into the text "null" before the isNullSting check
            // below.
            String maxValue = String.valueOf(ExpressionEvaluator.evaluate(maxValueExp, expValues));
            String minValue = String.valueOf(ExpressionEvaluator.evaluate(minValueExp, expValues));
            if (StringUtils.isNullSting(maxValue) || StringUtils.isNullSting(minValue)) {
                return;
            }
            // Both bounds are set before the ENUM parsing, so if a parse throws, the new max and
            // min stay on the signal.
            signalInfo.setMaxValue(maxValue);
            signalInfo.setMinValue(minValue);
            // 如果是ENUM类型，根据minValue和maxValue的值筛选出支持的枚举值
            if ("ENUM".equals(signalInfo.getDataTypeStr())) {
                int minValueInt = Integer.parseInt(minValue);
                int maxValueInt = Integer.parseInt(maxValue);
                HashMap<String, String> enumMap = signalInfo.getEnumNameRes();
                if (enumMap == null || enumMap.isEmpty()) {
                    return;
                }

                HashMap<String, String> filteredEnumMap = new HashMap<>();
                // Keeps only the enum keys that are decimal ints within [min, max], inclusive. For
                // example, min "1", max "3" and keys {"0","1","3","5"} leave {"1","3"}. If min >
                // max, the loop never runs and the enum map becomes empty.
                for (int i = minValueInt; i <= maxValueInt; i++) {
                    String key = String.valueOf(i);
                    if (enumMap.containsKey(key)) {
                        filteredEnumMap.put(key, enumMap.get(key));
                    }
                }
                signalInfo.setEnumNameRes(filteredEnumMap);
            }
        } catch (Exception e) {
            AppLogger.error(TAG, e.getMessage());
        }
    }

    /**
     * Parses all the given expressions together and returns device ID → signal IDs plus the parsed
     * keys. Empty strings are passed for expression types the caller did not request. The same
     * signal found in several expressions collapses into one set entry.
     */
    public static Pair<Map<String, Set<String>>, Set<SignalKey>> parseExpressions(String deviceId, String... exps) {
        Map<String, Set<String>> expSigMap = new HashMap<>();
        Set<SignalKey> expSigInfoList = SignalExpressionUtils.parseSignalIds(exps);
        for (SignalKey signalKey : expSigInfoList) {
            String devId = "0".equals(signalKey.getMoId())
                    ? deviceId
                    : StringUtils.convertDecStrHexStr(signalKey.getMoId());
            // The signal ID goes through convertDecStrHexStr, the same form buildDisplayExpValues
            // uses to look up value rows.
            String signalId = StringUtils.convertDecStrHexStr(
                    String.valueOf(signalKey.getSignalId()));

            Set<String> sigIdSet = expSigMap.computeIfAbsent(devId, key -> newEmptySetForDevice(key));
            sigIdSet.add(signalId);
        }
        return new Pair<>(expSigMap, expSigInfoList);
    }

    /**
     * 对信号列表进行表达式筛选和最大最小值设置
     *
     * @param infoList         信号列表
     * @param expValues        表达式值映射
     * @param expType          信号查询策略
     * @param defaultIsDisplay 显示表达式计算失败时的默认显示状态
     * @return 过滤后的信号列表
     */
    public static List<LiveSignalInfo> filterByExpType(List<LiveSignalInfo> infoList,
            Map<String, Object> expValues, int expType, boolean defaultIsDisplay) {
        // infoList must be non-null. Null elements are skipped. The returned list is new, but it
        // holds the same LiveSignalInfo objects, which applyExpRange and the child replacement
        // change in place.
        boolean needDispExp = (expType & FLAG_DISPLAY_EXP) == FLAG_DISPLAY_EXP;
        boolean needMaxMinExp = (expType & FLAG_MAX_MIN_EXP) == FLAG_MAX_MIN_EXP;
        boolean needChildren = (expType & FLAG_CHILDREN) == FLAG_CHILDREN;
        List<LiveSignalInfo> filtered = new ArrayList<>();
        for (LiveSignalInfo signalInfo : infoList) {
            if (signalInfo == null) {
                continue;
            }
            if (needDispExp) {
                boolean isDisplay = shouldDisplay(signalInfo.getDisplayExp(), expValues,
                        defaultIsDisplay);
                if (!isDisplay) {
                    continue;
                }
            }
            if (needMaxMinExp) {
                applyExpRange(signalInfo, expValues);
            }
            // Children are filtered recursively with the same flags and values, and the filtered
            // list replaces the old one.
            if (needChildren && !CollectionUtil.isEmpty(signalInfo.getChildrenList())) {
                signalInfo.setChildrenList(
                        filterByExpType(signalInfo.getChildrenList(), expValues, expType,
                                defaultIsDisplay));
            }
            filtered.add(signalInfo);
        }

        return filtered;
    }

    /**
     * Used by collectSigInfos to flatten several device maps into a single stream of entries.
     */
    public static Stream entryStream2(Map map) {
        return map.entrySet().stream();
    }

    /**
     * 收集信号ID并解析表达式
     */
    public static Pair<Map<String, Set<String>>, Set<SignalKey>> collectSigInfos(
            String deviceId,
            List<LiveSignalInfo> signalInfoList,
            int needSigType) {
        Map<String, Set<String>> binSigInfoMap = new HashMap<>();
        List<Pair<Map<String, Set<String>>, Set<SignalKey>>> expressionResults = new ArrayList<>();
        // With FLAG_BIN_SIG, each signal's own getSignalId is added under deviceId as it stands.
        // Signals found in expressions are converted by parseExpressions first.
        boolean isBinSigNeedQuery = (needSigType & FLAG_BIN_SIG) == FLAG_BIN_SIG;
        boolean needDispExp = (needSigType & FLAG_DISPLAY_EXP) == FLAG_DISPLAY_EXP;
        boolean needMaxMinExp = (needSigType & FLAG_MAX_MIN_EXP) == FLAG_MAX_MIN_EXP;
        boolean needChildren = (needSigType & FLAG_CHILDREN) == FLAG_CHILDREN;
        for (LiveSignalInfo signalInfo : OptionalListUtil.orElseEmptyList(Optional.ofNullable(signalInfoList))) {
            if (isBinSigNeedQuery) {
                binSigInfoMap.computeIfAbsent(deviceId, key -> newEmptySetForSignal(key))
                        .add(signalInfo.getSignalId());
            }
            String displayExp = needDispExp ? signalInfo.getDisplayExp() : "";
            String maxExp = needMaxMinExp ? signalInfo.getMaxValueExp() : "";
            String minExp = needMaxMinExp ? signalInfo.getMinValueExp() : "";
            // Runs for every signal even when no expression flag is set; the three empty strings
            // then go to parseSignalIds.
            Pair expResult = parseExpressions(deviceId, displayExp, maxExp, minExp);
            expressionResults.add(expResult);
            if (needChildren) {
                // The recursive call returns an already merged pair, which is merged again below.
                // A null children list is wrapped in Optional before orElseEmptyList.
                Pair childResult = collectSigInfos(
                        deviceId,
                        signalInfo.getChildrenList(),
                        needSigType);
                expressionResults.add(childResult);
            }
        }

        Set<SignalKey> keys = new HashSet<>();
        List<Map<String, Set<String>>> allParams = new ArrayList<>();
        allParams.add(binSigInfoMap);
        for (Pair result : expressionResults) {
            if (result.first != null) {
                allParams.add((Map<String, Set<String>>) result.first);
            }
            if (result.second != null) {
                keys.addAll((Collection<? extends SignalKey>) result.second);
            }
        }
        // Entries from all the maps are merged by device ID using mergeSets. For example,
        // {dev:{"a"}} from bin signals and {dev:{"b"}} from expressions give {dev:{"a","b"}}.
        Map<String, Set<String>> signalInfoMap = allParams.stream()
                .flatMap(entry -> (Stream<Map.Entry<String, Set<String>>>) entryStream2(entry))
                .collect(Collectors.toMap(
                        Map.Entry<String, Set<String>>::getKey,
                        Map.Entry<String, Set<String>>::getValue,
                        BinExpUtils::mergeSets));
        return new Pair<>(signalInfoMap, keys);
    }
}

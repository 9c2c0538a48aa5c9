/*
 * Turns monitor-data trees and signal lists into BaseResponse-wrapped results: signal values keyed
 * by formatted id, signal lookup maps, ids gathered from the tree, and a tree pruned by display
 * rules. Each walk goes from MonitorData to its running-info list and then to each entry's detail
 * list, and the package's small Function classes do the casting and flattening steps. Display
 * rules are expressions: collectSignalInfos gathers the signals they reference, and
 * filterDisplayable decides which entries stay by calling isDisplayable against a Map<String,
 * Long> like the one buildSignalValueMap produces. All methods are static, and the class holds no
 * state apart from its constant tag.
 */
package app.monitor.ups;

import android.text.TextUtils;

import app.configuration.functions.SignalIdFunction;
import app.iot.signal.SignalExpressionUtils;
import app.log.AppLogger;
import app.monitor.util.ValueFormatUtils;
import app.viewmodel.FirstSignalOperator;
import app.viewmodel.SignalCastFunction;

import com.velrotia.app.monitor.bean.MonitorData;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.signalmanager.SignalKey;
import com.velrotia.app.platform.signalmanager.SignalValue;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.stream.Collectors;

import minify.ExpressionEvaluator;

/**
 * 监控数据业务管理器
 */
public class UpsMonitorDataManager {
    public static final String TAG = "UpsMonitorDataManager";

    /**
     * Keys each signal by SignalExpressionUtils.formatSignalId(mocId, id) and stores its intValue,
     * or null when ValueFormatUtils.isValidValue rejects its string value. HashMap.put accepts
     * that null value, which Collectors.toMap would reject. A later signal with the same formatted
     * id overwrites the earlier one, and a null list throws on iteration.
     */
    public static BaseResponse<Map<String, Long>> buildSignalValueMap(List<SignalValue> dataList) {
        HashMap map = new HashMap();

        for (SignalValue signal : dataList) {
            String id = SignalExpressionUtils.formatSignalId(signal.mocId(), signal.id());
            map.put(id, ValueFormatUtils.isValidValue(signal.stringValue()) ? signal.intValue() : null);
        }

        return new BaseResponse(map);
    }

    public static BaseResponse<Map<Integer, SignalValue>> toIndexedSignalMap(List<SignalValue> dataList) {
        // SignalIdFunction supplies the keys, and FirstSignalOperator resolves key clashes;
        // without a merge function, toMap throws IllegalStateException on a repeated key.
        Map<Integer, SignalValue> data = (Map<Integer, SignalValue>) dataList.stream().collect(Collectors.toMap(new SignalIdFunction(), new SignalCastFunction(), new FirstSignalOperator()));
        return new BaseResponse(data);
    }

    public static BaseResponse<List<Integer>> collectSignalIds(List<MonitorData> dataList) {
        // Flattens MonitorData to running entries to details and lists every detail's signal id in
        // traversal order, with duplicates kept. For example, two devices that each have one
        // running entry with two details give four ids.
        List<Integer> ids = (List<Integer>) dataList.stream().map(new RunningInfoMapper()).flatMap(new StreamFlattener()).map(new RunningInfoDetailMapper()).flatMap(new StreamFlattener()).map(new SignalIdMapper()).collect(Collectors.toList());
        return new BaseResponse(ids);
    }

    public static BaseResponse<Map<String, SignalValue>> toSignalMapByKey(List<SignalValue> list) {
        // A null list gives a response with null data instead of throwing, while an empty list
        // gives an empty map.
        if (list == null) {
            return new BaseResponse(null);
        } else {
            // Two signals with the same moc id and id share a key, so FirstSignalOperator decides
            // which one stays.
            Map<String, SignalValue> map = (Map<String, SignalValue>) list.stream().collect(Collectors.toMap(new SignalKeyExtractor(), new SignalCastFunction(), new FirstSignalOperator()));
            return new BaseResponse(map);
        }
    }

    public static BaseResponse<List<SignalKey>> collectSignalInfos(List<MonitorData> dataList) {
        List levelDisplaySignalIds = new ArrayList();
        // The stream is sequential, so the appends to levelDisplaySignalIds in the map step and in
        // forEachOrdered happen one at a time. A running entry's ids come before the ids of its
        // own details, and the map step runs only because forEachOrdered pulls the elements.
        dataList.stream()
                .map(new RunningInfoMapper())
                .flatMap(new StreamFlattener())
                .map(obj -> {
                    MonitorData.RunningInfoData runningData = (MonitorData.RunningInfoData) obj;
                    levelDisplaySignalIds.addAll(SignalExpressionUtils.parseSignalIds(runningData.getfLevelDisplayExp()));
                    return runningData.getRunningInfoDetailData();
                })
                .flatMap(new StreamFlattener())
                .forEachOrdered(obj -> {
                    MonitorData.RunningInfoData.RunningInfoDetailData detailData = (MonitorData.RunningInfoData.RunningInfoDetailData) obj;
                    levelDisplaySignalIds.addAll(SignalExpressionUtils.parseSignalIds(detailData.getfLevelDisplayExp()));
                });

        // The TreeSet collapses repeated ids. Parsed ids must be SignalKey or the comparator cast
        // fails.
        List allIds = (List) levelDisplaySignalIds.stream()
                .collect(Collectors.collectingAndThen(
                        Collectors.toCollection(new TreeSetSupplier()),
                        new TreeSetToListFunction()
                ));

        // The list is already sorted by each key's buildInfoKey string, and this copy keeps that
        // order.
        return new BaseResponse(new ArrayList(allIds));
    }

    /**
     * Prunes the tree in place in two passes: first the running entries whose display expression
     * fails, then the details of the entries that remain. The response wraps the same list that
     * was passed in, and MonitorData items are never removed. Each running-info and detail list
     * must support Iterator.remove.
     */
    public static BaseResponse<List<MonitorData>> filterDisplayable(List<MonitorData> dataList, Map<String, Long> map) {
        Iterator dataIterator = dataList.iterator();

        while (dataIterator.hasNext()) {
            MonitorData dataItem = (MonitorData) dataIterator.next();
            Iterator runningIterator = dataItem.getRunningInfoData().iterator();

            while (runningIterator.hasNext()) {
                MonitorData.RunningInfoData runningItem = (MonitorData.RunningInfoData) runningIterator.next();
                // Null running entries are kept, because only non-null ones are evaluated.
                if (runningItem != null && !isDisplayable(runningItem.getfLevelDisplayExp(), map)) {
                    // 如果不应该展示，筛选掉
                    runningIterator.remove();
                }
            }
        }

        // A second pass over the list, so details of running entries removed above are never
        // evaluated.
        dataIterator = dataList.iterator();

        while (dataIterator.hasNext()) {
            MonitorData dataItem = (MonitorData) dataIterator.next();

            for (Object runningObject : dataItem.getRunningInfoData()) {
                MonitorData.RunningInfoData runningItem = (MonitorData.RunningInfoData) runningObject;
                // Null entries kept by the first pass have no details and are skipped here.
                if (runningItem == null) {
                    continue;
                }
                Iterator detailIterator = runningItem.getRunningInfoDetailData().iterator();

                while (detailIterator.hasNext()) {
                    MonitorData.RunningInfoData.RunningInfoDetailData detailData = (MonitorData.RunningInfoData.RunningInfoDetailData) detailIterator.next();
                    if (detailData != null && !isDisplayable(detailData.getfLevelDisplayExp(), map)) {
                        detailIterator.remove();
                    }
                }
            }
        }

        return new BaseResponse(dataList);
    }

    /**
     * A null or empty expression, or "1", means shown, and "0" means hidden. For any other
     * expression, a null or empty map also means shown. Otherwise the expression is evaluated
     * against the map, and the entry is shown only when the result is Boolean true.
     */
    public static boolean isDisplayable(String levelDisplayExp, Map<String, Long> map) {
        if (!TextUtils.isEmpty(levelDisplayExp) && !"1".equals(levelDisplayExp)) {
            if ("0".equals(levelDisplayExp)) {
                return false;
            } else if (map != null && !map.isEmpty()) {
                // A null or non-Boolean result fails unboxing or the cast inside this try, so like
                // any other evaluation error it logs and counts as hidden.
                try {
                    return (Boolean) ExpressionEvaluator.evaluate(levelDisplayExp, map);
                } catch (Exception e) {
                    AppLogger.error("UpsMonitorDataManager", "Error calc display expression");
                    return false;
                }
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * Uses the same formatPair call as buildSignalKey, here with a SignalKey's getters.
     */
    public static String buildInfoKey(SignalKey signalKey) {
        return ValueFormatUtils.formatPair(signalKey.getMocId(), signalKey.getSignalId());
    }

    public static TreeSet newSortedSignalSet() {
        // Orders elements by their buildInfoKey string, so every element must be a SignalKey. Two
        // keys with equal strings count as one, and add keeps the element already present: adding
        // keys A, B and then another A leaves two elements.
        Comparator comparator = Comparator.comparing(new SignalInfoKeyMapper());
        return new TreeSet(comparator);
    }

    public static String buildSignalKey(SignalValue signalValue) {
        return ValueFormatUtils.formatPair(signalValue.mocId(), signalValue.id());
    }

    /**
     * Alias of newSortedSignalSet, and each call returns a new, separate set.
     */
    public static TreeSet newSignalSet() {
        return newSortedSignalSet();
    }

    public static String infoKey(SignalKey signalKey) {
        return buildInfoKey(signalKey);
    }

    public static String signalKey(SignalValue signalValue) {
        return buildSignalKey(signalValue);
    }

    /**
     * Appends the running entry's parsed display-expression ids to target and returns its detail
     * list, the same steps as the map lambda in collectSignalInfos.
     */
    public static List addRunningInfoSignalIds(List target, MonitorData.RunningInfoData runningData) {
        target.addAll(SignalExpressionUtils.parseSignalIds(runningData.getfLevelDisplayExp()));
        return runningData.getRunningInfoDetailData();
    }

    /**
     * Appends the detail's parsed display-expression ids and returns the same target list, so
     * calls can be chained.
     */
    public static List addDetailSignalIds(List target, MonitorData.RunningInfoData.RunningInfoDetailData detailData) {
        target.addAll(SignalExpressionUtils.parseSignalIds(detailData.getfLevelDisplayExp()));
        return target;
    }

    public static List runningInfoSignalIds(List target, MonitorData.RunningInfoData runningData) {
        return addRunningInfoSignalIds(target, runningData);
    }

    public static List detailSignalIds(List target, MonitorData.RunningInfoData.RunningInfoDetailData detailData) {
        return addDetailSignalIds(target, detailData);
    }

    /**
     * Merge function that ignores its second argument and returns the first; the next three
     * methods behave the same way.
     */
    public static SignalValue mergeKeepFirst(SignalValue first, SignalValue second) {
        return first;
    }

    public static SignalValue keepFirst(SignalValue first, SignalValue second) {
        return first;
    }

    public static SignalValue mergeFirst(SignalValue first, SignalValue second) {
        return first;
    }

    public static SignalValue chooseFirst(SignalValue first, SignalValue second) {
        return first;
    }

    /**
     * Returns its argument unchanged, as do the following three methods.
     */
    public static SignalValue toSignal(SignalValue signalValue) {
        return signalValue;
    }

    public static SignalValue asSignal(SignalValue signalValue) {
        return signalValue;
    }

    public static SignalValue castSignal(SignalValue signalValue) {
        return signalValue;
    }

    public static SignalValue returnSignal(SignalValue signalValue) {
        return signalValue;
    }
}

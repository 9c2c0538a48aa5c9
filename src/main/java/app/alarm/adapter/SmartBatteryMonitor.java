/*
 * Builds a battery group view for one module by chaining signal queries into a single Observable.
 * getBatteryInfo loads a map of battery items keyed by group, asks for the module count, trims
 * every group except general to that count, queries the signals named in the general items'
 * display expressions and drops general items whose expression evaluates false. When a general
 * item carries the cell signal, one more query on module 0 can remove it. Then every remaining
 * item's signal is queried, its value written into the item, and voltage and temperature items are
 * paired by index into cells. One map instance is mutated and handed from stage to stage.
 */
package app.alarm.adapter;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.NumberUtils;
import com.velrotia.app.platform.R;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.ItemBatteryInfo;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.platform.signalmanager.SignalValue;

import app.modbus.SignalIdMapper;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import battery.version.SmartLiVersionHelper;

import app.log.AppLogger;

import app.device.BatteryCellInfo;
import app.device.BatteryGroupInfo;
import app.device.BatteryInfoApi;

import minify.ExpressionEvaluator;

import app.iot.signal.SignalExpressionUtils;

import app.connect.ServiceFacade;

import app.equip.protocol.EquipInfo;

/**
 * 动力锂电池-电池监控
 */
public class SmartBatteryMonitor implements BatteryInfoApi {
    /**
     * 配置文件中电池信息key
     */
    public static final String[] batteryGroupKeys = new String[] {"general", "batteryVol", "batteryTmp"};
    /**
     * Prepended to a signal id to form the variable name a display expression refers to, e.g. id
     * 101 becomes sig101.
     */
    public static final String signalKeyPrefix = "sig";
    /**
     * Taken from the connector at construction; every query in the pipeline goes through it.
     */
    public SignalService signalService;
    /**
     * Asset path prefix built from the resolved device name; getBatteryInfo appends .json before
     * reading it.
     */
    public String batteryInfoFilePath;
    /**
     * Signal queried first for a module; the integer value of its first result is taken as the
     * count of entries to keep per group.
     */
    public int requestSignalId = 32118;

    /**
     * The asset path is fixed here, so later calls use it unless the public field is reassigned.
     */
    public SmartBatteryMonitor(SmartLiConnector serviceConnector) {
        signalService = serviceConnector.getService(SignalService.class);
        // Resolving the device directory blocks the constructing thread on blockingFirst until the
        // asynchronous service lookup emits.
        batteryInfoFilePath = resolveDeviceDir() + "/default/battery_info_*";
    }

    /**
     * 获取电池信息
     *
     * @param moduleNum 模块编号
     * @return 电池信息
     */
    @Override
    public Observable<BaseResponse<BatteryGroupInfo>> getBatteryInfo(int moduleNum) {
        // Wraps the single count signal id as the list the query API takes.
        List<Integer> moduleCountRequestParams = Collections.singletonList(requestSignalId);
        // Loaded on each call and captured by the filter and apply stages, which edit it in place;
        // the truncation step edits this same map.
        Map<String, List<ItemBatteryInfo>> batteryMapParams = JsonUtil.getMapListFromAssetFile(String.class,
                ItemBatteryInfo.class, batteryInfoFilePath + ".json");
        // Each flatMap waits for the previous stage's response; an error at any stage, such as a
        // failed count result, ends the chain and reaches the subscriber instead of a
        // BatteryGroupInfo.
        return signalService.querySignalsByIds(0, String.valueOf(moduleNum), moduleCountRequestParams)
                .flatMap(moduleCountSmartLi -> handleModuleCount(batteryMapParams, moduleCountSmartLi))
                .flatMap(moduleCount -> onCollectDistinctSignals(moduleCount))
                .flatMap(distinctSignalIds -> requestModuleSignals(moduleNum, distinctSignalIds))
                .flatMap(signalValue -> onFilterBatteryInfo(batteryMapParams, signalValue))
                .flatMap(filterSignalValue -> requestFollowUpIfNeeded(filterSignalValue))
                .flatMap(removeBatterySignalValue -> onCollectSignalIds(removeBatterySignalValue))
                .flatMap(allSignalIds -> requestModuleCells(moduleNum, allSignalIds))
                .flatMap(allSignalValue -> onApplySignalValues(batteryMapParams, allSignalValue))
                .flatMap(groupValue -> onBuildCellGroups(groupValue));
    }

    /**
     * 计算日志显示表达式实时值
     *
     * @param signalValues 信号对象列表
     * @param batteryInfo  电池信息
     * @return 表达式计算逻辑值
     */
    public final boolean evaluateDisplayExpression(List<SignalValue> signalValues, ItemBatteryInfo batteryInfo) {
        // A missing expression skips evaluation and keeps the item.
        String displayExp = batteryInfo.getfLevelDisplayExp();
        if (displayExp != null) {
            try {
                // Variables resolve from the sig-prefixed map; the result must be a Boolean, and a
                // false result is the only way an item gets filtered out.
                return (Boolean) ExpressionEvaluator.evaluate(displayExp, buildSignalValueMap(signalValues));
            } catch (Exception e) {
                // Evaluation or cast failures are logged and fall through to true, so an
                // expression that cannot be evaluated keeps the item.
                AppLogger.info("SmartBatteryMonitorService", "Error calc log display expression");
            }
        }
        return true;
    }

    /**
     * 按查询到的电池数量截取电池信息
     *
     * @param batteryMapParams      电池信息
     * @param smartLiModuleQuantity smartLiModuleQuantity
     * @return 截取后的电池信息
     */
    public final ObservableSource<BaseResponse<Map<String, List<ItemBatteryInfo>>>> handleModuleCount(Map<String, List<ItemBatteryInfo>> batteryMapParams, BaseResponse<List<SignalValue>> smartLiModuleQuantity) throws Throwable {
        // Only the first returned value is consulted; a non-zero opResult marks the count query as
        // failed.
        if (smartLiModuleQuantity.getData() != null && smartLiModuleQuantity.getData().get(0).opResult() != 0) {
            // The bare Throwable carries no message; the subscriber of getBatteryInfo receives it
            // as the error.
            return Observable.error(new Throwable());
        }
        // The count is narrowed by the int cast before it becomes the stream limit, e.g. a value
        // of 4 keeps the first 4 entries of each non-general group.
        BaseResponse<Map<String, List<ItemBatteryInfo>>> smartLiMounts =
                truncateModuleCells(batteryMapParams, (int) smartLiModuleQuantity.getData().get(0).intValue());
        // The trimmed map is the same instance that the filter, remove and apply stages get.
        return wrapResult(smartLiMounts);
    }

    /**
     * 收集distinctSignalIds
     *
     * @param smartLiModuleQuantityToResult smartLiModuleQuantityToResult
     * @return 去重后的信号ID
     */
    public final ObservableSource<BaseResponse<List<Integer>>> onCollectDistinctSignals(BaseResponse<Map<String, List<ItemBatteryInfo>>> smartLiModuleQuantityToResult) throws Throwable {
        // Only signals named inside general items' display expressions are gathered here, not the
        // items' own signal ids.
        return wrapResult(collectDistinctSignalIds(smartLiModuleQuantityToResult.getData()));
    }

    /**
     * 查询信号值
     *
     * @param smartLiCount          smartLiCount
     * @param distinctSignalIdResult distinctSignalIdResult
     * @return 信号值
     */
    public final ObservableSource<BaseResponse<List<SignalValue>>> requestModuleSignals(int smartLiCount, BaseResponse<List<Integer>> distinctSignalIdResult) throws Throwable {
        // The module number is sent as its decimal string, e.g. 2 becomes "2".
        return signalService.querySignalsByIds(0, smartLiCount + "", distinctSignalIdResult.getData());
    }

    /**
     * 过滤电池信息
     *
     * @param batteryInfoMap  this call's battery information
     * @param signalValueList signalValueList
     * @return 过滤后的电池信息
     */
    public final ObservableSource<BaseResponse<Map<String, List<ItemBatteryInfo>>>> onFilterBatteryInfo(Map<String, List<ItemBatteryInfo>> batteryInfoMap, BaseResponse<List<SignalValue>> signalValueList) throws Throwable {
        // A null data list from the query leaves the map unfiltered.
        return wrapResult(filterBatteryInfo(batteryInfoMap, signalValueList.getData()));
    }

    /**
     * 删除电池
     *
     * @param signalValueRemove signalValueRemove
     * @return 电池信息
     */
    public final ObservableSource<BaseResponse<Map<String, List<ItemBatteryInfo>>>> requestFollowUpIfNeeded(BaseResponse<Map<String, List<ItemBatteryInfo>>> signalValueRemove) throws Throwable {
        // A missing general list skips the follow-up query.
        List<ItemBatteryInfo> batteryInfos = signalValueRemove.getData().get(batteryGroupKeys[0]);
        // One matching item is enough to trigger the extra query; the removal then considers every
        // general item.
        if (batteryInfos != null && batteryInfos.stream().anyMatch(batteryInfo -> matchesCellSignal(batteryInfo))) {
            List<Integer> signalIds = new ArrayList<>();
            // Only the first value of this single-id reply is used by removeMatchingCells.
            signalIds.add(41021);
            // The extra signal is read from module "0" whatever module was requested.
            return signalService.querySignalsByIds(0,"0", signalIds)
                .flatMap(signalValues -> onRemoveCellsResponse(signalValueRemove.getData(), signalValues));
        }
        // Without a matching item the previous response is re-emitted unchanged.
        return wrapResult(signalValueRemove);
    }

    /**
     * 收集所有信号ID
     *
     * @param removeCellsBatteryInfo removeCellsBatteryInfo
     * @return 所有信号ID
     */
    public final ObservableSource<BaseResponse<List<Integer>>> onCollectSignalIds(BaseResponse<Map<String, List<ItemBatteryInfo>>> removeCellsBatteryInfo) throws Throwable {
        // Ids come from every group in the map, so this second query covers general, voltage and
        // temperature items alike.
        return wrapResult(collectAllSignalIds(removeCellsBatteryInfo.getData()));
    }

    /**
     * 查询信号值
     *
     * @param smartLiCount       smartLiCount
     * @param allSignalIdsResult allSignalIdsResult
     * @return 信号值
     */
    public final ObservableSource<BaseResponse<List<SignalValue>>> requestModuleCells(int smartLiCount, BaseResponse<List<Integer>> allSignalIdsResult) throws Throwable {
        // Same request shape as requestModuleSignals but with the full id list; the reply feeds
        // the value-writing stage.
        return signalService.querySignalsByIds(0, smartLiCount + "", allSignalIdsResult.getData());
    }

    /**
     * 删除电池信息
     *
     * @param batteryInfoMap this call's battery information
     * @param signalValues signalValues
     * @return 电池信息
     */
    public final ObservableSource<BaseResponse<Map<String, List<ItemBatteryInfo>>>> onRemoveCellsResponse(Map<String, List<ItemBatteryInfo>> batteryInfoMap, BaseResponse<List<SignalValue>> signalValues) throws Throwable {
        // The removal works on this call's map, so the result is the same map instance that later
        // stages read.
        return wrapResult(removeMatchingCells(batteryInfoMap, signalValues.getData()));
    }

    /**
     * 应用信号值
     *
     * @param batteryInfoMap this call's battery information
     * @param signalValues signalValues
     * @return 电池信息
     */
    public final ObservableSource<BaseResponse<Map<String, List<ItemBatteryInfo>>>> onApplySignalValues(Map<String, List<ItemBatteryInfo>> batteryInfoMap, BaseResponse<List<SignalValue>> signalValues) throws Throwable {
        // This uses this call's map rather than the previous stage's map. Both are the same
        // instance, because the filter and remove stages return it.
        return wrapResult(applySignalValues(batteryInfoMap, signalValues.getData()));
    }

    /**
     * 构建电池细节信息（电压温度）
     *
     * @param newSignalValues newSignalValues
     * @return 电池组信息
     */
    public final ObservableSource<BaseResponse<BatteryGroupInfo>> onBuildCellGroups(BaseResponse<Map<String, List<ItemBatteryInfo>>> newSignalValues) throws Throwable {
        // Final stage; its BatteryGroupInfo is what getBatteryInfo emits.
        return wrapResult(buildCellGroups(newSignalValues.getData()));
    }

    /**
     * 包装结果为Observable
     *
     * @param result             result
     * @return Observable<BaseResponse < T>>
     */
    public final <T> Observable<BaseResponse<T>> wrapResult(BaseResponse<T> result) {
        // subscribeOn moves the emission onto the computation scheduler, so the next stage starts
        // on a computation thread even though the value is already in hand.
        return Observable.just(result).subscribeOn(Schedulers.computation());
    }

    /**
     * 收集信号ID
     *
     * @param newSignalValues newSignalValues
     * @return 所有信号ID
     */
    public final BaseResponse<List<Integer>> collectAllSignalIds(Map<String, List<ItemBatteryInfo>> newSignalValues) {
        // Flattens all groups in map iteration order; duplicate ids are kept and each group's
        // order is preserved.
        List<Integer> allSignalIds = newSignalValues.values().stream()
                .flatMap(Collection::stream)
                .map(ItemBatteryInfo::getSignalId)
                .collect(Collectors.toList());
        return new BaseResponse<>(allSignalIds);
    }

    /**
     * 应用信号值
     *
     * @param newSignalValues      newSignalValues
     * @param removeRedundantCells removeRedundantCells
     * @return 电池信息
     */
    public final BaseResponse<Map<String, List<ItemBatteryInfo>>> applySignalValues(
            Map<String, List<ItemBatteryInfo>> newSignalValues, List<SignalValue> removeRedundantCells) {
        // Index list parallel to the reply, so position i holds the id of reply entry i.
        List<Integer> collect = removeRedundantCells.stream()
                .map(SignalValue::id)
                .collect(Collectors.toList());
        for (Map.Entry<String, List<ItemBatteryInfo>> entry : newSignalValues.entrySet()) {
            for (ItemBatteryInfo batteryInfo : entry.getValue()) {
                // Items whose id is absent from the reply keep the value they already had.
                if (collect.contains(batteryInfo.getSignalId())) {
                    // indexOf returns the first position, so if the reply repeats an id the first
                    // value wins; each item costs two linear scans.
                    batteryInfo.setSignalValue(removeRedundantCells.get(collect.indexOf(batteryInfo.getSignalId()))
                            .stringValue());
                }
            }
        }
        // Returns the same map, now carrying values, not a copy.
        return new BaseResponse<>(newSignalValues);
    }

    /**
     * 删除冗余的电池模块
     *
     * @param cellMapParams cellMapParams
     * @param batteryCellMount batteryCellMount
     * @return 电池信息
     */
    public final BaseResponse<Map<String, List<ItemBatteryInfo>>> truncateModuleCells(
            Map<String, List<ItemBatteryInfo>> cellMapParams, int batteryCellMount) {
        // 删除冗余的电池
        for (Map.Entry<String, List<ItemBatteryInfo>> entry : cellMapParams.entrySet()) {
            // The general group is never trimmed; every other group is cut to its first
            // batteryCellMount entries.
            if (!entry.getKey().equals(batteryGroupKeys[0])) {
                // Stream.limit throws IllegalArgumentException for a negative count, and a count
                // larger than the list keeps it whole; e.g. 16 voltage entries and a count of 3
                // leave entries 0 to 2.
                entry.setValue(entry.getValue().stream().limit(batteryCellMount).collect(Collectors.toList()));
            }
        }
        return new BaseResponse<>(cellMapParams);
    }

    /**
     * 移除电池信息
     *
     * @param batteryInfoMap this call's battery information
     * @param signalValues signalValues
     * @return 电池信息
     */
    public final BaseResponse<Map<String, List<ItemBatteryInfo>>> removeMatchingCells(Map<String, List<ItemBatteryInfo>> batteryInfoMap, List<SignalValue> signalValues) {
        List<ItemBatteryInfo> generalInfos = batteryInfoMap.get(batteryGroupKeys[0]);
        // An empty reply leaves the map untouched.
        if (Kits.isEmpty(signalValues)) {
            return new BaseResponse<>(batteryInfoMap);
        }
        // Only the first value of the follow-up reply decides removal.
        SignalValue removeCell = signalValues.get(0);
        // Throws NullPointerException here if the map has no general group.
        Objects.requireNonNull(generalInfos);
        // Removes in place, and only items carrying the cell signal when the reply value is 0; a
        // non-zero value removes nothing.
        generalInfos.removeIf(batteryInfo -> isInvalidCellSignal(removeCell, batteryInfo));
        batteryInfoMap.put(batteryGroupKeys[0], generalInfos);
        return new BaseResponse<>(batteryInfoMap);
    }

    /**
     * 计算电池模块下电池名称（从1开始）
     *
     * @param cellNum cell编号
     * @return cell名称
     */
    public final String formatCellName(int cellNum) {
        // Locale.ENGLISH fixes how the format renders regardless of device locale; the number is
        // first passed through NumberUtils with 2 as its second argument.
        return String.format(Locale.ENGLISH, BaseApp.getContext().getString(R.string.battery_cell),
            NumberUtils.getFormatNumStr(cellNum, 2));
    }

    /**
     * 构建单体电池的电压、温度信息
     *
     * @param batteryInfoMaps 所有电池信息
     * @return BaseResponse<BatteryGroupInfo>
     */
    public final BaseResponse<BatteryGroupInfo> buildCellGroups(Map<String, List<ItemBatteryInfo>> batteryInfoMaps) {
        BatteryGroupInfo batteryGroup = new BatteryGroupInfo();
        // 电池信息
        batteryGroup.generalInfos = batteryInfoMaps.get(batteryGroupKeys[0]);
        // 电池电压信息
        List<ItemBatteryInfo> batteryVoltageInfos = batteryInfoMaps.get(batteryGroupKeys[1]);
        // 电池温度信息
        List<ItemBatteryInfo> batteryTemperatureInfos = batteryInfoMaps.get(batteryGroupKeys[2]);
        // 电池电压温度信息
        ArrayList<BatteryCellInfo> batteryCellInfos = new ArrayList<>();
        // Voltage entries drive the loop, so the temperature list needs at least as many entries;
        // after truncateModuleCells both are capped by the module count.
        for (int i = 0; i < batteryVoltageInfos.size(); i++) {
            // Names are 1-based: index 0 becomes cell 1.
            BatteryCellInfo batteryCellInfo =
                    new BatteryCellInfo(formatCellName(i + 1), batteryVoltageInfos.get(i), batteryTemperatureInfos.get(i));
            batteryCellInfos.add(batteryCellInfo);
        }
        batteryGroup.cellInfos = batteryCellInfos;
        return new BaseResponse<>(batteryGroup);
    }

    /**
     * 收集信号ID
     *
     * @param monitorDataList 所有监测数据
     * @return 需要查询的信号ID
     */
    public final BaseResponse<List<Integer>> collectDistinctSignalIds(Map<String, List<ItemBatteryInfo>> monitorDataList) {
        // Shared accumulator: collectExpressionSignals appends to it and returns it, so the list
        // handed to flatMap grows with each item.
        List expressionSignalIds = new ArrayList<>();
        // Because the growing list is streamed once per item, earlier ids reappear and distinct
        // removes the repeats; e.g. expressions yielding [a] then [b] stream a, then a and b,
        // leaving a, b.
        List distinctSignalIds = (List) monitorDataList.get(batteryGroupKeys[0]).stream()
                .map(batteryInfo -> collectExpressionSignals(expressionSignalIds, batteryInfo)).flatMap(Collection::stream)
                .map(new SignalIdMapper()).distinct().collect(Collectors.toList());
        return new BaseResponse<>(distinctSignalIds);
    }

    /**
     * 按照显示表达式过滤电池信息
     *
     * @param batteryInfoMap  this call's battery information
     * @param monitorDataList monitorDataList
     * @return 电池信息
     */
    public final BaseResponse<Map<String, List<ItemBatteryInfo>>> filterBatteryInfo(Map<String, List<ItemBatteryInfo>> batteryInfoMap, List<SignalValue> monitorDataList) {
        // A null reply skips filtering and keeps every item.
        if (monitorDataList == null) {
            return new BaseResponse<>(batteryInfoMap);
        }
        // Each general item's expression is evaluated against the same reply; the new list holds
        // items that evaluate true or cannot be evaluated.
        List<ItemBatteryInfo> generalBatteryInfo = batteryInfoMap.get(batteryGroupKeys[0]).stream().filter(batteryInfo -> evaluateDisplayExpression(monitorDataList, batteryInfo)).collect(Collectors.toList());
        // The new list replaces the general entry in the shared map, so later stages see only the
        // kept items.
        batteryInfoMap.put(batteryGroupKeys[0], generalBatteryInfo);
        return new BaseResponse<>(batteryInfoMap);
    }

    /**
     * True only when the item carries the cell signal id and the given value is 0; both conditions
     * are needed for removal.
     */
    public static boolean isInvalidCellSignal(SignalValue monitorSignalValues, ItemBatteryInfo batteryInfo) {
        return batteryInfo.getSignalId() == 32138 && monitorSignalValues.intValue() == 0L;
    }

    /**
     * Compares against the same id constant as isInvalidCellSignal.
     */
    public static boolean isCellSignal(ItemBatteryInfo batteryInfo) {
        return batteryInfo.getSignalId() == 32138;
    }

    /**
     * An empty or null list gives an empty map, leaving every sig variable in an expression
     * unresolved.
     */
    private Map<String, Integer> buildSignalValueMap(List<SignalValue> signalValues) {
        if (signalValues == null || signalValues.size() == 0) {
            return new HashMap<>();
        }
        Map<String, Integer> signals = new HashMap<>();
        // Later entries with the same id overwrite earlier ones.
        signalValues.forEach(signalValue -> putSignalValue(signals, signalValue));
        return signals;
    }

    /**
     * Keys are sig plus the id; a value without data is stored as null, so the variable exists but
     * holds nothing.
     */
    public static void putSignalValue(Map<String, Integer> signalValues, SignalValue signalValue) {
        if (signalValue.getData() == null) {
            signalValues.put(signalKeyPrefix + signalValue.id(), null);
        } else {
            // The integer value is narrowed to int by the cast.
            signalValues.put(signalKeyPrefix + signalValue.id(), (int) signalValue.intValue());
        }
    }

    /**
     * Appends the ids parsed from the item's display expression to the given list and returns that
     * same list, not a new one.
     */
    public static List collectExpressionSignals(List list, ItemBatteryInfo batteryInfo) {
        list.addAll(SignalExpressionUtils.parseSignalIds(batteryInfo.getfLevelDisplayExp()));
        return list;
    }

    /**
     * Predicate form of isCellSignal, used by requestFollowUpIfNeeded.
     */
    public static boolean matchesCellSignal(ItemBatteryInfo it) {
        return isCellSignal(it);
    }

    /**
     * Wraps the service's data provider in a one-item Observable.
     */
    public static ObservableSource<EquipInfo> loadEquipInfo(SignalService signalService) {
        // A null from getDataProvider becomes an empty EquipInfo.
        return Observable.just(Optional.ofNullable(signalService.getDataProvider()).orElseGet(EquipInfo::new));
    }

    /**
     * Looks up SignalService through ServiceFacade rather than the connector and derives the
     * device name from the resulting EquipInfo.
     */
    private String resolveDeviceDir() {
        // blockingFirst waits for the first emission and throws if the source errors or completes
        // empty; the Optional falls back to a new EquipInfo.
        EquipInfo info = Optional.ofNullable((EquipInfo) ServiceFacade.getServiceAsync(SignalService.class)
                        .flatMap(new SignalInfoMapper())
                        .blockingFirst())
                .orElseGet(EquipInfo::new);
        // The returned name forms the first segment of batteryInfoFilePath.
        return SmartLiVersionHelper.getSmartLiName(info);
    }
}

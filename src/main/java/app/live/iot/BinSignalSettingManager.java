/*
 * Loads and saves BIN device signal settings. getCommonSettingInfo fetches the extended devices'
 * parent signals and asks signalApi for each parent's child values. It indexes every child that
 * has an id into signalMap, then emits the non-section setting items with tempValue set equal to
 * value. handleItemChange only updates the edited item. setCommonSettingInfo turns items whose
 * value differs from tempValue into signals taken from signalMap, sends them in one request, and
 * reports failure if the reply names any of them. signalMap is filled only by a load that returns
 * signals, so a save before such a load finds nothing and answers "nothing changed".
 */
package app.live.iot;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.ClassCastUtils;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.StringUtils;
import app.bin.helper.Bin0FC8ExtendedHelper;
import app.bin.helper.LiveBinConfigHelper;
import app.bin.helper.NonNullSignalFilter;
import app.charge.signal.LiveSiteConfigHelper;
import app.charger3.SignalDeviceIdGetter;
import app.charger3.SignalIdExtractor;
import app.log.AppLogger;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.ISettingSignal;
import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;
import com.velrotia.app.platform.commonsetting.bean.Type;
import com.velrotia.app.platimpl.R;
import com.velrotia.app.platimpl.serviceconnector.live.bin.api.BinMonitorServiceApi;
import com.velrotia.app.platimpl.serviceconnector.live.bin.api.BinSignalServiceApi;
import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.BinSignalResponse;
import signal.registry.SigRegInfoRegistry;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

public class BinSignalSettingManager implements ISettingSignal {
    /**
     * 日志标签
     */
    public static final String logTag = "LivePvpuManagerSystemParam";

    /**
     * 扩展设备类型ID
     */
    public static final int EXTENDED_DEVICE_TYPE_ID = 4;

    /**
     * 信号注册信息,用于解析加载BIN设备信号集
     */
    public static final SigRegInfoRegistry signalRegInfo = new SigRegInfoRegistry("regInfo/live/binSigRegInfo.json");

    /**
     * Both API proxies are created once in the constructor. monitorApi serves the parent-signal
     * query, and signalApi serves both the child-value reads and the delivery. Their calls here
     * are synchronous, so they block the subscribing thread.
     */
    public final BinMonitorServiceApi monitorApi;
    public final BinSignalServiceApi signalApi;

    /**
     * 以设备类型ID与信号ID拼接(小写)为key，子信号为值的Map
     */
    public Map<String, com.velrotia.app.platform.signalmanager.LiveSignalInfo> signalMap = new HashMap<>();

    /**
     * 初始化api与子设备信号集
     *
     * @param connector 网络服务
     */
    public BinSignalSettingManager(app.live.ServiceConnector connector) {
        monitorApi = connector.getServiceFactory().create(BinMonitorServiceApi.class);
        signalApi = connector.getServiceFactory().create(BinSignalServiceApi.class);
    }

    /**
     * 判断信号ID是否非空
     *
     * @param signal 信号
     * @return 是否有信号ID
     */
    public static boolean isSignalIdPresent(com.velrotia.app.platform.signalmanager.LiveSignalInfo signal) {
        // Gives the same result as hasSignalId, which does not check for null, so a null signal
        // throws here.
        return hasSignalId(signal);
    }

    public static List<com.velrotia.app.platform.signalmanager.LiveSignalInfo> getChildSignals(
            com.velrotia.app.platform.signalmanager.LiveSignalInfo signal) {
        return signal.getChildrenList();
    }

    /**
     * 判断信号是否有效
     *
     * @param signal 信号
     * @return 是否有效
     */
    public static boolean checkSignalValid(com.velrotia.app.platform.signalmanager.LiveSignalInfo signal) {
        return isValidSignal(signal);
    }

    /**
     * 获取子信号ID列表
     *
     * @param signal 父信号
     * @return 子信号ID列表
     */
    public static List getChildSignalIds(com.velrotia.app.platform.signalmanager.LiveSignalInfo signal) {
        return mapChildSignalIds(signal);
    }

    /**
     * 获取需要加载的信号设置项
     * <p>
     * 获取扩展设备及其子设备的信号值，生成信号设置项
     *
     * @param params 参数
     * @return 信号设置项的发布者
     */
    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> getCommonSettingInfo(
            @Nullable Map<String, String> params) {
        // Observable.create runs querySignalSettings again on every subscription, on the
        // subscribing thread. A non-fatal Throwable it throws reaches the subscriber as onError.
        return Observable.create(this::querySignalSettings);
    }

    /**
     * 更新变更项的数据
     *
     * @param configSignalInfos 所以选项
     * @param changedItem       需要改变的选项
     * @param newValue          新数据
     * @param params            参数
     * @return 所有选项的发布者
     */
    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> handleItemChange(
            List<ICommonSettingData> configSignalInfos, ICommonSettingData changedItem, String newValue,
            @Nullable Map<String, String> params) {
        // No request is sent here. The edit is only recorded on the item, and saveSettings later
        // compares value with tempValue to decide what to send.
        changedItem.updateData(newValue);
        return Observable.just(new BaseResponse<>(configSignalInfos));
    }

    /**
     * 下发变更的信号设置项
     *
     * @param configSignalInfos 信号设置项
     * @param params            参数
     * @return 下发结果的发布者
     */
    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> setCommonSettingInfo(
            List<ICommonSettingData> configSignalInfos, @Nullable Map<String, String> params) {
        // defer postpones saveSettings, including its blocking delivery call, until subscription.
        // Anything it throws becomes onError.
        return Observable.defer(() -> saveSettings(configSignalInfos));
    }

    /**
     * 将变更的设置项转换为信号并下发，没有变更项时返回失败响应
     *
     * @param configSignalInfos 所有设置项
     * @return 下发结果的发布者
     */
    public final ObservableSource saveSettings(List<ICommonSettingData> configSignalInfos) throws Throwable {
        // Items that are unchanged, not SignalSettingData, or unknown to signalMap come back from
        // convertToSignal as a fresh LiveSignalInfo. The predicate keeps only signals whose id is
        // non-empty. The kept objects are the instances stored in signalMap.
        List<com.velrotia.app.platform.signalmanager.LiveSignalInfo> signalInfos = (List<com.velrotia.app.platform.signalmanager.LiveSignalInfo>) configSignalInfos.stream().map(
                this::convertToSignal).filter(
                new SignalIdPresentPredicate()).collect(Collectors.toList());
        // Code -1 with the "nothing changed" text, so no request is sent when nothing was edited.
        if (CollectionUtil.isEmpty(signalInfos)) {
            return Observable.just(
                    new BaseResponse(-1, BaseApp.getContext().getString(R.string.nothing_changed)));
        }
        // One synchronous call for all changed signals. The reply maps signal ids, plus a
        // "returnCode" key, to a status.
        HashMap<String, String> resultMap = signalApi.deliverSetSignalsValue(buildDeliverRequest(signalInfos));
        // Success (code 0, original item list) only when no sent signal is named in the reply;
        // otherwise code -1 with the "setting failed" text.
        return CollectionUtil.isEmpty(
                filterSignalsByResult(signalInfos, resultMap)) ? Observable.just(
                new BaseResponse(0, "", configSignalInfos)) : Observable.just(
                new BaseResponse(-1, BaseApp.getContext().getString(R.string.setting_failed)));
    }

    /**
     * 收集匹配的信号信息
     *
     * @param paramList 信号信息列表
     * @param resultMap 结果的映射
     * @return 匹配的信号信息列表
     */
    private List<com.velrotia.app.platform.signalmanager.LiveSignalInfo> filterSignalsByResult(
            List<com.velrotia.app.platform.signalmanager.LiveSignalInfo> paramList,
            HashMap<String, String> resultMap) {
        List<com.velrotia.app.platform.signalmanager.LiveSignalInfo> matchedSignals = new ArrayList<>();
        // A returnCode of 0x00, compared ignoring case, means none failed. Otherwise every other
        // reply key that equals a sent signal id is collected, and its status value is not
        // inspected. A missing returnCode (null) also takes the collecting path.
        if ("0x00".equalsIgnoreCase(resultMap.get("returnCode"))) {
            return matchedSignals;
        }

        // 发送请求后，收集不成功的信号
        resultMap.forEach((signalId, status) -> collectMatchingSignal(paramList, matchedSignals, signalId, status));
        return matchedSignals;
    }

    /**
     * 构建下发请求
     *
     * @param signalInfoList 改变信号
     * @return 下发请求
     */
    private com.velrotia.app.platform.signalmanager.DeviceSignalGroup buildDeliverRequest(List<com.velrotia.app.platform.signalmanager.LiveSignalInfo> signalInfoList) {
        // The changed signals and the current signalMap go to LiveBinConfigHelper together with
        // the same device type literal that is set on the request below.
        List<com.velrotia.app.platform.signalmanager.LiveSignalInfo> signalInfos = LiveBinConfigHelper.resolveSignalInfos(
                "0x8001", signalInfoList, signalMap);
        com.velrotia.app.platform.signalmanager.DeviceSignalGroup deliverVo = new com.velrotia.app.platform.signalmanager.DeviceSignalGroup();
        deliverVo.devTypeId = "0x8001";
        deliverVo.devId = "0x0001";
        deliverVo.dataList = signalInfos;
        return deliverVo;
    }

    /**
     * 包含下发失败的信号
     *
     * @param signalInfos 信号信息
     * @param matchs      匹配的改变部分
     * @param signalId    信号标识
     * @param value       信号值
     */
    public static void collectMatchingSignal(List<com.velrotia.app.platform.signalmanager.LiveSignalInfo> signalInfos,
                                             List<com.velrotia.app.platform.signalmanager.LiveSignalInfo> matchs, String signalId, String value) {
        // Skips the reply's status key so that it is never treated as a signal id.
        if ("returnCode".equalsIgnoreCase(signalId)) {
            return;
        }
        // Every sent signal whose id equals the key, ignoring case, is added. Two sent entries
        // with the same id are both collected.
        for (com.velrotia.app.platform.signalmanager.LiveSignalInfo liveSignalInfo : signalInfos) {
            if (signalId.equalsIgnoreCase(liveSignalInfo.getSignalId())) {
                matchs.add(liveSignalInfo);
            }
        }
    }

    /**
     * 将 SignalSettingData 转换为 LiveSignalInfo 对象
     *
     * @param data 信号设置数据
     * @return 转换后的信号信息对象
     */
    public final com.velrotia.app.platform.signalmanager.LiveSignalInfo convertToSignal(ICommonSettingData data) {
        // cast yields an empty Optional for other item types, so those end up treated like
        // unchanged items.
        SignalSettingData settingData = ClassCastUtils.cast(data, SignalSettingData.class).orElse(null);
        // tempValue holds the value to send. When it still equals value (TextUtils.equals also
        // treats two nulls as equal), there is nothing to deliver.
        if (settingData == null || TextUtils.equals(settingData.getValue(), settingData.getTempValue())) {
            return new com.velrotia.app.platform.signalmanager.LiveSignalInfo();
        }

        // The key is built from the item's device type id and id, each converted from decimal to
        // hex text. After lowercasing it must match the key that putSignalByKey stored.
        String signalId = StringUtils.convertDecStrHexStr(String.valueOf(settingData.getDeviceTypeId()))
                + StringUtils.convertDecStrHexStr(String.valueOf(settingData.getId()));
        com.velrotia.app.platform.signalmanager.LiveSignalInfo signalInfo = signalMap.get(signalId.toLowerCase(Locale.ENGLISH));
        if (signalInfo == null) {
            return new com.velrotia.app.platform.signalmanager.LiveSignalInfo();
        }
        // Mutates the shared instance held in signalMap, so the new value stays on it for later
        // saves. The put that follows stores the same object again.
        signalInfo.setSigValue(settingData.getTempValue());
        signalMap.put(signalId.toLowerCase(Locale.ENGLISH), signalInfo);
        // The id is lowercased on the shared instance before delivery.
        signalInfo.setSignalId(signalInfo.getSignalId().toLowerCase(Locale.ENGLISH));
        return signalInfo;
    }

    /**
     * 查询信号设置并将结果传递给Emitter
     * <p>
     * 首先获取扩展设备信号数据，然后读取子设备信号值并构建信号设置项，最后发射结果并完成；
     * 如果扩展设备信号为空，则发射错误响应并完成
     *
     * @param emitter 发射源，用于传递信号设置数据
     */
    public final void querySignalSettings(ObservableEmitter emitter) throws Throwable {
        // Blocking call for the parent signals of extended device type 4. BinSignalResponse is
        // parsed into parent LiveSignalInfo objects.
        BinSignalResponse response = monitorApi.getServiceExtendedDevicesSignalInfo(EXTENDED_DEVICE_TYPE_ID);
        List<com.velrotia.app.platform.signalmanager.LiveSignalInfo> signalInfos = new Bin0FC8ExtendedHelper(
                "0x8001").parseResponse(response);
        // An empty parse emits code -1 and completes. signalMap keeps whatever an earlier load
        // left in it.
        if (CollectionUtil.isEmpty(signalInfos)) {
            emitter.onNext(new BaseResponse(-1, ""));
            emitter.onComplete();
            return;
        }
        // Maps each parent's device id to its children's ids. Collectors.toMap throws
        // IllegalStateException if two parents share a device id, and NullPointerException on a
        // null value.
        Map<String, List<String>> deviceMap = (Map) signalInfos.stream().collect(
                Collectors.toMap(new SignalDeviceIdGetter(), new ChildSignalIdsFunction()));
        // Sends one blocking value request per parent and writes the values into the same child
        // objects.
        List<com.velrotia.app.platform.signalmanager.LiveSignalInfo> childrenSignalInfos = attachDeviceChildren(signalInfos, deviceMap);
        // The old map is emptied before the field is replaced by a new map built from the
        // refreshed children.
        signalMap.clear();
        signalMap = indexSignals(childrenSignalInfos);
        // Uses signalInfos, which holds the same parent objects whose children were just filled.
        List<SignalSettingData> signalSetParamDatas = LiveSiteConfigHelper.buildSettingsGroups(signalRegInfo,
                signalInfos);
        List<ICommonSettingData> httpBeans = new ArrayList<>();
        for (SignalSettingData signalSetParamData : signalSetParamDatas) {
            // SECTION entries are group headers and are left out of the emitted list.
            if (signalSetParamData.getConfigItemType() == Type.SECTION) {
                continue;
            }
            signalSetParamData.setEnableClick(true);
            // Starting tempValue equal to value marks the item as unchanged, so convertToSignal
            // skips it until it is edited.
            signalSetParamData.setTempValue(signalSetParamData.getValue());
            httpBeans.add(signalSetParamData);
        }
        emitter.onNext(new BaseResponse(0, "", httpBeans));
        emitter.onComplete();
    }

    /**
     * 为每个设备填充子信号值
     *
     * @param liveSignalInfoList 设备信号集合
     * @param deviceMap          设备映射
     * @return 填充后的设备信号集合
     */
    public final List<com.velrotia.app.platform.signalmanager.LiveSignalInfo> attachDeviceChildren(
            List<com.velrotia.app.platform.signalmanager.LiveSignalInfo> liveSignalInfoList,
            Map<String, List<String>> deviceMap) {
        // peek exists only for the side effect of fillChildValues. It runs because collect
        // consumes the stream, and the returned list holds the same parent objects.
        return liveSignalInfoList.stream().peek(
                parent -> fillChildValues(deviceMap, parent)).collect(Collectors.toList());
    }

    /**
     * 索引信号传递子信号
     *
     * @param liveSignalInfoList 集合
     * @return 索引信号
     */
    public final Map<String, com.velrotia.app.platform.signalmanager.LiveSignalInfo> indexSignals(List<com.velrotia.app.platform.signalmanager.LiveSignalInfo> liveSignalInfoList) {
        // This local map shadows the field. The caller assigns the result to the field.
        Map<String, com.velrotia.app.platform.signalmanager.LiveSignalInfo> signalMap = new HashMap<>();
        liveSignalInfoList.stream().filter(
                new NonNullSignalFilter()).forEach(signal -> indexChildSignals(signalMap,
                signal));
        return signalMap;
    }

    /**
     * 将有效的子信号加入映射
     *
     * @param signalMap 信号映射
     * @param signal    父信号
     */
    public static void indexChildSignals(Map<String, com.velrotia.app.platform.signalmanager.LiveSignalInfo> signalMap,
                                         com.velrotia.app.platform.signalmanager.LiveSignalInfo signal) {
        // Only children that are non-null and have a non-empty id are indexed. A later child with
        // the same key overwrites an earlier one.
        signal.getChildrenList().stream().filter(new ValidSignalPredicate()).forEach(
                child -> putSignalByKey(signalMap, (com.velrotia.app.platform.signalmanager.LiveSignalInfo) child));
    }

    /**
     * 将子信号转换为信号ID列表
     *
     * @param signal 父信号
     * @return 子信号ID列表
     */
    public static List mapChildSignalIds(com.velrotia.app.platform.signalmanager.LiveSignalInfo signal) {
        return (List) signal.getChildrenList().stream().map(new SignalIdExtractor()).collect(Collectors.toList());
    }

    /**
     * 判断信号是否有效
     *
     * @param signalInfo 信号
     * @return 是否有效
     */
    public static boolean isValidSignal(com.velrotia.app.platform.signalmanager.LiveSignalInfo signalInfo) {
        // Same test as hasSignalId plus a null guard. Used to filter children before indexing.
        return signalInfo != null && !StringUtils.isEmptySting(signalInfo.getSignalId());
    }

    /**
     * 判断信号ID是否非空
     *
     * @param signalInfo 信号
     * @return 是否有信号ID
     */
    public static boolean hasSignalId(com.velrotia.app.platform.signalmanager.LiveSignalInfo signalInfo) {
        // The argument must be non-null.
        return !StringUtils.isEmptySting(signalInfo.getSignalId());
    }

    /**
     * 通过key匹配设置信号
     *
     * @param map    map
     * @param signal 信号
     */
    public static void putSignalByKey(Map<String, com.velrotia.app.platform.signalmanager.LiveSignalInfo> map,
                                      com.velrotia.app.platform.signalmanager.LiveSignalInfo signal) {
        // The key is the device type id followed by the signal id, all lowercased. For example,
        // "AB" and "Cd" give "abcd".
        map.put((signal.getDeviceTypeId() + signal.getSignalId()).toLowerCase(Locale.ENGLISH), signal);
    }

    /**
     * 填充子设备值
     *
     * @param deviceMap  设备映射
     * @param parentSign 父类设备
     */
    public final void fillChildValues(Map<String, List<String>> deviceMap,
                                      com.velrotia.app.platform.signalmanager.LiveSignalInfo parentSign) {
        // Requests only the child ids that deviceMap lists for this parent's device id.
        LinkedHashMap<String, String> signalValues = requestSignalValues(parentSign.getDeviceId(),
                deviceMap.get(parentSign.getDeviceId()));
        // Each child gets its value set in place, and the children list is replaced by a new list
        // holding the same objects.
        parentSign.setChildrenList(parentSign.getChildrenList().stream().peek(
                childSign -> applySignalValue(signalValues, childSign)).collect(Collectors.toList()));
    }

    /**
     * 应用信号值
     *
     * @param signalValues        Map
     * @param signalSetParamValue 实体
     */
    public static void applySignalValue(LinkedHashMap<String, String> signalValues,
                                        com.velrotia.app.platform.signalmanager.LiveSignalInfo signalSetParamValue) {
        // The lookup uses the lowercased signal id, so values stored under other cases in the
        // reply are not found. A child with a null id throws here.
        String value = signalValues.get(signalSetParamValue.getSignalId().toLowerCase(Locale.ENGLISH));
        // A missing or empty value becomes "", so a child never keeps a value from an earlier
        // load.
        signalSetParamValue.setSigValue(StringUtils.isEmptySting(value) ? "" : value);
    }

    /**
     * 请求信号值
     *
     * @param deviceId     设备id
     * @param signalIdList 信号集
     * @return signalId与信号值的映射
     */
    public final LinkedHashMap<String, String> requestSignalValues(String deviceId, List<String> signalIdList) {
        com.velrotia.app.platform.signalmanager.BinSignalParam param = new com.velrotia.app.platform.signalmanager.BinSignalParam();
        param.sigIds = signalIdList;
        param.devId = deviceId;
        // Sends a single-element parameter list, so only the first reply map is used.
        List<LinkedHashMap<String, String>> binSignalValueList = signalApi.getSignalSync(Collections.singletonList(param));
        LinkedHashMap<String, String> sigBeans;
        if (CollectionUtil.isNotEmpty(binSignalValueList)) {
            sigBeans = binSignalValueList.get(0);
            AppLogger.info("LivePvpuManagerSystemParam", "Recive the signal value by 0C00 request.");
        } else {
            // An empty reply gives an empty map, and every child of this device then gets "".
            sigBeans = new LinkedHashMap<>();
            AppLogger.info("LivePvpuManagerSystemParam", "Request signal value is null by 0C00. Current device id is = " + deviceId);
        }
        return sigBeans;
    }
}

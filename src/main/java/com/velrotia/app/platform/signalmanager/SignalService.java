package com.velrotia.app.platform.signalmanager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.app.platform.alarmmanager.ServiceErrors;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.UploadCertConfigData;
import com.velrotia.app.platform.configmanager.bean.SiteInfo;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.signalmanager.bean.LiveWifiInfo;

import app.equip.protocol.EquipInfo;

import io.reactivex.rxjava3.core.Observable;

import app.mapper.ListResponseFactory;

import app.renbedor.api.UnsupportedResults;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * 信号接口。
 */
public interface SignalService {
    /**
     * String codes and int codes sit side by side. Compare a String against a TEXT_CODE_ constant
     * and an int against a CODE_ constant, since equals between a String and an Integer is always
     * false.
     */
    String TEXT_CODE_4386 = "4386";
    int CODE_57 = 57;
    String TEXT_CODE_4387 = "4387";
    int CODE_58 = 58;
    String TEXT_CODE_4388 = "4388";
    int CODE_59 = 59;
    String TEXT_CODE_32145 = "32145";
    int CODE_60 = 60;
    String TEXT_CODE_32146 = "32146";
    int CODE_61 = 61;
    String TEXT_CODE_32147 = "32147";
    int CODE_62 = 62;
    int CODE_60004 = 60004;
    int CODE_63 = 63;
    int CODE_1 = 1;
    int CODE_64 = 64;
    int CODE_2 = 2;
    int CODE_65 = 65;
    int CODE_3 = 3;
    int CODE_66 = 66;
    int CODE_301 = 301;
    int CODE_67 = 67;
    int CODE_4 = 4;
    int CODE_68 = 68;
    int CODE_5 = 5;
    int CODE_0 = 0;
    int CODE_6 = 6;
    String TEXT_CODE_0 = "0";
    int CODE_7 = 7;
    int CODE_69 = 69;
    int CODE_8 = 8;
    int CODE_70 = 70;
    int CODE_9 = 9;
    int CODE_71 = 71;
    int CODE_72 = 72;
    int CODE_10 = 10;
    int CODE_101 = 101;
    int CODE_73 = 73;
    int CODE_11 = 11;
    int CODE_74 = 74;
    int CODE_12 = 12;
    int CODE_75 = 75;
    int CODE_13 = 13;
    int CODE_14 = 14;
    int CODE_15 = 15;
    int CODE_16 = 16;
    int CODE_17 = 17;
    int CODE_18 = 18;
    int CODE_19 = 19;
    int CODE_20 = 20;
    int CODE_21 = 21;
    int CODE_22 = 22;
    int CODE_23 = 23;
    int CODE_24 = 24;
    int CODE_30 = 30;
    int CODE_40 = 40;
    int CODE_41 = 41;
    int CODE_42 = 42;
    int CODE_43 = 43;
    int CODE_44 = 44;
    int CODE_441 = 441;
    int CODE_45 = 45;
    int CODE_1000 = 1000;
    int CODE_46 = 46;
    int CODE_1001 = 1001;
    int CODE_47 = 47;
    int CODE_1003 = 1003;
    int CODE_48 = 48;
    int CODE_1004 = 1004;
    int CODE_49 = 49;
    int CODE_1005 = 1005;
    int CODE_50 = 50;
    int CODE_1006 = 1006;
    int CODE_51 = 51;
    int CODE_1007 = 1007;
    int CODE_52 = 52;
    String TEXT_CODE_32101 = "32101";
    int CODE_53 = 53;
    String TEXT_CODE_32103 = "32103";
    int CODE_54 = 54;
    String TEXT_CODE_68 = "68";
    int CODE_55 = 55;
    String TEXT_CODE_1328 = "1328";
    int CODE_56 = 56;

    /**
     * 获取一个信息的值凭 信号类型进行判断 然后返回信号对象
     *
     * @param devTypeId 设备类型ID
     * @param devId     设备系统id
     * @param sigId     信号id
     * @return 包含信号值的响应对象
     */
    default Observable<BaseResponse<SignalValue>> querySignal(int devTypeId, String devId, int sigId) {
        // Optional queries default to UnsupportedResults.unsupported() and an implementation opts
        // in by overriding. Callers must handle the unsupported result for any of them.
        return UnsupportedResults.unsupported();
    }

    /**
     * 获取信号基础信息列表
     *
     * @param equipInfo 需要查找信号的设备信息对象
     * @return 包含设备列表的响应对象，每个Map对象为单台设备的信号信息。
     */
    default Observable<BaseResponse<List<Map<String, List<SignalValue>>>>> queryDeviceSignals(
            List<Device> equipInfo) {
        return UnsupportedResults.unsupported();
    }

    /**
     * 获取当前信号
     *
     * @return SignalValue
     */
    default Observable<BaseResponse<SignalValue>> getCurrentSignal() {
        return UnsupportedResults.unsupported();
    }

    /**
     * 根据Mo、Moc 和 signalId 查询信号列表
     *
     * @param mocId     设备类型ID
     * @param moId      设备系统ID
     * @param signalIds 信号ID列表
     * @return signalValue列表
     */
    default Observable<BaseResponse<List<SignalValue>>> querySignals(int mocId, String moId,
            List<Integer> signalIds) {
        return UnsupportedResults.unsupported();
    }

    /**
     * 根据Mo、Moc 和 signalId 查询信号列表
     *
     * @param mocId     设备类型ID
     * @param moIds     设备系统ID列表
     * @param signalIds 信号ID列表
     * @return signalValue列表
     */
    default Observable<BaseResponse<Map<String, List<SignalValue>>>> queryMultiSignals(int mocId, List<String> moIds,
            List<Integer> signalIds) {
        return UnsupportedResults.unsupported();
    }

    /**
     * 为多个设备设置信号
     *
     * @param mocId           设备类型ID
     * @param moIds           设备系统ID列表
     * @param signalValueList 待设置的信号值列表
     * @return signalValue列表
     */
    default Observable<BaseResponse<List<SignalValue>>> setMultiSignals(int mocId, List<String> moIds,
            List<SignalValue> signalValueList) {
        return UnsupportedResults.unsupported();
    }

    /**
     * 根据Mo、Moc 和 signalId 查询信号列表
     *
     * @param mocId     设备类型ID
     * @param moId      设备系统ID
     * @param signalIds 信号ID列表
     * @return signalValue列表
     */
    default Observable<BaseResponse<List<SignalValue>>> queryMoSignals(int mocId, String moId,
            List<Integer> signalIds) {
        return UnsupportedResults.unsupported();
    }


    /**
     * 根据设备信息查询证书列表
     *
     * @param equipInfo 需要查找信号的设备信息对象
     * @param certType  证书类型
     * @return 包含证书信号列表的响应对象
     */
    default Observable<BaseResponse<List<SignalValue>>> queryCertificates(List<Device> equipInfo, String certType) {
        return UnsupportedResults.unsupported();
    }


    /**
     * 按照给定的 signalIds，在当前 MO 之下搜索并返回 signalValue 列表
     *
     * @param mocId     设备类型ID
     * @param moId      设备系统ID
     * @param signalIds 信号ID列表
     * @return 查询到的 signalValue 列表
     */
    Observable<BaseResponse<List<SignalValue>>> querySignalsByIds(int mocId, String moId,
            List<Integer> signalIds);

    /**
     * 返回当前 MO 之下的所有信号
     *
     * @param mocId 设备类型ID
     * @param moId  设备系统id
     * @return signalValue列表
     */
    Observable<BaseResponse<List<SignalValue>>> querySignalList(int mocId, String moId);

    /**
     * 按照给定的信号ID，在当前 MO 之下查询信号
     *
     * @param mocId     设备类型ID
     * @param moId      设备系统ID
     * @param signalIds 信号ID
     * @return 包含信号值的响应对象
     */
    default Observable<BaseResponse<SignalValue>> getSignal(int mocId, String moId, int signalIds) {
        // signalIds carries one signal id, and the response holds a single SignalValue.
        return UnsupportedResults.unsupported();
    }

    /**
     * 设置数据
     *
     * @param signalValue 待设置的信号值
     * @return 包含状态码的响应对象
     * @see BaseResponse#isSuccess()
     */
    Observable<BaseResponse<List<SignalValue>>> setSignals(int mocId, String moId,
            List<SignalValue> signalValue);

    /**
     * 获取数据提供者
     *
     * @return 数据提供者
     */
    EquipInfo getDataProvider();

    /**
     * 更新为最新的信号值
     *
     * @param signalKeys 待更新的信号列表
     * @return 包含状态码的响应对象
     * @see BaseResponse#isSuccess()
     */
    Observable<BaseResponse<List<SignalValue>>> updateSignals(int mocId, String moId, List<SignalKey> signalKeys);

    /**
     * 查询定义
     *
     * @param mocId   Moc id
     * @param moId    设备id
     * @param groupId 组id
     * @return 查询该设备该组信号的属性
     */
    Observable<BaseResponse<List<SignalDefinition>>> queryDefinitions(int mocId, String moId, List<Integer> groupId,
            boolean paging);

    /**
     * 查询指定ID的信号量
     * @param signalId 信号id
     * @return SignalValue
     */
    SignalValue findSignal(int signalId);

    /**
     * 查询信号定义，返回一组信号的名称类型范围等信息
     *
     * @param mocId 设备类型ID
     * @param moId  设备系统ID
     * @param group 信号组
     * @return 信号定义列表
     */
    default Observable<List<SignalDefinition>> listSignalDefinitions(int mocId, String moId,
            int group) {
        return UnsupportedResults.unsupported();
    }

    /**
     * 查询设备下的设置项
     *
     * @return 设置项
     */
    Observable<BaseResponse<List<MenuItem2>>> querySignalBatch(int mocId, String moId, int deviceType);

    /**
     * 根据参数列表返回参数值
     *
     * @param paramSupplier 查询参数
     * @return 参数内容
     */
    default Observable<BaseResponse<Map<String, String>>> getParamValues(Supplier<DeviceSignalGroup> paramSupplier) {
        // The default result is built from an Exception with the message "not support".
        // paramSupplier is never called, so callers see this failure path unless an implementation
        // overrides it.
        return Observable.error(new Exception("not support"));
    }

    /**
     * 根据查询参数返回用户配置值
     *
     * @param paramSupplier 查询参数
     * @return 参数内容
     */
    default Observable<BaseResponse<List<LinkedHashMap<String, String>>>> queryTableData(Supplier<List<BinSignalParam>> paramSupplier) {
        // This has the same "not support" default as getParamValues. paramSupplier is never
        // called, so any work it would do does not happen.
        return Observable.error(new Exception("not support"));
    }

    /**
     * 查询配置信号信息
     *
     * @param queryStatus 设置类型
     * @param params      其他参数
     * @return 包含配置信号信息列表的响应
     */
    @Deprecated
    default Observable<BaseResponse<List<ConfigSignalInfo>>> querySettings(int queryStatus,
            @Nullable Map<String, String> params) {
        return null;
    }

    /**
     * 更新配置信息为某一固定值
     *
     * @param queryStatus     设置类型
     * @param updateSettings 需要更新的信号列表
     * @param changedItem 被修改的单项
     * @param newValue 修改后的值
     * @param otherParams 其他参数
     * @return 包含设置配置信息列表的响应码
     */
    default Observable<BaseResponse<List<ICommonSettingData>>> updateSetting(int queryStatus,
            List<ICommonSettingData> updateSettings, ICommonSettingData changedItem, String newValue,
            @Nullable Map<String, String>otherParams) {
        // changedItem is updated in place before the list is returned. It should be an element of
        // updateSettings for the change to show in the response, and a null changedItem throws
        // NullPointerException. queryStatus and otherParams are ignored.
        changedItem.updateData(newValue);
        return Observable.just(new BaseResponse<>(updateSettings));
    }

    /**
     * 更新配置信息为某一固定值
     *
     * @param queryStatus     设置类型
     * @param updateSettings 需要更新的信号列表
     * @param changedItem 被修改的单项
     * @param newValue 需要更新的值
     * @param otherParams 其他参数
     * @return 包含设置配置信息列表的响应码
     */
    default Observable<BaseResponse<List<ICommonSettingData>>> updateSettingBytes(int queryStatus,
            List<ICommonSettingData> updateSettings, ICommonSettingData changedItem, byte[] newValue,
            @Nullable Map<String, String>otherParams) {
        // The default applies nothing: newValue is ignored and updateSettings is handed back as
        // given. Byte-valued settings need an override to take effect.
        return ListResponseFactory.wrapListAsSingle(updateSettings);
    }

    /**
     * 获取配置列表
     *
     * @param queryStatus 设置状态
     * @param otherParams 其他参数
     * @return 配置列表
     */
    default Observable<BaseResponse<List<ICommonSettingData>>> getSettings(int queryStatus, @Nullable Map<String, String> otherParams) {
        return null;
    }

    /**
     * 生成下发的标量
     * @param queryStatus 查询状态
     * @param updateSettings 待修改列表
     * @param queryParams 查询条件参数
     * @return 待修改生成的标量值
     */
    default Observable<String> buildSettingsString(int queryStatus, List<ICommonSettingData> updateSettings,
        @Nullable Map<String, String> queryParams) {
        // The default ignores all its arguments and yields the same value for every input.
        return Observable.just("");
    }

    /**
     * 获取配置
     *
     * @param fileType 配置类型
     * @param configInfos 需要展示的配置列表
     * @param otherParams 其他参数
     * @return 包含配置列表的响应
     */
    default Observable<BaseResponse<List<ICommonSettingData>>> getSettingList(int fileType, List<ICommonSettingData> configInfos, @Nullable Map<String, String> otherParams) {
        // The default reads nothing from the device and passes configInfos through, so the values
        // shown are whatever the caller already holds.
        return ListResponseFactory.wrapListAsSingle(configInfos);
    }

    /**
     * 查询公共文件
     *
     * @param fileType 文件类型
     * @param otherParams 其他参数
     * @return 查询结果列表
     */
    default Observable<BaseResponse<List<UploadCertConfigData>>> getCommonFileList(int fileType, @Nullable Map<String, String> otherParams) {
        // The default fails through ServiceErrors.errorResult with "not support", and no device is
        // contacted.
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 设置公共文件
     *
     * @param fileType 文件类型
     * @param list 文件列表
     * @param otherParams 其他参数
     * @return 设置结果列表
     */
    default Observable<BaseResponse<List<UploadCertConfigData>>> setCommonFileList(int fileType,
            @Nullable List<UploadCertConfigData> list, @Nullable Map<String, String> otherParams) {
        // The default does not read list, so a null list is accepted.
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 导出配置
     *
     * @param fuseParams 融合参数
     * @return 导出结果
     */
    default Observable<BaseResponse<String>> exportConfig(@Nullable Map<String, String> fuseParams) {
        // Export, import and apply all fail by default with a "not support" Exception. The
        // parameter maps are not read, so null is accepted.
        return Observable.error(new Exception("not support"));
    }

    /**
     * 导入配置
     *
     * @param fuseParams 融合参数
     * @return 导入结果
     */
    default Observable<BaseResponse<String>> submitConfig(@Nullable Map<String, Object> fuseParams) {
        return Observable.error(new Exception("not support"));
    }

    /**
     * 应用配置
     *
     * @param params 应用参数
     * @return 应用结果
     */
    default Observable<BaseResponse<Boolean>> applyConfig(@Nullable Map<String, Object> params) {
        return Observable.error(new Exception("not support"));
    }

    /**
     * 查询站点信息
     *
     * @param mac 通讯模块
     * @return 查询结果
     */
    default Observable<BaseResponse<SiteInfo>> getSiteInfo(String mac) {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * wifi 热点连接
     * @param liveWifiInfo 热点信息
     * @param psw          热点密码
     * @return 连接结果
     */
    default Observable<BaseResponse<Boolean>> connectWifi(@NonNull LiveWifiInfo liveWifiInfo, @NonNull String psw) {
        // The default rejects every connection attempt and uses neither liveWifiInfo nor psw.
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 获取wifi的列表
     *
     * @return wifi列表
     */
    default Observable<BaseResponse<List<LiveWifiInfo>>> listWifiInfos() {
        return ServiceErrors.errorResult("not support");
    }

    /**
     * 获取默认值
     * 用于获取默认值
     * @return 默认值
     */
    default String getDefaultValue() {
        // Null means there is no default value, so callers must not assume a string.
        return null;
    }

    /**
     * 获取设备名称
     * @return the connected device's name; null when the service knows none
     */
    default String getDeviceName() {
        return null;
    }

    /**
     * filter后数据
     * 获取filter后数据
     * @param password 密码
     * @return filter后数据
     */
    default Observable<BaseResponse<List<LiveSignalInfo>>> listByPassword(String password) {
        return null;
    }

    /**
     * 验证SN是否支持
     *
     * @param dongleSn SN
     * @return Result
     */
    default Observable<Boolean> checkSnSupport(String dongleSn) {
        // By default every SN yields the failure path rather than false. Callers must handle the
        // error, not only the Boolean.
        return Observable.error(new Exception("not support"));
    }

    /**
     * 设置单个信号的值: params name the device (deviceTypeId, deviceId), the signal (signalId) and its new value.
     *
     * @param params 信号参数
     * @return 设置结果
     */
    default Observable<BaseResponse<String>> setSignalValue(LinkedHashMap<String, String> params) {
        return UnsupportedResults.unsupported();
    }

    /**
     * 保存配置信号列表
     * @param queryStatus 操作
     * @param singleConfigSignalList 信号配置列表
     * @return Result
     */
    @Deprecated
    default Observable<BaseResponse<List<ConfigSignalInfo>>> saveConfigSignals(int queryStatus, List<ConfigSignalInfo> singleConfigSignalList){
        // This deprecated default echoes singleConfigSignalList back without saving it, and
        // queryStatus is ignored.
        return ListResponseFactory.wrapListAsSingle(singleConfigSignalList);
    }
}

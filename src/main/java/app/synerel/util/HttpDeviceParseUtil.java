/*
 * Turns the site's text replies, which are split by "|", "~" and "^", and its JSON replies into
 * Device and SignalSettingData objects for settings pages and device trees. getDeviceConfig drives
 * the settings flow. It fetches common info and parses it through parseDeviceList, which uses
 * parseSignalSettingData and parseEnumMap for each signal. When nothing parses, it retries once
 * with para1 lowered by one. It then filters by device type and, on the version 29 legacy path,
 * merges extra signals through getOpenSetParam. buildDeviceTreeFromResponse and
 * parseMonitorInfoAndAssemble parse device lists, pass them through updateIpdAccess and hand them
 * to DeviceTreeBuilder. All members are static, and the only shared state is the constants.
 */
package app.synerel.util;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;
import android.util.Range;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.connect.ServiceFacade;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.HashMapPairUtils;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.ThrowableMessageUtils;
import com.velrotia.app.platform.R;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.IDialogRelatedData;
import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;
import com.velrotia.app.platform.commonsetting.bean.Type;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.platform.signalmanager.SignalDataType;
import com.velrotia.app.platform.usermanager.userpermission.UserPermission;
import com.velrotia.app.platform.usermanager.userpermission.UserPermissionUtils;
import com.velrotia.app.platimpl.serviceconnector.live.https.bean.LiveHttpDataType;

import app.connector.SupportFeatureHelper;
import app.device.DeviceApi;
import app.iot.signal.FeatureUtils;
import app.log.AppLogger;
import app.opensite2.SizeTextUtil;
import app.webapi.FileApi;
import app.webapi.SiteConfigApi;
import app.webapi.SystemSettingsApi;
import device.tree.DeviceTreeBuilder;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Desc： https请求的设备解析
 */
@UserPermission(targets = "live_c",
        roles = "3",
        type = HttpDeviceParseUtil.IPD_PERMISSION)
public class HttpDeviceParseUtil {
    public static final String LOG_TAG = "HttpDeviceParseUtil";

    public static final String IPD_PERMISSION = "ipd_permission";

    /**
     * Device type id compared by isSampleDevice; splitSampleDevices and
     * buildDeviceTreeFromResponse use it to pull sample devices out of the sampling group.
     */
    public static final String SAMPLE_DEVICE_TYPE_ID = "32792";

    /**
     * 合并获得所需的设备基础信息和设备额外配置项数据
     *
     * @param siteConfigApi 站点配置api
     * @param getCommonInfoParam 获取通用信息参数
     * @param selectDeviceTypeId 筛选设备类型id
     * @return 配置信息数据
     */
    public static Observable<BaseResponse<List<ICommonSettingData>>> getDeviceConfig(
            @NonNull SiteConfigApi siteConfigApi, Map<String, Object> getCommonInfoParam, Object selectDeviceTypeId) {
        // The first reply is parsed with parseDeviceList, and only an empty parse leads to a
        // second request. Any error in the whole chain becomes a code -1 response from
        // buildCommonSettingErrorResponse, so subscribers get a value instead of an error.
        return siteConfigApi.getCommonInfoExtended(getCommonInfoParam)
                .flatMap(res -> {
                    AppLogger.info(LOG_TAG, "getDeviceConfig param: " + JsonUtil.objectToJson(getCommonInfoParam));
                    List<ICommonSettingData> dataList1 = parseDeviceList(res);
                    if (CollectionUtil.getSize(dataList1) == 0) {
                        Object para1 = getCommonInfoParam.get("para1");
                        // Without para1 there is nothing to step back to, so an empty successful
                        // list is returned and no second request is made.
                        if (para1 == null) {
                            return Observable.just(BaseResponse.<List<ICommonSettingData>>succeed(new ArrayList<>()));
                        }
                        // Decrements para1 and writes it back into the caller's own map as text,
                        // so the caller sees the lowered value afterwards. For example, "5" is
                        // sent as "4" on the retry.
                        int para = Kits.parseInt(para1.toString());
                        para--;
                        getCommonInfoParam.put("para1", String.valueOf(para));
                        return siteConfigApi.getCommonInfoExtended(getCommonInfoParam)
                                .flatMap(dataRes -> {
                                    List<ICommonSettingData> dataList = parseDeviceList(dataRes);
                                    // The retry is filtered the same way, but an empty retry ends
                                    // here with an empty list; there is never a third request.
                                    List<ICommonSettingData> resList = filterDataByType(dataList, selectDeviceTypeId);
                                    AppLogger.info(LOG_TAG, "getDeviceConfig dataList1 size: " + CollectionUtil.getSize(
                                            dataList) + " resList1 size: " + CollectionUtil.getSize(resList));
                                    return Observable.just(BaseResponse.succeed(resList));
                                });
                    } else {
                        List<ICommonSettingData> resList = filterDataByType(dataList1, selectDeviceTypeId);
                        AppLogger.info(LOG_TAG, "getDeviceConfig data size: " + CollectionUtil.getSize(dataList1)
                                + " resList size: " + CollectionUtil.getSize(resList));
                        return Observable.just(BaseResponse.succeed(resList));
                    }
                }).flatMap(res -> {
                    AppLogger.info(LOG_TAG, "getDeviceConfig isIot: " + FeatureUtils.isVersion29Legacy());
                    // Off the version 29 legacy path, the filtered response passes through
                    // untouched. On that path, the same response object goes to getOpenSetParam,
                    // which may add items to it in place.
                    if (!FeatureUtils.isVersion29Legacy()) {
                        return Observable.just(res);
                    }

                    // 获取设备配置参数
                    return getOpenSetParam(siteConfigApi, selectDeviceTypeId, res);
                }).onErrorReturn(HttpDeviceParseUtil::buildCommonSettingErrorResponse);
    }

    /**
     * Logs the throwable, then returns a fresh response with code -1 and the throwable's message
     * as msg; no data is set here.
     */
    public static BaseResponse<List<ICommonSettingData>> buildCommonSettingErrorResponse(Throwable throwable) {
        AppLogger.error(LOG_TAG, ThrowableMessageUtils.appendMessage(throwable, new StringBuilder("getCommonSettingInfo throwable: ")));
        BaseResponse<List<ICommonSettingData>> errorRes = new BaseResponse<>();
        errorRes.setCode(-1);
        errorRes.setMsg(throwable.getMessage());
        return errorRes;
    }

    /**
     * Builds a new list on each call; parseSignalSettingList keeps only signals whose id field is
     * in it.
     */
    public static List<String> getFilterSignalIds() {
        List<String> signalIds = new ArrayList<>();
        // 保留信号id为9687和9689
        String preserveSignalId1 = "9687";
        String preserveSignalId2 = "9689";
        signalIds.add(preserveSignalId1);
        signalIds.add(preserveSignalId2);
        return signalIds;
    }

    public static String getIotTypeCode() {
        // The flag is read from the content provider store with false as default, so "7" is
        // returned unless the flag is set, in which case it is "8".
        return ContProviderUtils.get("key_is_4g_iot", false) ? "8" : "7";
    }

    /**
     * 获取nat开关状态
     *
     * @return Observable
     */
    public static Observable<String> getNatEnableValue(SystemSettingsApi systemSettingsApi) {
        // A missing api gives the same empty value as the error path, so callers handle a single
        // "unknown" result.
        if (systemSettingsApi == null) {
            return Observable.just("");
        }
        // The reply goes through parseNatRouterInfo. A failure, or a reply slower than 5 seconds,
        // becomes "" through onNatEnableError.
        return systemSettingsApi.configSystemIp()
                .flatMap(HttpDeviceParseUtil::parseNatRouterInfo).timeout(5, TimeUnit.SECONDS)
                .onErrorReturn(HttpDeviceParseUtil::onNatEnableError);
    }

    /**
     * Scans line by line for the first line that contains the requestNatRouterInfo declaration. It
     * takes the text after the first "=" and before the next "=", keeps what comes before the
     * first "|", drops double quotes and trims. Example: var requestNatRouterInfo = "1|x"; gives
     * "1".
     */
    public static Observable<String> parseNatRouterInfo(String res) {
        if (StringUtils.isEmptySting(res)) {
            return Observable.just("");
        }
        for (String line : res.split("\\n")) {
            if (line.contains("var requestNatRouterInfo")) {
                String[] infos = line.split("=");
                if (infos.length >= 1) {
                    String value = infos[1].split("\\|")[0].replaceAll("\"", "").trim();
                    AppLogger.info(LOG_TAG, "getNatEnableValue value: " + value);
                    return Observable.just(value);
                }
            }
        }
        // An empty reply and a reply with no matching line both give "".
        return Observable.just("");
    }

    public static String onNatEnableError(Throwable throwable) {
        AppLogger.error(LOG_TAG, ThrowableMessageUtils.appendMessage(throwable, new StringBuilder("getNatEnableValue throwable: ")));
        return "";
    }

    /**
     * 获取pvpu2版本数据包信息
     *
     * @return Observable
     */
    public static Observable<String> getPvpu2VersionPackage(FileApi fileApi) {
        // Only the version 30 legacy path calls the file api; every other path gets "" at once.
        if (!FeatureUtils.isVersion30Legacy()) {
            return Observable.just("");
        }
        return fileApi.getAppSoftwareVersion()
                .flatMap(HttpDeviceParseUtil::parsePvpu2VersionPackage)
                .onErrorResumeNext(HttpDeviceParseUtil::onPvpu2VersionError);
    }

    /**
     * Passes the reply on unchanged; it only adds a log line.
     */
    public static Observable<String> parsePvpu2VersionPackage(String res) {
        AppLogger.info(LOG_TAG, "getPvpu2VersionPackage value = " + res);
        return Observable.just(res);
    }

    /**
     * Used with onErrorResumeNext, so a failed request still emits exactly one value, "".
     */
    public static Observable<String> onPvpu2VersionError(Throwable throwable) {
        AppLogger.error(LOG_TAG, ThrowableMessageUtils.appendMessage(throwable, new StringBuilder("getPvpu2VersionPackage throwable = ")));
        return Observable.just("");
    }

    /**
     * 将设备的信号元素解析为SignalSettingData
     * 信号内容
     * 0:设备类型id  1:设备id  2:配置类型 3:信号id 4: 信号名称 5:精度 6:信号单位 7：信号最小值 8:最大值 9:信号实际值
     *
     * @param strings 设备构造成信号的元素
     * @return {@link SignalSettingData}
     */

    public static SignalSettingData parseSignalSettingData(String[] strings) {
        SignalSettingData signalSettingData = new SignalSettingData();
        // Field 2 is mapped through LiveHttpDataType first, because the data type decides how
        // fields 6, 7 and 9 are read below. The array must hold at least 10 fields, since indexes
        // up to 9 are read without a check.
        SignalDataType enumType = LiveHttpDataType.getType(strings[2]).getDataType();
        // 数据类型解析
        signalSettingData.setDataType(enumType);
        signalSettingData.setId(Kits.parseInt(strings[3]));
        // 设置信号标题
        signalSettingData.setName(strings[4]);
        signalSettingData.setDataAccuracy(Kits.parseInt(strings[5]));
        // 信号单位
        String unit = strings[6];
        // 设置信号值
        signalSettingData.setValue(strings[9]);
        // For ENUM, the value set from field 9 above is replaced by field 7.
        if (enumType == SignalDataType.ENUM) {
            // 枚举的话value取第7位，单位位置存放枚举映射
            signalSettingData.setValue(strings[7]);
            // In enum records, field 6 holds the enum map text for parseEnumMap instead of a unit,
            // so no unit is set and the name gets no suffix.
            parseEnumMap(unit, signalSettingData);
        } else {
            signalSettingData.setUnit(unit);
            // 带有单位时，名称中显示单位
            if (!StringUtils.isEmptySting(unit) && !"NA".equalsIgnoreCase(unit)) {
                // Example: name "Level" with unit "m" shows as "Level(m)". An empty unit, or "NA"
                // in any letter case, leaves the plain name.
                signalSettingData.setName(strings[4] + "(" + unit + ")");
            } else {
                signalSettingData.setName(strings[4]);
            }
        }
        // 设置日期类型的格式字符串
        if (enumType == SignalDataType.TIME) {
            signalSettingData.setDateFormatStr("HH:mm:ss");
        }
        // 最小值
        signalSettingData.setMinValue(strings[7]);
        // 最大值
        signalSettingData.setMaxValue(strings[8]);
        // item类型
        signalSettingData.setUiType(Type.ITEM);
        // item是否显示
        signalSettingData.setEnableShow(true);
        // item可点击和编辑
        signalSettingData.setEnableClick(true);
        // The control flag is read only when a 13th field exists, and field 12 equal to "0" marks
        // control. parseSignalSettingList reads its flag differently, as "1" in the last field.
        if (strings.length > 12) {
            signalSettingData.setControl("0".equals(strings[12]));
        }
        // 用于判定输入弹框为数字输入情况
        if (signalSettingData.getDialogType() == IDialogRelatedData.DialogType.NUMBER) {
            List<Range<Double>> ranges = new ArrayList<>();
            // 添加非多个范围的组合
            ranges.add(new Range<>(Kits.parseDouble(signalSettingData.getMinValue()),
                    Kits.parseDouble(signalSettingData.getMaxValue())));
            signalSettingData.setRanges(ranges);
        }
        return signalSettingData;
    }

    /**
     * 获取类型id为32769的设备
     *
     * @return 找到的设备，找不到时返回空的Device对象
     */
    public static Observable<Device> getTargetDevice() {
        // Resolves DeviceApi through ServiceFacade.getServiceAsync and passes it through
        // ResponseMapper, then BaseResponseMapper. getOpenSetParam reads one Device from this with
        // blockingFirst.
        return ServiceFacade.getServiceAsync(DeviceApi.class)
                .flatMap(new ResponseMapper())
                .map(new BaseResponseMapper());
    }

    public static Observable<BaseResponse<List<Device>>> queryRootDevicesRx(DeviceApi deviceApi) {
        // Requests the page with the arguments "0" and 0 exactly as written; no paging beyond this
        // call happens here.
        return deviceApi.getDevicesPage("0", 0);
    }

    public static Device findFirstDevice(BaseResponse<List<Device>> response) {
        List<Device> devices = response.getData();
        // An empty data list, or no device passing NonNullOpenSetDevicePredicate, gives a new
        // blank Device, so the result is never null.
        if (CollectionUtil.isEmpty(devices)) {
            return new Device();
        }
        return devices.stream().filter(new NonNullOpenSetDevicePredicate()).findFirst().orElse(new Device());
    }

    public static boolean isOpenSetDeviceNonNull(Device device) {
        // Null-safe; only type id "32769" matches, compared as text.
        return device != null && "32769".equals(device.getDeviceTypeId());
    }

    /**
     * 根据type去筛选list。一般代表筛选子单元
     *
     * @param dataList           需要筛选的list
     * @param selectDeviceTypeId 筛选的设备类型id
     * @return resList
     */
    public static List<ICommonSettingData> filterDataByType(List<ICommonSettingData> dataList, Object selectDeviceTypeId) {
        List<ICommonSettingData> commonSettingDataList = dataList;
        // With a null id, or an id whose text is empty, the input list comes back as the same
        // instance. Otherwise a new list is built. Example: two matching devices, each with 3 sub
        // items and 2 signals, give up to 10 items, device by device with sub items first, before
        // the final filter.
        if (selectDeviceTypeId != null && !StringUtils.isEmptySting(selectDeviceTypeId.toString())) {
            // 所有子设备
            List<ICommonSettingData> allDeviceList = dataList.stream()
                    .filter(commonSettingData -> {
                        if (commonSettingData instanceof Device) {
                            // Compared on toString, so an Integer 32769 and the string "32769"
                            // select the same devices. Items that are not Devices never match.
                            return Objects.equals(selectDeviceTypeId.toString(), ((Device) commonSettingData).getDeviceTypeId());
                        }
                        return false;
                    })
                    .collect(Collectors.toList());
            List<ICommonSettingData> resList = new ArrayList<>();
            for (ICommonSettingData data : allDeviceList) {
                // 子单元
                List<ICommonSettingData> allChild = data.getItemSubList();
                if (!CollectionUtil.isEmpty(allChild)) {
                    resList.addAll(allChild);
                }

                if (data instanceof Device) {
                    // 信号设置信号列表
                    List<SignalSettingData> signalList = ((Device) data).getConfigSignalList();
                    if (!CollectionUtil.isEmpty(signalList)) {
                        resList.addAll(signalList);
                    }
                }
            }

            // 去掉分组标题项
            commonSettingDataList = resList.stream()
                    .filter(new CommonSettingEditableFilter()::test)
                    .collect(Collectors.toList());
        }
        return commonSettingDataList;
    }


    public static void mergeOrSetParamSignals(List<ICommonSettingData> oldData, BaseResponse<List<ICommonSettingData>> res,
                                               List<SignalSettingData> paramSetSignalList) {
        // A null list is replaced by a new one that is stored in res, so the additions below reach
        // the caller through res.
        if (oldData == null) {
            oldData = new ArrayList<>();
            res.setData(oldData);
        }
        // An empty list takes all signals in their given order. A non-empty list goes through
        // mergeSignalListByTitle, which skips titles already present and puts new ones at the
        // front.
        if (CollectionUtil.isEmpty(oldData)) {
            oldData.addAll(paramSetSignalList);
        } else {
            mergeSignalListByTitle(oldData, paramSetSignalList);
        }
    }

    public static void parseEnumMap(String unit, SignalSettingData signalSettingData) {
        // The first "&" piece is the entry count, and each later piece is a "text=key" pair,
        // stored as key to text in arrival order. Example: "2&Off=0&On=1" gives {"0"->"Off",
        // "1"->"On"}.
        String[] enumSplit = unit.split("&");
        LinkedHashMap<String, String> enumMap = new LinkedHashMap<>();
        int length = Kits.parseInt(enumSplit[0]);
        // 说明枚举真实多于1个
        if (length > 1) {
            // 分割后，第一个元素表示枚举的个数
            // 从二个开始枚举的映射
            for (int i = 1; i <= length; i++) {
                if (i  < enumSplit.length) {
                    String[] enumPair = enumSplit[i].split("=");
                    // Pieces with no "=" are skipped. A repeated key keeps its first position but
                    // takes the later text.
                    if (enumPair.length >= 2) {
                        enumMap.put(enumPair[1], enumPair[0]);
                    }

                }
            }
        }
        signalSettingData.setEnumMap(enumMap);
    }

    public static boolean hasMatchingSetting(List<ICommonSettingData> oldData) {
        // An empty list counts as no match, which lets getOpenSetParam go on to fetch and prepend
        // the target device.
        if (CollectionUtil.isEmpty(oldData)) {
            return false;
        }
        return oldData.stream().anyMatch(new CommonSettingPredicate());
    }

    public static boolean isOpenSetDeviceType(ICommonSettingData data) {
        // Same check as isOpenSetData without the log line; items that are not Devices never
        // match.
        if (data instanceof Device) {
            Device device = (Device) data;
            return "32769".equals(device.getDeviceTypeId());
        } else {
            return false;
        }
    }

    public static boolean isNotSectionItem(ICommonSettingData setting) {
        // True for any item type except SECTION.
        return setting.getConfigItemType() != Type.SECTION;
    }

    public static boolean isOpenSetData(ICommonSettingData data) {
        if (data instanceof Device) {
            Device device = (Device) data;
            AppLogger.info(LOG_TAG, "getOpenSetParam typeId: " + device.getDeviceTypeId());
            return "32769".equals(device.getDeviceTypeId());
        }
        return false;
    }

    static void setIpdFeatureFlag(SupportFeature feature) {
        // Marks the power distribution feature as supported on the given SupportFeature.
        // Package-private, and only reached from updateIpdAccess.
        SupportFeatureHelper.addSupportFeature("feature_intelligent_power_distribution", true, feature);
    }

    /**
     * 设备列表中存在智能配电相关设备时，开启智能配电特性并发送通知
     *
     * @param flattenDeviceList 平铺的设备列表
     */
    public static void updateIpdAccess(List<Device> flattenDeviceList) {
        // Blocks the calling thread until the permission observable emits. The device scan runs
        // only if the permission is granted and the feature check reports the feature as off.
        if (UserPermissionUtils.getInstance(HttpDeviceParseUtil.class).checkPermission(IPD_PERMISSION).blockingFirst()
                && !SupportFeature.dealCheckFeature("feature_intelligent_power_distribution")) {
            List<String> ipdDeviceTypeIds = new ArrayList<>();
            // The type ids are turned into strings because Device type ids are compared as text.
            ipdDeviceTypeIds.add(String.valueOf(33551));
            ipdDeviceTypeIds.add(String.valueOf(33554));
            ipdDeviceTypeIds.add(String.valueOf(33558));
            if (flattenDeviceList.stream().anyMatch(device -> ipdDeviceTypeIds.contains(device.getDeviceTypeId()))) {
                // The feature flag is set only when a connector exists, but the local broadcast
                // below is sent either way once a matching device is found.
                Optional.ofNullable(ServiceFacade.getConnector())
                        .map(facade -> facade.getSupportFeature())
                        .ifPresent(HttpDeviceParseUtil::setIpdFeatureFlag);
                Intent intent = new Intent("action.ipd.access.modified");
                LocalBroadcastManager.getInstance(BaseApp.getContext()).sendBroadcast(intent);
                AppLogger.error(LOG_TAG, "The target devices has been found. The IPD access is modified.");
            }
        }
    }

    public static void mergeSignalListByName(List<SignalSettingData> configSignalList, List<SignalSettingData> signalList) {
        // Each incoming signal's name is compared with the existing items' titles. Names from
        // parseSignalSettingList already include any "(unit)" suffix, so the existing titles must
        // match that form.
        for (SignalSettingData data : signalList) {
            String name = data.getName();
            boolean match = configSignalList.stream().anyMatch(item -> item != null && Objects.equals(item.getItemTitle(), name));
            AppLogger.info(LOG_TAG, "mergeList name: " + name + " isPresent: " + match);
            if (match) {
                continue;
            }
            // Each new signal goes to index 0, so new signals end up in reverse order. Example:
            // incoming [A, B] into [X] gives [B, A, X].
            configSignalList.add(0, data);
        }
    }

    public static void mergeSignalListByTitle(List<ICommonSettingData> configSignalList, List<SignalSettingData> signalList) {
        // Same merge as mergeSignalListByName, over the wider setting list used by
        // mergeOrSetParamSignals. Matches are skipped and new signals are put at the front in
        // reverse order.
        for (SignalSettingData data : signalList) {
            String itemTitle = data.getName();
            boolean match = configSignalList.stream().anyMatch(item -> item != null && Objects.equals(item.getItemTitle(), itemTitle));
            AppLogger.info(LOG_TAG, "mergeList itemTitle: " + itemTitle + " isPresent: " + match);
            if (match) {
                continue;
            }
            configSignalList.add(0, data);
        }
    }

    /**
     * 解析字符串为设备集合
     */
    public static List<ICommonSettingData> parseDeviceList(String data) {
        List<ICommonSettingData> dataList = new ArrayList<>();
        // A null reply, an empty reply or the literal "ERR" reply gives an empty list and a log
        // line.
        if (StringUtils.isEmptySting(data) || "ERR".equals(data)) {
            AppLogger.error(LOG_TAG, "parseDeviceList res: " + data);
            return dataList;
        }
        // 按|分割出各单元，单元内按~分割：0为单元名称，2起为以^分隔的信号数据
        String[] unit = data.split("\\|");
        // The first "|" piece is never read as a unit, so a reply with no "|" holds no units.
        if (unit.length == 1) {
            return dataList;
        }
        List<ICommonSettingData> commonSettingDataList = new ArrayList<>();
        for (int i = 1; i < unit.length; i++) {
            String[] unitInfo = unit[i].split("~");
            String unitName = unitInfo[0];
            // A unit whose text has no "^" has no signal records and is dropped completely. Field
            // 1 of a unit is never read.
            if (unit[i].contains("^")) {
                // 解析数据作为单元名
                Device device = new Device();
                // 单元名处理做设备名称
                device.setName(unitName);
                device.setDeviceName(unitName);
                // The Device is added before its signals are parsed; it is the same object that is
                // filled in below.
                commonSettingDataList.add(device);
                List<SignalSettingData> signalSettingData = new ArrayList<>();
                for (int j = 2; j < unitInfo.length; j++) {
                    String[] strings = unitInfo[j].split("\\^");
                    String itemSignalId = strings[0];
                    // Type id and device id are overwritten by every record, so the last record's
                    // fields 0 and 1 win for the whole unit.
                    device.setDeviceTypeId(itemSignalId);
                    device.setDeviceId(strings[1]);
                    SignalSettingData signal = parseSignalSettingData(strings);
                    // Looks up a special rule by the unit's type id and the signal's id. When a
                    // rule exists, the tip, the second-confirm flag and its message are copied
                    // onto the signal.
                    SpecSignalRules.findSpecSignal(itemSignalId, signal.getItemSignalId())
                            .ifPresent(specSignal -> {
                                signal.setItemTip(specSignal.getItemTip());
                                signal.setSecondConfirm(specSignal.isSecondConfirm());
                                signal.setImportantOperationTips(specSignal.getSecondConfirmMessage());
                            });
                    signalSettingData.add(signal);
                }
                device.setConfigSignalList(signalSettingData);
            }
        }
        return commonSettingDataList;
    }

    /**
     * 检查设备是否是采样设备
     *
     * @param device
     *            待检查的设备
     * @return 如果设备是采样设备，返回true，否则返回false。
     */
    static boolean isSampleDevice(Device device) {
        // Compared with equals on the constant, so a null type id gives false; the device itself
        // must be non-null.
        return SAMPLE_DEVICE_TYPE_ID.equals(device.getDeviceTypeId());
    }

    /**
     * 将设备列表分割成两个不同类别的设备组。
     *
     * @param sampleDeviceList
     *            需要分割的设备列表
     * @return 分割后的设备组，第一个列表是类型id不为32792的设备列表，第二个列表是类型id为32792的设备列表
     */
    public static Pair<List<Device>, List<Device>> splitSampleDevices(List<Device> sampleDeviceList) {
        // Order inside each side follows the input list. The temporary lists are copied into the
        // pair's own lists.
        Pair<List<Device>, List<Device>> sampleDevicePair = new Pair<>(new ArrayList<>(), new ArrayList<>());
        List<Device> firstDevices = new ArrayList<>();
        List<Device> secondDevices = new ArrayList<>();
        sampleDeviceList.forEach(device -> splitDevices(firstDevices, secondDevices, device));
        sampleDevicePair.first.addAll(firstDevices);
        sampleDevicePair.second.addAll(secondDevices);
        return sampleDevicePair;
    }

    private static void splitDevices(List<Device> firstDevices, List<Device> secondDevices, Device device) {
        if (isSampleDevice(device)) {
            secondDevices.add(device);
        } else {
            firstDevices.add(device);
        }
    }

    /**
     * 创建一个标识采样设备组的对象
     *
     * @param children 采样设备组的子设备集合
     * @return 表示采样设备组的Device对象
     */
    public static Device createSamplingEquipmentGroup(List<Device> children) {
        Device samplingEquipment = new Device();
        // A synthetic parent: only the type id "-10000", a localized display name and the children
        // are set, and the device id and father id keep Device's defaults.
        samplingEquipment.setDeviceTypeId("-10000");
        samplingEquipment.setDeviceName(BaseApp.getContext().getString(R.string.sampling_equipment));
        samplingEquipment.setChildren(children);
        return samplingEquipment;
    }

    /**
     * 设置可编辑信号的精度、单位、取值范围和当前值
     *
     * @param data 信号设置数据
     * @param itemArray 信号元素
     * @param unit 信号单位
     */
    public static void applyItemFields(SignalSettingData data, String[] itemArray, String unit) {
        // Field layout from parseSignalSettingList: 3 accuracy, 5 min, 6 max, 7 value, with the
        // unit from field 4 passed in. The array needs at least 8 fields, and that caller only
        // passes records with 11 or more.
        data.setDataAccuracy(Kits.parseInt(itemArray[3]));
        data.setUnit(unit);
        data.setMinValue(itemArray[5]);
        data.setMaxValue(itemArray[6]);
        data.setValue(itemArray[7]);
        data.setUiType(Type.ITEM);
        data.setEnableClick(true);
        data.setEnableShow(true);
    }


    /**
     * Matches one carriage return, line feed or tab; removeLineBreaks deletes every match.
     */
    public static final String LINE_BREAK_REGEX = "[\r\n\t]";
    public static final String EMPTY = "";

    public static String removeLineBreaks(String data) {
        return data.replaceAll(LINE_BREAK_REGEX, EMPTY);
    }

    /**
     * 解析设备数组
     *
     * @param jsonObject jsonObject
     * @param equipArrName equipArrName
     * @return 设备列表
     */
    @NonNull
    public static List<Device> parseEquipList(JSONObject jsonObject, String equipArrName)
            throws JSONException {
        List<Device> equipList = new ArrayList<>();
        // A missing array gives an empty list. A non-object element makes getJSONObject throw
        // JSONException, which reaches the caller.
        JSONArray equipArr = jsonObject.optJSONArray(equipArrName);
        if (equipArr != null) {
            for (int i = 0, count = equipArr.length(); i < count; i++) {
                JSONObject equip = equipArr.getJSONObject(i);
                // optString yields "" for a missing key, so none of these fields is ever null.
                String equipId = removeLineBreaks(equip.optString("equipid"));
                String equipType = removeLineBreaks(equip.optString("equiptype"));
                String equipName = removeLineBreaks(equip.optString("equipname"));
                String equipFatherId = removeLineBreaks(equip.optString("fatherequipid"));
                String equipTypeName = removeLineBreaks(equip.optString("equiptypename"));
                Device device = new Device();
                device.setDeviceId(equipId);
                device.setDeviceTypeId(equipType);
                device.setDeviceName(equipName);
                device.setDeviceFatherId(equipFatherId);
                device.setDeviceTypeName(equipTypeName);
                equipList.add(device);
            }
        }
        return equipList;
    }

    @NonNull
    public static List<Device> parseDeviceListString(@Nullable String equipListStr) {
        List<Device> equipList = new ArrayList<>();
        if (equipListStr == null || equipListStr.isEmpty()) {
            return equipList;
        }

        // Removes line feeds only; carriage returns stay in the fields.
        equipListStr = equipListStr.replace("\n", "");
        String[] equipStr = equipListStr.split("\\|");
        // Only reached when the text is nothing but "|" characters, since split drops trailing
        // empty pieces. Example: "||" splits to zero pieces.
        if (equipStr.length == 0) {
            return equipList;
        }

        for (String item : equipStr) {
            if (!TextUtils.isEmpty(item)) {
                Device device = new Device();
                String[] deviceInfo = item.split("~");
                // Example: "1~2~A~0|3~4~B~1~g~T" gives two devices, the second with group flag "g"
                // and type name "T". Records with fewer than 4 fields still add a blank Device, so
                // the device count matches the record count.
                if (deviceInfo.length >= 6) {
                    device.setDeviceId(deviceInfo[0]);
                    device.setDeviceTypeId(deviceInfo[1]);
                    device.setDeviceName(deviceInfo[2]);
                    device.setDeviceFatherId(deviceInfo[3]);
                    device.setShowAsGroupFlag(deviceInfo[4]);
                    device.setDeviceTypeName(deviceInfo[5]);
                    equipList.add(device);
                } else if (deviceInfo.length >= 4) {
                    device.setDeviceId(deviceInfo[0]);
                    device.setDeviceTypeId(deviceInfo[1]);
                    device.setDeviceName(deviceInfo[2]);
                    device.setDeviceFatherId(deviceInfo[3]);
                    equipList.add(device);
                } else {
                    equipList.add(device);
                }
            }
        }
        return equipList;
    }

    /**
     * parseGetBusinessMonitorInfoResponse
     */
    @NonNull
    public static Pair<List<Device>, List<Device>> parseBusinessMonitorInfo(@NonNull String data) {
        Pair<List<Device>, List<Device>> pair = new Pair<>(new ArrayList<>(), new ArrayList<>());
        try {
            JSONObject jsonObject = new JSONObject(data);

            // Both top-level keys must exist; otherwise both lists stay empty.
            if (!jsonObject.has("errcode") || !jsonObject.has("equiplist")) {
                // 输出日志
                AppLogger.warn(LOG_TAG,
                        "parseGetBusinessMonitorInfoResponse, result doesn't have 'errcode' or 'equiplist'");
                return pair;
            }

            JSONObject equipListJsonObj = jsonObject.optJSONObject("equiplist");
            // getInt throws if errcode cannot be read as an int; the catch below logs that and
            // returns the empty pair.
            int errCode =  jsonObject.getInt("errcode");
            AppLogger.info(LOG_TAG, "parseGetBusinessMonitorInfoResponse errorCode " + errCode);
            // A non-zero errcode, or an equiplist that is not an object, yields empty lists.
            if (errCode != 0 || equipListJsonObj == null) {
                return pair;
            }
            List<Device> businessEquipList = parseEquipList(equipListJsonObj, "busequiplist");
            AppLogger.info(LOG_TAG, "parseGetBusinessMonitorInfoResponse, businessEquipList: ",
                    summarizeDevices(businessEquipList));
            List<Device> sampleEquipList = parseEquipList(equipListJsonObj, "sampequiplist");
            AppLogger.info(LOG_TAG, "parseGetBusinessMonitorInfoResponse, sampleEquipList: ",
                    summarizeDevices(sampleEquipList));

            // Lists are added only after both parse, so a JSONException leaves both sides empty
            // rather than half-filled.
            pair.first.addAll(businessEquipList);
            pair.second.addAll(sampleEquipList);
        } catch (JSONException ex) {
            AppLogger.error(LOG_TAG, "getSortedBusinessDeviceList(), msg: " + ex.getMessage());
        }
        return pair;
    }

    public static String summarizeDevices(List<Device> deviceList) {
        // Joins each device's summary with ", "; an empty list gives "".
        StringBuilder summaryBuilder = new StringBuilder();
        int deviceCount = deviceList.size();
        for (int i = 0; i < deviceCount; i++) {
            Device device = deviceList.get(i);
            summaryBuilder.append(device.getSummaryInfo());
            if (i < deviceCount - 1) {
                summaryBuilder.append(", ");
            }
        }
        return summaryBuilder.toString();
    }

    @Nullable
    public static List<Device> buildDeviceTreeFromResponse(@Nullable String response,
                                        @NonNull String devFatherId, int scope) {
        // Returns null for a null or empty reply, unlike parseMonitorInfoAndAssemble, which
        // returns an empty list.
        if (response == null || response.isEmpty()) {
            return null;
        }
        Pair<List<Device>, List<Device>> deviceListPair = parseBusinessMonitorInfo(response);
        List<Device> allDeviceList = new ArrayList<>(deviceListPair.first);

        List<Device> tempDeviceList = new ArrayList<>();
        // Sample devices whose father id is "0" are kept out of the combined list; at the root
        // they are only placed through the grouping below.
        for (Device device : deviceListPair.second) {
            if (!"0".equals(device.getDeviceFatherId())) {
                tempDeviceList.add(device);
            }
        }

        allDeviceList.addAll(tempDeviceList);

        // Runs on business devices plus sample devices that are not at root, before the tree is
        // built.
        updateIpdAccess(allDeviceList);

        List<Device> deviceList = new ArrayList<>(DeviceTreeBuilder.getChildDevices(devFatherId, allDeviceList, scope));

        // Only a root request ("0") gets sample devices added. Their children are computed from
        // the sample list alone.
        if ("0".equals(devFatherId)) {
            List<Device> sampleDeviceList = DeviceTreeBuilder.getChildDevices(devFatherId,
                    deviceListPair.second,
                    scope);
            if (!sampleDeviceList.isEmpty()) {
                // Example on the version 30 legacy path: root sample children [S with type 32792,
                // T with another type] add S directly and then a group holding T. If every child
                // is type 32792, an empty group is still added.
                if (FeatureUtils.isVersion30Legacy()) {
                    List<Device> filterList = sampleDeviceList.stream()
                            .filter(HttpDeviceParseUtil::isSampleDevice).collect(Collectors.toList());
                    if (Kits.isEmpty(filterList)) {
                        deviceList.add(createSamplingEquipmentGroup(sampleDeviceList));
                    } else {
                        Pair<List<Device>, List<Device>> sampleDevicePair = splitSampleDevices(sampleDeviceList);
                        deviceList.addAll(sampleDevicePair.second);
                        deviceList.add(createSamplingEquipmentGroup(sampleDevicePair.first));
                    }
                } else {
                    deviceList.add(createSamplingEquipmentGroup(sampleDeviceList));
                }
            } else {
                // With no sample children, an empty group is added only on the version 30 legacy
                // path.
                if (FeatureUtils.isVersion30Legacy()) {
                    deviceList.add(createSamplingEquipmentGroup(sampleDeviceList));
                }
            }
        }

        return deviceList;
    }

    /***
     * 解析获取单元信息返回数据  --设备列表
     * @param response 设备列表字符串
     */
    public static List<Device> parseMonitorInfoAndAssemble(@Nullable String response,
                                @NonNull String devFatherId, int scope) {
        // A null or empty reply gives an empty list. No sampling group is built on this path, and
        // updateIpdAccess runs only when something parsed.
        List<Device> deviceList = parseDeviceListString(response);
        AppLogger.info(LOG_TAG, "parseGetMonitorInfoResponseAndAssemble, deviceList: ",
                summarizeDevices(deviceList));
        if (deviceList.isEmpty()) {
            return deviceList;
        }

        updateIpdAccess(deviceList);

        return DeviceTreeBuilder.getChildDevices(devFatherId, deviceList, scope);
    }

    /**
     * 此处解析的是获取配置基本信息和信号通用配置方法解析方式
     *
     * @param data     待解析的信号设置数据
     * @param filterId 需要保留的信号id，为空时不过滤
     * @return 解析后的信号设置数据列表
     */
    public static List<SignalSettingData> parseSignalSettingList(String data, List<String> filterId) {
        // 最终要返回的列表
        List<SignalSettingData> settingList = new ArrayList<>();
        // 将数据根据 "|" 进行分割
        String[] splitList = data.split("\\|");
        // 数据无法解析，则返回空列表
        if (splitList.length < 3) {
            return settingList;
        }
        // 信号设置的数据在第3个元素
        String restStr = splitList[2];
        // 各元素间根据 "~" 进行分割
        String[] positionDatas = restStr.split("~");
        // 遍历循环各个信号数据并进行解析
        for (String positionData : positionDatas) {
            // 无法解析的信号设置元素，跳过
            if (positionData.length() < 4) {
                continue;
            }
            // 信号设置的元素在解析时根据 "^"进行分割
            String[] signalData = positionData.split("\\^");
            // 字段数不足11个时跳过
            if (signalData.length < 11) {
                continue;
            }
            // 通用设置数据（基础数据）
            SignalSettingData signalSettingData = new SignalSettingData();
            // 按filterId过滤信号id
            String signalId = signalData[1];
            // A null or empty filter keeps every signal; otherwise the id text must match exactly.
            if (CollectionUtil.getSize(filterId) > 0 && !filterId.contains(signalId)) {
                continue;
            }
            // 信号id
            signalSettingData.setId(Kits.parseInt(signalId));
            // 信号单位
            String unit = signalData[4];
            // 信号名称
            String title = signalData[2];
            // 说明该设备带有单位
            if (!StringUtils.isEmptySting(unit) && !"NA".equalsIgnoreCase(unit)) {
                signalSettingData.setName(title + "(" + unit + ")");
            } else {
                signalSettingData.setName(title);
            }
            //可编辑信号设置
            applyItemFields(signalSettingData, signalData, unit);
            SignalDataType enumType = LiveHttpDataType.getType(signalData[signalData.length - 1]).getDataType();
            // 数据类型解析
            signalSettingData.setDataType(enumType);
            if (enumType == SignalDataType.ENUM) {
                //可编辑信号单位中包含其他信息
                parseEnumMap(signalData[8], signalSettingData);
            }
            // 设置日期类型的格式字符串
            if (enumType == SignalDataType.TIME) {
                signalSettingData.setDateFormatStr("HH:mm:ss");
            }

            // Reads the same last field as the type lookup above; only the text "1" sets control.
            signalSettingData.setControl("1".equals(signalData[signalData.length - 1]));
            // 用于判定输入弹框为数字输入情况
            if (signalSettingData.getDialogType() == IDialogRelatedData.DialogType.NUMBER) {
                List<Range<Double>> ranges = new ArrayList<>();
                // 添加非多个范围的组合
                ranges.add(new Range<>(Kits.parseDouble(signalSettingData.getMinValue()),
                        Kits.parseDouble(signalSettingData.getMaxValue())));
                signalSettingData.setRanges(ranges);
            }
            settingList.add(signalSettingData);
        }
        return settingList;
    }

    public static Observable<BaseResponse<List<ICommonSettingData>>> getOpenSetParam(@NonNull SiteConfigApi it, Object obj,
            BaseResponse<List<ICommonSettingData>> res) {
        // Requests open-site info with the fixed parameters from buildDeviceConfigParams and keeps
        // only the signals listed by getFilterSignalIds. Any failure returns the same res object,
        // with whatever changes were made before the failure.
        return it.getOpenSiteInfo(buildDeviceConfigParams())
                .flatMap(strData2 -> {
                    // 设备类型
                    String typeId = Optional.ofNullable(obj)
                            .map(Object::toString)
                            .orElse("");

                    List<SignalSettingData> paramSetSignalList = parseSignalSettingList(strData2, getFilterSignalIds());
                    List<ICommonSettingData> oldData = res.getData();
                    AppLogger.info(LOG_TAG, "getOpenSetParam list size: "
                            + CollectionUtil.getSize(paramSetSignalList) + " oldData size: " + CollectionUtil.getSize(oldData));
                    // Only when no existing item matches CommonSettingPredicate and no type id was
                    // given is the target device fetched. blockingFirst blocks the thread running
                    // this step until it emits.
                    if (!hasMatchingSetting(oldData) && StringUtils.isEmptySting(typeId)) {
                        if (oldData == null) {
                            oldData = new ArrayList<>();
                        }
                        Device device = getTargetDevice().blockingFirst();
                        AppLogger.info(LOG_TAG, "getOpenSetParam device: " + device.getDeviceName()
                                + " deviceTypeId: " + device.getDeviceTypeId());
                        // A blank Device, with no type id, is not added, but the list is still
                        // stored in res.
                        if (!StringUtils.isEmptySting(device.getDeviceTypeId())) {
                            oldData.add(0, device);
                        }
                        res.setData(oldData);
                    }
                    AppLogger.info(LOG_TAG, "getOpenSetParam oldData size: " + CollectionUtil.getSize(oldData)
                            + " typeId: " + obj);

                    // On the page for type "32769", the signals are merged at the top level of the
                    // list. On any other page they go into the first visible Device's own signal
                    // list, which is created if it is missing.
                    if ("32769".equals(typeId)) {
                        // 根据当前页面type区分具体操作
                        mergeOrSetParamSignals(oldData, res, paramSetSignalList);
                    } else {
                        oldData.stream()
                                .filter(new CommonSettingVisibleFilter()::test)
                                .findFirst()
                                .ifPresent(data -> {
                                    AppLogger.info(LOG_TAG, "getOpenSetParam name: " + data.getItemTitle());
                                    if (data instanceof Device) {
                                        Device configurableItem = (Device) data;
                                        List<SignalSettingData> subList = configurableItem.getConfigSignalList();
                                        if (subList == null) {
                                            subList = new ArrayList<>();
                                            configurableItem.setConfigSignalList(subList);
                                        }
                                        mergeSignalListByName(subList, paramSetSignalList);
                                        AppLogger.info(LOG_TAG, SizeTextUtil.buildSizeText(subList,
                                                new StringBuilder("getOpenSetParam configSignalList size: ")));
                                    }
                                });
                    }
                    return Observable.just(res);
                }).onErrorReturn(throwable -> {
                    AppLogger.error(LOG_TAG, ThrowableMessageUtils.appendMessage(throwable, new StringBuilder("getOpenSetParam throwable: ")));
                    return res;
                });
    }


    public static Map<String, Object> buildDeviceConfigParams() {
        // Builds a new map on each call with fixed type, para1 and para2; as a HashMap it does not
        // keep key order.
        HashMap<String, Object> deviceConfigParams = HashMapPairUtils.createPairMap("type", "0", "para1", "36913");
        deviceConfigParams.put("para2", "3393");
        return deviceConfigParams;
    }

    /**
     * 构造向导域配置
     *
     * @param step 向导步骤
     * @return Map
     */
    public static Map<String, Object> buildConfigGuideParams(String step) {
        // LinkedHashMap keeps the order type, para1 to para5, then "_". para3 to para5 are empty
        // strings.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("type", "2");
        map.put("para1", step);
        map.put("para2", "config_guide_para_base.asp");
        for (int i = 3; i < 6; i++) {
            map.put("para" + i, "");
        }
        // The current time in milliseconds makes each call's parameters differ.
        map.put("_", System.currentTimeMillis());
        return map;
    }

}

/*
 * Reads B-interface settings from the signal service and writes changed ones back, grouped per
 * device. Reading fetches the settings synchronously, lets Bin0FCAHelper fill in their details and
 * then groups them for display. handleItemChange only updates the cached value of the edited item.
 * Nothing is sent until setCommonSettingInfo runs: it keeps changed ITEM entries, groups them by
 * device type id plus device id, delivers each group in one call, and counts failures per signal
 * id. From that count it picks full success, full failure or a partial message naming the failed
 * signals. Every service call runs when its method is called, and Observable.just only wraps the
 * result.
 */
package app.live.iot;

import androidx.annotation.Nullable;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.ClassCastUtils;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.ISettingSignal;
import com.velrotia.app.platform.commonsetting.bean.Type;
import com.velrotia.app.platform.database.live.entity.UnifyLanguage;
import com.velrotia.app.platform.signalmanager.DeviceSignalGroup;
import com.velrotia.app.platimpl.R;
import com.velrotia.app.platimpl.serviceconnector.live.bin.api.BinSignalServiceApi;
import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.BinBInterfaceSetting;

import app.bin.helper.Bin0FCAHelper;
import app.live.ServiceConnector;
import app.log.AppLogger;
import app.monitor.ups.ResponseFactory;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * B接口
 */
public class BinBInterfaceSignal implements ISettingSignal {
    public static final String TAG = "LiveBinBInterfaceSignal";
    /**
     * Proxy created once from the connector's service factory; every read and delivery in this
     * class goes through it.
     */
    public final BinSignalServiceApi signalService;

    public BinBInterfaceSignal(ServiceConnector serviceConnector) {
        signalService = serviceConnector.getServiceFactory().create(BinSignalServiceApi.class);
    }

    /**
     * The param map is ignored. A null list yields errorResponse(-1, ""). An empty list is not
     * null, so it still goes to the helper, which fills each setting's details before the list is
     * grouped.
     */
    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> getCommonSettingInfo(@Nullable Map<String, String> param) {
        List<BinBInterfaceSetting> settingList = signalService.getBInterfaceSignal();
        if (settingList == null) {
            return ResponseFactory.errorResponse(-1, "");
        }
        Bin0FCAHelper bin0FCAHelper = new Bin0FCAHelper();
        bin0FCAHelper.fillSettingDetails(settingList);
        return Observable.just(new BaseResponse<>(bin0FCAHelper.groupSettings(settingList)));
    }

    /**
     * 值变化后的处理
     *
     * @param data 设置信号
     */
    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> handleItemChange(List<ICommonSettingData> data, ICommonSettingData changedSettingSignal,
                                                                                String value, @Nullable Map<String, String> param) {
        // 更新实时数据缓存
        changedSettingSignal.updateData(value);
        // Returns the same list it was given; the new value stays in the item's cache until
        // setCommonSettingInfo delivers it.
        return Observable.just(new BaseResponse<>(data));
    }

    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> setCommonSettingInfo(List<ICommonSettingData> data,
                                                                                    @Nullable Map<String, String> param) {
        // A null or empty list fails with -1 and the setting-failed text, and carries no data.
        if (data == null || data.isEmpty()) {
            AppLogger.error(TAG, "setCommonSettingInfo: param is null");
            return Observable.just(new BaseResponse<>(-1, BaseApp.getContext().getString(R.string.setting_failed)));
        }
        // 构造信号数据，根据不同设备设备id下发
        Map<String, List<BinBInterfaceSetting>> binSettingGroup = data.stream()
            .map(BinBInterfaceSignal::castSetting)
            .filter(BinBInterfaceSignal::isItem)
            .filter(BinBInterfaceSignal::isValueChanged)
            .collect(Collectors.groupingBy(BinBInterfaceSignal::keyOf));
        // The grouping above drops entries that are not BinBInterfaceSetting (castSetting gives
        // null and isItem removes it), non-ITEM entries, "NA" values and unchanged values. If
        // nothing is left, the call succeeds with code 0 and the input list without contacting the
        // service.
        if (binSettingGroup.isEmpty()) {
            AppLogger.error(TAG, "setCommonSettingInfo: no item to update");
            return Observable.just(new BaseResponse<>(0, "", data));
        }
        StringBuilder msgBuffer = new StringBuilder();
        int itemCount = 0;
        int errorCount = 0;
        // itemCount counts every setting sent across all groups, so it can be compared with
        // errorCount at the end.
        for (List<BinBInterfaceSetting> settingList : binSettingGroup.values()) {
            if (settingList == null || settingList.isEmpty()) {
                continue;
            }
            itemCount += settingList.size();
            HashMap<String, String> resMap = deliverSettings(settingList);
            // A missing map or a missing returnCode counts as one failure for the whole group,
            // however many settings the group held.
            if (CollectionUtil.isEmpty(resMap) || !resMap.containsKey("returnCode")) {
                errorCount += 1;
                continue;
            }
            String returnCode = resMap.get("returnCode");
            // "0x00" is the only success code, and the comparison is case-sensitive.
            if ("0x00".equals(returnCode)) {
                continue;
            }
            // On any other code, each remaining key is taken as the id of a failed signal. Each
            // one adds one failure, and adds one message entry if it matches a setting in the
            // group.
            resMap.remove("returnCode");
            errorCount += resMap.size();
            msgBuffer.append(buildFailureMessage(resMap.keySet(), settingList));
        }
        AppLogger.info(TAG, "setCommonSettingInfo: itemCount =" + itemCount + " failedCount =" + errorCount);
        // Example: groups of 1 and 2 settings give itemCount 3. If the first returns "0x00" and
        // the second returns returnCode plus one signal id, errorCount is 1 and a partial-failure
        // message is returned. If errorCount reached 3, the generic failure text would be used
        // instead.
        if (errorCount == 0) {
            return Observable.just(new BaseResponse<>(0, "", data));
        }
        if (errorCount == itemCount) {
            return Observable.just(new BaseResponse<>(-1, BaseApp.getContext().getString(R.string.setting_failed)));
        }
        // Falls back to the generic text when none of the failed ids matched a setting in its
        // group.
        String failedMessage = msgBuffer.length() == 0 ? BaseApp.getContext().getString(R.string.setting_failed) : msgBuffer.toString();
        return ResponseFactory.errorResponse(-1, failedMessage);
    }

    /**
     * Takes the device type id and device id from the first entry, which relies on the caller's
     * grouping so that every entry shares them; the list must not be empty. Returns the service's
     * map holding returnCode and any failed signal ids.
     */
    public final HashMap<String, String> deliverSettings(List<BinBInterfaceSetting> settingList) {
        BinBInterfaceSetting firstSetting = settingList.get(0);
        DeviceSignalGroup deviceSignalGroup = new DeviceSignalGroup();
        deviceSignalGroup.devTypeId = firstSetting.getDeviceTypeId();
        deviceSignalGroup.devId = firstSetting.getDeviceId();
        deviceSignalGroup.dataList = Bin0FCAHelper.toSignalInfoList(settingList);
        return signalService.deliverSetSignalsValue(deviceSignalGroup);
    }

    /**
     * Indexes the group's settings by signal id and appends "<language value>-<setting failed
     * text> " for each failed id it finds; unknown ids are skipped. Collectors.toMap throws
     * IllegalStateException if two settings in the group share a signal id.
     */
    public final String buildFailureMessage(Set<String> sigIdSet, List<BinBInterfaceSetting> settingList) {
        StringBuilder msgBuffer = new StringBuilder();
        Map<String, UnifyLanguage> sigMap =
            settingList.stream().collect(Collectors.toMap(BinBInterfaceSignal::settingKey, BinBInterfaceSignal::identitySetting));
        for (String sigId : sigIdSet) {
            UnifyLanguage signal = sigMap.get(sigId);
            if (signal == null) {
                continue;
            }
            msgBuffer.append(signal.getLanguageValue())
                .append("-")
                .append(BaseApp.getContext().getString(R.string.setting_failed))
                .append(" ");
        }
        return msgBuffer.toString();
    }

    /**
     * "NA" never counts as a change. Objects.equals treats two nulls as equal, so a value that was
     * null and is still null is unchanged.
     */
    static boolean isValueChanged(BinBInterfaceSetting setting) {
        return !"NA".equals(setting.getSigValue()) && !Objects.equals(setting.getOriginalValue(), setting.getSigValue());
    }

    /**
     * Checks for null first because castSetting returns null for other setting types.
     */
    static boolean isItem(BinBInterfaceSetting setting) {
        return setting != null && setting.getConfigItemType() == Type.ITEM;
    }

    /**
     * The key is the device type id string followed by the device id string, so the settings of
     * one device end up in one delivery.
     */
    private static String keyOf(BinBInterfaceSetting setting) {
        return setting.getDeviceTypeId() + setting.getDeviceId();
    }

    static String settingKey(BinBInterfaceSetting setting) {
        return setting.getSignalId();
    }

    private static BinBInterfaceSetting identitySetting(BinBInterfaceSetting setting) {
        return setting;
    }

    /**
     * Returns null instead of throwing when the item is not a BinBInterfaceSetting.
     */
    static BinBInterfaceSetting castSetting(ICommonSettingData settingSignal) {
        return ClassCastUtils.cast(settingSignal, BinBInterfaceSetting.class).orElse(null);
    }

}

/*
 * Reads and writes three charge-host signals of one fixed device through the signal service.
 * Reading sends one request for the three signal ids, takes the first returned value map and
 * builds three SignalSettingData entries in a fixed order: a mode setting whose enum choices come
 * from stored enum resources, then two plain value settings. Writing reads the new name and mode
 * from the param map under fixed keys and delivers whichever are non-empty in one group. On a
 * "0x00" return code it answers with a single setting holding the new name. Service calls run as
 * soon as each method is called; Observable.just only wraps the outcome.
 */
package app.live.iot;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.ISettingSignal;
import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;
import com.velrotia.app.platform.database.live.entity.EnumRes;
import com.velrotia.app.platform.signalmanager.BinSignalParam;
import com.velrotia.app.platform.signalmanager.DeviceSignalGroup;
import com.velrotia.app.platform.signalmanager.LiveSignalInfo;
import com.velrotia.app.platimpl.serviceconnector.live.bin.api.BinSignalServiceApi;

import app.bin.BinDataType;
import app.bin.helper.BinCmdBaseHelper;
import app.charger3.FailResultFactory;
import app.live.ServiceConnector;
import app.log.AppLogger;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * BIN协议的充电主机设置。
 */
public class BinChargeHostSignal implements ISettingSignal {
    public static final String TAG = "LiveBinChargeHostSettingSignal";
    /**
     * Proxy created from the connector's service factory and used for both the query and the
     * delivery.
     */
    public final BinSignalServiceApi signalService;

    public BinChargeHostSignal(ServiceConnector connector) {
        signalService = connector.getServiceFactory().create(BinSignalServiceApi.class);
    }

    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> getCommonSettingInfo(@Nullable Map<String, String> param) {
        // 查询充电信号信息
        List<LinkedHashMap<String, String>> chargeSignalList = signalService.getSignalSync(Collections.singletonList(buildChargeHostRequest()));
        AppLogger.info(TAG, "getCommonSettingInfo dataList is empty : " + CollectionUtil.isEmpty(chargeSignalList));
        // A null or empty result fails with a message, and no settings are built.
        if (CollectionUtil.isEmpty(chargeSignalList)) {
            return Observable.just(BaseResponse.fail("request charge host config info unfinished"));
        }

        LinkedHashMap<String, String> signalValues = chargeSignalList.get(0);
        // Only the first returned map is read. A null map or an absent key leaves the value as "",
        // because a null from the reader empties the Optional.
        final String funMode = Optional.ofNullable(signalValues).map(BinChargeHostSignal::readPrimary).orElse("");
        ArrayList<ICommonSettingData> settings = new ArrayList<>();
        final SignalSettingData workModeSetting = new SignalSettingData();
        // The id must be set before the filter below, since isMatchingEnum compares each enum
        // resource against it.
        workModeSetting.setId(Kits.parseInt("0x203f"));
        LinkedHashMap<String, String> enumMap = new LinkedHashMap<>();
        workModeSetting.setEnumMap(enumMap);
        // Keeps enum resources whose signal id parses to this setting's id and whose equipment
        // type is "0xb242", mapping enum id to display text. A later resource with the same enum
        // id overwrites the earlier text.
        new BinCmdBaseHelper().queryEnumResList().stream()
            .filter(enumRes -> isMatchingEnum(workModeSetting, enumRes))
            .forEach(enumRes -> enumMap.put(enumRes.getEnumId(), enumRes.getLanguageValue()));
        workModeSetting.setValue(funMode);
        settings.add(workModeSetting);
        final String gridControl = Optional.ofNullable(signalValues).map(BinChargeHostSignal::readSecondary).orElse("");
        final SignalSettingData gridControlSetting = new SignalSettingData();
        // Setting ids are parsed with Kits.parseInt, while the values come from the hex keys
        // listed in buildChargeHostRequest.
        gridControlSetting.setId(Kits.parseInt("4100"));
        gridControlSetting.setValue(gridControl);
        settings.add(gridControlSetting);
        final String chargeHostName = Optional.ofNullable(signalValues).map(BinChargeHostSignal::readTertiary).orElse("");
        final SignalSettingData nameSetting = new SignalSettingData();
        nameSetting.setId(Kits.parseInt("8239"));
        nameSetting.setValue(chargeHostName);
        settings.add(nameSetting);
        return Observable.just(new BaseResponse<>(settings));
    }

    /**
     * Both signal ids are compared as parsed integers; the equipment type must match exactly,
     * including case.
     */
    private static boolean isMatchingEnum(SignalSettingData signalSetting, EnumRes er) {
        return Integer.valueOf(signalSetting.getId()).equals(Kits.parseInt(er.getSigId())) && "0xb242".equals(er.getEquipTypeId());
    }

    /**
     * Returns null when the key is absent; callers wrap the result in an Optional to default it to
     * "".
     */
    public static String readPrimary(LinkedHashMap<String, String> data) {
        return data.get("0x203f");
    }

    public static String readSecondary(LinkedHashMap<String, String> data) {
        return data.get("0x1004");
    }

    public static String readTertiary(LinkedHashMap<String, String> data) {
        return data.get("0x202f");
    }

    /**
     * Requests the three ids in this order from the fixed device; readPrimary, readSecondary and
     * readTertiary look up the same three keys.
     */
    public final BinSignalParam buildChargeHostRequest() {
        BinSignalParam binSignalParam = new BinSignalParam();
        binSignalParam.devId = "0x5028";
        ArrayList<String> ids = new ArrayList<>();
        ids.add("0x203f");
        ids.add("0x1004");
        ids.add("0x202f");
        binSignalParam.sigIds = ids;
        return binSignalParam;
    }

    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> setCommonSettingInfo(List<ICommonSettingData> data,
                                                                                    @Nullable Map<String, String> param) {
        // All new values come from param, not from the data list, so an empty param map fails
        // before anything is sent.
        if (Kits.isEmpty(param)) {
            return FailResultFactory.logAndReturnFail(TAG, "setCommonSettingInfo, input param is invalid.");
        }

        // The name is read from key "8239" but delivered as signal "0x202f" with the STRING type
        // code. The mode uses key "0x203f" for both reading and delivery, with the ENUM type code.
        String changedName = param.get("8239");
        ArrayList<LiveSignalInfo> buffer = new ArrayList<>();
        DeviceSignalGroup signalGroup = new DeviceSignalGroup("0xb242", "0x5028", buffer);
        // Only non-empty values are added, name first; if neither is present, the group is
        // delivered with an empty list.
        if (!TextUtils.isEmpty(changedName)) {
            buffer.add(buildSignal("0x202f", changedName, BinDataType.STRING.typeCode));
        }
        final String changedFunMode = param.get("0x203f");
        if (!TextUtils.isEmpty(changedFunMode)) {
            buffer.add(buildSignal("0x203f", changedFunMode, BinDataType.ENUM.typeCode));
        }
        // Success requires the returned returnCode to equal "0x00" exactly. The delivery runs
        // here, before anything subscribes.
        return Observable.just("0x00".equals(signalService.deliverSetSignalsValue(signalGroup).get("returnCode")))
            .map(result -> completeSet(this, changedName, result));
    }

    /**
     * On success the response holds one setting for signal "0x202f" with whatever changedName
     * held, regardless of what else was sent; otherwise it returns a plain failure.
     */
    private static BaseResponse completeSet(BinChargeHostSignal billSettingSignal, String changedName, Boolean result) {
        AppLogger.info(TAG, "setCommonSettingInfo, result: " + result);
        if (result) {
            SignalSettingData settingData = billSettingSignal.buildSetting("0x202f", changedName);
            return BaseResponse.succeed(Collections.singletonList(settingData));
        }
        return BaseResponse.fail();
    }

    /**
     * dataTypeString receives any BinDataType type code, not only the string one.
     */
    public final LiveSignalInfo buildSignal(String sigId, String sigValue, byte dataTypeString) {
        LiveSignalInfo signalInfo = new LiveSignalInfo();
        signalInfo.setSignalId(sigId);
        signalInfo.setSigValue(sigValue);
        signalInfo.setDataType(dataTypeString);
        return signalInfo;
    }

    /**
     * Fills in the fixed device type id and device id, both parsed from their hex strings, plus
     * the given signal id and value.
     */
    public final SignalSettingData buildSetting(String sigId, String newValue) {
        SignalSettingData signalSetting = new SignalSettingData();
        signalSetting.setDeviceTypeId(Kits.parseInt("0xb242"));
        signalSetting.setDeviceId(Kits.parseInt("0x5028"));
        signalSetting.setId(Kits.parseInt(sigId));
        signalSetting.setValue(newValue);
        return signalSetting;
    }
}

/*
 * Reads and writes a group of device signals through a BinSignalServiceApi, choosing the signal
 * ids and the service id from the setting type given at construction. getCommonSettingInfo sends a
 * single query synchronously and turns each requested id into an IpSettingInfo with its current
 * value. Ids 0x2008 and 0x203f also get an enum id-to-text map, built from enum resources of equip
 * type 0xb242. setCommonSettingInfo turns IpSettingInfo items back into LiveSignalInfo with a data
 * type per id, delivers them, and maps non-success return codes to localized text for each signal.
 * Both methods wrap synchronous results in Observable.just, so the service call runs when the
 * method is called, not on subscription.
 */
package app.live.iot;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.velrotia.app.base.util.ClassCastUtils;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.netconfig.OptionalHelper;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.ISettingSignal;
import com.velrotia.app.platform.database.live.entity.EnumRes;
import com.velrotia.app.platform.signalmanager.LiveSignalInfo;
import com.velrotia.app.platform.signalmanager.BinSignalParam;
import com.velrotia.app.platform.signalmanager.SignalSetParam;
import com.velrotia.app.platimpl.R;
import com.velrotia.app.platimpl.serviceconnector.live.bin.api.BinSignalServiceApi;
import com.velrotia.app.platimpl.serviceconnector.live.https.bean.IpSettingInfo;

import app.live.ServiceConnector;

import app.bin.helper.BinCmdBaseHelper;

import app.log.AppLogger;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

public class LiveBinNetworkSetting implements ISettingSignal {
    public static final String TAG = "LiveBinNetworkSettingSignal";
    /**
     * Created once in the constructor from the connector's service factory.
     */
    public final BinSignalServiceApi signalServiceApi;
    /**
     * Not final and public; buildSignalQuery and getServiceId read it on every
     * getCommonSettingInfo call, so a change affects the next read.
     */
    public int settingType;

    public LiveBinNetworkSetting(ServiceConnector connector, int type) {
        signalServiceApi = connector.getServiceFactory().create(BinSignalServiceApi.class);
        settingType = type;
    }

    // Selects the signal ids to read for the configured setting type.
    private BinSignalParam buildSignalQuery() {
        BinSignalParam query = new BinSignalParam();
        query.devId = getServiceId(settingType);
        ArrayList<String> signalIds = new ArrayList<>();
        // An unlisted type leaves sigIds empty. The query is still sent, but getCommonSettingInfo
        // then streams over no ids and returns an empty list.
        switch (settingType) {
            case 58:
                signalIds.addAll(getNetworkSignalIds());
                break;
            case 65:
                signalIds.addAll(getModeSignalIds());
                break;
            case 66:
                signalIds.addAll(getServerSignalIds());
                break;
            case 67:
                // Type 67 reads only "0x1021", the same single id getSetSignalIds returns.
                signalIds.addAll(Collections.singletonList("0x1021"));
                break;
            default:
                break;
        }
        query.sigIds = signalIds;
        return query;
    }

    /**
     * The first id match wins for the enum map, and an id matching neither gets no enum info. A
     * null signalId throws NullPointerException at equals. Example: "0x2021" gets no enums and the
     * value values.get("0x2021"), or "" when that is absent.
     */
    public static IpSettingInfo buildIpSettingInfo(String firstSignalId, LinkedHashMap<String, String> firstEnums,
            String secondSignalId, LinkedHashMap<String, String> secondEnums, LinkedHashMap<String, String> values,
            String signalId) {
        IpSettingInfo info = new IpSettingInfo();
        info.setTitle(signalId);
        if (signalId.equals(firstSignalId)) {
            info.setEnumInfo(firstEnums);
        } else if (signalId.equals(secondSignalId)) {
            info.setEnumInfo(secondEnums);
        }
        info.setValue(Optional.ofNullable(values.get(signalId)).orElse(""));
        return info;
    }

    public static boolean isTargetEquipType(EnumRes res) {
        // The comparison is exact and case-sensitive; a null equip type id gives false, not an
        // exception.
        return "0xb242".equals(res.getEquipTypeId());
    }

    public static IpSettingInfo castToIpSettingInfo(ICommonSettingData data) {
        // The cast is done by ClassCastUtils and the result is unwrapped through
        // OptionalHelper.orNull; toSignalInfo reads fields from whatever comes back.
        return OptionalHelper.orNull(ClassCastUtils.cast(data, IpSettingInfo.class));
    }

    public final String getServiceId(int type) {
        // Only type 67 uses "0x5037"; every other value, including unlisted ones, uses "0x5028".
        if (type != 67) {
            return "0x5028";
        }
        return "0x5037";
    }

    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> getCommonSettingInfo(
            @Nullable Map<String, String> params) {
        BinSignalParam query = buildSignalQuery();
        // A blocking call on the caller's thread; only the first result map is used, matching the
        // single query sent.
        List<LinkedHashMap<String, String>> signalSync =
                signalServiceApi.getSignalSync(Collections.singletonList(query));
        // A null or empty result list, or an empty first map, gives a response built directly with
        // empty data instead of through succeed.
        if (!CollectionUtil.isEmpty(signalSync) && !CollectionUtil.isEmpty(signalSync.get(0))) {
            LinkedHashMap<String, String> values = signalSync.get(0);
            // Removes the device id entry from the returned map, which is changed in place.
            values.remove("devid");
            // Both enum maps are rebuilt on every read, each rescanning the enum resources.
            LinkedHashMap<String, String> secondEnums = getEnumMap("0x203f");
            LinkedHashMap<String, String> firstEnums = getEnumMap("0x2008");
            // The output order follows the query's sigIds, not the reply map; a requested id
            // missing from the reply gets the value "".
            return Observable.just(BaseResponse.succeed(query.getSigIds().stream()
                    .map(signalId -> buildIpSettingInfo("0x2008", firstEnums, "0x203f", secondEnums, values,
                            signalId))
                    .collect(Collectors.toList())));
        }
        return Observable.just(new BaseResponse<>(new ArrayList()));
    }

    public final List<String> getModeSignalIds() {
        return Collections.singletonList("0x203f");
    }

    /**
     * Builds a new list on each call, which buildSignalQuery copies into its own list.
     */
    public final List<String> getServerSignalIds() {
        ArrayList<String> list = new ArrayList<>();
        list.add("0x2001");
        list.add("0x2002");
        list.add("0x2003");
        return list;
    }

    public final List<String> getNetworkSignalIds() {
        ArrayList<String> list = new ArrayList<>();
        list.add("0x2008");
        list.add("0x2021");
        list.add("0x2022");
        list.add("0x2023");
        list.add("0x203a");
        list.add("0x2042");
        return list;
    }

    public final String getSetResultText(String resultCode) {
        // Receives the lower-cased returnCode from setCommonSettingInfo; an unknown code yields
        // "", so the failure message is empty.
        switch (resultCode) {
            case "0x0001":
                return Kits.getString(R.string.pli_config_set_result_1);
            case "0x0002":
                return Kits.getString(R.string.pli_config_set_result_2);
            case "0x0003":
                return Kits.getString(R.string.pli_config_set_result_3);
            case "0x0004":
                return Kits.getString(R.string.pli_config_set_result_4);
            case "0xffff":
                return Kits.getString(R.string.pli_config_set_result_F);
            default:
                return "";
        }
    }

    public final String getSignalResultText(String sigCode) {
        // Codes arrive here without lower-casing, and matching is case-sensitive, so "0xFFFF"
        // yields "". The "0xffff" case reuses the set-result resource rather than a separate
        // signal one.
        switch (sigCode) {
            case "0x0001":
                return Kits.getString(R.string.pli_config_sig_result_1);
            case "0x0002":
                return Kits.getString(R.string.pli_config_sig_result_2);
            case "0x0003":
                return Kits.getString(R.string.pli_config_sig_result_3);
            case "0x0004":
                return Kits.getString(R.string.pli_config_sig_result_4);
            case "0x0005":
                return Kits.getString(R.string.pli_config_sig_result_5);
            case "0xffff":
                return Kits.getString(R.string.pli_config_set_result_F);
            default:
                return "";
        }
    }

    // Maps enum ids to their display values for the given signal.
    public final LinkedHashMap<String, String> getEnumMap(String signalId) {
        // Loads every enum resource, keeps those for equip type "0xb242", then those whose sigId
        // equals signalId. Insertion order follows the resource list, and a repeated enum id keeps
        // its last language value.
        Collection collection = (List) new BinCmdBaseHelper().queryEnumResList().stream()
                .filter(LiveBinNetworkSetting::isTargetEquipType).collect(Collectors.toList());
        LinkedHashMap<String, String> enumMap = new LinkedHashMap<>();
        collection.stream().filter(item -> ((EnumRes) item).getSigId().equals(signalId))
                .forEach(item -> enumMap.put(((EnumRes) item).getEnumId(), ((EnumRes) item).getLanguageValue()));
        return enumMap;
    }

    public final byte getDataType(String signalId) {
        // A null or empty id is logged and gives 0. Other ids are matched after lower-casing, so
        // "0x203A" gives 10; unknown ids also give 0 but are not logged.
        if (TextUtils.isEmpty(signalId)) {
            AppLogger.error(TAG, "signalId error.");
            return 0;
        }
        String lowerId = signalId.toLowerCase(Locale.ROOT);
        switch (lowerId) {
            case "0x2001":
                return 9;
            case "0x2002":
            case "0x2021":
            case "0x2022":
            case "0x2023":
            case "0x2042":
            case "0x203a":
                return 10;
            case "0x2003":
                return 4;
            case "0x2008":
            case "0x203f":
                return 6;
            default:
                return 0;
        }
    }

    public final List<String> getSetSignalIds() {
        return Collections.singletonList("0x1021");
    }

    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> setCommonSettingInfo(
            List<ICommonSettingData> configSignalInfos, @Nullable Map<String, String> params) {
        // A null or empty list fails at once, without calling the service.
        if (CollectionUtil.isEmpty(configSignalInfos)) {
            AppLogger.error(TAG, "params is empty.");
            return Observable.just(BaseResponse.fail());
        }
        SignalSetParam setParam = new SignalSetParam();
        // Service id and equip type are fixed here, whatever settingType is.
        setParam.serviceId = "0x5028";
        setParam.equipTypeId = "0xb242";
        // Each item is cast, then converted by toSignalInfo, keeping the input order.
        setParam.signals = configSignalInfos.stream().map(LiveBinNetworkSetting::castToIpSettingInfo)
                .map(this::toSignalInfo).collect(Collectors.toList());
        HashMap<String, String> resultMap = signalServiceApi.deliverSetSignalsValue(setParam);
        // A null reply or one without returnCode is returned as a failure with no data.
        if (resultMap != null && resultMap.containsKey("returnCode")) {
            // Lower-casing lets "0X0000" count as success, as does "0x00".
            String returnCode = resultMap.get("returnCode").toLowerCase(Locale.ROOT);
            if (!TextUtils.equals("0x0000", returnCode) && !TextUtils.equals("0x00", returnCode)) {
                // Once returnCode is removed, only per-signal entries remain, and each becomes an
                // IpSettingInfo. Example: {returnCode=0x0002, 0x2021=0x0003} fails with set-result
                // text 2 plus one item titled 0x2021 holding signal-result text 3.
                resultMap.remove("returnCode");
                ArrayList list = new ArrayList<>();
                for (Map.Entry<String, String> entry : resultMap.entrySet()) {
                    IpSettingInfo info = new IpSettingInfo();
                    info.setTitle(entry.getKey());
                    info.setValue(getSignalResultText(entry.getValue()));
                    list.add(info);
                }
                BaseResponse response = BaseResponse.fail(getSetResultText(returnCode));
                response.setData(list);
                return Observable.just(response);
            }
            AppLogger.info(TAG, "set config success");
            // Success carries an empty list, not the written settings.
            return Observable.just(BaseResponse.succeed(new ArrayList<>()));
        }
        return Observable.just(BaseResponse.fail());
    }

    public final LiveSignalInfo toSignalInfo(IpSettingInfo info) {
        LiveSignalInfo signalInfo = new LiveSignalInfo();
        // The item title serves as the signal id, so the title must be a known id to get a
        // non-zero data type.
        signalInfo.setSignalId(info.getItemTitle());
        signalInfo.setSigValue(info.getValue());
        signalInfo.setDataType(getDataType(info.getItemTitle()));
        // Data type 9 comes only from "0x2001", so only that signal also gets the data length
        // "128".
        if (signalInfo.getDataType() == 9) {
            signalInfo.setDataLenth("128");
        }
        return signalInfo;
    }
}

/*
 * Loads and saves mobile-data connection settings over HTTP for two item models: ConfigSignalInfo
 * lists and ICommonSettingData lists. A read zips the platform version from LiveService with the
 * raw getGprsInfo text. It then picks a parser by reply length and version, and turns the
 * pipe-separated fields into MobileDataInfo items. A write also fetches the version first, then
 * chooses between a form post to setNetworkPara for new-SMU platforms, a carrier-operator-only
 * call, or a packed setMonitorInfoV2 call, and reduces the reply to "0" for success or "1" for
 * failure. The two password flag fields are shared state that each new-SMU parameter build resets
 * and then appends to, so the build must finish before the request path is formed.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.CodexUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.R;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.ISettingSignal;
import com.velrotia.app.platform.configmanager.bean.MobileDataInfo;
import com.velrotia.app.platform.signalmanager.ConfigSignalInfo;
import com.velrotia.app.platform.signalmanager.MenuItem2;
import com.velrotia.app.platform.signalmanager.SignalDataType;
import com.velrotia.app.platimpl.serviceconnector.live.bean.PlatformVersionInfo;

import app.connect.ServiceFacade;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import app.http.retrofit.HttpServiceConnector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import app.live.LiveService;

import app.mapper.ListResponseFactory;

import app.configuration.opensite.MapUtils;

import app.bin.util.ResponseParseUtils;

import app.webapi.SystemSettingsApi;

/**
 * 移动数据设置
 */
public class MobileDataSettingHandler implements ISettingSignal, ConfigSignalSource {
    /**
     * Id of the carrier-operator item. It stays in hex form inside MobileDataInfo and is turned
     * into decimal only when packed by addParamEntry.
     */
    public static final String NETWORK_OPERATOR_SIG_ID = "0x280C";
    /**
     * Operator value that means automatic selection. When the operator item holds it,
     * updateVisibility hides every other item, and initOperatorSetting maps any value other than
     * "0" to it.
     */
    public static final String AUTOMATIC_VALUE = "3";

    /**
     * 密码标识
     */
    public String passwordFlag;
    /**
     * 密码标识2
     */
    public String secondPasswordFlag;

    /**
     * Source of the Retrofit instance. The ICommonSettingData methods build their
     * SystemSettingsApi from it, while the ConfigSignalInfo methods receive the api from the
     * caller.
     */
    public final HttpServiceConnector connector;

    public MobileDataSettingHandler(HttpServiceConnector connector) {
        this.connector = connector;
    }

    @Override
    public Observable<BaseResponse<List<ConfigSignalInfo>>> queryConfigSignals(SystemSettingsApi api, Map<String, String> reqMap) {
        // zip waits for one version and one getGprsInfo reply and pairs them for parseSettingData;
        // an error from either source ends the stream without parsing.
        return Observable.zip(ServiceFacade.getServiceAsync(LiveService.class).flatMap(new ValueExtractFunction()),
                api.getGprsInfo(),
                this::parseSettingData);
    }

    @Override
    public Observable<BaseResponse<List<ConfigSignalInfo>>> updateConfigSignals(SystemSettingsApi api, List<ConfigSignalInfo> configs) {
        // The version must be known before writing because applyLegacySetting picks the endpoint
        // from it. The resulting "0" or "1" code then becomes either a success carrying the same
        // list or an error response.
        return ServiceFacade.getServiceAsync(LiveService.class).flatMap(new ValueExtractFunction())
                .flatMap(versionInfo -> applyLegacySetting(configs, api, (PlatformVersionInfo) versionInfo))
                .map(result -> listResponse(configs, (String) result));
    }

    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> getCommonSettingInfo(@Nullable Map<String, String> args) {
        SystemSettingsApi api =
                connector.getRetrofit().createService(SystemSettingsApi.class);
        // Same pairing as queryConfigSignals, but parseListResponse yields ICommonSettingData
        // items with visibility already applied.
        return Observable.zip(ServiceFacade.getServiceAsync(LiveService.class).flatMap(new ValueExtractFunction()),
                api.getGprsInfo(),
                this::parseListResponse);
    }

    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> setCommonSettingInfo(List<ICommonSettingData> data, @Nullable Map<String, String> args) {
        SystemSettingsApi api
                = connector.getRetrofit().createService(SystemSettingsApi.class);
        // Mirrors updateConfigSignals for ICommonSettingData lists, using applyNewSmuSetting and
        // operatorListResponse.
        return ServiceFacade.getServiceAsync(LiveService.class).flatMap(new ValueExtractFunction())
                .flatMap(versionInfo -> applyNewSmuSetting(data, api, (PlatformVersionInfo) versionInfo))
                .map(result -> operatorListResponse(data, (String) result));
    }

    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> handleItemChange(List<ICommonSettingData> data, ICommonSettingData changed, String value, @Nullable Map<String, String> args) {
        // The new value is applied before the check so that updateVisibility sees the new operator
        // value. A change to any other item cannot affect visibility, so the recomputation is
        // skipped.
        changed.updateData(value);
        MobileDataInfo changedData = ICommonSettingData.getConcreteInstance(MobileDataInfo.class, changed);
        if (NETWORK_OPERATOR_SIG_ID.equals(changedData.getSigId())) {
            updateVisibility(data);
        }
        return ListResponseFactory.wrapListAsSingle(data);
    }

    /**
     * Hides or shows every non-operator item depending on whether any operator item holds
     * AUTOMATIC_VALUE. For example, operator "3" sets the other items to GONE and operator "0"
     * sets them to VISIBLE. The operator item itself is never touched, and the same list is
     * changed in place and returned.
     */
    public final List<ICommonSettingData> updateVisibility(List<ICommonSettingData> data) {
        boolean isOperatorShow = false;
        for (ICommonSettingData datum : data) {
            MobileDataInfo dataTemp = ICommonSettingData.getConcreteInstance(MobileDataInfo.class, datum);
            if (NETWORK_OPERATOR_SIG_ID.equals(dataTemp.getSigId()) && AUTOMATIC_VALUE.equals(dataTemp.getSigValue())) {
                isOperatorShow = true;
                break;
            }
        }
        for (int i = 0; i < data.size(); i++) {
            MobileDataInfo mobileDataInfo = ICommonSettingData.getConcreteInstance(MobileDataInfo.class, data.get(i));
            if (NETWORK_OPERATOR_SIG_ID.equals(mobileDataInfo.getSigId())) {
                continue;
            }
            mobileDataInfo.setVisibility(isOperatorShow ? View.GONE : View.VISIBLE);

        }
        return data;
    }

    @NonNull
    public final BaseResponse<List<ICommonSettingData>> operatorListResponse(List<ICommonSettingData> data, String result) {
        // "0" means success and returns the list unchanged; any other code, including "1", gives
        // code -1 with an empty message.
        if (!"0".equals(result)) {
            return new BaseResponse<>(-1, "");
        }
        return new BaseResponse<>(data);
    }

    public final BaseResponse parseSettingData(PlatformVersionInfo versionInfo, String signalResult) throws Throwable {
        // A null reply is the only case rejected here. An empty reply reaches a parser that
        // returns null, and toConfigSignals turns that into an empty list.
        if (signalResult == null) {
            return new BaseResponse<>(-1, "");
        }
        List<MobileDataInfo> mobileDataInfoList = parseByVersion(versionInfo, signalResult);
        return new BaseResponse<>(toConfigSignals(mobileDataInfoList));
    }

    public final BaseResponse parseListResponse(PlatformVersionInfo versionInfo, String signalResult) throws Throwable {
        if (signalResult == null) {
            return new BaseResponse<>(-1, "");
        }
        List<MobileDataInfo> mobileDataInfoList = parseByVersion(versionInfo, signalResult);
        // A null list, from an empty reply or a one-character reply containing err, yields the
        // no-argument BaseResponse. Otherwise a copy of the list gets its visibility set.
        if (Objects.nonNull(mobileDataInfoList)) {
            return new BaseResponse<>(updateVisibility(new ArrayList<>(mobileDataInfoList)));
        }
        return new BaseResponse<>();
    }

    public final ObservableSource applyLegacySetting(List<ConfigSignalInfo> arrayList, SystemSettingsApi api, PlatformVersionInfo versionInfo) {
        // New-SMU platforms get the form post. All others use the older endpoints, and a null
        // version also counts as older.
        if (versionInfo != null && versionInfo.isNewSMUVersion()) {
            // Building the map resets and fills passwordFlag and secondPasswordFlag, so it has to
            // run before the path string below is concatenated.
            Map<String, Object> paramMap = buildSettingParams(arrayList);
            return api.postToDynamicPath
                    ("/action/setNetworkPara?" + passwordFlag + "&" + secondPasswordFlag, paramMap)
                    .map(new StringToResponseMapper());
        }
        // Only a list holding nothing but the operator item sends just carrierOperator. Any other
        // list, even one that includes the operator, goes through setMonitorInfoV2 and
        // checkResult.
        if (arrayList.size() == 1 && NETWORK_OPERATOR_SIG_ID.equals(arrayList.get(0).getOriginalData().getSigId())) {
            return api.setNetworkPara(carrierOperatorMap(arrayList))
                    .map(new StringToParsedMapper());
        } else {
            return api.setMonitorInfoV2(buildParamMap(arrayList)).map(this::checkResult);
        }
    }

    public final ObservableSource applyNewSmuSetting(List<ICommonSettingData> data, SystemSettingsApi api, PlatformVersionInfo versionInfo) {
        // Same three-way choice as applyLegacySetting, applied to ICommonSettingData items
        // unwrapped as MobileDataInfo.
        if (versionInfo != null && versionInfo.isNewSMUVersion()) {
            Map<String, Object> paramMap = buildSettingParamsCommon(data);
            return api.postToDynamicPath
                    ("/action/setNetworkPara?" + passwordFlag + "&" + secondPasswordFlag, paramMap)
                    .map(new StringMapper2());
        }
        if (data.size() == 1 && NETWORK_OPERATOR_SIG_ID.equals(ICommonSettingData.getConcreteInstance(MobileDataInfo.class, data.get(0)).getSigId())) {
            return api.setNetworkPara(carrierOperatorMapCommon(data))
                    .map(new StringNormalizer());
        } else {
            return api.setMonitorInfoV2(buildParamMapCommon(data)).map(this::checkResult);
        }
    }

    /**
     * 将查询到的配置信息集合封装成signalInfo对象
     *
     * @param mobileDataInfoList 配置信息集合
     * @return signalInfo
     */
    public final List<ConfigSignalInfo> toConfigSignals(List<MobileDataInfo> mobileDataInfoList) {
        List<ConfigSignalInfo> signalInfoArrayList = new ArrayList<>();
        if (mobileDataInfoList == null) {
            return signalInfoArrayList;
        }
        for (MobileDataInfo mobileDataInfo : mobileDataInfoList) {
            ConfigSignalInfo signalInfo = new ConfigSignalInfo();
            signalInfo.originalData = mobileDataInfo;
            // The id comes from the display name, so items with equal names get equal ids.
            signalInfo.id = mobileDataInfo.getSigName().hashCode();
            signalInfo.name = mobileDataInfo.getSigName();
            signalInfo.itemType = MenuItem2.ItemType.SIGNAL_ITEM;
            signalInfo.value = mobileDataInfo.getSigValue();
            signalInfo.unit = "";
            // For enum items, enumInfo maps each label to a numeric string, and this map is
            // inverted into number→label. For example, operator value "3" with automatic→"3" shows
            // the automatic label, and enumValue becomes 3. A non-numeric value throws
            // NumberFormatException, and a number missing from the map leaves value null.
            if ("0".equals(mobileDataInfo.getDataType())) {
                signalInfo.dataType = SignalDataType.ENUM;
                LinkedHashMap<Integer, String> map = new LinkedHashMap<>();
                for (Map.Entry<String, String> entry : mobileDataInfo.getEnumInfo().entrySet()) {
                    map.put(Integer.parseInt(entry.getValue()), entry.getKey());
                }
                signalInfo.enumMap = map;
                signalInfo.value = map.get(Integer.parseInt(mobileDataInfo.getSigValue()));
                signalInfo.enumValue = Integer.parseInt(mobileDataInfo.getSigValue());
            } else if ("255".equals(mobileDataInfo.getDataType())
                    && (CodexUtils.multiOrLogicalOperators("0x2247".equals(mobileDataInfo.getSigId()),
                    hexIdToDecimal("0x2005").equals(mobileDataInfo.getSigId()),
                    hexIdToDecimal("0x2009").equals(mobileDataInfo.getSigId()))
                    || hexIdToDecimal("0x200E").equals(mobileDataInfo.getSigId()))) {
                // Password items are matched by hex id 0x2247 or by the decimal forms of three
                // other ids. The real value is masked for display, and the regex allows 0 to 27
                // letters, digits or the characters _ # @ - \ and dot.
                signalInfo.dataType = SignalDataType.PASSWORD;
                signalInfo.regex = "^[a-zA-Z0-9_#@\\-\\\\.]{0,27}$";
                signalInfo.regexTip = BaseApp.getContext().getString(R.string.mobile_data_range3);
                signalInfo.value = "********";
            } else {
                // Plain string items accept up to 28 characters from the same set, plus '*'.
                signalInfo.dataType = SignalDataType.STRING;
                signalInfo.regex = "^[a-zA-Z0-9_#@*\\-\\\\.]{0,28}$";
                signalInfo.regexTip = BaseApp.getContext().getString(R.string.mobile_data_range1);
            }
            signalInfoArrayList.add(signalInfo);
        }
        return signalInfoArrayList;
    }

    /**
     * Reduces a setMonitorInfoV2 reply to "0" or "1". The reply is split on '|' and its first
     * field must be "0". With exactly two fields, only that check applies. Otherwise each
     * non-empty field from index 2 must read id~code with code 0. For example, "0|x|16~0|17~0"
     * gives "0", while "0|x|16~5" gives "1".
     */
    public final String checkResult(String str) {
        if (str == null) {
            return "1";
        }
        // Newlines are removed before the comparison so that a reply such as "err\n" is still
        // treated as a failure.
        str = str.replace("\n", "");
        if ("err".equals(str.toLowerCase(Locale.getDefault()))) {
            return "1";
        }
        String[] ss = str.split("\\|");
        int len = ss.length;
        boolean flag = !ss[0].equals("0");
        boolean falg2;
        if (len == 2) {
            if (flag) {
                return "1";
            }
        } else {
            for (int i = 0; i < len - 2; i++) {
                if (ss[i + 2] == null || "".equals(ss[i + 2])) {
                    continue;
                }
                String[] s1 = ss[i + 2].split("~");
                // True only when the part after '~' is non-blank according to
                // StringUtils.isNullSting and parses to 0. A field without '~' has no index 1, so
                // s1[1] throws.
                falg2 = !StringUtils.isNullSting(s1[1]) && Integer.parseInt(s1[1]) == 0;
                if (flag || !falg2) {
                    return "1";
                }
            }
        }
        return "0";
    }

    /**
     * Maps ResponseParseUtils.isSetSuccess onto the same "0"/"1" codes that checkResult produces.
     */
    public static String presenceFlag(String checkResult) throws Throwable {
        if (ResponseParseUtils.isSetSuccess(checkResult)) {
            return "0"; // 设置成功
        }
        return "1"; // 设置失败
    }

    /**
     * Static counterpart of operatorListResponse for ConfigSignalInfo lists.
     */
    public static BaseResponse listResponse(List<ConfigSignalInfo> list, String result) throws Throwable {
        if (!"0".equals(result)) {
            return new BaseResponse<>(-1, "");
        }
        return new BaseResponse<>(list);
    }

    public final List<MobileDataInfo> parseByVersion(PlatformVersionInfo versionInfo, String response) {
        // Newlines are removed first so that the length and split checks see a single line. A
        // one-character reply is read as a bare operator value. Longer replies use the default
        // layout when the version is missing or not new-SMU, and the SMU layout otherwise.
        response = response.replace("\n", "");
        if (response.length() == 1) {
            return parseOperatorValue(response);
        }
        if (versionInfo == null || !versionInfo.isNewSMUVersion()) {
            return parseDefaultSettings(response);
        }
        return parseSmuSettings(response);


    }

    /**
     * 获取到是移动运营商时填充数据
     *
     * @param response 响应值
     * @return 集合
     */
    @Nullable
    public final List<MobileDataInfo> parseOperatorValue(String response) {
        // A rejected reply gives null, which the callers turn into an empty or default response.
        // The enum here offers three operators numbered 1 to 3, under the same device id as the
        // other items.
        if (TextUtils.isEmpty(response) || response.toLowerCase(Locale.getDefault()).contains("err")) {
            return null;
        }
        List<MobileDataInfo> mobileDataInfoList = new ArrayList<>();
        MobileDataInfo mobileDataInfo = new MobileDataInfo();
        LinkedHashMap<String, String> enumInfo = new LinkedHashMap<>();
        enumInfo.put(BaseApp.getContext().getString(R.string.china_mobile), "1");
        enumInfo.put(BaseApp.getContext().getString(R.string.china_unicom), "2");
        enumInfo.put(BaseApp.getContext().getString(R.string.china_telecom), "3");
        mobileDataInfo.setSigId(NETWORK_OPERATOR_SIG_ID);
        mobileDataInfo.setSigName(BaseApp.getContext().getString(R.string.network_operator));
        mobileDataInfo.setSigValue(response);
        mobileDataInfo.setDataType("0");
        mobileDataInfo.setEnumInfo(enumInfo);
        mobileDataInfo.setDevId("0x8001");
        mobileDataInfo.setDevName("");
        mobileDataInfo.setDevType("");
        mobileDataInfoList.add(mobileDataInfo);
        return mobileDataInfoList;
    }

    /**
     * The field count decides the SMU layout. Exactly 10 fields means one connection in fields 0–7
     * plus the operator at 9. More than 10 means groups of 8 with the operator in the last field.
     * 8 or 9 fields means one connection and no operator item. Fewer than 8 fields gives an empty
     * list.
     */
    public final List<MobileDataInfo> parseSmuSettings(String response) {
        if (TextUtils.isEmpty(response)) {
            return null;
        }
        String[] temp = response.split("\\|");
        List<MobileDataInfo> list = new ArrayList<>();
        if (temp.length == 10) {
            parseSettingsWithOperator(temp, list);
        } else if (temp.length > 10) {
            parseMultiSettings(temp, list);
        } else if (temp.length >= 8) {
            parseSingleSetting(temp, list);
        }
        return list;
    }

    /**
     * With 10 or more fields, four connection items are read plus an operator named by field 8
     * with value from field 9. With 8 or 9 fields, only the four items are read. Fewer fields give
     * an empty list.
     */
    public final List<MobileDataInfo> parseDefaultSettings(String response) {
        if (TextUtils.isEmpty(response)) {
            return null;
        }
        String[] temp = response.split("\\|");
        List<MobileDataInfo> list = new ArrayList<>();
        if (temp.length >= 10) {
            parseExtendedSettings(temp, list);
        } else if (temp.length >= 8) {
            parseFullSettings(temp, list);
        }
        return list;
    }

    // 封装参数
    public final Map<String, Object> buildSettingParams(List<ConfigSignalInfo> mobileSettingList) {
        // Both flags are reset to bare keys so that the digits putUserPassword appends start fresh
        // on every build.
        passwordFlag = "userPasswordFlag=";
        secondPasswordFlag = "userPasswordFlag2=";
        Map<String, Object> paramMap = new HashMap<>();
        // Stays "0" when the list has no operator item.
        String carrierOperator = "0";
        for (ConfigSignalInfo bean : mobileSettingList) {
            carrierOperator = applyInfoParam(carrierOperator, paramMap, bean.getOriginalData());
        }
        paramMap.put("carrierOperator", carrierOperator);
        return paramMap;
    }

    public final Map<String, Object> buildSettingParamsCommon(List<ICommonSettingData> mobileSettingList) {
        passwordFlag = "userPasswordFlag=";
        secondPasswordFlag = "userPasswordFlag2=";
        Map<String, Object> paramMap = new HashMap<>();
        String carrierOperator = "0";
        for (ICommonSettingData bean : mobileSettingList) {
            carrierOperator = applyInfoParam(carrierOperator, paramMap, ICommonSettingData.getConcreteInstance(MobileDataInfo.class, bean));
        }
        paramMap.put("carrierOperator", carrierOperator);
        return paramMap;
    }

    public final String operatorFlagValue(MobileDataInfo mobileDataInfo) {
        // Inverts the two SMU choices: stored "0" sends "3", and any other value, such as
        // automatic "3", sends "0".
        return "0".equals(mobileDataInfo.getSigValue()) ? "3" : "0";
    }

    /**
     * Fills the given item as a two-choice operator enum, others "0" and automatic "3", and
     * appends it to the list. Because it runs first, the operator comes before the connection
     * items. Any value other than "0" is normalized to automatic, so "1" becomes "3".
     */
    public final void initOperatorSetting(List<MobileDataInfo> mobileDataInfoList, MobileDataInfo mobileDataInfo, String sigValue, LinkedHashMap<String, String> enumInfo) {
        enumInfo.put(BaseApp.getContext().getString(R.string.others), "0");
        enumInfo.put(BaseApp.getContext().getString(R.string.automatic), "3");

        mobileDataInfo.setSigId(NETWORK_OPERATOR_SIG_ID);
        mobileDataInfo.setSigName(BaseApp.getContext().getString(R.string.network_operator));
        mobileDataInfo.setSigValue("0".equals(sigValue) ? sigValue : AUTOMATIC_VALUE);
        mobileDataInfo.setDataType("0");
        mobileDataInfo.setEnumInfo(enumInfo);
        mobileDataInfo.setDevId("0x8001");
        mobileDataInfo.setDevName("");
        mobileDataInfo.setDevType("");

        mobileDataInfoList.add(mobileDataInfo);
    }

    public final void parseSettingsWithOperator(String[] temp, List<MobileDataInfo> list) {
        MobileDataInfo mobileDataInfo = new MobileDataInfo();
        LinkedHashMap<String, String> enumInfo = new LinkedHashMap<>();
        // Field 8 is not read in this layout.
        initOperatorSetting(list, mobileDataInfo, temp[9], enumInfo);
        parseLegacyStrings(temp, list);
    }

    public final void parseMultiSettings(String[] temp, List<MobileDataInfo> list) {
        MobileDataInfo mobileDataInfo = new MobileDataInfo();
        LinkedHashMap<String, String> enumInfo = new LinkedHashMap<>();
        initOperatorSetting(list, mobileDataInfo, temp[temp.length - 1], enumInfo);
        // Each connection takes 8 fields, and the last field holds the operator. For example, 17
        // fields give (17-1)/8 = 2 groups at 0–7 and 8–15. Any leftover fields are ignored.
        int conIndex = (temp.length - 1) / 8;
        for (int i = 0; i < conIndex; i++) {
            parseIndexedSettings(temp, list, i);
        }
    }

    /**
     * Adds three plain items, then the password item. The password item's initialValue records the
     * password from the reply, and devType "1" makes putUserPassword compare against it and use
     * unsuffixed keys.
     */
    public final void parseLegacyStrings(String[] temp, List<MobileDataInfo> list) {
        addSettingInfo(temp, list, "0x2244", 0, 1, "", "");
        addSettingInfo(temp, list, "0x2245", 2, 3, "", "");
        addSettingInfo(temp, list, "0x2246", 4, 5, "", "");
        MobileDataInfo mobileDataInfo1 = new MobileDataInfo();
        mobileDataInfo1.setSigId("0x2247");
        mobileDataInfo1.setSigName(temp[6]);
        mobileDataInfo1.setSigValue(temp[7]);
        mobileDataInfo1.setInitialValue(temp[7]);
        mobileDataInfo1.setDataType("255");
        mobileDataInfo1.setEnumInfo(null);
        mobileDataInfo1.setDevId("0x8001");
        mobileDataInfo1.setDevName("");
        mobileDataInfo1.setDevType("1");
        list.add(mobileDataInfo1);
    }

    public final void parseLegacyOperator(String[] temp, List<MobileDataInfo> list) {
        // Adds only the first name/value pair, fields 0 and 1.
        addSettingInfo(temp, list, "0x2244", 0, 1, "", "");
    }

    /**
     * Builds a plain dataType "255" item whose name and value are read from the given indexes of
     * temp. No initial value is set on it.
     */
    public final void addSettingInfo(String[] temp, List<MobileDataInfo> list, String sigId, int sigName, int sigValue, String devName, String devType) {
        MobileDataInfo mobileDataInfo1 = new MobileDataInfo();
        mobileDataInfo1.setSigId(sigId);
        mobileDataInfo1.setSigName(temp[sigName]);
        mobileDataInfo1.setSigValue(temp[sigValue]);
        mobileDataInfo1.setDataType("255");
        mobileDataInfo1.setEnumInfo(null);
        mobileDataInfo1.setDevId("0x8001");
        mobileDataInfo1.setDevName(devName);
        mobileDataInfo1.setDevType(devType);
        list.add(mobileDataInfo1);
    }

    /**
     * The password item here has no initialValue and an empty devName, so addParamEntry sends it
     * unless its value is empty.
     */
    public final void parseFullSettings(String[] temp, List<MobileDataInfo> list) {
        addSettingInfo(temp, list, "0x2244", 0, 1, "", "");
        addSettingInfo(temp, list, "0x2245", 2, 3, "", "");
        addSettingInfo(temp, list, "0x2246", 4, 5, "", "");
        addSettingInfo(temp, list, "0x2247", 6, 7, "", "");
    }

    public final void parseExtendedSettings(String[] temp, List<MobileDataInfo> list) {
        parseLegacyOperator(temp, list);
        addSettingInfo(temp, list, "0x2245", 2, 3, "", "");
        addSettingInfo(temp, list, "0x2246", 4, 5, "", "");
        // devName holds the password from the reply so that addParamEntry can skip the password
        // while it is unchanged.
        addSettingInfo(temp, list, "0x2247", 6, 7, temp[7], "");
        MobileDataInfo mobileDataInfo1 = new MobileDataInfo();
        LinkedHashMap<String, String> enumInfo = new LinkedHashMap<>();
        // Four-choice enum, unlike the two choices built by initOperatorSetting for the SMU
        // layout.
        enumInfo.put(BaseApp.getContext().getString(R.string.others), "0");
        enumInfo.put(BaseApp.getContext().getString(R.string.china_mobile), "1");
        enumInfo.put(BaseApp.getContext().getString(R.string.china_unicom), "2");
        enumInfo.put(BaseApp.getContext().getString(R.string.china_telecom), "3");
        mobileDataInfo1.setSigId(NETWORK_OPERATOR_SIG_ID);
        mobileDataInfo1.setSigName(temp[8]);
        mobileDataInfo1.setSigValue(temp[9]);
        mobileDataInfo1.setDataType("0");
        mobileDataInfo1.setEnumInfo(enumInfo);
        mobileDataInfo1.setDevId("0x8001");
        mobileDataInfo1.setDevName("");
        mobileDataInfo1.setDevType("");
        list.add(mobileDataInfo1);
    }

    /**
     * Adds the first three items but returns the password item without adding it. The caller must
     * finish the item and add it, as parseSingleSetting does.
     */
    public final MobileDataInfo parseSignalInfo(String[] temp, List<MobileDataInfo> list) {
        addSettingInfo(temp, list, "0x2244", 0, 1, "", "");
        addSettingInfo(temp, list, "0x2245", 2, 3, "", "");
        addSettingInfo(temp, list, "0x2246", 4, 5, "", "");
        MobileDataInfo mobileDataInfo = new MobileDataInfo();
        mobileDataInfo.setSigId("0x2247");
        mobileDataInfo.setSigName(temp[6]);
        mobileDataInfo.setSigValue(temp[7]);
        return mobileDataInfo;
    }

    public final void parseSingleSetting(String[] temp, List<MobileDataInfo> list) {
        MobileDataInfo mobileDataInfo1 = parseSignalInfo(temp, list);
        mobileDataInfo1.setInitialValue(temp[7]);
        mobileDataInfo1.setDataType("255");
        mobileDataInfo1.setEnumInfo(null);
        mobileDataInfo1.setDevId("0x8001");
        mobileDataInfo1.setDevName("");
        mobileDataInfo1.setDevType("1");
        list.add(mobileDataInfo1);
    }

    /**
     * Group j reads fields j*8 through j*8+7. For example, j=1 reads 8–15 and tags every item with
     * devType "2", which applyInfoParam turns into suffixed keys such as conName2.
     */
    public final void parseIndexedSettings(String[] temp, List<MobileDataInfo> list, int j) {
        addSettingInfo(temp, list, "0x2244", j * 8, j * 8 + 1, "", String.valueOf(j + 1));
        addSettingInfo(temp, list, "0x2245", j * 8 + 2, j * 8 + 3, "", (j + 1) + "");
        addSettingInfo(temp, list, "0x2246", j * 8 + 4, j * 8 + 5, "", (j + 1) + "");
        MobileDataInfo mobileDataInfo1 = new MobileDataInfo();
        mobileDataInfo1.setSigId("0x2247");
        mobileDataInfo1.setSigName(temp[j * 8 + 6]);
        mobileDataInfo1.setSigValue(temp[j * 8 + 7]);
        mobileDataInfo1.setInitialValue(temp[j * 8 + 7]);
        mobileDataInfo1.setDataType("255");
        mobileDataInfo1.setEnumInfo(null);
        mobileDataInfo1.setDevId("0x8001");
        mobileDataInfo1.setDevName("");
        mobileDataInfo1.setDevType((j + 1) + "");
        list.add(mobileDataInfo1);
    }

    public final Map<String, Object> buildParamMap(List<ConfigSignalInfo> mobileSettingList) {
        // Each item becomes a "decimalId=value" entry, and the entries are packed in list order.
        List<String> sigList = new ArrayList<>();
        for (ConfigSignalInfo bean : mobileSettingList) {
            addParamEntry(sigList, bean.getOriginalData());
        }
        return packParams(sigList);
    }

    public final Map<String, Object> buildParamMapCommon(List<ICommonSettingData> mobileSettingList) {
        List<String> sigList = new ArrayList<>();
        for (ICommonSettingData bean : mobileSettingList) {
            addParamEntry(sigList, ICommonSettingData.getConcreteInstance(MobileDataInfo.class, bean));
        }
        return packParams(sigList);
    }

    @NonNull
    public final Map<String, Object> packParams(List<String> sigList) {
        // TreeMap orders keys as strings, so para10 sorts before para2. The map holds type, the
        // entry count in para1, a fixed para2, the device id in decimal in para3, then entries
        // from para4, padded with empty strings up to para53. For example, 3 entries fill
        // para4–para6 and leave para7–para53 empty. With 50 or more entries, no padding is added.
        Map<String, Object> dataMap = new TreeMap<>();
        dataMap.put("type", "2");
        dataMap.put("para1", sigList.size() + "");
        dataMap.put("para2", "1");
        dataMap.put("para3", hexIdToDecimal("0x8001"));
        for (int k = 0; k < sigList.size(); k++) {
            dataMap.put("para" + (k + 4), sigList.get(k));
        }
        for (int k = 0; k < 50 - sigList.size(); k++) {
            dataMap.put("para" + (k + 4 + sigList.size()), "");
        }
        return dataMap;
    }

    public final void addParamEntry(List<String> sigList, MobileDataInfo mobileDataInfo) {
        // The password entry is skipped when its value equals devName, which parseExtendedSettings
        // sets to the original password. Entries for other ids are always added.
        if (mobileDataInfo.getSigId().equals("0x2247")) {
            if (!mobileDataInfo.getSigValue().equals(mobileDataInfo.getDevName())) {
                sigList.add(hexIdToDecimal(mobileDataInfo.getSigId())
                        + "=" + mobileDataInfo.getSigValue());
            }
        } else {
            sigList.add(hexIdToDecimal(mobileDataInfo.getSigId())
                    + "=" + mobileDataInfo.getSigValue());
        }
    }

    public final String hexIdToDecimal(String sigId) {
        // Drops the first two characters after trimming and parses the rest as base 16. For
        // example, "0x1F" gives "31". The prefix is not checked, so an id without "0x" loses its
        // first two digits.
        return Integer.parseInt(sigId.trim().substring(2, sigId.length()), 16) + "";
    }

    public final String applyInfoParam(String carrierOperator, Map<String, Object> paramMap, MobileDataInfo mobileDataInfo) {
        // An empty or "1" devType marks the first connection and selects unsuffixed keys. Any
        // other devType is appended to the key. Operator items only update carrierOperator, so the
        // last one wins, and items with unknown ids add nothing.
        boolean hasDevType = TextUtils.isEmpty(mobileDataInfo.getDevType())
                || "1".equals(mobileDataInfo.getDevType());
        if (NETWORK_OPERATOR_SIG_ID.equals(mobileDataInfo.getSigId())) {
            carrierOperator = operatorFlagValue(mobileDataInfo);
        } else if ("0x2244".equals(mobileDataInfo.getSigId())) {
            putConName(paramMap, mobileDataInfo, hasDevType);
        } else if ("0x2245".equals(mobileDataInfo.getSigId())) {
            putConTelnumber(paramMap, mobileDataInfo, hasDevType);
        } else if ("0x2246".equals(mobileDataInfo.getSigId())) {
            putUserName(paramMap, mobileDataInfo, hasDevType);
        } else if ("0x2247".equals(mobileDataInfo.getSigId())) {
            putUserPassword(paramMap, mobileDataInfo);
        }
        return carrierOperator;
    }

    /**
     * Appends one digit per password item. "0" is appended when the value is non-empty and equals
     * initialValue, and the password is then sent empty. Otherwise "1" is appended and the current
     * value, possibly empty, is sent. devType "1" uses passwordFlag and key userPassword, and any
     * other devType uses secondPasswordFlag and key userPassword plus devType. For example, an
     * unchanged first password with a changed second one gives
     * "userPasswordFlag=0&userPasswordFlag2=1".
     */
    public final void putUserPassword(Map<String, Object> paramMap, MobileDataInfo mobileDataInfo) {
        String currentData = mobileDataInfo.getSigValue();
        String srcData = mobileDataInfo.getInitialValue();
        if (!TextUtils.isEmpty(currentData)) {
            if (currentData.equals(srcData)) {
                if ("1".equals(mobileDataInfo.getDevType())) {
                    passwordFlag += "0";
                    paramMap.put("userPassword", "");
                } else {
                    secondPasswordFlag += "0";
                    paramMap.put("userPassword" + mobileDataInfo.getDevType(), "");
                }
            } else {
                if ("1".equals(mobileDataInfo.getDevType())) {
                    passwordFlag += "1";
                    paramMap.put("userPassword", currentData);
                } else {
                    secondPasswordFlag += "1";
                    paramMap.put("userPassword" + mobileDataInfo.getDevType(), currentData);
                }
            }
        } else {
            if ("1".equals(mobileDataInfo.getDevType())) {
                passwordFlag += "1";
                paramMap.put("userPassword", "");
            } else {
                secondPasswordFlag += "1";
                paramMap.put("userPassword" + mobileDataInfo.getDevType(), "");
            }
        }
    }

    public final void putUserName(Map<String, Object> paramMap, MobileDataInfo mobileDataInfo, boolean hasDevType) {
        // The same key rule appears in putConTelnumber and putConName: the plain key for the first
        // connection, or the key plus devType otherwise, for example userName2.
        if (hasDevType) {
            paramMap.put("userName", mobileDataInfo.getSigValue());
        } else {
            paramMap.put("userName" + mobileDataInfo.getDevType(), mobileDataInfo.getSigValue());
        }
    }

    public final void putConTelnumber(Map<String, Object> paramMap, MobileDataInfo mobileDataInfo, boolean hasDevType) {
        if (hasDevType) {
            paramMap.put("conTelnumber", mobileDataInfo.getSigValue());
        } else {
            paramMap.put("conTelnumber" + mobileDataInfo.getDevType(), mobileDataInfo.getSigValue());
        }
    }

    public final void putConName(Map<String, Object> paramMap, MobileDataInfo mobileDataInfo, boolean hasDevType) {
        if (hasDevType) {
            paramMap.put("conName", mobileDataInfo.getSigValue());
        } else {
            paramMap.put("conName" + mobileDataInfo.getDevType(), mobileDataInfo.getSigValue());
        }
    }

    // 封装参数
    public final Map<String, Object> carrierOperatorMap(List<ConfigSignalInfo> mobileSettingList) {
        // Stays null when the list has no operator item; otherwise the last operator item decides
        // the value.
        String carrierOperator = null;
        for (ConfigSignalInfo bean : mobileSettingList) {
            carrierOperator = carrierOperatorValue(carrierOperator, bean.getOriginalData());
        }
        return MapUtils.singletonMap("carrierOperator", carrierOperator);
    }

    public final Map<String, Object> carrierOperatorMapCommon(List<ICommonSettingData> mobileSettingList) {
        String carrierOperator = null;
        for (ICommonSettingData bean : mobileSettingList) {
            carrierOperator = carrierOperatorValue(carrierOperator, ICommonSettingData.getConcreteInstance(MobileDataInfo.class, bean));
        }
        return MapUtils.singletonMap("carrierOperator", carrierOperator);
    }

    public final String carrierOperatorValue(String carrierOperator, MobileDataInfo mobileDataInfo) {
        if (NETWORK_OPERATOR_SIG_ID.equals(mobileDataInfo.getSigId())) {
            // Shifts the enum value down by one, so "3" becomes "2" and "0" becomes "-1". A
            // non-numeric value throws NumberFormatException.
            carrierOperator = String.valueOf(Integer.parseInt(mobileDataInfo.getSigValue()) - 1);
        }
        return carrierOperator;
    }
}

/*
 * Turns signal and device data from service responses into UI setting entries, inspection records
 * and request parameter maps. Live signal groups become a flat list of section headers and item
 * entries, whose data type, value, range and input limits follow a type code string. Responses
 * delimited by '|', '~' and '^' are split into group, parameter, access, alarm and site status
 * records. Configuration items and signal values are combined into inspection records carrying a
 * check result. The class holds no mutable state, but several methods rewrite the objects passed
 * in, so call order matters: fillSignalSettingData sets the password flag that fillByDataType
 * reads, and date formatting must come before fillValueAndRange.
 */
package app.charge.signal;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Range;

import androidx.annotation.NonNull;

import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.base.util.LogFormatUtils;
import com.velrotia.app.base.util.HashMapPairUtils;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.LanguageUtil;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.acceptancemanager.bean.AcceptanceDeviceInfo;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;
import com.velrotia.app.platform.commonsetting.bean.Type;
import com.velrotia.app.platform.configmanager.bean.ImportedConfigFileInfo.ItemInfo;
import com.velrotia.app.platform.configmanager.bean.ImportedConfigFileInfo.UnitInfo;
import com.velrotia.app.platform.configmanager.bean.OpenSiteConfigDevGroupInfo;
import com.velrotia.app.platform.configmanager.bean.OpenSiteConfigSigDevInfo;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.signalmanager.LiveSignalInfo;
import com.velrotia.app.platform.signalmanager.SignalDataType;
import com.velrotia.app.platimpl.R;
import com.velrotia.app.platimpl.serviceconnector.bean.SigRegInfo;

import app.configuration.opensite.MapUtils;
import app.equip.enums.AuthState;
import app.equip.enums.YesNoCode;
import app.inspection.AccessSettingItem;
import app.inspection.InspectionInfo;
import app.inspection.SensorSettingItem;
import app.iot.signal.SignalValueConverter;
import app.log.AppLogger;
import signal.registry.SigRegInfoRegistry;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实时站点配置数据的解析与构建工具
 */
public class LiveSiteConfigHelper {
    public static final String LOG_TAG = "LiveSiteConfigHelper";

    /**
     * Type codes are compared against LiveSignalInfo.getDataTypeStr(). A numeric code and a named
     * code for the same kind share one branch in fillByDataType; for example, "0" and "ENUM" both
     * take the enum path, and "8" and "FLOAT" both take the float path.
     */
    public static final String TYPE_CODE_0 = "0";
    public static final String TYPE_CODE_3 = "3";
    public static final String TYPE_CODE_5 = "5";
    public static final String TYPE_CODE_8 = "8";
    public static final String TYPE_CODE_9 = "9";
    public static final String TYPE_CODE_10 = "10";
    public static final String TYPE_CODE_13 = "13";
    public static final String TYPE_CODE_255 = "255";
    public static final String TYPE_ENUM = "ENUM";
    public static final String TYPE_FLOAT = "FLOAT";
    public static final String TYPE_TIME = "TIME";
    public static final String TYPE_DATE = "DATE";
    public static final String TYPE_IP = "IP";
    public static final String TYPE_DTSHORT = "DTSHORT";
    public static final String TYPE_STRING = "STRING";
    public static final String TYPE_UINT32 = "UINT32";
    /**
     * Setting one of these patterns as the entry's date format makes fillValueAndRange treat the
     * value and its bounds as dates instead of numbers. DATE_PATTERN and TIME_PATTERN come from
     * the TIME, DATE, "9" and "10" paths; SHORT_DATE_PATTERN comes only from fillShortDateValue.
     */
    public static final String DATE_PATTERN = "yyyy-MM-dd";
    public static final String TIME_PATTERN = "HH:mm:ss";
    public static final String SHORT_DATE_PATTERN = "MM-dd HH:mm";

    /**
     * Flattens the groups into one list in which each group contributes a SECTION header (its
     * name, and its id parsed from the group id) followed by its item entries. A group with null
     * or empty children is dropped completely, header included. For example, groups A with two
     * children and B with none give [A header, A1, A2].
     */
    @NonNull
    public static List<SignalSettingData> buildSettingsGroups(SigRegInfoRegistry regHelper, List<LiveSignalInfo> list) {
        List<SignalSettingData> settingsForList = new ArrayList<>();
        if (CollectionUtil.isEmpty(list)) {
            return settingsForList;
        }
        for (LiveSignalInfo groupInfo : list) {
            SignalSettingData signalSetting = new SignalSettingData();
            if (CollectionUtil.isEmpty(groupInfo.getChildrenList())) {
                continue;
            }
            signalSetting.setUiType(Type.SECTION);
            signalSetting.setName(groupInfo.getGroupName());
            signalSetting.setId(StringUtils.strToInt(groupInfo.getGroupId()));
            settingsForList.add(signalSetting);

            List<SignalSettingData> settings = buildSignalSettings(regHelper, groupInfo.getChildrenList());
            settingsForList.addAll(settings);
        }
        return settingsForList;
    }

    /**
     * childrenList must be non-null. Children whose signal id StringUtils.isNullSting rejects are
     * skipped. fillSignalSettingData runs first because it may set the password flag on childInfo,
     * which fillByDataType then reads to choose between PASSWORD and STRING.
     */
    public static List<SignalSettingData> buildSignalSettings(SigRegInfoRegistry regHelper, List<LiveSignalInfo> childrenList) {
        List<SignalSettingData> settings = new ArrayList<>();
        for (LiveSignalInfo childInfo : childrenList) {
            SignalSettingData signalSetting = new SignalSettingData();
            String signalId = childInfo.getSignalId();
            if (StringUtils.isNullSting(signalId)) {
                continue;
            }
            fillSignalSettingData(regHelper, signalSetting, childInfo, signalId);
            String dataTypeStr = childInfo.getDataTypeStr();
            fillByDataType(signalSetting, childInfo, dataTypeStr);
            settings.add(signalSetting);
        }
        return settings;
    }

    public static void fillSignalSettingData(
        SigRegInfoRegistry regHelper,
        SignalSettingData uiInfo,
        LiveSignalInfo serviceInfo,
        String signalId) {
        // Ids that cannot be parsed become 0 through the default passed to Kits.parseInt. The min
        // and max strings are copied as they are here; fillValueAndRange later turns them into a
        // numeric or year range.
        uiInfo.setId(StringUtils.strToInt(signalId));
        int deviceId = Kits.parseInt(serviceInfo.getDeviceId(), 0);
        int deviceTypeId = Kits.parseInt(serviceInfo.getDeviceTypeId(), 0);
        uiInfo.setDeviceId(deviceId);
        uiInfo.setDeviceTypeId(deviceTypeId);
        // The control flag is true only when isControl equals the YES constant's name, ignoring
        // case. Any other text, including an empty value, gives false.
        uiInfo.setControl(YesNoCode.YES.name().equalsIgnoreCase(serviceInfo.getIsControl()));
        String unit = serviceInfo.getUnit();
        uiInfo.setMinValue(serviceInfo.getMinValue());
        uiInfo.setMaxValue(serviceInfo.getMaxValue());
        // The unit is appended in parentheses to the unescaped display name; for example,
        // "Voltage" with unit "V" becomes "Voltage(V)". A unit that is empty or "NA" (any case)
        // adds nothing.
        if (TextUtils.isEmpty(unit) || "NA".equalsIgnoreCase(unit)) {
            // 空字符串或者na时unit为空
            uiInfo.setName(StringUtils.getUnEscapeString(serviceInfo.getLanguageValue()));
        } else {
            uiInfo.setName(StringUtils.getUnEscapeString(serviceInfo.getLanguageValue()) + "(" + unit + ")");
        }
        uiInfo.setValue(StringUtils.getUnEscapeString(serviceInfo.getSigValue()));
        uiInfo.setUiType(Type.ITEM);
        fillOperationFlags(uiInfo, serviceInfo);

        // 设置输入框限制信息
        SigRegInfo regInfo = Optional.ofNullable(regHelper)
            .map(info -> findRegInfo(serviceInfo, info))
            .orElse(null);
        // Input limits apply to string-like types ("255", STRING, MEMORY), and also to any other
        // type whenever the registry has an entry for this device type and signal id. Without a
        // registry entry the minimum length is 1, the maximum is the signal's own length, and the
        // regex is built from the plf_regex_range_exp resource formatted with those two values.
        if (TYPE_CODE_255.equals(serviceInfo.getDataTypeStr())
            || TYPE_STRING.equals(serviceInfo.getDataTypeStr())
            || "MEMORY".equals(serviceInfo.getDataTypeStr())
            || regInfo != null) {
            String regex;
            String tips;
            int maxLen;
            int minLen = 1;
            if (regInfo == null) {
                maxLen = serviceInfo.getLen();
                // The max-length hint is appended to the tips only when the length is positive. A
                // length of 0 still reaches the regex resource as the maximum.
                tips = BaseApp.getContext().getString(R.string.plf_regex_description)
                    + (maxLen > 0
                    ? ("(" + BaseApp.getContext().getString(R.string.plf_max_x_char, serviceInfo.getLen()) + ")")
                    : "");
                regex = BaseApp.getContext().getString(R.string.plf_regex_range_exp, minLen, maxLen);
            } else {
                // The registry decides whether the value is a password, and this writes the flag
                // back onto serviceInfo for fillByDataType. A positive signal length overrides the
                // registry maximum; for example, a length of 0 with a registry max of 32 gives
                // maxLen 32, while a length of 16 gives 16.
                serviceInfo.setPwd(regInfo.isPassword());
                maxLen = serviceInfo.getLen() > 0 ? serviceInfo.getLen() : regInfo.getMaxLen();
                minLen = regInfo.getMinLen();
                tips = regHelper.buildDescription(regInfo, minLen, maxLen);
                regex = regInfo.getRegExp(minLen, maxLen);
            }
            // The same text is used for the dialog hint and for the message shown when input fails
            // the regex.
            uiInfo.setDialogTips(tips);
            uiInfo.setRegexMismatchTips(tips);
            uiInfo.setInputRegex(regex);
            uiInfo.setValueMaxLen(maxLen);
            uiInfo.setValueMinLen(minLen);
        }
    }

    /**
     * Looks up the entry by device type id and signal id. It is reached only through Optional.map,
     * so a null result from the registry leaves regInfo null.
     */
    private static SigRegInfo findRegInfo(LiveSignalInfo childInfo,
        SigRegInfoRegistry regHelper) {
        return regHelper.findByIds(childInfo.getDeviceTypeId(), childInfo.getSignalId());
    }

    /**
     * A tip equal to the label of an AuthState constant is replaced by an empty
     * important-operation text; any other tip is shown as it is. The auth and confirm flags
     * compare against constant names, not labels: NEED_AUTHORITY's name sets needAuth, and YES's
     * name sets secondConfirm.
     */
    public static void fillOperationFlags(SignalSettingData uiInfo,
        LiveSignalInfo serviceInfo) {
        String tipRes = serviceInfo.getTipRes();
        if (isImportantOperationTip(tipRes)) {
            uiInfo.setImportantOperationTips("");
        } else {
            uiInfo.setImportantOperationTips(tipRes);
        }
        uiInfo.setNeedAuth(!StringUtils.isEmptySting(tipRes) && AuthState.NEED_AUTHORITY.name().equals(tipRes));
        uiInfo.setSecondConfirm(!StringUtils.isEmptySting(tipRes) && AuthState.YES.name().equals(tipRes));
    }

    /**
     * Returns true when tips equals the label field of any AuthState constant, checked in
     * declaration order. Null or empty input returns false before the loop.
     */
    public static boolean isImportantOperationTip(String tips) {
        if (StringUtils.isEmptySting(tips)) {
            return false;
        }
        for (AuthState item : AuthState.values()) {
            if (item.label.equals(tips)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the type code. Enum codes keep the enum map; "5" and "3" are integers with
     * accuracy forced to 0; string codes become PASSWORD or STRING depending on the flag set
     * earlier; float codes take their accuracy from the signal; IP and "13" get the IP type. All
     * remaining codes, including null, go to fillTimeAndOtherTypes.
     */
    public static void fillByDataType(SignalSettingData uiInfo,
        LiveSignalInfo serviceInfo,
        String dataType) {
        if (TYPE_CODE_0.equals(dataType) || TYPE_ENUM.equals(dataType)) {
            fillEnumValue(uiInfo, serviceInfo);
        } else if (TYPE_CODE_5.equals(dataType) || TYPE_CODE_3.equals(dataType)) {
            fillValueAndRange(SignalDataType.INT, uiInfo, serviceInfo);
            uiInfo.setDataAccuracy(0);
        } else if (TYPE_CODE_255.equals(dataType) || TYPE_STRING.equals(dataType)
            || "MEMORY".equals(dataType)) {
            uiInfo.setDataType(serviceInfo.isPwd() ? SignalDataType.PASSWORD : SignalDataType.STRING);
            uiInfo.setDataAccuracy(StringUtils.strToInt(serviceInfo.getAccuracy()));
        } else if (TYPE_FLOAT.equals(dataType) || TYPE_CODE_8.equals(dataType)) {
            fillValueAndRange(SignalDataType.FLOAT, uiInfo, serviceInfo);
            uiInfo.setDataAccuracy(StringUtils.strToInt(serviceInfo.getAccuracy()));
        } else {
            if (TYPE_IP.equals(dataType) || TYPE_CODE_13.equals(dataType)) {
                fillValueAndRange(SignalDataType.IP, uiInfo, serviceInfo);
            } else {
                fillTimeAndOtherTypes(uiInfo, serviceInfo, dataType);
            }
        }
    }

    /**
     * TIME and DATE carry epoch seconds, which fillDateFormattedValues rewrites into formatted
     * strings first. "9" and "10" only set a pattern, so their values must already be in that
     * format. Any code not listed falls back to a string entry, so the value can at least be
     * edited and sent.
     */
    public static void fillTimeAndOtherTypes(SignalSettingData uiInfo,
        LiveSignalInfo serviceInfo,
        String dataType) {
        if (TYPE_TIME.equals(dataType)) {
            fillDateFormattedValues(uiInfo, serviceInfo);
            fillValueAndRange(SignalDataType.TIME, uiInfo, serviceInfo);
        } else if (TYPE_CODE_9.equals(dataType)) {
            uiInfo.setDateFormatStr(TIME_PATTERN);
            fillValueAndRange(SignalDataType.TIME, uiInfo, serviceInfo);
        } else if (TYPE_CODE_10.equals(dataType)) {
            uiInfo.setDateFormatStr(DATE_PATTERN);
            fillValueAndRange(SignalDataType.DATE, uiInfo, serviceInfo);
        } else if (TYPE_DATE.equals(dataType)) {
            fillDateFormattedValues(uiInfo, serviceInfo);
            fillValueAndRange(SignalDataType.DATE, uiInfo, serviceInfo);
        } else if (TYPE_DTSHORT.equals(dataType)) {
            fillShortDateValue(uiInfo, serviceInfo);
        } else if (TYPE_UINT32.equals(dataType)) {
            fillValueAndRange(SignalDataType.UINT32, uiInfo, serviceInfo);
            uiInfo.setDataAccuracy(StringUtils.strToInt(serviceInfo.getAccuracy()));
        } else {
            // 至少让字符串可以传
            uiInfo.setDataType(serviceInfo.isPwd() ? SignalDataType.PASSWORD : SignalDataType.STRING);
            uiInfo.setDataAccuracy(StringUtils.strToInt(serviceInfo.getAccuracy()));
        }
    }

    /**
     * With a date format set, accuracy is forced to 0, the value becomes the timestamp that
     * DateUtils.getTimestamp gives for the formatted string, and each bound becomes the calendar
     * YEAR of its timestamp in the default time zone. For example, bounds that resolve to dates in
     * 2000 and 2037 give the range [2000.0, 2037.0].
     */
    public static void fillValueAndRange(SignalDataType dataType,
        SignalSettingData uiInfo,
        LiveSignalInfo serviceInfo) {
        uiInfo.setDataType(dataType);
        String sigValue;
        double minValue, maxValue;
        if (!StringUtils.isNullSting(uiInfo.getDateFormatStr())) {
            uiInfo.setDataAccuracy(0);
            sigValue = String.valueOf(DateUtils.getTimestamp(uiInfo.getDateFormatStr(),
                serviceInfo.getSigValue()));
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(
                new Date(DateUtils.getTimestamp(uiInfo.getDateFormatStr(), serviceInfo.getMinValue())));
            minValue = calendar.get(Calendar.YEAR);
            calendar.setTime(
                new Date(DateUtils.getTimestamp(uiInfo.getDateFormatStr(), serviceInfo.getMaxValue())));
            maxValue = calendar.get(Calendar.YEAR);
        } else {
            sigValue = serviceInfo.getSigValue();
            // NaN serves as the marker for an unparseable bound, and a range is attached only when
            // both bounds parse. For example, "0" and "100" give [0.0, 100.0], while an empty max
            // gives no range. android.util.Range throws when the lower bound exceeds the upper
            // one.
            minValue = StringUtils.strToDouble(serviceInfo.getMinValue(), Double.NaN);
            maxValue = StringUtils.strToDouble(serviceInfo.getMaxValue(), Double.NaN);
        }
        uiInfo.setValue(sigValue);
        if (!Double.isNaN(minValue) && !Double.isNaN(maxValue)) {
            Range<Double> range = new Range<>(minValue, maxValue);
            uiInfo.setRanges(Collections.singletonList(range));
        }
    }

    /**
     * A null enum map becomes an empty one. The LinkedHashMap keeps whatever iteration order the
     * source map has. The value stays the raw enum key, not its display name.
     */
    public static void fillEnumValue(SignalSettingData uiInfo, LiveSignalInfo serviceInfo) {
        uiInfo.setDataType(SignalDataType.ENUM);
        Map<String, String> enumNameMap = Optional.ofNullable(serviceInfo.getEnumNameRes())
            .orElse(new HashMap<>());
        LinkedHashMap<String, String> enumNameMapLinked = new LinkedHashMap<>(enumNameMap);
        uiInfo.setEnumMap(enumNameMapLinked);
        uiInfo.setValue(serviceInfo.getSigValue());
    }

    /**
     * StringUtils.strToLong is treated as returning Integer.MIN_VALUE when parsing fails, and such
     * values are left untouched. Parsed seconds are shifted back by 8 * 3600 and converted to
     * milliseconds, then written back as "MM-dd HH:mm" text; for example, 28800 becomes epoch 0.
     * fillValueAndRange then parses that text back into a timestamp.
     */
    public static void fillShortDateValue(SignalSettingData uiInfo,
        LiveSignalInfo serviceInfo) {
        long timestamp = StringUtils.strToLong(serviceInfo.getSigValue());
        if (timestamp != Integer.MIN_VALUE) {
            serviceInfo.setSigValue(DateUtils.getDatetime(SHORT_DATE_PATTERN, (timestamp - 8 * 3600L) * 1000));
        }
        uiInfo.setDateFormatStr(SHORT_DATE_PATTERN);
        fillValueAndRange(SignalDataType.DTSHORT, uiInfo, serviceInfo);
    }

    /**
     * 解析门禁信号列表
     *
     * @param result 原始响应
     * @return 解析结果
     */
    public static BaseResponse<List<AccessSettingItem>> parseSignalItems(String result) {
        // Expected format: the part after the first '^' is split on '|'. Its first field is a
        // count N, followed by N entries of the form equipId~title~value~accessState~packedFlags.
        if (TextUtils.isEmpty(result) || result.contains("ERR")) {
            // 返回错误码
            return errorResponse();
        }
        List<AccessSettingItem> accessSettingItems = new ArrayList<>();
        String[] split = StringUtils.splitSpecialCharacters(result, "\\^");
        String signal = StringUtils.splitSpecialCharacters(split[1], "\\|")[0];
        // The count is parsed again on every iteration. Each item's deviceNum receives this total
        // count, not the item's index.
        for (int i = 1; i <= Integer.parseInt(signal); i++) {
            AccessSettingItem item = new AccessSettingItem();
            String[] signals = StringUtils.splitSpecialCharacters(
                StringUtils.splitSpecialCharacters(split[1], "\\|")[i], "~");
            item.deviceNum = Integer.parseInt(signal);
            item.equipId = signals[0];
            item.title = signals[1];
            item.value = signals[2];
            item.accessState = signals[3];
            // Four 2-bit test states are packed into one integer. For example, 156 (binary
            // 10011100) gives button 0, swipe 3, fingerprint 1 and unlock 2.
            int others = Integer.parseInt(signals[4]);
            item.buttonStateTest = others & 3;
            item.swipeTest = others >> 2 & 3;
            item.fingerPrintTest = others >> 4 & 3;
            item.unlockTest = others >> 6 & 3;
            accessSettingItems.add(item);
        }
        return new BaseResponse<>(accessSettingItems);
    }

    /**
     * The returned predicate passes only the first element seen for each key. The seen-set lives
     * inside the closure, so each predicate belongs to one stream, and the concurrent set lets
     * that stream run in parallel.
     */
    public static <T> Predicate<T> distinctByKey(Function<? super T, ?> keyExtractor) {
        Set<Object> seen = ConcurrentHashMap.newKeySet();
        return t -> seen.add(keyExtractor.apply(t));
    }

    /**
     * 解析 map
     *
     * @return 返回map
     */
    public static Map<String, String> parseKeyValueMap(String result) {
        // Entries are '|' separated, each in the form key~ignored~name. The second field is
        // dropped, and fields from the third on are joined again with '~'. For example,
        // "7~a~High~Temp" maps 7 to "High~Temp", and "7~a" maps 7 to "". Entries without '~' are
        // skipped, and for a duplicate key the later entry wins.
        if (TextUtils.isEmpty(result) || "ERR".equalsIgnoreCase(result)) {
            return new HashMap<>();
        }
        String[] parseStr = StringUtils.split(result, "|");
        if (parseStr.length == 0) {
            // 无数据返回空map
            return new HashMap<>();
        }
        Map<String, String> parseMap = new HashMap<>();
        for (String alarmIdAndName : parseStr) {
            if (alarmIdAndName.contains("~")) {
                String[] alarm = StringUtils.split(alarmIdAndName, "~");
                String alarmName = "";
                for (int i = 2; i < alarm.length; i++) {
                    if ("".equals(alarmName)) {
                        alarmName = alarm[2];
                    } else {
                        alarmName = alarmName + "~" + alarm[i];
                    }
                }
                parseMap.put(alarm[0], alarmName);
            }
        }
        return parseMap;
    }

    /**
     * Covers values that StringUtils.isNullSting rejects, plus the placeholders N/A, NA and ERR in
     * any case. It is used both for signal values and for units.
     */
    public static boolean isInvalidValue(String str) {
        return StringUtils.isNullSting(str)
            || "N/A".equalsIgnoreCase(str)
            || "NA".equalsIgnoreCase(str)
            || "ERR".equalsIgnoreCase(str);
    }

    /**
     * 解析JSON格式的分组信息，只保留需要显示的参数
     */
    public static List<OpenSiteConfigDevGroupInfo> parseGroupInfoJson(String result, String deviceTypeId) {
        try {
            // The HTML formatting is applied before JSON parsing. A missing "groupinfo" array
            // raises JSONException, which returns the list that LogFormatUtils builds and logs.
            String formatData = StringUtils.formatHtmlStr(result);
            JSONObject jsonObject = new JSONObject(formatData);
            JSONArray groupInfoArray = jsonObject.getJSONArray("groupinfo");
            if (groupInfoArray.length() == 0) {
                return new ArrayList<>();
            }
            List<OpenSiteConfigDevGroupInfo> resultGroupInfos = new ArrayList<>();
            for (int i = 0; i < groupInfoArray.length(); i++) {
                JSONObject groupInfoObj = (JSONObject) groupInfoArray.get(i);
                OpenSiteConfigDevGroupInfo groupInfo = JsonUtil.jsonToObject(OpenSiteConfigDevGroupInfo.class,
                    groupInfoObj.toString());
                resultGroupInfos.add(groupInfo);
            }
            if (CollectionUtil.isEmpty(resultGroupInfos)) {
                return resultGroupInfos;
            }
            // Groups with null or empty parameter lists are dropped. A group whose parameters all
            // have a display flag other than "1" is still kept, but with an empty list.
            List<OpenSiteConfigDevGroupInfo> showGroupInfos = new ArrayList<>();
            for (OpenSiteConfigDevGroupInfo infoGroupInfo : resultGroupInfos) {
                List<OpenSiteConfigSigDevInfo> paramInfoList = infoGroupInfo.getParamInfo();
                if (CollectionUtil.isEmpty(paramInfoList)) {
                    continue;
                }
                List<OpenSiteConfigSigDevInfo> showParamInfos = new ArrayList<>();
                for (OpenSiteConfigSigDevInfo infoSigDevInfo : paramInfoList) {
                    if (!"1".equals(infoSigDevInfo.getDispFlag())) {
                        continue;
                    }
                    normalizeSigDevInfo(infoSigDevInfo, deviceTypeId);
                    showParamInfos.add(infoSigDevInfo);
                }
                infoGroupInfo.setParamInfo(showParamInfos);
                showGroupInfos.add(infoGroupInfo);
            }
            return showGroupInfos;
        } catch (JSONException e) {
            return LogFormatUtils.logAndCreateList(LOG_TAG, "JSONException:" + e.getMessage());
        }
    }

    /**
     * Writes the device type onto the parameter, copies the signal id into its data type, and
     * turns the HTML-encoded placeholder into "N/A". It then maps a display value back to its enum
     * key; for example, enumInfo {"1":"On"} with value "On" sets the value to "1".
     */
    public static void normalizeSigDevInfo(OpenSiteConfigSigDevInfo sigDevInfo, String deviceTypeId) {
        sigDevInfo.setDevType(deviceTypeId);
        sigDevInfo.setDataType(sigDevInfo.getSigId());
        // "&#47;" is the HTML entity for '/', so the entity-encoded N/A is normalized to the plain
        // form.
        if ("N&#47;A".equals(sigDevInfo.getSigValue())) {
            sigDevInfo.setSigValue("N/A");
        }
        Map<String, String> enumInfo = sigDevInfo.getEnumInfo();
        if (enumInfo != null && enumInfo.size() > 0) {
            enumInfo.forEach((key, value) -> {
                replaceSigValueIfMatch(sigDevInfo, key, value);
            });
        }
    }

    private static void replaceSigValueIfMatch(OpenSiteConfigSigDevInfo sigDevInfo, String key, String value) {
        if (value.equals(sigDevInfo.getSigValue())) {
            sigDevInfo.setSigValue(key);
        }
    }

    /**
     * The first '|' segment is a header and is ignored. Input with fewer than two segments yields
     * an empty list.
     */
    public static List<OpenSiteConfigDevGroupInfo> parseGroupsFromResponse(String result, String deviceTypeId) {
        List<OpenSiteConfigDevGroupInfo> groupInfos = new ArrayList<>();
        String[] deviceGroupStrArray = StringUtils.splitSpecialCharacters(result, "\\|");
        if (deviceGroupStrArray.length < 2) {
            return groupInfos;
        }
        parseGroupSegments(deviceGroupStrArray, groupInfos, deviceTypeId);
        return groupInfos;
    }

    /**
     * Each segment has the form groupName[^...]~ignored~sigId^name^unit~... For example,
     * "Power^1~5~101^Voltage^V~102^Current^A" gives group "Power" with signals 101 and 102. Each
     * parameter needs at least three caret fields, and a group without parameters is not added.
     */
    public static void parseGroupSegments(String[] tempAll, List<OpenSiteConfigDevGroupInfo> groupList,
        String deviceType) {
        for (int i = 1; i < tempAll.length; i++) {
            String deviceGroupStr = tempAll[i];
            if ("".equals(deviceGroupStr)) {
                continue;
            }
            String[] infoStrArray = StringUtils.splitSpecialCharacters(deviceGroupStr, "~");
            if (infoStrArray.length < 2) {
                // 长度小于2，证明没有携带参数，跳过
                continue;
            }
            // 组名取第一段中^之前的部分
            String groupName = infoStrArray[0];
            if (groupName.contains("^")) {
                groupName = infoStrArray[0].split("\\^")[0];
            }
            List<OpenSiteConfigSigDevInfo> sigPrmsInfoList = new ArrayList<>();
            OpenSiteConfigDevGroupInfo infoGroupInfo = new OpenSiteConfigDevGroupInfo();
            // Parameters start at index 2; index 1 is skipped in the same way as in
            // parseKeyValueMap.
            for (int j = 2; j < infoStrArray.length; j++) {
                String groupItem = infoStrArray[j];
                if (groupItem == null || "".equals(groupItem)) {
                    continue;
                }
                String[] groupItemArray = StringUtils.splitSpecialCharacters(infoStrArray[j], "\\^");

                // 获取参数信息
                OpenSiteConfigSigDevInfo infoSigDevInfo = new OpenSiteConfigSigDevInfo();
                infoSigDevInfo.setDevType(deviceType);
                infoSigDevInfo.setSigId(groupItemArray[0]);
                infoSigDevInfo.setSigName(groupItemArray[1]);
                infoSigDevInfo.setSigUnit(groupItemArray[2]);
                sigPrmsInfoList.add(infoSigDevInfo);
            }
            if (!sigPrmsInfoList.isEmpty()) {
                infoGroupInfo.setGroupName(groupName);
                infoGroupInfo.setParamInfo(sigPrmsInfoList);
                groupList.add(infoGroupInfo);
            }
        }
    }

    /**
     * Parses "header|sigId~value|..." into a single group with an empty name that holds every
     * parameter, turning a value of "NA" into "N/A". For example, "h|101~230|102~NA" gives 101=230
     * and 102=N/A. Segments without '~' are skipped, and if no parameters are found the list is
     * empty.
     */
    public static List<OpenSiteConfigDevGroupInfo> parseParamResponse(String result, String deviceTypeId) {
        List<OpenSiteConfigDevGroupInfo> groupInfos = new ArrayList<>();
        List<OpenSiteConfigSigDevInfo> sigPrmsInfoList = new ArrayList<>();
        String[] deviceParameterStrArray = StringUtils.splitSpecialCharacters(result, "\\|");
        // The first segment is a header, so the loop covers the remaining length - 1 segments
        // through the i + 1 index.
        int len = deviceParameterStrArray.length - 1;
        try {
            for (int i = 0; i < len; i++) {
                String deviceParamter = deviceParameterStrArray[i + 1];
                if ("".equals(deviceParamter)) {
                    continue;
                }
                String[] deviceInfoStrArray = StringUtils.splitSpecialCharacters(deviceParamter, "~");
                if (deviceInfoStrArray.length > 1) {
                    // 获取参数信息
                    OpenSiteConfigSigDevInfo infoSigDevInfo = new OpenSiteConfigSigDevInfo();
                    String sigId = deviceInfoStrArray[0];
                    String sigValue = "NA".equals(deviceInfoStrArray[1]) ? "N/A" : deviceInfoStrArray[1];
                    infoSigDevInfo.setDevType(deviceTypeId);
                    infoSigDevInfo.setSigId(sigId);
                    infoSigDevInfo.setSigValue(sigValue);
                    sigPrmsInfoList.add(infoSigDevInfo);
                }
            }
            if (!sigPrmsInfoList.isEmpty()) {
                OpenSiteConfigDevGroupInfo infoGroupInfo = new OpenSiteConfigDevGroupInfo();
                infoGroupInfo.setGroupName("");
                infoGroupInfo.setParamInfo(sigPrmsInfoList);
                groupInfos.add(infoGroupInfo);
            }
        } catch (NumberFormatException e) {
            AppLogger.error(LOG_TAG, "parseResponse Exception : " + e.getMessage());
        }
        return groupInfos;
    }

    /**
     * 解析站点信息，少于17段时返回空列表
     *
     * @param result 原始站点信息
     * @return 站点信息列表
     */
    public static List<InspectionInfo> parseSiteInfoList(String result) {
        if (StringUtils.isEmptySting(result)) {
            return new ArrayList<>();
        }
        String[] stationInfoArray = StringUtils.splitSpecialCharacters(result, "\\|");
        if (stationInfoArray.length < 17) {
            // 解析失败
            return new ArrayList<>();
        }

        // 先添加连接状态和两张sim卡状态
        List<InspectionInfo> siteInfoList = new ArrayList<>();
        String signalName;
        // The display name prefers the part after the first '^' in segment 0; for example,
        // "x^Signal" gives "Signal", while "Signal" alone is used as it is. Segment 1 holds the
        // connection value, and segments 13/14 and 15/16 hold the name/value pairs of the two
        // further status entries.
        if (!StringUtils.isEmptySting(stationInfoArray[0])) {
            String[] signalNames = StringUtils.splitSpecialCharacters(stationInfoArray[0], "\\^");
            if (signalNames.length > 1) {
                signalName = signalNames[1];
            } else if (signalNames.length == 1) {
                signalName = signalNames[0];
            } else {
                signalName = stationInfoArray[0];
            }
        } else {
            signalName = "";
        }
        siteInfoList.add(buildStatusInfo(signalName, stationInfoArray[1], 0));
        siteInfoList.add(buildStatusInfo(stationInfoArray[13], stationInfoArray[14], 1));
        siteInfoList.add(buildStatusInfo(stationInfoArray[15], stationInfoArray[16], 2));

        // The optional fourth status is searched for only in responses with at least 20 segments.
        // The loop stops at length - 2 so that index + 1 is always a valid value slot, and only
        // the first segment equal to the localized connstatus label is used.
        if (stationInfoArray.length < 20) {
            return siteInfoList;
        }
        for (int index = 18; index < stationInfoArray.length - 1; index++) {
            if (stationInfoArray[index].equals(getResourceString(R.string.elvomex_connstatus))) {
                siteInfoList.add(
                    buildStatusInfo(stationInfoArray[index], stationInfoArray[index + 1], 3));
                break;
            }
        }
        return siteInfoList;
    }

    public static String getResourceString(int resourcesId) {
        return BaseApp.getContext().getString(resourcesId);
    }

    /**
     * checkExp is "lo~hi", or two such ranges joined by a comma, and bounds are inclusive. The
     * result is 0 when the trimmed value is numeric and falls inside any of the ranges, and 1
     * otherwise. For example, with "10~20,30~40", "35" gives 0 and "25" gives 1. Only the first
     * two comma parts are read.
     */
    public static void evaluateRangeCheck(InspectionInfo signalInfo, String checkExp, String sigValue) {
        String value = Optional.ofNullable(sigValue).orElse("").trim();
        if (checkExp.contains(",")) {
            String[] ranges = StringUtils.splitSpecialCharacters(checkExp, ",");
            String oneRange = ranges[0];
            String otherRange = ranges[1];

            String lowerOne = Optional.ofNullable(oneRange.split("~")[0]).orElse("").trim();
            String upperOne = Optional.ofNullable(oneRange.split("~")[1]).orElse("").trim();
            String lowerAnother = Optional.ofNullable(otherRange.split("~")[0]).orElse("").trim();
            String upperAnother = Optional.ofNullable(otherRange.split("~")[1]).orElse("").trim();
            if (Kits.multiAndLogical(StringUtils.isNumber(value), StringUtils.isNumber(lowerOne),
                StringUtils.isNumber(upperOne), StringUtils.isNumber(lowerAnother),
                StringUtils.isNumber(upperAnother)) && Kits.multiOrLogical(
                Kits.multiAndLogical(Double.parseDouble(value) >= Double.parseDouble(lowerOne),
                    Double.parseDouble(value) <= Double.parseDouble(upperOne)),
                Kits.multiAndLogical(Double.parseDouble(value) >= Double.parseDouble(lowerAnother),
                    Double.parseDouble(value) <= Double.parseDouble(upperAnother)))) {
                signalInfo.setCheckResult(0);
                return;
            }
        } else {
            // 如果检查表达式里有范围值描述，里面不带逗号
            String lowerLimit = Optional.ofNullable(checkExp.split("~")[0]).orElse("").trim();
            String upperLimit = Optional.ofNullable(checkExp.split("~")[1]).orElse("").trim();
            if (StringUtils.isNumber(value) && StringUtils.isNumber(lowerLimit) && StringUtils.isNumber(upperLimit)
                && Double.parseDouble(value) >= Double.parseDouble(lowerLimit)
                && Double.parseDouble(value) <= Double.parseDouble(upperLimit)) {
                signalInfo.setCheckResult(0);
                return;
            }
        }
        signalInfo.setCheckResult(1);
    }

    /**
     * Kind 0 passes when the value equals the gprs_connect text, ignoring case. Kinds 1 and 2 show
     * the localized positioned or not-positioned text and pass only for "1". Kind 3 fails on
     * either communication-failure text. Any other kind keeps the raw value and leaves checkResult
     * unset.
     */
    public static InspectionInfo buildStatusInfo(String name, String statusValue, int connectStatus) {
        InspectionInfo siteInfo = new InspectionInfo();
        siteInfo.sigName = name;
        siteInfo.sigValue = statusValue;
        siteInfo.failureReason = "";
        switch (connectStatus) {
            case 0:
                siteInfo.sigValue = statusValue;
                if (!getResourceString(R.string.gprs_connect).equalsIgnoreCase(statusValue)) {
                    siteInfo.checkResult = 1;
                } else {
                    siteInfo.checkResult = 0;
                }
                break;
            case 1:
            case 2:
                siteInfo.sigValue =
                    "1".equals(statusValue) ? getResourceString(R.string.network_position) : getResourceString(
                        R.string.network_no_position);
                if ("1".equals(statusValue)) {
                    siteInfo.checkResult = 0;
                } else {
                    siteInfo.checkResult = 1;
                }
                break;
            case 3:
                siteInfo.sigValue = statusValue;
                if (getResourceString(R.string.communication_failure_status).equalsIgnoreCase(statusValue)
                    || getResourceString(R.string.communication_failure_status2).equalsIgnoreCase(statusValue)) {
                    siteInfo.checkResult = 1;
                } else {
                    siteInfo.checkResult = 0;
                }
                break;
            default:
                break;
        }
        return siteInfo;
    }

    /**
     * Serves as a placeholder list: the same three status rows parseSiteInfoList starts with, each
     * marked N/A and failing, and stamped with the current time.
     */
    public static List<InspectionInfo> createDefaultSiteInfoList() {
        List<InspectionInfo> siteInfoList = new ArrayList<>();
        siteInfoList.add(buildNotAvailableInfo(getResourceString(R.string.connection_status)));
        siteInfoList.add(buildNotAvailableInfo(getResourceString(R.string.sim_card1_status)));
        siteInfoList.add(buildNotAvailableInfo(getResourceString(R.string.sim_card2_status)));
        setCurrentTimestamps(siteInfoList);
        return siteInfoList;
    }

    public static InspectionInfo buildNotAvailableInfo(String name) {
        InspectionInfo siteInfo = new InspectionInfo();
        siteInfo.sigName = name;
        siteInfo.sigValue = "N/A";
        siteInfo.checkResult = 1;
        return siteInfo;
    }

    /**
     * The start and end times are formatted by separate calls, so they can differ when a second
     * boundary falls between them. A null or empty list is ignored.
     */
    public static void setCurrentTimestamps(List<InspectionInfo> siteInfoList) {
        if (CollectionUtil.isEmpty(siteInfoList)) {
            return;
        }
        for (InspectionInfo siteInfo : siteInfoList) {
            siteInfo.setTime(DateUtils.getCurrentDatetime("yyyy/MM/dd HH:mm:ss"));
            siteInfo.setEndTime(DateUtils.getCurrentDatetime("yyyy/MM/dd HH:mm:ss"));
        }
    }

    /**
     * 根据配置项构建传感器信息，已有同类型传感器时沿用其名称和数量
     *
     * @param itemInfo 配置项
     * @param sensorInfoBeanList 已有传感器列表
     * @return 传感器信息
     */
    public static SensorSettingItem buildSensorInfo(ItemInfo itemInfo, List<SensorSettingItem> sensorInfoBeanList) {
        // The type id is normalized first so that hex-style ids compare equal to the stored
        // decimal ids. The first existing sensor with the same type id supplies its name and
        // count; otherwise the localized signal name is used with a count of 0. checkResult starts
        // at -1.
        String sensorTypeId = normalizeDeviceId(itemInfo.getDeviceTypeId());
        String sensorName = getLocalizedSigName(itemInfo);
        int sensorNum = 0;
        if (!CollectionUtil.isEmpty(sensorInfoBeanList)) {
            for (SensorSettingItem sensorInfoBean : sensorInfoBeanList) {
                if (sensorTypeId.equals(sensorInfoBean.getSensorTypeId())) {
                    sensorTypeId = sensorInfoBean.getSensorTypeId();
                    sensorName = sensorInfoBean.getSensorName();
                    sensorNum = sensorInfoBean.getSensorNum();
                    break;
                }
            }
        }
        SensorSettingItem sensorInfo = new SensorSettingItem();
        sensorInfo.setSensorTypeId(sensorTypeId);
        sensorInfo.setSensorName(sensorName);
        sensorInfo.setSensorNum(sensorNum);
        sensorInfo.checkResult = -1;
        sensorInfo.time = DateUtils.getCurrentDatetime("yyyy/MM/dd HH:mm:ss");
        sensorInfo.endTime = DateUtils.getCurrentDatetime("yyyy/MM/dd HH:mm:ss");
        return sensorInfo;
    }

    /**
     * 解析组数据列表
     *
     * @param unitInfoList 单元列表
     * @param sensorList 已有传感器列表
     * @return 传感器信息列表
     */
    public static List<SensorSettingItem> buildSensorInfoList(
        List<UnitInfo> unitInfoList, List<SensorSettingItem> sensorList) {
        // unitInfoList must be non-null. Null units and units without items are skipped, and every
        // remaining item produces one sensor entry, even when several items share a type.
        List<SensorSettingItem> sensorInfos = new ArrayList<>();
        for (UnitInfo unitInfo : unitInfoList) {
            if (unitInfo == null || CollectionUtil.isEmpty(unitInfo.getItemInfoList())) {
                continue;
            }
            for (ItemInfo itemInfo : unitInfo.getItemInfoList()) {
                sensorInfos.add(buildSensorInfo(itemInfo, sensorList));
            }
        }
        return sensorInfos;
    }

    /**
     * Ids containing "0x" in any case are replaced by the integer string StringUtils.strToInt
     * returns, or "0" when it fails. Other ids are returned unchanged, and null or empty input
     * returns "".
     */
    public static String normalizeDeviceId(String id) {
        if (StringUtils.isEmptySting(id)) {
            return "";
        }
        return id.toLowerCase(Locale.ENGLISH).contains("0x")
            ? String.valueOf(StringUtils.strToInt(id, 0))
            : id;
    }

    /**
     * Devices are bucketed by type id and keep their input order within each bucket. list must be
     * non-null.
     */
    public static Map<String, List<Device>> groupDevicesByType(List<Device> list) {
        Map<String, List<Device>> deviceMap = new HashMap<>();
        for (Device device : list) {
            deviceMap.computeIfAbsent(device.getDeviceTypeId(), key -> new ArrayList<>()).add(device);
        }
        return deviceMap;
    }

    /**
     * 构造设备信息查询参数
     *
     * @return 参数map
     */
    public static Map<String, String> buildDeviceInfoParams(String deviceId, String deviceTypeId, int startIndex)
        throws IllegalArgumentException {
        // Null ids are rejected here, but non-numeric ids are not. buildDeviceRequestJson only
        // logs the failure, and the request goes out with type "20", para1 set to the JSON text
        // and para2 to para6 empty.
        if (deviceId == null) {
            throw new IllegalArgumentException("The 'deviceId' must not be null!");
        } else if (deviceTypeId == null) {
            throw new IllegalArgumentException("The 'deviceTypeId' must not be null!");
        }
        JSONObject para = buildDeviceRequestJson(deviceId, deviceTypeId, startIndex);
        Map<String, String> delParamsMap = MapUtils.singletonMap("type", "20");
        delParamsMap.put("para1", para.toString());
        delParamsMap.put("para2", "");
        delParamsMap.put("para3", "");
        delParamsMap.put("para4", "");
        delParamsMap.put("para5", "");
        delParamsMap.put("para6", "");
        return delParamsMap;
    }

    /**
     * 构造设备请求的JSON参数，ID无法解析时记录日志
     *
     * @return JSON参数
     */
    public static JSONObject buildDeviceRequestJson(String deviceId, String deviceType, int startIndex) {
        // Both ids are parsed before any put, so if either one is not a decimal integer the object
        // stays empty ({}). startIndex is passed through for paging.
        JSONObject para = new JSONObject();
        try {
            int equipId = Integer.parseInt(deviceId);
            int equipTypeId = Integer.parseInt(deviceType);
            para.put("equipid", equipId);
            para.put("equiptypeid", equipTypeId);
            para.put("type", 0);
            para.put("startindex", startIndex);
        } catch (Exception e) {
            AppLogger.error(LOG_TAG, e.getMessage());
        }
        return para;
    }

    /**
     * 返回状态为-1的错误，有消息时带上第一条消息
     *
     * @return baseResponse
     */
    public static <T> BaseResponse<T> errorResponse(String... message) {
        // The status is always -1. Only the first message is used, and a call without messages
        // gets an empty message.
        return message == null || message.length == 0 ? new BaseResponse<>(-1, "")
            : new BaseResponse<>(-1, message[0]);
    }

    /**
     * 转换出单个告警信息内容
     *
     * @param alarmIdAndNameMap 告警信息map
     * @param deviceId 查找键
     * @return 告警ID与名称的map
     */
    public static Map<String, String> parseAlarmNameMap(Map<String, String> alarmIdAndNameMap, String deviceId) {
        // The looked-up value is either "id^name" or several such pieces joined by '~'. For
        // example, "1^High~2^Low" gives {1:High, 2:Low}. Pieces without '^' are skipped, and a
        // missing key returns an empty map.
        Map<String, String> alarmDescribe = new HashMap<>();
        String alarmNames = alarmIdAndNameMap.get(deviceId);
        if (alarmNames == null || alarmNames.isEmpty()) {
            return alarmDescribe;
        }
        if (alarmNames.contains("~")) {
            String[] alarms = StringUtils.splitSpecialCharacters(alarmNames, "~");
            if (alarms.length > 0) {
                for (String alarm : alarms) {
                    if (alarm.contains("^")) {
                        String[] alarmIdAndName = StringUtils.splitSpecialCharacters(alarm, "\\^");
                        alarmDescribe.put(alarmIdAndName[0], alarmIdAndName[1]);
                    }
                }
            }
        } else if (alarmNames.contains("^")) {
            String[] alarmIdAndName = StringUtils.splitSpecialCharacters(alarmNames, "\\^");
            alarmDescribe.put(alarmIdAndName[0], alarmIdAndName[1]);
        }
        return alarmDescribe;
    }

    /**
     * 构建验收设备信息
     *
     * @param device 设备
     * @param deviceTypeId 设备类型ID
     * @param signalInfoList 信号信息列表
     * @return 验收设备信息
     */
    public static AcceptanceDeviceInfo buildAcceptanceDeviceInfo(
        Device device, String deviceTypeId, List<InspectionInfo> signalInfoList) {
        // Enum replacement runs first. Only signals with a non-empty inspection ID are kept.
        List<InspectionInfo> inspectionInfoList = (List<InspectionInfo>) signalInfoList.stream()
            .filter(new SignalEnumFilter())
            .peek(new SignalEnumConsumer())
            .collect(Collectors.toList());
        // Only the first signal for each distinct inspection ID survives, in stream order.
        List<InspectionInfo> resultSignalInfoList = inspectionInfoList.stream()
            .filter(distinctByKey((info) -> info.getInspectionSigId()))
            .collect(Collectors.toList());
        // The record gets the filtered list with duplicates removed. The device name and id come
        // from the device, while the type id comes from the argument.
        AcceptanceDeviceInfo acceptanceDeviceInfo = new AcceptanceDeviceInfo();
        acceptanceDeviceInfo.inspectionInfoList = resultSignalInfoList;
        acceptanceDeviceInfo.setDeviceName(device.getDeviceName());
        acceptanceDeviceInfo.setDeviceId(device.getDeviceId());
        acceptanceDeviceInfo.setDeviceTypeId(deviceTypeId);
        return acceptanceDeviceInfo;
    }

    /**
     * True when the inspection signal id is non-empty; the value itself is not checked.
     */
    static boolean hasNonEmptyValue(InspectionInfo siteInfo) {
        return !StringUtils.isEmptySting(siteInfo.getInspectionSigId());
    }

    /**
     * Like normalizeSigDevInfo, this replaces a displayed value equal to an enum display name with
     * that name's key, working on an inspection record.
     */
    static void applyValueReplacements(InspectionInfo siteInfo) {
        replaceIfValueMatches(siteInfo, siteInfo.getEnumInfo());
    }

    private static void replaceIfValueMatches(InspectionInfo signalInfo, Map<String, String> enumInfo) {
        if (enumInfo != null && enumInfo.size() > 0) {
            enumInfo.forEach((key, value) -> replaceSigValueIfMatch(signalInfo, key, value));
        }
    }

    private static void replaceSigValueIfMatch(InspectionInfo signalInfo, String key, String value) {
        if (value.equals(signalInfo.getSigValue())) {
            signalInfo.setSigValue(key);
        }
    }

    /**
     * Fixed request shape: the given type, para1 the device id, para2 the device type, para3 "0",
     * and para4 to para6 empty.
     */
    public static Map<String, String> buildRequestParams(String requestType, String deviceId, String deviceType) {
        Map<String, String> paramMap = HashMapPairUtils.createPairMap("type", requestType, "para1", deviceId);
        paramMap.put("para2", deviceType);
        paramMap.put("para3", "0");
        paramMap.put("para4", "");
        paramMap.put("para5", "");
        paramMap.put("para6", "");
        return paramMap;
    }

    /**
     * Only the first group of data is read, which matches the single unnamed group that
     * parseParamResponse produces. Each target group keeps only the parameters for which data has
     * a value, in data's order and with the values copied in. Groups left empty are removed, and
     * infoGroupInfos is changed in place and returned.
     */
    public static List<OpenSiteConfigDevGroupInfo> mergeGroupParams(
        List<OpenSiteConfigDevGroupInfo> infoGroupInfos,
        List<OpenSiteConfigDevGroupInfo> data) {
        if (CollectionUtil.isEmpty(data) || CollectionUtil.isEmpty(infoGroupInfos)) {
            return new ArrayList<>();
        }
        List<OpenSiteConfigSigDevInfo> infoSigDevInfos = data.get(0).getParamInfo();
        List<OpenSiteConfigDevGroupInfo> removeGroupInfo = new ArrayList<>();
        for (OpenSiteConfigDevGroupInfo infoGroupInfo : infoGroupInfos) {
            List<OpenSiteConfigSigDevInfo> sigDevInfos = infoGroupInfo.getParamInfo();
            List<OpenSiteConfigSigDevInfo> paramInfo = new ArrayList<>();
            for (OpenSiteConfigSigDevInfo infoSigDevInfo : infoSigDevInfos) {
                matchParamInfo(sigDevInfos, infoSigDevInfo, paramInfo);
            }
            if (paramInfo.isEmpty()) {
                removeGroupInfo.add(infoGroupInfo);
                continue;
            }
            infoGroupInfo.setParamInfo(paramInfo);
        }
        infoGroupInfos.removeAll(removeGroupInfo);
        return infoGroupInfos;
    }

    /**
     * The first entry in devInfos with the same signal id receives the value and is added. Its
     * unit is cleared to "" when it is an invalid placeholder, and this happens only for that
     * matched entry. Entries are shared, not copied.
     */
    public static void matchParamInfo(List<OpenSiteConfigSigDevInfo> devInfos,
        OpenSiteConfigSigDevInfo paramInfo, List<OpenSiteConfigSigDevInfo> addInfos) {
        for (OpenSiteConfigSigDevInfo sigDevInfo : devInfos) {
            String sigUnit = sigDevInfo.getSigUnit();
            if (isInvalidValue(sigUnit)) {
                sigUnit = "";
            }
            if (paramInfo.getSigId().equals(sigDevInfo.getSigId())) {
                sigDevInfo.setSigValue(paramInfo.getSigValue());
                sigDevInfo.setSigUnit(sigUnit);
                addInfos.add(sigDevInfo);
                break;
            }
        }
    }

    /**
     * 根据配置项和信号信息构建巡检信息并给出检查结果
     *
     * @param itemInfo 配置项
     * @param sigDevInfo 信号信息
     * @return 巡检信息
     */
    public static InspectionInfo buildSiteInfo(ItemInfo itemInfo, OpenSiteConfigSigDevInfo sigDevInfo) {
        // Check types: "1" passes only on an exact match with the expression; "2" uses
        // evaluateRangeCheck; "3" and "4" always give 1; any other type gives 3. An invalid value
        // is shown as "N/A" and fails. Otherwise the unit is appended after a space unless it is a
        // placeholder, for example "230 V".
        InspectionInfo signalInfo = new InspectionInfo();
        signalInfo.tips = itemInfo.isTips();
        signalInfo.takePhoto = itemInfo.isPhoto();
        signalInfo.deviceTypeId = itemInfo.getDeviceTypeId();
        signalInfo.inspectionSigId = itemInfo.getSigID();
        signalInfo.checkType = itemInfo.getCheckType();
        signalInfo.checkExp = itemInfo.getCheckExp();
        signalInfo.time = DateUtils.getCurrentDatetime("yyyy/MM/dd HH:mm:ss");
        signalInfo.endTime = DateUtils.getCurrentDatetime("yyyy/MM/dd HH:mm:ss");
        signalInfo.enumInfo = sigDevInfo.getEnumInfo();
        fillCheckExpression(itemInfo, sigDevInfo, signalInfo);
        signalInfo.sigName = sigDevInfo.getSigName();
        String sigValue = sigDevInfo.getSigValue();
        if (isInvalidValue(sigValue)) {
            signalInfo.sigValue = "N/A";
            signalInfo.checkResult = 1;
        } else {
            if (isInvalidValue(sigDevInfo.getSigUnit())) {
                signalInfo.sigValue = sigValue;
            } else {
                signalInfo.sigValue = sigValue + " " + sigDevInfo.getSigUnit();
            }
            String checkExp = itemInfo.getCheckExp();
            switch (itemInfo.getCheckType()) {
                case "1":
                    if (checkExp.equals(sigValue)) {
                        signalInfo.checkResult = 0;
                    } else {
                        signalInfo.checkResult = 1;
                    }
                    break;
                case "2":
                    evaluateRangeCheck(signalInfo, checkExp, sigValue);
                    break;
                case "3":
                case "4":
                    signalInfo.checkResult = 1;
                    break;
                default:
                    signalInfo.checkResult = 3;
            }
        }
        // Runs after every branch above, so any displayed value containing "N/A" fails regardless
        // of the check type.
        if (signalInfo.sigValue.contains("N/A")) {
            signalInfo.checkResult = 1;
        }
        return signalInfo;
    }

    /**
     * Sets the range text shown to the user. Types "2" to "4" show the expression with the unit
     * appended unless the unit is "NA" in any case; type "1" shows the expression alone; any other
     * type shows empty text.
     */
    public static void fillCheckExpression(ItemInfo itemInfo, OpenSiteConfigSigDevInfo sigDevInfo,
        InspectionInfo signalInfo) {
        String checkType = itemInfo.getCheckType();
        String checkExp = itemInfo.getCheckExp();
        String sigUnit = sigDevInfo.getSigUnit();
        if ("2".equals(checkType) || "3".equals(checkType) || "4".equals(checkType)) {
            fillRangeBasedCheckExpression(checkExp, sigUnit, signalInfo);
        } else if ("1".equals(checkType)) {
            signalInfo.setRange(checkExp);
        } else {
            signalInfo.setRange("");
        }
    }

    private static void fillRangeBasedCheckExpression(String checkExp, String sigUnit, InspectionInfo signalInfo) {
        if ("NA".equalsIgnoreCase(sigUnit)) {
            signalInfo.setRange(checkExp);
        } else {
            signalInfo.setRange(checkExp + " " + sigUnit);
        }
    }

    /**
     * Values are epoch seconds, multiplied by 1000 and adjusted by ByteUtil.getTimeLong with the
     * time zone key; non-numeric values make Long.parseLong throw. TIME uses HH:mm:ss and DATE
     * uses yyyy-MM-dd, which are the only types whose shown callers reach this method. The
     * formatted strings replace the signal's value, min and max.
     */
    @SuppressLint("SimpleDateFormat")
    public static void fillDateFormattedValues(SignalSettingData uiInfo, LiveSignalInfo serviceInfo) {
        long formatSigValue = ByteUtil.getTimeLong(Long.parseLong(serviceInfo.getSigValue()) * 1000,
            SignalValueConverter.getTimeZoneKey(""));
        long formatMaxValue = ByteUtil.getTimeLong(Long.parseLong(serviceInfo.getMaxValue()) * 1000,
            SignalValueConverter.getTimeZoneKey(""));
        long formatMinValue = ByteUtil.getTimeLong(Long.parseLong(serviceInfo.getMinValue()) * 1000,
            SignalValueConverter.getTimeZoneKey(""));
        String formatStr = TYPE_TIME.equals(serviceInfo.getDataTypeStr()) ? TIME_PATTERN
            : "yyyy-MM-dd HH:mm:ss";
        formatStr = TYPE_DATE.equals(serviceInfo.getDataTypeStr()) ? DATE_PATTERN : formatStr;
        serviceInfo.setMaxValue(DateUtils.getDatetime(formatStr, formatMaxValue));
        serviceInfo.setMinValue(DateUtils.getDatetime(formatStr, formatMinValue));
        serviceInfo.setSigValue(DateUtils.getDatetime(formatStr, formatSigValue));
        uiInfo.setDateFormatStr(formatStr);
    }

    /**
     * Null gives "". Chinese UI uses the Chinese name. Japanese UI uses the Japanese name only
     * when the app reports Japanese support and falls back to English otherwise. Every other
     * language uses English.
     */
    public static String getLocalizedSigName(ItemInfo itemInfo) {
        if (itemInfo == null) {
            return "";
        }
        return switch (LanguageUtil.getCurrentLanguage().getLanguage()) {
            case "zh" -> itemInfo.getChSigName();
            case "ja" -> AppUtils.getInstance().isSmartSiteSupportJa() ? itemInfo.getJaSigName()
                : itemInfo.getEnSigName();
            default -> itemInfo.getEnSigName();
        };
    }
}

/*
 * Builds request parameter maps for reading and writing device signal settings and parses the
 * pipe-separated text replies. Builders mark the request kind in a type or typeId entry and pack
 * payloads into numbered para fields, as plain strings, a JSON string or padded empty slots.
 * Parsers split the reply on | and then each part on ~ or ^, turning it into BaseResponse values;
 * failures carry negative codes and messages from string resources.
 */
package app.synerel.util;

import android.util.ArrayMap;
import android.util.Pair;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.HashMapPairUtils;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;
import com.velrotia.app.platimpl.R;

import io.reactivex.rxjava3.annotations.NonNull;

import io.reactivex.rxjava3.core.Observable;

import app.log.AppLogger;

import app.configuration.opensite.MapUtils;

import app.webapi.SystemSettingsApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * 设置信号工具类
 */
public class SettingSignalUtils {
    public static final String TAG = "SettingSignalUtils";
    /**
     * Numeric typeId for a single signal query, sent as an Integer rather than a String.
     */
    public static final int TYPE_ID_SIGNAL = 2;

    public static final String TYPE_SIGNAL_SET = "2";

    public static final String TYPE_SIGNAL_AUTH = "6";

    /**
     * typeId for requests whose payload is a JSON object in para1 carrying a subtype: SUBTYPE_NAME
     * for a name query, SUBTYPE_LIST for a signal list.
     */
    public static final int TYPE_ID_SUBTYPE = 20;

    public static final int SUBTYPE_NAME = 0;

    public static final int SUBTYPE_COUNT = 3;

    public static final int SUBTYPE_LIST = 3;

    public static Map<String, Object> buildSignalParams(String equipId, String typeId, String signalId) {
        // LinkedHashMap keeps insertion order: typeId, then para1 to para3.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("typeId", TYPE_ID_SIGNAL);
        params.put("para1", equipId);
        params.put("para2", typeId);
        params.put("para3", signalId);
        return params;
    }

    public static Map<String, Object> buildSignalListParams(String equipId, String typeId, List<String> signalIds) {
        // Example: equipId E, typeId T and ids 1 and 2 give para1 as the JSON of subtype 3 with a
        // siglist of two maps, each holding equipid E, typeid T and one sigid; an empty id list
        // gives an empty siglist. HashMap does not keep key order.
        Map<String, Object> params = new HashMap<>();
        params.put("typeId", TYPE_ID_SUBTYPE);
        Map<String, Object> para1 = new HashMap<>();
        para1.put("subtype", SUBTYPE_LIST);
        List<Map<String, String>> signalList = new ArrayList<>();
        for (String signalId : signalIds) {
            Map<String, String> signal = buildDeviceSignalMap(equipId, typeId, signalId);
            signalList.add(signal);
        }
        para1.put("siglist", signalList);
        params.put("para1", JsonUtil.objectToJson(para1));
        params.put("para2", "");
        params.put("para3", "");
        return params;
    }

    public static Map<String, String> buildDeviceSignalMap(String equipId, String typeId, String signalId) {
        ArrayMap<String, String> deviceSignalMap = new ArrayMap<>(3);
        deviceSignalMap.put("equipid", equipId);
        deviceSignalMap.put("typeid", typeId);
        deviceSignalMap.put("sigid", signalId);
        return deviceSignalMap;
    }

    public static Map<String, Object> buildDinParams(String name) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("typeId", TYPE_ID_SUBTYPE);
        HashMap<String, Object> para1 = new HashMap<>();
        para1.put("subtype", SUBTYPE_NAME);
        para1.put("name", name);
        params.put("para1", JsonUtil.objectToJson(para1));
        params.put("para2", "");
        params.put("para3", "");
        return params;
    }

    /**
     * para1 holds the entry count and para4 onward holds key=value in signalMap's iteration order,
     * then empty strings pad to para53: with 2 entries para4 and para5 are filled and padding adds
     * para6 to para53. With more than 50 entries the padding loop does not run and the keys go
     * past para53.
     */
    public static Map<String, Object> buildBatchSignalParams(String equipId, String typeId, Map<String, String> signalMap) {
        Map<String, Object> params = MapUtils.singletonMap("type", TYPE_SIGNAL_SET);
        params.put("para1", signalMap.size() + "");
        params.put("para2", equipId);
        params.put("para3", typeId);
        ArrayList<Map.Entry<String, String>> arrayList = new ArrayList<>(signalMap.entrySet());
        for (int i = 0; i < arrayList.size(); i++) {
            Map.Entry<String, String> map = arrayList.get(i);
            params.put("para" + (i + 4), map.getKey() + "=" + map.getValue());
        }
        // pad the remaining slots up to 50 parameters
        for (int i = 0; i < 50 - arrayList.size(); i++) {
            params.put("para" + (arrayList.size() + i + 4), "");
        }
        return params;
    }

    public static Map<String, Object> buildBatchSignalParamsWithToken(String equipId, String typeId, Map<String, String> signalInfo, String token) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("type", 3);
        params.put("para1", signalInfo.size() + "");
        params.put("para2", equipId);
        params.put("para3", typeId);
        // Each entry becomes key^value, entries are joined by ~ and one more ~ is appended, so a
        // map of a=1 and b=2 gives a^1~b^2~ in iteration order, and an empty map gives ~.
        String signalsData = signalInfo.entrySet().stream()
            .map(entry -> joinEntryWithCaret(entry))
            .collect(Collectors.joining("~")) + "~";
        params.put("para4", signalsData);
        params.put("para5", "{\"token\":\"" + token + "\"}");
        // para6 to para53 are sent as empty strings, giving 53 para fields after para1 to para5.
        for (int i = 0; i < 48; i++) {
            params.put("para" + (i + 6), "");
        }
        return params;
    }

    public static String joinEntryWithCaret(Map.Entry<String, String> entry) {
        return entry.getKey() + "^" + entry.getValue();
    }

    /**
     * Query signals require authentication
     *
     * @param systemSettingsApi service api
     * @param params            request parameters
     * @return flag
     */
    public static Observable<Boolean> checkSignalNeedAuth(SystemSettingsApi systemSettingsApi,
        Map<String, Object> params) {
        // Missing inputs yield a single false without calling the service, so subscribers see
        // false instead of an error.
        if (systemSettingsApi == null || params == null) {
            AppLogger.error(TAG, "isSignalNeedAuth param is null");
            return Observable.just(false);
        }
        return systemSettingsApi.getRecertEnable(params).map(new StringSourceMapper());
    }

    public static Boolean parseAuthValue(String value) {
        AppLogger.info(TAG, "isSignalNeedAuth value: " + value);
        // Only the exact string 1 means authentication is needed; null, empty or any other value
        // gives false.
        return "1".equals(value);
    }

    public static Map<String, String> buildSignalPairParams(String equipId, String typeId, Pair<String, String> pair) {
        return buildSignalPairParamsWithToken(equipId, typeId, pair, "");
    }

    public static Map<String, String> buildSignalPairParamsWithToken(String equipId, String typeId, Pair<String, String> pair, String token) {
        // The map holds type 6 and para1 to para6; para3 is pair.first=pair.second and a null
        // token becomes an empty para4.
        Map<String, String> params = HashMapPairUtils.createPairMap("type", TYPE_SIGNAL_AUTH, "para1", equipId);
        params.put("para2", typeId);
        params.put("para3", pair.first + "=" + pair.second);
        params.put("para4", token == null ? "" : token);
        params.put("para5", "");
        params.put("para6", "");
        return params;
    }

    public static String stripNewlines(String input) {
        // Removes only line feed characters; carriage returns are kept.
        return input.replace("\n", "");
    }

    public static String[] splitPipe(String input) {
        // The pipe is escaped because split takes a regex; trailing empty parts are dropped, so
        // 0|1|| gives two parts.
        return input.split("\\|");
    }

    /**
     * Empty or ERR (any case) replies fail with code -1 before the setting is touched; otherwise
     * its temporary value is cleared, then type 7 replies are checked for occupied entries across
     * the list and all others for this setting's id.
     */
    @NonNull
    public static BaseResponse<List<ICommonSettingData>> toSettingResponse(List<ICommonSettingData> settingDataList, int type, SignalSettingData settingData, String result) {
        if (StringUtils.isEmptySting(result) || "ERR".equalsIgnoreCase(result)) {
            return new BaseResponse<>(-1, Kits.getString(R.string.set_fail));
        }
        settingData.setTempValue(null);
        if (type == 7) {
            return checkOccupiedResult(settingDataList, result);
        } else {
            return checkDinOccupation(settingData.getId(), result);
        }
    }

    /**
     * Expects count|id~detail|..., where id plus 6220 must equal signalId for an entry to apply,
     * and never returns code 0. Example: signalId 6225 with entry 5~0 returns -40 with the
     * not-occupied hint at once; detail 32790^x or 32795^x records the entry and ends in -40 with
     * the occupied_by_dg hint; detail 1^G sets the message with G and, if nothing was recorded,
     * returns -31 with it. No match returns -31 with an empty message.
     */
    public static BaseResponse<List<ICommonSettingData>> checkDinOccupation(int signalId, String result) {
        ArrayList<String> occupiedDgList = new ArrayList<>();
        String msg = "";
        String[] splitPipe = result.split("\\|");
        int splitLen = StringUtils.strToInt(splitPipe[0], 0);
        for (int splitLenIndex = 0; splitLenIndex < splitLen; splitLenIndex++) {
            String[] occupiedFaultData = splitPipe[splitLenIndex + 1].split("~");
            if (occupiedFaultData.length < 2) {
                continue;
            }
            // condition detail may be 0 or error code
            String conditionDetail = occupiedFaultData[1];
            if (signalId != StringUtils.strToInt(occupiedFaultData[0], 0) + 6220) {
                continue;
            }
            if ("0".equals(conditionDetail)) {
                return new BaseResponse<>(-40, BaseApp.getContext().getString(R.string.pli_hint_din_is_not_occupied));
            }
            String[] detailSplit = conditionDetail.split("\\^");
            if (detailSplit.length < 1) {
                continue;
            }
            String alarmCode = detailSplit[0];
            if ("32790".equals(alarmCode) || "32795".equals(alarmCode)) {
                occupiedDgList.add("DIN" + splitLenIndex);
                continue;
            }
            if (detailSplit.length < 2) {
                continue;
            }
            // A later matching entry overwrites an earlier message, so the last one wins.
            msg = BaseApp.getContext().getString(R.string.pli_hint_din_is_occupied, detailSplit[1]);
        }
        if (!occupiedDgList.isEmpty()) {
            return new BaseResponse<>(-40, BaseApp.getContext().getString(R.string.pli_hint_the_res_is_occupied_by_dg));
        }
        return new BaseResponse<>(-31, msg);
    }

    /**
     * Returns -40 on the first entry whose second field is one of the four listed ids; if none
     * matches, code 0 with the success message and the given list.
     */
    public static BaseResponse<List<ICommonSettingData>> checkOccupiedResult(List<ICommonSettingData> settingDataList, String result) {
        String[] splitPipe = result.split("\\|");
        int splitLen = StringUtils.strToInt(splitPipe[0], 0);
        for (int splitLenIndex = 0; splitLenIndex < splitLen; splitLenIndex++) {
            String[] occupiedFaultData = splitPipe[splitLenIndex + 1].split("~");
            if (occupiedFaultData.length < 2) {
                continue;
            }
            String conditionId = occupiedFaultData[1];
            if ("8256".equals(conditionId) || "8270".equals(conditionId) || "10507".equals(conditionId) || "10508".equals(conditionId)) {
                // If occupied by DG, the error message will be displayed
                // get first error and break
                return new BaseResponse<>(-40, BaseApp.getContext().getString(R.string.pli_hint_the_res_is_occupied_by_dg));
            }
        }

        return new BaseResponse<>(0, BaseApp.getContext().getString(R.string.set_succ), settingDataList);
    }

    @NonNull
    public static BaseResponse<Boolean> parseSetResult(String result) {
        // Null becomes an empty array; line feeds are stripped before splitting on |.
        String[] splits = Optional.ofNullable(result)
            .map(SettingSignalUtils::stripNewlines)
            .map(SettingSignalUtils::splitPipe)
            .orElse(new String[0]);
        if (splits.length < 4) {
            return new BaseResponse<>(-1, BaseApp.getContext().getString(R.string.set_fail));
        }
        // True only when parts 0 and 3 are both 0: 0|a|b|0 gives true, 0|a|b|1 gives false.
        return new BaseResponse<>(splits[0].equals("0") && splits[3].equals("0"));
    }

    @NonNull
    public static BaseResponse<Map<Integer, Boolean>> parseBatchSetResult(String result) {
        String[] splits = Optional.ofNullable(result)
            .map(SettingSignalUtils::stripNewlines)
            .map(SettingSignalUtils::splitPipe)
            .orElse(new String[0]);
        // A null reply gives 0 parts, while an empty one gives a single empty part and so reaches
        // the set_fail message below.
        int resultSize = splits.length;
        if (resultSize <= 0) {
            AppLogger.error(TAG, "request failed, result is empty.");
            return new BaseResponse<>(-1, BaseApp.getContext().getString(R.string.set_fail));
        }

        boolean isFailed = !splits[0].equals("0");
        // One part, or two parts with a nonzero status, fails the whole request; the status text
        // becomes the message unless it is empty.
        if (resultSize == 1 || (resultSize == 2 && isFailed)) {
            AppLogger.error(TAG, "request failed, msg = " + splits[0]);
            String msg = !StringUtils.isEmptySting(splits[0]) ? splits[0] : Kits.getString(R.string.set_fail);
            return new BaseResponse<>(-1, msg);
        }
        Map<Integer, Boolean> resultMap = new HashMap<>();
        // From part 2 on, each key~value maps key to true only when value is 0 and the status is
        // 0: 0|2|5~0|6~1 gives 5=true and 6=false. Parts without ~ are skipped and a repeated key
        // keeps its last value.
        for (int i = 2; i < resultSize; i++) {
            String[] signalInfos = StringUtils.split(splits[i], "~");
            if (signalInfos.length > 1) {
                String key = signalInfos[0];
                String value = signalInfos[1];
                resultMap.put(StringUtils.strToInt(key), "0".equals(value) && !isFailed);
            }
        }
        return new BaseResponse<>(resultMap);
    }
}

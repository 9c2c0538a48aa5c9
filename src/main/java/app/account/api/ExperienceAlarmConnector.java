/*
 * Serves the alarm API in experience mode from bundled JSON files rather than a server. The alarm
 * list, edge alarm detail and edge alarm count each build a file name from the request and load it
 * through ExperienceResourceUtils.getLocalizedJson, which picks the zh or en folder. Each then
 * parses the file with JsonUtil, using one of the nested type-reference classes. A null parse
 * result is replaced by an empty or succeeded response, and every other method returns null.
 */
package app.account.api;

import com.velrotia.app.base.codecheck.BaseTypeReference;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.alarmmanager.AlarmCauseInfo;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.AlarmSourceTypeBean;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexAlarmCount;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexAlarmOperateResult;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexAlarmParam;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexAlarmRequestOperateResult;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexAlarmResponse;

import app.auth.api.AlarmApi;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

/**
 * 体验模式的告警接口实现
 */
public class ExperienceAlarmConnector implements AlarmApi {
    /**
     * Returns null, as do the other methods here that read no file.
     */
    @Override
    public Observable<BaseResponse<ElvomexAlarmCount>> getAlarmCount(ElvomexAlarmParam param) {
        return null;
    }

    @Override
    public Observable<BaseResponse<ElvomexAlarmOperateResult>> getAlarmOperationProgress(String alarmSerialNo) {
        return null;
    }

    @Override
    public Observable<BaseResponse<Object>> getAlarmListByPost(ElvomexAlarmParam param) {
        // Request type "1" means current alarms; any other value, null included, means history,
        // because "1".equals accepts a null argument.
        boolean queryCurrentAlarm = "1".equals(param.getRequestType());
        // fdn stays empty unless getFdn() is a non-empty List, whose first element is then cast to
        // String; e.g. ["FM800", "UPS5"] gives "FM800".
        String fdn = "";
        if (param.getFdn() instanceof List && ((List) param.getFdn()).size() > 0) {
            fdn = (String) ((List) param.getFdn()).get(0);
        }
        BaseResponse<Object> result;
        // 这里需要区分下体验模式下一些不同型号的告警
        if (Kits.isEmptySting(fdn) || !queryCurrentAlarm) {
            // Without an fdn, or for any history query, a shared list file is read; e.g. request
            // type "2" reads experience_historyAlarmItem whatever the fdn.
            result = JsonUtil.jsonToObject(new AlarmListResponseType(),
                    ExperienceResourceUtils.getLocalizedJson(queryCurrentAlarm ? "currentAlarmItem/experience_currentAlarmItem" :
                    "experience_historyAlarmItem"));
        } else {
            // A current query with an fdn reads a per-model file: fdn "UPS5" gives
            // currentAlarmItem/experience_currentAlarmItem_UPS5.
            result = JsonUtil.jsonToObject(new AlarmListResponseType(),
                    ExperienceResourceUtils.getLocalizedJson("currentAlarmItem/experience_currentAlarmItem_" + fdn));
        }
        // An empty BaseResponse replaces a null parse result because Observable.just does not
        // accept null.
        return Observable.just(result == null ? new BaseResponse<>() : result);
    }

    @Override
    public Observable<BaseResponse<ElvomexAlarmResponse>> getAlarmDetailByMap(Map<String, String> paramMap) {
        return null;
    }

    @Override
    public Observable<BaseResponse<AlarmSourceTypeBean>> getProductNameInfos(String nativeId) {
        return null;
    }

    @Override
    public Observable<BaseResponse<Object>> getAppAlarmList(ElvomexAlarmParam param) {
        return null;
    }

    @Override
    public Observable<List<AlarmCauseInfo>> getAlarmCauseInfos(String productNameId, String alarmId, int cause) {
        return null;
    }

    @Override
    public Observable<BaseResponse<ElvomexAlarmRequestOperateResult>> setCurrentAlarmStatus(Map<String, Object> parameter) {
        return null;
    }

    @Override
    public Observable<BaseResponse<ElvomexAlarmResponse>> getEdgeAlarmDetail(Map<String, String> paramMap) {
        // The serial number goes straight into the file name; a missing key makes the suffix
        // "null" by string concatenation.
        String alarmSerialNo = paramMap.get("alarmSerialNo");
        BaseResponse<ElvomexAlarmResponse> response = JsonUtil.jsonToObject(new AlarmDetailResponseType(),
                ExperienceResourceUtils.getLocalizedJson("alarmDetail/experience_alarmDetail_" + alarmSerialNo));
        return Observable.just(response == null ? new BaseResponse<>() : response);
    }

    @Override
    public Observable<BaseResponse<ElvomexAlarmCount>> getEdgeAlarmCount(ElvomexAlarmParam param) {
        String fdn = "";
        if (param.getFdn() instanceof List && ((List) param.getFdn()).size() > 0) {
            fdn = (String) ((List) param.getFdn()).get(0);
        }
        if (!Kits.isEmptySting(fdn)) {
            // Only fdn values listed in alarmCountPath produce a path; any other gives "" and
            // skips loading.
            String alarmFile = alarmCountPath(fdn);
            if (!Kits.isEmptySting(alarmFile)) {
                BaseResponse<ElvomexAlarmCount> alarmCountResult = JsonUtil.jsonToObject(new AlarmCountResponseType(),
                        ExperienceResourceUtils.getLocalizedJson(alarmFile));
                if (alarmCountResult != null) {
                    return Observable.just(alarmCountResult);
                }
            }
        }
        // A missing fdn, an unknown model or an unparsable file all end here, with a succeeded
        // response wrapping an empty count.
        return Observable.just(BaseResponse.succeed(new ElvomexAlarmCount()));
    }

    /**
     * Maps an fdn to its alarm-count file name by exact, case-sensitive match, e.g. "UPS2" to
     * alarmCount/experience_alarmCount_ups2000; unknown names such as "ups2" return "". Callers
     * pass a non-empty fdn, since a switch on a null String throws NullPointerException.
     */
    public final String alarmCountPath(String fdn) {
        switch (fdn) {
            case "UPS5":
                return "alarmCount/experience_alarmCount_ups5000";
            case "FM800":
                return "alarmCount/experience_alarmCount_fm800";
            case "FM2000":
                return "alarmCount/experience_alarmCount_fm2000";
            case "UPS2":
                return "alarmCount/experience_alarmCount_ups2000";
            case "FusionPower6000":
                return "alarmCount/experience_alarmCount_FusionPower6000";
            default:
                return "";
        }
    }

    /**
     * Each nested class names a generic target type for JsonUtil.jsonToObject; this one targets
     * the alarm list response.
     */
    public static class AlarmListResponseType extends BaseTypeReference<BaseResponse<Object>> {
        public AlarmListResponseType() {}
    }

    public static class AlarmDetailResponseType extends BaseTypeReference<BaseResponse<ElvomexAlarmResponse>> {
        public AlarmDetailResponseType() {}
    }

    public static class AlarmCountResponseType extends BaseTypeReference<BaseResponse<ElvomexAlarmCount>> {
        public AlarmCountResponseType() {}
    }
}

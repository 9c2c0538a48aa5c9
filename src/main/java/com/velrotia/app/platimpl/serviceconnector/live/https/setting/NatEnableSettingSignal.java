/*
 * Reads and writes one setting, shown as a yes/no enum item. Reading takes a value string from
 * HttpDeviceParseUtil.getNatEnableValue, and buildNatEnableData wraps it in a one-element list.
 * Writing uses only the first item. It fetches a token, converts it with TokenParser, adds it to
 * the request map and posts the map. buildSetResponse then turns the reply into code 0 or -1 and
 * returns the caller's list either way.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import androidx.annotation.Nullable;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.ISettingSignal;
import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;
import com.velrotia.app.platform.commonsetting.bean.Type;
import com.velrotia.app.platform.signalmanager.SignalDataType;
import com.velrotia.app.platimpl.R;

import app.http.retrofit.HttpServiceConnector;

import app.converters.TokenParser;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import app.synerel.util.HttpDeviceParseUtil;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.log.AppLogger;

import app.certificate.LogListHelper;

import app.bin.util.ResponseParseUtils;

import app.webapi.SystemSettingsApi;

/**
 * 查询及设置NAT配置信息
 *
 */
public class NatEnableSettingSignal implements ISettingSignal {
    public static final String logTag = "LiveHttpNatEnableSignal";

    /**
     * The connector is kept rather than a built service; each get and set call creates its
     * SystemSettingsApi from it anew.
     */
    public final HttpServiceConnector connector;

    /**
     * 构造器
     *
     * @param mConnector 服务连接器
     */
    public NatEnableSettingSignal(HttpServiceConnector mConnector) {
        connector = mConnector;
    }

    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> getCommonSettingInfo(@Nullable Map<String, String> params) {
        return HttpDeviceParseUtil.getNatEnableValue(connector.getRetrofit().createService(SystemSettingsApi.class))
                .flatMap(NatEnableSettingSignal::buildNatEnableData);
    }

    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> setCommonSettingInfo(List<ICommonSettingData> configSignalInfos,
                                                                                   @Nullable Map<String, String> params) {
        AppLogger.info(logTag, "setCommonSettingInfo size: " + CollectionUtil.getSize(configSignalInfos));
        // An empty list fails at once with the caller's list attached and never reaches the
        // server.
        if (CollectionUtil.getSize(configSignalInfos) == 0) {
            BaseResponse<List<ICommonSettingData>> response = BaseResponse.fail();
            response.setData(configSignalInfos);
            response.setMsg(Kits.getString(R.string.set_fail));
            return Observable.just(response);
        }
        // Only the first item is sent. natRouterEnable is added only when that item is a
        // SignalSettingData, and it uses getTempValue rather than the stored value.
        ICommonSettingData signalSettingData = configSignalInfos.get(0);
        Map<String, Object> requestMap = new LinkedHashMap<>();
        if (signalSettingData instanceof SignalSettingData) {
            requestMap.put("natRouterEnable", ((SignalSettingData) signalSettingData).getTempValue());
        }
        // natRouterInfo is always a fixed localized string, not data taken from the item.
        requestMap.put("natRouterInfo", Kits.getString(R.string.pli_parameter_submit));

        SystemSettingsApi systemSettingsApi = connector.getRetrofit().createService(SystemSettingsApi.class);
        // The token request must come first so the set call can include it. requestMap is built
        // outside the chain, so each subscription puts a fresh token into the same map, replacing
        // the previous one.
        return systemSettingsApi.getToken()
                .map(new TokenParser())
                .flatMap(tokenResult -> {
                    String token = (String) tokenResult;
                    if (StringUtils.isEmptySting(token)) {
                        AppLogger.error(logTag, "setNatRouterInfo token is empty");
                        // An empty token ends with code -1 and no data, and setNatRouterInfo is
                        // not called.
                        return Observable.just(new BaseResponse<>(-1, Kits.getString(R.string.set_faile)));
                    }
                    // 在放入令牌之前记录请求参数，避免令牌写入日志
                    if (Kits.isDebug()) {
                        AppLogger.debug(logTag, "setNatRouterInfo requestMap: " + JsonUtil.objectToJson(requestMap));
                    }
                    requestMap.put("csrf-token", token);
                    return systemSettingsApi.setNatRouterInfo(requestMap)
                            .map(s -> buildSetResponse(configSignalInfos, s));
                });
    }

    /**
     * Being static and returning ObservableSource lets this method serve both as the flatMap step
     * above and inside NatEnableResponseParser. It always emits one success response holding one
     * item.
     */
    public static ObservableSource buildNatEnableData(String response) throws Throwable {
        List<ICommonSettingData> natEnableList =
                LogListHelper.logAndNewList(logTag, "getCommonSettingInfo response: " + response);
        natEnableList.add(createNatEnableData(response));
        return Observable.just(BaseResponse.succeed(natEnableList));
    }

    private static SignalSettingData createNatEnableData(String response) {
        SignalSettingData natEnableData = new SignalSettingData();
        natEnableData.setName(Kits.getString(R.string.pli_li_enable_nat_title));
        natEnableData.setDataType(SignalDataType.ENUM);
        LinkedHashMap<String, String> mEnumMap = new LinkedHashMap<>();
        mEnumMap.put("0", Kits.getString(R.string.uikit_no));
        mEnumMap.put("1", Kits.getString(R.string.uikit_yes));
        natEnableData.setEnumMap(mEnumMap);
        natEnableData.setDeviceId(1);
        natEnableData.setUiType(Type.TIME);
        natEnableData.setId(1);
        natEnableData.setEnableShow(true);
        natEnableData.setEnableClick(true);
        // An empty reply becomes 0, which the enum map labels as no; any other text is stored
        // unchanged, even if it is not a key of the enum map.
        if (StringUtils.isEmptySting(response)) {
            natEnableData.setValue("0");
        } else {
            natEnableData.setValue(response);
        }
        return natEnableData;
    }

    private static BaseResponse buildSetResponse(List<ICommonSettingData> configSignalInfos, String s) throws Throwable {
        BaseResponse<List<ICommonSettingData>> response = new BaseResponse<>(configSignalInfos);
        String checkResultInfo = ResponseParseUtils.parseAlertResult(s);
        AppLogger.info(logTag, "setCommonSettingInfo checkResultInfo: " + checkResultInfo);
        // parseAlertResult extracts the result text and isSetSuccess judges it. Success sets code
        // 0 with the success text, anything else sets code -1, and the data stays the caller's
        // list in both cases.
        if (!ResponseParseUtils.isSetSuccess(checkResultInfo)) {
            response.setCode(-1);
            response.setMsg(Kits.getString(R.string.set_faile));
        } else {
            response.setCode(0);
            response.setMsg(Kits.getString(R.string.set_succ));
        }
        return response;
    }
}

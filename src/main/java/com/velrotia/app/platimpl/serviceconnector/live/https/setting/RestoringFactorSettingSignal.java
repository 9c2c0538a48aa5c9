/*
 * Offers a factory-restore action as a setting item and carries it out over HTTP.
 * getCommonSettingInfo builds that single enum item locally, without a request, and flags it for
 * second confirmation, an important-operation tip and an app restart. handleItemChange runs the
 * restore. It needs a non-empty item list and a "two_auth_token" in the parameter map. It fetches
 * a CSRF token through getToken and TokenParser, then posts recoverConfig with both tokens. A
 * reply containing "login.asp" counts as success.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import androidx.annotation.Nullable;

import app.http.retrofit.HttpServiceConnector;
import app.webapi.SystemSettingsApi;
import app.converters.TokenParser;
import app.log.AppLogger;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.ThrowableMessageUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.ISettingSignal;
import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;
import com.velrotia.app.platform.commonsetting.bean.Type;
import com.velrotia.app.platform.signalmanager.SignalDataType;
import com.velrotia.app.platimpl.R;
import app.bin.util.ResponseParseUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 恢复出厂设置信号设置类
 */
public class RestoringFactorSettingSignal implements ISettingSignal, ConfigSignalSource {
    private static final String TAG = "RestoringFactorSettingSignal";

    private final HttpServiceConnector connector;

    public RestoringFactorSettingSignal(HttpServiceConnector connector) {
        this.connector = connector;
    }

    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> getCommonSettingInfo(
            @Nullable Map<String, String> map) {
        List<ICommonSettingData> infos = new ArrayList<>();
        SignalSettingData baseSignalInfo = new SignalSettingData();
        baseSignalInfo.setName(Kits.getString(R.string.pli_resume_device_factory_set));
        baseSignalInfo.setDataType(SignalDataType.ENUM);
        // The enum has a single option "0", which is also the value given to the item below, so
        // the control shows the restore label as its current choice.
        final LinkedHashMap<String, String> enumMap = new LinkedHashMap<>();
        enumMap.put("0", Kits.getString(R.string.pli_resume_device_factory_set));
        baseSignalInfo.setEnumMap(enumMap);
        baseSignalInfo.setDeviceId(1);
        baseSignalInfo.setUiType(Type.TIME);
        baseSignalInfo.setId(1);
        baseSignalInfo.setControl(true);
        baseSignalInfo.setSecondConfirm(true);
        baseSignalInfo.setImportantOperationTips(Kits.getString(R.string.operator_tool_restore_tips));
        baseSignalInfo.setEnableShow(true);
        baseSignalInfo.setEnableClick(true);
        baseSignalInfo.setNeedReStartApp(true);
        infos.add(baseSignalInfo);
        // The value is set after the item is added, but the list holds the same object, so the
        // emitted item carries "0".
        baseSignalInfo.setValue("0");
        return Observable.just(BaseResponse.succeed(infos));
    }

    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> handleItemChange(List<ICommonSettingData> configSignalInfos,
            ICommonSettingData changedItem, String newValue, @Nullable Map<String, String> paramMap) {
        AppLogger.info(TAG, "setCommonSettingInfo size: " + CollectionUtil.getSize(configSignalInfos));
        // An empty item list fails at once with the set_fail message and the list as data, before
        // any request is made.
        if (CollectionUtil.getSize(configSignalInfos) == 0) {
            BaseResponse fail = BaseResponse.fail();
            fail.setData(configSignalInfos);
            fail.setMsg(Kits.getString(R.string.set_fail));
            return Observable.just(fail);
        }
        SystemSettingsApi systemSettingsApi = connector.getRetrofit().createService(SystemSettingsApi.class);
        // Pre-built reply with code -20 and the set_faile message, returned when no two-factor
        // token is supplied.
        BaseResponse<List<ICommonSettingData>> baseResponse = new BaseResponse<>(configSignalInfos);
        baseResponse.setCode(-20);
        baseResponse.setMsg(Kits.getString(R.string.set_faile));

        if (paramMap == null || StringUtils.isEmptySting(paramMap.get("two_auth_token"))) {
            return Observable.just(baseResponse);
        }
        // randnum goes in first and submitWithToken adds csrf-token later; LinkedHashMap keeps
        // that order. The map is created per call, so that addition does not carry over between
        // calls.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        String token = paramMap.get("two_auth_token");
        params.put("randnum", token);
        // The fetched token is parsed by TokenParser and cast to String before the submit step.
        return systemSettingsApi.getToken().map(new TokenParser())
                .flatMap(token1 -> submitWithToken(params, systemSettingsApi, configSignalInfos, (String) token1));
    }

    /**
     * Logs the throwable with its appended message under the class tag and returns
     * throwable.getMessage(), which may be null.
     */
    static String getThrowableMessage(Throwable throwable) {
        AppLogger.error(TAG, ThrowableMessageUtils.appendMessage(throwable,
                new StringBuilder("setCommonSettingInfo throwable: ")));
        return throwable.getMessage();
    }

    private static ObservableSource submitWithToken(LinkedHashMap<String, Object> params, SystemSettingsApi systemSettingsApi,
                                        List<ICommonSettingData> configSignalInfos, String token) {
        // An empty CSRF token ends the flow with code -1 and the set_faile message. recoverConfig
        // is not called, and the item list is not attached as data.
        if (StringUtils.isEmptySting(token)) {
            AppLogger.error(TAG, "setCommonSettingInfo token is empty");
            return Observable.just(new BaseResponse<>(-1, Kits.getString(R.string.set_faile)));
        } else {
            params.put("csrf-token", token);
            // ErrorRecoveryMapper turns request errors into a value, which is then cast to String
            // and judged like a normal reply.
            return systemSettingsApi.recoverConfig(params)
                    .onErrorReturn(new ErrorRecoveryMapper())
                    .map(response -> buildResultResponse(configSignalInfos, (String) response));
        }
    }

    /**
     * Builds the result with the item list as data. The alert text parsed from the reply is logged
     * in every case and becomes the message on failure.
     */
    private static BaseResponse buildResultResponse(List<ICommonSettingData> configSignalInfos, String response) {
        BaseResponse<List<ICommonSettingData>> baseResponse = new BaseResponse<>(configSignalInfos);
        String checkResultInfo = ResponseParseUtils.parseAlertResult(response);
        // Any reply without "login.asp" gives code -1 with the parsed alert text; one containing
        // it gives code 0 and set_succ.
        boolean isSetSuccess = response.contains("login.asp");
        AppLogger.info(TAG, "setCommonSettingInfo checkResultInfo: " + checkResultInfo);
        baseResponse.setCode(isSetSuccess ? 0 : -1);
        baseResponse.setMsg(isSetSuccess ? Kits.getString(R.string.set_succ) : checkResultInfo);
        return baseResponse;
    }
}

/*
 * Reads and writes a settings page over the live HTTP connector. A read fetches the configElvomex
 * page and parses its groups into setting items. A write first fetches a token, then posts each
 * config bean's id and value together with that token. The answer is then wrapped with the
 * submitted list.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import androidx.annotation.Nullable;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.platform.cloud.bean.BaseConfigBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.ISettingSignal;

import app.bin.util.ResponseParseUtils;
import app.converters.TokenParser;
import app.http.retrofit.HttpServiceConnector;
import app.monitor.ups.ResponseFactory;
import app.webapi.SystemSettingsApi;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 网管配置设置信号：读取网管配置页面，通过网管配置接口下发
 */
public class ElvoMexSettingSignal implements ISettingSignal, ConfigSignalSource {
    public final SystemSettingsApi settingsApi;

    public ElvoMexSettingSignal(HttpServiceConnector connector) {
        // The service is built once here and is reused by both reads and writes.
        settingsApi = connector.getRetrofit().createService(SystemSettingsApi.class);
    }

    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> getCommonSettingInfo(@Nullable Map<String, String> params) {
        return settingsApi.configElvomex().map(ElvoMexSettingSignal::parseConfigResponse);
    }

    /**
     * The page holds its signals in the group format that ResponseParseUtils.parseGroupSignals reads.
     */
    public static BaseResponse<List<ICommonSettingData>> parseConfigResponse(String result) {
        return new BaseResponse<>(ResponseParseUtils.parseGroupSignals(result));
    }

    /**
     * Each signal goes as its id and value, with the CSRF token; the answer is checked against the
     * submitted list.
     */
    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> setCommonSettingInfo(List<ICommonSettingData> configSignalInfos,
            @Nullable Map<String, String> params) {
        if (CollectionUtil.isEmpty(configSignalInfos)) {
            // An empty list sends no request, and the reply carries code -9.
            return ResponseFactory.errorResponse(-9, "param is empty");
        }
        Map<String, Object> fields = new HashMap<>();
        // Items that are not BaseConfigBean are left out of the request but stay in the list given
        // to wrapSetResult. When two beans share an id, the later value wins. Example: id 3 with
        // value "10" gives the field "3"="10".
        for (ICommonSettingData data : configSignalInfos) {
            if (data instanceof BaseConfigBean) {
                fields.put(String.valueOf(((BaseConfigBean) data).getId()), data.getItemValue());
            }
        }
        // The token request must finish before the set request, because the token goes into the
        // same field map; a failed token request fails the whole stream.
        return settingsApi.getToken().map(new TokenParser()).flatMap(token -> {
            fields.put("csrf-token", token);
            return settingsApi.setElvomexInfo(fields)
                    .map(result -> ResponseParseUtils.wrapSetResult(result, configSignalInfos));
        });
    }
}

/*
 * Reads and writes one contact setting through the monitor-info endpoints of SystemSettingsApi. A
 * read sends two getMonitorInfo queries, type "4" and type "5", and zips their replies into one
 * list. That list holds the "4100" entry from the first reply and, when present, the first "8239"
 * signal from the second. A write sends a type "3" setMonitorInfo request carrying the "8239"
 * value from the caller's map, then turns the reply into a response through
 * ResponseParseUtils.parseSetResponse. Both paths share the service proxy created once in the
 * constructor.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import androidx.annotation.Nullable;

import app.http.retrofit.HttpServiceConnector;
import app.webapi.SystemSettingsApi;
import app.bin.util.ResponseParseUtils;
import acceptance.ui.RequestWrapper;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.ISettingSignal;
import com.velrotia.app.platform.configmanager.bean.ContactInfoBean;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 充电桩域名设置信号 处理类
 */
public class ChargeHostNameSettingSignal implements ISettingSignal {
    private final SystemSettingsApi api;

    /**
     * 构造函数
     */
    public ChargeHostNameSettingSignal(HttpServiceConnector connector) {
        this.api = connector.getRetrofit().createService(SystemSettingsApi.class);
    }

    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> getCommonSettingInfo(
            @Nullable Map<String, String> map) {
        // Each query replaces any error with the string "ERR", so one failed request does not end
        // the zip. parseContactInfo then receives "ERR" in place of that reply and still uses the
        // other reply.
        return RequestWrapper.wrapRequest("ChargeHostNameSettingSignal", "getCommonSettingInfo",
                Observable.zip(
                        api.getMonitorInfo(buildParams("4"))
                                .onErrorResumeNext(ChargeHostNameSettingSignal::fallbackOnFailure),
                        api.getMonitorInfo(buildParams("5"))
                                .onErrorResumeNext(ChargeHostNameSettingSignal::fallbackOnError),
                        ChargeHostNameSettingSignal::parseContactInfo));
    }

    /**
     * 解析联系人信息
     *
     * @param phoneResp type为4的查询响应字符串
     * @param mailResp  type为5的查询响应字符串
     * @return 解析后的基础响应数据
     */
    static BaseResponse parseContactInfo(String phoneResp, String mailResp) {
        // The list holds at most two items: the phone entry, which is added unconditionally, and
        // the first matching group signal from the second reply.
        List<ICommonSettingData> signals = new ArrayList<>();
        Map<String, String> phoneSignalMap = ResponseParseUtils.parseSignalMap(phoneResp);

        ContactInfoBean phoneInfo = new ContactInfoBean();
        phoneInfo.setKey("4100");
        phoneInfo.setValue(phoneSignalMap.get("4100"));
        signals.add(phoneInfo);

        // Only the first group signal whose item signal id is "8239" is kept; if none match, the
        // list stays at one item.
        ResponseParseUtils.parseGroupSignals(mailResp).stream().filter(ChargeHostNameSettingSignal::isContactSignal)
                .findFirst().ifPresent(signals::add);

        return new BaseResponse<>(signals);
    }

    private static boolean isContactSignal(ICommonSettingData data) {
        return isContactSignalId(data);
    }

    static boolean isContactSignalId(ICommonSettingData data) {
        return "8239".equals(data.getItemSignalId());
    }

    private static ObservableSource fallbackOnError(Throwable throwable) {
        return Observable.just("ERR");
    }

    private static ObservableSource fallbackOnFailure(Throwable throwable) {
        return Observable.just("ERR");
    }

    /**
     * LinkedHashMap keeps the keys in insertion order, type first and then para1 to para6; the two
     * reads differ only in the type value.
     */
    private Map<String, String> buildParams(String type) {
        Map<String, String> para2Map = new LinkedHashMap<>();
        para2Map.put("type", type);
        para2Map.put("para1", "20520");
        para2Map.put("para2", "45634");
        para2Map.put("para3", "");
        para2Map.put("para4", "");
        para2Map.put("para5", "");
        para2Map.put("para6", "");
        return para2Map;
    }

    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> setCommonSettingInfo(
            List<ICommonSettingData> list, @Nullable Map<String, String> map) {
        // The submitted value comes from the caller's map under "8239", not from the list, which
        // is used only when parsing the reply.
        String emailValue = CollectionUtil.getValue(map, "8239");
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("type", "3");
        params.put("para1", "1");
        params.put("para2", "20520");
        params.put("para3", "45634");
        // Packs the signal as id, caret, value, tilde; a value "x" gives "8239^x~".
        String keyValue = "8239^" + emailValue + "~";
        params.put("para4", keyValue);
        params.put("para5", "{\"token\":\"\"}");
        // Fills para6 to para53 with empty strings, 48 entries, so the request carries type plus
        // para1 through para53.
        for (int i = 6; i <= 53; i++) {
            params.put("para" + i, "");
        }

        return api.setMonitorInfo(params).flatMap(resp -> saveContactBody(list, resp));
    }

    private static ObservableSource saveContactBody(List<ICommonSettingData> list, String resp) {
        return Observable.just(ResponseParseUtils.parseSetResponse(list, resp));
    }
}

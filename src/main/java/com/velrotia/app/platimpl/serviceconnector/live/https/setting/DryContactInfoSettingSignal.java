/*
 * Reads and writes dry contact items through SystemSettingsApi. Reading maps the configDryContact
 * page text through parseContacts and parseContactInfo, which build ContactInfoBean items from the
 * page's "var contactInfo" and "var dryContactNameInfo" values. Writing first turns the edited
 * items into numbered form fields, then requests a token and parses it with TokenParser. Only
 * after that does submitDryContact post the fields with the token as the csrf-token header, and it
 * wraps the reply with ResponseParseUtils.wrapSetResult.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import androidx.annotation.Nullable;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.LogFormatUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.ISettingSignal;
import com.velrotia.app.platform.configmanager.bean.ContactInfoBean;
import com.velrotia.app.platimpl.R;

import app.http.retrofit.HttpServiceConnector;
import app.converters.TokenParser;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import app.log.AppLogger;
import app.bin.util.ResponseParseUtils;
import app.monitor.ups.ResponseFactory;
import app.webapi.SystemSettingsApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 干接点参数修改
 */
public class DryContactInfoSettingSignal implements ISettingSignal, ConfigSignalSource {
    public static final String TAG = "DryContactInfoSettingSignal";

    public final HttpServiceConnector connector;

    public DryContactInfoSettingSignal(HttpServiceConnector connector) {
        this.connector = connector;
    }

    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> getCommonSettingInfo(
            @Nullable Map<String, String> dataParam) {
        return connector.getRetrofit().createService(SystemSettingsApi.class)
                .configDryContact()
                .map(this::parseContacts);
    }

    public final BaseResponse parseContacts(String result) throws Throwable {
        return new BaseResponse<>(parseContactInfo(result));
    }

    public final List<ICommonSettingData> parseContactInfo(String result) {
        String contactInfo = ResponseParseUtils.extractQuotedValue(result, "var contactInfo");
        // Without a "|" the value is only logged, and the helper's list is returned, so no items
        // are parsed.
        if (!contactInfo.contains("|")) {
            return LogFormatUtils.logAndCreateList(TAG, new Object[]{"parseContactInfo version= " + contactInfo});
        }
        // split takes a regex, so the pipe is escaped. A trailing separator leaves one element,
        // e.g. "abc|" gives ["abc"], which the length check below rejects.
        String[] split = contactInfo.split("\\|");
        List<ICommonSettingData> data = new ArrayList<>();
        if (split.length < 2) {
            return LogFormatUtils.logAndCreateList(TAG, new Object[]{"parseContactInfo split= " + JsonUtil.objectToJson(split)});
        }
        // 取正则表达式
        String regexStr = ResponseParseUtils.extractQuotedValue(result, "var dryContactNameInfo");
        String tips = "";
        // 匹配有监测表达式
        if (regexStr.contains("^") && regexStr.contains("$")) {
            // Keeps the text from the first "^" through the first "$" as the regex, and the text
            // from two characters after "$" as the tip. E.g. "^[a-z]+$,Letters only" gives regex
            // "^[a-z]+$" and tip "Letters only". If "$" comes before "^", or either is missing,
            // the whole value stays the regex and the tip stays empty.
            int regexStart = regexStr.indexOf("^");
            int wellStart = regexStr.indexOf("$");
            if (regexStart < wellStart) {
                tips = wellStart + 2 <= regexStr.length() ? regexStr.substring(wellStart + 2) : "";
                regexStr = regexStr.substring(regexStart, wellStart + 1);
            }
        }
        // 兼容匹配多个
        for (int i = 1; i < split.length; i++) {
            // Element 0 is skipped. Each later element is split on "~", and its second and third
            // parts become title and value, e.g. "1~Door~Open" gives title "Door" and value
            // "Open". Elements without "~" are dropped silently, and those with fewer than three
            // parts are logged.
            String info = split[i];
            if (info != null && info.contains("~")) {
                String[] strings = info.split("~");
                if (strings.length > 2) {
                    ContactInfoBean bean = new ContactInfoBean();
                    bean.setTitle(strings[1]);
                    bean.setValue(strings[2]);
                    // Every item gets the same regex and tip, for both its validation and its
                    // dialog fields.
                    bean.setRegex(regexStr);
                    bean.setInputRegex(regexStr);
                    bean.setRegexMismatchTips(tips);
                    bean.setDialogTips(tips);
                    data.add(bean);
                } else {
                    AppLogger.error(TAG, "parseContactInfo item= " + info);
                }
            }
        }
        return data;
    }

    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> setCommonSettingInfo(
            List<ICommonSettingData> configSignalInfoList, @Nullable Map<String, String> setParam) {
        if (CollectionUtil.isEmpty(configSignalInfoList)) {
            return ResponseFactory.errorResponse(-9, "param is empty");
        }

        Map<String, String> params = new HashMap<>();
        params.put("num", configSignalInfoList.size() + "");

        StringBuilder key = new StringBuilder();
        for (int i = 0; i < configSignalInfoList.size(); i++) {
            ICommonSettingData data = configSignalInfoList.get(i);
            // A single null item aborts the whole submit with -9, even after keys for earlier
            // items were built.
            if (data == null) {
                return ResponseFactory.errorResponse(-9, "some param is empty");
            }
            // The builder is cleared and reused. Each key has the literal form
            // "dryContactInfo<i>=<i>", e.g. "dryContactInfo0=0", and maps to the item's value,
            // next to "num" holding the list size.
            key.replace(0, key.length(), "");
            key.append("dryContactInfo").append(i).append("=").append(i);
            params.put(key.toString(), data.getItemValue());
        }

        SystemSettingsApi api = connector.getRetrofit().createService(SystemSettingsApi.class);
        // submitDryContact runs only after the token request has been mapped through TokenParser,
        // and the token is then cast to String.
        return api.getToken().
                map(new TokenParser())
                .flatMap(token -> submitDryContact(api, params, configSignalInfoList, (String) token));
    }

    public static ObservableSource submitDryContact(SystemSettingsApi api, Map<String, String> params,
                                        List<ICommonSettingData> configSignalInfoList, String token)
            throws Throwable {
        // The header map carries the token and a localized submit label. The submitted list is
        // passed along so that wrapSetResult can build the response from it.
        Map<String, String> headerParams = new HashMap<>();
        headerParams.put("csrf-token", token);
        headerParams.put("dryContact", Kits.getString(R.string.pli_parameter_submit));
        return api.setDryContactInfo(params, headerParams)
                .map(token1 ->
                        ResponseParseUtils.wrapSetResult(token1, configSignalInfoList));
    }
}

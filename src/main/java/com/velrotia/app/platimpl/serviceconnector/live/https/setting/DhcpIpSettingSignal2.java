/*
 * Loads, checks and submits the port 5 IP settings: a mode choice plus IP address, mask and
 * gateway. getCommonSettingInfo fetches a page whose body parseBackpResponse splits, and
 * toSettingInfoResponse builds four items in a fixed order (mode, IP, mask, gateway).
 * handleItemChange checks one edited value before storing it, and applyDhcpModeToAll sets which
 * items are editable. setCommonSettingInfo gets a token, then posts the form from
 * buildSubmitParams, which reads items by position 0 to 3. The ipVersion field is shared state:
 * each fetch sets it and each submit sends it, so it holds "1" until a fetch succeeds.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.velrotia.app.base.util.ClassCastUtils;
import com.velrotia.app.base.util.IpUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.netconfig.IpSettingInfoDefaults;
import com.velrotia.app.platform.R;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.IDialogRelatedData;
import com.velrotia.app.platform.commonsetting.bean.ISettingSignal;
import com.velrotia.app.platimpl.serviceconnector.live.https.bean.IpSettingInfo;

import app.modbus.bytes.StringUtils2;
import app.converters.TokenParser;
import app.http.retrofit.HttpServiceConnector;
import app.bin.util.ResponseParseUtils;
import app.webapi.SystemSettingsApi;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * IP信息设置 端口5
 *
 */
public class DhcpIpSettingSignal2 implements ISettingSignal {
    /**
     * These keys name the items built in toSettingInfoResponse and are also used as the form field
     * names in buildSubmitParams.
     */
    public static final String KEY_DHCP_ENABLE = "BackpDHCPEn";
    public static final String KEY_IP_ADDRESS = "ipAddress5";
    public static final String KEY_NET_MASK = "netMask5";
    public static final String KEY_GATEWAY = "gateWay5";
    /**
     * Mode values as received and sent; MODE_DISABLED is the only mode in which the IP, mask and
     * gateway items are enabled.
     */
    public static final String MODE_SERVER = "0";
    public static final String MODE_CLIENT = "1";
    public static final String MODE_DISABLED = "2";

    /**
     * Maps each localized label to its mode value and keeps insertion order, so the choices list
     * as server, client, disabled; it is the mode item's enum info and the set a fetched mode is
     * checked against.
     */
    public final LinkedHashMap<String,String> modeOptions = new LinkedHashMap<>();
    public final HttpServiceConnector connector;
    /**
     * Set from the first "|" field of the version value on each parse and sent unchanged as
     * BackpipEnable.
     */
    public String ipVersion = MODE_CLIENT;

    /**
     * Labels are resolved once here, so they keep the language in effect at construction.
     */
    public DhcpIpSettingSignal2(HttpServiceConnector connector) {
        this.connector = connector;
        initModeOptions();
    }

    public final void initModeOptions() {
        modeOptions.put(Kits.getString(com.velrotia.app.platimpl.R.string.pli_string_server), MODE_SERVER);
        modeOptions.put(Kits.getString(com.velrotia.app.platimpl.R.string.pli_value_client), MODE_CLIENT);
        modeOptions.put(Kits.getString(com.velrotia.app.platimpl.R.string.plf_mbus_forbidden), MODE_DISABLED);
    }
    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> getCommonSettingInfo(@Nullable Map<String, String> signals) {
        // A new service is created on every call, and the raw body string is mapped into the item
        // list.
        return connector.getRetrofit().createService(SystemSettingsApi.class)
                .getBackupInfoIp()
                .map(this::toSettingInfoResponse);
    }

    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> handleItemChange(List<ICommonSettingData> currentContentData,
        ICommonSettingData data, String selected,
        @Nullable Map<String, String> hashMap) {
        // A non-IpSettingInfo item falls back to the default setting, and its key picks which
        // check runs below.
        IpSettingInfo currentItem = (IpSettingInfo) IpSettingInfoDefaults.orElseDefaultIpSetting(
                ClassCastUtils.cast(data, IpSettingInfo.class));
        //在服务器和客户端之间切换时，恢复各项的旧值
        if (MODE_SERVER.equalsIgnoreCase(selected) || MODE_CLIENT.equalsIgnoreCase(selected)) {
            // This looks only at the selected value, whatever item changed; every item except the
            // mode item is reset to its old value.
            currentContentData.forEach(iCommonSettingData -> {
                IpSettingInfo go = (IpSettingInfo) IpSettingInfoDefaults.orElseDefaultIpSetting(
                        ClassCastUtils.cast(iCommonSettingData, IpSettingInfo.class));
                if (!KEY_DHCP_ENABLE.equalsIgnoreCase(go.getKey())) {
                    go.setValue(go.getOldValue());
                }
            });
        }
        // 被改变的是DHCP模式下拉框
        if (TextUtils.equals(currentItem.getKey(), KEY_DHCP_ENABLE)) {
            // Only the editable state is changed here; the mode value itself is stored by
            // data.updateData below.
            applyDhcpModeToAll(currentContentData, selected);
        }
        //改变的是IP地址或gateway，按校验规则校验
        else if (TextUtils.equals(currentItem.getKey(), KEY_IP_ADDRESS) || TextUtils.equals(currentItem.getKey(),
                KEY_GATEWAY)) {
            ArrayList<Integer> splitBySeperator = parseIpOctets(selected);
            // The first octet is checked against the range 1 to 223; a -1 from a bad parse always
            // fails.
            if (!IpUtils.isEqualsAndBetween(1.0F, 223.0F, splitBySeperator.get(0))) {
                BaseResponse<List<ICommonSettingData>> baseResponse = new BaseResponse<>(-1,
                        Kits.getString(com.velrotia.app.platimpl.R.string.plf_dhcp_error_ip));
                // Returning here skips data.updateData, so the item keeps its previous value and
                // the caller gets code -1 with the message.
                return Observable.just(baseResponse);
            }
            boolean ipNot0Or244 =
                    IpUtils.isEqualsAndBetween(0.0F, 255.0F, splitBySeperator.get(1)) && IpUtils.isEqualsAndBetween(0.0F,
                            255.0F, splitBySeperator.get(2)) && IpUtils.isEqualsAndBetween(0.0F, 255.0F,
                            splitBySeperator.get(3));
            if (!ipNot0Or244) {
                BaseResponse<List<ICommonSettingData>> baseResponse = new BaseResponse<>(-1,
                        Kits.getString(com.velrotia.app.platimpl.R.string.plf_dhcp_error_ip2));
                return Observable.just(baseResponse);
            }
        }
        //改变的是mask，按校验规则校验
        else if (TextUtils.equals(currentItem.getKey(), KEY_NET_MASK)) {
            ArrayList<Integer> splitBySeperator = parseIpOctets(selected);
            if (splitBySeperator.get(0) != 255) {
                BaseResponse<List<ICommonSettingData>> baseResponse = new BaseResponse<>(-1,
                        Kits.getString(com.velrotia.app.platimpl.R.string.pli_dhcp_error_mask));
                return Observable.just(baseResponse);
            }
            boolean ipNot0Or244 =
                    IpUtils.isEqualsAndBetween(0.0F, 255.0F, splitBySeperator.get(1)) && IpUtils.isEqualsAndBetween(0.0F,
                            255.0F, splitBySeperator.get(2)) && IpUtils.isEqualsAndBetween(0.0F, 255.0F,
                            splitBySeperator.get(3));
            if (!ipNot0Or244) {
                BaseResponse<List<ICommonSettingData>> baseResponse = new BaseResponse<>(-1,
                        Kits.getString(com.velrotia.app.platimpl.R.string.plf_dhcp_error_ip2));
                return Observable.just(baseResponse);
            }
        }
        // 更新数据
        data.updateData(selected);
        // The returned list is the caller's own list, and its items may have been changed in place
        // above.
        return Observable.just(new BaseResponse<>(currentContentData));
    }

    /**
     * Always returns four entries; fewer than four dot-separated parts gives four -1 values, a
     * part that doesn't parse uses the -1 fallback, and parts after the fourth are ignored, so
     * "1.2.3.4.5" gives [1,2,3,4].
     */
    public final ArrayList<Integer> parseIpOctets(String selected) {
        ArrayList<Integer> result = new ArrayList<>();
        // The dot is escaped because split takes a regex, where a bare "." matches any character.
        String[] split = selected.split("\\.");
        int length = split.length;
        int b0 = length >= 4 ? StringUtils2.parseIntOrDefault(split[0], -1) : -1;
        int b1 = length >= 4 ? StringUtils2.parseIntOrDefault(split[1], -1) : -1;
        int b2 = length >= 4 ? StringUtils2.parseIntOrDefault(split[2], -1) : -1;
        int b3 = length >= 4 ? StringUtils2.parseIntOrDefault(split[3], -1) : -1;
        result.add(b0);
        result.add(b1);
        result.add(b2);
        result.add(b3);
        return result;
    }

    private BaseResponse<List<ICommonSettingData>> toSettingInfoResponse(String rspBody) {
        String[] content = parseBackpResponse(rspBody);
        // A null content means the body lacked the info value or had fewer than four fields, and
        // the whole load becomes a code -1 response.
        if (rspBody == null || content == null) {
            return new BaseResponse<>(-1, Kits.getString(R.string.setting_param_req_fail));
        }
        List<ICommonSettingData> result = new ArrayList<>();
        // 各参数数据
        String dhcpMode = content[0];
        String ip = content[1];
        String mask = content[2];
        String gateway = content[3];
        IpSettingInfo ipSettingInfo = new IpSettingInfo(Kits.getString(com.velrotia.app.platimpl.R.string.pli_dhcp_enable), KEY_DHCP_ENABLE);
        ipSettingInfo.setDialogType(IDialogRelatedData.DialogType.ENUM);
        ipSettingInfo.setEnumInfo(modeOptions);
        ipSettingInfo.setDataType("2");
        // The value is set only when the fetched mode equals one of the three option values;
        // otherwise the item keeps the value its constructor gave it.
        modeOptions.forEach((s, s2) -> {
            if (TextUtils.equals(s2, dhcpMode)) {
                ipSettingInfo.setValue(dhcpMode);
            }
        });
        IpSettingInfo ipInfo = new IpSettingInfo(Kits.getString(com.velrotia.app.platimpl.R.string.pli_dhcp_id), KEY_IP_ADDRESS, ip);
        ipInfo.setDialogType(IDialogRelatedData.DialogType.IP);
        ipInfo.setRegex("\\b((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\b");
        ipInfo.setRegexMismatchTips(Kits.getString(com.velrotia.app.platimpl.R.string.plf_ip_error));
        ipInfo.setTip(Kits.getString(com.velrotia.app.platimpl.R.string.ip_address_tip));
        IpSettingInfo maskInfo = new IpSettingInfo(Kits.getString(com.velrotia.app.platimpl.R.string.pli_dhcp_mask), KEY_NET_MASK, mask);
        maskInfo.setDialogType(IDialogRelatedData.DialogType.IP);
        maskInfo.setRegex("\\b((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\b");
        maskInfo.setRegexMismatchTips(Kits.getString(com.velrotia.app.platimpl.R.string.mask_error));
        maskInfo.setTip(Kits.getString(com.velrotia.app.platimpl.R.string.plt_machine_mask_address_tip));
        IpSettingInfo gatewayInfo = new IpSettingInfo(Kits.getString(com.velrotia.app.platimpl.R.string.pli_dhcp_getway), KEY_GATEWAY, gateway);
        gatewayInfo.setDialogType(IDialogRelatedData.DialogType.IP);
        gatewayInfo.setRegex("\\b((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\b");
        gatewayInfo.setRegexMismatchTips(Kits.getString(com.velrotia.app.platimpl.R.string.gateway_error));
        gatewayInfo.setTip(Kits.getString(com.velrotia.app.platimpl.R.string.ip_address_tip));
        // The order added here is the order buildSubmitParams reads by index.
        result.add(ipSettingInfo);
        result.add(ipInfo);
        result.add(maskInfo);
        result.add(gatewayInfo);
        // Sets the initial editable state from the fetched mode, the same way a later mode change
        // does.
        applyDhcpModeToAll(result, dhcpMode);
        return new BaseResponse<>(result);
    }

    /**
     * The mode item is always enabled, and the others are enabled only when the mode is "2"; with
     * "0" or "1" only the mode item can be edited.
     */
    public final void applyDhcpModeToAll(List<ICommonSettingData> result, String dhcpMode) {
        boolean mode = TextUtils.equals(dhcpMode, MODE_DISABLED);
        result.forEach(i -> {
            IpSettingInfo go = (IpSettingInfo) IpSettingInfoDefaults.orElseDefaultIpSetting(
                    ClassCastUtils.cast(i, IpSettingInfo.class));
            go.setItemEnable(mode || TextUtils.equals(go.getKey(), KEY_DHCP_ENABLE));
        });
    }

    public final String[] parseBackpResponse(String rspBody) {
        // Takes the quoted value that ResponseParseUtils finds after the version marker in the
        // body.
        String ipVersionStr = ResponseParseUtils.extractQuotedValue(rspBody, "var requestBackpIpVersion");
        String[] ipVersionSplit = ipVersionStr.split("\\|");
        // An empty value splits to [""] and sets ipVersion to "", while "|||" splits to an empty
        // array and leaves it unchanged.
        if (ipVersionSplit.length != 0) {
            ipVersion = ipVersionSplit[0];
        }
        String ipInfoStr = ResponseParseUtils.extractQuotedValue(rspBody, "var requestBackpIpInfo");
        // A value without "|" can't hold the four fields.
        if (ipInfoStr.isEmpty() || !ipInfoStr.contains("|")) {
            return null;
        }
        String[] ipInfoSplit = ipInfoStr.split("\\|");
        if (ipInfoSplit.length < 4) {
            return null;
        }
        return ipInfoSplit;
    }

    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> setCommonSettingInfo(List<ICommonSettingData> data,
        @Nullable Map<String, String> map) {
        SystemSettingsApi systemSettingsApi = connector.getRetrofit().createService(SystemSettingsApi.class);
        // The map is built once, before subscription, and the token callback below adds to it.
        HashMap<String, String> hashMap = buildSubmitParams(data);
        return systemSettingsApi.getToken()
                .map(new TokenParser())
                .flatMap(token -> {
                    // An empty token stops the flow with a failure response and no post is made.
                    if (TextUtils.isEmpty((String) token)) {
                        return Observable.just(new BaseResponse<>(-1, Kits.getString(com.velrotia.app.platimpl.R.string.set_faile)));
                    }
                    // Each subscription writes its token under the same key, replacing any earlier
                    // one.
                    hashMap.put("csrf-token", (String) token);
                    return systemSettingsApi.setBackpIpInfo(hashMap)
                            .map(rspBody -> {
                                BaseResponse<List<ICommonSettingData>> response = new BaseResponse<>();
                                // Success is judged from the alert result parsed out of the body;
                                // on success the submitted list is returned as data.
                                if (!ResponseParseUtils.isSetSuccess(ResponseParseUtils.parseAlertResult(rspBody))) {
                                    response.setCode(-1);
                                    response.setMsg(Kits.getString(R.string.set_faile));
                                } else {
                                    response.setData(data);
                                }
                                return response;
                            });
                });
    }

    /**
     * Items missing from the list are replaced by the default setting, and the IPv4 type and
     * version fields are fixed to "0" with empty IPv6 fields.
     */
    public final HashMap<String, String> buildSubmitParams(List<ICommonSettingData> data) {
        HashMap<String, String> result = new HashMap<>();
        IpSettingInfo ipInfoDhcp = getSettingInfoAt(data, 0);
        IpSettingInfo ipInfoIp = getSettingInfoAt(data, 1);
        IpSettingInfo ipInfoMask = getSettingInfoAt(data, 2);
        IpSettingInfo ipInfoGateway = getSettingInfoAt(data, 3);
        // Sends the version from the last successful fetch, or "1" if none.
        result.put("BackpipEnable", ipVersion);
        result.put(KEY_DHCP_ENABLE,
                ((IpSettingInfo) IpSettingInfoDefaults.orElseDefaultIpSetting(Optional.ofNullable(ipInfoDhcp))).getValue());
        result.put("radio_ipType_5", "0");
        result.put("IPVersion_5", "0");
        result.put(KEY_IP_ADDRESS,
                ((IpSettingInfo) IpSettingInfoDefaults.orElseDefaultIpSetting(Optional.ofNullable(ipInfoIp))).getValue());
        result.put(KEY_NET_MASK,
                ((IpSettingInfo) IpSettingInfoDefaults.orElseDefaultIpSetting(Optional.ofNullable(ipInfoMask))).getValue());
        result.put(KEY_GATEWAY,
                ((IpSettingInfo) IpSettingInfoDefaults.orElseDefaultIpSetting(Optional.ofNullable(ipInfoGateway))).getValue());
        result.put("submitIpv6Address_5", "");
        result.put("submitIpv6NetMask_5", "");
        result.put("submitIpv6GateWay_5", "");
        return result;
    }

    /**
     * Returns null when the index is past the end of the list; the index must not be negative.
     */
    public final IpSettingInfo getSettingInfoAt(List<ICommonSettingData> data, int index) {
        int maxIndex = data.size() - 1;
        if (maxIndex < index) {
            return null;
        }
        return ICommonSettingData.getConcreteInstance(IpSettingInfo.class, data.get(index));
    }
}

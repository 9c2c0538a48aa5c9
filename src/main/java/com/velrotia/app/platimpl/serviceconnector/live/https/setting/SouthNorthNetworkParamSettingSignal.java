/*
 * Reads and writes a device's IPv4 address, subnet mask and gateway through SystemSettingsApi, and
 * deviceType chooses the endpoints. For reading, type 58 calls getSysIp with request parameters
 * and maps the reply through buildSouthResponse. Any other type calls getBackupInfoIp and maps
 * through buildNorthResponse. Both read paths parse the pipe-separated reply into IpSettingInfo
 * items with parseIpSettingInfos and then filter them. For writing, a token is fetched first and
 * the submitted items are indexed by key. Type 57 then posts the legacy field set via
 * setBackpIpInfo, while other types post buildIpParams via setAppIpInfo, and both decide success
 * from the alert text in the reply.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.velrotia.app.base.util.ClassCastUtils;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.HashMapPairUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.LanguageUtil;
import com.velrotia.app.base.util.LogFormatUtils;
import com.velrotia.app.base.util.RegexUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.ISettingSignal;
import com.velrotia.app.platimpl.R;
import com.velrotia.app.platimpl.serviceconnector.live.https.bean.IpSettingInfo;

import app.http.retrofit.HttpServiceConnector;
import app.converters.TokenParser;
import app.communication.network.IpSettingInfoFactory;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import app.log.AppLogger;
import app.siteconfig.support.CommonSettingNonNullPredicate;
import app.viewmodel.ResponseFactory;
import app.webapi.SystemSettingsApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * 南北网参数设置
 */
public class SouthNorthNetworkParamSettingSignal implements ISettingSignal {
    public static final String TAG = "SouthNorthNetworkParamSettingSignal";
    public static final String IP_ADDRESS_KEY = "ipAddress";
    public static final String NET_MASK_KEY = "netMask";
    public static final String GATE_WAY_KEY = "gateWay";
    public static final String IS_USER_LOGOUT_KEY = "isUserLogout";
    /**
     * Captures the quoted text of a script alert call, e.g. alert("Done"); yields Done.
     * parseSetResult compares this text with the success string.
     */
    public static final String ALERT_PATTERN = "alert\\s*\\(\\s*\\\"(.*?)\\\"\\s*\\)\\s*;";
    public static final String TYPE_KEY = "Type";
    public static final String ZERO_VALUE = "0";
    public final SystemSettingsApi api;
    /**
     * 57 and 58 are the only values checked: 58 selects the read endpoint, and 57 selects the
     * write endpoint and the item titles.
     */
    public final int deviceType;

    public SouthNorthNetworkParamSettingSignal(int deviceType, HttpServiceConnector httpServiceConnector) {
        // The service is created once here and reused for every read and write.
        this.api = httpServiceConnector.getRetrofit().createService(SystemSettingsApi.class);
        this.deviceType = deviceType;
    }

    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> getCommonSettingInfo(@Nullable Map<String, String> dataParam) {
        return deviceType == 58 ? requestWithParams(dataParam) : requestDefault();
    }

    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> handleItemChange(List<ICommonSettingData> allDatas,
                                                                       ICommonSettingData changedItem,
                                                                       String itemValue,
                                                                       @Nullable Map<String, String> dataParam) {
        // Only updates the changed item in place and echoes the same list; no request is sent.
        changedItem.updateData(itemValue);
        return Observable.just(new BaseResponse<>(allDatas));
    }

    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> setCommonSettingInfo(
            List<ICommonSettingData> configSignalInfoList, @Nullable Map<String, String> setParam) {
        // An empty list fails with -1 and a no-data message before the token request is made.
        if (CollectionUtil.isEmpty(configSignalInfoList)) {
            return Observable.just(new BaseResponse<>(-1, Kits.getString(R.string.pli_setting_no_data)));
        }
        // submitSetting runs only after the token request has been mapped through TokenParser.
        return api.getToken()
                .map(new TokenParser())
                .flatMap(token ->
                        submitSetting(configSignalInfoList, (String) token));
    }

    private ObservableSource submitSetting(List<ICommonSettingData> configSignalInfoList, String token) throws Throwable {
        // An empty token fails with -1 without posting anything.
        if (TextUtils.isEmpty(token)) {
            return Observable.just(new BaseResponse<>(-1, Kits.getString(R.string.set_faile)));
        }
        return deviceType == 57 ? api
                .setBackpIpInfo(buildLegacyIpParams(token, configSignalInfoList))
                .map(this::parseSetResult) : api
                .setAppIpInfo(buildIpParams(token, configSignalInfoList))
                .map(this::parseSetResult);
    }

    public final List<IpSettingInfo> parseIpSettingInfos(String result) {
        // Empty and ERR replies are only logged, and the helper's list is returned instead of any
        // items.
        if (TextUtils.isEmpty(result) || "ERR".equalsIgnoreCase(result)) {
            return LogFormatUtils.logAndCreateList(TAG,
                    "Request south or north network param info result = null.");
        }
        // Newlines are removed first, so a reply like "ERR\n" also fails at the second check.
        String format = result.replace("\n", "");
        if ("ERR".equalsIgnoreCase(format.toLowerCase(Locale.ENGLISH))) {
            return LogFormatUtils.logAndCreateList(TAG,
                    "Request south or north network param info result = ERR.");
        }
        if (format.startsWith("2|")) {
            format = format.substring(2);
        }
        AppLogger.d(TAG, "parseSouthNorthNetworkParamInfo ,result =" + format);
        String[] splitter = StringUtils.splitSpecialCharacters(format, "\\|");
        if (splitter.length <= 0) {
            return LogFormatUtils.logAndCreateList(TAG,
                    "Request south or north network param info result lenth is 0 by splitter.");
        }
        List<IpSettingInfo> ipSettingInfos = new ArrayList<>();
        for (int index = 0; index < splitter.length; index++) {
            IpSettingInfo ipSettingInfo = createIpSettingItem(index);
            ipSettingInfo.setValue(splitter[index]);
            // Value and old value both start as the field taken from the reply.
            ipSettingInfo.setOldValue(splitter[index]);
            ipSettingInfo.setRegex("\\b((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\b");
            ipSettingInfos.add(ipSettingInfo);
        }
        return ipSettingInfos;
    }

    public static void putIpSetting(Map<String, IpSettingInfo> ipMap, ICommonSettingData commonSettingInfo) {
        // An item that is not an IpSettingInfo is replaced by a factory-made instance. The result
        // is stored under its own key, so a later item with the same key replaces an earlier one.
        IpSettingInfo ipSettingInfo = ClassCastUtils.cast(commonSettingInfo, IpSettingInfo.class)
                .orElseGet(new IpSettingInfoFactory());
        ipMap.put(ipSettingInfo.getKey(), ipSettingInfo);
    }

    public final Map<String, IpSettingInfo> indexByKey(List<ICommonSettingData> configSignalInfoList) {
        Map<String, IpSettingInfo> ipMap = new HashMap<>();
        // Elements are filtered with CommonSettingNonNullPredicate, and each remaining one passes
        // through putIpSetting into one shared map.
        configSignalInfoList.stream()
                .filter(new CommonSettingNonNullPredicate())
                .collect(Collectors.toList())
                .forEach(iCommonSettingData -> putIpSetting(ipMap, iCommonSettingData));
        return ipMap;
    }

    /**
     * Position 0 is the address, 1 the mask (also flagged with setMask) and 2 the gateway. The
     * titles differ between deviceType 57 and other types, and any other index returns null.
     */
    public final IpSettingInfo createIpSettingItem(int index) {
        IpSettingInfo ipSettingInfo = null;
        switch (index) {
            case 0:
                ipSettingInfo = createSettingInfo(Kits.getString((deviceType == 57)
                                ? R.string.setting_cfg_ip_addr : R.string.pli_dhcp_id),
                        Kits.getString(R.string.ip_disabling),
                        Kits.getString(R.string.plf_ip_error),
                        IP_ADDRESS_KEY);
                break;
            case 1:
                ipSettingInfo = createSettingInfo(Kits.getString((deviceType == 57)
                                ? R.string.pli_ip_subnet_mask_title : R.string.pli_dhcp_mask),
                        Kits.getString(R.string.plt_machine_mask_address_tip),
                        Kits.getString(R.string.mask_error),
                        NET_MASK_KEY);
                ipSettingInfo.setMask(true);
                break;
            case 2:
                ipSettingInfo = createSettingInfo(Kits.getString((deviceType == 57)
                                ? R.string.plf_default_gate : R.string.pli_dhcp_getway),
                        Kits.getString(R.string.ip_address_tip),
                        Kits.getString(R.string.gateway_error),
                        GATE_WAY_KEY);
                break;
            default:
        }
        return ipSettingInfo;
    }

    /**
     * Keeps only the items accepted by IpSettingInfoFilter. The code is -1 when none remain and 0
     * otherwise, and the filtered list is set as data either way.
     */
    public final BaseResponse buildSouthResponse(String result) throws Throwable {
        List<IpSettingInfo> allSouthNorthInfos = parseIpSettingInfos(result);
        List<IpSettingInfo> ipSettingInfoList = allSouthNorthInfos.stream()
                .filter(new IpSettingInfoFilter()::test)
                .collect(Collectors.toList());
        BaseResponse baseResponse = new BaseResponse();
        baseResponse.setCode(CollectionUtil.isEmpty(ipSettingInfoList) ? -1 : 0);
        baseResponse.setData(ipSettingInfoList);
        return baseResponse;
    }

    /**
     * Both this helper and hasTitle return true when the title is not empty according to
     * StringUtils.isEmptySting.
     */
    public static boolean hasNonEmptyTitle(IpSettingInfo ipSettingInfo) {
        return !StringUtils.isEmptySting(ipSettingInfo.getTitle());
    }

    public static boolean hasTitle(IpSettingInfo ipSettingInfo) {
        return !StringUtils.isEmptySting(ipSettingInfo.getTitle());
    }

    /**
     * Works like buildSouthResponse but filters with IpSettingPredicate, and is used for the
     * getBackupInfoIp reply.
     */
    public final BaseResponse buildNorthResponse(String result) throws Throwable {
        List<IpSettingInfo> allSouthNorthInfos = parseIpSettingInfos(result);
        List<IpSettingInfo> ipSettingInfoList = allSouthNorthInfos.stream()
                .filter(new IpSettingPredicate()::test)
                .collect(Collectors.toList());
        BaseResponse baseResponse = new BaseResponse();
        baseResponse.setCode(CollectionUtil.isEmpty(ipSettingInfoList) ? -1 : 0);
        baseResponse.setData(ipSettingInfoList);
        return baseResponse;
    }

    public final IpSettingInfo createSettingInfo(String title, String tip, String mismatch, String key) {
        IpSettingInfo ipSettingInfo = new IpSettingInfo();
        ipSettingInfo.setTitle(title);
        ipSettingInfo.setTip(tip);
        ipSettingInfo.setRegexMismatchTips(mismatch);
        ipSettingInfo.setKey(key);
        return ipSettingInfo;
    }

    public final Map<String, String> buildIpParams(String token, List<ICommonSettingData> configSignalInfoList) {
        // A key missing from the submitted items falls back to the value of a factory-made item.
        // The result has four entries: the three values, plus isUserLogout set to "0".
        Map<String, IpSettingInfo> ipMap = indexByKey(configSignalInfoList);
        //网络参数中的IP地址
        String ipAddress = Optional.ofNullable(ipMap.get(IP_ADDRESS_KEY))
                .orElseGet(new IpSettingInfoFactory()).getValue();
        //网络参数中的子网掩码
        String netMask = Optional.ofNullable(ipMap.get(NET_MASK_KEY))
                .orElseGet(new IpSettingInfoFactory()).getValue();
        //网络参数中的默认网关
        String gateWay = Optional.ofNullable(ipMap.get(GATE_WAY_KEY))
                .orElseGet(new IpSettingInfoFactory()).getValue();
        Map<String, String> rsp = HashMapPairUtils.createPairMap(IP_ADDRESS_KEY, ipAddress, NET_MASK_KEY, netMask);
        rsp.put(GATE_WAY_KEY, gateWay);
        rsp.put(IS_USER_LOGOUT_KEY, ZERO_VALUE);
        return rsp;
    }

    /**
     * 获取语言flag,1:英文,非1:中文
     * <p>
     * 0:中文,1:英文
     *
     * @return 语言标志
     */
    public final String getLanguageFlag() {
        // Returns "0" when LanguageUtil reports Chinese and "1" otherwise; buildLegacyIpParams
        // sends it as systemIp.
        return LanguageUtil.isChinese() ? "0" : "1";
    }

    public final Observable<BaseResponse<List<ICommonSettingData>>> requestWithParams(
            Map<String, String> paramsMap) {
        // A null or empty map is replaced by a new one holding Type=0, and the caller's map is
        // left unchanged.
        if (paramsMap == null || paramsMap.size() == 0) {
            AppLogger.error(TAG, "Request south or north network param is empty, Use default params.");
            paramsMap = new HashMap<>();
            paramsMap.put(TYPE_KEY, ZERO_VALUE);
        }
        return api.getSysIp(paramsMap)
                .map(this::buildSouthResponse);
    }

    public final Observable<BaseResponse<List<ICommonSettingData>>> requestDefault() {
        return api.getBackupInfoIp()
                .map(this::buildNorthResponse);
    }

    public final Map<String, String> buildLegacyIpParams(String token,
                                                         List<ICommonSettingData> configSignalInfoList) {
        // Reads the three values the same way as buildIpParams, then places them in a fixed field
        // set with suffix 5. Both enable flags are "1", the type and version fields are "0", and
        // the IPv6 fields are empty. The language flag goes in as systemIp, and the token goes in
        // as csrf-token inside the same map.
        Map<String, IpSettingInfo> ipMap = indexByKey(configSignalInfoList);
        //IP地址
        String ipAddress = Optional.ofNullable(ipMap.get(IP_ADDRESS_KEY))
                .orElseGet(new IpSettingInfoFactory())
                .getValue();
        //子网掩码
        String netMask = Optional.ofNullable(ipMap.get(NET_MASK_KEY))
                .orElseGet(new IpSettingInfoFactory())
                .getValue();
        //默认网关
        String gateWay = Optional.ofNullable(ipMap.get(GATE_WAY_KEY))
                .orElseGet(new IpSettingInfoFactory())
                .getValue();
        Map<String, String> headers = HashMapPairUtils.createPairMap("BackpipEnable", "1",
                "BackpDHCPEn", "1");
        headers.put("radio_ipType_5", ZERO_VALUE);
        headers.put("IPVersion_5", ZERO_VALUE);
        headers.put("ipAddress5", ipAddress);
        headers.put("netMask5", netMask);
        headers.put("gateWay5", gateWay);
        headers.put("submitIpv6Address_5", "");
        headers.put("submitIpv6NetMask_5", "");
        headers.put("submitIpv6GateWay_5", "");
        headers.put("systemIp", getLanguageFlag());
        headers.put("csrf-token", token);
        return headers;
    }

    public final BaseResponse<List<ICommonSettingData>> parseSetResult(String resared) {
        // Starts as a failure with -1 and the setting_failed message. It switches to 0 only when
        // the alert text equals the localized success string, ignoring case, so an empty reply or
        // one without a matching alert stays a failure.
        BaseResponse<List<ICommonSettingData>> response = ResponseFactory.createResponse(-1);
        response.setMsg(Kits.getString(R.string.setting_failed));
        if (StringUtils.isEmptySting(resared)) {
            return response;
        }
        String failMsg = RegexUtils.getContentFromGroup1(resared, ALERT_PATTERN);
        if (Kits.getString(R.string.plf_set_success).equalsIgnoreCase(failMsg)) {
            response.setCode(0);
            response.setMsg(Kits.getString(R.string.plf_set_success));
        }
        return response;
    }
}

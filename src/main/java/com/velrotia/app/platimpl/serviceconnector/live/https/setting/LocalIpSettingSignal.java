/*
 * Builds, validates and submits a device's local IP settings page over HTTP, using the Retrofit
 * SystemSettingsApi and RxJava Observables. getCommonSettingInfo picks a path by type. Type 301
 * combines the configSystemIp page script with an IP string from getSysIp or getSysIpAndDns into a
 * DHCP item plus IP, mask, gateway and sometimes preferred DNS items. Any other type turns one
 * configSystemIp response into an enable item plus IP, mask and gateway items. handleItemChange
 * validates single edits, verifyBeforeConfirm checks before submit, and setCommonSettingInfo posts
 * the list, fetching a csrf token first for type 301. The setters and checks read items by fixed
 * list position, so list order is part of the contract.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.Nullable;

import app.startup.ConnDeviceTypeMapper;
import app.startup.SupportFeatureMapper;

import app.connect.ServiceFacade;

import app.bin.util.ResponseParseUtils;
import app.converters.TokenParser;
import app.http.retrofit.HttpServiceConnector;
import app.log.AppLogger;
import app.mapper.ListResponseFactory;
import app.monitor.ups.ResponseFactory;
import app.webapi.SystemSettingsApi;
import app.configuration.opensite.MapUtils;

import com.velrotia.app.base.util.ClassCastUtils;
import com.velrotia.app.base.util.CodexUtils;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.IpUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.configuration.netconfig.IpSettingInfoDefaults;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.IDialogRelatedData;
import com.velrotia.app.platform.commonsetting.bean.ISettingSignal;
import com.velrotia.app.platform.generalmanager.bean.IPControlIpInfo;
import com.velrotia.app.platform.generalmanager.bean.LocalIpInfo;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.platimpl.R;
import com.velrotia.app.platimpl.serviceconnector.live.https.bean.IpSettingInfo;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

import retrofit2.Response;

/**
 * 本地ip设置
 */
public class LocalIpSettingSignal implements ISettingSignal {
    /**
     * Log tag shared by every log call in this class.
     */
    public static final String TAG = "DHCPLocalIpAddressSettingSignal";
    /**
     * Data type value that marks an item as an enum choice; it is set on the enable item and on
     * the DHCP item.
     */
    public static final String DATA_TYPE_ENUM = "2";
    public static final String KEY_IP_ADDRESS = "ipAddress";
    public static final String KEY_NET_MASK = "netMask";
    public static final String KEY_GATE_WAY = "gateWay";
    /**
     * Key of the preferred DNS item, spelled as it stands; only getDnsIpSettingInfo uses it.
     */
    public static final String KEY_PREFER_DNS = "prefferDNS";
    public static final String KEY_IP_ENABLE = "ipEnable";
    /**
     * Key of the DHCP item and also the form field name sent by fillIpParams; handleItemChange
     * skips items with this key when it restores old values.
     */
    public static final String KEY_DHCP_ENABLE = "DHCPEnableNew";
    public static final String VALUE_TRUE = "1";
    public static final String VALUE_FALSE = "0";
    /**
     * Compared against the first octet by isZeroFirstOctet; a lone "0" there is rejected.
     */
    public static final String VALUE_ZERO = "0";
    /**
     * Prefix that a subnet mask must start with when type is 301, checked in handleItemChange.
     */
    public static final String VALUE_MAX = "255";
    /**
     * A 404 from getSysIpAndDns makes dealIpSettingInfoResult return an empty list with code -7
     * instead of parsing.
     */
    public static final int HTTP_NOT_FOUND = 404;

    /**
     * Connector used by both the read and write paths to create SystemSettingsApi services.
     */
    public final HttpServiceConnector connector;
    /**
     * Maps each DHCP option label to its wire value; insertion order keeps server "0", client "1",
     * forbidden "2" in display order. This one map is handed to every DHCP item built by
     * parseDhcpInfo.
     */
    public final LinkedHashMap<String, String> dhcpEnumOptions = new LinkedHashMap<>();
    /**
     * Selects the request path in every public entry point; 301 takes the token and DHCP path, any
     * other value takes the local path.
     */
    public int type;
    /**
     * Recomputed at the start of each getCommonSettingInfo call and read later by
     * getCommonSettingInfoPowerM and buildIpSettingList.
     */
    public boolean isSitePowerM;
    /**
     * Stays false unless the three-argument constructor sets it; together with isSitePowerM it
     * enables the DNS request and the DNS item.
     */
    public boolean isConnectWlanSetting;

    /**
     * constructor
     *
     * @param type      设备类型
     * @param connector httpClient的连接器
     */
    public LocalIpSettingSignal(int type, HttpServiceConnector connector) {
        // This constructor leaves isConnectWlanSetting false, so the DNS path is never taken for
        // instances built here.
        this.connector = connector;
        this.type = type;
        initEnumOptions();
    }

    /**
     * Labels come from string resources, so the keys follow the app locale; if two labels resolve
     * to the same text, the later put replaces the earlier entry.
     */
    private void initEnumOptions() {
        dhcpEnumOptions.put(Kits.getString(R.string.pli_string_server), "0");
        dhcpEnumOptions.put(Kits.getString(R.string.pli_value_client), "1");
        dhcpEnumOptions.put(Kits.getString(R.string.plf_mbus_forbidden), "2");
    }

    /**
     * Returns null for a null or empty list; for a non-empty list, a position past its end makes
     * List.get throw IndexOutOfBoundsException.
     */
    private IpSettingInfo getIpSettingInfoByPosition(List<ICommonSettingData> configSignalInfos, int position) {
        if (CollectionUtil.isEmpty(configSignalInfos)) {
            AppLogger.error(TAG, "getIpSettingInfoByPosition configSignalInfos = null.");
            return null;
        }

        return ICommonSettingData.getConcreteInstance(IpSettingInfo.class, configSignalInfos.get(position));
    }

    /**
     * Reads the configSystemIp page and turns it into four items in the order enable, IP address,
     * mask, gateway, with enabled flags applied by enableItemsByDhcp.
     */
    public final Observable<BaseResponse<List<ICommonSettingData>>> getLocalCommonSettingInfo(
        HttpServiceConnector connector) {
        return connector.getRetrofit().createService(SystemSettingsApi.class).configSystemIp().map((rsp) -> {
            LocalIpInfo localIpInfo = parseLocalIpInfo(rsp);
            IpSettingInfo localIp = new IpSettingInfo(Kits.getString(R.string.fsu_ph_local_ip), KEY_IP_ENABLE);
            LinkedHashMap<String, String> enumInfo = new LinkedHashMap<>();
            enumInfo.put(Kits.getString(R.string.net_no_msg), VALUE_FALSE);
            enumInfo.put(Kits.getString(R.string.net_yes_msg), VALUE_TRUE);
            localIp.setEnumInfo(enumInfo);
            localIp.setDataType(DATA_TYPE_ENUM);
            localIp.setValue(VALUE_TRUE);
            IpSettingInfo localIpAddress = new IpSettingInfo(Kits.getString(R.string.setting_machine_ip),
                KEY_IP_ADDRESS);
            localIpAddress.setDialogType(IDialogRelatedData.DialogType.IP);
            localIpAddress.setRegex(
                "\\b((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\b");
            localIpAddress.setRegexMismatchTips(Kits.getString(R.string.plf_ip_error));
            localIpAddress.setTip(Kits.getString(R.string.ip_address_tip));

            IpSettingInfo localMask = new IpSettingInfo(Kits.getString(R.string.setting_machine_mask), KEY_NET_MASK);
            localMask.setDialogType(IDialogRelatedData.DialogType.IP);
            localMask.setRegex(
                "\\b((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\b");
            localMask.setRegexMismatchTips(Kits.getString(R.string.mask_error));
            localMask.setTip(Kits.getString(R.string.plt_machine_mask_address_tip));

            IpSettingInfo localGateway = new IpSettingInfo(Kits.getString(R.string.setting_machine_gateway), KEY_GATE_WAY);
            localGateway.setDialogType(IDialogRelatedData.DialogType.IP);
            localGateway.setRegex(
                "\\b((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\b");
            localGateway.setRegexMismatchTips(Kits.getString(R.string.gateway_error));
            localGateway.setTip(Kits.getString(R.string.ip_address_tip));

            boolean status = !(TextUtils.isEmpty(localIpInfo.getIp()) || TextUtils.isEmpty(
                localIpInfo.getMask()) || TextUtils.isEmpty(localIpInfo.getGateway()));
            localIp.setValue(status ? localIpInfo.getEnabledFlag() : VALUE_ZERO);
            localIpAddress.setValue(status ? localIpInfo.getIp() : "0.0.0.0");
            localMask.setValue(status ? localIpInfo.getMask() : "0.0.0.0");
            localGateway.setValue(status ? localIpInfo.getGateway() : "0.0.0.0");
            // Order matters: enableItemsByDhcp reads position 0 as the enable switch, and
            // setIpSettingNormal and verifyBeforeConfirm read positions 0 to 3.
            List<ICommonSettingData> settingList = new ArrayList<>();
            settingList.add(localIp);
            settingList.add(localIpAddress);
            settingList.add(localMask);
            settingList.add(localGateway);
            return new BaseResponse<>(enableItemsByDhcp(settingList));
        });
    }

    /**
     * Takes the quoted value after "var requestIpVersion" and needs exactly two pipe-separated
     * parts, the second being the DHCP mode. For "x|1", the item gets value and old value "1", the
     * client option. A second part matching no option leaves the item without a value. No pipe, or
     * a split length other than two, returns null; "x|" also returns null because split drops the
     * trailing empty part.
     */
    public final IpSettingInfo parseDhcpInfo(String rsp) {
        String info = ResponseParseUtils.extractQuotedValue(rsp, "var requestIpVersion");
        AppLogger.info(TAG, "getDHCPInfo data = " + info);
        IpSettingInfo dhcp = null;
        if (info != null && info.contains("|")) {
            String[] infoList = info.split("\\|");
            if (infoList.length == 2) {
                String dhcpEnableData = infoList[1];
                dhcp = new IpSettingInfo(Kits.getString(R.string.pli_value_dhcp), KEY_DHCP_ENABLE);
                dhcp.setEnumInfo(dhcpEnumOptions);
                dhcp.setDataType(DATA_TYPE_ENUM);

                // Copied into a final local because the lambda below cannot capture the reassigned
                // dhcp variable.
                final IpSettingInfo temp = dhcp;
                dhcpEnumOptions.forEach((description, value) -> {
                    if (TextUtils.equals(value, dhcpEnableData)) {
                        // Value and old value are set together, so the loaded mode is also the
                        // baseline for later comparison.
                        temp.setValue(dhcpEnableData);
                        temp.setOldValue(dhcpEnableData);
                    }
                });
            }
        }
        return dhcp;
    }

    public final IPControlIpInfo parseSysControlIpInfo(String rsp) {
        if (TextUtils.isEmpty(rsp)) {
            AppLogger.error(TAG, "parseGetSysControlIpInfo tempInfo = null.");
            return null;
        }

        String tempInfo = rsp.replace("\n", "");
        if ("ERR".equalsIgnoreCase(tempInfo.toLowerCase(Locale.getDefault()))) {
            AppLogger.error(TAG, "parseGetSysControlIpInfo tempInfo = err.");
            return null;
        }

        IPControlIpInfo info = new IPControlIpInfo();
        String[] str = tempInfo.split("\\|");
        AppLogger.info(TAG, "parseGetSysControlIpInfo split length = " + str.length);
        if (str.length < 3) {
            return info;
        }

        // Only masked forms of the three address fields are logged.
        AppLogger.info(TAG, "parseGetSysControlIpInfo str = " + AppLogger.maskSensitive(str[0])
            + AppLogger.maskSensitive(str[1]) + AppLogger.maskSensitive(str[2]));
        String primaryDns = str.length >= 4 ? str[3] : "";
        String secondaryDns = str.length >= 5 ? str[4] : "";
        info.setIp(ipOrEmpty(str[0]));
        info.setGateway(ipOrEmpty(str[2]));
        info.setMask(ipOrEmpty(str[1]));
        info.setPrimaryDns(ipOrEmpty(primaryDns));
        info.setSecondaryDns(ipOrEmpty(secondaryDns));
        return info;
    }

    /**
     * Keeps any string that contains a dot and turns everything else into ""; for example "none"
     * becomes "", which later makes the status check false and selects the fallback addresses.
     */
    public final String ipOrEmpty(String str) {
        return str.contains(".") ? str : "";
    }

    /**
     * The params argument is not used. isSitePowerM is refreshed here before dispatch so that the
     * later list build sees the current device type.
     */
    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> getCommonSettingInfo(
        @Nullable Map<String, String> params) {
        isSitePowerM = checkIsSitePowerM();
        AppLogger.info(TAG, "getCommonSettingInfo mType = " + type + " isSitePowerM = " + isSitePowerM
            + " isConnectWlanSetting = " + isConnectWlanSetting);
        if (type == 301) {
            return getCommonSettingInfoPowerM(connector);
        } else {
            return getLocalCommonSettingInfo(connector);
        }
    }

    public final Observable<BaseResponse<List<ICommonSettingData>>> getCommonSettingInfoPowerM(
        HttpServiceConnector connector) {
        SystemSettingsApi api = connector.getRetrofit().createService(SystemSettingsApi.class);
        // Type "0" goes to both IP requests; "para" "1" is added only on the site power M WLAN
        // path.
        Map<String, String> params = MapUtils.singletonMap("Type", "0");
        if (isSitePowerM && isConnectWlanSetting) {
            params.put("para", "1");
            // The requests run in sequence, configSystemIp first and then getSysIpAndDns. The Pair
            // carries the page script and the raw Retrofit Response so that the HTTP status can be
            // checked.
            return api.configSystemIp().flatMap((signalResult) -> {
                return api.getSysIpAndDns(params).flatMap((ipSettingResult) -> Observable.just(new Pair<>(
                    signalResult, ipSettingResult)));
            }).map(this::dealIpSettingInfoResult);
        }
        // On this path getSysIp yields the body string directly, so no status check is made before
        // building the list.
        return api.configSystemIp().flatMap((signalResult) -> api.getSysIp(params)
            .map((ipSettingResult) -> new Pair<>(signalResult, ipSettingResult))).map(
            this::buildIpSettingList);
    }

    /**
     * On a 404, returns an empty list with code -7 without parsing. Otherwise the body goes on to
     * buildIpSettingList; a null body is treated as empty there and gives the -1 failure.
     */
    public final BaseResponse<List<ICommonSettingData>> dealIpSettingInfoResult(
        Pair<String, Response<String>> httpResponsePair) {
        int responseCode = httpResponsePair.second.raw().code();
        AppLogger.info(TAG, "dealIpSettingInfoResult getSysIpAndDns responseCode = " + responseCode);
        if (responseCode == HTTP_NOT_FOUND) {
            BaseResponse<List<ICommonSettingData>> failResponse = new BaseResponse<>();
            failResponse.setData(new ArrayList<>());
            failResponse.setCode(-7);
            return failResponse;
        }
        String ipResponseData = httpResponsePair.second.body();
        AppLogger.info(TAG, "dealIpSettingInfoResult getSysIpAndDns ipResponse = "
            + AppLogger.maskSensitive(ipResponseData));
        return buildIpSettingList(new Pair<>(httpResponsePair.first, ipResponseData));
    }

    /**
     * The Pair's first value is the configSystemIp page script (DHCP mode) and the second is the
     * pipe-separated IP string. If either parse yields null, the result is code -1. Otherwise the
     * items are, in order, DHCP, IP address, mask, gateway, and a DNS item when the WLAN path is
     * active. setIpSettingWithToken and verifyBeforeConfirm rely on these positions.
     */
    public final BaseResponse<List<ICommonSettingData>> buildIpSettingList(Pair<String, String> ipInfo) {
        IpSettingInfo dhcp = parseDhcpInfo(ipInfo.first);
        IPControlIpInfo ipControlIpInfo = parseSysControlIpInfo(ipInfo.second);
        if (ipControlIpInfo == null || dhcp == null) {
            return new BaseResponse<>(-1, Kits.getString(R.string.setting_param_req_fail));
        }
        List<ICommonSettingData> settingList = new ArrayList<>();
        settingList.add(dhcp);
        boolean status = !(TextUtils.isEmpty(ipControlIpInfo.getIp()) || TextUtils.isEmpty(
            ipControlIpInfo.getMask()) || TextUtils.isEmpty(ipControlIpInfo.getGateway()));
        IpSettingInfo ipAddress = new IpSettingInfo(Kits.getString(R.string.setting_machine_ip), KEY_IP_ADDRESS,
            status ? ipControlIpInfo.getIp() : "255.255.255.255", Kits.getString(R.string.ip_disabling), false);
        ipAddress.setDialogType(IDialogRelatedData.DialogType.IP);
        ipAddress.setRegex(
            "\\b((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\b");
        ipAddress.setRegexMismatchTips(Kits.getString(R.string.plf_ip_error));
        settingList.add(ipAddress);
        IpSettingInfo mask = new IpSettingInfo(Kits.getString(R.string.setting_machine_mask), KEY_NET_MASK,
            status ? ipControlIpInfo.getMask() : "255.255.255.255", null, true);
        mask.setDialogType(IDialogRelatedData.DialogType.IP);
        mask.setRegex(
            "\\b((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\b");
        mask.setRegexMismatchTips(Kits.getString(R.string.mask_error));
        mask.setTip(Kits.getString(R.string.plt_machine_mask_address_tip));
        settingList.add(mask);
        IpSettingInfo gateway = new IpSettingInfo(Kits.getString(R.string.setting_machine_gateway), KEY_GATE_WAY,
            status ? ipControlIpInfo.getGateway() : "255.255.255.255");
        gateway.setDialogType(IDialogRelatedData.DialogType.IP);
        gateway.setRegex(
            "\\b((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\b");
        gateway.setRegexMismatchTips(Kits.getString(R.string.gateway_error));
        gateway.setTip(Kits.getString(R.string.ip_address_tip));
        settingList.add(gateway);
        AppLogger.info(TAG,
            "getIpSettingInfo isSitePowerM = " + isSitePowerM + " isConnectWlanSetting = " + isConnectWlanSetting);
        // The DNS item is appended as the fifth entry only on the site power M WLAN path; both
        // branches return the same response type.
        if (isSitePowerM && isConnectWlanSetting) {
            IpSettingInfo dnsIpInfo = getDnsIpSettingInfo(ipControlIpInfo);
            settingList.add(dnsIpInfo);
            return new BaseResponse<>(settingList);
        }
        return new BaseResponse<>(settingList);
    }

    public final IpSettingInfo getDnsIpSettingInfo(IPControlIpInfo ipControlIpInfo) {
        String primaryDns = ipControlIpInfo.getPrimaryDns();
        boolean isDnsHasValue = !StringUtils.isEmptySting(primaryDns);
        AppLogger.info(TAG, "getDnsIpSettingInfo isDnsHasValue = " + isDnsHasValue);
        IpSettingInfo localDnsIpAddress = new IpSettingInfo(
            Kits.getString(R.string.uikit_wlan_primary_dns_server_title), KEY_PREFER_DNS,
            isDnsHasValue ? primaryDns : "10.10.10.10");
        localDnsIpAddress.setDialogType(IDialogRelatedData.DialogType.IP);
        localDnsIpAddress.setRegex(
            "\\b((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\b");
        localDnsIpAddress.setRegexMismatchTips(Kits.getString(R.string.dns_start_error));
        localDnsIpAddress.setTip(Kits.getString(R.string.ip_dns_tip));
        return localDnsIpAddress;
    }

    /**
     * Maps the current service connector through the device type and feature mappers. A missing
     * connector or an empty mapping yields "", so the method returns true only when the mapped
     * value equals "12".
     */
    public final boolean checkIsSitePowerM() {
        // 获取设备类型
        String smuType = (String) Optional.ofNullable(ServiceFacade.getConnector())
            .map(new ConnDeviceTypeMapper())
            .map(new SupportFeatureMapper())
            .orElse("");

        AppLogger.info(TAG, "checkIsSitePowerM smuType = " + smuType);
        return "12".equals(smuType);
    }

    /**
     * Reads items 0 to 3 of the buildIpSettingList order: DHCP, IP, mask, gateway. Null items 1 to
     * 3 return -1, and an empty value among them returns -2, without any request.
     * checkRequestParams receives IP, mask and gateway. fillIpParams receives DHCP, mask, gateway
     * and IP, which matches its dhcp, mask, gateway, ip parameter order.
     */
    public final Observable<BaseResponse<List<ICommonSettingData>>> setIpSettingWithToken(
        HttpServiceConnector connector, List<ICommonSettingData> configSignalInfos) {
        SystemSettingsApi api = connector.getRetrofit().createService(SystemSettingsApi.class);
        IpSettingInfo ipSettingInfo = this.getIpSettingInfoByPosition(configSignalInfos, 0);
        IpSettingInfo netMaskSettingInfo = this.getIpSettingInfoByPosition(configSignalInfos, 1);
        IpSettingInfo gateWaySettingInfo = this.getIpSettingInfoByPosition(configSignalInfos, 2);
        IpSettingInfo preferDns = this.getIpSettingInfoByPosition(configSignalInfos, 3);
        if (gateWaySettingInfo != null && netMaskSettingInfo != null && preferDns != null) {
            if (!TextUtils.isEmpty(netMaskSettingInfo.getValue()) && !TextUtils.isEmpty(gateWaySettingInfo.getValue())
                && !TextUtils.isEmpty(preferDns.getValue())) {
                BaseResponse<List<ICommonSettingData>> failResponse = this.checkRequestParams(netMaskSettingInfo,
                    gateWaySettingInfo, preferDns);
                if (failResponse != null) {
                    AppLogger.error(TAG, "setIPSettingInfo checkRequestParams failResponse != null.");
                    return Observable.just(failResponse);
                } else {
                    Map<String, String> params = new HashMap<>();
                    this.fillIpParams(params, ipSettingInfo, gateWaySettingInfo, preferDns, netMaskSettingInfo);
                    // The token is fetched only after local validation passes. An empty token
                    // returns -1 without posting; otherwise it is added as "csrf-token" before
                    // requestSetIp runs.
                    return api.getToken().map(new TokenParser()).flatMap((tokenResult) -> {
                        String token = (String) tokenResult;
                        if (TextUtils.isEmpty(token)) {
                            AppLogger.error(TAG, "setIPSettingInfo token = null.");
                            return Observable.just(new BaseResponse(-1, Kits.getString(R.string.set_faile)));
                        } else {
                            params.put("csrf-token", token);
                            return this.requestSetIp(api, params, configSignalInfos);
                        }
                    });
                }
            } else {
                AppLogger.error(TAG, "setIPSettingInfo value = null.");
                return Observable.just(new BaseResponse(-2, Kits.getString(R.string.input_time_error)));
            }
        } else {
            AppLogger.error(TAG, "setIPSettingInfo IpSettingInfo = null.");
            return Observable.just(new BaseResponse(-1, Kits.getString(R.string.input_time_error)));
        }
    }

    public final void fillIpParams(Map<String, String> params, IpSettingInfo dhcpSignalInfo,
        IpSettingInfo maskSignalInfo, IpSettingInfo gateWaySignalInfo,
        IpSettingInfo ipSignalInfo) {
        String[] ipSignalValue = ipSignalInfo.getValue().split("\\.");
        String[] maskSignalValue = maskSignalInfo.getValue().split("\\.");
        String[] gateWaySignalValue = gateWaySignalInfo.getValue().split("\\.");
        params.put("LocalipEnable", "1");
        params.put("DHCPEnableNew", dhcpSignalInfo.getValue());
        params.put("radio_ipType", "0");
        params.put("ipAdd0", ipSignalValue[0]);
        params.put("ipAdd1", ipSignalValue[1]);
        params.put("ipAdd2", ipSignalValue[2]);
        params.put("ipAdd3", ipSignalValue[3]);
        params.put("ipAddress", ipSignalInfo.getValue());
        params.put("netMask0", maskSignalValue[0]);
        params.put("netMask1", maskSignalValue[1]);
        params.put("netMask2", maskSignalValue[2]);
        params.put("netMask3", maskSignalValue[3]);
        params.put("netMask", maskSignalInfo.getValue());
        params.put("gateWay0", gateWaySignalValue[0]);
        params.put("gateWay1", gateWaySignalValue[1]);
        params.put("gateWay2", gateWaySignalValue[2]);
        params.put("gateWay3", gateWaySignalValue[3]);
        params.put("gateWay", gateWaySignalInfo.getValue());
        params.put("ipv6AddText", "");
        params.put("ipv6NetMaskText", "");
        params.put("ipv6GateWayText", "");
    }

    /**
     * Reads items 0 to 3 in the getLocalCommonSettingInfo order: enable, IP, mask, gateway. A
     * missing enable item, or a null or empty address item, returns -1. checkRequestParams then
     * runs on IP, mask and gateway. On success the submitted list is echoed back as data;
     * otherwise the result carries -1 and set_faile.
     */
    public final Observable<BaseResponse<List<ICommonSettingData>>> setIpSettingNormal(
        HttpServiceConnector connector, List<ICommonSettingData> configSignalInfos) {
        SystemSettingsApi api = connector.getRetrofit().createService(SystemSettingsApi.class);
        Map<String, String> ipParams = new HashMap<>();
        IpSettingInfo localIp = getIpSettingInfoByPosition(configSignalInfos, 0);
        IpSettingInfo localIpAddress = getIpSettingInfoByPosition(configSignalInfos, 1);
        IpSettingInfo localMask = getIpSettingInfoByPosition(configSignalInfos, 2);
        IpSettingInfo localGateway = getIpSettingInfoByPosition(configSignalInfos, 3);

        boolean ipAddressNull = localIpAddress == null || TextUtils.isEmpty(localIpAddress.getValue());
        boolean netMaskNull = localMask == null || TextUtils.isEmpty(localMask.getValue());
        boolean gatwayNull = localGateway == null || TextUtils.isEmpty(localGateway.getValue());
        if (localIp == null || CodexUtils.multiOrLogicalOperators(ipAddressNull, netMaskNull, gatwayNull)) {
            return Observable.just(new BaseResponse<>(-1, Kits.getString(R.string.input_time_error)));
        }
        BaseResponse<List<ICommonSettingData>> failResponse = checkRequestParams(localIpAddress, localMask,
            localGateway);
        if (failResponse != null) {
            return Observable.just(failResponse);
        }
        ipParams.put(KEY_IP_ENABLE, localIp.getValue() + "");
        ipParams.put(KEY_IP_ADDRESS, localIpAddress.getValue());
        ipParams.put(KEY_NET_MASK, localMask.getValue());
        ipParams.put(KEY_GATE_WAY, localGateway.getValue());
        ipParams.put("IPVersion_3", "0");
        return api.setCameraIpInfo(ipParams).map(rsp -> {
            BaseResponse<List<ICommonSettingData>> result = new BaseResponse<>();
            String resultInfo = ResponseParseUtils.parseAlertResult(rsp);
            if (!ResponseParseUtils.isSetSuccess(resultInfo)) {
                result.setCode(-1);
                result.setMsg(Kits.getString(R.string.set_faile));
            } else {
                result.setData(configSignalInfos);
            }
            return result;
        });
    }

    public final LocalIpInfo parseLocalIpInfo(String response) {
        String info =
            ResponseParseUtils.extractQuotedValue(response, "var requestCameraIpInfo");
        if (info.isEmpty() || !info.contains("|")) {
            return new LocalIpInfo();
        }

        String[] infoList = info.split("\\|");
        if (infoList.length <= 3) {
            return new LocalIpInfo();
        }
        LocalIpInfo localIpInfo = new LocalIpInfo();
        localIpInfo.setEnabledFlag(infoList[0]);
        localIpInfo.setIp(infoList[1]);
        localIpInfo.setMask(infoList[2]);
        localIpInfo.setGateway(infoList[3]);
        return localIpInfo;
    }

    /**
     * Posts the filled form, judges the reply with wrapResult, and on success echoes back the
     * submitted items; on failure it returns -1 with setting_failed.
     */
    public final Observable<BaseResponse<List<ICommonSettingData>>> requestSetIp(SystemSettingsApi api,
        Map<String, String> params, List<ICommonSettingData> configSignalInfos) {
        AppLogger.info(TAG, "setControlIpNormal setAppIpInfoEx.");
        return api.setIpInfo(params).map(this::wrapResult).map((result) -> {
            if (result.isSuccess()) {
                return new BaseResponse<>(configSignalInfos);
            } else {
                int exceptionCode = -1;
                AppLogger.info(TAG, "setControlIpNormal setAppIpInfoEx setting failed.");
                return new BaseResponse(exceptionCode, Kits.getString(R.string.setting_failed));
            }
        });
    }

    /**
     * Success means the parsed alert text equals either the succeeded_name or the plf_set_success
     * string resource exactly; any other text, including null, gives code -1 with set_faile.
     */
    public final BaseResponse<String> wrapResult(String rsp) {
        AppLogger.info(TAG, "wrapResult response = " + rsp);
        String resultInfo = ResponseParseUtils.parseAlertResult(rsp);
        AppLogger.info(TAG, "wrapResult resultInfo = " + resultInfo);
        BaseResponse<String> result = new BaseResponse<>(Kits.getString(R.string.plf_set_success));
        if (!TextUtils.equals(resultInfo, Kits.getString(R.string.succeeded_name)) && !TextUtils.equals(
            resultInfo, Kits.getString(R.string.plf_set_success))) {
            result.setCode(-1);
            result.setMsg(Kits.getString(R.string.set_faile));
        }

        return result;
    }

    /**
     * The params argument is not used; type 301 goes through the csrf token path and every other
     * type posts directly.
     */
    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> setCommonSettingInfo(
        List<ICommonSettingData> configSignalInfos, @Nullable Map<String, String> params) {
        AppLogger.info(TAG, "setCommonSettingInfo mType = " + type);
        if (type == 301) {
            return setIpSettingWithToken(connector, configSignalInfos);
        } else {
            return setIpSettingNormal(connector, configSignalInfos);
        }
    }

    /**
     * When newValue is "1", every non-DHCP item, including the changed one, first reverts to its
     * old value; this happens even if validation below then rejects the edit. The changed value is
     * applied only after all checks for its key pass. Type 301 returns the list as is, and other
     * types recompute enabled flags.
     */
    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> handleItemChange(List<ICommonSettingData> configSignalInfos,
        ICommonSettingData changedSetting, String newValue, @Nullable Map<String, String> params) {
        IpSettingInfo changedSettingInfo = (IpSettingInfo) changedSetting;
        if (VALUE_TRUE.equalsIgnoreCase(newValue)) {
            for (ICommonSettingData settingData : configSignalInfos) {
                IpSettingInfo temp = (IpSettingInfo) IpSettingInfoDefaults.orElseDefaultIpSetting(
                    ClassCastUtils.cast(settingData, IpSettingInfo.class));
                boolean isDhcp = KEY_DHCP_ENABLE.equalsIgnoreCase(temp.getKey());
                if (!isDhcp) {
                    temp.setValue(temp.getOldValue());
                }
            }
        }

        if (TextUtils.equals(changedSettingInfo.getKey(), KEY_IP_ADDRESS)) {
            if (!IpUtils.checkIpValid(newValue)) {
                return Observable.just(new BaseResponse<>(-1, Kits.getString(R.string.net_error_ip_address)));
            } else if (isZeroFirstOctet(newValue)) {
                return ResponseFactory.errorResponse(-2,
                    Kits.getString(R.string.setting_cfg_ip_addr) + Kits.getString(R.string.input_time_error));
            }
        } else if (TextUtils.equals(changedSettingInfo.getKey(), KEY_NET_MASK)) {
            if (type == 301 && !newValue.startsWith(VALUE_MAX)) {
                return Observable.just(new BaseResponse<>(-1, Kits.getString(R.string.mask_start_error)));
            } else if (IpUtils.isIpIllegal(newValue)) {
                return Observable.just(new BaseResponse<>(-1, Kits.getString(R.string.mask_error)));
            }
        } else if (TextUtils.equals(changedSettingInfo.getKey(), KEY_GATE_WAY)) {
            // The first gateway octet is checked against 1 and 223, and octets two to four against
            // 0 and 255, each with its own message.
            ArrayList<Integer> dataList = IpUtils.splitIpInfo(newValue);
            if (!IpUtils.isEqualsAndBetween(1, 223, dataList.get(0))) {
                return Observable.just(new BaseResponse<>(-1, Kits.getString(R.string.plf_dhcp_error_ip)));
            } else if (!IpUtils.isEqualsAndBetween(0, 255, dataList.get(1)) || !IpUtils.isEqualsAndBetween(0, 255,
                dataList.get(2)) || !IpUtils.isEqualsAndBetween(0, 255, dataList.get(3))) {
                return Observable.just(new BaseResponse<>(-1, Kits.getString(R.string.plf_dhcp_error_ip2)));
            }
        }

        changedSetting.updateData(newValue);
        if (type == 301) {
            return ListResponseFactory.wrapListAsSingle(configSignalInfos);
        } else {
            return Observable.just(new BaseResponse<>(enableItemsByDhcp(configSignalInfos)));
        }
    }

    /**
     * Reads position 0 as the switch: value "1" enables every item, and any other value leaves
     * enabled only the item keyed ipEnable. It mutates and returns the same list, and a null or
     * empty list gives a new empty list. In the local list position 0 is the enable item, so "0"
     * greys out IP, mask and gateway.
     */
    public final List<ICommonSettingData> enableItemsByDhcp(List<ICommonSettingData> configSignalInfos) {
        IpSettingInfo dhcpSettingInfo = getIpSettingInfoByPosition(configSignalInfos, 0);
        if (dhcpSettingInfo == null) {
            return new ArrayList<>();
        }

        boolean isDhcpEnable = dhcpSettingInfo.getValue().equals(VALUE_TRUE);
        configSignalInfos.forEach(item -> {
            IpSettingInfo ipSettingInfo = (IpSettingInfo) item;
            boolean isIpConfig = TextUtils.equals(KEY_IP_ENABLE, ipSettingInfo.getKey());
            ipSettingInfo.setItemEnable(isDhcpEnable || isIpConfig);
        });
        return configSignalInfos;
    }

    public final boolean isZeroFirstOctet(String value) {
        String[] ipSignalValue = value.split("\\.");
        String firstOctet = ipSignalValue[0];
        return firstOctet.length() == 1 && VALUE_ZERO.equals(firstOctet);
    }

    /**
     * Callers pass IP, mask and gateway in that order. The checks run in sequence: IP validity,
     * zero first octet of the IP, zero first octet of value3, then mask validity via
     * IpUtils.isMaskValid. The first failure returns code -2, and null means all checks passed.
     */
    public final BaseResponse<List<ICommonSettingData>> checkRequestParams(IpSettingInfo value1, IpSettingInfo value2,
        IpSettingInfo value3) {
        if (!IpUtils.checkIpValid(value1.getValue())) {
            return new BaseResponse<>(-2, Kits.getString(R.string.net_error_ip_address));
        } else if (isZeroFirstOctet(value1.getValue())) {
            return new BaseResponse<>(-2,
                Kits.getString(R.string.setting_cfg_ip_addr) + Kits.getString(R.string.input_time_error));
        } else if (isZeroFirstOctet(value3.getValue())) {
            return new BaseResponse<>(-2,
                Kits.getString(R.string.pli_ip_subnet_mask_title) + Kits.getString(R.string.input_time_error));
        } else if (!IpUtils.isMaskValid(value2.getValue())) {
            return new BaseResponse<>(-2, Kits.getString(R.string.mask_error));
        }
        return null;
    }

    /**
     * Emits "" when nothing blocks confirmation and requires at least four items, since items 1 to
     * 3 are read unconditionally. For other types, enable item 0 set to "1" plus
     * IpUtils.isIpInvalid on the values of items 1, 2 and 3 yields gate_error. For type 301, item
     * 0 is ignored, and a device without the "feature_i_power_m" feature yields fsu_ip_settip.
     */
    @Override
    public Observable<String> verifyBeforeConfirm(List<ICommonSettingData> configSignalInfos, @Nullable Map<String, String> params) {
        boolean isPowerM = type == 301;
        IpSettingInfo ipSettingInfo = isPowerM ? null : getIpSettingInfoByPosition(configSignalInfos, 0);
        IpSettingInfo netMaskSettingInfo = getIpSettingInfoByPosition(configSignalInfos, 1);
        IpSettingInfo gateWaySettingInfo = getIpSettingInfoByPosition(configSignalInfos, 2);
        IpSettingInfo preferDnsSettingInfo = getIpSettingInfoByPosition(configSignalInfos, 3);
        String ipValue = netMaskSettingInfo.getValue();
        String netMaskValue = gateWaySettingInfo.getValue();
        String gateWayValue = preferDnsSettingInfo.getValue();
        String errorMsg = "";
        if (!isPowerM) {
            if(ipSettingInfo != null) {
                String ipEnableValue = ipSettingInfo.getValue();
                boolean dhcpEnable = VALUE_TRUE.equals(ipEnableValue);
                if(dhcpEnable && IpUtils.isIpInvalid(ipValue, netMaskValue, gateWayValue)) {
                    return Observable.just(Kits.getString(R.string.gate_error));
                }
            }
        } else {
            boolean isMarsEditionFeature = SupportFeature.dealCheckFeature("feature_i_power_m");
            if (!isMarsEditionFeature) {
                errorMsg = Kits.getString(R.string.fsu_ip_settip);
                return Observable.just(errorMsg);
            }
        }
        return Observable.just(errorMsg);
    }

    /**
     * The only constructor that sets isConnectWlanSetting, which, when isSitePowerM is also true,
     * adds the DNS request and the DNS item.
     */
    public LocalIpSettingSignal(int type, HttpServiceConnector connector, boolean isConnectWlanSetting) {
        this.connector = connector;
        this.type = type;
        this.isConnectWlanSetting = isConnectWlanSetting;
        initEnumOptions();
    }
}

/*
 * Loads the device's IP settings over HTTP, turns them into ordered, editable setting rows,
 * validates edits, and writes them back. The field type picks the mode. When type is 3, rows come
 * from the pipe-separated getSysIp reply (address, mask, gateway, plus primary DNS when
 * isConnectWlanSetting), and setIpInfo saves them with up to two repeats. For any other type, rows
 * come from configSystemIp (enable, address, mask, gateway), and setCameraIpInfo saves them once.
 * Later steps read rows by list position, so callers must keep the order the builders produce.
 * setIpSettings stores primaryDnsInfo before checkPrimaryDns reads it.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.ClassCastUtils;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.IpUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.configuration.netconfig.IpSettingInfoDefaults;
import com.velrotia.app.platform.R;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.IDialogRelatedData;
import com.velrotia.app.platform.commonsetting.bean.ISettingSignal;
import com.velrotia.app.platform.generalmanager.bean.IPControlIpInfo;
import com.velrotia.app.platform.generalmanager.bean.LocalIpInfo;
import com.velrotia.app.platimpl.serviceconnector.live.https.bean.IpSettingInfo;

import app.log.AppLogger;

import io.reactivex.rxjava3.core.Observable;

import app.mapper.ListResponseFactory;

import app.bin.util.ResponseParseUtils;

import app.http.retrofit.HttpServiceConnector;

import app.webapi.SystemSettingsApi;

import app.monitor.ups.ResponseFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * fsu ip配置
 *
 */
public class IpAddressSettingSignal implements ISettingSignal {
    public static final String TAG = "IpAddressSettingSignal";

    /**
     * 本机IP字符串
     */
    public static final String KEY_IP_ADDRESS = "ipAddress";

    /**
     * 子网掩码字符串
     */
    public static final String KEY_NET_MASK = "netMask";

    /**
     * Each KEY_ constant is both a row key and, in buildSetParams and setIpSettingsSimple, the
     * request parameter name sent to the device.
     */
    public static final String KEY_GATE_WAY = "gateWay";
    /**
     * This exact text goes out as the parameter name in buildSetParams, so changing it changes the
     * request.
     */
    public static final String KEY_PREFER_DNS = "prefferDNS";

    /**
     * 备用DNS
     */
    public static final String KEY_SPARE_DNS = "spareDNS";

    /**
     * ip启用
     */
    public static final String KEY_IP_ENABLE = "ipEnable";

    /**
     * Value of the enable row. buildIpSettingList maps its two labels to these, and
     * applyEnableState only unlocks the address rows when row 0 holds "1".
     */
    public static final String ENABLED_VALUE = "1";
    public static final String DISABLED_VALUE = "0";
    /**
     * ip地址为0的前缀
     */
    public static final String ZERO_VALUE = "0";

    /**
     * Compared as text: for type 3, handleItemChange rejects a mask whose string does not begin
     * with "255".
     */
    public static final String MASK_PREFIX = "255";
    /**
     * Set as the data type of the enable row built in buildIpSettingList.
     */
    public static final String IP_DATA_TYPE = "2";
    /**
     * Default for address rows when the camera reply is incomplete and for an empty primary DNS.
     * buildSetParams always sends it as the spare DNS.
     */
    public static final String EMPTY_IP = "0.0.0.0";

    /**
     * Each request method builds a new SystemSettingsApi from this connector's Retrofit instance.
     */
    public final HttpServiceConnector connector;
    /**
     * Value 3 selects the getSysIp/setIpInfo path and the three-row layout. Every other value
     * selects the camera path with the enable row at index 0.
     */
    public int type;

    /**
     * Only the three-argument constructor sets this. When true, the type 3 path adds a primary DNS
     * row, checks it and sends DNS parameters.
     */
    public boolean isConnectWlanSetting;

    /**
     * 主DNS 信息
     */
    public IpSettingInfo primaryDnsInfo;

    /**
     * Leaves isConnectWlanSetting false, so no DNS row or DNS parameters are used.
     */
    public IpAddressSettingSignal(int type, HttpServiceConnector connector) {
        this.connector = connector;
        this.type = type;
    }

    public IpAddressSettingSignal(int type, HttpServiceConnector connector, boolean isConnectWlanSetting) {
        this.connector = connector;
        this.type = type;
        this.isConnectWlanSetting = isConnectWlanSetting;
    }

    /**
     * The parameter map is ignored; only type decides which request runs.
     */
    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> getCommonSettingInfo(@Nullable Map<String, String> commonSettingParam) {
        if (type == 3) {
            return getSysIpSettings(connector);
        } else {
            return getConfigSystemIpSettings(connector);
        }
    }

    /**
     * Validates desValue for the changed row, stores it, then returns the whole row list: copied
     * by key for type 3, or with enable flags recomputed otherwise. A failed validation returns an
     * error code -1 and leaves the row untouched.
     */
    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> handleItemChange(List<ICommonSettingData> configSignalInfos,
            ICommonSettingData changedInfo, String desValue, @Nullable Map<String, String> commonSettingParam) {
        IpSettingInfo itemData = (IpSettingInfo) changedInfo;
        // Runs whenever desValue is "0", whichever row changed. Every row except the enable row
        // gets its old value back, which drops unsaved edits on the other rows.
        if (DISABLED_VALUE.equalsIgnoreCase(desValue)) {
            for (ICommonSettingData data : configSignalInfos) {
                IpSettingInfo itemIpData = (IpSettingInfo) IpSettingInfoDefaults.orElseDefaultIpSetting(
                        ClassCastUtils.cast(data, IpSettingInfo.class));
                if (!KEY_IP_ENABLE.equalsIgnoreCase(itemIpData.getKey())) {
                    itemIpData.setValue(itemIpData.getOldValue());
                }
            }
        }

        // Address, gateway and DNS use validateValue's general rule. A first octet of 0 or 224 is
        // rejected with plf_dhcp_error_ip.
        if (TextUtils.equals(itemData.getKey(), KEY_IP_ADDRESS) || TextUtils.equals(itemData.getKey(), KEY_GATE_WAY)
                || TextUtils.equals(itemData.getKey(), KEY_PREFER_DNS)) {
            String errorMsg = validateValue(desValue, itemData.getKey());
            if (!StringUtils.isEmptySting(errorMsg)) {
                return ResponseFactory.errorResponse(-1, errorMsg);
            }
        } else if (TextUtils.equals(itemData.getKey(), KEY_NET_MASK)) {
            if (type == 3 && !desValue.startsWith(MASK_PREFIX)) {
                return Observable.just(
                        new BaseResponse<>(-1, Kits.getString(R.string.mask_start_error)));
            }
            String errorMsg = validateValue(desValue, itemData.getKey());
            if (!StringUtils.isEmptySting(errorMsg)) {
                return ResponseFactory.errorResponse(-1, errorMsg);
            }
        }
        // The new value is stored only after every check above has passed.
        changedInfo.updateData(desValue);

        // Type 3 lists have no enable row. The new value is copied onto any row with the same key,
        // and enable flags are not recomputed.
        if (3 == type) {
            return ListResponseFactory.wrapListAsSingle(configSignalInfos.stream()
                    .map(data -> {
                        IpSettingInfo info = (IpSettingInfo) data;
                        if (Objects.equals(itemData.getKey(), info.getKey())) {
                            info.setValue(itemData.getValue());
                        }
                        return info;
                    })
                    .collect(Collectors.toList()));
        }
        // Other types re-derive each row's item-enable flag from the enable row at index 0.
        return Observable.just(new BaseResponse<>(applyEnableState(configSignalInfos)));
    }

    public final String validateValue(String desValue, String key) {
        IpUtils.checkIpValid(desValue);
        if (TextUtils.equals(key, KEY_NET_MASK)) {
            // 验证ip范围：256范围
            ArrayList<Integer> ipRange = IpUtils.splitIpInfo(desValue);
            if (ipRange.get(0) != 255) {
                return Kits.getString(R.string.mask_start_error);
            }
            if (!IpUtils.isEqualsAndBetween(0, 255, ipRange.get(1)) || !IpUtils.isEqualsAndBetween(0, 255,
                    ipRange.get(2)) || !IpUtils.isEqualsAndBetween(0, 255, ipRange.get(3))) {
                return Kits.getString(R.string.mask_start_error);
            }
        } else {
            ArrayList<Integer> ipRange = IpUtils.splitIpInfo(desValue);
            if (!IpUtils.isEqualsAndBetween(1, 223, ipRange.get(0))) {
                return Kits.getString(R.string.plf_dhcp_error_ip);
            }
            if (!IpUtils.isEqualsAndBetween(0, 255, ipRange.get(1)) || !IpUtils.isEqualsAndBetween(0, 255,
                    ipRange.get(2)) || !IpUtils.isEqualsAndBetween(0, 255, ipRange.get(3))) {
                return Kits.getString(R.string.plf_dhcp_error_ip2);
            }
        }
        return "";
    }

    /**
     * The map is ignored. Type 3 saves through setIpInfo with retries; other types send a single
     * setCameraIpInfo request.
     */
    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> setCommonSettingInfo(List<ICommonSettingData> configSignalInfos, @Nullable Map<String, String> commonSettingParam) {
        if (3 == type) {
            return setIpSettings(connector, configSignalInfos);
        }
        return setIpSettingsSimple(connector, configSignalInfos);
    }

    /**
     * Emits a message rather than an error. Row positions shift by one between modes: type 3 has
     * no enable row, so address, mask and gateway sit at indices 0–2 instead of 1–3. On success,
     * type 3 emits the fsu_ip_settip text and other types emit "". When IpUtils.isIpInvalid
     * reports the three values as inconsistent, it emits gate_error.
     */
    @Override
    public Observable<String> verifyBeforeConfirm(List<ICommonSettingData> configSignalInfos, @Nullable Map<String, String> commonSettingParam) {
        boolean isTransConfirmScene = type == 3;
        IpSettingInfo enableSignalInfo = isTransConfirmScene ? null : getIpSettingInfo(configSignalInfos, 0);
        IpSettingInfo ipAddressSignalInfo = getIpSettingInfo(configSignalInfos, isTransConfirmScene ? 0 : 1);
        IpSettingInfo netMaskSignalInfo = getIpSettingInfo(configSignalInfos, isTransConfirmScene ? 1 : 2);
        IpSettingInfo gateWaySignalInfo = getIpSettingInfo(configSignalInfos, isTransConfirmScene ? 2 : 3);
        String desIpAddress = ipAddressSignalInfo.getValue();
        String desNetMaskAddress = netMaskSignalInfo.getValue();
        String gateWayAddress = gateWaySignalInfo.getValue();
        String enableValue = enableSignalInfo == null ? "" : enableSignalInfo.getValue();
        // True for the camera path whenever the enable row is not exactly "1", for example "0" or
        // "". The address check is then skipped and "" is emitted.
        boolean isAllZero = !isTransConfirmScene && !ENABLED_VALUE.equals(enableValue);
        if (isAllZero || !IpUtils.isIpInvalid(desIpAddress, desNetMaskAddress, gateWayAddress)) {
            return Observable.just(isTransConfirmScene ? Kits.getString(R.string.fsu_ip_settip) : "");
        }
        String errorMsg = Kits.getString(R.string.gate_error);
        return Observable.just(errorMsg);
    }

    /**
     * Returns null only for a null or empty list. Any other list must be longer than position,
     * because the index itself is not checked.
     */
    private IpSettingInfo getIpSettingInfo(List<ICommonSettingData> configSignalInfos, int position) {
        // 无信号点时，不处理后续的逻辑
        if (CollectionUtil.isEmpty(configSignalInfos)) {
            AppLogger.error(TAG, "getIpSettingInfoByPosition configSignalInfos = null.");
            return null;
        }
        return ICommonSettingData.getConcreteInstance(IpSettingInfo.class, configSignalInfos.get(position));
    }

    /**
     * Checks, in order: rows present (code -1), values non-empty (code -2), DNS row in WLAN mode,
     * checkIpParams, then checkPrimaryDns. The request is sent only after all of these pass.
     */
    private Observable<BaseResponse<List<ICommonSettingData>>> setIpSettings(HttpServiceConnector connector,
            List<ICommonSettingData> configSignalInfos) {
        SystemSettingsApi systemSettingsApi = connector.getRetrofit().createService(SystemSettingsApi.class);

        IpSettingInfo ipSignalInfo = getIpSettingInfo(configSignalInfos, 0);
        IpSettingInfo maskSignalInfo = getIpSettingInfo(configSignalInfos, 1);
        IpSettingInfo gateWaySignalInfo = getIpSettingInfo(configSignalInfos, 2);
        String primaryDnsValue = "";

        if (maskSignalInfo == null || ipSignalInfo == null || gateWaySignalInfo == null) {
            AppLogger.error(TAG, "setIPSettingInfo ipSignalInfo = null, or maskSignalInfo = null, " + "gateWaySignalInfo = null.");
            return Observable.just(new BaseResponse<>(-1, Kits.getString(R.string.input_time_error)));
        }
        if (TextUtils.isEmpty(ipSignalInfo.getValue()) || TextUtils.isEmpty(maskSignalInfo.getValue()) || TextUtils.isEmpty(
                gateWaySignalInfo.getValue())) {
            AppLogger.error(TAG, "setIPSettingInfo value = null.");
            return Observable.just(new BaseResponse<>(-2, Kits.getString(R.string.input_time_error)));
        }

        // The DNS row at index 3 exists only in WLAN mode. It is kept in the primaryDnsInfo field
        // because checkPrimaryDns reads it from there, so this assignment must come first.
        if (isConnectWlanSetting) {
            primaryDnsInfo = getIpSettingInfo(configSignalInfos, 3);
            if (primaryDnsInfo == null) {
                AppLogger.error(TAG, "setIPSettingInfo primaryDnsSignalInfo = null.");
                return Observable.just(new BaseResponse<>(-1, Kits.getString(R.string.input_time_error)));
            }

            primaryDnsValue = primaryDnsInfo.getValue();
            if (TextUtils.isEmpty(primaryDnsValue)) {
                AppLogger.error(TAG, "setIPSettingInfo primaryDnsValue = null.");
                return Observable.just(new BaseResponse<>(-2, Kits.getString(R.string.input_time_error)));
            }
        }
        // On success the same params map goes to setIpInfo, and again to setIpInfo as the resend.
        BaseResponse<List<ICommonSettingData>> failResp = checkIpParams(ipSignalInfo, maskSignalInfo, gateWaySignalInfo);
        if (failResp != null) {
            AppLogger.error(TAG, "setIPSettingInfo failResp != null.");
            return Observable.just(failResp);
        }
        // Returns null when not in WLAN mode. Otherwise it validates the DNS value stored above.
        BaseResponse<List<ICommonSettingData>> dnsCheckResp = checkPrimaryDns();
        if (dnsCheckResp != null) {
            AppLogger.error(TAG, "setIPSettingInfo dnsCheckResp != null.");
            return Observable.just(dnsCheckResp);
        }
        // The same map object is reused for the first attempt and every repeat.
        Map<String, String> params = buildSetParams(ipSignalInfo, maskSignalInfo, gateWaySignalInfo, primaryDnsValue);
        // on failure, send the settings again through the fallback request
        return systemSettingsApi.setIpInfo(params).onErrorResumeNext(response ->
                        systemSettingsApi.setIpInfo(params).map(result -> result))
                .map(this::wrapResult).flatMap(baseIpAddress -> {
                    // A reply that wrapResult marks unsuccessful leads to one more
                    // setIpInfo call with the same parameters.
                    if (baseIpAddress.isSuccess()) {
                        // Worst case is three setIpInfo calls: the first, one after a transport
                        // error, and one after an unsuccessful reply. An error in the second or
                        // third call reaches the subscriber unhandled.
                        return Observable.just(baseIpAddress);
                    } else {
                        return systemSettingsApi.setIpInfo(params).map(this::wrapResult);
                    }
                }).map(baseRep -> {
                    // Turns the string status into a list response. Success hands back the
                    // caller's own rows unchanged; failure returns code -1 with setting_failed.
                    if (baseRep.isSuccess()) {
                        return new BaseResponse<>(configSignalInfos);
                    } else {
                        return new BaseResponse<>(-1, Kits.getString(R.string.setting_failed));
                    }
                });
    }

    /**
     * Camera path with rows enable 0, address 1, mask 2 and gateway 3. A missing row or empty
     * value returns code -1. The enable value itself is not checked for emptiness.
     */
    private Observable<BaseResponse<List<ICommonSettingData>>> setIpSettingsSimple(HttpServiceConnector connector,
            List<ICommonSettingData> configSignalInfos) {
        SystemSettingsApi systemSettingsApi = connector.getRetrofit().createService(SystemSettingsApi.class);
        Map<String, String> parms = new HashMap<>();
        IpSettingInfo enableInfo = getIpSettingInfo(configSignalInfos, 0);
        IpSettingInfo ipAddressInfo = getIpSettingInfo(configSignalInfos, 1);
        IpSettingInfo netMaskInfo = getIpSettingInfo(configSignalInfos, 2);
        IpSettingInfo gateWayInfo = getIpSettingInfo(configSignalInfos, 3);
        boolean isAllInfoNull = (enableInfo == null || ipAddressInfo == null || TextUtils.isEmpty(
                ipAddressInfo.getValue()));
        boolean isNetMaskInfoNull = netMaskInfo == null || TextUtils.isEmpty(netMaskInfo.getValue());
        boolean isGateWayInfoNull = gateWayInfo == null || TextUtils.isEmpty(gateWayInfo.getValue());
        if (isAllInfoNull || isNetMaskInfoNull || isGateWayInfoNull) {
            return Observable.just(new BaseResponse<>(-1, Kits.getString(R.string.input_time_error)));
        }
        // These checks run even when the enable row says disabled, so disabled rows still need
        // valid address, mask and gateway values.
        BaseResponse<List<ICommonSettingData>> failResp = checkIpParams(ipAddressInfo, netMaskInfo, gateWayInfo);
        if (failResp != null) {
            return Observable.just(failResp);
        }
        String ipEnableValue = "";
        parms.put(KEY_IP_ENABLE, ipEnableValue + enableInfo.getValue());
        parms.put(KEY_IP_ADDRESS, ipAddressInfo.getValue());
        parms.put(KEY_NET_MASK, netMaskInfo.getValue());
        parms.put(KEY_GATE_WAY, gateWayInfo.getValue());
        // Always sent with the fixed value "0".
        parms.put("IPVersion_3", "0");
        // No repeat here. The reply goes through parseAlertResult and isSetSuccess, and a failure
        // becomes code -1 with set_faile.
        return systemSettingsApi.setCameraIpInfo(parms).map(requestResult -> {
            BaseResponse<List<ICommonSettingData>> result = new BaseResponse<>();
            String resultInfo = ResponseParseUtils.parseAlertResult(requestResult);
            boolean isSuccess = ResponseParseUtils.isSetSuccess(resultInfo);
            if (!isSuccess) {
                result.setCode(-1);
                result.setMsg(Kits.getString(R.string.set_faile));
            } else {
                result.setData(configSignalInfos);
            }
            return result;
        });
    }

    /**
     * Returns null when every check passes. Otherwise it returns the first failure with code -2,
     * checking in this order: address validity, address first part "0", gateway first part "0",
     * then mask validity.
     */
    private BaseResponse<List<ICommonSettingData>> checkIpParams(IpSettingInfo ipSignalInfo,
            IpSettingInfo maskSignalInfo, IpSettingInfo gateWaySignalInfo) {
        if (!IpUtils.checkIpValid(ipSignalInfo.getValue()))
            return new BaseResponse<>(-2, Kits.getString(R.string.net_error_ip_address));
        if (isZeroFirstOctet(ipSignalInfo.getValue())) {
            String invalidIpTips =
                    Kits.getString(R.string.setting_cfg_ip_addr) + Kits.getString(R.string.input_time_error);
            return new BaseResponse<>(-2, invalidIpTips);
        }
        if (isZeroFirstOctet(gateWaySignalInfo.getValue())) {
            String invalidGateTips = Kits.getString(R.string.ph_local_mask) + Kits.getString(R.string.input_time_error);
            return new BaseResponse<>(-2, invalidGateTips);
        }
        if (!IpUtils.isMaskValid(maskSignalInfo.getValue()))
            return new BaseResponse<>(-2, Kits.getString(R.string.mask_error));
        return null;
    }

    /**
     * Sends Type=0 to getSysIp. An empty reply or one reading "err" becomes code -1 with
     * setting_param_req_fail.
     */
    private Observable<BaseResponse<List<ICommonSettingData>>> getSysIpSettings(HttpServiceConnector connector) {
        SystemSettingsApi systemSettingsApi = connector.getRetrofit().createService(SystemSettingsApi.class);
        Map<String, String> params = new HashMap<>();
        params.put("Type", "0");
        return systemSettingsApi.getSysIp(params).map(res -> {
            IPControlIpInfo controlIpInfo = parseControlIpInfo(res);
            if (controlIpInfo == null) {
                return new BaseResponse<>(-1, Kits.getString(R.string.setting_param_req_fail));
            }
            String ipAddressDefaultValue = "255.255.255.255";
            String netMaskDefaultValue = "255.255.255.255";
            String gateWayDefaultValue = "255.255.255.255";
            boolean isDataComplete =
                    !TextUtils.isEmpty(controlIpInfo.getIp()) && !TextUtils.isEmpty(controlIpInfo.getMask())
                            && !TextUtils.isEmpty(controlIpInfo.getGateway());
            if (isDataComplete) {
                ipAddressDefaultValue = controlIpInfo.getIp();
                netMaskDefaultValue = controlIpInfo.getMask();
                gateWayDefaultValue = controlIpInfo.getGateway();
            }
            List<ICommonSettingData> configSystemIpSettings = new ArrayList<>();
            IpSettingInfo ipSettingInfo =
                    new IpSettingInfo(Kits.getString(R.string.setting_machine_ip), KEY_IP_ADDRESS,
                            ipAddressDefaultValue, Kits.getString(R.string.ip_disabling), false);
            ipSettingInfo.setDialogType(IDialogRelatedData.DialogType.IP);
            // \b匹配单词之间的空字符，^不支持
            ipSettingInfo.setRegex("\\b((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\b");
            ipSettingInfo.setRegexMismatchTips(Kits.getString(R.string.plf_ip_error));

            configSystemIpSettings.add(ipSettingInfo);

            IpSettingInfo maskSettingInfo =
                    new IpSettingInfo(Kits.getString(R.string.setting_machine_mask), KEY_NET_MASK, netMaskDefaultValue,
                            null, true);
            maskSettingInfo.setDialogType(IDialogRelatedData.DialogType.IP);
            // \b匹配单词之间的空字符，^不支持
            maskSettingInfo.setRegex("\\b((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\b");
            maskSettingInfo.setRegexMismatchTips(Kits.getString(R.string.mask_error));
            maskSettingInfo.setTip(Kits.getString(R.string.plt_machine_mask_address_tip));
            configSystemIpSettings.add(maskSettingInfo);

            // 网关
            IpSettingInfo gateWaySettingInfo =
                    new IpSettingInfo(Kits.getString(R.string.setting_machine_gateway), KEY_GATE_WAY,
                            gateWayDefaultValue);
            gateWaySettingInfo.setDialogType(IDialogRelatedData.DialogType.IP);
            // \b匹配单词之间的空字符，^不支持
            gateWaySettingInfo.setRegex("\\b((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\b");
            gateWaySettingInfo.setRegexMismatchTips(Kits.getString(R.string.gateway_error));
            gateWaySettingInfo.setTip(BaseApp.getContext().getString(R.string.ip_address_tip));
            configSystemIpSettings.add(gateWaySettingInfo);

            // The DNS row gets no regex here; its value is checked later by checkPrimaryDns during
            // save.
            if (isConnectWlanSetting) {
                String primaryDns = controlIpInfo.getPrimaryDns();
                IpSettingInfo dnsSettingInfo = new IpSettingInfo(
                        Kits.getString(R.string.uikit_wlan_primary_dns_server_title), KEY_PREFER_DNS,
                        TextUtils.isEmpty(primaryDns) ? EMPTY_IP : primaryDns);
                dnsSettingInfo.setDialogType(IDialogRelatedData.DialogType.IP);
                configSystemIpSettings.add(dnsSettingInfo);
            }

            return new BaseResponse<>(configSystemIpSettings);
        });
    }

    /**
     * Expects address|mask|gateway|primaryDns|spareDns. Returns null for an empty reply or "err"
     * in any case. With fewer than three fields, it returns a fresh object with no field set.
     */
    private IPControlIpInfo parseControlIpInfo(String tempInfo) {
        if (TextUtils.isEmpty(tempInfo)) {
            AppLogger.error(TAG, "parseGetSysControlIpInfo tempInfo = null.");
            return null;
        }
        // Removing newlines first lets "err\n" match the error check.
        tempInfo = tempInfo.replace("\n", "");
        if ("err".equals(tempInfo.toLowerCase(Locale.getDefault()))) {
            AppLogger.error(TAG, "parseGetSysControlIpInfo tempInfo = err.");
            return null;
        }
        IPControlIpInfo controlIpInfo = new IPControlIpInfo();
        String ip = "";
        String mask = "";
        String gateway = "";
        String primary = "";
        String spare = "";

        // String.split drops trailing empty strings, so "A|B|C||" yields three fields, and both
        // DNS values stay "".
        String[] split = tempInfo.split("\\|");
        AppLogger.info(TAG, "parseGetSysControlIpInfo split length = " + split.length);

        if (split.length < 3) {
            return controlIpInfo;
        }

        ip = split[0];
        mask = split[1];
        gateway = split[2];

        if (split.length >= 4) {
            primary = split[3];
        }
        if (split.length >= 5) {
            spare = split[4];

        }
        // Any field without a dot becomes "", for example "none" or a missing DNS. This makes
        // isDataComplete fail for a blank address.
        ip = normalizeIp(ip);
        gateway = normalizeIp(gateway);
        mask = normalizeIp(mask);
        primary = normalizeIp(primary);
        spare = normalizeIp(spare);

        controlIpInfo.setIp(ip);
        controlIpInfo.setGateway(gateway);
        controlIpInfo.setMask(mask);
        controlIpInfo.setPrimaryDns(primary);
        controlIpInfo.setSecondaryDns(spare);
        return controlIpInfo;
    }

    /**
     * Requires a non-null argument. The only test is whether a dot is present.
     */
    public final String normalizeIp(String str) {
        return !str.contains(".") ? "" : str;
    }

    /**
     * True only when the text before the first dot is exactly "0". A first part of "00" or "01" is
     * not caught, and an empty string gives false.
     */
    private boolean isZeroFirstOctet(String ip) {
        String[] ss = ip.split("\\.");
        String first = ss[0];
        return first.length() == 1 && ZERO_VALUE.equals(first);
    }

    /**
     * 检查下发主要DNS 时配置数据。
     *
     * @return 返回错误信息
     */
    public final BaseResponse<List<ICommonSettingData>> checkPrimaryDns() {
        // Null means no error. Outside WLAN mode there is no DNS row to check.
        if (!isConnectWlanSetting) {
            AppLogger.info(TAG, "checkPrimaryDnsRequestParams isConnectWlanSetting = false.");
            return null;
        }

        // Reads the field that setIpSettings assigned just before, so this method relies on being
        // called after that assignment.
        ArrayList<Integer> dnsRange = IpUtils.splitIpInfo(primaryDnsInfo.getValue());

        String errorMsg = Kits.getString(R.string.dns_start_error);
        // A value that splits into fewer than four parts is rejected with dns_start_error.
        if (CollectionUtil.isEmpty(dnsRange) || dnsRange.size() < 4) {
            AppLogger.info(TAG, "checkPrimaryDnsRequestParams dns value size < 4 .");
            return new BaseResponse<>(-1, errorMsg);
        }

        // Same rule as validateValue for addresses: first part 1–223, the rest 0–255.
        boolean isMatchPrimary =
                IpUtils.isEqualsAndBetween(1, 223, dnsRange.get(0)) && IpUtils.isEqualsAndBetween(0, 255,
                        dnsRange.get(1)) && IpUtils.isEqualsAndBetween(0, 255, dnsRange.get(2))
                        && IpUtils.isEqualsAndBetween(0, 255, dnsRange.get(3));
        if (!isMatchPrimary) {
            AppLogger.info(TAG, "checkPrimaryDnsRequestParams dns value not matcher rule.");
            return new BaseResponse<>(-1, errorMsg);
        }

        return null;
    }

    /**
     * Starts from a response carrying plf_set_success. If isSetSuccess rejects the parsed text, it
     * switches to code -1 with set_faile, which drives the repeat in setIpSettings.
     */
    private BaseResponse<String> wrapResult(String response) {
        String checkResultInfo = ResponseParseUtils.parseAlertResult(response);
        AppLogger.info(TAG, "wrapResult checkResultInfo = " + checkResultInfo);

        BaseResponse<String> result = new BaseResponse<>(Kits.getString(R.string.plf_set_success));
        boolean isSuccess = ResponseParseUtils.isSetSuccess(checkResultInfo);
        if (!isSuccess) {
            result.setCode(-1);
            result.setMsg(Kits.getString(R.string.set_faile));
        }
        return result;
    }

    /**
     * Parameters always include address, mask, gateway and isUserLogout "0". WLAN mode adds the
     * primary DNS and a spare DNS fixed at 0.0.0.0.
     */
    public final Map<String, String> buildSetParams(IpSettingInfo ipSignalInfo, IpSettingInfo maskSignalInfo,
            IpSettingInfo gateWaySignalInfo, String primaryDnsValue) {
        Map<String, String> parms = new HashMap<>();
        parms.put(KEY_IP_ADDRESS, ipSignalInfo.getValue());

        parms.put(KEY_NET_MASK, maskSignalInfo.getValue());
        parms.put(KEY_GATE_WAY, gateWaySignalInfo.getValue());

        if (isConnectWlanSetting) {
            parms.put(KEY_PREFER_DNS, primaryDnsValue);
            parms.put(KEY_SPARE_DNS, EMPTY_IP);
        }
        parms.put("isUserLogout", "0");
        return parms;
    }

    /**
     * The camera reply goes straight into buildIpSettingList on the Rx map step.
     */
    private Observable<BaseResponse<List<ICommonSettingData>>> getConfigSystemIpSettings(HttpServiceConnector connector) {
        SystemSettingsApi systemSettingsApi = connector.getRetrofit().createService(SystemSettingsApi.class);
        return systemSettingsApi.configSystemIp().map(IpAddressSettingSignal.this::buildIpSettingList);
    }

    /**
     * Mutates and returns the same list, or returns a new empty list when the input is empty. When
     * row 0 holds "1", every row is enabled. Any other value, for example "0", enables only the
     * enable row and locks address, mask and gateway.
     */
    private List<ICommonSettingData> applyEnableState(List<ICommonSettingData> configSystemIpSettings) {
        IpSettingInfo ipEnable = getIpSettingInfo(configSystemIpSettings, 0);
        if (ipEnable == null) {
            return new ArrayList<>();
        }
        boolean isNotEnable = ipEnable.getValue().equals(ENABLED_VALUE);
        configSystemIpSettings.forEach(data -> {
            IpSettingInfo itemSettingInfo = (IpSettingInfo) data;
            itemSettingInfo.setItemEnable(isNotEnable || TextUtils.equals(KEY_IP_ENABLE, itemSettingInfo.getKey()));
        });
        return configSystemIpSettings;
    }

    /**
     * 解析相机内网接口响应
     *
     * @param response 接口响应
     * @return 内网信息
     */
    private LocalIpInfo parseCameraIpInfo(String response) {
        // Takes the quoted value after the marker "var requestCameraIpInfo" and expects
        // enabledFlag|address|mask|gateway.
        String tempInfo = ResponseParseUtils.extractQuotedValue(response, "var requestCameraIpInfo");
        // A value with no pipe yields an empty LocalIpInfo, which buildIpSettingList treats as
        // incomplete.
        if (tempInfo.isEmpty() || !tempInfo.contains("|")) {
            return new LocalIpInfo();
        }

        String[] splits = tempInfo.split("\\|");
        // Needs at least four fields, so "1|A|B" is rejected. Any fields after the fourth are
        // ignored.
        if (splits.length <= 3) {
            return new LocalIpInfo();
        }

        LocalIpInfo localIpInfo = new LocalIpInfo();
        localIpInfo.setEnabledFlag(splits[0]);
        localIpInfo.setIp(splits[1]);
        localIpInfo.setMask(splits[2]);
        localIpInfo.setGateway(splits[3]);

        return localIpInfo;
    }

    /**
     * Builds the rows in the fixed order enable, address, mask, gateway, which every index-based
     * reader in this class depends on.
     */
    private BaseResponse buildIpSettingList(String parmResponse) throws Throwable {
        LocalIpInfo localIpInfo = parseCameraIpInfo(parmResponse);
        IpSettingInfo ipEnableInfo = new IpSettingInfo(Kits.getString(R.string.fsu_ph_local_ip), KEY_IP_ENABLE);
        LinkedHashMap<String, String> enumData = new LinkedHashMap<>();
        // LinkedHashMap keeps insertion order, so the "no" option, mapped to "0", is listed before
        // "yes", mapped to "1".
        enumData.put(Kits.getString(R.string.net_no_msg), DISABLED_VALUE);
        enumData.put(Kits.getString(R.string.net_yes_msg), ENABLED_VALUE);

        ipEnableInfo.setEnumInfo(enumData);
        ipEnableInfo.setDataType(IP_DATA_TYPE);
        String ipEnableDefaultValue = ENABLED_VALUE;
        ipEnableInfo.setValue(ipEnableDefaultValue);

        // Without a complete reply, enable falls back to "0" and every address row to 0.0.0.0. For
        // example, a reply missing the gateway ends up with all three address rows locked by
        // applyEnableState.
        String enableFlagDefaultValue = DISABLED_VALUE;
        String ipAddressDefaultValue = EMPTY_IP;
        String netMaskDefaultValue = EMPTY_IP;
        String gateWayDefaultValue = EMPTY_IP;

        boolean isDataComplete = !TextUtils.isEmpty(localIpInfo.getIp()) && !TextUtils.isEmpty(
                localIpInfo.getMask()) && !TextUtils.isEmpty(localIpInfo.getGateway());
        if (isDataComplete) {
            ipAddressDefaultValue = localIpInfo.getIp();
            netMaskDefaultValue = localIpInfo.getMask();
            gateWayDefaultValue = localIpInfo.getGateway();
            enableFlagDefaultValue = localIpInfo.getEnabledFlag();
        }
        ipEnableInfo.setValue(enableFlagDefaultValue);
        IpSettingInfo ipSettingInfo = new IpSettingInfo(Kits.getString(R.string.setting_machine_ip), KEY_IP_ADDRESS,
                ipAddressDefaultValue);
        ipSettingInfo.setDialogType(IDialogRelatedData.DialogType.IP);
        // \b匹配单词之间的空字符，^不支持
        ipSettingInfo.setRegex("\\b((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\b");
        ipSettingInfo.setRegexMismatchTips(Kits.getString(R.string.plf_ip_error));
        ipSettingInfo.setTip(Kits.getString(R.string.ip_address_tip));

        IpSettingInfo maskSettingInfo = new IpSettingInfo(Kits.getString(R.string.setting_machine_mask), KEY_NET_MASK,
                netMaskDefaultValue);
        maskSettingInfo.setDialogType(IDialogRelatedData.DialogType.IP);
        // \b匹配单词之间的空字符，^不支持
        maskSettingInfo.setRegex("\\b((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\b");
        maskSettingInfo.setRegexMismatchTips(Kits.getString(R.string.mask_error));
        maskSettingInfo.setTip(Kits.getString(R.string.plt_machine_mask_address_tip));
        // 网关
        IpSettingInfo gateWaySettingInfo = new IpSettingInfo(Kits.getString(R.string.setting_machine_gateway),
                KEY_GATE_WAY, gateWayDefaultValue);
        gateWaySettingInfo.setDialogType(IDialogRelatedData.DialogType.IP);
        // \b匹配单词之间的空字符，^不支持
        gateWaySettingInfo.setRegex("\\b((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\b");
        gateWaySettingInfo.setRegexMismatchTips(Kits.getString(R.string.gateway_error));
        gateWaySettingInfo.setTip(Kits.getString(R.string.ip_address_tip));
        List<ICommonSettingData> configSystemIpSettings = new ArrayList<>();
        configSystemIpSettings.add(ipEnableInfo);
        configSystemIpSettings.add(ipSettingInfo);
        configSystemIpSettings.add(maskSettingInfo);
        configSystemIpSettings.add(gateWaySettingInfo);
        // The enable flags are applied before the list leaves, so rows arrive already locked or
        // unlocked to match the enable value.
        return new BaseResponse<>(applyEnableState(configSystemIpSettings));
    }
}

/*
 * Loads, checks and submits a five-row bridged IPv4 settings screen over HTTP.
 * getCommonSettingInfo first reads a signal, unwrapped to a Boolean lock flag, then fetches a page
 * of script text and parses two pipe-separated quoted values. It turns them into rows in a fixed
 * order: bridge enable, DHCP mode, IP, mask, gateway. handleItemChange checks each edit by key and
 * switches row visibility; setCommonSettingInfo fetches a token, builds form fields from list
 * positions 0 to 4 and posts them. ipTypeValue is set while rows are built and read on submit, so
 * a load should come before a submit.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.velrotia.app.base.util.ClassCastUtils;
import com.velrotia.app.base.util.HandlerHookUtils;
import com.velrotia.app.base.util.IpUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.netconfig.IpSettingInfoDefaults;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.IDialogRelatedData;
import com.velrotia.app.platform.commonsetting.bean.ISettingSignal;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.platform.signalmanager.SignalValue;
import com.velrotia.app.platimpl.R;
import com.velrotia.app.platimpl.serviceconnector.live.https.bean.IpSettingInfo;

import app.http.retrofit.HttpServiceConnector;

import app.converters.TokenParser;

import format.ExceptionFormatter;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import app.log.AppLogger;

import app.bin.util.ResponseParseUtils;

import com.velrotia.app.base.util.StringUtils;

import app.webapi.SystemSettingsApi;

/**
 * 桥接设置
 */
public class DhcpIpSettingSignal implements ISettingSignal {
    /**
     * Also used as the log tag in restartDhcpNetwork.
     */
    public static final String SIGNAL_NAME = "DHCPIpAddressSettingSignal";

    /**
     * handleItemChange and buildSubmitParams also write this text as literals, so changing the
     * constant alone does not change those uses.
     */
    public static final String KEY_BRIDGE_IP_ENABLE = "brigeipEnable";

    public static final String KEY_DHCP_ENABLE = "DHCPEnable";

    public static final String KEY_IP_ADDRESS = "ipAddress4";

    public static final String KEY_NET_MASK = "netMask4";

    public static final String KEY_GATE_WAY = "gateWay4";

    /** 禁用 */
    public static final String VALUE_DISABLED = "0";

    /** 启用 */
    public static final String VALUE_ENABLED = "1";

    /** 禁止配置 */
    public static final String VALUE_FORBIDDEN = "2";

    /**
     * Maps localized labels to the codes "0", "1" and "2", in insertion order. The map itself is
     * handed to the DHCP row through setEnumInfo, so later puts would show up in that row.
     */
    public final LinkedHashMap<String, String> dhcpModeOptions = new LinkedHashMap<>();
    /**
     * Maps labels to "0" and "1". The label text that maps to "2" in the DHCP map maps to "0"
     * here.
     */
    public final LinkedHashMap<String, String> bridgeEnableOptions = new LinkedHashMap<>();
    /**
     * Supplies the signal service for the lock read and the Retrofit services for load and submit.
     */
    public final HttpServiceConnector connector;

    /**
     * Holds the second field of the version string. It stays "" until buildSettingItems runs, and
     * that value is what gets sent as radio_ipType_4.
     */
    public String ipTypeValue = "";

    /**
     * 构造函数
     *
     * @param connector 服务连接器
     */
    public DhcpIpSettingSignal(HttpServiceConnector connector) {
        this.connector = connector;
        // Option labels come from Kits string resources, so the maps are filled once per instance
        // at construction.
        initOptionMaps();
    }

    /**
     * Labels are the keys, so two options whose localized text is the same would collapse into one
     * entry.
     */
    private void initOptionMaps() {
        dhcpModeOptions.put(Kits.getString(R.string.pli_string_server), "0");
        dhcpModeOptions.put(Kits.getString(R.string.pli_value_client), "1");
        dhcpModeOptions.put(Kits.getString(R.string.plf_mbus_forbidden), "2");
        bridgeEnableOptions.put(Kits.getString(R.string.plf_mbus_forbidden), "0");
        bridgeEnableOptions.put(Kits.getString(R.string.alarm_enable), "1");
    }

    /**
     * Errors from the signal read are turned into a response by ErrorResponseMapper before
     * unwrapping, so a failed read still reaches requestSettings. There, the value is cast to
     * Boolean and used as the lock flag.
     */
    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> getCommonSettingInfo(@Nullable Map<String, String> params) {
        SystemSettingsApi settingsApi = connector.getRetrofit().createService(SystemSettingsApi.class);
        // 先读取DIP开关状态，再请求桥接配置
        return connector.getService(SignalService.class)
                .getSignal(36913, String.valueOf(3393), 11570)
                .onErrorReturn(new ErrorResponseMapper())
                .flatMap(new ResponseUnwrapper())
                .flatMap(isDIPSwitchEntable -> requestSettings(settingsApi, (Boolean) isDIPSwitchEntable));
    }

    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> handleItemChange(List<ICommonSettingData> configSignalInfos, ICommonSettingData changedItem, String newValue, @Nullable Map<String, String> params) {
        IpSettingInfo info = (IpSettingInfo) IpSettingInfoDefaults.orElseDefaultIpSetting(
                ClassCastUtils.cast(changedItem, IpSettingInfo.class));
        // 新值为1时，除桥接启用和DHCP外的信号恢复为原值
        if ("1".equalsIgnoreCase(newValue)) {
            for (ICommonSettingData iCommonSettingData : configSignalInfos) {
                IpSettingInfo dataType = (IpSettingInfo) IpSettingInfoDefaults.orElseDefaultIpSetting(
                        ClassCastUtils.cast(iCommonSettingData, IpSettingInfo.class));
                if (!"brigeipEnable".equalsIgnoreCase(dataType.getKey())
                        && !"DHCPEnable".equalsIgnoreCase(dataType.getKey())) {
                    dataType.setValue(dataType.getOldValue());
                }
            }
        }
        // Bridge enable only changes visibility; it has no value check.
        if (TextUtils.equals(info.getKey(), KEY_BRIDGE_IP_ENABLE)) {
            onBridgeEnableChanged(configSignalInfos, changedItem, newValue);
        } else if (TextUtils.equals(info.getKey(), KEY_IP_ADDRESS)
                || TextUtils.equals(info.getKey(), KEY_GATE_WAY)) {
            ArrayList<Integer> ipSegs = IpUtils.splitIpInfo(newValue);
            // The first octet must pass isEqualsAndBetween(1, 223), and the others
            // isEqualsAndBetween(0, 255).
            if (!IpUtils.isEqualsAndBetween(1f, 223f, ipSegs.get(0))) {
                return Observable.just(new BaseResponse<>(-1, Kits.getString(R.string.plf_dhcp_error_ip)));
            }
            if (!(IpUtils.isEqualsAndBetween(0f, 255f, ipSegs.get(1))
                    && IpUtils.isEqualsAndBetween(0f, 255f, ipSegs.get(2))
                    && IpUtils.isEqualsAndBetween(0f, 255f, ipSegs.get(3)))) {
                return Observable.just(new BaseResponse<>(-1, Kits.getString(R.string.plf_dhcp_error_ip2)));
            }
        } else if (TextUtils.equals(info.getKey(), KEY_NET_MASK)) {
            ArrayList<Integer> maskSegs = IpUtils.splitIpInfo(newValue);
            if (maskSegs.get(0) != 255) {
                return Observable.just(new BaseResponse<>(-1, Kits.getString(R.string.pli_dhcp_error_mask)));
            }
            if (!(IpUtils.isEqualsAndBetween(0f, 255f, maskSegs.get(1))
                    && IpUtils.isEqualsAndBetween(0f, 255f, maskSegs.get(2))
                    && IpUtils.isEqualsAndBetween(0f, 255f, maskSegs.get(3)))) {
                return Observable.just(new BaseResponse<>(-1, Kits.getString(R.string.plf_dhcp_error_ip2)));
            }
        }
        changedItem.updateData(newValue);
        // Returns the whole list so every row, including ones whose visibility or values changed
        // above, is refreshed.
        return Observable.just(new BaseResponse<>(configSignalInfos));
    }

    /**
     * Rechecks the key, so passing any other row does nothing. For the enable row, it sets every
     * row's visibility from newValue.
     */
    public final void onBridgeEnableChanged(List<ICommonSettingData> list, ICommonSettingData item, String newValue) {
        IpSettingInfo info = (IpSettingInfo) IpSettingInfoDefaults.orElseDefaultIpSetting(
                ClassCastUtils.cast(item, IpSettingInfo.class));
        if (TextUtils.equals(info.getKey(), KEY_BRIDGE_IP_ENABLE)) {
            list.stream().map(DhcpIpSettingSignal::toIpSettingInfo).forEach(data ->
                    updateVisibility(newValue, data));
        }
    }

    /**
     * Form fields are read from the rows before the token request is made; the token is then
     * parsed and added by submitSettings.
     */
    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> setCommonSettingInfo(List<ICommonSettingData> configSignalInfos, @Nullable Map<String, String> params) {
        SystemSettingsApi settingsApi = connector.getRetrofit().createService(SystemSettingsApi.class);
        HashMap<String, String> submitParamMap = buildSubmitParams(configSignalInfos);
        return settingsApi.getToken()
                .map(new TokenParser())
                .flatMap(csrfToken -> submitSettings(submitParamMap, settingsApi, configSignalInfos, (String) csrfToken));
    }

    /**
     * Ignores the throwable and always yields code -1 with an empty message.
     */
    public static BaseResponse buildErrorResponse(Throwable throwable) {
        return new BaseResponse<>(-1, "");
    }

    /**
     * The lock flag is carried into the map step so buildSettingItems can set row enablement.
     */
    public final ObservableSource requestSettings(SystemSettingsApi settingsApi, Boolean isDIPSwitchEable) throws Throwable {
        return settingsApi.configSystemIp()
                .map(responseString -> buildSettingsResponse(isDIPSwitchEable, responseString));
    }

    /**
     * Either parse returning null gives the setting_param_req_fail response instead of rows.
     */
    public final BaseResponse buildSettingsResponse(Boolean isDIPSwitchEable, String data) throws Throwable {
        String[] items = parseIpInfo(data);
        String[] currentIpVersion = parseIpVersionInfo(data);
        if (data == null || items == null || currentIpVersion == null) {
            return new BaseResponse<>(-1, Kits.getString(R.string.setting_param_req_fail));
        }

        List<ICommonSettingData> settingItems = buildSettingItems(isDIPSwitchEable, items, currentIpVersion);
        return new BaseResponse(settingItems);
    }

    /**
     * Uses fields 0 to 2 of currentIpVersion (enable, IP type, DHCP mode) and fields 1 to 3 of
     * items (IP, mask, gateway). The order rows are added here is the order buildSubmitParams
     * reads by index.
     */
    public final List<ICommonSettingData> buildSettingItems(Boolean isDIPSwitchEable, String[] items, String[] currentIpVersion) {
        List<ICommonSettingData> settingItems = new ArrayList<>();

        String bridgeEnableValue = currentIpVersion[0];
        // Only the exact code "1" counts as enabled.
        boolean isBridgeEnabled = TextUtils.equals(VALUE_ENABLED, bridgeEnableValue);
        // 桥接IP类型
        ipTypeValue = currentIpVersion[1];

        // 桥接启用信号 (enum)
        IpSettingInfo bridgeEnableIpSettingInfo = new IpSettingInfo(Kits.getString(R.string.plf_setting_cfg_bridge_enabled),
                KEY_BRIDGE_IP_ENABLE);
        bridgeEnableIpSettingInfo.setDialogType(IDialogRelatedData.DialogType.ENUM);
        bridgeEnableIpSettingInfo.setEnumInfo(bridgeEnableOptions);
        bridgeEnableIpSettingInfo.setDataType("2");
        // Sets the row value only when some option code equals the server value; otherwise the row
        // keeps the value it was built with.
        bridgeEnableOptions.forEach((key, value) ->
                syncBridgeEnumValue(bridgeEnableValue, bridgeEnableIpSettingInfo, key, value));


        // 桥接模式 DHCP (enum)
        String bridgeMode = currentIpVersion[2];
        IpSettingInfo bridgeModeSetInfo = new IpSettingInfo(Kits.getString(R.string.pli_dhcp_ip_ctr_name),
                KEY_DHCP_ENABLE);
        bridgeModeSetInfo.setDialogType(IDialogRelatedData.DialogType.ENUM);
        bridgeModeSetInfo.setEnumInfo(dhcpModeOptions);
        bridgeModeSetInfo.setDataType("2");
        dhcpModeOptions.forEach((key, value) -> syncDhcpEnumValue(bridgeMode, bridgeModeSetInfo, key, value));

        // DIP开关开启且桥接启用时不可配置
        boolean isBridgeConfigurable = !isDIPSwitchEable || !isBridgeEnabled;
        bridgeEnableIpSettingInfo.setItemEnable(isBridgeConfigurable);
        settingItems.add(bridgeEnableIpSettingInfo);
        bridgeModeSetInfo.setItemEnable(isBridgeConfigurable);
        settingItems.add(bridgeModeSetInfo);

        // 桥接IP
        IpSettingInfo ipAddressSettingInfo = createIpSettingInfo(Kits.getString(R.string.pli_dhcp_bridged_ip_name),
                KEY_IP_ADDRESS, items[1],
                Kits.getString(R.string.ip_address_tip), Kits.getString(R.string.plf_ip_error));
        ipAddressSettingInfo.setItemEnable(isBridgeConfigurable);
        settingItems.add(ipAddressSettingInfo);

        // 桥接子网掩码
        IpSettingInfo saveMaskSettingInfo = createIpSettingInfo(Kits.getString(R.string.pli_dhcp_bridged_mask_name),
                KEY_NET_MASK, items[2],
                Kits.getString(R.string.plt_machine_mask_address_tip), Kits.getString(R.string.mask_error));
        saveMaskSettingInfo.setItemEnable(isBridgeConfigurable);
        settingItems.add(saveMaskSettingInfo);

        // 桥接默认网关
        IpSettingInfo gateWaySettingInfo = createIpSettingInfo(Kits.getString(R.string.pli_dhcp_bridged_gateway_name),
                KEY_GATE_WAY, items[3],
                Kits.getString(R.string.ip_address_tip), Kits.getString(R.string.gateway_error));
        gateWaySettingInfo.setItemEnable(isBridgeConfigurable);
        settingItems.add(gateWaySettingInfo);

        // Applies the loaded enable value so rows start hidden or shown to match the server.
        onBridgeEnableChanged(settingItems, bridgeEnableIpSettingInfo, bridgeEnableIpSettingInfo.getValue());
        return settingItems;
    }

    /**
     * The regex accepts four dot-separated numbers, each 0 to 255. handleItemChange then applies
     * tighter first-octet rules by key.
     */
    public final IpSettingInfo createIpSettingInfo(String title, String key, String value,
                                                   String tip, String regexMismatchTips) {
        IpSettingInfo settingInfo = new IpSettingInfo(title, key, value);
        settingInfo.setDialogType(IDialogRelatedData.DialogType.IP);
        settingInfo.setTip(tip);
        settingInfo.setRegex("\\b((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\.((?!\\d\\d\\d)\\d+|1\\d\\d|2[0-4]\\d|25[0-5])\\b");
        settingInfo.setRegexMismatchTips(regexMismatchTips);
        return settingInfo;
    }

    /**
     * The key argument is not read; only the option code is compared.
     */
    public static void syncDhcpEnumValue(String bridgeMode, IpSettingInfo bridgeModeSetInfo, String key,
                                         String value) {
        if (TextUtils.equals(value, bridgeMode)) {
            // 将选中的枚举项进行展示
            bridgeModeSetInfo.setValue(bridgeMode);
        }
    }

    public static void syncBridgeEnumValue(String bridgeEnableValue, IpSettingInfo bridgeEnableIpSettingInfo,
                                           String key, String value) {
        if (TextUtils.equals(value, bridgeEnableValue)) {
            // 将选中的枚举项进行展示
            bridgeEnableIpSettingInfo.setValue(bridgeEnableValue);
        }
    }

    /**
     * The enable row is always VISIBLE. Other rows are GONE only when value is exactly "0"; for
     * example "1" or "2" shows them.
     */
    public static void updateVisibility(String value, IpSettingInfo data) {
        data.setItemVisibility(!TextUtils.equals(data.getKey(), KEY_BRIDGE_IP_ENABLE) && TextUtils.equals(value,
                VALUE_DISABLED) ? View.GONE : View.VISIBLE);

    }

    /**
     * Used as the stream mapper in onBridgeEnableChanged.
     */
    public static IpSettingInfo toIpSettingInfo(ICommonSettingData data) {
        return (IpSettingInfo) IpSettingInfoDefaults.orElseDefaultIpSetting(
                ClassCastUtils.cast(data, IpSettingInfo.class));
    }

    /**
     * Reads the quoted value after the marker and needs a "|" and at least three fields. Java
     * split drops trailing empty strings, so "1||" yields one field and returns null.
     */
    public final String[] parseIpVersionInfo(String data) {
        String info = ResponseParseUtils.extractQuotedValue(data, "var requestBrigeIpVersion");
        if (info.isEmpty() || !info.contains("|")) {
            return null;
        }

        String[] items = info.split("\\|");
        if (items.length < 3) {
            return null;
        }
        return items;
    }

    public final String[] parseIpInfo(String data) {
        String info = ResponseParseUtils.extractQuotedValue(data, "var requestbrigeIpInfo");
        if (info.isEmpty() || !info.contains("|")) {
            return null;
        }
        String[] items = info.split("\\|");
        if (items.length < 4) {
            return null;
        }
        return items;
    }

    /**
     * An empty or null token fails at once without posting. Otherwise the token is added to the
     * map passed in, which is then sent as the form.
     */
    public final ObservableSource submitSettings(HashMap<String, String> submitParamMap,
                                     SystemSettingsApi settingsApi, List<ICommonSettingData> configSignalInfos, String token) throws Throwable {
        if (TextUtils.isEmpty(token)) {
            return Observable.just(
                    new BaseResponse<>(-1, Kits.getString(R.string.set_faile)));
        }

        submitParamMap.put("csrf-token", token);
        return settingsApi.setBrigeIpInfo(submitParamMap)
                .map(data -> buildSubmitResponse(configSignalInfos, data));
    }

    /**
     * Success is judged from the parsed alert text. Only then is the delayed message posted, and
     * the submitted list is returned as data.
     */
    private BaseResponse buildSubmitResponse(List<?> configSignalInfos, String data) throws Throwable {
        BaseResponse baseResponse = new BaseResponse();
        String parseAlertResult = ResponseParseUtils.parseAlertResult(data);
        if (!ResponseParseUtils.isSetSuccess(parseAlertResult)) {
            baseResponse.setCode(-1);
            baseResponse.setMsg(Kits.getString(R.string.set_faile));
        } else {
            restartDhcpNetwork();
            baseResponse.setData(configSignalInfos);
        }
        return baseResponse;
    }

    /**
     * Finds the ActivityThread's mH handler by reflection; any null along the way stops quietly.
     * Exceptions are logged, not rethrown, so a successful submit still reports success.
     */
    public final void restartDhcpNetwork() {
        try {
            Object currentActivityThread = HandlerHookUtils.getActivityThread();
            if (currentActivityThread == null) {
                return;
            }
            Field mHField = HandlerHookUtils.findFieldByName(currentActivityThread.getClass(), "mH");
            if (mHField == null) {
                return;
            }
            Object object = mHField.get(currentActivityThread);
            if (object == null) {
                return;
            }
            // 通过ActivityThread的mH延时发送消息18
            ((Handler) object).sendEmptyMessageDelayed(0x12, 500L);
        } catch (Exception e) {
            AppLogger.info(SIGNAL_NAME, ExceptionFormatter.format(e, new StringBuilder("Exception:")));
        }
    }

    /**
     * Emits true only for a successful response with data whose string value parses to 1. A value
     * that does not parse counts as 0 and gives false.
     */
    public static ObservableSource parseSubmitResult(BaseResponse<SignalValue> baseResponse) {
        if (baseResponse.isSuccess() && baseResponse.getData() != null) {
            return Observable.just(StringUtils.strToInt(baseResponse.getData().stringValue(), 0) == 1);
        }
        return Observable.just(false);
    }

    /**
     * Reads rows by position, so it depends on the order from buildSettingItems. A missing index
     * gives null, which getInfoValue passes on. IPv6 fields are sent empty and IPVersion_4 is
     * fixed at "0".
     */
    private HashMap<String, String> buildSubmitParams(List<ICommonSettingData> list) {
        HashMap<String, String> submitParamMap = new HashMap<>();
        IpSettingInfo bridgeEnableSettingInfo = getInfoAt(list, 0);
        IpSettingInfo bridgeModeSettingInfo = getInfoAt(list, 1);
        IpSettingInfo ipAddressSettingInfo = getInfoAt(list, 2);
        IpSettingInfo saveMaskSettingInfo = getInfoAt(list, 3);
        IpSettingInfo gateWaySettingInfo = getInfoAt(list, 4);

        submitParamMap.put("brigeipEnable", getInfoValue(bridgeEnableSettingInfo));
        submitParamMap.put("DHCPEnable", getInfoValue(bridgeModeSettingInfo));
        submitParamMap.put("radio_ipType_4", ipTypeValue);
        submitParamMap.put("IPVersion_4", "0");
        submitParamMap.put("ipAddress4", getInfoValue(ipAddressSettingInfo));
        submitParamMap.put("netMask4", getInfoValue(saveMaskSettingInfo));
        submitParamMap.put("gateWay4", getInfoValue(gateWaySettingInfo));
        submitParamMap.put("submitIpv6Address_4", "");
        submitParamMap.put("submitIpv6NetMask_4", "");
        submitParamMap.put("submitIpv6GateWay_4", "");
        return submitParamMap;
    }

    private IpSettingInfo getInfoAt(List<ICommonSettingData> dataList, int index) {
        // The condition is true when index is at least size; for example, a list of 3 at index 3
        // gives null.
        if (dataList.size() - 1 < index) {
            return null;
        }
        return ICommonSettingData.getConcreteInstance(IpSettingInfo.class, dataList.get(index));
    }

    /**
     * Wraps a possibly null row in Optional before asking IpSettingInfoDefaults for a row to read
     * the value from.
     */
    public final String getInfoValue(IpSettingInfo informationItem) {
        return ((IpSettingInfo) IpSettingInfoDefaults.orElseDefaultIpSetting(
                Optional.ofNullable(informationItem))).getValue();
    }
}

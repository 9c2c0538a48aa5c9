/*
 * Reads and writes VPN settings through SystemSettingsApi. On read, getCommonSettingInfo fetches a
 * page string. parseVpnInfo cuts the quoted "var FsuEquipInfo" value into '|' pieces and sorts
 * them into a VpnInfoEntity by which signal id each piece contains. buildSettingResponse then
 * turns that entity into IpSettingInfo items for servers, user, password, port and config select.
 * handleItemChange checks one edit by item key and updates the item in place without saving.
 * setCommonSettingInfo flattens the items back into a form map with buildVpnParams, fetches a
 * token, adds it as "csrf-token" and posts the map. A missing token or a failed save ends with
 * code -1.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.velrotia.app.base.util.ClassCastUtils;
import com.velrotia.app.base.util.CodexUtils;
import com.velrotia.app.base.util.IpUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.netconfig.IpSettingInfoDefaults;
import app.converters.TokenParser;
import app.http.retrofit.HttpServiceConnector;
import app.modbus.bytes.StringUtils2;
import app.bin.util.ResponseParseUtils;
import com.velrotia.app.platform.R;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.IDialogRelatedData;
import com.velrotia.app.platform.commonsetting.bean.ISettingSignal;
import com.velrotia.app.platform.generalmanager.bean.VpnInfoEntity;
import com.velrotia.app.platimpl.serviceconnector.live.https.bean.IpSettingInfo;
import app.webapi.SystemSettingsApi;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * VPN配置数据源
 */
public class VpnSettingSignal implements ISettingSignal {
    public static final String TAG = "VpnSettingSignal";

    /**
     * vpn配置选择信号id
     */
    public static final String FSU_CONFIG_SELECT_TAG = "8228";

    /**
     * VPN ip地址信号id
     */
    public static final String VPN_SERVER_TAG = "8199";
    /**
     * Further server slots; applyVpnField, buildVpnParams and addVpnItems each handle all six
     * server ids.
     */
    public static final String VPN_SERVER2_TAG = "8225";
    public static final String VPN_SERVER3_TAG = "8226";
    public static final String VPN_SERVER4_TAG = "8257";
    public static final String VPN_SERVER5_TAG = "8255";
    public static final String VPN_SERVER6_TAG = "8260";
    /**
     * User, password and port ids; each also selects the dialog type in buildSettingResponse and
     * the check in handleItemChange.
     */
    public static final String VPN_USER_TAG = "8200";
    public static final String VPN_PASSWORD_TAG = "8201";
    public static final String VPN_PORT_TAG = "8210";

    public static final String KEY_VALUE_SEPARATOR = "=";
    /**
     * Escaped because String.split takes a regex, where a bare ^ is an anchor.
     */
    public static final String ITEM_SEPARATOR_REGEX = "\\^";
    /**
     * Data type set on the config-select item alongside its enum map.
     */
    public static final String ENUM_DATA_TYPE = "2";

    /**
     * Each get and set call creates a fresh SystemSettingsApi from this connector's Retrofit.
     */
    public final HttpServiceConnector connector;

    public VpnSettingSignal(HttpServiceConnector connector) {
        this.connector = connector;
    }

    /**
     * Reads items by their signal key: servers, user, password, port, config select. A missing
     * item becomes an empty string.
     */
    private HashMap<String, String> buildVpnParams(List<ICommonSettingData> configSignalInfos) {
        // Always ends up holding all ten form fields, each possibly empty.
        HashMap<String, String> params = new HashMap<>();
        IpSettingInfo vpnConfigInfo = getIpSettingInfo(configSignalInfos, FSU_CONFIG_SELECT_TAG);
        // With key 8228 and value A this gives "1~8228^A|". It is empty when there is no item with
        // that key.
        String fsuVpnConfigSelectValue =
            vpnConfigInfo != null ? "1~" + vpnConfigInfo.getKey() + "^" + vpnConfigInfo.getValue() + "|" : "";
        IpSettingInfo vpnServer1 = getIpSettingInfo(configSignalInfos, VPN_SERVER_TAG);
        IpSettingInfo vpnServer2 = getIpSettingInfo(configSignalInfos, VPN_SERVER2_TAG);
        IpSettingInfo vpnServer3 = getIpSettingInfo(configSignalInfos, VPN_SERVER3_TAG);
        IpSettingInfo vpnServer4 = getIpSettingInfo(configSignalInfos, VPN_SERVER4_TAG);
        IpSettingInfo vpnServer5 = getIpSettingInfo(configSignalInfos, VPN_SERVER5_TAG);
        IpSettingInfo vpnServer6 = getIpSettingInfo(configSignalInfos, VPN_SERVER6_TAG);
        IpSettingInfo vpnUserName = getIpSettingInfo(configSignalInfos, VPN_USER_TAG);
        IpSettingInfo vpnPassword = getIpSettingInfo(configSignalInfos, VPN_PASSWORD_TAG);
        IpSettingInfo vpnPort = getIpSettingInfo(configSignalInfos, VPN_PORT_TAG);
        String vpnServer1Value = vpnServer1 != null ? vpnServer1.getValue() : "";
        String vpnServer2Value = vpnServer2 != null ? vpnServer2.getValue() : "";
        String vpnServer3Value = vpnServer3 != null ? vpnServer3.getValue() : "";
        String vpnServer4Value = vpnServer4 != null ? vpnServer4.getValue() : "";
        String vpnServer5Value = vpnServer5 != null ? vpnServer5.getValue() : "";
        String vpnServer6Value = vpnServer6 != null ? vpnServer6.getValue() : "";
        String vpnUserNameValue = vpnUserName != null ? vpnUserName.getValue() : "";
        String vpnPasswordValue = vpnPassword != null ? vpnPassword.getValue() : "";
        String vpnPortValue = vpnPort != null ? vpnPort.getValue() : "";
        params.put("FsuVPNConfigSelect", fsuVpnConfigSelectValue);
        params.put("VPNServer", formatIpValue(vpnServer1Value, true));
        params.put("VPNServer2", formatIpValue(vpnServer2Value, true));
        params.put("VPNServer3", formatIpValue(vpnServer3Value, true));
        params.put("VPNServer4", formatIpValue(vpnServer4Value, true));
        params.put("VPNServer5", formatIpValue(vpnServer5Value, true));
        params.put("VPNServer6", formatIpValue(vpnServer6Value, true));
        params.put("VPNUser", vpnUserNameValue);
        params.put("VPNPassword", vpnPasswordValue);
        params.put("VPNPort", vpnPortValue);
        return params;
    }

    /**
     * Gives the first item whose key matches, or null when there is none.
     */
    private IpSettingInfo getIpSettingInfo(List<ICommonSettingData> configSignalInfos, String key) {
        // Scans in list order, so with duplicate keys the earliest item wins; items for which
        // getConcreteInstance gives null are skipped.
        for (ICommonSettingData data : configSignalInfos) {
            IpSettingInfo info = ICommonSettingData.getConcreteInstance(IpSettingInfo.class, data);
            if (info != null && TextUtils.equals(info.getKey(), key)) {
                return info;
            }
        }
        return null;
    }

    private BaseResponse buildSettingResponse(String response) throws Throwable {
        // A null page gives code -1 with the request-failed message and no list.
        if (response == null) {
            return new BaseResponse<>(-1,
                    Kits.getString(R.string.setting_param_req_fail));
        }
        // Entity filled by applyVpnField; each non-null field below becomes one item.
        VpnInfoEntity vpnIpInfo = parseVpnInfo(response);
        // Items are added in the order servers, user, password, port, select; buildVpnParams reads
        // them by key.
        List<ICommonSettingData> settingList = new ArrayList<>();
        // IP地址及用户名配置信号
        addVpnItems(vpnIpInfo, settingList);
        // 密码信号
        if (vpnIpInfo.getVpnPassword() != null) {
            IpSettingInfo vpnUserInfo = createVpnItemInfo(vpnIpInfo.getVpnPassword(), VPN_PASSWORD_TAG,
                    IDialogRelatedData.DialogType.TEXT,
                    Kits.getString(R.string.plf_vpn_user_name));
            // Flags the item as a password field; as a TEXT item its value is kept raw, with no IP
            // formatting.
            vpnUserInfo.setPassword(true);
            settingList.add(vpnUserInfo);
        }
        // 端口号信号
        if (vpnIpInfo.getVpnPort() != null) {
            IpSettingInfo vpnPort = createVpnItemInfo(vpnIpInfo.getVpnPort(), VPN_PORT_TAG,
                IDialogRelatedData.DialogType.NUMBER, null);
            // Bounds 1 to 65535, the valid TCP/UDP port range, are carried on the item;
            // handleItemChange itself only rejects an empty port.
            vpnPort.setMinValue(1.0);
            vpnPort.setMaxValue(65535.0);
            settingList.add(vpnPort);
        }
        if (vpnIpInfo.getFsuVpnConfigSelect() != null) {
            VpnInfoEntity.VpnItemInfo vpnConfig = vpnIpInfo.getFsuVpnConfigSelect();
            IpSettingInfo fsuVpnConfigSelectInfo = new IpSettingInfo(vpnConfig.getItemName(),
                FSU_CONFIG_SELECT_TAG);
            // With select values "0=Off^1=On" and item value "1", the map is {0=Off, 1=On} and the
            // item's value becomes "On"; if no key matches, no value is set.
            LinkedHashMap<String, String> enumInfo = parseSelectValues(vpnConfig.getSelectValues());
            fsuVpnConfigSelectInfo.setEnumInfo(enumInfo);
            fsuVpnConfigSelectInfo.setDataType(ENUM_DATA_TYPE);
            enumInfo.forEach((key, value) -> {
                if (TextUtils.equals(key, vpnConfig.getItemValue())) {
                    fsuVpnConfigSelectInfo.setValue(value);
                }
            });
            // Because the value is the label, buildVpnParams later sends e.g. "1~8228^On|" unless
            // an edit replaced it.
            settingList.add(fsuVpnConfigSelectInfo);
        }
        return new BaseResponse<>(settingList);
    }

    private static BaseResponse buildSaveResult(List list, String saveResponse) throws Throwable {
        BaseResponse response = new BaseResponse();
        // Success is read from the alert text of the save response; on success the data is the
        // same list the caller sent, on failure the code is -1 with the set-failed message and no
        // data.
        if (!ResponseParseUtils.isSetSuccess(ResponseParseUtils.parseAlertResult(saveResponse))) {
            response.setCode(-1);
            response.setMsg(Kits.getString(R.string.set_faile));
        } else {
            response.setData(list);
        }
        return response;
    }

    private static ObservableSource saveWithToken(HashMap params, SystemSettingsApi api, List list, String token) throws Throwable {
        // A null or empty token ends with a -1 response and no save request.
        if (TextUtils.isEmpty(token)) {
            return Observable.just(new BaseResponse<>(-1,
                    Kits.getString(R.string.set_faile)));
        }
        // Writes into the map built by buildVpnParams, so the token travels with the ten VPN
        // fields.
        params.put("csrf-token", token);
        return api.setFsuVpnConfig(params).map(saveResponse -> buildSaveResult(list, (String) saveResponse));
    }

    public final String formatIpValue(String value, boolean... isVpn) {
        if (isVpn != null && isVpn.length > 0 && isVpn[0]) {
            return TextUtils.equals(value, "0.0.0.0") ? "" : value;
        }
        return TextUtils.isEmpty(value) ? "0.0.0.0" : value;
    }

    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> getCommonSettingInfo(
            @Nullable Map<String, String> param) {
        SystemSettingsApi systemSettingsApi = connector.getRetrofit().createService(SystemSettingsApi.class);
        // Maps the raw page through buildSettingResponse; request errors pass through the
        // Observable without reaching it.
        return systemSettingsApi.getFsuVpnConfig().map(response -> buildSettingResponse(response));
    }

    public final void addVpnItems(VpnInfoEntity vpnIpInfo, List<ICommonSettingData> settingList) {
        // A null entity adds nothing; otherwise items are added in the order servers 1 to 6 then
        // user, each only when its field is non-null.
        if (vpnIpInfo == null) {
            return;
        }
        if (vpnIpInfo.getVPNServer() != null) {
            IpSettingInfo vpnServer = createVpnItemInfo(vpnIpInfo.getVPNServer(), VPN_SERVER_TAG,
                IDialogRelatedData.DialogType.IP, null);
            settingList.add(vpnServer);
        }
        if (vpnIpInfo.getVpnServer2() != null) {
            IpSettingInfo vpnServer2 = createVpnItemInfo(vpnIpInfo.getVpnServer2(), VPN_SERVER2_TAG,
                IDialogRelatedData.DialogType.IP, null);
            settingList.add(vpnServer2);
        }
        if (vpnIpInfo.getVpnServer3() != null) {
            IpSettingInfo vpnServer3 = createVpnItemInfo(vpnIpInfo.getVpnServer3(), VPN_SERVER3_TAG,
                IDialogRelatedData.DialogType.IP, null);
            settingList.add(vpnServer3);
        }
        if (vpnIpInfo.getVpnServer4() != null) {
            IpSettingInfo vpnServer4 = createVpnItemInfo(vpnIpInfo.getVpnServer4(), VPN_SERVER4_TAG,
                IDialogRelatedData.DialogType.IP, null);
            settingList.add(vpnServer4);
        }
        if (vpnIpInfo.getVpnServer5() != null) {
            IpSettingInfo vpnServer5 = createVpnItemInfo(vpnIpInfo.getVpnServer5(), VPN_SERVER5_TAG,
                IDialogRelatedData.DialogType.IP, null);
            settingList.add(vpnServer5);
        }
        if (vpnIpInfo.getVpnServer6() != null) {
            IpSettingInfo vpnServer6 = createVpnItemInfo(vpnIpInfo.getVpnServer6(), VPN_SERVER6_TAG,
                IDialogRelatedData.DialogType.IP, null);
            settingList.add(vpnServer6);
        }
        if (vpnIpInfo.getVpnUser() != null) {
            // 用户名信号
            IpSettingInfo vpnUser = createVpnItemInfo(vpnIpInfo.getVpnUser(), VPN_USER_TAG, IDialogRelatedData.DialogType.TEXT,
                Kits.getString(R.string.plf_vpn_user_name));
            settingList.add(vpnUser);
        }
    }

    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> handleItemChange(List<ICommonSettingData> originalList, ICommonSettingData newItem, String newValue, @Nullable Map<String, String> param) {
        // Checks go by key in the order user, password, port, config select; any other key, the
        // six servers included, must be a dotted IPv4 address. A failed check returns code -1 and
        // leaves the item unchanged.
        IpSettingInfo ipSettingInfo = (IpSettingInfo) IpSettingInfoDefaults.orElseDefaultIpSetting(
                ClassCastUtils.cast(newItem, IpSettingInfo.class));

        // The user name is checked on every edit, even when it did not change.
        if (TextUtils.equals(ipSettingInfo.getKey(), VPN_USER_TAG)) {
            if (!IpUtils.isVpnUserNameAndPwdValid(newValue)) {
                return Observable.just(new BaseResponse<>(-1,
                        Kits.getString(R.string.plf_invalid_username)));
            }
        } else if (TextUtils.equals(ipSettingInfo.getKey(), VPN_PASSWORD_TAG)) {
            // 密码有变更时才校验
            if (!TextUtils.equals(ipSettingInfo.getValue(), newValue) && !IpUtils.isVpnUserNameAndPwdValid(newValue)) {
                return Observable.just(new BaseResponse<>(-1,
                        Kits.getString(R.string.plf_pwd_null)));
            }
        } else if (TextUtils.equals(ipSettingInfo.getKey(), VPN_PORT_TAG)) {
            if (TextUtils.isEmpty(newValue)) {
                return Observable.just(new BaseResponse<>(-1,
                        Kits.getString(R.string.plf_error_post)));
            }
        } else if (!TextUtils.equals(ipSettingInfo.getKey(), FSU_CONFIG_SELECT_TAG)) {
            // IPv4地址校验：首段1~223，其余各段0~255
            String[] split = newValue.split("\\.");
            int firstValue = split.length >= 4
                    ? StringUtils2.parseIntOrDefault(split[0], -1) : -1;
            int secondValue = split.length >= 4
                    ? StringUtils2.parseIntOrDefault(split[1], -1) : -1;
            int thirdValue = split.length >= 4
                    ? StringUtils2.parseIntOrDefault(split[2], -1) : -1;
            int fourthValue = split.length >= 4
                    ? StringUtils2.parseIntOrDefault(split[3], -1) : -1;
            // The first three range checks are combined by CodexUtils.multiAndLogicalOperators;
            // the fourth part is tested on its own.
            if (!CodexUtils.multiAndLogicalOperators(
                    firstValue >= 1 && firstValue <= 223,
                    secondValue >= 0 && secondValue <= 255,
                    thirdValue >= 0 && thirdValue <= 255)
                    || fourthValue < 0 || fourthValue > 255) {
                return Observable.just(new BaseResponse<>(-1,
                        Kits.getString(R.string.net_error_vpn_ip)));
            }
        }

        // Updates the item in place and returns the caller's own list, so the change is seen
        // through originalList; nothing is saved until setCommonSettingInfo.
        newItem.updateData(newValue);
        return Observable.just(new BaseResponse<>(originalList));
    }

    public final LinkedHashMap<String, String> parseSelectValues(String selectValues) {
        // Example: "0=Off^1=On" gives {0=Off, 1=On} in that order. Entries without exactly one
        // '=', such as "2" or "a=b=c", are dropped, and a repeated key keeps its first position
        // with the later label.
        String[] entries = selectValues.split(ITEM_SEPARATOR_REGEX);
        LinkedHashMap<String, String> enumInfo = new LinkedHashMap<>();
        for (String entry : entries) {
            String[] keyValuePair = entry.split(KEY_VALUE_SEPARATOR);
            if (keyValuePair.length == 2) {
                enumInfo.put(keyValuePair[0], keyValuePair[1]);
            }
        }
        return enumInfo;
    }

    public final IpSettingInfo createVpnItemInfo(VpnInfoEntity.VpnItemInfo vpnItem, String key,
            IDialogRelatedData.DialogType dialogType, String tip) {
        IpSettingInfo info = new IpSettingInfo(vpnItem.getItemName(), key);
        if (dialogType == IDialogRelatedData.DialogType.IP) {
            info.setValue(formatIpValue(vpnItem.getItemValue()));
        } else {
            info.setValue(vpnItem.getItemValue());
        }
        info.setDialogType(dialogType);
        if (!TextUtils.isEmpty(tip)) {
            info.setTip(tip);
        }
        return info;
    }

    /**
     * 保存vpn参数
     */
    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> setCommonSettingInfo(
            List<ICommonSettingData> configSignalInfos, @Nullable Map<String, String> param) {
        SystemSettingsApi systemSettingsApi = connector.getRetrofit().createService(SystemSettingsApi.class);
        // Form fields are built before the token request; saveWithToken later adds the token into
        // this same map.
        HashMap<String, String> params = buildVpnParams(configSignalInfos);
        // The token page is mapped by TokenParser, and the parsed token then drives the save,
        // whose result comes from buildSaveResult.
        return systemSettingsApi.getToken().map(new TokenParser())
                .flatMap(token -> saveWithToken(params, systemSettingsApi, configSignalInfos, (String) token));
    }

    public final void applyVpnField(VpnInfoEntity vpnEntity, String str) {
        // Each piece goes to the first id it contains, tested in the order select, servers 1 to 6,
        // user, password, port; the whole piece is passed to that setter, and a piece holding none
        // of the ids is ignored.
        if (str.contains(FSU_CONFIG_SELECT_TAG)) {
            vpnEntity.setFsuVpnConfigSelect(str);
        } else if (str.contains(VPN_SERVER_TAG)) {
            vpnEntity.setVPNServer(str);
        } else if (str.contains(VPN_SERVER2_TAG)) {
            vpnEntity.setVpnServer2(str);
        } else if (str.contains(VPN_SERVER3_TAG)) {
            vpnEntity.setVpnServer3(str);
        } else if (str.contains(VPN_SERVER4_TAG)) {
            vpnEntity.setVpnServer4(str);
        } else if (str.contains(VPN_SERVER5_TAG)) {
            vpnEntity.setVpnServer5(str);
        } else if (str.contains(VPN_SERVER6_TAG)) {
            vpnEntity.setVpnServer6(str);
        } else if (str.contains(VPN_USER_TAG)) {
            vpnEntity.setVpnUser(str);
        } else if (str.contains(VPN_PASSWORD_TAG)) {
            vpnEntity.setVpnPassword(str);
        } else if (str.contains(VPN_PORT_TAG)) {
            vpnEntity.setVpnPort(str);
        }
    }

    public final VpnInfoEntity parseVpnInfo(String response) {
        // Takes the quoted value after "var FsuEquipInfo"; an empty value or one without '|' gives
        // an empty entity.
        String vpnParam = ResponseParseUtils.extractQuotedValue(response, "var FsuEquipInfo");
        if (!vpnParam.isEmpty() && vpnParam.contains("|")) {
            String[] result = vpnParam.split("\\|");
            // Three or fewer pieces, e.g. "a|b|c", also give an empty entity.
            if (result.length <= 3) {
                // 返回结果中数据较少，认为配置不可用
                return new VpnInfoEntity();
            }
            VpnInfoEntity vpnIpInfo = new VpnInfoEntity();
            // Pieces are applied in page order, each through applyVpnField.
            Arrays.stream(result).forEach(str -> applyVpnField(vpnIpInfo, str));
            return vpnIpInfo;
        } else {
            return new VpnInfoEntity();
        }
    }
}

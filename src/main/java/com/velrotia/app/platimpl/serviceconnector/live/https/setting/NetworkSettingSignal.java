/*
 * Builds the network settings menu. getCommonSettingInfo fetches UserApi asynchronously and checks
 * the network-setting operation permission. It then queries business monitor info to learn whether
 * any device has type 33180, which marks the network as wireless. buildSettingItems picks the menu
 * entries from feature flags, the permission result, that wireless flag and the app type. Each
 * entry is a SimpleSettingItem holding a title resource and a numeric type code, and it exposes
 * the type code as its default content value.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.util.HashMapPairUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.SharedPreferencesUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.IDialogRelatedData;
import com.velrotia.app.platform.commonsetting.bean.ISettingSignal;
import com.velrotia.app.platform.commonsetting.bean.Type;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.platform.usermanager.bean.OperationType;
import com.velrotia.app.platimpl.R;
import com.velrotia.app.platimpl.serviceconnector.live.bean.WiredSceneInfo;

import app.connect.ServiceFacade;

import app.http.retrofit.HttpServiceConnector;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import app.startup.SupportFeatureMapper;

import app.alarm.bridge.SupportFeatureSupplier;

import app.usermanager.api.UserApi;

import app.webapi.MonitorQueryApi;

/**
 * 网络设置信号
 *
 */
public class NetworkSettingSignal implements ISettingSignal {
    /**
     * When any device in the monitor reply has this type, the network counts as wireless.
     */
    public static final String deviceTypeCode = "33180";
    public static final String enabledValue = "0";
    public final HttpServiceConnector connector;

    public NetworkSettingSignal(HttpServiceConnector connector) {
        this.connector = connector;
    }

    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> getCommonSettingInfo(@Nullable Map<String, String> params) {
        return ServiceFacade.getServiceAsync(UserApi.class)
                .flatMap(NetworkSettingSignal::queryNetworkSetting)
                .flatMap(response -> queryItems((BaseResponse) response));
    }

    public static ObservableSource queryNetworkSetting(UserApi userApi) {
        // The permission check's data is read later as the user's privilege flag.
        return userApi.checkOperationPermission(OperationType.NETWORK_SETTING);
    }

    private ObservableSource queryItems(BaseResponse response) throws Throwable {
        // A null permission result ends the chain with code -1, the set-failure message and an
        // empty list, and the monitor query is not made.
        if (response.getData() == null) {
            return Observable.just(new BaseResponse<>(-1, Kits.getString(R.string.set_faile), new ArrayList<>()));
        }
        return queryWiredScenes(connector)
                .flatMap(responseWiredScenes -> buildSettingItemsWith(response, responseWiredScenes));
    }

    private ObservableSource buildSettingItemsWith(BaseResponse response, BaseResponse responseWiredScenes) throws Throwable {
        // Both values are unboxed from Boolean. checkWiredScenes always sets its data, false on a
        // failed request, so a failed monitor query still builds a menu as if the network were not
        // wireless.
        boolean userPrivilege = (boolean) response.getData();
        boolean isWirelessNet = (boolean) responseWiredScenes.getData();
        List<ICommonSettingData> settingItems = buildSettingItems(userPrivilege, isWirelessNet);
        return Observable.just(new BaseResponse<>(settingItems));
    }

    public final Observable<BaseResponse<Boolean>> queryWiredScenes(HttpServiceConnector connector) {
        // The request always sends type "0" with para1 through para6 as empty strings.
        Map<String, String> map = HashMapPairUtils.createPairMap("type", "0",
                "para1", "");
        map.put("para2", "");
        map.put("para3", "");
        map.put("para4", "");
        map.put("para5", "");
        map.put("para6", "");
        return connector.getRetrofit()
                .createService(MonitorQueryApi.class)
                .getBusinessMonitorInfo(map)
                .flatMap(this::checkWiredScenes);
    }

    private ObservableSource checkWiredScenes(String responseBody) throws Throwable {
        BaseResponse<Boolean> response = new BaseResponse<>();
        // An empty body or the literal "ERR" gives code -1, the request-failure message and data
        // false.
        if (TextUtils.isEmpty(responseBody) || responseBody.equals("ERR")) {
            response.setMsg(Kits.getString(R.string.request_fail));
            response.setCode(-1);
            response.setData(false);
        } else {
            response.setCode(0);
            List<WiredSceneInfo> wiredSceneInfoList = parseWiredScenes(responseBody);
            boolean bIsWirelessNet = false;
            // The loop stops at the first device whose type equals deviceTypeCode, and false
            // remains only when none matches.
            for (int nTmp = 0; nTmp < wiredSceneInfoList.size(); nTmp++) {
                String deviceType = wiredSceneInfoList.get(nTmp).getDeviceType();
                if (deviceTypeCode.equals(deviceType)) {
                    bIsWirelessNet = true;
                    break;
                }
            }
            response.setData(bIsWirelessNet);
        }
        return Observable.just(response);
    }

    private SupportFeature queryFeature() {
        // When a connector is present, its features come through SupportFeatureMapper. Otherwise
        // SupportFeatureSupplier provides the feature object.
        return (SupportFeature) Optional.ofNullable(ServiceFacade.getConnector())
                .map(new SupportFeatureMapper())
                .orElseGet(new SupportFeatureSupplier());
    }

    public final List<ICommonSettingData> buildSettingItems(boolean userPrivilege, boolean isWirelessNet) {
        SupportFeature feature = queryFeature();

        List<ICommonSettingData> configItems = new ArrayList<>();
        // This flag comes from the static dealCheckFeature, not from the feature object above. It
        // chooses between the IP address entry (type 3) and the bridged network entry (type 19),
        // and it also blocks the local IP entry.
        boolean isIpM = SupportFeature.dealCheckFeature("feature_i_power_m");
        if (!isIpM) {
            configItems.add(createItem(R.string.setting_cfg_ip_addr, 3));
        }
        // Read once here and passed to addItemIfAllowed. The default "" counts as not "1".
        String adminType = SharedPreferencesUtils.getInstances().getString("user_permission", "");
        if (feature.checkFeature("feature_vlan_config") && userPrivilege) {
            configItems.add(createItem(R.string.vlan_title_name, 8));
        }
        if (feature.checkFeature("feature_ipV4_config") && userPrivilege) {

            configItems.add(createItem(R.string.ipv4_title_name, 9));
        }

        // Besides the feature and the privilege, the local IP entry also needs a site that is
        // neither IpM nor wireless.
        if (!isIpM && !isWirelessNet && feature.checkFeature("feature_monitor_ip_two_config") && userPrivilege) {

            addItemIfAllowed(configItems, adminType, R.string.fsu_ph_local_ip1, 10);
        }
        if (feature.checkFeature("feature_monitor_vpn_config") && userPrivilege) {

            addItemIfAllowed(configItems, adminType, R.string.plt_setting_cfg_vpn, 16);
        }
        if (isIpM) {
            configItems.add(createItem(R.string.pli_bridged_network_configuration, 19));
        }
        // The NAT entry ignores the user's privilege and needs the site or smart site app type.
        if (feature.checkFeature("feature_nat_enable") && (AppUtils.isSiteApp() || AppUtils.isSmartSiteApp())) {
            configItems.add(createItem(R.string.pli_li_enable_nat_title, 73));
        }
        return configItems;
    }

    public final ICommonSettingData createItem(int titleRes, int type) {
        return new SimpleSettingItem(titleRes, type);
    }

    public final void addItemIfAllowed(List<ICommonSettingData> list, String adminType, int titleRes, int type) {
        // In site-family apps an adminType of "1" hides the entry, and any other value shows it.
        // Other apps always show it. Example: a site-family app with adminType "1" gets no VPN
        // entry even when the feature and privilege allow it.
        if (AppUtils.isSiteFamily()) {
            if (!"1".equals(adminType)) {
                list.add(createItem(titleRes, type));
            }
        } else {
            list.add(createItem(titleRes, type));
        }
    }


    /**
     * A fixed menu entry shown as an ITEM row with a TEXT dialog and an empty value. The title is
     * looked up from its resource id each time it is read. backResId is its only mutable field.
     */
    public static class SimpleSettingItem implements ICommonSettingData {
        public final int titleId;
        public final int dataType;
        public int backResId;

        public SimpleSettingItem(int titleId, int dataType) {
            this.titleId = titleId;
            this.dataType = dataType;
        }

        public int getBackResId() {
            return backResId;
        }

        public void setBackResId(int backResId) {
            this.backResId = backResId;
        }

        @Override
        public Type getConfigItemType() {
            return Type.ITEM;
        }

        @Override
        public IDialogRelatedData.DialogType getDialogType() {
            return IDialogRelatedData.DialogType.TEXT;
        }

        @Override
        public String getItemTitle() {
            return Kits.getString(titleId);
        }

        @Override
        public String getItemValue() {
            return "";
        }

        @Override
        public String getDefaultContentValue() {
            // Returns the type code as decimal text, so type 16 gives "16".
            return dataType + "";
        }

        @Override
        public void updateData(String s) {

        }

        @Override
        public int getItemBackResId() {
            return getBackResId();
        }

        @Override
        public void updateItemBackResId(int i) {
            setBackResId(i);
        }
    }

    public final List<WiredSceneInfo> parseWiredScenes(String rawData) {
        List<WiredSceneInfo> list = new ArrayList<>();

        // Newlines are removed first so they cannot end up inside fields. Records are split on '|'
        // and fields on '~'.
        rawData = rawData.replace("\n", "");
        String[] devList = rawData.split("\\|");
        if (devList.length > 0) {
            for (String s : devList) {
                WiredSceneInfo dev = new WiredSceneInfo();
                // Empty records are skipped.
                if (s == null || s.equals("")) {
                    continue;
                }
                String[] ori = s.split("~");
                // Six or more fields fill id, type, name, parent id, group flag and type name.
                // Four or five fields fill the first four. Records with fewer than four fields are
                // dropped. Example: "7~33180~AP~1" has four fields with type 33180.
                if (ori.length >= 6) {
                    dev.setTheDevID(ori[0]);
                    dev.setDeviceType(ori[1]);
                    dev.setDeviceName(ori[2]);
                    dev.setDeviceFatherId(ori[3]);
                    dev.setDispAsGroup(ori[4]);
                    dev.setDeviceTypeName(ori[5]);
                    list.add(dev);
                } else if (ori.length >= 4) {
                    dev.setTheDevID(ori[0]);
                    dev.setDeviceType(ori[1]);
                    dev.setDeviceName(ori[2]);
                    dev.setDeviceFatherId(ori[3]);
                    list.add(dev);
                }
            }
        }

        return list;
    }
}

/*
 * Builds the two lists of business entries for the on-site page and publishes them through
 * LiveData. loadData reads the user's two permission levels and whether the connected device type
 * is "24". It then fills secondaryItems through loadAppOmTool and primaryItems through loadOmTool.
 * Both methods branch on the connector's type string, and "live_c_li_battery" selects the battery
 * lists. Each entry is a NormalBusinessItem with an id, a title, an optional icon, a route and an
 * optional Bundle; most entries are gated by SupportFeature.dealCheckFeature flags, and the add*
 * helpers append to a shared list whose call order is the display order. The builders read
 * isOperator and chargeHostDevice, so loadData must set them before any builder is called
 * directly.
 */
package app.viewmodel;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.connect.ServiceFacade;

import app.log.AppLogger;

import app.device.DeviceApi;

import app.iot.signal.FeatureUtils;

import app.certificate.EmptyLiveDataHelper;
import app.certificate.LogListHelper;

import app.configuration.support.SettingTitleUtils;
import app.configuration.support.SignalSettingHelper;
import app.configuration.support.UserPermissionChecker;

import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.util.ContextUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.NormalBusinessItem;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

/**
 * 现场-业务页面ViewModel
 *
 */
public class LiveBusinessViewModel extends LoadingViewModel {
    /**
     * Log tag for every AppLogger call here, including the one in the static
     * createOperationPlatformItem.
     */
    public static final String TAG = "LiveBusinessViewModel";

    /**
     * Operation-tool entries posted by loadIotOmTool, loadLiveOmTool or loadLiBatteryItems; each
     * load posts a whole new list rather than editing the old one.
     */
    public final MutableLiveData<List<NormalBusinessItem>> primaryItems = new MutableLiveData<>();
    /**
     * Settings entries posted by loadSiteItems, or handed to EmptyLiveDataHelper for battery
     * connections.
     */
    public final MutableLiveData<List<NormalBusinessItem>> secondaryItems = new MutableLiveData<>();
    /**
     * Source of the two permission flags read at the start of loadData.
     */
    public final UserPermissionChecker deviceInfo = new UserPermissionChecker();
    /**
     * True only when the connected device type equals "24", ignoring case. It selects the
     * charge-host primary items in loadLiveOmTool and the V2 settings in loadSiteItems.
     */
    public boolean chargeHostDevice = false;
    /**
     * Taken from permission level 1. When true, it hides mobile data in site-family apps, the
     * device port entry, certificate management and the home open-site entry.
     */
    public boolean isOperator;
    /**
     * Taken from permission level 2; none of the builders here read it.
     */
    public boolean isSiteMode;

    /**
     * Load data
     */
    public void loadData() {
        // The flags are read before any builder runs because loadSiteItems and buildSiteItems
        // depend on isOperator and chargeHostDevice; calling a builder before loadData leaves both
        // at false.
        isOperator = deviceInfo.isPermissionLevel1();
        isSiteMode = deviceInfo.isPermissionLevel2();
        // A null device type becomes "", so the comparison below is simply false.
        String deviceType = Optional.ofNullable(ServiceFacade.getConnectDevType())
            .orElse("");
        chargeHostDevice = "24".equalsIgnoreCase(deviceType);
        AppLogger.info(TAG, "loadData mChargeHostDevice = " + chargeHostDevice);
        // The secondary list is built first, then the primary. Both use postValue, so this can run
        // off the main thread, and observers see the last value posted.
        loadAppOmTool();
        loadOmTool();
    }

    /**
     * Appends the certificate revocation upload entry (id "220") when the revocation feature is
     * on. The route depends on which of two target apps is running. The entry is marked with
     * bundle type "cer_crl". It is only reached after the upload entry added in addCertManageItem.
     */
    private void addRevocationList(List<NormalBusinessItem> list) {
        boolean isSupportCerRevocation = SupportFeature.dealCheckFeature("feature_cer_revocation");
        AppLogger.info(TAG, "addRevocationList isSupportCerRevocation = " + isSupportCerRevocation);
        if (!isSupportCerRevocation) {
            return;
        }
        NormalBusinessItem revocationItem = null;
        if (ContextUtils.isTargetApp("com.velrotia.app.site")) {
            revocationItem = new NormalBusinessItem("220", Kits.getString(
                R.string.cfg_cer_crl_upload), R.drawable.ic_cer_manager, "/configuration/UploadFileActivity");
        } else if (ContextUtils.isTargetApp("com.brand.smartsite")) {
            revocationItem = new NormalBusinessItem(
                    "220",
                    Kits.getString(R.string.cfg_cer_crl_upload),
                    R.drawable.ic_cer_manager,
                    "/ui/StUploadFileActivity"
            );
        }
        // Neither target app matched, so there is no route and nothing is added.
        if (revocationItem == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("type", "cer_crl");
        revocationItem.setBundle(bundle);
        list.add(revocationItem);
    }

    /**
     * Get primary items
     * @return LiveData containing primary items
     */
    public LiveData<List<NormalBusinessItem>> getPrimaryItems() {
        return primaryItems;
    }

    /**
     * Get secondary items
     * @return LiveData containing secondary items
     */
    public LiveData<List<NormalBusinessItem>> getSecondaryItems() {
        return secondaryItems;
    }

    /**
     * Builds the primary list for IoT gateway devices: export, certificate manager, upgrade,
     * system time and electronic label, in that order. Only the certificate manager entry (id
     * "102") depends on a flag.
     */
    public final void loadIotOmTool() {
        List<NormalBusinessItem> list = new ArrayList<>();
        list.add(new NormalBusinessItem("101", Kits.getString(R.string.export_file),
            R.drawable.ic_data_download, "/configuration/ExportFileActivity"));
        boolean isSupportCerManager = SupportFeature.dealCheckFeature("feature_cer_manager_config");
        AppLogger.info(TAG, "loadIotOmTool isSupportCerManager" + isSupportCerManager);
        if (isSupportCerManager) {
            list.add(new NormalBusinessItem("102", Kits.getString(R.string.cer_manage),
                R.drawable.ic_cer_manager, "/configuration/UploadFileActivity"));
        }
        list.add(new NormalBusinessItem("103", Kits.getString(R.string.upgrade_manage),
            R.drawable.ic_upgrade_manager, "/configuration/UpgradeManagementActivity"));
        list.add(new NormalBusinessItem("117", Kits.getString(R.string.plf_libattery_sys_time_title),
                R.drawable.ic_open_site, "/configuration/SystemTimeActivity"));
        list.add(new NormalBusinessItem("113", Kits.getString(R.string.base_electronic_label),
                R.drawable.ic_acceptance, "/configuration/ElectronicsLabelActivity"));
        // Replaces any earlier primary list.
        primaryItems.postValue(list);
    }

    /**
     * Chooses the primary list. The IoT gateway flag wins outright; otherwise the connector type
     * decides. For example, gateway false with type "live_c_li_battery" gives loadLiBatteryItems,
     * while a missing connector yields "" and falls through to loadLiveOmTool.
     */
    public final void loadOmTool() {
        boolean isSupportIot = SupportFeature.dealCheckFeature("feature_iot_gateway");
        AppLogger.info(TAG, "loadIotOmTool isSupportIot = " + isSupportIot);
        if (isSupportIot) {
            loadIotOmTool();
            // The return keeps gateway devices from also getting the battery or on-site list.
            return;
        }
        // Each link may be absent: no connector, no connection params or no type all end as "".
        String appType = Optional.ofNullable(ServiceFacade.getConnector())
            .map(connector -> connector.getConnParam())
            .map(param -> param.getType())
            .orElse("");
        AppLogger.info(TAG, "loadOmTool appType = " + appType);
        // 储能
        if (TextUtils.equals(appType, "live_c_li_battery")) {
            // 储能业务
            loadLiBatteryItems();
        } else {
            // 现场业务
            loadLiveOmTool();
        }
    }

    /**
     * Starts from the list that LogListHelper returns after logging the charge-host flag, appends
     * one of the two builders' results, then posts the list.
     */
    public final void loadLiveOmTool() {
        List<NormalBusinessItem> list = LogListHelper.logAndNewList(TAG,
            new Object[]{"loadLiveOmTool mChargeHostDevice = " + chargeHostDevice});
        if (chargeHostDevice) {
            list.addAll(buildChargeHostItems());
        } else {
            list.addAll(buildSiteItems());
        }
        primaryItems.postValue(list);
    }

    /**
     * Charge-host primary entries. Export (id "101") and operation log (id "116") are always
     * present; every other entry is gated. The upgrade entry carries the mixed-scenes flag in its
     * bundle under "isMixedScenes". Version info is built by SignalSettingHelper with parameter
     * 52.
     */
    public final List<NormalBusinessItem> buildChargeHostItems() {
        List<NormalBusinessItem> list = new ArrayList<>();
        list.add(new NormalBusinessItem("101", Kits.getString(R.string.export_file),
            R.drawable.ic_data_download, "/logmanagement/DailyRecordExportActivity"));
        if (SupportFeature.dealCheckFeature("feature_upgrade_manager")) {
            boolean isMixedScenes = SupportFeature.dealCheckFeature("feature_app_in_mixed_scenes");
            NormalBusinessItem item = new NormalBusinessItem("103",
                Kits.getString(R.string.upgrade_manage), R.drawable.ic_upgrade_manager,
                "/upgrade/ChargeHostUpgradeActivity");
            Bundle bundle = new Bundle();
            bundle.putBoolean("isMixedScenes", isMixedScenes);
            item.setBundle(bundle);
            list.add(item);
        }
        if (SupportFeature.dealCheckFeature("feature_v2_open_site_config")) {
            list.add(new NormalBusinessItem("104", Kits.getString(R.string.cfg_quick_set),
                R.drawable.ic_open_site, "/configuration/OpenSiteChargingHostActivity"));
        }
        // This call blocks the current thread for up to 500 ms. A timeout counts as disabled, so
        // the start/stop charging entry is then left out.
        if (!isStartStopChargingDisabled()) {
            list.add(new NormalBusinessItem("119", Kits.getString(R.string.base_start_stop_charging),
                R.drawable.ic_open_site, "/configuration/StartStopChargingActivity"));
        }
        if (SupportFeature.dealCheckFeature("feature_electronic_label")) {
            list.add(new NormalBusinessItem("113", Kits.getString(R.string.base_electronic_label),
                    R.drawable.ic_acceptance, "/configuration/ElectronicsLabelV2Activity"));
        }
        // Added with no flag check.
        list.add(new NormalBusinessItem("116", Kits.getString(R.string.export_operation_log),
                R.drawable.ic_data_download, "/logmanagement/OperationLogActivity"));
        // 拓扑图查看
        if (SupportFeature.dealCheckFeature("feature_support_power_topology")) {
            list.add(new NormalBusinessItem("118",
                    Kits.getString(R.string.cfg_power_topology_page_name),
                    R.drawable.ic_open_site, "/configuration/PowerTopologyActivity"));
        }
        // 版本信息
        if (SupportFeature.dealCheckFeature("feature_v2_version_info_config")) {
            NormalBusinessItem versionItem = SignalSettingHelper.createBusinessParamItem(
                "114", Kits.getString(R.string.cfg_version_info),
                "/ui/config/version/VersionInfoActivity", 52);
            list.add(versionItem);
        }
        return list;
    }

    /**
     * Builds the settings list in a fixed order and posts it to secondaryItems. With the mobile
     * data flag on, site-family apps skip that entry for operators, while other apps always add
     * it. chargeHostDevice chooses between the V2 items and the charge-one items. Energy
     * aggregation runs last because it replaces the "202" entry added at the top.
     */
    public final void loadSiteItems() {
        List<NormalBusinessItem> list = new ArrayList<>();
        // The united setting entry "202" needs both flags; it uses setting type 4 and takes its
        // title from SettingTitleUtils.
        if (SupportFeature.dealCheckFeature("feature_elvomex_config")
            && SupportFeature.dealCheckFeature("feature_smu_elvomex_config")) {
            NormalBusinessItem item = new NormalBusinessItem("202",
                SettingTitleUtils.getSettingTitle(), "/configuration/UnitedSettingActivity");
            Bundle bundle = new Bundle();
            bundle.putString("setting_title", SettingTitleUtils.getSettingTitle());
            bundle.putInt("setting_type", 4);
            item.setBundle(bundle);
            list.add(item);

            // The item is already in the list, and the list holds this same object, so setName
            // also renames the listed entry. The bundle title is updated to match.
            if (SupportFeature.dealCheckFeature("feature_i_power_m")) {
                String notPowerTitle = Kits.getString(R.string.cfg_management_system_setting);
                item.setName(notPowerTitle);
                bundle.putString("setting_title", notPowerTitle);
            }
        }
        if (SupportFeature.dealCheckFeature("feature_mobile_data")) {
            if (AppUtils.isSiteFamily()) {
                if (!isOperator) {
                    addMobileDataItem(list);
                }
            } else {
                addMobileDataItem(list);
            }
        }
        if (SupportFeature.dealCheckFeature("feature_network_config")) {
            addNetworkConfigItem(list);
        }
        // Each of these helpers checks its own flag; their call order sets the order of the
        // entries.
        addAcceptanceReportItem(list);
        addConfigExportItem(list);
        addMbusItem(list);
        addIotNetworkItem(list);
        // Operators never get the device port entry.
        if (!isOperator) {
            addDevicePortItem(list);
        }
        addPvpuParamItem(list);
        if (chargeHostDevice) {
            addV2Items(list);
        } else {
            addChargeOneItems(list);
        }
        addWlanSettingItem(list);
        addEnergyAggregationItem(list);
        secondaryItems.postValue(list);
    }

    /**
     * Acceptance report entry: id "204", setting type 12, opened through UnitedSettingActivity
     * with CommonClickItemActivity as the target URL. It is added only when that flag is on.
     */
    public final void addAcceptanceReportItem(List<NormalBusinessItem> list) {
        if (SupportFeature.dealCheckFeature("acceptance_report_name")) {
            NormalBusinessItem item = new NormalBusinessItem("204", Kits.getString(
                R.string.live_dps_acceptance_title), "/configuration/UnitedSettingActivity");
            Bundle bundle = new Bundle();
            bundle.putString("setting_title", Kits.getString(
                R.string.live_dps_acceptance_title));
            bundle.putInt("setting_type", 12);
            bundle.putString("target_fragment_url", "/configuration/CommonClickItemActivity");
            item.setBundle(bundle);
            list.add(item);
        }
    }

    /**
     * Config file export/import entry: id "204", setting type 41, with SiteConfigExportFragment as
     * the target URL.
     */
    public final void addConfigExportItem(List<NormalBusinessItem> list) {
        if (SupportFeature.dealCheckFeature("feature_config_file_export_import")) {
            NormalBusinessItem item = new NormalBusinessItem("204",
                    Kits.getString(R.string.cfg_b_interface_config), "/configuration/UnitedSettingActivity");
            Bundle bundle = new Bundle();
            bundle.putString("setting_title",
                    Kits.getString(R.string.cfg_b_interface_config));
            bundle.putInt("setting_type", 41);
            item.setBundle(bundle);
            bundle.putString("target_fragment_url",
                    "/configuration/SiteConfigExportFragment");
            list.add(item);
        }

    }

    /**
     * Adds the config/OM platform entry (id "213", parameter 47), then the operation platform
     * entry from createOperationPlatformItem, each under its own flag.
     */
    public final void addElvoMexItems(List<NormalBusinessItem> list) {
        if (SupportFeature.dealCheckFeature("feature_v2_net_eco_config")) {
            NormalBusinessItem configOmItem = SignalSettingHelper.createBusinessParamItem(
                    "213", Kits.getString(R.string.cfg_config_om_tittle),
                    "/pms/OmPlatformActivity", 47);
            list.add(configOmItem);
        }
        // 运营管理
        if (SupportFeature.dealCheckFeature("feature_v2_ocpp_config")) {
            NormalBusinessItem operationPlatformItem = createOperationPlatformItem();
            list.add(operationPlatformItem);
        }
    }

    /**
     * Both branches use id "214" and parameter 48; only the route differs. The decoupling flag
     * picks OpDecouplingActivity over BusinessPlatformActivity. The method is static and reads no
     * instance state.
     */
    @NonNull
    public static NormalBusinessItem createOperationPlatformItem() {
        NormalBusinessItem operationPlatformItem;
        if (SupportFeature.dealCheckFeature("feature_support_pile_cloud_decoupling")) {
            // 运营管理：运营平台解耦
            AppLogger.info(TAG, "support pile cloud decoupling");
            operationPlatformItem = SignalSettingHelper.createBusinessParamItem(
                    "214", Kits.getString(R.string.cfg_operation_platform),
                    "/opdecoupling/OpDecouplingActivity", 48);
        } else {
            operationPlatformItem = SignalSettingHelper.createBusinessParamItem(
                    "214", Kits.getString(R.string.cfg_operation_platform),
                    "/ui/cloudification/BusinessPlatformActivity", 48);
        }
        return operationPlatformItem;
    }

    /**
     * Adds service management (id "211", parameter 63), then security configuration (id "210",
     * parameter 62), each behind its own flag. It is called last in addV2Items.
     */
    public final void addServiceAndSecurityItems(List<NormalBusinessItem> list) {
        // 服务管理
        if (SupportFeature.dealCheckFeature("feature_service_manage_config")) {
            NormalBusinessItem serviceManagementItem = SignalSettingHelper.createBusinessParamItem(
                    "211",
                    Kits.getString(R.string.cfg_service_management_title),
                    "/configuration/ui/config/service/ServiceManageActivity", 63);
            list.add(serviceManagementItem);
        }
        // 安全配置
        if (SupportFeature.dealCheckFeature("feature_security_config")) {
            NormalBusinessItem securityNetworkItem = SignalSettingHelper.createBusinessParamItem(
                    "210",
                    Kits.getString(R.string.cfg_security_configuration_title),
                    "/configuration/ui/config/security/SecurityConfigurationActivity", 62);
            list.add(securityNetworkItem);
        }
    }

    /**
     * Settings for devices that are not charge hosts: site configuration (parameter 45) and the
     * charge-one network entry (parameter 58).
     */
    public final void addChargeOneItems(List<NormalBusinessItem> list) {
        //站点配置
        if (SupportFeature.dealCheckFeature("feature_v2_site_config")) {
            NormalBusinessItem siteSettingItem = SignalSettingHelper.createBusinessParamItem(
                    "209", Kits.getString(R.string.cfg_site_configuration),
                    "/ui/config/site/SiteConfigurationActivity", 45);
            list.add(siteSettingItem);
        }
        // The device type is only logged here; the check below does not use it.
        String connDeviceType = Optional.ofNullable(ServiceFacade.getConnectDevType())
            .orElse("");
        AppLogger.info(TAG, "checkChargeOneSystemSettingUx1 connDeviceType = " + connDeviceType);
        // The network entry needs the feature on and FeatureUtils.isVersion29Legacy() to be false.
        if (SupportFeature.dealCheckFeature("feature_charge_one_network_config")
            && !FeatureUtils.isVersion29Legacy()) {
            NormalBusinessItem chargeOneNetItem = SignalSettingHelper.createBusinessParamItem(
                    "211", Kits.getString(R.string.network_config),
                    "/configuration/netconfig/NetWorkConfigActivity", 58);
            list.add(chargeOneNetItem);
        }
    }

    /**
     * V2 settings for charge-host devices, in this order: the ElvoMex entries, UI config (71),
     * Modbus TCP (43), networking (58), WLAN (46), site (45), port devices (50), the switch module
     * (51), then service and security. Unlike addChargeOneItems, the networking entry here skips
     * the legacy-version check and uses a different title.
     */
    public final void addV2Items(List<NormalBusinessItem> list) {
        addElvoMexItems(list);
        if (SupportFeature.dealCheckFeature("feature_support_ui")) {
            NormalBusinessItem uiBusinessItem = SignalSettingHelper.createBusinessParamItem(
                "222", Kits.getString(R.string.cfg_ui_feature_config),
                "/configuration/DisplayConfigActivity", 71);
            list.add(uiBusinessItem);
        }
        if (SupportFeature.dealCheckFeature("feature_v2_tpc_modbus_config")) {
            NormalBusinessItem modbusItem = SignalSettingHelper.createBusinessParamItem(
                    "215", Kits.getString(R.string.cfg_tcp_modbus_title),
                    "/ui/config/modbus/ModbusConfigActivity", 43);
            list.add(modbusItem);
        }
        if (SupportFeature.dealCheckFeature("feature_charge_one_network_config")) {
            NormalBusinessItem chargeOneNetItem = SignalSettingHelper.createBusinessParamItem(
                    "211",
                    Kits.getString(R.string.cfg_fe_networking_configuration),
                    "/configuration/netconfig/NetWorkConfigActivity", 58);
            list.add(chargeOneNetItem);
        }
        addWlanItem(list);
        if (SupportFeature.dealCheckFeature("feature_v2_site_config")) {
            NormalBusinessItem siteItem = SignalSettingHelper.createBusinessParamItem(
                    "209", Kits.getString(R.string.cfg_site_configuration),
                    "/ui/config/site/SiteConfigurationActivity", 45);
            list.add(siteItem);
        }
        // 端口设备管理
        if (SupportFeature.dealCheckFeature("feature_v2_port_device_config")) {
            NormalBusinessItem portDeviceItem = SignalSettingHelper.createBusinessParamItem(
                    "216",
                    Kits.getString(R.string.port_device_configuration),
                    "/ui/config/port/PortDeviceConfigActivity", 50);
            list.add(portDeviceItem);
        }
        // 开关量模块
        if (SupportFeature.dealCheckFeature("feature_v2_dry_contact_info_config")) {
            NormalBusinessItem portDeviceItem = SignalSettingHelper.createBusinessParamItem(
                    "217", Kits.getString(R.string.cfg_device_din_title),
                    "/configuration/ui/om/OmTorleTiaActivity", 51);
            list.add(portDeviceItem);
        }
        addServiceAndSecurityItems(list);
    }

    /**
     * WLAN networking entry with id "210" and parameter 46; it is only called from addV2Items.
     */
    public final void addWlanItem(List<NormalBusinessItem> list) {
        if (SupportFeature.dealCheckFeature("feature_charge_one_wlan_config")) {
            NormalBusinessItem wlanItem = SignalSettingHelper.createBusinessParamItem(
                    "210",
                    Kits.getString(R.string.cfg_wlan_networking_configuration),
                    "/ui/cloudification/wlan/WlanConfigActivity", 46);
            list.add(wlanItem);
        }
    }

    /**
     * WLAN setting entry, setting type 68. It uses createSettingBundle, so it has no target
     * fragment URL.
     */
    public final void addWlanSettingItem(List<NormalBusinessItem> list) {
        if (SupportFeature.dealCheckFeature("feature_connect_wlan_setting")) {
            NormalBusinessItem normalBusinessItem = new NormalBusinessItem("213",
                Kits.getString(R.string.uikit_wlan_setting_title), "/configuration/ConnectWlanSettingActivity");
            normalBusinessItem.setBundle(createSettingBundle(Kits.getString(R.string.uikit_wlan_setting_title),
                68));
            list.add(normalBusinessItem);
        }
    }

    /**
     * Swaps the united setting entry for the northbound platform entry. It requires connect type
     * "live_c", device type "7" and the energy aggregation flag; if any check fails, it logs an
     * error and leaves the list untouched.
     */
    public final void addEnergyAggregationItem(List<NormalBusinessItem> list) {
        if (!ServiceFacade.isConnectTypeMatch("live_c") || !ServiceFacade.isConnectDevTypeMatch("7")) {
            AppLogger.error(TAG, "checkFeatureEnergyAggregation, app is not live-c or connect device is not scc800.");
            return;
        }

        if (!SupportFeature.dealCheckFeature("feature_energy_aggregation")) {
            AppLogger.error(TAG, "checkFeatureEnergyAggregation, it's not support energy aggregation.");
            return;
        }
        final NormalBusinessItem item = new NormalBusinessItem("214",
                Kits.getString(R.string.cfg_north_plat), "/configuration/UnitedSettingActivity");
        Bundle bundle = new Bundle();
        bundle.putString("setting_title", Kits.getString(R.string.cfg_north_plat));
        bundle.putInt("setting_type", 70);
        bundle.putString("target_fragment_url", "/configuration/UnitedSettingFragment");

        item.setBundle(bundle);

        // A new list is built: each item with id "202" is replaced by the new item, and all others
        // keep their order. For example, [202, 203, 204] becomes [214, 203, 204]. If no "202"
        // entry exists, the north platform item is never added.
        List<NormalBusinessItem> listNew = new ArrayList<>();
        list.forEach(itemOld -> {
            if ("202".equals(itemOld.getId())) {
                listNew.add(item);
                return;
            }
            listNew.add(itemOld);
        });
        // The result is copied back into the caller's list because loadSiteItems posts that list
        // object.
        list.clear();
        list.addAll(listNew);
    }

    /**
     * Network parameters entry for IoT gateway devices, with setting type 14.
     */
    public final void addIotNetworkItem(List<NormalBusinessItem> list) {
        if (SupportFeature.dealCheckFeature("feature_iot_gateway")) {
            NormalBusinessItem normalBusinessItem = new NormalBusinessItem("206",
                Kits.getString(R.string.pli_network_param_title), "/configuration/UnitedSettingActivity");
            normalBusinessItem.setBundle(createSettingBundle(Kits.getString(R.string.pli_network_param_title),
                14));
            list.add(normalBusinessItem);
        }
    }

    /**
     * PV unit system parameters entry, setting type 22; it needs both flags on.
     */
    public final void addPvpuParamItem(List<NormalBusinessItem> list) {
        if (SupportFeature.dealCheckFeature("feature_elvomex_config")
            && SupportFeature.dealCheckFeature("feature_pvpu_manager_system_parameters")) {
            NormalBusinessItem normalBusinessItem = new NormalBusinessItem("208",
                Kits.getString(R.string.plf_pvpu_manager_systetm_parameters), "/configuration/UnitedSettingActivity");
            normalBusinessItem.setBundle(createSettingBundle(Kits.getString(
                R.string.plf_pvpu_manager_systetm_parameters), 22));
            list.add(normalBusinessItem);
        }
    }

    /**
     * M-Bus communication entry, setting type 13.
     */
    public final void addMbusItem(List<NormalBusinessItem> list) {
        if (SupportFeature.dealCheckFeature("feature_mbus_communication_configuration_config")) {
            NormalBusinessItem normalBusinessItem = new NormalBusinessItem("205",
                Kits.getString(R.string.plf_mbus_communication_config), "/configuration/UnitedSettingActivity");
            normalBusinessItem.setBundle(createSettingBundle(Kits.getString(R.string.plf_mbus_communication_config),
                13));
            list.add(normalBusinessItem);
        }
    }

    /**
     * Adds the entry unconditionally; loadSiteItems applies the flag and operator rule before
     * calling. Setting type 2.
     */
    public final void addMobileDataItem(List<NormalBusinessItem> list) {
        NormalBusinessItem normalBusinessItem = new NormalBusinessItem("203",
            Kits.getString(R.string.mobile_data_setting), "/configuration/UnitedSettingActivity");
        Bundle bundle = new Bundle();
        bundle.putString("setting_title", Kits.getString(R.string.mobile_data_setting));
        bundle.putInt("setting_type", 2);
        normalBusinessItem.setBundle(bundle);
        list.add(normalBusinessItem);
    }

    /**
     * Also unconditional; loadSiteItems checks the network config flag first. Id "204", setting
     * type 7, with CommonClickItemActivity as the target URL.
     */
    public final void addNetworkConfigItem(List<NormalBusinessItem> list) {
        NormalBusinessItem networkItem = new NormalBusinessItem("204",
            Kits.getString(R.string.network_config), "/configuration/UnitedSettingActivity");
        Bundle bundle = new Bundle();
        bundle.putString("setting_title", Kits.getString(R.string.network_config));
        bundle.putInt("setting_type", 7);
        bundle.putString("target_fragment_url", "/configuration/CommonClickItemActivity");
        networkItem.setBundle(bundle);
        list.add(networkItem);
    }

    /**
     * Device port entry with id "230". The route defaults to StDevicePortMainActivity and switches
     * to SetDevicePort for the one target app checked. The bundle uses setting type 74.
     */
    public final void addDevicePortItem(List<NormalBusinessItem> list) {
        if (SupportFeature.dealCheckFeature("feature_site_set_device_port")) {
            String settingType = "/st/StDevicePortMainActivity";
            if (ContextUtils.isTargetApp("com.velrotia.app.site")) {
                settingType = "/configuration/SetDevicePort";
            }
            NormalBusinessItem devicePortItem = new NormalBusinessItem("230",
                Kits.getString(R.string.cfg_device_port_set), settingType);
            devicePortItem.setBundle(createSettingBundle(Kits.getString(R.string.pli_network_param_title),
                74));
            list.add(devicePortItem);
        }
    }
    /**
     * Primary on-site entries for devices that are not charge hosts. Export is always first.
     * Certificate management needs the cert manager flag on, the charge-host feature off and a
     * non-operator user.
     */
    public final List<NormalBusinessItem> buildSiteItems() {
        List<NormalBusinessItem> list = new ArrayList<>();
        list.add(new NormalBusinessItem("101", Kits.getString(R.string.export_file),
            R.drawable.ic_data_download, "/configuration/ExportFileActivity"));
        if (SupportFeature.dealCheckFeature("feature_cer_manager_config") && !SupportFeature.dealCheckFeature(
            "feature_charge_host_device")) {
            // Operators get only this log line and no certificate entry.
            if (isOperator) {
                AppLogger.info(TAG, "loadSiteOmUx1 mOperator ");
            } else {
                addCertManageItem(list);
            }
        }
        if (SupportFeature.dealCheckFeature("feature_upgrade_manager")) {
            list.add(new NormalBusinessItem("103", Kits.getString(R.string.upgrade_manage),
                R.drawable.ic_upgrade_manager, "/configuration/UpgradeManagementActivity"));
        }
        // Only one open-site entry (id "104") is added, chosen in priority order. The PM version
        // wins when i_power_m is on, then the charging-host version, then the home version for
        // non-operators. An operator with neither flag gets no open-site entry.
        if (SupportFeature.dealCheckFeature("feature_i_power_m")) {
            list.add(new NormalBusinessItem("104", Kits.getString(R.string.cfg_pm_open_site),
                R.drawable.ic_open_site, "/configuration/OpenSitePmActivity"));
        } else if (SupportFeature.dealCheckFeature("feature_charge_host_device")) {
            list.add(new NormalBusinessItem("104",
                Kits.getString(R.string.open_site), R.drawable.ic_open_site, "/configuration/OpenSiteChargingHostActivity"));
        } else if (!isOperator) {
            list.add(new NormalBusinessItem("104",
                Kits.getString(R.string.open_site), R.drawable.ic_open_site, "/configuration/OpenSiteHomeActivity"));
        }
        addAcceptanceItem(list);
        if (SupportFeature.dealCheckFeature("feature_electronic_label")) {
            list.add(new NormalBusinessItem("113", Kits.getString(R.string.base_electronic_label),
                    R.drawable.ic_acceptance, "/configuration/ElectronicsLabelActivity"));
        }
        if (SupportFeature.dealCheckFeature("feature_intelligent_power_distribution")) {
            list.add(new NormalBusinessItem("112", Kits.getString(R.string.cfg_intelligent_power_distribution),
                R.drawable.ic_open_site, "/configuration/IpdConfigActivity"));
        }
        // Restore factory is always the last entry.
        addRestoreFactoryItem(list);
        return list;
    }

    /**
     * Config file entry: id "122", setting type 75, marked "setting_single" true, with its own
     * target fragment.
     */
    public final void addRestoreFactoryItem(List<NormalBusinessItem> list) {
        if (SupportFeature.dealCheckFeature("feature_restoring_factor_settings")) {
            NormalBusinessItem normalBusinessItem = new NormalBusinessItem("122",
                    Kits.getString(R.string.pli_config_file), "/configuration/UnitedSettingActivity");
            Bundle bundle = new Bundle();
            bundle.putString("setting_title", Kits.getString(R.string.pli_config_file));
            bundle.putInt("setting_type", 75);
            bundle.putBoolean("setting_single", true);
            bundle.putString("target_fragment_url",
                    "/om/LanleRioRestoringFactorSettingFragment");
            normalBusinessItem.setBundle(bundle);
            list.add(normalBusinessItem);
        }
    }

    /**
     * Battery connections get no site settings; secondaryItems is handed to EmptyLiveDataHelper
     * instead of being filled here.
     */
    public final void loadLiBatteryOmTool() {
        EmptyLiveDataHelper.postEmptyList(secondaryItems);
    }

    /**
     * Uses the same connector type lookup as loadOmTool, but for the secondary list. There is no
     * IoT gateway shortcut here, so gateway devices still go through loadSiteItems.
     */
    public final void loadAppOmTool() {
        String appType = Optional.ofNullable(ServiceFacade.getConnector())
            .map(connector -> connector.getConnParam())
            .map(param -> param.getType())
            .orElse("");
        if (TextUtils.equals(appType, "live_c_li_battery")) {
            // 储能业务
            loadLiBatteryOmTool();
        } else {
            // 现场业务
            loadSiteItems();
        }
    }

    // Negates the service result; falls back to FALSE after a 500 ms timeout
    public final boolean isStartStopChargingDisabled() {
        // The request is subscribed on the io scheduler, but blockingFirst still makes the caller
        // wait. For example, if the service answers TRUE, the method returns false and the
        // start/stop charging entry is shown; a timeout returns true.
        return !(Boolean) ((BaseResponse) ServiceFacade.getServiceAsync(DeviceApi.class)
            .flatMap(DeviceApi::isSupportStartStopCharging)
            .subscribeOn(Schedulers.io())
            .timeout(500L, TimeUnit.MILLISECONDS, Observable.just(BaseResponse.succeed(Boolean.FALSE)))
            .blockingFirst()).getData();
    }

    /**
     * Battery primary list: export, upgrade, certificate, battery test, auth code and electronic
     * label are always added, with factory restore added when its flag is on. Export, certificate
     * and auth code go through createLiBatteryItem, so they share the device list route and carry
     * their id as bundle "type".
     */
    public final void loadLiBatteryItems() {
        List<NormalBusinessItem> list = new ArrayList<>();
        // 导出文件
        list.add(createLiBatteryItem("108"));

        // 升级管理
        list.add(new NormalBusinessItem("103", Kits.getString(R.string.upgrade_manage),
            R.drawable.ic_upgrade_manager, "/configuration/LiBatteryUpgradeListActivity"));

        // 证书管理
        list.add(createLiBatteryItem("109"));

        // 电池测试
        list.add(new NormalBusinessItem("106", Kits.getString(R.string.battery_test_manage),
            R.drawable.ic_battery_test, "/monitor/LiBatteryTestActivity"));

        // 授权码
        list.add(createLiBatteryItem("111"));

        list.add(new NormalBusinessItem("113", Kits.getString(R.string.base_electronic_label),
                R.drawable.ic_acceptance, "/configuration/ElectronicsLabelActivity"));

        // 恢复出厂设置
        if (SupportFeature.dealCheckFeature("feature_li_show_factory_setting")) {
            // Built with an empty route string.
            list.add(new NormalBusinessItem("124", Kits
                .getString(R.string.plf_libattery_restoring_factory_settings), R.drawable.ic_acceptance,
                ""));
        }

        primaryItems.postValue(list);
    }

    /**
     * Maps "108", "109", "111" or "113" to a title and icon, routes the item to
     * LiBatteryDeviceListActivity and copies the id into the bundle as "type". For example, "109"
     * gives the cert manage title and the cer manager icon. Any other id leaves both resource ids
     * at 0.
     */
    public final NormalBusinessItem createLiBatteryItem(String businessType) {
        int titleResId = 0;
        int iconResId = 0;
        if (TextUtils.equals(businessType, "108")) {
            titleResId = R.string.export_file;
            iconResId = R.drawable.ic_data_download;
        } else if (TextUtils.equals(businessType, "109")) {
            titleResId = R.string.cmp_cert_cer_manage;
            iconResId = R.drawable.ic_cer_manager;
        } else if (TextUtils.equals(businessType, "111")) {
            titleResId = R.string.live_auth_code_manage;
            iconResId = R.drawable.ic_auth_code;
        } else if (TextUtils.equals(businessType, "113")) {
            titleResId = R.string.base_electronic_label;
            iconResId = R.drawable.ic_auth_code;
        }
        Bundle bundle = new Bundle();
        bundle.putString("type", businessType);
        NormalBusinessItem object = new NormalBusinessItem(businessType, Kits.getString(titleResId),
            iconResId, "/configuration/LiBatteryDeviceListActivity");
        object.setBundle(bundle);

        return object;
    }

    /**
     * Acceptance entry (id "105"); it needs the acceptance flag on and a non-legacy version. The
     * device type is only logged.
     */
    public final void addAcceptanceItem(List<NormalBusinessItem> list) {
        String connDeviceType = Optional.ofNullable(ServiceFacade.getConnectDevType())
            .orElse("");
        AppLogger.info(TAG, "initAcceptance connDeviceType: " + connDeviceType);
        if (SupportFeature.dealCheckFeature("feature_acceptance") && !FeatureUtils.isVersion29Legacy()) {
            list.add(new NormalBusinessItem("105", Kits.getString(R.string.acceptance),
                R.drawable.ic_acceptance, "/configuration/AcceptanceActivity"));
        }
    }

    /**
     * The site app gets the single entry "125" and returns before the revocation step. Other apps
     * get upload entry "102" followed by the revocation check.
     */
    public final void addCertManageItem(List<NormalBusinessItem> list) {
        if (AppUtils.isSiteApp()) {
            list.add(new NormalBusinessItem("125",
                Kits.getString(R.string.certificate_management),
                R.drawable.ic_cer_manager, "/business/LanleRioCertSubBusinessActivity"));
            return;
        }
        list.add(new NormalBusinessItem("102", Kits.getString(
            R.string.cer_manage),
            R.drawable.ic_cer_manager, "/configuration/UploadFileActivity"));
        addRevocationList(list);
    }

    /**
     * Holds only a title and a type. Entries that need a target fragment URL build their own
     * bundle instead.
     */
    public final Bundle createSettingBundle(String bundleTitle, int titleType) {
        Bundle bundle = new Bundle();
        bundle.putString("setting_title", bundleTitle);
        bundle.putInt("setting_type", titleType);
        return bundle;
    }
}

/*
 * Keeps the feature items that a connected device reports, keyed by id, and answers whether a
 * given feature is enabled. A static initializer reflects over this class's own fields and, for
 * each constant marked with FeatureAlias, maps the constant's string value to its alias list. A
 * lookup that misses on the exact id can then fall back to alias ids the device reported.
 * Instances are filled through addFeature and queried through checkFeature; the static helpers
 * reach the current instance through ServiceFacade's connector, and a separate static per-device
 * map answers gyroscope support ahead of that instance.
 */
package com.velrotia.app.platform.platfacade;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.connect.ServiceConnector;
import app.connect.ServiceFacade;

import com.velrotia.app.base.util.ContextUtils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import app.log.AppLogger;

/**
 * 连接设备支持的功能项
 */
public class SupportFeature {
    /**
     * Constant value: feature_ 能源聚合
     */
    public static final String FEATURE_ENERGY_AGGREGATION = "feature_energy_aggregation";

    /**
     * Constant value: 智能配电
     */
    public static final String FEATURE_INTELLIGENT_POWER_DISTRIBUTION = "feature_intelligent_power_distribution";

    /**
     * Constant value: UPS支持240V
     */
    public static final String FEATURE_UPS_DEV_TYPE_240V = "feature_ups_dev_type_240v";

    /**
     * Constant value: 电子标签
     */
    public static final String FEATURE_ELECTRONIC_LABEL = "feature_electronic_label";

    /**
     * Constant value: 物联网关
     */
    public static final String FEATURE_IOT_GETWAY = "feature_iot_gateway";

    /**
     * Constant value: WLAN 连接设置
     */
    public static final String FEATURE_CONNECT_WLAN_SETTING = "feature_connect_wlan_setting";

    /**
     * Constant value: 充电 WLAN 配置
     */
    public static final String FEATURE_CHARGE_ONE_WLAN_CONFIG = "feature_charge_one_wlan_config";

    /**
     * Constant value: 充电网络配置
     */
    @FeatureAlias(alias = "NetworkSetup")
    public static final String FEATURE_CHARGE_ONE_NETWORK_CONFIG = "feature_charge_one_network_config";

    /**
     * Constant value: 验收
     */
    public static final String FEATURE_ACCEPTANCE = "feature_acceptance";

    /**
     * Constant value: 验收报告
     */
    @FeatureAlias(alias = "AcceptanceReport")
    public static final String FEATURE_KPI_REPORT_DATA = "acceptance_report_name";

    /**
     * Constant value: 配置文件导入导出功能开关
     */
    public static final String FEATURE_CONFIG_FILE_EXPORT_IMPORT = "feature_config_file_export_import";

    /**
     * Constant value: 导出APP日志
     */
    public static final String FEATURE_EXPORT_APP_LOG = "feature_export_app_log";

    /**
     * Constant value: 锂电显示出厂设置
     */
    public static final String FEATURE_LI_FACTORY_SETTING_FAG = "feature_li_show_factory_setting";
    /**
     * Constant value: 版本信息显示项配置
     */
    public static final String FEATURE_V2_VERSION_INFO_CONFIG = "feature_v2_version_info_config";

    /**
     * Constant value: 证书管理
     */
    @FeatureAlias(alias = {"CertificateUpload", "UpdateCertificates"})
    public static final String FEATURE_CER_MANAGER = "feature_cer_manager_config";
    /**
     * Constant value: 证书吊销
     */
    public static final String FEATURE_CER_MANAGER_REVOCATION = "feature_cer_revocation";

    /**
     * Constant value: 多CA证书
     */
    public static final String FEATURE_MULTI_CA = "feature_multi_ca";
    /**
     * Constant value: 导出APP日志（附加）
     */
    public static final String FEATURE_EXPORT_APP_LOG_EXTRAS = "feature_export_app_log_extras";

    /**
     * Constant value: 开站场景类型
     */
    public static final String FEATURE_OPEN_SITE_SCENES_TYPE = "feature_open_site_scenes_type";
    /**
     * Constant value: 开站向导类型
     */
    public static final String FEATURE_OPEN_SITE_GUIDE_TYPE = "feature_site_guide_type";

    /**
     * Constant value: 开站配置
     */
    public static final String FEATURE_V2_OPEN_SITE_CONFIG = "feature_v2_open_site_config";

    /**
     * Constant value: 站点配置
     */
    public static final String FEATURE_V2_SITE_CONFIG = "feature_v2_site_config";
    /**
     * Constant value: NetEco配置
     */
    public static final String FEATURE_V2_NET_ECO_CONFIG = "feature_v2_net_eco_config";
    /**
     * Constant value: OCPP配置
     */
    public static final String FEATURE_V2_OCPP_CONFIG = "feature_v2_ocpp_config";
    /**
     * Constant value: 拓扑管理配置
     */
    public static final String FEATURE_V2_TOPOLOGY_MANAGEMENT_CONFIG = "feature_v2_topology_management_config";

    /**
     * Constant value: 告警手动确认
     */
    @FeatureAlias(alias = "CurrentAlarmConfirm")
    public static final String FEATURE_CONFIRM_ALARM = "feature_confirm_alarm";

    /**
     * Constant value: 告警手动清除
     */
    @FeatureAlias(alias = "CurrentAlarmClear")
    public static final String FEATURE_CLEAR_ALARM = "feature_clear_alarm";

    /**
     * Constant value: 告警排序
     */
    @FeatureAlias(alias = "CurrentAlarmSort")
    public static final String FEATURE_SORT_ALARM = "feature_sort_alarm";

    /**
     * Constant value: 通用信号查询
     */
    @FeatureAlias(alias = "CommonSigQuery")
    public static final String FEATURE_COMMON_SIG_QUERY = "feature_common_sig_query";

    /**
     * Constant value: 版本完整性配置
     */
    public static final String FEATURE_BIN_INTEGRITY_CONFIG = "feature_bin_integrity_version_config";

    /**
     * Constant value: 修改WiFi密码
     */
    @FeatureAlias(alias = "WifiPassWordChange")
    public static final String FEATURE_MODIFY_WIFI_PVALUE = "feature_change_wifi_password";

    /**
     * Constant value: 恢复出厂设置
     */
    public static final String FEATURE_RESTORING_FACTOR_SETTINGS = "feature_restoring_factor_settings";

    /**
     * Constant value: 安全配置
     */
    public static final String FEATURE_SECURITY_CONFIG = "feature_security_config";

    /**
     * Constant value: 升级管理
     */
    public static final String FEATURE_UPGRADE_MANAGER = "feature_upgrade_manager";

    /**
     *Constant value:设置枪数量
     */
    public static final String FEATURE_SUPPORT_SETUP_GUN_NUMBER = "feature_support_setup_gun_number";

    /**
     * Constant value: 锂电池故障导出
     */
    @FeatureAlias(alias = "LiBattFaultExport")
    public static final String FEATURE_LI_BATT_FAULT_EXPORT = "feature_li_batt_fault_export_config";

    /**
     * Constant value: MS协议PVPU类型
     */
    public static final String FEATURE_MS_PROTOCOL_PVPU_TYPE = "feature_ms_protocol_pvpu_type";

    /**
     * Constant value: 广播方式
     */
    public static final String FEATURE_BROADCAST_METHOD = "BroadcastMethod";

    /**
     * Constant value: PVPU系统参数管理
     */
    public static final String FEATURE_PVPU_MANAGER_SYSTEM_PARAMETERS = "feature_pvpu_manager_system_parameters";

    /**
     * Constant value: BASICOM APP许可证转授权
     */
    public static final String FEATURE_BASICOM_APP_LICENSE_REMITTANCE = "BASICOM_APP_LICENSE_REMITTANCE";

    /**
     * Constant value: 充电主机设备
     */
    public static final String FEATURE_CHARGE_HOST_DEVICE = "feature_charge_host_device";

    /**
     * Constant value: 站点设置设备端口
     */
    public static final String FEATURE_SITE_SET_DEVICE_PORT = "feature_site_set_device_port";

    /**
     * Constant value: 导出活动告警
     */
    @FeatureAlias(alias = "CurrentAlarmExport")
    public static final String FEATURE_EXPORT_ACTIVITY_ALARM = "feature_export_activity_alarm";

    /**
     * Constant value: 导出电池测试日志
     */
    @FeatureAlias(alias = "BatteryTestExport")
    public static final String FEATURE_EXPORT_BATTERY_TEST_LOG = "feature_export_battery_test_log";

    /**
     * Constant value: 导出故障信息
     */
    @FeatureAlias(alias = "FaultInformationExport")
    public static final String FEATURE_EXPORT_FAULT = "feature_export_fault";

    /**
     * Constant value: 导出历史告警
     */
    @FeatureAlias(alias = "HisAlarmExport")
    public static final String FEATURE_EXPORT_HISTORY_ALARM = "feature_export_history_alarm";

    /**
     * Constant value:导出操作日志
     */
    @FeatureAlias(alias = "OperationLogExport")
    public static final String FEATURE_EXPORT_OPERATION_LOG = "feature_export_operation_log";

    /**
     * Constant value:导出性能数据
     */
    @FeatureAlias(alias = "PerformanceDataExport")
    public static final String FEATURE_EXPORT_PERFORMANCE_DATA = "feature_export_performance_data";

    /**
     * Constant value: 支持UI
     */
    public static final String FEATURE_SUPPORT_UI = "feature_support_ui";

    /**
     * Constant value: TPC Modbus配置
     */
    public static final String FEATURE_V2_TPC_MODBUS_CONFIG = "feature_v2_tpc_modbus_config";
    /**
     * Constant value: 端口设备配置
     */
    public static final String FEATURE_V2_PORT_DEVICE_CONFIG = "feature_v2_port_device_config";

    /**
     * Constant value: 干接点信息配置
     */
    public static final String FEATURE_V2_DRY_CONTACT_INFO = "feature_v2_dry_contact_info_config";

    /**
     * Constant Value: 支持电解电容修复功能
     */
    public static final String FEATURE_SUPPORT_ELECTROLYTIC_CAPACITOR_REPAIR =
            "feature_support_electrolytic_capacitor_repair";

    /**
     * Constant Value: 夏令时
     */
    public static final String FEATURE_DAYLIGHT_SAVING_TIME = "feature_daylight_saving_time";

    /**
     * Constant Value: 支持夏令时
     */
    public static final String FEATURE_SUPPORT_DAYLIGHT_SAVING_TIME = "feature_support_daylight_saving_time";

    /**
     * Constant Value: 支持继承设置
     */
    public static final String FEATURE_SUPPORT_INHERIT_SETUP = "feature_support_inherit_setup";

    /**
     * Constant Value: DIGITALOM APP许可证转授权
     */
    public static final String FEATURE_DIGITALOM_APP_LICENSE_REMITTANCE = "DIGITALOM_APP_LICENSE_REMITTANCE";

    /**
     * Constant Value: ELECTRONIC APP许可证转授权
     */
    public static final String FEATURE_ELECTRONIC_APP_LICENSE_REMITTANCE = "ELECTRONIC_APP_LICENSE_REMITTANCE";

    /**
     * Constant Value: INTELLIGENTOM APP许可证转授权
     */
    public static final String FEATURE_INTELLIGENTOM_APP_LICENSE_REMITTANCE = "INTELLIGENTOM_APP_LICENSE_REMITTANCE";

    /**
     * Constant Value: 支持电源拓扑
     */
    public static final String FEATURE_SUPPORT_POWER_TOPOLOGY = "feature_support_power_topology";

    /**
     * Constant Value: 支持桩云解耦
     */
    public static final String FEATURE_SUPPORT_PILE_CLOUD_DECOUPLING = "feature_support_pile_cloud_decoupling";

    /**
     * Constant Value: SMU NetEco配置
     */
    public static final String FEATURE_SMU_ELVOMEX_CONFIG = "feature_smu_elvomex_config";

    /**
     * Constant Value: 混合场景下的APP
     */
    public static final String FEATURE_APP_IN_MIXED_SCENES = "feature_app_in_mixed_scenes";

    /**
     * Constant Value: 取消上传
     */
    public static final String FEATURE_CANCEL_UPLOAD = "feature_cancel_upload";

    /**
     * Constant Value: 服务管理配置
     */
    public static final String FEATURE_SERVICE_MANAGE_CONFIG = "feature_service_manage_config";

    /**
     * Constant Value: 统一时间设置命令
     */
    public static final String FEATURE_BIN_UNI_TIME_SET_CMD = "feature_bin_uni_time_set_cmd";

    /**
     * Constant value: 告警信号可关联干接点通道
     */
    @FeatureAlias(alias = "AlarmRelation")
    public static final String FEATURE_PVPU_ALARM_RELATION_DO_CHANNELS = "feature_pvpu_alarm_relation_do_channels";

    /**
     * Constant value: 设备型号
     */
    @FeatureAlias(alias = "FuseEquipModel")
    public static final String FEATURE_FUSE_EQUIP_MODEL = "feature_equip_model";

    /**
     * Constant value: vlan配置
     */
    @FeatureAlias(alias = "VlanConfig")
    public static final String FEATURE_NET_SETTING_VLAN = "feature_vlan_config";

    /**
     * Constant value: IPV4配置
     */
    @FeatureAlias(alias = "IPV4Config")
    public static final String FEATURE_NET_SETTING_IPV4 = "feature_ipV4_config";

    /**
     * Constant value: 监控IP配置
     */
    @FeatureAlias(alias = "MonitorIpTwoConfig")
    public static final String FEATURE_NET_SETTING_IP = "feature_monitor_ip_two_config";

    /**
     * Constant value: VPN配置
     */
    @FeatureAlias(alias = "VPNConfig")
    public static final String FEATURE_VPN_SETTING_IP = "feature_monitor_vpn_config";

    /**
     * Constant value: NetEco配置
     */
    @FeatureAlias(alias = "ElvomexConfig")
    public static final String FEATURE_ELVOMEX_CONFIG = "feature_elvomex_config";

    /**
     * Constant value: 网络配置
     */
    @FeatureAlias(alias = "NetworkSetup")
    public static final String FEATURE_NETWORK_CONFIG = "feature_network_config";

    /**
     * Constant value: 移动数据配置
     */
    @FeatureAlias(alias = "MobileParameter")
    public static final String FEATURE_HTTPS_MOBILE_DATA = "feature_mobile_data";

    /**
     * Constant value: UPS antohill
     */
    public static final String FEATURE_UPS_ANTOHILL = "feature_ups_antohill";

    /**
     * Constant value: 锂电池GPS
     */
    public static final String FEATURE_LI_GPS = "feature_li_gps";

    /**
     * Constant value: 锂电池差异
     */
    public static final String FEATURE_LI_DIFF = "feature_li_diff";

    /**
     * Constant value：锂电池陀螺仪
     */
    public static final String FEATURE_LI_GYROSCOPE = "feature_li_gyroscope";

    /**
     * Constant value：12KW刀片
     */
    public static final String FEATURE_12KW_BLADE = "feature_12kw_blade";

    /**
     * Constant value: NAT使能
     */
    public static final String FEATURE_NAT_ENABLE = "feature_nat_enable";

    /**
     * Constant value: MBUS通信配置
     */
    @FeatureAlias(alias = "MbusWhiteList")
    public static final String FEATURE_MBUS_COMMUNICATION_CONFIG = "feature_mbus_communication_configuration_config";

    /**
     * Constant value: iPowerM
     */
    public static final String FEATURE_I_POWER_M = "feature_i_power_m";

    /**
     * Constant value: iPowerM 运营商
     */
    public static final String FEATURE_I_POWER_M_OPERATOR = "feature_i_power_m_operator";

    /**
     * Constant value: 电子标签值
     */
    @FeatureAlias(alias = "E_Lable")
    public static final String FEATURE_ELECTRONIC_LABEL_VALUE_E_LABEL = "feature_electronic_label_value_elabel";

    private static final String TAG = "SupportFeature";
    /**
     * Keyed by a constant's string value, not its field name, and filled once by the static block
     * below. Two constants both carry the alias NetworkSetup, so a device that reports
     * NetworkSetup enabled satisfies checkFeature for both "feature_network_config" and
     * "feature_charge_one_network_config".
     */
    private static final Map<String, List<String>> FEATURE_MAP = new HashMap<>();
    /**
     * Per-device gyroscope answers shared by every instance of this class; since the map is
     * private and this class has no remove or clear, entries stay for the life of the process and
     * outlive any single connection.
     */
    private static final Map<String, Boolean> FEATURE_LI_GYROSCOPE_MAP = new HashMap<>();

    static {
        // getDeclaredFields also returns TAG, the maps and the instance fields, but only annotated
        // fields are processed. The annotation must sit on a static String constant, because the
        // value is read with get(null) and cast to String.
        Field[] fields = SupportFeature.class.getDeclaredFields();
        for (Field field : fields) {
            FeatureAlias annotation = field.getAnnotation(FeatureAlias.class);
            if (annotation != null) {
                // Example: FEATURE_CER_MANAGER yields the key "feature_cer_manager_config" mapped
                // to the list ["CertificateUpload", "UpdateCertificates"], a fixed-size list
                // backed by this array.
                String[] alias = annotation.alias();
                try {
                    FEATURE_MAP.put((String) field.get(null), Arrays.asList(alias));
                } catch (IllegalAccessException e) {
                    // On failure the constant is only logged and gets no entry, so checks for it
                    // then match its exact id only.
                    AppLogger.info(TAG, "IllegalAccessException" + e.getMessage());
                }
            }
        }
    }

    /**
     * Holds whatever ids the device reported, which may be canonical constant values or alias ids
     * such as "CurrentAlarmSort". The stored objects are the caller's own items, so later changes
     * to them show up in lookups.
     */
    private final Map<String, SupportFeatureItem> mSupportFeatureMap = new HashMap<>();
    /**
     * Both flags start true and change only through their setters; nothing in this class reads
     * them for feature lookups.
     */
    private boolean clearAlarmSupport = true;
    private boolean configFileVerifySuccess = true;
    private String dbFilePath;
    private String version;
    private String connDeviceType;

    /**
     * 是否支持锂电池陀螺仪功能
     *
     * @param deviceId 设备ID
     * @return 是否支持锂电池陀螺仪功能
     */
    public static boolean checkSupportGyroscope(String deviceId) {
        // A null or empty id cannot be looked up per device, so the answer comes from the
        // connection-level feature list instead.
        if (TextUtils.isEmpty(deviceId)) {
            return dealCheckFeature(FEATURE_LI_GYROSCOPE);
        }
        // A recorded per-device answer wins even when it is false. Example: after
        // putSupportGyroscope("dev1", false), checkSupportGyroscope("dev1") returns false even if
        // the device listed "feature_li_gyroscope" as enabled. The Optional only guards a null
        // value; putSupportGyroscope stores a boxed primitive, so none is stored.
        if (FEATURE_LI_GYROSCOPE_MAP.containsKey(deviceId)) {
            return Optional.ofNullable(FEATURE_LI_GYROSCOPE_MAP.get(deviceId)).orElse(false);
        }
        // Devices with no recorded answer fall back to the shared feature list.
        return dealCheckFeature(FEATURE_LI_GYROSCOPE);
    }

    /**
     * 直接检验是否支持该功能项
     *
     * @param featureId 功能项ID
     * @return 是否支持该功能项
     */
    public static boolean dealCheckFeature(String featureId) {
        // With no connector, or a connector holding no SupportFeature, every feature reads as off.
        // This includes an empty id, which checkFeature itself would treat as supported.
        ServiceConnector facade = ServiceFacade.getConnector();
        if (facade == null) {
            return false;
        }
        SupportFeature supportFeature = facade.getSupportFeature();
        if (supportFeature == null) {
            return false;
        }
        return supportFeature.checkFeature(featureId);
    }

    /**
     * 获取日志导出功能项
     *
     * @return 日志导出功能项
     */
    public static SupportFeatureItem getLogFeature() {
        // Only the two listed packages get the extras variant; every other app gets the plain
        // log-export id.
        String feature = FEATURE_EXPORT_APP_LOG;
        if (ContextUtils.isTargetApp("com.velrotia.app.site")
                || ContextUtils.isTargetApp("com.brand.smartsite")) {
            feature = FEATURE_EXPORT_APP_LOG_EXTRAS;
        }
        // The item is created enabled and is not added to any map; a caller must pass it to
        // addFeature for checkFeature to see it.
        return new SupportFeatureItem(feature, true);
    }

    /**
     * Tests presence, not the enabled flag, so a disabled entry still counts. Aliases are followed
     * only from a canonical id to its alias ids. Adding "NetworkSetup" looks up FEATURE_MAP with
     * that alias as the key, finds nothing, and so checks the exact id only.
     */
    private boolean hasFeature(@NonNull String feature) {
        if (mSupportFeatureMap.get(feature) != null) {
            return true;
        }
        List<String> featurePList = FEATURE_MAP.get(feature);
        if (featurePList == null) {
            return false;
        }
        // Example: if the map holds "CurrentAlarmClear", hasFeature("feature_clear_alarm") is
        // true, so a non-forced add of a "feature_clear_alarm" item is skipped.
        return featurePList.stream().anyMatch(item -> mSupportFeatureMap.get(item) != null);
    }

    /**
     * 添加支持的锂电池陀螺仪功能
     *
     * @param deviceId               设备ID
     * @param isSupportGyroscopeFeature 是否支持功能
     */
    public static void putSupportGyroscope(String deviceId, boolean isSupportGyroscopeFeature) {
        // Empty or null ids are dropped with a log line, so checkSupportGyroscope for such an id
        // always goes to the shared feature list.
        if (!TextUtils.isEmpty(deviceId)) {
            FEATURE_LI_GYROSCOPE_MAP.put(deviceId, isSupportGyroscopeFeature);
        } else {
            AppLogger.info(TAG, "has deviceId is null");
        }
    }

    /**
     * 添加支持的功能项
     *
     * @param item 功能项
     */
    public void addFeature(SupportFeatureItem item) {
        // The one-argument form always forces, replacing any item already stored under the same
        // id.
        addFeature(item, true);
    }

    /**
     * 能否支持该功能
     *
     * @param feature 功能项 id
     * @return 是否开启
     */
    public boolean checkFeature(String feature) {
        // TextUtils.isEmpty also covers null, so a missing id reads as supported. That is the
        // opposite of an unknown id, which reads as unsupported.
        if (TextUtils.isEmpty(feature)) {
            return true;
        }
        // An exact match decides the answer even when it is disabled, and aliases are then not
        // consulted. Example: with "feature_confirm_alarm" disabled and "CurrentAlarmConfirm"
        // enabled, checkFeature("feature_confirm_alarm") returns false.
        SupportFeatureItem item = mSupportFeatureMap.get(feature);
        // 若能精确查询到对应的功能项，直接返回其开启状态
        if (item != null) {
            return item.isEnabled();
        }
        // The empty-list case arises from an annotation with an empty alias array. Otherwise the
        // feature is on if any alias id is present and enabled; absent or disabled aliases are
        // skipped.
        List<String> featurePList = FEATURE_MAP.get(feature);
        if (featurePList == null || featurePList.size() == 0) {
            // 未存储，默认为未开启功能
            return false;
        }
        // 根据别名 存在一个为开启时，表示支持
        return featurePList.stream()
                .map(subFeature -> mSupportFeatureMap.get(subFeature))
                .anyMatch(supportItem -> supportItem != null && supportItem.isEnabled());
    }

    /**
     * Null until setConnDeviceType is called; this class never derives it itself. The same holds
     * for the database path and version getters below.
     */
    public String getConnDeviceType() {
        return connDeviceType;
    }

    public String getDbFilePath() {
        return dbFilePath;
    }

    public String getVersion() {
        return version;
    }

    /**
     * 获取是否支持清除告警
     *
     * @return true 支持
     */
    public boolean isClearAlarmSupport() {
        // Defaults to true, so callers see clearing as allowed until setClearAlarmSupport(false)
        // is called.
        return clearAlarmSupport;
    }

    /**
     * 获取配置文件是否验证成功
     *
     * @return 是否验证成功
     */
    public boolean isConfigFileVerifySuccess() {
        // Defaults to true until setConfigFileVerifySuccess records a result.
        return configFileVerifySuccess;
    }

    /**
     * 移除功能项
     *
     * @param featureId 功能项ID
     */
    public void removeFeature(String featureId) {
        // Removes only the exact key; alias entries stay. Example: removing
        // "feature_confirm_alarm" while "CurrentAlarmConfirm" is stored and enabled leaves
        // checkFeature("feature_confirm_alarm") true.
        mSupportFeatureMap.remove(featureId);
    }

    /**
     * 设置是否支持清除告警
     *
     * @param clearAlarmSupport 是否支持清除告警
     */
    public void setClearAlarmSupport(boolean clearAlarmSupport) {
        // Only stores the flag; checkFeature does not consult it, so it is separate from the
        // FEATURE_CLEAR_ALARM lookup.
        this.clearAlarmSupport = clearAlarmSupport;
    }

    /**
     * 配置文件是否验证成功
     *
     * @param configFileVerifySuccess 配置文件验证结果
     */
    public void setConfigFileVerifySuccess(boolean configFileVerifySuccess) {
        this.configFileVerifySuccess = configFileVerifySuccess;
    }

    public void setConnDeviceType(String connDeviceType) {
        this.connDeviceType = connDeviceType;
    }

    public void setDbFilePath(String dbFilePath) {
        this.dbFilePath = dbFilePath;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * 添加支持的功能项
     *
     * @param item     功能项
     * @param isForce  强制替换重复项
     */
    public void addFeature(SupportFeatureItem item, boolean isForce) {
        // The item must not be null, since its id is read first. A non-forced add succeeds only
        // when neither the exact id nor any of its alias ids is stored, whether enabled or not.
        // The entry is keyed by the id at insert time.
        if (isForce || !hasFeature(item.getId())) {
            mSupportFeatureMap.put(item.id, item);
        }
    }

    /**
     * 别名注解
     */
    @Target(ElementType.FIELD)
    @Retention(RetentionPolicy.RUNTIME)
    public @interface FeatureAlias {
        /**
         * @return 别名数组
         */
        String[] alias();
    }

    /**
     * 功能项
     */
    public static class SupportFeatureItem {
        /**
         * Used as the map key when the item is added; changing it afterwards does not move the
         * stored entry.
         */
        public String id;
        public String version;
        /**
         * The value checkFeature returns for an exact match, or requires for an alias match. It is
         * false for items built with the no-argument constructor until it is set.
         */
        public boolean enabled;
        /**
         * No lookup in this class reads children, so nested items are not visible to checkFeature
         * unless each is added on its own.
         */
        public List<SupportFeatureItem> children;

        /**
         * 有参构造方法
         *
         * @param id      item id
         * @param enabled 是否开启
         */
        public SupportFeatureItem(String id, boolean enabled) {
            this.id = id;
            this.enabled = enabled;
        }

        /**
         * Leaves id null. An item added in this state is stored under a null key, which
         * checkFeature never reaches because it returns early on a null id.
         */
        public SupportFeatureItem() {
        }

        public List<SupportFeatureItem> getChildren() {
            return children;
        }

        public String getId() {
            return id;
        }

        public String getVersion() {
            return version;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setChildren(List<SupportFeatureItem> children) {
            this.children = children;
        }

        /**
         * Because the map holds this same object, toggling the flag on an added item changes
         * checkFeature results at once, without re-adding it.
         */
        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        /**
         * Renaming an item that was already added leaves it stored under its old id, so lookups by
         * the new id miss it until it is added again.
         */
        public void setId(String id) {
            this.id = id;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}

package com.velrotia.app.configuration;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The configuration module's data-binding mapper: layoutKeys maps a layout resource id to a local key
 * (1..92), the root view's tag ("layout/<name>_0") must then match, and the key picks the binding
 * class of app.configuration.databinding. Its variable ids are the base module's
 * (app.configuration.databinding.BindingVariableIds), answered by the mappers it depends on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutKeys = new SparseIntArray(92);

    /**
     * Layout names in key order: key n is index n - 1.
     */
    public static final String[] LAYOUT_NAMES = {
        "activity_acceptance_inspection",
        "activity_display_config",
        "activity_li_battery_device_list",
        "activity_open_site_home",
        "activity_open_site_so_versions",
        "activity_set_device_port_detail",
        "activity_set_device_port_main",
        "activity_start_stop_charging",
        "activity_time_zone_select",
        "activity_united_setting",
        "activity_upload_file",
        "activity_ups_smartli_upgrade",
        "cfg_activity_alarm_param_setting_v2",
        "cfg_activity_cer_management_list",
        "cfg_activity_cer_management_system",
        "cfg_activity_check_device_upgrade",
        "cfg_activity_device_router_setting",
        "cfg_activity_elabel_bin",
        "cfg_activity_elabel_bin_v2",
        "cfg_activity_ipd_settings",
        "cfg_activity_net_work_config_menu",
        "cfg_activity_network_config",
        "cfg_activity_open_site_pm_wifi_list",
        "cfg_activity_operation",
        "cfg_activity_southbound_modbus_config",
        "cfg_activity_station_open_site_completed",
        "cfg_activity_time_zone_select",
        "cfg_activity_trust_certificate",
        "cfg_activity_united_setting_v2",
        "cfg_activity_uploadcer_success",
        "cfg_activity_user_login_config",
        "cfg_activity_version_info",
        "cfg_config_adapter_item_card_list",
        "cfg_config_adapter_item_group",
        "cfg_config_adapter_item_ipunt",
        "cfg_config_adapter_item_select",
        "cfg_dialog_access_system",
        "cfg_dialog_identificaion",
        "cfg_dialog_wifi_connect",
        "cfg_dialog_wifi_reconnection_tip",
        "cfg_dry_adapter_item",
        "cfg_finish_item",
        "cfg_fragment_business",
        "cfg_fragment_ipd_config",
        "cfg_fragment_lan_config",
        "cfg_fragment_wifi_config",
        "cfg_item_config_device_type",
        "cfg_item_config_net_select",
        "cfg_item_connect_wlan_setting",
        "cfg_item_device_discovering",
        "cfg_item_electronics_label",
        "cfg_item_electronics_label_child",
        "cfg_item_gun_config",
        "cfg_item_ipd_config_style1",
        "cfg_item_ipd_config_style3",
        "cfg_item_ipd_config_time_range",
        "cfg_item_ipd_step2",
        "cfg_item_scanned_wifi",
        "cfg_item_station_self_check",
        "cfg_item_sub_modbus_config",
        "cfg_module_container_view",
        "cfg_open_site_check_list",
        "cfg_wifi_password_input",
        "check_des",
        "close_save_mode",
        "co_om_activity_add_port",
        "co_om_activity_port_config",
        "co_om_activity_port_list",
        "co_om_up_adapter_item_select",
        "config_list",
        "dialog_ups_smartli_file_uploading",
        "download_list",
        "export_import",
        "fragment_acceptance_sound_light_camera",
        "fragment_battery_test",
        "fragment_export_file_result",
        "fragment_li_battery_auth_code",
        "fragment_li_battery_change_auth_code",
        "fragment_site_config",
        "fragment_upload_value",
        "item_acceptance_alarm_clearance",
        "item_acceptance_exam",
        "item_i_relay_control",
        "item_software_version",
        "recycler_view",
        "security_config",
        "serial_port_param",
        "site_check",
        "startup_password",
        "switch_item",
        "timeout_settings",
        "united_setting"
    };

    public static class LayoutIds {
        /**
         * Maps a view tag back to its layout resource id; getLayoutId reads it.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(92);

        static {
            layoutIds.put("layout/activity_acceptance_inspection_0", R.layout.activity_acceptance_inspection);
            layoutIds.put("layout/activity_display_config_0", R.layout.activity_display_config);
            layoutIds.put("layout/activity_li_battery_device_list_0", R.layout.activity_li_battery_device_list);
            layoutIds.put("layout/activity_open_site_home_0", R.layout.activity_open_site_home);
            layoutIds.put("layout/activity_open_site_so_versions_0", R.layout.activity_open_site_so_versions);
            layoutIds.put("layout/activity_set_device_port_detail_0", R.layout.activity_set_device_port_detail);
            layoutIds.put("layout/activity_set_device_port_main_0", R.layout.activity_set_device_port_main);
            layoutIds.put("layout/activity_start_stop_charging_0", R.layout.activity_start_stop_charging);
            layoutIds.put("layout/activity_time_zone_select_0", R.layout.activity_time_zone_select);
            layoutIds.put("layout/activity_united_setting_0", R.layout.activity_united_setting);
            layoutIds.put("layout/activity_upload_file_0", R.layout.activity_upload_file);
            layoutIds.put("layout/activity_ups_smartli_upgrade_0", R.layout.activity_ups_smartli_upgrade);
            layoutIds.put("layout/cfg_activity_alarm_param_setting_v2_0", R.layout.cfg_activity_alarm_param_setting_v2);
            layoutIds.put("layout/cfg_activity_cer_management_list_0", R.layout.cfg_activity_cer_management_list);
            layoutIds.put("layout/cfg_activity_cer_management_system_0", R.layout.cfg_activity_cer_management_system);
            layoutIds.put("layout/cfg_activity_check_device_upgrade_0", R.layout.cfg_activity_check_device_upgrade);
            layoutIds.put("layout/cfg_activity_device_router_setting_0", R.layout.cfg_activity_device_router_setting);
            layoutIds.put("layout/cfg_activity_elabel_bin_0", R.layout.cfg_activity_elabel_bin);
            layoutIds.put("layout/cfg_activity_elabel_bin_v2_0", R.layout.cfg_activity_elabel_bin_v2);
            layoutIds.put("layout/cfg_activity_ipd_settings_0", R.layout.cfg_activity_ipd_settings);
            layoutIds.put("layout/cfg_activity_net_work_config_menu_0", R.layout.cfg_activity_net_work_config_menu);
            layoutIds.put("layout/cfg_activity_network_config_0", R.layout.cfg_activity_network_config);
            layoutIds.put("layout/cfg_activity_open_site_pm_wifi_list_0", R.layout.cfg_activity_open_site_pm_wifi_list);
            layoutIds.put("layout/cfg_activity_operation_0", R.layout.cfg_activity_operation);
            layoutIds.put("layout/cfg_activity_southbound_modbus_config_0", R.layout.cfg_activity_southbound_modbus_config);
            layoutIds.put("layout/cfg_activity_station_open_site_completed_0", R.layout.cfg_activity_station_open_site_completed);
            layoutIds.put("layout/cfg_activity_time_zone_select_0", R.layout.cfg_activity_time_zone_select);
            layoutIds.put("layout/cfg_activity_trust_certificate_0", R.layout.cfg_activity_trust_certificate);
            layoutIds.put("layout/cfg_activity_united_setting_v2_0", R.layout.cfg_activity_united_setting_v2);
            layoutIds.put("layout/cfg_activity_uploadcer_success_0", R.layout.cfg_activity_uploadcer_success);
            layoutIds.put("layout/cfg_activity_user_login_config_0", R.layout.cfg_activity_user_login_config);
            layoutIds.put("layout/cfg_activity_version_info_0", R.layout.cfg_activity_version_info);
            layoutIds.put("layout/cfg_config_adapter_item_card_list_0", R.layout.cfg_config_adapter_item_card_list);
            layoutIds.put("layout/cfg_config_adapter_item_group_0", R.layout.cfg_config_adapter_item_group);
            layoutIds.put("layout/cfg_config_adapter_item_ipunt_0", R.layout.cfg_config_adapter_item_ipunt);
            layoutIds.put("layout/cfg_config_adapter_item_select_0", R.layout.cfg_config_adapter_item_select);
            layoutIds.put("layout/cfg_dialog_access_system_0", R.layout.cfg_dialog_access_system);
            layoutIds.put("layout/cfg_dialog_identificaion_0", R.layout.cfg_dialog_identificaion);
            layoutIds.put("layout/cfg_dialog_wifi_connect_0", R.layout.cfg_dialog_wifi_connect);
            layoutIds.put("layout/cfg_dialog_wifi_reconnection_tip_0", R.layout.cfg_dialog_wifi_reconnection_tip);
            layoutIds.put("layout/cfg_dry_adapter_item_0", R.layout.cfg_dry_adapter_item);
            layoutIds.put("layout/cfg_finish_item_0", R.layout.cfg_finish_item);
            layoutIds.put("layout/cfg_fragment_business_0", R.layout.cfg_fragment_business);
            layoutIds.put("layout/cfg_fragment_ipd_config_0", R.layout.cfg_fragment_ipd_config);
            layoutIds.put("layout/cfg_fragment_lan_config_0", R.layout.cfg_fragment_lan_config);
            layoutIds.put("layout/cfg_fragment_wifi_config_0", R.layout.cfg_fragment_wifi_config);
            layoutIds.put("layout/cfg_item_config_device_type_0", R.layout.cfg_item_config_device_type);
            layoutIds.put("layout/cfg_item_config_net_select_0", R.layout.cfg_item_config_net_select);
            layoutIds.put("layout/cfg_item_connect_wlan_setting_0", R.layout.cfg_item_connect_wlan_setting);
            layoutIds.put("layout/cfg_item_device_discovering_0", R.layout.cfg_item_device_discovering);
            layoutIds.put("layout/cfg_item_electronics_label_0", R.layout.cfg_item_electronics_label);
            layoutIds.put("layout/cfg_item_electronics_label_child_0", R.layout.cfg_item_electronics_label_child);
            layoutIds.put("layout/cfg_item_gun_config_0", R.layout.cfg_item_gun_config);
            layoutIds.put("layout/cfg_item_ipd_config_style1_0", R.layout.cfg_item_ipd_config_style1);
            layoutIds.put("layout/cfg_item_ipd_config_style3_0", R.layout.cfg_item_ipd_config_style3);
            layoutIds.put("layout/cfg_item_ipd_config_time_range_0", R.layout.cfg_item_ipd_config_time_range);
            layoutIds.put("layout/cfg_item_ipd_step2_0", R.layout.cfg_item_ipd_step2);
            layoutIds.put("layout/cfg_item_scanned_wifi_0", R.layout.cfg_item_scanned_wifi);
            layoutIds.put("layout/cfg_item_station_self_check_0", R.layout.cfg_item_station_self_check);
            layoutIds.put("layout/cfg_item_sub_modbus_config_0", R.layout.cfg_item_sub_modbus_config);
            layoutIds.put("layout/cfg_module_container_view_0", R.layout.cfg_module_container_view);
            layoutIds.put("layout/cfg_open_site_check_list_0", R.layout.cfg_open_site_check_list);
            layoutIds.put("layout/cfg_wifi_password_input_0", R.layout.cfg_wifi_password_input);
            layoutIds.put("layout/check_des_0", R.layout.check_des);
            layoutIds.put("layout/close_save_mode_0", R.layout.close_save_mode);
            layoutIds.put("layout/co_om_activity_add_port_0", R.layout.co_om_activity_add_port);
            layoutIds.put("layout/co_om_activity_port_config_0", R.layout.co_om_activity_port_config);
            layoutIds.put("layout/co_om_activity_port_list_0", R.layout.co_om_activity_port_list);
            layoutIds.put("layout/co_om_up_adapter_item_select_0", R.layout.co_om_up_adapter_item_select);
            layoutIds.put("layout/config_list_0", R.layout.config_list);
            layoutIds.put("layout/dialog_ups_smartli_file_uploading_0", R.layout.dialog_ups_smartli_file_uploading);
            layoutIds.put("layout/download_list_0", R.layout.download_list);
            layoutIds.put("layout/export_import_0", R.layout.export_import);
            layoutIds.put("layout/fragment_acceptance_sound_light_camera_0", R.layout.fragment_acceptance_sound_light_camera);
            layoutIds.put("layout/fragment_battery_test_0", R.layout.fragment_battery_test);
            layoutIds.put("layout/fragment_export_file_result_0", R.layout.fragment_export_file_result);
            layoutIds.put("layout/fragment_li_battery_auth_code_0", R.layout.fragment_li_battery_auth_code);
            layoutIds.put("layout/fragment_li_battery_change_auth_code_0", R.layout.fragment_li_battery_change_auth_code);
            layoutIds.put("layout/fragment_site_config_0", R.layout.fragment_site_config);
            layoutIds.put("layout/fragment_upload_value_0", R.layout.fragment_upload_value);
            layoutIds.put("layout/item_acceptance_alarm_clearance_0", R.layout.item_acceptance_alarm_clearance);
            layoutIds.put("layout/item_acceptance_exam_0", R.layout.item_acceptance_exam);
            layoutIds.put("layout/item_i_relay_control_0", R.layout.item_i_relay_control);
            layoutIds.put("layout/item_software_version_0", R.layout.item_software_version);
            layoutIds.put("layout/recycler_view_0", R.layout.recycler_view);
            layoutIds.put("layout/security_config_0", R.layout.security_config);
            layoutIds.put("layout/serial_port_param_0", R.layout.serial_port_param);
            layoutIds.put("layout/site_check_0", R.layout.site_check);
            layoutIds.put("layout/startup_password_0", R.layout.startup_password);
            layoutIds.put("layout/switch_item_0", R.layout.switch_item);
            layoutIds.put("layout/timeout_settings_0", R.layout.timeout_settings);
            layoutIds.put("layout/united_setting_0", R.layout.united_setting);
        }
    }

    static {
        layoutKeys.put(R.layout.activity_acceptance_inspection, 1);
        layoutKeys.put(R.layout.activity_display_config, 2);
        layoutKeys.put(R.layout.activity_li_battery_device_list, 3);
        layoutKeys.put(R.layout.activity_open_site_home, 4);
        layoutKeys.put(R.layout.activity_open_site_so_versions, 5);
        layoutKeys.put(R.layout.activity_set_device_port_detail, 6);
        layoutKeys.put(R.layout.activity_set_device_port_main, 7);
        layoutKeys.put(R.layout.activity_start_stop_charging, 8);
        layoutKeys.put(R.layout.activity_time_zone_select, 9);
        layoutKeys.put(R.layout.activity_united_setting, 10);
        layoutKeys.put(R.layout.activity_upload_file, 11);
        layoutKeys.put(R.layout.activity_ups_smartli_upgrade, 12);
        layoutKeys.put(R.layout.cfg_activity_alarm_param_setting_v2, 13);
        layoutKeys.put(R.layout.cfg_activity_cer_management_list, 14);
        layoutKeys.put(R.layout.cfg_activity_cer_management_system, 15);
        layoutKeys.put(R.layout.cfg_activity_check_device_upgrade, 16);
        layoutKeys.put(R.layout.cfg_activity_device_router_setting, 17);
        layoutKeys.put(R.layout.cfg_activity_elabel_bin, 18);
        layoutKeys.put(R.layout.cfg_activity_elabel_bin_v2, 19);
        layoutKeys.put(R.layout.cfg_activity_ipd_settings, 20);
        layoutKeys.put(R.layout.cfg_activity_net_work_config_menu, 21);
        layoutKeys.put(R.layout.cfg_activity_network_config, 22);
        layoutKeys.put(R.layout.cfg_activity_open_site_pm_wifi_list, 23);
        layoutKeys.put(R.layout.cfg_activity_operation, 24);
        layoutKeys.put(R.layout.cfg_activity_southbound_modbus_config, 25);
        layoutKeys.put(R.layout.cfg_activity_station_open_site_completed, 26);
        layoutKeys.put(R.layout.cfg_activity_time_zone_select, 27);
        layoutKeys.put(R.layout.cfg_activity_trust_certificate, 28);
        layoutKeys.put(R.layout.cfg_activity_united_setting_v2, 29);
        layoutKeys.put(R.layout.cfg_activity_uploadcer_success, 30);
        layoutKeys.put(R.layout.cfg_activity_user_login_config, 31);
        layoutKeys.put(R.layout.cfg_activity_version_info, 32);
        layoutKeys.put(R.layout.cfg_config_adapter_item_card_list, 33);
        layoutKeys.put(R.layout.cfg_config_adapter_item_group, 34);
        layoutKeys.put(R.layout.cfg_config_adapter_item_ipunt, 35);
        layoutKeys.put(R.layout.cfg_config_adapter_item_select, 36);
        layoutKeys.put(R.layout.cfg_dialog_access_system, 37);
        layoutKeys.put(R.layout.cfg_dialog_identificaion, 38);
        layoutKeys.put(R.layout.cfg_dialog_wifi_connect, 39);
        layoutKeys.put(R.layout.cfg_dialog_wifi_reconnection_tip, 40);
        layoutKeys.put(R.layout.cfg_dry_adapter_item, 41);
        layoutKeys.put(R.layout.cfg_finish_item, 42);
        layoutKeys.put(R.layout.cfg_fragment_business, 43);
        layoutKeys.put(R.layout.cfg_fragment_ipd_config, 44);
        layoutKeys.put(R.layout.cfg_fragment_lan_config, 45);
        layoutKeys.put(R.layout.cfg_fragment_wifi_config, 46);
        layoutKeys.put(R.layout.cfg_item_config_device_type, 47);
        layoutKeys.put(R.layout.cfg_item_config_net_select, 48);
        layoutKeys.put(R.layout.cfg_item_connect_wlan_setting, 49);
        layoutKeys.put(R.layout.cfg_item_device_discovering, 50);
        layoutKeys.put(R.layout.cfg_item_electronics_label, 51);
        layoutKeys.put(R.layout.cfg_item_electronics_label_child, 52);
        layoutKeys.put(R.layout.cfg_item_gun_config, 53);
        layoutKeys.put(R.layout.cfg_item_ipd_config_style1, 54);
        layoutKeys.put(R.layout.cfg_item_ipd_config_style3, 55);
        layoutKeys.put(R.layout.cfg_item_ipd_config_time_range, 56);
        layoutKeys.put(R.layout.cfg_item_ipd_step2, 57);
        layoutKeys.put(R.layout.cfg_item_scanned_wifi, 58);
        layoutKeys.put(R.layout.cfg_item_station_self_check, 59);
        layoutKeys.put(R.layout.cfg_item_sub_modbus_config, 60);
        layoutKeys.put(R.layout.cfg_module_container_view, 61);
        layoutKeys.put(R.layout.cfg_open_site_check_list, 62);
        layoutKeys.put(R.layout.cfg_wifi_password_input, 63);
        layoutKeys.put(R.layout.check_des, 64);
        layoutKeys.put(R.layout.close_save_mode, 65);
        layoutKeys.put(R.layout.co_om_activity_add_port, 66);
        layoutKeys.put(R.layout.co_om_activity_port_config, 67);
        layoutKeys.put(R.layout.co_om_activity_port_list, 68);
        layoutKeys.put(R.layout.co_om_up_adapter_item_select, 69);
        layoutKeys.put(R.layout.config_list, 70);
        layoutKeys.put(R.layout.dialog_ups_smartli_file_uploading, 71);
        layoutKeys.put(R.layout.download_list, 72);
        layoutKeys.put(R.layout.export_import, 73);
        layoutKeys.put(R.layout.fragment_acceptance_sound_light_camera, 74);
        layoutKeys.put(R.layout.fragment_battery_test, 75);
        layoutKeys.put(R.layout.fragment_export_file_result, 76);
        layoutKeys.put(R.layout.fragment_li_battery_auth_code, 77);
        layoutKeys.put(R.layout.fragment_li_battery_change_auth_code, 78);
        layoutKeys.put(R.layout.fragment_site_config, 79);
        layoutKeys.put(R.layout.fragment_upload_value, 80);
        layoutKeys.put(R.layout.item_acceptance_alarm_clearance, 81);
        layoutKeys.put(R.layout.item_acceptance_exam, 82);
        layoutKeys.put(R.layout.item_i_relay_control, 83);
        layoutKeys.put(R.layout.item_software_version, 84);
        layoutKeys.put(R.layout.recycler_view, 85);
        layoutKeys.put(R.layout.security_config, 86);
        layoutKeys.put(R.layout.serial_port_param, 87);
        layoutKeys.put(R.layout.site_check, 88);
        layoutKeys.put(R.layout.startup_password, 89);
        layoutKeys.put(R.layout.switch_item, 90);
        layoutKeys.put(R.layout.timeout_settings, 91);
        layoutKeys.put(R.layout.united_setting, 92);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an unknown layout id, so a key above 0 means the layout
        // belongs to this module.
        int localizedLayoutId = layoutKeys.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1:
                    if ("layout/activity_acceptance_inspection_0".equals(tag)) {
                        return new app.configuration.databinding.RecyclerDialogBinding2(dataBindingComponent, view);
                    }
                    break;
                case 2:
                    if ("layout/activity_display_config_0".equals(tag)) {
                        return new app.configuration.databinding.RefreshRecyclerBinding2(dataBindingComponent, view);
                    }
                    break;
                case 3:
                    if ("layout/activity_li_battery_device_list_0".equals(tag)) {
                        return new app.configuration.databinding.ConfirmDialogBinding2(dataBindingComponent, view);
                    }
                    break;
                case 4:
                    if ("layout/activity_open_site_home_0".equals(tag)) {
                        return new app.configuration.databinding.OpenSiteListBinding(dataBindingComponent, view);
                    }
                    break;
                case 5:
                    if ("layout/activity_open_site_so_versions_0".equals(tag)) {
                        return new app.configuration.databinding.ScrollTextBinding(dataBindingComponent, view);
                    }
                    break;
                case 6:
                    if ("layout/activity_set_device_port_detail_0".equals(tag)) {
                        return new app.configuration.databinding.ConfigItemListBinding(dataBindingComponent, view);
                    }
                    break;
                case 7:
                    if ("layout/activity_set_device_port_main_0".equals(tag)) {
                        return new app.configuration.databinding.ConfigItemListBinding2(dataBindingComponent, view);
                    }
                    break;
                case 8:
                    if ("layout/activity_start_stop_charging_0".equals(tag)) {
                        return new app.configuration.databinding.RefreshRecyclerBinding(dataBindingComponent, view);
                    }
                    break;
                case 9:
                    if ("layout/activity_time_zone_select_0".equals(tag)) {
                        return new app.configuration.databinding.TimeZoneSelectBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 10:
                    if ("layout/activity_united_setting_0".equals(tag)) {
                        return new app.configuration.databinding.FragmentHostBinding(dataBindingComponent, view);
                    }
                    break;
                case 11:
                    if ("layout/activity_upload_file_0".equals(tag)) {
                        return new app.configuration.databinding.CertItemBinding(dataBindingComponent, view);
                    }
                    break;
                case 12:
                    if ("layout/activity_ups_smartli_upgrade_0".equals(tag)) {
                        return new app.configuration.databinding.SoftVersionBinding(dataBindingComponent, view);
                    }
                    break;
                case 13:
                    if ("layout/cfg_activity_alarm_param_setting_v2_0".equals(tag)) {
                        return new app.configuration.databinding.ListDialogBinding(dataBindingComponent, view);
                    }
                    break;
                case 14:
                    if ("layout/cfg_activity_cer_management_list_0".equals(tag)) {
                        return new app.configuration.databinding.CerManagementBinding(dataBindingComponent, view);
                    }
                    break;
                case 15:
                    if ("layout/cfg_activity_cer_management_system_0".equals(tag)) {
                        return new app.configuration.databinding.CertManagementBinding(dataBindingComponent, view);
                    }
                    break;
                case 16:
                    if ("layout/cfg_activity_check_device_upgrade_0".equals(tag)) {
                        return new app.configuration.databinding.ConfigTitleListBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 17:
                    if ("layout/cfg_activity_device_router_setting_0".equals(tag)) {
                        return new app.configuration.databinding.NetConfigBinding(dataBindingComponent, view);
                    }
                    break;
                case 18:
                    if ("layout/cfg_activity_elabel_bin_0".equals(tag)) {
                        return new app.configuration.databinding.RecordBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 19:
                    if ("layout/cfg_activity_elabel_bin_v2_0".equals(tag)) {
                        return new app.configuration.databinding.ConfigRecyclerBinding(dataBindingComponent, view);
                    }
                    break;
                case 20:
                    if ("layout/cfg_activity_ipd_settings_0".equals(tag)) {
                        return new app.configuration.databinding.SettingsListBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 21:
                    if ("layout/cfg_activity_net_work_config_menu_0".equals(tag)) {
                        return new app.configuration.databinding.NetworkConfigBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 22:
                    if ("layout/cfg_activity_network_config_0".equals(tag)) {
                        return new app.configuration.databinding.SubTitleRecyclerBinding(dataBindingComponent, view);
                    }
                    break;
                case 23:
                    if ("layout/cfg_activity_open_site_pm_wifi_list_0".equals(tag)) {
                        return new app.configuration.databinding.RecyclerBindingImpl2(dataBindingComponent, view);
                    }
                    break;
                case 24:
                    if ("layout/cfg_activity_operation_0".equals(tag)) {
                        return new app.configuration.databinding.NetworkModeBinding(dataBindingComponent, view);
                    }
                    break;
                case 25:
                    if ("layout/cfg_activity_southbound_modbus_config_0".equals(tag)) {
                        return new app.configuration.databinding.ConfigMenuBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 26:
                    if ("layout/cfg_activity_station_open_site_completed_0".equals(tag)) {
                        return new app.configuration.databinding.ExitDeviceInfoBinding(dataBindingComponent, view);
                    }
                    break;
                case 27:
                    if ("layout/cfg_activity_time_zone_select_0".equals(tag)) {
                        return new app.configuration.databinding.TimeZoneSearchBinding(dataBindingComponent, view);
                    }
                    break;
                case 28:
                    if ("layout/cfg_activity_trust_certificate_0".equals(tag)) {
                        return new app.configuration.databinding.TrustCertificateListBinding(dataBindingComponent, view);
                    }
                    break;
                case 29:
                    if ("layout/cfg_activity_united_setting_v2_0".equals(tag)) {
                        return new app.configuration.databinding.FragmentContainerBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 30:
                    if ("layout/cfg_activity_uploadcer_success_0".equals(tag)) {
                        return new app.configuration.databinding.CreateSuccessBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 31:
                    if ("layout/cfg_activity_user_login_config_0".equals(tag)) {
                        return new app.configuration.databinding.SecretCodeBinding(dataBindingComponent, view);
                    }
                    break;
                case 32:
                    if ("layout/cfg_activity_version_info_0".equals(tag)) {
                        return new app.configuration.databinding.DeviceVersionBinding(dataBindingComponent, view);
                    }
                    break;
                case 33:
                    if ("layout/cfg_config_adapter_item_card_list_0".equals(tag)) {
                        return new app.configuration.databinding.SignalConfigItemBinding2(dataBindingComponent, view);
                    }
                    break;
                case 34:
                    if ("layout/cfg_config_adapter_item_group_0".equals(tag)) {
                        return new app.configuration.databinding.SignalConfigItemBinding3(dataBindingComponent, view);
                    }
                    break;
                case 35:
                    if ("layout/cfg_config_adapter_item_ipunt_0".equals(tag)) {
                        return new app.configuration.databinding.CfgSignalConfigItemBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 36:
                    if ("layout/cfg_config_adapter_item_select_0".equals(tag)) {
                        return new app.configuration.databinding.SignalConfigItemBinding(dataBindingComponent, view);
                    }
                    break;
                case 37:
                    if ("layout/cfg_dialog_access_system_0".equals(tag)) {
                        return new app.configuration.databinding.ProgressCardBinding(dataBindingComponent, view);
                    }
                    break;
                case 38:
                    if ("layout/cfg_dialog_identificaion_0".equals(tag)) {
                        return new app.configuration.databinding.CommonDialogBinding(dataBindingComponent, view);
                    }
                    break;
                case 39:
                    if ("layout/cfg_dialog_wifi_connect_0".equals(tag)) {
                        return new app.configuration.databinding.WifiListBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 40:
                    if ("layout/cfg_dialog_wifi_reconnection_tip_0".equals(tag)) {
                        return new app.configuration.databinding.ConnectWifiBinding(dataBindingComponent, view);
                    }
                    break;
                case 41:
                    if ("layout/cfg_dry_adapter_item_0".equals(tag)) {
                        return new app.configuration.databinding.DryItemBinding(dataBindingComponent, view);
                    }
                    break;
                case 42:
                    if ("layout/cfg_finish_item_0".equals(tag)) {
                        return new app.configuration.databinding.ItemContentBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 43:
                    if ("layout/cfg_fragment_business_0".equals(tag)) {
                        return new app.configuration.databinding.ToolSettingBinding(dataBindingComponent, view);
                    }
                    break;
                case 44:
                    if ("layout/cfg_fragment_ipd_config_0".equals(tag)) {
                        return new app.configuration.databinding.RecyclerListBinding(dataBindingComponent, view);
                    }
                    break;
                case 45:
                    if ("layout/cfg_fragment_lan_config_0".equals(tag)) {
                        return new app.configuration.databinding.ConfigListBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 46:
                    if ("layout/cfg_fragment_wifi_config_0".equals(tag)) {
                        return new app.configuration.databinding.WlanItemBinding(dataBindingComponent, view);
                    }
                    break;
                case 47:
                    if ("layout/cfg_item_config_device_type_0".equals(tag)) {
                        return new app.configuration.databinding.TowLevelItemBinding(dataBindingComponent, view);
                    }
                    break;
                case 48:
                    if ("layout/cfg_item_config_net_select_0".equals(tag)) {
                        return new app.configuration.databinding.NetworkConfigItemBinding2(dataBindingComponent, view);
                    }
                    break;
                case 49:
                    if ("layout/cfg_item_connect_wlan_setting_0".equals(tag)) {
                        return new app.configuration.databinding.WlanSettingItemBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 50:
                    if ("layout/cfg_item_device_discovering_0".equals(tag)) {
                        return new app.configuration.databinding.OpenSiteStationCheckableItemBinding(dataBindingComponent, view);
                    }
                    break;
                case 51:
                    if ("layout/cfg_item_electronics_label_0".equals(tag)) {
                        return new app.configuration.databinding.ArrowNameItemBinding(dataBindingComponent, view);
                    }
                    break;
                case 52:
                    if ("layout/cfg_item_electronics_label_child_0".equals(tag)) {
                        return new app.configuration.databinding.NameContentBinding(dataBindingComponent, view);
                    }
                    break;
                case 53:
                    if ("layout/cfg_item_gun_config_0".equals(tag)) {
                        return new app.configuration.databinding.ParamConfigBinding(dataBindingComponent, view);
                    }
                    break;
                case 54:
                    if ("layout/cfg_item_ipd_config_style1_0".equals(tag)) {
                        return new app.configuration.databinding.IpdSettingItemBinding(dataBindingComponent, view);
                    }
                    break;
                case 55:
                    if ("layout/cfg_item_ipd_config_style3_0".equals(tag)) {
                        return new app.configuration.databinding.IpdSettingItemBinding2(dataBindingComponent, view);
                    }
                    break;
                case 56:
                    if ("layout/cfg_item_ipd_config_time_range_0".equals(tag)) {
                        return new app.configuration.databinding.TimeRangeItemBinding(dataBindingComponent, view);
                    }
                    break;
                case 57:
                    if ("layout/cfg_item_ipd_step2_0".equals(tag)) {
                        return new app.configuration.databinding.SignalSetsItemBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 58:
                    if ("layout/cfg_item_scanned_wifi_0".equals(tag)) {
                        return new app.configuration.databinding.WifiStatusItemBinding(dataBindingComponent, view);
                    }
                    break;
                case 59:
                    if ("layout/cfg_item_station_self_check_0".equals(tag)) {
                        return new app.configuration.databinding.OpenSiteStationCheckableBinding(dataBindingComponent, view);
                    }
                    break;
                case 60:
                    if ("layout/cfg_item_sub_modbus_config_0".equals(tag)) {
                        return new app.configuration.databinding.GeneralListCellBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 61:
                    if ("layout/cfg_module_container_view_0".equals(tag)) {
                        return new app.configuration.databinding.DevicePortItemBinding(dataBindingComponent, view);
                    }
                    break;
                case 62:
                    if ("layout/cfg_open_site_check_list_0".equals(tag)) {
                        return new app.configuration.databinding.CheckListBinding(dataBindingComponent, view);
                    }
                    break;
                case 63:
                    if ("layout/cfg_wifi_password_input_0".equals(tag)) {
                        return new app.configuration.databinding.WifiPasswordBinding(dataBindingComponent, view);
                    }
                    break;
                case 64:
                    if ("layout/check_des_0".equals(tag)) {
                        return new app.configuration.databinding.CheckDesBinding(dataBindingComponent, view);
                    }
                    break;
                case 65:
                    if ("layout/close_save_mode_0".equals(tag)) {
                        return new app.configuration.databinding.CloseSaveModeBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 66:
                    if ("layout/co_om_activity_add_port_0".equals(tag)) {
                        return new app.configuration.databinding.DeviceConnectBinding(dataBindingComponent, view);
                    }
                    break;
                case 67:
                    if ("layout/co_om_activity_port_config_0".equals(tag)) {
                        return new app.configuration.databinding.PortListBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 68:
                    if ("layout/co_om_activity_port_list_0".equals(tag)) {
                        return new app.configuration.databinding.PortListBinding(dataBindingComponent, view);
                    }
                    break;
                case 69:
                    if ("layout/co_om_up_adapter_item_select_0".equals(tag)) {
                        return new app.configuration.databinding.ItemSelectBinding(dataBindingComponent, view);
                    }
                    break;
                case 70:
                    if ("layout/config_list_0".equals(tag)) {
                        return new app.configuration.databinding.ConfigListBinding2(dataBindingComponent, view);
                    }
                    break;
                case 71:
                    if ("layout/dialog_ups_smartli_file_uploading_0".equals(tag)) {
                        return new app.configuration.databinding.FileUploadProgressBinding(dataBindingComponent, view);
                    }
                    break;
                case 72:
                    if ("layout/download_list_0".equals(tag)) {
                        return new app.configuration.databinding.DownloadListBinding(dataBindingComponent, view);
                    }
                    break;
                case 73:
                    if ("layout/export_import_0".equals(tag)) {
                        return new app.configuration.databinding.ExportImportBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 74:
                    if ("layout/fragment_acceptance_sound_light_camera_0".equals(tag)) {
                        return new app.configuration.databinding.RecyclerLayoutBinding(dataBindingComponent, view);
                    }
                    break;
                case 75:
                    if ("layout/fragment_battery_test_0".equals(tag)) {
                        return new app.configuration.databinding.BatteryTestListBinding(dataBindingComponent, view);
                    }
                    break;
                case 76:
                    if ("layout/fragment_export_file_result_0".equals(tag)) {
                        return new app.configuration.databinding.HintDialogBinding(dataBindingComponent, view);
                    }
                    break;
                case 77:
                    if ("layout/fragment_li_battery_auth_code_0".equals(tag)) {
                        return new app.configuration.databinding.PasswordInputBinding(dataBindingComponent, view);
                    }
                    break;
                case 78:
                    if ("layout/fragment_li_battery_change_auth_code_0".equals(tag)) {
                        return new app.configuration.databinding.ChangePasswordBinding(dataBindingComponent, view);
                    }
                    break;
                case 79:
                    if ("layout/fragment_site_config_0".equals(tag)) {
                        return new app.configuration.databinding.LiveConfigBinding(dataBindingComponent, view);
                    }
                    break;
                case 80:
                    if ("layout/fragment_upload_value_0".equals(tag)) {
                        return new app.configuration.databinding.PasswordInputBinding2(dataBindingComponent, view);
                    }
                    break;
                case 81:
                    if ("layout/item_acceptance_alarm_clearance_0".equals(tag)) {
                        return new app.configuration.databinding.ListItemBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 82:
                    if ("layout/item_acceptance_exam_0".equals(tag)) {
                        return new app.configuration.databinding.RadioItemBinding(dataBindingComponent, view);
                    }
                    break;
                case 83:
                    if ("layout/item_i_relay_control_0".equals(tag)) {
                        return new app.configuration.databinding.SwitchItemBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 84:
                    if ("layout/item_software_version_0".equals(tag)) {
                        return new app.configuration.databinding.UpgradeVersionInfoBinding(dataBindingComponent, view);
                    }
                    break;
                case 85:
                    if ("layout/recycler_view_0".equals(tag)) {
                        return new app.configuration.databinding.RecyclerViewBinding(dataBindingComponent, view);
                    }
                    break;
                case 86:
                    if ("layout/security_config_0".equals(tag)) {
                        return new app.configuration.databinding.SecurityConfigBinding(dataBindingComponent, view);
                    }
                    break;
                case 87:
                    if ("layout/serial_port_param_0".equals(tag)) {
                        return new app.configuration.databinding.SerialPortParamBinding(dataBindingComponent, view);
                    }
                    break;
                case 88:
                    if ("layout/site_check_0".equals(tag)) {
                        return new app.configuration.databinding.SiteCheckBinding(dataBindingComponent, view);
                    }
                    break;
                case 89:
                    if ("layout/startup_password_0".equals(tag)) {
                        return new app.configuration.databinding.StartupPasswordBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 90:
                    if ("layout/switch_item_0".equals(tag)) {
                        return new app.configuration.databinding.SwitchItemBinding2(dataBindingComponent, view);
                    }
                    break;
                case 91:
                    if ("layout/timeout_settings_0".equals(tag)) {
                        return new app.configuration.databinding.TimeoutSettingsBinding(dataBindingComponent, view);
                    }
                    break;
                case 92:
                    if ("layout/united_setting_0".equals(tag)) {
                        return new app.configuration.databinding.UnitedSettingBinding(dataBindingComponent, view);
                    }
                    break;
                default:
                    return null;
            }
            throw new IllegalArgumentException("The tag for " + LAYOUT_NAMES[localizedLayoutId - 1]
                    + " is invalid. Received: " + tag);
        }
        // Null tells the caller that this module has no binding for the layout.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] view, int layoutId) {
        if (view != null && view.length != 0 && layoutKeys.get(layoutId) > 0 && view[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag gives 0, which means no layout.
        return tag != null ? LayoutIds.layoutIds.getOrDefault(tag, 0) : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // The variable ids are the base module's; its mapper names them.
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.velrotia.app.base.DataBinderMapperImpl());
        result.add(new com.velrotia.app.uikit.DataBinderMapperImpl());
        return result;
    }
}

/*
 * Resolves a root view and its layout resource id to a generated binding object for this module's
 * layouts, and maps view tags back to layout resource ids. getDataBinder looks the layout id up in
 * layoutKeys to get a local key. It then checks that the view's tag is the "layout/<name>_0"
 * string expected for that key, and constructs the binding class the key selects. getLayoutId runs
 * the other way through LayoutIds.layoutIds, and collectDependencies supplies the further mappers
 * that answer layouts and variable ids this one returns null for. Both tables are static and
 * filled once, and the switch in getDataBinder must be kept in step with layoutKeys.
 */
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
 * (1..147), the root view's tag ("layout/<name>_0") must then match, and the key picks the binding
 * class of app.configuration.databinding. Its variable ids are the base module's
 * (app.configuration.databinding.BindingVariableIds), answered by the mappers it depends on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps an R.layout resource id to the local key that the switch in getDataBinder dispatches
     * on. The declared 147 is only a starting capacity; the static block below adds entries beyond
     * it, and SparseIntArray grows as needed. Keys are not contiguous: they run 1..147 and then
     * jump to values such as 148..171, 230..266, 301..320, 401..404, 461 and 462. Java runs static
     * field initializers and static blocks in textual order, so this field is created before the
     * static block further down fills it; moving that block above this declaration would make it
     * write into a null field.
     */
    public static final SparseIntArray layoutKeys = new SparseIntArray(147);

    /**
     * Layout names in key order: key n is index n - 1.
     */
    public static final String[] LAYOUT_NAMES = {
        "activity_acceptance_inspection",
        "activity_alarm_setting",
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
        "alpha_text",
        "cfg_activity_acceptance_camera_exam",
        "cfg_activity_alarm_param_setting_v2",
        "cfg_activity_cer_management_list",
        "cfg_activity_cer_management_system",
        "cfg_activity_check_charging",
        "cfg_activity_check_device_upgrade",
        "cfg_activity_custom_gun_param",
        "cfg_activity_device_router_setting",
        "cfg_activity_elabel_bin",
        "cfg_activity_elabel_bin_v2",
        "cfg_activity_elec_meter_manage",
        "cfg_activity_elvomex_communication_param",
        "cfg_activity_ipd_settings",
        "cfg_activity_modify_wifi_secret",
        "cfg_activity_mqtt_param",
        "cfg_activity_net_communication",
        "cfg_activity_net_work_config_menu",
        "cfg_activity_network_config",
        "cfg_activity_northbound_modbus_config",
        "cfg_activity_open_site_pm_wifi_list",
        "cfg_activity_operation",
        "cfg_activity_site_configuration",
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
        "cfg_dialog_ipd_time_range_picker",
        "cfg_dialog_wifi_connect",
        "cfg_dialog_wifi_reconnection_tip",
        "cfg_dry_adapter_item",
        "cfg_finish_item",
        "cfg_fragment_basic_parameter",
        "cfg_fragment_business",
        "cfg_fragment_communication_network",
        "cfg_fragment_electricity_meter_manage",
        "cfg_fragment_ipd_config",
        "cfg_fragment_lan_config",
        "cfg_fragment_setup_gun_number",
        "cfg_fragment_wifi_config",
        "cfg_item_alarm_setting_v2",
        "cfg_item_cer_management_list",
        "cfg_item_config_device_item",
        "cfg_item_config_device_type",
        "cfg_item_config_net_input",
        "cfg_item_config_net_select",
        "cfg_item_config_net_switch",
        "cfg_item_connect_wlan_setting",
        "cfg_item_device_discovering",
        "cfg_item_device_upgrade",
        "cfg_item_electronics_label",
        "cfg_item_electronics_label_child",
        "cfg_item_electronics_label_child_v2",
        "cfg_item_gun_config",
        "cfg_item_ipd_config_style1",
        "cfg_item_ipd_config_style3",
        "cfg_item_ipd_config_time_range",
        "cfg_item_ipd_step2",
        "cfg_item_pm_os_step3_section",
        "cfg_item_scanned_wifi",
        "cfg_item_station_self_check",
        "cfg_item_sub_modbus_config",
        "cfg_item_system_startup_with_progress",
        "cfg_item_time_zone",
        "cfg_item_topology",
        "cfg_module_container_view",
        "cfg_open_site_check_device",
        "cfg_open_site_check_list",
        "cfg_section_upgrade_version",
        "cfg_set_sonfig_res_adapter_item",
        "cfg_switch_config_adapter_item",
        "cfg_wifi_password_input",
        "check_des",
        "close_save_mode",
        "co_om_activity_add_port",
        "co_om_activity_net_eco_config",
        "co_om_activity_port_config",
        "co_om_activity_port_list",
        "co_om_file_adapter_item",
        "co_om_up_adapter_item_select",
        "config_list",
        "dialog_acceptance_reason_input",
        "dialog_open_site_topology",
        "dialog_report_created_result",
        "dialog_ups_smartli_file_uploading",
        "download_list",
        "export_import",
        "export_param_dialog",
        "fragment_acceptance_sound_light_camera",
        "fragment_battery_test",
        "fragment_business",
        "fragment_config",
        "fragment_export_file_result",
        "fragment_li_battery_auth_code",
        "fragment_li_battery_change_auth_code",
        "fragment_site_config",
        "fragment_upload_value",
        "item_acceptance_alarm_clearance",
        "item_acceptance_camera_exam",
        "item_acceptance_exam",
        "item_acceptance_inspection",
        "item_alarm_setting",
        "item_file_upload",
        "item_i_relay_control",
        "item_info_collection",
        "item_li_battery_upgrade",
        "item_software_version",
        "recycler_view",
        "security_config",
        "serial_port_param",
        "site_check",
        "startup_password",
        "switch_item",
        "time_zone_item",
        "timeout_settings",
        "united_setting",
        "cfg_item_station_self_check_with_progress",
        "activity_alarm_setting_list",
        "cfg_activity_topology_management",
        "cfg_dialog_config_information",
        "cfg_fragment_finish",
        "cfg_open_site_device_item",
        "cfg_open_site_check_device_head",
        "dialog_password_input"
    };

    /**
     * Holds the reverse table from a view tag string to its layout resource id. Because this is a
     * separate nested class, the JVM initializes it, and so runs its static block, only on the
     * first access to LayoutIds.layoutIds. That access comes from getLayoutId, not from loading
     * the outer mapper, so getDataBinder never pays for building this map.
     */
    public static class LayoutIds {
        /**
         * Maps a view tag back to its layout resource id; getLayoutId reads it.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(139);

        static {
            // Each key is "layout/" + layout name + "_0", the exact string getDataBinder compares
            // against view.getTag(). For example "layout/alpha_text_0" maps to
            // R.layout.alpha_text, and getLayoutId("layout/alpha_text_0") returns that id.
            // Insertion order here has no meaning for a HashMap, so the entries need not follow
            // the key order of layoutKeys.
            layoutIds.put("layout/activity_acceptance_inspection_0", R.layout.activity_acceptance_inspection);
            layoutIds.put("layout/activity_alarm_setting_0", R.layout.activity_alarm_setting);
            layoutIds.put("layout/activity_display_config_0", R.layout.activity_display_config);
            // This layout sits among the first few entries, but its local key in layoutKeys is
            // 462, not 4. Position in this map never affects lookups, which go only by the tag
            // string.
            layoutIds.put("layout/item_display_config_0", R.layout.item_display_config);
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
            // The tag stored here is the same literal the switch checks for key 14. If the two
            // strings ever differ, getLayoutId and getDataBinder disagree about the same layout.
            layoutIds.put("layout/alpha_text_0", R.layout.alpha_text);
            layoutIds.put("layout/cfg_activity_acceptance_camera_exam_0", R.layout.cfg_activity_acceptance_camera_exam);
            layoutIds.put("layout/cfg_activity_alarm_param_setting_v2_0", R.layout.cfg_activity_alarm_param_setting_v2);
            layoutIds.put("layout/cfg_activity_cer_management_list_0", R.layout.cfg_activity_cer_management_list);
            layoutIds.put("layout/cfg_activity_cer_management_system_0", R.layout.cfg_activity_cer_management_system);
            layoutIds.put("layout/cfg_activity_check_charging_0", R.layout.cfg_activity_check_charging);
            layoutIds.put("layout/cfg_activity_check_device_upgrade_0", R.layout.cfg_activity_check_device_upgrade);
            layoutIds.put("layout/cfg_activity_custom_gun_param_0", R.layout.cfg_activity_custom_gun_param);
            layoutIds.put("layout/cfg_activity_device_router_setting_0", R.layout.cfg_activity_device_router_setting);
            layoutIds.put("layout/cfg_activity_elabel_bin_0", R.layout.cfg_activity_elabel_bin);
            layoutIds.put("layout/cfg_activity_elabel_bin_v2_0", R.layout.cfg_activity_elabel_bin_v2);
            layoutIds.put("layout/cfg_activity_elec_meter_manage_0", R.layout.cfg_activity_elec_meter_manage);
            // Tag strings are matched by exact equality, so a layout name with unusual spelling
            // must be copied character for character, both here and in the matching case of
            // getDataBinder.
            layoutIds.put("layout/cfg_activity_elvomex_communication_param_0", R.layout.cfg_activity_elvomex_communication_param);
            layoutIds.put("layout/cfg_activity_ipd_settings_0", R.layout.cfg_activity_ipd_settings);
            layoutIds.put("layout/cfg_activity_modify_wifi_secret_0", R.layout.cfg_activity_modify_wifi_secret);
            layoutIds.put("layout/cfg_activity_mqtt_param_0", R.layout.cfg_activity_mqtt_param);
            layoutIds.put("layout/cfg_activity_net_communication_0", R.layout.cfg_activity_net_communication);
            layoutIds.put("layout/cfg_activity_net_work_config_menu_0", R.layout.cfg_activity_net_work_config_menu);
            layoutIds.put("layout/cfg_activity_network_config_0", R.layout.cfg_activity_network_config);
            layoutIds.put("layout/cfg_activity_northbound_modbus_config_0", R.layout.cfg_activity_northbound_modbus_config);
            layoutIds.put("layout/cfg_activity_open_site_pm_wifi_list_0", R.layout.cfg_activity_open_site_pm_wifi_list);
            layoutIds.put("layout/cfg_activity_operation_0", R.layout.cfg_activity_operation);
            layoutIds.put("layout/cfg_activity_site_configuration_0", R.layout.cfg_activity_site_configuration);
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
            // Spelling in these tag strings must match the layout file name as written, since the
            // string is compared verbatim; correcting the spelling in only one place breaks the
            // match.
            layoutIds.put("layout/cfg_dialog_identificaion_0", R.layout.cfg_dialog_identificaion);
            layoutIds.put("layout/cfg_dialog_ipd_time_range_picker_0", R.layout.cfg_dialog_ipd_time_range_picker);
            layoutIds.put("layout/cfg_dialog_wifi_connect_0", R.layout.cfg_dialog_wifi_connect);
            layoutIds.put("layout/cfg_dialog_wifi_reconnection_tip_0", R.layout.cfg_dialog_wifi_reconnection_tip);
            layoutIds.put("layout/cfg_dry_adapter_item_0", R.layout.cfg_dry_adapter_item);
            layoutIds.put("layout/cfg_finish_item_0", R.layout.cfg_finish_item);
            layoutIds.put("layout/cfg_fragment_basic_parameter_0", R.layout.cfg_fragment_basic_parameter);
            layoutIds.put("layout/cfg_fragment_business_0", R.layout.cfg_fragment_business);
            layoutIds.put("layout/cfg_fragment_communication_network_0", R.layout.cfg_fragment_communication_network);
            layoutIds.put("layout/cfg_fragment_electricity_meter_manage_0", R.layout.cfg_fragment_electricity_meter_manage);
            layoutIds.put("layout/cfg_fragment_ipd_config_0", R.layout.cfg_fragment_ipd_config);
            layoutIds.put("layout/cfg_fragment_lan_config_0", R.layout.cfg_fragment_lan_config);
            layoutIds.put("layout/cfg_fragment_setup_gun_number_0", R.layout.cfg_fragment_setup_gun_number);
            layoutIds.put("layout/cfg_fragment_wifi_config_0", R.layout.cfg_fragment_wifi_config);
            layoutIds.put("layout/cfg_item_alarm_setting_v2_0", R.layout.cfg_item_alarm_setting_v2);
            layoutIds.put("layout/cfg_item_cer_management_list_0", R.layout.cfg_item_cer_management_list);
            layoutIds.put("layout/cfg_item_config_device_item_0", R.layout.cfg_item_config_device_item);
            layoutIds.put("layout/cfg_item_config_device_type_0", R.layout.cfg_item_config_device_type);
            layoutIds.put("layout/cfg_item_config_net_input_0", R.layout.cfg_item_config_net_input);
            layoutIds.put("layout/cfg_item_config_net_select_0", R.layout.cfg_item_config_net_select);
            layoutIds.put("layout/cfg_item_config_net_switch_0", R.layout.cfg_item_config_net_switch);
            layoutIds.put("layout/cfg_item_connect_wlan_setting_0", R.layout.cfg_item_connect_wlan_setting);
            layoutIds.put("layout/cfg_item_device_discovering_0", R.layout.cfg_item_device_discovering);
            layoutIds.put("layout/cfg_item_device_upgrade_0", R.layout.cfg_item_device_upgrade);
            layoutIds.put("layout/cfg_item_electronics_label_0", R.layout.cfg_item_electronics_label);
            layoutIds.put("layout/cfg_item_electronics_label_child_0", R.layout.cfg_item_electronics_label_child);
            layoutIds.put("layout/cfg_item_electronics_label_child_v2_0", R.layout.cfg_item_electronics_label_child_v2);
            layoutIds.put("layout/cfg_item_gun_config_0", R.layout.cfg_item_gun_config);
            layoutIds.put("layout/cfg_item_ipd_config_style1_0", R.layout.cfg_item_ipd_config_style1);
            layoutIds.put("layout/cfg_item_ipd_config_style3_0", R.layout.cfg_item_ipd_config_style3);
            layoutIds.put("layout/cfg_item_ipd_config_time_range_0", R.layout.cfg_item_ipd_config_time_range);
            layoutIds.put("layout/cfg_item_ipd_step2_0", R.layout.cfg_item_ipd_step2);
            layoutIds.put("layout/cfg_item_pm_os_step3_section_0", R.layout.cfg_item_pm_os_step3_section);
            layoutIds.put("layout/cfg_item_scanned_wifi_0", R.layout.cfg_item_scanned_wifi);
            layoutIds.put("layout/cfg_item_station_self_check_0", R.layout.cfg_item_station_self_check);
            // This layout's local key is 140, so it follows the 1..139 run even though it appears
            // here among the key 84 to 88 neighbours. LAYOUT_NAMES[139] holds its name, keeping
            // key n at index n - 1.
            layoutIds.put("layout/cfg_item_station_self_check_with_progress_0", R.layout.cfg_item_station_self_check_with_progress);
            layoutIds.put("layout/activity_alarm_setting_list_0", R.layout.activity_alarm_setting_list);
            layoutIds.put("layout/cfg_activity_topology_management_0", R.layout.cfg_activity_topology_management);
            // From here on, several entries map layouts whose local keys are outside the 1..147
            // run, for example 301 for activity_open_site_guide and 148 for
            // co_om_activity_add_protocol. The reverse lookup does not care about keys; it returns
            // the resource id only.
            layoutIds.put("layout/activity_open_site_guide_0", R.layout.activity_open_site_guide);
            layoutIds.put("layout/activity_upgrade_management_pre_0", R.layout.activity_upgrade_management_pre);
            layoutIds.put("layout/cfg_fragment_power_module_0", R.layout.cfg_fragment_power_module);
            layoutIds.put("layout/item_open_site_0", R.layout.item_open_site);
            layoutIds.put("layout/cfg_activity_ipd_sync_others_0", R.layout.cfg_activity_ipd_sync_others);
            layoutIds.put("layout/cfg_topology_connect_status_view_0", R.layout.cfg_topology_connect_status_view);
            layoutIds.put("layout/item_upgrade_pkg_0", R.layout.item_upgrade_pkg);
            layoutIds.put("layout/co_om_activity_add_protocol_0", R.layout.co_om_activity_add_protocol);
            layoutIds.put("layout/co_om_activity_om_dry_config_0", R.layout.co_om_activity_om_dry_config);
            layoutIds.put("layout/activity_log_download_0", R.layout.activity_log_download);
            layoutIds.put("layout/activity_data_export_param_0", R.layout.activity_data_export_param);
            layoutIds.put("layout/activity_export_file_0", R.layout.activity_export_file);
            // These three acceptance fragments use keys 231, 232 and 233 in layoutKeys. Each still
            // needs its own tag entry here for getLayoutId to resolve it.
            layoutIds.put("layout/fragment_acceptance_info_collection_0", R.layout.fragment_acceptance_info_collection);
            layoutIds.put("layout/fragment_acceptance_sensor_verification_0", R.layout.fragment_acceptance_sensor_verification);
            layoutIds.put("layout/fragment_acceptance_alarm_clearance_0", R.layout.fragment_acceptance_alarm_clearance);
            layoutIds.put("layout/cfg_fragment_information_check_0", R.layout.cfg_fragment_information_check);
            layoutIds.put("layout/fragment_united_setting_0", R.layout.fragment_united_setting);
            layoutIds.put("layout/dialog_file_uploading_0", R.layout.dialog_file_uploading);
            layoutIds.put("layout/fragment_battery_export_file_param_0", R.layout.fragment_battery_export_file_param);
            layoutIds.put("layout/cfg_item_ipd_config_style2_0", R.layout.cfg_item_ipd_config_style2);
            layoutIds.put("layout/cfg_item_electronics_label_v2_0", R.layout.cfg_item_electronics_label_v2);
            layoutIds.put("layout/co_om_up_adapter_item_input_0", R.layout.co_om_up_adapter_item_input);
            layoutIds.put("layout/cfg_item_trust_certificate_0", R.layout.cfg_item_trust_certificate);
            layoutIds.put("layout/cfg_activity_advanced_param_0", R.layout.cfg_activity_advanced_param);
            // The tag carries a prefix different from most entries, but the same "layout/<name>_0"
            // pattern holds, so getLayoutId finds it the same way.
            layoutIds.put("layout/cmp_cfg_dialog_open_site_wireless_tips_0", R.layout.cmp_cfg_dialog_open_site_wireless_tips);
            layoutIds.put("layout/cfg_fragment_station_self_check_0", R.layout.cfg_fragment_station_self_check);
            layoutIds.put("layout/fragment_open_site_wireless_settings_0", R.layout.fragment_open_site_wireless_settings);
            layoutIds.put("layout/cfg_fragment_charging_cfg_complete_0", R.layout.cfg_fragment_charging_cfg_complete);
            layoutIds.put("layout/cfg_fragment_params_config_0", R.layout.cfg_fragment_params_config);
            layoutIds.put("layout/cfg_layout_params_config_charging_host_0", R.layout.cfg_layout_params_config_charging_host);
            // Layouts with keys 143 to 147 start here; their names are the last five entries of
            // LAYOUT_NAMES, so a tag mismatch on one of them can name the layout in the exception
            // message.
            layoutIds.put("layout/cfg_dialog_config_information_0", R.layout.cfg_dialog_config_information);
            layoutIds.put("layout/cfg_fragment_finish_0", R.layout.cfg_fragment_finish);
            layoutIds.put("layout/cfg_open_site_device_item_0", R.layout.cfg_open_site_device_item);
            layoutIds.put("layout/cfg_open_site_check_device_head_0", R.layout.cfg_open_site_check_device_head);
            layoutIds.put("layout/dialog_password_input_0", R.layout.dialog_password_input);
            layoutIds.put("layout/cfg_item_sub_modbus_config_0", R.layout.cfg_item_sub_modbus_config);
            layoutIds.put("layout/cfg_item_system_startup_with_progress_0", R.layout.cfg_item_system_startup_with_progress);
            layoutIds.put("layout/cfg_item_time_zone_0", R.layout.cfg_item_time_zone);
            layoutIds.put("layout/cfg_item_topology_0", R.layout.cfg_item_topology);
            layoutIds.put("layout/cfg_module_container_view_0", R.layout.cfg_module_container_view);
            layoutIds.put("layout/cfg_open_site_check_device_0", R.layout.cfg_open_site_check_device);
            layoutIds.put("layout/cfg_open_site_check_list_0", R.layout.cfg_open_site_check_list);
            layoutIds.put("layout/cfg_section_upgrade_version_0", R.layout.cfg_section_upgrade_version);
            layoutIds.put("layout/cfg_set_sonfig_res_adapter_item_0", R.layout.cfg_set_sonfig_res_adapter_item);
            layoutIds.put("layout/cfg_switch_config_adapter_item_0", R.layout.cfg_switch_config_adapter_item);
            layoutIds.put("layout/cfg_wifi_password_input_0", R.layout.cfg_wifi_password_input);
            layoutIds.put("layout/check_des_0", R.layout.check_des);
            layoutIds.put("layout/close_save_mode_0", R.layout.close_save_mode);
            layoutIds.put("layout/co_om_activity_add_port_0", R.layout.co_om_activity_add_port);
            layoutIds.put("layout/co_om_activity_net_eco_config_0", R.layout.co_om_activity_net_eco_config);
            layoutIds.put("layout/co_om_activity_port_config_0", R.layout.co_om_activity_port_config);
            layoutIds.put("layout/co_om_activity_port_list_0", R.layout.co_om_activity_port_list);
            layoutIds.put("layout/co_om_file_adapter_item_0", R.layout.co_om_file_adapter_item);
            layoutIds.put("layout/co_om_up_adapter_item_select_0", R.layout.co_om_up_adapter_item_select);
            layoutIds.put("layout/config_list_0", R.layout.config_list);
            layoutIds.put("layout/dialog_acceptance_reason_input_0", R.layout.dialog_acceptance_reason_input);
            layoutIds.put("layout/dialog_open_site_topology_0", R.layout.dialog_open_site_topology);
            layoutIds.put("layout/dialog_report_created_result_0", R.layout.dialog_report_created_result);
            layoutIds.put("layout/dialog_ups_smartli_file_uploading_0", R.layout.dialog_ups_smartli_file_uploading);
            layoutIds.put("layout/download_list_0", R.layout.download_list);
            layoutIds.put("layout/export_import_0", R.layout.export_import);
            layoutIds.put("layout/export_param_dialog_0", R.layout.export_param_dialog);
            layoutIds.put("layout/fragment_acceptance_sound_light_camera_0", R.layout.fragment_acceptance_sound_light_camera);
            layoutIds.put("layout/fragment_battery_test_0", R.layout.fragment_battery_test);
            layoutIds.put("layout/fragment_business_0", R.layout.fragment_business);
            layoutIds.put("layout/fragment_config_0", R.layout.fragment_config);
            layoutIds.put("layout/fragment_export_file_result_0", R.layout.fragment_export_file_result);
            layoutIds.put("layout/fragment_li_battery_auth_code_0", R.layout.fragment_li_battery_auth_code);
            layoutIds.put("layout/fragment_li_battery_change_auth_code_0", R.layout.fragment_li_battery_change_auth_code);
            layoutIds.put("layout/fragment_site_config_0", R.layout.fragment_site_config);
            layoutIds.put("layout/fragment_upload_value_0", R.layout.fragment_upload_value);
            layoutIds.put("layout/item_acceptance_alarm_clearance_0", R.layout.item_acceptance_alarm_clearance);
            layoutIds.put("layout/item_acceptance_camera_exam_0", R.layout.item_acceptance_camera_exam);
            layoutIds.put("layout/item_acceptance_exam_0", R.layout.item_acceptance_exam);
            // The layout name is spelled as it stands in the resource; the case for key 401
            // compares the same spelling.
            layoutIds.put("layout/item_sensor_verfication_0", R.layout.item_sensor_verfication);
            layoutIds.put("layout/item_hint_footer_0", R.layout.item_hint_footer);
            layoutIds.put("layout/item_acceptance_inspection_0", R.layout.item_acceptance_inspection);
            layoutIds.put("layout/item_alarm_setting_0", R.layout.item_alarm_setting);
            layoutIds.put("layout/item_file_upload_0", R.layout.item_file_upload);
            layoutIds.put("layout/item_i_relay_control_0", R.layout.item_i_relay_control);
            layoutIds.put("layout/item_info_collection_0", R.layout.item_info_collection);
            layoutIds.put("layout/item_li_battery_upgrade_0", R.layout.item_li_battery_upgrade);
            layoutIds.put("layout/item_li_battery_device_0", R.layout.item_li_battery_device);
            layoutIds.put("layout/item_system_check_so_version_0", R.layout.item_system_check_so_version);
            layoutIds.put("layout/item_setting_or_config_footer_0", R.layout.item_setting_or_config_footer);
            layoutIds.put("layout/item_setting_or_config_normal_0", R.layout.item_setting_or_config_normal);
            layoutIds.put("layout/fragment_open_site_system_check_0", R.layout.fragment_open_site_system_check);
            layoutIds.put("layout/fragment_open_site_sys_settings_or_dev_config_0", R.layout.fragment_open_site_sys_settings_or_dev_config);
            layoutIds.put("layout/fragment_open_site_versions_0", R.layout.fragment_open_site_versions);
            layoutIds.put("layout/cfg_topology_fragment_0", R.layout.cfg_topology_fragment);
            layoutIds.put("layout/cfg_item_ipd_step1_section_0", R.layout.cfg_item_ipd_step1_section);
            layoutIds.put("layout/cfg_item_ipd_step1_item_0", R.layout.cfg_item_ipd_step1_item);
            // The tag string keeps the layout's own prefix exactly; the case for key 264 checks
            // the identical literal.
            layoutIds.put("layout/fcg_fragment_signal_config_0", R.layout.fcg_fragment_signal_config);
            layoutIds.put("layout/item_export_file_progress_0", R.layout.item_export_file_progress);
            layoutIds.put("layout/item_export_file_0", R.layout.item_export_file);
            layoutIds.put("layout/item_export_li_batt_fault_file_0", R.layout.item_export_li_batt_fault_file);
            layoutIds.put("layout/dialog_upgrading_0", R.layout.dialog_upgrading);
            layoutIds.put("layout/cfg_fragment_site_config_export_0", R.layout.cfg_fragment_site_config_export);
            layoutIds.put("layout/cfg_open_site_time_config_0", R.layout.cfg_open_site_time_config);
            layoutIds.put("layout/cfg_item_upgrade_version_0", R.layout.cfg_item_upgrade_version);
            layoutIds.put("layout/item_battery_test_0", R.layout.item_battery_test);
            layoutIds.put("layout/cfg_activity_switch_configuration_0", R.layout.cfg_activity_switch_configuration);
            layoutIds.put("layout/cfg_activity_modbus_config_0", R.layout.cfg_activity_modbus_config);
            layoutIds.put("layout/cfg_item_wifi_info_0", R.layout.cfg_item_wifi_info);
            layoutIds.put("layout/activity_battery_test_log_0", R.layout.activity_battery_test_log);
            layoutIds.put("layout/co_om_item_port_list_0", R.layout.co_om_item_port_list);
            layoutIds.put("layout/cfg_item_site_set_device_port_item_0", R.layout.cfg_item_site_set_device_port_item);
            layoutIds.put("layout/cfg_item_modbus_config_0", R.layout.cfg_item_modbus_config);
            layoutIds.put("layout/co_om_activity_up_load_cert_0", R.layout.co_om_activity_up_load_cert);
            layoutIds.put("layout/co_om_item_port_device_0", R.layout.co_om_item_port_device);
            layoutIds.put("layout/activity_connect_wlan_setting_0", R.layout.activity_connect_wlan_setting);
            layoutIds.put("layout/activity_config_0", R.layout.activity_config);
            layoutIds.put("layout/activity_quick_setting_0", R.layout.activity_quick_setting);
            layoutIds.put("layout/cfg_activity_comm_param_0", R.layout.cfg_activity_comm_param);
            layoutIds.put("layout/item_software_version_0", R.layout.item_software_version);
            layoutIds.put("layout/recycler_view_0", R.layout.recycler_view);
            layoutIds.put("layout/security_config_0", R.layout.security_config);
            layoutIds.put("layout/serial_port_param_0", R.layout.serial_port_param);
            layoutIds.put("layout/site_check_0", R.layout.site_check);
            layoutIds.put("layout/startup_password_0", R.layout.startup_password);
            layoutIds.put("layout/activity_startup_control_0", R.layout.activity_startup_control);
            layoutIds.put("layout/switch_item_0", R.layout.switch_item);
            layoutIds.put("layout/time_zone_item_0", R.layout.time_zone_item);
            layoutIds.put("layout/timeout_settings_0", R.layout.timeout_settings);
            // united_setting and the next layout share local key 139 in layoutKeys, but this map
            // still gives each tag its own resource id, because the tags differ.
            layoutIds.put("layout/united_setting_0", R.layout.united_setting);
            // Last entry of the reverse map. A tag missing from this block makes getLayoutId
            // return 0 for it, even when getDataBinder can bind that layout.
            layoutIds.put("layout/cfg_fragment_united_setting_v2_0", R.layout.cfg_fragment_united_setting_v2);
        }
    }

    static {
        // Fills layoutKeys once when the outer class initializes. Key n in the 1..147 run pairs
        // with LAYOUT_NAMES[n - 1]; for example key 1 pairs with index 0,
        // "activity_acceptance_inspection". An unknown resource id later reads as 0, which
        // getDataBinder treats as "not this module".
        layoutKeys.put(R.layout.activity_acceptance_inspection, 1);
        layoutKeys.put(R.layout.activity_alarm_setting, 2);
        layoutKeys.put(R.layout.activity_display_config, 3);
        // Key 462 is placed among keys 3 and 4 but is far outside the 1..147 run. Only the value
        // matters: getDataBinder reaches the case labelled 462 for this resource id.
        layoutKeys.put(R.layout.item_display_config, 462);
        layoutKeys.put(R.layout.activity_li_battery_device_list, 4);
        layoutKeys.put(R.layout.activity_open_site_home, 5);
        layoutKeys.put(R.layout.activity_open_site_so_versions, 6);
        layoutKeys.put(R.layout.activity_set_device_port_detail, 7);
        layoutKeys.put(R.layout.activity_set_device_port_main, 8);
        layoutKeys.put(R.layout.activity_start_stop_charging, 9);
        layoutKeys.put(R.layout.activity_time_zone_select, 10);
        layoutKeys.put(R.layout.activity_united_setting, 11);
        layoutKeys.put(R.layout.activity_upload_file, 12);
        layoutKeys.put(R.layout.activity_ups_smartli_upgrade, 13);
        // Worked example: R.layout.alpha_text gives key 14. In getDataBinder, a view tagged
        // "layout/alpha_text_0" then yields an AlphaTextBinding, and any other non-null tag
        // reaches the IllegalArgumentException naming LAYOUT_NAMES[13], "alpha_text".
        layoutKeys.put(R.layout.alpha_text, 14);
        layoutKeys.put(R.layout.cfg_activity_acceptance_camera_exam, 15);
        layoutKeys.put(R.layout.cfg_activity_alarm_param_setting_v2, 16);
        layoutKeys.put(R.layout.cfg_activity_cer_management_list, 17);
        layoutKeys.put(R.layout.cfg_activity_cer_management_system, 18);
        layoutKeys.put(R.layout.cfg_activity_check_charging, 19);
        layoutKeys.put(R.layout.cfg_activity_check_device_upgrade, 20);
        layoutKeys.put(R.layout.cfg_activity_custom_gun_param, 21);
        layoutKeys.put(R.layout.cfg_activity_device_router_setting, 22);
        layoutKeys.put(R.layout.cfg_activity_elabel_bin, 23);
        layoutKeys.put(R.layout.cfg_activity_elabel_bin_v2, 24);
        layoutKeys.put(R.layout.cfg_activity_elec_meter_manage, 25);
        layoutKeys.put(R.layout.cfg_activity_elvomex_communication_param, 26);
        layoutKeys.put(R.layout.cfg_activity_ipd_settings, 27);
        layoutKeys.put(R.layout.cfg_activity_modify_wifi_secret, 28);
        layoutKeys.put(R.layout.cfg_activity_mqtt_param, 29);
        layoutKeys.put(R.layout.cfg_activity_net_communication, 30);
        layoutKeys.put(R.layout.cfg_activity_net_work_config_menu, 31);
        layoutKeys.put(R.layout.cfg_activity_network_config, 32);
        layoutKeys.put(R.layout.cfg_activity_northbound_modbus_config, 33);
        layoutKeys.put(R.layout.cfg_activity_open_site_pm_wifi_list, 34);
        layoutKeys.put(R.layout.cfg_activity_operation, 35);
        layoutKeys.put(R.layout.cfg_activity_site_configuration, 36);
        layoutKeys.put(R.layout.cfg_activity_southbound_modbus_config, 37);
        layoutKeys.put(R.layout.cfg_activity_station_open_site_completed, 38);
        layoutKeys.put(R.layout.cfg_activity_time_zone_select, 39);
        layoutKeys.put(R.layout.cfg_activity_trust_certificate, 40);
        layoutKeys.put(R.layout.cfg_activity_united_setting_v2, 41);
        layoutKeys.put(R.layout.cfg_activity_uploadcer_success, 42);
        layoutKeys.put(R.layout.cfg_activity_user_login_config, 43);
        layoutKeys.put(R.layout.cfg_activity_version_info, 44);
        layoutKeys.put(R.layout.cfg_config_adapter_item_card_list, 45);
        layoutKeys.put(R.layout.cfg_config_adapter_item_group, 46);
        layoutKeys.put(R.layout.cfg_config_adapter_item_ipunt, 47);
        layoutKeys.put(R.layout.cfg_config_adapter_item_select, 48);
        layoutKeys.put(R.layout.cfg_dialog_access_system, 49);
        layoutKeys.put(R.layout.cfg_dialog_identificaion, 50);
        layoutKeys.put(R.layout.cfg_dialog_ipd_time_range_picker, 51);
        layoutKeys.put(R.layout.cfg_dialog_wifi_connect, 52);
        layoutKeys.put(R.layout.cfg_dialog_wifi_reconnection_tip, 53);
        layoutKeys.put(R.layout.cfg_dry_adapter_item, 54);
        layoutKeys.put(R.layout.cfg_finish_item, 55);
        layoutKeys.put(R.layout.cfg_fragment_basic_parameter, 56);
        layoutKeys.put(R.layout.cfg_fragment_business, 57);
        layoutKeys.put(R.layout.cfg_fragment_communication_network, 58);
        layoutKeys.put(R.layout.cfg_fragment_electricity_meter_manage, 59);
        layoutKeys.put(R.layout.cfg_fragment_ipd_config, 60);
        layoutKeys.put(R.layout.cfg_fragment_lan_config, 61);
        layoutKeys.put(R.layout.cfg_fragment_setup_gun_number, 62);
        layoutKeys.put(R.layout.cfg_fragment_wifi_config, 63);
        layoutKeys.put(R.layout.cfg_item_alarm_setting_v2, 64);
        layoutKeys.put(R.layout.cfg_item_cer_management_list, 65);
        layoutKeys.put(R.layout.cfg_item_config_device_item, 66);
        layoutKeys.put(R.layout.cfg_item_config_device_type, 67);
        layoutKeys.put(R.layout.cfg_item_config_net_input, 68);
        layoutKeys.put(R.layout.cfg_item_config_net_select, 69);
        layoutKeys.put(R.layout.cfg_item_config_net_switch, 70);
        layoutKeys.put(R.layout.cfg_item_connect_wlan_setting, 71);
        layoutKeys.put(R.layout.cfg_item_device_discovering, 72);
        layoutKeys.put(R.layout.cfg_item_device_upgrade, 73);
        layoutKeys.put(R.layout.cfg_item_electronics_label, 74);
        layoutKeys.put(R.layout.cfg_item_electronics_label_child, 75);
        layoutKeys.put(R.layout.cfg_item_electronics_label_child_v2, 76);
        layoutKeys.put(R.layout.cfg_item_gun_config, 77);
        layoutKeys.put(R.layout.cfg_item_ipd_config_style1, 78);
        layoutKeys.put(R.layout.cfg_item_ipd_config_style3, 79);
        layoutKeys.put(R.layout.cfg_item_ipd_config_time_range, 80);
        layoutKeys.put(R.layout.cfg_item_ipd_step2, 81);
        layoutKeys.put(R.layout.cfg_item_pm_os_step3_section, 82);
        layoutKeys.put(R.layout.cfg_item_scanned_wifi, 83);
        layoutKeys.put(R.layout.cfg_item_station_self_check, 84);
        // Keys 85 to 88 are assigned here, but their cases sit much later in the switch, after key
        // 146; switch labels may appear in any order.
        layoutKeys.put(R.layout.cfg_item_sub_modbus_config, 85);
        layoutKeys.put(R.layout.cfg_item_system_startup_with_progress, 86);
        layoutKeys.put(R.layout.cfg_item_time_zone, 87);
        layoutKeys.put(R.layout.cfg_item_topology, 88);
        layoutKeys.put(R.layout.cfg_module_container_view, 89);
        layoutKeys.put(R.layout.cfg_open_site_check_device, 90);
        layoutKeys.put(R.layout.cfg_open_site_check_list, 91);
        layoutKeys.put(R.layout.cfg_section_upgrade_version, 92);
        layoutKeys.put(R.layout.cfg_set_sonfig_res_adapter_item, 93);
        layoutKeys.put(R.layout.cfg_switch_config_adapter_item, 94);
        layoutKeys.put(R.layout.cfg_wifi_password_input, 95);
        layoutKeys.put(R.layout.check_des, 96);
        layoutKeys.put(R.layout.close_save_mode, 97);
        layoutKeys.put(R.layout.co_om_activity_add_port, 98);
        layoutKeys.put(R.layout.co_om_activity_net_eco_config, 99);
        layoutKeys.put(R.layout.co_om_activity_port_config, 100);
        layoutKeys.put(R.layout.co_om_activity_port_list, 101);
        layoutKeys.put(R.layout.co_om_file_adapter_item, 102);
        layoutKeys.put(R.layout.co_om_up_adapter_item_select, 103);
        layoutKeys.put(R.layout.config_list, 104);
        layoutKeys.put(R.layout.dialog_acceptance_reason_input, 105);
        layoutKeys.put(R.layout.dialog_open_site_topology, 106);
        layoutKeys.put(R.layout.dialog_report_created_result, 107);
        layoutKeys.put(R.layout.dialog_ups_smartli_file_uploading, 108);
        layoutKeys.put(R.layout.download_list, 109);
        layoutKeys.put(R.layout.export_import, 110);
        layoutKeys.put(R.layout.export_param_dialog, 111);
        layoutKeys.put(R.layout.fragment_acceptance_sound_light_camera, 112);
        layoutKeys.put(R.layout.fragment_battery_test, 113);
        layoutKeys.put(R.layout.fragment_business, 114);
        layoutKeys.put(R.layout.fragment_config, 115);
        layoutKeys.put(R.layout.fragment_export_file_result, 116);
        layoutKeys.put(R.layout.fragment_li_battery_auth_code, 117);
        layoutKeys.put(R.layout.fragment_li_battery_change_auth_code, 118);
        layoutKeys.put(R.layout.fragment_site_config, 119);
        layoutKeys.put(R.layout.fragment_upload_value, 120);
        layoutKeys.put(R.layout.item_acceptance_alarm_clearance, 121);
        layoutKeys.put(R.layout.item_acceptance_camera_exam, 122);
        layoutKeys.put(R.layout.item_acceptance_exam, 123);
        // Keys 401 and 402 belong to layouts whose bindings come from another module's databinding
        // package, as the cases for 401 and 402 show.
        layoutKeys.put(R.layout.item_sensor_verfication, 401);
        layoutKeys.put(R.layout.item_hint_footer, 402);
        layoutKeys.put(R.layout.item_acceptance_inspection, 124);
        layoutKeys.put(R.layout.item_alarm_setting, 125);
        layoutKeys.put(R.layout.item_file_upload, 126);
        layoutKeys.put(R.layout.item_i_relay_control, 127);
        layoutKeys.put(R.layout.item_info_collection, 128);
        layoutKeys.put(R.layout.item_li_battery_upgrade, 129);
        // Keys in the 240..266 band are not in numeric order here: 240, 266, 260, 259, 258, and so
        // on. Each still maps one resource id to one value, and uniqueness of values is what the
        // switch relies on, apart from the deliberate sharing of 139.
        layoutKeys.put(R.layout.item_li_battery_device, 240);
        layoutKeys.put(R.layout.item_system_check_so_version, 266);
        layoutKeys.put(R.layout.item_setting_or_config_footer, 260);
        layoutKeys.put(R.layout.item_setting_or_config_normal, 259);
        layoutKeys.put(R.layout.fragment_open_site_system_check, 258);
        layoutKeys.put(R.layout.fragment_open_site_sys_settings_or_dev_config, 257);
        layoutKeys.put(R.layout.fragment_open_site_versions, 254);
        layoutKeys.put(R.layout.cfg_topology_fragment, 263);
        layoutKeys.put(R.layout.cfg_item_ipd_step1_section, 262);
        layoutKeys.put(R.layout.cfg_item_ipd_step1_item, 261);
        layoutKeys.put(R.layout.fcg_fragment_signal_config, 264);
        layoutKeys.put(R.layout.item_export_file_progress, 265);
        layoutKeys.put(R.layout.item_export_file, 403);
        layoutKeys.put(R.layout.item_export_li_batt_fault_file, 404);
        layoutKeys.put(R.layout.dialog_upgrading, 256);
        layoutKeys.put(R.layout.cfg_fragment_site_config_export, 253);
        layoutKeys.put(R.layout.cfg_open_site_time_config, 255);
        layoutKeys.put(R.layout.cfg_item_upgrade_version, 252);
        layoutKeys.put(R.layout.item_battery_test, 251);
        layoutKeys.put(R.layout.cfg_activity_switch_configuration, 241);
        layoutKeys.put(R.layout.cfg_activity_modbus_config, 242);
        layoutKeys.put(R.layout.cfg_item_wifi_info, 243);
        // Keys 311 to 320 are assigned in ascending order here, while the switch lists their cases
        // from 320 down to 311.
        layoutKeys.put(R.layout.activity_battery_test_log, 311);
        layoutKeys.put(R.layout.co_om_item_port_list, 312);
        layoutKeys.put(R.layout.cfg_item_site_set_device_port_item, 313);
        layoutKeys.put(R.layout.cfg_item_modbus_config, 314);
        layoutKeys.put(R.layout.co_om_activity_up_load_cert, 315);
        layoutKeys.put(R.layout.co_om_item_port_device, 316);
        layoutKeys.put(R.layout.activity_connect_wlan_setting, 317);
        layoutKeys.put(R.layout.activity_config, 318);
        layoutKeys.put(R.layout.activity_quick_setting, 319);
        layoutKeys.put(R.layout.cfg_activity_comm_param, 320);
        layoutKeys.put(R.layout.item_software_version, 130);
        layoutKeys.put(R.layout.recycler_view, 131);
        layoutKeys.put(R.layout.security_config, 132);
        layoutKeys.put(R.layout.serial_port_param, 133);
        layoutKeys.put(R.layout.site_check, 134);
        layoutKeys.put(R.layout.startup_password, 135);
        // Key 461 is the only key in the 400s outside 401..404; its case builds a binding from a
        // package named just databinding.
        layoutKeys.put(R.layout.activity_startup_control, 461);
        layoutKeys.put(R.layout.switch_item, 136);
        layoutKeys.put(R.layout.time_zone_item, 137);
        layoutKeys.put(R.layout.timeout_settings, 138);
        layoutKeys.put(R.layout.united_setting, 139);
        // A different resource id given the same key 139. SparseIntArray keys by resource id, so
        // this adds a second entry rather than replacing united_setting's. Both layouts then reach
        // case 139, which accepts either tag.
        layoutKeys.put(R.layout.cfg_fragment_united_setting_v2, 139);
        layoutKeys.put(R.layout.cfg_item_station_self_check_with_progress, 140);
        layoutKeys.put(R.layout.activity_alarm_setting_list, 141);
        layoutKeys.put(R.layout.cfg_activity_topology_management, 142);
        // Keys 301 to 307 are assigned consecutively here and handled by consecutive cases near
        // the middle of the switch.
        layoutKeys.put(R.layout.activity_open_site_guide, 301);
        layoutKeys.put(R.layout.activity_upgrade_management_pre, 302);
        layoutKeys.put(R.layout.cfg_fragment_power_module, 303);
        layoutKeys.put(R.layout.item_open_site, 304);
        layoutKeys.put(R.layout.cfg_activity_ipd_sync_others, 305);
        layoutKeys.put(R.layout.cfg_topology_connect_status_view, 306);
        layoutKeys.put(R.layout.item_upgrade_pkg, 307);
        // Keys continue from 148, just past the 147 entries of LAYOUT_NAMES, while the puts for
        // 143 to 147 come last in this block.
        layoutKeys.put(R.layout.co_om_activity_add_protocol, 148);
        layoutKeys.put(R.layout.co_om_activity_om_dry_config, 149);
        layoutKeys.put(R.layout.activity_log_download, 150);
        layoutKeys.put(R.layout.activity_data_export_param, 151);
        layoutKeys.put(R.layout.activity_export_file, 152);
        // Key 171 is put between 152 and 153, so value order in this block is not sequential; only
        // the pairing of resource id and key matters.
        layoutKeys.put(R.layout.cfg_fragment_information_check, 171);
        layoutKeys.put(R.layout.fragment_united_setting, 153);
        layoutKeys.put(R.layout.dialog_file_uploading, 154);
        layoutKeys.put(R.layout.fragment_battery_export_file_param, 155);
        layoutKeys.put(R.layout.cfg_item_ipd_config_style2, 156);
        layoutKeys.put(R.layout.cfg_item_electronics_label_v2, 161);
        layoutKeys.put(R.layout.co_om_up_adapter_item_input, 170);
        layoutKeys.put(R.layout.cfg_item_trust_certificate, 190);
        layoutKeys.put(R.layout.cfg_activity_advanced_param, 230);
        layoutKeys.put(R.layout.fragment_acceptance_info_collection, 231);
        layoutKeys.put(R.layout.fragment_acceptance_sensor_verification, 232);
        layoutKeys.put(R.layout.fragment_acceptance_alarm_clearance, 233);
        layoutKeys.put(R.layout.cmp_cfg_dialog_open_site_wireless_tips, 157);
        layoutKeys.put(R.layout.cfg_fragment_station_self_check, 158);
        layoutKeys.put(R.layout.fragment_open_site_wireless_settings, 159);
        layoutKeys.put(R.layout.cfg_fragment_charging_cfg_complete, 160);
        layoutKeys.put(R.layout.cfg_fragment_params_config, 162);
        layoutKeys.put(R.layout.cfg_layout_params_config_charging_host, 191);
        // Keys 143 to 147 complete the 1..147 run. Their layout names are the last five entries of
        // LAYOUT_NAMES, in the same order.
        layoutKeys.put(R.layout.cfg_dialog_config_information, 143);
        layoutKeys.put(R.layout.cfg_fragment_finish, 144);
        layoutKeys.put(R.layout.cfg_open_site_device_item, 145);
        layoutKeys.put(R.layout.cfg_open_site_check_device_head, 146);
        layoutKeys.put(R.layout.dialog_password_input, 147);
    }

    /**
     * Builds the binding for a single-root layout. It first maps the resource id to a local key,
     * requires a tag on the root view, then lets the key pick a case that checks the exact
     * expected tag before constructing the binding. A known key with a mismatched tag throws
     * instead of returning null, so a wrong layout is reported rather than silently skipped.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an unknown layout id, so a key above 0 means the layout
        // belongs to this module.
        int localizedLayoutId = layoutKeys.get(layoutId);
        // No key is put as 0 or negative, so this test separates this module's layouts from every
        // resource id the table does not hold.
        if (localizedLayoutId > 0) {
            // Tags on binding roots are read as a plain Object; the cases compare them through
            // String.equals, so a tag that is not a String simply fails to match.
            final Object tag = view.getTag();
            // The tag check runs before the switch, so a tagless root fails with this message even
            // for a key whose case would otherwise be skipped by default.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Case labels are not in numeric order, for example 462 follows 3 and 148 follows 84;
            // Java selects the case by value, so the order of labels has no effect.
            switch (localizedLayoutId) {
                // Key 1 comes from R.layout.activity_acceptance_inspection. A matching tag returns
                // the binding; a different tag falls through the break to the throw, whose message
                // names LAYOUT_NAMES[0].
                case 1:
                    // The literal is written first, so a non-String tag makes equals return false
                    // instead of causing a cast; that false leads to the invalid-tag exception.
                    if ("layout/activity_acceptance_inspection_0".equals(tag)) {
                        return new app.configuration.databinding.RecyclerDialogBinding2(dataBindingComponent, view);
                    }
                    // Each break in this switch is reached only when the tag did not match, and it
                    // always leads to the IllegalArgumentException after the switch.
                    break;
                case 2:
                    if ("layout/activity_alarm_setting_0".equals(tag)) {
                        return new app.configuration.databinding.ContentListBinding(dataBindingComponent, view);
                    }
                    break;
                case 3:
                    if ("layout/activity_display_config_0".equals(tag)) {
                        return new app.configuration.databinding.RefreshRecyclerBinding2(dataBindingComponent, view);
                    }
                    break;
                // Key 462 is outside the run that LAYOUT_NAMES covers. This case builds the
                // binding for item_display_config when the tag matches.
                case 462:
                    if ("layout/item_display_config_0".equals(tag)) {
                        return new app.configuration.databinding.ItemDisplayConfigBindingImpl(dataBindingComponent, view);
                    }
                    break;
                // Key 4 is the layout placed after item_display_config in layoutKeys; a mismatched
                // tag names LAYOUT_NAMES[3], "activity_li_battery_device_list".
                case 4:
                    if ("layout/activity_li_battery_device_list_0".equals(tag)) {
                        return new app.configuration.databinding.ConfirmDialogBinding2(dataBindingComponent, view);
                    }
                    break;
                case 5:
                    if ("layout/activity_open_site_home_0".equals(tag)) {
                        return new app.configuration.databinding.OpenSiteListBinding(dataBindingComponent, view);
                    }
                    break;
                case 6:
                    if ("layout/activity_open_site_so_versions_0".equals(tag)) {
                        return new app.configuration.databinding.ScrollTextBinding(dataBindingComponent, view);
                    }
                    break;
                // Keys 7 and 8 build two different binding classes, ConfigItemListBinding and
                // ConfigItemListBinding2, one for each port layout.
                case 7:
                    if ("layout/activity_set_device_port_detail_0".equals(tag)) {
                        return new app.configuration.databinding.ConfigItemListBinding(dataBindingComponent, view);
                    }
                    break;
                case 8:
                    if ("layout/activity_set_device_port_main_0".equals(tag)) {
                        return new app.configuration.databinding.ConfigItemListBinding2(dataBindingComponent, view);
                    }
                    break;
                case 9:
                    if ("layout/activity_start_stop_charging_0".equals(tag)) {
                        return new app.configuration.databinding.RefreshRecyclerBinding(dataBindingComponent, view);
                    }
                    break;
                // Key 10 and key 39 are two different time zone selection layouts and build two
                // different binding classes.
                case 10:
                    if ("layout/activity_time_zone_select_0".equals(tag)) {
                        return new app.configuration.databinding.TimeZoneSelectBindingImpl(dataBindingComponent, view);
                    }
                    break;
                // Key 11 is activity_united_setting, separate from key 139, which serves
                // united_setting and cfg_fragment_united_setting_v2.
                case 11:
                    if ("layout/activity_united_setting_0".equals(tag)) {
                        return new app.configuration.databinding.FragmentHostBinding(dataBindingComponent, view);
                    }
                    break;
                case 12:
                    if ("layout/activity_upload_file_0".equals(tag)) {
                        return new app.configuration.databinding.CertItemBinding(dataBindingComponent, view);
                    }
                    break;
                case 13:
                    if ("layout/activity_ups_smartli_upgrade_0".equals(tag)) {
                        return new app.configuration.databinding.SoftVersionBinding(dataBindingComponent, view);
                    }
                    break;
                case 14:
                    if ("layout/alpha_text_0".equals(tag)) {
                        return new app.configuration.databinding.AlphaTextBinding(dataBindingComponent, view);
                    }
                    break;
                // Key 15 is the first key of the cfg_activity layouts; keys 15 to 44 run in the
                // same order as those names in LAYOUT_NAMES.
                case 15:
                    if ("layout/cfg_activity_acceptance_camera_exam_0".equals(tag)) {
                        return new app.configuration.databinding.CameraExamItemBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 16:
                    if ("layout/cfg_activity_alarm_param_setting_v2_0".equals(tag)) {
                        return new app.configuration.databinding.ListDialogBinding(dataBindingComponent, view);
                    }
                    break;
                case 17:
                    if ("layout/cfg_activity_cer_management_list_0".equals(tag)) {
                        return new app.configuration.databinding.CerManagementBinding(dataBindingComponent, view);
                    }
                    break;
                case 18:
                    if ("layout/cfg_activity_cer_management_system_0".equals(tag)) {
                        return new app.configuration.databinding.CertManagementBinding(dataBindingComponent, view);
                    }
                    break;
                case 19:
                    if ("layout/cfg_activity_check_charging_0".equals(tag)) {
                        return new app.configuration.databinding.SuccessPageBinding(dataBindingComponent, view);
                    }
                    break;
                case 20:
                    if ("layout/cfg_activity_check_device_upgrade_0".equals(tag)) {
                        return new app.configuration.databinding.ConfigTitleListBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 21:
                    if ("layout/cfg_activity_custom_gun_param_0".equals(tag)) {
                        return new app.configuration.databinding.GunConfigBinding2(dataBindingComponent, view);
                    }
                    break;
                case 22:
                    if ("layout/cfg_activity_device_router_setting_0".equals(tag)) {
                        return new app.configuration.databinding.NetConfigBinding(dataBindingComponent, view);
                    }
                    break;
                // Keys 23 and 24 are two elabel layouts and build different binding classes, so a
                // view inflated from one cannot be bound as the other.
                case 23:
                    if ("layout/cfg_activity_elabel_bin_0".equals(tag)) {
                        return new app.configuration.databinding.RecordBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 24:
                    if ("layout/cfg_activity_elabel_bin_v2_0".equals(tag)) {
                        return new app.configuration.databinding.ConfigRecyclerBinding(dataBindingComponent, view);
                    }
                    break;
                case 25:
                    if ("layout/cfg_activity_elec_meter_manage_0".equals(tag)) {
                        return new app.configuration.databinding.RootLayoutBinding(dataBindingComponent, view);
                    }
                    break;
                case 26:
                    if ("layout/cfg_activity_elvomex_communication_param_0".equals(tag)) {
                        return new app.configuration.databinding.IpTypeConfigBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 27:
                    if ("layout/cfg_activity_ipd_settings_0".equals(tag)) {
                        return new app.configuration.databinding.SettingsListBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 28:
                    if ("layout/cfg_activity_modify_wifi_secret_0".equals(tag)) {
                        return new app.configuration.databinding.WifiNetConfigBinding(dataBindingComponent, view);
                    }
                    break;
                case 29:
                    if ("layout/cfg_activity_mqtt_param_0".equals(tag)) {
                        return new app.configuration.databinding.MqttConfigFormBinding(dataBindingComponent, view);
                    }
                    break;
                case 30:
                    if ("layout/cfg_activity_net_communication_0".equals(tag)) {
                        return new app.configuration.databinding.NetworkTypeBinding(dataBindingComponent, view);
                    }
                    break;
                case 31:
                    if ("layout/cfg_activity_net_work_config_menu_0".equals(tag)) {
                        return new app.configuration.databinding.NetworkConfigBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 32:
                    if ("layout/cfg_activity_network_config_0".equals(tag)) {
                        return new app.configuration.databinding.SubTitleRecyclerBinding(dataBindingComponent, view);
                    }
                    break;
                case 33:
                    if ("layout/cfg_activity_northbound_modbus_config_0".equals(tag)) {
                        return new app.configuration.databinding.SecurityConfigBinding2(dataBindingComponent, view);
                    }
                    break;
                case 34:
                    if ("layout/cfg_activity_open_site_pm_wifi_list_0".equals(tag)) {
                        return new app.configuration.databinding.RecyclerBindingImpl2(dataBindingComponent, view);
                    }
                    break;
                // Worked example: R.layout.cfg_activity_operation gives key 35. Tag
                // "layout/cfg_activity_operation_0" yields a NetworkModeBinding; any other tag
                // throws with LAYOUT_NAMES[34], "cfg_activity_operation".
                case 35:
                    if ("layout/cfg_activity_operation_0".equals(tag)) {
                        return new app.configuration.databinding.NetworkModeBinding(dataBindingComponent, view);
                    }
                    break;
                case 36:
                    if ("layout/cfg_activity_site_configuration_0".equals(tag)) {
                        return new app.configuration.databinding.SiteConfigItemBinding(dataBindingComponent, view);
                    }
                    break;
                case 37:
                    if ("layout/cfg_activity_southbound_modbus_config_0".equals(tag)) {
                        return new app.configuration.databinding.ConfigMenuBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 38:
                    if ("layout/cfg_activity_station_open_site_completed_0".equals(tag)) {
                        return new app.configuration.databinding.ExitDeviceInfoBinding(dataBindingComponent, view);
                    }
                    break;
                case 39:
                    if ("layout/cfg_activity_time_zone_select_0".equals(tag)) {
                        return new app.configuration.databinding.TimeZoneSearchBinding(dataBindingComponent, view);
                    }
                    break;
                case 40:
                    if ("layout/cfg_activity_trust_certificate_0".equals(tag)) {
                        return new app.configuration.databinding.TrustCertificateListBinding(dataBindingComponent, view);
                    }
                    break;
                case 41:
                    if ("layout/cfg_activity_united_setting_v2_0".equals(tag)) {
                        return new app.configuration.databinding.FragmentContainerBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 42:
                    if ("layout/cfg_activity_uploadcer_success_0".equals(tag)) {
                        return new app.configuration.databinding.CreateSuccessBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 43:
                    if ("layout/cfg_activity_user_login_config_0".equals(tag)) {
                        return new app.configuration.databinding.SecretCodeBinding(dataBindingComponent, view);
                    }
                    break;
                case 44:
                    if ("layout/cfg_activity_version_info_0".equals(tag)) {
                        return new app.configuration.databinding.DeviceVersionBinding(dataBindingComponent, view);
                    }
                    break;
                // Keys 45 to 48 are four adapter item layouts, each with its own signal config
                // binding class; the numeric suffixes tell the classes apart, not the keys.
                case 45:
                    if ("layout/cfg_config_adapter_item_card_list_0".equals(tag)) {
                        return new app.configuration.databinding.SignalConfigItemBinding2(dataBindingComponent, view);
                    }
                    break;
                case 46:
                    if ("layout/cfg_config_adapter_item_group_0".equals(tag)) {
                        return new app.configuration.databinding.SignalConfigItemBinding3(dataBindingComponent, view);
                    }
                    break;
                case 47:
                    if ("layout/cfg_config_adapter_item_ipunt_0".equals(tag)) {
                        return new app.configuration.databinding.CfgSignalConfigItemBindingImpl(dataBindingComponent, view);
                    }
                    break;
                // Key 48 pairs with LAYOUT_NAMES[47], "cfg_config_adapter_item_select", if the tag
                // does not match.
                case 48:
                    if ("layout/cfg_config_adapter_item_select_0".equals(tag)) {
                        return new app.configuration.databinding.SignalConfigItemBinding(dataBindingComponent, view);
                    }
                    break;
                case 49:
                    if ("layout/cfg_dialog_access_system_0".equals(tag)) {
                        return new app.configuration.databinding.ProgressCardBinding(dataBindingComponent, view);
                    }
                    break;
                case 50:
                    if ("layout/cfg_dialog_identificaion_0".equals(tag)) {
                        return new app.configuration.databinding.CommonDialogBinding(dataBindingComponent, view);
                    }
                    break;
                case 51:
                    if ("layout/cfg_dialog_ipd_time_range_picker_0".equals(tag)) {
                        return new app.configuration.databinding.DateTimePickerBindingImpl(dataBindingComponent, view);
                    }
                    break;
                // Keys 49 to 53 are dialog layouts; each case still requires the root tag, so a
                // dialog view inflated from another layout is rejected here.
                case 52:
                    if ("layout/cfg_dialog_wifi_connect_0".equals(tag)) {
                        return new app.configuration.databinding.WifiListBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 53:
                    if ("layout/cfg_dialog_wifi_reconnection_tip_0".equals(tag)) {
                        return new app.configuration.databinding.ConnectWifiBinding(dataBindingComponent, view);
                    }
                    break;
                case 54:
                    if ("layout/cfg_dry_adapter_item_0".equals(tag)) {
                        return new app.configuration.databinding.DryItemBinding(dataBindingComponent, view);
                    }
                    break;
                case 55:
                    if ("layout/cfg_finish_item_0".equals(tag)) {
                        return new app.configuration.databinding.ItemContentBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 56:
                    if ("layout/cfg_fragment_basic_parameter_0".equals(tag)) {
                        return new app.configuration.databinding.TimeZoneBinding(dataBindingComponent, view);
                    }
                    break;
                case 57:
                    if ("layout/cfg_fragment_business_0".equals(tag)) {
                        return new app.configuration.databinding.ToolSettingBinding(dataBindingComponent, view);
                    }
                    break;
                case 58:
                    if ("layout/cfg_fragment_communication_network_0".equals(tag)) {
                        return new app.configuration.databinding.ServerSettingsBinding(dataBindingComponent, view);
                    }
                    break;
                case 59:
                    if ("layout/cfg_fragment_electricity_meter_manage_0".equals(tag)) {
                        return new app.configuration.databinding.ElectricityMeterBinding(dataBindingComponent, view);
                    }
                    break;
                case 60:
                    if ("layout/cfg_fragment_ipd_config_0".equals(tag)) {
                        return new app.configuration.databinding.RecyclerListBinding(dataBindingComponent, view);
                    }
                    break;
                case 61:
                    if ("layout/cfg_fragment_lan_config_0".equals(tag)) {
                        return new app.configuration.databinding.ConfigListBindingImpl(dataBindingComponent, view);
                    }
                    break;
                // Key 62 uses GunConfigBinding3, while key 21 uses GunConfigBinding2; the two
                // layouts are not interchangeable.
                case 62:
                    if ("layout/cfg_fragment_setup_gun_number_0".equals(tag)) {
                        return new app.configuration.databinding.GunConfigBinding3(dataBindingComponent, view);
                    }
                    break;
                case 63:
                    if ("layout/cfg_fragment_wifi_config_0".equals(tag)) {
                        return new app.configuration.databinding.WlanItemBinding(dataBindingComponent, view);
                    }
                    break;
                case 64:
                    if ("layout/cfg_item_alarm_setting_v2_0".equals(tag)) {
                        return new app.configuration.databinding.AlarmSettingItemBinding(dataBindingComponent, view);
                    }
                    break;
                case 65:
                    if ("layout/cfg_item_cer_management_list_0".equals(tag)) {
                        return new app.configuration.databinding.CerFunctionItemBinding(dataBindingComponent, view);
                    }
                    break;
                case 66:
                    if ("layout/cfg_item_config_device_item_0".equals(tag)) {
                        return new app.configuration.databinding.DeviceNumBinding(dataBindingComponent, view);
                    }
                    break;
                case 67:
                    if ("layout/cfg_item_config_device_type_0".equals(tag)) {
                        return new app.configuration.databinding.TowLevelItemBinding(dataBindingComponent, view);
                    }
                    break;
                // Keys 68, 69 and 70 are the input, select and switch rows, bound by
                // NetworkConfigItemBinding, NetworkConfigItemBinding2 and
                // NetworkConfigItemBinding3 in that order.
                case 68:
                    if ("layout/cfg_item_config_net_input_0".equals(tag)) {
                        return new app.configuration.databinding.NetworkConfigItemBinding(dataBindingComponent, view);
                    }
                    break;
                case 69:
                    if ("layout/cfg_item_config_net_select_0".equals(tag)) {
                        return new app.configuration.databinding.NetworkConfigItemBinding2(dataBindingComponent, view);
                    }
                    break;
                case 70:
                    if ("layout/cfg_item_config_net_switch_0".equals(tag)) {
                        return new app.configuration.databinding.NetworkConfigItemBinding3(dataBindingComponent, view);
                    }
                    break;
                case 71:
                    if ("layout/cfg_item_connect_wlan_setting_0".equals(tag)) {
                        return new app.configuration.databinding.WlanSettingItemBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 72:
                    if ("layout/cfg_item_device_discovering_0".equals(tag)) {
                        return new app.configuration.databinding.OpenSiteStationCheckableItemBinding(dataBindingComponent, view);
                    }
                    break;
                case 73:
                    if ("layout/cfg_item_device_upgrade_0".equals(tag)) {
                        return new app.configuration.databinding.VersionInfoBinding(dataBindingComponent, view);
                    }
                    break;
                case 74:
                    if ("layout/cfg_item_electronics_label_0".equals(tag)) {
                        return new app.configuration.databinding.ArrowNameItemBinding(dataBindingComponent, view);
                    }
                    break;
                // Keys 74, 75 and 76 cover the label item, its child, and the v2 child; each gets
                // its own binding class.
                case 75:
                    if ("layout/cfg_item_electronics_label_child_0".equals(tag)) {
                        return new app.configuration.databinding.NameContentBinding(dataBindingComponent, view);
                    }
                    break;
                case 76:
                    if ("layout/cfg_item_electronics_label_child_v2_0".equals(tag)) {
                        return new app.configuration.databinding.ElabelChildBinding(dataBindingComponent, view);
                    }
                    break;
                case 77:
                    if ("layout/cfg_item_gun_config_0".equals(tag)) {
                        return new app.configuration.databinding.ParamConfigBinding(dataBindingComponent, view);
                    }
                    break;
                // Keys 78 and 79 are the style1 and style3 items; the style2 item uses key 156,
                // handled much further down.
                case 78:
                    if ("layout/cfg_item_ipd_config_style1_0".equals(tag)) {
                        return new app.configuration.databinding.IpdSettingItemBinding(dataBindingComponent, view);
                    }
                    break;
                case 79:
                    if ("layout/cfg_item_ipd_config_style3_0".equals(tag)) {
                        return new app.configuration.databinding.IpdSettingItemBinding2(dataBindingComponent, view);
                    }
                    break;
                case 80:
                    if ("layout/cfg_item_ipd_config_time_range_0".equals(tag)) {
                        return new app.configuration.databinding.TimeRangeItemBinding(dataBindingComponent, view);
                    }
                    break;
                case 81:
                    if ("layout/cfg_item_ipd_step2_0".equals(tag)) {
                        return new app.configuration.databinding.SignalSetsItemBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 82:
                    if ("layout/cfg_item_pm_os_step3_section_0".equals(tag)) {
                        return new app.configuration.databinding.DeviceSectionBinding(dataBindingComponent, view);
                    }
                    break;
                case 83:
                    if ("layout/cfg_item_scanned_wifi_0".equals(tag)) {
                        return new app.configuration.databinding.WifiStatusItemBinding(dataBindingComponent, view);
                    }
                    break;
                // Key 84 is the last of the contiguous run before the switch jumps to 148; keys 85
                // to 147 are handled later.
                case 84:
                    if ("layout/cfg_item_station_self_check_0".equals(tag)) {
                        return new app.configuration.databinding.OpenSiteStationCheckableBinding(dataBindingComponent, view);
                    }
                    break;
                // Key 148 is the first key past the 147 entries of LAYOUT_NAMES.
                case 148:
                    if ("layout/co_om_activity_add_protocol_0".equals(tag)) {
                        return new app.configuration.databinding.AddProtocolBinding(dataBindingComponent, view);
                    }
                    break;
                case 149:
                    if ("layout/co_om_activity_om_dry_config_0".equals(tag)) {
                        return new app.configuration.databinding.BaseTorleTiaBinding(dataBindingComponent, view);
                    }
                    break;
                case 150:
                    if ("layout/activity_log_download_0".equals(tag)) {
                        return new app.configuration.databinding.BaseLogDownloadBinding(dataBindingComponent, view);
                    }
                    break;
                case 151:
                    if ("layout/activity_data_export_param_0".equals(tag)) {
                        return new app.configuration.databinding.DataExportParamBinding(dataBindingComponent, view);
                    }
                    break;
                // This binding class is in a package named just databinding, not
                // app.configuration.databinding, unlike most cases.
                case 152:
                    if ("layout/activity_export_file_0".equals(tag)) {
                        return new databinding.ActivityExportFileBinding(dataBindingComponent, view);
                    }
                    break;
                // Key 171 is handled here, between 152 and 153, mirroring where it was put in
                // layoutKeys.
                case 171:
                    if ("layout/cfg_fragment_information_check_0".equals(tag)) {
                        return new databinding.CfgFragmentInformationCheckBindingImpl(dataBindingComponent, view);
                    }
                    break;
                // Key 153 builds CommonClickItemBinding from the com.velrotia package; key 253
                // builds the same class for a different layout.
                case 153:
                    if ("layout/fragment_united_setting_0".equals(tag)) {
                        return new com.velrotia.app.configuration.databinding.CommonClickItemBinding(dataBindingComponent, view);
                    }
                    break;
                case 154:
                    if ("layout/dialog_file_uploading_0".equals(tag)) {
                        return new app.configuration.databinding.BaseFileDownloadProgressBinding(dataBindingComponent, view);
                    }
                    break;
                case 155:
                    if ("layout/fragment_battery_export_file_param_0".equals(tag)) {
                        return new databinding.FragmentBatteryExportFileParamBinding(dataBindingComponent, view);
                    }
                    break;
                // Key 156 is the style2 item whose style1 and style3 siblings use keys 78 and 79.
                case 156:
                    if ("layout/cfg_item_ipd_config_style2_0".equals(tag)) {
                        return new app.configuration.databinding.ConfigStyle2Binding(dataBindingComponent, view);
                    }
                    break;
                case 161:
                    if ("layout/cfg_item_electronics_label_v2_0".equals(tag)) {
                        return new app.configuration.databinding.SectionItemBinding(dataBindingComponent, view);
                    }
                    break;
                case 170:
                    if ("layout/co_om_up_adapter_item_input_0".equals(tag)) {
                        return new app.configuration.databinding.InputItemBinding(dataBindingComponent, view);
                    }
                    break;
                case 190:
                    if ("layout/cfg_item_trust_certificate_0".equals(tag)) {
                        return new app.configuration.databinding.CertificateInfoBinding(dataBindingComponent, view);
                    }
                    break;
                // Key 230 builds TimeoutSettingsBinding, the same class that key 138 builds for
                // timeout_settings; two layouts, one binding class.
                case 230:
                    if ("layout/cfg_activity_advanced_param_0".equals(tag)) {
                        return new app.configuration.databinding.TimeoutSettingsBinding(dataBindingComponent, view);
                    }
                    break;
                case 231:
                    if ("layout/fragment_acceptance_info_collection_0".equals(tag)) {
                        return new app.configuration.databinding.AcceptanceInfoCollectionBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 232:
                    if ("layout/fragment_acceptance_sensor_verification_0".equals(tag)) {
                        return new app.configuration.databinding.SensorVerificationBinding(dataBindingComponent, view);
                    }
                    break;
                case 251:
                    if ("layout/item_battery_test_0".equals(tag)) {
                        return new app.configuration.databinding.BatteryTestItemBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 252:
                    if ("layout/cfg_item_upgrade_version_0".equals(tag)) {
                        return new app.configuration.databinding.UpgradeVersionItemBindingImpl(dataBindingComponent, view);
                    }
                    break;
                // Case 255 is listed before 253 and 320 comes before 319; none of this order
                // changes which case runs.
                case 255:
                    if ("layout/cfg_open_site_time_config_0".equals(tag)) {
                        return new app.configuration.databinding.TimeSettingBindingImpl(dataBindingComponent, view);
                    }
                    break;
                // The same CommonClickItemBinding class as key 153, here for
                // cfg_fragment_site_config_export.
                case 253:
                    if ("layout/cfg_fragment_site_config_export_0".equals(tag)) {
                        return new com.velrotia.app.configuration.databinding.CommonClickItemBinding(dataBindingComponent, view);
                    }
                    break;
                case 320:
                    if ("layout/cfg_activity_comm_param_0".equals(tag)) {
                        return new app.configuration.databinding.GalvaRexBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 319:
                    if ("layout/activity_quick_setting_0".equals(tag)) {
                        return new app.configuration.databinding.QuickSettingBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 318:
                    if ("layout/activity_config_0".equals(tag)) {
                        return new app.configuration.databinding.ActivityConfigBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 317:
                    if ("layout/activity_connect_wlan_setting_0".equals(tag)) {
                        return new app.configuration.databinding.ConnectWlanSettingBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 316:
                    if ("layout/co_om_item_port_device_0".equals(tag)) {
                        return new app.configuration.databinding.PortDeviceItemBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 315:
                    if ("layout/co_om_activity_up_load_cert_0".equals(tag)) {
                        return new app.configuration.databinding.UpLoadCertBindingImpl(dataBindingComponent, view);
                    }
                    break;
                // Keys 314 and 313 both build PlainRowBinding, each only after checking its own
                // layout's tag.
                case 314:
                    if ("layout/cfg_item_modbus_config_0".equals(tag)) {
                        return new app.configuration.databinding.PlainRowBinding(dataBindingComponent, view);
                    }
                    break;
                case 313:
                    if ("layout/cfg_item_site_set_device_port_item_0".equals(tag)) {
                        return new app.configuration.databinding.PlainRowBinding(dataBindingComponent, view);
                    }
                    break;
                case 312:
                    if ("layout/co_om_item_port_list_0".equals(tag)) {
                        return new app.configuration.databinding.PortListItemBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 311:
                    if ("layout/activity_battery_test_log_0".equals(tag)) {
                        return new app.configuration.databinding.BatteryTestLogActivityBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 256:
                    if ("layout/dialog_upgrading_0".equals(tag)) {
                        return new app.configuration.databinding.UpgradeProgressBinding(dataBindingComponent, view);
                    }
                    break;
                case 265:
                    if ("layout/item_export_file_progress_0".equals(tag)) {
                        return new app.configuration.databinding.ExportFileProgressBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 403:
                    if ("layout/item_export_file_0".equals(tag)) {
                        return new app.configuration.databinding.ExportFileItemBinding(dataBindingComponent, view);
                    }
                    break;
                case 404:
                    if ("layout/item_export_li_batt_fault_file_0".equals(tag)) {
                        return new app.configuration.databinding.ExportFileItemBinding2(dataBindingComponent, view);
                    }
                    break;
                case 264:
                    if ("layout/fcg_fragment_signal_config_0".equals(tag)) {
                        return new app.configuration.databinding.SignalConfigFragmentBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 261:
                    if ("layout/cfg_item_ipd_step1_item_0".equals(tag)) {
                        return new app.configuration.databinding.BranchItemBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 262:
                    if ("layout/cfg_item_ipd_step1_section_0".equals(tag)) {
                        return new app.configuration.databinding.BranchSectionItemBinding(dataBindingComponent, view);
                    }
                    break;
                case 263:
                    if ("layout/cfg_topology_fragment_0".equals(tag)) {
                        return new app.configuration.databinding.TopologyFragmentBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 254:
                    if ("layout/fragment_open_site_versions_0".equals(tag)) {
                        return new app.configuration.databinding.OpenSiteVersionsBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 257:
                    if ("layout/fragment_open_site_sys_settings_or_dev_config_0".equals(tag)) {
                        return new app.configuration.databinding.SysSettingsFragmentBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 258:
                    if ("layout/fragment_open_site_system_check_0".equals(tag)) {
                        return new app.configuration.databinding.OpenSiteSystemCheckBindingImpl(dataBindingComponent, view);
                    }
                    break;
                // This binding class lives in app.binding.item, outside the configuration
                // databinding package.
                case 259:
                    if ("layout/item_setting_or_config_normal_0".equals(tag)) {
                        return new app.binding.item.OpenSiteSettingItemBinding(dataBindingComponent, view);
                    }
                    break;
                case 260:
                    if ("layout/item_setting_or_config_footer_0".equals(tag)) {
                        return new app.binding.item.ItemSettingOrConfigFooterBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 266:
                    if ("layout/item_system_check_so_version_0".equals(tag)) {
                        return new app.configuration.databinding.ItemSystemCheckSoVersionBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 243:
                    if ("layout/cfg_item_wifi_info_0".equals(tag)) {
                        return new app.configuration.databinding.WifiInfoItemBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 242:
                    if ("layout/cfg_activity_modbus_config_0".equals(tag)) {
                        return new app.configuration.databinding.ActivityModbusConfigBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 241:
                    if ("layout/cfg_activity_switch_configuration_0".equals(tag)) {
                        return new app.configuration.databinding.SwitchConfigurationBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 240:
                    if ("layout/item_li_battery_device_0".equals(tag)) {
                        return new app.configuration.databinding.ItemLiBatteryDeviceBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 233:
                    if ("layout/fragment_acceptance_alarm_clearance_0".equals(tag)) {
                        return new app.configuration.databinding.AcceptanceAlarmClearanceBindingImpl(dataBindingComponent, view);
                    }
                    break;
                // Key 157's binding class is in the bare databinding package.
                case 157:
                    if ("layout/cmp_cfg_dialog_open_site_wireless_tips_0".equals(tag)) {
                        return new databinding.WirelessTipsDialogBinding(dataBindingComponent, view);
                    }
                    break;
                case 158:
                    if ("layout/cfg_fragment_station_self_check_0".equals(tag)) {
                        return new app.configuration.databinding.FragmentOpenSiteStationCheckableBinding(dataBindingComponent, view);
                    }
                    break;
                // Key 159's binding class comes from app.site.databinding, like those for keys 401
                // and 402.
                case 159:
                    if ("layout/fragment_open_site_wireless_settings_0".equals(tag)) {
                        return new app.site.databinding.FragmentOpenSiteWireLessSettingsBinding(dataBindingComponent, view);
                    }
                    break;
                case 160:
                    if ("layout/cfg_fragment_charging_cfg_complete_0".equals(tag)) {
                        return new app.configuration.databinding.SystemStartupBinding(dataBindingComponent, view);
                    }
                    break;
                case 162:
                    if ("layout/cfg_fragment_params_config_0".equals(tag)) {
                        return new app.configuration.databinding.NetworkSettingsFragmentBinding(dataBindingComponent, view);
                    }
                    break;
                case 191:
                    if ("layout/cfg_layout_params_config_charging_host_0".equals(tag)) {
                        return new app.configuration.databinding.ChargingHostConfigBindingImpl(dataBindingComponent, view);
                    }
                    break;
                // Keys 141 and 142 follow key 140 in the 1..147 run; on a tag mismatch they name
                // LAYOUT_NAMES[140] and LAYOUT_NAMES[141].
                case 141:
                    if ("layout/activity_alarm_setting_list_0".equals(tag)) {
                        return new databinding.AlarmSettingListBinding(dataBindingComponent, view);
                    }
                    break;
                case 142:
                    if ("layout/cfg_activity_topology_management_0".equals(tag)) {
                        return new app.configuration.databinding.TopologyManagementBinding(dataBindingComponent, view);
                    }
                    break;
                case 301:
                    if ("layout/activity_open_site_guide_0".equals(tag)) {
                        return new app.configuration.databinding.SiteEditBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 302:
                    if ("layout/activity_upgrade_management_pre_0".equals(tag)) {
                        return new app.configuration.databinding.UpgradeBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 303:
                    if ("layout/cfg_fragment_power_module_0".equals(tag)) {
                        return new app.configuration.databinding.DevicesConnectBinding(dataBindingComponent, view);
                    }
                    break;
                case 304:
                    if ("layout/item_open_site_0".equals(tag)) {
                        return new app.configuration.databinding.OpenSiteItemBinding(dataBindingComponent, view);
                    }
                    break;
                // Key 305 builds RecyclerDialogBinding, while key 1 builds RecyclerDialogBinding2.
                case 305:
                    if ("layout/cfg_activity_ipd_sync_others_0".equals(tag)) {
                        return new app.configuration.databinding.RecyclerDialogBinding(dataBindingComponent, view);
                    }
                    break;
                case 306:
                    if ("layout/cfg_topology_connect_status_view_0".equals(tag)) {
                        return new app.configuration.databinding.ConnectStatusViewBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 307:
                    if ("layout/item_upgrade_pkg_0".equals(tag)) {
                        return new app.configuration.databinding.ItemUpgradePkgBindingImpl(dataBindingComponent, view);
                    }
                    break;
                // Key 140 is cfg_item_station_self_check_with_progress, whose name is
                // LAYOUT_NAMES[139].
                case 140:
                    if ("layout/cfg_item_station_self_check_with_progress_0".equals(tag)) {
                        return new app.configuration.databinding.SelfCheckItemBinding(dataBindingComponent, view);
                    }
                    break;
                // Keys 143 and 144 build classes from the com.velrotia package; keys 145 and 146
                // return to app.configuration.databinding.
                case 143:
                    if ("layout/cfg_dialog_config_information_0".equals(tag)) {
                        return new com.velrotia.app.configuration.databinding.CfgDialogConfigInformationBinding(dataBindingComponent, view);
                    }
                    break;
                case 144:
                    if ("layout/cfg_fragment_finish_0".equals(tag)) {
                        return new com.velrotia.app.configuration.databinding.FragmentCompleteBinding(dataBindingComponent, view);
                    }
                    break;
                case 145:
                    if ("layout/cfg_open_site_device_item_0".equals(tag)) {
                        return new app.configuration.databinding.BaseDevValueItemBinding(dataBindingComponent, view);
                    }
                    break;
                case 146:
                    if ("layout/cfg_open_site_check_device_head_0".equals(tag)) {
                        return new app.configuration.databinding.CheckListHeadBinding(dataBindingComponent, view);
                    }
                    break;
                // Keys 85 to 139 are handled from here on in ascending order, apart from 401, 402
                // and 461 placed among them.
                case 85:
                    if ("layout/cfg_item_sub_modbus_config_0".equals(tag)) {
                        return new app.configuration.databinding.GeneralListCellBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 86:
                    if ("layout/cfg_item_system_startup_with_progress_0".equals(tag)) {
                        return new app.configuration.databinding.CheckableProgressBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 87:
                    if ("layout/cfg_item_time_zone_0".equals(tag)) {
                        return new app.configuration.databinding.TimeZoneBinding2(dataBindingComponent, view);
                    }
                    break;
                case 88:
                    if ("layout/cfg_item_topology_0".equals(tag)) {
                        return new app.configuration.databinding.DeviceChipBinding(dataBindingComponent, view);
                    }
                    break;
                case 89:
                    if ("layout/cfg_module_container_view_0".equals(tag)) {
                        return new app.configuration.databinding.DevicePortItemBinding(dataBindingComponent, view);
                    }
                    break;
                case 90:
                    if ("layout/cfg_open_site_check_device_0".equals(tag)) {
                        return new app.configuration.databinding.CheckItemBinding(dataBindingComponent, view);
                    }
                    break;
                case 91:
                    if ("layout/cfg_open_site_check_list_0".equals(tag)) {
                        return new app.configuration.databinding.CheckListBinding(dataBindingComponent, view);
                    }
                    break;
                case 92:
                    if ("layout/cfg_section_upgrade_version_0".equals(tag)) {
                        return new app.configuration.databinding.UpgradeVersionBinding(dataBindingComponent, view);
                    }
                    break;
                // Key 93 pairs with LAYOUT_NAMES[92], "cfg_set_sonfig_res_adapter_item", whose
                // spelling matches the tag literal here.
                case 93:
                    if ("layout/cfg_set_sonfig_res_adapter_item_0".equals(tag)) {
                        return new app.configuration.databinding.TwoTextBinding(dataBindingComponent, view);
                    }
                    break;
                case 94:
                    if ("layout/cfg_switch_config_adapter_item_0".equals(tag)) {
                        return new app.configuration.databinding.CommonSettingSwitchBinding(dataBindingComponent, view);
                    }
                    break;
                case 95:
                    if ("layout/cfg_wifi_password_input_0".equals(tag)) {
                        return new app.configuration.databinding.WifiPasswordBinding(dataBindingComponent, view);
                    }
                    break;
                case 96:
                    if ("layout/check_des_0".equals(tag)) {
                        return new app.configuration.databinding.CheckDesBinding(dataBindingComponent, view);
                    }
                    break;
                case 97:
                    if ("layout/close_save_mode_0".equals(tag)) {
                        return new app.configuration.databinding.CloseSaveModeBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 98:
                    if ("layout/co_om_activity_add_port_0".equals(tag)) {
                        return new app.configuration.databinding.DeviceConnectBinding(dataBindingComponent, view);
                    }
                    break;
                case 99:
                    if ("layout/co_om_activity_net_eco_config_0".equals(tag)) {
                        return new app.configuration.databinding.NetworkModeConfigBinding(dataBindingComponent, view);
                    }
                    break;
                case 100:
                    if ("layout/co_om_activity_port_config_0".equals(tag)) {
                        return new app.configuration.databinding.PortListBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 101:
                    if ("layout/co_om_activity_port_list_0".equals(tag)) {
                        return new app.configuration.databinding.PortListBinding(dataBindingComponent, view);
                    }
                    break;
                case 102:
                    if ("layout/co_om_file_adapter_item_0".equals(tag)) {
                        return new app.configuration.databinding.FileItemBinding(dataBindingComponent, view);
                    }
                    break;
                case 103:
                    if ("layout/co_om_up_adapter_item_select_0".equals(tag)) {
                        return new app.configuration.databinding.ItemSelectBinding(dataBindingComponent, view);
                    }
                    break;
                // Key 104 builds ConfigListBinding2, while key 61 builds ConfigListBindingImpl;
                // the two config list layouts use different classes.
                case 104:
                    if ("layout/config_list_0".equals(tag)) {
                        return new app.configuration.databinding.ConfigListBinding2(dataBindingComponent, view);
                    }
                    break;
                case 105:
                    if ("layout/dialog_acceptance_reason_input_0".equals(tag)) {
                        return new app.configuration.databinding.ConfirmTextBinding(dataBindingComponent, view);
                    }
                    break;
                case 106:
                    if ("layout/dialog_open_site_topology_0".equals(tag)) {
                        return new app.configuration.databinding.TopologyLegendBindingImpl(dataBindingComponent, view);
                    }
                    break;
                // Key 107 builds ConfirmDialogBinding, and key 4 builds ConfirmDialogBinding2.
                case 107:
                    if ("layout/dialog_report_created_result_0".equals(tag)) {
                        return new app.configuration.databinding.ConfirmDialogBinding(dataBindingComponent, view);
                    }
                    break;
                case 108:
                    if ("layout/dialog_ups_smartli_file_uploading_0".equals(tag)) {
                        return new app.configuration.databinding.FileUploadProgressBinding(dataBindingComponent, view);
                    }
                    break;
                case 109:
                    if ("layout/download_list_0".equals(tag)) {
                        return new app.configuration.databinding.DownloadListBinding(dataBindingComponent, view);
                    }
                    break;
                case 110:
                    if ("layout/export_import_0".equals(tag)) {
                        return new app.configuration.databinding.ExportImportBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 111:
                    if ("layout/export_param_dialog_0".equals(tag)) {
                        return new app.configuration.databinding.ExportParamDialogBinding(dataBindingComponent, view);
                    }
                    break;
                case 112:
                    if ("layout/fragment_acceptance_sound_light_camera_0".equals(tag)) {
                        return new app.configuration.databinding.RecyclerLayoutBinding(dataBindingComponent, view);
                    }
                    break;
                case 113:
                    if ("layout/fragment_battery_test_0".equals(tag)) {
                        return new app.configuration.databinding.BatteryTestListBinding(dataBindingComponent, view);
                    }
                    break;
                case 114:
                    if ("layout/fragment_business_0".equals(tag)) {
                        return new app.configuration.databinding.BaseToolListBinding(dataBindingComponent, view);
                    }
                    break;
                case 115:
                    if ("layout/fragment_config_0".equals(tag)) {
                        return new app.configuration.databinding.LiveTitleBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 116:
                    if ("layout/fragment_export_file_result_0".equals(tag)) {
                        return new app.configuration.databinding.HintDialogBinding(dataBindingComponent, view);
                    }
                    break;
                // Keys 117 and 120 build PasswordInputBinding and PasswordInputBinding2; key 118
                // sits between them with ChangePasswordBinding.
                case 117:
                    if ("layout/fragment_li_battery_auth_code_0".equals(tag)) {
                        return new app.configuration.databinding.PasswordInputBinding(dataBindingComponent, view);
                    }
                    break;
                case 118:
                    if ("layout/fragment_li_battery_change_auth_code_0".equals(tag)) {
                        return new app.configuration.databinding.ChangePasswordBinding(dataBindingComponent, view);
                    }
                    break;
                case 119:
                    if ("layout/fragment_site_config_0".equals(tag)) {
                        return new app.configuration.databinding.LiveConfigBinding(dataBindingComponent, view);
                    }
                    break;
                case 120:
                    if ("layout/fragment_upload_value_0".equals(tag)) {
                        return new app.configuration.databinding.PasswordInputBinding2(dataBindingComponent, view);
                    }
                    break;
                case 121:
                    if ("layout/item_acceptance_alarm_clearance_0".equals(tag)) {
                        return new app.configuration.databinding.ListItemBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 122:
                    if ("layout/item_acceptance_camera_exam_0".equals(tag)) {
                        return new app.configuration.databinding.GenericItemBinding3(dataBindingComponent, view);
                    }
                    break;
                // Key 401 is placed between cases 122 and 123, following where its layout was put
                // in layoutKeys.
                case 401:
                    // The acceptance sensor row and hint footer are bound as the site's same rows.
                    if ("layout/item_sensor_verfication_0".equals(tag)) {
                        return new app.site.databinding.GenericItemBinding(dataBindingComponent, view);
                    }
                    break;
                case 402:
                    if ("layout/item_hint_footer_0".equals(tag)) {
                        return new app.site.databinding.SectionTitleBinding(dataBindingComponent, view);
                    }
                    break;
                case 123:
                    if ("layout/item_acceptance_exam_0".equals(tag)) {
                        return new app.configuration.databinding.RadioItemBinding(dataBindingComponent, view);
                    }
                    break;
                // Key 124 builds app.configuration.databinding.GenericItemBinding, a different
                // class from app.site.databinding.GenericItemBinding used for key 401.
                case 124:
                    if ("layout/item_acceptance_inspection_0".equals(tag)) {
                        return new app.configuration.databinding.GenericItemBinding(dataBindingComponent, view);
                    }
                    break;
                case 125:
                    if ("layout/item_alarm_setting_0".equals(tag)) {
                        return new app.configuration.databinding.AlarmSettingItemBinding2(dataBindingComponent, view);
                    }
                    break;
                case 126:
                    if ("layout/item_file_upload_0".equals(tag)) {
                        return new app.configuration.databinding.FileSelectBinding(dataBindingComponent, view);
                    }
                    break;
                case 127:
                    if ("layout/item_i_relay_control_0".equals(tag)) {
                        return new app.configuration.databinding.SwitchItemBindingImpl(dataBindingComponent, view);
                    }
                    break;
                case 128:
                    if ("layout/item_info_collection_0".equals(tag)) {
                        return new app.configuration.databinding.InfoCollectionItemBinding(dataBindingComponent, view);
                    }
                    break;
                case 129:
                    if ("layout/item_li_battery_upgrade_0".equals(tag)) {
                        return new app.configuration.databinding.BatteryItemBinding(dataBindingComponent, view);
                    }
                    break;
                case 130:
                    if ("layout/item_software_version_0".equals(tag)) {
                        return new app.configuration.databinding.UpgradeVersionInfoBinding(dataBindingComponent, view);
                    }
                    break;
                case 131:
                    if ("layout/recycler_view_0".equals(tag)) {
                        return new app.configuration.databinding.RecyclerViewBinding(dataBindingComponent, view);
                    }
                    break;
                case 132:
                    if ("layout/security_config_0".equals(tag)) {
                        return new app.configuration.databinding.SecurityConfigBinding(dataBindingComponent, view);
                    }
                    break;
                case 133:
                    if ("layout/serial_port_param_0".equals(tag)) {
                        return new app.configuration.databinding.SerialPortParamBinding(dataBindingComponent, view);
                    }
                    break;
                case 134:
                    if ("layout/site_check_0".equals(tag)) {
                        return new app.configuration.databinding.SiteCheckBinding(dataBindingComponent, view);
                    }
                    break;
                case 135:
                    if ("layout/startup_password_0".equals(tag)) {
                        return new app.configuration.databinding.StartupPasswordBindingImpl(dataBindingComponent, view);
                    }
                    break;
                // Key 461 is listed between 135 and 136, matching its position among the puts, and
                // builds a class from the bare databinding package.
                case 461:
                    if ("layout/activity_startup_control_0".equals(tag)) {
                        return new databinding.ActivityStartupControlBinding(dataBindingComponent, view);
                    }
                    break;
                case 136:
                    if ("layout/switch_item_0".equals(tag)) {
                        return new app.configuration.databinding.SwitchItemBinding2(dataBindingComponent, view);
                    }
                    break;
                case 137:
                    if ("layout/time_zone_item_0".equals(tag)) {
                        return new app.configuration.databinding.TimeZoneBindingImpl(dataBindingComponent, view);
                    }
                    break;
                // Same binding class as key 230; a change to TimeoutSettingsBinding affects both
                // layouts.
                case 138:
                    if ("layout/timeout_settings_0".equals(tag)) {
                        return new app.configuration.databinding.TimeoutSettingsBinding(dataBindingComponent, view);
                    }
                    break;
                // Two resource ids map to key 139, so this case accepts either layout's tag and
                // builds the same binding class for both; a mismatch names LAYOUT_NAMES[138],
                // "united_setting", even when the view came from the v2 layout.
                case 139:
                    if ("layout/united_setting_0".equals(tag) || "layout/cfg_fragment_united_setting_v2_0".equals(tag)) {
                        return new app.configuration.databinding.UnitedSettingBinding(dataBindingComponent, view);
                    }
                    break;
                // Key 147 is the last entry of the 1..147 run; a mismatch names LAYOUT_NAMES[146],
                // "dialog_password_input".
                case 147:
                    if ("layout/dialog_password_input_0".equals(tag)) {
                        return new app.configuration.databinding.TipsEditBinding(dataBindingComponent, view);
                    }
                    break;
                // Reached only for a positive key with no case label; the method then returns null
                // rather than throwing, just as for an unknown resource id.
                default:
                    return null;
            }
            // Reached only after a case matched its key but not its tag. For key 14 and tag "x"
            // the message reads: The tag for alpha_text is invalid. Received: x. The tag is
            // concatenated through String.valueOf, so non-String tags print too.
            throw new IllegalArgumentException("The tag for " + LAYOUT_NAMES[localizedLayoutId - 1]
                    + " is invalid. Received: " + tag);
        }
        // Null tells the caller that this module has no binding for the layout.
        return null;
    }

    /**
     * Handles layouts whose binding spans several root views. No layout in this module is bound
     * this way, so after the tag check the method returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] view, int layoutId) {
        // The null and empty checks come first so that view[0] is never read from a missing or
        // empty array. The tag is demanded only for layouts this module knows, so unknown layouts
        // pass through without an exception.
        if (view != null && view.length != 0 && layoutKeys.get(layoutId) > 0 && view[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Null on every path that does not throw, so any multi-root layout is left to the
        // dependency mappers.
        return null;
    }

    /**
     * Maps a root view tag back to its layout resource id. The first call triggers LayoutIds
     * initialization, which builds the whole reverse map once.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag gives 0, which means no layout.
        return tag != null ? LayoutIds.layoutIds.getOrDefault(tag, 0) : 0;
    }

    /**
     * Returns null for any id, so naming a binding variable is left to the mappers from
     * collectDependencies.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // The variable ids are the base module's; its mapper names them.
        return null;
    }

    /**
     * Lists the mappers this one builds on: the library's base adapters, the base module's and the
     * uikit module's. They answer layouts and variable ids that this mapper returns null or 0 for.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity 3 is the number of mappers added below; adding one more only makes the list
        // grow.
        ArrayList<DataBinderMapper> result = new ArrayList<>(3);
        // Each call creates fresh mapper instances; nothing is cached in this class, so callers
        // should not rely on getting the same objects twice.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.velrotia.app.base.DataBinderMapperImpl());
        result.add(new com.velrotia.app.uikit.DataBinderMapperImpl());
        // The list order is the order in which the mappers are added; it is a new ArrayList each
        // time, so a caller may change it without affecting later calls.
        return result;
    }
}

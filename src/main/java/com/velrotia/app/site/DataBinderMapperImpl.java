/*
 * Maps this module's layout resources to their data-binding classes, so the data binding library
 * can turn an inflated root view into a binding object. A layout resource id becomes a small index
 * (1 to 148) through a table filled once in a static block. getDataBinder then checks the root
 * view's tag and passes the index to one of three switch methods, one per band of up to 50
 * indexes, which builds the binding when the tag matches. Two more static tables answer the
 * reverse questions: resource id from tag, and variable name from binding id. collectDependencies
 * lists other modules' mappers for lookups this class cannot answer.
 */
package com.velrotia.app.site;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.site.databinding.ActiveAlarmItemBinding;
import app.site.databinding.ActiveAlarmListFragmentBindingImpl;
import app.site.databinding.ActivityAcceptanceInspectionBinding;
import app.site.databinding.ActivityAlarmDeviceTypeListBinding;
import app.site.databinding.ActivityBranchGroupSettingsBinding;
import app.site.databinding.ActivityBranchSettingsBinding;
import app.site.databinding.ActivityCerManageBinding;
import app.site.databinding.ActivityDeviceTreeBinding;
import app.site.databinding.ActivityForceUpdateDefaultPassBinding;
import app.site.databinding.ActivityHelpBinding;
import app.site.databinding.ActivityHistoryBinding;
import app.site.databinding.ActivityLiBatteryInfoBinding;
import app.site.databinding.ActivityMonitorBenchBinding;
import app.site.databinding.ActivityProfileDetailBinding;
import app.site.databinding.ActivitySetDevicePortMainBinding;
import app.site.databinding.ActivitySyncOthersBinding;
import app.site.databinding.ActivityUnitedSettingBinding;
import app.site.databinding.AlarmDetailActivityBindingImpl;
import app.site.databinding.AlarmDetailReasonInfoBinding;
import app.site.databinding.AlarmListBinding;
import app.site.databinding.AlarmParamSettingActivityBinding;
import app.site.databinding.AlarmRadioBinding;
import app.site.databinding.AlarmSettingItemBindingImpl;
import app.site.databinding.BarChartBinding;
import app.site.databinding.BatteryCellBinding;
import app.site.databinding.BatteryItemBinding;
import app.site.databinding.BatteryMonitorItemBinding;
import app.site.databinding.BatteryTestDialogBinding;
import app.site.databinding.BatteryTestItemBinding;
import app.site.databinding.CellBinding;
import app.site.databinding.CertManageFragmentBinding;
import app.site.databinding.CertSubBusinessBindingImpl;
import app.site.databinding.ChangePwdBinding;
import app.site.databinding.ChangePwdBindingImpl;
import app.site.databinding.CheckItemBinding;
import app.site.databinding.CheckableItemBinding;
import app.site.databinding.CheckableItemBinding2;
import app.site.databinding.CommonConfigurableTitleViewBinding2;
import app.site.databinding.CommonDialogListBinding;
import app.site.databinding.ConfigActivityBinding;
import app.site.databinding.ConfigBindingImpl;
import app.site.databinding.ConfigImportExportBinding;
import app.site.databinding.ConfigItemsBinding;
import app.site.databinding.ConfirmCardBinding;
import app.site.databinding.ConnectGuideBinding;
import app.site.databinding.ConnectionInfoBinding;
import app.site.databinding.ContentCellBindingImpl;
import app.site.databinding.ContentSelectBinding;
import app.site.databinding.ContentTitleBinding;
import app.site.databinding.DeviceIconBinding;
import app.site.databinding.DeviceItemCellBinding;
import app.site.databinding.DeviceSelectBinding;
import app.site.databinding.DeviceSettingsBinding;
import app.site.databinding.DeviceTreeBinding;
import app.site.databinding.DevicesBinding;
import app.site.databinding.DialogCommonBinding;
import app.site.databinding.DialogDateTimePickerBinding;
import app.site.databinding.DialogFilterBinding;
import app.site.databinding.DialogSiteTopologyBinding;
import app.site.databinding.DownloadProgressBinding;
import app.site.databinding.ExportFileItemBinding;
import app.site.databinding.ExportProgressBinding;
import app.site.databinding.ExportTitleBinding;
import app.site.databinding.ExtendedTitleListBinding;
import app.site.databinding.FilePickItemBinding;
import app.site.databinding.FilingNoBinding;
import app.site.databinding.FindDeviceBinding;
import app.site.databinding.FourCellListBinding;
import app.site.databinding.FragmentAcceptanceInfoCollectionBinding;
import app.site.databinding.FragmentAlarmBinding2;
import app.site.databinding.FragmentBranchBinding;
import app.site.databinding.FragmentLiBatteryCellBinding;
import app.site.databinding.FragmentMonitorOverviewBinding2;
import app.site.databinding.FragmentOpenSiteVersionsBinding;
import app.site.databinding.FragmentOpenSiteWireLessSettingsBinding;
import app.site.databinding.GeneralListCellBinding;
import app.site.databinding.GeneralListItemBinding;
import app.site.databinding.GenericItemBinding;
import app.site.databinding.GenericItemBinding2;
import app.site.databinding.GenericItemBinding3;
import app.site.databinding.GenericItemBindingImpl;
import app.site.databinding.GenericItemBindingImpl2;
import app.site.databinding.GenericSectionBinding2;
import app.site.databinding.GenericSectionBindingImpl;
import app.site.databinding.HistoryAlarmItemBindingImpl;
import app.site.databinding.HomeBatteryHealthBinding;
import app.site.databinding.HomeMoreBinding;
import app.site.databinding.IncludedListContentBinding;
import app.site.databinding.InfoCollectionItemBinding2;
import app.site.databinding.ItemAlarmParamSettingItemBinding;
import app.site.databinding.ItemIpdConfigStyle3Binding;
import app.site.databinding.ItemLiBatteryIotModuleStatusBinding;
import app.site.databinding.ItemOverviewItemBinding;
import app.site.databinding.ItemSiteSetDevicePortBinding;
import app.site.databinding.KpiInfoBindingImpl;
import app.site.databinding.LegendItemBinding;
import app.site.databinding.LiBatteryIotBinding;
import app.site.databinding.LiBatteryTestItemBinding;
import app.site.databinding.ListCellBinding;
import app.site.databinding.ListCellBinding2;
import app.site.databinding.ListCellBinding3;
import app.site.databinding.ListCellBinding4;
import app.site.databinding.ListContentBinding2;
import app.site.databinding.ListItemBinding;
import app.site.databinding.ListPageBindingImpl;
import app.site.databinding.LogItemBinding;
import app.site.databinding.LoginActivityBindingImpl;
import app.site.databinding.LoginCellBinding;
import app.site.databinding.MainTabLayoutBinding;
import app.site.databinding.MonitorConfigBinding;
import app.site.databinding.MonitorDeviceBinding;
import app.site.databinding.MoreKpiItemBindingImpl;
import app.site.databinding.NameContentItemBinding;
import app.site.databinding.OneConfirmButtonBinding;
import app.site.databinding.OpenSiteGuideBinding;
import app.site.databinding.OpenSiteMenuItemBinding;
import app.site.databinding.OverviewCellBinding;
import app.site.databinding.PasswordDialogBinding;
import app.site.databinding.PictureListBinding;
import app.site.databinding.PortSettingsBinding;
import app.site.databinding.ProfileBindingImpl;
import app.site.databinding.ProfileItemBinding2;
import app.site.databinding.PwdInputBinding;
import app.site.databinding.RadioGroupItemBindingImpl;
import app.site.databinding.RecycleListBinding;
import app.site.databinding.RecyclerListBinding;
import app.site.databinding.RecyclerTextBinding;
import app.site.databinding.RefreshListBinding;
import app.site.databinding.RegionSelectBinding;
import app.site.databinding.SectionItemCheckBinding;
import app.site.databinding.SectionTitleBinding;
import app.site.databinding.SectionTitleBinding2;
import app.site.databinding.SelectZoneBinding;
import app.site.databinding.SetFragmentBinding;
import app.site.databinding.SettingsDialogBinding;
import app.site.databinding.LanleRioDialogTimePickerBinding;
import app.site.databinding.LanleRioStepIndicatorBinding;
import app.site.databinding.SiteListBinding;
import app.site.databinding.StatusItemBinding;
import app.site.databinding.StepIndicatorBinding;
import app.site.databinding.SubBusMenuBinding;
import app.site.databinding.TextOnlyBinding;
import app.site.databinding.TimeZoneItemBinding;
import app.site.databinding.TimeZoneSelectBinding;
import app.site.databinding.TitleBarStateBinding;
import app.site.databinding.TitleCardListBinding;
import app.site.databinding.PackageCellBindingImpl;
import app.site.databinding.WebViewActivityBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the library's DataBinderMapper, whose overrides the data binding runtime calls to get a
 * binding, a layout id or a variable name. Three tables must agree for a layout to work both ways.
 * layoutIdByResource maps a resource id to an index. The switch methods map an index plus a tag to
 * a binding class. LayoutIdLookup maps a tag back to a resource id. Adding a layout therefore
 * means a new constant, a put in both static tables, and a case in the switch method whose band
 * contains the new index.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Indexes run densely from 1 to 148 with no gaps or repeats. Each one is the value stored for
     * one layout in layoutIdByResource and the case label that builds its binding. No constant
     * uses 0, which matters because SparseIntArray.get returns 0 for an absent key, and
     * getDataBinder reads 0 as a layout it does not own. A constant can be renumbered only if it
     * stays in the band (1-50, 51-100, 101-150) of the switch method that holds its case.
     */
    public static final int LAYOUT_ITEM_MULTI_TYPE_GENERIC_ITEM = 1;
    public static final int LAYOUT_ITEM_MULTI_TYPE_GENERIC_SECTION = 2;
    public static final int LAYOUT_ACTIVITY_ELABEL_BIN = 3;
    public static final int LAYOUT_ACTIVITY_ABOUT_PRE = 4;
    public static final int LAYOUT_ACTIVITY_ACCEPTANCE_INSPECTION = 5;
    public static final int LAYOUT_ACTIVITY_ALARM_DETAIL = 6;
    public static final int LAYOUT_ACTIVITY_ALARM_DEVICE_TYPE_LIST = 7;
    public static final int LAYOUT_ACTIVITY_ALARM_PARAM_SETTING = 8;
    public static final int LAYOUT_ACTIVITY_BLUETOOTH = 9;
    public static final int LAYOUT_ACTIVITY_BRANCH_DEFINITION = 10;
    public static final int LAYOUT_ACTIVITY_BRANCH_GROUP_SETTINGS = 11;
    public static final int LAYOUT_ACTIVITY_BRANCH_SETTINGS = 12;
    public static final int LAYOUT_ACTIVITY_CER_MANAGE = 13;
    public static final int LAYOUT_ACTIVITY_CERT_SUB_BUSINESS = 14;
    public static final int LAYOUT_ACTIVITY_CHANGE_BATTERY_PWD = 15;
    public static final int LAYOUT_ACTIVITY_CHANGE_PWD = 16;
    public static final int LAYOUT_ACTIVITY_CONFIG = 17;
    public static final int LAYOUT_ACTIVITY_CONNECT = 18;
    public static final int LAYOUT_ACTIVITY_DEVICE_PORT_DETAIL = 19;
    public static final int LAYOUT_ACTIVITY_DEVICE_TREE = 20;
    public static final int LAYOUT_ACTIVITY_EXPORT_FILE = 21;
    public static final int LAYOUT_ACTIVITY_FILE_SUCCESS = 22;
    public static final int LAYOUT_ACTIVITY_FORCE_UPDATE_DEFAULT_PASS = 23;
    public static final int LAYOUT_ACTIVITY_HELP = 24;
    public static final int LAYOUT_ACTIVITY_HISTORY = 25;
    public static final int LAYOUT_ACTIVITY_IPD_CONFIG = 26;
    public static final int LAYOUT_ACTIVITY_LI_BATTERY_INFO = 27;
    public static final int LAYOUT_ACTIVITY_LI_BATTERY_IOT_MODULE_STATUS = 28;
    public static final int LAYOUT_ACTIVITY_LI_BATTERY_TEST = 29;
    public static final int LAYOUT_ACTIVITY_LOG_MANAGE = 30;
    public static final int LAYOUT_ACTIVITY_LOGIN = 31;
    public static final int LAYOUT_ACTIVITY_MONITOR_BENCH = 32;
    public static final int LAYOUT_ACTIVITY_MONITOR_HOME_MORE = 33;
    public static final int LAYOUT_ACTIVITY_OPEN_SITE = 34;
    public static final int LAYOUT_ACTIVITY_OPEN_SITE_HOME = 35;
    public static final int LAYOUT_ACTIVITY_PRIVACY_SPILT = 36;
    public static final int LAYOUT_ACTIVITY_PROFILE_DETAIL = 37;
    public static final int LAYOUT_ACTIVITY_QUESTION_ANSWER = 38;
    public static final int LAYOUT_ACTIVITY_SELECT_APP = 39;
    public static final int LAYOUT_ACTIVITY_SELECT_REGION = 40;
    public static final int LAYOUT_ACTIVITY_SET_DEVICE_PORT_DETAIL = 41;
    public static final int LAYOUT_ACTIVITY_SET_DEVICE_PORT_MAIN = 42;
    public static final int LAYOUT_ACTIVITY_SYNC_OTHERS = 43;
    public static final int LAYOUT_ACTIVITY_UNITED_SETTING = 44;
    public static final int LAYOUT_APP_DES = 45;
    public static final int LAYOUT_CER_MANAGE_ITEM = 46;
    public static final int LAYOUT_COMMON_CONFIGURABLE_ITEM_VIEW = 47;
    public static final int LAYOUT_COMMON_CONFIGURABLE_TITLE_VIEW = 48;
    public static final int LAYOUT_CONTENT_CHECK_ITEM = 49;
    /**
     * Index 50 is the top of the first band. getDataBinder sends 1 through 50 to
     * createBindingGroupOne, so this layout's case lives there, while index 51, the next constant,
     * is handled by createBindingGroupTwo.
     */
    public static final int LAYOUT_CONTENT_DIALOG_BUTTONS = 50;
    public static final int LAYOUT_CONTENT_REQ = 51;
    public static final int LAYOUT_DEVICE_TREE_ITEM = 52;
    public static final int LAYOUT_DIALOG_DATE_PICKER = 53;
    public static final int LAYOUT_DIALOG_EXPORT_PROGRESS = 54;
    public static final int LAYOUT_DIALOG_FILTER_ALARM_LEVEL = 55;
    public static final int LAYOUT_DIALOG_FILTER_LEVEL_ITEM = 56;
    public static final int LAYOUT_DIALOG_LIST_CHECK = 57;
    public static final int LAYOUT_DIALOG_RESULT = 58;
    public static final int LAYOUT_DIALOG_SITE_TOPOLOGY = 59;
    public static final int LAYOUT_DIALOG_TIME_PICKER = 60;
    public static final int LAYOUT_DIALOG_UPLOAD_VALUE = 61;
    public static final int LAYOUT_DIALOG_UPLOADING = 62;
    public static final int LAYOUT_FILE_EXPAND_ITEM = 63;
    public static final int LAYOUT_FILE_EXPORT_ITEM = 64;
    public static final int LAYOUT_FRAGMENT_ACCEPTANCE_INFO_COLLECTION = 65;
    public static final int LAYOUT_FRAGMENT_ACCEPTANCE_SENSOR_VERIFICATION = 66;
    public static final int LAYOUT_FRAGMENT_ACTIVE_ALARM = 67;
    public static final int LAYOUT_FRAGMENT_ALARM = 68;
    public static final int LAYOUT_FRAGMENT_BATTERY_AUTH_CODE = 69;
    public static final int LAYOUT_FRAGMENT_BRANCH = 70;
    public static final int LAYOUT_FRAGMENT_BRANCH_GROUP = 71;
    public static final int LAYOUT_FRAGMENT_BUSINESS = 72;
    public static final int LAYOUT_FRAGMENT_HISTORY_ALARM = 73;
    public static final int LAYOUT_FRAGMENT_LI_BATTERY_BAR_CHART = 74;
    public static final int LAYOUT_FRAGMENT_LI_BATTERY_CELL = 75;
    public static final int LAYOUT_FRAGMENT_LI_BATTERY_CONFIG = 76;
    public static final int LAYOUT_FRAGMENT_LI_BATTERY_OVERVIEW = 77;
    public static final int LAYOUT_FRAGMENT_LI_THIUM_BATTERY_MONITOR = 78;
    public static final int LAYOUT_FRAGMENT_MONITOR_DEVICE = 79;
    public static final int LAYOUT_FRAGMENT_MONITOR_HOME = 80;
    public static final int LAYOUT_FRAGMENT_MONITOR_OVERVIEW = 81;
    public static final int LAYOUT_FRAGMENT_OPEN_SITE_VERSIONS = 82;
    public static final int LAYOUT_FRAGMENT_OPEN_SITE_WIRE_LESS_SETTINGS = 83;
    public static final int LAYOUT_FRAGMENT_PROFILE = 84;
    public static final int LAYOUT_FRAGMENT_SITE_CONFIG = 85;
    public static final int LAYOUT_FRAGMENT_SITE_CONFIG_EXPORT = 86;
    public static final int LAYOUT_FRAGMENT_UNITED_SETTING = 87;
    public static final int LAYOUT_GENERAL_TEXT_ITEM = 88;
    public static final int LAYOUT_ITEM_ACCEPTANCE_ALARM = 89;
    public static final int LAYOUT_ITEM_ACCEPTANCE_ALARM_CLEARANCE = 90;
    public static final int LAYOUT_ITEM_ACCEPTANCE_CAMERA_EXAM = 91;
    public static final int LAYOUT_ITEM_ACCEPTANCE_EXAM = 92;
    public static final int LAYOUT_ITEM_ACCEPTANCE_INSPECTION = 93;
    public static final int LAYOUT_ITEM_ACTIVE_ALARM = 94;
    public static final int LAYOUT_ITEM_ALARM_DETAIL_REASON_INFO = 95;
    public static final int LAYOUT_ITEM_ALARM_PARAM_SETTING_ITEM = 96;
    public static final int LAYOUT_ITEM_ALARM_SETTING_LIST = 97;
    public static final int LAYOUT_ITEM_BRANCH = 98;
    public static final int LAYOUT_ITEM_BRANCH_GROUP = 99;
    /**
     * Index 100 closes the second band. Indexes from 101 go to createBindingGroupThree, which is
     * why the device item layout numbered 101 opens that method's switch.
     */
    public static final int LAYOUT_ITEM_DEVICE_HOME = 100;
    public static final int LAYOUT_ITEM_DEVICE_ITEM = 101;
    public static final int LAYOUT_ITEM_ELECTRONICS_LABEL = 102;
    public static final int LAYOUT_ITEM_ELECTRONICS_LABEL_CHILD = 103;
    public static final int LAYOUT_ITEM_HINT_FOOTER = 104;
    public static final int LAYOUT_ITEM_HISTORY_ALARM = 105;
    public static final int LAYOUT_ITEM_INFO_COLLECTION = 106;
    public static final int LAYOUT_ITEM_IPD_CONFIG_STYLE1 = 107;
    public static final int LAYOUT_ITEM_IPD_CONFIG_STYLE2 = 108;
    public static final int LAYOUT_ITEM_IPD_CONFIG_STYLE3 = 109;
    public static final int LAYOUT_ITEM_KPI_HOME = 110;
    public static final int LAYOUT_ITEM_LI_BATTERY_BAR_CHART = 111;
    public static final int LAYOUT_ITEM_LI_BATTERY_CELL_ADAPTER_ITEM = 112;
    public static final int LAYOUT_ITEM_LI_BATTERY_CELL_ITEM = 113;
    public static final int LAYOUT_ITEM_LI_BATTERY_IOT_MODULE_STATUS = 114;
    public static final int LAYOUT_ITEM_LI_BATTERY_PARAM_ITEM = 115;
    public static final int LAYOUT_ITEM_LI_BATTERY_TEST_BATTERY = 116;
    public static final int LAYOUT_ITEM_LI_BATTERY_TEST_PARAM = 117;
    public static final int LAYOUT_ITEM_MORE_KPI = 118;
    /**
     * The resource for this index differs from the one under
     * LAYOUT_ITEM_MULTI_TYPE_GENERIC_SECTION only by its site_hm_ prefix. The two are separate
     * resources, with separate tags and separate binding classes, so they need separate indexes, 2
     * and 119. Merging them would change which class each tag builds.
     */
    public static final int LAYOUT_ITEM_MULTI_TYPE_GENERIC_SECTION_ALT = 119;
    public static final int LAYOUT_ITEM_OPEN_SITE = 120;
    public static final int LAYOUT_ITEM_OPEN_SITE_WIRELESS = 121;
    public static final int LAYOUT_ITEM_OVERVIEW_ITEM = 122;
    public static final int LAYOUT_ITEM_OVERVIEW_SECTION = 123;
    public static final int LAYOUT_ITEM_PROFILE = 124;
    public static final int LAYOUT_ITEM_SECTION_BRANCH = 125;
    public static final int LAYOUT_ITEM_SENSOR_VERIFICATION = 126;
    public static final int LAYOUT_ITEM_SITE_SET_DEVICE_PORT = 127;
    public static final int LAYOUT_ITEM_SITE_SET_DEVICE_PORT_ITEM = 128;
    public static final int LAYOUT_ITEM_STEP_INDICATOR = 129;
    public static final int LAYOUT_ITEM_SYNC_OTHERS = 130;
    public static final int LAYOUT_ITEM_SYSTEM_CHECK_SO_VERSION = 131;
    public static final int LAYOUT_LI_ACTIVITY_BATTERY_FIND = 132;
    public static final int LAYOUT_LI_BATTERY_LIST_ITEM = 133;
    public static final int LAYOUT_LI_CERT_MANAGER = 134;
    public static final int LAYOUT_LIST_CONTENT = 135;
    public static final int LAYOUT_LIST_CONTENT_CARD = 136;
    public static final int LAYOUT_LOGIN_HISTORY_ITEM = 137;
    public static final int LAYOUT_LOGIN_ITEM_FORCE_UPDATE_DEFAULT_PASS = 138;
    public static final int LAYOUT_ONE_CONFIRM_BUTTON = 139;
    public static final int LAYOUT_OPEN_SITE_DATE_TIME_SET = 140;
    public static final int LAYOUT_OPEN_SITE_GUIDE = 141;
    public static final int LAYOUT_PROGRESS_ITEM = 142;
    public static final int LAYOUT_SELECT_APP_ITEM = 143;
    public static final int LAYOUT_TEXT_ITEM = 144;
    public static final int LAYOUT_TIME_ZONE_ADAPTER_ITEM = 145;
    public static final int LAYOUT_TIME_ZONE_SELECT_ACTIVITY = 146;
    public static final int LAYOUT_TITLE_TEXT_ITEM = 147;
    /**
     * 148 is the largest index in use, while the third band in getDataBinder reaches 150. A layout
     * numbered 149 or 150 would be routed to createBindingGroupThree with no further change. Any
     * index above 150 falls into the final else of getDataBinder and yields null until another
     * band and switch method are added.
     */
    public static final int LAYOUT_UPGRADE_ITEM = 148;
    /**
     * Keys are layout resource ids from R.layout, and values are the indexes above. SparseIntArray
     * keeps its keys sorted and finds them by binary search. get on a missing key returns 0, which
     * getDataBinder reads as a foreign layout. The initial capacity of 148 equals the number of
     * puts in the static block, so filling the table needs no array growth. The field is public
     * and mutable, so a put made from elsewhere would change lookups for every caller.
     */
    public static final SparseIntArray layoutIdByResource = new SparseIntArray(148);

    static {
        // Runs once at class initialisation, before any method can read the table, so
        // getDataBinder never sees a half-filled map. The puts, like the indexes, follow the
        // resource names in character-code order. That is why site_hm__activity_elabel_bin, with
        // '_' (95) after site_hm_, comes before site_hm_activity_about_pre, with 'a' (97).
        // SparseIntArray.put overwrites an existing key, so a resource id put twice would keep
        // only the later index.
        layoutIdByResource.put(R.layout.item_multi_type_generic_item, LAYOUT_ITEM_MULTI_TYPE_GENERIC_ITEM);
        layoutIdByResource.put(R.layout.item_multi_type_generic_section, LAYOUT_ITEM_MULTI_TYPE_GENERIC_SECTION);
        layoutIdByResource.put(R.layout.site_hm__activity_elabel_bin, LAYOUT_ACTIVITY_ELABEL_BIN);
        layoutIdByResource.put(R.layout.site_hm_activity_about_pre, LAYOUT_ACTIVITY_ABOUT_PRE);
        layoutIdByResource.put(R.layout.site_hm_activity_acceptance_inspection, LAYOUT_ACTIVITY_ACCEPTANCE_INSPECTION);
        layoutIdByResource.put(R.layout.site_hm_activity_alarm_detail, LAYOUT_ACTIVITY_ALARM_DETAIL);
        layoutIdByResource.put(R.layout.site_hm_activity_alarm_device_type_list, LAYOUT_ACTIVITY_ALARM_DEVICE_TYPE_LIST);
        layoutIdByResource.put(R.layout.site_hm_activity_alarm_param_setting, LAYOUT_ACTIVITY_ALARM_PARAM_SETTING);
        layoutIdByResource.put(R.layout.site_hm_activity_bluetooth, LAYOUT_ACTIVITY_BLUETOOTH);
        layoutIdByResource.put(R.layout.site_hm_activity_branch_definition, LAYOUT_ACTIVITY_BRANCH_DEFINITION);
        layoutIdByResource.put(R.layout.site_hm_activity_branch_group_settings, LAYOUT_ACTIVITY_BRANCH_GROUP_SETTINGS);
        layoutIdByResource.put(R.layout.site_hm_activity_branch_settings, LAYOUT_ACTIVITY_BRANCH_SETTINGS);
        layoutIdByResource.put(R.layout.site_hm_activity_cer_manage, LAYOUT_ACTIVITY_CER_MANAGE);
        layoutIdByResource.put(R.layout.site_hm_activity_cert_sub_business, LAYOUT_ACTIVITY_CERT_SUB_BUSINESS);
        layoutIdByResource.put(R.layout.site_hm_activity_change_battery_pwd, LAYOUT_ACTIVITY_CHANGE_BATTERY_PWD);
        layoutIdByResource.put(R.layout.site_hm_activity_change_pwd, LAYOUT_ACTIVITY_CHANGE_PWD);
        layoutIdByResource.put(R.layout.site_hm_activity_config, LAYOUT_ACTIVITY_CONFIG);
        layoutIdByResource.put(R.layout.site_hm_activity_connect, LAYOUT_ACTIVITY_CONNECT);
        layoutIdByResource.put(R.layout.site_hm_activity_device_port_detail, LAYOUT_ACTIVITY_DEVICE_PORT_DETAIL);
        layoutIdByResource.put(R.layout.site_hm_activity_device_tree, LAYOUT_ACTIVITY_DEVICE_TREE);
        layoutIdByResource.put(R.layout.site_hm_activity_export_file, LAYOUT_ACTIVITY_EXPORT_FILE);
        layoutIdByResource.put(R.layout.site_hm_activity_file_success, LAYOUT_ACTIVITY_FILE_SUCCESS);
        layoutIdByResource.put(R.layout.site_hm_activity_force_update_default_pass, LAYOUT_ACTIVITY_FORCE_UPDATE_DEFAULT_PASS);
        layoutIdByResource.put(R.layout.site_hm_activity_help, LAYOUT_ACTIVITY_HELP);
        layoutIdByResource.put(R.layout.site_hm_activity_history, LAYOUT_ACTIVITY_HISTORY);
        layoutIdByResource.put(R.layout.site_hm_activity_ipd_config, LAYOUT_ACTIVITY_IPD_CONFIG);
        layoutIdByResource.put(R.layout.site_hm_activity_li_battery_info, LAYOUT_ACTIVITY_LI_BATTERY_INFO);
        layoutIdByResource.put(R.layout.site_hm_activity_li_battery_iot_module_status, LAYOUT_ACTIVITY_LI_BATTERY_IOT_MODULE_STATUS);
        layoutIdByResource.put(R.layout.site_hm_activity_li_battery_test, LAYOUT_ACTIVITY_LI_BATTERY_TEST);
        layoutIdByResource.put(R.layout.site_hm_activity_log_manage, LAYOUT_ACTIVITY_LOG_MANAGE);
        layoutIdByResource.put(R.layout.site_hm_activity_login, LAYOUT_ACTIVITY_LOGIN);
        layoutIdByResource.put(R.layout.site_hm_activity_monitor_bench, LAYOUT_ACTIVITY_MONITOR_BENCH);
        layoutIdByResource.put(R.layout.site_hm_activity_monitor_home_more, LAYOUT_ACTIVITY_MONITOR_HOME_MORE);
        layoutIdByResource.put(R.layout.site_hm_activity_open_site, LAYOUT_ACTIVITY_OPEN_SITE);
        layoutIdByResource.put(R.layout.site_hm_activity_open_site_home, LAYOUT_ACTIVITY_OPEN_SITE_HOME);
        layoutIdByResource.put(R.layout.site_hm_activity_privacy_spilt, LAYOUT_ACTIVITY_PRIVACY_SPILT);
        layoutIdByResource.put(R.layout.site_hm_activity_profile_detail, LAYOUT_ACTIVITY_PROFILE_DETAIL);
        layoutIdByResource.put(R.layout.site_hm_activity_question_answer, LAYOUT_ACTIVITY_QUESTION_ANSWER);
        layoutIdByResource.put(R.layout.site_hm_activity_select_app, LAYOUT_ACTIVITY_SELECT_APP);
        // The resource name is used here exactly as it is spelled. The tag literal in
        // createBindingGroupOne and the key in LayoutIdLookup use the same spelling. All three
        // must change together, or this layout resolves in one direction only.
        layoutIdByResource.put(R.layout.site_hm_activity_selelct_region, LAYOUT_ACTIVITY_SELECT_REGION);
        layoutIdByResource.put(R.layout.site_hm_activity_setdeviceportdetail, LAYOUT_ACTIVITY_SET_DEVICE_PORT_DETAIL);
        layoutIdByResource.put(R.layout.site_hm_activity_setdeviceportmain, LAYOUT_ACTIVITY_SET_DEVICE_PORT_MAIN);
        layoutIdByResource.put(R.layout.site_hm_activity_sync_others, LAYOUT_ACTIVITY_SYNC_OTHERS);
        layoutIdByResource.put(R.layout.site_hm_activity_united_setting, LAYOUT_ACTIVITY_UNITED_SETTING);
        layoutIdByResource.put(R.layout.site_hm_app_des, LAYOUT_APP_DES);
        layoutIdByResource.put(R.layout.site_hm_cer_manage_item, LAYOUT_CER_MANAGE_ITEM);
        layoutIdByResource.put(R.layout.site_hm_common_configurable_item_view, LAYOUT_COMMON_CONFIGURABLE_ITEM_VIEW);
        layoutIdByResource.put(R.layout.site_hm_common_configurable_title_view, LAYOUT_COMMON_CONFIGURABLE_TITLE_VIEW);
        layoutIdByResource.put(R.layout.site_hm_content_check_item, LAYOUT_CONTENT_CHECK_ITEM);
        layoutIdByResource.put(R.layout.site_hm_content_dialog_buttons, LAYOUT_CONTENT_DIALOG_BUTTONS);
        layoutIdByResource.put(R.layout.site_hm_content_req, LAYOUT_CONTENT_REQ);
        layoutIdByResource.put(R.layout.site_hm_device_tree_item, LAYOUT_DEVICE_TREE_ITEM);
        layoutIdByResource.put(R.layout.site_hm_dialog_date_picker, LAYOUT_DIALOG_DATE_PICKER);
        layoutIdByResource.put(R.layout.site_hm_dialog_export_progress, LAYOUT_DIALOG_EXPORT_PROGRESS);
        layoutIdByResource.put(R.layout.site_hm_dialog_filter_alarm_level, LAYOUT_DIALOG_FILTER_ALARM_LEVEL);
        layoutIdByResource.put(R.layout.site_hm_dialog_filter_level_item, LAYOUT_DIALOG_FILTER_LEVEL_ITEM);
        layoutIdByResource.put(R.layout.site_hm_dialog_list_check, LAYOUT_DIALOG_LIST_CHECK);
        layoutIdByResource.put(R.layout.site_hm_dialog_result, LAYOUT_DIALOG_RESULT);
        layoutIdByResource.put(R.layout.site_hm_dialog_site_topology, LAYOUT_DIALOG_SITE_TOPOLOGY);
        layoutIdByResource.put(R.layout.site_hm_dialog_time_picker, LAYOUT_DIALOG_TIME_PICKER);
        layoutIdByResource.put(R.layout.site_hm_dialog_upload_value, LAYOUT_DIALOG_UPLOAD_VALUE);
        layoutIdByResource.put(R.layout.site_hm_dialog_uploading, LAYOUT_DIALOG_UPLOADING);
        layoutIdByResource.put(R.layout.site_hm_file_expand_item, LAYOUT_FILE_EXPAND_ITEM);
        layoutIdByResource.put(R.layout.site_hm_file_export_item, LAYOUT_FILE_EXPORT_ITEM);
        layoutIdByResource.put(R.layout.site_hm_fragment_acceptance_info_collection, LAYOUT_FRAGMENT_ACCEPTANCE_INFO_COLLECTION);
        layoutIdByResource.put(R.layout.site_hm_fragment_acceptance_sensor_verification, LAYOUT_FRAGMENT_ACCEPTANCE_SENSOR_VERIFICATION);
        layoutIdByResource.put(R.layout.site_hm_fragment_active_alarm, LAYOUT_FRAGMENT_ACTIVE_ALARM);
        layoutIdByResource.put(R.layout.site_hm_fragment_alarm, LAYOUT_FRAGMENT_ALARM);
        layoutIdByResource.put(R.layout.site_hm_fragment_battery_auth_code, LAYOUT_FRAGMENT_BATTERY_AUTH_CODE);
        layoutIdByResource.put(R.layout.site_hm_fragment_branch, LAYOUT_FRAGMENT_BRANCH);
        layoutIdByResource.put(R.layout.site_hm_fragment_branch_group, LAYOUT_FRAGMENT_BRANCH_GROUP);
        layoutIdByResource.put(R.layout.site_hm_fragment_business, LAYOUT_FRAGMENT_BUSINESS);
        layoutIdByResource.put(R.layout.site_hm_fragment_history_alarm, LAYOUT_FRAGMENT_HISTORY_ALARM);
        layoutIdByResource.put(R.layout.site_hm_fragment_li_battery_bar_chart, LAYOUT_FRAGMENT_LI_BATTERY_BAR_CHART);
        layoutIdByResource.put(R.layout.site_hm_fragment_li_battery_cell, LAYOUT_FRAGMENT_LI_BATTERY_CELL);
        layoutIdByResource.put(R.layout.site_hm_fragment_li_battery_config, LAYOUT_FRAGMENT_LI_BATTERY_CONFIG);
        layoutIdByResource.put(R.layout.site_hm_fragment_li_battery_overview, LAYOUT_FRAGMENT_LI_BATTERY_OVERVIEW);
        layoutIdByResource.put(R.layout.site_hm_fragment_li_thium_battery_monitor, LAYOUT_FRAGMENT_LI_THIUM_BATTERY_MONITOR);
        layoutIdByResource.put(R.layout.site_hm_fragment_monitor_device, LAYOUT_FRAGMENT_MONITOR_DEVICE);
        layoutIdByResource.put(R.layout.site_hm_fragment_monitor_home, LAYOUT_FRAGMENT_MONITOR_HOME);
        layoutIdByResource.put(R.layout.site_hm_fragment_monitor_overview, LAYOUT_FRAGMENT_MONITOR_OVERVIEW);
        layoutIdByResource.put(R.layout.site_hm_fragment_open_site_versions, LAYOUT_FRAGMENT_OPEN_SITE_VERSIONS);
        layoutIdByResource.put(R.layout.site_hm_fragment_open_site_wire_less_settings, LAYOUT_FRAGMENT_OPEN_SITE_WIRE_LESS_SETTINGS);
        layoutIdByResource.put(R.layout.site_hm_fragment_profile, LAYOUT_FRAGMENT_PROFILE);
        layoutIdByResource.put(R.layout.site_hm_fragment_site_config, LAYOUT_FRAGMENT_SITE_CONFIG);
        layoutIdByResource.put(R.layout.site_hm_fragment_site_config_export, LAYOUT_FRAGMENT_SITE_CONFIG_EXPORT);
        layoutIdByResource.put(R.layout.site_hm_fragment_united_setting, LAYOUT_FRAGMENT_UNITED_SETTING);
        layoutIdByResource.put(R.layout.site_hm_general_text_item, LAYOUT_GENERAL_TEXT_ITEM);
        layoutIdByResource.put(R.layout.site_hm_item_acceptance_alarm, LAYOUT_ITEM_ACCEPTANCE_ALARM);
        layoutIdByResource.put(R.layout.site_hm_item_acceptance_alarm_clearance, LAYOUT_ITEM_ACCEPTANCE_ALARM_CLEARANCE);
        layoutIdByResource.put(R.layout.site_hm_item_acceptance_camera_exam, LAYOUT_ITEM_ACCEPTANCE_CAMERA_EXAM);
        layoutIdByResource.put(R.layout.site_hm_item_acceptance_exam, LAYOUT_ITEM_ACCEPTANCE_EXAM);
        layoutIdByResource.put(R.layout.site_hm_item_acceptance_inspection, LAYOUT_ITEM_ACCEPTANCE_INSPECTION);
        layoutIdByResource.put(R.layout.site_hm_item_active_alarm, LAYOUT_ITEM_ACTIVE_ALARM);
        layoutIdByResource.put(R.layout.site_hm_item_alarm_detail_reason_info, LAYOUT_ITEM_ALARM_DETAIL_REASON_INFO);
        layoutIdByResource.put(R.layout.site_hm_item_alarm_param_setting_item, LAYOUT_ITEM_ALARM_PARAM_SETTING_ITEM);
        layoutIdByResource.put(R.layout.site_hm_item_alarm_setting_list, LAYOUT_ITEM_ALARM_SETTING_LIST);
        layoutIdByResource.put(R.layout.site_hm_item_branch, LAYOUT_ITEM_BRANCH);
        layoutIdByResource.put(R.layout.site_hm_item_branch_group, LAYOUT_ITEM_BRANCH_GROUP);
        layoutIdByResource.put(R.layout.site_hm_item_device_home, LAYOUT_ITEM_DEVICE_HOME);
        layoutIdByResource.put(R.layout.site_hm_item_device_item, LAYOUT_ITEM_DEVICE_ITEM);
        layoutIdByResource.put(R.layout.site_hm_item_electronics_label, LAYOUT_ITEM_ELECTRONICS_LABEL);
        layoutIdByResource.put(R.layout.site_hm_item_electronics_label_child, LAYOUT_ITEM_ELECTRONICS_LABEL_CHILD);
        layoutIdByResource.put(R.layout.site_hm_item_hint_footer, LAYOUT_ITEM_HINT_FOOTER);
        layoutIdByResource.put(R.layout.site_hm_item_history_alarm, LAYOUT_ITEM_HISTORY_ALARM);
        layoutIdByResource.put(R.layout.site_hm_item_info_collection, LAYOUT_ITEM_INFO_COLLECTION);
        layoutIdByResource.put(R.layout.site_hm_item_ipd_config_style1, LAYOUT_ITEM_IPD_CONFIG_STYLE1);
        layoutIdByResource.put(R.layout.site_hm_item_ipd_config_style2, LAYOUT_ITEM_IPD_CONFIG_STYLE2);
        layoutIdByResource.put(R.layout.site_hm_item_ipd_config_style3, LAYOUT_ITEM_IPD_CONFIG_STYLE3);
        layoutIdByResource.put(R.layout.site_hm_item_kpi_home, LAYOUT_ITEM_KPI_HOME);
        layoutIdByResource.put(R.layout.site_hm_item_li_battery_bar_chart, LAYOUT_ITEM_LI_BATTERY_BAR_CHART);
        layoutIdByResource.put(R.layout.site_hm_item_li_battery_cell_adapter_item, LAYOUT_ITEM_LI_BATTERY_CELL_ADAPTER_ITEM);
        layoutIdByResource.put(R.layout.site_hm_item_li_battery_cell_item, LAYOUT_ITEM_LI_BATTERY_CELL_ITEM);
        layoutIdByResource.put(R.layout.site_hm_item_li_battery_iot_module_status, LAYOUT_ITEM_LI_BATTERY_IOT_MODULE_STATUS);
        layoutIdByResource.put(R.layout.site_hm_item_li_battery_param_item, LAYOUT_ITEM_LI_BATTERY_PARAM_ITEM);
        layoutIdByResource.put(R.layout.site_hm_item_li_battery_test_battery, LAYOUT_ITEM_LI_BATTERY_TEST_BATTERY);
        layoutIdByResource.put(R.layout.site_hm_item_li_battery_test_param, LAYOUT_ITEM_LI_BATTERY_TEST_PARAM);
        layoutIdByResource.put(R.layout.site_hm_item_more_kpi, LAYOUT_ITEM_MORE_KPI);
        // This is the second resource with multi_type_generic_section in its name. It maps to
        // index 119 rather than 2, so a view inflated from it reaches createBindingGroupThree and
        // is checked against its own tag, which keeps the site_hm_ prefix.
        layoutIdByResource.put(R.layout.site_hm_item_multi_type_generic_section, LAYOUT_ITEM_MULTI_TYPE_GENERIC_SECTION_ALT);
        layoutIdByResource.put(R.layout.site_hm_item_open_site, LAYOUT_ITEM_OPEN_SITE);
        layoutIdByResource.put(R.layout.site_hm_item_open_site_wireless, LAYOUT_ITEM_OPEN_SITE_WIRELESS);
        layoutIdByResource.put(R.layout.site_hm_item_overview_item, LAYOUT_ITEM_OVERVIEW_ITEM);
        layoutIdByResource.put(R.layout.site_hm_item_overview_section, LAYOUT_ITEM_OVERVIEW_SECTION);
        layoutIdByResource.put(R.layout.site_hm_item_profile, LAYOUT_ITEM_PROFILE);
        layoutIdByResource.put(R.layout.site_hm_item_section_branch, LAYOUT_ITEM_SECTION_BRANCH);
        layoutIdByResource.put(R.layout.site_hm_item_sensor_verfication, LAYOUT_ITEM_SENSOR_VERIFICATION);
        layoutIdByResource.put(R.layout.site_hm_item_site_set_device_port, LAYOUT_ITEM_SITE_SET_DEVICE_PORT);
        layoutIdByResource.put(R.layout.site_hm_item_site_set_device_port_item, LAYOUT_ITEM_SITE_SET_DEVICE_PORT_ITEM);
        layoutIdByResource.put(R.layout.site_hm_item_step_indicator, LAYOUT_ITEM_STEP_INDICATOR);
        layoutIdByResource.put(R.layout.site_hm_item_sync_others, LAYOUT_ITEM_SYNC_OTHERS);
        layoutIdByResource.put(R.layout.site_hm_item_system_check_so_version, LAYOUT_ITEM_SYSTEM_CHECK_SO_VERSION);
        layoutIdByResource.put(R.layout.site_hm_li_activity_battery_find, LAYOUT_LI_ACTIVITY_BATTERY_FIND);
        layoutIdByResource.put(R.layout.site_hm_li_battery_list_item, LAYOUT_LI_BATTERY_LIST_ITEM);
        layoutIdByResource.put(R.layout.site_hm_li_cert_manager, LAYOUT_LI_CERT_MANAGER);
        layoutIdByResource.put(R.layout.site_hm_list_content, LAYOUT_LIST_CONTENT);
        layoutIdByResource.put(R.layout.site_hm_list_content_card, LAYOUT_LIST_CONTENT_CARD);
        layoutIdByResource.put(R.layout.site_hm_login_history_item, LAYOUT_LOGIN_HISTORY_ITEM);
        layoutIdByResource.put(R.layout.site_hm_login_item_force_update_default_pass, LAYOUT_LOGIN_ITEM_FORCE_UPDATE_DEFAULT_PASS);
        layoutIdByResource.put(R.layout.site_hm_one_confirm_button, LAYOUT_ONE_CONFIRM_BUTTON);
        layoutIdByResource.put(R.layout.site_hm_open_site_date_time_set, LAYOUT_OPEN_SITE_DATE_TIME_SET);
        layoutIdByResource.put(R.layout.site_hm_open_site_guide, LAYOUT_OPEN_SITE_GUIDE);
        layoutIdByResource.put(R.layout.site_hm_progress_item, LAYOUT_PROGRESS_ITEM);
        layoutIdByResource.put(R.layout.site_hm_select_app_item, LAYOUT_SELECT_APP_ITEM);
        layoutIdByResource.put(R.layout.site_hm_text_item, LAYOUT_TEXT_ITEM);
        layoutIdByResource.put(R.layout.site_hm_time_zone_adapter_item, LAYOUT_TIME_ZONE_ADAPTER_ITEM);
        layoutIdByResource.put(R.layout.site_hm_time_zone_select_activity, LAYOUT_TIME_ZONE_SELECT_ACTIVITY);
        layoutIdByResource.put(R.layout.site_hm_title_text_item, LAYOUT_TITLE_TEXT_ITEM);
        // This is the last put, so the table spans indexes 1 through 148. A new layout must also
        // be added to LayoutIdLookup.idByTag. Otherwise getDataBinder returns null for it even
        // though getLayoutId could resolve its tag, or the reverse.
        layoutIdByResource.put(R.layout.site_hm_upgrade_item, LAYOUT_UPGRADE_ITEM);
    }

    /**
     * Builds the binding for one inflated root view. The resource id becomes an index through
     * layoutIdByResource, the tag's presence is checked, and the index band picks a switch method
     * that compares the tag and constructs the binding. The method returns null when the layout is
     * unknown here, so the caller can ask other mappers. It throws RuntimeException when a known
     * layout's root has no tag, and IllegalArgumentException when the tag differs. Otherwise it
     * returns a new binding object on each call. The component is passed through without being
     * read in this class.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.site_hm_activity_login yields 31. A resource id from another module
        // has no key in the table and yields 0.
        int index = layoutIdByResource.get(layoutId);
        // The index check runs before the tag is read. A view from a layout this mapper does not
        // know is therefore turned away with null even if it has no tag, instead of throwing.
        if (index <= 0) {
            return null;
        }
        // The tag is expected to be a string naming the layout with a _0 suffix, such as
        // layout/site_hm_activity_login_0. It is the only evidence the switch methods use to
        // confirm that the view matches the layout behind the index.
        Object tag = view.getTag();
        // Without a tag, a known layout cannot be checked against its expected string, so the call
        // fails here instead of building a binding unchecked. The message does not name the
        // layout; the index from the first step identifies it.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Bindings are split into groups of 50 layouts each
        if (index > 0 && index <= 50) {
            // Example: login's index 31 satisfies 0 < 31 <= 50, so it is handled in
            // createBindingGroupOne.
            return createBindingGroupOne(component, view, index, tag);
        } else if (index > 50 && index <= 100) {
            // Example: site_hm_fragment_history_alarm has index 73, which falls between 51 and
            // 100, so its binding is built by createBindingGroupTwo.
            return createBindingGroupTwo(component, view, index, tag);
        } else if (index > 100 && index <= 150) {
            // Indexes 101 to 148 are in use. 149 and 150 would also be routed here, but they have
            // no case yet, so they would come back as null from that method's final return.
            return createBindingGroupThree(component, view, index, tag);
        } else {
            // Reached only for an index above 150. No current table entry produces one, so this
            // branch returns null only after a constant is added beyond the third band without a
            // new branch.
            return null;
        }
    }

    /**
     * Handles indexes 1 to 50, and each of them has a case. Every case follows one pattern:
     * compare the view tag with the literal layout/<resource name>_0, build the named binding
     * class from the component and view on a match, or throw IllegalArgumentException naming the
     * resource and the received tag. Each case either returns or throws inside its own block, so
     * none falls through into the next.
     */
    private final ViewDataBinding createBindingGroupOne(DataBindingComponent component, View view, int index, Object tag) {
        switch (index) {
            // The literal sits on the left of equals, so a tag that is not a String, such as an
            // Integer, simply fails the comparison and leads to the exception below, without a
            // ClassCastException. The _0 suffix must match exactly; a tag ending in _1 would be
            // rejected.
            case LAYOUT_ITEM_MULTI_TYPE_GENERIC_ITEM: {
                if ("layout/item_multi_type_generic_item_0".equals(tag)) {
                    return new GenericItemBindingImpl(component, view);
                }
                // Concatenation turns the received tag into text through its toString. A root view
                // inflated from a different layout, or carrying some unrelated tag object, is
                // reported here with that text.
                throw new IllegalArgumentException("The tag for item_multi_type_generic_item is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_MULTI_TYPE_GENERIC_SECTION: {
                if ("layout/item_multi_type_generic_section_0".equals(tag)) {
                    return new GenericSectionBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for item_multi_type_generic_section is invalid. Received: " + tag);
            }
            // The resource name has a double underscore after site_hm, and the tag literal repeats
            // it, so the two must stay identical. The binding class is chosen per case in this
            // switch and is not derived from the resource name. Here that class is
            // DeviceTreeBinding.
            case LAYOUT_ACTIVITY_ELABEL_BIN: {
                if ("layout/site_hm__activity_elabel_bin_0".equals(tag)) {
                    return new DeviceTreeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm__activity_elabel_bin is invalid. Received: " + tag);
            }
            // Trace: site_hm_activity_about_pre maps to 4, passes 4 <= 50, and lands here. The tag
            // layout/site_hm_activity_about_pre_0 yields a FilingNoBinding; any other tag text
            // throws with that text in the message.
            case LAYOUT_ACTIVITY_ABOUT_PRE: {
                if ("layout/site_hm_activity_about_pre_0".equals(tag)) {
                    return new FilingNoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_activity_about_pre is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITY_ACCEPTANCE_INSPECTION: {
                if ("layout/site_hm_activity_acceptance_inspection_0".equals(tag)) {
                    return new ActivityAcceptanceInspectionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_activity_acceptance_inspection is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITY_ALARM_DETAIL: {
                if ("layout/site_hm_activity_alarm_detail_0".equals(tag)) {
                    return new AlarmDetailActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_activity_alarm_detail is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITY_ALARM_DEVICE_TYPE_LIST: {
                if ("layout/site_hm_activity_alarm_device_type_list_0".equals(tag)) {
                    return new ActivityAlarmDeviceTypeListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_activity_alarm_device_type_list is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITY_ALARM_PARAM_SETTING: {
                if ("layout/site_hm_activity_alarm_param_setting_0".equals(tag)) {
                    return new AlarmParamSettingActivityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_activity_alarm_param_setting is invalid. Received: " + tag);
            }
            // Index 9. Passing this layout's resource id with the tag of a neighbouring layout,
            // such as layout/site_hm_activity_branch_definition_0, does not reach that layout's
            // case. It fails this comparison and throws, because the case is chosen by the index
            // before the tag is read.
            case LAYOUT_ACTIVITY_BLUETOOTH: {
                if ("layout/site_hm_activity_bluetooth_0".equals(tag)) {
                    return new DevicesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_activity_bluetooth is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITY_BRANCH_DEFINITION: {
                if ("layout/site_hm_activity_branch_definition_0".equals(tag)) {
                    return new SettingsDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_activity_branch_definition is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITY_BRANCH_GROUP_SETTINGS: {
                if ("layout/site_hm_activity_branch_group_settings_0".equals(tag)) {
                    return new ActivityBranchGroupSettingsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_activity_branch_group_settings is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITY_BRANCH_SETTINGS: {
                if ("layout/site_hm_activity_branch_settings_0".equals(tag)) {
                    return new ActivityBranchSettingsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_activity_branch_settings is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITY_CER_MANAGE: {
                if ("layout/site_hm_activity_cer_manage_0".equals(tag)) {
                    return new ActivityCerManageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_activity_cer_manage is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITY_CERT_SUB_BUSINESS: {
                if ("layout/site_hm_activity_cert_sub_business_0".equals(tag)) {
                    return new SubBusMenuBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_activity_cert_sub_business is invalid. Received: " + tag);
            }
            // Indexes 15 and 16 build two distinct classes whose names differ only by the Impl
            // suffix, ChangePwdBindingImpl here and ChangePwdBinding in the next case. Each
            // pairing is set by its own case, so editing one case leaves the other layout's
            // binding unchanged.
            case LAYOUT_ACTIVITY_CHANGE_BATTERY_PWD: {
                if ("layout/site_hm_activity_change_battery_pwd_0".equals(tag)) {
                    return new ChangePwdBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_activity_change_battery_pwd is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITY_CHANGE_PWD: {
                if ("layout/site_hm_activity_change_pwd_0".equals(tag)) {
                    return new ChangePwdBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_activity_change_pwd is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITY_CONFIG: {
                if ("layout/site_hm_activity_config_0".equals(tag)) {
                    return new ConfigActivityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_activity_config is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITY_CONNECT: {
                if ("layout/site_hm_activity_connect_0".equals(tag)) {
                    return new ConnectGuideBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_activity_connect is invalid. Received: " + tag);
            }
            // Trace: the index for site_hm_activity_device_port_detail is 19. With the matching
            // tag the result is a ConfigBindingImpl; with a null tag the call never gets here,
            // because getDataBinder has already thrown.
            case LAYOUT_ACTIVITY_DEVICE_PORT_DETAIL: {
                if ("layout/site_hm_activity_device_port_detail_0".equals(tag)) {
                    return new ConfigBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_activity_device_port_detail is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITY_DEVICE_TREE: {
                if ("layout/site_hm_activity_device_tree_0".equals(tag)) {
                    return new ActivityDeviceTreeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_activity_device_tree is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITY_EXPORT_FILE: {
                if ("layout/site_hm_activity_export_file_0".equals(tag)) {
                    return new ContentSelectBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_activity_export_file is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITY_FILE_SUCCESS: {
                if ("layout/site_hm_activity_file_success_0".equals(tag)) {
                    return new TitleBarStateBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_activity_file_success is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITY_FORCE_UPDATE_DEFAULT_PASS: {
                if ("layout/site_hm_activity_force_update_default_pass_0".equals(tag)) {
                    return new ActivityForceUpdateDefaultPassBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_activity_force_update_default_pass is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITY_HELP: {
                if ("layout/site_hm_activity_help_0".equals(tag)) {
                    return new ActivityHelpBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_activity_help is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITY_HISTORY: {
                if ("layout/site_hm_activity_history_0".equals(tag)) {
                    return new ActivityHistoryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_activity_history is invalid. Received: " + tag);
            }
            // Trace: a view from site_hm_activity_ipd_config maps to 26, passes 26 <= 50, and
            // reaches this case. With tag layout/site_hm_activity_ipd_config_0 it returns a
            // LanleRioStepIndicatorBinding; with any other tag it throws.
            case LAYOUT_ACTIVITY_IPD_CONFIG: {
                if ("layout/site_hm_activity_ipd_config_0".equals(tag)) {
                    return new LanleRioStepIndicatorBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_activity_ipd_config is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITY_LI_BATTERY_INFO: {
                if ("layout/site_hm_activity_li_battery_info_0".equals(tag)) {
                    return new ActivityLiBatteryInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_activity_li_battery_info is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITY_LI_BATTERY_IOT_MODULE_STATUS: {
                if ("layout/site_hm_activity_li_battery_iot_module_status_0".equals(tag)) {
                    return new LiBatteryIotBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_activity_li_battery_iot_module_status is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITY_LI_BATTERY_TEST: {
                if ("layout/site_hm_activity_li_battery_test_0".equals(tag)) {
                    return new BatteryTestDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_activity_li_battery_test is invalid. Received: " + tag);
            }
            // Index 30 sits just before login's 31 because log_ sorts before logi: '_' is 95 and
            // 'i' is 105 in character codes. Cases follow the same order as the constants.
            case LAYOUT_ACTIVITY_LOG_MANAGE: {
                if ("layout/site_hm_activity_log_manage_0".equals(tag)) {
                    return new DeviceSelectBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_activity_log_manage is invalid. Received: " + tag);
            }
            // Full path for index 31: R.layout.site_hm_activity_login gives 31 through
            // layoutIdByResource, then this case builds a LoginActivityBindingImpl. In reverse,
            // getLayoutId("layout/site_hm_activity_login_0") returns
            // R.layout.site_hm_activity_login through LayoutIdLookup.
            case LAYOUT_ACTIVITY_LOGIN: {
                if ("layout/site_hm_activity_login_0".equals(tag)) {
                    return new LoginActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_activity_login is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITY_MONITOR_BENCH: {
                if ("layout/site_hm_activity_monitor_bench_0".equals(tag)) {
                    return new ActivityMonitorBenchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_activity_monitor_bench is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITY_MONITOR_HOME_MORE: {
                if ("layout/site_hm_activity_monitor_home_more_0".equals(tag)) {
                    return new HomeMoreBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_activity_monitor_home_more is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITY_OPEN_SITE: {
                if ("layout/site_hm_activity_open_site_0".equals(tag)) {
                    return new StepIndicatorBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_activity_open_site is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITY_OPEN_SITE_HOME: {
                if ("layout/site_hm_activity_open_site_home_0".equals(tag)) {
                    return new SiteListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_activity_open_site_home is invalid. Received: " + tag);
            }
            // Index 36. The tag literal, the exception text and the resource name all use the same
            // spelling, so a search for the resource name finds every place this layout is
            // handled.
            case LAYOUT_ACTIVITY_PRIVACY_SPILT: {
                if ("layout/site_hm_activity_privacy_spilt_0".equals(tag)) {
                    return new WebViewActivityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_activity_privacy_spilt is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITY_PROFILE_DETAIL: {
                if ("layout/site_hm_activity_profile_detail_0".equals(tag)) {
                    return new ActivityProfileDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_activity_profile_detail is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITY_QUESTION_ANSWER: {
                if ("layout/site_hm_activity_question_answer_0".equals(tag)) {
                    return new PictureListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_activity_question_answer is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITY_SELECT_APP: {
                if ("layout/site_hm_activity_select_app_0".equals(tag)) {
                    return new IncludedListContentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_activity_select_app is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITY_SELECT_REGION: {
                if ("layout/site_hm_activity_selelct_region_0".equals(tag)) {
                    return new RegionSelectBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_activity_selelct_region is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITY_SET_DEVICE_PORT_DETAIL: {
                if ("layout/site_hm_activity_setdeviceportdetail_0".equals(tag)) {
                    return new ConfigItemsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_activity_setdeviceportdetail is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITY_SET_DEVICE_PORT_MAIN: {
                if ("layout/site_hm_activity_setdeviceportmain_0".equals(tag)) {
                    return new ActivitySetDevicePortMainBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_activity_setdeviceportmain is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITY_SYNC_OTHERS: {
                if ("layout/site_hm_activity_sync_others_0".equals(tag)) {
                    return new ActivitySyncOthersBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_activity_sync_others is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITY_UNITED_SETTING: {
                if ("layout/site_hm_activity_united_setting_0".equals(tag)) {
                    return new ActivityUnitedSettingBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_activity_united_setting is invalid. Received: " + tag);
            }
            // Index 45 is the first entry after the site_hm_activity_ group, since app_des sorts
            // after activity_united_setting ('p' after 'c'). Its case still belongs to the first
            // band.
            case LAYOUT_APP_DES: {
                if ("layout/site_hm_app_des_0".equals(tag)) {
                    return new LoginCellBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_app_des is invalid. Received: " + tag);
            }
            // Index 46. The exception text names site_hm_cer_manage_item, the resource, rather
            // than the binding class, so the message points to the layout file to inspect.
            case LAYOUT_CER_MANAGE_ITEM: {
                if ("layout/site_hm_cer_manage_item_0".equals(tag)) {
                    return new FilePickItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_cer_manage_item is invalid. Received: " + tag);
            }
            case LAYOUT_COMMON_CONFIGURABLE_ITEM_VIEW: {
                if ("layout/site_hm_common_configurable_item_view_0".equals(tag)) {
                    return new ListItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_common_configurable_item_view is invalid. Received: " + tag);
            }
            case LAYOUT_COMMON_CONFIGURABLE_TITLE_VIEW: {
                if ("layout/site_hm_common_configurable_title_view_0".equals(tag)) {
                    return new CommonConfigurableTitleViewBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_common_configurable_title_view is invalid. Received: " + tag);
            }
            case LAYOUT_CONTENT_CHECK_ITEM: {
                if ("layout/site_hm_content_check_item_0".equals(tag)) {
                    return new LogItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_content_check_item is invalid. Received: " + tag);
            }
            // This is the last case of the first band (index 50). The next layout in table order,
            // site_hm_content_req at 51, is handled in createBindingGroupTwo. Cases cannot move
            // between methods unless the band ranges in getDataBinder still route each index to
            // the method that holds its case.
            case LAYOUT_CONTENT_DIALOG_BUTTONS: {
                if ("layout/site_hm_content_dialog_buttons_0".equals(tag)) {
                    return new DialogCommonBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_content_dialog_buttons is invalid. Received: " + tag);
            }
        }
        // Reached only for an index in 1..50 with no case here. All 50 values currently have
        // cases, so this returns null only after a constant is added to the band without one.
        return null;
    }

    /**
     * Handles indexes 51 to 100, and all 50 of them have cases. It follows the same
     * compare-tag-then-construct pattern and throws the same exceptions as createBindingGroupOne.
     * The band limits in getDataBinder are the only link between an index and the method that
     * holds its case.
     */
    private final ViewDataBinding createBindingGroupTwo(DataBindingComponent component, View view, int index, Object tag) {
        switch (index) {
            // Index 51, the first case of this band. Example: a view from site_hm_content_req
            // tagged layout/site_hm_content_req_0 yields a StatusItemBinding. A null tag cannot
            // arrive here, because getDataBinder throws first.
            case LAYOUT_CONTENT_REQ: {
                if ("layout/site_hm_content_req_0".equals(tag)) {
                    return new StatusItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_content_req is invalid. Received: " + tag);
            }
            case LAYOUT_DEVICE_TREE_ITEM: {
                if ("layout/site_hm_device_tree_item_0".equals(tag)) {
                    return new SectionItemCheckBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_device_tree_item is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOG_DATE_PICKER: {
                if ("layout/site_hm_dialog_date_picker_0".equals(tag)) {
                    return new DialogDateTimePickerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_dialog_date_picker is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOG_EXPORT_PROGRESS: {
                if ("layout/site_hm_dialog_export_progress_0".equals(tag)) {
                    return new ExportTitleBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_dialog_export_progress is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOG_FILTER_ALARM_LEVEL: {
                if ("layout/site_hm_dialog_filter_alarm_level_0".equals(tag)) {
                    return new DialogFilterBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_dialog_filter_alarm_level is invalid. Received: " + tag);
            }
            // Index 56 sits after site_hm_dialog_filter_alarm_level at 55, because alarm sorts
            // before level. Each case checks only its own tag, so a view from one of the two
            // filter layouts can never be built as the other's binding.
            case LAYOUT_DIALOG_FILTER_LEVEL_ITEM: {
                if ("layout/site_hm_dialog_filter_level_item_0".equals(tag)) {
                    return new AlarmRadioBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_dialog_filter_level_item is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOG_LIST_CHECK: {
                if ("layout/site_hm_dialog_list_check_0".equals(tag)) {
                    return new CommonDialogListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_dialog_list_check is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOG_RESULT: {
                if ("layout/site_hm_dialog_result_0".equals(tag)) {
                    return new ConfirmCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_dialog_result is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOG_SITE_TOPOLOGY: {
                if ("layout/site_hm_dialog_site_topology_0".equals(tag)) {
                    return new DialogSiteTopologyBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_dialog_site_topology is invalid. Received: " + tag);
            }
            // site_hm_dialog_date_picker (53) and site_hm_dialog_time_picker (60) are separate
            // cases with separate tags and separate binding classes. A view from either layout
            // reaches only its own case, because the index decides the case before the tag is
            // compared.
            case LAYOUT_DIALOG_TIME_PICKER: {
                if ("layout/site_hm_dialog_time_picker_0".equals(tag)) {
                    return new LanleRioDialogTimePickerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_dialog_time_picker is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOG_UPLOAD_VALUE: {
                if ("layout/site_hm_dialog_upload_value_0".equals(tag)) {
                    return new PwdInputBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_dialog_upload_value is invalid. Received: " + tag);
            }
            case LAYOUT_DIALOG_UPLOADING: {
                if ("layout/site_hm_dialog_uploading_0".equals(tag)) {
                    return new DownloadProgressBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_dialog_uploading is invalid. Received: " + tag);
            }
            case LAYOUT_FILE_EXPAND_ITEM: {
                if ("layout/site_hm_file_expand_item_0".equals(tag)) {
                    return new GeneralListCellBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_file_expand_item is invalid. Received: " + tag);
            }
            case LAYOUT_FILE_EXPORT_ITEM: {
                if ("layout/site_hm_file_export_item_0".equals(tag)) {
                    return new ExportFileItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_file_export_item is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENT_ACCEPTANCE_INFO_COLLECTION: {
                if ("layout/site_hm_fragment_acceptance_info_collection_0".equals(tag)) {
                    return new FragmentAcceptanceInfoCollectionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_fragment_acceptance_info_collection is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENT_ACCEPTANCE_SENSOR_VERIFICATION: {
                if ("layout/site_hm_fragment_acceptance_sensor_verification_0".equals(tag)) {
                    return new RecyclerTextBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_fragment_acceptance_sensor_verification is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENT_ACTIVE_ALARM: {
                if ("layout/site_hm_fragment_active_alarm_0".equals(tag)) {
                    return new ActiveAlarmListFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_fragment_active_alarm is invalid. Received: " + tag);
            }
            // Trace: site_hm_fragment_alarm maps to 68, which falls between 51 and 100, so
            // getDataBinder calls this method. The tag layout/site_hm_fragment_alarm_0 yields a
            // FragmentAlarmBinding2.
            case LAYOUT_FRAGMENT_ALARM: {
                if ("layout/site_hm_fragment_alarm_0".equals(tag)) {
                    return new FragmentAlarmBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_fragment_alarm is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENT_BATTERY_AUTH_CODE: {
                if ("layout/site_hm_fragment_battery_auth_code_0".equals(tag)) {
                    return new PasswordDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_fragment_battery_auth_code is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENT_BRANCH: {
                if ("layout/site_hm_fragment_branch_0".equals(tag)) {
                    return new FragmentBranchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_fragment_branch is invalid. Received: " + tag);
            }
            // Index 71 follows site_hm_fragment_branch at 70, because branch_group extends the
            // name branch. Layouts with longer names come right after their shorter prefix in
            // every table here.
            case LAYOUT_FRAGMENT_BRANCH_GROUP: {
                if ("layout/site_hm_fragment_branch_group_0".equals(tag)) {
                    return new RecyclerListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_fragment_branch_group is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENT_BUSINESS: {
                if ("layout/site_hm_fragment_business_0".equals(tag)) {
                    return new TitleCardListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_fragment_business is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENT_HISTORY_ALARM: {
                if ("layout/site_hm_fragment_history_alarm_0".equals(tag)) {
                    return new AlarmListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_fragment_history_alarm is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENT_LI_BATTERY_BAR_CHART: {
                if ("layout/site_hm_fragment_li_battery_bar_chart_0".equals(tag)) {
                    return new BarChartBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_fragment_li_battery_bar_chart is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENT_LI_BATTERY_CELL: {
                if ("layout/site_hm_fragment_li_battery_cell_0".equals(tag)) {
                    return new FragmentLiBatteryCellBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_fragment_li_battery_cell is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENT_LI_BATTERY_CONFIG: {
                if ("layout/site_hm_fragment_li_battery_config_0".equals(tag)) {
                    return new DeviceSettingsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_fragment_li_battery_config is invalid. Received: " + tag);
            }
            // Index 77. The fragment layouts for index 74 to 78 sit together because their names
            // share the li_ prefix, and li_thium at 78 follows li_battery_ since 'b' sorts before
            // 't'.
            case LAYOUT_FRAGMENT_LI_BATTERY_OVERVIEW: {
                if ("layout/site_hm_fragment_li_battery_overview_0".equals(tag)) {
                    return new MainTabLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_fragment_li_battery_overview is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENT_LI_THIUM_BATTERY_MONITOR: {
                if ("layout/site_hm_fragment_li_thium_battery_monitor_0".equals(tag)) {
                    return new ExtendedTitleListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_fragment_li_thium_battery_monitor is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENT_MONITOR_DEVICE: {
                if ("layout/site_hm_fragment_monitor_device_0".equals(tag)) {
                    return new MonitorDeviceBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_fragment_monitor_device is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENT_MONITOR_HOME: {
                if ("layout/site_hm_fragment_monitor_home_0".equals(tag)) {
                    return new HomeBatteryHealthBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_fragment_monitor_home is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENT_MONITOR_OVERVIEW: {
                if ("layout/site_hm_fragment_monitor_overview_0".equals(tag)) {
                    return new FragmentMonitorOverviewBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_fragment_monitor_overview is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENT_OPEN_SITE_VERSIONS: {
                if ("layout/site_hm_fragment_open_site_versions_0".equals(tag)) {
                    return new FragmentOpenSiteVersionsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_fragment_open_site_versions is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENT_OPEN_SITE_WIRE_LESS_SETTINGS: {
                if ("layout/site_hm_fragment_open_site_wire_less_settings_0".equals(tag)) {
                    return new FragmentOpenSiteWireLessSettingsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_fragment_open_site_wire_less_settings is invalid. Received: " + tag);
            }
            // Index 84. A tag for the item layout site_hm_item_profile, which has index 124, would
            // fail here, because that tag is checked only in createBindingGroupThree.
            case LAYOUT_FRAGMENT_PROFILE: {
                if ("layout/site_hm_fragment_profile_0".equals(tag)) {
                    return new ProfileBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_fragment_profile is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENT_SITE_CONFIG: {
                if ("layout/site_hm_fragment_site_config_0".equals(tag)) {
                    return new MonitorConfigBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_fragment_site_config is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENT_SITE_CONFIG_EXPORT: {
                if ("layout/site_hm_fragment_site_config_export_0".equals(tag)) {
                    return new ConfigImportExportBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_fragment_site_config_export is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENT_UNITED_SETTING: {
                if ("layout/site_hm_fragment_united_setting_0".equals(tag)) {
                    return new SetFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_fragment_united_setting is invalid. Received: " + tag);
            }
            case LAYOUT_GENERAL_TEXT_ITEM: {
                if ("layout/site_hm_general_text_item_0".equals(tag)) {
                    return new GeneralListItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_general_text_item is invalid. Received: " + tag);
            }
            // Index 89 starts the site_hm_item_ group. Those layouts continue into the third band
            // and end at index 131, so one family of layouts is split across two switch methods.
            case LAYOUT_ITEM_ACCEPTANCE_ALARM: {
                if ("layout/site_hm_item_acceptance_alarm_0".equals(tag)) {
                    return new GenericItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_item_acceptance_alarm is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_ACCEPTANCE_ALARM_CLEARANCE: {
                if ("layout/site_hm_item_acceptance_alarm_clearance_0".equals(tag)) {
                    return new GenericItemBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_item_acceptance_alarm_clearance is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_ACCEPTANCE_CAMERA_EXAM: {
                if ("layout/site_hm_item_acceptance_camera_exam_0".equals(tag)) {
                    return new CheckItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_item_acceptance_camera_exam is invalid. Received: " + tag);
            }
            // Index 92. The tag literal and the exception text both name
            // site_hm_item_acceptance_exam, so a mismatch report shows the expected layout next to
            // the tag actually received.
            case LAYOUT_ITEM_ACCEPTANCE_EXAM: {
                if ("layout/site_hm_item_acceptance_exam_0".equals(tag)) {
                    return new RadioGroupItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_item_acceptance_exam is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_ACCEPTANCE_INSPECTION: {
                if ("layout/site_hm_item_acceptance_inspection_0".equals(tag)) {
                    return new CheckableItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_item_acceptance_inspection is invalid. Received: " + tag);
            }
            // Index 94. Its binding class name carries no Impl suffix, while the history alarm
            // item at 105 builds an Impl-suffixed class. The class named in each case is the only
            // thing that decides the result, whatever its suffix.
            case LAYOUT_ITEM_ACTIVE_ALARM: {
                if ("layout/site_hm_item_active_alarm_0".equals(tag)) {
                    return new ActiveAlarmItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_item_active_alarm is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_ALARM_DETAIL_REASON_INFO: {
                if ("layout/site_hm_item_alarm_detail_reason_info_0".equals(tag)) {
                    return new AlarmDetailReasonInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_item_alarm_detail_reason_info is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_ALARM_PARAM_SETTING_ITEM: {
                if ("layout/site_hm_item_alarm_param_setting_item_0".equals(tag)) {
                    return new ItemAlarmParamSettingItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_item_alarm_param_setting_item is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_ALARM_SETTING_LIST: {
                if ("layout/site_hm_item_alarm_setting_list_0".equals(tag)) {
                    return new AlarmSettingItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_item_alarm_setting_list is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_BRANCH: {
                if ("layout/site_hm_item_branch_0".equals(tag)) {
                    return new ListCellBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_item_branch is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_BRANCH_GROUP: {
                if ("layout/site_hm_item_branch_group_0".equals(tag)) {
                    return new FourCellListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_item_branch_group is invalid. Received: " + tag);
            }
            // Index 100 ends this band. site_hm_item_device_item, next in table order with 101, is
            // the first case of createBindingGroupThree.
            case LAYOUT_ITEM_DEVICE_HOME: {
                if ("layout/site_hm_item_device_home_0".equals(tag)) {
                    return new DeviceIconBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_item_device_home is invalid. Received: " + tag);
            }
        }
        // As in the first band, every index from 51 to 100 has a case, so this null is reached
        // only if a new constant in this range lacks one.
        return null;
    }

    /**
     * Handles indexes from 101 upward. Its 48 cases cover 101 through 148 with the same pattern
     * and exceptions as the other two methods. Because the band in getDataBinder reaches 150, the
     * next two layouts can be added here without changing getDataBinder.
     */
    private final ViewDataBinding createBindingGroupThree(DataBindingComponent component, View view, int index, Object tag) {
        switch (index) {
            // Trace: site_hm_item_device_item maps to 101, and 101 > 100 sends it here. The tag
            // layout/site_hm_item_device_item_0 yields a DeviceItemCellBinding; any other tag
            // throws.
            case LAYOUT_ITEM_DEVICE_ITEM: {
                if ("layout/site_hm_item_device_item_0".equals(tag)) {
                    return new DeviceItemCellBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_item_device_item is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_ELECTRONICS_LABEL: {
                if ("layout/site_hm_item_electronics_label_0".equals(tag)) {
                    return new ListCellBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_item_electronics_label is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_ELECTRONICS_LABEL_CHILD: {
                if ("layout/site_hm_item_electronics_label_child_0".equals(tag)) {
                    return new NameContentItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_item_electronics_label_child is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_HINT_FOOTER: {
                if ("layout/site_hm_item_hint_footer_0".equals(tag)) {
                    return new SectionTitleBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_item_hint_footer is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_HISTORY_ALARM: {
                if ("layout/site_hm_item_history_alarm_0".equals(tag)) {
                    return new HistoryAlarmItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_item_history_alarm is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_INFO_COLLECTION: {
                if ("layout/site_hm_item_info_collection_0".equals(tag)) {
                    return new InfoCollectionItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_item_info_collection is invalid. Received: " + tag);
            }
            // Indexes 107, 108 and 109 are the three style variants of one layout family. Each has
            // its own tag and its own binding class, and the digit in the resource name is part of
            // the tag, so style1 and style2 tags never match each other's cases.
            case LAYOUT_ITEM_IPD_CONFIG_STYLE1: {
                if ("layout/site_hm_item_ipd_config_style1_0".equals(tag)) {
                    return new RecycleListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_item_ipd_config_style1 is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_IPD_CONFIG_STYLE2: {
                if ("layout/site_hm_item_ipd_config_style2_0".equals(tag)) {
                    return new ListCellBinding4(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_item_ipd_config_style2 is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_IPD_CONFIG_STYLE3: {
                if ("layout/site_hm_item_ipd_config_style3_0".equals(tag)) {
                    return new ItemIpdConfigStyle3Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_item_ipd_config_style3 is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_KPI_HOME: {
                if ("layout/site_hm_item_kpi_home_0".equals(tag)) {
                    return new KpiInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_item_kpi_home is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_LI_BATTERY_BAR_CHART: {
                if ("layout/site_hm_item_li_battery_bar_chart_0".equals(tag)) {
                    return new LegendItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_item_li_battery_bar_chart is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_LI_BATTERY_CELL_ADAPTER_ITEM: {
                if ("layout/site_hm_item_li_battery_cell_adapter_item_0".equals(tag)) {
                    return new BatteryCellBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_item_li_battery_cell_adapter_item is invalid. Received: " + tag);
            }
            // Index 113 follows site_hm_item_li_battery_cell_adapter_item at 112, because adapter
            // sorts before item. Both layouts have their own cases and binding classes.
            case LAYOUT_ITEM_LI_BATTERY_CELL_ITEM: {
                if ("layout/site_hm_item_li_battery_cell_item_0".equals(tag)) {
                    return new RefreshListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_item_li_battery_cell_item is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_LI_BATTERY_IOT_MODULE_STATUS: {
                if ("layout/site_hm_item_li_battery_iot_module_status_0".equals(tag)) {
                    return new ItemLiBatteryIotModuleStatusBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_item_li_battery_iot_module_status is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_LI_BATTERY_PARAM_ITEM: {
                if ("layout/site_hm_item_li_battery_param_item_0".equals(tag)) {
                    return new BatteryItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_item_li_battery_param_item is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_LI_BATTERY_TEST_BATTERY: {
                if ("layout/site_hm_item_li_battery_test_battery_0".equals(tag)) {
                    return new LiBatteryTestItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_item_li_battery_test_battery is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_LI_BATTERY_TEST_PARAM: {
                if ("layout/site_hm_item_li_battery_test_param_0".equals(tag)) {
                    return new BatteryTestItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_item_li_battery_test_param is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_MORE_KPI: {
                if ("layout/site_hm_item_more_kpi_0".equals(tag)) {
                    return new MoreKpiItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_item_more_kpi is invalid. Received: " + tag);
            }
            // Index 119 is the second multi_type_generic_section resource. Its tag keeps the
            // site_hm_ prefix, layout/site_hm_item_multi_type_generic_section_0. Index 2 in
            // createBindingGroupOne expects layout/item_multi_type_generic_section_0, so a view
            // tagged for one can never pass the other's check.
            case LAYOUT_ITEM_MULTI_TYPE_GENERIC_SECTION_ALT: {
                if ("layout/site_hm_item_multi_type_generic_section_0".equals(tag)) {
                    return new SectionTitleBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_item_multi_type_generic_section is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_OPEN_SITE: {
                if ("layout/site_hm_item_open_site_0".equals(tag)) {
                    return new OpenSiteMenuItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_item_open_site is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_OPEN_SITE_WIRELESS: {
                if ("layout/site_hm_item_open_site_wireless_0".equals(tag)) {
                    return new CellBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_item_open_site_wireless is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_OVERVIEW_ITEM: {
                if ("layout/site_hm_item_overview_item_0".equals(tag)) {
                    return new ItemOverviewItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_item_overview_item is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_OVERVIEW_SECTION: {
                if ("layout/site_hm_item_overview_section_0".equals(tag)) {
                    return new GenericSectionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_item_overview_section is invalid. Received: " + tag);
            }
            // Index 124. This item layout and site_hm_fragment_profile (84) are handled by
            // different switch methods, and each rejects the other's tag.
            case LAYOUT_ITEM_PROFILE: {
                if ("layout/site_hm_item_profile_0".equals(tag)) {
                    return new ProfileItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_item_profile is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_SECTION_BRANCH: {
                if ("layout/site_hm_item_section_branch_0".equals(tag)) {
                    return new ContentTitleBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_item_section_branch is invalid. Received: " + tag);
            }
            // The resource name and tag are spelled sensor_verfication, while the constant is
            // spelled VERIFICATION. Only the resource id and the tag text matter when matching, so
            // the constant's spelling has no effect at run time.
            case LAYOUT_ITEM_SENSOR_VERIFICATION: {
                if ("layout/site_hm_item_sensor_verfication_0".equals(tag)) {
                    return new GenericItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_item_sensor_verfication is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_SITE_SET_DEVICE_PORT: {
                if ("layout/site_hm_item_site_set_device_port_0".equals(tag)) {
                    return new ItemSiteSetDevicePortBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_item_site_set_device_port is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_SITE_SET_DEVICE_PORT_ITEM: {
                if ("layout/site_hm_item_site_set_device_port_item_0".equals(tag)) {
                    return new PortSettingsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_item_site_set_device_port_item is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_STEP_INDICATOR: {
                if ("layout/site_hm_item_step_indicator_0".equals(tag)) {
                    return new CheckableItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_item_step_indicator is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_SYNC_OTHERS: {
                if ("layout/site_hm_item_sync_others_0".equals(tag)) {
                    return new ListCellBinding3(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_item_sync_others is invalid. Received: " + tag);
            }
            case LAYOUT_ITEM_SYSTEM_CHECK_SO_VERSION: {
                if ("layout/site_hm_item_system_check_so_version_0".equals(tag)) {
                    return new GenericItemBindingImpl2(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_item_system_check_so_version is invalid. Received: " + tag);
            }
            case LAYOUT_LI_ACTIVITY_BATTERY_FIND: {
                if ("layout/site_hm_li_activity_battery_find_0".equals(tag)) {
                    return new FindDeviceBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_li_activity_battery_find is invalid. Received: " + tag);
            }
            case LAYOUT_LI_BATTERY_LIST_ITEM: {
                if ("layout/site_hm_li_battery_list_item_0".equals(tag)) {
                    return new BatteryMonitorItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_li_battery_list_item is invalid. Received: " + tag);
            }
            // Index 134. site_hm_li_cert_manager sorts before site_hm_list_content because '_'
            // (95) comes before 's' (115), which places it here rather than after the list
            // layouts.
            case LAYOUT_LI_CERT_MANAGER: {
                if ("layout/site_hm_li_cert_manager_0".equals(tag)) {
                    return new CertManageFragmentBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_li_cert_manager is invalid. Received: " + tag);
            }
            case LAYOUT_LIST_CONTENT: {
                if ("layout/site_hm_list_content_0".equals(tag)) {
                    return new ListContentBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_list_content is invalid. Received: " + tag);
            }
            case LAYOUT_LIST_CONTENT_CARD: {
                if ("layout/site_hm_list_content_card_0".equals(tag)) {
                    return new ListPageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_list_content_card is invalid. Received: " + tag);
            }
            case LAYOUT_LOGIN_HISTORY_ITEM: {
                if ("layout/site_hm_login_history_item_0".equals(tag)) {
                    return new ConnectionInfoBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_login_history_item is invalid. Received: " + tag);
            }
            case LAYOUT_LOGIN_ITEM_FORCE_UPDATE_DEFAULT_PASS: {
                if ("layout/site_hm_login_item_force_update_default_pass_0".equals(tag)) {
                    return new OverviewCellBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_login_item_force_update_default_pass is invalid. Received: " + tag);
            }
            case LAYOUT_ONE_CONFIRM_BUTTON: {
                if ("layout/site_hm_one_confirm_button_0".equals(tag)) {
                    return new OneConfirmButtonBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_one_confirm_button is invalid. Received: " + tag);
            }
            // Index 140. site_hm_open_site_date_time_set and site_hm_open_site_guide at 141 share
            // the open_site_ prefix and appear in name order.
            case LAYOUT_OPEN_SITE_DATE_TIME_SET: {
                if ("layout/site_hm_open_site_date_time_set_0".equals(tag)) {
                    return new TimeZoneSelectBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_open_site_date_time_set is invalid. Received: " + tag);
            }
            case LAYOUT_OPEN_SITE_GUIDE: {
                if ("layout/site_hm_open_site_guide_0".equals(tag)) {
                    return new OpenSiteGuideBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_open_site_guide is invalid. Received: " + tag);
            }
            case LAYOUT_PROGRESS_ITEM: {
                if ("layout/site_hm_progress_item_0".equals(tag)) {
                    return new ExportProgressBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_progress_item is invalid. Received: " + tag);
            }
            case LAYOUT_SELECT_APP_ITEM: {
                if ("layout/site_hm_select_app_item_0".equals(tag)) {
                    return new ContentCellBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_select_app_item is invalid. Received: " + tag);
            }
            case LAYOUT_TEXT_ITEM: {
                if ("layout/site_hm_text_item_0".equals(tag)) {
                    return new TextOnlyBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_text_item is invalid. Received: " + tag);
            }
            case LAYOUT_TIME_ZONE_ADAPTER_ITEM: {
                if ("layout/site_hm_time_zone_adapter_item_0".equals(tag)) {
                    return new TimeZoneItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_time_zone_adapter_item is invalid. Received: " + tag);
            }
            // Index 146 follows site_hm_time_zone_adapter_item at 145, because adapter sorts
            // before select. The two time zone layouts build different binding classes.
            case LAYOUT_TIME_ZONE_SELECT_ACTIVITY: {
                if ("layout/site_hm_time_zone_select_activity_0".equals(tag)) {
                    return new SelectZoneBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_time_zone_select_activity is invalid. Received: " + tag);
            }
            // Index 147. The binding class built here is named CertSubBusinessBindingImpl, while
            // index 14 for site_hm_activity_cert_sub_business builds SubBusMenuBinding. The
            // pairing comes only from these case lines.
            case LAYOUT_TITLE_TEXT_ITEM: {
                if ("layout/site_hm_title_text_item_0".equals(tag)) {
                    return new CertSubBusinessBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_title_text_item is invalid. Received: " + tag);
            }
            // Index 148 is the last case in every table. A new layout would take index 149 and add
            // its case after this one.
            case LAYOUT_UPGRADE_ITEM: {
                if ("layout/site_hm_upgrade_item_0".equals(tag)) {
                    return new PackageCellBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for site_hm_upgrade_item is invalid. Received: " + tag);
            }
        }
        // Reached for 149 or 150, or for any in-band index without a case. With the current
        // constants that means only those two unused values.
        return null;
    }

    /**
     * Overload that takes several root views. For a null or empty array it returns null. For a
     * known layout it reads the first view's tag and throws if that tag is absent. Every other
     * path returns null, so this mapper never builds a binding from a view array, and callers get
     * their result from other mappers.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int index) {
        // Keeps views[0] below from being read on a null or empty array; both cases return null
        // without consulting the tables.
        if (views == null || views.length == 0) {
            return null;
        }
        // The parameter named index holds a layout resource id, as the layoutId parameter does in
        // the other overload, and goes through the same table. The local variable receives the
        // small index, not a resource id.
        int localizedLayoutId = layoutIdByResource.get(index);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is read; tags on views[1] onward are never examined.
            Object tag = views[0].getTag();
            if (tag == null) {
                // Same exception and message as the single-view overload, so a missing tag on a
                // known layout fails the same way whichever overload is called.
                throw new RuntimeException("view must have a tag");
            }
        }
        // Reached whether or not the tag check ran; even a tagged view from a known layout gets
        // null here.
        return null;
    }

    /**
     * Reverse lookup from a tag to a layout resource id. Example: layout/site_hm_item_profile_0
     * gives R.layout.site_hm_item_profile. A tag from another module, or one with a different
     * suffix such as _1, is not in the map and gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        // HashMap.get(null) would also miss, so the guard returns the same result the lookup
        // would, but without touching the map.
        if (tag == null) {
            return 0;
        }
        // The key must be the full tag text, prefix and suffix included; a bare resource name such
        // as site_hm_item_profile misses.
        Integer tmpVal = LayoutIdLookup.idByTag.get(tag);
        // Checking for null before unboxing avoids a NullPointerException on a miss. 0 can serve
        // as the not-found value because no Android layout resource id is 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the variable name for a numeric binding id. SparseArray.get yields null for a
     * missing key, so ids outside 0..259 return null. Examples: 256 gives viewModel, 0 gives _all,
     * and 260 or -1 give null.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // No range check is needed here; a negative or too-large id simply misses in the
        // SparseArray.
        return BrIdLookup.nameById.get(localId);
    }

    /**
     * Lists the mappers of the modules this one depends on. A layout or id that this class cannot
     * resolve can be resolved by one of them. Each call builds a new list holding new mapper
     * instances. The list has 22 entries, added in the order written below.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Initial capacity 22 equals the number of add calls that follow, so filling the list
        // never grows its backing array.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(22);
        // The first entry comes from the data binding library's own base adapters package rather
        // than from an app module.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // Every other entry has the same simple class name, DataBinderMapperImpl, as this class.
        // Java cannot import several classes with the same simple name, so each is written with
        // its fully qualified package.
        result.add(new com.velrotia.app.DataBinderMapperImpl());
        result.add(new com.velrotia.app.alarm.DataBinderMapperImpl());
        result.add(new com.velrotia.app.base.DataBinderMapperImpl());
        result.add(new com.velrotia.app.configuration.DataBinderMapperImpl());
        result.add(new com.velrotia.app.libattery.DataBinderMapperImpl());
        result.add(new com.velrotia.app.login.DataBinderMapperImpl());
        result.add(new com.velrotia.app.monitor.DataBinderMapperImpl());
        result.add(new com.velrotia.app.profile.DataBinderMapperImpl());
        result.add(new com.velrotia.app.site.common.DataBinderMapperImpl());
        result.add(new com.velrotia.app.uikit.DataBinderMapperImpl());
        result.add(new com.velrotia.comp.cert.DataBinderMapperImpl());
        result.add(new com.velrotia.comp.cert.impl.DataBinderMapperImpl());
        result.add(new com.velrotia.comp.houp.DataBinderMapperImpl());
        result.add(new com.velrotia.comp.logmanagement.DataBinderMapperImpl());
        result.add(new com.velrotia.comp.netecohm.common.DataBinderMapperImpl());
        result.add(new com.velrotia.comp.upgrade.DataBinderMapperImpl());
        result.add(new com.velrotia.jalrevia.DataBinderMapperImpl());
        result.add(new com.velrotia.uikit.dpwebview.DataBinderMapperImpl());
        result.add(new com.velrotia.upgrade.DataBinderMapperImpl());
        // The last two entries sit under a different package root from the rest, and are added and
        // treated exactly like the other dependency mappers.
        result.add(new com.huawei.echart.DataBinderMapperImpl());
        result.add(new com.huawei.torrevia.DataBinderMapperImpl());
        // The returned ArrayList is mutable and new on each call, so a caller changing it affects
        // only its own copy.
        return result;
    }

    /**
     * Maps binding variable ids to their names for convertBrIdToString. Ids run densely from 0 to
     * 259, and the names rise in character-code order, uppercase before lowercase. For example,
     * isFE at 110 comes before isFakeBold at 111 because 'E' (69) sorts before 'a' (97).
     * convertBrIdToString returns exactly the name paired here, so a misaligned pair would report
     * the wrong variable name.
     */
    public static class BrIdLookup {
        /**
         * Initial capacity 260 equals the number of puts below, ids 0 through 259, so the backing
         * arrays hold every entry without growing. SparseArray keeps keys sorted. Because the puts
         * arrive in ascending key order, each one lands at the end and nothing shifts.
         */
        public static final SparseArray<String> nameById = new SparseArray<String>(260);

        static {
            // Id 0 carries _all. It is the only name starting with an underscore, and since every
            // other name starts with a lowercase letter, '_' (95) sorts it first.
            nameById.put(0, "_all");
            nameById.put(1, "activateGyroscope");
            nameById.put(2, "activity");
            // activiy, spelled as it stands, is a separate entry from activity at 2. A lookup of 3
            // returns this exact text.
            nameById.put(3, "activiy");
            nameById.put(4, "adapter");
            nameById.put(5, "address");
            nameById.put(6, "agreement");
            nameById.put(7, "alarm");
            nameById.put(8, "alarmCount");
            nameById.put(9, "alarmListFragment");
            nameById.put(10, "allDay");
            nameById.put(11, "allSelected");
            nameById.put(12, "appInfo");
            nameById.put(13, "attr");
            nameById.put(14, "autoTypeIsIp");
            nameById.put(15, "battery");
            nameById.put(16, "batteryCellInfo");
            nameById.put(17, "batteryInfo");
            nameById.put(18, "batteryList");
            nameById.put(19, "batteryTestInfo");
            nameById.put(20, "bean");
            nameById.put(21, "buttonTxt");
            nameById.put(22, "bypassList");
            nameById.put(23, "canFileSelect");
            nameById.put(24, "cardData");
            nameById.put(25, "cause");
            nameById.put(26, "certConfig");
            nameById.put(27, "certInfo");
            nameById.put(28, "checkDevKey");
            nameById.put(29, "checkDevName");
            nameById.put(30, "checkProductKey");
            nameById.put(31, "checked");
            nameById.put(32, "childrenNum");
            nameById.put(33, "choiceFun");
            nameById.put(34, "clickFun");
            nameById.put(35, "clickHelper");
            nameById.put(36, "clickListener");
            nameById.put(37, "coLoginVm");
            nameById.put(38, "config");
            nameById.put(39, "connInfo");
            nameById.put(40, "connectInfo");
            nameById.put(41, "connectTypeIsIp");
            nameById.put(42, "content");
            nameById.put(43, "count");
            nameById.put(44, "crl");
            nameById.put(45, "currentStep");
            nameById.put(46, "dateMode");
            nameById.put(47, "description");
            nameById.put(48, "detail");
            nameById.put(49, "deviceItem");
            nameById.put(50, "deviceServiceSize");
            nameById.put(51, "domainNameItemBean");
            nameById.put(52, "empty");
            nameById.put(53, "emptyImg");
            nameById.put(54, "emptyText");
            nameById.put(55, "enableAlarmSourceTypeFilter");
            nameById.put(56, "enableBluetooth");
            nameById.put(57, "enableCardRadius");
            nameById.put(58, "enableDivider");
            nameById.put(59, "enableEdit");
            nameById.put(60, "enableKpi");
            nameById.put(61, "enableLeftButton");
            nameById.put(62, "enableRightButton");
            nameById.put(63, "enableRightTime");
            nameById.put(64, "enableSingleLine");
            nameById.put(65, "enableTimeFilter");
            nameById.put(66, "enableWifi");
            nameById.put(67, "endTime");
            nameById.put(68, "endTimeText");
            nameById.put(69, "envCardInfo");
            nameById.put(70, "equipInfo");
            nameById.put(71, "eventHandler");
            nameById.put(72, "exportFileInfo");
            nameById.put(73, "file");
            nameById.put(74, "filter");
            nameById.put(75, "filterItem");
            nameById.put(76, "filterName");
            nameById.put(77, "finish");
            nameById.put(78, "firmwareResult");
            nameById.put(79, "flashlightOn");
            nameById.put(80, "fragment");
            nameById.put(81, "fromHistory");
            nameById.put(82, "fromLogin");
            nameById.put(83, "generalBatteryInfoList");
            nameById.put(84, "groupInfo");
            nameById.put(85, "groupName");
            nameById.put(86, "guideButton");
            nameById.put(87, "hideWhiteCard");
            nameById.put(88, "httpsUpload");
            nameById.put(89, "index");
            nameById.put(90, "info");
            nameById.put(91, "inputFun");
            nameById.put(92, "inputHint");
            // is4G at 93 comes before isAgree at 94 because the digit '4' (52) sorts before any
            // letter. This is one more case showing character-code order rather than dictionary
            // order.
            nameById.put(93, "is4G");
            nameById.put(94, "isAgree");
            nameById.put(95, "isAntohillApp");
            nameById.put(96, "isCharge");
            nameById.put(97, "isChargeHost");
            nameById.put(98, "isChecked");
            nameById.put(99, "isChoice");
            nameById.put(100, "isConnectionNetWork");
            nameById.put(101, "isCurrent");
            nameById.put(102, "isDateStyle");
            nameById.put(103, "isDel");
            nameById.put(104, "isDetail");
            nameById.put(105, "isDirectory");
            nameById.put(106, "isDownLoading");
            nameById.put(107, "isDownload");
            nameById.put(108, "isEmpty");
            nameById.put(109, "isExpanded");
            // isFE (110) and isFakeBold (111) are the clearest case of uppercase-first ordering. A
            // case-insensitive sort would have put isFakeBold first.
            nameById.put(110, "isFE");
            nameById.put(111, "isFakeBold");
            nameById.put(112, "isFirst");
            nameById.put(113, "isGroup");
            nameById.put(114, "isHaveProgress");
            nameById.put(115, "isImage");
            nameById.put(116, "isIp");
            nameById.put(117, "isLast");
            nameById.put(118, "isLastItem");
            nameById.put(119, "isLoadSuccess");
            nameById.put(120, "isLoading");
            nameById.put(121, "isModify");
            nameById.put(122, "isNotNeedBtn");
            nameById.put(123, "isOcpp");
            nameById.put(124, "isOddStep");
            nameById.put(125, "isProprietary");
            nameById.put(126, "isRegex");
            nameById.put(127, "isSelect");
            nameById.put(128, "isSelected");
            nameById.put(129, "isShowDivider");
            nameById.put(130, "isSingleChoice");
            nameById.put(131, "isSuccess");
            nameById.put(132, "isSupportExport");
            nameById.put(133, "isThemeUx2");
            nameById.put(134, "isWifi");
            nameById.put(135, "item");
            nameById.put(136, "itemAlarmSetting");
            nameById.put(137, "itemBean");
            nameById.put(138, "itemData");
            nameById.put(139, "itemOpenSiteData");
            nameById.put(140, "lastIndex");
            nameById.put(141, "launcher");
            nameById.put(142, "leftButton");
            nameById.put(143, "leftText");
            nameById.put(144, "legacyStyle");
            nameById.put(145, "levelFilterPopIsShow");
            nameById.put(146, "listSize");
            nameById.put(147, "listener");
            nameById.put(148, "loadList");
            nameById.put(149, "loginHistory");
            nameById.put(150, "mainList");
            nameById.put(151, "maintanence");
            nameById.put(152, "manager");
            nameById.put(153, "maxLength");
            nameById.put(154, "moduleName");
            nameById.put(155, "monitorData");
            nameById.put(156, "moreInfo");
            nameById.put(157, "multiMode");
            nameById.put(158, "multiSelect");
            nameById.put(159, "myStep");
            nameById.put(160, "name");
            nameById.put(161, "nameInfo");
            nameById.put(162, "needBottomSelectApp");
            nameById.put(163, "needPaddingTop");
            nameById.put(164, "networkModePriority");
            nameById.put(165, "networkModeSignName");
            nameById.put(166, "normal");
            nameById.put(167, "notCloud");
            nameById.put(168, "omConnectStatus");
            nameById.put(169, "openPlatform");
            nameById.put(170, "openSite");
            nameById.put(171, "operationLog");
            nameById.put(172, "param");
            nameById.put(173, "pathName");
            nameById.put(174, "paths");
            nameById.put(175, "pcVm");
            nameById.put(176, "picPlaceHolderShowing");
            nameById.put(177, "pickingStartTime");
            nameById.put(178, "placeholderInfo");
            nameById.put(179, "plantCreate");
            nameById.put(180, "pmsOperationEnabled");
            nameById.put(181, "position");
            nameById.put(182, "profileFragment");
            nameById.put(183, "profileItemBean");
            nameById.put(184, "progress");
            nameById.put(185, "protocolType");
            nameById.put(186, "reason");
            nameById.put(187, "redDot");
            nameById.put(188, "regTlsEnable");
            nameById.put(189, "registerInfo");
            nameById.put(190, "rightButton");
            nameById.put(191, "rightText");
            nameById.put(192, "ruleDes");
            nameById.put(193, "runningInfoData");
            nameById.put(194, "scanBean");
            nameById.put(195, "searchHinText");
            nameById.put(196, "secTitle");
            nameById.put(197, "secretCodeLoginAccountHint");
            nameById.put(198, "selectPicFun");
            nameById.put(199, "selected");
            nameById.put(200, "selectedNum");
            nameById.put(201, "sendVerifyCodeDesc");
            nameById.put(202, "serverInfo");
            nameById.put(203, "showAlarmSite");
            nameById.put(204, "showAuthMode");
            nameById.put(205, "showBottom");
            nameById.put(206, "showEmpty");
            nameById.put(207, "showErrorPage");
            nameById.put(208, "showFeNetworkConfig");
            nameById.put(209, "showIcon");
            nameById.put(210, "showLine");
            nameById.put(211, "showLogoutButton");
            nameById.put(212, "showSubPackage");
            nameById.put(213, "showUseEnable");
            nameById.put(214, "sigIds");
            nameById.put(215, "sigNameList");
            nameById.put(216, "signalDataBean");
            nameById.put(217, "signalMap");
            nameById.put(218, "signalName");
            nameById.put(219, "singleSetting");
            nameById.put(220, "siteConfigBean");
            nameById.put(221, "sourceTypeFilterPopIsShow");
            nameById.put(222, "ssid");
            nameById.put(223, "startTime");
            nameById.put(224, "startTimeText");
            nameById.put(225, "state");
            nameById.put(226, "stateDefault");
            nameById.put(227, "status");
            nameById.put(228, "submitVm");
            nameById.put(229, "supportFeature");
            nameById.put(230, "switchFun");
            nameById.put(231, "systemServiceSize");
            nameById.put(232, "task");
            nameById.put(233, "textWeight");
            nameById.put(234, "threeLevel");
            nameById.put(235, "timeTips");
            nameById.put(236, "timeZone");
            nameById.put(237, "timeZoneInfo");
            nameById.put(238, "title");
            nameById.put(239, "toolbarInfo");
            nameById.put(240, "towLevel");
            nameById.put(241, "tripletTlsEnable");
            nameById.put(242, "twoFactorPath");
            nameById.put(243, "type");
            nameById.put(244, "typeUser");
            nameById.put(245, "uikitStatus");
            nameById.put(246, "unit");
            nameById.put(247, "useRennoRel");
            nameById.put(248, "userInfo");
            nameById.put(249, "value");
            nameById.put(250, "valueInfo");
            nameById.put(251, "verBehaviorDesc");
            nameById.put(252, "verifyCode");
            nameById.put(253, "version");
            nameById.put(254, "versionDownload");
            nameById.put(255, "versionStr");
            nameById.put(256, "viewModel");
            nameById.put(257, "visible");
            nameById.put(258, "vm");
            // 259 is the last id; any larger id returns null from convertBrIdToString.
            nameById.put(259, "wifiBean");
        }
    }

    /**
     * Maps each layout's tag string to its resource id for getLayoutId. Its 148 keys are the same
     * tag literals the switch methods compare against. Its values are the same resource ids used
     * as keys in layoutIdByResource. A layout present in one table but not the other would resolve
     * in one direction only.
     */
    public static class LayoutIdLookup {
        /**
         * HashMap(148) rounds its table up to 256 buckets. With the default load factor of 0.75 it
         * resizes only past 192 entries, so the 148 puts below fit without rehashing. The field is
         * public and mutable, so changes made through it are seen by getLayoutId.
         */
        public static final HashMap<String, Integer> idByTag = new HashMap<String, Integer>(148);

        static {
            // Each key is layout/ + resource name + _0. The suffix is part of the key, so a lookup
            // with only the resource name, or with another suffix, misses and getLayoutId returns
            // 0.
            idByTag.put("layout/item_multi_type_generic_item_0", R.layout.item_multi_type_generic_item);
            idByTag.put("layout/item_multi_type_generic_section_0", R.layout.item_multi_type_generic_section);
            idByTag.put("layout/site_hm__activity_elabel_bin_0", R.layout.site_hm__activity_elabel_bin);
            idByTag.put("layout/site_hm_activity_about_pre_0", R.layout.site_hm_activity_about_pre);
            idByTag.put("layout/site_hm_activity_acceptance_inspection_0", R.layout.site_hm_activity_acceptance_inspection);
            idByTag.put("layout/site_hm_activity_alarm_detail_0", R.layout.site_hm_activity_alarm_detail);
            idByTag.put("layout/site_hm_activity_alarm_device_type_list_0", R.layout.site_hm_activity_alarm_device_type_list);
            idByTag.put("layout/site_hm_activity_alarm_param_setting_0", R.layout.site_hm_activity_alarm_param_setting);
            idByTag.put("layout/site_hm_activity_bluetooth_0", R.layout.site_hm_activity_bluetooth);
            idByTag.put("layout/site_hm_activity_branch_definition_0", R.layout.site_hm_activity_branch_definition);
            idByTag.put("layout/site_hm_activity_branch_group_settings_0", R.layout.site_hm_activity_branch_group_settings);
            idByTag.put("layout/site_hm_activity_branch_settings_0", R.layout.site_hm_activity_branch_settings);
            idByTag.put("layout/site_hm_activity_cer_manage_0", R.layout.site_hm_activity_cer_manage);
            idByTag.put("layout/site_hm_activity_cert_sub_business_0", R.layout.site_hm_activity_cert_sub_business);
            idByTag.put("layout/site_hm_activity_change_battery_pwd_0", R.layout.site_hm_activity_change_battery_pwd);
            idByTag.put("layout/site_hm_activity_change_pwd_0", R.layout.site_hm_activity_change_pwd);
            idByTag.put("layout/site_hm_activity_config_0", R.layout.site_hm_activity_config);
            idByTag.put("layout/site_hm_activity_connect_0", R.layout.site_hm_activity_connect);
            idByTag.put("layout/site_hm_activity_device_port_detail_0", R.layout.site_hm_activity_device_port_detail);
            idByTag.put("layout/site_hm_activity_device_tree_0", R.layout.site_hm_activity_device_tree);
            idByTag.put("layout/site_hm_activity_export_file_0", R.layout.site_hm_activity_export_file);
            idByTag.put("layout/site_hm_activity_file_success_0", R.layout.site_hm_activity_file_success);
            idByTag.put("layout/site_hm_activity_force_update_default_pass_0", R.layout.site_hm_activity_force_update_default_pass);
            idByTag.put("layout/site_hm_activity_help_0", R.layout.site_hm_activity_help);
            idByTag.put("layout/site_hm_activity_history_0", R.layout.site_hm_activity_history);
            idByTag.put("layout/site_hm_activity_ipd_config_0", R.layout.site_hm_activity_ipd_config);
            idByTag.put("layout/site_hm_activity_li_battery_info_0", R.layout.site_hm_activity_li_battery_info);
            idByTag.put("layout/site_hm_activity_li_battery_iot_module_status_0", R.layout.site_hm_activity_li_battery_iot_module_status);
            idByTag.put("layout/site_hm_activity_li_battery_test_0", R.layout.site_hm_activity_li_battery_test);
            idByTag.put("layout/site_hm_activity_log_manage_0", R.layout.site_hm_activity_log_manage);
            idByTag.put("layout/site_hm_activity_login_0", R.layout.site_hm_activity_login);
            idByTag.put("layout/site_hm_activity_monitor_bench_0", R.layout.site_hm_activity_monitor_bench);
            idByTag.put("layout/site_hm_activity_monitor_home_more_0", R.layout.site_hm_activity_monitor_home_more);
            idByTag.put("layout/site_hm_activity_open_site_0", R.layout.site_hm_activity_open_site);
            idByTag.put("layout/site_hm_activity_open_site_home_0", R.layout.site_hm_activity_open_site_home);
            idByTag.put("layout/site_hm_activity_privacy_spilt_0", R.layout.site_hm_activity_privacy_spilt);
            idByTag.put("layout/site_hm_activity_profile_detail_0", R.layout.site_hm_activity_profile_detail);
            idByTag.put("layout/site_hm_activity_question_answer_0", R.layout.site_hm_activity_question_answer);
            idByTag.put("layout/site_hm_activity_select_app_0", R.layout.site_hm_activity_select_app);
            idByTag.put("layout/site_hm_activity_selelct_region_0", R.layout.site_hm_activity_selelct_region);
            idByTag.put("layout/site_hm_activity_setdeviceportdetail_0", R.layout.site_hm_activity_setdeviceportdetail);
            idByTag.put("layout/site_hm_activity_setdeviceportmain_0", R.layout.site_hm_activity_setdeviceportmain);
            idByTag.put("layout/site_hm_activity_sync_others_0", R.layout.site_hm_activity_sync_others);
            idByTag.put("layout/site_hm_activity_united_setting_0", R.layout.site_hm_activity_united_setting);
            // site_hm_app_des follows all the site_hm_activity_ keys, as in the other tables,
            // since 'p' sorts after 'c'. The three tables list layouts in the same order.
            idByTag.put("layout/site_hm_app_des_0", R.layout.site_hm_app_des);
            idByTag.put("layout/site_hm_cer_manage_item_0", R.layout.site_hm_cer_manage_item);
            idByTag.put("layout/site_hm_common_configurable_item_view_0", R.layout.site_hm_common_configurable_item_view);
            idByTag.put("layout/site_hm_common_configurable_title_view_0", R.layout.site_hm_common_configurable_title_view);
            idByTag.put("layout/site_hm_content_check_item_0", R.layout.site_hm_content_check_item);
            idByTag.put("layout/site_hm_content_dialog_buttons_0", R.layout.site_hm_content_dialog_buttons);
            idByTag.put("layout/site_hm_content_req_0", R.layout.site_hm_content_req);
            idByTag.put("layout/site_hm_device_tree_item_0", R.layout.site_hm_device_tree_item);
            idByTag.put("layout/site_hm_dialog_date_picker_0", R.layout.site_hm_dialog_date_picker);
            idByTag.put("layout/site_hm_dialog_export_progress_0", R.layout.site_hm_dialog_export_progress);
            idByTag.put("layout/site_hm_dialog_filter_alarm_level_0", R.layout.site_hm_dialog_filter_alarm_level);
            idByTag.put("layout/site_hm_dialog_filter_level_item_0", R.layout.site_hm_dialog_filter_level_item);
            idByTag.put("layout/site_hm_dialog_list_check_0", R.layout.site_hm_dialog_list_check);
            idByTag.put("layout/site_hm_dialog_result_0", R.layout.site_hm_dialog_result);
            idByTag.put("layout/site_hm_dialog_site_topology_0", R.layout.site_hm_dialog_site_topology);
            idByTag.put("layout/site_hm_dialog_time_picker_0", R.layout.site_hm_dialog_time_picker);
            idByTag.put("layout/site_hm_dialog_upload_value_0", R.layout.site_hm_dialog_upload_value);
            idByTag.put("layout/site_hm_dialog_uploading_0", R.layout.site_hm_dialog_uploading);
            idByTag.put("layout/site_hm_file_expand_item_0", R.layout.site_hm_file_expand_item);
            idByTag.put("layout/site_hm_file_export_item_0", R.layout.site_hm_file_export_item);
            idByTag.put("layout/site_hm_fragment_acceptance_info_collection_0", R.layout.site_hm_fragment_acceptance_info_collection);
            idByTag.put("layout/site_hm_fragment_acceptance_sensor_verification_0", R.layout.site_hm_fragment_acceptance_sensor_verification);
            idByTag.put("layout/site_hm_fragment_active_alarm_0", R.layout.site_hm_fragment_active_alarm);
            idByTag.put("layout/site_hm_fragment_alarm_0", R.layout.site_hm_fragment_alarm);
            idByTag.put("layout/site_hm_fragment_battery_auth_code_0", R.layout.site_hm_fragment_battery_auth_code);
            idByTag.put("layout/site_hm_fragment_branch_0", R.layout.site_hm_fragment_branch);
            idByTag.put("layout/site_hm_fragment_branch_group_0", R.layout.site_hm_fragment_branch_group);
            idByTag.put("layout/site_hm_fragment_business_0", R.layout.site_hm_fragment_business);
            idByTag.put("layout/site_hm_fragment_history_alarm_0", R.layout.site_hm_fragment_history_alarm);
            idByTag.put("layout/site_hm_fragment_li_battery_bar_chart_0", R.layout.site_hm_fragment_li_battery_bar_chart);
            idByTag.put("layout/site_hm_fragment_li_battery_cell_0", R.layout.site_hm_fragment_li_battery_cell);
            idByTag.put("layout/site_hm_fragment_li_battery_config_0", R.layout.site_hm_fragment_li_battery_config);
            idByTag.put("layout/site_hm_fragment_li_battery_overview_0", R.layout.site_hm_fragment_li_battery_overview);
            idByTag.put("layout/site_hm_fragment_li_thium_battery_monitor_0", R.layout.site_hm_fragment_li_thium_battery_monitor);
            idByTag.put("layout/site_hm_fragment_monitor_device_0", R.layout.site_hm_fragment_monitor_device);
            idByTag.put("layout/site_hm_fragment_monitor_home_0", R.layout.site_hm_fragment_monitor_home);
            idByTag.put("layout/site_hm_fragment_monitor_overview_0", R.layout.site_hm_fragment_monitor_overview);
            idByTag.put("layout/site_hm_fragment_open_site_versions_0", R.layout.site_hm_fragment_open_site_versions);
            idByTag.put("layout/site_hm_fragment_open_site_wire_less_settings_0", R.layout.site_hm_fragment_open_site_wire_less_settings);
            idByTag.put("layout/site_hm_fragment_profile_0", R.layout.site_hm_fragment_profile);
            idByTag.put("layout/site_hm_fragment_site_config_0", R.layout.site_hm_fragment_site_config);
            idByTag.put("layout/site_hm_fragment_site_config_export_0", R.layout.site_hm_fragment_site_config_export);
            idByTag.put("layout/site_hm_fragment_united_setting_0", R.layout.site_hm_fragment_united_setting);
            idByTag.put("layout/site_hm_general_text_item_0", R.layout.site_hm_general_text_item);
            idByTag.put("layout/site_hm_item_acceptance_alarm_0", R.layout.site_hm_item_acceptance_alarm);
            idByTag.put("layout/site_hm_item_acceptance_alarm_clearance_0", R.layout.site_hm_item_acceptance_alarm_clearance);
            idByTag.put("layout/site_hm_item_acceptance_camera_exam_0", R.layout.site_hm_item_acceptance_camera_exam);
            idByTag.put("layout/site_hm_item_acceptance_exam_0", R.layout.site_hm_item_acceptance_exam);
            idByTag.put("layout/site_hm_item_acceptance_inspection_0", R.layout.site_hm_item_acceptance_inspection);
            idByTag.put("layout/site_hm_item_active_alarm_0", R.layout.site_hm_item_active_alarm);
            idByTag.put("layout/site_hm_item_alarm_detail_reason_info_0", R.layout.site_hm_item_alarm_detail_reason_info);
            idByTag.put("layout/site_hm_item_alarm_param_setting_item_0", R.layout.site_hm_item_alarm_param_setting_item);
            idByTag.put("layout/site_hm_item_alarm_setting_list_0", R.layout.site_hm_item_alarm_setting_list);
            idByTag.put("layout/site_hm_item_branch_0", R.layout.site_hm_item_branch);
            idByTag.put("layout/site_hm_item_branch_group_0", R.layout.site_hm_item_branch_group);
            idByTag.put("layout/site_hm_item_device_home_0", R.layout.site_hm_item_device_home);
            idByTag.put("layout/site_hm_item_device_item_0", R.layout.site_hm_item_device_item);
            idByTag.put("layout/site_hm_item_electronics_label_0", R.layout.site_hm_item_electronics_label);
            idByTag.put("layout/site_hm_item_electronics_label_child_0", R.layout.site_hm_item_electronics_label_child);
            idByTag.put("layout/site_hm_item_hint_footer_0", R.layout.site_hm_item_hint_footer);
            idByTag.put("layout/site_hm_item_history_alarm_0", R.layout.site_hm_item_history_alarm);
            idByTag.put("layout/site_hm_item_info_collection_0", R.layout.site_hm_item_info_collection);
            idByTag.put("layout/site_hm_item_ipd_config_style1_0", R.layout.site_hm_item_ipd_config_style1);
            idByTag.put("layout/site_hm_item_ipd_config_style2_0", R.layout.site_hm_item_ipd_config_style2);
            idByTag.put("layout/site_hm_item_ipd_config_style3_0", R.layout.site_hm_item_ipd_config_style3);
            idByTag.put("layout/site_hm_item_kpi_home_0", R.layout.site_hm_item_kpi_home);
            idByTag.put("layout/site_hm_item_li_battery_bar_chart_0", R.layout.site_hm_item_li_battery_bar_chart);
            idByTag.put("layout/site_hm_item_li_battery_cell_adapter_item_0", R.layout.site_hm_item_li_battery_cell_adapter_item);
            idByTag.put("layout/site_hm_item_li_battery_cell_item_0", R.layout.site_hm_item_li_battery_cell_item);
            idByTag.put("layout/site_hm_item_li_battery_iot_module_status_0", R.layout.site_hm_item_li_battery_iot_module_status);
            idByTag.put("layout/site_hm_item_li_battery_param_item_0", R.layout.site_hm_item_li_battery_param_item);
            idByTag.put("layout/site_hm_item_li_battery_test_battery_0", R.layout.site_hm_item_li_battery_test_battery);
            idByTag.put("layout/site_hm_item_li_battery_test_param_0", R.layout.site_hm_item_li_battery_test_param);
            idByTag.put("layout/site_hm_item_more_kpi_0", R.layout.site_hm_item_more_kpi);
            // Like index 119's resource, this key keeps the site_hm_ prefix. The un-prefixed
            // item_multi_type_generic_section tag near the top of this block maps to a different
            // resource id.
            idByTag.put("layout/site_hm_item_multi_type_generic_section_0", R.layout.site_hm_item_multi_type_generic_section);
            idByTag.put("layout/site_hm_item_open_site_0", R.layout.site_hm_item_open_site);
            idByTag.put("layout/site_hm_item_open_site_wireless_0", R.layout.site_hm_item_open_site_wireless);
            idByTag.put("layout/site_hm_item_overview_item_0", R.layout.site_hm_item_overview_item);
            idByTag.put("layout/site_hm_item_overview_section_0", R.layout.site_hm_item_overview_section);
            idByTag.put("layout/site_hm_item_profile_0", R.layout.site_hm_item_profile);
            idByTag.put("layout/site_hm_item_section_branch_0", R.layout.site_hm_item_section_branch);
            idByTag.put("layout/site_hm_item_sensor_verfication_0", R.layout.site_hm_item_sensor_verfication);
            idByTag.put("layout/site_hm_item_site_set_device_port_0", R.layout.site_hm_item_site_set_device_port);
            idByTag.put("layout/site_hm_item_site_set_device_port_item_0", R.layout.site_hm_item_site_set_device_port_item);
            idByTag.put("layout/site_hm_item_step_indicator_0", R.layout.site_hm_item_step_indicator);
            idByTag.put("layout/site_hm_item_sync_others_0", R.layout.site_hm_item_sync_others);
            idByTag.put("layout/site_hm_item_system_check_so_version_0", R.layout.site_hm_item_system_check_so_version);
            idByTag.put("layout/site_hm_li_activity_battery_find_0", R.layout.site_hm_li_activity_battery_find);
            idByTag.put("layout/site_hm_li_battery_list_item_0", R.layout.site_hm_li_battery_list_item);
            idByTag.put("layout/site_hm_li_cert_manager_0", R.layout.site_hm_li_cert_manager);
            idByTag.put("layout/site_hm_list_content_0", R.layout.site_hm_list_content);
            idByTag.put("layout/site_hm_list_content_card_0", R.layout.site_hm_list_content_card);
            idByTag.put("layout/site_hm_login_history_item_0", R.layout.site_hm_login_history_item);
            idByTag.put("layout/site_hm_login_item_force_update_default_pass_0", R.layout.site_hm_login_item_force_update_default_pass);
            idByTag.put("layout/site_hm_one_confirm_button_0", R.layout.site_hm_one_confirm_button);
            idByTag.put("layout/site_hm_open_site_date_time_set_0", R.layout.site_hm_open_site_date_time_set);
            idByTag.put("layout/site_hm_open_site_guide_0", R.layout.site_hm_open_site_guide);
            idByTag.put("layout/site_hm_progress_item_0", R.layout.site_hm_progress_item);
            idByTag.put("layout/site_hm_select_app_item_0", R.layout.site_hm_select_app_item);
            idByTag.put("layout/site_hm_text_item_0", R.layout.site_hm_text_item);
            idByTag.put("layout/site_hm_time_zone_adapter_item_0", R.layout.site_hm_time_zone_adapter_item);
            idByTag.put("layout/site_hm_time_zone_select_activity_0", R.layout.site_hm_time_zone_select_activity);
            idByTag.put("layout/site_hm_title_text_item_0", R.layout.site_hm_title_text_item);
            // This is the last of the 148 keys. The puts follow the same order as
            // layoutIdByResource, so comparing the two blocks line by line shows a layout missing
            // from either one.
            idByTag.put("layout/site_hm_upgrade_item_0", R.layout.site_hm_upgrade_item);
        }
    }
}

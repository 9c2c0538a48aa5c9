/*
 * Maps inflated layout root views to their data-binding classes for one module of the app. A
 * layout resource id is first turned into a dense local number from 1 to 59 through a static
 * sparse table. The single-view getDataBinder then checks that the root view has a tag and passes
 * it to one of two switch helpers, which compare the tag with the expected string and construct
 * the matching binding. Two nested tables serve the reverse lookups: tag string to layout id, and
 * binding-variable index to variable name. collectDependencies returns seven further mappers from
 * other packages.
 */
package com.velrotia.app.monitor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.monitor.databinding.TabPagerBindingImpl;
import app.monitor.databinding.MultiLevelRecyclerBindingImpl;
import app.monitor.databinding.DeviceTreeBinding2;
import app.monitor.databinding.MonitorListBinding;
import app.monitor.databinding.DeviceSearchBinding;
import app.monitor.databinding.MainNavBinding;
import app.monitor.databinding.ActivityLiBatteryIotModuleStatusBindingImpl;
import app.monitor.databinding.LiBatteryTestBindingImpl;
import app.monitor.databinding.MonitorBenchBindingImpl;
import app.monitor.databinding.SingleRootBinding;
import app.monitor.databinding.KpiListBindingImpl;
import app.monitor.databinding.BatteryCellModuleBinding;
import app.monitor.databinding.FragmentLiBatteryCellBinding;
import app.monitor.databinding.LiBatteryConfigFragmentBindingImpl;
import app.monitor.databinding.LiBatteryOverviewBindingImpl;
import app.monitor.databinding.SwipeRefreshListBinding;
import app.monitor.databinding.ActivityEnergyFlowBindingImpl;
import app.monitor.databinding.FrameListBinding;
import app.monitor.databinding.BatteryHealthCheckBinding;
import app.monitor.databinding.RefreshRecyclerViewBindingImpl;
import app.monitor.databinding.BatteryInfoDetailBindingImpl;
import app.monitor.databinding.DeviceIconBindingImpl;
import app.monitor.databinding.DeviceTreeItemBindingImpl;
import app.monitor.databinding.DeviceTypeItemBindingImpl;
import app.monitor.databinding.ItemKpiHomeBindingImpl;
import app.monitor.databinding.ItemLiBatteryCellItemBinding;
import app.monitor.databinding.LiBatteryIotModuleStatusItemBindingImpl;
import app.monitor.databinding.LiBatteryParamItemBindingImpl;
import app.monitor.databinding.LiBatteryTestItemBinding;
import app.monitor.databinding.ItemLiBatteryTestParamBindingImpl;
import app.monitor.databinding.MonitorRunningInfoBinding;
import app.monitor.databinding.RunningInfoBinding2;
import app.monitor.databinding.ItemMonitorDeviceBindingImpl;
import app.monitor.databinding.MonitorBenchTitleBindingImpl;
import app.monitor.databinding.ChartLegendBindingImpl;
import app.monitor.databinding.GroupBarChartBinding;
import app.monitor.databinding.BatteryMonitorItemBindingImpl;
import app.monitor.databinding.BatteryParamsListBinding;
import app.monitor.databinding.MonActivityDeviceTypeListV2Binding;
import app.monitor.databinding.MonitorDevicesFragmentBindingImpl;
import app.monitor.databinding.KpiSectionBindingImpl;
import app.monitor.databinding.RecyclerRefreshBinding;
import app.monitor.databinding.DeviceIconBinding;
import app.monitor.databinding.DeviceIconBinding2;
import app.monitor.databinding.SectionItemBinding;
import app.monitor.databinding.MonItemDeviceTypeV2BindingImpl;
import app.monitor.databinding.KpiHomeItemBindingImpl;
import app.monitor.databinding.MonitorDeviceItemBindingImpl;
import app.monitor.databinding.OverviewItemBinding2;
import app.monitor.databinding.SectionTitleBindingImpl;
import app.monitor.databinding.BatteryFlowBinding;
import app.monitor.databinding.MonUpsHmEnergyFlowItemBinding;
import app.monitor.databinding.OtaUpgradeTaskItemBindingImpl;
import app.monitor.databinding.OtaTaskListBindingImpl;
import app.monitor.databinding.MonitorSelectAllBinding;
import app.monitor.databinding.CheckUpgradeItemBinding;
import app.monitor.databinding.CheckUpgradeBinding;
import app.monitor.databinding.FileDownloadBinding;
import app.monitor.databinding.PmDialogUpgradingBindingImpl;

/**
 * All three static tables are filled in static initializers, so they are complete before any
 * override runs. The class holds no instance state, so each call depends only on its arguments and
 * those tables. Each layout appears in four places that must agree: a constant, an entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in getDataBinder plus one in a helper, and a tag key in
 * InnerLayoutIdLookup. If one of these is left out, that layout quietly falls through to a null or
 * 0 result.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder treats 0 as not found. A layout given local number 0 could never be bound. The
     * numbers run from 1 to 59 without gaps, in the alphabetical order of the layout names.
     */
    public static final int LAYOUT_ACTIVITYBATTERYINFO = 1;

    public static final int LAYOUT_ACTIVITYDEVICETREE = 2;

    public static final int LAYOUT_ACTIVITYDEVICETREEV2 = 3;

    public static final int LAYOUT_ACTIVITYDEVICETYPELIST = 4;

    public static final int LAYOUT_ACTIVITYLIBATTERYFIND = 5;

    public static final int LAYOUT_ACTIVITYLIBATTERYINFO = 6;

    public static final int LAYOUT_ACTIVITYLIBATTERYIOTMODULESTATUS = 7;

    public static final int LAYOUT_ACTIVITYLIBATTERYTEST = 8;

    public static final int LAYOUT_ACTIVITYMONITOR = 9;

    public static final int LAYOUT_ACTIVITYMONITORBENCH = 10;

    public static final int LAYOUT_ACTIVITYMONITORHOMEMORE = 11;

    public static final int LAYOUT_FRAGMENTBATTERYDETAILINFO = 12;

    public static final int LAYOUT_FRAGMENTLIBATTERYCELL = 13;

    public static final int LAYOUT_FRAGMENTLIBATTERYCONFIG = 14;

    public static final int LAYOUT_FRAGMENTLIBATTERYOVERVIEW = 15;

    public static final int LAYOUT_FRAGMENTLIBATTERYPARAM = 16;

    public static final int LAYOUT_FRAGMENTMONITOR = 17;

    public static final int LAYOUT_FRAGMENTMONITORDEVICES = 18;

    public static final int LAYOUT_FRAGMENTMONITORHOME = 19;

    public static final int LAYOUT_FRAGMENTMONITOROVERVIEW = 20;

    /**
     * From 21 on the numbers cover item and row layouts, but nothing in the mapper treats them
     * differently from the activity and fragment layouts above. Each one is bound from a single
     * root view by the same tag check.
     */
    public static final int LAYOUT_ITEMBATTERYINFODETAIL = 21;

    public static final int LAYOUT_ITEMDEVICE = 22;

    public static final int LAYOUT_ITEMDEVICETREE = 23;

    public static final int LAYOUT_ITEMDEVICETYPE = 24;

    public static final int LAYOUT_ITEMKPIHOME = 25;

    public static final int LAYOUT_ITEMLIBATTERYCELLITEM = 26;

    public static final int LAYOUT_ITEMLIBATTERYIOTMODULESTATUS = 27;

    public static final int LAYOUT_ITEMLIBATTERYPARAMITEM = 28;

    public static final int LAYOUT_ITEMLIBATTERYTESTBATTERY = 29;

    public static final int LAYOUT_ITEMLIBATTERYTESTPARAM = 30;

    public static final int LAYOUT_ITEMMONITOR = 31;

    public static final int LAYOUT_ITEMMONITORDETAIL = 32;

    public static final int LAYOUT_ITEMMONITORDEVICE = 33;

    public static final int LAYOUT_LAYOUTMONITORBENCHTITLE = 34;

    public static final int LAYOUT_LEGENDITEM = 35;

    public static final int LAYOUT_LIBATTERYBARCHARTFRAGMENT = 36;

    public static final int LAYOUT_LIBATTERYLISTITEM = 37;

    public static final int LAYOUT_LIBATTERYMONITOR = 38;

    public static final int LAYOUT_MONACTIVITYDEVICETYPELISTV2 = 39;

    public static final int LAYOUT_MONFRAGMENTMONITORDEVICES = 40;

    public static final int LAYOUT_MONFRAGMENTMONITORHOME = 41;

    public static final int LAYOUT_MONFRAGMENTMONITOROVERVIEW = 42;

    public static final int LAYOUT_MONITEMDEVICE = 43;

    public static final int LAYOUT_MONITEMDEVICEROW = 44;

    public static final int LAYOUT_MONITEMDEVICETREE = 45;

    public static final int LAYOUT_MONITEMDEVICETYPEV2 = 46;

    public static final int LAYOUT_MONITEMKPIHOME = 47;

    public static final int LAYOUT_MONITEMMONITORDEVICE = 48;

    public static final int LAYOUT_MONITEMOVERVIEWITEM = 49;

    /**
     * 50 is the highest number handled by bindGroupOne. Renumbering these constants changes which
     * helper receives a layout, so the cases in getDataBinder and in both helpers must be moved
     * together.
     */
    public static final int LAYOUT_MONITEMOVERVIEWSECTION = 50;

    /**
     * 51 opens the range handled by bindGroupTwo. If a number is routed to one helper but has a
     * case only in the other, it comes back as null from that helper's final return rather than as
     * an exception.
     */
    public static final int LAYOUT_MONUPSHMENERGYFLOW = 51;

    public static final int LAYOUT_MONUPSHMENERGYFLOWITEM = 52;

    public static final int LAYOUT_OTADEVUPGRADESTATUSTASKITEM = 53;

    public static final int LAYOUT_OTADEVUPGRADETASKDETAIL = 54;

    public static final int LAYOUT_OTADEVUPGRADETASKLIST = 55;

    public static final int LAYOUT_OTADEVUPGRADEWAITECONFIRMTASKITEM = 56;

    public static final int LAYOUT_PMACTIVITYCHECKUPGRADE = 57;

    public static final int LAYOUT_PMDIALOGFILEUPLOADING = 58;

    /**
     * 59 is the highest local number. It is also the entry count that sizes
     * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys.
     */
    public static final int LAYOUT_PMDIALOGUPGRADING = 59;

    /**
     * Keys are resource ids from R.layout and values are the local numbers above. SparseIntArray
     * keeps its keys sorted and finds them by binary search, so a lookup among 59 keys takes about
     * six comparisons and never boxes the int keys. The capacity of 59 matches the number of puts
     * in the static block, so the backing arrays need not grow while it runs.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(59);

    static {
        // The static block runs once, when the class is initialized, before any getDataBinder call
        // can read the table. Each put pairs a resource id with the constant of the same name. For
        // example, put(R.layout.activity_battery_info, 1) makes a later get of that resource id
        // return 1. The order of the puts does not affect lookups, because SparseIntArray sorts
        // keys as they are inserted.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_battery_info, LAYOUT_ACTIVITYBATTERYINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_tree, LAYOUT_ACTIVITYDEVICETREE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_tree_v2, LAYOUT_ACTIVITYDEVICETREEV2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_type_list, LAYOUT_ACTIVITYDEVICETYPELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_li_battery_find, LAYOUT_ACTIVITYLIBATTERYFIND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_li_battery_info, LAYOUT_ACTIVITYLIBATTERYINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_li_battery_iot_module_status, LAYOUT_ACTIVITYLIBATTERYIOTMODULESTATUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_li_battery_test, LAYOUT_ACTIVITYLIBATTERYTEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_monitor, LAYOUT_ACTIVITYMONITOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_monitor_bench, LAYOUT_ACTIVITYMONITORBENCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_monitor_home_more, LAYOUT_ACTIVITYMONITORHOMEMORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_battery_detail_info, LAYOUT_FRAGMENTBATTERYDETAILINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_li_battery_cell, LAYOUT_FRAGMENTLIBATTERYCELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_li_battery_config, LAYOUT_FRAGMENTLIBATTERYCONFIG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_li_battery_overview, LAYOUT_FRAGMENTLIBATTERYOVERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_li_battery_param, LAYOUT_FRAGMENTLIBATTERYPARAM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_monitor, LAYOUT_FRAGMENTMONITOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_monitor_devices, LAYOUT_FRAGMENTMONITORDEVICES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_monitor_home, LAYOUT_FRAGMENTMONITORHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_monitor_overview, LAYOUT_FRAGMENTMONITOROVERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_battery_info_detail, LAYOUT_ITEMBATTERYINFODETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device, LAYOUT_ITEMDEVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_tree, LAYOUT_ITEMDEVICETREE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device_type, LAYOUT_ITEMDEVICETYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_kpi_home, LAYOUT_ITEMKPIHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_li_battery_cell_item, LAYOUT_ITEMLIBATTERYCELLITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_li_battery_iot_module_status, LAYOUT_ITEMLIBATTERYIOTMODULESTATUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_li_battery_param_item, LAYOUT_ITEMLIBATTERYPARAMITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_li_battery_test_battery, LAYOUT_ITEMLIBATTERYTESTBATTERY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_li_battery_test_param, LAYOUT_ITEMLIBATTERYTESTPARAM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_monitor, LAYOUT_ITEMMONITOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_monitor_detail, LAYOUT_ITEMMONITORDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_monitor_device, LAYOUT_ITEMMONITORDEVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_monitor_bench_title, LAYOUT_LAYOUTMONITORBENCHTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.legend_item, LAYOUT_LEGENDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.li_battery_bar_chart_fragment, LAYOUT_LIBATTERYBARCHARTFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.li_battery_list_item, LAYOUT_LIBATTERYLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.li_battery_monitor, LAYOUT_LIBATTERYMONITOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mon_activity_device_type_list_v2, LAYOUT_MONACTIVITYDEVICETYPELISTV2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mon_fragment_monitor_devices, LAYOUT_MONFRAGMENTMONITORDEVICES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mon_fragment_monitor_home, LAYOUT_MONFRAGMENTMONITORHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mon_fragment_monitor_overview, LAYOUT_MONFRAGMENTMONITOROVERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mon_item_device, LAYOUT_MONITEMDEVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mon_item_device_row, LAYOUT_MONITEMDEVICEROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mon_item_device_tree, LAYOUT_MONITEMDEVICETREE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mon_item_device_type_v2, LAYOUT_MONITEMDEVICETYPEV2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mon_item_kpi_home, LAYOUT_MONITEMKPIHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mon_item_monitor_device, LAYOUT_MONITEMMONITORDEVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mon_item_overview_item, LAYOUT_MONITEMOVERVIEWITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mon_item_overview_section, LAYOUT_MONITEMOVERVIEWSECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mon_ups_hm_energy_flow, LAYOUT_MONUPSHMENERGYFLOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mon_ups_hm_energy_flow_item, LAYOUT_MONUPSHMENERGYFLOWITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ota_dev_upgrade_status_task_item, LAYOUT_OTADEVUPGRADESTATUSTASKITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ota_dev_upgrade_task_detail, LAYOUT_OTADEVUPGRADETASKDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ota_dev_upgrade_task_list, LAYOUT_OTADEVUPGRADETASKLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ota_dev_upgrade_waite_confirm_task_item, LAYOUT_OTADEVUPGRADEWAITECONFIRMTASKITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pm_activity_check_upgrade, LAYOUT_PMACTIVITYCHECKUPGRADE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pm_dialog_file_uploading, LAYOUT_PMDIALOGFILEUPLOADING);
        // This is the 59th put. Any layout added to the module needs a matching put here;
        // otherwise its resource id reads back as 0 and getDataBinder returns null for it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pm_dialog_upgrading, LAYOUT_PMDIALOGUPGRADING);
    }

    /**
     * Builds the binding for a layout inflated to a single root view. It converts the caller's
     * resource id to a local number, refuses views without a tag, and hands the view to the helper
     * for that number's range. It returns null only when the resource id is not in this module's
     * table. A known id whose view has a wrong tag ends in an exception instead of null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A resource id that was not put in the static block gives 0, the default
        // SparseIntArray.get returns for an absent key.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Every stored value lies between 1 and 59, so this test means exactly "the layout belongs
        // to this mapper". For any other id the method skips the tag check entirely and returns
        // null.
        if(localizedLayoutId > 0) {
            // The tag is read once and passed on, so the helpers compare the same object that was
            // tested for null here.
            final Object tag = view.getTag();
            // A missing tag is rejected before dispatch with a plain RuntimeException, so the
            // helpers never see null. Their equals calls on string literals would also treat null
            // as a mismatch.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // layouts 1..50 are bound by the first group, 51..59 by the second
            switch(localizedLayoutId) {
                // Example: a view inflated from R.layout.activity_battery_info with tag
                // "layout/activity_battery_info_0" maps to 1 and lands here. bindGroupOne then
                // returns a TabPagerBindingImpl for it. Every case up to 50 differs only in its
                // label, and each forwards the same four arguments.
                case  LAYOUT_ACTIVITYBATTERYINFO: {
                    return bindGroupOne(component,view,localizedLayoutId,tag);
                }
                case  LAYOUT_ACTIVITYDEVICETREE: {
                    return bindGroupOne(component,view,localizedLayoutId,tag);
                }
                case  LAYOUT_ACTIVITYDEVICETREEV2: {
                    return bindGroupOne(component,view,localizedLayoutId,tag);
                }
                case  LAYOUT_ACTIVITYDEVICETYPELIST: {
                    return bindGroupOne(component,view,localizedLayoutId,tag);
                }
                case  LAYOUT_ACTIVITYLIBATTERYFIND: {
                    return bindGroupOne(component,view,localizedLayoutId,tag);
                }
                case  LAYOUT_ACTIVITYLIBATTERYINFO: {
                    return bindGroupOne(component,view,localizedLayoutId,tag);
                }
                case  LAYOUT_ACTIVITYLIBATTERYIOTMODULESTATUS: {
                    return bindGroupOne(component,view,localizedLayoutId,tag);
                }
                case  LAYOUT_ACTIVITYLIBATTERYTEST: {
                    return bindGroupOne(component,view,localizedLayoutId,tag);
                }
                case  LAYOUT_ACTIVITYMONITOR: {
                    return bindGroupOne(component,view,localizedLayoutId,tag);
                }
                case  LAYOUT_ACTIVITYMONITORBENCH: {
                    return bindGroupOne(component,view,localizedLayoutId,tag);
                }
                case  LAYOUT_ACTIVITYMONITORHOMEMORE: {
                    return bindGroupOne(component,view,localizedLayoutId,tag);
                }
                case  LAYOUT_FRAGMENTBATTERYDETAILINFO: {
                    return bindGroupOne(component,view,localizedLayoutId,tag);
                }
                case  LAYOUT_FRAGMENTLIBATTERYCELL: {
                    return bindGroupOne(component,view,localizedLayoutId,tag);
                }
                case  LAYOUT_FRAGMENTLIBATTERYCONFIG: {
                    return bindGroupOne(component,view,localizedLayoutId,tag);
                }
                case  LAYOUT_FRAGMENTLIBATTERYOVERVIEW: {
                    return bindGroupOne(component,view,localizedLayoutId,tag);
                }
                case  LAYOUT_FRAGMENTLIBATTERYPARAM: {
                    return bindGroupOne(component,view,localizedLayoutId,tag);
                }
                case  LAYOUT_FRAGMENTMONITOR: {
                    return bindGroupOne(component,view,localizedLayoutId,tag);
                }
                case  LAYOUT_FRAGMENTMONITORDEVICES: {
                    return bindGroupOne(component,view,localizedLayoutId,tag);
                }
                case  LAYOUT_FRAGMENTMONITORHOME: {
                    return bindGroupOne(component,view,localizedLayoutId,tag);
                }
                case  LAYOUT_FRAGMENTMONITOROVERVIEW: {
                    return bindGroupOne(component,view,localizedLayoutId,tag);
                }
                case  LAYOUT_ITEMBATTERYINFODETAIL: {
                    return bindGroupOne(component,view,localizedLayoutId,tag);
                }
                case  LAYOUT_ITEMDEVICE: {
                    return bindGroupOne(component,view,localizedLayoutId,tag);
                }
                case  LAYOUT_ITEMDEVICETREE: {
                    return bindGroupOne(component,view,localizedLayoutId,tag);
                }
                case  LAYOUT_ITEMDEVICETYPE: {
                    return bindGroupOne(component,view,localizedLayoutId,tag);
                }
                case  LAYOUT_ITEMKPIHOME: {
                    return bindGroupOne(component,view,localizedLayoutId,tag);
                }
                case  LAYOUT_ITEMLIBATTERYCELLITEM: {
                    return bindGroupOne(component,view,localizedLayoutId,tag);
                }
                case  LAYOUT_ITEMLIBATTERYIOTMODULESTATUS: {
                    return bindGroupOne(component,view,localizedLayoutId,tag);
                }
                case  LAYOUT_ITEMLIBATTERYPARAMITEM: {
                    return bindGroupOne(component,view,localizedLayoutId,tag);
                }
                case  LAYOUT_ITEMLIBATTERYTESTBATTERY: {
                    return bindGroupOne(component,view,localizedLayoutId,tag);
                }
                case  LAYOUT_ITEMLIBATTERYTESTPARAM: {
                    return bindGroupOne(component,view,localizedLayoutId,tag);
                }
                case  LAYOUT_ITEMMONITOR: {
                    return bindGroupOne(component,view,localizedLayoutId,tag);
                }
                case  LAYOUT_ITEMMONITORDETAIL: {
                    return bindGroupOne(component,view,localizedLayoutId,tag);
                }
                case  LAYOUT_ITEMMONITORDEVICE: {
                    return bindGroupOne(component,view,localizedLayoutId,tag);
                }
                case  LAYOUT_LAYOUTMONITORBENCHTITLE: {
                    return bindGroupOne(component,view,localizedLayoutId,tag);
                }
                case  LAYOUT_LEGENDITEM: {
                    return bindGroupOne(component,view,localizedLayoutId,tag);
                }
                case  LAYOUT_LIBATTERYBARCHARTFRAGMENT: {
                    return bindGroupOne(component,view,localizedLayoutId,tag);
                }
                case  LAYOUT_LIBATTERYLISTITEM: {
                    return bindGroupOne(component,view,localizedLayoutId,tag);
                }
                case  LAYOUT_LIBATTERYMONITOR: {
                    return bindGroupOne(component,view,localizedLayoutId,tag);
                }
                case  LAYOUT_MONACTIVITYDEVICETYPELISTV2: {
                    return bindGroupOne(component,view,localizedLayoutId,tag);
                }
                case  LAYOUT_MONFRAGMENTMONITORDEVICES: {
                    return bindGroupOne(component,view,localizedLayoutId,tag);
                }
                case  LAYOUT_MONFRAGMENTMONITORHOME: {
                    return bindGroupOne(component,view,localizedLayoutId,tag);
                }
                case  LAYOUT_MONFRAGMENTMONITOROVERVIEW: {
                    return bindGroupOne(component,view,localizedLayoutId,tag);
                }
                case  LAYOUT_MONITEMDEVICE: {
                    return bindGroupOne(component,view,localizedLayoutId,tag);
                }
                case  LAYOUT_MONITEMDEVICEROW: {
                    return bindGroupOne(component,view,localizedLayoutId,tag);
                }
                case  LAYOUT_MONITEMDEVICETREE: {
                    return bindGroupOne(component,view,localizedLayoutId,tag);
                }
                case  LAYOUT_MONITEMDEVICETYPEV2: {
                    return bindGroupOne(component,view,localizedLayoutId,tag);
                }
                case  LAYOUT_MONITEMKPIHOME: {
                    return bindGroupOne(component,view,localizedLayoutId,tag);
                }
                case  LAYOUT_MONITEMMONITORDEVICE: {
                    return bindGroupOne(component,view,localizedLayoutId,tag);
                }
                case  LAYOUT_MONITEMOVERVIEWITEM: {
                    return bindGroupOne(component,view,localizedLayoutId,tag);
                }
                case  LAYOUT_MONITEMOVERVIEWSECTION: {
                    return bindGroupOne(component,view,localizedLayoutId,tag);
                }
                // This is the first case routed to bindGroupTwo. From here to 59, every case
                // forwards the same arguments to the second helper instead of the first.
                case  LAYOUT_MONUPSHMENERGYFLOW: {
                    return bindGroupTwo(component,view,localizedLayoutId,tag);
                }
                case  LAYOUT_MONUPSHMENERGYFLOWITEM: {
                    return bindGroupTwo(component,view,localizedLayoutId,tag);
                }
                case  LAYOUT_OTADEVUPGRADESTATUSTASKITEM: {
                    return bindGroupTwo(component,view,localizedLayoutId,tag);
                }
                case  LAYOUT_OTADEVUPGRADETASKDETAIL: {
                    return bindGroupTwo(component,view,localizedLayoutId,tag);
                }
                case  LAYOUT_OTADEVUPGRADETASKLIST: {
                    return bindGroupTwo(component,view,localizedLayoutId,tag);
                }
                case  LAYOUT_OTADEVUPGRADEWAITECONFIRMTASKITEM: {
                    return bindGroupTwo(component,view,localizedLayoutId,tag);
                }
                case  LAYOUT_PMACTIVITYCHECKUPGRADE: {
                    return bindGroupTwo(component,view,localizedLayoutId,tag);
                }
                case  LAYOUT_PMDIALOGFILEUPLOADING: {
                    return bindGroupTwo(component,view,localizedLayoutId,tag);
                }
                case  LAYOUT_PMDIALOGUPGRADING: {
                    return bindGroupTwo(component,view,localizedLayoutId,tag);
                }
            }
        }
        // Reached only when the resource id is unknown to this mapper. Each local number from 1 to
        // 59 has a case above that either returns a binding or throws.
        return null;
    }

    /**
     * Variant for layouts whose root is several views. After the guard it reads the tag of the
     * first view only, and throws if that tag is null for a layout this mapper knows. None of the
     * 59 layouts is bound through this path, so every call that does not throw returns null,
     * whatever the id.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is never read
        // out of bounds.
        if(views == null || views.length == 0) {
            return null;
        }
        // Uses the same lookup and zero test as the single-view method, so an id from another
        // module skips the tag check.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is consulted; the other views in the array are never
            // examined.
            final Object tag = views[0].getTag();
            if(tag == null) {
                // This throws the same exception type with the same message as the single-view
                // method, so both paths fail alike on an untagged root.
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
    /**
     * Reverse of the tag check: turns a root tag string into its R.layout resource id, which can
     * then be passed to getDataBinder. For example, "layout/item_device_0" yields
     * R.layout.item_device. The static table maps that id to local number 22, and bindGroupOne
     * binds it with DeviceIconBindingImpl.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 up front. HashMap would accept null as a key, but no null key is
        // stored, so the result would be the same.
        if (tag == null) {
            return 0;
        }
        // The lookup is an exact, case-sensitive string match. A tag that lacks the "_0" suffix or
        // belongs to another module gives null.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Null is turned into 0 before unboxing, because unboxing a null Integer would throw
        // NullPointerException. 0 is the same not-found value the other methods use.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Turns a binding-variable index into its name through InnerBrLookup, with no range check of
     * its own. For example, 75 yields "item" and 139 yields "viewModel". An index outside 0 to
     * 141, such as 142 or -1, yields null, because SparseArray.get returns null for an absent key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Returns the library's base-adapters mapper plus one mapper from each other package named
     * here. A new list of fresh instances is built on every call; nothing is cached.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 7 equals the number of adds below, so the list never grows. A new dependency
        // needs an add here and a larger capacity to keep that true.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        // The order of the adds is the order of the returned list, with the base-adapters mapper
        // first.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.velrotia.app.base.DataBinderMapperImpl());
        result.add(new com.velrotia.app.login.DataBinderMapperImpl());
        result.add(new com.velrotia.app.uikit.DataBinderMapperImpl());
        result.add(new com.velrotia.comp.houp.DataBinderMapperImpl());
        result.add(new com.velrotia.jalrevia.DataBinderMapperImpl());
        result.add(new com.huawei.echart.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for local numbers 1 to 50. Each case checks that the root tag equals the
     * tag string expected for that layout and, if so, constructs the binding class tied to it;
     * otherwise it throws, naming the layout and the tag received. The pairing of layout to class
     * can only be read from these cases. For example, activity_battery_info gets
     * TabPagerBindingImpl and activity_monitor gets SingleRootBinding.
     */
    private final ViewDataBinding bindGroupOne(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
        switch(layoutId) {
            case LAYOUT_ACTIVITYBATTERYINFO: {
                // The string literal is the receiver of equals, so the comparison cannot throw
                // even if a null tag reached here. Any other tag, including a valid one from a
                // different layout, falls through to the throw.
                if("layout/activity_battery_info_0".equals(tag)) {
                    return new TabPagerBindingImpl(bindingComponent, view);
                }
                // The message names the expected layout and appends the tag actually received. A
                // view checked against the wrong layout therefore shows both, such as "The tag for
                // activity_battery_info is invalid. Received: layout/item_device_0".
                throw new IllegalArgumentException("The tag for activity_battery_info is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYDEVICETREE: {
                if("layout/activity_device_tree_0".equals(tag)) {
                    return new MultiLevelRecyclerBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_device_tree is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYDEVICETREEV2: {
                if("layout/activity_device_tree_v2_0".equals(tag)) {
                    return new DeviceTreeBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_device_tree_v2 is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYDEVICETYPELIST: {
                if("layout/activity_device_type_list_0".equals(tag)) {
                    return new MonitorListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_device_type_list is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYLIBATTERYFIND: {
                if("layout/activity_li_battery_find_0".equals(tag)) {
                    return new DeviceSearchBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_li_battery_find is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYLIBATTERYINFO: {
                if("layout/activity_li_battery_info_0".equals(tag)) {
                    return new MainNavBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_li_battery_info is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYLIBATTERYIOTMODULESTATUS: {
                if("layout/activity_li_battery_iot_module_status_0".equals(tag)) {
                    return new ActivityLiBatteryIotModuleStatusBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_li_battery_iot_module_status is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYLIBATTERYTEST: {
                if("layout/activity_li_battery_test_0".equals(tag)) {
                    return new LiBatteryTestBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_li_battery_test is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYMONITOR: {
                if("layout/activity_monitor_0".equals(tag)) {
                    return new SingleRootBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_monitor is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYMONITORBENCH: {
                if("layout/activity_monitor_bench_0".equals(tag)) {
                    return new MonitorBenchBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_monitor_bench is invalid. Received: " + tag);
            }
            case LAYOUT_ACTIVITYMONITORHOMEMORE: {
                if("layout/activity_monitor_home_more_0".equals(tag)) {
                    return new KpiListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_monitor_home_more is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTBATTERYDETAILINFO: {
                if("layout/fragment_battery_detail_info_0".equals(tag)) {
                    return new BatteryCellModuleBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_battery_detail_info is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTLIBATTERYCELL: {
                if("layout/fragment_li_battery_cell_0".equals(tag)) {
                    return new FragmentLiBatteryCellBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_li_battery_cell is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTLIBATTERYCONFIG: {
                if("layout/fragment_li_battery_config_0".equals(tag)) {
                    return new LiBatteryConfigFragmentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_li_battery_config is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTLIBATTERYOVERVIEW: {
                if("layout/fragment_li_battery_overview_0".equals(tag)) {
                    return new LiBatteryOverviewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_li_battery_overview is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTLIBATTERYPARAM: {
                if("layout/fragment_li_battery_param_0".equals(tag)) {
                    return new SwipeRefreshListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_li_battery_param is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTMONITOR: {
                if("layout/fragment_monitor_0".equals(tag)) {
                    return new ActivityEnergyFlowBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_monitor is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTMONITORDEVICES: {
                if("layout/fragment_monitor_devices_0".equals(tag)) {
                    return new FrameListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_monitor_devices is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTMONITORHOME: {
                if("layout/fragment_monitor_home_0".equals(tag)) {
                    return new BatteryHealthCheckBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_monitor_home is invalid. Received: " + tag);
            }
            case LAYOUT_FRAGMENTMONITOROVERVIEW: {
                if("layout/fragment_monitor_overview_0".equals(tag)) {
                    return new RefreshRecyclerViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_monitor_overview is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMBATTERYINFODETAIL: {
                if("layout/item_battery_info_detail_0".equals(tag)) {
                    return new BatteryInfoDetailBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_battery_info_detail is invalid. Received: " + tag);
            }
            // This is local number 22. item_device and mon_item_device (43) are distinct layouts
            // with distinct tags and are bound by different classes: DeviceIconBindingImpl here
            // and DeviceIconBinding there. A view tagged for one is therefore rejected by the
            // other's case.
            case LAYOUT_ITEMDEVICE: {
                if("layout/item_device_0".equals(tag)) {
                    return new DeviceIconBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_device is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMDEVICETREE: {
                if("layout/item_device_tree_0".equals(tag)) {
                    return new DeviceTreeItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_device_tree is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMDEVICETYPE: {
                if("layout/item_device_type_0".equals(tag)) {
                    return new DeviceTypeItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_device_type is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMKPIHOME: {
                if("layout/item_kpi_home_0".equals(tag)) {
                    return new ItemKpiHomeBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_kpi_home is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMLIBATTERYCELLITEM: {
                if("layout/item_li_battery_cell_item_0".equals(tag)) {
                    return new ItemLiBatteryCellItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_li_battery_cell_item is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMLIBATTERYIOTMODULESTATUS: {
                if("layout/item_li_battery_iot_module_status_0".equals(tag)) {
                    return new LiBatteryIotModuleStatusItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_li_battery_iot_module_status is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMLIBATTERYPARAMITEM: {
                if("layout/item_li_battery_param_item_0".equals(tag)) {
                    return new LiBatteryParamItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_li_battery_param_item is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMLIBATTERYTESTBATTERY: {
                if("layout/item_li_battery_test_battery_0".equals(tag)) {
                    return new LiBatteryTestItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_li_battery_test_battery is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMLIBATTERYTESTPARAM: {
                if("layout/item_li_battery_test_param_0".equals(tag)) {
                    return new ItemLiBatteryTestParamBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_li_battery_test_param is invalid. Received: " + tag);
            }
            // Local numbers 31, 32 and 33 all start with item_monitor. Because equals compares the
            // full text, "layout/item_monitor_0" never matches "layout/item_monitor_detail_0",
            // even though one name begins the other.
            case LAYOUT_ITEMMONITOR: {
                if("layout/item_monitor_0".equals(tag)) {
                    return new MonitorRunningInfoBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_monitor is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMMONITORDETAIL: {
                if("layout/item_monitor_detail_0".equals(tag)) {
                    return new RunningInfoBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_monitor_detail is invalid. Received: " + tag);
            }
            case LAYOUT_ITEMMONITORDEVICE: {
                if("layout/item_monitor_device_0".equals(tag)) {
                    return new ItemMonitorDeviceBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for item_monitor_device is invalid. Received: " + tag);
            }
            case LAYOUT_LAYOUTMONITORBENCHTITLE: {
                if("layout/layout_monitor_bench_title_0".equals(tag)) {
                    return new MonitorBenchTitleBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_monitor_bench_title is invalid. Received: " + tag);
            }
            case LAYOUT_LEGENDITEM: {
                if("layout/legend_item_0".equals(tag)) {
                    return new ChartLegendBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for legend_item is invalid. Received: " + tag);
            }
            case LAYOUT_LIBATTERYBARCHARTFRAGMENT: {
                if("layout/li_battery_bar_chart_fragment_0".equals(tag)) {
                    return new GroupBarChartBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for li_battery_bar_chart_fragment is invalid. Received: " + tag);
            }
            case LAYOUT_LIBATTERYLISTITEM: {
                if("layout/li_battery_list_item_0".equals(tag)) {
                    return new BatteryMonitorItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for li_battery_list_item is invalid. Received: " + tag);
            }
            case LAYOUT_LIBATTERYMONITOR: {
                if("layout/li_battery_monitor_0".equals(tag)) {
                    return new BatteryParamsListBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for li_battery_monitor is invalid. Received: " + tag);
            }
            case LAYOUT_MONACTIVITYDEVICETYPELISTV2: {
                if("layout/mon_activity_device_type_list_v2_0".equals(tag)) {
                    return new MonActivityDeviceTypeListV2Binding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for mon_activity_device_type_list_v2 is invalid. Received: " + tag);
            }
            case LAYOUT_MONFRAGMENTMONITORDEVICES: {
                if("layout/mon_fragment_monitor_devices_0".equals(tag)) {
                    return new MonitorDevicesFragmentBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for mon_fragment_monitor_devices is invalid. Received: " + tag);
            }
            case LAYOUT_MONFRAGMENTMONITORHOME: {
                if("layout/mon_fragment_monitor_home_0".equals(tag)) {
                    return new KpiSectionBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for mon_fragment_monitor_home is invalid. Received: " + tag);
            }
            case LAYOUT_MONFRAGMENTMONITOROVERVIEW: {
                if("layout/mon_fragment_monitor_overview_0".equals(tag)) {
                    return new RecyclerRefreshBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for mon_fragment_monitor_overview is invalid. Received: " + tag);
            }
            case LAYOUT_MONITEMDEVICE: {
                if("layout/mon_item_device_0".equals(tag)) {
                    return new DeviceIconBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for mon_item_device is invalid. Received: " + tag);
            }
            // This is local number 44. A view carrying "layout/mon_item_device_0" is rejected
            // here, even though that tag is valid for number 43.
            case LAYOUT_MONITEMDEVICEROW: {
                if("layout/mon_item_device_row_0".equals(tag)) {
                    return new DeviceIconBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for mon_item_device_row is invalid. Received: " + tag);
            }
            case LAYOUT_MONITEMDEVICETREE: {
                if("layout/mon_item_device_tree_0".equals(tag)) {
                    return new SectionItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for mon_item_device_tree is invalid. Received: " + tag);
            }
            case LAYOUT_MONITEMDEVICETYPEV2: {
                if("layout/mon_item_device_type_v2_0".equals(tag)) {
                    return new MonItemDeviceTypeV2BindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for mon_item_device_type_v2 is invalid. Received: " + tag);
            }
            case LAYOUT_MONITEMKPIHOME: {
                if("layout/mon_item_kpi_home_0".equals(tag)) {
                    return new KpiHomeItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for mon_item_kpi_home is invalid. Received: " + tag);
            }
            case LAYOUT_MONITEMMONITORDEVICE: {
                if("layout/mon_item_monitor_device_0".equals(tag)) {
                    return new MonitorDeviceItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for mon_item_monitor_device is invalid. Received: " + tag);
            }
            case LAYOUT_MONITEMOVERVIEWITEM: {
                if("layout/mon_item_overview_item_0".equals(tag)) {
                    return new OverviewItemBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for mon_item_overview_item is invalid. Received: " + tag);
            }
            // This is the last case of this helper, number 50. Number 51 onward is handled in
            // bindGroupTwo.
            case LAYOUT_MONITEMOVERVIEWSECTION: {
                if("layout/mon_item_overview_section_0".equals(tag)) {
                    return new SectionTitleBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for mon_item_overview_section is invalid. Received: " + tag);
            }
        }
        // Reached only for a number with no case here, that is, outside 1 to 50. getDataBinder
        // never sends such a number, so calls from it always get a binding or an exception.
        return null;
    }

    /**
     * Uses the same check-then-construct pattern as bindGroupOne, for local numbers 51 to 59. Each
     * case returns one binding on an exact tag match and throws IllegalArgumentException
     * otherwise.
     */
    private final ViewDataBinding bindGroupTwo(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
        switch(layoutId) {
            case LAYOUT_MONUPSHMENERGYFLOW: {
                if("layout/mon_ups_hm_energy_flow_0".equals(tag)) {
                    return new BatteryFlowBinding(bindingComponent, view);
                }
                // As in the first helper, the message carries both the expected layout name and
                // the received tag, so a mismatch can be traced from the exception alone.
                throw new IllegalArgumentException("The tag for mon_ups_hm_energy_flow is invalid. Received: " + tag);
            }
            case LAYOUT_MONUPSHMENERGYFLOWITEM: {
                if("layout/mon_ups_hm_energy_flow_item_0".equals(tag)) {
                    return new MonUpsHmEnergyFlowItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for mon_ups_hm_energy_flow_item is invalid. Received: " + tag);
            }
            case LAYOUT_OTADEVUPGRADESTATUSTASKITEM: {
                if("layout/ota_dev_upgrade_status_task_item_0".equals(tag)) {
                    return new OtaUpgradeTaskItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ota_dev_upgrade_status_task_item is invalid. Received: " + tag);
            }
            // Local number 54, ota_dev_upgrade_task_detail, is bound with OtaTaskListBindingImpl.
            // Number 55, ota_dev_upgrade_task_list, is bound with MonitorSelectAllBinding. Which
            // class goes with which layout is set only by these cases.
            case LAYOUT_OTADEVUPGRADETASKDETAIL: {
                if("layout/ota_dev_upgrade_task_detail_0".equals(tag)) {
                    return new OtaTaskListBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ota_dev_upgrade_task_detail is invalid. Received: " + tag);
            }
            case LAYOUT_OTADEVUPGRADETASKLIST: {
                if("layout/ota_dev_upgrade_task_list_0".equals(tag)) {
                    return new MonitorSelectAllBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ota_dev_upgrade_task_list is invalid. Received: " + tag);
            }
            case LAYOUT_OTADEVUPGRADEWAITECONFIRMTASKITEM: {
                if("layout/ota_dev_upgrade_waite_confirm_task_item_0".equals(tag)) {
                    return new CheckUpgradeItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for ota_dev_upgrade_waite_confirm_task_item is invalid. Received: " + tag);
            }
            case LAYOUT_PMACTIVITYCHECKUPGRADE: {
                if("layout/pm_activity_check_upgrade_0".equals(tag)) {
                    return new CheckUpgradeBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for pm_activity_check_upgrade is invalid. Received: " + tag);
            }
            case LAYOUT_PMDIALOGFILEUPLOADING: {
                if("layout/pm_dialog_file_uploading_0".equals(tag)) {
                    return new FileDownloadBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for pm_dialog_file_uploading is invalid. Received: " + tag);
            }
            // Number 59 is the last layout in the module and the highest value stored in
            // INTERNAL_LAYOUT_ID_LOOKUP.
            case LAYOUT_PMDIALOGUPGRADING: {
                if("layout/pm_dialog_upgrading_0".equals(tag)) {
                    return new PmDialogUpgradingBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for pm_dialog_upgrading is invalid. Received: " + tag);
            }
        }
        // Reached only for numbers outside 51 to 59, which getDataBinder never passes here.
        return null;
    }

    /**
     * Index-to-name table behind convertBrIdToString. It holds 142 entries with keys 0 to 141 and
     * no gaps. The names run in ascending character order, with uppercase before lowercase;
     * "listSize" coming before "listener" shows this.
     */
    public static class InnerBrLookup {
        /**
         * Initial capacity 142 matches the number of puts, so the backing arrays are sized once.
         * The keys are inserted in ascending order, so each put lands at the end and never shifts
         * earlier entries.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(142);

        static {
            // Index 0 holds "_all". The underscore sorts before every lowercase letter, so this
            // entry also keeps the ascending name order.
            sKeys.put(0, "_all");
            sKeys.put(1, "activateGyroscope");
            sKeys.put(2, "activity");
            sKeys.put(3, "adapter");
            sKeys.put(4, "address");
            sKeys.put(5, "agreement");
            sKeys.put(6, "alarm");
            sKeys.put(7, "allSelected");
            sKeys.put(8, "appInfo");
            sKeys.put(9, "battery");
            sKeys.put(10, "batteryCellInfo");
            sKeys.put(11, "batteryInfo");
            sKeys.put(12, "batteryList");
            sKeys.put(13, "bean");
            sKeys.put(14, "bypassList");
            sKeys.put(15, "canFileSelect");
            sKeys.put(16, "cardData");
            sKeys.put(17, "certConfig");
            sKeys.put(18, "certInfo");
            sKeys.put(19, "checked");
            sKeys.put(20, "childrenNum");
            sKeys.put(21, "choiceFun");
            sKeys.put(22, "clickFun");
            sKeys.put(23, "clickHelper");
            sKeys.put(24, "coLoginVm");
            sKeys.put(25, "config");
            sKeys.put(26, "count");
            sKeys.put(27, "crl");
            sKeys.put(28, "dateMode");
            sKeys.put(29, "description");
            sKeys.put(30, "deviceItem");
            sKeys.put(31, "deviceServiceSize");
            sKeys.put(32, "empty");
            sKeys.put(33, "emptyImg");
            sKeys.put(34, "emptyText");
            sKeys.put(35, "enableBluetooth");
            sKeys.put(36, "enableCardRadius");
            sKeys.put(37, "enableDivider");
            sKeys.put(38, "enableKpi");
            sKeys.put(39, "enableLeftButton");
            sKeys.put(40, "enableRightButton");
            sKeys.put(41, "enableRightTime");
            sKeys.put(42, "enableSingleLine");
            sKeys.put(43, "enableWifi");
            sKeys.put(44, "envCardInfo");
            sKeys.put(45, "eventHandler");
            sKeys.put(46, "file");
            sKeys.put(47, "filterItem");
            sKeys.put(48, "filterName");
            sKeys.put(49, "finish");
            sKeys.put(50, "firmwareResult");
            sKeys.put(51, "fragment");
            sKeys.put(52, "generalBatteryInfoList");
            sKeys.put(53, "groupInfo");
            sKeys.put(54, "groupName");
            sKeys.put(55, "guideButton");
            sKeys.put(56, "inputFun");
            sKeys.put(57, "inputHint");
            sKeys.put(58, "isAgree");
            sKeys.put(59, "isAntohillApp");
            sKeys.put(60, "isChecked");
            sKeys.put(61, "isChoice");
            sKeys.put(62, "isCurrent");
            sKeys.put(63, "isDateStyle");
            sKeys.put(64, "isDetail");
            sKeys.put(65, "isDirectory");
            sKeys.put(66, "isEmpty");
            sKeys.put(67, "isFirst");
            sKeys.put(68, "isGroup");
            sKeys.put(69, "isLast");
            sKeys.put(70, "isLastItem");
            sKeys.put(71, "isOddStep");
            // Several names differ only slightly: isSelect and isSelected at 72 and 73, and
            // selected at 112. Each is a separate index, and callers must use the exact one.
            sKeys.put(72, "isSelect");
            sKeys.put(73, "isSelected");
            sKeys.put(74, "isSingleChoice");
            sKeys.put(75, "item");
            sKeys.put(76, "itemData");
            sKeys.put(77, "lastIndex");
            sKeys.put(78, "launcher");
            sKeys.put(79, "leftButton");
            sKeys.put(80, "leftText");
            sKeys.put(81, "legacyStyle");
            sKeys.put(82, "listSize");
            sKeys.put(83, "listener");
            sKeys.put(84, "loadList");
            sKeys.put(85, "loginHistory");
            sKeys.put(86, "mainList");
            sKeys.put(87, "maintanence");
            sKeys.put(88, "manager");
            sKeys.put(89, "maxLength");
            sKeys.put(90, "monitorData");
            sKeys.put(91, "moreInfo");
            sKeys.put(92, "multiMode");
            sKeys.put(93, "multiSelect");
            sKeys.put(94, "name");
            sKeys.put(95, "nameInfo");
            sKeys.put(96, "needBottomSelectApp");
            sKeys.put(97, "needPaddingTop");
            sKeys.put(98, "notCloud");
            sKeys.put(99, "param");
            sKeys.put(100, "pathName");
            sKeys.put(101, "placeholderInfo");
            sKeys.put(102, "plantCreate");
            sKeys.put(103, "progress");
            sKeys.put(104, "rightButton");
            sKeys.put(105, "rightText");
            sKeys.put(106, "ruleDes");
            sKeys.put(107, "runningInfoData");
            sKeys.put(108, "searchHinText");
            sKeys.put(109, "secTitle");
            sKeys.put(110, "secretCodeLoginAccountHint");
            sKeys.put(111, "selectPicFun");
            sKeys.put(112, "selected");
            sKeys.put(113, "selectedNum");
            sKeys.put(114, "sendVerifyCodeDesc");
            sKeys.put(115, "serverInfo");
            sKeys.put(116, "showAlarmSite");
            sKeys.put(117, "showBottom");
            sKeys.put(118, "showErrorPage");
            sKeys.put(119, "sigIds");
            sKeys.put(120, "sigNameList");
            sKeys.put(121, "signalMap");
            sKeys.put(122, "state");
            sKeys.put(123, "status");
            sKeys.put(124, "submitVm");
            sKeys.put(125, "switchFun");
            sKeys.put(126, "systemServiceSize");
            sKeys.put(127, "task");
            sKeys.put(128, "textWeight");
            sKeys.put(129, "title");
            sKeys.put(130, "toolbarInfo");
            sKeys.put(131, "twoFactorPath");
            sKeys.put(132, "unit");
            sKeys.put(133, "userInfo");
            sKeys.put(134, "value");
            sKeys.put(135, "valueInfo");
            sKeys.put(136, "verBehaviorDesc");
            sKeys.put(137, "verifyCode");
            sKeys.put(138, "versionDownload");
            sKeys.put(139, "viewModel");
            sKeys.put(140, "visible");
            // 141 is the highest index, so convertBrIdToString(142) finds no entry and returns
            // null.
            sKeys.put(141, "vm");
        }
    }

    /**
     * Tag-to-resource-id table behind getLayoutId. Its 59 keys are the same strings the two
     * helpers compare against. Each value is the resource id that INTERNAL_LAYOUT_ID_LOOKUP maps
     * to the local number of the same layout. So getLayoutId followed by getDataBinder reaches the
     * case whose tag check the view passes.
     */
    public static class InnerLayoutIdLookup {
        /**
         * With an initial capacity of 59, HashMap rounds its table up to 64 buckets, and the 0.75
         * load factor puts the resize threshold at 48. The 49th put below therefore doubles the
         * table to 128, and the final 59 entries sit under a threshold of 96.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(59);

        static {
            // Each key is the layout name wrapped as "layout/<name>_0". A tag built any other way
            // is not found, and getLayoutId returns 0 for it.
            sKeys.put("layout/activity_battery_info_0", R.layout.activity_battery_info);
            sKeys.put("layout/activity_device_tree_0", R.layout.activity_device_tree);
            sKeys.put("layout/activity_device_tree_v2_0", R.layout.activity_device_tree_v2);
            sKeys.put("layout/activity_device_type_list_0", R.layout.activity_device_type_list);
            sKeys.put("layout/activity_li_battery_find_0", R.layout.activity_li_battery_find);
            sKeys.put("layout/activity_li_battery_info_0", R.layout.activity_li_battery_info);
            sKeys.put("layout/activity_li_battery_iot_module_status_0", R.layout.activity_li_battery_iot_module_status);
            sKeys.put("layout/activity_li_battery_test_0", R.layout.activity_li_battery_test);
            sKeys.put("layout/activity_monitor_0", R.layout.activity_monitor);
            sKeys.put("layout/activity_monitor_bench_0", R.layout.activity_monitor_bench);
            sKeys.put("layout/activity_monitor_home_more_0", R.layout.activity_monitor_home_more);
            sKeys.put("layout/fragment_battery_detail_info_0", R.layout.fragment_battery_detail_info);
            sKeys.put("layout/fragment_li_battery_cell_0", R.layout.fragment_li_battery_cell);
            sKeys.put("layout/fragment_li_battery_config_0", R.layout.fragment_li_battery_config);
            sKeys.put("layout/fragment_li_battery_overview_0", R.layout.fragment_li_battery_overview);
            sKeys.put("layout/fragment_li_battery_param_0", R.layout.fragment_li_battery_param);
            sKeys.put("layout/fragment_monitor_0", R.layout.fragment_monitor);
            sKeys.put("layout/fragment_monitor_devices_0", R.layout.fragment_monitor_devices);
            sKeys.put("layout/fragment_monitor_home_0", R.layout.fragment_monitor_home);
            sKeys.put("layout/fragment_monitor_overview_0", R.layout.fragment_monitor_overview);
            sKeys.put("layout/item_battery_info_detail_0", R.layout.item_battery_info_detail);
            sKeys.put("layout/item_device_0", R.layout.item_device);
            sKeys.put("layout/item_device_tree_0", R.layout.item_device_tree);
            sKeys.put("layout/item_device_type_0", R.layout.item_device_type);
            sKeys.put("layout/item_kpi_home_0", R.layout.item_kpi_home);
            sKeys.put("layout/item_li_battery_cell_item_0", R.layout.item_li_battery_cell_item);
            sKeys.put("layout/item_li_battery_iot_module_status_0", R.layout.item_li_battery_iot_module_status);
            sKeys.put("layout/item_li_battery_param_item_0", R.layout.item_li_battery_param_item);
            sKeys.put("layout/item_li_battery_test_battery_0", R.layout.item_li_battery_test_battery);
            sKeys.put("layout/item_li_battery_test_param_0", R.layout.item_li_battery_test_param);
            sKeys.put("layout/item_monitor_0", R.layout.item_monitor);
            sKeys.put("layout/item_monitor_detail_0", R.layout.item_monitor_detail);
            sKeys.put("layout/item_monitor_device_0", R.layout.item_monitor_device);
            sKeys.put("layout/layout_monitor_bench_title_0", R.layout.layout_monitor_bench_title);
            sKeys.put("layout/legend_item_0", R.layout.legend_item);
            sKeys.put("layout/li_battery_bar_chart_fragment_0", R.layout.li_battery_bar_chart_fragment);
            sKeys.put("layout/li_battery_list_item_0", R.layout.li_battery_list_item);
            sKeys.put("layout/li_battery_monitor_0", R.layout.li_battery_monitor);
            sKeys.put("layout/mon_activity_device_type_list_v2_0", R.layout.mon_activity_device_type_list_v2);
            sKeys.put("layout/mon_fragment_monitor_devices_0", R.layout.mon_fragment_monitor_devices);
            sKeys.put("layout/mon_fragment_monitor_home_0", R.layout.mon_fragment_monitor_home);
            sKeys.put("layout/mon_fragment_monitor_overview_0", R.layout.mon_fragment_monitor_overview);
            sKeys.put("layout/mon_item_device_0", R.layout.mon_item_device);
            sKeys.put("layout/mon_item_device_row_0", R.layout.mon_item_device_row);
            sKeys.put("layout/mon_item_device_tree_0", R.layout.mon_item_device_tree);
            sKeys.put("layout/mon_item_device_type_v2_0", R.layout.mon_item_device_type_v2);
            sKeys.put("layout/mon_item_kpi_home_0", R.layout.mon_item_kpi_home);
            sKeys.put("layout/mon_item_monitor_device_0", R.layout.mon_item_monitor_device);
            sKeys.put("layout/mon_item_overview_item_0", R.layout.mon_item_overview_item);
            sKeys.put("layout/mon_item_overview_section_0", R.layout.mon_item_overview_section);
            sKeys.put("layout/mon_ups_hm_energy_flow_0", R.layout.mon_ups_hm_energy_flow);
            sKeys.put("layout/mon_ups_hm_energy_flow_item_0", R.layout.mon_ups_hm_energy_flow_item);
            sKeys.put("layout/ota_dev_upgrade_status_task_item_0", R.layout.ota_dev_upgrade_status_task_item);
            sKeys.put("layout/ota_dev_upgrade_task_detail_0", R.layout.ota_dev_upgrade_task_detail);
            sKeys.put("layout/ota_dev_upgrade_task_list_0", R.layout.ota_dev_upgrade_task_list);
            sKeys.put("layout/ota_dev_upgrade_waite_confirm_task_item_0", R.layout.ota_dev_upgrade_waite_confirm_task_item);
            sKeys.put("layout/pm_activity_check_upgrade_0", R.layout.pm_activity_check_upgrade);
            sKeys.put("layout/pm_dialog_file_uploading_0", R.layout.pm_dialog_file_uploading);
            // This is the last of the 59 keys. For the tag round trip to work, this map,
            // INTERNAL_LAYOUT_ID_LOOKUP and the helper cases must all list the same layouts.
            sKeys.put("layout/pm_dialog_upgrading_0", R.layout.pm_dialog_upgrading);
        }
    }
}

/*
 * Open-site system settings list. The view model's items fill an OpenSiteSettingAdapter. A click
 * maps the item's class type to a settings screen and a request code, and stepTitles records which
 * item id each code belongs to. When a screen returns RESULT_OK with an OpenSiteSettingResult JSON
 * map, updateCheckMarks marks the matching row, may copy the values into the step's signal tree,
 * and enables the forward step only once every scanned row is marked.
 */
package app.opensite2;

import app.bin.util.OpenSiteReportUtil;
import app.configuration.databinding.SysSettingsFragmentBinding;
import app.configuration.support.SettingTitleUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.log.Logger2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.base.codecheck.BaseTypeReference;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.OpenSiteSettingOrConfigItem;
import com.velrotia.app.configuration.ui.OpenSiteLocateSettingActivity;
import com.velrotia.app.configuration.ui.SiteSetDevicePortMainActivity;
import com.velrotia.app.platform.signalmanager.ConfigSignalInfo;
import com.velrotia.app.uikit.bean.multitype.GenericItem;
import com.velrotia.app.uikit.bean.multitype.IMultiTypeItem;
import com.velrotia.app.uikit.views.step.StepController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * 开站系统设置列表页面
 */
public class OpenSiteSystemSettingsFragment extends BaseOpenSiteFragment<OpenSiteSystemSettingsViewModel, ViewDataBinding> {
    public static final String TAG = "OpenSiteSystemSettingsFragment";

    /**
     * Built during field initialization through the overridable createAdapter, so a subclass
     * override runs before that subclass's own fields are assigned.
     */
    public final OpenSiteSettingAdapter adapter = createAdapter();

    /**
     * Assigned in initView only when the binding has this type; onItemListLoaded checks it for
     * null.
     */
    public SysSettingsFragmentBinding binding;

    /**
     * Type token used to parse the result JSON into an ordered string map; isMultiValueSetting
     * depends on that order.
     */
    public static class MapTypeReference extends BaseTypeReference<LinkedHashMap<String, String>> {}

    public OpenSiteSettingAdapter createAdapter() {
        return new OpenSiteSettingAdapter();
    }

    public OpenSiteSettingAdapter getAdapter() {
        return adapter;
    }

    @Override
    public Class<OpenSiteSystemSettingsViewModel> getDefaultVMClass() {
        return OpenSiteSystemSettingsViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_open_site_sys_settings_or_dev_config;
    }

    @Override
    public void registerListener() {
        adapter.setOnItemClickListener((parent, view, position) -> onItemClickInternal(parent, view, position));
    }

    @Override
    public void initObserver() {
        super.initObserver();
        mViewModel.getItems().observe(getViewLifecycleOwner(), this::onItemListLoaded);
    }

    @Override
    public void initView() {
        super.initView();
        if (mDataBinding instanceof SysSettingsFragmentBinding) {
            binding = (SysSettingsFragmentBinding) mDataBinding;
            // Refresh stays off on this page; the device-config subclass re-enables it after
            // calling super.
            binding.refreshView.setEnabled(false);
            // RecyclerView refuses a change of stable-id mode once the adapter has observers, so
            // this is set before the adapter is attached.
            if (!adapter.hasStableIds()) {
                adapter.setHasStableIds(true);
            }
            binding.recyclerView.setAdapter(adapter);
        }
    }

    private void onItemListLoaded(List<GenericItem<OpenSiteSettingOrConfigItem>> list) {
        Logger2.info(TAG, SizeTextUtil.buildSizeText(list, new StringBuilder("getItemListLive size: ")));
        // The loading indicator and any pull-to-refresh are ended before the new rows are shown.
        dismissLoading();
        if (binding != null) {
            binding.refreshView.notifyRefreshStatusEnd();
        }
        setItems(list);
    }

    private void onItemClickInternal(BaseQuickAdapter parent, View view, int position) {
        handleItemClick(adapter, position);
    }

    @Override
    public void loadData() {
        mViewModel.loadSettings(stepViewModel.getCheckData());
    }

    /**
     * Maps the class type to a screen and a setting type; in this class's startSettingActivity the
     * type is also the request code. A null or unknown class type does nothing. Example:
     * "IpAddress" opens the united settings screen with type 3 and setting_single false.
     */
    public void onSettingItemClicked(OpenSiteSettingOrConfigItem data) {
        String classType = data.getClassType();
        if (classType == null) {
            return;
        }
        switch (classType) {
            case "SiteIdentity":
                startSettingActivity(data, 1, true);
                break;
            case "MobileParameter":
                startSettingActivity(data, 2, false);
                break;
            case "IpAddress":
                startSettingActivity(data, 3, false);
                break;
            case "ElvoMex":
                startSettingActivity(data, 4, false);
                break;
            case "WiringConfig":
                startSettingActivity(data, 5, false);
                break;
            case "NorthboundInterconnectionPlatform":
                startSettingActivity(data, 70, false);
                break;
            // The location, time and port screens use the fixed request codes 24, 23 and 50.
            case "SysLocation":
                startLocateSettingActivity(data);
                break;
            case "SysTime":
                startSystemTimeActivity(data);
                break;
            case "DeviceConfig":
                startSettingActivity(data, 72, false);
                break;
            case "DeviceRunning":
                startSettingActivity(data, 11, true);
                break;
            case "PortConfiguration":
                startPortSettingActivity(data);
                break;
            case "SensorSetting":
                startSettingActivity(data, 6, true);
                break;
            default:
                break;
        }
    }

    /**
     * A null adapter, a missing row or a row without data ends the click with no effect.
     */
    public void handleItemClick(OpenSiteSettingAdapter settingAdapter, int position) {
        if (settingAdapter == null) {
            return;
        }
        IMultiTypeItem<OpenSiteSettingOrConfigItem> item = (IMultiTypeItem) settingAdapter.getItem(position);
        if (item == null || item.getData() == null) {
            return;
        }
        onSettingItemClicked(item.getData());
    }

    public void setItems(List<GenericItem<OpenSiteSettingOrConfigItem>> list) {
        adapter.updateItems(list);
    }

    public void startSettingActivity(OpenSiteSettingOrConfigItem data, int type, boolean isSingle) {
        // Stored before launching so onActivityResult can find the item; a later launch with the
        // same type replaces the earlier id.
        mViewModel.stepTitles.put(type, data.getId());
        Bundle bundle = new Bundle();
        // The row whose title equals the net_eco_setting string shows a title from
        // SettingTitleUtils instead of its own.
        if (getString(R.string.net_eco_setting).equals(data.getTitle())) {
            bundle.putString("setting_title", SettingTitleUtils.getSettingTitle());
        } else {
            bundle.putString("setting_title", data.getTitle());
        }
        bundle.putInt("setting_type", type);
        bundle.putBoolean("setting_single", isSingle);
        HashMap<String, String> param = new HashMap<>();
        // Every launch from this method passes this key with value "0" inside map_param.
        param.put("key_site_vpp_open_site", "0");
        bundle.putSerializable("map_param", param);
        RouterUtils.startActivityForResult(requireActivity(), "/configuration/UnitedSettingActivity",
            type, bundle);
    }

    public final void startLocateSettingActivity(OpenSiteSettingOrConfigItem data) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("setting_single", false);
        bundle.putString("setting_title", data.getTitle());
        RouterUtils.startActivityForResult(requireActivity(), OpenSiteLocateSettingActivity.class, 24, bundle);
        mViewModel.stepTitles.put(24, data.getId());
    }

    public void startPortSettingActivity(OpenSiteSettingOrConfigItem data) {
        Bundle bundle = new Bundle();
        RouterUtils.startActivityForResult(requireActivity(), SiteSetDevicePortMainActivity.class, 50, bundle);
        mViewModel.stepTitles.put(50, data.getId());
    }

    public void startSystemTimeActivity(OpenSiteSettingOrConfigItem data) {
        RouterUtils.startActivityForResult(requireActivity(), "/configuration/SystemTimeActivity", 23);
        mViewModel.stepTitles.put(23, data.getId());
    }

    /**
     * Decides whether updateCheckMarks stores the result values as device signals. A null or empty
     * map gives false, and types 3 and 4 give true. Type 1 is handled here instead: the first
     * value becomes the site id, and a second value becomes the system-type signal and returns
     * false at once. A one-entry type-1 map only sets the site id and then also returns false.
     */
    public boolean isMultiValueSetting(int type, LinkedHashMap<String, String> map) {
        if (map == null || map.entrySet().size() == 0) {
            return false;
        }
        if (type == 1) {
            // 第1个值为场址ID，第2个值为系统类型
            int i = 0;
            for (Map.Entry<String, String> entry : map.entrySet()) {
                String value = entry.getValue();
                if (i == 0) {
                    stepViewModel.getCheckData().setSiteIdValue(value);
                }
                if (i == 1) {
                    List<ConfigSignalInfo> children = stepViewModel.getCheckData().getFormDataList();
                    String deviceName = getString(R.string.the_system);
                    String title = getString(R.string.type_of_system);
                    // Replaces the system-type node's children with one signal, so repeated
                    // results don't pile up.
                    OpenSiteReportUtil.findOrCreateChildSignal(children, deviceName, title)
                        .setChildSignals(new ArrayList<ConfigSignalInfo>() {
                            {
                                add(OpenSiteReportUtil.newSignalInfo(title, value));
                            }
                        });
                    return false;
                }
                i++;
            }
        }
        return type == 3 || type == 4;
    }

    /**
     * Finds or creates the item's device node and gives it one child signal per non-empty value,
     * in map order.
     */
    public final void addSignalsFromMap(List<ConfigSignalInfo> list, OpenSiteSettingOrConfigItem data, LinkedHashMap<String, String> map) {
        ConfigSignalInfo deviceSignalInfo = OpenSiteReportUtil.findOrCreateDeviceSignal(
            list, data.getDeviceTypeId(), data.getDeviceId(), data.getTitle());
        ArrayList<ConfigSignalInfo> mappedList = new ArrayList<>();
        // The new list is attached before it is filled, so the node ends up holding only this
        // result's values.
        deviceSignalInfo.setChildSignals(mappedList);
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (TextUtils.isEmpty(value)) {
                continue;
            }
            mappedList.add(OpenSiteReportUtil.newSignalInfo(key, value));
        }
    }

    public List<ConfigSignalInfo> getSignalList() {
        return OpenSiteReportUtil.findOrCreateChildList(stepViewModel.getCheckData().getFormDataList(),
            getString(R.string.system_setting));
    }

    /**
     * Marks the row whose id was stored for this request code and counts the marked rows. Only
     * rows 0 to count - 2 are scanned, so the last row is neither marked nor counted. With 5 rows,
     * forward is enabled once rows 0 to 3 all show a mark.
     */
    public final void updateCheckMarks(int type, LinkedHashMap<String, String> map) {
        List<ConfigSignalInfo> children = getSignalList();
        String id = mViewModel.stepTitles.get(type);
        int count = adapter.getItemCount();
        int checked = 0;
        for (int i = 0; i < count - 1; i++) {
            IMultiTypeItem<OpenSiteSettingOrConfigItem> item = (IMultiTypeItem) adapter.getItem(i);
            if (item == null) {
                continue;
            }
            OpenSiteSettingOrConfigItem data = Optional.ofNullable(item.getData())
                .orElseGet(new OpenSiteSettingItemSupplier());
            if (TextUtils.equals(data.getId(), id)) {
                data.setShowCheckMark(true);
                adapter.notifyItemChanged(i);
                // Called only for the matched row, since for type 1 it writes the site id and the
                // system type into the step data.
                if (isMultiValueSetting(type, map)) {
                    addSignalsFromMap(children, data, map);
                }
            }
            if (data.getShowCheckMark()) {
                checked++;
            }
        }
        getStepController().setForwardEnabled(checked == count - 1);
    }

    @Override
    public void initStepController(StepController navHost) {
        // Forward starts disabled; updateCheckMarks enables it once every counted row is marked.
        navHost.setForwardEnabled(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger2.info(TAG, "onActivityResult requestCode: " + requestCode + " resultCode: " + resultCode);
        // Cancelled screens and results without an intent change nothing.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // A code this page never recorded is logged along with the whole map and then ignored.
        if (mViewModel.stepTitles.get(requestCode) == null) {
            Logger2.error(TAG, "onActivityResult uiListItemIdMap: " + mViewModel.stepTitles);
            return;
        }
        String result = data.getStringExtra("OpenSiteSettingResult");
        LinkedHashMap<String, String> map = JsonUtil.jsonToObject(new MapTypeReference(), result);
        // A null parse result leaves the check marks unchanged.
        if (map == null) {
            return;
        }

        updateCheckMarks(requestCode, map);
    }
}

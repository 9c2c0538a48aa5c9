/*
 * Extends OpenSiteSystemSettingsFragment with a SettingConfigLayout adapter, and opens a settings
 * page for result for each clicked item. createAdapter stores the adapter in settingAdapter.
 * initView attaches it to the binding's RecyclerView and sends row clicks to handleItemClick. Each
 * launcher stores the item's id in viewModel.stepTitles, keyed by the request code it starts the
 * page with: 24 for location, 50 for ports, 23 for system time, or the code passed in to
 * startSettingActivity.
 */
package app.site.business;

import com.chad.library.adapter.base.BaseQuickAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.OpenSiteSettingOrConfigItem;
import com.velrotia.app.site.business.LanleRioDevicePortMainActivity;
import com.velrotia.app.site.business.LanleRioOpenSiteLocateSettingActivity;
import com.velrotia.app.site.business.LanleRioSystemTimeActivity;

import app.configuration.support.SettingTitleUtils;
import app.opensite2.OpenSiteSettingAdapter;
import app.opensite2.OpenSiteSystemSettingsFragment;
import app.binding.item.FragmentOpenSiteSysSettingsBinding;
import app.site.layout.SettingConfigLayout;

import adapter.AdapterView2;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 描述：开站配置中的系统设置页面和设备配置的页面公用展示的fragment
 */
public class OpenSiteSettingsFragment extends OpenSiteSystemSettingsFragment {
    /**
     * Assigned only in createAdapter. initView registers its click listener on it, so
     * createAdapter must have run before initView.
     */
    public SettingConfigLayout settingAdapter;

    /**
     * item点击监听
     */
    private void onSettingItemClick(BaseQuickAdapter adapterView, View view, int position) {
        // Only the adapter and the clicked position go on to handleItemClick; the adapter view and
        // the row view are not passed on.
        handleItemClick(settingAdapter, position);
    }

    @Override
    public OpenSiteSettingAdapter createAdapter() {
        settingAdapter = new SettingConfigLayout();
        return settingAdapter;
    }

    @Override
    public void onSettingItemClicked(OpenSiteSettingOrConfigItem item) {
        // 站点位置设置项直接跳转定位设置页面
        if ("SysLocation".equals(item.getClassType())) {
            // A location item opens the locate page with setting_single set to false and request
            // code 24. Any other class type falls through to the base handler.
            Bundle bundle = new Bundle();
            bundle.putBoolean("setting_single", false);
            bundle.putString("setting_title", item.getTitle());
            RouterUtils.startActivityForResult(requireActivity(), LanleRioOpenSiteLocateSettingActivity.class,
                    24, bundle);
            // The id is stored after the launch, under the same code 24 that was given to
            // startActivityForResult.
            viewModel.stepTitles.put(24, item.getId());
            return;
        }
        super.onSettingItemClicked(item);
    }

    @Override
    public void startSettingActivity(OpenSiteSettingOrConfigItem item, int requestCode, boolean isSingle) {
        // The item id is stored under the caller's request code before the page is started.
        viewModel.stepTitles.put(requestCode, item.getId());
        Bundle bundle = new Bundle();
        // Only the item whose title equals the net_eco_setting string takes its title from
        // SettingTitleUtils; every other item sends its own title.
        if (getString(R.string.net_eco_setting).equals(item.getTitle())) {
            bundle.putString("setting_title", SettingTitleUtils.getSettingTitle());
        } else {
            bundle.putString("setting_title", item.getTitle());
        }
        // setting_type repeats the request code inside the extras, so the target page sees the
        // same number the result will come back with.
        bundle.putInt("setting_type", requestCode);
        bundle.putBoolean("setting_single", isSingle);
        // This screen always sends "0" for key_site_vpp_open_site. The HashMap goes into the
        // bundle as a Serializable under map_param.
        String vppOpenSite = "0";
        Map<String, String> extendParams = new HashMap<>();
        extendParams.put("key_site_vpp_open_site", vppOpenSite);
        bundle.putSerializable("map_param", (Serializable) extendParams);
        // The united settings page is opened by router path, not by class, and started from the
        // host activity.
        RouterUtils.startActivityForResult(requireActivity(), "/configuration/LanleRioUnitedSettingActivity",
                requestCode, bundle);
    }

    @Override
    public void startPortSettingActivity(OpenSiteSettingOrConfigItem item) {
        Bundle bundle = new Bundle();
        // The port page gets an empty bundle, so no item data goes with it. Its id is stored under
        // code 50 after the launch.
        RouterUtils.startActivityForResult(requireActivity(), LanleRioDevicePortMainActivity.class,
                50, bundle);
        viewModel.stepTitles.put(50, item.getId());
    }

    @Override
    public void startSystemTimeActivity(OpenSiteSettingOrConfigItem item) {
        Intent intent = new Intent(requireActivity(), LanleRioSystemTimeActivity.class);
        // Unlike the other launchers, this one starts from the fragment itself, so Android
        // delivers the result for code 23 to this fragment's onActivityResult.
        startActivityForResult(intent, 23);
        viewModel.stepTitles.put(23, item.getId());
    }

    @Override
    public int getLayoutId() {
        return com.velrotia.app.site.R.layout.site_fragment_open_site_sys_settings_or_dev_config;
    }

    @Override
    public void initView() {
        super.initView();
        // The setup runs only when the binding is the open-site settings type. It attaches the
        // adapter if one exists, turns off swipe refresh and shows the next-step hint.
        if (mDataBinding instanceof FragmentOpenSiteSysSettingsBinding) {
            FragmentOpenSiteSysSettingsBinding binding = (FragmentOpenSiteSysSettingsBinding) mDataBinding;
            if (settingAdapter != null) {
                binding.recyclerView.setAdapter(settingAdapter);
            }
            binding.swipeRefreshLayout.setEnabled(false);
            binding.contentText.setText(Kits.getString(
                    com.velrotia.app.site.R.string.hint_condition_of_next_step));
        }

        // This registration is outside the binding check. It sends every row click through
        // onSettingItemClick to handleItemClick.
        settingAdapter.setOnItemClickListener(this::onSettingItemClick);
    }
}

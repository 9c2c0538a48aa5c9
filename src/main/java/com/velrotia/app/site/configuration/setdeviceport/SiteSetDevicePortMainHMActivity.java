/*
 * Routed entry screen that lists device ports. It puts its own title bar in place of the base
 * toolbar, uses HmCommonSettingAdapter for the list, adds no item decoration, and opens
 * SiteSetDevicePortDetailHMActivity with the tapped item's port info.
 */
package com.velrotia.app.site.configuration.setdeviceport;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.configuration.bean.DevicePortMainListBean;
import com.velrotia.app.configuration.ui.SiteSetDevicePortMainActivity;
import com.velrotia.app.site.R;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

import app.ui.settings.CommonSettingAdapter;

import app.lanlerio.HmCommonSettingAdapter;

import app.monitor.model.ToolbarViewModel;

/**
 * 设备配口配置页面
 */
@Router(path = "/configuration/HMSetDevicePort")
public class SiteSetDevicePortMainHMActivity extends SiteSetDevicePortMainActivity {
    @Override
    public int getLayoutId() {
        return R.layout.site_hm_activity_setdeviceportmain;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // Returning null leaves the toolbar to the layout's DPTitleBar, which initTitleBar sets
        // up.
        return null;
    }

    public final void initTitleBar() {
        DPTitleBar site_hm_device_tree_titleBar = findViewById(R.id.site_hm_device_tree_titleBar);
        // The back icon routes to onBackPressed, and the subtitle shows the port-setting label.
        site_hm_device_tree_titleBar
                .setLeftIcon(R.drawable.hwappbarpattern_selector_public_back, this::onBackClick)
                .setSubTitle(getString(com.velrotia.app.configuration.R.string.cfg_device_port_set));
    }

    @Override
    public void initView() {
        super.initView();
        // Runs after super.initView so the base screen is initialized first.
        initTitleBar();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setUniqueTheme(com.velrotia.app.configuration.R.style.SkinAppTheme_Ux2);
        super.onCreate(savedInstanceState);
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    @Override
    public CommonSettingAdapter<DevicePortMainListBean> createListAdapter() {
        return new HmCommonSettingAdapter<>();
    }

    @Override
    public void openDetail(@NonNull DevicePortMainListBean item) {
        Intent intent = new Intent(this, SiteSetDevicePortDetailHMActivity.class);
        // The detail screen receives the item's port info bean under the "PARAM_KEY_1" extra.
        intent.putExtra("PARAM_KEY_1", item.getPortInfoEleBean());
        startActivity(intent);
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        // Returning null means this screen supplies no list divider.
        return null;
    }

    @Override
    public void setBackgrounds() {
    }
}

/*
 * Shows lithium battery details as two bottom tabs, overview and config, each loaded from its
 * router path. Both tabs get the battery passed in the intent. The toolbar title can arrive before
 * or after the title bar exists. setToolBarTitle caches it and applies it at once if the bar is
 * ready, and initView applies any cached title once it finds the bar.
 */
package com.velrotia.app.site.battery;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.monitor.libattery.LiBatteryInfoActivity;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.bottomtab.BottomTabInfo;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

import java.util.ArrayList;
import java.util.List;

import app.log.AppLogger;

import app.monitor.model.ToolbarViewModel;

/**
 * 锂电池详情 Activity
 *
 */
@Router(path = "/libattery/LanleRioLiBatteryInfoActivity")
public class LanleRioLiBatteryInfoActivity extends LiBatteryInfoActivity {
    public static final String TAG = "LanleRioLiBatteryInfoActivity";
    /**
     * Null until initView looks it up; setToolBarTitle checks this before using it.
     */
    public DPTitleBar titleBar;
    /**
     * Holds the latest title so that initView can apply it if it arrived before the title bar
     * existed.
     */
    public String toolbarTitle;

    @Override
    public String getOverviewFragmentPath() {
        return "/battery/LanleRioLiBatteryOverviewFragment";
    }

    @Override
    public String getConfigFragmentPath() {
        return "/battery/LanleRioLiBatteryConfigFragment";
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // Returns null because the layout supplies its own DPTitleBar.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_activity_li_battery_info;
    }

    @Override
    public void setToolBarTitle(String title, ToolbarViewModel model) {
        this.toolbarTitle = title;
        AppLogger.info(TAG, "setToolbarTitle " + title);
        // If the bar isn't created yet, the cached title is applied later by initView.
        if (titleBar != null) {
            titleBar.setLeftIcon(R.drawable.hwappbarpattern_selector_public_back, view -> onBackPressed())
                    .setSubTitle(title);
        }
    }

    public final void onBackClick(View v) {
        onBackPressed();
    }

    @Override
    public void initView() {
        super.initView();
        titleBar = findViewById(R.id.li_battery_info_titleBar);
        // An empty cached title leaves the bar as the layout defines it.
        if (!TextUtils.isEmpty(toolbarTitle)) {
            titleBar.setLeftIcon(R.drawable.hwappbarpattern_selector_public_back, view -> onBackPressed())
                    .setSubTitle(toolbarTitle);
        }
    }

    /**
     * 设置tab的信息
     *
     * @return tab信息
     */
    @Override
    public List<BottomTabInfo> getTabInfos() {
        List<BottomTabInfo> bottomTabInfoList = new ArrayList<>();
        Bundle model = new Bundle();
        // Both tabs share this one Bundle, which carries the intent's "li_battery_device" under
        // the same key.
        model.putParcelable(
                "li_battery_device", getIntent().getParcelableExtra("li_battery_device"));

        BottomTabInfo overviewInfo = new BottomTabInfo(getString(com.velrotia.app.monitor.R.string.over_view),
                R.drawable.site_hm_tab_monitor_checked_selector, getOverviewFragmentPath());
        overviewInfo.setBundle(model);
        BottomTabInfo configInfo = new BottomTabInfo(getString(com.velrotia.app.monitor.R.string.config),
                R.drawable.site_hm_tab_setting_checked_selector, getConfigFragmentPath());
        configInfo.setBundle(model);
        // Order matters for display: overview comes first, then config.
        bottomTabInfoList.add(overviewInfo);
        bottomTabInfoList.add(configInfo);
        return bottomTabInfoList;
    }
}

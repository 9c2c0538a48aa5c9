/*
 * Shows one configuration fragment inside a titled page. initData first sets up the title bar,
 * taking setting_title and map_param from the intent. It then loads the fragment named by the
 * target_fragment_url extra, or the default config fragment route, and gives that fragment the
 * intent's extras as arguments. The close and device tree icons both query device info with the
 * saved map_param before routing to the main or device tree screen.
 */
package com.velrotia.app.site.monitor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.configuration.ui.SiteConfigActivity;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.site.R;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

import java.util.HashMap;
import java.util.Optional;

import app.log.AppLogger;

import app.monitor.model.ToolbarViewModel;

@Router(path = "/monitor/LanleRioSiteConfigActivity")
public class LanleRioSiteConfigActivity extends SiteConfigActivity {
    public static final String TAG = "LanleRioSiteConfigActivity";

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_activity_config;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return null;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initTitleBar();
        initFragmentPage();
    }

    /**
     * Left empty on purpose, because all view setup happens in initData.
     */
    @Override
    public void initView() {
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public String getMainPath() {
        return "/LanleRioMainActivity";
    }

    @Override
    public String getDeviceTreePath() {
        return "/monitor/LanleRioDeviceTreeActivity";
    }

    @Override
    public String getDefaultFragmentUrl() {
        return "/monitor/LanleRioSiteConfigFragment";
    }

    private void initTitleBar() {
        DPTitleBar titleBar = findViewById(R.id.site_hm_activity_config_titleBar);
        titleBar.setLeftIcon(R.drawable.hwappbarpattern_selector_public_back, this::onBackClick)
                .setRightIcon(R.drawable.icon_hm_closed, this::openMainActivity)
                .setActionIcon(R.drawable.icon_hm_device_tree, this::openDeviceTreeActivity);
        // If the intent or the extra is missing, map returns an empty Optional. The title then
        // falls back to "" and mapParam to a new empty HashMap, so mapParam is not null after this
        // step.
        String title = Optional.ofNullable(getIntent()).map(LanleRioSiteConfigActivity::getSettingTitle5).orElse("");
        mapParam = Optional.ofNullable(getIntent()).map(LanleRioSiteConfigActivity::getMapParam2).orElse(new HashMap<>());
        titleBar.setSubTitle(title);
    }

    public final void initFragmentPage() {
        // Only a missing extra falls back to getDefaultFragmentUrl; the intent itself is not
        // wrapped in Optional here.
        String targetFragmentHmUrl = Optional.ofNullable(getIntent().getStringExtra("target_fragment_url"))
                .orElse(getDefaultFragmentUrl());
        AppLogger.info(TAG, "initFragmentPage fragment page address = " + targetFragmentHmUrl);
        RouterUtils.getFragment(targetFragmentHmUrl,
                result -> {
                    final Fragment homeFragment = result.getFragment();
                    // When the route yields no fragment, nothing is shown and currentFragment
                    // keeps its previous value.
                    if (homeFragment != null) {
                        currentFragment = homeFragment;
                        // The whole extras bundle becomes the fragment's arguments, so keys such
                        // as setting_type, item_enable_edit and map_param reach it as sent.
                        homeFragment.setArguments(getIntent().getExtras());
                        getSupportFragmentManager().beginTransaction().replace(
                                R.id.site_hm_activity_config_fragment, currentFragment).commit();
                    }
                });
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    public final void openMainActivity(View view) {
        AppLogger.info(TAG, "initTitleBar start main activity.");
        // The device is queried with the page parameters before the main screen starts.
        siteViewModel.queryDeviceInfo(mapParam);
        RouterUtils.startActivity(getMainPath());
    }

    public final void openDeviceTreeActivity(View view) {
        AppLogger.info(TAG, "initTitleBar start device tree activity.");
        // The device is queried with the page parameters before the device tree screen starts.
        siteViewModel.queryDeviceInfo(mapParam);
        RouterUtils.startActivity(getDeviceTreePath());
    }

    /**
     * Raw cast of the serialized extra. It returns null when the extra is absent, which
     * initTitleBar turns into an empty map.
     */
    public static HashMap getMapParam2(Intent intent) {
        return (HashMap) intent.getSerializableExtra("map_param");
    }

    public static String getSettingTitle5(Intent intent) {
        return intent.getStringExtra("setting_title");
    }
}

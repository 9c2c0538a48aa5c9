/*
 * Site location settings screen that uses its own layout and title bar in place of the shared
 * toolbar, with the subtitle taken from the launching intent.
 */
package com.velrotia.app.site.business;

import com.velrotia.app.configuration.ui.OpenSiteLocateSettingActivity;
import com.velrotia.app.site.R;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

import app.monitor.model.ToolbarViewModel;

public class LanleRioOpenSiteLocateSettingActivity extends OpenSiteLocateSettingActivity {

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_activity_open_site_locate_setting;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // Returning null means no shared toolbar is built; the layout's DPTitleBar is used
        // instead.
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        DPTitleBar titleBar = mRootView.findViewById(R.id.titleBar);
        if (titleBar != null) {
            // The intent must carry extras: getExtras() is used without a null check and a
            // "setting_title" string is read from it.
            titleBar.setSubTitle(getIntent().getExtras().getString("setting_title")).setLeftIcon(R.drawable.hwappbarpattern_selector_public_back,
                view -> onBackPressed());
        }
    }
}

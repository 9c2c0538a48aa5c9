/*
 * System time settings screen that shows LanleRioTimeSettingFragment in the shared container. It
 * has its own toolbar title and adds 16dp left and right margins to the container. The fragment
 * gets two flags set to true in its arguments.
 */
package com.velrotia.app.site.business;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;

import com.velrotia.app.base.util.DisplayUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.ui.SystemTimeActivity;

import app.site.datetime.LanleRioTimeSettingFragment;
import app.monitor.model.ToolbarViewModel;

public class LanleRioSystemTimeActivity extends SystemTimeActivity {

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // The title string comes from the configuration module's resources, and the toolbar keeps
        // square bottom corners.
        return ToolbarViewModel.fromActivity(this).setTitleSequence(
            getString(R.string.plf_libattery_sys_time_title)).setRoundBottom(false);
    }

    @Override
    public void initView() {
        super.initView();
        // The container id comes from the site module's R, unlike the title string.
        FragmentContainerView fragmentContainerView = findViewById(com.velrotia.app.site.R.id.fragment);
        ViewGroup.LayoutParams layoutParams = fragmentContainerView.getLayoutParams();
        // The margins are set only when the container's params support margins; setLayoutParams
        // then applies the change.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
            int margin = DisplayUtils.dp2px(this, 16f);
            params.leftMargin = params.rightMargin = margin;
            fragmentContainerView.setLayoutParams(params);
        }
    }

    @Override
    public Fragment getContentFragment() {
        // A new fragment instance is made on each call, with its arguments attached before it is
        // returned.
        Fragment fragment = new LanleRioTimeSettingFragment();
        Bundle bundle = new Bundle();
        // Both flags are set true, which asks the fragment to request guide info and to submit.
        bundle.putBoolean("NEED_REQUEST_GUIDE_INFO", true);
        bundle.putBoolean("NEED_REQUEST_SUBMIT", true);
        fragment.setArguments(bundle);
        return fragment;
    }
}

/*
 * Shows one device in two bottom tabs, an overview fragment and a config fragment reached by
 * router path, and titles the toolbar with the device name. Both tabs receive the Parcelable
 * stored under "li_battery_device" in the launching intent, through a single Bundle object that
 * they share.
 */
package com.velrotia.app.monitor.libattery;

import android.os.Bundle;
import android.os.Parcelable;

import app.monitor.generated.BR;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.monitor.R;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.uikit.base.BaseBottomTabActivity;
import com.velrotia.app.uikit.bottomtab.BottomTabInfo;

import java.util.ArrayList;
import java.util.List;

import app.monitor.model.ToolbarViewModel;

/**
 * LiBattery状态信息界面
 */
@Router(path = "/monitor/LiBatteryInfoActivity")
public class LiBatteryInfoActivity extends BaseBottomTabActivity {
    public ToolbarViewModel toolBarInfo;

    public String getConfigFragmentPath() {
        return "/monitor/LiBatteryConfigFragment";
    }

    public String getOverviewFragmentPath() {
        return "/monitor/LiBatteryOverviewFragment";
    }

    /**
     * Writes to the toolbar passed in, which need not be the toolBarInfo field.
     */
    public void setToolBarTitle(String title, ToolbarViewModel toolBarInfo) {
        toolBarInfo.setTitleSequence(title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_li_battery_info;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // Kept in a field because onCreate later sets the title on it; the menu item finishes the
        // activity and returns false.
        toolBarInfo = ToolbarViewModel.fromActivity(this).setMenuRes(R.menu.exit_page)
                .setMenuItemClickListener(it -> {
                    finish();
                    return false;
                });
        return toolBarInfo;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public void initView() {
        super.initView();
        // Lets the layout call back into this activity through its toolBarEvent variable.
        mDataBinding.setVariable(BR.toolBarEvent, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Parcelable parcelableExtra = getIntent().getParcelableExtra("li_battery_device");
        // setToolBarTitle is given toolBarInfo, which getToolBarInfo assigns, so that call must
        // already have happened inside super.onCreate; a missing extra, or one that is not a
        // Device, leaves the title unset.
        if (parcelableExtra instanceof Device) {
            setToolBarTitle(((Device) parcelableExtra).getDeviceName(), toolBarInfo);
        }
    }

    @Override
    public List<BottomTabInfo> getTabInfos() {
        ArrayList<BottomTabInfo> infoList = new ArrayList<>();
        Bundle bundle = new Bundle();
        Parcelable parcelable = getIntent().getParcelableExtra("li_battery_device");
        // If the extra is absent, putParcelable stores null under the key, and both fragments
        // receive that null.
        bundle.putParcelable("li_battery_device", parcelable);

        BottomTabInfo tab1 = new BottomTabInfo(getString(R.string.over_view), R.drawable.icon_monitor_selector,
                getOverviewFragmentPath());
        tab1.setBundle(bundle);

        BottomTabInfo tab2 = new BottomTabInfo(getString(R.string.config), R.drawable.icon_config_selector,
                getConfigFragmentPath());
        tab2.setBundle(bundle);

        infoList.add(tab1);
        infoList.add(tab2);
        return infoList;
    }
}

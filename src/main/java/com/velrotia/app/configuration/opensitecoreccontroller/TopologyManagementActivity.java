/*
 * Shows the configuration-complete view with a submit action. initView loads a
 * ConfigCompleteFragment into the layout's container, and loadData reports success at once. The
 * toolbar's submit menu routes to the topology identification screen through onSubmitMenuClick.
 * The screen uses the same layout as TopologyIdentifyActivity, with GroupConfigViewModel as its
 * view model.
 */
package com.velrotia.app.configuration.opensitecoreccontroller;

import app.configuration.databinding.TopologyManagementBinding;

import android.os.Bundle;
import android.view.MenuItem;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.MVVMLoadingActivity;

import app.configcheck.ConfigCompleteFragment;
import app.configcheck.GroupConfigViewModel;

import app.monitor.model.ToolbarViewModel;

/**
 * 拓扑管理
 *
 */
@Router(path = "/configuration/TopologyManagementActivity")
public class TopologyManagementActivity
        extends MVVMLoadingActivity<GroupConfigViewModel, TopologyManagementBinding> {

    /**
     * 响应menu点击事件
     *
     * @param item 菜单点击的项目
     * @return 是否响应点击事件
     */
    public static boolean onSubmitMenuClick(MenuItem item) {
        // The clicked item is never inspected, so every entry in cfg_menu_submit leads to the same
        // route.
        RouterUtils.startActivity("/configuration/TopologyIdentifyActivity");
        // Returning true marks the click as consumed by this listener.
        return true;
    }

    @Override
    public Class<GroupConfigViewModel> getDefaultVMClass() {
        return GroupConfigViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cfg_activity_topology_management;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this)
                .setTitleSequence(getString(R.string.cfg_topology_management))
                .setMenuRes(R.menu.cfg_menu_submit)
                .setMenuItemClickListener(TopologyManagementActivity::onSubmitMenuClick)
                .setRoundBottom(false);
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public void initView() {
        super.initView();
        // As in the identification screen, the fragment gets PARAM_KEY_1 = false, and replace
        // leaves only this fragment in the container.
        Bundle bundle = new Bundle();
        bundle.putBoolean("PARAM_KEY_1", false);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, ConfigCompleteFragment.newInstance(bundle)).commit();
    }

    @Override
    public void loadData() {
        // Success is reported immediately because nothing is loaded.
        onLoadStateChanged(LoadState.SUCCEED);
    }
}

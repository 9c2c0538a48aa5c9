/*
 * Shows the Wi-Fi settings page bound to a NetConfigViewModel: a fixed message is put on the view
 * model, the layout is bound to it, and a plain login observer is registered. Loading is reported
 * finished at once, since the page makes no request.
 */
package com.velrotia.app.configuration.netconfig;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.configuration.R;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.MVVMLoadingActivity;

import app.configuration.databinding.ModifyWifiSecretBinding;

import app.monitor.model.ToolbarViewModel;

@Router(path = "/configuration/netconfig/ModifyWifiSecretActivity")
public class ModifyWifiSecretActivity extends MVVMLoadingActivity<NetConfigViewModel, ModifyWifiSecretBinding> {
    @Override
    public Class<NetConfigViewModel> getDefaultVMClass() {
        return NetConfigViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cfg_activity_modify_wifi_secret;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this).setTitleSequence(getString(R.string.cfg_wifi_title))
                .setRoundBottom(false);
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // Set before setConfig, so the bound layout has the message from its first binding.
        mViewModel.setMessage("充电主机4719");
        mDataBinding.setConfig(mViewModel);
    }

    @Override
    public void loadData() {
        // 页面无需此次请求
        onLoadStateChanged(LoadState.SUCCEED);
    }
}

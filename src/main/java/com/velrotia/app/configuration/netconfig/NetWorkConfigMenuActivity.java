/*
 * Menu page with three entries that open further configuration pages through the router. The
 * northbound and southbound entries both open NetWorkConfigActivity and differ only in the type
 * put in the bundle under NETWORK_CONFIG_TYPE_KEY. The Wi-Fi entry opens the Wi-Fi secret page
 * without a type. Each click builds a business item from a code, the entry's title, a route path
 * and a number, then starts the item's page path with the item's bundle.
 */
package com.velrotia.app.configuration.netconfig;

import android.os.Bundle;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.NormalBusinessItem;
import app.configuration.databinding.NetworkConfigBinding;
import app.configuration.support.SignalSettingHelper;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import app.monitor.model.ToolbarViewModel;
import com.velrotia.app.uikit.mvvm.MVVMBaseActivity;

/**
 * ChargeNetConfig activity
 */
@Router(path = "/configuration/netconfig/NetWorkConfigMenuActivity")
public class NetWorkConfigMenuActivity extends MVVMBaseActivity<NetConfigFragmentBase, NetworkConfigBinding> {
    /**
     * 南向北向数据
     */
    public static final String NETWORK_CONFIG_TYPE_KEY = "network_config_type";

    /**
     * 北向
     */
    public static final int NORTHBOUND_TYPE = 0;

    /**南向**/
    public static final int SOUTHBOUND_TYPE = 1;

    /**
     * This menu's view model class is NetConfigFragmentBase.
     */
    @Override
    public Class<NetConfigFragmentBase> getDefaultVMClass() {
        return NetConfigFragmentBase.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cfg_activity_net_work_config_menu;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // The toolbar shows the network configuration title with a square bottom edge.
        return ToolbarViewModel.fromActivity(this)
                .setTitleSequence(getString(R.string.network_config))
                .setRoundBottom(false);
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    /**
     * Nothing is observed, since this page only navigates.
     */
    @Override
    public void initObserver() {
    }

    @Override
    public void initView() {
        mDataBinding.cfgConfigNetworkNorth
                .setOnClickListener(view -> {
                    NormalBusinessItem item = SignalSettingHelper.createBusinessParamItem("211",
                            mDataBinding.cfgConfigNetworkNorth.getLeftTitle(), "/configuration/netconfig/NetWorkConfigActivity",
                            58);
                    Bundle bundle = item.getBundle();
                    // NetWorkConfigActivity reads this value to choose both its title and the data
                    // it loads.
                    bundle.putInt(NETWORK_CONFIG_TYPE_KEY, NORTHBOUND_TYPE);
                    RouterUtils.startActivity(item.getPagePath(), bundle);
                });
        mDataBinding.cfgConfigNetworkSouth
                .setOnClickListener(view -> {
                    NormalBusinessItem item = SignalSettingHelper.createBusinessParamItem("212",
                            mDataBinding.cfgConfigNetworkSouth.getLeftTitle(), "/configuration/netconfig/NetWorkConfigActivity",
                            57);
                    Bundle bundle = item.getBundle();
                    bundle.putInt(NETWORK_CONFIG_TYPE_KEY, SOUTHBOUND_TYPE);
                    RouterUtils.startActivity(item.getPagePath(), bundle);
                });
        // No config type is added here, because the Wi-Fi page is opened with the item's bundle as
        // it is.
        mDataBinding.cfgConfigNetworkWifi
                .setOnClickListener(view -> {
                    NormalBusinessItem item = SignalSettingHelper.createBusinessParamItem("219",
                            mDataBinding.cfgConfigNetworkWifi.getLeftTitle(), "/configuration/netconfig/ModifyWifiSecretActivity",
                            56);
                    RouterUtils.startActivity(item.getPagePath(), item.getBundle());
                });
    }
}

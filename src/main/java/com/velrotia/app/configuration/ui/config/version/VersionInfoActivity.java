/*
 * Shows a device's version details on a loading page. loadData puts the page into the loading
 * state and asks the view model for version info. The observer registered in initObserver then
 * passes each published map to showVersionInfo, which fills four text views. initView hides the
 * package-name and BSP rows, and a login lifecycle observer is attached to the page.
 */
package com.velrotia.app.configuration.ui.config.version;

import android.view.View;

import app.configuration.databinding.VersionInfoBindingBase;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.configuration.R;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.MVVMLoadingActivity;

import java.util.Map;

import app.monitor.model.ToolbarViewModel;

import app.version.VersionInfoViewModel;

/**
 * 版本信息
 */
@Router(path = "/ui/config/version/VersionInfoActivity")
public class VersionInfoActivity extends MVVMLoadingActivity<VersionInfoViewModel, VersionInfoBindingBase> {
    @Override
    public Class<VersionInfoViewModel> getDefaultVMClass() {
        return VersionInfoViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cfg_activity_version_info;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this)
                .setTitleSequence(getString(R.string.cfg_version_info))
                .setRoundBottom(false);
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public void initObserver() {
        super.initObserver();
        mViewModel.getVersionInfo().observe(this, this::showVersionInfo);
    }

    @Override
    public void initView() {
        super.initView();
        mDataBinding.packageNameLayout.setVisibility(View.GONE);
        mDataBinding.bspVersionLayout.setVisibility(View.GONE);
    }

    @Override
    public void loadData() {
        // The loading state is set before the request so that the page shows progress until a
        // result is published.
        onLoadStateChanged(LoadState.LOADING);
        mViewModel.getVersionInfoRequest();
    }

    public final void showVersionInfo(Map<String, String> versionInfos) {
        // An empty map, as CollectionUtil.isEmpty judges it, clears all four fields so that values
        // from an earlier load do not stay on screen.
        if (CollectionUtil.isEmpty(versionInfos)) {
            mDataBinding.tvSoftVersion.setText("");
            mDataBinding.tvHardVersion.setText("");
            mDataBinding.tvDeviceSoftVersion.setText("");
            mDataBinding.tvDeviceHardVersion.setText("");
            return;
        }
        // A key that is missing from the map or mapped to null becomes an empty string, so setText
        // never receives null.
        String modelInfo = versionInfos.get("0x1001") == null
                ? "" : versionInfos.get("0x1001");
        String protocolVersion = versionInfos.get("0x1002") == null
                ? "" : versionInfos.get("0x1002");
        String mainVersion = versionInfos.get("0x1013") == null
                ? "" : versionInfos.get("0x1013");
        String manufacturer = versionInfos.get("0x1014") == null
                ? "" : versionInfos.get("0x1014");
        // The values are placed as follows: "0x1014" goes to tvSoftVersion, "0x1013" to
        // tvHardVersion, "0x1001" to tvDeviceSoftVersion and "0x1002" to tvDeviceHardVersion.
        mDataBinding.tvSoftVersion.setText(manufacturer);
        mDataBinding.tvHardVersion.setText(mainVersion);
        mDataBinding.tvDeviceSoftVersion.setText(modelInfo);
        mDataBinding.tvDeviceHardVersion.setText(protocolVersion);
    }
}

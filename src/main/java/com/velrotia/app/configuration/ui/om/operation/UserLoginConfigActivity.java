/*
 * Hosts the network-manager login configuration screen. It builds the toolbar, then reads an
 * optional title and a setting type from the launching intent and applies that title to the
 * toolbar already shown. loadData reports success at once without any request, and a login
 * lifecycle observer is attached.
 */
package com.velrotia.app.configuration.ui.om.operation;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.configuration.R;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.MVVMLoadingActivity;

import app.galvarex.GalvaRexBaseViewModel;

import app.configuration.databinding.UserLoginConfigActivityBinding;

import app.monitor.model.ToolbarViewModel;

/**
 * 网管登录配置页面
 *
 */
@Router(path = "/ui/om/operation/UserLoginConfigActivity")
public class UserLoginConfigActivity extends MVVMLoadingActivity<GalvaRexBaseViewModel, UserLoginConfigActivityBinding> {

    /**
     * 配置的类型
     */
    public int settingType;
    /**
     * Assigned only by getToolBarInfo and changed later by initData, so getToolBarInfo has to run
     * first.
     */
    public ToolbarViewModel toolBarInfo;

    @Override
    public Class<GalvaRexBaseViewModel> getDefaultVMClass() {
        return GalvaRexBaseViewModel.class;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            String title = intent.getStringExtra("setting_title");
            // settingType stays -1 when the launcher passed no setting_type extra.
            settingType = intent.getIntExtra("setting_type", -1);
            // An empty or missing title keeps the default from getToolBarInfo; otherwise
            // notifyChange pushes the new title to the toolbar.
            if (!TextUtils.isEmpty(title)) {
                toolBarInfo.setTitleSequence(title).notifyChange();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.cfg_activity_user_login_config;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // The built toolbar is kept in a field so initData can replace its title later.
        toolBarInfo = ToolbarViewModel.fromActivity(this).setTitleSequence(getString(R.string.cfg_config_elvomex_login_config))
                .setLeftTitleClickListener(this::onBackClick)
                .setRoundBottom(false);
        return toolBarInfo;
    }

    @Override
    public void loadData() {
        // Nothing is fetched here; the screen is marked as loaded straight away.
        onLoadStateChanged(LoadState.SUCCEED);
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }
}

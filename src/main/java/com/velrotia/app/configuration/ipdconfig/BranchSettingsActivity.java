/*
 * Shows the branch settings list through the base class's default adapter, with a
 * BranchSettingsConfigModel view model and a login lifecycle observer.
 */
package com.velrotia.app.configuration.ipdconfig;

import androidx.annotation.NonNull;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;

import app.configsync.BranchSettingsConfigModel;

/**
 * 支路设置界面
 *
 */
@Router(path = "/configuration/BranchSettingsActivity")
public class BranchSettingsActivity extends SettingsAbsActivity<BranchSettingsConfigModel> {
    @NonNull
    @Override
    public IpdSettingAdapter createAdapter() {
        // When initView calls this, the base adapter field is still null, so a
        // DefaultSettingsAdapter is created and stored. Later calls return that stored adapter.
        return getOrCreateAdapter();
    }

    @Override
    public Class<BranchSettingsConfigModel> getDefaultVMClass() {
        return BranchSettingsConfigModel.class;
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }
}

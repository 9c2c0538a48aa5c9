/*
 * Settings page that hosts a configurable list of functions and a logout action. initData places a
 * FunFragment into settingItemFragment, passing on the intent's "funConfigInfo" string together
 * with the app id, and wires the logout card to a confirmation dialog. initObserver binds the user
 * info and logout result LiveData, then asks the view model to load the user info. Confirming the
 * dialog shows loading and asks the view model to end the session. onLogoutResult then either
 * shows a network error toast or ends this app id and restarts at the login history page in a
 * fresh task.
 */
package com.velrotia.app.profile.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.profile.R;
import com.velrotia.app.uikit.views.CommonDialog2;
import com.velrotia.app.uikit.mvvm.MVVMBaseActivity;

import app.monitor.model.ToolbarViewModel;
import app.profile.databinding.ProfileActivitySettingBinding;
import app.selbevio.FunFragment;
import app.userprofile.ProfileViewModel;

/**
 * 我 - 设置: the functions that the page's "funConfigInfo" argument lists, and the logout card, which
 * ends the session on the server and opens the login history.
 */
@Router(path = "/profile/ProfileSettingActivity")
public class ProfileSettingActivity extends MVVMBaseActivity<ProfileViewModel, ProfileActivitySettingBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.profile_activity_setting;
    }

    @Override
    public Class<ProfileViewModel> getDefaultVMClass() {
        return ProfileViewModel.class;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this).setTitleSequence(getString(R.string.profile_setting))
                .setRoundBottom(false);
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        String config = getIntent().getStringExtra("funConfigInfo");
        // With no config string no fragment is added, so the settingItemFragment container stays
        // empty.
        if (!Kits.isEmptySting(config)) {
            Bundle args = new Bundle();
            args.putString("funConfigInfo", config);
            args.putString("appId", mAppId);
            FunFragment<?> fragment = new FunFragment<>();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(R.id.settingItemFragment, fragment).commit();
        }
        mDataBinding.logoutCardView.setOnClickListener(view -> showLogoutDialog());
    }

    @Override
    public void initObserver() {
        // The observers are attached before loadUserInfo runs, so the binding receives the loaded
        // user info.
        mViewModel.getUserInfo().observe(this, mDataBinding::setUserInfo);
        mViewModel.getLogoutResult().observe(this, this::onLogoutResult);
        mViewModel.loadUserInfo();
    }

    private void showLogoutDialog() {
        CommonDialog2 dialog = new CommonDialog2(Kits.getString(R.string.logout_msg));
        dialog.confirmListener = this::logout;
        showDialogFragment(dialog, CommonDialog2.class.getSimpleName());
    }

    private void logout() {
        // The loading indicator is dismissed in onLogoutResult, whatever the outcome.
        showLoading();
        mViewModel.logoutSession();
    }

    /**
     * The session ends on the server first; a refusal keeps the user logged in.
     */
    private void onLogoutResult(BaseResponse<Void> response) {
        dismissLoading();
        // A null response is handled like an unsuccessful one, so the page stays open after the
        // toast.
        if (response == null || !response.isSuccess()) {
            Kits.showToast(R.string.network_exception_already);
            return;
        }
        AppUtils.getInstance().endApp(mAppId);
        // CLEAR_TASK together with NEW_TASK drops the current back stack, so pressing back on the
        // login history page cannot return here.
        RouterUtils.startActivity("/login/loginHistoryActivity", Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        finish();
    }
}

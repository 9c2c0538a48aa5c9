/*
 * Shows the screen at the end of station setup and keeps the display on while it is open.
 * Launching with PARAM_KEY sets a binding flag and changes what the finish action does: it
 * broadcasts and logs out, and the page closes once the view model reports the logout result. The
 * device-info button opens the main activity on tab 0 and closes this page.
 */
package com.velrotia.app.configuration.opensitecharginghost;

import app.configuration.databinding.ExitDeviceInfoBindingBase;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import app.configuration.opensite.SelfCheckHostBase;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.uikit.base.BaseActivity;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.MVVMLoadingActivity;

import app.monitor.model.ToolbarViewModel;

import java.util.Optional;

/**
 * 开站配置完成界面
 */
public class StationOpenSiteCompletedActivity extends MVVMLoadingActivity<SelfCheckHostBase,
        ExitDeviceInfoBindingBase> {
    @Override
    public Class<SelfCheckHostBase> getDefaultVMClass() {
        return SelfCheckHostBase.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cfg_activity_station_open_site_completed;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this)
                .setTitleSequence(isThemeUx2() ? getString(R.string.quick_setting) : "")
                .setTitle(isThemeUx2() ? "" : getString(R.string.quick_setting))
                .setNavigationIcon(getForkIcon())
                .setLeftIconClickListener(this::onHomeClick);
    }

    /**
     * Under Ux2 the fork icon is used as loaded. Other themes get it wrapped and tinted white, and
     * a null drawable is returned unchanged.
     */
    public final Drawable getForkIcon() {
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.uikit_icon_fork);
        if (isThemeUx2()) {
            return drawable;
        }
        return Optional.ofNullable(drawable)
                .map(DrawableCompat::wrap)
                .map(StationOpenSiteCompletedActivity::tintWhiteIcon)
                .orElse(drawable);
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    /**
     * Any logout result closes the page. This is how the PARAM_KEY path of onCompleteClick ends.
     */
    @Override
    public void initObserver() {
        super.initObserver();
        mViewModel.getLogoutResultLive().observe(this, this::finishOnDataChange);
    }

    /**
     * Nothing is fetched, so the page goes straight to the succeeded state.
     */
    @Override
    public void loadData() {
        onLoadStateChanged(LoadState.SUCCEED);
    }

    /**
     * The screen-on flag is added only when getWindow returns a window.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置屏幕常亮
        Optional.ofNullable(getWindow()).ifPresent(window -> keepScreenOnStatic(window));
    }

    /**
     * The binding flag follows PARAM_KEY. The exit button and the toolbar icon both end in
     * onCompleteClick.
     */
    @Override
    public void registerListener() {
        super.registerListener();
        boolean isLaunchedByDialog = hasLaunchParam();
        mDataBinding.setFlag(isLaunchedByDialog);
        View.OnClickListener listener = this::onDoneClick;
        mDataBinding.exitBtn.setOnClickListener(listener);
        mDataBinding.viewDevInfoBtn.setOnClickListener(this::openMainActivity);
    }

    /**
     * Reads the intent on every call and defaults to false when the extra is absent.
     */
    public final boolean hasLaunchParam() {
        return getIntent().getBooleanExtra("PARAM_KEY", false);
    }

    public final void finishOnDataChange(String status) {
        finish();
    }

    /**
     * Tab index 0 is passed as a Serializable extra, and this page finishes after starting the
     * main activity.
     */
    private void openMainActivity(View view) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_tab_index", 0);
        RouterUtils.startActivity("/app/mainActivity", bundle);
        finish();
    }

    public static Drawable tintWhiteIcon(Drawable drawable) {
        DrawableCompat.setTint(drawable, Color.WHITE);
        return drawable;
    }

    public static void keepScreenOn(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void onHomeClick(View view) {
        onCompleteClick();
    }

    private void onDoneClick(View view) {
        onCompleteClick();
    }

    /**
     * Only a launch with PARAM_KEY broadcasts and logs the user out (the view model's logout). In that case the page
     * closes when the logout result arrives. Otherwise it closes immediately.
     */
    public final void onCompleteClick() {
        if (hasLaunchParam()) {
            BaseActivity.checkAppInMixedScenesAndBroadcast(this);
            mViewModel.logout();
        } else {
            finish();
        }
    }

    /**
     * Delegates to keepScreenOn. The caller in onCreate passes only non-null windows.
     */
    public static void keepScreenOnStatic(Window window) {
        keepScreenOn(window);
    }
}

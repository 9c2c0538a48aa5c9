/*
 * Checks the charger state before the quick-setting flow starts and shows the result. It observes
 * the view model's charging state, starts a query as soon as observation is set up, and maps the
 * int result to an icon, a status text and the label and action of the primary button. State 0
 * continues to the charging-host setup activity, state 1 closes the page, and -1 queries again.
 */
package com.velrotia.app.configuration.opensitecharginghost;

import app.configuration.databinding.CheckChargingBinding;

import android.view.View;
import android.widget.TextView;

import app.configuration.opensite.CheckChargingViewModel;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.MVVMLoadingActivity;

import app.monitor.model.ToolbarViewModel;

import java.util.Optional;

/**
 * 用于提示是否检查充电中
 */
@Router(path = "/configuration/CheckChargingStateActivity")
public class CheckChargingStateActivity extends MVVMLoadingActivity<CheckChargingViewModel, CheckChargingBinding> {
    @Override
    public Class<CheckChargingViewModel> getDefaultVMClass() {
        return CheckChargingViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cfg_activity_check_charging;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this)
                .setTitleSequence(getString(R.string.quick_setting))
                .setRoundBottom(false);
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    /**
     * Replaces the default loading text with the charging-check message, but only when the loading
     * view exists and contains tv_load_content.
     */
    @Override
    public void initLoadingLayout() {
        super.initLoadingLayout();
        View customView = loadingLayout.getLoadingView();
        if (customView != null) {
            Optional.ofNullable((TextView) customView.findViewById(R.id.tv_load_content))
                    .ifPresent(this::setLoadingText);
        }
    }

    /**
     * The observer is registered before the query starts, so the result delivered through
     * getChargingState reaches showCheckResult.
     */
    @Override
    public void initObserver() {
        super.initObserver();
        mViewModel.getChargingState().observe(this, this::showCheckResult);
        mViewModel.queryChargingStatus();
    }

    @Override
    public void initView() {
        super.initView();
        mDataBinding.cancelButton.setOnClickListener(v -> finish());
        mDataBinding.confirmButton.setOnClickListener(v -> onPrimaryButtonClick());
    }

    /**
     * Left empty because the data comes from the query started in initObserver.
     */
    @Override
    public void loadData() {
    }

    /**
     * Maps 0 to deployed, 1 to charging and -1 to check failed. Any other value gives an empty
     * string.
     */
    public final String getStateText(int chargingState) {
        switch (chargingState) {
            case 0:
                return getString(R.string.cfg_open_site_state_deployed);
            case 1:
                return getString(R.string.cfg_open_site_state_charging);
            case -1:
                return getString(R.string.cfg_open_site_check_failed);
            default:
                return "";
        }
    }

    /**
     * Uses the same state codes as getStateText: 0 means continue, 1 means back, -1 means retry,
     * and any other value gives an empty label.
     */
    public final String getButtonText(int chargingState) {
        switch (chargingState) {
            case 0:
                return getString(R.string.cfg_open_site_continue);
            case 1:
                return getString(R.string.cfg_open_site_back);
            case -1:
                return getString(R.string.cfg_open_site_retry);
            default:
                return "";
        }
    }

    /**
     * Only state 0 counts as success, which shows the green check and enables the secondary
     * button. The primary button is enabled for every result, so a failed check (-1) can still be
     * retried.
     */
    public final void showCheckResult(int chargingState) {
        boolean isSuccess = (chargingState == 0);
        mDataBinding.statusImage.setImageResource(
            isSuccess ? R.drawable.uikit_icon_green_check : R.drawable.uikit_icon_failed);
        mDataBinding.setSecondaryEnabled(isSuccess);
        mDataBinding.statusText.setText(getStateText(chargingState));
        mDataBinding.confirmButton.setText(getButtonText(chargingState));
        loadingLayout.dismiss();
        loadingLayout.showState(LoadState.SUCCEED);
        mDataBinding.setPrimaryEnabled(true);
    }

    /**
     * A null state counts as -1, so a click before any result has arrived starts a new query.
     * States outside 0, 1 and -1 do nothing.
     */
    public final void onPrimaryButtonClick() {
        int chargingState = Optional.ofNullable(mViewModel.getChargingState().getValue()).orElse(-1);
        switch (chargingState) {
            case 0:
                RouterUtils.startActivity("/configuration/OpenSiteChargingHostActivity");
                finish();
                return;
            case 1:
                finish();
                return;
            case -1:
                mViewModel.queryChargingStatus();
            default:
        }
    }

    public final void setLoadingText(TextView textView) {
        textView.setText(getString(R.string.cfg_open_site_state_loading));
    }
}

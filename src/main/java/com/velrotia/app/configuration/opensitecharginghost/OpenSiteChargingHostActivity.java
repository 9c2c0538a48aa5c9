/*
 * Runs the step-by-step quick setup of a charging host. The step list has fixed steps plus
 * optional gun-number and power-topology steps enabled by feature flags, and stepPageIndexMap
 * records each step's page position. createStepController builds three view models that
 * initObserver then observes: user management for loading and logout, an extra check run on exit,
 * and the step view model, whose quick-setting events move the pager through jumpToStep. While the
 * page is resumed, a timer ticking every minute keeps no-operation detection switched off. Exiting
 * runs a site check, and its result decides between logging out and simply finishing.
 */
package com.velrotia.app.configuration.opensitecharginghost;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.UserManagementViewModel;

import app.configuration.opensite.ChargeHostMapObserver;
import app.configuration.opensite.ChargingCfgCompleteFragment;
import app.configuration.opensite.ChargingHostMapper;
import app.configuration.opensite.DeviceDiscoveringFragment;
import app.configuration.opensite.OpenSiteChargingHostViewModel;
import app.configuration.opensite.OpenSiteHostActionListener;
import app.configuration.opensite.ParamsConfigFragment;
import app.configuration.opensite.PowerTopologyFragment;
import app.configuration.opensite.SetupGunNumberFragment;
import app.configuration.opensite.SysSelfCheckFragment;
import app.configuration.opensite.SystemStartupFragment;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.ChargeHostStepInfo;
import com.velrotia.app.configuration.bean.QuickSettingStepBean;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.uikit.base.BaseActivity;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.views.step.StepBaseUx2Activity;
import com.velrotia.app.uikit.views.step.StepController;
import com.velrotia.app.uikit.views.step.StepViewModel;

import app.dialog2.TextContentDialog;

import io.reactivex.rxjava3.disposables.Disposable;

import app.log.AppLogger;

import app.platform.monitor.MessageHolder;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.connect.ServiceFacade;

import app.login.adapters.ExtraCheckViewModel;

import steps.StepIndicator;
import steps.StepItem;

import app.monitor.model.SingleChoicePopup;
import app.monitor.model.ToolbarViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

/**
 * 一键调测充电主机页面
 */
@Router(path = "/configuration/OpenSiteChargingHostActivity")
public class OpenSiteChargingHostActivity extends StepBaseUx2Activity {
    public static final String TAG = "OpenSiteChargingHostActivity";

    /**
     * 默认步骤下标 0
     */
    public static final int DEFAULT_STEP_INDEX = 0;

    /**
     * Maps each step to its 1-based page position as added in loadSteps. jumpToStep reads it, and
     * a step missing from the map falls back to page 1.
     */
    public final Map<ChargeHostStepInfo, Integer> stepPageIndexMap = new HashMap<>();

    /**
     * This field and the next two are assigned in createStepController. initObserver reads them,
     * so it depends on that method having run first.
     */
    public UserManagementViewModel loadViewModel;

    public ExtraCheckViewModel checkViewModel;

    public OpenSiteChargingHostViewModel stepViewModel;

    /**
     * The minute ticker subscription started in onResume. It is null when no ticker is active.
     */
    public Disposable timerDisposable;

    /**
     * Positions 1 to 3 are fixed, and each optional step pushes later ones back by one. With both
     * features on: gun number 4, self-check 5, topology 6, complete 7. With both off: self-check
     * 4, complete 5. The inherit check is started before the list is handed to the callback.
     */
    @Override
    public void loadSteps(@NonNull Consumer<List<StepItem>> callback) {
        ArrayList<StepItem> stepItemList = new ArrayList<>();
        // 参数配置
        stepItemList.add(new StepItem(
                getString(R.string.cfg_params_config),
                ParamsConfigFragment.class, 1));
        stepPageIndexMap.put(ChargeHostStepInfo.STEP_PARAMS_CONFIG, 1);
        // 系统启动
        stepItemList.add(new StepItem(
                getString(R.string.cfg_system_startup),
                SystemStartupFragment.class, 2));
        stepPageIndexMap.put(ChargeHostStepInfo.STEP_SYSTEM_STARTUP, 2);
        // 设备发现
        stepItemList.add(new StepItem(
                getString(R.string.cfg_device_discovering),
                DeviceDiscoveringFragment.class, 3));
        stepPageIndexMap.put(ChargeHostStepInfo.STEP_DEVICE_DISCOVERING, 3);
        int currentIndex = 4;
        // 设置枪数量
        if (SupportFeature.dealCheckFeature("feature_support_setup_gun_number")) {
            stepItemList.add(new StepItem(getString(R.string.cfg_device_discovering),
                    SetupGunNumberFragment.class, currentIndex++));
            // currentIndex was already incremented after use, so subtracting 1 stores the position
            // this step was added with.
            stepPageIndexMap.put(ChargeHostStepInfo.STEP_CHARGER_NUMBER, currentIndex - 1);
        }
        // 系统自检
        stepItemList.add(new StepItem(
                getString(R.string.cfg_system_self_checking),
                SysSelfCheckFragment.class, currentIndex++));
        stepPageIndexMap.put(ChargeHostStepInfo.STEP_SYSTEM_SELF_CHECK, currentIndex - 1);

        // 电力拓扑
        if (SupportFeature.dealCheckFeature("feature_support_power_topology")) {
            stepItemList.add(new StepItem(
                    getString(R.string.cfg_system_self_checking),
                    PowerTopologyFragment.class, currentIndex++));
            stepPageIndexMap.put(ChargeHostStepInfo.STEP_POWER_TOPOLOGY, currentIndex - 1);
        }

        // 配置完成
        stepItemList.add(new StepItem(
                getString(R.string.cfg_config_completion),
                ChargingCfgCompleteFragment.class, currentIndex));
        // The last step uses currentIndex without incrementing, because nothing follows it.
        stepPageIndexMap.put(ChargeHostStepInfo.STEP_CONFIG_COMPLETE, currentIndex);
        // 查询是否存在历史配置
        checkInheritAbility();
        callback.accept(stepItemList);
    }

    /**
     * Positions the indicator from the step's own stepper index and small index, not from
     * stepPageIndexMap.
     */
    public static void navigateToStepIndex(ChargeHostStepInfo stepInfo, StepIndicator stepIndicator) {
        stepIndicator.setStep(stepInfo.getStepperIndex(), stepInfo.getStepperSmallIndex());
    }

    @Override
    public boolean isScrollToCurrentEnabled() {
        return true;
    }

    /**
     * The exit button does not finish the page itself. It starts checkSiteAndWarmUp, and the
     * outcome is handled in onCheckResponse.
     */
    @Override
    public void exitActivity() {
        TextContentDialog exitCfgStepDialog = TextContentDialog.ofTitleAndContent("",
                getString(R.string.cfg_prompt_of_open_site_exiting));
        exitCfgStepDialog.buttonSetting(buttons -> {
            buttons.appendFlatButton(2, getString(R.string.cancel), v -> {
                exitCfgStepDialog.dismiss();
            }).appendBottomRightButton(4,
                    getString(R.string.uikit_exit), v -> {
                        checkViewModel.checkSiteAndWarmUp();
                    });
        });
        exitCfgStepDialog.show(getSupportFragmentManager());
    }

    /**
     * The Ux2 theme shows the title as a title sequence, and other themes use the plain title.
     * Taps on any menu item return true, but only the more item opens the popup.
     */
    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this)
                .setTitleSequence(isThemeUx2() ? getString(R.string.cfg_quick_set) : "")
                .setTitle(isThemeUx2() ? "" : getString(R.string.cfg_quick_set))
                .setNavigationIcon(getForkIcon())
                .setLeftIconClickListener(this::onCloseClick)
                .setMenuRes(R.menu.cfg_menu_only_more)
                .setMenuItemClickListener(new ToolbarViewModel.MenuItemDebounceListener() {
                    @Override
                    public boolean onItemSelected(MenuItem item) {
                        if (item.getItemId() == R.id.icon_more_item) {
                            showMoreMenu();
                        }
                        return true;
                    }
                })
                .setRoundBottom(false);
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    /**
     * MessageHolder messages go to ChargeHostMapObserver, while the other observers react to
     * loading state, logout results, check results and step jumps.
     */
    @Override
    public void initObserver() {
        super.initObserver();
        loadViewModel.getLoadStateLiveData().observe(this, this::handleLoadState);
        loadViewModel.getLogoutResultLive().observe(this, this::onStateChanged);
        MessageHolder.getInstance().getMessages().observe(this, new ChargeHostMapObserver());
        checkViewModel.getResultLiveData().observe(this, this::onCheckResponse);
        stepViewModel.getQuickSettingStepLiveData().observe(this, this::onQuickSettingStep);
    }

    /**
     * PARAM_KEY turns on inherit mode. It defaults to false when the intent or the extra is
     * missing. The step view model comes from ViewModelProvider, and its open-site flag is reset
     * on every call.
     */
    @NonNull
    @Override
    public StepViewModel createStepController() {
        this.loadViewModel = new UserManagementViewModel();
        this.checkViewModel = new ExtraCheckViewModel();
        boolean isInheritEnabled = false;
        if (getIntent() != null) {
            isInheritEnabled = getIntent().getBooleanExtra("PARAM_KEY", false);
        }
        this.stepViewModel = new ViewModelProvider(this).get(OpenSiteChargingHostViewModel.class);
        this.stepViewModel.setInheritEnabled(isInheritEnabled);
        this.stepViewModel.resetOpenSiteFlag();
        return stepViewModel;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ServiceFacade.isChargeOneType()) {
            // 保持屏幕常亮
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Back is swallowed only when the current step forbids going back and its step number is above
     * 1. On the first step, back still reaches the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        StepController controller = stepViewModel.getStepController(stepViewModel.getCurrentStep());
        if (keyCode == KeyEvent.KEYCODE_BACK && !controller.isBackwardEnabled() && controller.getStep() > DEFAULT_STEP_INDEX + 1) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The ticker is disposed before pausing so it does not keep running while the page is hidden.
     */
    @Override
    public void onPause() {
        disposeTimer();
        super.onPause();
    }

    /**
     * interval(0, 1, MINUTES) fires once right away and then every minute on an io thread, and
     * each tick turns no-operation detection off again. onResume replaces timerDisposable, so the
     * disposal in onPause is what stops the previous ticker.
     */
    @Override
    public void onResume() {
        timerDisposable = Observable.interval(0L, 1L, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.io())
                .subscribe(this::enableOperationDetect);
        super.onResume();
    }

    /**
     * Clearing the reference after disposing makes repeated calls, such as onPause followed by
     * finishOpenSite, do nothing.
     */
    public final void disposeTimer() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    public final void enableOperationDetect(Long aLong) throws Throwable {
        // 禁用无操作检测
        setNoOperationDetectEnable(false);
    }

    private void onCloseClick(View view) {
        exitActivity();
    }

    /**
     * Under Ux2 the icon is returned as loaded. Otherwise it is wrapped and tinted white, and a
     * null drawable stays null.
     */
    private Drawable getForkIcon() {
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.uikit_icon_fork);
        if (isThemeUx2()) {
            return drawable;
        }
        return Optional.ofNullable(drawable).map(DrawableCompat::wrap)
                .map(OpenSiteChargingHostActivity::tintWhiteIcon)
                .orElse(drawable);
    }

    /**
     * LOADING shows the loader, any other non-null state hides it, and null is ignored.
     */
    private void handleLoadState(LoadState loadState) {
        if (loadState != null) {
            if (loadState == LoadState.LOADING) {
                showLoading();
            } else {
                dismissLoading();
            }
        }
    }

    /**
     * Any logout result closes the page, whatever its string value.
     */
    private void onStateChanged(String stateStr) {
        finishOpenSite();
    }

    /**
     * The menu order alarm, export, upgrade matches positions 0, 1 and the default case in
     * startTargetActivity.
     */
    public final void showMoreMenu() {
        View view = findViewById(R.id.icon_more_item);
        if (view == null) {
            AppLogger.info(TAG, "showMenuList view is empty");
            return;
        }
        ArrayList<String> menuItemList = new ArrayList<>();
        menuItemList.add(Kits.getString(R.string.cfg_see_alarm));
        menuItemList.add(Kits.getString(R.string.export_file));
        menuItemList.add(Kits.getString(R.string.upgrade_manage));
        SingleChoicePopup.showStringMenu(view, menuItemList, new OpenSiteHostActionListener());
    }

    /**
     * Every target gets key_open_site=true, and the alarm page also gets need_tool_bar_back.
     * Position 2, or any other value outside 0 and 1, opens the upgrade page.
     */
    public static void startTargetActivity(String item, int position) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_open_site", true);
        switch (position) {
            case 0:
                bundle.putBoolean("need_tool_bar_back", true);
                RouterUtils.startActivity("/alarm/AntohillAlarmActiveActivity", bundle);
                break;
            case 1:
                RouterUtils.startActivity("/logmanagement/DailyRecordExportActivity", bundle);
                break;
            default:
                RouterUtils.startActivity("/upgrade/ChargeHostUpgradeActivity", bundle);
                break;
        }
    }

    private void startLoginFlow() {
        loadViewModel.logout();
    }

    public final void checkInheritAbility() {
        AppLogger.info(TAG, "check inherit ability");
        stepViewModel.checkInheritState();
    }

    public static Drawable tintWhiteIcon(Drawable drawable) {
        DrawableCompat.setTint(drawable, Color.WHITE);
        return drawable;
    }

    /**
     * Returns the upgrade-jump flag, or null when the map has no such key.
     */
    public static Object getUpgradeJumpFlag(Map<String, Object> map) {
        return map.get("notify_jump_upgrade_page");
    }

    /**
     * ChargingHostMapper turns the map into a Boolean, and a null map counts as false. When the
     * result is true, the upgrade page opens and the flag is removed, so the same map does not
     * trigger the jump again.
     */
    public static void handleUpgradeNotification(Map<String, Object> messageList) {
        boolean isNeedJumpUpgradePage = (Boolean) Optional.ofNullable(messageList)
                .map(new ChargingHostMapper())
                .orElse(Boolean.FALSE);
        // 跳转到升级界面,并且remove掉升级的跳转标记
        if (isNeedJumpUpgradePage) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("found device activate", true);
            RouterUtils.startActivity("/upgrade/ChargeHostUpgradeActivity", bundle);
            AppLogger.info(TAG, "from open site page and jump to upgrade page");
            messageList.remove("notify_jump_upgrade_page");
        }
    }

    /**
     * Stops the ticker and writes operation=true through ContProviderUtils before closing the
     * page.
     */
    public final void finishOpenSite() {
        disposeTimer();
        ContProviderUtils.put("operation", true);
        finish();
    }

    /**
     * A null response, a failed one or missing data all go to proceedOrFinish, just like a
     * non-zero result. Only a result of 0 goes to finishAfterCheck.
     */
    private void onCheckResponse(BaseResponse response) {
        if (response == null || !response.isSuccess() || response.getData() == null) {
            proceedOrFinish();
            return;
        }
        int checkResult = (Integer) response.getData();
        if (checkResult == 0) {
            finishAfterCheck();
        } else {
            proceedOrFinish();
        }
    }

    /**
     * The pager is 0-based and the map is 1-based. For example, self-check at position 5 sets
     * pager item 4 and stepViewModel step 5. The checking flag is set for every step except params
     * config.
     */
    public final void jumpToStep(ChargeHostStepInfo stepInfo) {
        // 获取目标step
        int stepPageIndex = Optional.ofNullable(stepPageIndexMap.get(stepInfo)).orElse(DEFAULT_STEP_INDEX + 1);
        AppLogger.info(TAG, "jump page name is " + stepInfo.name() + ", pageIndex is " + stepPageIndex);
        // 页面跳转
        viewPager.setCurrentItem(stepPageIndex - 1);
        // 更换stepViewModel的值
        stepViewModel.jumpToStep(stepPageIndex);
        getStepIndicator().ifPresent(indicator -> navigateToStepIndex(stepInfo, indicator));
        if (stepInfo != ChargeHostStepInfo.STEP_PARAMS_CONFIG) {
            stepViewModel.setChecking(true);
        }
    }

    /**
     * In inherit mode the page logs out, and the close comes later through the logout observer in
     * onStateChanged. Otherwise it closes now.
     */
    public final void proceedOrFinish() {
        if (stepViewModel.isInheritEnabled()) {
            startLoginFlow();
        } else {
            finishOpenSite();
        }
    }

    /**
     * Runs the mixed-scenes check, then logs out. The page finishes once the logout result
     * arrives.
     */
    public final void finishAfterCheck() {
        BaseActivity.checkAppInMixedScenesOrNavToLoginHistory(this);
        startLoginFlow();
    }

    public final void onQuickSettingStep(QuickSettingStepBean quickSettingStepBean) {
        jumpToStep(quickSettingStepBean.getStepInfo());
    }
}

/*
 * Main bottom-tab screen shown after login. Creation resolves the app id from the intent or the
 * active connector. The tab list comes from the connection type plus feature flags and records
 * which tab shows active alarms, where an alarm LiveData drives a red dot. Data init checks the
 * config file verification result and may look for pending upgrade tasks. App updates are checked
 * until a check runs, then again only after a custom update re-arms it. Back press either confirms
 * first or exits directly.
 */
package com.velrotia.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import appupdate.AppUpdateCallback;
import appupdate.AppUpdateChecker;

import app.connect.ConnectParam;
import app.connect.ServiceConnector;
import app.connect.ServiceFacade;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.bean.DefaultObserver;
import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.base.util.DeviceUtils;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.SharedPreferencesUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.PageData;
import com.velrotia.app.platform.monitormanager.bean.OtaDevUpgradeQueryParam;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.platform.usermanager.bean.UserParam;
import com.velrotia.app.uikit.base.BaseBottomTabActivity;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.bottomtab.BottomTabInfo;
import com.velrotia.app.uikit.util.BadgeHelper;
import com.velrotia.app.uikit.views.CommonDialog2;

import app.device.DeviceApi;

import disposable.LifecycleDisposable;

import app.log.AppLogger;

import app.platform.monitor.AlarmMonitor;
import app.platform.monitor.MessageHolder;
import app.platform.monitor.MessageType;

import io.reactivex.rxjava3.schedulers.Schedulers;

import bottomtab.BottomTabFactory;

import app.usermanager.api.UserApi;


import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/**
 * MainActivity
 */
@Router(path = "/app/mainActivity")
public class MainActivity extends BaseBottomTabActivity {
    public static final String TAG = "MainActivity";

    /**
     * 检查OTA升级任务的bundle key
     */
    public static final String EXTRA_CHECK_OTA_TASK = "checkOtaTask";

    public static final String ABOUT_TAB_KEY = "about";

    /**
     * Built once at class load from FileUtils path segments; clearConfigAndFinish deletes this
     * file and the archive below.
     */
    public static final String liveDbPath = FileUtils.getFilePath("liveC", "bin", "config", "db")
            + File.separator + "live.db";
    public static final String configArchivePath = FileUtils.getFilePath("liveC", "bin", "config")
            + File.separator + "Cfg_.tar.gz";
    /**
     * Defaults to 1 and is overwritten by getTabInfos only when a tab with one of the alarm list
     * URLs is found.
     */
    public int alarmTabIndex = 1;
    public AppUpdateCallback appUpdateCallback;
    /**
     * Read from the intent in getTabInfos (default true) and cleared in onDestroy; it decides both
     * whether back press asks first and how exitApp's token callback leaves the page.
     */
    public boolean needShowExitDialog;
    /**
     * Starts true so the first checkAppUpdate call runs; checkAppUpdate clears it and only a
     * custom update found in the callback sets it again.
     */
    public boolean shouldCheckUpdate = true;
    public FragmentListener fragmentListener;

    @Override
    public void switchFragment(Fragment fragment, String tag) {
        super.switchFragment(fragment, tag);
        if (fragmentListener != null) {
            fragmentListener.onFragmentChanged(fragment, tag);
        }
    }

    public final void checkConfigFilePass() {
        // For a charge_pile connection whose stored connection-break flag is set, only the Wi-Fi
        // expiry message is sent and no config check is made.
        if (ServiceFacade.isConnectType("charge_pile")
                && ContProviderUtils.get("is_connect_break", false)) {
            MessageHolder.getInstance().notifyMsgType(MessageType.WIFI_EXPIRE);
            return;
        }
        ServiceConnector connector = ServiceFacade.getConnector();
        if (connector == null) {
            AppLogger.error(TAG, "checkConfigFilePass serviceConnector = null.");
            return;
        }

        ConnectParam connParam = connector.getConnParam();
        // The config verification dialog applies only to Wi-Fi links; a missing param or any other
        // link type stops here.
        if (connParam == null || connParam.getLinkType() != ConnectParam.LinkType.LINK_WIFI) {
            AppLogger.error(TAG, "checkConfigFilePass connParam = null, or linkType != LINK_WIFI.");
            return;
        }

        // A missing extra counts as passed, so the dialog appears only when the launching intent
        // carries an explicit false.
        boolean isVerifyPass = getIntent().getBooleanExtra("configFileVerifyResult", true);
        AppLogger.info(TAG, "checkConfigFilePass isVerifyPass = " + isVerifyPass);
        if (isVerifyPass) {
            return;
        }

        CommonDialog2.Builder builder = new CommonDialog2.Builder();
        builder.message = getString(R.string.login_dialog_config_unavailable_relogin);
        builder.rightButtonText = getString(R.string.confirm);
        builder.confirmListener = this::clearConfigAndFinish;
        // Single-button dialog: the only choice is confirm, which deletes the config files and
        // closes the page.
        builder.hideLeftButton = true;
        builder.show(getSupportFragmentManager(), "show_config_file_verify_fail");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        checkConfigFilePass();
        // 启动时检查升级状态
        if (getIntent().getBooleanExtra(EXTRA_CHECK_OTA_TASK, false)) {
            queryOtaDevUpgrade();
        }
        if ("charge_one".equals(mAppId)) {
            bottomNavigationView.setItemRippleColor(null);
            disableTabLongClick();
        }
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
        AppLogger.info(TAG, "loginLifeCycleObserver add Observer");
    }

    @Override
    public void initWindow() {
        super.initWindow();
        // 保持屏幕常亮
        if ("ups_machine".equals(mAppId)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // Unlike the keep-screen-on check above, this app id match ignores case.
        if ("net_eco".equalsIgnoreCase(mAppId)) {
            // 设置沉浸式状态栏
            Kits.setStatusBarAndLayoutIntrusion(this, true, false);
        }
    }

    public final void updateTabRedDot(Boolean hasRedDot) {
        // True adds and false removes the badge at the alarm tab index that getTabInfos found.
        if (hasRedDot) {
            BadgeHelper.addBadge(bottomNavigationView, alarmTabIndex);
        } else {
            BadgeHelper.removeBadge(bottomNavigationView, alarmTabIndex);
        }
    }

    public void observeNeedUpdate() {
        // The observer is bound to this activity's lifecycle, so LiveData stops delivering once it
        // is destroyed; each new value goes to updateTabRedDot.
        AlarmMonitor.getInstance().activeAlarmUpdated.observe(this, this::updateTabRedDot);
    }

    @Override
    public void registerListener() {
        super.registerListener();
        observeNeedUpdate();
    }

    @Override
    public List<BottomTabInfo> getTabInfos() {
        Intent intent = getIntent();
        String bottomTabType = "";
        if (intent != null) {
            // The tab type extra uses the route path itself as its key.
            bottomTabType = intent.getStringExtra("/app/mainActivity");
            needShowExitDialog = intent.getBooleanExtra("need_show_exit_dialog", true);
        }
        // With no type in the intent, the active connector's param type is used, falling back to
        // empty when there is no connector or param.
        if (StringUtils.isNullSting(bottomTabType)) {
            bottomTabType = Optional.ofNullable(ServiceFacade.getConnector())
                    .map(ServiceConnector::getConnParam)
                    .map(ConnectParam::getType)
                    .orElse("");
        }
        boolean themeUx2 = isThemeUx2();
        AppLogger.info(TAG, "getBottomTabList themeUx2 = " + themeUx2 + " bottomTabType = " + bottomTabType);
        boolean isIot = SupportFeature.dealCheckFeature("feature_iot_gateway");
        boolean isLive = "live_c".equalsIgnoreCase(bottomTabType);
        // Only a live_c type (any case) is remapped, checked in this order: IoT gateway first,
        // then the two operator features together, then UX2. For example, live_c with the IoT
        // feature and a UX2 theme becomes live_iot, not live_c_v2.
        if (isIot && isLive) {
            // 物联网网关
            bottomTabType = "live_iot";
        } else if (SupportFeature.dealCheckFeature("feature_i_power_m") && isLive
                && SupportFeature.dealCheckFeature("feature_i_power_m_operator")) {
            bottomTabType = "live_power_m_operator";
        } else if (themeUx2 && isLive) {
            bottomTabType = "live_c_v2";
        } else {
            AppLogger.info(TAG, "getBottomTabList bottomTabType = " + bottomTabType);
        }
        List<BottomTabInfo> bottomNavigationTabs = BottomTabFactory.loadBottomTabs(bottomTabType);
        // The first tab whose URL matches one of the three alarm list routes, ignoring case, sets
        // alarmTabIndex; with no match the previous value stays.
        for (int i = 0; i < bottomNavigationTabs.size(); i++) {
            BottomTabInfo tabInfo = bottomNavigationTabs.get(i);
            if ("/alarm/ActiveAlarmListFragmentV2".equalsIgnoreCase(tabInfo.getTabUrl())
                    || "/alarm/ActiveAlarmListFragment".equalsIgnoreCase(tabInfo.getTabUrl())
                    || "/antohill/AntoHillActiveAlarmsFragment"
                    .equalsIgnoreCase(tabInfo.getTabUrl())) {
                alarmTabIndex = i;
                break;
            }
        }
        return bottomNavigationTabs;
    }

    public final void showExitWlanDialog() {
        CommonDialog2 dialog = new CommonDialog2(getString(R.string.uikit_tips_exit_disc_wlan));
        // Confirm goes through dealUpsExitApp rather than straight to the fallback, so the click
        // is logged first.
        dialog.confirmListener = this::dealUpsExitApp;
        showDialogFragment(dialog, TAG);
    }

    /**
     * 退出应用
     * 告知后台做用户状态销毁
     *
     * @param isFromFarEndSwitch 是否是切换远端
     */
    public void exitApp(boolean isFromFarEndSwitch) {
        // A far-end switch skips ending the app session and only performs the logout step below.
        if (!isFromFarEndSwitch) {
            AppUtils.getInstance().endApp(mAppId);
        }
        UserParam userParam = new UserParam();
        userParam.setAppClientId(DeviceUtils.getClientId());
        String smuType = getSmuType();
        AppLogger.info(TAG, "exitApp smuType = " + smuType + " needShowExitDialog = " + needShowExitDialog);
        // These two cases wait on a login token request and leave the page from its finish
        // callback; onBackPressedFallback skips its own super call for them for that reason.
        if (ServiceFacade.isConnectType("charge_pile") || "12".equals(smuType)) {
            showLoading();
            ServiceFacade.getServiceAsync(UserApi.class)
                    .flatMap(userApi -> userApi.getLoginToken(userParam, true))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DefaultObserver<BaseResponse<String>>() {
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            dismissLoading();
                            if ("12".equals(smuType)) {
                                ContProviderUtils.put("is_had_show_soh_checking_health_in_progress", false);
                            }
                            // With the exit dialog flow, it starts the
                            // ECSDeviceDebugViewController route with clear-top and single-top
                            // flags, destroys the connector and finishes; otherwise it returns
                            // RESULT_OK and runs the base back handling.
                            if (needShowExitDialog) {
                                AppLogger.info(TAG, "exitApp DefaultObserver startActivity.");
                                RouterUtils.startActivity("ECSDeviceDebugViewController",
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                ServiceFacade.destroyConnector();
                                finish();
                            } else {
                                setResult(Activity.RESULT_OK);
                                // The qualified super call reaches the superclass onBackPressed
                                // from inside the anonymous observer, bypassing this class's
                                // override and its exit dialog.
                                MainActivity.super.onBackPressed();
                            }
                        }
                    });
        } else {
            AppLogger.info(TAG, "exitApp.");
            // Fire-and-forget logout on the IO thread; nothing waits for it, so the caller
            // continues to the base back handling right away.
            ServiceFacade.getServiceAsync(UserApi.class)
                    .flatMap(userApi -> userApi.logoutAndCheck(userParam))
                    .subscribeOn(Schedulers.io())
                    .subscribe(new DefaultObserver<>());
        }
    }

    public final String getExitTipText() {
        String exitTip;
        if (ServiceFacade.isConnectType("ups_machine")) {
            exitTip = getString(R.string.uikit_tips_exit_disc_wlan);
        } else if (ServiceFacade.isChargeOneType()) {
            exitTip = getString(R.string.uikit_logout_confirm_tips);
        } else {
            // Neither ups_machine nor charge one: the remote debug tip is chosen when stored
            // connectors exist, else the generic exit tip.
            exitTip = ServiceFacade.hasStoredConnectors()
                    ? getString(R.string.uikit_exit_tip_remote_debug) : getString(R.string.uikit_exit_tip);
        }
        return exitTip;
    }

    public static String getSmuType() {
        // Yields an empty string when there is no connector, no support feature or no device type,
        // so the "12" comparisons never receive null.
        return Optional.ofNullable(ServiceFacade.getConnector())
                .map(ServiceConnector::getSupportFeature)
                .map(SupportFeature::getConnDeviceType)
                .orElse("");
    }

    public final void initUpdateCallback() {
        appUpdateCallback = new AppUpdateCallback() {
            @Override
            public boolean onUpdateFound(boolean isCustom) {
                // 显示红点 关于模块
                mViewModel.putTabIndex(ABOUT_TAB_KEY, 1);
                // Stored as true here and false in onNoUpdate, so the saved flag mirrors the
                // latest check result.
                SharedPreferencesUtils.getInstances().putBoolean("check_app_update_red_dot", true);
                // A custom update re-arms shouldCheckUpdate, so the next onResume runs
                // checkAppUpdate again.
                if (isCustom) {
                    shouldCheckUpdate = true;
                }
                return true;
            }

            @Override
            public void onNoUpdate() {
                SharedPreferencesUtils.getInstances().putBoolean("check_app_update_red_dot", false);
            }
        };
    }

    @Override
    public void onBackPressed() {
        AppLogger.info(TAG, "onBackPressed needShowExitDialog = " + needShowExitDialog);
        if (needShowExitDialog) {
            if (Kits.getIsHsMetaData()) {
                showExitWlanDialog();
            } else {
                CommonDialog2.Builder builder;
                // UX2 themes use BottomBuilder with buildMsgDialog; other themes use the plain
                // builder with build.
                if (isThemeUx2()) {
                    builder = new CommonDialog2.BottomBuilder();
                } else {
                    builder = new CommonDialog2.Builder();
                }
                AppLogger.info(TAG,
                        "onBackPressed isHasMoreConnector = " + ServiceFacade.hasStoredConnectors());
                builder.setMessage(getExitTipText())
                        .setConfirmListener(this::onBackPressedFallback);
                showDialogFragment(isThemeUx2() ? builder.buildMsgDialog() : builder.build(), TAG);
            }
        } else {
            // No confirmation: exits immediately through the same path the dialog's confirm uses.
            onBackPressedFallback();
        }
    }

    public final void clearConfigAndFinish() {
        // Deletes the live database and config archive, then blanks two stored preference values
        // before closing the page.
        FileUtils.delete(liveDbPath);
        FileUtils.delete(configArchivePath);
        // Keys are lowercased with Locale.ENGLISH so the result does not depend on the device
        // locale.
        SharedPreferencesUtils.getInstances().putString("0xB209".toLowerCase(Locale.ENGLISH), "");
        SharedPreferencesUtils.getInstances().putString("0xB20A".toLowerCase(Locale.ENGLISH), "");
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // mAppId is resolved before super.onCreate runs: the intent's appId extra first, else the
        // active connector's param type, else an empty string.
        mAppId = getIntent().getStringExtra("appId");
        AppLogger.info(TAG, "onCreate mAppId = " + mAppId);
        if (Kits.isEmptySting(mAppId)) {
            mAppId = Optional.ofNullable(ServiceFacade.getConnector())
                    .map(ServiceConnector::getConnParam)
                    .map(ConnectParam::getType)
                    .orElse("");
            AppLogger.info(TAG, "onCreate get mAppId = " + mAppId);
        }
        super.onCreate(savedInstanceState);
        // On recreation from saved state the far-end exit and update check are skipped here;
        // onResume still calls checkAppUpdate.
        if (savedInstanceState != null) {
            return;
        }
        handleExitFromFarEnd(getIntent().getExtras());
        AppLogger.info(TAG, "The login is successful. Go to the main page.");
        // This call clears shouldCheckUpdate, so the onResume that follows first creation returns
        // early instead of checking twice.
        checkAppUpdate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // exitApp's finish callback reads this flag, so a callback arriving after destruction
        // takes the RESULT_OK branch.
        needShowExitDialog = false;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A null intent or one without extras becomes an empty bundle, so the tab index falls back
        // to -1 and the far-end check finds no flag.
        Bundle bundle = Optional.ofNullable(intent)
                .map(Intent::getExtras)
                .orElseGet(Bundle::new);
        int tabIndex = bundle.getInt("key_tab_index", -1);
        // Only an index within the current fragment map is applied; for example, with 4 fragments,
        // 0 to 3 pass and -1 or 4 are ignored.
        if (tabIndex >= 0 && tabIndex < fragmentMap.size()) {
            mViewModel.applyTabParams(tabIndex, bundle.getBundle("key_bundle"));
        }
        handleExitFromFarEnd(bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        checkAppUpdate();
    }

    public static void startOtaUpgradeStatusActivity() {
        RouterUtils.startActivity("/monitor/OtaDevUpgradeStatusTaskListActivity");
    }

    // 回到系统桌面
    public final void startHomeScreen() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    /**
     * 跳转到OTA升级的列表界面
     */
    public static void startOtaStatusList() {
        startOtaUpgradeStatusActivity();
    }

    public final LoadState onDeviceTaskQueried(BaseResponse resp) {
        // The response data is cast to PageData; a null payload or a null page list gives an empty
        // list.
        List taskList = Optional.ofNullable((PageData) resp.getData())
                .map(PageData::getData)
                .orElse(new ArrayList<>());
        // Null entries are dropped first, so a page of only nulls shows no dialog; the method
        // returns SUCCEED whether or not a task was found.
        if (!((List) taskList.stream()
                .filter(Objects::nonNull)
                .collect(Collectors.toList())).isEmpty()) {
            showNewDeviceTaskDialog();
        }
        return LoadState.SUCCEED;
    }

    public final void showNewDeviceTaskDialog() {
        CommonDialog2.Builder builder = new CommonDialog2.BottomBuilder();
        builder.message = getString(R.string.app_has_new_device_task);
        builder.rightButtonText = getString(R.string.uikit_view);
        builder.confirmListener = MainActivity::startOtaStatusList;
        showDialogFragment(builder.buildMsgDialog(), "showDeviceUpgradeTaskDialog");
    }

    public final void handleExitFromFarEnd(Bundle extras) {
        // Only an explicit true flag triggers the exit; exitApp(true) skips ending the app
        // session.
        if (extras != null && extras.getBoolean("localEndClearTopToMainThenExit", false)) {
            AppLogger.info(TAG, "switchFarEnd exitApp.");
            exitApp(true);
        }
    }

    public final void dealUpsExitApp() {
        AppLogger.info(TAG, "dealUpsExitApp user click exit app.");
        // Exits, then goes straight to the base back handling so the exit dialog is not shown
        // again, unless exitApp's finish callback leaves the page itself.
        onBackPressedFallback();
    }

    public final void onBackPressedFallback() {
        exitApp(false);
        // For charge_pile and device type "12" the base back handling is left to exitApp's token
        // callback, so it does not also run here.
        if (!ServiceFacade.isConnectType("charge_pile")
                && !"12".equals(getSmuType())) {
            AppLogger.info(TAG, "onBackPressed do super onBackPressed.");
            super.onBackPressed();
        }
    }

    public void checkAppUpdate() {
        if (!shouldCheckUpdate) {
            return;
        }
        shouldCheckUpdate = false;
        if (appUpdateCallback == null) {
            initUpdateCallback();
        }

        // Three days in milliseconds is 259200000, passed along with the callback, which is
        // created on first use.
        AppUpdateChecker.checkUpdate(this, TimeUnit.DAYS.toMillis(3), appUpdateCallback);
    }

    public final void queryOtaDevUpgrade() {
        OtaDevUpgradeQueryParam taskQueryParam = new OtaDevUpgradeQueryParam();
        taskQueryParam.setStatus(1);
        // Bound to this activity's lifecycle through LifecycleDisposable; the task page goes to
        // onDeviceTaskQueried, which decides whether to show the dialog.
        ServiceFacade.getServiceAsync(DeviceApi.class).flatMap(deviceApi -> deviceApi.getUpgradeTasks(taskQueryParam))
                .compose(new LifecycleDisposable<>(getLifecycle()))
                .subscribeOn(Schedulers.io())  // 指定在 IO 线程执行
                .observeOn(AndroidSchedulers.mainThread())  // 指定在主线程回调
                .subscribe(new BaseObserver<>(this::onDeviceTaskQueried));
    }

    /**
     * MainActivity 中 Fragment 切换时的回调方法
     */
    public void setFragmentCallback(FragmentListener listener) {
        // Only one listener is kept; a new call replaces the previous one and null turns
        // notifications off.
        this.fragmentListener = listener;
    }

    /**
     * 回调接口，用于监听 Fragment 切换的事件。
     */
    public interface FragmentListener {
        void onFragmentChanged(Fragment value, String tag);
    }
}

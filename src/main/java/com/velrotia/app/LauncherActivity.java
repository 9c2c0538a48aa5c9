/*
 * Launch screen that decides where the app starts. After the window setup, `initObserver`
 * subscribes to login results and, unless this is a duplicate launch, starts a chain. The chain
 * jumps straight into a single supported app if it can; otherwise it runs an optional root
 * warning, the `SecurityDetect.irpj()` check and the privacy checks, waits `DELAY_MS`, and then
 * either routes to app selection or looks up a saved login history and auto-logs in.
 * `loginHistory` and `pendingBundle` are set before the auto-login and read back in
 * `onLoginResponse`, which routes onward and always finishes this activity.
 */
package com.velrotia.app;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.startup.ConnParamMapper;
import app.startup.IntentExtrasMapper;
import app.startup.LauncherBundleMapper;
import app.startup.LoginViewModel;
import app.startup.OptionalBundleUtil;

import app.connect.ConnectParam;
import app.connect.ServiceFacade;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.appinfo.AppActivityInfo;
import com.velrotia.app.base.appinfo.AppInfo;
import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RootUtils;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.SharedPreferencesUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.login.data.bean.SeverInfoBean;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.usermanager.bean.LoginHistoryBean;
import com.velrotia.app.uikit.base.BaseActivity;
import com.velrotia.app.uikit.base.BaseDialogFragment2;
import com.velrotia.app.uikit.helper.PrivacyDialogHelper;
import com.velrotia.app.uikit.mvvm.MVVMBaseActivity;
import com.velrotia.app.uikit.util.CountryZoneUtil;
import com.velrotia.app.uikit.views.CommonDialog2;
import com.velrotia.app.uikit.views.PrivacyAdapter;
import com.velrotia.app.uikit.views.PrivacyStatementDialog;
import com.velrotia.app.uikit.views.TermUsePolicyView;
import com.huawei.secure.android.common.detect.SecurityDetect;

import app.ui.binding.ActivityLauncherBinding;

import app.login.helper.LoginHistoryUtils;

import app.log.AppLogger;

import app.dialog.tip.TipDialog;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;

@Router(path = "/app/launcherActivity")
public class LauncherActivity extends MVVMBaseActivity<LoginViewModel, ActivityLauncherBinding> {
    public static final String TAG = "LauncherActivity";
    public static final String LAUNCHER_ACTIVITY_KEY = "launcherActivity";
    public static final String PRIVACY_CODE_KEY = "privacyCode";
    public static final long DELAY_MS = 1500L;
    /**
     * Set in `initWindow` and read in `initObserver`; when true, the activity is already finishing
     * and no routing chain is started.
     */
    public boolean isDuplicateLaunch = false;

    /**
     * Intent extras kept from `resolveLaunchTarget` so that `onLoginResponse` and `openTargetView`
     * can read the target path and flags after the asynchronous login.
     */
    public Bundle pendingBundle;
    /**
     * History record chosen in `resolveLaunchTarget`; `navigateToApp` and `onLoginResponse`
     * dereference it, so they must only run after a record was found.
     */
    public LoginHistoryBean loginHistory;

    /**
     * Opens the app recorded in `loginHistory`, choosing between its configured success and
     * failure screens. Nothing happens if the app id is not known to `AppUtils`.
     */
    private void navigateToApp(boolean isLoggedIn) {
        AppInfo appInfo = AppUtils.getInstance().getAppById(loginHistory.getAppId());
        if (appInfo == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("appId", loginHistory.getAppId());
        // A failed login carries the group, a one-element server list as JSON and the user name,
        // so the login screen can be prefilled. For example, port 8443 is stored as the string
        // "8443".
        if (!isLoggedIn) {
            bundle.putString("groupName", loginHistory.getGroupName());
            SeverInfoBean serverInfoBean = new SeverInfoBean();
            serverInfoBean.setIp(loginHistory.getIp());
            serverInfoBean.setPort(loginHistory.getPort() + "");
            bundle.putString("addresses", JsonUtil.objectToJson(Collections.singletonList(serverInfoBean)));
            bundle.putString("userName", loginHistory.getUser());
            bundle.putBoolean("need_app_select_and_history", true);
        }
        // The launcher entry's bundle args name the success and failure activity ids; if the entry
        // is absent or navigation fails, the fallback routes are used instead.
        AppActivityInfo launcherActivity = appInfo.getActivityInfo(LAUNCHER_ACTIVITY_KEY);
        if (launcherActivity != null) {
            BaseBundle args = launcherActivity.getBundleArgs();
            AppActivityInfo activityInfo = appInfo
                .getActivityInfo(isLoggedIn ? args.getString("succeedActivityId") : args.getString("failedActivityId"));
            if (activityInfo != null) {
                activityInfo.setOwnBundle(bundle);
            }
            if (!AppUtils.getInstance().goToActivity(this, appInfo.getAppId(), activityInfo)) {
                goToFallbackActivity(appInfo.getAppId(), isLoggedIn, bundle);
            }
        } else {
            goToFallbackActivity(appInfo.getAppId(), isLoggedIn, bundle);
        }
    }

    /**
     * Builds a bare route carrying the same bundle. A logged-in user goes to the main activity;
     * otherwise app selection is used when no login history is saved, and the history list when
     * one is.
     */
    public final void goToFallbackActivity(String appId, boolean isLoggedIn, Bundle bundle) {
        AppActivityInfo activityInfo = new AppActivityInfo();
        activityInfo.setOwnBundle(bundle);
        if (isLoggedIn) {
            activityInfo.setUrl("/app/mainActivity");
        } else {
            activityInfo
                .setUrl(CollectionUtil.isEmpty(LoginHistoryUtils.loadLoginHistory()) ? getSelectAppPath()
                    : getLoginHistoryPath());
        }
        AppUtils.getInstance().goToActivity(this, appId, activityInfo);
    }

    /**
     * Push launches are matched by app type, user and tenant from the extras; other launches go
     * through `findHistoryByAppId`. With a match, auto-login starts and its result arrives via
     * `onLoginResponse`; with none, the user is routed to selection or history and this activity
     * finishes.
     */
    public final void resolveLaunchTarget() {
        Bundle bundle = OptionalBundleUtil.orElseEmptyBundle(
            Optional.ofNullable(getIntent()).map(new IntentExtrasMapper()));
        Optional<LoginHistoryBean> viewLoginHistoryBean = isPushMessage(bundle)
            ? LoginHistoryUtils
            .findHistoryRecord(bundle.getString("push_app_type", ""), bundle.getString("login_user_name"),
                bundle.getString("login_tenant_name"))
            : LoginHistoryUtils.findHistoryByAppId("");

        if (viewLoginHistoryBean.isPresent()) {
            loginHistory = viewLoginHistoryBean.get();
            pendingBundle = bundle;
            mViewModel.autoLogin(loginHistory, 4500L);
        } else {
            RouterUtils.startActivity(CollectionUtil.isEmpty(LoginHistoryUtils.loadLoginHistory()) ? getSelectAppPath()
                : getLoginHistoryPath());
            finish();
        }
    }

    /**
     * `target_view_path` defaults to the main activity route, and `pendingBundle` is forwarded to
     * it as extras.
     */
    public final void openTargetView(boolean isLoggedIn) {
        if (isLoggedIn) {
            RouterUtils
                .startActivity(pendingBundle.getString("target_view_path", "/app/mainActivity"), pendingBundle);
        } else {
            navigateToApp(true);
        }
    }

    public String getSelectAppPath() {
        return "/login/selectAppActivity";
    }

    public String getLoginHistoryPath() {
        return "/login/loginHistoryActivity";
    }

    /**
     * Absent `is_push_ms` counts as not a push message.
     */
    public static Boolean isPushMessage(Bundle bundle) {
        return bundle.getBoolean("is_push_ms", false);
    }

    public static Boolean isPushLaunch(Bundle bundle) {
        return isPushMessage(bundle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The unique theme is applied before `super.onCreate` so that the base class sees it
        // during setup.
        applyUniqueTheme();
        super.onCreate(savedInstanceState);

        // Resets three shared content-provider flags to false on every launch.
        ContProviderUtils.put("login", false);
        ContProviderUtils.put("wifi_state", false);
        ContProviderUtils.put("operation", false);
        Locale myLocale = Locale.getDefault();

        AppLogger.info(TAG, "onCreate");
        // Records whether the device locale's country equals `Locale.CHINA`'s country.
        SharedPreferencesUtils.getInstances()
            .putBoolean("shared_pre_key_area_code", Objects.equals(Locale.CHINA.getCountry(),
                myLocale.getCountry()));
    }

    /**
     * 防篡改核查
     */
    public final void checkTamperAndProceed() {
        // The detection result is ignored in debug builds. When it fires, only a non-cancelable
        // confirm dialog is shown, and confirming it finishes the activity, so the privacy checks
        // are never reached.
        if (SecurityDetect.irpj() && !Kits.isDebug()) {
            CommonDialog2.Builder builder = new CommonDialog2.Builder();
            builder.message = getString(R.string.uikit_tips_tamper_proof);
            builder.rightButtonText = getString(R.string.uikit_ok);
            builder.hideLeftButton = true;
            builder.dismissOnConfirm = true;
            builder.confirmListener = this::finish;
            builder.cancelableOnTouchOutside = false;
            BaseDialogFragment2 confirmDialog = builder.build();
            confirmDialog.setCanKeyCancel(false);
            showDialogFragment(confirmDialog, "tips_tamper_dialog");
        } else {
            checkPrivacyAndProceed();
        }
    }

    /**
     * 隐私声明核查
     */
    public final void checkPrivacyAndProceed() {
        // Order of checks: an optional redirect to region or privacy pages, then the first-time
        // statement dialog, then the update dialog for a newer privacy code, and only then the
        // delayed navigation.
        boolean privacyStatementIsAgree = SharedPreferencesUtils.getInstances().getBoolean(
            "privacyStatementIsAgree", false);
        // 如果不需要检测 并且 没有同意
        if (!privacyStatementIsAgree && shouldSkipPrivacyCheck() && tryPrivacyRedirect()) {
            return;
        }
        if (!privacyStatementIsAgree) {
            showPrivacyStatementDialog();
            return;
        }
        if (isPrivacyUpdateNeeded()) {
            showPrivacyUpdateDialog();
        } else {
            scheduleNextStep();
        }
    }

    /**
     * 处理登录结果
     *
     * @param baseResponse baseResponse
     */
    public final void onLoginResponse(BaseResponse baseResponse) {
        // Code 0 is the only success. The connector's parameters are saved with the login, falling
        // back to an empty `ConnectParam` when there is no connector. `finish()` runs on both
        // paths.
        if (baseResponse != null && baseResponse.getCode() == 0) {
            String appId = loginHistory.getAppId();
            Optional<ConnectParam> param = Optional.ofNullable(ServiceFacade.getConnector())
                .map(new ConnParamMapper());
            LoginHistoryUtils.saveLoginInfo(appId, param.orElse(new ConnectParam(new ConnectParam.Builder())),
                loginHistory.getUser());
            // `LauncherBundleMapper` reads a flag from `pendingBundle`; a null bundle yields
            // false.
            openTargetView(Optional.ofNullable(pendingBundle).map(new LauncherBundleMapper()).orElse(false));
        } else {
            navigateToApp(false);
        }
        finish();
    }

    @Override
    public Class<LoginViewModel> getDefaultVMClass() {
        return LoginViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_launcher;
    }

    /**
     * Override hook; false here.
     */
    public boolean shouldSkipPrivacyCheck() {
        return false;
    }

    /**
     * Override hook; false here disables the root warning dialog in `routeToSupportedApp`.
     */
    public boolean isRootCheckEnabled() {
        return false;
    }

    public void setFullscreen() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
        AppLogger.info(TAG, "loginLifeCycleObserver add Observer");
    }

    @Override
    public void initObserver() {
        // Login results are delivered to `onLoginResponse` for as long as this activity is alive.
        mViewModel.getLoginResult().observe(this, this::onLoginResponse);
        if (!isDuplicateLaunch) {
            routeToSupportedApp();
        }
    }

    @Override
    public void initOrientation() {
        // Tablets are forced into landscape; other devices keep the base class orientation.
        if (AppUtils.getInstance().isPad()) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            super.initOrientation();
        }
    }

    @Override
    public void initWindow() {
        super.initWindow();
        applyLauncherTheme();
        // A launcher MAIN intent arriving while this activity is not the task root means the app
        // was already running. The activity then finishes and marks itself as a duplicate instead
        // of going fullscreen.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
                isDuplicateLaunch = true;
                finish();
                return;
            }
        }
        isDuplicateLaunch = false;
        setFullscreen();
    }

    public void applyUniqueTheme() {
        BaseActivity.setUniqueTheme(R.style.EnergyAppTheme);
    }

    public void applyLauncherTheme() {
        setTheme(R.style.LauncherTheme);
    }

    /**
     * 是否存在隐私声明更新
     *
     * @return boolean 存在隐私声明更新则返回true
     */
    public final boolean isPrivacyUpdateNeeded() {
        // The key is the flavor name prefixed to "privacyCode". For example, a flavor named demo
        // gives "demoprivacyCode".
        String privacyCodeKey = getFlavorName() + PRIVACY_CODE_KEY;
        int savedPrivacyCode = SharedPreferencesUtils.getInstances().getInt(privacyCodeKey, 0);
        int latestPrivacyCode = getPrivacyCode();
        AppLogger.info(TAG,
            "isNeedMention, current privacyCode is " + savedPrivacyCode + ", the last privacyCode is "
                + latestPrivacyCode);
        // For example, saved 0 and latest 2 gives true. After `savePrivacyCode` stores 2, the
        // result is false. Apps whose code is 0 never see the update dialog.
        return savedPrivacyCode < latestPrivacyCode;
    }

    /**
     * 隐私声明更新-onPrivacyAccepted
     */
    public final void onPrivacyAccepted() {
        // The code is saved right after scheduling; the navigation itself runs `DELAY_MS` later.
        SharedPreferencesUtils.getInstances().putBoolean("privacyStatementIsAgree", true);
        scheduleNextStep();
        savePrivacyCode();
        AppLogger.info(TAG, "showPrivacy, privacy accepted.");
    }

    /**
     * 隐私声明更新-onPrivacyRejected
     */
    public final void onPrivacyRejected() {
        AppLogger.info(TAG, "showPrivacy, privacy rejected.");
        finish();
    }

    /**
     * 展示隐私声明更新提示
     */
    public void showPrivacyUpdateDialog() {
        // The adapter renders the update text with policy and agreement links, and tapping a link
        // routes through `onPolicyClick`.
        PrivacyAdapter.PrivacyContent privacyContent = new PrivacyAdapter.PrivacyContent(
            Kits.getString(R.string.uikit_privacy_update),
            Kits.getString(R.string.uikit_user_agreement_privacy_update_pri),
            Kits.getString(R.string.uikit_privacy_menu),
            Kits.getString(R.string.user_agreement));
        PrivacyAdapter privacyAdapter = new PrivacyAdapter(this, privacyContent,
            (view, linkType) -> onPolicyClick(view, linkType));

        CommonDialog2.Builder builder = new CommonDialog2.BottomBuilder();
        builder.title = Kits.getString(R.string.uikit_user_agreement_privacy_update_title);
        builder.titleGravity = Gravity.START;
        builder.rightButtonText = Kits.getString(R.string.uikit_agree);
        CommonDialog2 privacy = builder.buildListDialog(privacyAdapter);
        // Confirming accepts and continues the flow; cancelling finishes the activity.
        privacy.setConfirmListener(this::onPrivacyAccepted);
        privacy.setCancelListener(this::onPrivacyRejected);
        privacy.show(getSupportFragmentManager(), "");
    }

    /**
     * 展示策略
     *
     * @param linkType true:隐私政策,false:使用声明
     */
    public void showPrivacyDes(boolean linkType) {
        PrivacyStatementDialog privacyDialog;
        // Only the `isElvoMexApp` and `isSiteFamily` apps pass `linkType` (inverted) into the
        // dialog; others show a default statement dialog.
        if (AppUtils.isElvoMexApp() || AppUtils.isSiteFamily()) {
            boolean isHistory = !linkType;
            privacyDialog = createPrivacyDesDialog(false, isHistory);
        } else {
            privacyDialog = new PrivacyStatementDialog(null, false);
        }
        showDialogFragment(privacyDialog, "showPrivacyDes");
    }

    public final void onPolicyClick(View view, TermUsePolicyView.LinkType linkType) {
        // The POLICY link maps to true, and any other link maps to false.
        boolean isHistory = linkType == TermUsePolicyView.LinkType.POLICY;
        showPrivacyDes(isHistory);
    }

    public final void onStatementAccepted() {
        acceptPrivacyStatement();
        AppLogger.info(TAG, "privacyStatementDialog, privacy accepted.");
    }

    public final void onStatementRejected() {
        showPrivacyExitDialog();
        AppLogger.info(TAG, "privacyStatementDialog, privacy rejected.");
    }

    /**
     * The `isElvoMexApp` app uses a fixed dialog; others use `createPrivacyDialog`. Accepting
     * continues the flow; rejecting goes to `showPrivacyExitDialog`.
     */
    public final void showPrivacyStatementDialog() {
        PrivacyStatementDialog privacyStatementDialog;
        if (AppUtils.isElvoMexApp()) {
            privacyStatementDialog = new PrivacyStatementDialog(true, false);
        } else {
            privacyStatementDialog = createPrivacyDialog();
        }
        showDialogFragment(privacyStatementDialog, PrivacyStatementDialog.class.getSimpleName());
        privacyStatementDialog.setCallback(this::onStatementAccepted);
        privacyStatementDialog.setCancelCallBack(this::onStatementRejected);
    }

    /**
     * 延时后路由
     */
    public void scheduleNextStep() {
        // Posts to the main thread after 1500 ms, so the launch screen stays visible before
        // `navigateNext` routes away.
        new Handler(Looper.getMainLooper()).postDelayed(this::navigateNext, DELAY_MS);
    }

    /**
     * 路由
     */
    public final void navigateNext() {
        // A missing `isFirstLogin` flag counts as a first login, which always goes to app
        // selection.
        boolean isFirstLogin = SharedPreferencesUtils.getInstances().getBoolean(
            "isFirstLogin", true);
        if (isFirstLogin) {
            RouterUtils.startActivity(getSelectAppPath());
            finish();
        } else {
            // The `isElvoMexApp` app always goes to app selection, never to auto-login.
            if (AppUtils.isElvoMexApp()) {
                RouterUtils.startActivity(getSelectAppPath());
                finish();
            } else {
                resolveLaunchTarget();
            }
        }
    }

    public final void routeToSupportedApp() {
        // With no supported apps, the user is shown a toast and the activity closes.
        List<AppInfo> supportApps = AppUtils.getInstance().getSupportApps();
        if (supportApps.isEmpty()) {
            ToastUtils.show(getString(R.string.app_not_supported_currently));
            finish();
            return;
        }

        // Exactly one supported app jumps straight to its start activity, skipping every check. If
        // that navigation fails, the normal checks run.
        if (supportApps.size() == 1 && supportApps.get(0) != null) {
            AppInfo appInfo = supportApps.get(0);
            if (AppUtils.getInstance().goToActivity(this, appInfo.getAppId(),
                appInfo.getActivityInfo(appInfo.getStartActivityId()))) {
                finish();
                return;
            }
        }
        // The dialog appears only if the stored flag is still false, the device is rooted and the
        // check is enabled.
        if (!SharedPreferencesUtils.getInstances().getBoolean("KEY_ROOT_WARN", false)
            && RootUtils.isRoot() && isRootCheckEnabled()) {
            showRootWarnDialog();
        } else {
            checkTamperAndProceed();
        }
    }

    public final void showRootWarnDialog() {
        TipDialog rootWarnDialog = new TipDialog();
        // The dialog's two buttons map to exit (cancel) and continue (sure). Both receive the
        // dialog so they can dismiss it.
        TipDialog.ConfirmListener exitCallback = (isRemovePromptChecked, isRootWarnEnabled) -> onRootWarnExit(
            rootWarnDialog, isRemovePromptChecked, isRootWarnEnabled);
        TipDialog.ConfirmListener confirmCallback = (isRemovePromptChecked, isRootWarnEnabled) -> onRootWarnContinue(
            rootWarnDialog, isRemovePromptChecked, isRootWarnEnabled);
        rootWarnDialog.cancelCallback = exitCallback;
        rootWarnDialog.sureCallback = confirmCallback;
        rootWarnDialog.show(getSupportFragmentManager(), "tips_rooted_dialog");
    }

    public final void onRootWarnExit(TipDialog rootWarnDialog, boolean isRemovePromptChecked,
        boolean isRootWarnEnabled) {
        finish();
        rootWarnDialog.dismiss();
    }

    public final void onRootWarnContinue(TipDialog rootWarnDialog, boolean isRemovePromptChecked,
        boolean isRootWarnEnabled) {
        rootWarnDialog.dismiss();
        // Stores the dialog's second flag. Once it is true, the condition in `routeToSupportedApp`
        // no longer shows this warning.
        SharedPreferencesUtils.getInstances().putBoolean("KEY_ROOT_WARN", isRootWarnEnabled);
        checkTamperAndProceed();
    }

    /**
     * Stores the current code under the same flavor-prefixed key that `isPrivacyUpdateNeeded`
     * reads.
     */
    public void savePrivacyCode() {
        String key = getFlavorName() + PRIVACY_CODE_KEY;
        SharedPreferencesUtils.getInstances().putInt(key, getPrivacyCode());
    }

    /**
     * 获取flavor名称
     *
     * @return flavor名称
     */
    public String getFlavorName() {
        String flavorsName = "";
        // Missing metadata or a lookup failure throws inside the try; the exception is swallowed
        // and the empty default is returned.
        try {
            ApplicationInfo appInfo = getPackageManager()
                .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = appInfo.metaData;
            flavorsName = metaData.getString("flavorsName", "");
        } catch (Exception ignored) {
            // 获取不到就获取不到了，不需要异常处理
        }
        return flavorsName;
    }

    /**
     * 返回隐私协议code
     *
     * @return 对应协议code
     */
    public int getPrivacyCode() {
        // Site, smart-site and `isElvoMexApp` apps return 2; all others return 0.
        if (AppUtils.isSiteApp() || AppUtils.isSmartSiteApp()) {
            return 2;
        } else if (AppUtils.isElvoMexApp()) {
            return 2;
        }
        return 0;
    }

    /**
     * 接受隐私政策与条款
     */
    public void acceptPrivacyStatement() {
        // Same steps as `onPrivacyAccepted`: the agreement flag, the delayed navigation, then the
        // saved privacy code.
        SharedPreferencesUtils.getInstances().putBoolean("privacyStatementIsAgree", true);
        scheduleNextStep();
        savePrivacyCode();
    }

    /**
     * 创建隐私政策与用户协议弹窗
     *
     * @return {@link PrivacyStatementDialog}
     */
    public PrivacyStatementDialog createPrivacyDialog() {
        PrivacyStatementDialog privacyDialog = new PrivacyStatementDialog(null, false);
        // 站点应用默认勾选
        privacyDialog.checkedPreset = AppUtils.isSiteApp();
        return privacyDialog;
    }

    /**
     * 创建隐私政策与用户协议弹窗
     *
     * @return {@link PrivacyStatementDialog}
     */
    public PrivacyStatementDialog createPrivacyDesDialog(boolean isHistory, boolean isChecked) {
        return new PrivacyStatementDialog(isHistory, isChecked);
    }

    /**
     * 同意隐私政策
     */
    public final void onPrivacyAgreeClick(View view) {
        acceptPrivacyStatement();
    }

    /**
     * 构建携带隐私协议code的参数
     *
     * @return bundle
     */
    public final Bundle buildPrivacyBundle() {
        // Passes the current privacy code on to the region or privacy pages opened by
        // `handlePrivacyCode`.
        Bundle bundle = new Bundle();
        bundle.putInt("privacy_code", getPrivacyCode());
        return bundle;
    }

    /**
     * 尝试是否需要重定向
     *
     * @return 当需要跳转至，区域选择过后的隐私政策页面
     */
    public final boolean tryPrivacyRedirect() {
        // The region id drives the redirect decision; id 49 returns false without any redirect.
        int homePrivacyCode = getPrivacyRegionId();
        if (49 == homePrivacyCode) {
            return false;
        }
        return handlePrivacyCode(homePrivacyCode, buildPrivacyBundle());
    }

    /**
     * 通过不同的隐私代码处理对应地区逻辑
     *
     * @param privacyCode privacyCode
     * @param bundle      bundle
     */
    public boolean handlePrivacyCode(int privacyCode, @NonNull Bundle bundle) {
        // Both redirect cases start a new page, finish this activity and return true so the caller
        // stops. An unsupported id returns false so the statement dialog is shown instead.
        if (privacyCode == -1) {
            // 返回-1，代表未选择区域，跳转区域选择界面
            RouterUtils.startActivity("/uikit/SelectRegionActivity", bundle);
            finish();
            return true;
        }
        if (CountryZoneUtil.isSupportedAreaId(privacyCode)) {
            RouterUtils.startActivity("/profile/PrivacySpiltActivity", bundle);
            finish();
            return true;
        }
        return false;
    }

    public final int getPrivacyRegionId() {
        // If the current area is unselected (-1), the last stored region id is used. If that is
        // also missing, -1 flows on and leads to the region selection screen.
        int areaHomeId = CountryZoneUtil.getCurrentAreaId(this);
        // 如果是未选择 , 使用last reg id
        return areaHomeId == -1
            ? SharedPreferencesUtils.getInstances().getInt("key_privacy_region_id", -1)
            : areaHomeId;
    }

    public void showPrivacyExitDialog() {
        // The `isElvoMexApp` app gets a second-chance dialog whose agree action accepts the
        // statement and whose links open web pages; others simply close.
        if (AppUtils.isElvoMexApp()) {
            PrivacyDialogHelper privacyHelper = new PrivacyDialogHelper();
            privacyHelper.showPrivacyDialog(this, Kits.getString(R.string.uikit_privacy_start),
                this::onPrivacyAgreeClick);
            privacyHelper.setListener(this::openWebPage);
        } else {
            finish();
        }
    }

    public final void openWebPage(int linkTipType) {
        // The link handler is looked up through the router; if no implementation is registered,
        // the tap does nothing.
        PrivacyDialogHelper.LinkActionListener actionListener = RouterUtils.getInterfaceImpl(
            PrivacyDialogHelper.LinkActionListener.class);
        if (actionListener != null) {
            actionListener.onLinkAction(this, "/profile/ProWebActivity", linkTipType);
        }
    }
}

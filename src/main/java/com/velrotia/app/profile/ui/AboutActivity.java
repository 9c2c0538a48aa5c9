/*
 * Shows an app's About page: it builds a ProfileAboutInfo from an optional intent extra, binds it
 * to the layout and, when that info has a function group, puts a FunFragment of menu items into
 * the subFunction container. The fragment sends its share-log and check-update actions back
 * through registered consumers. Sharing first checks whether the float-window permission is
 * needed. If it is, the user is sent to the app settings, and onResume resumes sharing on return.
 * Update-check results are held until at least UPDATE_DELAY_MS after the check began.
 */
package com.velrotia.app.profile.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.appinfo.AppInfo;
import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.DeviceUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.SystemAppRedirectionUtils;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.profile.R;
import com.velrotia.app.profile.model.ProfileAboutInfo;
import com.velrotia.app.uikit.mvvm.MVVMBaseActivity;
import com.velrotia.app.uikit.util.DialogHelper;
import com.velrotia.app.uikit.views.funview.FunGroup;

import app.connect.ServiceFacade;
import app.profile.databinding.ProfileActivityAboutBinding;
import app.timepicker.PermissionReasonDialog;
import app.selbevio.FunFragment;
import app.log.AppLogger;
import app.startup.OptionalBundleUtil;
import app.toast.ToastUtil;
import app.monitor.model.ToolbarViewModel;
import update.UpdateCallback;
import update.UpdateChecker;
import app.userprofile.ProfileViewModel;

import java.util.Map;
import java.util.Optional;

/**
 * 关于activity
 */
@Router(path = "/profile/AboutActivity")
public class AboutActivity extends MVVMBaseActivity<ProfileViewModel, ProfileActivityAboutBinding> {
    /**
     * 关于信息Key
     */
    public static final String ABOUT_INFO_CONFIG_KEY = "aboutInfoConfig";
    public static final String TAG = "AboutActivity";
    public static final String SHARE_APP_LOG_KEY = "shareAppLog";
    public static final String CHECK_APP_UPDATE_KEY = "check_app_update";
    /**
     * Main-thread handler used to post delayed update-check results; onDestroy clears it.
     */
    public Handler handler = new Handler();
    /**
     * Time in milliseconds when the last update check started, or -1 when no pending result should
     * be delayed.
     */
    public long lastUpdateCheckTime = -1;
    /**
     * Minimum time, in milliseconds, between starting an update check and showing its result.
     */
    public static final long UPDATE_DELAY_MS = 800;
    /**
     * Set in initData, so subclasses reading it through getAboutInfo must do so after initData has
     * run.
     */
    public ProfileAboutInfo aboutInfo;

    @Override
    public int getLayoutId() {
        return R.layout.profile_activity_about;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this)
                .setTitleSequence(getString(R.string.profile_about))
                .setRoundBottom(false);
    }

    @Override
    public Class<ProfileViewModel> getDefaultVMClass() {
        return ProfileViewModel.class;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A missing extras bundle is wrapped in Optional and handed to OptionalBundleUtil rather
        // than dereferenced, so an activity started without extras still reaches parseAboutInfo.
        aboutInfo = parseAboutInfo(OptionalBundleUtil.orElseEmptyBundle(Optional.ofNullable(getIntent().getExtras()))
                .getString(ABOUT_INFO_CONFIG_KEY));
        mDataBinding.setAboutInfo(aboutInfo);
        // Runs after aboutInfo is set because the fragment is built from aboutInfo's function
        // group; subclasses may override setupFunFragment to postpone this.
        setupFunFragment();
        if (ServiceFacade.isConnectType("charge_one")) {
            mDataBinding.clGroupBg.setBackgroundResource(R.color.color_transparent);
        }
        if (mDataBinding.logoIcon != null) {
            // On screens at most 2000 pixels tall the logo's top margin is forced to 28;
            // LayoutParams margins are in pixels, not dp.
            if (Kits.getScreenHeight(this) <= 2000) {
                ConstraintLayout.LayoutParams layoutParams =
                        (ConstraintLayout.LayoutParams) mDataBinding.logoIcon.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.topMargin = 28;
                    mDataBinding.logoIcon.setLayoutParams(layoutParams);
                }
            }
        }
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public void initObserver() {
    }

    @Override
    public void onDestroy() {
        // Drops any result runnables still queued by runAfterMinDelay so they do not dismiss
        // dialogs or show toasts after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean needFloatWindowPermission = DeviceUtils.isShareNeedFloatWindowPermission(this);
        AppLogger.info(TAG, "onResume needFloatWindowPermission: " + needFloatWindowPermission);
        // 从设置页返回后，若已不再需要悬浮窗权限则继续分享
        if (needPermissionRecheck) {
            // The flag is cleared before the permission test, so only the first resume after the
            // user confirmed can continue the share; a later resume does nothing even if
            // permission was granted later.
            needPermissionRecheck = false;
            if (!needFloatWindowPermission) {
                onShareProceed();
            }
        }
    }

    /**
     * 解析关于信息对象
     * @param configValue 配置值
     * @return 关于信息对象
     */
    public final ProfileAboutInfo parseAboutInfo(String configValue) {
        // An empty value yields a default object. A value ending in ".json" is loaded as an asset
        // file, and any other value is parsed as JSON text. A null parse result also falls back to
        // a default object, so the steps below never see null.
        ProfileAboutInfo aboutInfo = Optional.ofNullable(!Kits.isEmptySting(configValue)
                ? (configValue.endsWith(".json") ? Kits.getDataFromAssetFile(ProfileAboutInfo.class, configValue)
                : Kits.jsonToObject(ProfileAboutInfo.class, configValue)) : null).orElse(new ProfileAboutInfo());
        // The app registered under mAppId supplies defaults: each of logo name, logo icon and
        // version is filled only when the config left it null.
        AppInfo appInfo = AppUtils.getInstance().getAppById(mAppId);
        aboutInfo.setLogoName(Optional.ofNullable(aboutInfo.getLogoName()).orElse(appInfo.getAppName()));
        aboutInfo.setLogoIcon(Optional.ofNullable(aboutInfo.getLogoIcon()).orElse(appInfo.getAppIconName()));
        aboutInfo.setVersion(Optional.ofNullable(aboutInfo.getVersion()).orElse(Kits.getVersionName()));
        return aboutInfo;
    }

    /**
     * 设置FunFragment
     * @param group fun group
     * @return Fun fragment
     */
    public Optional<Fragment> createFunFragment(FunGroup group) {
        // A null group or one with no items produces no fragment, so setupFunFragment leaves the
        // subFunction container untouched.
        if (group == null || Kits.isEmpty(group.getItems())) {
            return Optional.empty();
        }
        FunFragment<?> funFragment = new FunFragment<>();
        funFragment.getAdapter()
                .setLayoutResId(1, R.layout.profile_about_item);
        Bundle bundle = new Bundle();
        // The fragment receives the whole group serialized as JSON plus the app id, and rebuilds
        // its items from these arguments.
        bundle.putString("funConfigInfo", Kits.objectToJson(group));
        bundle.putString("appId", mAppId);
        funFragment.setArguments(bundle);
        // Item actions are dispatched by key: SHARE_APP_LOG_KEY leads to the share flow and
        // CHECK_APP_UPDATE_KEY to the update check, each getting the item's map.
        funFragment.registerConsumer(SHARE_APP_LOG_KEY, map -> onShareLogClick((Map) map));
        funFragment.registerConsumer(CHECK_APP_UPDATE_KEY, map -> onCheckAppUpdate((Map) (map)));
        return Optional.of(funFragment);
    }

    public ProfileAboutInfo getAboutInfo() {
        return aboutInfo;
    }

    public void setupFunFragment() {
        createFunFragment(aboutInfo.getFunGroup()).ifPresent(this::showFunFragment);
    }

    public final void onShareLogClick(Map data) {
        // Shares at once when no float-window permission is needed; otherwise the permission
        // dialogs are shown and sharing waits for onResume.
        if (!DeviceUtils.isShareNeedFloatWindowPermission(this)) {
            onShareProceed();
        } else {
            showPermissionDialog();
        }
    }

    /**
     * 检测更新
     * @param map hashmap
     */
    public final void onCheckAppUpdate(Map map) {
        // Recorded before the check starts so UpdateCheckCallback can measure how long the check
        // took.
        lastUpdateCheckTime = System.currentTimeMillis();
        ToastUtil.showShortToast(BaseApp.getContext(), getString(R.string.prof_check_update_new));
        // A fresh callback is passed per check, but all callbacks share the activity's
        // lastUpdateCheckTime and handler.
        UpdateChecker.check(this, new UpdateCheckCallback());
    }

    /**
     * 添加功能的Menu Fragment
     * @param fragment Fragment对象
     */
    public final void showFunFragment(Fragment fragment) {
        // The container is made visible before the transaction; replace swaps out any fragment
        // already in it.
        mDataBinding.subFunction.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.subFunction, fragment, "")
                .commit();
    }

    /**
     * 子类重写该方法，具体的分享流程 由子类提供
     */
    public void onShareProceed() {
    }

    /**
     * Shows two dialog fragments: a reason dialog kept in mPermissionDialog and a confirm dialog
     * whose buttons call onPermissionConfirmed or onPermissionCancelled. Both callbacks dismiss
     * the reason dialog.
     */
    private void showPermissionDialog() {
        String mMessage = Kits.getString(R.string.uikit_float_permission_tips);
        mPermissionDialog = new PermissionReasonDialog(Kits.getString(R.string.uikit_permission_float_purpose_title),
                Kits.getString(com.velrotia.app.uikit.R.string.uikit_permission_float_purpose1));
        showDialogFragment(mPermissionDialog, "getFloatWindowPermissionDes");
        showDialogFragment(DialogHelper.createDialogWithCallback("", mMessage, this::onPermissionConfirmed,
                this::onPermissionCancelled), "mPermissionDialog");
    }

    /**
     * Set when the user agrees to open settings; read and cleared by onResume.
     */
    public boolean needPermissionRecheck;
    public PermissionReasonDialog mPermissionDialog;

    public final void onPermissionConfirmed() {
        needPermissionRecheck = true;
        if (mPermissionDialog != null) {
            mPermissionDialog.dismiss();
        }
        // The flag is set before leaving for the settings screen so that the following onResume
        // knows to recheck.
        SystemAppRedirectionUtils.jumpToAppDetailsSetting(this);
    }

    public final void onPermissionCancelled() {
        needPermissionRecheck = false;
        if (mPermissionDialog != null) {
            mPermissionDialog.dismiss();
        }
    }

    /**
     * Inner class, so it reads and resets the outer activity's lastUpdateCheckTime and posts to
     * its handler.
     */
    public class UpdateCheckCallback implements UpdateCallback {
        @Override
        public void onCheckFinish() {
            runAfterMinDelay(this::hideLoading);
        }

        public final void hideLoading() {
            dismissLoading();
        }

        @Override
        public void onLatestVersion() {
            runAfterMinDelay(() -> showUpToDateToast());
        }

        public final void showUpToDateToast() {
            ToastUtil.showToast(BaseApp.getContext(), getString(R.string.prof_version_up_to_date), 0);
        }

        /**
         * Runs the action now, or delays it until UPDATE_DELAY_MS has passed since the check
         * began. Example: a result at 300 ms is posted with a 500 ms delay.
         */
        public final void runAfterMinDelay(Runnable runnable) {
            long currentTimeMillis = System.currentTimeMillis();
            long timeDiff = currentTimeMillis - lastUpdateCheckTime;
            if (lastUpdateCheckTime != -1 && timeDiff < UPDATE_DELAY_MS) {
                // Reset after the first delayed action, so any later action within the same check
                // runs at once.
                lastUpdateCheckTime = -1;
                handler.postDelayed(runnable, UPDATE_DELAY_MS - timeDiff);
            } else {
                runnable.run();
            }
        }
    }
}

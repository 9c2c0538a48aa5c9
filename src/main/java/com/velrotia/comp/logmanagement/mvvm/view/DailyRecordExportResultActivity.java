/*
 * Shows the outcome of a daily record export and lets the user share the exported file or open its
 * folder in a file manager. parseIntentParams, called from getToolBarInfo, reads the intent flag
 * that decides whether a file path is taken. That flag also decides whether initView and
 * updateViewsVisibility show the history, share and tip views. submitShare shares at once, shows a
 * confirm dialog first in the live_c app, or asks for float-window permission, and onResume
 * finishes the share after the settings screen returns. Reconnects are held back while the live_c
 * share dialog is up and resumed in onDestroy.
 */
package com.velrotia.comp.logmanagement.mvvm.view;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import app.connect.ServiceFacade;
import app.iot.signal.ReconnectManager;
import app.log.AppLogger;
import app.logs.ui.DailyRecordExportResultBinding;
import app.monitor.model.ToolbarViewModel;
import app.startup.ConnDeviceTypeMapper;
import app.startup.StringAppender;
import app.startup.SupportFeatureMapper;
import app.timepicker.PermissionReasonDialog;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.util.DeviceUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.ShareUtils;
import com.velrotia.app.base.util.SystemAppRedirectionUtils;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.uikit.base.BaseActivity;
import com.velrotia.app.uikit.base.BaseDataBindingActivity;
import com.velrotia.app.uikit.base.BaseDialogFragment2;
import com.velrotia.app.uikit.util.DialogHelper;
import com.velrotia.app.uikit.views.CommonDialog2;
import com.velrotia.comp.logmanagement.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Optional;
import app.logmanagement.callback.DailyRecordExportResultWindowConsumer;

/**
 * 每日记录导出功能界面
 */
@Router(path = "/logmanagement/DailyRecordExportResultActivity")
public class DailyRecordExportResultActivity extends BaseDataBindingActivity<DailyRecordExportResultBinding> {
    public static final String TAG = DailyRecordExportResultActivity.class.getSimpleName();

    public static final String OCTET_STREAM_MIME = "application/octet-stream";

    /**
     * True only when the launching intent sets the "PARAM_KEY" boolean; it gates both reading
     * filePath and showing the history and share views.
     */
    public boolean isFromOtherApp;

    /**
     * Path of the exported file; stays null unless isFromOtherApp, and jumpToFile and shareFile
     * read it as is.
     */
    public String filePath;

    /**
     * Whether historyHintView is VISIBLE rather than GONE; initView resets it to false for
     * launches from another app.
     */
    public boolean isViewHistoryShown;

    /**
     * Set when the user is sent to grant float-window permission, so the next onResume knows to
     * retry the share; cleared on cancel and by that onResume.
     */
    public boolean isCheckingPermission;

    /**
     * Permission reason dialog shown by submitShare, kept so onPermissionCancel and
     * onGoToSettingsClick can dismiss it; null until the first permission request.
     */
    public PermissionReasonDialog permissionDialog;

    /**
     * 获取布局
     *
     * @return 布局资源id
     */
    @Override
    public int getLayoutId() {
        return R.layout.logm_activity_daily_record_export_result;
    }

    /**
     * In a charge_pile connection the caller gets RESULT_OK before the normal back handling
     * finishes the screen.
     */
    @Override
    public void onBackPressed() {
        if (ServiceFacade.isConnectType("charge_pile")) {
            setResult(Activity.RESULT_OK);
        }
        super.onBackPressed();
    }

    /**
     * Parses the intent here, so isFromOtherApp and filePath are filled once this returns; the UX2
     * theme takes the title as a sequence, other themes as a plain title.
     */
    @Override
    public ToolbarViewModel getToolBarInfo() {
        parseIntentParams();
        ToolbarViewModel toolbarViewModel = ToolbarViewModel.fromActivity(this).setRoundBottom(false);
        String title = Kits.getString(R.string.logm_daily_export_Logs);
        if (isThemeUx2()) {
            toolbarViewModel.setTitleSequence(title);
        } else {
            toolbarViewModel.setTitle(title);
        }
        return toolbarViewModel;
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyWindowFlags();
    }

    /**
     * Window changes apply only in a live_c connection inside a mixed scene; a null window is
     * skipped through Optional.
     */
    private void applyWindowFlags() {
        if (isLiveCInMixedScene()) {
            Optional.ofNullable(getWindow()).ifPresent(new DailyRecordExportResultWindowConsumer());
        }
    }

    /**
     * 解析intent传值
     */
    public void parseIntentParams() {
        // A missing intent or missing extras leave both fields at their defaults, false and null.
        Intent intent = getIntent();
        if (intent == null || intent.getExtras() == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        isFromOtherApp = extras.getBoolean("PARAM_KEY", false);
        if (isFromOtherApp) {
            // The path is read only for launches from another app, so other launches carry no path
            // to share or browse.
            filePath = extras.getString("PARAM_KEY_1");
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The binding gets the same flag the visibility logic uses, so layout expressions and
        // updateViewsVisibility agree.
        mDataBinding.setFromOtherApp(isFromOtherApp);
        if (isFromOtherApp) {
            AppLogger.info(TAG, "initView smuType = " + getSmuType());
            isViewHistoryShown = false;
            mDataBinding.viewHistoryButton.setText(Kits.getString(R.string.plf_click_view_history));
            mDataBinding.viewHistoryButton.setTextColor(getColor(R.color.color_0083ff));
        }
        mDataBinding.backButton.setOnClickListener(v -> onBackPressed());
        mDataBinding.submitButton.setOnClickListener(v -> submitShare());
        mDataBinding.shareButton.setOnClickListener(this::onFileClick);
        mDataBinding.viewHistoryButton.setOnClickListener(this::onFileClick);
        mDataBinding.setLiveCInMixedScene(isLiveCInMixedScene());
        // In a live_c mixed scene the share button is disabled as well as hidden by
        // updateViewsVisibility.
        mDataBinding.shareButton.setEnabled(!isLiveCInMixedScene());
        updateViewsVisibility();
    }

    public boolean isFromOtherApp() {
        return isFromOtherApp;
    }

    /**
     * 跳转到文件管理界面。
     */
    public void jumpToFile() {
        // An empty path or a file that no longer exists only logs and returns without opening
        // anything.
        if (Kits.isEmptySting(filePath)) {
            AppLogger.error(TAG, "jumpToFile,mFilePath is empty");
            return;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            AppLogger.error(TAG, "jumpToFile, file is not exists");
            return;
        }
        Bundle bundle = new Bundle();
        // The file manager receives the parent directory, not the file, keyed by its own route
        // string, plus a share-mode flag.
        bundle.putString("/uikit/FILE_MANAGER_ACTIVITY", file.getParent());
        bundle.putBoolean("file_manager_is_for_share", true);
        // The multi-share route also gets the share-multi flag; otherwise the single-share route
        // is used with the same bundle.
        if (isMultiShareSupported()) {
            bundle.putBoolean("file_manager_is_share_multi", true);
            RouterUtils.startActivity("/uikit/FILE_MANAGER_ACTIVITY_V2", bundle);
        } else {
            RouterUtils.startActivity("/uikit/FILE_MANAGER_ACTIVITY", bundle);
        }
    }

    /**
     * True for the site or smart-site app, or when the manifest meta-data "flavorsName" equals
     * "energyCloud".
     */
    public final boolean isMultiShareSupported() {
        String flavorsName;
        try {
            PackageManager packageManager = getPackageManager();
            ApplicationInfo appInfo = packageManager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // Any exception here, including absent meta-data, falls back to an empty flavor name
            // so only the two app checks decide.
            flavorsName = appInfo.metaData.getString("flavorsName", "");
        } catch (Exception e) {
            flavorsName = "";
            AppLogger.error(TAG, "flavorsName get failed.");
        }
        return AppUtils.isSiteApp()
                || AppUtils.isSmartSiteApp()
                || TextUtils.equals(flavorsName, "energyCloud");
    }

    private void onFileClick(View view) {
        jumpToFile();
    }

    /**
     * Confirm listener of the live_c share dialog: shares, runs the inherited logout-dialog check,
     * then clears the delay flag that submitShare set.
     */
    public final void onShareDialogDismissed() {
        shareFile();
        checkNeedShowLogoutDialog();
        isNeedDelayShowDisconnectDialog = false;
    }

    public CommonDialog2.Builder createShareDialog() {
        return new CommonDialog2.Builder();
    }

    /**
     * Hidden views use INVISIBLE so they keep their space; only the history hint collapses with
     * GONE when not shown.
     */
    public final void updateViewsVisibility() {
        if (!isFromOtherApp || isLiveCInMixedScene()) {
            mDataBinding.viewHistoryButton.setVisibility(View.INVISIBLE);
            mDataBinding.historyHintView.setVisibility(View.INVISIBLE);
            mDataBinding.shareButton.setVisibility(View.INVISIBLE);
            mDataBinding.tipView.setVisibility(View.INVISIBLE);
        } else {
            mDataBinding.historyHintView.setVisibility(isViewHistoryShown ? View.VISIBLE : View.GONE);
            mDataBinding.viewHistoryButton.setVisibility(View.VISIBLE);
            mDataBinding.shareButton.setVisibility(View.VISIBLE);
            mDataBinding.tipView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Needs both a live_c connection and the app running in a mixed scene as BaseActivity reports
     * it.
     */
    private boolean isLiveCInMixedScene() {
        return ServiceFacade.isConnectType("live_c") && BaseActivity.checkAppInMixedScenes(this);
    }

    /**
     * Confirm goes to onGoToSettingsClick and cancel to onPermissionCancel; the title is left
     * empty.
     */
    public final CommonDialog2 createPermissionDialog() {
        return DialogHelper.createDialogWithCallback("", getString(R.string.uikit_float_permission_tips),
                this::onGoToSettingsClick, this::onPermissionCancel);
    }

    /**
     * 分享导出文件
     */
    public final void shareFile() {
        // The share always sends exactly one path, the current filePath.
        ArrayList<String> shareDataList = new ArrayList<>();
        shareDataList.add(filePath);
        ShareUtils.shareFilesByPath(this, shareDataList, Kits.getString(R.string.logm_daily_record_export_share));
    }

    /**
     * 分享操作
     */
    public void submitShare() {
        // When the device needs float-window permission to share, the permission dialogs are shown
        // instead of sharing.
        boolean needFloatWindowPermission = DeviceUtils.isShareNeedFloatWindowPermission(this);
        AppLogger.info(TAG, StringAppender.appendBoolean("submitShare needFloatWindowPermission: ",
                needFloatWindowPermission));
        if (!needFloatWindowPermission) {
            // In the live_c app the disconnect dialog and reconnects are put off until the confirm
            // dialog is handled and the screen is destroyed.
            if (isLiveCApp()) {
                isNeedDelayShowDisconnectDialog = true;
                ReconnectManager.getInstance().setNeedDelayReconnect(true);
                CommonDialog2.Builder builder = createShareDialog();
                builder.setMessage(getString(com.velrotia.app.uikit.R.string.uikit_log_share_tips))
                        .setLeftButtonHidden(true)
                        .setConfirmListener(this::onShareDialogDismissed);
                BaseDialogFragment2 dialog;
                if (isThemeUx2()) {
                    dialog = builder.buildMsgDialog();
                } else {
                    dialog = builder.build();
                }
                // With the left button hidden and key cancel off, the confirm button is the only
                // way out, so onShareDialogDismissed always runs.
                dialog.setCanKeyCancel(false);
                showDialogFragment(dialog, TAG);
            } else {
                shareFile();
            }
        } else {
            // Set before the user answers, so returning with permission now granted still triggers
            // the share in onResume.
            isCheckingPermission = true;
            permissionDialog = new PermissionReasonDialog(Kits.getString(R.string.uikit_permission_float_purpose_title)
                    , Kits.getString(com.velrotia.app.uikit.R.string.uikit_permission_float_purpose1));
            showDialogFragment(permissionDialog, "getFloatWindowPermissionDes");
            // 浮窗权限提醒
            CommonDialog2 permissionDialog = createPermissionDialog();
            showDialogFragment(permissionDialog, "mPermissionDialog");
        }
    }

    /**
     * 判断当前应用是否为live_c
     *
     * @return 判断结果
     */
    public boolean isLiveCApp() {
        // Compares mAppId from the base class; a null mAppId gives false.
        return "live_c".equals(mAppId);
    }

    public static void addKeepScreenOnFlag(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Clearing the flag stops the next onResume from retrying the share.
     */
    public final void onPermissionCancel() {
        isCheckingPermission = false;
        if (permissionDialog != null) {
            permissionDialog.dismiss();
        }
    }

    /**
     * The flag stays set so onResume, after the app details settings screen, checks the permission
     * again and shares if it is now granted.
     */
    public final void onGoToSettingsClick() {
        isCheckingPermission = true;
        if (permissionDialog != null) {
            permissionDialog.dismiss();
        }
        SystemAppRedirectionUtils.jumpToAppDetailsSetting(this);
    }

    /**
     * An absent connector or a mapper that yields null leaves the Optional empty, giving an empty
     * string that is then logged.
     */
    private String getSmuType() {
        String smuType = (String) Optional.ofNullable(ServiceFacade.getConnector())
                .map(new SupportFeatureMapper())
                .map(new ConnDeviceTypeMapper())
                .orElse("");
        AppLogger.info(TAG, "getCurrentSmuType smuType = " + smuType);
        return smuType;
    }

    @Override
    public void onDestroy() {
        // Releases reconnects held back by submitShare before the base class tears down.
        ReconnectManager.getInstance().resumeDelayedReconnect();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        AppLogger.info(TAG, "onResume mIsCheckPermission: " + isCheckingPermission);
        // The flag is cleared first so a later resume does not share again; if permission is still
        // missing nothing happens and the user must submit again.
        if (isCheckingPermission) {
            isCheckingPermission = false;
            if (!DeviceUtils.isShareNeedFloatWindowPermission(this)) {
                shareFile();
            }
        }
    }

    public String getFilePath() {
        return filePath;
    }
}

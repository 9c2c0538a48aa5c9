/*
 * Runs an app update. onCreate reads an ApkUpgradeInfo from the intent, builds a DownloadInfo and
 * registers downloadListener with the DownloadHelper singleton. It then either resumes from a
 * notification (installs a finished package or reattaches a progress dialog) or shows the update
 * prompt. Confirming the prompt checks the network, the storage directory and free space before
 * the download into files/OTAUpdate/base_update.apk starts. For compulsory updates, leaving the
 * flow also calls the shared AppUpdateCore exit callback, and onDestroy detaches the listener from
 * the helper.
 */
package com.velrotia.upgrade.app.impl.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.uikit.views.CommonDialog2;
import com.velrotia.upgrade.app.impl.AppUpdateCore;
import com.velrotia.upgrade.app.impl.R;
import com.velrotia.upgrade.app.impl.UpdateManager;
import com.huawei.secure.android.common.intent.SafeBundle;
import com.huawei.secure.android.common.intent.SafeIntent;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;

import app.update.download.DownloadInfo;
import app.update.download.DownloadListener;
import download.DownloadStatus;
import exit.ExitCallback;
import app.log.AppLogger;
import app.ui.settings.ProgressDialog;

import java.io.File;
import java.io.Serializable;
import java.util.Optional;

/**
 * APK升级Activity
 *
 */
public class AppUpdateActivity extends AppCompatActivity {
    /**
     * Also used as the fragment tag for the update prompt and the cancel-confirmation dialog.
     */
    public static final String TAG = "AppUpdateActivity";

    /**
     * 请求安装的请求码
     */
    public static final int REQUEST_CODE_INSTALL_UNKNOWN_APPS = 386;

    public ApkUpgradeInfo upgradeInfo;

    /**
     * True only when the upgrade info's compulsory flag equals 1. It changes the prompt's negative
     * text, the progress dialog's buttons and whether exiting calls the exit callback.
     */
    public boolean isCompulsoryUpdate = false;
    /**
     * Read from the PARAM_KEY_1 extra. When true for a non-compulsory update, the download runs
     * behind a notification and this page closes.
     */
    public boolean isInstallPending = false;

    public DownloadInfo downloadTask;

    /**
     * Null until showUpdateProgressDialog runs, and replaced with a new instance on each call; the
     * listener checks it before touching it.
     */
    public UpdateProgressDialog updateProgressDialog;

    /**
     * A compulsory update calls AppUpdateCore.exitCallback, or the no-op ExitCallback.EMPTY when
     * that is null; either kind of update then finishes this page.
     */
    private void exitUpdate() {
        if (isCompulsoryUpdate) {
            Optional.ofNullable(AppUpdateCore.exitCallback).orElse(ExitCallback.EMPTY).onExit();
        }
        finish();
    }

    /**
     * Checks run in order: network, then directory, then space. The first failure shows a toast,
     * exits and skips the rest.
     */
    public final void checkConditionsAndDownload() {
        boolean isConnected = UpdateManager.isNetworkConnected(this);
        if (!isConnected) {
            Toast.makeText(this, R.string.velrotia_otaupdate_no_available_network_prompt_toast, Toast.LENGTH_SHORT).show();
            exitUpdate();
            return;
        }

        if (getOtaDir() == null) {
            Toast.makeText(this, getString(R.string.velrotia_otaupdate_third_app_dl_install_failed), Toast.LENGTH_SHORT).show();
            exitUpdate();
            return;
        }

        // Requires free space of at least three times the package size, so a 40 MB package needs
        // 120 MB usable. The check is skipped when upgradeInfo is null.
        if (upgradeInfo != null && getOtaDir().getUsableSpace() < upgradeInfo.getLongSize_() * 3) {
            Toast.makeText(this, getString(R.string.velrotia_otaupdate_download_no_space), Toast.LENGTH_SHORT).show();
            exitUpdate();
            return;
        }

        startDownload();
    }

    public final void startDownload() {
        // The download starts before the branch, so it runs in both the background mode and the
        // dialog mode.
        DownloadHelper.getInstance().startDownload(downloadTask, getApkFile());
        if (!isCompulsoryUpdate && isInstallPending) {
            DownloadHelper.getInstance().showNotification(this);
            finish();
        } else {
            showUpdateProgressDialog();
        }
    }

    /**
     * Wired as the progress dialog's retry callback. It puts the dialog back into its updating
     * state before the helper restarts the download.
     */
    private void retryDownload() {
        updateProgressDialog.resetToUpdating();
        DownloadHelper.getInstance().restart();
    }

    public final DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onProgress(int progress) {
            // No progress dialog exists in background mode, so updates are dropped there.
            if (updateProgressDialog == null) {
                return;
            }
            runOnUiThread(() -> updateProgressDialog.updateProgress(progress));
        }

        @Override
        public void onStatusChanged(int status, File apkFile) {
            // Status callbacks are handled on the UI thread. In-progress statuses are ignored,
            // failures switch the dialog to its retry state, and any other status has no effect
            // here.
            runOnUiThread(() -> {
                if (DownloadStatus.isInProgress(status)) {
                    return;
                }
                if (DownloadStatus.isFailed(status)) {
                    Optional.ofNullable(updateProgressDialog)
                            .ifPresent(progressDialog -> updateProgressDialog.showUpdateFailed());
                } else if (status == 4) {
                    // status 4 ends the update flow on this page
                    Optional.ofNullable(updateProgressDialog)
                            .ifPresent(progressDialog -> finish());
                }
            });
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Extras are read through the SafeIntent and SafeBundle wrappers, not directly from
        // getIntent().
        SafeIntent safeIntent = new SafeIntent(getIntent());
        Bundle bundle = safeIntent.getExtras();
        SafeBundle safeBundle = new SafeBundle(bundle);
        Serializable serializable = safeBundle.getSerializable("app_update_parm");
        isInstallPending = safeBundle.getBoolean("PARAM_KEY_1");
        // A missing or wrongly typed parameter closes the page without showing any UI.
        if (!(serializable instanceof ApkUpgradeInfo)) {
            finish();
            return;
        }

        upgradeInfo = (ApkUpgradeInfo) serializable;
        if (!UpdateManager.isUpgradeInfoValid(upgradeInfo)) {
            finish();
            return;
        }
        downloadTask = new DownloadInfo(upgradeInfo.getDownurl_(), upgradeInfo.getLongSize_(), upgradeInfo.getSha256_(), upgradeInfo.getVersion_());
        isCompulsoryUpdate = upgradeInfo.getIsCompulsoryUpdate_() == 1;
        // Registers this page's listener with the singleton so download callbacks reach it until
        // onDestroy clears it.
        DownloadHelper.getInstance().setUpgradeInfo(upgradeInfo, downloadListener);

        // Only the notification entry point can skip the prompt. States other than 3 and 1 fall
        // through to showUpdateDialog.
        boolean isNotification = safeBundle.getBoolean("fromNotification");
        if (isNotification) {
            DownloadHelper helper = DownloadHelper.getInstance();
            helper.cancelNotification();
            DownloadHelper.DownloadProgress downloadProgress = helper.getDownloadProgress();
            if (downloadProgress.getState() == 3) {
                // download already finished: install it
                if (!helper.canInstallPackages()) {
                    // Without install permission, the tips dialog takes over; its confirm button
                    // leads through settings to onActivityResult, which installs.
                    showExternalSourceTipsDialog();
                    return;
                }
                helper.installApk(this, getApkFile());
                // The helper's state is reset to 0 after the install is handed off, so a later
                // notification entry does not install the same file again.
                downloadProgress.setState(0);
                finish();
                return;
            } else if (downloadProgress.getState() == 1) {
                // still downloading: show the current progress
                showUpdateProgressDialog();
                // The new dialog opens at 0 (showUpdateProgressDialog sets that), so it is moved
                // straight to the helper's recorded progress.
                updateProgressDialog.updateProgress(downloadProgress.getProgress());
                return;
            }
        }
        showUpdateDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The install is attempted on return from settings whatever resultCode holds, then the
        // page finishes.
        if (requestCode == REQUEST_CODE_INSTALL_UNKNOWN_APPS) {
            DownloadHelper.getInstance().installApk(this, getApkFile());
            finish();
        }
    }

    public final void showUpdateDialog() {
        String negativeButtonText = this.isCompulsoryUpdate ? getString(R.string.velrotia_otaupdate_ota_force_cancel_new) :
                getString(R.string.upsdk_ota_cancel);

        // Confirming runs the condition checks and the download; the negative button leaves
        // through exitUpdate.
        new AppUpdateDialog.AppUpdateDialogBuilder()
                .setRightButtonText(getString(R.string.velrotia_otaupdate_ota_notify_updatebtn))
                .setLeftButtonText(negativeButtonText)
                .setTitle(getString(R.string.velrotia_otaupdate_ota_title))
                .setConfirmListener(this::checkConditionsAndDownload)
                .setBaseListener(this::exitUpdate)
                .setUpgradeInfo(upgradeInfo)
                .setGravity(Gravity.BOTTOM)
                .buildWithLayoutDefaults(R.layout.uikit_update_dialog_ux2_msg)
                .show(getSupportFragmentManager(), TAG);
    }

    public final void cancelDownloadAndPrompt() {
        // After the download is cancelled, the update prompt is shown again so the user can start
        // over or exit.
        DownloadHelper.getInstance().cancel2();
        showUpdateDialog();
    }

    public final void resumeDownloadProgress() {
        // Reached when the user declines to cancel. A fresh progress dialog replaces the old one
        // and the paused download restarts.
        showUpdateProgressDialog();
        DownloadHelper.getInstance().restart();
    }

    /**
     * Wired as the progress dialog's cancelCallback2 (its right button). The download continues
     * behind a notification and this page closes.
     */
    public final void cancelInstall() {
        DownloadHelper.getInstance().showNotification(this);
        finish();
    }

    public final void showCancelDownloadDialog() {
        // The download is paused while the user decides. Confirming cancels it; the other button
        // calls resumeDownloadProgress.
        DownloadHelper.getInstance().pause();
        new CommonDialog2.Builder()
                .setMessage(getString(R.string.velrotia_otaupdate_download_cancel_prompt))
                .setConfirmListener(this::cancelDownloadAndPrompt)
                .setBaseListener(this::resumeDownloadProgress)
                .setGravity(Gravity.BOTTOM)
                .buildMsgDialog()
                .show(getSupportFragmentManager(), TAG);
    }

    public final void showUpdateProgressDialog() {
        Bundle bundle = new Bundle();
        updateProgressDialog = new UpdateProgressDialog();
        // PARAM_KEY_2 carries the compulsory flag, and UpdateProgressDialog reads it to decide
        // whether to show its button row.
        bundle.putString("PARAM_KEY", getString(R.string.app_update_updating_title));
        bundle.putBoolean("PARAM_KEY_1", true);
        bundle.putBoolean("PARAM_KEY_2", isCompulsoryUpdate);
        updateProgressDialog.setArguments(bundle);
        // setCancelCallBack (the inherited one, used by the dialog's left button) and
        // setCancelCallback (cancelCallback2, its right button) are different hooks despite the
        // similar names.
        updateProgressDialog.setCancelCallBack(this::showCancelDownloadDialog);
        updateProgressDialog.setRetryCallback(this::retryDownload);
        updateProgressDialog.setCancelCallback(this::cancelInstall);
        updateProgressDialog.setCancelable(true);
        updateProgressDialog.setCanKeyCancel(true);
        updateProgressDialog.show(getSupportFragmentManager(), ProgressDialog.class.getSimpleName());
        // Progress is reset to 0 right after show so the new dialog does not carry a stale value.
        updateProgressDialog.updateProgress(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the listener from the singleton so callbacks stop reaching this destroyed page.
        DownloadHelper.getInstance().clearListener();
    }

    @Nullable
    public final File getOtaDir() {
        // The directory is created on demand. A creation failure returns null, and every caller
        // treats null as "cannot download or install".
        File parentFile = new File(getFilesDir(), "OTAUpdate");
        if (!parentFile.exists() && !parentFile.mkdirs()) {
            AppLogger.error(TAG, "Failed to create apk file parent");
            return null;
        }
        return parentFile;
    }

    @Nullable
    public final File getApkFile() {
        if (getOtaDir() == null) {
            return null;
        }
        // Both the download target and the install source resolve to this same fixed file name.
        return FileUtils.getFile(getOtaDir(), "base_update.apk");
    }

    /**
     * Cancel finishes the page; confirm opens the per-app unknown-sources settings screen.
     */
    public void showExternalSourceTipsDialog() {
        new CommonDialog2.BottomBuilder()
                .setTitle(getString(R.string.permission_request))
                .setMessage(getString(R.string.velrotia_otaupdate_open_external_source_application))
                .setLeftButtonText(getString(R.string.cancel))
                .setRightButtonText(getString(R.string.velrotia_otaupdate_to_open))
                .setBaseListener(AppUpdateActivity.this::finish)
                .setConfirmListener(this::openUnknownSourceSettings).buildMsgDialog()
                .show(getSupportFragmentManager(), "tipsDialog");
    }

    /**
     * 打开未知来源安装设置界面
     */
    public final void openUnknownSourceSettings() {
        // The package: URI points ACTION_MANAGE_UNKNOWN_APP_SOURCES at this app's own entry.
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, REQUEST_CODE_INSTALL_UNKNOWN_APPS);
    }
}

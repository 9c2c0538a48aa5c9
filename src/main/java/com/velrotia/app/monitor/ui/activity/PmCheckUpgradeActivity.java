/*
 * Decides whether a site device's software must be upgraded, and drives the whole upgrade from
 * check to restart. The intent carries a list of version entries. The first entry's version code
 * is compared with the version parsed from the current XML file, or with a route provider's map
 * when mComeInvertPage is set. The outcome in mCheckUpgradeResult sets mForceUpgrade, and each
 * entry's signal value sets the four condition flags that gate the confirm button. A confirm click
 * uses a valid local package if one is present: it is uploaded, the package list is queried and
 * the upgrading dialog is shown. Otherwise the network, login and download route are checked in
 * turn and the package is downloaded. ViewModel LiveData results come back through the observers
 * registered in initObserver, and every exit path either logs the user out (forced) or opens the
 * next page (optional).
 */
package com.velrotia.app.monitor.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import ui.methodref.UpgradeVersionPredicate;

import app.connect.ServiceFacade;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.appinfo.AppActivityInfo;
import com.velrotia.app.base.appinfo.AppInfo;
import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.bean.DefaultObserver;
import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.DeviceUtils;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.SharedPreferencesUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.base.util.integritycheck.FileIntegrityCheckUtil;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.monitor.R;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.filemanager.FileDownloadItem;
import com.velrotia.app.platform.generalmanager.bean.ProgressInfo;
import com.velrotia.app.platform.generalmanager.bean.UpgradePackageInfo;
import com.velrotia.app.platform.generalmanager.bean.UpgradeVersionInfo;
import com.velrotia.app.platform.powerm.bean.ElvoMexUpgradeVersionInfo;
import com.velrotia.app.platform.powerm.bean.ElvomexDownloadFileCfg;
import com.velrotia.app.platform.powerm.bean.PowerCubeConfigurationBean;
import com.velrotia.app.platform.powerm.bean.SoftwareVersionInfo;
import com.velrotia.app.platform.usermanager.bean.UserParam;
import com.velrotia.app.platform.usermanager.userpermission.UserPermission;
import com.velrotia.app.platform.usermanager.userpermission.UserPermissionUtils;
import com.velrotia.app.uikit.base.BaseActivity;
import com.velrotia.app.uikit.base.BaseDialogFragment2;
import com.velrotia.app.uikit.mvvm.MVVMBaseActivity;
import com.velrotia.app.uikit.views.CommonDialog2;

import app.monitor.fragment.FileUploadingDialogFragment;
import app.monitor.fragment.UpgradingDialog;

import app.functions.PmCheckUpgradeViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import app.configuration.functions.UpgradeNeedShowFilter;

import app.usermanager.api.UserApi;

import app.iot.signal.ElvoMexFileDataManager;
import app.iot.signal.ElvoMexXmlParser;
import app.iot.signal.SoftwareVersionParser;

import app.monitor.databinding.ActivityCheckUpgradeBinding;

import app.log.AppLogger;

import app.upgrade.UpgradeVersionProvider;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * iSite Power-M 升级页面
 *
 */
@Router(path = "/monitor/PmCheckUpdateActivity")
@UserPermission(roles = "3", targets = "live_c", type = PmCheckUpgradeActivity.PERMISSION_POWER_M)
public class PmCheckUpgradeActivity extends MVVMBaseActivity<PmCheckUpgradeViewModel, ActivityCheckUpgradeBinding> {
    /**
     * Archive suffixes accepted for the upgrade package; getPackageSuffixes hands them to
     * FileUtils.checkFileValid in the order tar, tar.gz, zip.
     */
    public static final String ZIP_SUFFIX = ".zip";
    public static final String TAR_SUFFIX = ".tar";
    public static final String TAR_GZ_SUFFIX = ".tar.gz";

    /**
     * 104857600 bytes is 100 × 1024 × 1024, the size bound passed with the suffixes to
     * checkFileValid in checkPackageFileValid.
     */
    public static final long MAX_PACKAGE_SIZE = 104857600L;

    /**
     * Delay in milliseconds between the success toast for upgrade state 1 and the call to
     * handleUpgradeSuccess, so the toast is visible for about 3 s before the result dialog
     * appears.
     */
    public static final int UPGRADE_SUCCESS_DELAY = 3000;

    /**
     * Asset read by JsonUtil into mConfigurationBean in initData; its solar base URL feeds the XML
     * parser and the package download.
     */
    public static final String POWER_CUBE_CONFIG_PATH = "LIVE/powercube/Configuration.json";

    /**
     * App descriptor read in exitLoginApp to find the start activity ID and its bundle arguments.
     */
    public static final String APP_CONFIG_PATH = "apps/app_ipower_m_site.json";

    public static final String INTEGRITY_ROOT_CA_PATH = "Huawei Software Integrity Protection Root CA.der";

    /**
     * 请求wlan设置页面
     */
    public static final int REQUEST_WIFI_SETTINGS = 1000;

    /**
     * 登录智能光伏
     */
    public static final int REQUEST_FUSION_SOLAR_LOGIN = 2000;

    /**
     * Upgrade failed
     */
    public static final int STATE_FAILED = -1;

    /**
     * 带Power-M权限的位置
     */
    public static final String PERMISSION_POWER_M = "power_m_permission";

    /**
     * Signal IDs matched case-insensitively against UpgradeVersionInfo.getSignalId in
     * checkForceUpgradeSignal; each ID sets exactly one of the four condition flags.
     */
    public static final String SIGNAL_LI_BATTERY_NUMBER = "0x1000";
    public static final String SIGNAL_MAINS_VOLTAGE = "0x1002";
    public static final String SIGNAL_PV_INPUT_POWER = "0x1013";
    public static final String SIGNAL_HEALTH_CHECK = "0x19E9";

    /**
     * Thresholds for isNormalValue: the first three use value >= threshold, and the health check
     * uses equality. For example, a mains value of "159.5" fails (159.5 < 160), "160" passes, and
     * a health value of "1" passes because 1.0 == 1.
     */
    public static final int LI_BATTERY_NUMBER_THRESHOLD = 1;
    public static final int MAINS_VOLTAGE_THRESHOLD = 160;
    public static final int PV_POWER_THRESHOLD = 40;
    public static final int HEALTH_CHECK_VALUE = 1;

    public static final String TAG = "PmCheckUpgradeActivity";

    /**
     * Key of the entry taken from the provider map in fillUpgradeVersionInfo; entries under any
     * other key are ignored.
     */
    public static final String DIR_NAME_POWER_M = "iSitePower-M";

    /**
     * Fragment tags; each dialog is later dismissed by the same tag string, so a tag used in
     * showDialogFragment must match the one passed to dismissDialogFragment.
     */
    public static final String UPLOADING_DIALOG_TAG = "SoftwareUploadingDialogFragment";
    public static final String UPGRADING_DIALOG_TAG = "SoftwareUpgradingDialogFragment";
    public static final String UPLOAD_RESULT_DIALOG_TAG = "SoftwareUploadResultCommonDialog";
    public static final String UPGRADE_RESULT_DIALOG_TAG = "SoftwareUpgradeResultCommonDialog";

    /**
     * Target package description. It is built by parsing the current XML or by
     * fillUpgradeVersionInfo, and read for the package name, download URL and NMS download. It
     * stays null if neither path sets it.
     */
    public ElvoMexUpgradeVersionInfo mUpgradeVersionInfo;

    /**
     * Result of ElvoMexFileDataManager.checkCurrentXmlFile: first tells whether a current XML file
     * is usable, and second is handed to ElvoMexXmlParser.
     */
    public Pair<Boolean, String> mCurrentXmlFilePair;

    /**
     * Taken from the intent extra with default true and passed on unchanged in the bundle to the
     * main activity.
     */
    public boolean mConfigFileVerified;

    /**
     * Blocks a second dispatcher download while one is running; set in startDownloadUpgradePackage
     * and cleared in dealDownloadFinish, whatever the download outcome.
     */
    public boolean mPackageDownloading;

    /**
     * Set from ElvoMexFileDataManager.checkUpgradeResult. 1 sends the user to the main page and 2
     * makes the upgrade optional. In forced mode updateUpgradeButtonStatus overwrites it with 3
     * (conditions met) or 4 (not met), and 4 turns the cancel button into the unlock "next step".
     */
    public int mCheckUpgradeResult;

    /**
     * The four condition flags start false and change only when checkForceUpgradeSignal meets the
     * matching signal ID, so a signal missing from mVersionInfoList counts as an unmet condition.
     */
    public boolean mNormalLiBatteryNumber;

    public boolean mNormalMainsVoltage;

    public boolean mNormalPvInputPower;

    public boolean mNormalHealthCheck;

    /**
     * Last result of the network check. It decides whether cancel finishes the page or exits, and
     * whether the confirm flow may start a download.
     */
    public boolean mNetWorkAvailable;

    /**
     * True whenever mCheckUpgradeResult is not 2. When true, exits log the user out instead of
     * navigating, and failure messages get the forced-exit suffix.
     */
    public boolean mForceUpgrade;

    /**
     * File type reported by a successful upload; startUpgradePackage treats 6 as already completed
     * and skips the upgrading dialog.
     */
    public int mFileType;

    /**
     * Intent extra that picks the navigation target in navigateToMainPage.
     */
    public boolean mOpenSitePage;

    /**
     * Copied from ElvoMexFileDataManager.comeInvertFunction in initData; selects the provider-map
     * branch of checkUpgradeResultValue and the dealCompInvertSolution entry path.
     */
    public boolean mComeInvertPage;

    /**
     * Cleared before opening Wi-Fi settings and set again on return. Network results only drive
     * dialogs and downloads while it is true, so the first network check at start-up only records
     * availability.
     */
    public boolean mSelectWifiResult;

    /**
     * Parcelable list from the intent under "PARAM_KEY". Its first element gives the platform
     * version code, and every element with a signal ID feeds the condition checks.
     */
    public ArrayList<UpgradeVersionInfo> mVersionInfoList;

    /**
     * Main-looper handler used to post dealRightNowUpgrade; dropped in onDestroy.
     */
    public Handler mRightNowHandler;

    /**
     * Preference "app_all_service", default true. When false, the login requirement is skipped and
     * the dispatcher download route is always used.
     */
    public boolean mAppAllServiceEnabled;

    /**
     * Service configuration from the asset file. It is left unset when initData takes the skip
     * branch, and checkConfigurationAndUpgrade sends the user to the main page when it is null.
     */
    public PowerCubeConfigurationBean mConfigurationBean;

    /**
     * Confirm on the upgrade-failure dialog; exits with no toast.
     */
    public final void onUpgradeFailedConfirm() {
        doLogoutOrTurnActivity("");
    }

    public final void onUpgradeResult(ProgressInfo info) {
        handleUpgradeSuccess(info);
    }

    /**
     * Confirm on the upload-failure dialog; the same message is shown again as a toast after the
     * exit starts.
     */
    public final void onUploadResultConfirm(String failMessage) {
        doLogoutOrTurnActivity(failMessage);
    }

    /**
     * Cancel button handler bound in registerListener.
     */
    private void onCancelButtonClick(View view) {
        handleConfirmOrCancel();
    }

    /**
     * Confirm button handler bound in registerListener.
     */
    private void onUpgradeButtonClick(View view) {
        dealRightNowUpgradeButton();
    }

    /**
     * Closing the conditions-not-met dialog moves on to the unlock decision before that dialog
     * itself is dismissed.
     */
    public final void onContinueUpgradeConfirm() {
        AppLogger.info(TAG, "isContinueUpgradeTips click the confirm button.");
        showUnlockDialogTip();
        dismissDialogFragment("dealNotForceUpgradeTips");
    }

    /**
     * Sends a logout request for this device's client ID on the io scheduler and adds a 500 ms
     * delay before the result reaches the main thread. The page is left from the observer's
     * onFinish, so exit does not depend on the response body.
     */
    private void logoutUser() {
        AppLogger.info(TAG, "logout method start.");
        UserParam param = new UserParam();
        param.setAppClientId(DeviceUtils.getClientId());
        ServiceFacade.getServiceAsync(UserApi.class)
                .flatMap(userApi -> userApi.logout(param))
                .delay(500L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResponse<String>>() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        AppLogger.info(TAG, "logout onFinish.");
                        dismissLoading();
                        // Calls the superclass back handling directly, which closes this page.
                        PmCheckUpgradeActivity.super.onBackPressed();
                    }
                });
    }

    /**
     * Upgrade progress observer. States 0 and 2 are only logged, -1 is a failure, and 1 is a
     * success. Any other state is logged and ignored.
     */
    private void dealUpgradeResult(ProgressInfo<Boolean> info) {
        int state = info.getState();
        if (state == 0 || state == 2) {
            AppLogger.info(TAG, "dealUpgradeResult observe upgrade--->upgrading");
            return;
        }
        AppLogger.info(TAG, "dealUpgradeResult observe upgrade--->failed. the state = " + state);
        String message = info.getMessage();
        if (state == STATE_FAILED) {
            // 升级失败，提示升级结果
            dismissDialogFragment(UPGRADING_DIALOG_TAG);
            CommonDialog2.Builder builder = new CommonDialog2.Builder();
            builder.message = TextUtils.isEmpty(message) ? getString(R.string.upgrade_sys_fail) : message;
            builder.hideLeftButton = true;
            builder.confirmListener = this::onUpgradeFailedConfirm;
            showDialogFragment(builder.build(), UPGRADE_RESULT_DIALOG_TAG);
            // The confirm button is restored to its enabled blue look so the user can press it
            // again after a failed upgrade.
            mDataBinding.confirmButton.setEnabled(true);
            mDataBinding.confirmButton.setBackground(getResources().getDrawable(R.drawable.shape_corner_blue));
            mDataBinding.confirmButton.setTextColor(getResources().getColor(R.color.white));
        } else if (state == 1) {
            ToastUtils.show(TextUtils.isEmpty(message) ? getString(R.string.upgrade_sys_success) : message);
            // The Handler binds to the current looper, which is the main one because LiveData
            // observers run on the main thread. handleUpgradeSuccess then runs
            // UPGRADE_SUCCESS_DELAY ms later.
            new Handler().postDelayed(() -> handleUpgradeSuccess(info), UPGRADE_SUCCESS_DELAY);
        } else {
            AppLogger.info(TAG, "dealUpgradeResult observe upgrade--->nothing");
        }
    }

    /**
     * Upload status observer. 11 is progress, -11 and -12 are failures, and 10 is success, which
     * starts the package-list query whose result reaches dealUpgradePackageList. Other statuses
     * are logged only.
     */
    private void dealUploadResult(FileDownloadItem item) {
        int state = item.getStatus();
        AppLogger.info(TAG, "PowerDomain :Action log, dealUploadResult state = " + state);
        String message = item.getMessage();
        if (state == 11) {
            AppLogger.info(TAG, "dealUploadResult upload uploading.");
        } else if (state == -11 || state == -12) {
            AppLogger.info(TAG, "dealUploadResult upload fail, the state = " + state);
            String failMessage;
            // A timeout (-12) gets a fixed message with no suffix. Other failures use the server
            // message, or a default when it is empty, followed by the forced-exit or
            // cancel-upgrade suffix.
            if (state == -12) {
                failMessage = BaseApp.getContext().getString(R.string.mon_pm_upgrade_upload_timeout);
            } else {
                failMessage = StringUtils.isEmptySting(message)
                        ? getString(R.string.mon_pm_upgrade_upload_fail) : message;
                failMessage = failMessage + (mForceUpgrade
                        ? getString(R.string.mon_pm_force_exit_app) : getString(R.string.mon_pm_cancle_upgrade));
            }
            mDataBinding.confirmButton.setEnabled(true);
            mDataBinding.confirmButton.setBackground(getResources().getDrawable(R.drawable.shape_corner_blue));
            mDataBinding.confirmButton.setTextColor(getResources().getColor(R.color.white));
            dismissDialogFragment(UPLOADING_DIALOG_TAG);
            CommonDialog2.Builder builder = new CommonDialog2.Builder();
            // Effectively final copy so the confirm lambda can capture the message built across
            // branches.
            String finalFailMessage = failMessage;
            builder.message = finalFailMessage;
            builder.hideLeftButton = true;
            builder.confirmListener = () -> onUploadResultConfirm(finalFailMessage);
            showDialogFragment(builder.build(), UPLOAD_RESULT_DIALOG_TAG);
        } else if (state == 10) {
            AppLogger.info(TAG, "dealUploadResult upload success.");
            // Stored before the package-list query because startUpgradePackage reads it when the
            // list arrives.
            mFileType = item.getFileType();
            ToastUtils.show(StringUtils.isEmptySting(message)
                    ? BaseApp.getContext().getString(R.string.mon_pm_upgrade_upload_success) : message);
            mViewModel.queryPackageInfoList();
        } else {
            AppLogger.info(TAG, "dealUploadResult upload nothing.");
        }
    }

    /**
     * Builds a numbered list of unmet conditions, headed by a title only when at least one is
     * listed. Mains voltage and PV power share one entry, added when either flag is false. For
     * example, with battery and health unmet it yields title + "\n1.<condition1>\n2.<condition4>".
     * In forced mode the forcible-upgrade description is appended even when nothing is listed.
     */
    private String getUnmetConditionsReason() {
        int index = 0;
        String noMatchReason = "";
        if (!mNormalLiBatteryNumber) {
            noMatchReason = System.lineSeparator() + (++index) + "." + getString(R.string.uikit_site_power_condition1_reason);
        }
        if (!mNormalMainsVoltage || !mNormalPvInputPower) {
            noMatchReason = noMatchReason
                    + System.lineSeparator() + (++index) + "."
                    + getString(R.string.uikit_site_power_condition2_3_reason);

        }
        if (!mNormalHealthCheck) {
            noMatchReason =
                    noMatchReason + System.lineSeparator() + (++index) + "."
                            + getString(R.string.uikit_site_power_condition4_reason);
        }
        if (index > 0) {
            noMatchReason = getString(R.string.uikit_site_power_reason_title) + noMatchReason;
        }
        return mForceUpgrade ? noMatchReason
                + System.lineSeparator() + getString(R.string.uikit_site_power_forcible_upgrade_des)
                : noMatchReason;
    }

    private String[] getPackageSuffixes() {
        return new String[]{TAR_SUFFIX, TAR_GZ_SUFFIX, ZIP_SUFFIX};
    }

    /**
     * The result dialog is dismissed and the confirm button restored first. A false data flag
     * stops there. A restart flag leads to a re-login dialog; otherwise a success dialog leads to
     * the main page. Both dialogs ignore the back key.
     */
    private void handleUpgradeSuccess(ProgressInfo<Boolean> info) {
        AppLogger.info(TAG, "handleUpgradeSuccess getData() = " + info.getData());
        dismissDialogFragment(UPGRADE_RESULT_DIALOG_TAG);
        mDataBinding.confirmButton.setEnabled(true);
        mDataBinding.confirmButton.setBackground(getResources().getDrawable(R.drawable.shape_corner_blue));
        mDataBinding.confirmButton.setTextColor(getResources().getColor(R.color.white));
        if (!info.getData()) {
            return;
        }
        if (info.isRestartApp()) {
            // 重新登录
            CommonDialog2.Builder builder = new CommonDialog2.Builder();
            builder.message = getString(R.string.mon_pm_updating_restart_login);
            builder.rightButtonText = getString(R.string.confirm);
            builder.hideLeftButton = true;
            builder.confirmListener = this::exitLoginApp;
            BaseDialogFragment2 dialog = builder.build();
            dialog.setCanKeyCancel(false);
            showDialogFragment(dialog, "log_out_dialog");

            return;
        }
        String successMessage = StringUtils.isEmptySting(info.getMessage()) ? getString(R.string.upgrade_sys_success)
                : info.getMessage();
        CommonDialog2.Builder builder = new CommonDialog2.Builder();
        builder.message = successMessage;
        builder.rightButtonText = getString(R.string.confirm);
        builder.hideLeftButton = true;
        builder.confirmListener = this::navigateToMainPage;
        BaseDialogFragment2 dialog = builder.build();
        dialog.setCanKeyCancel(false);
        showDialogFragment(dialog, "upload_success_dialog");
    }

    /**
     * Check that the signalId is not empty.
     *
     * @param info {@link UpgradeVersionInfo}
     * @return check result
     */
    public static boolean hasSignalId(UpgradeVersionInfo info) {
        // A signal ID counts as present only when StringUtils.isEmptySting rejects it.
        return !StringUtils.isEmptySting(info.getSignalId());
    }

    public static boolean isVersionInfoValid(UpgradeVersionInfo versionInfo) {
        // Filter predicate for checkForceUpgradeConditions; entries without a signal ID never
        // touch the condition flags.
        return hasSignalId(versionInfo);
    }

    private void onConnectUpgradeServiceResponse(BaseResponse response) {
        // Only a successful connection starts the download; a failed one is just logged and leaves
        // any loading indicator to other handlers.
        AppLogger.info(TAG, "connectUpgradeServiceResponse isSuccess = " + response.isSuccess());
        if (response.isSuccess()) {
            startDownloadUpgradePackage();
        }
    }

    private void dealUpgradePackageList(List<UpgradePackageInfo> uploadPackageInfoList) {
        // An empty or null list closes the uploading dialog and exits with the configuration-error
        // message. Otherwise only entries marked isNeedShow are passed on, and that filtered list
        // may itself be empty.
        if (CollectionUtil.isEmpty(uploadPackageInfoList) || uploadPackageInfoList.size() == 0) {
            dismissDialogFragment(UPLOADING_DIALOG_TAG);
            AppLogger.error(TAG, "initObserver getUpgradePkgList uploadPackageInfoList = null.");
            doLogoutOrTurnActivity(getString(R.string.mon_pm_cfg_upgrade_err));
        } else {
            List<UpgradePackageInfo> cacheUpgradePackageList = uploadPackageInfoList.stream()
                    .filter(UpgradePackageInfo::isNeedShow).collect(Collectors.toList());
            AppLogger.info(TAG, "PowerDomain :Action log, initObserver start auto activate file upgrade.");
            startUpgradePackage(cacheUpgradePackageList);
        }
    }

    private void dealUnlockDeadlockResult(Boolean result) {
        // The unlock command's Boolean result is only logged. The next step depends on the page
        // state: forced with unmet conditions (4) logs out, optional (2) exits, and any other
        // state stays on the page.
        AppLogger.info(TAG, "initObserver getUnlockDeadlockResult result = " + result);
        dismissLoading();
        if (mCheckUpgradeResult == 4 && mForceUpgrade) {
            AppLogger.info(TAG, "initObserver getUnlockDeadlockResult logout.");
            logoutUser();
        } else if (mCheckUpgradeResult == 2) {
            AppLogger.info(TAG, "initObserver getUnlockDeadlockResult mCheckUpgradeResult = 2.");
            doLogoutOrTurnActivity("");
        } else {
            AppLogger.info(TAG, "initObserver getUnlockDeadlockResult do nothing.");
        }
    }

    /**
     * Left button of the network dialog: forced mode logs out, optional mode goes to the main
     * page.
     */
    public final void handleNetworkUnavailableExit() {
        if (mForceUpgrade) {
            AppLogger.info(TAG, "showNetWorkUnavailable logout.");
            logoutUser();
        } else {
            AppLogger.info(TAG, "showNetWorkUnavailable turnToActivity.");
            navigateToMainPage();
        }
    }

    /**
     * Right button of the network dialog; opening Wi-Fi settings leads back through
     * onActivityResult to a new network check.
     */
    public final void onSwitchNetworkClick() {
        AppLogger.info(TAG, "showNetWorkUnavailable turnToWifi.");
        dismissLoading();
        turnToWifiSettings();
    }

    public final void redownloadPackage(FileDownloadItem item) {
        // Both the downloaded archive and its extraction directory are deleted before retrying;
        // the delete results are only logged.
        AppLogger.info(TAG, "showReDownloadDialog isDeletePackageSuccess = " + FileUtils.delete(item.getFilePath())
                + " isDeleteDecompressFileSuccess = " + FileUtils.delete(
                ElvoMexFileDataManager.getTargetPath(item.getFileName())));
        // The retry route follows the "key_remote_download_support" preference: the dispatcher
        // connection when it is false, otherwise the NMS download for mUpgradeVersionInfo.
        if (!isNmsDownloadSupported()) {
            // 不支持远程下载，走原有调度服务下载升级包
            AppLogger.info(TAG, "showReDownloadDialog not support nms download, startConnectUpgradeServiceConnector.");
            connectUpgradeService();
        } else {
            AppLogger.info(TAG, "showReDownloadDialog start nms download.");
            showLoading(getString(R.string.uikit_software_package_download));
            mViewModel.startNmsDownloadUpdatePackage(mUpgradeVersionInfo);
        }
    }

    public final void onUnlockConfirm() {
        // Sends the unlock command; its result is handled in dealUnlockDeadlockResult.
        AppLogger.info(TAG, "showUnlockDialogTip set unlock commands.");
        dealDeadlockReleaseCommand();
        dismissDialogFragment("showUnlockDialogTip");
    }

    public final void onUnlockCancel() {
        // Declining the unlock exits through doLogoutOrTurnActivity with no message.
        AppLogger.info(TAG, "showUnlockDialogTip setCancelListener.");
        dismissDialogFragment("showUnlockDialogTip");
        doLogoutOrTurnActivity("");
    }

    /**
     * Only runs in forced mode. Upgrade is allowed when battery && (mains || pv) && health. For
     * example, battery ok, mains false, pv true and health ok gives 3 with the confirm button
     * enabled. If any required part fails it gives 4, disables confirm, relabels cancel as "next
     * step" and shows the reasons.
     */
    public final void updateUpgradeButtonStatus() {
        if (!mForceUpgrade) {
            AppLogger.info(TAG, "setUpgradeButtonStatus mForceUpgrade = false.");
            return;
        }
        AppLogger.info(TAG, "setUpgradeButtonStatus isNormalValueLiBatteryNumber = " + mNormalLiBatteryNumber
                + " isNormalValueMainsVoltage = " + mNormalMainsVoltage + " isNormalValuePvInputPower = "
                + mNormalPvInputPower + " isNormalValueHealthCheck = " + mNormalHealthCheck);
        if (mNormalLiBatteryNumber && (mNormalMainsVoltage || mNormalPvInputPower) && mNormalHealthCheck) {
            // 更新按钮的可操作性
            mCheckUpgradeResult = 3;
            mDataBinding.confirmButton.setEnabled(true);
            mDataBinding.confirmButton.setBackground(getResources().getDrawable(R.drawable.shape_corner_blue));
            mDataBinding.confirmButton.setTextColor(getResources().getColor(R.color.white));
            mDataBinding.cancelButton.setText(Kits.getString(R.string.cancel));
            mDataBinding.cancelButton.setBackground(getResources().getDrawable(R.drawable.shape_corner_gray));
            mDataBinding.cancelButton.setTextColor(getResources().getColor(R.color.blue));
            // With conditions met, the reason text is hidden but still takes its layout space
            // (INVISIBLE, not GONE).
            mDataBinding.versionText.setVisibility(View.INVISIBLE);
            AppLogger.info(TAG, "checkForceUpgradeConditions allow force upgrade.");
        } else {
            mCheckUpgradeResult = 4;
            mDataBinding.confirmButton.setEnabled(false);
            mDataBinding.confirmButton.setBackground(getResources().getDrawable(R.drawable.shape_corner_light_blue));
            mDataBinding.cancelButton.setText(Kits.getString(R.string.uikit_next_step));
            mDataBinding.cancelButton.setBackground(getResources().getDrawable(R.drawable.shape_corner_blue));
            mDataBinding.cancelButton.setTextColor(getResources().getColor(R.color.white));
            // With conditions unmet, the title is removed from the layout so the reason text takes
            // its place.
            mDataBinding.titleText.setVisibility(View.GONE);
            mDataBinding.versionText.setText(getUnmetConditionsReason());
            // The reason text is built a second time only to decide visibility; an empty string
            // hides the view.
            mDataBinding.versionText.setVisibility(StringUtils.isEmptySting(getUnmetConditionsReason())
                    ? View.INVISIBLE : View.VISIBLE);
            AppLogger.info(TAG, "checkForceUpgradeConditions not allow force upgrade.");
        }
    }

    public final void showNetworkUnavailableDialog() {
        AppLogger.info(TAG, "checkNetwork showNetWorkUnavailable.");
        dismissLoading();
        // The left button reads "exit the app" in forced mode and "do not upgrade" otherwise; its
        // action matches in handleNetworkUnavailableExit.
        String leftButton = getString(mForceUpgrade ? R.string.uikit_exit_the_app : R.string.uikit_do_not_upgrade);
        // The not-logged-in wording is used only when the login preference is false and all
        // services are enabled, which mirrors the login requirement in dealRightNowUpgrade.
        int reason = !isFusionSolarLoggedIn() && mAppAllServiceEnabled
                ? R.string.mon_pm_network_unavailable_not_login : R.string.mon_pm_network_unavailable;
        String content = Kits.getString(reason);
        CommonDialog2.Builder builder = new CommonDialog2.Builder();
        builder.message = content;
        builder.leftButtonText = leftButton;
        builder.rightButtonText = getString(R.string.uikit_switching_network);
        builder.cancelListener = this::handleNetworkUnavailableExit;
        builder.confirmListener = this::onSwitchNetworkClick;
        BaseDialogFragment2 dialog = builder.build();
        // setCanKeyCancel(false) keeps the back key from closing the dialog, so the user must pick
        // one of its two actions.
        dialog.setCanKeyCancel(false);
        showDialogFragment(dialog, "showNetWorkUnavailable");
    }

    /**
     * Shown after a failed download or verification. The message names the software cache
     * directory; the left button logs out and the right one retries for the same item. The back
     * key cannot close it.
     */
    public final void showReDownloadDialog(FileDownloadItem item) {
        dismissLoading();
        String path = FileUtils.getCachDir(BaseApp.getContext(), "iSitePower", "http", "file", "software");
        String alertContent = getString(R.string.uikit_software_package_redownload_title) + path + File.separator;
        CommonDialog2.Builder builder = new CommonDialog2.Builder();
        builder.message = alertContent;
        builder.leftButtonText = getString(R.string.uikit_exit_the_app);
        builder.rightButtonText = getString(R.string.uikit_redownload);
        builder.cancelListener = this::logoutUser;
        builder.confirmListener = () -> redownloadPackage(item);
        BaseDialogFragment2 dialog = builder.build();
        dialog.setCanKeyCancel(false);
        showDialogFragment(dialog, "showReDownloadDialog");
    }

    /**
     * The unlock prompt is only offered when the health check failed while mains or PV is still
     * normal. If the health check passed, or both mains and PV failed, the page exits directly.
     */
    public final void showUnlockDialogTip() {
        if (mNormalHealthCheck) {
            AppLogger.info(TAG, "showUnlockDialogTip isNormalValueHealthCheck = true.");
            doLogoutOrTurnActivity("");
        } else if (!mNormalMainsVoltage && !mNormalPvInputPower) {
            AppLogger.info(TAG, "showUnlockDialogTip isNormalValueMainsVoltage = false, "
                    + "isNormalValuePvInputPower = false.");
            doLogoutOrTurnActivity("");
        } else {
            CommonDialog2.Builder builder = new CommonDialog2.Builder();
            builder.message = getString(R.string.uikit_site_power_unlock_dialog_tip);
            builder.confirmListener = this::onUnlockConfirm;
            builder.cancelListener = this::onUnlockCancel;
            showDialogFragment(builder.build(), "showUnlockDialogTip");
        }

    }

    /**
     * Connects using mConfigurationBean. The result comes back through upgradeConnectResult to
     * onConnectUpgradeServiceResponse, which starts the package download.
     */
    public final void connectUpgradeService() {
        showLoading(getString(R.string.uikit_wifi_connect));
        AppLogger.info(TAG, "start connect upgrade service connector.");
        mViewModel.connectPowerCube(mConfigurationBean);
    }

    public final void startUpgradePackage(List<UpgradePackageInfo> cacheUpgradePackageList) {
        AppLogger.info(TAG, "startUpgradePackage mFileType = " + mFileType);
        // File type 6 ends the flow with a completion toast and the main page. Any other type
        // swaps the uploading dialog for the upgrading dialog with the filtered package list.
        if (mFileType == 6) {
            ToastUtils.show(R.string.mon_pm_upgrade_completed);
            dismissDialogFragment(UPLOADING_DIALOG_TAG);
            mDataBinding.confirmButton.setEnabled(true);
            mDataBinding.confirmButton.setBackground(getResources().getDrawable(R.drawable.shape_corner_blue));
            mDataBinding.confirmButton.setTextColor(getResources().getColor(R.color.white));
            navigateToMainPage();
        } else {
            dismissDialogFragment(UPLOADING_DIALOG_TAG);
            showDialogFragment(new UpgradingDialog("", cacheUpgradePackageList), UPGRADING_DIALOG_TAG);
        }
    }

    public final void startDownloadUpgradePackage() {
        // Skips the request while mPackageDownloading is set. The config uses file type 3, the
        // version's package name and download URL, and no progress display. The result arrives
        // through the download LiveData in dealDownloadFinish.
        if (mPackageDownloading) {
            AppLogger.info(TAG, "startDownloadUpgradePackage the package is downloading.");
            return;
        }
        mPackageDownloading = true;
        showLoading(getString(R.string.uikit_software_package_download));
        AppLogger.info(TAG, "startDownloadUpgradePackage start download upgrade package.");
        ElvomexDownloadFileCfg fileCfg = new ElvomexDownloadFileCfg();
        fileCfg.setFileType(3);
        fileCfg.setFileName(mUpgradeVersionInfo.getPackageName());
        fileCfg.setShowProgress(false);
        fileCfg.setDownloadUrl(mUpgradeVersionInfo.getDownloadUrl());
        // 下载升级包
        mViewModel.requestFileDownload(true, mConfigurationBean.getSolarBaseUrl(), fileCfg);
    }

    public final void checkForceUpgradeConditions() {
        // Every path ends in updateUpgradeButtonStatus, so the button state is refreshed even when
        // no entry has a signal ID; the flags then stay at their previous values.
        if (CollectionUtil.isEmpty(mVersionInfoList)) {
            AppLogger.error(TAG, "checkForceUpgradeConditions mVersionInfoList = null.");
            updateUpgradeButtonStatus();
            return;
        }
        List<UpgradeVersionInfo> forceUpgradeConditionsList = mVersionInfoList.stream()
                .filter(PmCheckUpgradeActivity::isVersionInfoValid)
                .collect(Collectors.toList());
        // 获取强制升级的类型
        if (CollectionUtil.isEmpty(forceUpgradeConditionsList)) {
            AppLogger.error(TAG, "checkForceUpgradeConditions forceUpgradeConditionsList = null.");
            updateUpgradeButtonStatus();
            return;
        }
        AppLogger.info(TAG, "checkForceUpgradeConditions check signal value.");
        // Entries are applied in list order, so a later entry with the same signal ID overwrites
        // the flag set by an earlier one.
        forceUpgradeConditionsList.forEach(this::checkForceUpgradeSignal);
        updateUpgradeButtonStatus();
    }

    public final boolean isFusionSolarLoggedIn() {
        // Reads the "have_login" preference with default false; this flag gates both the login
        // redirect and the network-dialog wording.
        boolean isLoginFusionSolar = SharedPreferencesUtils.getInstances()
                .getBoolean("have_login", false);
        AppLogger.info(TAG, "checkLoginFusionSolarStatus isLoginFusionSolar = " + isLoginFusionSolar);
        return isLoginFusionSolar;
    }

    public final void checkPackageFileValid(ElvoMexUpgradeVersionInfo mUpgradeVersionInfo) {
        // The parameter hides the field of the same name, so the path comes from the value the
        // caller passes in.
        String packagePath = ElvoMexFileDataManager.getSmuPackageFilePath(mUpgradeVersionInfo);
        // Validity means an allowed suffix and a size within MAX_PACKAGE_SIZE as judged by
        // FileUtils.checkFileValid. A failure exits with a suffix that depends on mForceUpgrade.
        boolean isFileValid = FileUtils.checkFileValid(packagePath, getPackageSuffixes(), MAX_PACKAGE_SIZE);
        if (!isFileValid) {
            AppLogger.info(TAG, "check file is not pass, exit app.");
            String failMessage = getString(R.string.mon_pm_check_upgrading_file_not_pass);
            failMessage = mForceUpgrade
                    ? failMessage + getString(R.string.mon_pm_force_exit_app)
                    : failMessage + getString(R.string.mon_pm_cancle_upgrade);
            dismissLoading();
            doLogoutOrTurnActivity(failMessage);
        } else {
            // The confirm button is disabled during the upload and re-enabled by the upload and
            // upgrade result handlers.
            mDataBinding.confirmButton.setEnabled(false);
            mDataBinding.confirmButton.setBackground(getResources().getDrawable(R.drawable.shape_corner_light_blue));
            dismissLoading();
            BaseDialogFragment2 uploadingDialog = new FileUploadingDialogFragment(packagePath);
            // The uploading dialog cannot be cancelled, so it only closes by tag when a result
            // arrives.
            uploadingDialog.setCancelable(false);
            showDialogFragment(uploadingDialog, UPLOADING_DIALOG_TAG);
        }
    }

    public final void queryUpgradeVersionInfo() {
        // Starts the network check; the answer arrives through getNetworkAvailable in
        // dealNetWorkAvailableObserve.
        mViewModel.checkNetWorkAvailable(mConfigurationBean);
    }

    public final void navigateToMainPage() {
        // The content-provider flag is read and logged only; the target depends solely on
        // mOpenSitePage.
        boolean isScanCodeSiteConstruction = ContProviderUtils.get("key_scan_code_site_construction_power_m",
                Boolean.FALSE).booleanValue();
        AppLogger.info(TAG, "turnToActivity mOpenSitePage = " + mOpenSitePage
                + " isScanCodeSiteConstruction = " + isScanCodeSiteConstruction);
        // The theme is set before starting the next activity.
        BaseActivity.setUniqueTheme(R.style.EnergyAppTheme);
        dismissLoading();
        if (mOpenSitePage) {
            String opensitePmPage = "/configuration/OpenSitePmActivity";
            Bundle startBundle = new Bundle();
            startBundle.putBoolean("POWER_M_CHECK_UPGRADE_PAGE_FLAG", true);
            RouterUtils.startNewMediatorActivity(opensitePmPage, startBundle);
            finish();
        } else {
            Bundle bundle = new Bundle();
            bundle.putBoolean("configFileVerifyResult", mConfigFileVerified);
            RouterUtils.startMediatorActivity("/app/mainActivity", bundle);
            finish();
        }
    }

    public final boolean isNmsDownloadSupported() {
        // Reads the "key_remote_download_support" preference with default false; false means the
        // dispatcher connection route is used.
        boolean isSupportNmsDownload = SharedPreferencesUtils.getInstances()
                .getBoolean("key_remote_download_support", false);
        AppLogger.info(TAG, "checkLoginResultAndSupportNmsDownloadStatus "
                + "isSupportNmsDownload = " + isSupportNmsDownload);
        return isSupportNmsDownload;
    }

    public final void turnToWifiSettings() {
        AppLogger.info(TAG, "turnToWifi startActivityForResult.");
        // Clearing the flag first makes a stale network result ignored until onActivityResult sets
        // it again.
        mSelectWifiResult = false;
        startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), REQUEST_WIFI_SETTINGS);
    }

    public final boolean checkUpgradePackageInfo() {
        // Three stages, and any failure returns false: the package must exist, it must decompress
        // into a freshly cleared target directory, and the extracted tree must pass the integrity
        // check against the root certificate asset.
        boolean isExistSumPackage = ElvoMexFileDataManager.checkUpgradePackageExist(mUpgradeVersionInfo);
        if (!isExistSumPackage) {
            AppLogger.error(TAG, "check upgrade package info, the sum package not exist.");
            return false;
        }
        AppLogger.info(TAG, "check upgrade package info , delete decompress file result = "
                + FileUtils.delete(ElvoMexFileDataManager.getTargetPath(mUpgradeVersionInfo.getPackageName())));
        boolean isDecompress = ElvoMexFileDataManager
                .decompressPackage(ElvoMexFileDataManager.getSmuPackageFilePath(mUpgradeVersionInfo),
                        mUpgradeVersionInfo.getPackageName());
        if (!isDecompress) {
            AppLogger.error(TAG, "check upgrade package info, the file decompress failed.");
            return false;
        }
        // The extraction directory is left in place here; the caller in dealRightNowUpgrade
        // deletes it after a successful check.
        return FileIntegrityCheckUtil.fileIntegrityCheck(
                ElvoMexFileDataManager.getTargetPath(mUpgradeVersionInfo.getPackageName()),
                "assets://" + INTEGRITY_ROOT_CA_PATH);
    }

    /**
     * 对比现有的XML文件版本和平台获取的版本信息，判断是否升级。
     *
     * @param softwareVersion 当前xml被扫描出的版本信息{@link SoftwareVersionInfo}
     */
    public final void checkUpgradeResultValue(SoftwareVersionInfo softwareVersion) {
        // Standard path: parse the current XML with the solar base URL into mUpgradeVersionInfo,
        // then compare it with the platform version.
        if (!mComeInvertPage) {
            // 不是调用反演接口方案入口
            mUpgradeVersionInfo = ElvoMexXmlParser
                    .parseCurrentConfigXml(mCurrentXmlFilePair.second, mConfigurationBean.getSolarBaseUrl());
            mCheckUpgradeResult = ElvoMexFileDataManager.checkUpgradeResult(softwareVersion, mUpgradeVersionInfo);
            AppLogger.info(TAG, "checkUpgradeResultValue mCheckUpgradeResult = " + mCheckUpgradeResult);
        } else {
            // Alternative path: take the version map from the routed provider. A missing provider
            // or a null map sends the user to the main page without updating mCheckUpgradeResult.
            UpgradeVersionProvider provider = (UpgradeVersionProvider) RouterUtils
                    .getProvider("/solar/parsexml/ParseXMLCommonUtils");
            ConcurrentHashMap<String, com.velrotia.app.platform.fusionsolar.bean.UpgradeVersionInfo> hashMap = null;
            if (provider != null) {
                hashMap = provider.getUpgradeVersions();
            }
            if (hashMap == null) {
                AppLogger.info(TAG, "checkUpgradeResultValue hashMap is empty, turnToActivity.");
                navigateToMainPage();
            } else {
                AppLogger.info(TAG, "checkUpgradeResultValue hashMap size = " + hashMap.size());
                // Only the entry keyed DIR_NAME_POWER_M replaces mUpgradeVersionInfo; with no such
                // entry the comparison runs on the previous value.
                hashMap.forEach(this::fillUpgradeVersionInfo);
                mCheckUpgradeResult = ElvoMexFileDataManager.checkUpgradeResult(softwareVersion, mUpgradeVersionInfo);
                AppLogger.info(TAG, "checkUpgradeResultValue mCheckUpgradeResult = " + mCheckUpgradeResult);
            }
        }
    }

    public final void handleConfirmOrCancel() {
        // In state 4 the cancel button acts as "next step" toward the unlock decision. Otherwise
        // cancel finishes the page when the network is up, and exits through the
        // logout-or-navigate path when it is down.
        if (mCheckUpgradeResult == 4) {
            AppLogger.info(TAG, "registerListener user click sure button.");
            showUnlockDialogTip();
        } else {
            AppLogger.info(TAG, "registerListener cancel upgrade button click, mNetWorkAvailable = "
                    + mNetWorkAvailable);
            if (!mNetWorkAvailable) {
                doLogoutOrTurnActivity("");
            } else {
                finish();
            }
        }
    }

    /**
     * 组合逆变方案处理
     */
    public final void dealCompInvertSolution() {
        // Entry for the provider-map path; it goes straight to the version check without the XML
        // node and configuration checks of checkConfigurationAndUpgrade.
        AppLogger.info(TAG, "dealCompInvertSolution method.");
        dealSoftwareVersionInfo();
    }

    public final void dealDeadlockReleaseCommand() {
        // Shows loading while the ViewModel sends the unlock command; dealUnlockDeadlockResult
        // dismisses it.
        showLoading("");
        AppLogger.info(TAG, "dealDeadlockReleaseCommand set unlock deadlock.");
        mViewModel.setUnlockDeadlock();
    }

    /**
     * 下载文件完整性校验，有效性校验
     *
     * @param item 文件信息
     */
    public final boolean dealFileIntegrityCheck(FileDownloadItem item) {
        // Clears any earlier extraction, decompresses the downloaded archive, and checks the
        // extracted tree against the root certificate. On success the extraction is deleted again,
        // leaving only the archive. Only the decompress-failure branch dismisses loading itself.
        String path = ElvoMexFileDataManager.getTargetPath(item.getFileName());
        AppLogger.info(TAG, "dealFileIntegrityCheck delete decompress file result = " + FileUtils.delete(path));
        boolean isDecompress = ElvoMexFileDataManager.decompressPackage(item.getFilePath(),
                item.getFileName());
        if (!isDecompress) {
            ToastUtils.show(getString(R.string.uikit_software_package_decompress_fail));
            AppLogger.error(TAG, "dealFileIntegrityCheck, the decompress file failed.");
            dismissLoading();
            return false;
        }
        boolean fileIntegrityCheckResult = FileIntegrityCheckUtil
                .fileIntegrityCheck(path, "assets://" + INTEGRITY_ROOT_CA_PATH);
        AppLogger.info(TAG, "dealFileIntegrityCheck, the file check result = " + fileIntegrityCheckResult);
        if (fileIntegrityCheckResult) {
            boolean isDeleteOk = FileUtils.delete(path);
            AppLogger.info(TAG,
                    "dealFileIntegrityCheck delete decompress file isDeleteOk = " + isDeleteOk);
            ToastUtils.show(getString(R.string.uikit_software_package_download_success));
            return true;
        } else {
            ToastUtils.show(getString(R.string.uikit_software_package_verify_fail));
            return false;
        }
    }

    public final void dealNetWorkAvailableObserve(Boolean checkResult) {
        // A null result is taken as a failed check and sends the user to the main page.
        if (checkResult == null) {
            AppLogger.error(TAG, "dealNetWorkAvailableObserve checkNetwork checkResult = null.");
            navigateToMainPage();
            return;
        }
        mNetWorkAvailable = checkResult;
        AppLogger.info(TAG, "dealNetWorkAvailableObserve checkNetwork mNetWorkAvailable = " + mNetWorkAvailable);
        // Results are only recorded unless the user came back from Wi-Fi settings. After that
        // return they walk the same chain as the confirm flow: network, login, then download
        // route.
        if (!mSelectWifiResult) {
            AppLogger.info(TAG, "dealNetWorkAvailableObserve checkNetwork mSelectWifiResult = false.");
        } else {
            AppLogger.info(TAG, "dealNetWorkAvailableObserve checkNetwork mSelectWifiResult = true.");
            if (!mNetWorkAvailable) {
                showNetworkUnavailableDialog();
            } else if (!isFusionSolarLoggedIn()) {
                AppLogger.info(TAG, "dealNetWorkAvailableObserve go to fusion solar login page.");
                turnToFusionSolarLogin();
            } else if (!isNmsDownloadSupported()) {
                // 不支持远程下载，走原有调度服务下载升级包
                AppLogger.info(TAG, "dealNetWorkAvailableObserve not support nms download, "
                        + "startConnectUpgradeServiceConnector.");
                connectUpgradeService();
            } else {
                AppLogger.info(TAG, "dealNetWorkAvailableObserve start nms download.");
                showLoading(getString(R.string.uikit_software_package_download));
                mViewModel.startNmsDownloadUpdatePackage(mUpgradeVersionInfo);
            }
        }
    }

    public final void checkConfigurationAndUpgrade() {
        // A current XML without a site device list, or a missing service configuration, skips the
        // upgrade and goes to the main page.
        if (!ElvoMexXmlParser.hasSitePowerMList(mCurrentXmlFilePair.second)) {
            // 没有网元列表，跳转首页
            AppLogger.info(TAG, "initData, isExistNode = null, or isExistNode = false.");
            navigateToMainPage();
            return;
        }
        if (mConfigurationBean == null) {
            AppLogger.error(TAG, "checkNetwork mConfigurationBean = null.");
            navigateToMainPage();
            return;
        }
        dealSoftwareVersionInfo();
    }

    public final void dealRightNowUpgradeButton() {
        // Loading is shown first. dealRightNowUpgrade is then posted to the main looper, so it
        // runs after the click handler returns rather than inside it.
        showLoading("", false);
        AppLogger.info(TAG, "PowerDomain :Action log, dealRightNowUpgradeButtonAction user click right now upgrade "
                + "button.");
        if (mRightNowHandler != null) {
            mRightNowHandler = null;
        }
        mRightNowHandler = new Handler(Looper.getMainLooper());
        mRightNowHandler.post(this::dealRightNowUpgrade);
    }

    public final void dealDownloadFinish(FileDownloadItem item) {
        // Reached by both the dispatcher and NMS download results. Status 0 leads to the integrity
        // check, and any other status toasts the item's message or a default. Success finishes the
        // page; every other outcome offers a redownload.
        mPackageDownloading = false;
        boolean isIntegrityCheckOk = false;
        AppLogger.info(TAG, "startDownloadUpgradePackage the package had download finish.");
        if (item.getStatus() == 0) {
            // 文件完整性校验
            isIntegrityCheckOk = dealFileIntegrityCheck(item);
        } else {
            if (StringUtils.isEmptySting(item.getMessage())) {
                ToastUtils.show(getString(R.string.uikit_software_package_download_fail));
            } else {
                ToastUtils.show(item.getMessage());
            }
        }
        dismissLoading();
        if (isIntegrityCheckOk) {
            finish();
        } else {
            showReDownloadDialog(item);
        }
    }

    public final void dealSoftwareVersionInfo() {
        // A missing list, an empty first version code, or an unusable current XML each end on the
        // main page before any comparison.
        if (CollectionUtil.isEmpty(mVersionInfoList)) {
            AppLogger.info(TAG, "dealSoftwareVersionInfoObserve mVersionInfoList = null.");
            dismissLoading();
            navigateToMainPage();
            return;
        }
        AppLogger.info(TAG, "dealSoftwareVersionInfoObserve mVersionInfoList size = " + mVersionInfoList.size());
        UpgradeVersionInfo versionInfo = mVersionInfoList.get(0);
        if (versionInfo == null || StringUtils.isEmptySting(versionInfo.getVersionCode())) {
            AppLogger.info(TAG, "dealSoftwareVersionInfoObserve versionInfo = null.");
            dismissLoading();
            navigateToMainPage();
            return;
        }
        if (!mCurrentXmlFilePair.first) {
            // 获取当前版本信息失败
            AppLogger.info(TAG, "dealSoftwareVersionInfoObserve mCurrentXmlFilePair.first = false.");
            dismissLoading();
            navigateToMainPage();
            return;
        }
        // Only the first element's version code is parsed; the empty second argument is passed as
        // given.
        SoftwareVersionInfo softwareVersionInfo = SoftwareVersionParser
                .parseSoftwareVersion(versionInfo.getVersionCode(), "");
        checkUpgradeResultValue(softwareVersionInfo);
        int CODE_NORMAL = 1; // 无需升级
        // When no upgrade is needed the main page is opened, and the steps below still run on this
        // instance.
        if (mCheckUpgradeResult == CODE_NORMAL) {
            navigateToMainPage();
        }
        // Every result other than 2 counts as forced, and checkForceUpgradeConditions then sets 3
        // or 4 through updateUpgradeButtonStatus.
        mForceUpgrade = mCheckUpgradeResult != 2;
        checkForceUpgradeConditions();
        dismissLoading();
    }

    public final void doLogoutOrTurnActivity(String message) {
        // Common exit: forced mode logs out, optional mode goes to the main page, and a non-empty
        // message is toasted after the exit has started.
        dismissLoading();
        if (mForceUpgrade) {
            AppLogger.info(TAG, "doLogoutOrTurnActivity logout.");
            logoutUser();
        } else {
            AppLogger.info(TAG, "doLogoutOrTurnActivity turnToActivity.");
            navigateToMainPage();
        }
        if (!StringUtils.isEmptySting(message)) {
            ToastUtils.show(message);
        }
    }

    /**
     * 退出当前app到登录页
     */
    public final void exitLoginApp() {
        // Looks up the start activity of the app descriptor at APP_CONFIG_PATH and restarts it
        // with FLAG_ACTIVITY_CLEAR_TOP. It only logs and stays on the page when that activity info
        // is missing.
        AppLogger.info(TAG, "exitLoginApp.");
        AppInfo appInfo = AppUtils.getInstance().getAppInfoByConfig(APP_CONFIG_PATH);
        String startActivityId = appInfo.getStartActivityId();
        AppLogger.info(TAG, "exitLoginApp startActivityId = " + startActivityId);
        AppActivityInfo activityInfo = appInfo.getActivityInfo(startActivityId);
        if (activityInfo == null) {
            AppLogger.error(TAG, "exitLoginApp activityInfo = null.");
            return;
        }
        RouterUtils.startActivity("ECSDeviceDebugViewController", activityInfo.getBundleArgs(),
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    /**
     * Tells the MVVM base which ViewModel class to create.
     */
    @Override
    public Class<PmCheckUpgradeViewModel> getDefaultVMClass() {
        return PmCheckUpgradeViewModel.class;
    }

    /**
     * Layout inflated by the base activity into mDataBinding.
     */
    @Override
    public int getLayoutId() {
        return R.layout.pm_activity_check_upgrade;
    }

    public final String getCheckConditionsMessage() {
        // Unlike getUnmetConditionsReason alone, an empty reason returns just the forcible-upgrade
        // description. Otherwise it returns the reasons, with the description appended in forced
        // mode.
        String message = getString(R.string.uikit_site_power_forcible_upgrade_des);
        String reason = getUnmetConditionsReason();
        if (StringUtils.isEmptySting(reason)) {
            AppLogger.info(TAG, "getCheckConditionsMessage reason = null.");
            return message;
        }
        if (mForceUpgrade) {
            AppLogger.info(TAG, "getCheckConditionsMessage mForceUpgrade = true.");
            reason += System.lineSeparator() + message;
        }
        return reason;
    }

    /**
     * Reads the intent extras and the all-services preference, checks permission, and loads the
     * current XML. Without a usable XML or without permission it goes straight to the main page.
     * Otherwise it loads the service configuration and takes either the provider path or the XML
     * path.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Intent intent = getIntent();
        mOpenSitePage = intent.getBooleanExtra("POWER_M_MAIN_PAGE_FLAG", false);
        mConfigFileVerified = intent.getBooleanExtra("configFileVerifyResult", true);
        mVersionInfoList = intent.getParcelableArrayListExtra("PARAM_KEY");
        mAppAllServiceEnabled = SharedPreferencesUtils.getInstances().getBoolean("app_all_service", true);
        // blockingFirst waits on the calling thread for the first permission result before
        // continuing.
        boolean havePermission = (boolean) UserPermissionUtils
                .getInstance(PmCheckUpgradeActivity.class)
                .checkPermission(PERMISSION_POWER_M).blockingFirst();
        mComeInvertPage = ElvoMexFileDataManager.comeInvertFunction;
        AppLogger.info(TAG, "initData havePermission = " + havePermission + " ,isComeInvertPage = "
                + mComeInvertPage);
        mCurrentXmlFilePair = ElvoMexFileDataManager.checkCurrentXmlFile();
        AppLogger.info(TAG, "initData mCurrentXmlFilePair first = " + mCurrentXmlFilePair.first);
        if (!mCurrentXmlFilePair.first || !havePermission) {
            // 没有netxml文件或者无权限跳过升级
            navigateToMainPage();
        } else {
            // 获取服务地址配置
            mConfigurationBean = JsonUtil.getDataFromAssetFile(PowerCubeConfigurationBean.class, POWER_CUBE_CONFIG_PATH);
            if (mComeInvertPage) {
                dealCompInvertSolution();
            } else {
                checkConfigurationAndUpgrade();
            }
        }
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public void initObserver() {
        // The ViewModel is bound as the layout's handler. A back-key-proof loading indicator
        // covers the network and version check, which starts before the observers are attached.
        mDataBinding.setHandler(mViewModel);
        showLoading(getString(R.string.mon_pm_network_and_version_checking));
        mLoadingFragment.setCanKeyCancel(false);
        // 给默认值
        mViewModel.setVersionStatus(-1);
        AppLogger.info(TAG, "initObserver checkNetwork.");
        queryUpgradeVersionInfo();
        mViewModel.getNetworkAvailable().observe(this, this::dealNetWorkAvailableObserve);
        mViewModel.upgradeConnectResult.observe(this, this::onConnectUpgradeServiceResponse);
        // Both download sources feed dealDownloadFinish, so the dispatcher and NMS routes share
        // one completion path.
        mViewModel.getSoftwareDownloadResult().observe(this, this::dealDownloadFinish);
        mViewModel.getDownloadItem().observe(this, this::dealDownloadFinish);
        // Passes the current value of mCheckUpgradeResult on to the ViewModel.
        mViewModel.setVersionStatus(mCheckUpgradeResult);
        dismissLoading();
        mViewModel.getUploadItem().observe(this, this::dealUploadResult);
        mViewModel.getPackageInfoList().observe(this, this::dealUpgradePackageList);
        mViewModel.getUpgradeProgress().observe(this, this::dealUpgradeResult);
        // 获取解锁状态
        mViewModel.getUnlockDeadlockResult().observe(this, this::dealUnlockDeadlockResult);
    }

    public final void turnToFusionSolarLogin() {
        // Opens the login page with language switching hidden and a device-type key;
        // onActivityResult handles the return under REQUEST_FUSION_SOLAR_LOGIN.
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_is_show_switching_language_function", false);
        bundle.putString("key_login_fusion_solar_device_type",
                "device_type_site_power_m");
        RouterUtils.startActivityForResult(this, "com/huawei/smartpvms/view/login/LoginActivity",
                REQUEST_FUSION_SOLAR_LOGIN, bundle);
    }

    /**
     * 检查是否允许进行强制升级
     *
     * @return true if the upgrade may continue
     */
    public final boolean isContinueUpgradeTips() {
        // 检查是否允许进行强制升级
        if (mForceUpgrade) {
            // Forced mode passes at once because the confirm button is only enabled there once
            // updateUpgradeButtonStatus found the conditions met. In optional mode, unmet
            // conditions show a dialog and return false; met conditions return true.
            AppLogger.info(TAG, "isContinueUpgradeTips dealNotForceUpgradeTips mForceUpgrade = true.");
            return true;
        } else if (!mNormalLiBatteryNumber || (!mNormalMainsVoltage && !mNormalPvInputPower)
                || !mNormalHealthCheck) {
            // 提示不满足规格
            AppLogger.info(TAG, "isContinueUpgradeTips isNormalValueLiBatteryNumber = "
                    + mNormalLiBatteryNumber + " isNormalValueMainsVoltage = " + mNormalMainsVoltage
                    + " isNormalValuePvInputPower = " + mNormalPvInputPower
                    + " isNormalValueHealthCheck = " + mNormalHealthCheck);
            CommonDialog2.Builder builder = new CommonDialog2.Builder();
            builder.message = getCheckConditionsMessage();
            builder.hideLeftButton = true;
            builder.rightButtonText = Kits.getString(R.string.uikit_close);
            builder.confirmListener = this::onContinueUpgradeConfirm;
            showDialogFragment(builder.build(), "dealNotForceUpgradeTips");
        } else {
            AppLogger.info(TAG, "isContinueUpgradeTips dealNotForceUpgradeTips deal upgrade.");
            return true;
        }
        return false;
    }

    /**
     * Empty, "NA" and "N/A" in any case count as abnormal. Otherwise the value is parsed as a
     * double and compared: for example, ("45", 40, false) is true because 45 >= 40, and ("2", 1,
     * true) is false because 2 != 1.
     */
    public final boolean isNormalValue(String currentValue, int thresholdValue, boolean isEqual) {
        AppLogger.info(TAG, "isNormalValue signalValue = " + currentValue + " contrastValue = " + thresholdValue);
        if (StringUtils.isEmptySting(currentValue) || "NA".equalsIgnoreCase(currentValue) || "N/A"
                .equalsIgnoreCase(currentValue)) {
            return false;
        }
        double parseDouble = Kits.parseDouble(currentValue);
        AppLogger.info(TAG, "isNormalValue parseDouble currentValue = " + parseDouble);
        if (isEqual) {
            return parseDouble == thresholdValue;
        } else {
            return parseDouble >= thresholdValue;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.info(TAG, "onActivityResult requestCode = " + requestCode);
        if (requestCode == REQUEST_WIFI_SETTINGS) {
            mSelectWifiResult = true;
            showLoading(getString(R.string.uikit_software_network_check));
            AppLogger.info(TAG, "onActivityResult set wifi state false.");
            ContProviderUtils.put("wifi_state", Boolean.FALSE);
            queryUpgradeVersionInfo();
        } else if (requestCode == REQUEST_FUSION_SOLAR_LOGIN) {
            if (!isFusionSolarLoggedIn()) {
                dismissLoading();
                AppLogger.info(TAG, "onActivityResult do not login fusion solar.");
                return;
            }
            if (!isNmsDownloadSupported()) {
                // 不支持远程下载，走原有调度服务下载升级包
                AppLogger.info(TAG, "onActivityResult not support nms download, "
                        + "startConnectUpgradeServiceConnector.");
                dismissLoading();
                connectUpgradeService();
            } else {
                AppLogger.info(TAG, "onActivityResult start nms download.");
                showLoading(getString(R.string.uikit_software_package_download));
                mViewModel.startNmsDownloadUpdatePackage(mUpgradeVersionInfo);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Window window = getWindow();
        if (null != window) {
            window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Drops the handler reference after the base teardown.
        super.onDestroy();
        mRightNowHandler = null;
    }

    public final void checkForceUpgradeSignal(UpgradeVersionInfo upgradeVersionInfo) {
        // Unknown signal IDs leave every flag unchanged. A matched ID replaces its flag outright,
        // so a later false result can undo an earlier true one.
        String signalId = upgradeVersionInfo.getSignalId();
        String signalValue = upgradeVersionInfo.getSignalValue();
        int threshold;
        AppLogger.info(TAG, "checkForceUpgradeConditions signalId = " + signalId);
        if (SIGNAL_LI_BATTERY_NUMBER.equalsIgnoreCase(signalId)) {
            // 加锁的条件1
            threshold = LI_BATTERY_NUMBER_THRESHOLD;
            mNormalLiBatteryNumber = isNormalValue(signalValue, threshold, false);
        } else if (SIGNAL_MAINS_VOLTAGE.equalsIgnoreCase(signalId)) {
            // 加锁的条件2
            threshold = MAINS_VOLTAGE_THRESHOLD;
            mNormalMainsVoltage = isNormalValue(signalValue, threshold, false);
        } else if (SIGNAL_PV_INPUT_POWER.equalsIgnoreCase(signalId)) {
            // 加锁的条件3
            threshold = PV_POWER_THRESHOLD;
            mNormalPvInputPower = isNormalValue(signalValue, threshold, false);
        } else if (SIGNAL_HEALTH_CHECK.equalsIgnoreCase(signalId)) {
            // 加锁的条件4
            threshold = HEALTH_CHECK_VALUE;
            mNormalHealthCheck = isNormalValue(signalValue, threshold, true);
        }
    }

    public final void fillUpgradeVersionInfo(String dirName,
            com.velrotia.app.platform.fusionsolar.bean.UpgradeVersionInfo upgradeVersionInfo) {
        if (DIR_NAME_POWER_M.equals(dirName)) {
            // 找到power-m 的bean
            String elvoMexDownloadUrl = upgradeVersionInfo.getSupportUrl();
            mUpgradeVersionInfo = new ElvoMexUpgradeVersionInfo();
            mUpgradeVersionInfo.setNewVersion(upgradeVersionInfo.getNewVersion());
            mUpgradeVersionInfo.setMustUpgrade(upgradeVersionInfo.getMustUpgrade());
            mUpgradeVersionInfo.setDirname(dirName);
            // 文件路径
            mUpgradeVersionInfo.setDownloadUrl(elvoMexDownloadUrl);
            mUpgradeVersionInfo.setSupportUrl(elvoMexDownloadUrl);
            // 文件大小
            mUpgradeVersionInfo.setFileSize(upgradeVersionInfo.getFileSize());
            // 强制升级的规则
            mUpgradeVersionInfo.setRegularExpression(upgradeVersionInfo.getRule());
            // 包名
            mUpgradeVersionInfo.setPackageName(ElvoMexXmlParser.getPackageName(elvoMexDownloadUrl));
            // 云服务标志位判断
            mUpgradeVersionInfo.setSupportHoup(upgradeVersionInfo.isHoupSupport());
            // 云服务的offerName
            mUpgradeVersionInfo.setHoupOfferingName(upgradeVersionInfo.getOfferingName());
            AppLogger.info(TAG, "checkUpgradeResultValue find power-m bean, build mXmlVersionInfo.");
        }
    }

    public final void dealRightNowUpgrade() {
        // Checks run in a fixed order, and the first one that decides stops the rest: conditions,
        // valid local package, network, login, then download route. A local package that passes
        // integrity goes to upload without any network use.
        if (!isContinueUpgradeTips()) {
            AppLogger.info(TAG, "registerListener isContinueUpgradeTips = false.");
            dismissLoading();
            return;
        }
        if (checkUpgradePackageInfo()) {
            // The extraction directory left by checkUpgradePackageInfo is deleted here before the
            // size and suffix check.
            AppLogger.info(TAG, "registerListener the file integrity is verified. "
                    + "isDeleteSuccess = "
                    + FileUtils.delete(ElvoMexFileDataManager.getTargetPath(mUpgradeVersionInfo.getPackageName())));
            // 检查文件有效性
            checkPackageFileValid(mUpgradeVersionInfo);
            return;
        }
        AppLogger.info(TAG, "dealRightNowUpgradeButtonAction mNetWorkAvailable = " + mNetWorkAvailable);
        if (!mNetWorkAvailable) {
            showNetworkUnavailableDialog();
            return;
        }
        AppLogger.info(TAG, "dealRightNowUpgradeButtonAction checkLoginFusionSolarStatus.");
        // Login is only required while all services are enabled.
        if (mAppAllServiceEnabled && !isFusionSolarLoggedIn()) {
            AppLogger.info(TAG, "dealRightNowUpgradeButtonAction go to fusion solar login page.");
            turnToFusionSolarLogin();
            return;
        }

        // The dispatcher route is used when NMS download is unsupported or all services are
        // disabled; in both cases loading is hidden before connecting.
        if (!isNmsDownloadSupported() || !mAppAllServiceEnabled) {
            // 不支持远程下载，走原有调度服务下载升级包
            AppLogger.info(TAG, "dealRightNowUpgradeButtonAction not support nms download, "
                    + "startConnectUpgradeServiceConnector.");
            dismissLoading();
            connectUpgradeService();
        } else {
            AppLogger.info(TAG, "dealRightNowUpgradeButtonAction start nms download.");
            showLoading(getString(R.string.uikit_software_package_download));
            mViewModel.startNmsDownloadUpdatePackage(mUpgradeVersionInfo);
        }
    }

    @Override
    public void registerListener() {
        super.registerListener();
        mDataBinding.confirmButton.setOnClickListener(this::onUpgradeButtonClick);
        mDataBinding.cancelButton.setOnClickListener(this::onCancelButtonClick);
    }
}

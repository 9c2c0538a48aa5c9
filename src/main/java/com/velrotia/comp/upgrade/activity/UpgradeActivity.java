/*
 * Runs the device upgrade screen. It observes the LiveData streams of UpgradeViewModel, shows the
 * package list through one of two adapters, and turns clicks into view-model calls. initView picks
 * the adapter: the station list in mixed scenes on a "live_c" connection, otherwise the file list.
 * Clicking a package calls onUpgradeInfoSelected, which compares the package's vrc and patch codes
 * with the codes parsed from the device version. The upload button then reaches startUpgrade,
 * directly or after a device-info check on "charge_pile", and status and progress come back
 * through updateStatus. Shared state such as selectedUpgradeInfo, upgradeStarted and
 * cancelingUpgrade links these paths, and the "operation" provider flag is written false in
 * onResume and true in onDestroy.
 */
package com.velrotia.comp.upgrade.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import upgrade.databinding.DeviceUpgradeActivityBinding;
import upgrade.databinding.FileUpgradeItemBinding;
import upgrade.databinding.StationUpgradeItemBinding;
import app.timepicker.ConfirmInfoDialog;
import app.log.AppLogger;
import app.connect.ServiceFacade;
import app.usermanager.api.UserApi;
import app.upgrade.mapper.UpgradeViewModel;
import app.monitor.model.ListDividerDecoration;
import app.monitor.model.LoadingDialogFragment;
import app.monitor.model.ToolbarViewModel;
import app.network.WifiLinkUtils;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.bean.DefaultObserver;
import com.velrotia.app.base.helper.PermissionHelper;
import com.velrotia.app.base.provider.ContProviderUtils;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.DeviceUtils;
import com.velrotia.app.base.util.DisplayUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.SharedPreferencesUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.generalmanager.bean.ProgressInfo;
import com.velrotia.app.platform.generalmanager.bean.ProgressInfoBean;
import com.velrotia.app.platform.usermanager.bean.UserParam;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.base.BaseActivity;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.MVVMBaseActivity;
import com.velrotia.app.uikit.util.PermissionPurposeDialogUtil;
import com.velrotia.app.uikit.views.CommonDialog2;
import com.velrotia.comp.upgrade.R;
import com.velrotia.comp.upgrade.bean.UpgradeInfoBean;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/**
 * Activity - 升级界面
 */
@Router(path = "/upgrade/UpgradeActivity")
public class UpgradeActivity extends MVVMBaseActivity<UpgradeViewModel, DeviceUpgradeActivityBinding> implements PermissionHelper.PermissionRequestCallback {
    /**
     * Request code for the system file chooser opened by openFileChooser; onActivityResult handles
     * a result only when it carries this code.
     */
    public static final int REQUEST_CODE_SELECT_FILE = 100;
    /**
     * Dim level applied to the divider in initView and to the file-select entry (versionHint) when
     * a forced upgrade disables it.
     */
    public static final float DISABLED_ALPHA = 0.4F;
    /**
     * Codes 3, 11, 8 and 10 from the device-info stream make onDeviceMessage show a deny toast
     * instead of starting the upload; any other code goes on to startUpgrade.
     */
    public static final int STATUS_DENIED_CODE_3 = 3;
    public static final int STATUS_DENIED_CODE_11 = 11;
    public static final int STATUS_DENIED_CODE_8 = 8;
    public static final int STATUS_DENIED_CODE_10 = 10;
    public static final int STATUS_DENIED_CODE_10_ALT = 10;
    /**
     * Passed to permissionHelper.requestPermission; permissionGranted opens the file chooser only
     * for this code, which resumes the selectFile flow after the user grants access.
     */
    public static final int PERMISSION_REQUEST_CODE = 1;
    public static final String LOG_TAG = "UpgradeActivity";
    /**
     * Fragment tag shared by the success dialog of activeSuccessForChargeStation and the dialog of
     * showTipsDialog.
     */
    public static final String TIPS_DIALOG_TAG = "tag_tips_dialog";
    /**
     * Lets the chooser list files of any type; whether the chosen file is a usable package is
     * decided afterwards by checkSelectFile in the view model.
     */
    public static final String MIME_TYPE_ANY = "*/*";

    /**
     * Assigned in getToolBarInfo; onSelectModeChanged and updateSelectCount write titles through
     * it, so they need getToolBarInfo to have run first.
     */
    public ToolbarViewModel toolBarInfo;
    // 展示可升级列表
    public SimpleListAdapter<UpgradeInfoBean> fileAdapter;
    // 是混合场景
    public boolean mixedScenes;
    // 当前设备显示的版本
    public String versionText;
    // 补丁版本
    public int patchVersion;
    // vrc版本
    public int vrcVersion;
    /**
     * Holds the Wi-Fi RSSI polling subscription handed over in onSubscribe; onDestroy disposes it
     * so the five-second interval stops logging once the screen is gone.
     */
    public Disposable disposable;
    /**
     * Set when exit confirmation sends a cancel command, so a second confirm does not send
     * another; onUpgradeCancelResult, onFailConfirm and onExitCancel set it back to false.
     */
    public boolean cancelingUpgrade = false;
    /**
     * Created on first use by showCancelDialog and reused afterwards, with its texts and listener
     * reapplied each time.
     */
    public ConfirmInfoDialog cancelDialog;
    /**
     * Created on first use by showSelectSameDialog and reused for every later same-package prompt.
     */
    public ConfirmInfoDialog selectSameDialog;
    /**
     * Replaced on each showExitDialog and set to null by onExitCancel; updateStatus checks it to
     * close the screen when status -4 arrives while the non-cancelable variant is showing.
     */
    public ConfirmInfoDialog exitDialog;
    /**
     * Last file picked in the chooser; openFileChooser passes it as the initial location so the
     * next pick starts in the same place.
     */
    public Uri selectedFileUri;
    /**
     * Text of the latest success dialog; showLogoutDialog compares it with the no-restart success
     * string to decide whether activeDialog must be dismissed first.
     */
    public String successMessage;
    /**
     * The mixed-scene success dialog; activeSuccessForChargeStation dismisses any earlier one
     * before replacing it.
     */
    public CommonDialog2 activeDialog;
    /**
     * Set in initLifecycleObserver; requestChargerPileStatus reads it to check that a reconnect
     * login is in progress, and onDestroy drops the reference.
     */
    public LoginLifeCycleObserver loginObserver;

    /**
     * Bean from the last list click, whether that click selected or deselected it; startUpgrade,
     * updateCurrentVersionText and activeSuccessForChargeStation read it, and it is null until the
     * first click.
     */
    public UpgradeInfoBean selectedUpgradeInfo;
    public SimpleListAdapter<UpgradeInfoBean> stationAdapter;
    /**
     * Version name of the package last shown by showVersionInfo; reused in the target-version text
     * during progress and after failure or status -4.
     */
    public String targetVersion;
    /**
     * Read from the "key_force_upgrade" extra; on a charge_pile connection it routes back presses
     * to showForceExitDialog and disables file selection.
     */
    public boolean forceUpgrade;
    public CommonDialog2 forceExitDialog;
    /**
     * True from the moment uploadPack is called until status 20, 21, -20 or -3 clears it;
     * onUpgradeCancelResult sets it to the negation of its flag, and requestChargerPileStatus
     * queries the pile only while it is true.
     */
    public boolean upgradeStarted;
    /**
     * Built in initView with a weak reference to this activity, so selectFile and
     * onRequestPermissionsResult work only after initView.
     */
    public PermissionHelper permissionHelper;

    /**
     * Evaluated on every call, so the answer follows the current connection: true only when the
     * connection type is "live_c" and checkAppInMixedScenes also agrees.
     */
    private boolean isInMixedScenes() {
        return ServiceFacade.isConnectType("live_c") && checkAppInMixedScenes(this);
    }

    @Override
    public Class<UpgradeViewModel> getDefaultVMClass() {
        return UpgradeViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.upgrade_activity_device_upgrade;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // Rebuilds the toolbar model on each call and caches it, so later title changes go to the
        // most recent instance.
        toolBarInfo = ToolbarViewModel.fromActivity(this)
                .setTitleSequence(Kits.getString(R.string.upgrade_dev_upgrade)).setRoundBottom(false);
        return toolBarInfo;
    }

    /**
     * Empty hook for subclasses, run by onUpgradeStatusChanged after the screen resets for an
     * empty selection.
     */
    public void onStatusChangedEmpty() {
    }

    /**
     * Back icon restored by onSelectModeChanged when select mode ends.
     */
    public int getNavigationIcon() {
        return R.drawable.uikit_black_back;
    }

    @Override
    public void initLifecycleObserver() {
        // The observer receives activeDialog and successMessage as they are at this moment and
        // keeps them in final fields.
        UpgradeLoginLifeCycleObserver loginLifeCycleObserver = new UpgradeLoginLifeCycleObserver(activeDialog, successMessage);
        loginObserver = loginLifeCycleObserver;
        addObserver(loginLifeCycleObserver);
        // After a reconnect, onReconnectSuccess asks the pile for its upgrade state, subject to
        // the gates in requestChargerPileStatus.
        loginObserver.setReconnectCallback(this::onReconnectSuccess);
    }

    @Override
    public void initObserver() {
        // Each view-model stream is routed to one handler here; the status pair stream feeds
        // updateStatus with status first and progress second.
        mViewModel.getStatusProgressLiveData()
                .observe(this, response -> onDeviceStatusPair(response));
        mViewModel.getUpgradeListLiveData()
                .observe(this, upgradeInfoBeans -> onUpgradeListChanged(upgradeInfoBeans));
        mViewModel.getHasSelectedLiveData()
                .observe(this, hasSelect -> onUpgradeStatusChanged(hasSelect));
        mViewModel.getCoverDialogLiveData()
                .observe(this, showCoverDialog -> onCheckUpgradeResult(showCoverDialog));

        mViewModel.getSelectedBeanLiveData().observe(this, this::onUpgradeInfoSelected);
        mViewModel.getScanDoneLiveData().observe(this, this::updateCurrentVersionText);
        mViewModel.getSelectedIndexLiveData().observe(this, position -> scrollToPosition(position));
        mViewModel.getVersionLiveData().observe(this, this::onVersionChanged);
        observeLoadState();

        // Scanning and device-info loading start only after the observers above exist;
        // getDeviceInfoLiveData is observed afterwards, and LiveData still hands a new observer
        // its latest value once it becomes active.
        mViewModel.startScan();
        mViewModel.loadDeviceInfo();
        // Device-info codes drive onDeviceMessage, which ends the charge_pile upload path begun by
        // startUploadFlow.
        mViewModel.getDeviceInfoLiveData().observe(this, code -> onDeviceMessage(code));
        mViewModel.getProgressInfoLiveData().observe(this, info -> onProgressInfo(info));
        mViewModel.getSelectAllLiveData().observe(this, this::onSelectModeChanged);
        mViewModel.getSelectedCountLiveData().observe(this, this::updateSelectCount);
        mViewModel.getResponseLiveData().observe(this, response -> showResponseError(response));
        mViewModel.getCancelResultLiveData().observe(this, this::onUpgradeCancelResult);
        // Observed last; a false value from the uploading stream pops the failure dialog in
        // onWorkUpgradeStatus.
        observeWorkUpgradeStatus();
    }

    @Override
    public void initView() {
        super.initView();
        // One vertical divider decoration serves either list; station mode changes its size and
        // colour below.
        ListDividerDecoration listDividerDecoration = new ListDividerDecoration(this, RecyclerView.VERTICAL);
        // Only one of the two adapters is ever created, and onUpgradeListChanged and
        // onSelectModeChanged tell the modes apart by which adapter is null. Station mode uses
        // 10dp transparent gaps between cards; file mode sits on a card background with 12dp side
        // padding.
        if (isInMixedScenes()) {
            stationAdapter = createStationAdapter();
            listDividerDecoration.setDividerSizeDp(10.0F);
            listDividerDecoration.setDividerColorRes(android.R.color.transparent);
            mDataBinding.packageList.setAdapter(stationAdapter);
        } else {
            fileAdapter = createFileAdapter();
            mDataBinding.packageList.setAdapter(fileAdapter);
            mDataBinding.packageList.setBackground(ContextCompat.getDrawable(this, R.drawable.theme_shape_bg_energy_card));
            int dividerPadding = DisplayUtils.dp2px(this, 12.0F);
            mDataBinding.packageList.setPadding(dividerPadding, 0, dividerPadding, 0);
        }
        // The list starts non-selectable and with no upgrade running; later observers update these
        // binding flags.
        mDataBinding.setPackageSelectable(false);
        mDataBinding.setUpgradeRunning(false);

        // Tapping the tip text deletes the items marked in select mode through the view model.
        mDataBinding.tipText.setOnClickListener(v -> mViewModel.deleteSelectedItems());
        mDataBinding.packageList.addItemDecoration(listDividerDecoration);
        mDataBinding.divider.setAlpha(DISABLED_ALPHA);
        // The status text acts as the select-all toggle; see onSelectAllClick.
        mDataBinding.statusText.setOnClickListener(this::onSelectAllClick);

        // Shows the "check upgrade" prompt until a package or a scan result replaces it.
        setTextOrHide(mDataBinding.upgradeMentionText, Kits.getString(R.string.upgrade_dev_upgrade_check_upgrade));
        updateChargeTips();

        // The callback target is this activity, so permissionGranted receives grant results.
        permissionHelper = new PermissionHelper(new WeakReference<>(this), this);
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        // Runs after the base view-model setup, so the view model knows about station mode before
        // initObserver starts scanning.
        mViewModel.setChargeStation(isInMixedScenes());
    }

    /**
     * Called when a cancel request finishes. retryButton serves as the cancel button, so it is
     * re-enabled here after onCancelConfirmed disabled it. upgradeStarted stays true only when the
     * flag is false; for example, a result of true ends the started state, so a later reconnect
     * sends no status query.
     */
    private void onUpgradeCancelResult(Boolean isNeedOpenStorage) {
        // 重置取消按钮状态
        AppLogger.info(LOG_TAG, "initObserver getUpgradeCancelResult set upgrade cancel button enable.");
        mDataBinding.retryButton.setEnabled(true);
        cancelingUpgrade = false;
        upgradeStarted = !isNeedOpenStorage;
    }

    /**
     * A true value means the upload is still running and is ignored; false shows a failure dialog
     * with empty detail fields, and its confirm resets the cancel state.
     */
    public final void onWorkUpgradeStatus(Boolean isUpgrading) {
        AppLogger.info(LOG_TAG, "observerWorkUpgradeStatus getWorkUpgradeStatus isUpgrading = " + isUpgrading);
        if (isUpgrading) {
            return;
        }
        // 显示升级失败
        String failMessage = Kits.getString(R.string.upgrade_dev_upgrade_fail_toast);
        AppLogger.info(LOG_TAG, "initObserver getWorkUpgradeStatus upgrade fail.");
        FailMentionDialog failDialog = new FailMentionDialog(failMessage, "", "");
        failDialog.confirmListener = () -> onFailConfirm(failDialog);
        failDialog.show(getSupportFragmentManager(), "UpgradeFailDialog");
    }

    /**
     * Dismisses the dialog and restores the cancel button, as onUpgradeCancelResult does, because
     * no cancel result may follow a failure.
     */
    public final void onFailConfirm(FailMentionDialog failMentionDialog) {
        AppLogger.info(LOG_TAG, "initObserver getWorkUpgradeStatus user click confirm button.");
        failMentionDialog.dismiss();
        // 重置取消按钮状态
        mDataBinding.retryButton.setEnabled(true);
        cancelingUpgrade = false;
    }

    public final void observeWorkUpgradeStatus() {
        mViewModel.getUploadingLiveData().observe(this, this::onWorkUpgradeStatus);
    }

    /**
     * onActivityResult ignores a picked file unless the connection is charge_pile or the app is in
     * mixed scenes.
     */
    public final boolean isUpgradeSupported() {
        return ServiceFacade.isConnectType("charge_pile") || isInMixedScenes();
    }

    public final boolean isChargePile() {
        return ServiceFacade.isConnectType("charge_pile");
    }

    /**
     * Checks run in priority order. Select mode is left first. A forced charge_pile upgrade asks
     * through the force-exit dialog. A terminal status exits at once. A cancellable upload asks
     * with a cancel option, an install in progress shows a one-button notice, and otherwise the
     * screen closes. For example, back during select mode only clears the selection, even during a
     * forced upgrade.
     */
    @Override
    public void onBackPressed() {
        if (mViewModel.isSelectAll()) {
            mViewModel.refreshSelection();
            return;
        }
        if (ServiceFacade.isConnectType("charge_pile") && forceUpgrade) {
            showForceExitDialog();
            return;
        }
        if (mViewModel.isTerminalStatus()) {
            super.onBackPressed();
            return;
        }
        if (mViewModel.canCancelUpload()) {
            showExitDialog(true);
        } else if (mViewModel.isInstalling()) {
            showExitDialog(false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * A connection break is ignored in three cases: the active stream holds true, a mixed-scene
     * upload is already enabled, or the isProgressActive hook says progress is running. Otherwise
     * the view model handles it.
     */
    @Override
    public void onConnectBreak() {
        AppLogger.info(LOG_TAG, "execute onConnectBreak method.");
        Boolean aBoolean = mViewModel.getActiveLiveData().getValue();
        if (Boolean.TRUE.equals(aBoolean)) {
            AppLogger.info(LOG_TAG, "onConnectBreak isFinish = true, not update upgrade status.");
            return;
        }
        Boolean prepared = mViewModel.getUploadEnabledLiveData().getValue();
        if (isInMixedScenes() && Boolean.TRUE.equals(prepared)) {
            AppLogger.info(LOG_TAG, "onConnectBreak isPrepare, not update upgrade status.");
            return;
        }
        if (isProgressActive()) {
            AppLogger.info(LOG_TAG, "on active progress, not upgrade upgrade status");
            return;
        }
        mViewModel.onConnectBreak();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The base onCreate creates the binding and view model, which is why they are checked for
        // null before the binding gets the view model.
        super.onCreate(savedInstanceState);
        if (mDataBinding != null && mViewModel != null) {
            mDataBinding.setViewModel(mViewModel);
        }
        Bundle bundle = getIntent().getExtras();
        // Without extras both flags keep their false defaults.
        if (bundle != null) {
            // 是否为混合场景
            mixedScenes = bundle.getBoolean("isMixedScenes", false);
            forceUpgrade = bundle.getBoolean("key_force_upgrade", false);
        }
        AppLogger.info(LOG_TAG, "onCreate mAppMixedScenes = " + mixedScenes);
        // Must follow the extras read, because it depends on forceUpgrade.
        initForceUpgradeView();
        // Starts logging Wi-Fi signal strength every five seconds until onDestroy disposes it.
        startWifiRssiPolling();
    }

    public final void initForceUpgradeView() {
        AppLogger.info(LOG_TAG, "initForceUpgradeView isForceUpgrade = " + forceUpgrade);
        // Disables versionHint, the file-select entry wired in registerListener, so a forced
        // charge_pile upgrade cannot swap the package.
        if (Kits.multiAndLogical(ServiceFacade.isConnectType("charge_pile"), forceUpgrade, mDataBinding != null)) {
            // 强制升级禁止点击升级包
            mDataBinding.versionHint.setAlpha(DISABLED_ALPHA);
            mDataBinding.versionHint.setEnabled(false);
        }
    }

    @Override
    public void onDestroy() {
        // Writes the "operation" flag true before base teardown; onResume writes it false again
        // when a screen resumes.
        clearOperationFlagAndSet();
        super.onDestroy();
        AppLogger.info(LOG_TAG, "onDestroy method start.");
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        loginObserver = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Writes the provider "operation" flag false each time this screen comes to the
        // foreground.
        clearOperationFlag();

        // getWindow may be null, hence the Optional; the flag keeps the display on while this
        // window is visible.
        Optional.ofNullable(getWindow()).ifPresent(window -> {
            keepScreenOn(window);
        });
    }

    /**
     * FLAG_KEEP_SCREEN_ON holds only while this window is shown; it lapses once the window goes
     * away.
     */
    public static void keepScreenOn(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The helper sees the result first, so a grant reaches permissionGranted before the
        // purpose dialog from showPermissionDialog is dismissed.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        dismissPermissionDialog();
    }

    @Override
    public void permissionGranted(int requestCode) {
        AppLogger.info(LOG_TAG, "permissionGranted requestCode = " + requestCode);
        // Only the file-permission request continues into the chooser; other request codes are
        // only logged.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            openFileChooser();
        }
    }

    @Override
    public void showLogoutDialog(String title, boolean isAlarmLogout) {
        // The active dialog is closed only when the last success was the no-restart kind (status
        // 21), so it does not stay on top of the logout dialog.
        if (activeDialog != null && Kits.getString(R.string.upgrade_dev_upgrade_success_mention).equals(successMessage)) {
            AppLogger.info(LOG_TAG, "showLogoutDialog dismiss mActiveDialog");
            activeDialog.dismiss();
        }
        AppLogger.info(LOG_TAG, "showLogoutDialog progress " + mDataBinding.upgradeProgress);
        super.showLogoutDialog(title, isAlarmLogout);
    }

    public void onBeforeUpgrade() {

    }

    /**
     * True means the picked file matches an existing package, and the user is asked whether to
     * overwrite it. False copies it at once without overwriting.
     */
    public final void onCheckUpgradeResult(Boolean isShowCoverDialog) {
        if (isShowCoverDialog) {
            showSelectSameDialog();
        } else {
            setTextOrHide(mDataBinding.upgradeMentionText, Kits.getString(R.string.upgrade_dev_upgrade_check_upgrade));
            mViewModel.copySelectFile(false);
        }
    }

    public final void scrollToPosition(Integer position) {
        mDataBinding.packageList.scrollToPosition(position);
    }

    /**
     * isUnReboot picks the message. Mixed scenes show the station dialog; otherwise, for
     * isUnReboot true, showTipsDialog builds a non-cancelable dialog whose confirm runs
     * onRestartConfirm.
     */
    public final void showSuccessDialog(boolean isUnReboot) {
        successMessage = isUnReboot ? Kits.getString(R.string.upgrade_dev_upgrade_success_mention)
                : Kits.getString(R.string.upgrade_dev_upgrade_success_toast);
        if (isInMixedScenes()) {
            activeSuccessForChargeStation(successMessage, isUnReboot);
            return;
        }
        showTipsDialog(successMessage, isUnReboot);
    }

    public final void onRestartConfirm() {
        // Writes "wifi_state" true, after showTipsDialog wrote false when it showed the restart
        // dialog. It then opens the debug route with clear-top, ends the app session and closes
        // this screen.
        ContProviderUtils.put("wifi_state", Boolean.TRUE);

        // 跳转
        RouterUtils.startActivity("ECSDeviceDebugViewController", Intent.FLAG_ACTIVITY_CLEAR_TOP);
        endAppAndLogout();
        finish();
    }

    public final void onConnectBreakHandled() {
        // Confirm handler of the non-cancelable mixed-scene success dialog: checks the mixed-scene
        // state, then logs out and closes.
        checkAppInMixedScenesOrNavToLoginHistory(this);
        endAppAndLogout();
        finish();
    }

    public final void onReconnectSuccess() {
        AppLogger.info(LOG_TAG, "initLifecycleObserver onReconnectSuccess requestChargerPileWorkStatus.");
        // All gating happens inside requestChargerPileStatus, so a reconnect in other states only
        // logs.
        requestChargerPileStatus();
    }

    public void startUpgrade() {
        onBeforeUpgrade();
        // A null file stops the flow and removes the loading dialog that startUploadFlow may have
        // shown.
        File file = mViewModel.getPackageFile(selectedUpgradeInfo);
        if (file == null) {
            dismissLoadingSafely();
            return;
        }
        // On charge_pile the loading dialog is often already up from startUploadFlow; it is shown
        // again only when not showing, which avoids stacking two.
        boolean dialogShowing = Optional.ofNullable(mLoadingFragment).map(LoadingDialogFragment::getDialog).map(Dialog::isShowing).orElse(Boolean.FALSE);
        if (!dialogShowing) {
            showLoadingDialog();
        }
        // Set before uploadPack so that a reconnect during the upload still triggers a status
        // query.
        upgradeStarted = true;
        mViewModel.uploadPack(file);
    }

    public void dismissLoadingSafely() {
        // The shouldKeepLoading hook lets a subclass keep the dialog up. Clearing mLoadingFragment
        // makes the showing check in startUpgrade read false next time.
        if (shouldKeepLoading()) {
            return;
        }
        dismissLoading();
        mLoadingFragment = null;
    }

    /**
     * Hook for subclasses; returning true makes onConnectBreak leave the upgrade status untouched.
     */
    public boolean isProgressActive() {
        return false;
    }

    /**
     * Hook for subclasses; returning true makes dismissLoadingSafely leave the loading dialog up.
     */
    public boolean shouldKeepLoading() {
        return false;
    }

    /**
     * The message is decided in order: the caller's text, then the station restart text when
     * isUnReboot is set, then the diff-package text, which wins when the selected package is a
     * diff package. For example, isUnReboot true with a diff package shows the diff text, yet the
     * dialog still cannot be cancelled and its confirm logs out.
     */
    public final void activeSuccessForChargeStation(String message, boolean isUnReboot) {
        if (isUnReboot) {
            message = Kits.getString(R.string.upgrade_chargeStation_upgrade_success_mention);
        }
        if (selectedUpgradeInfo != null && selectedUpgradeInfo.isDiffPackage()) {
            message = Kits.getString(R.string.upgrade_chargeStation_diff_upgrade_success);
        }
        AppLogger.info(LOG_TAG, "activeSuccessForChargeStation needRestart: " + isUnReboot + " msg: " + message);
        if (activeDialog != null) {
            activeDialog.dismiss();
        }
        CommonDialog2.Builder builder = new CommonDialog2.BottomBuilder();
        builder.message = message;
        builder.hideLeftButton = true;
        activeDialog = builder.buildMsgDialog();
        if (isUnReboot) {
            activeDialog.setConfirmListener(this::onConnectBreakHandled);
            activeDialog.setCanKeyCancel(false);
            activeDialog.setCancelable(false);
        }
        // commitAllowingStateLoss lets the dialog be added even after the activity state has been
        // saved, as can happen when a status arrives while the screen is in the background.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(activeDialog, TIPS_DIALOG_TAG);
        transaction.commitAllowingStateLoss();
    }

    public final void clearOperationFlag() {
        // Counterpart of clearOperationFlagAndSet; also runs after status -4 and after failures.
        ContProviderUtils.put("operation", Boolean.FALSE);
    }

    /**
     * Confirm handler of the rollback dialog. It deselects every package in the file list and
     * redraws the list. It then disables the upload button and resets the version texts, as if
     * nothing had been picked. An empty list only logs and removes the loading dialog.
     */
    public final void showRollbackPreventionDialogAfterClear() {
        List<UpgradeInfoBean> upgradeInfoBeanList = fileAdapter.getData();
        if (CollectionUtil.isEmpty(upgradeInfoBeanList)) {
            AppLogger.error(LOG_TAG, "showUpgradeRollbackPreventionDialog upgradeInfoBeanList = null.");
            dismissLoading();
            return;
        }

        // peek mutates each bean in place; collecting into a new list only gives updateData a
        // fresh list.
        List<UpgradeInfoBean> collect = upgradeInfoBeanList.stream().peek(UpgradeActivity::clearUpgradeFlagsOn).collect(Collectors.toList());
        fileAdapter.updateData(collect);
        mDataBinding.cancelButton.setSelected(false);
        mDataBinding.cancelButton.setEnabled(false);
        mDataBinding.cancelButton.setTextColor(Kits.getAttarColor(this, R.attr.themeColorForegroundInverseDisabled));
        setTextOrHide(mDataBinding.upgradeMentionText, Kits.getString(R.string.upgrade_dev_upgrade_current_version));
        mDataBinding.upgradeWarningIcon.setVisibility(View.GONE);
        mDataBinding.upgradeRiskText.setText("");
        dismissLoading();
    }

    public final void showResponseError(BaseResponse<Boolean> response) {
        // Code -3 in mixed scenes gets a one-button bottom dialog with the message; every other
        // response shows only a toast.
        if (response.getCode() == -3 && isInMixedScenes()) {
            CommonDialog2.Builder builder = new CommonDialog2.BottomBuilder();
            builder.message = response.getMsg();
            builder.hideLeftButton = true;
            showDialogFragment(builder.buildMsgDialog(), "ERROR_PACKAGE_ERROR");
        } else {
            Kits.showToast(response.getMsg());
        }
    }

    public void observeLoadStateUnused() {
        // Runs the same logout-and-close steps as onConnectBreakHandled.
        checkAppInMixedScenesOrNavToLoginHistory(this);
        endAppAndLogout();
        finish();
    }

    public final void onUpgradeListChanged(List<UpgradeInfoBean> upgradeInfoBeanList) {
        // A null fileAdapter means initView chose station mode, so the station adapter receives
        // the list.
        if (fileAdapter != null) {
            fileAdapter.updateData(upgradeInfoBeanList);
        } else {
            stationAdapter.updateData(upgradeInfoBeanList);
        }
    }

    /**
     * Redraws whichever list initView created.
     */
    public final void onSelectModeChanged(boolean isSelectAll) {
        (fileAdapter != null ? fileAdapter : stationAdapter).notifyDataSetChanged();
        // The upgrade button is enabled by the select-mode flag.
        mDataBinding.setUpgradeEnabled(isSelectAll);
        // The label offers the opposite of the current state: "unselect all" when every item is
        // checked.
        mDataBinding.statusText.setText(mViewModel.isAllChecked() ? Kits.getString(R.string.upgrade_unselect_all)
                : Kits.getString(R.string.upgrade_select_all));
        onSelectModeUpdated();
        // Leaving select mode restores the normal title and back icon. Entering it shows a count
        // of 0 and a close icon, and updateSelectCount changes the count afterwards.
        if (!isSelectAll) {
            toolBarInfo.setTitleSequence(Kits.getString(R.string.upgrade_dev_upgrade))
                    .setNavigationIconRes(getNavigationIcon()).notifyChange();
        } else {
            toolBarInfo.setTitleSequence(Kits.getString(R.string.uikit_select_number, 0))
                    .setNavigationIconRes(R.drawable.uikit_icon_fork).notifyChange();
        }
    }

    /**
     * Empty hook run after select mode or a checkbox changes.
     */
    public void onSelectModeUpdated() {

    }

    private void showLoadingDialog() {
        showLoading();
        // The loading dialog cannot be dismissed by key, so the user cannot leave it while work
        // runs.
        Optional.ofNullable(mLoadingFragment).ifPresent(UpgradeActivity::disableKeyCancel);
    }

    public static void disableKeyCancel(LoadingDialogFragment loadingDialogFragment) {
        loadingDialogFragment.setCanKeyCancel(false);
    }

    public final void observeLoadState() {
        mViewModel.getLoadStateLiveData().observe(this, this::onLoadStateChanged);
    }

    /**
     * Every state other than LOADING dismisses, subject to the shouldKeepLoading hook.
     */
    public final void onLoadStateChanged(LoadState loadState) {
        if (loadState == LoadState.LOADING) {
            showLoadingDialog();
        } else {
            dismissLoadingSafely();
        }
    }

    public final void onDeviceMessage(Integer statusCode) {
        // All four comparisons are evaluated before the call. A matching code removes the loading
        // dialog shown by startUploadFlow and shows the deny toast instead of uploading.
        if (Kits.multiOrLogical(statusCode == STATUS_DENIED_CODE_3, statusCode == STATUS_DENIED_CODE_11,
                statusCode == STATUS_DENIED_CODE_8, statusCode == STATUS_DENIED_CODE_10)) {
            dismissLoadingSafely();
            Kits.showToast(R.string.upgrade_dev_mention_deny);
        } else {
            startUpgrade();
        }
    }

    public final void onDeviceStatusPair(Pair<Integer, Integer> response) {
        // The pair carries status first and progress second; see updateStatus.
        updateStatus(response.first, response.second);
    }

    /**
     * On charge_pile or in mixed scenes the vrc codes decide first. For example, with device vrc
     * 3, package vrc 4 can be upgraded to, package vrc 2 is too low and may raise the rollback
     * dialog, and an equal vrc falls through to the patch comparison. Other connections compare
     * patch codes only.
     */
    public final void updateVersionInfo(UpgradeInfoBean upgradeInfoBean) {
        if (upgradeInfoBean == null) {
            return;
        }
        // 更新版本信息
        int rePackageVersionVrc = upgradeInfoBean.getVersionCodeVrc();
        int packageVersionVrc = upgradeInfoBean.getVersionCodePatches();
        String upgradeVersion = upgradeInfoBean.getVersionName();
        AppLogger.info(LOG_TAG, "updateVersionInfo :versionName:" + upgradeVersion + "versionCodeVrc:" + rePackageVersionVrc + ";versionCodePatches:" + packageVersionVrc);
        if (ServiceFacade.isConnectType("charge_pile") || isInMixedScenes()) {
            // 充电场景
            if (vrcVersion < rePackageVersionVrc) {
                // 可以升级
                showVersionInfo(View.GONE, R.attr.themeTextColorSecondary, R.string.upgrade_dev_upgrade_can_upgrade, upgradeVersion);
            } else if (vrcVersion > rePackageVersionVrc) {
                // 版本过低
                showVersionInfo(View.VISIBLE, R.attr.themeColorError, R.string.upgrade_dev_upgrade_version_too_low, upgradeVersion);
                showRollbackPreventionDialog();
            } else {
                updateVersionInfoByPatches(packageVersionVrc, upgradeVersion);
            }
        } else {
            updateVersionInfoByPatches(packageVersionVrc, upgradeVersion);
        }
    }

    /**
     * Shown only on charge_pile and only when the stored "charge_upgrade_rollback_switch_status"
     * preference is true, which defaults to false. Confirming clears the selection through
     * showRollbackPreventionDialogAfterClear.
     */
    public final void showRollbackPreventionDialog() {
        if (!ServiceFacade.isConnectType("charge_pile")) {
            return;
        }

        boolean switchState = SharedPreferencesUtils.getInstances().getBoolean("charge_upgrade_rollback_switch_status", false);
        AppLogger.info(LOG_TAG, "showUpgradeRollbackPreventionDialog isSwitchOpen = " + switchState);
        if (!switchState) {
            // 开关逻辑
            // 默认不开启，不展示弹窗
            return;
        }
        CommonDialog2.Builder builder = new CommonDialog2.BottomBuilder();
        // Title, message and button texts are looked up by resource name strings, not by R ids.
        builder.title = Kits.getString("i18n_fi_sun_tip_text");
        builder.titleGravity = 3;
        builder.hideLeftButton = true;
        builder.message = Kits.getString("i18n_fi_sun_upgrade_prevent_back_tips");
        builder.msgCentered = false;
        builder.rightButtonText = Kits.getString("i18n_fi_sun_upgrade_yes");
        builder.confirmListener = this::showRollbackPreventionDialogAfterClear;
        CommonDialog2 dialog = builder.buildMsgDialog();
        dialog.show(getSupportFragmentManager(), "showUpgradeRollbackPreventionDialog");
    }

    /**
     * For example, device patch 7 against package 8 can be upgraded to, 6 is too low and may raise
     * the rollback dialog, and 7 shows the same-version warning in the error colour without a
     * dialog.
     */
    public final void updateVersionInfoByPatches(int packageVersionPatches, String upgradeVersion) {
        AppLogger.info(LOG_TAG, "updateVersionInfoByPatches :packageVersion:" + packageVersionPatches + "versionName:" + upgradeVersion);
        if (patchVersion < packageVersionPatches) {
            // 可以升级
            showVersionInfo(View.GONE, R.attr.themeTextColorSecondary, R.string.upgrade_dev_upgrade_can_upgrade, upgradeVersion);
        } else if (patchVersion > packageVersionPatches) {
            // 版本过低
            showVersionInfo(View.VISIBLE, R.attr.themeColorError, R.string.upgrade_dev_upgrade_version_too_low, upgradeVersion);
            showRollbackPreventionDialog();
        } else {
            showVersionInfo(View.VISIBLE, R.attr.themeColorError, R.string.upgrade_dev_upgrade_upgrade_same, upgradeVersion);

        }
    }

    /**
     * Records the version for later progress texts. It shows the warning icon and colours the risk
     * text with the themed colour, then writes both the risk line and the target-version line.
     */
    public void showVersionInfo(int visibility, int textColor, int upgradeInfo, String upgradeVersion) {
        targetVersion = upgradeVersion;
        mDataBinding.upgradeWarningIcon.setVisibility(visibility);
        mDataBinding.upgradeRiskText.setTextColor(Kits.getAttarColor(this, textColor));
        setTextOrHide(mDataBinding.upgradeRiskText, Kits.getString(upgradeInfo));
        setTextOrHide(mDataBinding.upgradeMentionText, Kits.getString(R.string.upgrade_dev_upgrade_target_version, upgradeVersion));
    }

    /**
     * Three gates must all pass before the pile is queried: a charge_pile connection, a reconnect
     * login in progress, and an upload already started.
     */
    public final void requestChargerPileStatus() {
        if (!ServiceFacade.isConnectType("charge_pile")) {
            AppLogger.info(LOG_TAG, "requestChargerPileWorkStatus not charge pile.");
            return;
        }
        if (!loginObserver.isLoginInProgress()) {
            AppLogger.info(LOG_TAG, "requestChargerPileWorkStatus not reConnect.");
            return;
        }

        if (!upgradeStarted) {
            AppLogger.info(LOG_TAG, "requestChargerPileWorkStatus isStartUpgrade = false.");
            return;
        }

        AppLogger.info(LOG_TAG, "requestChargerPileWorkStatus start pile upgrade status.");
        mViewModel.requestChargerPileStatus();
    }

    /**
     * True resets to the plain current-version text. False shows the "upgrading" text with the
     * device version, but only while the last clicked package is still selected.
     */
    public final void updateCurrentVersionText(Boolean isShow) {
        if (isShow) {
            setTextOrHide(mDataBinding.upgradeMentionText, Kits.getString(R.string.upgrade_dev_upgrade_current_version));
            mDataBinding.upgradeWarningIcon.setVisibility(View.GONE);
            mDataBinding.upgradeRiskText.setText("");
        } else {
            if (selectedUpgradeInfo != null && selectedUpgradeInfo.isSelected()) {
                setTextOrHide(mDataBinding.upgradeMentionText, Kits.getString(R.string.upgrade_dev_upgrade_current_version_upgrading, versionText));
            } else {
                setTextOrHide(mDataBinding.upgradeMentionText, Kits.getString(R.string.upgrade_dev_upgrade_current_version));
            }
        }
    }

    /**
     * Updates the upload button first. When nothing is selected, it also clears the target and
     * risk texts and hides the warning icon.
     */
    public final void onUpgradeStatusChanged(Boolean hasSelected) {
        updateUploadButtonState(selectedUpgradeInfo, hasSelected);
        if (hasSelected) {
            return;
        }
        setTextOrHide(mDataBinding.upgradeMentionText, Kits.getString(R.string.upgrade_dev_upgrade_current_version));
        setTextOrHide(mDataBinding.upgradeRiskText, "");
        mDataBinding.upgradeWarningIcon.setVisibility(View.GONE);
        onStatusChangedEmpty();
    }

    /**
     * Acts only on charge_pile with a bean. A package with the same vrc and patch codes as the
     * device, such as 3/7 against 3/7, marks the upload button selected with the disabled colour.
     * Otherwise the colour follows whether anything is selected. Note that cancelButton is the
     * upload button.
     */
    public final void updateUploadButtonState(UpgradeInfoBean upgradeInfoBean, boolean hasSelected) {
        if (ServiceFacade.isConnectType("charge_pile") && upgradeInfoBean != null) {
            int packageVersionVrc = upgradeInfoBean.getVersionCodeVrc();
            int packageVersionPatches = upgradeInfoBean.getVersionCodePatches();
            if (packageVersionVrc == vrcVersion && packageVersionPatches == patchVersion) {
                mDataBinding.cancelButton.setSelected(true);
                mDataBinding.cancelButton.setTextColor(Kits.getAttarColor(this, R.attr.themeColorForegroundInverseDisabled));
                return;
            }
            mDataBinding.cancelButton.setSelected(false);
            if (hasSelected) {
                mDataBinding.cancelButton.setTextColor(Kits.getAttarColor(this, R.attr.themeColorForegroundInverse));
                return;
            }
            mDataBinding.cancelButton.setTextColor(Kits.getAttarColor(this, R.attr.themeColorForegroundInverseDisabled));
        }
    }

    private void startWifiRssiPolling() {
        // interval starts at once and then fires every five seconds; RxJava runs it on its
        // computation scheduler by default, so onNext runs off the main thread.
        Observable.interval(0L, 5L, TimeUnit.SECONDS).subscribe(new DefaultObserver<Long>() {
            @Override
            public void onNext(@NonNull Long aLong) {
                super.onNext(aLong);
                AppLogger.info(LOG_TAG, "printWifiRssi WiFi Rssi: " + WifiLinkUtils.getSignalStrength(UpgradeActivity.this));
            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                super.onSubscribe(d);
                // Stores the subscription as soon as it exists, so onDestroy can stop it.
                setDisposable(UpgradeActivity.this, d);
            }
        });
    }

    public static void setDisposable(UpgradeActivity upgradeActivity, Disposable disposable) {
        upgradeActivity.disposable = disposable;
    }

    /**
     * The loading dialog is always removed first. If the non-cancelable exit dialog is showing
     * when status -4 arrives, the screen closes at once instead of handling the status.
     */
    public void updateStatus(int status, int progress) {
        AppLogger.info(LOG_TAG, "updateStatus status = " + status);
        dismissLoadingSafely();
        if (exitDialog != null && exitDialog.getShowsDialog() && status == -4 && !exitDialog.isCancelable()) {
            exitDialog.dismiss();
            finish();
            return;
        }
        switch (status) {
            // Statuses 10, 2 and 3 update the progress bar and number and keep the target-version
            // text.
            case 10:
            case 2:
            case 3: {
                mDataBinding.upgradeProgress.setProgress(progress);
                setTextOrHide(mDataBinding.progressUnit, String.valueOf(progress));
                String message3 = getString(R.string.upgrade_dev_upgrade_target_version, targetVersion);
                setTextOrHide(mDataBinding.upgradeMentionText, message3);
                refreshPackageHint();
                break;
            }
            // Status 21 ends the started state and shows the success dialog for which isUnReboot
            // is true.
            case 21: {
                upgradeStarted = false;
                showSuccessDialog(true);
                break;
            }
            // Status 20 ends the started state, shows the other success dialog and shows the
            // package hint again.
            case 20: {
                upgradeStarted = false;
                showSuccessDialog(false);
                showWarningNotice();
                break;
            }
            // Statuses -20 and -3 share the failure path, which also shows the last progress
            // value.
            case -20:
            case -3: {
                onUpgradeFailed(progress);
                break;
            }
            // Status -4 keeps the target text, clears the operation flag and shows the hint, but
            // leaves upgradeStarted as it is.
            case -4: {
                setTextOrHide(mDataBinding.upgradeMentionText,
                        Kits.getString(R.string.upgrade_dev_upgrade_target_version, targetVersion));
                clearOperationFlag();
                showWarningNotice();
                break;
            }
            // Status 1 leaves the screen unchanged; any unlisted status falls back to the
            // current-version text.
            case 1: {
                break;
            }
            default: {
                setTextOrHide(mDataBinding.upgradeMentionText, Kits.getString(R.string.upgrade_dev_upgrade_current_version));
                break;
            }
        }
    }

    public final void onUpgradeFailed(int progress) {
        // Clearing the flag stops requestChargerPileStatus from querying after a later reconnect.
        upgradeStarted = false;
        mDataBinding.upgradeProgress.setProgress(progress);
        mDataBinding.progressUnit.setText(String.valueOf(progress));
        setTextOrHide(mDataBinding.upgradeMentionText,
                Kits.getString(R.string.upgrade_dev_upgrade_target_version, targetVersion));
        clearOperationFlag();
        showWarningNotice();
    }

    public final void showWarningNotice() {
        mDataBinding.packageHint.setVisibility(View.VISIBLE);
    }

    /**
     * For isSpecialTag, "wifi_state" is written false, and the dialog can be dismissed neither by
     * key nor by touch, so its confirm, onRestartConfirm, is the only way out.
     */
    public final void showTipsDialog(String message, boolean isSpecialTag) {
        CommonDialog2.Builder builder = new CommonDialog2.BottomBuilder();
        builder.message = message;
        builder.hideLeftButton = true;
        CommonDialog2 commonDialog = builder.buildMsgDialog();
        if (isSpecialTag) {
            ContProviderUtils.put("wifi_state", Boolean.FALSE);
            commonDialog.setConfirmListener(this::onRestartConfirm);
            commonDialog.setCanKeyCancel(false);
            commonDialog.setCancelable(false);
        }
        showDialogFragment(commonDialog, TIPS_DIALOG_TAG);
    }

    /**
     * Stores the device version and parses its patch and vrc codes, which updateVersionInfo and
     * updateUploadButtonState compare against. The patch code is then passed to the view model as
     * the list position.
     */
    public void onVersionChanged(String version) {
        versionText = version;
        // 界面显示版本
        mDataBinding.deviceNameText.setText(version);
        patchVersion = Kits.getUpgradeVersionPatches(version);
        vrcVersion = Kits.getUpgradeVersionVrc(version);
        mViewModel.setPosition(patchVersion);
    }

    /**
     * The same count goes to the toolbar title and to the binding's progress value.
     */
    public final void updateSelectCount(Integer count) {
        toolBarInfo.setTitleSequence(Kits.getString(R.string.uikit_select_number, count)).notifyChange();
        mDataBinding.setProgressValue(count);
    }

    /**
     * The adapter has already toggled isSelected before calling, so this handles both selection
     * and deselection. The activity records the bean and refreshes the version texts before the
     * view model updates.
     */
    public void onUpgradeInfoSelected(UpgradeInfoBean item) {
        AppLogger.info(LOG_TAG, "PowerDomain :Action log, updatePageView user select upload package.");
        selectedUpgradeInfo = item;
        // 更新版本信息
        updateVersionInfo(item);
        mViewModel.updateSelectedBean(item);
    }

    public void clearOperationFlagAndSet() {
        // Writes the "operation" flag true; called from onDestroy.
        ContProviderUtils.put("operation", Boolean.TRUE);
    }

    /**
     * Listeners are set again on every bind because rows are recycled, and each closure must
     * capture the bean of the current position.
     */
    public final SimpleListAdapter<UpgradeInfoBean> createStationAdapter() {
        return new SimpleListAdapter<UpgradeInfoBean>(R.layout.upgrade_item_file_upgrade_station) {
            @Override
            public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                UpgradeInfoBean item = getItem(position);
                StationUpgradeItemBinding binding = holder.bindingAs(StationUpgradeItemBinding.class);
                binding.setUpgradeInfo(item);
                // The checkbox state follows select mode, and the select image follows the bean's
                // own selection.
                binding.setChecked(mViewModel.isSelectAll());
                binding.imgSelect.setSelected(item.isSelected());
                holder.itemView.setOnLongClickListener(v -> onStationLongClick(v));
                holder.itemView.setOnClickListener(v -> onStationClick(item, binding, v));

                binding.checkBox.setOnClickListener(v -> onCheckClick(item, binding, v));

                binding.executePendingBindings();
            }

            // Enters select mode on a long press. Returning false leaves the long press
            // unconsumed.
            public final boolean onStationLongClick(View view) {
                if (!mViewModel.isSelectAll()) {
                    mViewModel.applySelectAll(true);
                }
                return false;
            }

            // Acts only while the view reports itself pressed, which limits toggling to
            // touch-driven clicks.
            public final void onCheckClick(UpgradeInfoBean upgradeInfo, StationUpgradeItemBinding binding, View view) {
                if (view.isPressed()) {
                    toggleCheck(upgradeInfo, binding.checkBox);
                }
            }

            // Outside select mode a tap toggles the bean's selection and runs the activity's
            // selection path; inside select mode it toggles the checkbox instead.
            public final void onStationClick(UpgradeInfoBean upgradeInfo, StationUpgradeItemBinding binding, View view) {
                if (!mViewModel.isSelectAll()) {
                    if (view.isPressed()) {
                        upgradeInfo.setSelected(!upgradeInfo.isSelected());
                        UpgradeActivity.this.onUpgradeInfoSelected(upgradeInfo);
                    }
                } else {
                    toggleCheck(upgradeInfo, binding.checkBox);
                }
            }

            // Flips the bean's checked state and mirrors it on the checkbox. It reports the change
            // to the view model, then relabels the select-all text from the new overall state.
            public final void toggleCheck(UpgradeInfoBean upgradeInfo, CheckBox checkBox) {
                upgradeInfo.setChecked(!upgradeInfo.isChecked());
                checkBox.setChecked(upgradeInfo.isChecked());
                mViewModel.updateBeanSelection(upgradeInfo);
                mDataBinding.statusText.setText(!mViewModel.isAllChecked() ? Kits.getString(R.string.upgrade_select_all)
                        : Kits.getString(R.string.upgrade_unselect_all));
                UpgradeActivity.this.onSelectModeUpdated();
            }
        };
    }

    /**
     * The file list has no select mode: each tap toggles the bean's selection and goes straight to
     * onUpgradeInfoSelected.
     */
    public final SimpleListAdapter<UpgradeInfoBean> createFileAdapter() {
        return new SimpleListAdapter<UpgradeInfoBean>(R.layout.upgrade_item_file_upgrade) {
            @Override
            public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                UpgradeInfoBean item = getItem(position);
                FileUpgradeItemBinding binding = holder.bindingAs(FileUpgradeItemBinding.class);
                binding.setUpgradeInfo(item);
                binding.imgSelect.setSelected(item.isSelected());
                holder.itemView.setOnClickListener(v -> handleFileClick(item, v));
                binding.executePendingBindings();
            }

            public final void handleFileClick(UpgradeInfoBean item, View v) {
                item.setSelected(!item.isSelected());
                onUpgradeInfoSelected(item);
            }
        };
    }

    /**
     * Selects all when not everything is checked, else unselects all, then relabels from the new
     * state.
     */
    private void onSelectAllClick(View view) {
        // 全选
        mViewModel.selectAll(!mViewModel.isAllChecked());
        mDataBinding.statusText.setText(!mViewModel.isAllChecked()
                ? Kits.getString(R.string.upgrade_select_all)
                : Kits.getString(R.string.upgrade_unselect_all));
    }

    /**
     * On charge_pile the device is asked first, behind a loading dialog, and its answer reaches
     * startUpgrade through onDeviceMessage unless a deny code arrives. Other connections upload
     * directly.
     */
    private void startUploadFlow() {
        if (ServiceFacade.isConnectType("charge_pile")) {
            showLoadingDialog();
            mViewModel.requestDeviceInfo();
        } else {
            startUpgrade();
        }
    }

    private void onUploadButtonClick(View view) {
        AppLogger.info(LOG_TAG, "ChargeDomain:Action log, registerListener use click upload button.");
        startUploadFlow();
    }

    /**
     * The confirm dialog appears only while the view model reports the upload can be cancelled;
     * otherwise a notice toast explains that it cannot.
     */
    private void onCancelButtonClick(View view) {
        boolean canCancelUpload = mViewModel.canCancelUpload();
        AppLogger.info(LOG_TAG, "ChargeDomain:Action log, registerListener use click cancel upgrade button, isCancel = " + canCancelUpload);
        if (canCancelUpload) {
            showCancelDialog();
        } else {
            Kits.showToast(R.string.upgrade_dev_upgrade_activity_cancel_notice);
        }
    }

    private void onSelectFileClick(View view) {
        AppLogger.info(LOG_TAG, "ChargeDomain:Action log, registerListener use click select file.");
        selectFile();
    }

    /**
     * Logs the tap only.
     */
    static void onCoverClick(View view) {
        AppLogger.info(LOG_TAG, "click cover view");
    }

    @Override
    public void registerListener() {
        // Note the mapping: cancelButton starts the upload, retryButton cancels it, and
        // versionHint opens file selection.
        super.registerListener();
        mDataBinding.cancelButton.setOnClickListener(this::onUploadButtonClick);
        mDataBinding.retryButton.setOnClickListener(this::onCancelButtonClick);
        mDataBinding.versionHint.setOnClickListener(this::onSelectFileClick);
        mDataBinding.divider.setOnClickListener(new UpgradeClickListener());
    }

    public void selectFile() {
        boolean isRequestPermission;
        // Android 13 and later ask for READ_MEDIA_IMAGES; older versions ask for
        // READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            AppLogger.info(LOG_TAG, "selectFileCheckPermission permissions READ_MEDIA_IMAGES.");
            isRequestPermission = requestFilePermission(Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            AppLogger.info(LOG_TAG, "selectFileCheckPermission permissions READ_EXTERNAL_STORAGE.");
            isRequestPermission = requestFilePermission(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        AppLogger.info(LOG_TAG, "selectFile isRequestPermission = " + isRequestPermission);
        // When permission is missing, a request is already under way; the chooser opens later from
        // permissionGranted.
        if (!isRequestPermission) {
            return;
        }
        // 已授权
        openFileChooser();
    }

    /**
     * Returns true only when every requested permission is already held. Otherwise it shows the
     * purpose dialog, starts the request and returns false.
     */
    public final boolean requestFilePermission(@NonNull String... permissions) {
        boolean hasPermission = permissionHelper.checkPermission(permissions);
        if (!hasPermission) {
            // 开启权限
            AppLogger.info(LOG_TAG, "Request location permission before scan");
            showPermissionDialog();
            permissionHelper.requestPermission(PERMISSION_REQUEST_CODE, permissions);
        }
        return hasPermission;
    }

    private void openFileChooser() {
        // ACTION_GET_CONTENT with CATEGORY_OPENABLE limits the chooser to files that can be opened
        // as streams.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(MIME_TYPE_ANY);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (selectedFileUri != null && !TextUtils.isEmpty(selectedFileUri.toString())) {
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, selectedFileUri);
        }
        startActivityForResult(intent, REQUEST_CODE_SELECT_FILE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser or one with no data leaves the previous selection untouched.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_SELECT_FILE) {
            if (!isUpgradeSupported()) {
                return;
            }
            AppLogger.info(LOG_TAG, "onActivityResult, deal selected file");
            // The earlier URI is overwritten. When the result has no data URI, the first clip item
            // is tried; if neither gives a URI, null reaches checkSelectFile.
            selectedFileUri = data.getData();
            if (selectedFileUri == null) {
                AppLogger.info(LOG_TAG, "intent getData is null, try to get clipData");
                Optional.ofNullable(data.getClipData()).ifPresent(this::handleClipData);
            }

            mViewModel.checkSelectFile(selectedFileUri);
        }
    }

    public final void handleClipData(ClipData clipData) {
        // Only the first clip item is used; an empty clip only logs.
        if (clipData.getItemCount() > 0) {
            AppLogger.info(LOG_TAG, "get clipData success");
            selectedFileUri = clipData.getItemAt(0).getUri();
        } else {
            AppLogger.error(LOG_TAG, "choose file uri is null");
        }
    }

    /**
     * Both buttons reset the mention text and start the copy; they differ only in the overwrite
     * flag, true on confirm and false on cancel.
     */
    public final void showSelectSameDialog() {
        if (selectSameDialog == null) {
            selectSameDialog = new ConfirmInfoDialog();
        }
        selectSameDialog.setTitleVisible(false);
        selectSameDialog.setSingleButton(false);
        selectSameDialog.setMessage(Kits.getString(R.string.upgrade_dev_upgrade_select_same));
        selectSameDialog.setConfirmText(Kits.getString(R.string.upgrade_dev_upgrade_select_same_cover));
        selectSameDialog.setConfirmListener(this::onSameVersionConfirm);
        selectSameDialog.setCancelListener(this::onSameVersionCancel);
        selectSameDialog.show(getSupportFragmentManager(), "UpgradeActivity");
    }

    public final void onSameVersionConfirm() {
        selectSameDialog.dismiss();
        setTextOrHide(mDataBinding.upgradeMentionText, Kits.getString(R.string.upgrade_dev_upgrade_check_upgrade));
        mViewModel.copySelectFile(true);
    }

    public final void onSameVersionCancel() {
        selectSameDialog.dismiss();
        setTextOrHide(mDataBinding.upgradeMentionText, Kits.getString(R.string.upgrade_dev_upgrade_check_upgrade));
        mViewModel.copySelectFile(false);
    }

    public final void showCancelDialog() {
        // Created once and reused; the message, texts and listener are reapplied on each showing.
        if (cancelDialog == null) {
            cancelDialog = new ConfirmInfoDialog();
        }
        cancelDialog.setTitleVisible(false);
        cancelDialog.setSingleButton(false);
        cancelDialog.setMessage(Kits.getString(R.string.upgrade_dev_upgrade_cancel_tips));
        cancelDialog.setConfirmText(Kits.getString(R.string.upgrade_confirm));
        cancelDialog.setConfirmListener(this::onCancelConfirmed);
        cancelDialog.show(getSupportFragmentManager(), "showCancelDialog");
    }

    public final void onCancelConfirmed() {
        // 处理取消升级逻辑
        AppLogger.info(LOG_TAG, "showCancelDialog use click ok button.");
        cancelDialog.dismiss();
        // 禁用取消按钮
        mDataBinding.retryButton.setEnabled(false);
        AppLogger.info(LOG_TAG, "showCancelDialog getUpgradeCancelResult set upgrade cancel button not enable.");
        mViewModel.cancelUploadPackage();
    }

    /**
     * With shouldShowCancel the dialog has two buttons, cannot be cancelled, and its confirm sends
     * a cancel command. Without it, for an install in progress, it has a single button, can be
     * dismissed, and its confirm only closes it.
     */
    public final void showExitDialog(boolean shouldShowCancel) {
        exitDialog = new ConfirmInfoDialog();
        exitDialog.setTitleVisible(false);
        if (shouldShowCancel) {
            exitDialog.setSingleButton(false);
            exitDialog.setCancelable(false);
            exitDialog.setCanKeyCancel(false);
            exitDialog.setMessage(Kits.getString(R.string.upgrade_dev_upgrade_exit_notice));
        } else {
            exitDialog.setSingleButton(true);
            exitDialog.setCancelable(true);
            exitDialog.setCanKeyCancel(true);
            exitDialog.setMessage(Kits.getString(R.string.upgrade_dev_upgrade_activity_exit_notice));
        }
        exitDialog.setConfirmText(Kits.getString(R.string.upgrade_confirm));
        exitDialog.setConfirmListener(() -> onExitConfirm(shouldShowCancel));
        exitDialog.setCancelListener(this::onExitCancel);
        exitDialog.show(getSupportFragmentManager(), "UpgradeActivity");
    }

    public final void onExitConfirm(boolean shouldShowCancel) {
        AppLogger.info(LOG_TAG, "showExitDialog user click confirm button, canExit = "
                + shouldShowCancel + " isCancelUpgrade = " + cancelingUpgrade);
        // cancelingUpgrade makes sure one exit confirmation sends at most one cancel command until
        // a result or a dialog cancel resets it.
        if (shouldShowCancel && !cancelingUpgrade) {
            AppLogger.info(LOG_TAG, "showExitDialog user click confirm button, send cancel upload cmd.");
            cancelingUpgrade = true;
            mViewModel.cancelUploadPackage();
        }
        exitDialog.dismiss();
    }

    public final void dismissPermissionDialog() {
        // Closes the purpose dialog shown before the permission request, on the same connection
        // types as showPermissionDialog.
        if (ServiceFacade.isConnectType("charge_pile") || isInMixedScenes()) {
            PermissionPurposeDialogUtil.dismissPermissionDialog(this);
        }
    }

    public final void onExitCancel() {
        cancelingUpgrade = false;
        // Dropping the reference makes the status -4 check in updateStatus skip, so closing this
        // dialog no longer ends the screen.
        exitDialog = null;
        AppLogger.info(LOG_TAG, "showExitDialog user click cancel button.");
    }

    private void showPermissionDialog() {
        // The two checks are independent, so each matching connection type shows its own purpose
        // dialog.
        if (ServiceFacade.isConnectType("charge_pile")) {
            PermissionPurposeDialogUtil.showRwPermissionDialog(this);
        }
        if (isInMixedScenes()) {
            PermissionPurposeDialogUtil.showStoragePermissionDialog(this);
        }
    }

    /**
     * Exit is drawn in the error colour and cancel in the primary colour. Key cancel is off, so
     * the dialog closes only through its buttons.
     */
    public final void showForceExitDialog() {
        CommonDialog2.Builder builder = new CommonDialog2.BottomBuilder();
        builder.title = "";
        builder.message = getString(R.string.upgrade_exit_tips);
        forceExitDialog = builder
                .setColoredText(this, getString(R.string.upgrade_exit), com.velrotia.app.uikit.R.attr.themeColorError, true)
                .setColoredText(this, getString(R.string.upgrade_cancel), com.velrotia.app.uikit.R.attr.themeColorPrimary, false)
                .setConfirmListener(this::onForceExitConfirm)
                .setBaseListener(this::onForceExitCancel)
                .buildMsgDialog();
        forceExitDialog.setCanKeyCancel(false);
        showDialogFragment(forceExitDialog, "UpgradeActivity");
    }

    public final void onForceExitConfirm() {
        AppLogger.info(LOG_TAG, "showForceExitDialog, click confirm");
        // Leaving a forced upgrade opens the debug route with clear-top, logs out and closes, as a
        // restart confirm does.
        RouterUtils.startActivity("ECSDeviceDebugViewController", null, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        endAppAndLogout();
        finish();
    }

    public final void onForceExitCancel() {
        AppLogger.info(LOG_TAG, "showForceExitDialog, click cancel");
        forceExitDialog.dismiss();
    }

    /**
     * The hint is shown in both cases; only its text differs between charge and other connections.
     */
    public final void updateChargeTips() {
        if (ServiceFacade.isConnectType("charge_pile") || isInMixedScenes()) {
            setTextOrHide(mDataBinding.packageHint, Kits.getString(R.string.upgrade_charge_tips));
            mDataBinding.packageHint.setVisibility(View.VISIBLE);
        } else {
            setTextOrHide(mDataBinding.packageHint, Kits.getString(R.string.upgrade_dev_upgrade_notice));
            mDataBinding.packageHint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called on every progress update. Charge_pile gets the charge tips text, mixed scenes keep
     * the current text, and other connections get the upgrade notice.
     */
    public final void refreshPackageHint() {
        if (ServiceFacade.isConnectType("charge_pile")) {
            setTextOrHide(mDataBinding.packageHint, Kits.getString(R.string.upgrade_charge_tips));
            return;
        }
        if (isInMixedScenes()) {
            return;
        }
        setTextOrHide(mDataBinding.packageHint, Kits.getString(R.string.upgrade_dev_upgrade_notice));
    }

    public final void endAppAndLogout() {
        // Logout runs on the io scheduler with no result handling and errors only logged, so
        // finish proceeds without waiting for it.
        AppUtils.getInstance().endApp(mAppId);
        // The logout request is built with this device's client id.
        UserParam userParam = new UserParam();
        userParam.setAppClientId(DeviceUtils.getClientId());
        ServiceFacade.getServiceAsync(UserApi.class)
                .flatMap(userApi -> userApi.logout(userParam))
                .subscribeOn(Schedulers.io())
                .subscribe(result -> { },
                        throwable -> AppLogger.error(LOG_TAG, "endAppAndLogout logout failed: " + throwable.getMessage()));
    }

    /**
     * Without child entries the title is the message carried by progressInfo. Otherwise the
     * children whose result is not 5 are kept. For example, results [5, 5] keep nothing and give
     * upgrade_fail_not_need, while [5, 2] keep one child and give the generic failure text.
     */
    public final String failMessageTitle(ProgressInfo<Boolean> progressInfo) {
        AppLogger.info(LOG_TAG, "execute failMessageTitle method.");
        List<ProgressInfoBean.ProgressInfoChildBean> beans = Optional.ofNullable(progressInfo.getDetailData())
                .map(ProgressInfoBean::getChildren).orElseGet(ArrayList::new);
        if (CollectionUtil.isEmpty(beans)) {
            AppLogger.error(LOG_TAG, "failMessageTitle beans = null.");
            return progressInfo.getMessage();
        }

        List<ProgressInfoBean.ProgressInfoChildBean> collect = beans.stream()
                .filter(UpgradeActivity::isChildResultNotFailed)
                .collect(Collectors.toList());
        boolean isEmptyFilterResult = CollectionUtil.isEmpty(collect);
        AppLogger.info(LOG_TAG, "failMessageTitle isEmptyFilterResult = " + isEmptyFilterResult);
        return getString(isEmptyFilterResult ? R.string.upgrade_fail_not_need : R.string.upgrade_dev_upgrade_fail_toast);
    }

    /**
     * Filter for failMessageTitle; defers to isResultNotFailed.
     */
    public static boolean isChildResultNotFailed(ProgressInfoBean.ProgressInfoChildBean child) {
        return isResultNotFailed(child);
    }

    public final void showFailDialog(ProgressInfo<Boolean> progressInfo) {
        // Missing summary parts become empty strings, and an empty title falls back to the generic
        // failure text.
        Pair<String, String> pair = mViewModel.buildFailureSummary(progressInfo);
        String failureInfo = Optional.ofNullable(pair.first).orElse("");
        String detailedInfo = Optional.ofNullable(pair.second).orElse("");
        String failTitle = failMessageTitle(progressInfo);
        if (StringUtils.isEmptySting(failTitle)) {
            failTitle = Kits.getString(R.string.upgrade_dev_upgrade_fail_toast);
        }
        // A non-empty failure summary gets the detailed dialog. Without one, only a plain tips
        // dialog with the title appears, which has no restart behaviour.
        if (!StringUtils.isEmptySting(failureInfo)) {
            AppLogger.error(LOG_TAG, "showDialogFail, response error.");
            FailMentionDialog failDialog = new FailMentionDialog(failTitle, failureInfo, detailedInfo);
            // The cancel listener that resets progress is attached only when getDialog returns a
            // dialog at this point.
            Optional.ofNullable(failDialog.getDialog())
                    .ifPresent(dialog -> dialog.setOnCancelListener(this::onFailDialogCancel));
            failDialog.show(getSupportFragmentManager(), "UpgradeFailDialog");
        } else {
            showTipsDialog(failTitle, false);
        }
    }

    public final void onFailDialogCancel(DialogInterface dialog) {
        mViewModel.resetProgressInfo();
    }

    public static boolean isResultNotFailed(ProgressInfoBean.ProgressInfoChildBean progressInfoChildBean) {
        // The child counts only when its result differs from 5.
        return progressInfoChildBean.getResult() != 5;
    }

    private void onProgressInfo(ProgressInfo progressInfo) {
        // Failure details appear this way only on connections other than charge_pile; null values
        // are ignored.
        if (!ServiceFacade.isConnectType("charge_pile") && progressInfo != null) {
            showFailDialog(progressInfo);
        }
    }

    /**
     * Hook for subclasses; returning true leaves a view's text and visibility as they are, but
     * only for non-empty content.
     */
    public boolean shouldSkipTextUpdate(TextView textView, String content) {
        return false;
    }

    public final void setTextOrHide(TextView textView, String content) {
        if (textView == null) {
            return;
        }
        // Empty content makes the view INVISIBLE rather than GONE, so the layout keeps its space.
        // A null view is ignored.
        if (StringUtils.isEmptySting(content)) {
            textView.setVisibility(View.INVISIBLE);
        } else {
            if (shouldSkipTextUpdate(textView, content)) {
                return;
            }
            textView.setVisibility(View.VISIBLE);
            textView.setText(content);
        }
    }

    public static void clearUpgradeFlagsOn(UpgradeInfoBean info) {
        clearUpgradingFlag(info);
    }

    public static void clearUpgradingFlag(UpgradeInfoBean bean) {
        // Only the selected flag is cleared; checked state for select mode is untouched.
        if (bean.isSelected()) {
            bean.setSelected(false);
        }
    }

    /**
     * Login observer that, before the logout dialog, dismisses the dialog given at construction
     * when the given text equals the no-restart success message. It keeps both values exactly as
     * they were passed in.
     */
    public static class UpgradeLoginLifeCycleObserver extends LoginLifeCycleObserver {
        public final CommonDialog2 activeDialog;
        public final String activeVersionText;

        public UpgradeLoginLifeCycleObserver(CommonDialog2 dialog, String versionText) {
            activeDialog = dialog;
            this.activeVersionText = versionText;
        }

        @Override
        public void showLogoutDialog(String title, BaseActivity baseActivity, boolean isAlarmLogout) {
            if (activeDialog != null && Kits.getString(R.string.upgrade_dev_upgrade_success_mention).equals(activeVersionText)) {
                AppLogger.info(LOG_TAG, "showLogoutDialog dismiss mActiveDialog");
                activeDialog.dismiss();
            }
            super.showLogoutDialog(title, baseActivity, isAlarmLogout);
        }
    }
}

/*
 * Lists log files from the view model, lets the user check items, and exports the checked ones
 * behind a loading dialog that cannot be cancelled. When the export ends, a charge pile connection
 * gets success or failure dialogs on this page; other connections open a result screen for a
 * result and then finish. The view model drives the screen through LiveData: the item list, the
 * export status, the checked and unchecked flags, the load state and the countdown text. The
 * toolbar menu and its click listener are rebuilt on every change to the checked state.
 * ReconnectManager's force-out flag is set when an export starts and cleared when it ends or the
 * page is destroyed; happenBroken records any connection break in between.
 */
package com.velrotia.comp.logmanagement.mvvm.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.MenuRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.bean.DefaultObserver;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.ShareUtils;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.base.BaseActivity;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.MVVMLoadingActivity;
import com.velrotia.app.uikit.util.FileArchiveUtils;
import com.velrotia.app.uikit.views.CommonDialog2;
import com.velrotia.comp.logmanagement.R;
import com.velrotia.jalrevia.button.DPCombineButton;

import app.logfile.FileProgressInfo;

import app.bin.BinCapabilityCache;

import app.timepicker.ConfirmInfoDialog;

import app.connect.ServiceFacade;

import app.dialog2.TextContentDialog;

import databinding.DailyRecordExportBindingBase;
import app.logs.ui.ItemBindingBase;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import app.ui.settings.LoadingDialog;

import app.log.AppLogger;

import app.network.WifiLinkUtils;

import io.reactivex.rxjava3.core.Observable;

import app.iot.signal.ReconnectManager;

import app.resumption.ResumptionCacheUtils;

import app.monitor.model.ToolbarViewModel;

import app.logexport.LogExportViewModel;
import app.logmanagement.callback.DailyRecordExportCancelListener;
import app.logmanagement.callback.DailyRecordExportWindowConsumer;

/**
 * 日志批量导出页面
 */
@Router(path = "/logmanagement/DailyRecordExportActivity")
public class DailyRecordExportActivity extends MVVMLoadingActivity<LogExportViewModel, DailyRecordExportBindingBase> {

    /**
     * Used for every log line here, including the one in the static cancelExport.
     */
    private static final String TAG = DailyRecordExportActivity.class.getSimpleName();

    /**
     * Fragment tags for the two result dialogs shown on charge pile connections.
     */
    private static final String SUCCESS_DIALOG_TAG = "show_tips_success_dialog_tag";
    private static final String FAILED_DIALOG_TAG = "show_tips_failed_dialog_tag";
    /**
     * 导出完成
     */
    private static final int STATUS_DONE = 0;
    /**
     * 正在导出
     */
    private static final int STATUS_EXPORTING = 1;
    /**
     * 请求码
     */
    private static final int REQUEST_CODE_RESULT = 1001;
    /**
     * Created in initView; onBindViewHolder and onConnectBreak read it, so both assume initView
     * has already run.
     */
    private SimpleListAdapter<FileProgressInfo> listAdapter;
    /**
     * Created on the first back press during an export and reused; its texts and listener are set
     * again on every show.
     */
    private ConfirmInfoDialog confirmDialog;
    /**
     * Assigned in getToolBarInfo; clearToolbarMenu and setupMenu call through it, so they require
     * getToolBarInfo to have run first.
     */
    private ToolbarViewModel toolbarViewModel;
    /**
     * Created on the first export and reused; dismissLoadingDialog and showWarnTips check it for
     * null because no export may have started yet.
     */
    private LoadingDialog loadingDialog;
    /**
     * Cleared at each startExport and set by handleDisconnectedAndReconnecting while the force-out
     * flag is on; navigateToResult reads it through isHappenBroken.
     */
    private boolean happenBroken;
    /**
     * Holds the subscription to the Wi-Fi signal logging interval so onDestroy can dispose it.
     */
    private Disposable disposable;

    @Override
    public int getLayoutId() {
        return R.layout.logm_activity_daily_record_export;
    }

    @Override
    public Class<LogExportViewModel> getDefaultVMClass() {
        return LogExportViewModel.class;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // The first menu is the reverse variant, and a click on any item other than history checks
        // every item through switchMultiMode(true); the listener returns false.
        toolbarViewModel = ToolbarViewModel.fromActivity(this).setTitleSequence(Kits.getString(R.string.logm_daily_export_Logs))
                .setRoundBottom(false).setMenuRes(isStationScene() ? R.menu.co_menu_station_select_reverse :
                        R.menu.co_menu_select_reverse).setMenuItemClickListener(item -> {
                    if (item.getItemId() == R.id.history) {
                        jumpToFileManager();
                    } else {
                        AppLogger.info(TAG, "ChargeDomain:Action log, switchMultiMode user click select all or cancel all.");
                        switchMultiMode(true);
                    }
                    return false;
                });
        return toolbarViewModel;
    }

    @Override
    public void handleDisconnectedAndReconnecting() {
        // Resets the screen first, keeping each item's check mark, before the base class handles
        // the reconnection.
        onConnectBreak();
        // The force-out flag is true only between startExport and the end of an export (or
        // onDestroy), so this records a break during an export only. The next startExport sets
        // happenBroken back to false.
        if (ReconnectManager.getInstance().isBrokenForceOut()) {
            // 导出过程中发生断链时记录
            happenBroken = true;
        }

        super.handleDisconnectedAndReconnecting();
    }

    /**
     * The resume prompt appears only when capability 114 is reported as supported and a resumption
     * record is cached; otherwise nothing happens.
     */
    private void checkResumption() {
        // 是否支持断点续传
        if (!BinCapabilityCache.isCapabilitySupported(114)) {
            return;
        }
        if (ResumptionCacheUtils.loadCurrentApplication() == null) {
            return;
        }
        showResumptionDialog();
    }

    /**
     * The dialog cannot be cancelled, so the user must choose one of its two buttons.
     */
    private void showResumptionDialog() {
        TextContentDialog dialog = TextContentDialog.ofTitleAndContent(null, getString(R.string.logm_download_progress_resume_tips));
        dialog.setCancelable(false);
        dialog.buttonSetting(combineButton -> {
            buildResumeButtons(dialog, combineButton);
        });
        showDialogFragment(dialog, "showResumptionDialog");
    }

    private void buildResumeButtons(TextContentDialog dialog, DPCombineButton combineButton) {
        // Cancel clears the resumption cache and closes the dialog; resume closes it and restarts
        // the export from the cached data.
        combineButton.appendFlatButton(2,
                        getString(R.string.cancel), (view) -> {
                            clearCacheAndDismiss(dialog, view);
                        })
                .appendBottomRightButton(2,
                        getString(R.string.logm_download_progress_resume), (view) -> {
                            resumeUpgradeProcess(dialog, view);
                        });
    }

    private static void clearCacheAndDismiss(TextContentDialog dialog, View view) {
        ResumptionCacheUtils.clearCache(true);
        dialog.dismiss();
    }

    private void resumeUpgradeProcess(TextContentDialog dialog, View view) {
        dialog.dismiss();
        resumeExport();
    }

    private void resumeExport() {
        // Restores the cached data into the view model before startExport asks it to export the
        // checked items.
        mViewModel.restoreResumptionData();
        startExport();
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public void initObserver() {
        super.initObserver();
        // The load state is set to SUCCEED before it is observed, so onLoadStateChanged receives
        // SUCCEED first and hides the loading view.
        mViewModel.getLoadStateLiveData().setValue(LoadState.SUCCEED);
        // Every new list also triggers exportSelected through updateList.
        mViewModel.getItemsLiveData().observe(this, this::updateList);
        mViewModel.getExportStatusLiveData().observe(this, this::onExportStatusChanged);
        mViewModel.getHasUncheckedLiveData().observe(this, this::onHasUncheckedChanged);
        mViewModel.getHasCheckedLiveData().observe(this, this::setDownloadEnabled);
        mViewModel.getLoadStateLiveData().observe(this, this::onLoadStateChanged);
        mViewModel.getCountDownTextLiveData().observe(this, this::showWarnTips);
    }

    @Override
    public void initView() {
        super.initView();
        listAdapter = createListAdapter();
        mDataBinding.segmentList.setAdapter(listAdapter);
        mDataBinding.btnDownload.setOnClickListener(v -> startExport());
        mDataBinding.setTargetDevType(isTargetDevType());
    }

    @Override
    public void loadData() {
        mViewModel.loadItems();
        checkResumption();
    }

    private SimpleListAdapter<FileProgressInfo> createListAdapter() {
        return new SimpleListAdapter<FileProgressInfo>(R.layout.logm_item_daily_record_export) {
            @Override
            public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                FileProgressInfo item = getItem(position);
                ItemBindingBase bindingBase = holder.bindingAs(ItemBindingBase.class);
                // Marks the last row, where position equals the count minus one; with 3 items,
                // position 2 is the last.
                bindingBase.setLastItem(Math.subtractExact(listAdapter.getItemCount(), 1) == position);
                // Rows show the exporting look while the download button is invisible, which
                // onExportStatusChanged sets and resetExportState undoes.
                bindingBase.setExporting(mDataBinding.btnDownload.getVisibility() == View.INVISIBLE);
                bindingBase.setItem(item);
                // The progress text is set only for an item that is downloading.
                if (item.isDownloading()) {
                    // 当正在下载时，显示进度
                    bindingBase.progressText.setText(Kits.getString(R.string.logm_daily_record_export_progress, item.getProgress()));
                }
                bindingBase.itemLayout.setOnClickListener(view -> {
                    AppLogger.info(TAG, "ChargeDomain:Action log, getAppBindingAdapter user click item.");
                    // Only the view model's state is toggled here; the row is redrawn when the
                    // view model publishes a new list or checked state.
                    mViewModel.toggleItem(item);
                });
                bindingBase.executePendingBindings();
            }
        };
    }
    private void updateList(List<FileProgressInfo> items) {
        // The adapter gets the new list before exportSelected is called on the view model.
        listAdapter.updateData(items);
        mViewModel.exportSelected();
    }

    private void onExportStatusChanged(Integer status) {
        // Status 1 hides the toolbar menu and the download button. Every other value ends the
        // export: 0 counts as success and any other value as failure.
        if (status == STATUS_EXPORTING) {
            clearToolbarMenu();
            mDataBinding.btnDownload.setVisibility(View.INVISIBLE);
        } else {
            boolean result = status == STATUS_DONE;
            // Clearing the force-out flag here stops later breaks from being recorded as breaks
            // during this export.
            ReconnectManager.getInstance().setBrokenForceOut(false);
            dismissLoadingDialog();
            navigateToResult(result, mViewModel.getFilePath());
        }
    }

    private void dismissLoadingDialog() {
        // The dialog exists only after the first export, so both null and not-shown cases are
        // skipped.
        if (loadingDialog != null && loadingDialog.getShowsDialog()) {
            loadingDialog.dismiss();
        }
    }

    private void clearToolbarMenu() {
        // Menu resource 0 removes all menu items while an export runs.
        toolbarViewModel.setMenuRes(0).notifyChange();
    }

    private void navigateToResult(boolean result, String file) {
        // On charge pile connections the result stays on this page. Success resets the state and
        // then offers a share; failure resets the state once its dialog is confirmed.
        if (ServiceFacade.isConnectType("charge_pile")) {
            if (result) {
                resetExportState();
                showSuccessTips(file);
            } else {
                showFailedTips();
                // 提示导出失败,重置选择状态
            }
        } else {
            // For the target device type, a break during the export stops here without navigating,
            // because onConnectBreak has already reset the screen.
            if (isTargetDevType()) {
                if (isHappenBroken()) {
                    return;
                }
            }
            // The file path is added only on success; the result flag is always added before the
            // result screen opens and this page finishes.
            Bundle bundle = new Bundle();
            if (result) {
                bundle.putString("PARAM_KEY_1", file);
            }
            bundle.putBoolean("PARAM_KEY", result);
            RouterUtils.startActivityForResult(this,
                    "/logmanagement/DailyRecordExportResultActivity", REQUEST_CODE_RESULT, bundle);
            finish();
        }
    }

    private void onHasUncheckedChanged(Boolean hasUnChecked) {
        // With nothing unchecked, the select-all menu is shown with selectAll false, so its next
        // click unchecks every item. Otherwise the reverse menu passes true and checks them all.
        if (!hasUnChecked) {
            setupMenu(isStationScene() ? R.menu.co_menu_station_select_all : R.menu.co_menu_select_all, false);
        } else {
            setupMenu(isStationScene() ? R.menu.co_menu_station_select_reverse : R.menu.co_menu_select_reverse, true);
        }
    }

    /**
     * Each call replaces the menu and its listener together, and notifyChange redraws the toolbar.
     */
    private void setupMenu(@MenuRes int menuRes, boolean selectAll) {
        toolbarViewModel.setMenuRes(menuRes)
                .setMenuItemClickListener(item -> handleMenuItem(selectAll, item))
                .notifyChange();
    }

    private boolean handleMenuItem(boolean selectAll, MenuItem item) {
        if (item.getItemId() == R.id.history) {
            jumpToFileManager();
        } else {
            AppLogger.info(TAG, "ChargeDomain:Action log, switchMultiMode user click select all or cancel all.");
            switchMultiMode(selectAll);
        }
        // The listener always returns false as the click result.
        return false;
    }

    /**
     * The menu chosen is the opposite of the new state. For example, isMulti true shows the
     * select-all menu bound to false, so the next click calls switchMultiMode(false).
     */
    public final void switchMultiMode(boolean isMulti) {
        int menuRes;
        if (isMulti) {
            menuRes = isStationScene() ? R.menu.co_menu_station_select_all : R.menu.co_menu_select_all;
            setupMenu(menuRes, false);
        } else {
            menuRes = isStationScene() ? R.menu.co_menu_station_select_reverse : R.menu.co_menu_select_reverse;
            setupMenu(menuRes, true);
        }
        // The view model's check state is updated after the menu has been set.
        mViewModel.setAllChecked(isMulti);
    }

    private void setDownloadEnabled(Boolean downloadEnabled) {
        mDataBinding.btnDownload.setEnabled(downloadEnabled);
    }

    public void onLoadStateChanged(LoadState state) {
        if (state == LoadState.LOADING) {
            showLoading();
        } else {
            dismissLoading();
        }
    }

    /**
     * Order: show the loading dialog, mark the binding as exporting, clear happenBroken and set
     * force-out before requesting the export, clear the menu, and keep the screen on.
     */
    private void startExport() {
        AppLogger.info(TAG, "ChargeDomain :Action log, exportLog user click download button.");
        showLoadingDialog();
        mDataBinding.setExporting(true);
        // Set before the export request so a disconnect from this point on is recorded in
        // happenBroken; a break of an earlier export no longer counts.
        happenBroken = false;
        ReconnectManager.getInstance().setBrokenForceOut(true);
        mViewModel.exportCheckedItems();
        clearToolbarMenu();
        // Unlike keepScreenIfStation, this applies in every scene, but only from the start of an
        // export.
        keepScreenOn(getWindow());
    }
    /**
     * 正在下载时展示loading
     */
    private void showLoadingDialog() {
        // Built once and reused. Neither the back key nor a touch outside can cancel it, and its
        // cancel callback is the shared listener.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
            loadingDialog.setCanKeyCancel(false);
            loadingDialog.setCancelCallBack(new DailyRecordExportCancelListener());
            loadingDialog.setCancelable(false);
            loadingDialog.setMentionText(Kits.getString(R.string.logm_daily_export_loading));
        }
        // The dialog is shown with an empty tag on every export.
        loadingDialog.show(getSupportFragmentManager(), "");
    }

    private void showExitDialog() {
        if (confirmDialog == null) {
            confirmDialog = new ConfirmInfoDialog();
        }
        confirmDialog.setTitleVisible(false);
        confirmDialog.setConfirmTextColor(Kits.getAttarColor(this, R.attr.themeColorError));
        confirmDialog.setMessage(Kits.getString(R.string.logm_daily_record_export_interrupt));
        confirmDialog.setConfirmText(Kits.getString(R.string.logm_exit_app));
        // Confirming closes the dialog and finishes the page even though the export is still
        // running.
        confirmDialog.setConfirmListener(this::onConfirmExit);
        confirmDialog.show(getSupportFragmentManager(), DailyRecordExportActivity.class.getSimpleName());
    }

    private void onConfirmExit() {
        AppLogger.info(TAG, "showConfirmDialog user click confirm button.");
        confirmDialog.dismiss();
        finish();
    }

    private void showFailedTips() {
        // The failure dialog hides its left button and cannot be cancelled, so confirming is the
        // only way out, and confirming resets the export state.
        CommonDialog2.Builder builder = new CommonDialog2.BottomBuilder();
        builder.title = "";
        builder.message = Kits.getString(R.string.logm_daily_record_result_failed_tips);
        builder.gravity = Gravity.CENTER;
        builder.hideLeftButton = true;
        builder.confirmListener = this::resetExportState;
        CommonDialog2 dialog = builder.buildMsgDialog();
        dialog.setCanKeyCancel(false);
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager(), FAILED_DIALOG_TAG);
        // 提示导出失败,重置选择状态
    }

    private void showSuccessTips(String filePath) {
        CommonDialog2.Builder builder = new CommonDialog2.BottomBuilder();
        builder.title = "";
        builder.message = Kits.getString(R.string.logm_daily_record_result_share_tips);
        builder.gravity = Gravity.CENTER;
        builder.rightButtonText = Kits.getString(R.string.logm_daily_record_export_share);
        // Cancel only logs; confirm shares the file path captured when the dialog was built.
        builder.baseListener = DailyRecordExportActivity::onShareCancelClick;
        builder.confirmListener = () -> onShareClick(filePath);
        CommonDialog2 dialog = builder.buildMsgDialog();
        dialog.setCanKeyCancel(false);
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager(), SUCCESS_DIALOG_TAG);
    }

    private static void onShareCancelClick() {
        AppLogger.info(TAG, "ChargeDomain :Action log, showSuccessTips user click cancel button.");
    }

    private void onShareClick(String filePath) {
        AppLogger.info(TAG, "ChargeDomain :Action log, showSuccessTips user click share button.");
        shareFile(filePath);
    }

    private void shareFile(String filePath) {
        // The same string serves as the share title and as the dialog's button text.
        ShareUtils.shareFileByPath(this, filePath, Kits.getString(R.string.logm_daily_record_export_share));
    }

    /**
     * 导出完成后，重置所有的相关状态
     */
    private void resetExportState() {
        switchMultiMode(false);
        mDataBinding.setExporting(false);
        mDataBinding.btnDownload.setVisibility(View.VISIBLE);
        mViewModel.resetAllItems();
    }

    @Override
    public void onLoginSuccess() {
        AppLogger.info(TAG, "onLoginSuccess.");
        // An export restarts after login only if at least one item is still checked.
        if (mViewModel.getHasCheckedLiveData().getValue()) {
            startExport();
        }
    }

    @Override
    public void onConnectBreak() {
        AppLogger.info(TAG, "onConnectBreak :");
        // Check marks are saved by index because resetExportState unchecks everything.
        List<Boolean> list = new ArrayList<>();
        listAdapter.getData().forEach(fileProgressInfo -> {
            list.add(fileProgressInfo.isChecked());
        });
        dismissLoadingDialog();
        // The view model's onCleared2 runs after the loading dialog is dismissed and before the
        // state is reset.
        mViewModel.onCleared2();
        resetExportState();
        // Restores the saved marks by index onto the adapter's list, which must keep the same size
        // and order across the reset; for example, [true, false, true] comes back as it was. The
        // list is then pushed to the view model and redrawn.
        for (int i = 0; i < listAdapter.getData().size(); i++) {
            listAdapter.getData().get(i).setChecked(list.get(i));
        }
        mViewModel.updateCheckState(listAdapter.getData());
        listAdapter.notifyDataSetChanged();
    }

    /**
     * 跳转到文件管理页
     */
    private void jumpToFileManager() {
        // The log directory is made if it is missing, then opened in the file manager with share,
        // multi-share and delete turned on; a null file stops the jump.
        String inverterLogDir = FileArchiveUtils.getInverterLogDir();
        File file = FileUtils.getFile(inverterLogDir);
        if (file == null) {
            AppLogger.info(TAG, "jumpToFile, file is null");
            return;
        }
        if (!file.exists()) {
            AppLogger.info(TAG, "jumpToFile, file is not exists, create result: " + file.mkdirs());
        }
        Bundle bundle = new Bundle();
        bundle.putString("/uikit/FILE_MANAGER_ACTIVITY", inverterLogDir);

        bundle.putBoolean("file_manager_is_for_share", true);
        bundle.putBoolean("file_manager_is_share_multi", true);
        bundle.putBoolean("file_manager_is_delete", true);
        RouterUtils.startActivity("/uikit/FILE_MANAGER_ACTIVITY_V2", bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the result screen resets the export state.
        if (requestCode == REQUEST_CODE_RESULT && resultCode == Activity.RESULT_OK) {
            resetExportState();
        }
    }

    @Override
    public void onBackPressed() {
        // During an export, back asks for confirmation first; otherwise it behaves normally.
        if (mViewModel.isExporting()) {
            showExitDialog();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on only in the station scene, for the whole life of the page.
        keepScreenIfStation();
        startRssiLogging();
    }

    private void startRssiLogging() {
        // Logs the Wi-Fi signal strength right away and then every 5 seconds; onSubscribe stores
        // the subscription so onDestroy can end it.
        Observable.interval(0, 5, TimeUnit.SECONDS).subscribe(new DefaultObserver<Long>() {
            @Override
            public void onNext(Long value) {
                super.onNext(value);
                AppLogger.info(TAG, "onNext WiFi Rssi: " + WifiLinkUtils.getSignalStrength(DailyRecordExportActivity.this));
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                DailyRecordExportActivity.this.disposable = disposable;
            }
        });
    }

    private void keepScreenIfStation() {
        if (isStationScene()) {
            // Nothing is done when the window is null.
            Optional.ofNullable(getWindow()).ifPresent(new DailyRecordExportWindowConsumer());
        }
    }

    public static void keepScreenOn(Window window) {
        // No null check is made here; callers pass getWindow() directly.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static void cancelExport() {
        // Only logs; the export itself is left running.
        AppLogger.info(TAG, "export loading dialog cancelled");
    }

    private boolean isStationScene() {
        // True only when the connect type is "live_c" and the app is in mixed scenes.
        return ServiceFacade.isConnectType("live_c") && BaseActivity.checkAppInMixedScenes(this);
    }

    private void showWarnTips(String text) {
        // The observed text is not displayed; the loading text becomes a fixed warning string, and
        // only when the dialog exists in the station scene with the target device type.
        if (loadingDialog != null && isStationScene() && isTargetDevType()) {
            loadingDialog.setMentionText(getString(R.string.logm_daily_export_warn_tips));
        }
    }

    private boolean isTargetDevType() {
        // Compares the connector's device type with "24", ignoring case. A null connector, feature
        // or type falls back to "", which gives false.
        return "24".equalsIgnoreCase(Optional.ofNullable(ServiceFacade.getConnector())
                .map(connector -> connector.getSupportFeature())
                .map(feature -> feature.getConnDeviceType())
                .orElse(""));

    }

    private boolean isHappenBroken() {
        // The value is logged each time it is read, so the log shows why a result screen was
        // skipped.
        AppLogger.info(TAG, "isHappenBroken " + happenBroken);
        return happenBroken;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the signal logging interval so it does not outlive the page.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        // Clears the force-out flag in case the page closes before the export ends.
        ReconnectManager.getInstance().setBrokenForceOut(false);
    }
}

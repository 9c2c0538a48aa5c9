/*
 * Lists log items from the view model, lets the user check them with linked group and child
 * entries, and downloads the checked top-level entries as an archive. Loading starts in
 * initObserver and ends in onLogItemsLoaded, which passes the list through filterLogItems into the
 * adapter. downloadSelectedLogs turns off no-operation detection, disables the button and starts
 * the view model. Progress updates set isDownloading, which blocks checking, the share menu and
 * plain back navigation. A finished path (or an empty one on failure) produces a result dialog
 * whose confirm reloads the list. A stop result closes the screen.
 */
package com.velrotia.app.configuration.ui;

import app.alarm.ui.LogItemAdapter;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.ScreenStateObserver;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.platform.generalmanager.bean.LogItemInfo;
import com.velrotia.app.platform.signalmanager.ConfigInfo;
import com.velrotia.app.uikit.mvvm.MVVMBaseActivity;
import com.velrotia.app.uikit.views.CommonDialog2;

import app.configuration.databinding.BaseLogDownloadBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.log.AppLogger;

import app.viewmodel.LogListViewModel;

import app.monitor.model.ConfirmCallback;
import app.monitor.model.ListDividerDecoration;
import app.monitor.model.ToolbarViewModel;

/**
 * 日志下载
 */
@Router(path = "/configuration/LogDownloadActivity")
public class LogDownloadActivity extends MVVMBaseActivity<LogListViewModel, BaseLogDownloadBinding>
    implements ScreenStateObserver.ScreenStateListener {
    /**
     * This prefix is removed from the saved path before it is shown in the result dialog.
     */
    public static final String STORAGE_ROOT_PATH = "/storage/emulated/0/";

    public static final String LOG_TAG = "LogDownLoadActivity";

    public LogItemAdapter logAdapter;

    /**
     * Null means nothing is saved; otherwise it holds what setNoOperationDetectEnable(false)
     * returned when a download started, and onDownloadFinished and onDestroy apply it again.
     */
    public Boolean previousNoOperationDetectEnable;

    /**
     * True only while the last reported progress is strictly between 0 and 100, and cleared again
     * in onDownloadFinished.
     */
    public boolean isDownloading;

    @Override
    public int getLayoutId() {
        return R.layout.activity_log_download;
    }

    @Override
    public void initView() {
        super.initView();
        // Registers this activity for screen on, off and unlock callbacks, which only write log
        // lines.
        new ScreenStateObserver(this).observe(this, this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mDataBinding.logList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty and is filled by onLogItemsLoaded.
        logAdapter = new LogItemAdapter(this, null);
        mDataBinding.logList.setAdapter(logAdapter);
        ListDividerDecoration dividerDecoration = new ListDividerDecoration(this, RecyclerView.VERTICAL);
        dividerDecoration.setDividerColorRes(R.color.color_ccc);
        dividerDecoration.setDividerSizeDp(0.5f);
        mDataBinding.logList.addItemDecoration(dividerDecoration);
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // Without a ConfigInfo in the "config" extra the base toolbar is used, which has no share
        // menu.
        ConfigInfo configInfo = getConfigInfo();
        if (configInfo != null) {
            return ToolbarViewModel.fromActivity(this)
                .setTitle(configInfo.getName())
                .setRoundBottom(false)
                .setMenuRes(R.menu.log_share_menu)
                .setMenuItemClickListener(this::showShareMenu);
        } else {
            return super.getToolBarInfo();
        }
    }

    @Override
    public void initWindow() {
        super.initWindow();

        // 添加屏幕常亮标记
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Any toolbar menu click lands here and the clicked item is ignored; it returns true in every
     * case, so the click is consumed even when only the downloading toast is shown.
     */
    public final boolean showShareMenu(MenuItem menuItem) {
        if (isDownloading) {
            ToastUtils.show(R.string.log_downloading_continue_download_other_tips);
            return true;
        }
        PopupMenu shareMenu = new PopupMenu(this, toolbarView);
        shareMenu.getMenuInflater().inflate(R.menu.log_share_menu, shareMenu.getMenu());
        shareMenu.setGravity(Gravity.END);
        shareMenu.setOnMenuItemClickListener(menuItem1 -> {
            // Only the history entry does anything; other popup items are consumed silently.
            if (menuItem1.getItemId() == R.id.log_download_history) {
                // 打开下载历史文件夹
                openDownloadHistory();
            }
            return true;
        });
        shareMenu.show();
        return true;
    }

    private void openDownloadHistory() {
        Bundle bundle = new Bundle();
        // The app's external files directory is passed under a key equal to the route path, and
        // the listing is limited by the "zip|" suffix filter.
        bundle.putString("/uikit/FILE_MANAGER_ACTIVITY",
            getApplicationContext().getExternalFilesDir(null).getPath());
        bundle.putString("file_manager_filter_suffix", "zip|");
        bundle.putBoolean("file_manager_is_for_share", true);
        RouterUtils.startActivity("/uikit/FILE_MANAGER_ACTIVITY", bundle);
    }

    @Override
    public Class<LogListViewModel> getDefaultVMClass() {
        return LogListViewModel.class;
    }

    @Override
    public void initObserver() {
        // showLoading runs before loadLogsFromAssets and is dismissed when onLogItemsLoaded
        // receives the list.
        mViewModel.getLogListLiveData().observe(this, this::onLogItemsLoaded);
        mViewModel.getItemLiveData().observe(this, this::onDownloadProgress);
        mViewModel.getZipPathLiveData().observe(this, this::onDownloadFinished);
        showLoading();
        mViewModel.loadLogsFromAssets();
        mViewModel.getStopResultLiveData().observe(this, this::onDownloadError);
    }

    /**
     * The code is ignored; any stop result hides loading and closes the screen, which ends the
     * back-press confirm flow.
     */
    public final void onDownloadError(Integer code) {
        dismissLoading();
        finish();
    }

    public final void onLogItemsLoaded(List<LogItemInfo> items) {
        dismissLoading();
        logAdapter.updateData(filterLogItems(items));
    }

    /**
     * Hook for subclasses to narrow the list; here the input list is returned as is.
     */
    public List<LogItemInfo> filterLogItems(List<LogItemInfo> items) {
        return items;
    }

    public final void onDownloadProgress(LogItemInfo item) {
        dismissLoading();
        // For example, progress 42 gives true, while 0 or 100 gives false.
        this.isDownloading = item.getProgress() > 0 && item.getProgress() < 100;
        logAdapter.notifyDataSetChanged();
    }

    /**
     * The saved detection setting is applied but kept, so onDestroy applies it once more.
     */
    public final void onDownloadFinished(String filePath) {
        dismissLoading();
        if (previousNoOperationDetectEnable != null) {
            setNoOperationDetectEnable(previousNoOperationDetectEnable);
        }
        mDataBinding.downloadButton.setEnabled(true);
        isDownloading = false;
        showDialogFragment(createDownloadResultDialog(filePath), LOG_TAG);
    }

    public final void reloadLogs() {
        showLoading();
        mViewModel.loadLogsFromAssets();
        // The button stays disabled until a check change runs updateDownloadButton.
        mDataBinding.downloadButton.setEnabled(false);
    }

    /**
     * A path such as "/storage/emulated/0/logs/a.zip" is shown as "logs/a.zip"; a null or empty
     * path gives the failure message. The dialog has one button, ignores the back key, and its
     * confirm calls reloadLogs.
     */
    public CommonDialog2 createDownloadResultDialog(String path) {
        String messageRes = "";
        if (!TextUtils.isEmpty(path)) {
            if (path.contains(STORAGE_ROOT_PATH)) {
                path = path.replace(STORAGE_ROOT_PATH, "");
            }
            messageRes = getString(R.string.down_load_log_sucess) + path;
        } else {
            messageRes = getString(R.string.down_load_fail);
        }
        CommonDialog2.Builder builder = new CommonDialog2.Builder();
        builder.message = messageRes;
        builder.hideLeftButton = true;
        CommonDialog2 dialog = builder.build();
        dialog.setCanKeyCancel(false);
        dialog.setConfirmListener(this::reloadLogs);
        return dialog;
    }

    @Override
    public void registerListener() {
        super.registerListener();
        mDataBinding.downloadButton.setOnClickListener(this::onDownloadClick);
        logAdapter.setOnItemCheckListener(this::onItemCheckChanged);
    }

    /**
     * The item stores the opposite of the reported checked value. Entries with a nonzero groupId
     * push their state to every entry whose childId equals that groupId. Top-level entries with a
     * nonzero childId check or clear the entries whose groupId equals that childId, depending on
     * whether any entry sharing the childId is still unchecked. The collected lists are discarded,
     * and collect only forces the map side effects.
     */
    public final void onItemCheckChanged(boolean checked, int position) {
        if (isDownloading) {
            ToastUtils.show(getResources().getString(R.string.log_downloading_continue_download_other_tips));
            return;
        }
        List<LogItemInfo> items = logAdapter.getData();
        LogItemInfo item = items.get(position);
        item.setCheck(!checked);
        if (item.getGroupId() != 0) {
            items.stream()
                .filter(it -> LogDownloadActivity.isParentOf(item, it))
                .map(it -> LogDownloadActivity.copyCheckState(item, it))
                .collect(Collectors.toList());
        } else {
            if (item.getChildId() != 0) {
                // Example: A and B both have childId 5 and C has groupId 5; checking A while B is
                // checked leaves no unchecked sibling, so C is checked; unchecking either clears
                // C.
                List<LogItemInfo> groupCheckedList = items.stream()
                    .filter(it -> LogDownloadActivity.isSiblingUnchecked(item, it))
                    .collect(Collectors.toList());
                if (groupCheckedList.isEmpty()) {
                    // 如果group/individual全部选中，则对应的child选中
                    items.stream()
                        .filter(it -> LogDownloadActivity.isChildOfGroup(item, it))
                        .map(LogDownloadActivity::markLogItemChecked)
                        .collect(Collectors.toList());
                } else {
                    // 如果group/individual未全部选中，则对应的child不选中
                    items.stream()
                        .filter(it -> LogDownloadActivity.isGroupMemberOfChild(item, it))
                        .map(LogDownloadActivity::uncheckLogItem)
                        .collect(Collectors.toList());
                }
            }
        }
        logAdapter.notifyDataSetChanged();
        updateDownloadButton();
    }

    private void onDownloadClick(View view) {
        downloadSelectedLogs();
    }

    /**
     * 准备进行下载的日志信息
     */
    public void downloadSelectedLogs() {
        // Reads the view model's list rather than the adapter's; since filterLogItems returns its
        // input here, both hold the same item objects and their check flags. A null list is logged
        // and nothing starts.
        List<LogItemInfo> logItemInfos = mViewModel.getLogListLiveData().getValue();
        if (logItemInfos == null) {
            AppLogger.error(LOG_TAG, "logItemInfos is null");
            return;
        }
        boolean hasChecked = false;
        ArrayList<LogItemInfo> checkedLogs = new ArrayList<>();
        for (int i = 0; i < logItemInfos.size(); i++) {
            // Only checked entries with groupId 0 are downloaded; checked group members are not
            // sent on their own.
            if (logItemInfos.get(i).isCheck() && logItemInfos.get(i).getGroupId() == 0) {
                hasChecked = true;
                checkedLogs.add(logItemInfos.get(i));
            }
        }
        if (hasChecked) {
            showLoading();
            // Detection is turned off for the download and the returned value is kept so it can be
            // restored later.
            previousNoOperationDetectEnable = setNoOperationDetectEnable(false);
            mDataBinding.downloadButton.setEnabled(false);
            mViewModel.start(checkedLogs);
        }
    }

    /**
     * Any checked item enables the button, whatever its groupId.
     */
    private void updateDownloadButton() {
        List<LogItemInfo> logItemInfos = logAdapter.getData();
        boolean hasChecked = false;
        for (LogItemInfo item : logItemInfos) {
            if (item.isCheck()) {
                hasChecked = true;
                break;
            }
        }

        mDataBinding.downloadButton.setEnabled(hasChecked);
    }

    @Override
    public void onBackPressed() {
        // While downloading, back asks for confirmation instead of leaving; confirming stops the
        // view model and shows loading until onDownloadError finishes the screen.
        if (isDownloading) {
            CommonDialog2 exitConfirmDialog = new CommonDialog2(getResources().getString(R.string.log_downloading_quit_tips));
            exitConfirmDialog.confirmListener = new ConfirmCallback() {
                @Override
                public void confirmCallBack() {
                    mViewModel.stopLogs();
                    showLoading();
                }
            };
            showDialogFragment(exitConfirmDialog, LOG_TAG);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Applies the saved setting again if a download was ever started on this screen.
        if (previousNoOperationDetectEnable != null) {
            setNoOperationDetectEnable(previousNoOperationDetectEnable);
        }
    }

    /**
     * Matches entries whose childId equals the given item's groupId.
     */
    public static boolean isParentOf(LogItemInfo child, LogItemInfo it) {
        return it.getChildId() == child.getGroupId();
    }

    public static LogItemInfo copyCheckState(LogItemInfo child, LogItemInfo it) {
        // children/group选择是否为选中状态与child保持一致；group/individual的选中状态需要根据其它group/individual的选中状态判断
        it.setCheck(child.isCheck());
        return it;
    }

    /**
     * Matches entries sharing the given item's childId that are unchecked, including the item
     * itself.
     */
    public static boolean isSiblingUnchecked(LogItemInfo child, LogItemInfo it) {
        return it.getChildId() == child.getChildId() && !it.isCheck();
    }

    /**
     * Uses the same test as isGroupMemberOfChild: the entry's groupId equals the given item's
     * childId.
     */
    public static boolean isChildOfGroup(LogItemInfo signalItem, LogItemInfo it) {
        return it.getGroupId() == signalItem.getChildId();
    }

    public static LogItemInfo markLogItemChecked(LogItemInfo it) {
        it.setCheck(true);
        return it;
    }

    public static boolean isGroupMemberOfChild(LogItemInfo signalItem, LogItemInfo it) {
        return it.getGroupId() == signalItem.getChildId();
    }

    public static LogItemInfo uncheckLogItem(LogItemInfo it) {
        it.setCheck(false);
        return it;
    }

    /**
     * Returns null when there are no extras or when "config" is missing or not a ConfigInfo.
     */
    public final ConfigInfo getConfigInfo() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            Parcelable info = extras.getParcelable("config");
            if (info instanceof ConfigInfo) {
                return (ConfigInfo) info;
            }
        }
        return null;
    }

    /**
     * The screen-state callbacks only log and do not change download state.
     */
    @Override
    public void onScreenOff() {
        AppLogger.info(LOG_TAG, "Home screen lock.");
    }

    @Override
    public void onScreenOn() {
        AppLogger.info(LOG_TAG, "Home screen opens.");
    }

    @Override
    public void onUserPresent() {
        AppLogger.info(LOG_TAG, "Home Screen Unlock.");
    }
}

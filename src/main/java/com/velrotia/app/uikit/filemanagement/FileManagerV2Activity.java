/*
 * Shows a file list that can run in a multi-select share mode and a delete mode, chosen by boolean
 * extras in the launching intent. The selection lives in a FileSelectViewModel, and LiveData
 * observers on it keep the toolbar title and menu, the binding flags and the share and delete
 * buttons in step. Sharing first checks whether the device needs the floating-window permission;
 * if so, it sends the user to system settings and resumes the share in onResume. Deleting asks for
 * confirmation, removes the selected files from disk, refreshes the list and clears the selection.
 * For site apps the list is capped at MAX_DISPLAY_FILES and files beyond the cap are deleted.
 */
package com.velrotia.app.uikit.filemanagement;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.connect.ServiceFacade;

import app.uikit.databinding.FileItemV2Binding;
import app.uikit.databinding.FileManagerBinding;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.util.DeviceUtils;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.ShareUtils;
import com.velrotia.app.base.util.SystemAppRedirectionUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.base.BaseDialogFragment2;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.util.AppToastUtils;
import com.velrotia.app.uikit.util.DialogHelper;
import com.velrotia.app.uikit.views.CommonDialog2;

import app.timepicker.PermissionReasonDialog;

import file.manager.FileSelectViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

import app.common.viewmodel.PrioritizedFile;

import app.iot.signal.ReconnectManager;

import app.monitor.model.ToolbarViewModel;
import app.monitor.model.ListDividerDecoration;

import app.log.AppLogger;

/**
 * 文件管理界面 V2，支持多选分享和删除。
 */
@Router(path = "/uikit/FILE_MANAGER_ACTIVITY_V2")
public class FileManagerV2Activity extends FileManagerActivity {
    public static final String TAG = "FileManagerV2Activity";

    /**
     * DECORATION_WIDTH is used as the divider's left inset and DECORATION_HEIGHT as its right
     * inset.
     */
    public static final int DECORATION_WIDTH = 68;
    public static final int DECORATION_HEIGHT = 16;

    /**
     * 文件列表的最大展示量。
     */
    public static final int MAX_DISPLAY_FILES = 30;

    /**
     * Both mode flags are read from intent extras in restoreFlags during initView, and they decide
     * which bottom actions, menus and row listeners exist.
     */
    public boolean shareMultiMode = false;
    public boolean deleteMode = false;
    public PermissionReasonDialog permissionDialog;
    /**
     * Set just before leaving for the settings screen, so onResume can tell a return from settings
     * apart from an ordinary resume and retry the share once.
     */
    public boolean checkingPermission;

    /**
     * Runs from the guidance dialog's confirm button: it raises the flag before leaving the app so
     * onResume retries sharing on return.
     */
    private void openPermissionSettings() {
        checkingPermission = true;
        permissionDialog.dismiss();
        SystemAppRedirectionUtils.jumpToAppDetailsSetting(FileManagerV2Activity.this);
    }

    /**
     * 初始化观察者。
     */
    private void initObserver() {
        // Each observer is tied to this activity's lifecycle, so callbacks stop after destroy;
        // stateListener must already be assigned, which initView does just before calling this.
        stateListener.getSelectedFiles().observe(this, this::onFileListChanged);
        stateListener.getAllSelected().observe(this, this::onSelectModeChanged);
        stateListener.getSelectionMode().observe(this, this::onEditableChanged);
    }

    /**
     * 检查是否为多选模式。
     *
     * @return 如果是多选模式返回 true，否则返回 false
     */
    public static boolean isMultiSelectMode(FileManagerV2Activity activity) {
        return activity.shareMultiMode;
    }

    /**
     * 显示对话框提示申请权限
     */
    private void showPermissionDialog() {
        // Two dialogs are shown together: the reason dialog explains the purpose, and the callback
        // dialog offers to open settings or cancel; both callbacks dismiss the reason dialog.
        permissionDialog = new PermissionReasonDialog(
                getString(R.string.uikit_permission_float_purpose_title),
                Kits.getString(R.string.uikit_permission_float_purpose1)
        );
        showDialogFragment(permissionDialog, "getFloatWindowPermissionDes");
        // 引导去打开悬浮窗权限
        showDialogFragment(DialogHelper.createDialogWithCallback(
                "", getString(R.string.uikit_float_permission_tips),
                this::openPermissionSettings,
                this::cancelPermissionRequest
        ), "mPermissionDialog");
    }

    private boolean isSiteOrSmartSiteApp() {
        return AppUtils.isSiteApp() || AppUtils.isSmartSiteApp();
    }

    /**
     * Only the list size is used; the toolbar title and button states come from the count.
     */
    private void onFileListChanged(List<PrioritizedFile> selectedFilePathList) {
        updateSelectedCount(selectedFilePathList.size());
    }

    private void onSelectModeChanged(Boolean allSelected) {
        // The select-all menu icon exists only in share multi mode, so changes in other modes are
        // ignored.
        if (shareMultiMode) {
            updateSelectMenu(allSelected);
        }
    }

    private void onEditableChanged(Boolean editable) {
        // The menu is shown only when not editable and in share multi mode; menu resource 0 clears
        // the toolbar menu.
        toolBarInfo.setMenuRes((!editable && shareMultiMode)
                ? (isThemeUx2() ? R.menu.uikit_menu_select_black : R.menu.uikit_menu_select_white) : 0).notifyChange();
        ((FileManagerBinding) mDataBinding).setVisible(editable);
    }

    /**
     * Both flags default to false, so an intent without these extras gives a plain browse list.
     */
    private void restoreFlags(Bundle it) {
        shareMultiMode = it.getBoolean("file_manager_is_share_multi", false);
        deleteMode = it.getBoolean("file_manager_is_delete", false);
    }

    private void onShareClick(View view) {
        handleShare();
    }

    private void onDeleteClick(View view) {
        // Acts only while the view reports the pressed state, so a click that arrives without a
        // press does nothing.
        if (view.isPressed()) {
            String message = getString(R.string.uikit_tip_delete_log);
            Intent intent = getIntent();
            // An intent extra can replace the default confirmation text; a null or empty extra
            // keeps the default.
            if (intent != null
                    && !Kits.isEmptySting(intent.getStringExtra("file_manager_delete_dialog_message"))) {
                message = intent.getStringExtra("file_manager_delete_dialog_message");
            }
            CommonDialog2.Builder builder = new CommonDialog2.BottomBuilder();
            builder.message = message;
            builder.confirmListener = () -> deleteSelectedFiles();
            // Theme version 2 uses the message-style dialog, and other themes use the default
            // build.
            BaseDialogFragment2 dialog = isThemeUx2() ? builder.buildMsgDialog() : builder.build();
            showDialogFragment(dialog, "confirm_delete_log");
        }
    }


    public final void shareSelectedFiles() {
        // 多分享
        ShareUtils.shareFilesByPath(this, stateListener.getSelectedFileNames(), "");
        // Sharing closes the delayed-disconnect window that handleShare opened, so the flag is
        // cleared after the logout check.
        checkNeedShowLogoutDialog();
        isNeedDelayShowDisconnectDialog = false;
    }

    /**
     * 取消权限申请
     */
    public final void cancelPermissionRequest() {
        checkingPermission = false;
        permissionDialog.dismiss();
    }

    /**
     * The light menu variant marks the all-selected state; the theme decides whether the black or
     * white set is used.
     */
    public final void updateSelectMenu(boolean allSelected) {
        if (isThemeUx2()) {
            toolBarInfo.setMenuRes(allSelected ? R.menu.uikit_menu_select_black_light : R.menu.uikit_menu_select_black).notifyChange();
        } else {
            toolBarInfo.setMenuRes(allSelected ? R.menu.uikit_menu_select_white_light : R.menu.uikit_menu_select_white).notifyChange();
        }
    }

    /**
     * 更新选择文件数量的显示
     *
     * @param count 选择文件数量
     */
    public void updateSelectedCount(int count) {
        String tip;
        // Example: count 0 shows the none text and disables both buttons; count 3 formats the
        // number into the title and enables them.
        boolean none = count <= 0;
        if (none) {
            tip = getString(R.string.uikit_select_none);
        } else {
            tip = getString(R.string.uikit_select_number, count);
        }
        // The title shows the count only in share multi mode; theme version 2 writes it through
        // the title sequence instead of the plain title.
        if (shareMultiMode) {
            if (isThemeUx2()) {
                toolBarInfo.setTitleSequence(tip).notifyChange();
            } else {
                toolBarInfo.setTitle(tip).notifyChange();
            }
        }
        ((FileManagerBinding) mDataBinding).setSelectedPosition(count);
        // These views are looked up on every call, so the layout must contain both ids.
        findViewById(R.id.img_share).setEnabled(!none);
        findViewById(R.id.img_delete).setEnabled(!none);
    }

    public int getFileIcon(File file) {
        if (file == null) {
            AppLogger.error(TAG, "data error.");
            return R.drawable.uikit_icon_file_normal;
        }
        if (file.isDirectory()) {
            return R.drawable.uikit_icon_file_normal;
        }
        String fileName = file.getName();
        // Matching uses the text after the last dot, lowercased in the root locale. Example:
        // "Report.TXT" gives ".txt" and the text icon; "a.tar.gz" gives ".gz" and the unknown
        // icon; "README" has no dot and gets the normal icon.
        int dotIndex = fileName.lastIndexOf(".");
        if (dotIndex < 0) {
            return R.drawable.uikit_icon_file_normal;
        }
        switch (fileName.substring(dotIndex).toLowerCase(Locale.ROOT)) {
            case ".crt":
                return R.drawable.uikit_icon_cert_crt;
            case ".csv":
            case ".xls":
                return R.drawable.uikit_icon_file_csvf;
            case ".jpg":
            case ".png":
            case ".jpeg":
                return R.drawable.uikit_icon_file_picf;
            case ".tar":
                return R.drawable.uikit_icon_file_tarf;
            case ".txt":
                return R.drawable.uikit_icon_file_txtf;
            case ".zip":
                return R.drawable.uikit_icon_file_zipf;
            default:
                return R.drawable.uikit_icon_file_unknown;
        }
    }

    public void setShareMultiMode(boolean shareMultiMode) {
        this.shareMultiMode = shareMultiMode;
    }

    public void handleShare() {
        // When no floating-window permission is needed, sharing goes ahead now; otherwise the
        // permission flow runs and onResume finishes the share.
        if (!DeviceUtils.isShareNeedFloatWindowPermission(this)) {
            // For this app id, reconnection is held back and a dialog with no cancel button and no
            // back-key dismissal must be confirmed before sharing; onDestroy releases the held
            // reconnect.
            if ("live_c".equals(mAppId)) {
                isNeedDelayShowDisconnectDialog = true;
                ReconnectManager.getInstance().setNeedDelayReconnect(true);
                CommonDialog2.Builder builder = createDialogBuilder();
                builder.setMessage(getString(R.string.uikit_log_share_tips)).setLeftButtonHidden(true)
                    .setConfirmListener(() -> shareSelectedFiles());
                BaseDialogFragment2 dialog = isThemeUx2() ? builder.buildMsgDialog() : builder.build();
                dialog.setCanKeyCancel(false);
                showDialogFragment(dialog, "FileManagerV2Activity");
            } else {
                ShareUtils.shareFilesByPath(this, stateListener.getSelectedFileNames(), "");
            }
        } else {
            showPermissionDialog();
        }
    }

    @Override
    public void refreshFileList(List<File> fileList) {
        // Only site and smart-site apps get the capped list; other apps show every file.
        if (!isSiteOrSmartSiteApp()) {
            fileAdapter.updateData(fileList);
            return;
        }
        fileAdapter.updateData(limitFileList(fileList));
    }

    @Override
    public int getLayoutId() {
        return R.layout.uikit_file_manager_v2;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (isThemeUx2() && toolBarInfo != null) {
            toolBarInfo.setTitleSequence(getString(isOpenFile ? R.string.file_scan : R.string.file_select)).setTitle("")
                    .setNavigationIconRes(shareMultiMode ? R.drawable.uikit_icon_fork : R.drawable.uikit_black_back);
        } else {
            AppLogger.info(TAG, "theme style is not version 2.");
        }
    }

    @Override
    public void initView() {
        // Flags are restored before any view depends on them; a missing intent or extras bundle
        // leaves both false.
        Optional.ofNullable(getIntent())
                .map(Intent::getExtras)
                .ifPresent(this::restoreFlags);

        findViewById(R.id.content_share).setVisibility(shareMultiMode ? View.VISIBLE : View.GONE);
        findViewById(R.id.content_delete).setVisibility(deleteMode ? View.VISIBLE : View.GONE);
        fileAdapter = createFileAdapter();

        RecyclerView fileListView = findViewById(R.id.file_list);
        fileListView.setAdapter(fileAdapter);
        ListDividerDecoration decoration = ListDividerDecoration.createDefault(this);
        decoration.setLeftInset(DECORATION_WIDTH);
        decoration.setRightInset(DECORATION_HEIGHT);
        fileListView.addItemDecoration(decoration);

        // The ViewModel is scoped to this activity, so the selection survives configuration
        // changes and is shared by the adapter callbacks and the observers.
        stateListener = new ViewModelProvider(this).get(FileSelectViewModel.class);
        initObserver();

        if (shareMultiMode) {
            // 功能标题栏
            findViewById(R.id.path_list).setVisibility(View.GONE);
            findViewById(R.id.divider).setVisibility(View.GONE);
            findViewById(R.id.title).setVisibility(View.GONE);

            // 事件
            toolBarInfo
                    .setMenuRes(isThemeUx2() ? R.menu.uikit_menu_select_black : R.menu.uikit_menu_select_white)
                    .setMenuItemClickListener(new ToolbarViewModel.MenuItemDebounceListener(1) {
                        @Override
                        public boolean onItemSelected(MenuItem menuItem) {
                            // The select menu item passes the current all-selected state and the
                            // adapter's whole list to the ViewModel, then rebinds every row so the
                            // checkboxes follow the new selection.
                            if (menuItem.getItemId() == R.id.select) {
                                stateListener.updateFiles(stateListener.isAllSelected(), fileAdapter.getData());
                                fileAdapter.notifyDataSetChanged();
                            }
                            return true;
                        }
                    });
        } else {
            // Outside share multi mode the share action stays hidden even if the earlier
            // visibility call showed it.
            findViewById(R.id.content_share).setVisibility(View.GONE);
        }
        pathAdapter = createPathAdapter();

        RecyclerView pathListView = findViewById(R.id.path_list);
        // Path segments scroll horizontally as a breadcrumb row.
        pathListView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        pathListView.setAdapter(pathAdapter);
        updateViewVisibility();
    }

    public final CommonDialog2.Builder createDialogBuilder() {
        String flavorsName = Kits.getApplicationMetaData("flavorsName");
        AppLogger.info(TAG, "createBuilder flavorsName = " + flavorsName);
        // Only the single flavor name checked here gets the plain builder; any other value,
        // including a missing one, gets the bottom-sheet builder.
        if ("fusionsolar".equals(flavorsName)) {
            return new CommonDialog2.Builder();
        }
        return new CommonDialog2.BottomBuilder();
    }

    @Override
    public void onDestroy() {
        // Releases any reconnect that handleShare deferred before the activity is torn down.
        ReconnectManager.getInstance().resumeDelayedReconnect();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.info(TAG, "onResume mIsCheckPermission: " + checkingPermission);
        // The flag is cleared first, so the share is retried at most once per settings round trip,
        // and only if permission is no longer needed.
        if (checkingPermission) {
            checkingPermission = false;
            if (!DeviceUtils.isShareNeedFloatWindowPermission(this)) {
                ShareUtils.shareFilesByPath(this, stateListener.getSelectedFileNames(), "");
            }
        }
    }


    /**
     * 限制文件列表不超过MAX_DISPLAY_FILES个，超出部分的文件会被删除。
     *
     * @param fileList 原文件列表
     * @return 裁剪后的文件列表
     */
    public final List<File> limitFileList(List<File> fileList) {
        // Example: 35 files keep indices 0 to 29, and files 34 down to 30 are deleted from disk; a
        // list of 30 or fewer is returned unchanged.
        int maxSize = fileList.size();
        int index = MAX_DISPLAY_FILES;
        if (maxSize <= index) {
            return fileList;
        }

        // subList returns a view backed by the given list, so the result shares storage with the
        // input.
        List<File> result = fileList.subList(0, MAX_DISPLAY_FILES);

        // Only the delete result is logged, so a file that fails to delete is still dropped from
        // the returned list.
        for (int i = maxSize - 1; i >= MAX_DISPLAY_FILES; i--) {
            File file = fileList.get(i);
            boolean deleted = file.delete();

            AppLogger.info(TAG, "dataOpList delete = " + deleted);
        }

        return result;
    }


    public final void deleteSelectedFiles() {
        // A null selection is treated as empty, so the method still clears the selection and
        // reaches the tip.
        List<PrioritizedFile> selectFiles = Optional.ofNullable(stateListener.getSelectedFiles().getValue()).orElseGet(ArrayList::new);
        int successDeleteCount = 0;
        for (PrioritizedFile item : selectFiles) {
            if (item.getFile().delete()) {
                successDeleteCount++;
            }
        }
        AppLogger.info(TAG, "deleteSelectFile, delete size: " + successDeleteCount);
        // The list is reloaded and the menu cleared only when something was selected and the
        // toolbar exists, whether or not any delete succeeded.
        if (selectFiles.size() > 0 && toolBarInfo != null) {
            refreshData(false);
            toolBarInfo.setMenuRes(0).notifyChange();
        }
        stateListener.clearSelection();
        showDeleteSuccessTip();
    }

    public final void showDeleteSuccessTip() {
        // The toast is shown only for this app id when the connected device type string equals
        // "24".
        if ("live_c".equals(mAppId) &&
                "24".equals(ServiceFacade.getConnectDevType())) {
            AppToastUtils.show(getString(R.string.delete_succ));
        }

    }

    @Override
    public void registerListener() {
        super.registerListener();
        // These listeners are set on the share and delete containers whether or not they are
        // visible in the current mode.
        findViewById(R.id.content_share).setOnClickListener(this::onShareClick);
        findViewById(R.id.content_delete).setOnClickListener(this::onDeleteClick);
    }

    public boolean getShareMultiMode() {
        return this.shareMultiMode;
    }

    public SimpleListAdapter<File> createFileAdapter() {
        return new SimpleListAdapter<File>(R.layout.uikit_file_item_v2) {
            @Override
            public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                File file = getItem(position);
                if (file == null) {
                    return;
                }
                FileItemV2Binding binding = holder.bindingAs(FileItemV2Binding.class);
                binding.setFile(getItem(position));
                // A row counts as selected when it is a directory or its name carries one of the
                // filter suffixes; the item click handler receives this value.
                boolean selected = file.isDirectory() || FileUtils.isFileContainSuffix(file, filterSuffixes);
                binding.setSelected(selected);
                // Checkbox visibility follows share multi mode through the static helper.
                binding.setVisible(isMultiSelectMode(FileManagerV2Activity.this));
                binding.icon.setImageResource(getFileIcon(file));
                boolean isDir = file.isDirectory();
                binding.setEditable(isDir);
                if (!shareMultiMode) {
                    if (isDir) {
                        // Directory rows load their item count asynchronously; a failure shows 0
                        // instead of leaving the previous value.
                        FileManagerV2Activity.this.getFileCount(file).subscribe(new BaseObserver<>(new IObserverCallBack<Integer>() {
                            @Override
                            public void onFailed(int errorCode, @NonNull String message) {
                                binding.setPosition(0);
                            }

                            @Override
                            public void onSucceed(@NonNull BaseResponse<Integer> response) {
                                binding.setPosition(response.getData());
                            }
                        }));
                    }
                    binding.setSelected(selected);
                    // Each row captures its own file and selected value, so the click handler gets
                    // what was computed for that bind.
                    binding.getRoot().setOnClickListener(view -> handleItemClick(file, selected, view));
                } else {
                    binding.getRoot().setOnClickListener(view -> handleItemSelect(file, position, binding, view));
                    // The listener is attached before setChecked, so the pressed check in
                    // handleCheckChanged stops that programmatic change from toggling the
                    // selection again.
                    binding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> handleCheckChanged(file, position, buttonView, isChecked));
                    binding.checkBox.setChecked(stateListener.isSelected(file, position));
                }
                // Applies the binding changes now instead of on the next frame, so a recycled row
                // does not briefly show old data.
                binding.executePendingBindings();
            }

            private void handleItemClick(File file, boolean selected, View view) {
                onFileItemClick(file, selected);
            }

            public final void handleItemSelect(File file, int position, FileItemV2Binding binding, View view) {
                // toggleSelection returns the new state, and the item count is passed so the
                // ViewModel can tell whether all items are selected.
                boolean checked = stateListener.toggleSelection(file, position, getItemCount());
                AppLogger.info(TAG, "click item to select: " + checked);
                // The row was clicked, not the checkbox, so the checkbox is not pressed and this
                // setChecked does not toggle a second time.
                binding.checkBox.setChecked(checked);
            }

            public final void handleCheckChanged(File file, int position, CompoundButton buttonView, boolean isChecked) {
                // Only a direct tap on the checkbox toggles the selection; changes made by binding
                // or by handleItemSelect are ignored.
                if (buttonView.isPressed()) {
                    AppLogger.info(TAG, "click checkBox to select: "
                            + stateListener.toggleSelection(file, position, getItemCount()));
                }
            }
        };
    }
}

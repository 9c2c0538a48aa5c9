/*
 * Lists files for the log manager screen on top of FileManagerV2Activity, in either a browse mode,
 * where tapping a row opens it, or a multi-select mode, where row checkboxes feed a shared
 * FileSelectViewModel. initView reads the intent extras first, then builds the adapter and the
 * view model, and then subscribes to the selection LiveData through initObserver. Selection
 * changes drive the header checkbox as a tri-state and enable or disable the action button. When a
 * pinned file path resolves, loading puts that file's entries ahead of the folder's entries. Back
 * navigation walks up parent directories and closes the screen at the root.
 */
package com.velrotia.app.site.file;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import binding.BR;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.filemanagement.FileManagerV2Activity;

import app.startup.IntentExtrasMapper;
import app.startup.StringAppender;

import app.site.databinding.BaseCheckItemBinding;
import app.site.databinding.LogManageBinding;

import file.manager.FileSelectViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import app.log.AppLogger;

import io.reactivex.rxjava3.core.Observable;

import app.monitor.model.DebouncedClickListener;
import app.monitor.model.ToolbarViewModel;

/**
 * 日志管理页面
 */
@Router(path = "/file/LanleRioLogManagerActivity")
public class LanleRioLogManagerActivity extends FileManagerV2Activity {
    public static final String TAG = "LanleRioLogManagerActivity";
    public LogManageBinding binding;

    /**
     * Set from an intent extra in restoreFlags; if it is empty or FileUtils cannot resolve it,
     * loading falls back to the plain folder list.
     */
    public String pinnedFilePath;

    /**
     * 获取标题栏文字
     *
     * @return 标题栏文字
     */
    private String getSelectTitle() {
        // isOpenFile comes from restoreFlags, which initView runs before setting the subtitle, so
        // the subtitle follows the intent flag.
        return getString(isOpenFile ? R.string.file_scan : R.string.file_select);
    }

    /**
     * 全选点击事件
     *
     * @param view view
     */
    private void onSelectAllClicked(View view) {
        selectAll();
    }

    /**
     * 确定点击事件
     *
     * @param view view
     */
    private void onConfirmClicked(View view) {
        handleShare();
    }

    private void initObserver() {
        // stateListener must already exist here; initView creates it before calling initObserver,
        // and the activity's lifecycle scopes both observers.
        stateListener.getSelectedFiles().observe(this, this::onFileListChanged);
        stateListener.getSelectionMode().observe(this, this::onSelectModeChanged);
    }

    private void onFileListChanged(List<?> selectedFiles) {
        updateSelectedCount(selectedFiles.size());
    }

    private void onSelectModeChanged(Boolean isSelectMode) {
        // showActions follows the selection mode, but hideContent is the inverse of share multi
        // mode, not of isSelectMode.
        binding.setVariable(BR.showActions, isSelectMode);
        binding.setVariable(BR.hideContent, !getShareMultiMode());
    }

    @Override
    public void updateSelectedCount(int count) {
        binding.labelText.setText(Kits.getString(R.string.uikit_select_number, count));
        // For example, 3 of 3 rows gives checked, 1 of 3 gives the partial "selected" state, and 0
        // clears both.
        boolean isSelectAll = ((count == fileAdapter.getItemCount()));
        // 如果是0，直接设置未选中状态
        if (count <= 0) {
            // The zero case is handled before isSelectAll because with an empty adapter 0 equals
            // the item count and would otherwise show as fully checked.
            binding.checkBox.setChecked(false);
            binding.checkBox.setSelected(false);
            updateButtonState();
            return;
        }
        // checked and selected together act as a tri-state (all or partial), and updateButtonState
        // reads both.
        if (isSelectAll) {
            // 已全选，设置为勾选状态
            binding.checkBox.setSelected(false);
            binding.checkBox.setChecked(true);
        } else {
            // 部分选择，设置 selected 状态
            binding.checkBox.setSelected(true);
            binding.checkBox.setChecked(false);
        }
        updateButtonState();
    }

    @Override
    public void loadFilesWithLoading(File file) {
        showLoading();
        // FileUtils.getFile is called again below; only a path that resolves to a File takes the
        // merge route.
        if (Kits.isEmptySting(pinnedFilePath) || FileUtils.getFile(pinnedFilePath) == null) {
            loadFileList(file);
        } else {
            // 取得置顶文件
            File pinnedFile = FileUtils.getFile(pinnedFilePath);
            mergePinnedFiles(pinnedFile, file);
        }
    }

    public final void updateButtonState() {
        // The button is enabled for both full and partial selection and disabled only when neither
        // flag is set.
        boolean noSelection = !binding.checkBox.isChecked() && !binding.checkBox.isSelected();
        binding.btnAction.setEnabled(!noSelection);
    }

    /**
     * 加载文件时，将置顶文件排在目录文件之前
     *
     * @param pinnedFile 置顶文件
     * @param file       文件夹
     */
    public final void mergePinnedFiles(File pinnedFile, File file) {
        Observable<BaseResponse<List<File>>> pinnedFileObservable = queryFileList(pinnedFile);
        // Entries from the pinned file's query come first, and mergeFileList appends the folder's
        // entries inside the map step.
        subscribeFileList(pinnedFileObservable.map(response -> mergeFileList(file, response)));
    }

    public final BaseResponse mergeFileList(File file, BaseResponse response) throws Throwable {
        List<File> pinnedFileList = (List<File>) response.getData();
        // blockingFirst holds the thread running the map until the folder query emits, then the
        // folder entries are appended to the pinned list in place; for example, pinned [a] and
        // folder [x, y] give [a, x, y].
        List<File> ids = queryFileList(file).blockingFirst().getData();
        pinnedFileList.addAll(ids);
        return BaseResponse.succeed(pinnedFileList);
    }

    public final void restoreShareMode(Bundle bundle) {
        // If the key is absent, share multi mode defaults to false, which means browse mode.
        setShareMultiMode(bundle.getBoolean("file_manager_is_share_multi", false));
    }

    @Override
    public SimpleListAdapter<File> createFileAdapter() {
        // Starts with an empty list; rows are bound by FileListAdapter.onBindViewHolder.
        return new FileListAdapter(R.layout.site_hm_content_check_item, new ArrayList<>());
    }

    public final void selectAll() {
        // notifyDataSetChanged rebinds every row, so each checkbox rereads isSelected in
        // bindSelectMode after the bulk update.
        stateListener.updateFiles(stateListener.isAllSelected(), fileAdapter.getData());
        fileAdapter.notifyDataSetChanged();
        updateButtonState();
    }

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_activity_log_manage;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // Returns null because the title bar comes from the layout binding and is set up in
        // initView.
        return null;
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public void initView() {
        // Runs before the subtitle is set, because getSelectTitle depends on the isOpenFile flag
        // restored here.
        Optional.ofNullable(getIntent()).map(new IntentExtrasMapper()).ifPresent(extras -> restoreFlags((Bundle) extras));
        binding = (LogManageBinding) mDataBinding;
        binding.titleBar.setSubTitle(getSelectTitle())
                .getBinding()
                .navIcon.setOnClickListener(new DebouncedClickListener(v -> onBackPressed()));
        // Share mode is restored before the adapter exists, so the first bind already picks the
        // right mode through getShareMultiMode.
        Optional.ofNullable(getIntent()).map(new IntentExtrasMapper()).ifPresent(extras -> restoreShareMode((Bundle) extras));
        // 初始化文件列表适配器
        fileAdapter = createFileAdapter();
        // 初始化列表
        binding.itemList.setLayoutManager(new LinearLayoutManager(this));
        binding.itemList.setAdapter(fileAdapter);
        // The view model is scoped to this activity, and both the row clicks and initObserver read
        // it, so it must be created before they run.
        stateListener = new ViewModelProvider(this).get(FileSelectViewModel.class);
        // 设置全选监听器
        binding.checkBox.setOnClickListener(this::onSelectAllClicked);
        binding.btnAction.setOnClickListener(this::onConfirmClicked);
        initObserver();
        // At the start neither checkbox flag is set, so the action button begins disabled.
        updateButtonState();
    }

    @Override
    public void onBackPressed() {
        // Without a current file or a root to compare against, it cannot step up a level, so the
        // screen closes.
        if (clickedFile == null || rootPath == null) {
            AppLogger.error(TAG, "onBackPressed mCurrentFile or mRootPath is null");
            finish();
            return;
        }
        boolean isParentEmpty = clickedFile.getParentFile() == null;
        // The canonical path is compared with rootPath so that navigation stops at the root
        // instead of going above it.
        boolean isRoot = TextUtils.equals(FileUtils.getCanonicalPathByFile(clickedFile), rootPath);
        AppLogger.info(TAG, "onBackPressed isParentEmpty: " + isParentEmpty + " isRoot: " + isRoot);
        if (isParentEmpty || isRoot) {
            finish();
        } else {
            // 获取父目录并更新 RecyclerView
            onFileItemClick(clickedFile.getParentFile(), false);
        }
    }

    @Override
    public void registerListener() {
    }

    public final void restoreFlags(Bundle bundle) {
        // Both extras default to false or null when absent, which gives browse behaviour and no
        // pinned file.
        this.isOpenFile = bundle.getBoolean("file_manager_is_open_file", false);
        this.pinnedFilePath = bundle.getString("file_manager_pinned_on_top_file_path");
    }

    /**
     * Writes a directory's item count plus the "item" label into the row description, and shows 0
     * when the count fails.
     */
    public static class ItemCountObserver implements IObserverCallBack<Integer> {
        public final BaseCheckItemBinding itemBinding;

        public ItemCountObserver(BaseCheckItemBinding itemBinding) {
            this.itemBinding = itemBinding;
        }

        @Override
        public void onSucceed(BaseResponse<Integer> response) {
            itemBinding.contentLog.setDescription(response.getData() + Kits.getString(R.string.item));
        }

        @Override
        public void onFailed(int code, String msg) {
            itemBinding.contentLog.setDescription("0" + Kits.getString(R.string.item));
        }
    }


    /**
     * 文件列表适配器
     */
    public class FileListAdapter extends SimpleListAdapter<File> {
        public FileListAdapter(int layoutId, List<File> data) {
            super(layoutId, data);
        }

        public final void onItemClick(File file, int pos, int count, BaseCheckItemBinding itemBinding, View v) {
            // toggleSelection returns the new state, and the row's checkbox is set to match; the
            // isPressed guard in onCheckChanged keeps this setChecked from toggling a second time.
            boolean isChecked = stateListener.toggleSelection(file, pos, count);
            AppLogger.info(TAG, StringAppender.appendBoolean("click item to select: ", isChecked));
            itemBinding.checkBox.setChecked(isChecked);
        }

        public final void onCheckChanged(File file, int pos, int count, CompoundButton buttonView,
            boolean isChecked) {
            // Only a real user press toggles; the setChecked calls here and in bindSelectMode also
            // fire this listener but are ignored.
            if (buttonView.isPressed()) {
                boolean isChecked2 = stateListener.toggleSelection(file, pos, count);
                AppLogger.info(TAG, StringAppender.appendBoolean("click checkBox to select: ", isChecked2));
            }
        }

        public final void onDirectoryClick(File file, boolean isSupport, View view) {
            onFileItemClick(file, isSupport);
        }

        /**
         * count is the adapter's item count at bind time and is passed through to toggleSelection.
         */
        public final void bindSelectMode(int pos, File file, BaseCheckItemBinding itemBinding, int count) {
            String fileInfo = FileUtils.getFileSize(file) + "  |  " + DateUtils.getDatetime(file.lastModified());
            itemBinding.contentLog.setTitle(file.getName())
                    .setDescription(fileInfo);
            itemBinding.contentLog.setLeftIcon(getFileIcon(file));
            itemBinding.getRoot().setOnClickListener(v -> onItemClick(file, pos, count, itemBinding, v));
            // The listener is attached before setChecked so the rebind's setChecked goes through
            // the isPressed guard and does not change the selection.
            itemBinding.checkBox.setOnCheckedChangeListener(
                    (buttonView, isChecked) -> onCheckChanged(file, pos, count, buttonView, isChecked));
            itemBinding.checkBox.setChecked(stateListener.isSelected(file, pos));
        }

        public final void bindBrowseMode(File file, BaseCheckItemBinding itemBinding, boolean isSupport,
            boolean isDirectory) {
            // Browse mode hides the checkbox and uses the whole row for navigation.
            itemBinding.checkBox.setVisibility(View.GONE);
            itemBinding.contentLog.setTitle(file.getName());
            itemBinding.contentLog.setRightIcon(R.drawable.dp_right_direction_icon, null);
            itemBinding.contentLog.setLeftIcon(getFileIcon(file));
            if (isDirectory) {
                itemBinding.contentLog.getBinding().footer.getRoot().setVisibility(View.VISIBLE);
                // For directories the footer is shown and the item count arrives asynchronously
                // through ItemCountObserver.
                getFileCount(file).subscribe(new BaseObserver<>(new ItemCountObserver(itemBinding)));
            } else {
                String fileInfo = FileUtils.getFileSize(file) + "  |  " + DateUtils.getDatetime(file.lastModified());
                itemBinding.contentLog.getBinding().footer.getRoot().setVisibility(View.GONE);
                itemBinding.contentLog.setDescription(fileInfo);
            }
            // isSupport is passed on to onFileItemClick for both files and directories.
            itemBinding.getRoot().setOnClickListener(v -> onDirectoryClick(file, isSupport, v));
        }

        @Override
        public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            File file = getItem(position);
            // Rows without an item skip all binding after the base class bind.
            if (file == null) {
                return;
            }
            BaseCheckItemBinding itemBinding = holder.bindingAs(BaseCheckItemBinding.class);
            // Directories always count as supported; files count only when their suffix matches
            // filterSuffixes.
            boolean isSupport = file.isDirectory() || FileUtils.isFileContainSuffix(file, filterSuffixes);
            boolean isDirectory = file.isDirectory();
            if (getShareMultiMode()) {
                bindSelectMode(position, file, itemBinding, getItemCount());
            } else {
                bindBrowseMode(file, itemBinding, isSupport, isDirectory);
            }
            // Shared styling is applied after either mode, and executePendingBindings flushes it
            // right away so a recycled row shows current values.
            itemBinding.contentLog.setDividerVisible(false);
            itemBinding.contentLog.getBinding().actionLayout.setBackgroundResource(0);
            itemBinding.view0.setClickAnimationEnable(false);
            itemBinding.executePendingBindings();
        }
    }
}

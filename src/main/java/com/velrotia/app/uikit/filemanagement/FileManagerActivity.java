/*
 * An activity that browses folders below a root path given in its launch extras. It lists each
 * folder's children that pass a suffix filter, newest first, and lets the user return the chosen
 * file as a result, open it in another app, or share it. onResume calls refreshData, which either
 * loads the root at once or first asks for storage access. loadFileList then reads the folder on
 * the io scheduler and fills fileAdapter on the main thread. Opening a folder appends it to the
 * breadcrumb in pathAdapter, and tapping an earlier breadcrumb trims it back. clickedFile and
 * isCheckPermission carry a pending share across a trip to the system settings page.
 */
package com.velrotia.app.uikit.filemanagement;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.uikit.databinding.BaseDataBinding;
import app.uikit.databinding.FileItemBinding2;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.helper.PermissionHelper;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.DeviceUtils;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.ServiceUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.SystemAppRedirectionUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.base.BaseDataBindingActivity;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.util.PermissionTipsUtil;
import com.velrotia.app.uikit.util.DialogHelper;
import com.velrotia.app.uikit.views.CommonDialog2;

import app.timepicker.PermissionReasonDialog;

import app.monitor.model.ToolbarViewModel;
import app.monitor.model.ListDividerDecoration;

import app.log.AppLogger;

import file.manager.FileSelectViewModel;

import io.reactivex.rxjava3.core.Observable;

import disposable.LifecycleDisposable;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.stream.Collectors;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 文件管理器Activity
 *
 */
@Router(path = "/uikit/FILE_MANAGER_ACTIVITY")
public class FileManagerActivity extends BaseDataBindingActivity<ViewDataBinding> implements PermissionHelper.PermissionRequestCallback {
    public static final String TAG = "FileManagerActivity";

    /**
     * Rows for the folder now shown. pathAdapter holds the breadcrumb of folders entered below the
     * root, while the title view stands for the root itself.
     */
    public SimpleListAdapter<File> fileAdapter;
    public SimpleListAdapter<File> pathAdapter;
    /** 根目录 */
    public String rootPath;
    /** 是否打开文件(扫描) */
    public boolean isOpenFile;
    /**
     * Only consulted when isOpenFile is false, so opening a file takes precedence over sharing it.
     */
    public boolean isForShare;
    /** 权限管理对象 */
    public PermissionHelper permissionHelper;
    /** 工具栏信息 */
    public ToolbarViewModel toolBarInfo;
    /**
     * Dialog explaining why storage access is needed. refreshData, refreshDataWithFile and
     * requestStoragePermission each dismiss it before going on.
     */
    public PermissionReasonDialog permissionManageDialog;
    /**
     * Shown before a storage request. It is dismissed on every permission callback and when the
     * request result arrives.
     */
    public PermissionReasonDialog permissionReasonDialog;
    /**
     * Set on every item tap, folders included, before the item's type is checked. onResume reuses
     * it to retry a share after the user returns from settings.
     */
    public File clickedFile;
    /**
     * Raised only by jumpToPermissionSetting. onResume clears it the first time it sees it, so a
     * share is retried at most once per trip to settings.
     */
    public boolean isCheckPermission;
    public PermissionReasonDialog floatWindowDialog;
    /**
     * Stays false until refreshData or refreshDataWithFile runs. This makes only the first
     * onResume take the path that may prompt for permission.
     */
    public boolean hasRequestedData = false;
    /**
     * Parsed from a '|' separated extra. It is an empty list when that extra is absent.
     */
    public List<String> filterSuffixes;
    public boolean isShowParent;
    /**
     * Told to enter selection mode when a load fails or returns no files.
     */
    public FileSelectViewModel stateListener;

    @Override
    public int getLayoutId() {
        return R.layout.file_manager;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // The result is cached so that initData can set the title later. If this has not run
        // before initData, toolBarInfo is null and the title is skipped.
        toolBarInfo = ToolbarViewModel.fromActivity(this);
        return toolBarInfo;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // 获取并设置文件选择的目标后缀
        Optional.ofNullable(getIntent()).map(Intent::getExtras).ifPresent(this::readArguments);
        // Runs after readArguments so the title reflects the file_manager_is_open_file extra. With
        // no extras, isOpenFile stays false and the select title is used.
        if (toolBarInfo != null) {
            toolBarInfo.setTitle(getString(isOpenFile ? R.string.file_scan : R.string.file_select)).notifyChange();
        }
    }

    public final void readArguments(Bundle bundle) {

        // The router path string doubles as the key for the root path. onFileItemClick uses the
        // same key to hand back the chosen file's path.
        this.rootPath = bundle.getString("/uikit/FILE_MANAGER_ACTIVITY");

        // For example, "zip||csv" splits into "zip", "", "csv"; the blank entry is filtered out
        // and the rest are trimmed, giving [zip, csv]. A missing extra becomes "", which split
        // turns into a single entry that the same filter removes.
        this.filterSuffixes = Arrays.stream(bundle.getString("file_manager_filter_suffix", "")
                .split("\\|"))
                .filter(FileManagerActivity::isNotEmptyString)
                .map(StringUtils::trim)
                .collect(Collectors.toList());

        this.isOpenFile = bundle.getBoolean("file_manager_is_open_file", false);

        this.isForShare = bundle.getBoolean("file_manager_is_for_share", false);

        // Defaults to true, so the breadcrumb, title and divider stay visible unless the caller
        // passes false.
        this.isShowParent = bundle.getBoolean("file_manager_is_show_parent", true);
    }

    /**
     * Serves as a method reference for the suffix stream filter in readArguments.
     */
    public static boolean isNotEmptyString(final String value) {
        return !StringUtils.isEmptySting(value);
    }

    @Override
    public void initView() {
        super.initView();
        // 初始化文件列表
        fileAdapter = createFileAdapter();
        RecyclerView fileListView = findViewById(R.id.file_list);
        fileListView.setAdapter(fileAdapter);
        ListDividerDecoration listDividerDecoration = new ListDividerDecoration(
            this, DividerItemDecoration.VERTICAL);
        listDividerDecoration.setLeftInset(60);
        listDividerDecoration.setRightInset(20);
        fileListView.addItemDecoration(listDividerDecoration);

        // 初始化路径列表
        pathAdapter = createPathAdapter();
        RecyclerView pathListView = findViewById(R.id.path_list);
        // A horizontal layout makes the breadcrumb read left to right from the shallowest folder
        // to the current one.
        pathListView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        pathListView.setAdapter(pathAdapter);
        // Depends on isShowParent having already been read from the extras.
        updateViewVisibility();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
        @NonNull int[] grantResults) {
        // The reason dialog is closed before delegating, so it disappears whatever the user chose.
        // permissionHelper is only created in requestStoragePermission before Android R.
        dismissPermissionDialog();
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.info(TAG, "onResume mIsCheckPermission: "
            + isCheckPermission + " mRequestData:" + hasRequestedData);
        // The first resume loads with permission prompting. Later resumes reload without prompting
        // only when the list is still empty, for example after coming back from the all-files
        // settings page.
        if (!hasRequestedData) {
            refreshData(true);
        } else if (CollectionUtil.isEmpty(fileAdapter.getData())) {
            AppLogger.info(TAG, "onResume mFileAdapter.isEmpty");
            refreshData(false);
        }
        // 判断设置页面权限结果
        if (isCheckPermission && clickedFile != null) {
            isCheckPermission = false;
            // The share goes ahead only if the float window permission is no longer required.
            // Otherwise the pending share is dropped.
            if (!DeviceUtils.isShareNeedFloatWindowPermission(this)) {
                shareFile(clickedFile);
            }
        }
    }

    @Override
    public void permissionCancel(int requestCode, String... permissions) {
        dismissPermissionDialog();
    }

    private void dismissPermissionDialog() {
        if (permissionReasonDialog != null) {
            permissionReasonDialog.dismiss();
        }
    }

    @Override
    public void permissionGranted(int requestCode) {
        // Reloads the root rather than the current subfolder. The breadcrumb is left as it is.
        loadFileList(new File(rootPath));
        dismissPermissionDialog();
    }

    @Override
    public void permissionDenied(int requestCode, String... permissions) {
        dismissPermissionDialog();
    }

    @Override
    public void registerListener() {
        super.registerListener();
        findViewById(R.id.title).setOnClickListener(this::onTitleClick);
    }

    /**
     * Tapping the title returns to the root. It reloads the root, restores the title's plain
     * colour and empties the breadcrumb.
     */
    private void onTitleClick(View view) {
        loadFileList(new File(rootPath));
        TextView titleTv = findViewById(R.id.title);
        titleTv.setTextColor(getColor(R.color.color_333));
        pathAdapter.updateData(new ArrayList<>());
    }

    /**
     * Shows two dialogs together: an explanation of the float window permission and a confirm
     * dialog. Confirm leads to the app details settings page, and cancel only closes the
     * explanation.
     */
    private void showPermissionDialog() {
        floatWindowDialog = new PermissionReasonDialog(getString(R.string.uikit_permission_float_purpose_title),
            Kits.getString(R.string.uikit_permission_float_purpose1));
        showDialogFragment(floatWindowDialog, "getFloatWindowPermissionDes");
        CommonDialog2 commonDialog =  DialogHelper.createDialogWithCallback("",
            getString(R.string.uikit_float_permission_tips), this::jumpToPermissionSetting, this::cancelFloatWindowPermission);
        showDialogFragment(commonDialog, "mPermissionDialog");
    }

    public final void jumpToPermissionSetting() {
        // Set before leaving so that onResume knows to retry sharing clickedFile when the user
        // comes back.
        isCheckPermission = true;
        floatWindowDialog.dismiss();
        SystemAppRedirectionUtils.jumpToAppDetailsSetting(FileManagerActivity.this);
    }

    private void cancelFloatWindowPermission() {
        isCheckPermission = false;
        floatWindowDialog.dismiss();
    }

    /**
     * The content URI comes from the FileProvider whose authority is the package name plus
     * ".fileProvider". A file outside that provider's configured paths makes getUriForFile throw
     * IllegalArgumentException. The MIME type is always the zip-compressed type, whatever the file
     * is, and the read grant lets the receiving app open the URI.
     */
    public final void shareFile(File file) {
        AppLogger.info(TAG, "shareFile");
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", file);
        sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
        sendIntent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sendIntent.setType("application/x-zip-compressed");

        // 调起系统应用选择分享方式的界面
        startActivity(Intent.createChooser(sendIntent, ""));
    }

    /**
     * 初始化文件列表
     *
     * @return 适配器
     */
    private SimpleListAdapter<File> createFileAdapter() {
        // Binds one row per child of the current folder. For folders it also starts a background
        // count of matching files, which fills the count when it finishes.
        return new SimpleListAdapter<File>(R.layout.file_item) {
            @Override
            public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                File file = getItem(position);
                if (file == null) {
                    return;
                }

                FileItemBinding2 binding = holder.bindingAs(FileItemBinding2.class);
                binding.setFile(getItem(position));

                //如果是文件夹就显示文件夹下符合条件的文件数量
                if (FileUtils.isDirectory(Kits.getCanonicalPath(file))) {
                    getFileCount(file).subscribe(new BaseObserver<>(new IObserverCallBack<Integer>() {
                        @Override
                        public void onFailed(int errorCode, @NonNull String message) {
                            // If counting fails, the row shows a count of zero instead of staying
                            // blank.
                            binding.setCount(0);
                        }

                        @Override
                        public void onSucceed(@NonNull BaseResponse<Integer> response) {
                            binding.setCount(response.getData());
                        }
                    }));
                } else {
                    // Plain files hide the action image, which only folder rows show.
                    binding.actionImage.setVisibility(View.GONE);
                }

                // Folders are always enabled so the user can navigate through them. Files are
                // enabled only when their suffix is in filterSuffixes.
                boolean isEnabled = file.isDirectory() || isFileSuffixMatch(file);
                binding.setEnabled(isEnabled);

                binding.getRoot().setOnClickListener(v -> onFileItemClick(file, isEnabled));
                // Applies the binding variables immediately so the row is complete before the icon
                // hook runs.
                binding.executePendingBindings();
                // The base implementation is empty. Because the method is public and not final,
                // subclasses can override it to set per-file icons.
                bindFileIcon(file, binding.iconImage);
            }
        };
    }

    /**
     * 绑定文件图标
     *
     * @param file 文件
     */
    public void bindFileIcon(File file, ImageView iconView) {
    }

    /**
     * 获取子目录以及文件数量
     *
     * @param file 子节点
     * @return 子节点目录以及数量
     */
    public Observable<BaseResponse<Integer>> getFileCount(File file) {
        // The lambda parameter is ignored and the captured file is counted instead. Counting runs
        // on the io scheduler, the result arrives on the main thread, and the stream is composed
        // with LifecycleDisposable over this activity's lifecycle.
        return Observable.just(file).map(child -> {
            // 执行耗时操作
            int num = FileUtils.getNumberOfTargetFiles(file.getAbsolutePath(), filterSuffixes);
            return new BaseResponse<>(num);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new LifecycleDisposable<>(getLifecycle()));
    }

    /**
     * showLoading pairs with the dismissLoading calls in both callbacks of subscribeFileList.
     * Plain loadFileList skips the indicator but still dismisses it.
     */
    public void loadFilesWithLoading(File file) {
        showLoading();
        loadFileList(file);
    }

    public void loadFileList(@NonNull File fileToReadFrom) {
        // queryFileList only builds a cold Observable. The folder is not read until
        // subscribeFileList subscribes on the io scheduler.
        Observable<BaseResponse<List<File>>> fileList = queryFileList(fileToReadFrom);
        subscribeFileList(fileList);
    }

    public void subscribeFileList(@NonNull Observable<BaseResponse<List<File>>> fileList) {
        fileList.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(new LifecycleDisposable<>(getLifecycle()))
            .subscribe(new BaseObserver<>(new IObserverCallBack<List<File>>() {
                @Override
                public void onFailed(int errorCode, @NonNull String message) {
                    dismissLoading();
                    // On failure the list is cleared so rows from the previous folder do not
                    // linger.
                    fileAdapter.updateData(new ArrayList<>());
                    if (stateListener != null) {
                        stateListener.setSelectionMode(true);
                    }
                }

                @Override
                public void onSucceed(@NonNull BaseResponse<List<File>> response) {
                    dismissLoading();
                    if (stateListener != null) {
                        // Selection mode is switched on when the result is empty or null, and off
                        // when there are files to show.
                        stateListener.setSelectionMode(CollectionUtil.isEmpty(response.getData()));
                    }
                    refreshFileList(response.getData());
                }
            }));
    }

    /**
     * 用查询到的文件更新列表UI
     *
     * @param nodeList 根目录下所有的子目录
     */
    public void refreshFileList(List<File> nodeList) {
        // An empty or null result clears the adapter's rows.
        if (Kits.isEmpty(nodeList)) {
            AppLogger.error(TAG, "onRefreshFileList data is empty");
            fileAdapter.updateData(new ArrayList<>());
            return;
        }
        AppLogger.info(TAG, "onRefreshFileList");
        fileAdapter.updateData(nodeList);
    }

    /**
     * 查询子目录下符合条件的文件
     *
     * @param folder 子目录
     * @return 符合条件的文件
     */
    public Observable<BaseResponse<List<File>>> queryFileList(@NonNull File folder) {
        return Observable.just(folder).map(fileList -> {
            // getCanonicalPath can throw IOException inside map, which RxJava delivers to the
            // observer as an error. The order FileUtils returns is replaced here by the time sort,
            // so newest first is the final order.
            List<File> files = FileUtils.getChildrenSortFile(folder.getCanonicalPath())
                .stream()
                .filter(this::isFileSuffixMatch)
                .sorted(FileManagerActivity::compareFilesByTime)
                .collect(Collectors.toList());
            return new BaseResponse<>(files);
        });
    }

    /**
     * For example, with file1 modified at 100 and file2 at 200, Long.compare(200, 100) returns 1,
     * so file2 comes first. Long.compare also avoids the overflow that subtracting two long
     * timestamps could cause.
     */
    public static int compareFilesByTime(File file1, File file2) {
        // 将最晚修改的文件放在最前面
        return Long.compare(file2.lastModified(), file1.lastModified());
    }

    public final boolean isFileSuffixMatch(File file) {
        // Shared by the list query, which drops non-matching children, and by row binding, which
        // disables them.
        return FileUtils.isFileContainSuffix(file, filterSuffixes);
    }

    /**
     * 打开选中的文件
     *
     * @param file 文件
     */
    public final void openFile(File file) {
        // 仅当选中的是存在的文件时才打开
        if (file.isDirectory() || !file.exists()) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // 格式为：应用包名+".fileProvider"
            Uri uriForFile = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // NEW_TASK is added alongside the read grants so the viewer app starts in its own
            // task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(uriForFile, getMimeType(file));
            // 使用隐示意图的方式跳转到其他应用
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppLogger.info(TAG, "open file failed");
            showToast(getString(R.string.uikit_open_file_fail));
        }
    }

    /**
     * Only the text after the last dot counts. For example, "a.JPG" gives ".jpg" and maps to
     * image/jpeg, "log.tar.gz" gives ".gz" and falls back to octet-stream, and a name with no dot
     * returns octet-stream before the switch.
     */
    public final String getMimeType(File file) {
        String name = file.getName();
        int index = name.lastIndexOf(".");
        if (index < 0) {
            return "application/octet-stream";
        }
        String type = name.substring(index).toLowerCase(Locale.getDefault());
        switch (type) {
            case ".csv":
                return "text/csv";
            case ".xls":
                return "application/vnd.ms-excel";
            case ".jpeg":
            case ".jpg":
                return "image/jpeg";
            case ".zip":
                return "application/zip";
            case ".tar":
                return "application/x-tar";
            case ".txt":
                return "text/plain";
            default:
                return "application/octet-stream";
        }
    }

    /**
     * The order of checks is folder navigation first, then disabled files, which are ignored, then
     * open, share, and finally returning the file to the caller. An IOException from
     * getCanonicalPath is only logged, and nothing else happens.
     */
    public void onFileItemClick(File file, boolean enabled) {
        try {
            clickedFile = file;
            if (FileUtils.isDirectory(file.getCanonicalPath())) {
                // 如果点击文件夹，跳转到子目录
                if (pathAdapter != null) {
                    // The breadcrumb grows by one entry, and the title switches to the highlight
                    // colour to show it is a tappable way back to the root.
                    pathAdapter.addData(Collections.singletonList(file));
                    TextView titleTv = findViewById(R.id.title);
                    titleTv.setTextColor(getColor(R.color.color_007dff));
                }
                loadFileList(file);
            } else {
                if (!enabled) {
                    return;
                }
                if (isOpenFile) {
                    openFile(file);
                } else if (isForShare) {
                    // When the float window permission is needed, the share waits for the settings
                    // round trip that onResume completes.
                    if (!DeviceUtils.isShareNeedFloatWindowPermission(this)) {
                        shareFile(file);
                    } else {
                        showPermissionDialog();
                    }
                } else {
                    Intent intent = new Intent();
                    try {
                        // If the canonical path cannot be read, the activity still finishes with
                        // RESULT_OK but without the path extra.
                        intent.putExtra("/uikit/FILE_MANAGER_ACTIVITY", file.getCanonicalPath());
                    } catch (IOException ioException) {
                        AppLogger.error(FileManagerActivity.TAG, "return err.");
                    }
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        } catch (IOException e) {
            AppLogger.info(FileManagerActivity.TAG, "handleFileItemClick" + e.getMessage());
        }
    }

    public SimpleListAdapter<File> createPathAdapter() {
        // Each breadcrumb row shows a folder name. Only the last row, which is the folder
        // currently shown, is highlighted.
        return new SimpleListAdapter<File>(R.layout.file_path_item) {
            @Override
            public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                File file = getItem(position);
                if (file == null) {
                    return;
                }
                BaseDataBinding binding = holder.bindingAs(BaseDataBinding.class);
                binding.setText(file.getName());
                boolean isLast = position == getItemCount() - 1;
                binding.setHighlighted(isLast);
                binding.getRoot().setOnClickListener(v -> onPathItemClick(isLast, file, position, v));
                binding.executePendingBindings();
            }
        };
    }

    /**
     * Tapping the current folder does nothing. Tapping an earlier one reloads it and trims the
     * breadcrumb so it becomes last; for example, [A, B, C] with B tapped at position 1 becomes
     * subList(0, 2), which is [A, B].
     */
    private void onPathItemClick(boolean isLast, File file, int position, View v) {
        if (!isLast && file.isDirectory()) {
            // 返回到所选的上级目录
            loadFileList(file);
            pathAdapter.updateData(pathAdapter.getData().subList(0, position + 1));
        }
    }

    /**
     * 刷新数据
     *
     * @param isRequestPermission 是否请求权限
     */
    public void refreshData(boolean isRequestPermission) {
        // Set first so that later resumes take the non-prompting reload path.
        hasRequestedData = true;
        if (permissionManageDialog != null) {
            permissionManageDialog.dismiss();
        }
        AppLogger.info(TAG,
            "refreshData, request permission: " + isRequestPermission);
        if (StringUtils.isNullSting(rootPath)) {
            AppLogger.info(TAG, "refreshData mRootPath is empty, reset it");
            try {
                // Falls back to the external storage root when no root path was passed in.
                rootPath = Environment.getExternalStorageDirectory().getCanonicalPath();
            } catch (IOException ioException) {
                AppLogger.error(TAG, "refreshData, initData mRootPath error");
            }
        }
        File mRootFile = new File(rootPath);
        if (!mRootFile.exists()) {
            boolean isFileExportImport = SupportFeature.dealCheckFeature("feature_config_file_export_import");
            if (isFileExportImport) {
                ToastUtils.show(getString(R.string.uikit_no_data));
            }
            AppLogger.info(TAG, "refreshData file not exist. isFileExportImport = "
                + isFileExportImport);
            return;
        }
        if (mRootFile.canRead()) {
            AppLogger.info(TAG, "refreshData file can read");
            if (!isRequestPermission || !ServiceUtils.needRequestPermission()
                || rootPath.contains(getPackageName())) {
                loadFilesWithLoading(mRootFile);
                return;
            }
            // 检查权限并展示弹框
            AppLogger.info(TAG, "refreshData show dialog before request permission");
            showManagePermissionDialog();
            return;
        }
        AppLogger.info(TAG, "refreshData file can't read");
        if (!isRequestPermission) {
            loadFilesWithLoading(mRootFile);
            return;
        }
        AppLogger.info(TAG, "refreshData chcek permission");
        if (ServiceUtils.needRequestPermission()) {
            AppLogger.info(TAG, "refreshData has no storage permission");
            // The reason dialog is shown only when a description exists. The request itself goes
            // ahead either way.
            String des = PermissionTipsUtil.getStoragePermissionDescription(mAppId);
            if (!TextUtils.isEmpty(des)) {
                AppLogger.info(TAG, "refreshData show reason dialog");
                permissionReasonDialog =
                        new PermissionReasonDialog(getString(R.string.uikit_permission_rw_purpose_title), des);
                permissionReasonDialog.show(getSupportFragmentManager(), "ACCESS_FINE_LOCATION");
            }
        }
        requestStoragePermission();
    }

    /**
     * Follows the same decision tree as refreshData but works on targetFile, and uses
     * getPermissionTitle for the reason dialog. The own-folder test still checks rootPath, not
     * targetFile.
     */
    public void refreshDataWithFile(boolean isCheckManagePermission, File targetFile) {
        hasRequestedData = true;
        AppLogger.info(TAG,
                "refreshData with file checkManagePermission:" + isCheckManagePermission);
        if (permissionManageDialog != null) {
            permissionManageDialog.dismiss();
        }
        if (!targetFile.exists()) {
            boolean isFileExportImport = SupportFeature.dealCheckFeature("feature_config_file_export_import");
            if (isFileExportImport) {
                ToastUtils.show(getString(R.string.uikit_no_data));
            }
            AppLogger.info(TAG, "refreshData with file but not exist. isFileExportImport = "
                    + isFileExportImport);
            return;
        }
        if (targetFile.canRead()) {
            AppLogger.info(TAG, "refreshData with file can read");
            String prefix = getPackageName();
            if (!isCheckManagePermission || !ServiceUtils.needRequestPermission()
                    || rootPath.contains(prefix)) {
                loadFilesWithLoading(targetFile);
                return;
            }
            // 检查权限并展示弹框
            showManagePermissionDialog();
            return;
        }
        if (isCheckManagePermission) {
            AppLogger.info(TAG, "refreshData with file chcek permission");
            if (ServiceUtils.needRequestPermission()) {
                AppLogger.info(TAG, "refreshData with file has no storage permission");
                String des = PermissionTipsUtil.getStoragePermissionDescription(mAppId);
                if (!TextUtils.isEmpty(des)) {
                    AppLogger.info(TAG, "refreshData with file show reason dialog");
                    permissionReasonDialog = new PermissionReasonDialog(getPermissionTitle(), des);
                    permissionReasonDialog.show(getSupportFragmentManager(), "ACCESS_FINE_LOCATION");
                }
            }
            requestStoragePermission();
            return;
        }
        // Reached only when targetFile is unreadable and no permission check was asked for. The
        // load is tried anyway, so the list may end up empty.
        loadFilesWithLoading(targetFile);
    }

    public final String getPermissionTitle() {
        // From Android R onward, storage access means all-files access, so the dialog title
        // changes to match.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Kits.getString(R.string.uikit_manage_permission_title);
        }
        return Kits.getString(R.string.uikit_permission_rw_purpose_title);
    }

    /**
     * Shows an explanation dialog together with a bottom confirm dialog. The UX2 theme gets the
     * message style, and other themes get a centred dialog.
     */
    public final void showManagePermissionDialog() {
        AppLogger.info(TAG, "showPermissionManageDialog");
        permissionManageDialog = new PermissionReasonDialog(getPermissionTitle(),
                PermissionTipsUtil.getStoragePermissionDescription(mAppId));
        showDialogFragment(permissionManageDialog, "FILE_MANAGER");
        CommonDialog2.Builder builder = new CommonDialog2.BottomBuilder();
        builder.message = Kits.getString(R.string.uikit_float_permission_tips_11);
        builder.confirmListener = this::onManageConfirm;
        builder.rightButtonText = Kits.getString(R.string.uikit_dialog_open);
        builder.cancelListener = this::onManageCancel;
        CommonDialog2 commonDialog;
        if (isThemeUx2()) {
            commonDialog = builder.buildMsgDialog();
        } else {
            builder.gravity = Gravity.CENTER;
            commonDialog = builder.build();
        }
        showDialogFragment(commonDialog, "mPermissionManagerDialog");
    }

    public final void onManageConfirm() {
        AppLogger.info(TAG, "showPermissionManageDialog click confirm");
        // Confirm moves on to the actual permission request, which also closes the explanation
        // dialog.
        requestStoragePermission();
    }

    public final void onManageCancel() {
        AppLogger.info(TAG, "showPermissionManageDialog click cancel");
        // Cancel loads whatever is readable without prompting again, since refreshData(false)
        // skips every permission branch.
        refreshData(false);
    }

    /**
     * 根据是否显示父目录设置路径栏、标题和分割线的可见性
     */
    public void updateViewVisibility() {
        // One flag hides or shows the breadcrumb, the title and the divider together.
        int visibility = isShowParent ? View.VISIBLE : View.GONE;
        findViewById(R.id.path_list).setVisibility(visibility);
        findViewById(R.id.title).setVisibility(visibility);
        findViewById(R.id.divider).setVisibility(visibility);
    }

    public void showToast(@NonNull String toast) {
        ToastUtils.show(toast);
    }

    public final void requestStoragePermission() {
        AppLogger.info(TAG, "turnToRequestPermission");
        if (permissionManageDialog != null) {
            permissionManageDialog.dismiss();
        }
        // On R and later, the all-files settings page opens only when access is not yet granted,
        // and no callback follows. The reload then happens in onResume, which sees an empty list.
        // Before R, a new PermissionHelper asks for read and write at runtime and reports back
        // through permissionGranted, permissionDenied or permissionCancel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                AppLogger.info(TAG, "turnToRequestPermission start setting activity");
                startActivity(new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION")
                        .setData(Uri.parse("package:" + getPackageName())));
            }
        } else {
            AppLogger.info(TAG, "turnToRequestPermission start requestPermission");
            permissionHelper = new PermissionHelper(new WeakReference<>(this), this);
            permissionHelper.requestPermission(new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"});
        }
    }
}

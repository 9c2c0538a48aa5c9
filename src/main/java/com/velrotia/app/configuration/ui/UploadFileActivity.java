/*
 * Lets the user pick one local file for each required item (certificate, key, diff or CRL) and
 * asks the view model to upload them to the devices passed in the intent. The page type comes from
 * the intent in initParams, and the toolbar title, initView and initObserver all use it. Items
 * arrive from the view model through setFileList into fileItems and the adapter. Tapping a row
 * stores it in selectedItem and opens the file manager with a suffix filter. onActivityResult then
 * validates the returned path against that item's type, fills the item, may prompt for a key
 * password and re-evaluates the upload button. Upload results come back as description/message
 * pairs and are joined into one dialog message.
 */
package com.velrotia.app.configuration.ui;

import app.configuration.databinding.ActivityUploadFileBinding;
import app.configuration.databinding.ItemFileUploadBinding;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.FileSelectItem;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.MVVMBaseActivity;
import com.velrotia.app.uikit.views.CommonDialog2;

import app.configuration.functions.PasswordDialogFragment;
import app.log.AppLogger;
import app.viewmodel.UploadFileViewModel;
import app.monitor.model.ListDividerDecoration;
import app.monitor.model.ToolbarViewModel;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Optional;
import app.configuration.functions.FileSelectablePredicate;

/**
 * 上传diff、cer、key文件
 */

@Router(path = "/configuration/UploadFileActivity")
public class UploadFileActivity extends MVVMBaseActivity<UploadFileViewModel, ActivityUploadFileBinding> {
    /***
     * 上传时文件大小限制， 单位byte
     */
    protected static final long SIZE_LIMIT_SMALL = 1 * 1024 * 1024;
    /**
     * 20 MiB (20,971,520 bytes); getMaxFileSize falls back to this for any type it does not list.
     */
    private static final long SIZE_LIMIT_LARGE = 20 * 1024 * 1024;

    private static final String TAG = "UploadFileActivity";
    private static final String SUFFIX_CER = ".cer";
    private static final String SUFFIX_CRT = ".crt";
    private static final String SUFFIX_MY = ".my";
    private static final String SUFFIX_KEY = ".key";
    private static final String SUFFIX_PEM = ".pem";
    private static final String SUFFIX_BIN = ".bin";

    /**
     * Lets onActivityResult tell the file manager's reply apart from other results.
     */
    private static final int REQUEST_CODE_FILE_MANAGER = 10001;
    /**
     * Read from the "key_device_list" extra and handed unchanged to startUpload.
     */
    private List<Device> devices;
    protected String type;
    /**
     * Stays null until the view model delivers the item list; updateUploadEnabled returns early
     * while it is null.
     */
    protected List<FileSelectItem> fileItems = null;
    protected SimpleListAdapter<FileSelectItem> mAdapter;

    /**
     * 用户选择的文件项
     */
    private FileSelectItem selectedItem;

    @Override
    public Class<UploadFileViewModel> getDefaultVMClass() {
        return UploadFileViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_file;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // type is read here so the title can be chosen from it; initView and initObserver use the
        // type set by this call.
        initParams();
        return ToolbarViewModel.fromActivity(this).setTitle(getTitleByType(type))
            .setBackgroundRes(R.drawable.shape_toolbar_bottom_radius_f2f5f7);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public void initObserver() {
        // The type is handed over before the observers are attached and before loadSelectItems
        // runs.
        mViewModel.setPageType(type);
        mViewModel.getSelectItems().observe(this, this::setFileList);
        mViewModel.getUploadResult().observe(this, this::updateKeyValue);
        mViewModel.getDeviceUploadResults().observe(this, this::showUploadMessage);
        mViewModel.getLoadStateLiveData().observe(this, this::updateLoadState);
        // Loading is triggered last, after every observer is attached, so the delivered list
        // reaches setFileList.
        mViewModel.loadSelectItems();
    }

    protected void initParams() {
        this.type = getIntent().getStringExtra("type");
        // A missing or empty extra falls back to the certificate page.
        if (StringUtils.isEmptySting(type)) {
            type = "cer";
        }
        this.devices = getIntent().getParcelableArrayListExtra("key_device_list");
    }

    @Override
    public void initView() {
        super.initView();
        // The hint is hidden only on the "cer" and "cer_crl" pages.
        if ("cer".equals(type) || "cer_crl".equals(type)) {
            mDataBinding.hintText.setVisibility(View.GONE);
        }
        mDataBinding.upload.setText(getFileLoadText(type));
        mDataBinding.upload.setOnClickListener(v -> upload());
        // 设置recyclerview
        mDataBinding.contentLayout.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.contentLayout.setItemAnimator(null);
        ListDividerDecoration decoration = new ListDividerDecoration(this, RecyclerView.VERTICAL);
        // A fully transparent divider, so the decoration only adds 20dp of spacing between rows.
        decoration.setDividerColorRes(Color.parseColor("#00000000"));
        decoration.setDividerSizeDp(20F);
        mDataBinding.contentLayout.addItemDecoration(decoration);

        mAdapter = createAdapter();
        mDataBinding.contentLayout.setAdapter(mAdapter);
    }

    /**
     * 返回用于上传时展示的文件加载文字
     *
     * @param type 文件类型
     * @return 文件加载文字
     */
    protected String getFileLoadText(String type) {
        // Only the "cer" type gets the certificate-specific button text; every other type gets the
        // generic one.
        return BaseApp.getContext().getString(
            TextUtils.equals(type, "cer") ? R.string.cer_load : R.string.file_load);
    }

    /**
     * 返回用于上传文件时指定的大小限制， 单位byte
     *
     * @param type 文件类型
     * @return 大小， 单位byte
     */
    protected long getMaxFileSize(String type) {
        // For example, "ca", "cer" and "key" get 1 MiB (1,048,576 bytes), while "diff" and any
        // unlisted type get 20 MiB.
        long maxSize = SIZE_LIMIT_LARGE;
        if (TextUtils.equals(type, "ca")
            || TextUtils.equals(type, "cer")) {
            maxSize = SIZE_LIMIT_SMALL;
        } else if (TextUtils.equals(type, "key")) {
            maxSize = SIZE_LIMIT_SMALL;
        } else if (TextUtils.equals(type, "diff")) {
            maxSize = SIZE_LIMIT_LARGE;
        }
        return maxSize;
    }

    protected String getTitleByType(String type) {
        // "cer", "diff" and "multi_ca" have their own titles; every other type gets the
        // certificate/CRL upload title.
        return TextUtils.equals(type, "cer") ? getString(R.string.cer_manage)
            : TextUtils.equals(type, "diff") ? getString(R.string.diff_manage)
            : TextUtils.equals(type, "multi_ca") ? getString(R.string.cfg_import_cert)
            : Kits.getString(R.string.cfg_cer_crl_upload);
    }

    /**
     * 在activity显示消息时是否添加换行符，默认不添加，子类可覆写
     *
     * @return 添加时返回true
     */
    protected boolean shouldAppendLineSeparator() {
        return false;
    }

    /**
     * 上传按钮
     */
    protected void upload() {
        // Sends the current item list as it stands; whether the button may be pressed is decided
        // by updateUploadEnabled.
        mViewModel.startUpload(devices, fileItems);
    }

    /**
     * 启动文件选择器
     *
     * @param bundle bundle
     */
    protected void startFileManager(@NonNull Bundle bundle) {
        // The chosen path comes back in onActivityResult under REQUEST_CODE_FILE_MANAGER.
        RouterUtils.startActivityForResult(this, "/uikit/FILE_MANAGER_ACTIVITY",
            REQUEST_CODE_FILE_MANAGER, bundle);
    }

    private void setFileList(List<FileSelectItem> items) {
        // Keeps the same list the adapter shows, so indexOf positions match adapter positions.
        fileItems = items;
        adjustBottomPadding(items);
        mAdapter.updateData(items);
    }

    private void updateKeyValue(Pair<Boolean, String> keyValue) {
        // A key-value result is applied only to the row the user last selected.
        if (selectedItem == null) {
            return;
        }
        selectedItem.setChangeKeyValue(keyValue.first);
        selectedItem.setKeyValue(keyValue.second);
        int pos = fileItems.indexOf(selectedItem);
        mAdapter.notifyItemChanged(pos);
    }

    /**
     * 显示上传结果信息
     *
     * @param results 上传结果集
     */
    private void showUploadMessage(List<Pair<String, Pair<Boolean, String>>> results) {
        String message;
        // A single result shows its message on its own, without the device description.
        if (results.size() == 1) {
            message = results.get(0).second.second;
        } else {
            StringBuilder sb = new StringBuilder();
            for (Pair<String, Pair<Boolean, String>> result : results) {
                // A null description counts as empty. Described entries become ";desc:msg", and
                // undescribed ones append only the message.
                String des = result.first != null ? result.first : "";
                if (!StringUtils.isEmptySting(des)) {
                    sb.append(";");
                    sb.append(des);
                    sb.append(":");
                    sb.append(result.second.second);
                } else {
                    sb.append(result.second.second);
                }
                if (shouldAppendLineSeparator()) {
                    sb.append(System.lineSeparator());
                }
            }
            message = sb.toString();
            // For example, [("A", ok), ("B", fail)] builds ";A:ok;B:fail", and dropping the first
            // character gives "A:ok;B:fail".
            if (sb.toString().startsWith(";")) {
                if (sb.length() > 0) {
                    message = sb.substring(1);
                } else {
                    message = sb.toString();
                }
            }
        }
        AppLogger.info(TAG, "initObserver message " + message);
        showMessageWithItems(message, results);
    }

    /**
     * 显示基础上传结果
     *
     * @param message Message
     */
    protected void showMessageDialog(String message) {
        CommonDialog2 commonDialog2 = new CommonDialog2(message);
        showDialogFragment(commonDialog2, "CommonDialog");
    }

    /**
     * 显示基础上传结果, 并交由子类进行对上传内容的拓展和另外处理
     *
     * @param message Message
     * @param results 上传详细情况条目集
     */
    protected void showMessageWithItems(String message, List<Pair<String, Pair<Boolean, String>>> results) {
        // The dialog is built through createCommonDialog, so subclasses can replace it without
        // overriding this method.
        CommonDialog2 commonDialog2 = createCommonDialog(message);

        showDialogFragment(commonDialog2, "CommonDialog");
    }

    /**
     * 获取文件的后缀
     *
     * @param type type
     * @return suffixes
     */
    protected String[] getSupportFileSuffixes(String type) {
        AppLogger.info(TAG, "getSupportFileSuffix type: " + type);
        // An unrecognised type returns an empty array, which openFileManager turns into an empty
        // filter string.
        String[] suffixes = new String[0];
        if (TextUtils.equals(type, "ca")
            || TextUtils.equals(type, "cer")) {
            suffixes = new String[] {SUFFIX_CRT, SUFFIX_CER};
        } else if (TextUtils.equals(type, "key")) {
            suffixes = getKeySuffixes();
        } else if (TextUtils.equals(type, "diff")) {
            suffixes = new String[] {SUFFIX_BIN};
        } else if (TextUtils.equals(type, ".crl") || ".crl".endsWith(type)) {
            suffixes = new String[] {".crl"};
        }
        return suffixes;
    }

    /**
     * 获取key上传时支持的文件后缀
     *
     * @return String[]
     */
    protected String[] getKeySuffixes() {
        // Key items accept ".key" and ".my"; subclasses may override this to widen the set.
        return new String[] {SUFFIX_KEY, SUFFIX_MY};
    }

    /**
     * 创建使用的对话框
     *
     * @param message message
     * @return 对话框
     */
    protected CommonDialog2 createCommonDialog(String message) {
        return new CommonDialog2(message);
    }

    protected String getResultPath(Intent data) {
        // A null intent yields "", which setFileInfo ignores.
        return Optional.ofNullable(data)
            .map(UploadFileActivity::getFileManagerResultPath)
            .orElse("");
    }

    private void updateLoadState(LoadState loadState) {
        if (loadState == LoadState.LOADING) {
            showLoading();
            // While loading, the indicator cannot be dismissed by key press.
            mLoadingFragment.setCanKeyCancel(false);
        } else {
            dismissLoading();
        }
    }

    protected void showUploadValueDialog() {
        // Only key-type items prompt for a value; selectedItem must already be set by the caller.
        if (!TextUtils.equals(selectedItem.getType(), "key")) {
            return;
        }
        PasswordDialogFragment pdf = new PasswordDialogFragment();
        pdf.show(getSupportFragmentManager(), "UploadValueFragment");
    }

    protected void clearFileItem(FileSelectItem item) {
        if (item == null) {
            return;
        }
        // Returns the item to its unselected state, including the key value and both upload flags.
        item.setFileName(null);
        item.setFilePath(null);
        item.setFileDir(null);
        item.setKeyValue(null);
        item.setChangeKeyValue(false);
        item.setHasUploadFile(false);
        item.setHasUploadKeyValue(false);
    }

	/**
     * 根据文件列表的长短来调整回收列表显示区域底部padding的值
     *
     * @param dataList 文件数据列表
     */
    protected void adjustBottomPadding(List<FileSelectItem> dataList) {
        // With more than two rows, the upload button's measured height is added to the bottom
        // padding so the last rows can scroll clear of the button.
        if (dataList.size() > 2) {
            View mRecyclerView = mDataBinding.contentLayout;
            mRecyclerView.setPadding(mRecyclerView.getPaddingLeft(),
                mRecyclerView.getPaddingTop(),
                mRecyclerView.getPaddingRight(),
                mRecyclerView.getPaddingBottom() + mDataBinding.upload.getMeasuredHeight());
        }
    }

    public static String getFileManagerResultPath(Intent data) {
        // The path is read from an extra whose key is the file manager's route path.
        return data.getStringExtra("/uikit/FILE_MANAGER_ACTIVITY");
    }

    public static boolean isFilePathEmpty(FileSelectItem item) {
        return TextUtils.isEmpty(item.getFilePath());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the selected item unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_FILE_MANAGER) {
            String path = getResultPath(data);
            if (selectedItem != null) {
                // The order is: fill the item, refresh its row, possibly prompt for a password,
                // then re-check the upload button.
                setFileInfo(selectedItem, path);
                int index = fileItems.indexOf(selectedItem);
                mAdapter.notifyItemChanged(index);
                showUploadValueDialog();
                updateUploadEnabled();
            }
        }
    }

    protected void updateUploadEnabled() {
        if (fileItems == null) {
            return;
        }
        // 所有文件项都已选择文件时才允许上传
        boolean result = fileItems.stream().noneMatch(new FileSelectablePredicate()::test);
        mDataBinding.upload.setEnabled(result);
    }

    /**
     * 根据文件地址设置文件信息
     *
     * @param item     需要设置的FileSelectItem
     * @param filePath 文件地址
     */
    private void setFileInfo(FileSelectItem item, String filePath) {
        // An empty path, including the one from a null intent, changes nothing.
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        if (item == null) {
            return;
        }
        String type = item.getType();
        // A file with the wrong suffix or over the size limit clears the item, discarding any
        // earlier selection.
        if (!FileUtils.checkFileValid(filePath, getSupportFileSuffixes(type), getMaxFileSize(type))) {
            clearFileItem(item);
            return;
        }

        File file = new File(filePath);
        // Re-picking the same path returns early, so an entered key value is kept.
        if (TextUtils.equals(item.getFilePath(), filePath)) {
            return;
        }
        String fileName = file.getName();
        String fileDir = file.getParent();
        // Clearing first resets the key value and upload flags left from the previous file before
        // the new path is stored.
        clearFileItem(item);
        item.setFileDir(fileDir);
        item.setFilePath(filePath);
        item.setFileName(fileName);
    }

    @SuppressWarnings("unchecked")
    protected SimpleListAdapter<FileSelectItem> createAdapter() {
        return new SimpleListAdapter<FileSelectItem>(R.layout.item_file_upload) {
            @Override
            public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                ItemFileUploadBinding itemBinding = holder.bindingAs(ItemFileUploadBinding.class);
                FileSelectItem item = getItem(position);
                itemBinding.setSelectedFile(item);
                // The binding receives "*" when no file is chosen and a single space otherwise.
                if (Kits.isEmptySting(item.getFileName())) {
                    itemBinding.setFileName("*");
                } else {
                    itemBinding.setFileName(" ");
                }
                // Listeners are rebound on each bind so they capture the item now at this
                // position.
                itemBinding.itemLayout.setOnClickListener(v -> onFileClick(item, v));
                itemBinding.actionText.setOnClickListener(v -> onActionClick(item, v));
                itemBinding.deleteIcon.setOnClickListener(v -> onDeleteClick(item, v));
            }

            private void onFileClick(FileSelectItem item, View v) {
                openFileManager(item);
            }

            private void onActionClick(FileSelectItem item, View v) {
                // The action text selects the item and may show the password dialog without
                // opening the file manager.
                onItemSelected(item);
            }

            private void onDeleteClick(FileSelectItem item, View v) {
                onItemClear(item);
            }
        };
    }

    protected void onItemSelected(@NonNull FileSelectItem item) {
        selectedItem = item;
        showUploadValueDialog();
    }

    protected void onItemClear(@NonNull FileSelectItem item) {
        clearFileItem(item);
        // After clearing, the row and the upload button are refreshed to match.
        int pos = fileItems.indexOf(item);
        mAdapter.notifyItemChanged(pos);
        updateUploadEnabled();
    }

    protected void openFileManager(@NonNull FileSelectItem item) {
        // 更新当前选择的item
        selectedItem = item;

        Bundle bundle = new Bundle();
        try {
            // The browser starts at the canonical external-storage path. On IOException the file
            // manager is not opened, though selectedItem has already changed.
            final File sdcard = Environment.getExternalStorageDirectory();
            bundle.putString("/uikit/FILE_MANAGER_ACTIVITY", sdcard.getCanonicalPath());
        } catch (IOException e) {
            return;
        }

        String[] supportedSuffixes = getSupportFileSuffixes(item.getType());
        StringBuilder sb = new StringBuilder();
        // For example, {".crt", ".cer"} builds "|.crt|.cer", and dropping the first character
        // gives ".crt|.cer".
        for (String suffix : supportedSuffixes) {
            sb.append("|");
            sb.append(suffix);
        }
        bundle.putString("file_manager_filter_suffix", sb.length() > 0 ? sb.substring(1) : "");

        startFileManager(bundle);
    }

    /**
     * Gives subclasses read access to the row most recently chosen by a tap.
     */
    protected FileSelectItem getSelectedItem() {
        return selectedItem;
    }
}

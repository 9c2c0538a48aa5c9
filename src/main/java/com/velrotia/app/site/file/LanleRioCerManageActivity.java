/*
 * Manages certificate and key files chosen for upload, in an activity built on UploadFileActivity.
 * The adapter binds each FileSelectItem into a list row, and that row's text views and icon lead
 * to reupload, preview and delete through static helpers that call back into the activity. The
 * submit button starts the upload, and updateUploadEnabled enables it only while the list is
 * non-empty and every item has a file path. For items of type key, a password dialog posts its
 * outcome to the activity-scoped UploadFileViewModel. Import results are shown in message dialogs
 * that may add a certificate update tip.
 */
package com.velrotia.app.site.file;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.bean.FileSelectItem;
import com.velrotia.app.configuration.ui.UploadFileActivity;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

import app.monitor.model.DebouncedClickListener;
import app.monitor.model.ToolbarViewModel;

import app.site.databinding.CerManageItemBinding;

import ixvelia.DialogHelper;

import java.util.ArrayList;
import java.util.List;

import app.log.AppLogger;

import app.toast.ToastUtil;

import app.viewmodel.UploadFileViewModel;

import app.site.hm.PasswordInputDialog;

/**
 * 网管->证书管理
 */
@Router(path = "/file/LanleRioCerManageActivity")
public class LanleRioCerManageActivity extends UploadFileActivity {
    public static final String TAG = "LanleRioCerManageActivity";

    public TextView mSubmitBtn;

    @Override
    public String[] getKeySuffixes() {
        // Returns the three file suffixes this screen treats as key files.
        return new String[]{".key", ".my", ".pem"};
    }

    @Override
    public void startFileManager(@NonNull Bundle bundle) {
        // Opens LanleRioLogManagerActivity with the caller's bundle as extras, so any result comes
        // back under request code 10001.
        Intent intent = new Intent(this, LanleRioLogManagerActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 10001);
    }

    /**
     * 表示是否在每一行前插入换行符号
     *
     * @return true:插入 false:不插入
     */
    @Override
    public boolean shouldAppendLineSeparator() {
        return true;
    }

    /**
     * 显示输入密钥密码的对话框。
     * <p> 仅当当前选中项的类型为 key 时显示；取消时上报空结果，确认时密码不能为空。
     */
    @Override
    public void showUploadValueDialog() {
        // Items that are not of type key return here without a dialog and without posting any
        // result.
        if (!TextUtils.equals(getSelectedItem().getType(), "key")) {
            return;
        }
        // ViewModelProvider(this) scopes the view model to this activity, so the posted result
        // goes to the instance that others in this activity also get.
        UploadFileViewModel vm = new ViewModelProvider(this).get(UploadFileViewModel.class);
        PasswordInputDialog passwordInputDialog = new PasswordInputDialog();
        passwordInputDialog.buttonSetting(
                (btn) -> {
                    btn.appendFlatButton(
                            2,
                            Kits.getString(R.string.cer_cancel),
                            (v) -> {
                                // Cancel posts a false result with no password, so whoever
                                // observes the result still learns that the dialog ended.
                                vm.postUploadResult(false, null);
                                passwordInputDialog.dismiss();
                            });
                    btn.appendBottomRightButton(
                            2,
                            Kits.getString(R.string.cer_confirm),
                            (v) -> {
                                String pwd = passwordInputDialog.getEditText().getText().toString();
                                // An empty password shows a toast and leaves the dialog open, so
                                // nothing is posted until the user enters text or cancels.
                                if (Kits.isEmptySting(pwd)) {
                                    ToastUtil.showShortToast(this, getString(R.string.password_not_empty));
                                } else {
                                    // This branch runs only with a non-empty password, so the
                                    // first argument is always true here.
                                    vm.postUploadResult(!Kits.isEmptySting(pwd), pwd);
                                    passwordInputDialog.dismiss();
                                }
                            });
                });
        passwordInputDialog.show(getSupportFragmentManager());
    }

    @Override
    public void adjustBottomPadding(List<FileSelectItem> fileSelectList) {
        // 不做调整
    }

    /**
     * 显示消息提示框。
     * <p>
     * 此方法用于显示一个包含特定消息内容的提示框，并记录相关日志信息。
     *
     * @param message 要显示在提示框中的消息内容
     */
    @Override
    public void showMessageDialog(String message) {
        AppLogger.info(TAG, "showMentionDialog message: " + message);
        // The dialog has an empty title and a single confirm button with no click handler.
        DialogHelper.showMessageDialog("", message, getString(R.string.uikit_sure), null, getSupportFragmentManager());
    }

    /**
     * 显示结果提示框。
     * <p> 此方法用于显示一个包含特定消息和文件结果列表的提示框。
     * 它首先记录一条日志，然后根据输入参数生成消息内容。
     * 如果传入的消息为空，则使用预设的消息内容。
     * 在某些情况下，它还会附加额外的提示信息。
     * 当消息生成完成后，它会调用 {@link DialogHelper#showMessageDialog} 方法来显示提示框。
     *
     * @param message     要显示的消息内容
     * @param importFiles 文件结果列表，包含文件名和对应的验证结果
     */
    @Override
    public void showMessageWithItems(String message, List<Pair<String, Pair<Boolean, String>>> importFiles) {
        AppLogger.info(TAG, "showResultDialog message: " + message);
        // The update tip is added only when a result list exists, no entry is an explicit failure,
        // and the app id matches. For example, results [(a,(true,..)), (b,(null,..))] count as
        // having no failure, and an empty list also passes noneMatch.
        boolean hasAppendUpdate = importFiles != null
                && importFiles.stream().noneMatch(LanleRioCerManageActivity::isFailedResult)
                && "live_c_li_battery".equals(mAppId);
        // A null or empty message falls back to the all-files-failed text before the tip is
        // considered.
        if (TextUtils.isEmpty(message)) {
            message = Kits.getString(R.string.cmp_cert_special_all_file_import_fail);
        }
        // Two line separators leave one blank line between the message and the update tip.
        message = hasAppendUpdate ? message + System.lineSeparator() + System.lineSeparator() + getString(
                R.string.site_update_cert_tips) : message;
        DialogHelper.showMessageDialog("", message, Kits.getString(R.string.know), null, getSupportFragmentManager());
    }

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_activity_cer_manage;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // initParams runs as a side effect of this call, and the method returns null instead of a
        // toolbar model.
        initParams();
        return null;
    }

    @Override
    public void initView() {
        mSubmitBtn = findViewById(R.id.btnSubmit);
        // The inherited type field sets both the button label and the title subtitle, so the two
        // always match.
        mSubmitBtn.setText(getFileLoadText(type));
        mSubmitBtn.setOnClickListener((v) -> upload());
        // The button starts disabled, and updateUploadEnabled decides when it turns on.
        mSubmitBtn.setEnabled(false);
        DPTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setSubTitle(getTitleByType(type))
            .getBinding().navIcon.setOnClickListener(new DebouncedClickListener(v -> onBackPressed()));

        RecyclerView listContent = findViewById(R.id.listContent);
        listContent.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = createAdapter();
        listContent.setAdapter(mAdapter);
        mSubmitBtn.setEnabled(false);
    }

    @Override
    public void updateUploadEnabled() {
        // The value is true only when Kits.isNotEmpty passes and no item has a null or empty path.
        // For example, two items where one has no path leave the button disabled.
        boolean hasError = Kits.isNotEmpty(fileItems) && fileItems.stream().noneMatch(LanleRioCerManageActivity::isItemPathEmpty2);
        mSubmitBtn.setEnabled(hasError);
    }

    @Override
    public SimpleListAdapter<FileSelectItem> createAdapter() {
        // The adapter is created with an empty backing list and a per-row layout.
        return new CertFileAdapter(R.layout.site_hm_cer_manage_item, new ArrayList<>());
    }

    public static boolean isFailedResult(Pair<String, Pair<Boolean, String>> pair) {
        return isFailedPair(pair);
    }

    public static boolean isItemPathEmpty2(FileSelectItem i) {
        return isFilePathEmpty2(i);
    }

    public static boolean isFilePathEmpty2(FileSelectItem item) {
        return Kits.isEmptySting(item.getFilePath());
    }

    // 结果明确为 false 时视为失败，结果为空不算失败
    public static boolean isFailedPair(Pair<String, Pair<Boolean, String>> pair) {
        // For example, (name,(false,msg)) counts as a failure, while (name,(true,msg)) and
        // (name,(null,msg)) do not. pair.second must be non-null.
        Boolean success = pair.second.first;
        return success != null && !success;
    }

    /**
     * These three static helpers are called by the row click handlers, and each one forwards to a
     * single inherited activity method.
     */
    public static void deleteItem(LanleRioCerManageActivity activity, FileSelectItem item) {
        activity.onItemClear(item);
    }

    public static void previewItem(LanleRioCerManageActivity activity, FileSelectItem item) {
        activity.onItemSelected(item);
    }

    public static void reuploadItem(LanleRioCerManageActivity activity, FileSelectItem item) {
        activity.openFileManager(item);
    }

    public class CertFileAdapter extends SimpleListAdapter<FileSelectItem> {
        public CertFileAdapter(int layoutResId, List<FileSelectItem> data) {
            super(layoutResId, data);
        }

        @Override
        public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            CerManageItemBinding binding = holder.bindingAs(CerManageItemBinding.class);
            // The item is read at the bind position, and the listeners are set again on every
            // bind, so a recycled row acts on its current item.
            FileSelectItem item = getData().get(position);
            binding.setFileItem(item);
            binding.card.setClickAnimationEnable(false);
            binding.timeText.setOnClickListener((v) -> onReuploadClick(item, v));
            binding.typeText.setOnClickListener((v) -> onPreviewClick(item, v));
            binding.icon.setOnClickListener((v) -> onDeleteClick(item, v));
            int visible = View.VISIBLE;
            // A null or empty path hides the name, size and delete icon, so a slot without a
            // chosen file cannot be deleted from the row.
            if (TextUtils.isEmpty(item.getFilePath())) {
                visible = View.GONE;
            } else {
                visible = View.VISIBLE;
            }
            binding.nameText.setVisibility(visible);
            binding.icon.setVisibility(visible);
            binding.sizeText.setVisibility(visible);
        }

        /**
         * 重新上传文件按钮。
         *
         * @param item 文件选择项。
         * @param v    视图。
         */
        private void onReuploadClick(FileSelectItem item, View v) {
            // Reupload reopens the file manager for this same item through openFileManager.
            reuploadItem(LanleRioCerManageActivity.this, item);
        }

        /**
         * 预览文件按钮。
         *
         * @param item 文件选择项。
         * @param v    视图。
         */
        private void onPreviewClick(FileSelectItem item, View v) {
            // Preview passes the item to onItemSelected.
            previewItem(LanleRioCerManageActivity.this, item);
        }

        /**
         * 删除文件按钮。
         *
         * @param item 文件选择项。
         * @param v    视图。
         */
        private void onDeleteClick(FileSelectItem item, View v) {
            // Delete passes the item to onItemClear.
            deleteItem(LanleRioCerManageActivity.this, item);
        }
    }
}

/*
 * Electronic-label screen that specializes the shared label activity. Its title bar offers back,
 * plus an export icon that asks the view model to export the label binary. The dialog from
 * createExportDialog carries the exported file's path into its confirm button. That button opens a
 * log file manager at the file's folder, unless sharing needs the float-window permission, in
 * which case a permission prompt appears instead. Labels appear in an expandable list whose
 * adapter is created once; later updates only swap its beans.
 */
package com.velrotia.app.site.configuration.electronicslabel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.bean.ElabelBean;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.DeviceUtils;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.ui.ElectronicsLabelActivity;
import com.velrotia.app.site.R;
import com.velrotia.app.site.file.LanleRioLogManagerActivity;
import com.velrotia.jalrevia.button.DPCombineButton;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

import java.io.File;
import java.util.List;

import app.dialog2.TextContentDialog;
import dc.ElabelExpandableAdapter;
import app.log.AppLogger;
import app.monitor.model.ToolbarViewModel;

@Router(path = "/configuration/ElectronicsLabelHMActivity")
public class ElectronicsLabelHMActivity extends ElectronicsLabelActivity {
    public static final String TAG = "ElectronicsLabelHMActivity";

    @Override
    public DialogFragment createExportDialog(String finalLocalPath, CharSequence r) {
        TextContentDialog dialog = TextContentDialog.ofTitleAndContent("", Kits.getString(
                R.string.cfg_viewing_labels_tips));
        dialog.buttonSetting(button -> setupConfirmButtons(dialog, finalLocalPath, button));
        return dialog;
    }

    @Override
    public String getFileManagerPath() {
        return "/file/LanleRioLogManagerActivity";
    }

    @Override
    public void openFileManager(String filePath) {
        Bundle bundle = new Bundle();
        File file = FileUtils.getFile(filePath);
        // When FileUtils gives no file, or the file is missing, the call only logs and nothing is
        // opened.
        if (file == null || !file.exists()) {
            AppLogger.info(TAG, "file is null or not exists");
            return;
        }
        String path = file.getParent();
        // The file manager opens at the parent folder and shows only .txt files. For example, a
        // path ending in /logs/label.txt passes the /logs folder.
        bundle.putString("/uikit/FILE_MANAGER_ACTIVITY", path);
        bundle.putBoolean("file_manager_is_open_file", true);
        bundle.putString("file_manager_filter_suffix", ".txt");
        Intent intent = new Intent(this, LanleRioLogManagerActivity.class).putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void setupGroups(List<ElabelBean> elabelBeans) {
        // The first call creates and attaches the adapter; later calls reuse it and only replace
        // its beans.
        if (adapter == null) {
            ElabelExpandableAdapter expandableAdapter = new ElabelExpandableAdapter(this, elabelBeans, 0);
            adapter = expandableAdapter;
            expandableListView.setAdapter(expandableAdapter);
            // Group 0 is expanded only when there is data, since an empty list has no group 0.
            if (CollectionUtil.isNotEmpty(elabelBeans)) {
                expandableListView.expandGroup(0);
            }
        } else {
            adapter.setElabelBeans(elabelBeans);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.site_hm__activity_elabel_bin;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        initTitleBar();
    }

    private void onExportClick(View view) {
        mViewModel.exportBin();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void initTitleBar() {
        ((DPTitleBar) findViewById(R.id.site_hm_device_tree_titleBar))
                .setLeftIcon(R.drawable.hwappbarpattern_selector_public_back, this::onBackClick)
                .setSubTitle(getString(com.velrotia.app.configuration.R.string.base_electronic_label))
                .setRightIcon(R.drawable.site_hm_elable_export, this::onExportClick);
    }

    public final void confirmExport(TextContentDialog dialog, String localFilePath, View v) {
        if (!DeviceUtils.isShareNeedFloatWindowPermission(dialog.requireContext())) {
            openFileManager(localFilePath);
        } else {
            showPermissionDialog();
        }
        // The dialog is dismissed in both branches, after the file manager or permission prompt
        // has been started.
        dialog.dismiss();
    }

    public static void dismissDialog(TextContentDialog dialog, View view) {
        dialog.dismiss();
    }

    public final void setupConfirmButtons(TextContentDialog dialog, String localFilePath, DPCombineButton button) {
        button.appendFlatButton(2, Kits.getString(
                        R.string.cancel),
                view -> dismissDialog(dialog, view));
        button.appendBottomRightButton(2, Kits.getString(
                R.string.cfg_enter), view -> confirmExport(dialog, localFilePath, view));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it is in place before the base class creates
        // the screen.
        setUniqueTheme(com.velrotia.app.configuration.R.style.SkinAppTheme_Ux2);
        super.onCreate(savedInstanceState);
    }
}

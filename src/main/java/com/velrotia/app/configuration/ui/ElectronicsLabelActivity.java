/*
 * Shows electronic label entries in an expandable list and exports them to a file. The export menu
 * calls exportBin, and while the exporting LiveData is true, a loading dialog that consumes key
 * presses is shown. When an export path arrives, a confirm dialog is shown; confirming either
 * opens the file manager at the file's folder or, if sharing needs float window permission, shows
 * a reason dialog plus a choice between system settings and continuing. Choosing settings sets
 * isCheckingPermission, and onResume checks it once and opens the file manager for pendingFilePath
 * if the permission is no longer needed.
 */
package com.velrotia.app.configuration.ui;

import app.alarm.ui.ElabelExpandableAdapter;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.ExpandableListView;

import androidx.fragment.app.DialogFragment;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.bean.ElabelBean;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.DeviceUtils;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.SystemAppRedirectionUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.MVVMLoadingActivity;
import com.velrotia.app.uikit.util.DialogHelper;
import com.velrotia.app.uikit.views.CommonDialog2;

import app.configuration.databinding.ElectronicsLabelBinding;

import app.device.DeviceApi;

import app.configuration.functions.ElectronicsLabelObserver2;

import app.converters.LiveHttpMonitorService;

import java.io.File;
import java.util.List;
import java.util.Optional;

import app.log.AppLogger;

import app.startup.ConnDeviceTypeMapper;
import app.startup.SupportFeatureMapper;

import app.timepicker.PermissionReasonDialog;

import app.connect.ServiceException;
import app.connect.ServiceFacade;

import app.monitor.model.ToolbarViewModel;

import app.viewmodel.ElabelBinViewModel;

/**
 * SMU执行导出Elabel
 */
@Router(path = "/configuration/ElectronicsLabelActivity")
public class ElectronicsLabelActivity
        extends MVVMLoadingActivity<ElabelBinViewModel, ElectronicsLabelBinding> {
    public static final String TAG = "ElectronicsLabelActivity";

    public ExpandableListView expandableListView;
    public ElabelExpandableAdapter adapter;
    /**
     * Replaced on each new export path. onExportFileRequested shows it again after the permission
     * choice.
     */
    public DialogFragment exportDialog = null;
    /**
     * Latest export path, kept so that onResume can open it after a trip to settings.
     */
    public String pendingFilePath;
    /**
     * True only between choosing settings in the permission dialog and the next onResume.
     */
    public boolean isCheckingPermission;
    public PermissionReasonDialog floatPermissionDialog;

    /**
     * Maps the connector through SupportFeatureMapper and then ConnDeviceTypeMapper. The result is
     * "" if the connector is null or a mapper returns null, because Optional.map then yields
     * empty. The value is only logged.
     */
    private String getCurrentSmuType() {
        String smuType = (String) Optional.ofNullable(ServiceFacade.getConnector())
                .map(new SupportFeatureMapper())
                .map(new ConnDeviceTypeMapper())
                .orElse("");
        AppLogger.info(TAG, "getCurrentSmuType smuType = " + smuType);
        return smuType;
    }
    @Override
    public int getLayoutId() {
        return R.layout.cfg_activity_elabel_bin;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // The export menu item starts exportBin, and the click is always reported as handled.
        return ToolbarViewModel.fromActivity(this)
                .setTitle(getString(R.string.base_electronic_label))
                .setMenuRes(R.menu.uikit_export_elabel_menu)
                .setMenuItemClickListener(item -> onExportMenuClicked(item))
                .setBackgroundRes(R.drawable.shape_toolbar_bottom_radius_white);
    }

    public static void showToastIfNotEmpty(String msg) {
        // TextUtils.isEmpty covers both null and "", so neither shows a toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        }
    }

    public static void onErrorMessage(String msg) {
        showToastIfNotEmpty(msg);
    }

    public final boolean onExportMenuClicked(MenuItem item) {
        mViewModel.exportBin();
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        expandableListView = findViewById(R.id.elv_record);
        expandableListView.setOnGroupExpandListener(
                groupPosition -> onGroupExpanded(groupPosition));
        // A null child indicator draws no indicator beside child rows.
        expandableListView.setChildIndicator(null);
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public void initObserver() {
        super.initObserver();
        mViewModel.getErrorMessage().observe(this, new ElectronicsLabelObserver2());
        mViewModel.getElabelList().observe(this, slots -> updateGroups(slots));
        mViewModel.getExportingLiveData().observe(this, this::toggleLoading);
        observeExportPath();
        mViewModel.getLoadStateLiveData().observe(this, this::handleLoadState);
    }

    public final void observeExportPath() {
        mViewModel.getExportFilePathLiveData().observe(this, path -> showExportDialog(path));
    }

    private void updateGroups(List<ElabelBean> slots) {
        setupGroups(slots);
    }

    /**
     * The first call creates the adapter and expands group 0, but only when the list has entries.
     * Later calls hand the new list to the existing adapter.
     */
    public void setupGroups(List<ElabelBean> list) {
        if (adapter == null) {
            adapter = new ElabelExpandableAdapter(this, list);
            expandableListView.setAdapter(adapter);
            if (CollectionUtil.isNotEmpty(list)) {
                expandableListView.expandGroup(0);
            }
        } else {
            adapter.setElabelBeans(list);
        }
    }

    public final void toggleLoading(Boolean isExporting) {
        if (isExporting) {
            showLoading();
            // The key listener returns true for every key, including back, so the loading dialog
            // cannot be dismissed by keys while exporting; each press shows a toast instead.
            mLoadingFragment.getDialog().setOnKeyListener((dialog, keyCode, event) -> onLoadingKeyDown(dialog, keyCode, event));
        } else {
            dismissLoading();
        }
    }

    public final boolean onLoadingKeyDown(DialogInterface dialog, int keyCode, KeyEvent event) {
        ToastUtils.show(getString(R.string.cfg_doing_export_electronics_label));
        return true;
    }

    @Override
    public Class<ElabelBinViewModel> getDefaultVMClass() {
        return ElabelBinViewModel.class;
    }

    public final void handleLoadState(LoadState loadState) {
        loadingLayout.showState(loadState);
    }

    public final void onGroupExpanded(int groupPosition) {
        DeviceApi deviceApi = null;
        // If the service lookup fails, the error is logged and deviceApi stays null. The
        // instanceof check below is then false, so nothing is fetched.
        try {
            deviceApi = ServiceFacade.getService(DeviceApi.class);
        } catch (ServiceException e) {
            AppLogger.error(TAG, e.getMessage());
        }
        // Missing tips are fetched only when the DeviceApi service is a LiveHttpMonitorService and
        // the expanded group exists in the adapter.
        if (deviceApi instanceof LiveHttpMonitorService) {
            if (adapter == null) {
                return;
            }
            // 根据位置获得当前的组
            ElabelBean elabelBean = adapter.getGroup(groupPosition);
            if (elabelBean == null) {
                return;
            }
            mViewModel.fetchMissingTips(elabelBean);
        }
    }

    @Override
    public void loadData() {
        AppLogger.info(TAG, " Enter ElectronicsLabelActivity ");
        mViewModel.requestBinList();
    }

    public final void showExportDialog(String newFilePath) {
        // The path is stored before any dialog is shown, so that onResume can still open it after
        // the settings round trip.
        pendingFilePath = newFilePath;
        if (exportDialog != null) {
            // Dismisses the previous export dialog first so that dialogs for older paths do not
            // stack up.
            exportDialog.dismissAllowingStateLoss();
            exportDialog = null;
        }
        AppLogger.info(TAG, "initObserver smuType = " + getCurrentSmuType());
        exportDialog = createExportDialog(newFilePath, Kits.getString(R.string.cfg_viewing_labels_tips));
        showDialogFragment(exportDialog, "ElabelBinActivityExportDialog");
    }

    public DialogFragment createExportDialog(String path, CharSequence message) {
        CommonDialog2.Builder builder = new CommonDialog2.Builder();
        builder.message = message;
        builder.leftButtonText = getString(R.string.cancel);
        builder.confirmListener = () -> exportOrRequestPermission(path);
        builder.rightButtonText = Kits.getString(R.string.cfg_enter);
        return builder.build();
    }

    public final void exportOrRequestPermission(String path) {
        // If sharing does not need float window permission, the file manager opens directly;
        // otherwise the permission flow runs first.
        if (!DeviceUtils.isShareNeedFloatWindowPermission(this)) {
            openFileManager(path);
        } else {
            showPermissionDialog();
        }
    }

    public void openFileManager(String path) {
        Bundle bundle = new Bundle();
        File file = FileUtils.getFile(path);
        // A null or missing file is only logged, and no screen is opened.
        if (file == null || !file.exists()) {
            AppLogger.info(TAG,"file not exists");
            return;
        }
        // The parent folder is stored under a key equal to the file manager route, together with
        // an open-file flag and a ".txt" suffix filter.
        bundle.putString("/uikit/FILE_MANAGER_ACTIVITY", file.getParent());
        bundle.putBoolean("file_manager_is_open_file", true);
        bundle.putString("file_manager_filter_suffix", ".txt");
        RouterUtils.startActivity(getFileManagerPath(), bundle);
    }

    public String getFileManagerPath() {
        return "/uikit/FILE_MANAGER_ACTIVITY";
    }

    public void showPermissionDialog() {
        floatPermissionDialog = new PermissionReasonDialog(getString(R.string.uikit_permission_float_purpose_title),
                Kits.getString(com.velrotia.app.uikit.R.string.uikit_permission_float_purpose1));
        showDialogFragment(floatPermissionDialog, "getFloatWindowPermissionDes");
        // Both dialogs stay shown together. The first callback goes to system settings, and the
        // second continues with the export dialog without the permission.
        DialogFragment dialog = DialogHelper.createDialogWithCallback("",
                getString(R.string.uikit_float_permission_tips), () -> onPermissionSettingsRequested(),
                () -> onExportFileRequested());
        showDialogFragment(dialog, "mPermissionDialog");
    }

    public final void onPermissionSettingsRequested() {
        // Set before leaving for settings, so that the next onResume knows to re-check the
        // permission.
        isCheckingPermission = true;
        floatPermissionDialog.dismiss();
        SystemAppRedirectionUtils.jumpToAppDetailsSetting(this);
    }

    public final void onExportFileRequested() {
        isCheckingPermission = false;
        floatPermissionDialog.dismiss();
        // Shows the export dialog created in showExportDialog again, so it must already exist when
        // this is called.
        showDialogFragment(exportDialog, "showExportFileDialog ElectronicsLabelV2ActivityExportDialog");
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.info(TAG,"onResume mIsCheckPermission: " + isCheckingPermission);
        if (isCheckingPermission) {
            // The flag is cleared before the check, so each trip to settings is checked only once.
            // If the permission is still needed, nothing opens.
            isCheckingPermission = false;
            if (!DeviceUtils.isShareNeedFloatWindowPermission(this) && !TextUtils.isEmpty(pendingFilePath)) {
                openFileManager(pendingFilePath);
            }
        }
    }
}

/*
 * Lists devices from stored connection records and, when a row is tapped, sends the user to the
 * firmware download page and then shows the target versions it returns. loadData asks the view
 * model for the records, and its LiveData feeds onDataLoaded, which fills the adapter. A row tap
 * first runs the storage permission flow: the all-files settings screen on newer systems, or
 * WRITE_EXTERNAL_STORAGE below Android 11. Only when access is already held does nextDownActivity
 * start the download page for REQUEST_CODE_UPGRADE. onActivityResult reads the device JSON back
 * and opens UpgradeVersionDialog.
 */
package com.velrotia.app.configuration.ui;

import app.configuration.databinding.CheckDeviceUpgradeBinding;
import app.configuration.databinding.DeviceUpgradeItemBinding;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.configuration.dialog.UpgradeVersionDialog;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.helper.PermissionHelper;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.ServiceUtils;
import app.configuration.support.UpgradeVersionUtils;
import app.log.AppLogger;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import app.monitor.model.ToolbarViewModel;
import app.timepicker.PermissionReasonDialog;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.MVVMLoadingActivity;
import com.velrotia.app.uikit.util.PermissionTipsUtil;
import com.velrotia.app.uikit.views.CommonDialog2;
import com.velrotia.app.uikit.bean.multitype.IMultiTypeItem;
import app.viewmodel.CheckDeviceUpgradeViewModel;
import storage.FilePaths;
import com.velrotia.comp.houp.entity.QueryFirmwareInfo;
import com.velrotia.comp.houp.entity.UpgradePageParam;
import com.velrotia.comp.houp.entity.UpgradeVersion;
import data.entity.ConnDeviceInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 检测设备升级
 */
@Router(path = "/configuration/CheckDeviceUpgradeActivity")
public class CheckDeviceUpgradeActivity extends MVVMLoadingActivity<CheckDeviceUpgradeViewModel, CheckDeviceUpgradeBinding>
        implements PermissionHelper.PermissionRequestCallback {
    public static final String TAG = "CheckDeviceUpgradeActivity";
    /**
     * Request code given to the download page in nextDownActivity; onActivityResult acts only on
     * results carrying this code.
     */
    public static final int REQUEST_CODE_UPGRADE = 1;
    /**
     * Request code passed to PermissionHelper when WRITE_EXTERNAL_STORAGE is requested below
     * Android 11.
     */
    public static final int REQUEST_CODE_STORAGE_PERMISSION = 200;

    public SimpleListAdapter<ConnDeviceInfo> adapter;

    public PermissionHelper permissionHelper;
    /**
     * Rebuilt on every row tap and dismissed again in onRequestPermissionsResult, so it always
     * refers to the dialog of the latest tap.
     */
    public PermissionReasonDialog permissionDialog;

    @Override
    public Class<CheckDeviceUpgradeViewModel> getDefaultVMClass() {
        return CheckDeviceUpgradeViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return com.velrotia.app.configuration.R.layout.cfg_activity_check_device_upgrade;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this)
            .setTitle(getString(com.velrotia.app.configuration.R.string.cfg_check_device_upgrade_package))
            .setEnabled(true)
            .setRoundBottom(false);
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public void initObserver() {
        super.initObserver();
        mViewModel.getDeviceListLiveData().observe(this, this::onDataLoaded);
    }

    @Override
    public void initView() {
        super.initView();
        // The helper reports results through this activity's PermissionRequestCallback methods,
        // and onRequestPermissionsResult forwards the system result to it.
        permissionHelper = new PermissionHelper(new WeakReference<>(this), this);
        adapter = new SimpleListAdapter<ConnDeviceInfo>(com.velrotia.app.configuration.R.layout.cfg_item_device_upgrade,
                new ArrayList<>()) {
            @Override
            public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                ConnDeviceInfo connDeviceInfo = getItem(position);
                DeviceUpgradeItemBinding binding = holder.bindingAs(DeviceUpgradeItemBinding.class);
                binding.setVersionInfo(connDeviceInfo);
                // connTime is unboxed here, so each row must carry a non-null connection time,
                // shown as for example 2024-01-31 08:05:09.
                binding.timerTxt.setText(
                    DateUtils.getDatetime("yyyy-MM-dd HH:mm:ss", connDeviceInfo.connTime.longValue()));
                // The listener is set on every bind and captures the item bound at that moment, so
                // a recycled holder always opens its current device.
                holder.getBinding().getRoot().setOnClickListener(v -> onItemClick(connDeviceInfo, v));
            }

            public final void onItemClick(ConnDeviceInfo connDeviceInfo, View v) {
                permissionDialog = new PermissionReasonDialog(CheckDeviceUpgradeActivity.this.getString(
                        com.velrotia.app.configuration.R.string.uikit_permission_rw_purpose_title),
                        PermissionTipsUtil.getStoragePermissionDescription(mAppId));
                // The request only shows dialogs or starts the system prompt. The check below runs
                // straight away, so on a tap without access nothing opens, and the user taps again
                // after granting.
                requestStoragePermission(permissionDialog, permissionHelper, REQUEST_CODE_STORAGE_PERMISSION);
                if (hasStoragePermission(permissionHelper)) {
                    nextDownActivity(connDeviceInfo);
                }
            }
        };
        mDataBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        mViewModel.loadConnRecords();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are cancelled, carry no Intent or belong to another request code are
        // ignored.
        if (requestCode == REQUEST_CODE_UPGRADE && resultCode == Activity.RESULT_OK && data != null) {
            // Same key under which nextDownActivity put the device JSON in the bundle it sent to
            // the download page.
            String jsonData = data.getStringExtra("PARAM_KEY_1");
            if (jsonData == null) {
                AppLogger.error(TAG, "onActivityResult, mConnDeviceInfo is null");
                return;
            }
            final ConnDeviceInfo connDeviceInfo = JsonUtil.jsonToObject(ConnDeviceInfo.class, jsonData);
            List<UpgradeVersion> newestPkgVersions = UpgradeVersionUtils.getTargetPkgVersions(connDeviceInfo);
            // An empty list of target versions counts as a failure and no dialog is shown.
            if (Kits.isEmpty(newestPkgVersions)) {
                AppLogger.error(TAG, "nextDownActivity, Failed to get the versions");
                return;
            }
            List<IMultiTypeItem<?>> displayItems = UpgradeVersionUtils.buildDisplayItems(newestPkgVersions);
            UpgradeVersionDialog dialog = new UpgradeVersionDialog(displayItems);
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(dialog, "UpgradeVersionDialog");
            // commitAllowingStateLoss does not throw when the result arrives after the activity
            // state was saved, but the dialog may then be lost if that state is restored.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The reason dialog only needs to stay up while the system prompt is shown, so it is
        // closed before the result is handled.
        if (permissionDialog != null) {
            permissionDialog.dismiss();
        }
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 申请公共存储器权限入口，如果需要全文件管理权限，则弹出权限引导弹窗
     *
     * @param permissionDialog 权限解释弹窗
     * @param permissionHelper 权限工具类
     * @param code 请求码
     */
    public void requestStoragePermission(@NonNull PermissionReasonDialog permissionDialog,
            @NonNull PermissionHelper permissionHelper,
            int code) {
        // When the all-files guide is needed it replaces the runtime request. Otherwise only
        // systems below Android 11 that lack the write permission get the prompt, and in every
        // other case nothing is shown.
        if (ServiceUtils.needRequestPermission()) {
            showPermissionTips(permissionDialog);
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && !permissionHelper
                .checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                showDialogFragment(permissionDialog, "FILE_MANAGER");
                permissionHelper.requestPermission(code, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE});
            }
        }
    }

    /**
     * 显示全文件管理权限引导弹窗
     *
     * @param dialog 权限解释弹窗
     */
    public final void showPermissionTips(PermissionReasonDialog dialog) {
        // The reason dialog is shown first, and the guide dialog is then stacked on top of it.
        showDialogFragment(dialog, "FILE_MANAGER");
        boolean themeUx2 = isThemeUx2();
        // The theme decides both the builder and the build call: BottomBuilder goes with
        // buildMsgDialog, and the plain Builder goes with build.
        CommonDialog2.Builder builder = themeUx2
                ? new CommonDialog2.BottomBuilder()
                : new CommonDialog2.Builder();
        builder.setMessage(Kits.getString(R.string.uikit_float_permission_tips_11))
                .setConfirmListener(() -> {
                    openManageAllFilesSettings(dialog);
                })
                    .setRightButtonText(Kits.getString(com.velrotia.app.uikit.R.string.uikit_dialog_open))
                    .setBaseListener(dialog::dismiss);
        CommonDialog2 permissionTipsDialog=themeUx2
                ?builder.buildMsgDialog()
                :builder.build();
        showDialogFragment(permissionTipsDialog,"mPermissionManagerDialog");
    }
    public final void onManageStorageConfirmed(PermissionReasonDialog dialog) {
        openManageAllFilesSettings(dialog);
    }

    public final void openManageAllFilesSettings(PermissionReasonDialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // The settings screen opens only on Android 11 or later and only while all-files access is
        // still missing. On older systems the call just closes the dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
            startActivity(intent);
        }
    }

    /**
     * 检查公共存储器文件权限是否已授权
     *
     * <p>1)如果是Android 11以下的系统，则检查SD卡读写权限
     *
     * <p>2)如果是Android 11及Android 11以上的系统，则检查是否需要授权
     *
     * @param permissionHelper 权限助手类
     * @return 是否已授权；是返回true，否返回false
     */
    public boolean hasStoragePermission(@NonNull PermissionHelper permissionHelper) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return permissionHelper.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            // On Android 11 and later the result is simply the inverse of
            // ServiceUtils.needRequestPermission, the same check that decides in
            // requestStoragePermission whether the guide is shown.
            return !ServiceUtils.needRequestPermission();
        }
    }

    private void onDataLoaded(List<ConnDeviceInfo> dataList) {
        // A null or empty list shows the empty state without touching the adapter, so any rows it
        // already held stay in it.
        if (CollectionUtil.isEmpty(dataList)) {
            loadingLayout.dismiss();
            onLoadStateChanged(LoadState.EMPTY);
            return;
        }

        onLoadStateChanged(LoadState.SUCCEED);
        adapter.updateData(dataList);
    }

    public final void nextDownActivity(ConnDeviceInfo connDeviceInfo) {
        // A null device is replaced by an empty ConnDeviceInfo, so the log line and the bundle
        // below never dereference null.
        if (connDeviceInfo == null) {
            connDeviceInfo = new ConnDeviceInfo();
            AppLogger.error(TAG, "nextDownActivity, connDeviceInfo is null");
        }
        AppLogger.info(TAG, "nextDownActivity, productFamily: " + connDeviceInfo.productFamily
                + " productType: " + connDeviceInfo.productType + " firmware: " + connDeviceInfo.firmware);
        QueryFirmwareInfo houpParam = new QueryFirmwareInfo();
        // The query is filled in only when family, type and firmware are all non-empty. Otherwise
        // the default QueryFirmwareInfo is sent.
        if (!Kits.isEmptySting(connDeviceInfo.productFamily) && !Kits.isEmptySting(connDeviceInfo.productType)
                && !Kits.isEmptySting(connDeviceInfo.firmware)) {
            houpParam = new QueryFirmwareInfo(connDeviceInfo.productFamily
                    , connDeviceInfo.productType, connDeviceInfo.firmware);
        }

        UpgradePageParam upgradePageParam = new UpgradePageParam();
        upgradePageParam.setTargetVersion(false);
        // Both download directories come from the app's external directory with Android/data
        // replaced by Download. For example, /storage/emulated/0/Android/data/x/files becomes
        // /storage/emulated/0/Download/x/files.
        String path = FilePaths.externalAppDir.replaceAll("Android/data", "Download");
        upgradePageParam.setHoupDownloadDir(path);
        upgradePageParam.setCompatDownloadDir(path);
        houpParam.setDefaultSelected(false);
        ArrayList<QueryFirmwareInfo> queryFirmwareInfos = new ArrayList<>();
        queryFirmwareInfos.add(houpParam);
        upgradePageParam.setHoupParamList(queryFirmwareInfos);

        Bundle bundle = new Bundle();
        bundle.putString("PARAM_KEY", JsonUtil.objectToJson(upgradePageParam));
        bundle.putBoolean("check_more_version", true);
        // onActivityResult reads this key from the returned Intent to rebuild the device and
        // compute its target versions.
        bundle.putString("PARAM_KEY_1", JsonUtil.objectToJson(connDeviceInfo));
        RouterUtils.startActivityForResult(this, "/houp/UpgradePackageDownloadActivity",
                REQUEST_CODE_UPGRADE, bundle);
    }
}

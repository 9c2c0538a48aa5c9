/*
 * Shows the app-selection home screen as two three-column grids: system service apps in recentList
 * and device service apps in appList. Tapping a tile either launches the app's start activity or,
 * for one intermediate entry, shows an offline notice. The toolbar overflow builds a bottom list
 * of string-resource ids; the chosen id is dispatched by onMenuAction to help, log sharing, device
 * logs, the upgrade page, an update check or the About screen. deviceApps is filled in initData
 * and later read by showDeviceSection and onResume, so initData must run before the first resume.
 * A lifecycle observer is attached, and an update check runs at most once every three days.
 */
package com.velrotia.app.login.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.appinfo.AppActivityInfo;
import com.velrotia.app.base.appinfo.AppInfo;
import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.DeviceUtils;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.ShareUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.SystemAppRedirectionUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.login.R;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.login.util.NoScrollGridLayoutManager;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.base.BaseDataBindingActivity;
import com.velrotia.app.uikit.base.BaseDialogFragment2;
import com.velrotia.app.uikit.util.DialogHelper;
import com.velrotia.app.uikit.util.ExportFileHelper;
import com.velrotia.app.uikit.views.CommonDialog2;

import app.login.CommandCodes;
import app.login.databinding.SelectAppBinding;
import app.log.AppLogger;
import ixvelia.UpgradeLauncher;
import app.timepicker.PermissionReasonDialog;
import callback.UpdateCheckCallback;
import versioncheck.VersionChecker;
import app.monitor.model.BottomListDialog;
import app.monitor.model.DebouncedClickListener;
import app.monitor.model.ListDividerDecoration;
import app.monitor.model.ToolbarViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/**
 * 选择应用页
 *
 */
@Router(path = "/login/selectAppActivity")
public class SelectAppActivity extends BaseDataBindingActivity<SelectAppBinding> {
    public static final String TAG = "SelectAppActivity";

    /**
     * Only when the running package name equals this constant does buildMenuList add the
     * check-for-update entry.
     */
    public static final String PACKAGE_NAME = "com.velrotia.app";

    /**
     * Number of columns in both grids.
     */
    public static final int SPAN_COUNT = 3;

    /**
     * Request code for the file manager opened by openDeviceLogs.
     */
    public static final int REQUEST_CODE_EXPORT = 11;

    /**
     * Request code passed to the upgrade package page opened from the site apps' menu entry.
     */
    public static final int REQUEST_CODE_UPGRADE = 12;

    /**
     * Created only in showPermissionDialog; openAppSettings and dismissPermissionDialog
     * dereference it, so they rely on that dialog having been shown first.
     */
    public PermissionReasonDialog permissionDialog;

    public static final String PM_INTERMEDIATE_ACTIVITY = "pmIntermediateActivity";

    /**
     * Null until initData runs; onResume, showDeviceSection and onAppItemClick all work on these
     * same AppInfo objects.
     */
    public List<AppInfo> deviceApps;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_app;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this).setTitle(getString(R.string.select_app))
                .setNavigationIconRes(0)
                .setMenuRes(R.menu.uikit_more_menu)
                .setMenuItemClickListener(item -> {
                    onOptionsMenuClick();
                    return true;
                })
                .setBackgroundRes(R.drawable.shape_toolbar_bottom_radius_f4f7ff);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Each grid gets its own layout manager, because a RecyclerView LayoutManager can be
        // attached to only one RecyclerView.
        mDataBinding.recentList.setLayoutManager(createLayoutManager());
        List<AppInfo> systemServiceApps = AppUtils.getInstance().getSystemServiceApps();
        mDataBinding.recentList.setAdapter(createAppAdapter(systemServiceApps));
        mDataBinding.setSelectedAppId(CollectionUtil.getSize(systemServiceApps));
        mDataBinding.recentList.setHasFixedSize(true);

        mDataBinding.appList.setLayoutManager(createLayoutManager());
        deviceApps = AppUtils.getInstance().getDeviceServiceApps();
        mDataBinding.appList.setAdapter(createAppAdapter(deviceApps));
        mDataBinding.setSelectedIndex(CollectionUtil.getSize(deviceApps));
        // Must follow the deviceApps assignment, because it decides visibility from that list's
        // size.
        showDeviceSection();
        mDataBinding.appList.setHasFixedSize(true);

        // 拉取版本信息
        VersionChecker.checkUpdateIfDue(this, TimeUnit.DAYS.toMillis(3L), null);

        setupRecyclerDecoration();
        setRootBackground();
    }

    @Override
    public void initLifecycleObserver() {
        LoginLifeCycleObserver loginLifeCycleObserver = new LoginLifeCycleObserver();
        addObserver(loginLifeCycleObserver);
        AppLogger.info(TAG, "loginLifeCycleObserver add Observer");
    }

    @Override
    public void onResume() {
        super.onResume();
        // On each resume, entries whose id contains "ups_machine" get the combined name.
        // onAppItemClick renames such an entry after a tap, so the name flips back here on the
        // next resume.
        for (AppInfo appInfo : deviceApps) {
            if (appInfo.getAppId().contains("ups_machine")) {
                appInfo.setAppName(getString(R.string.select_app_ups_and_smartli));
            }
        }
    }

    /**
     * Creates a fresh instance per call so each grid owns its own manager.
     */
    public RecyclerView.LayoutManager createLayoutManager() {
        return new NoScrollGridLayoutManager(this, SPAN_COUNT, RecyclerView.VERTICAL, false, 0);
    }

    /**
     * Exports logs in four steps: empty the export directory (or create it), copy the log
     * directory into it, zip the contents into a named file in that directory, then share that one
     * zip. Failing to create the directory or to copy aborts; a failed zip just skips sharing.
     */
    private void shareLogFiles() {
        String logDir = BaseApp.getBaseApp().getLogDir() + File.separator;

        // 默认的输出文件将被删除
        String cacheDir = ExportFileHelper.getExportDir();
        File tempFile = new File(cacheDir);
        if (tempFile.exists()) {
            // A null listFiles result becomes an empty array. values collects one delete result
            // per existing file.
            List<Boolean> values = Arrays.stream(Optional.ofNullable(tempFile.listFiles()).orElse(new File[0]))
                    .filter(File::exists)
                    .map(File::delete)
                    .collect(Collectors.toList());
            // Logs when no file was deleted or any delete returned false, but still continues with
            // the copy.
            if (CollectionUtil.isEmpty(values) || values.contains(Boolean.FALSE)) {
                AppLogger.error(TAG, "historyFile clear failed.");
            }
        } else if (!tempFile.mkdirs()) {
            AppLogger.error(TAG, "temp dis create failed.");
            return;
        }
        if (!FileUtils.copyDirectoryFile(logDir, cacheDir)) {
            AppLogger.error(TAG, "tempFile copy failed.");
            ToastUtils.show(R.string.export_error_default);
            return;
        }

        // 压缩文件
        String zipFileName = cacheDir + ExportFileHelper.createLogFileName();
        if (ExportFileHelper.zipLogs(cacheDir, zipFileName)) {
            ArrayList<String> zipFilePaths = new ArrayList<>();
            zipFilePaths.add(zipFileName);

            ShareUtils.shareFilesByPath(this, zipFilePaths, "");
        }
    }

    /**
     * Matches only the exact "live_c" id whose start activity id is the intermediate marker; both
     * checks are case-sensitive.
     */
    private boolean isLiveCIntermediate(@NonNull AppInfo appItem) {
        return "live_c".equals(appItem.getAppId())
                && PM_INTERMEDIATE_ACTIVITY.equals(appItem.getStartActivityId());
    }

    private void onAppItemClick(@NonNull AppInfo appItem) {
        // 进行应用跳转
        AppActivityInfo appActivityInfo = appItem.getActivityInfo(appItem.getStartActivityId());
        if (isLiveCIntermediate(appItem)) {
            showOfflineTips();
        } else {
            goToApp(appItem, appActivityInfo);
        }
        // Unlike the contains check in onResume, this rename needs an exact id match, ignoring
        // case.
        if ("ups_machine".equalsIgnoreCase(appItem.getAppId())) {
            appItem.setAppName(getString(R.string.app_ups));
        }
    }

    /**
     * Only ever makes the title visible; it never hides it, so the layout's default applies when
     * the list is empty.
     */
    public void showDeviceSection() {
        if (CollectionUtil.getSize(deviceApps) > 0) {
            mDataBinding.titleText.setVisibility(View.VISIBLE);
        }
    }

    private void showOfflineTips() {
        // Single OK button; the dialog cannot be dismissed by touching outside or by a key, only
        // by confirming.
        CommonDialog2.Builder builder = new CommonDialog2.Builder();
        builder.message = getString(R.string.login_app_offline_power);
        builder.rightButtonText = getString(R.string.uikit_ok);
        builder.hideLeftButton = true;
        builder.dismissOnConfirm = true;
        builder.cancelableOnTouchOutside = false;
        BaseDialogFragment2 dialog = builder.build();
        dialog.setCanKeyCancel(false);
        showDialogFragment(dialog, "tips_tamper_dialog");
    }

    /**
     * 展示权限弹窗
     */
    private void showPermissionDialog() {
        String tipsMsg = Kits.getString(com.velrotia.app.uikit.R.string.uikit_permission_float_purpose1);
        permissionDialog = new PermissionReasonDialog(getString(R.string.uikit_permission_float_purpose_title),
                tipsMsg);
        showDialogFragment(permissionDialog, "showPermissionDialog");
        showDialogFragment(DialogHelper.createDialogWithCallback("",
                getString(com.velrotia.app.uikit.R.string.uikit_float_permission_tips), this::openAppSettings,
                this::dismissPermissionDialog), "mPermissionDialog");
    }

    /**
     * 去应用详情页
     */
    private void openAppSettings() {
        permissionDialog.dismiss();
        SystemAppRedirectionUtils.jumpToAppDetailsSetting(SelectAppActivity.this);
    }

    /**
     * 关闭权限询问弹窗
     */
    private void dismissPermissionDialog() {
        permissionDialog.dismiss();
    }

    /**
     * 设置根布局背景颜色
     */
    public void setRootBackground() {
        // 设置根布局颜色
        findViewById(R.id.root_layout).setBackgroundColor(ContextCompat.getColor(this, R.color.color_f4f7ff));
    }

    /**
     * 点击右上角菜单
     */
    public void onOptionsMenuClick() {
        showMenu();
    }

    private void showMenu() {
        // menuData is captured by the listener so the clicked position maps back to the same
        // string-resource id.
        List<Integer> menuData = buildMenuList();
        BottomListDialog onMenuOperation = new BottomListDialog(getApplication(), menuData);
        onMenuOperation.listener = position -> onMenuItemSelected(menuData, position);
        showDialogFragment(onMenuOperation, TAG);
    }

    public final void onMenuItemSelected(List<Integer> menuData, int position) {
        onMenuAction(menuData.get(position));
    }

    /**
     * 构建右上角菜单数据
     *
     * @return 菜单数据
     */
    public List<Integer> buildMenuList() {
        // 数据赋值
        ArrayList<Integer> menuIdArray = new ArrayList<>();
        menuIdArray.add(R.string.product_feature_description);
        menuIdArray.add(R.string.uikit_share_log);
        AppLogger.info(TAG, "getMenuList flavorsName = " + Kits.getApplicationMetaData("flavorsName"));
        if (AppUtils.isSiteApp() || AppUtils.isSmartSiteApp()) {
            // 场景应用添加设备日志和升级包下载入口
            menuIdArray.add(R.string.uikit_device_log);
            menuIdArray.add(R.string.houp_upgrade_package_download);
        }
        if (PACKAGE_NAME.equals(getPackageName())) {
            menuIdArray.add(R.string.uikit_check_for_update);
        }
        menuIdArray.add(R.string.uikit_about);
        return menuIdArray;
    }

    /**
     * Menu ids are the string-resource ids from buildMenuList, so each branch compares against the
     * same resource used as the label.
     */
    public void onMenuAction(int menuId) {
        if (menuId == R.string.product_feature_description) {
            openHelp();
        } else if (menuId == R.string.uikit_share_log) {
            // When sharing needs the floating-window permission, the permission dialogs are shown
            // instead and the log is not shared on this tap.
            if (DeviceUtils.isShareNeedFloatWindowPermission(this)) {
                showPermissionDialog();
            } else {
                shareLogFiles();
            }
        } else if (menuId == R.string.uikit_device_log) {
            openDeviceLogs();
        } else if (menuId == R.string.houp_upgrade_package_download) {
            // Extras handed to the upgrade page, with results returned under REQUEST_CODE_UPGRADE.
            Bundle bundle = new Bundle();
            bundle.putBoolean("PARAM_KEY", false);
            bundle.putString("PARAM_KEY_1", "SiteApp");
            UpgradeLauncher.startUpgradeActivity(bundle, this, REQUEST_CODE_UPGRADE);
        } else if (menuId == R.string.uikit_check_for_update) {
            // The loading indicator stays up until DismissLoadingCallback.onComplete dismisses it.
            showLoading();
            VersionChecker.checkUpdate(this, new DismissLoadingCallback());
        } else if (menuId == R.string.uikit_about) {
            startActivity(new Intent(this, PreAboutActivity.class));
        }
    }

    public final void goToApp(@NonNull AppInfo appItem, AppActivityInfo appActivityInfo) {
        AppUtils.getInstance().goToActivity(this, appItem.getAppId(), appActivityInfo);
    }

    public int getAdapterItemLayout() {
        return R.layout.item_select_app;
    }

    public void openHelp() {
        RouterUtils.startActivity("/login/HelpActivity");
    }

    public void openDeviceLogs() {
        AppLogger.info(TAG, "PowerDomain :Action log, gotoLogManagerActivity user click device log menu.");
        // An empty files-directory path aborts before any export path is built.
        if (StringUtils.isEmptySting(Kits.getFilesDir().toString())) {
            AppLogger.error(TAG, "gotoLogManagerActivity file dir is empty.");
            return;
        }
        // The file manager is opened on the export_file subfolder of the app files directory, with
        // multi-share enabled.
        String exportPath = Kits.getFilesDir().toString() + File.separator + "export_file";
        Bundle bundle = new Bundle();
        bundle.putBoolean("file_manager_is_share_multi", true);
        bundle.putString("/uikit/FILE_MANAGER_ACTIVITY", exportPath);
        RouterUtils.startActivityForResult(this, "/uikit/FILE_MANAGER_ACTIVITY_V2", REQUEST_CODE_EXPORT,
                bundle);
    }

    /**
     * Rows whose app id is "smart_li", ignoring case, are bound but hidden. Taps are debounced and
     * routed to onAppItemClick with the AppInfo captured at bind time.
     */
    public SimpleListAdapter<AppInfo> createAppAdapter(List<AppInfo> data) {
        return new SimpleListAdapter<AppInfo>(getAdapterItemLayout(), data) {
            @Override
            public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
                // 设置点击监听
                AppInfo appInfo = getItem(position);
                // Binds by the generated variable id in CommandCodes rather than a typed binding
                // class.
                holder.getBinding().setVariable(CommandCodes.appInfo, appInfo);

                holder.itemView.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        onAppItemClick(appInfo);
                    }
                });
                if ("smart_li".equalsIgnoreCase(appInfo.getAppId())) {
                    holder.getBinding().getRoot().setVisibility(View.GONE);
                }
            }
        };
    }

    public void setupRecyclerDecoration() {
        // A single decoration instance is added to both grids, giving 8 dp gaps in the screen's
        // background colour.
        ListDividerDecoration listDividerDecoration = new ListDividerDecoration(this, LinearLayoutManager.HORIZONTAL);
        listDividerDecoration.setDividerColorRes(R.color.color_f4f7ff);
        listDividerDecoration.setDividerSizeDp(8F);
        mDataBinding.recentList.addItemDecoration(listDividerDecoration);
        mDataBinding.appList.addItemDecoration(listDividerDecoration);
    }

    /**
     * Inner class so the update check can dismiss the loading indicator shown by onMenuAction.
     */
    public class DismissLoadingCallback implements UpdateCheckCallback {
        @Override
        public void onComplete() {
            dismissLoading();
        }
    }
}

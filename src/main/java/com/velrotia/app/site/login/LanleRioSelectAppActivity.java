/*
 * Shows the app selection screen: device service apps from AppUtils, bound by AppAdapter, plus a
 * title bar menu. The menu offers help, log sharing, device log and about, and in debug builds
 * also upgrade download and certificate management. initData wires the views, saves the current
 * ConnectionRegistry connect param in the adapter field, and copies a bundled root certificate
 * into the Houp accept directory. After the upgrade activity returns, the saved connect param is
 * written back to ConnectionRegistry.
 */
package com.velrotia.app.site.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.KitsResStringFunction;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.appinfo.AppInfo;
import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.security.ssl.CrlUtil;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.DeviceUtils;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.ShareUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.SystemAppRedirectionUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.login.ui.CertRelatedActivity;
import com.velrotia.app.site.R;
import com.velrotia.app.site.file.LanleRioLogManagerActivity;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.util.DialogHelper;
import com.velrotia.app.uikit.util.ExportFileHelper;
import com.velrotia.jalrevia.titlebar.DPTitleBar;
import com.huawei.digitalpower.comp.cert.CertManager;
import com.huawei.digitalpower.comp.cert.bean.CertConfig;

import app.connect.ConnectParam;

import connector.ConnectionRegistry;

import app.site.databinding.LanleRioActivitySelectAppBinding;

import app.timepicker.PermissionReasonDialog;

import app.login.adapter.FileDeleteFunction;
import app.login.adapter.FileExistsPredicate;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import app.log.AppLogger;

import popupmenu.PopupMenuHelper;

import ixvelia.UpgradeLauncher;

import app.login.adapters.LoginViewModel;

import app.monitor.model.DebouncedClickListener;
import app.monitor.model.ToolbarViewModel;

/**
 * App选择页面
 */
@Router(path = "/login/LanleRioSelectAppActivity")
public class LanleRioSelectAppActivity extends CertRelatedActivity<LoginViewModel, LanleRioActivitySelectAppBinding> {

    /**
     * Request code for the upgrade activity; onActivityResult checks it before restoring the saved
     * connect param.
     */
    public static final int REQUEST_CODE = 200;
    public static final String TAG = "LanleRioSelectAppActivity";
    public static final String ROOT_CA_FILE_NAME = "Actalis_Authentication_Root_CA.cer";
    public DPTitleBar titleBar;
    public RecyclerView recyclerView;
    public ConnectParam adapter;

    @Override
    public Class getDefaultVMClass() {
        return LoginViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.site_hm_activity_select_app;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return null;
    }

    @Override
    public void handleWifiExpire() {
        AppLogger.info(TAG, "handleWifiExpire");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        titleBar = findViewById(R.id.title_bar);
        recyclerView = findViewById(R.id.listContent);
        titleBar.setSubTitle(getString(R.string.select_app))
                .setRightIcon(R.drawable.uikit_ic_menu, new DebouncedClickListener(this::onMenuIconClick));
        titleBar.getBinding().navIcon.setOnClickListener(new DebouncedClickListener(this::onBackIconClick));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(createAppAdapter());
        // Captured after the list is bound. If it is null, onActivityResult restores nothing.
        adapter = ConnectionRegistry.getConnectParam();
        initHouCert();
    }

    @Override
    public void onCertHandled(boolean isHouCert) {
    }

    @Override
    public void launchCertManagerWithDefaultStyle() {
        // Three configs go to the cert manager in this order: the inherited default config, the
        // soft config and the Houp config.
        ArrayList<CertConfig> list = new ArrayList<>();
        list.add(createCertConfig());
        list.add(createSoftCertConfig());
        list.add(createHoupCertConfig());
        CertManager.getInstance().turnCertManager(this, list);
    }

    private SimpleListAdapter<AppInfo> createAppAdapter() {
        return new AppAdapter(this, R.layout.site_hm_select_app_item, AppUtils.getInstance().getDeviceServiceApps());
    }

    public static CertConfig createSoftCertConfig() {
        CertConfig config = new CertConfig();
        config.setTitle(Kits.getString(com.velrotia.app.login.R.string.cmp_cert_soft));
        // The replacement certificate is HoupCA.cer inside the accept directory; the CRL directory
        // also comes from CrlUtil.
        config.setReplaceCertPath(CrlUtil.getAcceptDir() + File.separator + "HoupCA.cer");
        config.setAcceptDir(CrlUtil.getAcceptDir());
        config.setCrlDir(CrlUtil.getCrlDir());
        return config;
    }

    public static CertConfig createHoupCertConfig() {
        CertConfig config = new CertConfig();
        config.setTitle(Kits.getString(R.string.cmp_houp_cert_soft));
        // Points at the same path that initHouCert copies the bundled root CA file to.
        config.setReplaceCertPath(CrlUtil.getHoupAcceptDir() + File.separator + "VENDOR-IT-ROOT.cer");
        config.setAcceptDir(CrlUtil.getHoupAcceptDir());
        config.setCrlDir(CrlUtil.getHoupCrlDir());
        return config;
    }

    public final void initHouCert() {
        // Runs on every initData. The copy result is only logged, so a failed copy does not stop
        // the screen.
        boolean copyFileFromAssets = FileUtils.copyFileFromAssets(ROOT_CA_FILE_NAME,
                CrlUtil.getHoupAcceptDir() + File.separator + "VENDOR-IT-ROOT.cer");
        AppLogger.info(TAG, "initHouCert res: " + copyFileFromAssets);
    }

    public final void onMenuIconClick(View view) {
        showMenu();
    }

    public final void onBackIconClick(View view) {
        onBackPressed();
    }

    public void showMenu() {
        List<Integer> menu = buildMenuItems();
        // Guards the empty case, although buildMenuItems always returns at least four entries.
        if (Kits.isEmpty(menu)) {
            AppLogger.error(TAG, "showMenu list is empty");
            return;
        }
        // The listener maps the tapped index back to an id through this same list, so labels and
        // actions stay aligned only while one list feeds both.
        PopupMenuHelper.OnItemClickListener2 listener = index -> onMenuSelected(menu, index);
        // Each resource id is turned into its label by KitsResStringFunction, and the menu is
        // anchored at the title bar's oneIcon.
        PopupMenuHelper.showSimpleMenu(titleBar.getBinding().oneIcon, null, null, (List<String>) menu
                .stream()
                .map(new KitsResStringFunction())
                .collect(Collectors.toList()), listener);
    }

    private List<Integer> buildMenuItems() {
        // Order matters because the menu index selects the id. Outside debug the list is
        // description, share log, device log, about, so index 3 is about. In debug, upgrade and
        // certificate management take indexes 3 and 4, and about moves to 5.
        List<Integer> list = new ArrayList<>();
        list.add(R.string.product_feature_description);
        list.add(R.string.uikit_share_log);
        list.add(R.string.uikit_device_log);
        if (Kits.isDebug()) {
            list.add(R.string.upgrade_package_down);
            list.add(R.string.certificate_management);
        }
        list.add(R.string.uikit_about);
        return list;
    }

    public final void onMenuSelected(List menuItems, int position) {
        Integer selectedValue = (Integer) menuItems.get(position);
        handleMenuItem(selectedValue);
    }

    private void handleMenuItem(int id) {
        if (id == R.string.product_feature_description) {
            startActivity(new Intent(this, LanleRioHelpActivity.class));
        } else if (id == R.string.uikit_share_log) {
            // Sharing starts directly only when the device does not need the floating window
            // permission for it; otherwise the permission explanation is shown.
            if (!DeviceUtils.isShareNeedFloatWindowPermission(this)) {
                shareLogs();
            } else {
                showPermissionDialog();
            }
        } else if (id == R.string.uikit_device_log) {
            openLogManager();
        } else if (id == R.string.uikit_about) {
            startActivity(new Intent(this, LanleRioPreAboutActivity.class));
        } else if (id == R.string.upgrade_package_down) {
            Bundle bundle = new Bundle();
            // PARAM_KEY is always false, and PARAM_KEY_1 is added only for the site app. The
            // result comes back to onActivityResult with REQUEST_CODE.
            bundle.putBoolean("PARAM_KEY", false);
            if (AppUtils.isSiteApp()) {
                bundle.putString("PARAM_KEY_1", "SiteApp");
            }
            UpgradeLauncher.startUpgradeActivity(bundle, this, REQUEST_CODE);
        } else if (id == R.string.certificate_management) {
            launchCertManagerWithDefaultStyle();
        }
    }

    private void showPermissionDialog() {
        String purpose = Kits.getString(com.velrotia.app.uikit.R.string.uikit_permission_float_purpose1);
        PermissionReasonDialog permissionDialog = new PermissionReasonDialog(
                getString(R.string.uikit_permission_float_purpose_title), purpose);
        // Two dialog fragments are shown: the permission reason dialog, then a prompt. Confirming
        // the prompt dismisses the reason dialog and opens the app's system details settings;
        // cancelling only dismisses the reason dialog.
        showDialogFragment(permissionDialog, "showPermissionDialog");
        // 跳转到权限设置界面
        showDialogFragment(DialogHelper.createDialogWithCallback("", getString(R.string.uikit_float_permission_tips),
                () -> goToAppSettings(permissionDialog), permissionDialog::dismiss), "mPermissionDialog");
    }

    public final void goToAppSettings(PermissionReasonDialog permissionRationaleDialogFragment) {
        permissionRationaleDialogFragment.dismiss();
        SystemAppRedirectionUtils.jumpToAppDetailsSetting(this);
    }

    public final void shareLogs() {
        String logPath = BaseApp.getBaseApp().getLogDir() + File.separator;
        String tempDirPath = ExportFileHelper.getExportDir();
        File tempDir = new File(tempDirPath);
        // An existing export directory is emptied first: each listed entry is filtered by
        // FileExistsPredicate and mapped to a Boolean by FileDeleteFunction. A null listing counts
        // as no entries.
        if (tempDir.exists()) {
            List<Boolean> booleans = (List<Boolean>) Arrays.stream(Optional.ofNullable(tempDir.listFiles()).orElse(new File[0]))
                .filter(new FileExistsPredicate())
                .map(new FileDeleteFunction())
                .collect(Collectors.toList());
            // An error is logged when no Boolean came back or any is false, but the export
            // continues either way.
            if (CollectionUtil.isEmpty(booleans) || booleans.contains(false)) {
                AppLogger.error(TAG, "historyFile clear failed.");
            }
        } else if (!tempDir.mkdirs()) {
            AppLogger.error(TAG, "temp dis create failed.");
            return;
        }
        // The whole log directory is copied into the export directory. On failure a toast reports
        // the error and nothing is zipped.
        if (!FileUtils.copyDirectoryFile(logPath, tempDirPath)) {
            AppLogger.error(TAG, "tempFile copy failed.");
            ToastUtils.show(R.string.export_error_default);
            return;
        }
        // The zip name from createLogFileName is appended directly to tempDirPath, so the zip is
        // written inside the export directory itself.
        String zipPath = tempDirPath + ExportFileHelper.createLogFileName();
        // Only a successful zip is shared, as a one-element path list; a failed zip ends without a
        // message.
        if (ExportFileHelper.zipLogs(tempDirPath, zipPath)) {
            ArrayList<String> zipFiles = new ArrayList<>();
            zipFiles.add(zipPath);
            ShareUtils.shareFilesByPath(this, zipFiles, "");
        }
    }

    private void openLogManager() {
        AppLogger.info(TAG, "PowerDomain :Action log, gotoLogManagerActivity user click device log menu.");
        String rootPath = Kits.getFilesDir().toString();
        // An empty files-dir path stops here with an error log instead of opening the manager.
        if (StringUtils.isEmptySting(rootPath)) {
            AppLogger.error(TAG, "gotoLogManagerActivity file dir is empty.");
            return;
        }
        String exportFilePath = rootPath + File.separator + "export_file";
        Bundle bundle = new Bundle();
        // The log manager receives rootPath/export_file as its directory and is allowed to share
        // multiple files.
        bundle.putString("/uikit/FILE_MANAGER_ACTIVITY", exportFilePath);
        bundle.putBoolean("file_manager_is_share_multi", true);
        startActivity(new Intent(this, LanleRioLogManagerActivity.class).putExtras(bundle));
    }

    @Override
    public void initView() {
    }

    @Override
    public void initObserver() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // After the upgrade activity returns, whatever its result code, the connect param saved in
        // initData is put back into ConnectionRegistry.
        if (requestCode == REQUEST_CODE && adapter != null) {
            ConnectionRegistry.setConnectParam(adapter);
        }
    }
}

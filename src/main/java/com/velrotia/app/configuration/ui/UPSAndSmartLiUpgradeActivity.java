/*
 * Upgrade management screen: it shows version info from SmartLiUpgradeViewModel, lets the user
 * pick a .tar, .tar.gz or .zip package of at most 50 MB from a file manager, and then opens a
 * progress dialog built with the chosen path. initObserver wires LiveData for versions, file name,
 * load state and upgrade result, then queries versions with the version_signal extra. For the
 * ups_machine app, the upgrade click first checks login and shows a login dialog if needed. While
 * the progress dialog is up, back presses are blocked and no-operation detection is switched off.
 * Result code 0 leads to a forced return to login, and any other code leads to a failure dialog.
 */
package com.velrotia.app.configuration.ui;

import app.configuration.databinding.SoftVersionBaseBinding;
import app.configuration.databinding.UpgradeVersionInfoBaseBinding;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.connect.ConnectParam;
import app.connect.ServiceFacade;

import app.startup.ConnParamMapper;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.generalmanager.bean.UpgradeVersionInfo;
import com.velrotia.app.platform.usermanager.bean.UserParam;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.base.BaseDialogFragment2;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.MVVMBaseActivity;
import com.velrotia.app.uikit.views.CommonDialog2;

import app.timepicker.LoginDialog;

import app.monitor.model.ConfirmCallback;
import app.monitor.model.ToolbarViewModel;

import app.viewmodel.SmartLiUpgradeViewModel;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observable;

import java.util.Optional;

import app.configuration.functions.BusinessItemFunction;
import app.configuration.functions.FileUploadingDialog;
import app.configuration.functions.UpgradeActivityFunction;
import app.configuration.functions.UpsSmartLiUpgradeFunction;
import app.configuration.functions.UpsUpgradeMapper;

import app.usermanager.api.UserApi;

import battery.operation.OperationResult;

/**
 * 升级管理页面
 *
 */
@Router(path = "/configuration/UPSAndSmartLiUpgradeActivity")
public class UPSAndSmartLiUpgradeActivity
        extends MVVMBaseActivity<SmartLiUpgradeViewModel, SoftVersionBaseBinding> implements LoginDialog.LoginCallback {
    public static final String TAG = "UPSAndSmartLiUpgradeActivity";
    public static final String ZIP_SUFFIX = ".zip";
    public static final String TAR_SUFFIX = ".tar";
    public static final String TAR_GZ_SUFFIX = ".tar.gz";

    /**
     * Request code used when launching the file manager in launchFileManager.
     */
    public static final int REQUEST_CODE_FILE = 1;

    /**
     * 上传进度Diallog标签
     */
    public static final String UPGRADE_DIALOG_TAG = "UpsSmartLiUpgradeDialogFragment";

    /**
     * 升级包文件大小上限
     */
    public static final long MAX_FILE_SIZE = 50 * 1024 * 1024;

    /**
     * Intent extra read by getVersionSignal and passed to queryVersionInfo; when it is absent, 0
     * is used.
     */
    public static final String VERSION_SIGNAL_KEY = "version_signal";

    /**
     * Must be set in initView before initObserver evaluates versionAdapter::updateData, since a
     * method reference on a null receiver throws.
     */
    public UpgradeVersionAdapter versionAdapter;
    /**
     * Set only after a picked file passes the suffix and size check; the progress dialog is built
     * with it.
     */
    public String selectedFilePath;
    /**
     * True from opening the progress dialog until the upgrade result arrives, and blocks back
     * presses meanwhile.
     */
    public boolean upgrading;

    @NonNull
    @Override
    public Class<SmartLiUpgradeViewModel> getDefaultVMClass() {
        return SmartLiUpgradeViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ups_smartli_upgrade;
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        return ToolbarViewModel.fromActivity(this).setTitle(getString(R.string.upgrade_manage));
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public void initObserver() {
        // 观察软件版本信息变化
        mViewModel.getVersionInfos().observe(this, versionAdapter::updateData);

        // 观察选择的文件名变化
        mViewModel.getFileName().observe(this, this::onPackageSelected);

        // 观察数据加载状态变化
        mViewModel.getLoadStateLiveData().observe(this, this::updateLoadState);

        // 观察升级结果
        mViewModel.getUpgradeStatus().observe(this, this::onUpgradeResult);
        // Starts at progress step 3; onPackageSelected changes it to 1 once a file name arrives.
        mViewModel.setProgress(3);
        // 设置数据绑定
        mDataBinding.setViewModel(mViewModel);
        // 查询并显示软件版本信息
        mViewModel.queryVersionInfo(getVersionSignal());
    }

    /**
     * The name itself is not used; any file name update moves the progress to step 1.
     */
    public final void onPackageSelected(String name) {
        mViewModel.setProgress(1);
    }

    public final void onUpgradeResult(OperationResult operationResult) {
        // 升级完成关闭升级弹窗
        upgrading = false;
        // Dismissed by the same tag startUpgradeDialog used to show it.
        dismissDialogFragment(UPGRADE_DIALOG_TAG);
        // Result code 0 counts as success; any other code shows the failure dialog with the
        // result's text.
        if (operationResult.getResultCode() == 0) {
            showRestartLogoutDialog();
        } else {
            showUpgradeFailure(operationResult);
        }
    }

    private void updateLoadState(LoadState loadState) {
        if (loadState == LoadState.LOADING) {
            showLoading();
        } else {
            dismissLoading();
        }
    }

    @Override
    public void initView() {
        super.initView();

        // Goes from the connector to its connection params to the link type; if any step is null,
        // setEnabledFlag is not called. A Bluetooth link disables the controls.
        Optional.ofNullable(ServiceFacade.getConnector())
            .map(new ConnParamMapper())
            .map(new BusinessItemFunction())
            .ifPresent(linkType -> onConnectionTypeChanged((ConnectParam.LinkType) linkType));

        versionAdapter = new UpgradeVersionAdapter();
        mDataBinding.softVersionRv.setAdapter(versionAdapter);
        // Kits.getIsHsMetaData() picks between the two upgrade backgrounds.
        mDataBinding.updateManageFileParent.setBackground(
            ResourcesCompat.getDrawable(getResources(),
                Kits.getIsHsMetaData() ? R.drawable.ups_upgrade_bg : R.drawable.ups_upgrade_blue_bg, null));
    }

    public final void onConnectionTypeChanged(ConnectParam.LinkType linkType) {
        mDataBinding.setEnabledFlag(linkType != ConnectParam.LinkType.LINK_BT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result leaves the previous selection as it was.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // The file manager returns its path under its route string as the extra key; when that is
        // missing, the content Uri is resolved to a path instead, falling back to "".
        String path = data.getStringExtra("/uikit/FILE_MANAGER_ACTIVITY");
        if (StringUtils.isNullSting(path)) {
            path = Optional.ofNullable(data.getData())
                .map(this::resolveFilePath)
                .orElse("");
        }
        // The file is checked against getSupportedSuffixes and the 50 × 1024 × 1024 = 52,428,800
        // byte cap; a failing file is dropped without touching selectedFilePath.
        if (!FileUtils.checkFileValid(path, getSupportedSuffixes(), MAX_FILE_SIZE)) {
            return;
        }
        selectedFilePath = path;
        mViewModel.loadFileName(path);
    }

    public final String resolveFilePath(Uri uri) {
        return FileUtils.getPath(this, uri);
    }

    /**
     * 获取当前版本标识
     * @return 版本标识
     */
    public final int getVersionSignal() {
        // 从Intent中获取Bundle
        Bundle extras = getIntent().getExtras();
        // 判断Bundle是否为空
        if (extras != null) {
            // getInt returns 0 when the key is absent, matching the no-extras case below.
            return extras.getInt(VERSION_SIGNAL_KEY);
        }
        return 0;
    }

    @Override
    public void onBackPressed() {
        // While an upgrade runs, back only shows a toast.
        if (upgrading) {
            ToastUtils.show(getString(R.string.cfg_ups_smartli_upgrading));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // Keeps the screen on while this window is visible.
            window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void registerListener() {
        super.registerListener();
        mDataBinding.updateManageFileParent.setOnClickListener(this::onBrowseClick);
        mDataBinding.pickFileView.setOnClickListener(this::onUpgradeClick);
    }

    public final void onBrowseClick(View view) {
        openFileManager();
    }

    /**
     * 获取支持的软件包后缀
     *
     * @return 返回支持的软件包后缀.
     *         子类可重写该方法以适应不同的需求.
     */
    public String[] getSupportedSuffixes() {
        // Subclasses may override this; the file manager filter and the validity check both use
        // it, so the two stay in step.
        return new String[] {TAR_SUFFIX, TAR_GZ_SUFFIX, ZIP_SUFFIX};
    }

    /**
     * 打开文件管理器
     *
     */
    public void openFileManager() {
        String[] extensions = getSupportedSuffixes();
        StringBuilder regexBuilder = new StringBuilder();
        for (String extension : extensions) {
            // For the default list this builds "|.tar|.tar.gz|.zip", and substring(1) drops the
            // leading bar; an empty array leaves the builder empty and passes null.
            regexBuilder.append("|").append(extension);
        }

        Bundle bundle = new Bundle();
        bundle.putString("file_manager_filter_suffix",
                regexBuilder.length() > 0 ? regexBuilder.substring(1) : null);
        launchFileManager(bundle);
    }

    /**
     * 启动文件管理器
     *
     */
    public void launchFileManager(Bundle bundle) {
        // The picked file comes back through onActivityResult.
        RouterUtils.startActivityForResult(this, "/uikit/FILE_MANAGER_ACTIVITY", REQUEST_CODE_FILE, bundle);
    }

    private void onUpgradeClick(View view) {

        // UPS需要先判断是否已经登录，已登录，则直接开启升级，未登录，则先显示登录弹窗
        boolean isUpsApp = "ups_machine".equals(getAppId());
        // Only the ups_machine app checks login; blockingFirst waits for the first value from
        // UserApi through UpsUpgradeMapper before going on.
        if (isUpsApp) {
            // 获取登录状态
            Boolean state = (Boolean) ServiceFacade.getServiceAsync(UserApi.class)
                .flatMap(new UpsUpgradeMapper())
                .blockingFirst();

            // 检查从服务获取的状态，如果未登录状态返回false，则弹出开启登录弹窗
            if (!state) {
                // Nothing in onLoginSuccess starts the upgrade, so it does not proceed from here
                // after login.
                showLoginDialog();
                return;
            }
        }

        String message = isUpsApp ? getString(R.string.cfg_ups_upgrade_tip)
            : getString(R.string.smartli_out_upgrade_tip);
        CommonDialog2 dialog = new CommonDialog2(message);
        // Confirming the tip opens the progress dialog.
        dialog.confirmListener = this::startUpgradeDialog;
        showDialogFragment(dialog, TAG);
    }

    public final void startUpgradeDialog() {
        // 开启进度Dialog
        registerFragmentCallbacks();
        BaseDialogFragment2 dialog = new FileUploadingDialog(selectedFilePath);
        // With key cancel off and upgrading set, the dialog stays up until onUpgradeResult
        // dismisses it.
        dialog.canKeyCancel = false;
        upgrading = true;
        showDialogFragment(dialog, UPGRADE_DIALOG_TAG);
    }

    public final void registerFragmentCallbacks() {
        // false limits callbacks to fragments of this manager, not of child managers.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            // Holds the value returned when detection was switched off, so it can be restored on
            // pause.
            public boolean previousNoOperationDetect;

            @Override
            public void onFragmentPaused(@NonNull FragmentManager fm, @NonNull Fragment f) {
                super.onFragmentPaused(fm, f);
                // Pausing the progress dialog restores the saved state and removes this callback,
                // so each startUpgradeDialog registers a fresh pair.
                if (UPGRADE_DIALOG_TAG.equals(f.getTag())) {
                    restoreNoOperationDetect(UPSAndSmartLiUpgradeActivity.this, previousNoOperationDetect);
                    getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(this);
                }
            }

            @Override
            public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                super.onFragmentResumed(fm, f);
                if (UPGRADE_DIALOG_TAG.equals(f.getTag())) {
                    // Switches detection off and keeps the value setNoOperationDetectEnable
                    // returns as the prior state.
                    previousNoOperationDetect = applyNoOperationDetect(UPSAndSmartLiUpgradeActivity.this, false);
                }
            }
        }, false);
    }

    /**
     * 设置无操作检测是否启用
     */
    public static boolean applyNoOperationDetect(UPSAndSmartLiUpgradeActivity activity, boolean enabled) {
        // 设置新的无操作检测状态
        return activity.setNoOperationDetectEnable(enabled);
    }

    /**
     * 恢复无操作检测状态
     */
    public static boolean restoreNoOperationDetect(UPSAndSmartLiUpgradeActivity activity, boolean previousState) {
        // 恢复之前的无操作检测状态
        return activity.setNoOperationDetectEnable(previousState);
    }

    public static ObservableSource logoutUser(UserApi userApi) throws Throwable {
        return userApi.logout(new UserParam());
    }

    public static ObservableSource applyLoginState(UserApi userApi) throws Throwable {
        return userApi.setLoginStatus(Boolean.TRUE);
    }

    public static ObservableSource queryLoginState(UserApi userApi) throws Throwable {
        // Unwraps the login flag from the BaseResponse.
        return userApi.isLoggedIn().map(BaseResponse::getData);
    }

    /**
     * Lets queryLoginState be used where checked exceptions are not allowed; rethrow passes the
     * original Throwable through unchanged.
     */
    public static ObservableSource queryLoginStateUnchecked(UserApi userApi) {
        try {
            return queryLoginState(userApi);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static ObservableSource logoutUserUnchecked(UserApi userApi) {
        try {
            return logoutUser(userApi);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static ObservableSource applyLoginStateUnchecked(UserApi userApi) {
        return userApi.setLoginStatus(Boolean.TRUE);
    }

    private void showLoginDialog() {
        LoginDialog loginDialog =
            new LoginDialog(getString(R.string.uikit_please_login), true, new ConfirmCallback() {
                @Override
                public void confirmCallBack() {
                    // 登录弹窗中置提交事件, loading
                    showLoading();
                }
            });
        // Forgot-password target for the login dialog.
        loginDialog.routePath = "/profile/UpsAndLiForgotPwActivity";
        // Login results come back to this activity through onLoginSuccess.
        loginDialog.loginCallback = this;
        showDialogFragment(loginDialog, TAG);
    }

    @Override
    public void showDialog(CommonDialog2 dialog) {
        showDialogFragment(dialog, TAG);
    }

    public void onLoginFinish() {
        // Ends the loading shown when the login dialog was submitted.
        dismissLoading();
    }

    /**
     * 登录成功后调用
     *
     */
    @Override
    public void onLoginSuccess() {
        ToastUtils.show(getString(R.string.login_success));
        // Two independent chains, each started with subscribe and not kept: one through
        // UpsSmartLiUpgradeFunction, and one through upgradeSystem.
        ServiceFacade.getServiceAsync(UserApi.class)
            .flatMap(new UpsSmartLiUpgradeFunction()).subscribe();

        ServiceFacade.getServiceAsync(UserApi.class).flatMap(this::upgradeSystem).subscribe();
    }

    public final ObservableSource upgradeSystem(UserApi userApi) throws Throwable {
        String appId = mAppId;
        Optional connectParam = Optional.ofNullable(ServiceFacade.getConnector()).map(new ConnParamMapper());
        ConnectParam.Builder builder = new ConnectParam.Builder();
        // Without a connector, a ConnectParam from an empty builder is sent; the last argument is
        // the fixed string "admin".
        return userApi.bindConnection(appId, (ConnectParam) connectParam.orElse(new ConnectParam(builder)), "admin");
    }

    public void showRestartLogoutDialog() {
        // Starts the UserApi chain through UpgradeActivityFunction without waiting for it before
        // the dialog is shown.
        ServiceFacade.getServiceAsync(UserApi.class)
                .flatMap(new UpgradeActivityFunction()).subscribe();

        // 显示升级成功对话框
        CommonDialog2.Builder builder = new CommonDialog2.Builder();
        builder.message = getString(R.string.smartli_updating_restart_login);
        builder.rightButtonText = getString(R.string.confirm);
        builder.hideLeftButton = true;
        builder.confirmListener = this::navigateToLogin;
        CommonDialog2 dialog2 = builder.build();
        // With key cancel off and the left button hidden, confirm is the only way out.
        dialog2.setCanKeyCancel(false);
        dialog2.show(getSupportFragmentManager(), "Log_out_Dialog");
    }

    public final void navigateToLogin() {
        RouterUtils.startActivity("/login/selectAppActivity",
                Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        finish();
    }

    public void showUpgradeFailure(OperationResult operationResult) {
        CommonDialog2.Builder builder = new CommonDialog2.Builder();
        // Falls back to the generic failure text when the result has no message.
        builder.message = TextUtils.isEmpty(operationResult.getResultString()) ? getString(R.string.upgrade_sys_fail)
                : operationResult.getResultString();
        builder.hideLeftButton = true;
        showDialogFragment(builder.build(), "upload_result_dialog");
    }

    // 以非受检方式抛出任意异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown as it is; the declared
        // RuntimeException return lets callers write throw rethrow(e).
        throw (T) thrown;
    }

    public static class UpgradeVersionAdapter extends SimpleListAdapter<UpgradeVersionInfo> {
        /**
         * Lets subclasses supply another row layout; the no-argument constructor uses
         * item_software_version.
         */
        public UpgradeVersionAdapter(int layoutId) {
            super(layoutId);
        }

        public UpgradeVersionAdapter() {
            super(R.layout.item_software_version);
        }

        @Override
        public void onBindViewHolder(@NonNull DataBindingViewHolder holder, int position) {
            UpgradeVersionInfoBaseBinding binding = holder.bindingAs(UpgradeVersionInfoBaseBinding.class);
            UpgradeVersionInfo item = getItem(position);
            // The name is blanked on the list's own item object before binding, so the change
            // persists in the adapter's data.
            if (Kits.getIsHsMetaData()) {
                item.setName("");
            }
            binding.setVersionInfo(item);
        }
    }
}

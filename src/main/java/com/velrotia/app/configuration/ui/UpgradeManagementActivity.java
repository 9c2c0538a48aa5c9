/*
 * Runs the upgrade-package page: the user picks an archive, uploads it to the device, then
 * confirms and watches the upgrade. A file is chosen through the file manager. onActivityResult
 * and onFileSelected check it, the view model emits a file name, and onFilePathReady moves the
 * page to state 2. Upload status arrives in handleUploadStatus, which leads to state 1 (packages
 * present) or back to 3, and upgrade progress arrives in handleUpgradeResult. mCurrentState
 * mirrors the view model's page index and decides what the upgrade button does. Dialogs are
 * tracked by tag so that later callbacks can dismiss them.
 */
package com.velrotia.app.configuration.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.didi.drouter.annotation.Router;
import com.velrotia.app.base.appinfo.AppUtils;
import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.login.lifcycleobserver.LoginLifeCycleObserver;
import com.velrotia.app.platform.filemanager.FileDownloadItem;
import com.velrotia.app.platform.generalmanager.bean.ProgressInfo;
import com.velrotia.app.platform.generalmanager.bean.UpgradePackageInfo;
import com.velrotia.app.platform.generalmanager.bean.UpgradeVersionInfo;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;
import com.velrotia.app.uikit.base.BaseActivity;
import com.velrotia.app.uikit.base.BaseDialogFragment2;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.MVVMBaseActivity;
import com.velrotia.app.uikit.bean.multitype.IMultiTypeItem;
import com.velrotia.app.uikit.views.CommonDialog2;
import com.velrotia.comp.houp.entity.QueryFirmwareInfo;
import com.velrotia.comp.houp.entity.UpgradePageParam;
import com.velrotia.comp.houp.entity.UpgradeVersion;

import app.connect.ServiceFacade;
import app.configuration.databinding.ItemUpgradePkgBinding;
import app.configuration.databinding.UpgradeFragmentBinding;
import app.configuration.databinding.UpgradeVersionInfoBaseBinding;
import app.configuration.dialog.UpgradeVersionDialog;
import app.iot.signal.FeatureUtils;
import app.configuration.functions.FileUploadingDialogFragment;
import app.configuration.functions.UpgradingDialogFragment;
import app.log.AppLogger;
import app.configuration.support.UpgradeVersionUtils;
import app.monitor.model.ToolbarViewModel;
import app.viewmodel.UpgradeViewModel;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * 包升级
 */
@Router(path = "/configuration/UpgradeManagementActivity")
public class UpgradeManagementActivity extends MVVMBaseActivity<UpgradeViewModel, UpgradeFragmentBinding> {
    /**
     * Tags identify dialogs in the fragment manager: the uploading tag is dismissed on upload
     * success, failure or cancel, and the upgrading tag on upgrade failure or finish.
     */
    public static final String FILE_UPLOADING_DIALOG_TAG = "FileUploadingDialogFragment";
    public static final String UPGRADING_DIALOG_TAG = "UpgradingDialogFragment";
    /**
     * Keys of mFirmwareInfo, written together by onFirmwareInfoLoaded.
     */
    public static final String PRODUCT_FAMILY_KEY = "productFamily";
    public static final String PRODUCT_TYPE_KEY = "productType";

    public static final String TAG = "UpgradeManagementActivity";

    public static final String UPLOAD_RESULT_DIALOG_TAG = "UploadResultCommonDialog";
    public static final String UPGRADE_RESULT_DIALOG_TAG = "UpgradeResultCommonDialog";
    public static final String FIRMWARE_KEY = "firmware";

    /**
     * Passed to the file manager route in openFileManager; the chosen path comes back through
     * onActivityResult.
     */
    public static final int FILE_PICK_REQUEST_CODE = 103;
    /**
     * Accepted archive endings; getSupportedSuffixes lists them in the order used for the file
     * manager filter and for FileUtils.checkFileValid.
     */
    public static final String ZIP_SUFFIX = ".zip";

    public static final String TAR_SUFFIX = ".tar";

    public static final String TAR_GZ_SUFFIX = ".tar.gz";

    /**
     * 软件包文件大小限制
     */
    public static final long MAX_FILE_SIZE = 100 * 1024 * 1024L;

    /**
     * 锂电池包文件大小限制(50M)
     */
    public static final long MAX_BATTERY_FILE_SIZE = 50 * 1024 * 1024L;

    /**
     * 延时
     */
    public static final int DELAY_MILLIS = 3000;
    /**
     * Holds at most the three firmware keys; each load overwrites them, and getFirmwareInfo hands
     * out this same map rather than a copy.
     */
    public final HashMap<String, String> mFirmwareInfo = new HashMap<>();
    /**
     * Package list adapter: each row binds its package and makes its icon open the delete
     * confirmation for that row's item, using the position captured at bind time.
     */
    public final SimpleListAdapter<UpgradePackageInfo> mPackageAdapter = new SimpleListAdapter<UpgradePackageInfo>(
            R.layout.item_upgrade_pkg) {
        @Override
        public void onBindViewHolder(@NonNull DataBindingViewHolder vh, int position) {
            ItemUpgradePkgBinding binding = vh.bindingAs(ItemUpgradePkgBinding.class);
            binding.iconView.setOnClickListener(view -> confirmDeletePackage(getItem(position)));
            binding.setPackageInfo(getItem(position));
        }
    };
    /**
     * Created in initView; updateVersionList relies on it being set before the version list
     * LiveData emits.
     */
    public SimpleListAdapter<UpgradeVersionInfo> mVersionAdapter;
    /**
     * Set only after onFileSelected's checks pass; in state 2 it is the name passed to the
     * uploading dialog.
     */
    public String mFilePath;
    /**
     * Page state: 3 means no package, 2 means a file is chosen and ready to upload, 1 means
     * packages are present and can be upgraded. It starts at 3, the same value observeLiveData
     * sets in the view model.
     */
    public int mCurrentState = 3;
    /**
     * File type reported by a successful upload; a value of 6 makes showUpgradeConfirm show a
     * completed toast instead of the confirm dialog.
     */
    public int mFileType;
    /**
     * App id of the current connection, or "" when any link of the lookup is null. The id
     * "live_c_li_battery" switches the size limit, the step after upload and the upgrade hint.
     */
    public String mDeviceModel;
    /**
     * Read from the "mocId" intent extra, so it is null when the extra is absent; it is passed to
     * the uploading and upgrading dialogs.
     */
    public String mMocId;

    /**
     * 启动页
     *
     * @param pageParam 升级参数
     */
    public static void start(UpgradePageParam pageParam) {
        // Delegates to gotoUpgradeActivity, so it takes the same null handling and route.
        gotoUpgradeActivity(pageParam);
    }

    /**
     * 获取支持的升级文件后缀
     *
     * @return 返回支持的升级文件后缀
     */
    private String[] getSupportedSuffixes() {
        // A new array on each call; its order fixes the filter string built in selectFile.
        return new String[]{TAR_SUFFIX, TAR_GZ_SUFFIX, ZIP_SUFFIX};
    }

    /**
     * 跳转到固件升级
     *
     * @param pageParam 升级参数
     */
    public static void gotoUpgradeActivity(UpgradePageParam pageParam) {
        // A null param is logged and replaced by an empty one so the route still opens. The param
        // travels as JSON under "PARAM_KEY" with "check_more_version" set to true.
        if (pageParam == null) {
            AppLogger.error(TAG, "gotoUpgradeActivity, the param is null");
            pageParam = new UpgradePageParam();
        }
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_KEY", JsonUtil.objectToJson(pageParam));
        bundle.putBoolean("check_more_version", true);
        RouterUtils.startActivity("/houp/UpgradePackageDownloadActivity", bundle);
    }

    /**
     * Keeps the local copy in step with the view model's page index before the subclass hook sees
     * it.
     */
    private void onStateChanged(Integer state) {
        mCurrentState = state;
        onStateUpdated(state);
    }

    private void onSelectFileClick(View view) {
        AppLogger.info(TAG, "PowerDomain :Action log, registerListener user click select file.");
        selectFile();
    }

    private void onUpgradeClick(View view) {
        // The same button uploads or upgrades depending on mCurrentState, which
        // handleConfirmAction reads.
        AppLogger.info(TAG, "registerListener user click upgrade button mCurrentState = " + mCurrentState);
        handleConfirmAction();
    }

    /**
     * 补充子类逻辑
     *
     * @param state 页面状态
     */
    public void onStateUpdated(int state) {
    }

    /**
     * 增加查看远程固件信息
     */
    public void observeFirmwareInfo() {
        // Each emission is passed to onFirmwareInfoLoaded while this activity's lifecycle is
        // active.
        mViewModel.getFirmwareInfo().observe(this, this::onFirmwareInfoLoaded);
    }

    /**
     * 记录远程固件信息
     *
     * @param queryFirmwareInfo 远程固件信息
     */
    public void onFirmwareInfoLoaded(QueryFirmwareInfo queryFirmwareInfo) {
        // Values are stored as given; HashMap accepts null, so a missing field is kept as a null
        // entry.
        mFirmwareInfo.put(PRODUCT_FAMILY_KEY, queryFirmwareInfo.getProductFamily());
        mFirmwareInfo.put(PRODUCT_TYPE_KEY, queryFirmwareInfo.getProductType());
        mFirmwareInfo.put(FIRMWARE_KEY, queryFirmwareInfo.getFirmware());
    }

    /**
     * 取消上传结果
     *
     * @param baseResponse 返回结果
     */
    public void onCancelResult(boolean baseResponse) {
        // The value is only logged here; onCancelUploadResult does the dismiss or toast.
        AppLogger.info(TAG, "cancel isCanceled: " + baseResponse);
    }

    /**
     * 过滤需要展示的升级包
     *
     * @param fullItems  全部升级内容
     * @param validItems 可用升级包信息
     */
    public static List<UpgradePackageInfo> filterValidItems(List<UpgradePackageInfo> fullItems,
            List<UpgradePackageInfo> validItems) {
        // Keeps the non-null entries of fullItems in their order, so [a, null, b] gives [a, b];
        // the result depends only on fullItems.
        return fullItems.stream().filter(Objects::nonNull).collect(Collectors.toList());
    }

    /**
     * 删除包操作
     *
     * @param packageInfo 要删除的包
     */
    public final void deletePackage(UpgradePackageInfo packageInfo) {
        AppLogger.info(TAG, "PowerDomain :Action log, dealDeleteUploadPackage user click delete package.");
        // The package goes to the view model's upgradeDevice; the outcome returns through
        // getUpgradeResult to onDeleteResult.
        mViewModel.upgradeDevice(packageInfo);
    }

    /**
     * 文件选择后回调
     *
     * @param path 文件路径
     */
    public void onFileSelected(String path) {
        // The path must end in one of the supported suffixes and stay within getMaxFileSize; on
        // failure this returns with mFilePath and the view model unchanged.
        boolean checkPass = FileUtils.checkFileValid(path, getSupportedSuffixes(), getMaxFileSize());
        if (!checkPass) {
            return;
        }
        mFilePath = path;
        mViewModel.selectUploadFile(path);
    }

    /**
     * 获取最大文件大小判断
     *
     * @return 最大文件大小
     */
    public final long getMaxFileSize() {
        // The battery model gets 50 × 1024 × 1024 = 52,428,800 bytes, and every other model
        // 104,857,600 bytes.
        return TextUtils.equals(mDeviceModel, "live_c_li_battery") ? MAX_BATTERY_FILE_SIZE : MAX_FILE_SIZE;
    }

    /**
     * 展示弹窗
     *
     * @param fragment dialog
     */
    public final void showDialog(DialogFragment fragment, String tag) {
        // The tag is how later code finds the fragment in the support fragment manager.
        fragment.show(getSupportFragmentManager(), tag);
    }

    /**
     * 根据输入内容打开对话框
     *
     * @param message     内容提示信息
     * @param buttonTitle 右侧按钮文字
     */
    public DialogFragment buildCommonDialog(String message, String buttonTitle) {
        // Builds a one-button dialog with the left button hidden; the failure paths in this class
        // pass "" as the title.
        CommonDialog2.Builder builder = new CommonDialog2.Builder();
        if (Kits.isEmptySting(buttonTitle)) {
            builder.setRightButtonText(buttonTitle);
        }
        builder.setMessage(message);
        builder.setHideLeftButton(true);
        return builder.build();
    }

    /**
     * Confirming finishes the activity; key cancel is turned off, leaving the button as the way to
     * close it.
     */
    public void showUploadSuccessDialog(String message) {
        CommonDialog2.Builder builder = new CommonDialog2.Builder();
        builder.setMessage(message);
        builder.setRightButtonText(getString(R.string.confirm));
        builder.setConfirmListener(this::finish);
        builder.setHideLeftButton(true);
        BaseDialogFragment2 dialog = builder.build();
        dialog.setCanKeyCancel(false);
        showDialog(dialog, "upload_success_dialog");
    }

    /**
     * 通知app重启弹窗
     */
    public void showLogoutDialog() {
        // Shown after an upgrade flagged to restart the app; confirming runs checkLoginStatus.
        CommonDialog2.Builder builder = new CommonDialog2.Builder();
        builder.setMessage(getString(R.string.updating_restart_login));
        builder.setRightButtonText(getString(R.string.confirm));
        builder.setHideLeftButton(true);
        builder.setConfirmListener(this::checkLoginStatus);
        BaseDialogFragment2 dialog = builder.build();
        dialog.setCanKeyCancel(false);
        showDialog(dialog, "log_out_dialog");
    }

    public final void checkLoginStatus() {
        BaseActivity.checkAppInMixedScenesOrNavToLoginHistory(this);
    }

    public void showUpgradingDialog() {
        // The dialog receives the mocId and the adapter's current package list; its tag lets
        // handleUpgradeResult and onUpgradeFinished dismiss it.
        showDialogFragment(new UpgradingDialogFragment(mMocId, mPackageAdapter.getData()), UPGRADING_DIALOG_TAG);
    }

    /**
     * 更新空列表状态
     *
     * @param empty true: 列表不为空
     */
    public void updateEmptyState(boolean empty) {
        // Despite the parameter name, true means the list has items, as onPackageListLoaded passes
        // !isEmpty.
        mDataBinding.setShowPackageList(empty);
    }

    /**
     * 补充子类逻辑
     *
     * @param bundle bundle
     */
    public void addParamToBundle(Bundle bundle) {
        // selectFile calls this after the pinned path is set and before the suffix filter is put,
        // so a subclass value under the filter key would be replaced.
        AppLogger.info(TAG, "addParamToBundle");
    }

    /**
     * 显示弹窗
     *
     * @param content 弹窗内容
     */
    public void showCommonDialog(String content) {
        // This is the final upgrade confirmation: confirming opens the upgrading dialog, and the
        // upgrade progresses from there.
        CommonDialog2 dialog2 = new CommonDialog2(content);
        dialog2.setConfirmListener(this::showUpgradingDialog);
        showDialog(dialog2, "CommonDialog");
    }

    /**
     * 处理类型
     */
    public void handleConfirmAction() {
        // State 2 uploads mFilePath, state 1 asks to confirm the upgrade, and state 3 or any other
        // value does nothing.
        switch (mCurrentState) {
            case 2:
                AppLogger.info(TAG, "PowerDomain :Action log, registerListener user click upload file.");
                showFileUploadingDialog(mFilePath, mMocId);
                break;
            case 1:
                AppLogger.info(TAG, "PowerDomain :Action log, registerListener user click upgrade file.");
                showUpgradeConfirm();
                break;
            default:
                break;
        }
    }

    public final void showVersionDialog(List<UpgradeVersion> upgradeVersions) {
        // An empty or null list shows no dialog and only logs an error.
        if (upgradeVersions == null || upgradeVersions.isEmpty()) {
            AppLogger.error(TAG, "showVersionDialog, upgradeVersions is null");
            return;
        }
        // Turns the version list into the dialog's display items; the dialog is tagged with its
        // class simple name.
        List<IMultiTypeItem<?>> upgradeVersionsList = UpgradeVersionUtils.buildDisplayItems(upgradeVersions);
        new UpgradeVersionDialog(upgradeVersionsList).show(getSupportFragmentManager(),
                UpgradeVersionDialog.class.getSimpleName());
    }

    /**
     * 更新升级包列表
     *
     * @param upgradePackageInfos 回调数据
     */
    public void updatePackageList(List<UpgradePackageInfo> upgradePackageInfos) {
        // Replaces the rows shown; onPackageListLoaded passes the filtered, never-null list.
        mPackageAdapter.updateData(upgradePackageInfos);
    }

    /**
     * 更新固件列表
     *
     * @param simpleSoftwareVersionInfo 软件版本信息
     */
    public void updateVersionList(List<UpgradeVersionInfo> simpleSoftwareVersionInfo) {
        // Fed by the view model's version info list, observed in initObserver.
        mVersionAdapter.updateData(simpleSoftwareVersionInfo);
    }

    /**
     * 确定删除弹窗
     *
     * @param upgradePackageInfo 要删除的包
     */
    public void confirmDeletePackage(UpgradePackageInfo upgradePackageInfo) {
        // Deletion runs only on confirm, with the package captured when the dialog was built.
        CommonDialog2 commonDialog = new CommonDialog2(getString(R.string.upgrade_delete_package_hint));
        commonDialog.setConfirmListener(() -> deletePackage(upgradePackageInfo));
        commonDialog.show(getSupportFragmentManager(), "CommonDialog");
    }

    /**
     * 打开文件管理器
     *
     * @param bundle bundle
     */
    public void openFileManager(Bundle bundle) {
        // Opens the file manager route for a result; onActivityResult receives the pick.
        RouterUtils.startActivityForResult(this, "/uikit/FILE_MANAGER_ACTIVITY", FILE_PICK_REQUEST_CODE,
                bundle);
    }

    /**
     * 选择文件
     */
    public void selectFile() {
        // With the three suffixes the loop gives "|.tar|.tar.gz|.zip", and substring(1) drops the
        // leading pipe; an empty suffix array would give null.
        String[] suffixes = getSupportedSuffixes();
        StringBuilder sb = new StringBuilder();
        for (String suffix : suffixes) {
            sb.append("|").append(suffix);
        }
        Bundle bundle = new Bundle();
        // Pins the app cache directory's "upgradePackage" folder to the top of the file manager.
        bundle.putString("file_manager_pinned_on_top_file_path",
                FileUtils.getCacheDir(BaseApp.getContext()) + File.separator + "upgradePackage");
        addParamToBundle(bundle);
        bundle.putString("file_manager_filter_suffix", sb.length() > 0 ? sb.substring(1) : null);
        openFileManager(bundle);
    }

    /**
     * 服务器断开请重新刷新数据
     */
    public final void refreshData() {
        // Asks the view model to provide the page param again, then shows an error toast when the
        // observed param is null.
        mViewModel.provideUpgradeParam();
        mViewModel.getPageParam()
                .observe(UpgradeManagementActivity.this,
                        it -> {
                            if (it == null) {
                                ToastUtils.show(R.string.cfg_upgrade_err);
                            }
                        });
    }

    /**
     * 删除结果
     *
     * @param deleteSuccess 删除结果
     */
    public void onDeleteResult(Boolean deleteSuccess) {
        // A null result counts as failure.
        if (deleteSuccess != null && deleteSuccess) {
            ToastUtils.show(R.string.delete_succ);
        } else {
            ToastUtils.show(R.string.delete_fail);
        }
    }

    /**
     * 上传中回调
     *
     * @param uploadItem 回调数据
     */
    public void onUploading(FileDownloadItem uploadItem) {
        AppLogger.debug(TAG, "observe upgrade--->upgrading");
    }

    /**
     * 展示升级确认弹窗
     */
    public void showUpgradeConfirm() {
        // A file type of 6 from the last upload ends here with a toast, and no confirm dialog is
        // shown.
        if (mFileType == 6) {
            ToastUtils.show(R.string.upgrade_completed);
            return;
        }
        showCommonDialog(getUpgradeHint());
    }

    public final void onUpgradeFinished(ProgressInfo<Boolean> upgradeResult) {
        // The upgrading dialog is dismissed first so it closes even when the rest is skipped. A
        // false result or a destroyed or finishing activity stops here; a restart flag shows the
        // logout dialog instead of the success dialog.
        dismissDialogFragment(UPGRADING_DIALOG_TAG);
        if (!upgradeResult.getData() || isDestroyed() || isFinishing()) {
            return;
        }
        if (upgradeResult.isRestartApp()) {
            showLogoutDialog();
            return;
        }
        showUploadSuccessDialog(getUpgradeMessage(upgradeResult));
    }

    /**
     * 文件名称更新回调
     *
     * @param fileName 文件名称
     */
    public void onFilePathChanged(String fileName) {
        // no op
    }

    /**
     * 显示上传进度
     *
     * @param uploadingName 文件名称
     * @param mocId 设备MO ID
     */
    public void showFileUploadingDialog(String uploadingName, String mocId) {
        // Site-family apps pass an extra upload hint, chosen by getUploadHint.
        FileUploadingDialogFragment fragmentDialog;
        if (AppUtils.isSiteFamily()) {
            fragmentDialog = new FileUploadingDialogFragment(uploadingName, getUploadHint());
        } else {
            fragmentDialog = new FileUploadingDialogFragment(uploadingName);
        }
        fragmentDialog.setUploadPath(mocId);
        fragmentDialog.setCanKeyCancel(false);
        showDialogFragment(fragmentDialog, FILE_UPLOADING_DIALOG_TAG);
    }

    /**
     * 升级结果回调
     *
     * @param upgradeResult 回调数据
     */
    public void onProgressUpdate(ProgressInfo<Boolean> upgradeResult) {
        // no op
    }

    public final void observeLiveData() {
        // Upload and progress observers are registered and the layout is bound before the page is
        // reset to 3 and upgrade info is refreshed, so the first emissions reach them.
        mViewModel.getUploadItem().observe(this, this::handleUploadStatus);
        mViewModel.getUpgradeProgress().observe(this, this::handleUpgradeResult);
        bindViewModel();
        // 初始化状态
        mViewModel.setPageIndex(3);
        // 升级包信息
        mViewModel.refreshUpgradeInfo(false);
    }

    public final void handleUpgradeResult(ProgressInfo<Boolean> upgradeResult) {
        // 处理升级结果，如升级中、升级成功、升级失败
        onProgressUpdate(upgradeResult);
        // When the gateway feature is present, the restart flag is forced on, so a success in
        // onUpgradeFinished leads to the logout dialog.
        int currentState = upgradeResult.getState();
        if (SupportFeature.dealCheckFeature("feature_iot_gateway")) {
            upgradeResult.setRestartApp(true);
        }
        // States 0 and 2 are in progress, -1 and -2 are failures shown in a dialog, and 1 is
        // finished.
        switch (currentState) {
            case 0:
            case 2:
                AppLogger.debug(TAG, "observe upgrade--->upgrading");
                break;
            case -1:
            case -2:
                String errorMessage = upgradeResult.getMessage();
                AppLogger.info(TAG, "dealUpgradeResult state: " + currentState + " message: " + errorMessage);
                dismissDialogFragment(UPGRADING_DIALOG_TAG);
                showDialog(
                        buildCommonDialog(TextUtils.isEmpty(errorMessage) ? getString(R.string.upgrade_sys_fail)
                                : errorMessage, ""), UPGRADE_RESULT_DIALOG_TAG);
                break;
            case 1:
                if (upgradeResult.getData()) {
                    // On success, onUpgradeFinished runs 3000 ms later through a Handler on the
                    // current thread's looper, which is why it checks isDestroyed and isFinishing
                    // itself.
                    new Handler().postDelayed(() -> onUpgradeFinished(upgradeResult), DELAY_MILLIS);
                } else {
                    // State 1 with false data only toasts the message, or the default success text
                    // when the message is empty.
                    String message = upgradeResult.getMessage();
                    ToastUtils.show(TextUtils.isEmpty(message) ? getString(R.string.upgrade_sys_success) : message);
                }
                break;
            default:
                AppLogger.debug(TAG, "observe upgrade--->nothing");
                break;
        }
    }

    public void handleUploadStatus(FileDownloadItem uploadItem) {
        // Status 11 is uploading and 10 is success; any other status is a failure, and -12 swaps
        // in the timeout text.
        int uploadStatus = uploadItem.getStatus();
        String uploadMessage = uploadItem.getMessage();
        switch (uploadStatus) {
            case 11:
                AppLogger.debug(TAG, "observe upload--->uploading");
                onUploading(uploadItem);
                break;
            case 10:
                // The file type is stored before the next step, so a later showUpgradeConfirm sees
                // it.
                mFileType = uploadItem.getFileType();
                dismissDialogFragment(FILE_UPLOADING_DIALOG_TAG);
                ToastUtils.show(uploadItem.getMessage());
                // The battery model jumps straight to page 1; other models re-query the package
                // list, and onPackageListLoaded then sets page 1 or 3.
                if (TextUtils.equals(mDeviceModel, "live_c_li_battery")) {
                    mViewModel.setPageIndex(1);
                } else {
                    mViewModel.queryUpgradePackageInfo(true);
                }
                break;
            default:
                if (uploadStatus == -12) {
                    uploadMessage = getString(R.string.upgrade_upload_timeout);
                }
                dismissDialogFragment(FILE_UPLOADING_DIALOG_TAG);
                showDialog(
                        buildCommonDialog(TextUtils.isEmpty(uploadMessage) ? getString(R.string.upgrade_upload_error)
                                : uploadMessage, ""), UPLOAD_RESULT_DIALOG_TAG);
                break;
        }
    }

    public void initDeviceModel() {
        // Each map step yields empty when its value is null, so the result falls back to "".
        mDeviceModel = Optional.ofNullable(ServiceFacade.getConnector()).map(connector -> connector.getConnParam())
                .map(connParam -> connParam.getApplicationBean()).map(bean -> bean.getAppId()).orElse("");
    }

    public String getFilePath() {
        return mFilePath;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    /**
     * 获取设备连接类型
     */
    public void getDeviceConnectType() {
        AppLogger.info(TAG, "getDeviceConnectType running");
    }

    public HashMap<String, String> getFirmwareInfo() {
        return mFirmwareInfo;
    }

    public String getMocId() {
        return mMocId;
    }

    @Override
    public Class<UpgradeViewModel> getDefaultVMClass() {
        return UpgradeViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_upgrade_management_pre;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Read after super.initData; the dialogs later take it from this field.
        mMocId = getIntent().getStringExtra("mocId");
    }

    @Override
    public ToolbarViewModel getToolBarInfo() {
        // The toolbar's right icon calls refreshData.
        return ToolbarViewModel.fromActivity(this).setTitle(getString(R.string.upgrade_manage)).setTitleText("")
                .setTitleCentered(false).setRightIconClickListener(it -> refreshData())
                .setBackgroundRes(R.drawable.shape_toolbar_bottom_radius_f2f5f7);
    }

    @Override
    public void initLifecycleObserver() {
        addObserver(new LoginLifeCycleObserver());
    }

    @Override
    public void initObserver() {
        // Page index is observed first, so state changes reach onStateChanged. observeLiveData
        // comes last because it sets page 3 and triggers the first refresh.
        getDeviceConnectType();
        mViewModel.getPageIndex().observe(this, this::onStateChanged);
        mViewModel.getVersionInfoList().observe(this, this::updateVersionList);
        mViewModel.getPackageListEmpty().observe(UpgradeManagementActivity.this, this::onConfigError);
        mViewModel.getPackageInfoList().observe(UpgradeManagementActivity.this, this::onPackageListLoaded);
        mViewModel.getFileName().observe(this, this::onFilePathReady);
        mViewModel.getCancelResult().observe(this, this::onCancelUploadResult);
        mViewModel.getLoadStateLiveData().observe(this, this::handleLoadState);
        // 删除结果
        mViewModel.getUpgradeResult().observe(this, this::onDeleteResult);
        observeLiveData();
    }

    @Override
    public void initView() {
        initDeviceModel();
        mDeviceModel = Optional.ofNullable(ServiceFacade.getConnector()).map(connector -> connector.getConnParam())
                .map(connParam -> connParam.getApplicationBean()).map(bean -> bean.getAppId()).orElse("");
        // The version adapter must exist before the version info observer delivers data.
        mVersionAdapter = new UpgradeVersionAdapter(R.layout.item_software_version);
        mDataBinding.softVersionRv.setAdapter(mVersionAdapter);
        mDataBinding.packageRv.setAdapter(mPackageAdapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Keep-screen-on is set on the window before the base onCreate runs and stays for the
        // activity's life.
        Window window = getWindow();
        if (window != null) {
            window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        super.onCreate(savedInstanceState);
    }

    public final void handleLoadState(LoadState loadState) {
        // Any non-loading state hides the spinner only once both the version and package queries
        // report ready.
        if (loadState == LoadState.LOADING) {
            AppLogger.info(TAG, "initObserver showLoading.");
            showLoading();
            return;
        }
        // 状态一致说明两个接口都结束，取消加载动画
        if (mViewModel.isVersionInfoReady() && mViewModel.isPackageInfoReady()) {
            AppLogger.info(TAG, "initObserver dismissLoading.");
            dismissLoading();
        } else {
            AppLogger.info(TAG,
                    "initObserver queryUpgradeVersionInfoFinish = " + mViewModel.isVersionInfoReady()
                            + " queryUpgradePackageInfoFinish = " + mViewModel.isPackageInfoReady());
        }
    }

    @Override
    public void registerListener() {
        super.registerListener();
        mDataBinding.selectFileTv.setOnClickListener(this::onSelectFileClick);
        mDataBinding.upgradeTv.setOnClickListener(this::onUpgradeClick);
    }

    public void onPackageListLoaded(List<UpgradePackageInfo> upgradePackageInfos) {
        // 空列表状态
        if (Kits.isNotEmpty(upgradePackageInfos)) {
            // A non-empty list moves the page to 1 (upgradable); a null or empty list moves it to
            // 3.
            mViewModel.setPageIndex(1);
        } else {
            mViewModel.setPageIndex(3);
        }
        // A null list becomes an empty list, so updateEmptyState and updatePackageList never get
        // null.
        List<UpgradePackageInfo> showList = Optional.ofNullable(upgradePackageInfos)
                .map(list -> filterValidItems(upgradePackageInfos, list)).orElse(Collections.emptyList());
        updateEmptyState(!Kits.isEmpty(showList));
        updatePackageList(showList);
    }

    /**
     * Each file name emission sets page 2. It then removes every observer this activity holds on
     * the version list before adding one, so showVersionDialog runs once per emission instead of
     * once per past file.
     */
    public final void onFilePathReady(String filePath) {
        onFilePathChanged(filePath);
        mViewModel.setPageIndex(2);
        mViewModel.getVersionList().removeObservers(UpgradeManagementActivity.this);
        mViewModel.getVersionList().observe(UpgradeManagementActivity.this, this::showVersionDialog);
    }

    public final void onConfigError(Boolean error) {
        // A true value shows the config error toast; false does nothing.
        if (error) {
            ToastUtils.show(getString(R.string.cfg_upgrade_err));
        }
    }

    public final void onCancelUploadResult(Boolean result) {
        onCancelResult(result);
        // A true value closes the uploading dialog; a false value keeps it and shows a
        // cancel-failed toast.
        if (result) {
            dismissDialogFragment(FILE_UPLOADING_DIALOG_TAG);
        } else {
            ToastUtils.show(getString(R.string.cancel_failed));
        }
    }

    /**
     * 获取升级成功提示
     *
     * @return 升级成功提示
     */
    public String getUpgradeMessage(ProgressInfo<Boolean> upgradeResult) {
        // An empty message falls back to the default success text.
        return StringUtils.isEmptySting(upgradeResult.getMessage()) ? getString(R.string.upgrade_sys_success)
                : upgradeResult.getMessage();
    }

    public final String getUpgradeHint() {
        // The battery model gets its own hint; every other model gets the system hint.
        return TextUtils.equals(mDeviceModel, "live_c_li_battery") ? getString(R.string.upgrade_li_battery_hint)
                : getString(R.string.upgrade_sys_hint);
    }

    public String getUploadHint() {
        // Apps outside the site family always get the plain hint. Inside it, mAppId equal to the
        // battery id or FeatureUtils.isVersion30() picks the half-hour hint.
        if (!AppUtils.isSiteFamily()) {
            return Kits.getString(R.string.hint_file_uploading);
        }

        if ("live_c_li_battery".equals(mAppId) || FeatureUtils.isVersion30()) {
            return Kits.getString(R.string.hint_file_uploading_half_hour);
        }

        return Kits.getString(R.string.hint_file_uploading);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with data is handled; the path is read from the extra named
        // after the file manager route.
        if (resultCode == RESULT_OK && data != null) {
            String filePath = data.getStringExtra("/uikit/FILE_MANAGER_ACTIVITY");
            onFileSelected(filePath);
        }
    }

    /**
     * Final wrappers that route to the overridable result handlers.
     */
    public final void handleDeleteResult(Boolean result) {
        onDeleteResult(result);
    }

    public final void handleUpgradeFinished(ProgressInfo<Boolean> result) {
        onUpgradeFinished(result);
    }

    public final void onRefreshClick(View view) {
        refreshData();
    }

    /**
     * Binds each version row's UpgradeVersionInfo into the layout; used by mVersionAdapter.
     */
    public static class UpgradeVersionAdapter extends SimpleListAdapter<UpgradeVersionInfo> {
        public UpgradeVersionAdapter(int layoutId) {
            super(layoutId);
        }

        @Override
        public void onBindViewHolder(@NonNull DataBindingViewHolder vh, int position) {
            UpgradeVersionInfoBaseBinding binding = vh.bindingAs(UpgradeVersionInfoBaseBinding.class);
            binding.setVersionInfo(getItem(position));
        }
    }

    public void bindViewModel() {
        // Exposes the view model to the layout as its upgrade item, so bound views can read it
        // directly.
        this.mDataBinding.setUpgradeItem(this.mViewModel);
    }

}

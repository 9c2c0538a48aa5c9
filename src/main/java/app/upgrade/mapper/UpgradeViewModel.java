/*
 * Drives a device upgrade screen: it scans local upgrade packages for the connected scene, imports
 * a picked file by Uri, keeps the package list's selection and check marks, then uploads a package
 * and follows its activation. An import runs checkSelectFile, which stores selectedUri, and then
 * copySelectFile, which copies the file to selectedFilePath and parses and verifies that copy
 * through getPackageInfo. uploadPack calls startUpgrade once the upload reports state 10. Every
 * progress event goes through setUpgradeStatus, whose code fills statusProgressLiveData and also
 * sets the button LiveData. Many methods edit the list inside upgradeListLiveData in place, and
 * isChargeStation changes the scan rules, the progress scale and the messages.
 */
package app.upgrade.mapper;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.renbedor.api.ChargerControlApi;
import app.connect.ServiceFacade;
import app.device.DeviceApi;
import app.firmware.UpgradeUtils;
import app.firmware.entity.AckMessage;
import app.firmware.entity.BaseMessage;
import app.firmware.entity.ListMessage;
import app.log.AppLogger;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.modbus.bytes.StringUtils2;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.signature.SignatureUtils;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.bean.DefaultObserver;
import com.velrotia.app.base.util.CodexUtils;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.SharedPreferencesUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.login.data.bean.FileConstants;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.filemanager.FileDownloadItem;
import com.velrotia.app.platform.filemanager.FileManagerApi;
import com.velrotia.app.platform.filemanager.FileUploadParams;
import com.velrotia.app.platform.generalmanager.bean.ProgressInfo;
import com.velrotia.app.platform.generalmanager.bean.ProgressInfoBean;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.platfacade.SupportFeature;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;
import com.velrotia.app.uikit.util.AppToastUtils;
import com.velrotia.app.uikit.util.FileArchiveUtils;
import com.velrotia.comp.upgrade.R;
import com.velrotia.comp.upgrade.bean.UpgradeInfoBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.TreeMap;
import java.util.stream.Collectors;

/**
 * Status codes in statusProgressLiveData follow the shown flows: 2 while uploading, 3 when the
 * upload ends, 10 while activating, 20 or 21 when activation finishes (21 when its resultCode is
 * 2), and -20 when activation fails. STATUS_CHECK_FAILED marks an upload failure or a lost
 * connection. STATUS_VERSION_MISMATCH serves as the reset value after a status query or a cancel.
 * Code 0 is passed only to refresh the buttons and leaves the stored pair unchanged.
 */
public class UpgradeViewModel extends LoadingViewModel {
    /**
     * 升级包状态：复制失败
     */
    public static final int STATUS_COPY_FAILED = -1;
    /**
     * 升级包状态：升级包错误
     */
    public static final int STATUS_INVALID_PACKAGE = -2;
    /**
     * 升级包状态：升级包校验失败
     */
    public static final int STATUS_CHECK_FAILED = -3;
    /**
     * 升级包状态：升级包版本不匹配
     */
    public static final int STATUS_VERSION_MISMATCH = -4;

    /**储存上一次升级包名称的键值*/
    public static final String LAST_UPGRADE_PACKAGE_KEY = "last_upgrade_package_name";
    public static final String LOG_TAG = "UpgradeViewModel";
    /**
     * 上传升级包ACTION
     * uploadPack
     */
    public static final String UPLOAD_PACK_ACTION = "uploadPack";
    /**
     * startUpgrade and startActivateListener both register their subscriptions under this one
     * disposable key.
     */
    public static final String ACTIVATE_ACTION = "activateUpgradePackage";
    /** 取消上传升级包ACTION */
    public static final String CANCEL_UPLOAD_ACTION = "cancelUploadPack";

    /** 整个进度的起始值 */
    public static final int PROGRESS_START = 0;

    /** 安装开始的起始进度 */
    public static final int PROGRESS_INSTALL_START = 80;

    /** 整个进度的最大值 */
    public static final int PROGRESS_MAX = 100;

    /** 升级结束时的进度 */
    public static final int PROGRESS_DONE = 100;

    /** 上传文件进度权重值 */
    public static final float UPLOAD_PROGRESS_WEIGHT = 0.8f;

    /** 激活文件进度权重值 */
    public static final float ACTIVATE_PROGRESS_WEIGHT = 0.2f;

    /** 左括号 */
    public static final String BRACKET_LEFT = "(";

    /**
     * Together with BRACKET_LEFT, it marks the numeric suffix such as "(2)" that
     * extractBracketText reads and stripBracketSuffix removes when duplicate file names are
     * numbered.
     */
    public static final String BRACKET_RIGHT = ")";

    /** Constant: 版本字符串最小分割数量 */
    public static final int PACKAGE_MIN_PARTS = 2;

    /**
     * 选择文件的索引
     */
    public int selectedIndex;

    /**
     * 选择的文件uri
     */
    public Uri selectedUri;

    /**
     * Destination path of the last copied package, set inside copySelectFile's background task.
     * checkChargeStationSignature verifies this path, and deleteInvalidFile removes it. It is
     * cleared to "" after a failed copy or a deletion.
     */
    public String selectedFilePath;

    /**
     * 选择位置的LiveData
     */
    public final MutableLiveData<Integer> positionLiveData = new MutableLiveData<>();

    /**
     * 设备软件版本
     */
    public final MutableLiveData<String> versionLiveData = new MutableLiveData<>();

    /**
     * 状态和进度的LiveData
     */
    public final MutableLiveData<Pair<Integer, Integer>> statusProgressLiveData = new MutableLiveData<>();

    /**
     * 上传按钮是否可用的LiveData
     */
    public final MutableLiveData<Boolean> uploadEnabledLiveData = new MutableLiveData<>(true);

    /**
     * 是否处于上传或激活过程中
     */
    public final MutableLiveData<Boolean> upgradeDoneLiveData = new MutableLiveData<>(false);

    /**
     * 是否处于升级结束或失败状态
     */
    public final MutableLiveData<Boolean> activeLiveData = new MutableLiveData<>(false);

    /**
     * 是否有选中的item
     */
    public final MutableLiveData<Boolean> hasSelectedLiveData = new MutableLiveData<>();
    /**
     * 是否正在上传
     */
    public final MutableLiveData<Boolean> isUploadingLiveData = new MutableLiveData<>(false);
    /**
     * cover对话框显示
     */
    public final MutableLiveData<Boolean> coverDialogLiveData = new MutableLiveData<>();

    /** 文件扫描是否结束的 LiveData */
    public final MutableLiveData<Boolean> scanDoneLiveData = new MutableLiveData<>();

    /** 文件扫描出来的 LiveData */
    public final MutableLiveData<List<UpgradeInfoBean>> upgradeListLiveData = new MutableLiveData<>();

    /**
     * 选择文件的bean
     */
    public final MutableLiveData<UpgradeInfoBean> selectedBeanLiveData = new MutableLiveData<>();

    /**
     * Receives selectedIndex after handleCopySuccess, so it gives the list position of the package
     * that was just imported or replaced.
     */
    public final MutableLiveData<Integer> selectedIndexLiveData = new MutableLiveData<>();

    /**
     * True when the current package list is null or empty; refreshed by scan, delete, refresh and
     * import.
     */
    public final MutableLiveData<Boolean> emptyLiveData = new MutableLiveData<>();
    /**
     * Work status from getWorkStatus, or -1 when the call fails or returns no data.
     */
    public final MutableLiveData<Integer> deviceInfoLiveData = new MutableLiveData<>();
    /**
     * Holds the ProgressInfo of a failed activation step so that its details can be shown;
     * resetProgressInfo clears it to null.
     */
    public final MutableLiveData<ProgressInfo<Boolean>> progressInfoLiveData = new MutableLiveData<>();
    /** 全选状态 */
    public final MutableLiveData<Boolean> selectAllLiveData = new MutableLiveData<>();
    /**
     * Number of list entries whose checked flag is set; selectAll, updateBeanSelection and
     * refreshSelection update it.
     */
    public final MutableLiveData<Integer> selectedCountLiveData = new MutableLiveData<>();
    /**
     * 响应消息
     */
    public final MutableLiveData<BaseResponse> responseLiveData = new MutableLiveData<>();

    /**
     * 取消升级的结果
     */
    public final MutableLiveData<Boolean> cancelResultLiveData = new MutableLiveData<>();

    /**
     * 升级中的结果
     */
    public final MutableLiveData<Boolean> upgradingLiveData = new MutableLiveData<>();

    /**
     * 上一次上传的升级包名称
     */
    public final MutableLiveData<String> lastPackageNameLiveData = new MutableLiveData<>();

    /**
     * 启用上传
     */
    public final MutableLiveData<Boolean> enableUpgradeLiveData = new MutableLiveData<>(false);

    /**
     * 设备Id和父设备名称的映射
     */
    public final MutableLiveData<Map<String, String>> deviceTreeLiveData = new MutableLiveData<>();

    /**
     * Toast显示
     */
    public final MutableLiveData<String> toastLiveData = new MutableLiveData<>();

    /**
     * 正在复制的LiveData
     */
    public final MutableLiveData<Boolean> copyingLiveData = new MutableLiveData<>(false);
    /**
     * Read at nearly every decision point (scan source, progress scale, signature and version
     * checks, messages), so set it through setChargeStation before startScan or any upgrade call.
     */
    public boolean isChargeStation = false;

    /** 扫描结束标识 */
    public boolean scanFinished;

    /**
     * 扫描是否已结束
     *
     * @return 扫描是否结束
     */
    public boolean isScanFinished() {
        // scanFinished is false from the start of startScan until its observer runs on the main
        // thread, whether the scan succeeds or fails.
        return scanFinished;
    }

    /**
     * 选中位置
     *
     * @return LiveData
     */
    public LiveData<Integer> getPositionLiveData() {
        return positionLiveData;
    }

    /**
     * 软件包版本
     *
     * @return LiveData
     */
    public LiveData<String> getVersionLiveData() {
        return versionLiveData;
    }

    /**
     * 状态和进度
     *
     * @return LiveData
     */
    public LiveData<Pair<Integer, Integer>> getStatusProgressLiveData() {
        return statusProgressLiveData;
    }

    /**
     * 上传按钮是否可用
     *
     * @return LiveData
     */
    public LiveData<Boolean> getUploadEnabledLiveData() {
        return uploadEnabledLiveData;
    }

    /**
     * 是否处于上传或激活过程中
     *
     * @return LiveData
     */
    public LiveData<Boolean> getUpgradeDoneLiveData() {
        return upgradeDoneLiveData;
    }

    /**
     * 是否处于升级结束或失败状态
     *
     * @return LiveData
     */
    public LiveData<Boolean> getActiveLiveData() {
        return activeLiveData;
    }

    /**
     * 获取是否有选中的item
     *
     * @return 是否有选中的item
     */
    public MutableLiveData<Boolean> getHasSelectedLiveData() {
        return hasSelectedLiveData;
    }

    /**
     * 获取是否正在上传
     *
     * @return 是否正在上传
     */
    public MutableLiveData<Boolean> getIsUploadingLiveData() {
        return isUploadingLiveData;
    }

    /**
     * 获取是否显示覆盖对话框
     *
     * @return 是否显示覆盖对话框
     */
    public MutableLiveData<Boolean> getCoverDialogLiveData() {
        return coverDialogLiveData;
    }

    public MutableLiveData<Boolean> getScanDoneLiveData() {
        return scanDoneLiveData;
    }

    /** 获取响应消息 */
    public LiveData<BaseResponse> getResponseLiveData() {
        return responseLiveData;
    }

    /** 获取升级包列表 */
    public MutableLiveData<List<UpgradeInfoBean>> getUpgradeListLiveData() {
        return upgradeListLiveData;
    }

    /** 获取选择的bean */
    public MutableLiveData<UpgradeInfoBean> getSelectedBeanLiveData() {
        return selectedBeanLiveData;
    }

    public MutableLiveData<Boolean> getEmptyLiveData() {
        return emptyLiveData;
    }

    public LiveData<Integer> getDeviceInfoLiveData() {
        return deviceInfoLiveData;
    }

    public LiveData<ProgressInfo<Boolean>> getProgressInfoLiveData() {
        return progressInfoLiveData;
    }

    public LiveData<Boolean> getSelectAllLiveData() {
        return selectAllLiveData;
    }

    public LiveData<Integer> getSelectedCountLiveData() {
        return selectedCountLiveData;
    }

    public MutableLiveData<Integer> getSelectedIndexLiveData() {
        return selectedIndexLiveData;
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    public void setPosition(int position) {
        positionLiveData.setValue(position);
    }

    /**
     * 获取取消结果的liveData
     *
     * @return LiveData
     */
    public LiveData<Boolean> getCancelResultLiveData() {
        return cancelResultLiveData;
    }

    /**
     * 获取升级中的状态
     *
     * @return 是否升级中
     */
    public LiveData<Boolean> getUploadingLiveData() {
        // Returns upgradingLiveData, which requestChargerPileStatus fills with whether the pile
        // reports an ongoing upgrade, and not isUploadingLiveData.
        return upgradingLiveData;
    }

    /**
     * 获取上一次上传的升级包名称
     *
     * @return 名称
     */
    public LiveData<String> getLastPackageNameLiveData() {
        return lastPackageNameLiveData;
    }

    /**
     * 是否启用升级功能
     *
     * @return 是否
     */
    public LiveData<Boolean> getEnableUpgradeLiveData() {
        return enableUpgradeLiveData;
    }

    /**
     * 设备Id和父设备名称的映射
     *
     * @return map数据类型
     */
    public LiveData<Map<String, String>> getDeviceTreeLiveData() {
        return deviceTreeLiveData;
    }

    /**
     * Plain field write with no LiveData update; values derived earlier, such as the scanned list,
     * are not recomputed.
     */
    public void setChargeStation(boolean chargeStation) {
        isChargeStation = chargeStation;
    }

    /**
     * Checked before isChargeStation in startScan, isTargetUpgradeFile and dealActivateError, so a
     * charge-pile connection takes precedence over the station flag.
     */
    private boolean isChargePile() {
        return ServiceFacade.isConnectType("charge_pile");
    }

    /**
     * 扫描获取升级包列表
     */
    public void startScan() {
        // Reset before the background work starts, so isScanFinished reports false until the
        // observer below runs.
        scanFinished = false;
        getLoadStateLiveData().postValue(LoadState.LOADING);
        // The scan reads directories and parses archives, so it runs on the io scheduler and hands
        // its one list to the main thread.
        Observable.<List<UpgradeInfoBean>>create(emitter -> {
            List<UpgradeInfoBean> data = new ArrayList<>();
            // One source per scene: charge-pile connection first, then a charge station, then
            // every other device.
            if (isChargePile()) {
                data.addAll(scanChargePileFiles());
            } else if (isChargeStation) {
                data.addAll(scanChargeStationFiles());
            } else {
                data.addAll(scanOtherFiles());
            }

            AppLogger.info(LOG_TAG, "scanFile size: " + data.size());
            // Emits the list once; an empty list still counts as a successful scan and sets
            // emptyLiveData to true.
            emitter.onNext(data);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<List<UpgradeInfoBean>>() {
                    @Override
                    public void onNext(List<UpgradeInfoBean> upgradeInfoBeans) {
                        scanFinished = true;
                        // The list is posted while emptyLiveData is set at once, so observers can
                        // see the empty flag before the new list arrives.
                        upgradeListLiveData.postValue(upgradeInfoBeans);
                        emptyLiveData.setValue(CollectionUtil.isEmpty(upgradeInfoBeans));
                        // 扫描结束后发送数据 重置UI
                        scanDoneLiveData.postValue(true);
                        AppLogger.info(LOG_TAG, "scanFile success");
                        getLoadStateLiveData().postValue(LoadState.SUCCEED);
                        // A charge station whose upgrade is enabled keeps its current status, such
                        // as an activation in progress. Because Boolean.FALSE.equals(null) is
                        // false, a null flag on a station also skips the reset.
                        if (!isChargeStation || Boolean.FALSE.equals(enableUpgradeLiveData.getValue())) {
                            setUpgradeStatus(0, PROGRESS_START);
                        }
                        restoreLastPackageName();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On failure no list is posted, so upgradeListLiveData keeps its previous
                        // value, but the status is always reset to idle.
                        scanFinished = true;
                        getLoadStateLiveData().postValue(LoadState.SUCCEED);
                        AppLogger.error(LOG_TAG, "scanFile throwable:" + AppLogger.maskNumbers(throwable.getMessage()));
                        scanDoneLiveData.postValue(true);
                        setUpgradeStatus(0, PROGRESS_START);
                    }
                });
    }

    /**
     * 开始获取设备状态信息
     */
    public void requestDeviceInfo() {
        // Asks the charger for its work status with the argument false and passes the integer on
        // unchanged. A failure response, null data or a transport error all become -1, so
        // observers can treat a negative value as unknown.
        ServiceFacade.getServiceAsync(ChargerControlApi.class)
                .flatMap(service -> service.getWorkStatus(false))
                .compose(mLifeComDisposable.createDisposable("getDeviceInfo"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverCallBack<Integer>() {
                    @Override
                    public void onSucceed(BaseResponse<Integer> observer) {
                        if (observer.isSuccess() && observer.getData() != null) {
                            deviceInfoLiveData.setValue(observer.getData());
                        } else {
                            deviceInfoLiveData.setValue(-1);
                            AppLogger.error(LOG_TAG, "code:" + observer.getCode() + ",msg:" + observer.getMsg());
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        deviceInfoLiveData.setValue(-1);
                        AppLogger.error(LOG_TAG, "code:" + code + ",msg:" + msg);
                    }
                }));
    }

    /**
     * 加载版本信息
     */
    public void loadDeviceInfo() {
        // Stores the charger software version string. getCurrentVersion later takes its second
        // space-separated token, and isVersionUpgradable parses the full string, so a station's
        // version check depends on this call having finished.
        ServiceFacade.getServiceAsync(ChargerControlApi.class)
                .flatMap(service -> service.getPileSoftwareVersion())
                .compose(mLifeComDisposable.createDisposable("loadDeviceInfo"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(observer -> {
                    if (observer.isSuccess() && observer.getData() != null) {
                        versionLiveData.postValue(observer.getData());
                    }
                    return LoadState.SUCCEED;
                }, this, true));
    }

    /**
     * 选择文件升级
     *
     * @param uri uri
     */
    public void checkSelectFile(Uri uri) {
        // Kept in a field because copySelectFile reads the same Uri later, so this method must run
        // before copySelectFile.
        selectedUri = uri;
        getLoadStateLiveData().postValue(LoadState.LOADING);
        Observable.<BaseResponse<Boolean>>create(emitter -> {
            String fileName = FileArchiveUtils.getFileNameFromUri(BaseApp.getContext(), selectedUri);
            AppLogger.info(LOG_TAG, "checkSelectFile start:source file name" + fileName);
            // For a charge pile this also verifies the signature, which uses the shared temp
            // upgrade directory.
            boolean isTarget = isTargetUpgradeFile(fileName, uri);
            AppLogger.info(LOG_TAG, "checkSelectFile start:isTargetUpgradeFile" + isTarget);
            if (isTarget) {
                List<UpgradeInfoBean> upgradeList = getUpgradeList();
                if (!CollectionUtil.isEmpty(upgradeList)) {
                    AppLogger.info(LOG_TAG, "checkSelectFile upgradeList size: " + upgradeList.size());
                    // A file with the same name already in the list makes the response data true,
                    // which asks the page to offer overwriting; a new name gives false.
                    List<?> collect = upgradeList.stream()
                            .filter(it -> it.getFileName().equals(fileName))
                            .collect(Collectors.toList());
                    if (!CollectionUtil.isEmpty(collect)) {
                        emitter.onNext(new BaseResponse<>(true));
                        AppLogger.info(LOG_TAG, "checkSelectFile start there are  " + collect.size()
                                + " files ,which have same file name: " + fileName);
                        return;
                    }
                }
                emitter.onNext(new BaseResponse<>(false));
            } else {
                // The wrong-type message differs by scene: a station gets the invalid-type text,
                // every other case gets the generic package-error text.
                dealCheckErrorRes(emitter, STATUS_CHECK_FAILED,
                        isChargeStation ? R.string.upgrade_dev_upgrade_invalid_package_type : R.string.upgrade_dev_upgrade_package_error);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onNext(BaseResponse<Boolean> response) {
                        getLoadStateLiveData().postValue(LoadState.SUCCEED);
                        // Responses that report success carry the overwrite question to
                        // coverDialogLiveData; error responses are handed whole to
                        // responseLiveData so the page can read their status and message.
                        if (response.isSuccess()) {
                            AppLogger.info(LOG_TAG,
                                    "checkSelectFile success showCoverDialog: " + response.getData());
                            coverDialogLiveData.postValue(response.getData());
                        } else {
                            responseLiveData.setValue(response);
                            AppLogger.info(LOG_TAG, "checkSelectFile failed: " + response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        AppLogger.error(LOG_TAG,
                                "checkSelectFile error throwable: " + AppLogger.maskNumbers(throwable.getMessage()));
                        getLoadStateLiveData().postValue(LoadState.SUCCEED);
                        // Any exception during the name lookup, signature check or list comparison
                        // ends here with the copy-failed toast and no response posted.
                        ToastUtils.show(R.string.upgrade_dev_upgrade_copy_failed);
                    }
                });
    }

    /**
     * 是否是升级包
     *
     * @param fileName 文件名
     * @param uri      文件Uri
     * @return 是
     */
    public final boolean isTargetUpgradeFile(String fileName, Uri uri) {
        // Charge-pile imports need both a charging-package file name and a passing signature check
        // on the Uri content; every other scene only needs an archive file name.
        if (isChargePile()) {
            return FileArchiveUtils.isChargePackageName(fileName) && UpgradeUtils.checkSignature(BaseApp.getContext(), uri,
                    FileArchiveUtils.getUpgradeTempDir());
        }
        return FileArchiveUtils.isArchiveName(fileName);
    }

    /**
     * 复制选择的文件
     *
     * @param cover 是否覆盖
     */
    public void copySelectFile(boolean cover) {
        // Set at once on the main thread so that isCopying reports true before the background copy
        // begins.
        copyingLiveData.setValue(true);
        getLoadStateLiveData().postValue(LoadState.LOADING);
        Observable.<BaseResponse<UpgradeInfoBean>>create(emitter -> {
            // Reads selectedUri, so checkSelectFile must have stored it first.
            String fileName = FileArchiveUtils.getFileNameFromUri(BaseApp.getContext(), selectedUri);
            if (!cover) {
                // Without overwrite, the copy takes a numbered name when the list already holds
                // this exact name; with overwrite, it goes to the same path and replaces the
                // existing file.
                fileName = resolveUniqueFileName(fileName, fileName);
                AppLogger.info(LOG_TAG, "copySelectFile start:the new file name " + fileName);
            }
            selectedFilePath = FileArchiveUtils.getUpgradeFilePath(fileName);
            // The copy succeeds or fails before any parsing, and the failure path emits
            // STATUS_COPY_FAILED without calling getPackageInfo.
            boolean copyResult = Kits.copyFileByUri(selectedUri, selectedFilePath);
            AppLogger.info(LOG_TAG, "copySelectFile start:copy file " + copyResult);
            // 1.复制文件
            if (copyResult) {
                // 2.如果复制成功就获取相关信息
                getPackageInfo(emitter, selectedFilePath);
            } else {
                dealCheckError(emitter, STATUS_COPY_FAILED, R.string.upgrade_dev_upgrade_copy_failed);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResponse<UpgradeInfoBean>>() {
                    @Override
                    public void onNext(BaseResponse<UpgradeInfoBean> response) {
                        getLoadStateLiveData().postValue(LoadState.SUCCEED);
                        copyingLiveData.setValue(false);
                        if (response.isSuccess()) {
                            // The cover flag decides whether the parsed bean replaces the
                            // same-named entry or is appended.
                            handleCopySuccess(response, cover);
                        } else {
                            showMessage(response.getMsg());
                            scanDoneLiveData.postValue(false);
                            // The path is cleared after a failed check, so a later
                            // deleteInvalidFile call has nothing to remove.
                            selectedFilePath = "";
                            AppLogger.info(LOG_TAG, "copySelectFile failed:" + response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // An exception during copy or parsing deletes the copied file, since
                        // selectedFilePath points at it, before the error message is shown.
                        deleteInvalidFile();
                        AppLogger.error(LOG_TAG, "copySelectFile throwable:" + AppLogger.maskNumbers(throwable.getMessage()));
                        copyingLiveData.setValue(false);
                        getLoadStateLiveData().postValue(LoadState.SUCCEED);
                        // 复制文件发生错误就直接提示不规范包
                        showMessage(Kits.getString(getUpgradeErrorRes()));
                        scanDoneLiveData.postValue(false);
                    }
                });
    }

    /**
     * 获取增加后的数据
     *
     * @param bean 增加的bean
     * @return 列表
     */
    public final List<UpgradeInfoBean> appendUpgradeBean(UpgradeInfoBean bean) {
        // Mutates the list held by upgradeListLiveData in place, so that LiveData must already
        // hold a list, as after a scan; on null the forEach throws NullPointerException.
        List<UpgradeInfoBean> upgradeList = getUpgradeList();
        // 控制其他的为非选中
        upgradeList.forEach(it -> it.setSelected(false));
        // Taken before the add, so it is the new bean's index: with 3 entries, the appended bean
        // gets index 3.
        selectedIndex = upgradeList.size();
        upgradeList.add(bean);
        return upgradeList;
    }

    /**
     * 替换数据
     *
     * @param bean 要替换的bean
     * @return 列表
     */
    public final List<UpgradeInfoBean> replaceBean(UpgradeInfoBean bean) {
        // Every entry with the bean's file name is replaced, and selectedIndex becomes the last
        // such position. All other entries are deselected. If no name matches, the list is
        // unchanged apart from the deselection and selectedIndex keeps its old value.
        List<UpgradeInfoBean> upgradeList = getUpgradeList();
        for (int i = 0; i < upgradeList.size(); i++) {
            UpgradeInfoBean upgradeInfoBean = upgradeList.get(i);
            if (upgradeInfoBean.getFileName().equals(bean.getFileName())) {
                upgradeList.set(i, bean);
                selectedIndex = i;
            } else {
                upgradeInfoBean.setSelected(false);
            }
        }
        return upgradeList;
    }

    /**
     * 获取是否正在升级包的拷贝
     *
     * @return 是否正在拷贝
     */
    public boolean isCopying() {
        // Null-safe: a null value reads as not copying.
        return Boolean.TRUE.equals(copyingLiveData.getValue());
    }

    /**
     * 启动升级
     */
    public void startUpgrade() {
        // Starts activation of the uploaded package with the arguments "" and null. uploadPack
        // calls this after the upload reports state 10.
        AppLogger.info(LOG_TAG, "ChargeDomain:Action log, upgrade start upgrade file.");
        ServiceFacade.getServiceAsync(FileManagerApi.class)
                .flatMap(service -> service.upgradeWithProgress("", null))
                .compose(mLifeComDisposable.createDisposable(ACTIVATE_ACTION))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ProgressInfo<Boolean>>() {
                    @Override
                    public void onNext(@NonNull ProgressInfo<Boolean> booleanProgressInfo) {
                        super.onNext(booleanProgressInfo);
                        // Stations use the unscaled 0 to 100 mapping of handleActivateProgress;
                        // every other scene maps activation into the 80 to 100 range below.
                        if (isChargeStation) {
                            handleActivateProgress(booleanProgressInfo);
                            return;
                        }

                        int state = booleanProgressInfo.getState();
                        int resultCode = booleanProgressInfo.getResultCode();
                        if (state == 0) {
                            setUpgradeStatus(10, PROGRESS_INSTALL_START);
                            AppLogger.info(LOG_TAG, "activateUpgradePackage code:" + state + ";progress:" + PROGRESS_INSTALL_START);
                        } else if (state == 1) {
                            // A finished activation with resultCode 2 is recorded as status 21;
                            // any other code gives 20, both at 100 percent.
                            setUpgradeStatus(resultCode == 2 ? 21 : 20, PROGRESS_DONE);
                            AppLogger.info(LOG_TAG, "activateUpgradePackage resultCode: " + resultCode);
                        } else if (state == 2) {
                            // The activation progress fills the last fifth: progress 50 gives 0.2
                            // × 50 = 10, plus 80, so 90.
                            setUpgradeStatus(10, computeProgress(ACTIVATE_PROGRESS_WEIGHT, booleanProgressInfo.getProgress()));
                            AppLogger.info(LOG_TAG, "activateUpgradePackage code:" + state + ";progress:"
                                    + computeProgress(ACTIVATE_PROGRESS_WEIGHT, booleanProgressInfo.getProgress()));
                        } else {
                            // Stored so the page can show the failure details, for example through
                            // buildFailureSummary.
                            progressInfoLiveData.setValue(booleanProgressInfo);
                            setUpgradeStatus(-20, PROGRESS_INSTALL_START);
                            dealActivateError(booleanProgressInfo);
                            AppLogger.error(LOG_TAG, "activateUpgradePackage code:" + state + ",msg:" + booleanProgressInfo.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The progress argument only reaches the log, because setUpgradeStatus
                        // always stores 0 for -20.
                        setUpgradeStatus(-20, getUploadStartProgress());
                        AppLogger.error(LOG_TAG, "activateUpgradePackage onError:" + throwable);
                        dealActivateError(null);
                    }
                });
    }

    /**
     * 清空激活进度信息
     */
    public void resetProgressInfo() {
        progressInfoLiveData.setValue(null);
    }

    /**
     * 扫描其他场景下的升级包
     */
    public final List<UpgradeInfoBean> scanOtherFiles() {
        // Keeps each archive under the device upgrade directory that getPackageInfo parses with
        // false; files it returns null for are skipped and raise no error.
        AppLogger.info(LOG_TAG, "getUpgradeInfoBeansOther");
        List<UpgradeInfoBean> data = new ArrayList<>();
        List<String> suffixes = FileArchiveUtils.getArchiveSuffixList();
        FileUtils.getAllChildrenFile(FileArchiveUtils.getUpgradeDeviceDir(), suffixes)
                .forEach(file -> {
                    UpgradeInfoBean info = UpgradeUtils.getPackageInfo(file, false);
                    if (info == null) {
                        return;
                    }
                    data.add(info);
                });
        return data;
    }

    /**
     * 充电桩场景下扫描升级包，仅保留文件名符合FusionCharge命名规则的升级包
     *
     * @return 升级包集合
     */
    public final HashSet<UpgradeInfoBean> scanChargePileFiles() {
        // Two groups of directories are scanned. Files in the Houp directories go through
        // filterChargePileFile, which adds a signature check, while files in the plain directories
        // are parsed with true and only matched by name. The HashSet results drop repeats, such as
        // the same file found twice, and give no order.
        AppLogger.info(LOG_TAG, "getUpgradeInfoBeansWithChargePile");
        final HashSet<UpgradeInfoBean> data = new HashSet<>();
        // Houp目录下的升级包需要额外校验签名
        HashSet<File> houFileList = new HashSet<>();
        // Each directory pair joins the one returned by FileArchiveUtils with a folder of the same
        // kind under the inverter app folder.
        houFileList.addAll(FileUtils.getAllChildrenFile(FileArchiveUtils.getHoupUpgradeDir(),
                FileArchiveUtils.getArchiveSuffixList()));
        houFileList.addAll(FileUtils.getAllChildrenFile(FileConstants.getInverterAppFolder() + File.separator + "HoupUpgradeDevice" + File.separator,
                FileArchiveUtils.getArchiveSuffixList()));
        houFileList.forEach(file -> filterChargePileFile(data, file));
        AppLogger.info(LOG_TAG, "getUpgradeInfoBeansWithChargePile houFileList.size = " + houFileList.size());
        HashSet<File> fileList = new HashSet<>();
        fileList.addAll(FileUtils.getAllChildrenFile(FileArchiveUtils.getUpgradeDeviceDir(),
                FileArchiveUtils.getArchiveSuffixList()));
        fileList.addAll(FileUtils.getAllChildrenFile(FileConstants.getInverterAppFolder() + File.separator + "UpgradeDevice" + File.separator,
                FileArchiveUtils.getArchiveSuffixList()));
        fileList.forEach(file -> {
            UpgradeInfoBean info = UpgradeUtils.getPackageInfo(file, true);
            if (info == null) {
                return;
            }
            // Only file names like "SyneRel_V100R001C01.zip" or "SyneRel V100R001C01x.zip" pass:
            // three digits after V and R, two after C, then any non-space text before the zip
            // ending.
            if (FileArchiveUtils.matchesPattern(info.getFileName(), "^SyneRel( |_)V[0-9]{3}R[0-9]{3}C[0-9]{2}\\S*.zip$")) {
                data.add(info);
            }
        });
        AppLogger.info(LOG_TAG, "getUpgradeInfoBeansWithChargePile fileList.size = " + fileList.size());
        return data;
    }

    /**
     * 充电站场景下扫描升级包，仅保留签名校验通过的升级包
     *
     * @return 升级包列表
     */
    public final List<UpgradeInfoBean> scanChargeStationFiles() {
        // Unlike the pile scan, a station keeps only packages whose signature verifies through
        // verifyPackageSignature.
        AppLogger.info(LOG_TAG, "getUpgradeInfoBeansWithChargeStation");
        List<UpgradeInfoBean> data = new ArrayList<>();
        String deviceDir = FileArchiveUtils.getUpgradeDeviceDir();
        List<String> suffixes = FileArchiveUtils.getArchiveSuffixList();
        String tempDir = FileArchiveUtils.getUpgradeTempDir();
        // The temp directory is cleared first, since each signature check below uses it as a
        // working area.
        FileUtils.delete(tempDir);
        FileUtils.getAllChildrenFile(deviceDir, suffixes).forEach(file -> {
            UpgradeInfoBean info = UpgradeUtils.getPackageInfo(file, false);
            String path = file.getPath();
            if (info != null && UpgradeUtils.verifyPackageSignature(path, tempDir)) {
                data.add(info);
            }
        });
        return data;
    }

    /**
     * 查询充电桩是否正在升级
     */
    public void requestChargerPileStatus() {
        AppLogger.info(LOG_TAG, "requestChargerPileUpgradeStatus method start.");
        // The DeviceStatusMapper result is a map from a signal key to its value. Failure, an
        // unsuccessful response or a non-upgrading status all post false and reset the status to
        // STATUS_VERSION_MISMATCH at progress 0.
        ServiceFacade.getServiceAsync(ChargerControlApi.class)
                .flatMap(new DeviceStatusMapper())
                .subscribeOn(Schedulers.io())
                .compose(mLifeComDisposable.createDisposable("requestChargerPileUpgradeStatus"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverCallBack<LinkedHashMap<String, String>>() {
                    @Override
                    public void onSucceed(BaseResponse<LinkedHashMap<String, String>> observer) {
                        AppLogger.info(LOG_TAG, "requestChargerPileUpgradeStatus onSucceed isSuccess = " + observer.isSuccess());
                        if (!observer.isSuccess()) {
                            upgradingLiveData.postValue(false);
                            setUpgradeStatus(STATUS_VERSION_MISMATCH, PROGRESS_START);
                        } else {
                            AppLogger.info(LOG_TAG, "requestChargerPileUpgradeStatus onSucceed hashMap = " + observer.getData());
                            LinkedHashMap<String, String> hashMap = observer.getData();
                            // 以信号4100的hex值作为键
                            String logStatus = hashMap.get((StringUtils2.intToHexString(4100)).toLowerCase(Locale.ENGLISH));
                            // 工作状态为7时表示正在升级
                            boolean isUpgrading = !StringUtils.isEmptySting(logStatus) && Kits.parseInt(logStatus) == 7;
                            AppLogger.info(LOG_TAG, "requestChargerPileUpgradeStatus workStatus = " + logStatus +
                                    " isUpgrading = " + isUpgrading);
                            upgradingLiveData.postValue(isUpgrading);
                            // An upgrade in progress keeps the current status, so progress shown
                            // by other listeners is not overwritten.
                            if (!isUpgrading) {
                                setUpgradeStatus(STATUS_VERSION_MISMATCH, PROGRESS_START);
                            }

                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        AppLogger.error(LOG_TAG, "requestChargerPileUpgradeStatus onFailed code = " + code + " msg = " + msg);
                        upgradingLiveData.postValue(false);
                        setUpgradeStatus(STATUS_VERSION_MISMATCH, PROGRESS_START);
                    }
                }, false));
    }

    /**
     * 构造设备Id与父设备名称的映射
     */
    public void requestDeviceTreeMap() {
        AppLogger.info(LOG_TAG, "requestDeviceTreeMap start");
        // Posts a map from each device id to its parent's name. An empty device list or a failure
        // posts an empty map, so getDeviceNamePrefix then returns "".
        ServiceFacade.getServiceAsync(DeviceApi.class)
                .flatMap(new ProcessResultMapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifeComDisposable.createDisposable("requestDeviceTreeMap"))
                .subscribe(new BaseObserver<>(new IObserverCallBack<List<Device>>() {
                    @Override
                    public void onSucceed(BaseResponse<List<Device>> observer) {
                        AppLogger.info(LOG_TAG, "requestDeviceTreeMap, isSuccess = " + observer.isSuccess());
                        List<Device> devices = observer.getData();
                        if (Kits.isEmpty(devices)) {
                            deviceTreeLiveData.postValue(Collections.emptyMap());
                            return;
                        }

                        // A TreeMap keeps the ids sorted; a child whose father id is not in its
                        // root's subtree maps to null.
                        Map<String, String> returnTreeMap = new TreeMap<>();
                        devices.forEach(it -> {
                            List<Device> alldata = it.getAllChildren();
                            // Collectors.toMap throws IllegalStateException when two children of
                            // one root share a device id.
                            Map<String, String> fatherInfo = alldata.stream().collect(Collectors.toMap(Device::getDeviceId,
                                    Device::getDeviceName));
                            fatherInfo.put(it.getDeviceId(), it.getDeviceName());
                            // For root A (id "1") with children B (id "2", father "1") and C (id
                            // "3", father "2"), this puts 2 → A's name and 3 → B's name.
                            alldata.forEach(data -> returnTreeMap.put(data.getDeviceId(), fatherInfo.get(data.getDeviceFatherId())));
                        });
                        deviceTreeLiveData.postValue(returnTreeMap);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        AppLogger.error(LOG_TAG, "requestDeviceTreeMap onFailed code = " + code + ", msg = " + msg);
                        deviceTreeLiveData.postValue(Collections.emptyMap());
                    }
                }, this));
    }

    /**
     * 重置选择状态
     */
    public void refreshSelection() {
        // Resets the checked count, then re-publishes the existing list with its flags unchanged;
        // a null list is replaced by an empty one.
        selectedCountLiveData.setValue(0);
        List<UpgradeInfoBean> upgradeInfoBeans = Optional.ofNullable(getUpgradeList()).orElseGet(ArrayList::new);
        emptyLiveData.setValue(CollectionUtil.isEmpty(upgradeInfoBeans));
        for (UpgradeInfoBean bean : upgradeInfoBeans) {
            if (bean.isSelected()) {
                // Only the first entry with the selected flag is published as the selected bean.
                selectedBeanLiveData.postValue(bean);
                break;
            }
        }
        // Set, not posted: a posted copy made before the scan's list lands would replace that list.
        upgradeListLiveData.setValue(upgradeInfoBeans);
        // Leaves select-all mode after the refresh.
        selectAllLiveData.setValue(false);
    }

    /**
     * 删除选中的项
     */
    public void deleteSelectedItems() {
        // Deletion works on the checked flag, not on the selected flag that marks the package
        // chosen for upgrade.
        List<UpgradeInfoBean> temp = new ArrayList<>();
        List<UpgradeInfoBean> data = Optional.ofNullable(getUpgradeList()).orElseGet(ArrayList::new);
        AppLogger.info(LOG_TAG, "deleteSelectItem, data size: " + data.size());
        for (UpgradeInfoBean bean : data) {
            if (bean.isChecked()) {
                temp.add(bean);
            }
        }

        // Removes from the list held by the LiveData in place, before any files are deleted.
        data.removeAll(temp);
        AppLogger.info(LOG_TAG, "deleteSelectItem, data size: " + data.size());
        emptyLiveData.setValue(CollectionUtil.isEmpty(data));
        boolean resultSuccess = false;
        for (UpgradeInfoBean bean : temp) {
            // 删除文件
            File file = new File(FileArchiveUtils.getUpgradeFilePath(bean.getFileName()));
            if (file.exists()) {
                // Each existing file overwrites the result, so the result is the last existing
                // file's outcome: deleting two files where only the first succeeds gives false and
                // no station toast.
                resultSuccess = file.delete();
            }
        }

        AppLogger.info(LOG_TAG, "deleteSelectItem result is " + resultSuccess);
        if (isChargeStation && resultSuccess) {
            AppToastUtils.show(Kits.getString(R.string.delete_succ));
        }
        // Posting the same list instance that was already changed in place makes observers redraw.
        upgradeListLiveData.postValue(data);
        for (UpgradeInfoBean upgradeInfoBean : data) {
            if (upgradeInfoBean.isSelected()) {
                // 选中第一个已选中的条目
                selectedBeanLiveData.setValue(upgradeInfoBean);
                break;
            }
        }

        selectAllLiveData.setValue(false);
    }

    /**
     * 启动上传
     *
     * @param file 选中的文件
     */
    public void uploadPack(File file) {
        // Uploads one package as file type 1 with progress reporting. Status 11 events drive the
        // upload part of the progress bar, and status 10 chains straight into startUpgrade, so
        // activation always follows a finished upload.
        FileUploadParams fileUploadParams = new FileUploadParams();
        fileUploadParams.setFileType(1);
        fileUploadParams.setFileList(Collections.singletonList(file));
        fileUploadParams.setShowProgress(true);
        ServiceFacade.getServiceAsync(FileManagerApi.class)
                .flatMap(service -> service.uploadFile(fileUploadParams))
                .compose(mLifeComDisposable.createDisposable(UPLOAD_PACK_ACTION))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<FileDownloadItem>() {
                    @Override
                    public void onNext(@NonNull FileDownloadItem fileDownloadItem) {
                        int state = fileDownloadItem.getStatus();
                        switch (state) {
                            // 上传成功
                            case 10:
                                // Code 3 always stores getUploadEndProgress: 100 for a station, 80
                                // for other scenes.
                                setUpgradeStatus(3, getUploadEndProgress());
                                startUpgrade();
                                AppLogger.info(LOG_TAG, "uploadFile code:" + state + ";progress:" + getUploadEndProgress());
                                break;
                            case 11:
                                // Outside a station the upload fills 0 to 80: progress 50 × 0.8 =
                                // 40; a station shows the raw value.
                                setUpgradeStatus(2,
                                        (int) computeScaledValue(UPLOAD_PROGRESS_WEIGHT, fileDownloadItem.getProgress()));
                                AppLogger.info(LOG_TAG, "uploadFile code:" + state + ";progress:" +
                                        computeScaledValue(UPLOAD_PROGRESS_WEIGHT, fileDownloadItem.getProgress()));
                                break;
                            default:
                                // Any other upload state counts as a failure; an empty message
                                // falls back to the generic failure toast.
                                setUpgradeStatus(STATUS_CHECK_FAILED, PROGRESS_START);
                                AppLogger.error(LOG_TAG, "uploadFile code:" + state + ",msg:" + fileDownloadItem.getMessage());
                                showErrorToast(fileDownloadItem.getMessage());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        setUpgradeStatus(STATUS_CHECK_FAILED, PROGRESS_START);
                        AppLogger.error(LOG_TAG, "uploadFile onError:" + throwable);
                        showErrorToast("");
                    }
                });
    }

    /**
     * 获取升级流程的起始计算进度值
     *
     * @return 充电站为0，其他为80
     */
    public final int getUploadStartProgress() {
        // Progress shown when activation fails at once after an upload: a station starts from 0,
        // other scenes from the install start, 80.
        return isChargeStation ? PROGRESS_START : PROGRESS_INSTALL_START;
    }

    /**
     * 获取上传结束时的进度值
     *
     * @return 充电站为100，其他为80
     */
    public final int getUploadEndProgress() {
        // A station runs each phase over the full bar, so the upload ends at 100; other scenes
        // stop the upload at 80 to leave room for activation.
        return isChargeStation ? PROGRESS_MAX : PROGRESS_INSTALL_START;
    }

    /**
     * 计算进度
     *
     * @param weight 权重
     * @param value  计算值
     * @return 权重*计算值
     */
    public final double computeScaledValue(float weight, int value) {
        // Multiplies through Kits with the values as strings, so float rounding of 0.8f does not
        // enter the product. Example: 0.8 × 37 gives 29.6, which callers cast to 29.
        return isChargeStation ? value :
                Kits.parseDouble(Kits.multiply(String.valueOf(weight), String.valueOf(value)));
    }

    /**
     * 计算进度
     *
     * @param weight 权重
     * @param value  计算值
     * @return 权重*计算值+安装起始进度
     */
    public final int computeProgress(float weight, int value) {
        // For other scenes the scaled value is cut to an int and moved past the upload part:
        // weight 0.2 and value 45 give 9 + 80 = 89. A station gets the raw value.
        return isChargeStation ? value : Kits.multiAdd((int) computeScaledValue(weight, value), PROGRESS_INSTALL_START);
    }

    /**
     * 解析复制后的升级包，进行内容校验和签名校验
     *
     * @param emitter emitter
     * @param path    升级包路径
     */
    public final void getPackageInfo(ObservableEmitter<BaseResponse<UpgradeInfoBean>> emitter, String path) {
        // Checks in order and stops at the first failure: the copy exists, the temp directory is
        // emptied, the configs parse, the first message has the right type and product, a bean can
        // be built, and on a station the signature and version pass. Each failure emits one error
        // response and returns.
        File file = new File(path);
        if (!file.exists()) {
            AppLogger.error(LOG_TAG, "copy file failed ");
            dealCheckError(emitter, STATUS_COPY_FAILED, R.string.upgrade_dev_upgrade_copy_failed);
            return;
        }
        // 1.清空临时解压目录
        String tempDir = FileArchiveUtils.getUpgradeTempDir();
        // A temp directory that cannot be cleared is reported as a copy failure, because leftover
        // entries there could mix into the parse below.
        if (!FileUtils.delete(tempDir)) {
            AppLogger.info(LOG_TAG, "getPackageInfo delete upgrade folder failed.");
            dealCheckError(emitter, STATUS_COPY_FAILED, R.string.upgrade_dev_upgrade_copy_failed);
            return;
        }
        // 2.解析zip包的文件
        List<BaseMessage> messageList = UpgradeUtils.parseUpgradeConfigs(file, tempDir);
        // No parsed configs means the archive is not a usable package; the scene-specific
        // package-error text is shown.
        if (CollectionUtil.isEmpty(messageList)) {
            AppLogger.error(LOG_TAG, "parse xml failed , list is null");
            dealCheckError(emitter, STATUS_CHECK_FAILED, getUpgradeErrorRes());
            return;
        }

        BaseMessage message = messageList.get(0);
        // 3.第一项不是AckMessage
        boolean isNotInstanceAckMessage = !(message instanceof AckMessage);
        // 4.升级包类型不匹配
        boolean isNotMatchUpgradeType = !UpgradeUtils.isMatchProduct((AckMessage) message);

        // A true flag ends the parse with STATUS_CHECK_FAILED and the scene's package-error text.
        if (Kits.multiOrLogical(isNotInstanceAckMessage, isNotMatchUpgradeType)) {
            dealCheckError(emitter, STATUS_CHECK_FAILED, getUpgradeErrorRes());
            AppLogger.error(LOG_TAG, "get upgrade info failed ,cause by upgrade data type is not match");
            return;
        }
        // 创建要展示到界面的 升级包信息bean
        UpgradeInfoBean upgradeInfoBean = UpgradeUtils.buildUpgradeInfo(file, (AckMessage) message, messageList);
        // A null bean means the parsed content was incomplete; this is the only path that emits
        // STATUS_INVALID_PACKAGE.
        if (upgradeInfoBean == null) {
            dealCheckError(emitter, STATUS_INVALID_PACKAGE, R.string.upgrade_dev_upgrade_invalid_package);
            return;
        }

        // 解析完包内容后的签名校验如果失败 应当取消操作
        if (checkChargeStationSignature(emitter, file, messageList, (AckMessage) message)) return;
        // 如果前面的判断没有问题就把准备好的升级包文件emit出去
        AppLogger.info(LOG_TAG, "compressAndParse, " + upgradeInfoBean);
        // Exactly one response is emitted per call, and the copySelectFile observer turns it into
        // a list update.
        emitter.onNext(new BaseResponse<>(upgradeInfoBean));
    }

    /**
     * Returns true when the package must be rejected. On a station the signature check runs on
     * selectedFilePath, which in the copy flow is the same file passed in, and a failing file is
     * deleted before the error. It then hands over to checkFeatureSupport.
     */
    public final boolean checkChargeStationSignature(ObservableEmitter<BaseResponse<UpgradeInfoBean>> emitter,
                                                File file, List<BaseMessage> messageList, AckMessage message) {
        // 5.校验签名
        String tempDir = FileArchiveUtils.getUpgradeTempDir();
        if (isChargeStation && !UpgradeUtils.verifyPackageSignature(selectedFilePath, tempDir)) {
            AppLogger.error(LOG_TAG, "charge station check upgrade package signature failed.");
            FileUtils.delete(file);
            dealCheckError(emitter, STATUS_CHECK_FAILED, getUpgradeErrorRes());
            return true;
        }

        // 6.校验充电站北向升级包的版本是否匹配
        return checkFeatureSupport(emitter, messageList, message);
    }

    /**
     * Returns the second space-separated token of the stored version: "name 1.0.5" gives "1.0.5".
     * An empty version or one with no space gives "", which isVersionUpgradable rejects.
     */
    public final String getCurrentVersion() {
        if (Kits.isEmptySting(versionLiveData.getValue())) {
            return "";
        } else {
            String[] versionArray = versionLiveData.getValue().split(" ");
            return versionArray.length < PACKAGE_MIN_PARTS ? "" : versionArray[1];
        }
    }

    /**
     * 获取版本相关升级包校验是否失败结果
     *
     * @param emitter      checkSelectFile回调事件
     * @param messageList  升级包中解析出的配置列表
     * @param firstMessage 第一项解析
     * @return 是否校验失败
     */
    public boolean checkFeatureSupport(ObservableEmitter<BaseResponse<UpgradeInfoBean>> emitter, List<BaseMessage> messageList,
        AckMessage firstMessage) {
        // Only a station package whose first message has device id "FC North" is checked; every
        // other package passes with false. The emitter may be null, in which case the method only
        // reports the result and emits nothing.
        if (isChargeStation && "FC North".equals(firstMessage.getDeviceId())) {
            AppLogger.info(LOG_TAG, "charge station and is FC North");
            // With the decoupling feature absent, such a package is always rejected, and the
            // message shows the package text beside the device version.
            if (!SupportFeature.dealCheckFeature("feature_support_pile_cloud_decoupling")) {
                if (emitter != null) {
                    dealCheckErrorWithMsg(emitter, STATUS_VERSION_MISMATCH, Kits.getString(R.string.upgtade_version_mismatch,
                            firstMessage.getPrimaryText(), versionLiveData.getValue()));
                }
                AppLogger.info(LOG_TAG, "feature support pile cloud decoupling not true");
                return true;
            }
            // The first ListMessage in the package, if any, carries the allowed and blocked
            // versions; none means null, which isVersionUpgradable rejects.
            ListMessage listMessage = messageList.stream()
                    .filter(ListMessage.class::isInstance)
                    .map(ListMessage.class::cast)
                    .findFirst()
                    .orElse(null);
            if (!isVersionUpgradable(getCurrentVersion(), listMessage)) {
                if (emitter != null) {
                    dealCheckErrorWithMsg(emitter, STATUS_VERSION_MISMATCH, Kits.getString(R.string.upgtade_version_mismatch,
                            firstMessage.getPrimaryText(), versionLiveData.getValue()));
                }
                return true;
            }
        }
        return false;
    }

    /**
     * 判断对应版本是不是可以升级
     *
     * @param version  版本号
     * @param listBean 升级包中listConfig节点文件存在的版本号
     * @return 是否可以升级
     */
    public final boolean isVersionUpgradable(String version, ListMessage listBean) {
        // Rejects when the version or list is missing. A version in the extra items is rejected,
        // and one in the items, or any version when the list has no title, is accepted. Otherwise
        // the full stored version and the title are compared through Kits.getUpgradeVersionVrc and
        // getUpgradeVersionPatches.
        if (Kits.isEmptySting(version) || listBean == null) {
            AppLogger.info(LOG_TAG, "version or listBean null");
            return false;
        }
        boolean isExist = listBean.getExtraItems().contains(version);
        if (isExist) {
            AppLogger.info(LOG_TAG, "this version in blackList");
            return false;
        }

        isExist = listBean.getItems().contains(version);
        if (isExist || Kits.isEmptySting(listBean.getTitle())) {
            AppLogger.info(LOG_TAG, "this version isInWhiteList : " + isExist);
            return true;
        } else if (!Kits.isEmptySting(versionLiveData.getValue())) {
            int currentVrc = Kits.getUpgradeVersionVrc(versionLiveData.getValue());
            int titleVrc = Kits.getUpgradeVersionVrc(listBean.getTitle());
            // With equal vrc values the patch count decides: current patches 3 and title patches 4
            // reject, title patches 2 or 3 accept.
            if (currentVrc == titleVrc) {
                int currentSpc = Kits.getUpgradeVersionPatches(versionLiveData.getValue());
                int titleSpc = Kits.getUpgradeVersionPatches(listBean.getTitle());
                boolean isBigger = titleSpc > currentSpc;
                AppLogger.info(LOG_TAG, "this version canUp : " + !isBigger);
                return !isBigger;
            } else {
                // With different vrc values the title must be the lower one: title 4 against
                // current 5 accepts, title 6 rejects.
                boolean isBigVersionCanUpdate = titleVrc < currentVrc;
                AppLogger.info(LOG_TAG, "this version canUp : " + isBigVersionCanUpdate);
                return isBigVersionCanUpdate;
            }
        }
        return false;
    }

    /**
     * 通知页面处理检查文件的错误
     *
     * @param emitter emitter
     * @param status  状态
     * @param msg     消息资源
     */
    public final void dealCheckErrorRes(ObservableEmitter<BaseResponse<Boolean>> emitter, int status, int msg) {
        // The message resource is resolved to text here, on the io thread, and sent as the
        // response message together with the status.
        emitter.onNext(new BaseResponse<>(status, Kits.getString(msg)));
        AppLogger.error(LOG_TAG, "dealCheckError: " + status);
    }

    /**
     * 通知页面处理消息
     *
     * @param emitter emitter
     * @param status  状态
     * @param msg     消息
     */
    public final void dealCheckError(ObservableEmitter<BaseResponse<UpgradeInfoBean>> emitter, int status, int msg) {
        // Same as dealCheckErrorRes, but for the copy-and-parse stream that carries
        // UpgradeInfoBean.
        emitter.onNext(new BaseResponse<>(status, Kits.getString(msg)));
        AppLogger.error(LOG_TAG, "dealCheckError:" + status);
    }

    /**
     * 通知页面处理消息
     *
     * @param emitter emitter
     * @param status  状态
     * @param msg     消息
     */
    public final void dealCheckErrorWithMsg(ObservableEmitter<BaseResponse<UpgradeInfoBean>> emitter, int status, String msg) {
        // Takes an already formatted message, which the version-mismatch text needs because its
        // arguments are filled in first.
        emitter.onNext(new BaseResponse<>(status, msg));
        AppLogger.error(LOG_TAG, "dealCheckErrorWithMsg:" + status);
    }

    /**
     * 删除无效文件
     */
    public final void deleteInvalidFile() {
        // An empty path means there is nothing to remove, for example after a failed check already
        // cleared it.
        if (Kits.isEmptySting(selectedFilePath)) {
            return;
        }
        File file = FileUtils.getFile(selectedFilePath);
        if (file != null) {
            boolean result = file.delete();
            // The path is cleared only when a File object was returned, whatever the delete
            // result.
            selectedFilePath = "";
            AppLogger.error(LOG_TAG, "delete invalid file: " + result);
        }
    }

    /**
     * 监听升级包激活进度
     */
    public void startActivateListener() {
        // Follows an activation that may already be running, through FileListMapper, and maps
        // every event through handleActivateProgress, the station's unscaled mapping.
        AppLogger.info(LOG_TAG, "startListenerActive");
        ServiceFacade.getServiceAsync(FileManagerApi.class)
                .flatMap(new FileListMapper())
                .compose(mLifeComDisposable.createDisposable(ACTIVATE_ACTION))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ProgressInfo<Boolean>>() {
                    @Override
                    public void onNext(@NonNull ProgressInfo<Boolean> booleanProgressInfo) {
                        handleActivateProgress(booleanProgressInfo);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        setUpgradeStatus(-20, PROGRESS_START);
                        AppLogger.error(LOG_TAG, "activateUpgradePackage onError:" + throwable);
                        dealActivateError(null);
                    }
                });
    }

    /**
     * 取消上传升级包
     */
    public void cancelUploadPackage() {
        // Asks the file service for its status and counts only a successful response with true
        // data as a cancel. That resets the status to STATUS_VERSION_MISMATCH at progress 0. Any
        // other response or an error leaves the status untouched and posts false.
        AppLogger.info(LOG_TAG, "cancelUploadPackage.");
        ServiceFacade.getServiceAsync(FileManagerApi.class)
                .flatMap(service -> service.queryStatus())
                .compose(mLifeComDisposable.createDisposable(CANCEL_UPLOAD_ACTION))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onNext(BaseResponse<Boolean> booleanBaseResponse) {
                        if (booleanBaseResponse.isSuccess() && booleanBaseResponse.getData()) {
                            setUpgradeStatus(STATUS_VERSION_MISMATCH, PROGRESS_START);
                            ToastUtils.show(R.string.upgrade_dev_upgrade_cancel_success);
                            AppLogger.info(LOG_TAG, "cancelUploadPackage success");
                            cancelResultLiveData.postValue(true);
                        } else {
                            ToastUtils.show(R.string.upgrade_dev_upgrade_cancel_failed);
                            AppLogger.info(LOG_TAG, "cancelUploadPackage failed");
                            cancelResultLiveData.postValue(false);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        AppLogger.error(LOG_TAG, "cancelUploadPackage onError:" + throwable);
                        ToastUtils.show(R.string.upgrade_dev_upgrade_cancel_failed);
                        cancelResultLiveData.postValue(false);
                    }
                });
    }

    /**
     * 连接断开时处理升级状态
     */
    public void onConnectBreak() {
        // A lost connection is reported like an upload failure, with status STATUS_CHECK_FAILED at
        // progress 0.
        setUpgradeStatus(STATUS_CHECK_FAILED, PROGRESS_START);
        AppLogger.error(LOG_TAG, "upgradeStatus onConnectBreak.");
        showErrorToast("");
    }

    /**
     * 设置升级状态和进度
     *
     * @param code     状态码
     * @param progress 进度
     */
    public final void setUpgradeStatus(int code, int progress) {
        // Uses setValue throughout, so it must run on the main thread. Codes 2 and 10 store the
        // given progress, code 3 stores the upload end progress, 20 and 21 store 100, and -4, -20
        // and -3 store 0. Any other code, such as 0, leaves the pair unchanged but still refreshes
        // the buttons.
        AppLogger.info(LOG_TAG, "setUpgradeStatus status = " + code + " progress = " + progress);
        switch (code) {
            case 3:
                statusProgressLiveData.setValue(new Pair<>(code, getUploadEndProgress()));
                break;
            case 10:
                statusProgressLiveData.setValue(new Pair<>(code, progress));
                break;
            case 2:
                statusProgressLiveData.setValue(new Pair<>(code, progress));
                break;
            case 20:
                statusProgressLiveData.setValue(new Pair<>(code, PROGRESS_DONE));
                break;
            case 21:
                statusProgressLiveData.setValue(new Pair<>(code, PROGRESS_DONE));
                break;
            case STATUS_VERSION_MISMATCH:
                statusProgressLiveData.setValue(new Pair<>(STATUS_VERSION_MISMATCH, 0));
                break;
            case -20:
                statusProgressLiveData.setValue(new Pair<>(-20, 0));
                break;
            case STATUS_CHECK_FAILED:
                statusProgressLiveData.setValue(new Pair<>(STATUS_CHECK_FAILED, 0));
                break;
            default:
                break;
        }
        updateButtonStates(code);
    }

    /**
     * 根据升级状态刷新按钮及状态相关的LiveData
     *
     * @param status 状态码
     */
    private void updateButtonStates(int status) {
        // Upload is enabled for 0, 1, -3, -20, 20, 21 and -4, that is, whenever no upload or
        // activation is running.
        uploadEnabledLiveData.setValue(CodexUtils.multiOrLogical(status == 0, status == 1 || status == -3,
                status == -20, status == 20, status == 21, status == -4));
        // True during the running statuses 2, 3 and 10.
        upgradeDoneLiveData.setValue(CodexUtils.multiOrLogical(status == 2, status == 3, status == 10));
        // Marks the end of a run: failed (-3, -20) or finished (20, 21).
        activeLiveData.setValue(CodexUtils.multiOrLogical(status == -3, status == -20, status == 21, status == 20));
        isUploadingLiveData.setValue(CodexUtils.multiOrLogical(status == 2));
    }

    /**
     * 处理升级进度
     *
     * @param booleanProgressInfo infoBean
     */
    public final void handleActivateProgress(ProgressInfo<Boolean> booleanProgressInfo) {
        // The station mapping for activation events. State 0 starts at 0, state 1 ends at 100 with
        // 21 when resultCode is 2 and 20 otherwise, state 2 carries the raw progress, and any
        // other state is a failure stored at 0.
        int state = booleanProgressInfo.getState();
        int resultCode = booleanProgressInfo.getResultCode();
        if (state == 0) {
            setUpgradeStatus(10, PROGRESS_START);
            AppLogger.info(LOG_TAG, "activateUpgradePackage code:" + state + ";progress:" + PROGRESS_START);
        } else if (state == 1) {
            setUpgradeStatus(resultCode == 2 ? 21 : 20, PROGRESS_DONE);
            AppLogger.info(LOG_TAG, "activateUpgradePackage resultCode: " + resultCode);
        } else if (state == 2) {
            AppLogger.info(LOG_TAG, "activateUpgradePackage code:" + state + ";progress:" + booleanProgressInfo.getProgress());
            setUpgradeStatus(10, booleanProgressInfo.getProgress());
            // Progress events show that upgrading is possible on the device, so upgrading is
            // enabled. Because the flag is posted, the check in restoreLastPackageName still sees
            // the earlier value until the main thread runs the posted task.
            enableUpgradeLiveData.postValue(true);
            restoreLastPackageName();
        } else {
            progressInfoLiveData.setValue(booleanProgressInfo);
            setUpgradeStatus(-20, PROGRESS_START);
            dealActivateError(booleanProgressInfo);
            AppLogger.error(LOG_TAG, "activateUpgradePackage code:" + state + ",msg:" + booleanProgressInfo.getMessage());
        }
    }

    /**
     * 恢复上次选中的升级包名称
     */
    public final void restoreLastPackageName() {
        // Only stations with upgrade enabled restore the name; a null flag counts as enabled
        // because Boolean.FALSE.equals(null) is false.
        if (!isChargeStation || Boolean.FALSE.equals(enableUpgradeLiveData.getValue())) {
            return;
        }
        // An empty stored name posts nothing, so the last shown name stays.
        String name = SharedPreferencesUtils.getInstances()
                .getString(LAST_UPGRADE_PACKAGE_KEY, "");
        if (!Kits.isEmptySting(name)) {
            lastPackageNameLiveData.postValue(name);
        }
    }

    /**
     * 启用升级
     *
     * @param enableUpgrade 是否
     */
    public void setEnableUpgrade(boolean enableUpgrade) {
        // Posted, so it can be called from any thread, but getValue reports the new value only
        // after the main thread runs it.
        enableUpgradeLiveData.postValue(enableUpgrade);
    }

    /**
     * 是否处于空闲或结束状态
     *
     * @return 是否
     */
    public boolean isTerminalStatus() {
        // No status yet counts as idle. Otherwise the terminal statuses are -4, 20, -20, 1, -3 and
        // 0; 21 is not in this set.
        if (statusProgressLiveData.getValue() == null) {
            return true;
        }
        int status = statusProgressLiveData.getValue().first;

        return CodexUtils.multiOrLogical(status == STATUS_VERSION_MISMATCH, status == 20,
                status == -20, status == 1,
                status == STATUS_CHECK_FAILED, status == 0);
    }

    /**
     * 是否处于上传结束或安装（激活）中
     *
     * @return 是否
     */
    public boolean isInstalling() {
        // True only after the upload ends (3) or while activation runs (10).
        if (statusProgressLiveData.getValue() == null) {
            return false;
        }
        int status = statusProgressLiveData.getValue().first;

        return CodexUtils.multiOrLogical(status == 3, status == 10);
    }

    /**
     * 是否允许取消上传
     *
     * @return 是否
     */
    public boolean canCancelUpload() {
        // Allows cancel only mid-upload: for other scenes, status 2 at 79 gives true and at 80
        // gives false; a station can cancel below 100.
        if (statusProgressLiveData.getValue() == null) {
            AppLogger.error(LOG_TAG, "doCancel getValue = null.");
            return false;
        }
        int status = statusProgressLiveData.getValue().first;
        int progress = statusProgressLiveData.getValue().second;
        AppLogger.info(LOG_TAG, "doCancel status = " + status + " progress = " + progress);
        // 仅在上传中且进度未达到上传结束进度时可以取消
        return status == 2 && progress < getUploadEndProgress();
    }

    /**
     * 是否处于激活中或激活失败
     *
     * @return 是
     */
    public boolean isUploadFinished() {
        // Despite the name, true for an activation still running (10) or finished with status 21.
        if (statusProgressLiveData.getValue() == null) {
            return false;
        }
        int status = statusProgressLiveData.getValue().first;

        return status == 10 || status == 21;
    }

    /**
     * 是否是全选
     *
     * @return 是否全选
     */
    public boolean isSelectAll() {
        // A null value reads as false.
        return Optional.ofNullable(selectAllLiveData.getValue()).orElse(false);
    }

    /**
     * 全部选中或全部取消选中
     *
     * @param isChecked 是否选中
     */
    public void selectAll(boolean isChecked) {
        // Sets the same checked flag on every entry and posts the matching count: 5 entries
        // checked gives 5, unchecked gives 0. An empty or null list returns early without changing
        // the count.
        AppLogger.info(LOG_TAG, "selectAll, " + isChecked);
        List<UpgradeInfoBean> list = Optional.ofNullable(getUpgradeList()).orElseGet(ArrayList::new);
        if (list.isEmpty()) {
            return;
        }
        for (UpgradeInfoBean bean : list) {
            bean.setChecked(isChecked);
        }
        selectedCountLiveData.postValue(isChecked ? list.size() : 0);
        upgradeListLiveData.postValue(list);
    }

    /**
     * 全选设置
     *
     * @param isChecked 是否选中
     */
    public void applySelectAll(boolean isChecked) {
        // Turning select-all mode on first clears every check mark, so the mode starts with
        // nothing checked; turning it off leaves the marks as they are.
        if (isChecked) {
            List<UpgradeInfoBean> list = Optional.ofNullable(getUpgradeList()).orElseGet(ArrayList::new);
            for (UpgradeInfoBean bean : list) {
                bean.setChecked(false);
            }
            scanDoneLiveData.setValue(true);
            hasSelectedLiveData.setValue(false);
        }
        selectAllLiveData.postValue(isChecked);
    }

    /**
     * 单个选择
     *
     * @param bean 目标bean
     */
    public void updateBeanSelection(UpgradeInfoBean bean) {
        // Copies the checked flag onto the first entry with the same file name, then recounts all
        // entries, so the count stays right even if the passed bean is a different object.
        // Example: 4 entries with 2 checked; checking a third gives 3.
        List<UpgradeInfoBean> infoBeans = Optional.ofNullable(getUpgradeList()).orElseGet(ArrayList::new);
        for (UpgradeInfoBean infoBean : infoBeans) {
            if (infoBean.getFileName().equals(bean.getFileName())) {
                infoBean.setChecked(bean.isChecked());
                break;
            }
        }
        int count = 0;
        for (UpgradeInfoBean infoBean : infoBeans) {
            if (infoBean.isChecked()) {
                count++;
            }
        }
        selectedCountLiveData.postValue(count);
    }

    /**
     * 检查是否全部选中
     *
     * @return boolean
     */
    public boolean isAllChecked() {
        // An empty or null list is never all checked, so select-all cannot show as on for an empty
        // list.
        List<UpgradeInfoBean> infoBeans = Optional.ofNullable(getUpgradeList()).orElseGet(ArrayList::new);
        if (infoBeans.isEmpty()) {
            return false;
        }
        for (UpgradeInfoBean bean : infoBeans) {
            if (!bean.isChecked()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 更新文件的选中状态
     *
     * @param bean bean升级包信息
     */
    public void updateSelectedBean(UpgradeInfoBean bean) {
        // Deselects every entry whose name differs from the bean's but does not set the bean
        // itself as selected; hasSelectedLiveData reflects whether any entry is still selected.
        // The list must be non-null.
        List<UpgradeInfoBean> upgradeList = getUpgradeList();
        String fileName = bean.getFileName();
        upgradeList.forEach(it -> {
            if (!fileName.equals(it.getFileName())) {
                it.setSelected(false);
            }
        });

        upgradeListLiveData.postValue(upgradeList);
        boolean selectStatus = upgradeList.stream().anyMatch(UpgradeInfoBean::isSelected);
        hasSelectedLiveData.postValue(selectStatus);
    }

    /**
     * 获取当前的升级包列表
     */
    public final List<UpgradeInfoBean> getUpgradeList() {
        // Returns the live list, not a copy, so changes by callers are seen by everyone reading
        // the LiveData; it is null before the first list is posted.
        return upgradeListLiveData.getValue();
    }

    /**
     * 处理激活失败的提示
     */
    public final void dealActivateError(ProgressInfo infoBase) {
        // Failure toasts are shown only for a charge pile; other scenes return without a toast.
        if (!isChargePile()) {
            AppLogger.info(LOG_TAG, "dealActivateError not charge pile.");
            return;
        }
        // A null info gives true here, so getMessage below is never called on null.
        if (isShowFailedMsg(infoBase)) {
            AppLogger.info(LOG_TAG, "dealActivateError isShowUpgradeFailedMsg = true.");
            Kits.showToast(R.string.upgrade_dev_upgrade_fail_toast);
        } else {
            String msg = infoBase.getMessage();
            AppLogger.info(LOG_TAG, "dealActivateError msg = " + msg);
            Kits.showToast(Kits.isEmptySting(msg) ? Kits.getString(R.string.upgrade_dev_upgrade_fail_toast) : msg);
        }
    }

    /**
     * 判断是否展示升级失败的提示 就是公用的升级失败的提示
     *
     * @param infoBase 数据源
     * @return 是否
     */
    public final boolean isShowFailedMsg(ProgressInfo infoBase) {
        // Result codes 4, below 0 or above 7 use the common failure toast; for example code 5
        // shows the device's own message, or the common toast when that message is empty.
        if (infoBase == null) {
            AppLogger.error(LOG_TAG, "isShowUpgradeFailedMsg info = null.");
            return true;
        }

        int resultCode = infoBase.getResultCode();
        boolean isDeviceOffline = resultCode == 4;
        boolean isYModemTimeout = resultCode < 0;
        boolean isUnknownError = resultCode > 7;
        boolean isShowUpgradeFailed = Kits.multiOrLogical(isDeviceOffline, isYModemTimeout, isUnknownError);
        AppLogger.info(LOG_TAG, "isShowUpgradeFailedMsg resultCode = " + resultCode + " isShowUpgradeFailed = "
                + isShowUpgradeFailed);
        return isShowUpgradeFailed;
    }

    /**
     * 复制成功后更新升级包列表
     *
     * @param response  复制并解析后的结果
     * @param isReplace 是否要替换掉现在的条目
     */
    public final void handleCopySuccess(BaseResponse<UpgradeInfoBean> response, boolean isReplace) {
        // Sets the bean as selected before the list update, so the replaced or appended entry is
        // the only selected one.
        AppLogger.info(LOG_TAG, "copySelectFile success:");
        UpgradeInfoBean bean = response.getData();
        bean.setSelected(true);
        if (isReplace) {
            // replaceBean or appendUpgradeBean must run before selectedIndexLiveData is set,
            // because they compute selectedIndex.
            upgradeListLiveData.postValue(replaceBean(bean));
            emptyLiveData.setValue(false);
            selectedBeanLiveData.postValue(bean);
            selectedIndexLiveData.setValue(selectedIndex);
        } else {
            upgradeListLiveData.postValue(appendUpgradeBean(bean));
            emptyLiveData.setValue(false);
            selectedBeanLiveData.postValue(bean);
            selectedIndexLiveData.setValue(selectedIndex);
        }

    }

    /**
     * 获取升级包文件
     *
     * @param bean 升级包信息
     * @return 文件
     */
    @Nullable
    public File getPackageFile(UpgradeInfoBean bean) {
        // Returns null for a null bean or a path that is not an existing regular file, so callers
        // must check before uploading.
        if (bean == null) {
            return null;
        }
        File file = new File(bean.getFilePath());
        if (file.exists() && file.isFile()) {
            return file;
        }

        AppLogger.error(LOG_TAG, "uploadPack file is invalid");
        return null;
    }

    /**
     * Static so it can serve as a forEach body; it only adds to the set passed in. It verifies the
     * signature file FileArchiveUtils gives for this package, not the Uri-based check used on
     * import.
     */
    private static void filterChargePileFile(HashSet<UpgradeInfoBean> data, File file) {
        // Keeps a package only when it parses, its signature file verifies and its name matches
        // the SyneRel pattern.
        UpgradeInfoBean packageInfo = UpgradeUtils.getPackageInfo(file, false);
        if (packageInfo == null) {
            return;
        }
        // 校验签名
        boolean checkResult = SignatureUtils.verify(FileArchiveUtils.getSignaturePath(file), file.getPath());
        if (!checkResult) {
            return;
        }
        if (FileArchiveUtils.matchesPattern(packageInfo.getFileName(), "^SyneRel( |_)V[0-9]{3}R[0-9]{3}C[0-9]{2}\\S*.zip$")) {
            data.add(packageInfo);
        }
    }

    /**
     * The station has its own package-error text; every other scene uses the common one.
     */
    public final int getUpgradeErrorRes() {
        return isChargeStation ? R.string.upgrade_chargeStation_dev_upgrade_package_error :
                R.string.upgrade_dev_upgrade_package_error;
    }

    /**
     * 获取提供升级失败的详细信息
     *
     * @param infoBase infoBase
     * @return msg
     */
    public Pair<String, String> buildFailureSummary(ProgressInfo infoBase) {
        // Builds a pair of summary and detail lines from the failure's child results; infoBase
        // must not be null. Children that are null, have no equipment name, or report result 0, 2
        // or 3 are left out of the details.
        List<ProgressInfoBean.ProgressInfoChildBean> detailData = Optional
                .ofNullable(infoBase.getDetailData())
                .map(ProgressInfoBean::getChildren)
                .orElseGet(ArrayList::new);
        // The total counts every child, including null ones and those that succeeded, so it can
        // exceed the number of detail lines.
        int all = detailData.size();
        List<ProgressInfoBean.ProgressInfoChildBean> resultList = detailData
                .stream()
                .filter(Objects::nonNull)
                .filter(UpgradeViewModel::hasEquipName)
                .filter(UpgradeViewModel::isResultUnfinished)
                .collect(Collectors.toList());
        if (resultList.size() > 0) {
            StringBuilder failMoveBuilder = new StringBuilder("");
            int needMoveCount = 0;
            int failedMoveCount = 0;
            for (ProgressInfoBean.ProgressInfoChildBean infoBean : resultList) {
                // Each line reads as number, parent prefix, equipment name and bracketed reason,
                // numbered from 1 by the entry's position in the filtered list.
                failMoveBuilder.append(resultList.indexOf(infoBean) + 1)
                        .append(Kits.getString(R.string.uikit_index_space))
                        .append(getDeviceNamePrefix(infoBean.getDeviceId()))
                        .append(infoBean.getEquipName())
                        .append(Kits.getString(R.string.uikit_brackets_left))
                        .append(getUpgradeMsg(infoBean.getResult()))
                        .append(Kits.getString(R.string.uikit_brackets_right))
                        .append("\n");
                // Result 5 counts as not needing an upgrade; every other listed result counts as
                // failed. Example: 10 children, two with result 5 and one with result 4, give
                // total 10, need 2 and fail 1.
                if (infoBean.getResult() != 5) {
                    failedMoveCount = failedMoveCount + 1;
                } else {
                    needMoveCount = needMoveCount + 1;
                }
            }
            StringBuilder msgBuilder = new StringBuilder();
            msgBuilder.append(Kits.getString(R.string.upgrade_fail_mention_total, all));
            if (needMoveCount > 0) {
                msgBuilder.append(Kits.getString(R.string.uikit_comma));
                msgBuilder.append(Kits.getString(R.string.upgrade_fail_mention_need, needMoveCount));
            }
            if (failedMoveCount > 0) {
                msgBuilder.append(Kits.getString(R.string.uikit_comma));
                msgBuilder.append(Kits.getString(R.string.upgrade_fail_mention_fail, failedMoveCount));
            }
            String suffix = failMoveBuilder.toString();
            return new Pair<>(msgBuilder.toString(), suffix);
        } else {
            // With no listed failures both parts are empty strings.
            return new Pair<>("", "");
        }
    }

    /**
     * 根据设备ID获取父设备名称前缀
     *
     * @param deviceId 设备id
     * @return 父设备名称前缀
     */
    public final String getDeviceNamePrefix(String deviceId) {
        // Needs requestDeviceTreeMap to have posted its map: a device whose parent is named
        // "Cabinet" gets "Cabinet-", and an unknown id or empty name gets "".
        Map<String, String> deviceNameMap = deviceTreeLiveData.getValue();
        if (deviceNameMap == null || Kits.isEmptySting(deviceNameMap.get(deviceId))) {
            return "";
        }
        return deviceNameMap.get(deviceId) + "-";
    }

    // 过滤设备名称为空的条目
    public static Observable<BaseResponse<LinkedHashMap<String, String>>> requestUpgradeStatus(ChargerControlApi service) {
        // Reads signal 4100, whose value requestChargerPileStatus looks up under the hex form of
        // that number.
        return service.getSignalValues("0xB20A", 4100);
    }

    public static Observable<ProgressInfo<Boolean>> requestPackageInfo(FileManagerApi service) {
        // Queries the upgrade progress stream from the file service.
        return service.queryUpgradeProgress();
    }

    public static Observable<BaseResponse<List<Device>>> requestDeviceTree(DeviceApi service) {
        // Requests the device page with the arguments "0" and 0.
        return service.getDevicesPage("0", 0);
    }

    public static boolean isNotEmptyText(String text) {
        return !Kits.isEmptySting(text);
    }

    public static boolean hasEquipName(ProgressInfoBean.ProgressInfoChildBean bean) {
        // Null or empty equipment names are both treated as missing.
        return !TextUtils.isEmpty(bean.getEquipName());
    }

    // 过滤正常升级的情况
    public static boolean isResultUnfinished(ProgressInfoBean.ProgressInfoChildBean bean) {
        // Keeps every result except 0, 2 and 3, so result 5 or 4 stays in the failure details.
        return Kits.multiAndLogical(bean.getResult() != 0, bean.getResult() != 2,
                bean.getResult() != 3);
    }

    /**
     * Maps known failure codes to their texts; any code not listed, including 0, falls back to the
     * common failure text.
     */
    public final String getUpgradeMsg(int result) {
        AppLogger.info(LOG_TAG, "getUpgradeMsg code = " + result);
        switch (result) {
            case 5:
                return Kits.getString(R.string.upgrade_fail_not_need_child);
            case 4:
                return Kits.getString(R.string.upgrade_fail_verification);
            case 31:
                return Kits.getString(R.string.pli_result_health_check);
            case 28:
                return Kits.getString(R.string.pli_result_system_busy);
            case 1:
                return Kits.getString(R.string.upgrade_sys_fail);
            case 6:
                return Kits.getString(R.string.upgrade_fail_south_bound);
            case 7:
                return Kits.getString(R.string.upgrade_fail_controllers);
            case 24:
                return Kits.getString(R.string.upgrade_fail_outdated_target_version);
            case 25:
                return Kits.getString(R.string.upgrade_fail_device_communication_failure);
            default:
                return Kits.getString(R.string.upgrade_dev_upgrade_fail_toast);
        }
    }

    /**
     * Returns the text between the first "(" and the first ")": "pkg(3)" gives "3". Input without
     * both brackets gives "".
     */
    public final String extractBracketText(String input) {
        if (input.contains(BRACKET_LEFT) && input.contains(BRACKET_RIGHT)) {
            return input.substring(input.indexOf(BRACKET_LEFT) + 1, input.indexOf(BRACKET_RIGHT));
        }
        return "";
    }

    /**
     * Cuts at the first "(": "pkg(3)" gives "pkg". Input without both brackets is returned
     * unchanged.
     */
    public final String stripBracketSuffix(String input) {
        if (input.contains(BRACKET_LEFT) && input.contains(BRACKET_RIGHT)) {
            return input.substring(0, input.indexOf(BRACKET_LEFT));
        }
        return input;
    }

    /**
     * Collects the bracket numbers of listed names that contain the base name and picks the next
     * one: with "pkg", "pkg(1)" and "pkg(2)" listed, and the StringFilter letting "1" and "2"
     * through, the highest is 2, so 3 is used. The highest is found by string order, which
     * compares character by character.
     */
    public final String nextAvailableFileName(String fileName, String name) {
        List<UpgradeInfoBean> packageInfos = getUpgradeList();
        ArrayList<String> fileNames = new ArrayList<>();
        for (UpgradeInfoBean bean : packageInfos) {
            fileNames.add(FileArchiveUtils.stripArchiveExtension(bean.getFileName()));
        }
        String resultFileName = stripBracketSuffix(name);
        List<String> ids = fileNames.stream()
                .filter(item -> item.contains(resultFileName))
                .map(item -> item.replace(resultFileName, ""))
                .map(this::extractBracketText)
                .filter(new StringFilter()::test)
                .collect(Collectors.toList());
        String bracketText = extractBracketText(name);
        int maxId = 1;
        if (ids.size() > 0) {
            maxId = Integer.parseInt(ids.stream().max(String::compareTo).get()) + 1;
        }
        String editedName = FileArchiveUtils.insertIndexBeforeExtension(fileName, resultFileName,
                Kits.isEmptySting(bracketText) ? maxId : Math.max(maxId, Integer.parseInt(bracketText) + 1));
        return editedName;
    }

    /**
     * 处理文件名覆盖
     *
     * @param fileName 原显示文件名
     * @param original 原编辑文件名
     * @return 文件名
     */
    public final String resolveUniqueFileName(String fileName, String original) {
        // 去掉扩展名后再判定重名或增加序号
        String name = FileArchiveUtils.stripArchiveExtension(fileName);
        // 不覆盖时文件名做重复处理，增加序号
        List<UpgradeInfoBean> upgradeList = getUpgradeList();
        // With no list, or no entry with exactly this file name, no numbering happens. A null or
        // empty list returns original, which copySelectFile passes equal to fileName.
        if (!CollectionUtil.isEmpty(upgradeList)) {
            List<UpgradeInfoBean> sameNamePackage = upgradeList.stream()
                    .filter(it -> it.getFileName().equals(fileName)).collect(Collectors.toList());
            if (CollectionUtil.isEmpty(sameNamePackage)) {
                return fileName;
            } else {
                original = nextAvailableFileName(fileName, name);
            }
        }
        String finalFileName = original;
        AppLogger.info(LOG_TAG, "getNoCoverFileName:" + finalFileName);
        return finalFileName;
    }

    /**
     * 显示错误提示
     *
     * @param msg 消息源
     */
    public final void showErrorToast(String msg) {
        // An empty or null message falls back to the common failure text.
        ToastUtils.show(StringUtils.isEmptySting(msg) ? Kits.getString(R.string.upgrade_dev_upgrade_fail_toast) : msg);
    }

    /**
     * A station routes messages through toastLiveData for the page to show; other scenes toast
     * directly. postValue lets this run from any thread.
     */
    public final void showMessage(String msg) {
        if (isChargeStation) {
            toastLiveData.postValue(msg);
        } else {
            ToastUtils.show(msg);
        }
    }

    /**
     * 获取Toast的LiveData
     *
     * @return String
     */
    public LiveData<String> getToastLiveData() {
        return toastLiveData;
    }
}

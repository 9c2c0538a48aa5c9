/*
 * Backs a package check-and-upgrade screen: each action method starts one asynchronous request and
 * reports its outcome only by writing a MutableLiveData field, which the getters expose as
 * read-only LiveData. Most requests obtain FileManagerApi or SignalService through ServiceFacade
 * and subscribe on the io scheduler, while the ping check and the package download use callbacks
 * from Kits and the shared PackageDownloader. Background results go out with postValue; setValue,
 * which LiveData accepts only on the main thread, is used in checkNetWorkAvailable, at the start
 * of uploadFile and for the unlock result observed on AndroidSchedulers.mainThread(). A typical
 * flow is network check, version and package queries, upload or download, then upgradeFile, but no
 * method enforces that order.
 */
package app.functions;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.common.viewmodel.ConnectViewModel;
import app.configuration.opensite.ResponseDataAppender;
import app.config2.PackageDownloader;
import app.connect.ServiceFacade;
import app.iot.signal.ElvoMexFileDataManager;
import app.log.AppLogger;
import app.startup.StringAppender;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.bean.DefaultObserver;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.ThrowableMessageUtils;
import com.velrotia.app.monitor.R;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;
import com.velrotia.app.platform.filemanager.FileDownloadItem;
import com.velrotia.app.platform.filemanager.FileManagerApi;
import com.velrotia.app.platform.filemanager.FileUploadParams;
import com.velrotia.app.platform.generalmanager.bean.ProgressInfo;
import com.velrotia.app.platform.generalmanager.bean.UpgradePackageInfo;
import com.velrotia.app.platform.generalmanager.bean.UpgradeVersionInfo;
import com.velrotia.app.platform.powerm.bean.ElvoMexUpgradeVersionInfo;
import com.velrotia.app.platform.powerm.bean.PowerCubeConfigurationBean;
import com.velrotia.app.platform.signalmanager.SignalDataType;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.comp.houp.entity.PackageIdentity;

import io.reactivex.rxjava3.annotations.NonNull;

import java.io.File;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 检测、升级
 *
 */
public class PmCheckUpgradeViewModel extends ConnectViewModel {
    /**
     * Log tag passed to every AppLogger call in this class.
     */
    public static final String TAG = "PmCheckUpgradeViewModel";
    /**
     * 开启配置不生效参数
     */
    public static final String VALUE_TRUE = "1";

    /**
     * 网络检测是否通
     */
    public final MutableLiveData<Boolean> networkAvailable = new MutableLiveData<>();
    /**
     * 版本号列表
     */
    public final MutableLiveData<List<UpgradeVersionInfo>> versionInfoList = new MutableLiveData<>();

    /**
     * 上传软件包进度与状态
     */
    public final MutableLiveData<FileDownloadItem> uploadItem = new MutableLiveData<>();

    /**
     * 上传软件包列表
     */
    public final MutableLiveData<List<UpgradePackageInfo>> packageInfoList = new MutableLiveData<>();

    /**
     * 升级文件进度
     */
    public final MutableLiveData<ProgressInfo<Boolean>> upgradeProgress = new MutableLiveData<>();

    /**
     * 版本开关状态
     */
    public final MutableLiveData<Boolean> switchState = new MutableLiveData<>();

    /**
     * 取消上传软件按钮返回结果
     */
    public final MutableLiveData<Boolean> cancelUploadResult = new MutableLiveData<>();

    /**
     * 当前版本状态
     */
    public final MutableLiveData<Integer> versionStatus = new MutableLiveData<>();

    /**
     * 当前版本状态提示
     */
    public final MutableLiveData<String> versionStatusText = new MutableLiveData<>();

    /**
     * 解除锁定设置是否成功
     */
    public final MutableLiveData<Boolean> unlockDeadlockResult = new MutableLiveData<>();

    /**
     * 下载的软件包状态
     */
    public final MutableLiveData<FileDownloadItem> downloadItem = new MutableLiveData<>();

    /**
     * Setting id passed as the first argument of SignalService.updateSetting in setUnlockDeadlock.
     */
    public static final int SETTING_ID = 21;

    /**
     * Id given to the single SignalSettingData that setUnlockDeadlock sends.
     */
    public static final int SIGNAL_ID = 8225;

    /**
     * Sent in the updateSetting request parameters under the key "device_type_id".
     */
    public static final String DEVICE_TYPE_ID = "35074";

    /**
     * Sent in the updateSetting request parameters under the key "device_id".
     */
    public static final String DEVICE_ID = "3651";

    /**
     * 取消上传
     */
    public void cancelUpload() {
        // Calls FileManagerApi.queryStatus on the io scheduler and reduces the answer to one
        // Boolean in cancelUploadResult: the response data when present, false otherwise.
        ServiceFacade.getConnector().getService(FileManagerApi.class).queryStatus()
                .subscribeOn(Schedulers.io())
                .subscribe(new DefaultObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        AppLogger.error(TAG, ThrowableMessageUtils.appendMessage(throwable,
                                new StringBuilder("cancelUpload  onError")));
                        // An error is reported as false, the same value as a response with null
                        // data, so observers cannot tell the two cases apart.
                        cancelUploadResult.postValue(Boolean.FALSE);
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<Boolean> result) {
                        if (result.getData() != null) {
                            AppLogger.info(TAG, ResponseDataAppender.appendResponseData(result,
                                    new StringBuilder("cancelUpload  result :")));
                            cancelUploadResult.postValue(result.getData());
                        } else {
                            cancelUploadResult.postValue(Boolean.FALSE);
                        }
                    }
                });
    }

    /**
     * 检测网络ping是否通
     *
     * @param configurationBean 配置信息
     */
    public void checkNetWorkAvailable(PowerCubeConfigurationBean configurationBean) {
        AppLogger.info(TAG, "checkNetWorkAvailable method start.");
        // A null configuration is rejected only while ElvoMexFileDataManager.isComeInvertFunction
        // is false; when it is true the ping still runs.
        if (configurationBean == null && !ElvoMexFileDataManager.isComeInvertFunction()) {
            AppLogger.error(TAG, "checkNetWorkAvailable configurationBean = null.");
            // The rejection is reported as false, the same value a failed ping produces.
            networkAvailable.setValue(false);
            return;
        }
        // The ping result arrives through this callback and is written with setValue, so the
        // callback has to run on the main thread for LiveData to accept it.
        Kits.isNetworkAvailableByPing(isNetworkAvailable -> {
            networkAvailable.setValue(isNetworkAvailable);
            AppLogger.info(TAG, "checkNetWorkAvailable isNetworkAvailableByPing network result isNetworkAvailable = "
                    + isNetworkAvailable);
        });
    }

    /**
     * 获取当前版本信息
     */
    public void querySmeVersionInfo() {
        // Looks up FileManagerApi asynchronously, then requests its upgrade version list on the io
        // scheduler; the compose step registers the subscription with mLifeComDisposable under the
        // key "getSmeVersionInfo".
        ServiceFacade.getServiceAsync(FileManagerApi.class)
                .flatMap(fileManageService -> fileManageService.queryUpgradeVersions())
                .subscribeOn(Schedulers.io())
                .compose(mLifeComDisposable.createDisposable("getSmeVersionInfo"))
                .subscribe(new BaseObserver<>((IObserverCallBack<List<UpgradeVersionInfo>>) result -> {
                    // The list from the response is posted unchanged, so observers may receive
                    // null.
                    versionInfoList.postValue(result.getData());
                }, this));
    }

    /**
     * 查询已下载软件包列表
     */
    public void queryPackageInfoList() {
        // Same pattern as querySmeVersionInfo but for the downloaded package list and without the
        // mLifeComDisposable step; the response data is posted unchanged, including null.
        ServiceFacade.getServiceAsync(FileManagerApi.class).flatMap(fileManageService ->
                fileManageService.queryUpgradePackages())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<>((IObserverCallBack<List<UpgradePackageInfo>>) result -> {
                    List<UpgradePackageInfo> data = result.getData();
                    packageInfoList.postValue(data);
                }, this));
    }

    /**
     * 设置当前版本状态
     */
    public void setVersionStatus(int status) {
        // Both values use postValue, so this method may be called from any thread.
        versionStatus.postValue(status);
        // Codes 1 to 4 each pick a fixed string, and any other code, such as 0 or -1, falls to the
        // default check-version text; for example status 3 posts 3 and then the force-update
        // title.
        switch (status) {
            case 1:
                versionStatusText.postValue(BaseApp.getContext()
                        .getString(R.string.mon_pm_live_power_m_latest_device_version));
                break;
            case 2:
                versionStatusText.postValue(BaseApp.getContext()
                        .getString(R.string.mon_pm_live_power_m_update_title));
                break;
            case 3:
                versionStatusText.postValue(BaseApp.getContext()
                        .getString(R.string.mon_pm_live_power_m_force_update_title));
                break;
            case 4:
                versionStatusText.postValue(BaseApp.getContext()
                        .getString(R.string.uikit_site_power_forcible_upgrade_des));
                break;
            default:
                versionStatusText.postValue(BaseApp.getContext()
                        .getString(R.string.mon_pm_live_power_m_check_version));
        }
    }

    /**
     * 设置版本开关状态
     */
    public void setSwitchState(boolean isInvertFunction) {
        switchState.postValue(isInvertFunction);
    }

    /**
     * 开启配置生效
     */
    public void setUnlockDeadlock() {
        AppLogger.info(TAG, "setUnlockDeadlock request.");
        Map<String, String> params = new HashMap<>();
        params.put("device_id", DEVICE_ID);
        params.put("device_type_id", DEVICE_TYPE_ID);
        // One ENUM setting with id SIGNAL_ID and value VALUE_TRUE, whose enum map holds the single
        // key "1", equal to that value and labelled with the localized yes text.
        SignalSettingData settingData = new SignalSettingData();
        settingData.setId(SIGNAL_ID);
        settingData.setValue(VALUE_TRUE);
        settingData.setDataType(SignalDataType.ENUM);
        LinkedHashMap<String, String> enumMap = new LinkedHashMap<>();
        enumMap.put("1", Kits.getString(R.string.uikit_yes));
        settingData.setEnumMap(enumMap);
        // The same settingData object goes both into this one-element list and, on its own, as the
        // third argument of updateSetting.
        List<ICommonSettingData> settingDataList = new ArrayList<>();
        settingDataList.add(settingData);
        ServiceFacade.getServiceAsync(SignalService.class).flatMap(signalService -> signalService
                .updateSetting(SETTING_ID, settingDataList, settingData, VALUE_TRUE, params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<BaseResponse<List<ICommonSettingData>>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<List<ICommonSettingData>> response) {
                        // Results are observed on the main thread, which is what makes setValue
                        // legal here; only onNext is overridden, so unlockDeadlockResult changes
                        // only when a response arrives, and a null response counts as false.
                        if (response != null) {
                            AppLogger.info(TAG, "setUnlockDeadlock return setting result = "
                                    + response.isSuccess());
                            unlockDeadlockResult.setValue(response.isSuccess());
                        } else {
                            AppLogger.error(TAG, "setUnlockDeadlock response = null, return setting result = false.");
                            unlockDeadlockResult.setValue(false);
                        }
                    }
                });
    }

    /**
     * Chains the asynchronous FileManagerApi lookup and the upload into one observable; uploadFile
     * reaches it through Observable.just(params).flatMap, so the lookup starts only once that
     * stream is subscribed.
     */
    static Observable<FileDownloadItem> uploadFileSafe(FileUploadParams uploadParams) {
        return ServiceFacade.getServiceAsync(FileManagerApi.class).flatMap(new UploadFileFunction(uploadParams));
    }

    /**
     * 上传软件包
     */
    public void uploadFile(String path, String fileName) {
        // Status 11 is set synchronously before any work begins, so this method must be called on
        // the main thread, and observers see that status before the first upload item.
        uploadItem.setValue(new FileDownloadItem().setStatus(11));
        FileUploadParams params = new FileUploadParams();
        // File type 1 with a single file built from fileName; the path argument is sent only as
        // the "param_device_id" request parameter.
        params.setFileType(1);
        params.setFileList(Collections.singletonList(new File(fileName)));
        Map<String, String> param = new HashMap<>();
        param.put("param_device_id", path);
        params.setParams(param);
        params.setShowProgress(true);
        // Runs on the io scheduler, and every emitted item, including the last one, is posted to
        // uploadItem.
        Observable.just(params).flatMap(PmCheckUpgradeViewModel::uploadFileSafe)
                .subscribeOn(Schedulers.io())
                .subscribe(new DefaultObserver<FileDownloadItem>() {
                    @Override
                    public void onNext(@NonNull FileDownloadItem item) {
                        int status = item.getStatus();
                        // Statuses 10 and -11 are logged with their value and every other status
                        // is logged as uploading; the item is posted either way.
                        if (status == 10 || status == -11) {
                            AppLogger.info(TAG, "upload state:" + status);
                        } else {
                            AppLogger.info(TAG, "uploading");
                        }
                        uploadItem.postValue(item);
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        onUploadFileError(throwable);
                    }
                });
    }

    /**
     * up上传软件包异常
     *
     * @param throwable 异常信息
     */
    public final void onUploadFileError(@NonNull Throwable throwable) {
        AppLogger.error(TAG, ThrowableMessageUtils.appendMessage(throwable, new StringBuilder("elvomex upload file"
                + " error = ")));
        // The item starts with status -11, but both branches overwrite it with -12, so only the
        // message depends on whether the failure was a SocketTimeoutException; postValue is used
        // because onError may run off the main thread.
        FileDownloadItem item = new FileDownloadItem(0, -11);
        if (throwable instanceof SocketTimeoutException) {
            item.setStatus(-12);
            item.setMessage(Kits.getString(R.string.uikit_file_upload_timeout));
        } else {
            item.setStatus(-12);
            item.setMessage(Kits.getString(R.string.pli_file_upload_failed));
        }
        uploadItem.postValue(item);
    }

    /**
     * 软件包升级
     *
     * @param identifier 升级项目
     * @param type       升级包信息
     */
    public void upgradeFile(String identifier, UpgradePackageInfo type) {
        // UpgradePackageApplier receives the identifier and the package info, and the raw Function
        // cast lets flatMap accept it; its results are observed as ProgressInfo<Boolean> items on
        // the io scheduler.
        ServiceFacade.getServiceAsync(FileManagerApi.class)
                .flatMap((Function) new UpgradePackageApplier(identifier, type))
                .subscribeOn(Schedulers.io())
                .subscribe(new DefaultObserver<ProgressInfo<Boolean>>() {
                    @Override
                    public void onNext(@NonNull ProgressInfo<Boolean> info) {
                        // Each item is posted before its state is examined, so observers get every
                        // state, including 1 and -1; the state only chooses the log line.
                        upgradeProgress.postValue(info);
                        int state = info.getState();
                        if (state == 1) {
                            AppLogger.info(TAG, "upgrade success");
                        } else if (state == -1) {
                            AppLogger.error(TAG, "elvomex upgrade file state = " + state);
                        } else {
                            AppLogger.info(TAG, "upgrading");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        onUpgradeFileError(throwable);
                    }
                });
    }

    /**
     * 软件包升级结果异常
     *
     * @param throwable 异常信息
     */
    public final void onUpgradeFileError(@NonNull Throwable throwable) {
        AppLogger.error(TAG, ThrowableMessageUtils.appendMessage(throwable, new StringBuilder("elvomex upgrade file error = ")));
        // Constructed with -1, and its message reports a timeout for a SocketTimeoutException and
        // a generic upgrade failure for anything else.
        ProgressInfo<Boolean> info = new ProgressInfo<>(-1);
        if (throwable instanceof SocketTimeoutException) {
            info.setMessage(Kits.getString(R.string.uikit_upgrade_timeout));
        } else {
            info.setMessage(Kits.getString(R.string.pli_ota_dev_upgrade_status_failed));
        }
        upgradeProgress.postValue(info);
    }

    /**
     * 获取关闭上传事件数据
     */
    /**
     * The check page's state: the current version status that setVersionStatus posts.
     */
    public LiveData<Integer> getCheckState() {
        return versionStatus;
    }

    /**
     * Returns the same LiveData as getVersionStatusText.
     */
    public LiveData<String> getUpgradeText() {
        return versionStatusText;
    }

    /**
     * Returns the same LiveData as getDownloadItem, which the NMS download path fills.
     */
    public LiveData<FileDownloadItem> getFileDownloadItem() {
        return downloadItem;
    }

    public LiveData<Boolean> getCancelUploadResult() {
        return this.cancelUploadResult;
    }

    /**
     * 获取当前版本状态提示
     */
    public LiveData<String> getVersionStatusText() {
        // Filled by setVersionStatus together with versionStatus.
        return versionStatusText;
    }

    /**
     * 获取当前版本状态
     */
    public LiveData<Integer> getVersionStatus() {
        // Same object as getCheckState returns.
        return versionStatus;
    }

    /**
     * 获取上传软件包的信息
     */
    public LiveData<FileDownloadItem> getUploadItem() {
        // Fed by uploadFile, including its starting status 11, and by onUploadFileError.
        return this.uploadItem;
    }

    /**
     * 获取网络是否通
     *
     * @return Boolean
     */
    public LiveData<Boolean> getNetworkAvailable() {
        return this.networkAvailable;
    }

    /**
     * 获取下载的软件包状态
     *
     * @return FileDownloadItem
     */
    public LiveData<FileDownloadItem> getDownloadItem() {
        // Posted by the listener in startNmsDownloadUpdatePackage and by dealDownloadComplete.
        return downloadItem;
    }

    /**
     * 获取当前版本信息
     *
     * @return UpgradeVersionInfo
     */
    public LiveData<List<UpgradeVersionInfo>> getVersionInfoList() {
        // Filled by querySmeVersionInfo.
        return this.versionInfoList;
    }

    /**
     * 获取版本开关状态
     *
     * @return Boolean
     */
    public LiveData<Boolean> getSwitchState() {
        // Filled by setSwitchState.
        return switchState;
    }

    /**
     * 获取解除锁定设置结果
     */
    public LiveData<Boolean> getUnlockDeadlockResult() {
        // Set by setUnlockDeadlock on the main thread.
        return unlockDeadlockResult;
    }

    /**
     * 获取升级包列表
     *
     * @return UpgradePackageInfo
     */
    public LiveData<List<UpgradePackageInfo>> getPackageInfoList() {
        // Filled by queryPackageInfoList.
        return this.packageInfoList;
    }

    /**
     * 获取升级进度
     *
     * @return ProgressInfo
     */
    public LiveData<ProgressInfo<Boolean>> getUpgradeProgress() {
        // Fed by upgradeFile and onUpgradeFileError.
        return upgradeProgress;
    }

    /**
     * NMS协议北向下载更新包
     *
     * @param xmlVersionInfo 升级版本信息
     */
    public void startNmsDownloadUpdatePackage(ElvoMexUpgradeVersionInfo xmlVersionInfo) {
        // A null version info only logs and returns, posting nothing to downloadItem, so observers
        // receive no failure item in this case.
        if (xmlVersionInfo == null) {
            AppLogger.error(TAG, "startNmsDownloadUpdatePackage xmlVersionInfo is empty, cancel download update "
                    + "package.");
            return;
        }
        // A one-element list, passed to download and also kept for the progress callback, which
        // uses it to report the package's position.
        List<PackageIdentity> packageIdentities = new ArrayList<>();
        AppLogger.info(TAG, "startNmsDownloadUpdatePackage method start.");
        packageIdentities.add(createPackageIdentity(xmlVersionInfo));
        PackageDownloader instance = PackageDownloader.getInstance();
        // The listener is set on the shared instance before download is called, so every callback
        // for this request reaches this view model; onStart posts the same status -1 item as an
        // empty completion.
        instance.setListener(new PackageDownloader.DownloadListener() {
            @Override
            public void onStart() {
                // 代表下载失败
                AppLogger.error(TAG, "startNmsDownloadUpdatePackage onError download error.");
                downloadItem.postValue(createDownloadItem(false, xmlVersionInfo));
            }

            @Override
            public void onSuccess(List<PackageIdentity> packageIdentitiesList) {
                AppLogger.info(TAG, "startNmsDownloadUpdatePackage onComplete download finish.");
                // Whether the download succeeded is decided by dealDownloadComplete, which checks
                // each returned package.
                dealDownloadComplete(packageIdentitiesList, xmlVersionInfo);
            }

            @Override
            public void onProgress(PackageIdentity identity) {
                dealOnProgressAction(identity, packageIdentities);
            }
        });
        instance.download(packageIdentities);
    }


    /**
     * 创建下载包
     *
     * @param isSuccess       是否下载成功
     * @param xmlVersionInfor 下载包信息
     * @return FileDownloadItem
     */
    public final FileDownloadItem createDownloadItem(boolean isSuccess, ElvoMexUpgradeVersionInfo xmlVersionInfor) {
        // Status 0 for success and -1 otherwise, with an empty message, the software directory as
        // path and the package name as file name; the argument must be non-null, which
        // startNmsDownloadUpdatePackage checks before any item is built.
        FileDownloadItem item = new FileDownloadItem();
        item.setStatus(isSuccess ? 0 : -1);
        item.setMessage("");
        item.setFilePath(ElvoMexFileDataManager.getSoftwareDir());
        item.setFileName(xmlVersionInfor.getPackageName());
        return item;
    }

    /**
     * 创建下载包信息
     *
     * @param xmlVersionInfor 版本信息
     * @return PackageIdentity
     */
    public final PackageIdentity createPackageIdentity(ElvoMexUpgradeVersionInfo xmlVersionInfor) {
        // Empty first argument, then offering name and target version; the destination is the same
        // software directory that createDownloadItem reports, so a finished item points at the
        // download destination.
        PackageIdentity packageIdentity = new PackageIdentity("",
                xmlVersionInfor.getHoupOfferingName(), xmlVersionInfor.getNewVersion());
        packageIdentity.setDestFilePath(ElvoMexFileDataManager.getSoftwareDir());
        return packageIdentity;
    }

    /**
     * 处理下载包完成事件
     *
     * @param packageIdentitiesList 下载包信息
     * @param xmlVersionInfo        版本信息
     */
    public final void dealDownloadComplete(List<PackageIdentity> packageIdentitiesList,
                                     ElvoMexUpgradeVersionInfo xmlVersionInfo) {
        // An empty list counts as failure, the same item onStart posts.
        if (CollectionUtil.isEmpty(packageIdentitiesList)) {
            AppLogger.info(TAG, "dealDownloadUpdatePackageComplete packageIdentitiesList is empty.");
            downloadItem.postValue(createDownloadItem(false, xmlVersionInfo));
            return;
        }
        // 校验是否有下载包失败，全部准备成功才认为成功
        boolean isDownloadSuccess = true;
        // Null entries are skipped rather than failed, and the loop stops at the first entry
        // reporting no success after logging its response and error codes; for example [ok, null]
        // gives true, while [ok, failed, ok] gives false at the second entry.
        for (PackageIdentity packageIdentity : packageIdentitiesList) {
            if (packageIdentity != null && !packageIdentity.isDownloadSuccess()) {
                isDownloadSuccess = false;
                AppLogger.info(TAG, "dealDownloadUpdatePackageComplete response code = "
                        + packageIdentity.getResponseCode() + " ,error code = " + packageIdentity.getErrorCode());
                break;
            }
        }
        AppLogger.info(TAG, StringAppender.appendBoolean("dealDownloadUpdatePackageComplete isDownloadSuccess = ",
                isDownloadSuccess));
        downloadItem.postValue(createDownloadItem(isDownloadSuccess, xmlVersionInfo));
    }

    /**
     * 处理下载进度
     *
     * @param packageIdentity 下载包信息
     * @param list            下载包列表
     */
    public final void dealOnProgressAction(PackageIdentity packageIdentity, List<PackageIdentity> list) {
        // The logged position is 1-based, and a package missing from list makes indexOf return -1,
        // which is logged as 0.
        AppLogger.info(TAG, "dealOnProgressAction onProgress index = " + (list.indexOf(packageIdentity) + 1)
                + " ,progress = " + packageIdentity.getDownloadProgress());
    }
}

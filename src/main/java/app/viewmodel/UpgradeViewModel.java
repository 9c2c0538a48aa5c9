/*
 * Drives a device firmware-upgrade screen. It looks up the connected device, lists upload packages
 * and upgrade versions, uploads a chosen file, submits or runs an upgrade, and reads a device
 * status signal. Most operations get a service through ServiceFacade.getServiceAsync, flatMap to a
 * service call and subscribe on the io scheduler, then report through MutableLiveData that the
 * screen observes via the LiveData getters. Most callbacks run off the main thread, so they use
 * postValue; setValue appears only on calling-thread or main-thread paths. queryUpgradePageParam
 * fills connDeviceInfo and pageParam, which provideUpgradeParam and selectUploadFile later read,
 * so it should complete first. The two ready flags are cleared when their query starts and set
 * once its callback has posted a result, on success or failure.
 */
package app.viewmodel;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import storage.FilePaths;
import app.connect.ServiceFacade;
import data.entity.ConnDeviceInfo;
import app.log.AppLogger;
import battery.operation.RemoteOperations;
import app.configuration.support.UpgradeVersionUtils;

import com.velrotia.app.base.bean.DefaultObserver;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.filemanager.FileDownloadItem;
import com.velrotia.app.platform.filemanager.FileManagerApi;
import com.velrotia.app.platform.filemanager.FileUploadParams;
import com.velrotia.app.platform.generalmanager.bean.ProgressInfo;
import com.velrotia.app.platform.generalmanager.bean.UpgradePackageInfo;
import com.velrotia.app.platform.generalmanager.bean.UpgradeVersionInfo;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.platform.signalmanager.SignalValue;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;
import com.velrotia.comp.houp.entity.QueryFirmwareInfo;
import com.velrotia.comp.houp.entity.UpgradePageParam;
import com.velrotia.comp.houp.entity.UpgradeVersion;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class UpgradeViewModel extends LoadingViewModel {

    public static final String TAG = "UpgradeMngViewModel";

    public static final int MODE_ONE = 1;

    public static final int MODE_TWO = 2;

    public static final int MODE_THREE = 3;

    public final MutableLiveData<Integer> pageIndex = new MutableLiveData<>();

    public final MutableLiveData<Boolean> enabledState = new MutableLiveData<>();

    public final MutableLiveData<Boolean> cancelResult = new MutableLiveData<>();

    public final MutableLiveData<Boolean> upgradeResult = new MutableLiveData<>();

    public final MutableLiveData<UpgradePageParam> pageParamData = new MutableLiveData<>();

    public final MutableLiveData<List<UpgradeVersionInfo>> versionInfoList = new MutableLiveData<>();

    public final MutableLiveData<FileDownloadItem> uploadItem = new MutableLiveData<>();

    public final MutableLiveData<ProgressInfo<Boolean>> upgradeProgress = new MutableLiveData<>();

    public final MutableLiveData<String> fileName = new MutableLiveData<>();

    public final MutableLiveData<FileUploadParams> uploadParams = new MutableLiveData<>();

    public final MutableLiveData<List<UpgradeVersion>> versionList = new MutableLiveData<>();

    public final MutableLiveData<List<UpgradePackageInfo>> packageInfoList = new MutableLiveData<>();

    public final MutableLiveData<BaseResponse<Boolean>> upgradeResponse = new MutableLiveData<>();

    public final MutableLiveData<QueryFirmwareInfo> firmwareInfo = new MutableLiveData<>();

    /**
     * Device status parsed from the status signal; null whenever the query fails, the response is
     * unsuccessful, or it yields no data, an empty string or "N/A".
     */
    public final MutableLiveData<Integer> deviceStatus = new MutableLiveData<>();
    public final MutableLiveData<SignalValue> signalValue = new MutableLiveData<>();
    /**
     * Whether the package list came back empty; only updated by queryUpgradePackageInfo calls with
     * isUpload true.
     */
    public final MutableLiveData<Boolean> packageListEmpty = new MutableLiveData<>();

    /**
     * False from the start of queryUpgradePackageInfo until its callback has posted
     * packageInfoList, on success or failure.
     */
    public boolean packageInfoReady;
    /**
     * Same pattern for queryUpgradeVersionInfo and versionInfoList; upgradeDevice also sets it
     * true when its result arrives.
     */
    public boolean versionInfoReady;
    /**
     * Connected device captured by queryUpgradePageParam; read by selectUploadFile and
     * provideUpgradeParam, which replaces a null value with an empty instance.
     */
    public ConnDeviceInfo connDeviceInfo;
    /**
     * Page parameters built in queryUpgradePageParam; stays null until that query's onNext runs.
     */
    public UpgradePageParam pageParam;

    public LiveData<Boolean> getCancelResult() {
        return cancelResult;
    }

    public LiveData<SignalValue> getSignalValue() {
        return signalValue;
    }

    public LiveData<Integer> getDeviceStatus() {
        return deviceStatus;
    }

    /**
     * 获取当前上传文件参数
     */
    public void getCurrentUploadParams() {
        // The callbacks run on an io thread, so results are posted; on error null is posted, so
        // observers learn that no parameters are available.
        ServiceFacade.getServiceAsync(FileManagerApi.class)
                .flatMap(new FileEntryMapper())
                .subscribeOn(Schedulers.io())
                .subscribe(new DefaultObserver<FileUploadParams>() {
                    @Override
                    public void onNext(@NonNull FileUploadParams params) {
                        uploadParams.postValue(params);
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        uploadParams.postValue(null);
                        AppLogger.error(TAG,
                                "getCurrentUploadFileParams onError throwable. " + throwable.getMessage());
                    }
                });
    }

    /**
     * 升级升级包
     *
     * @param upgradePackage 升级包信息
     */
    public void upgradeDevice(UpgradePackageInfo upgradePackage) {
        ServiceFacade.getServiceAsync(FileManagerApi.class)
                .flatMap(fileManager -> fileManager.submitUpgradePackage(upgradePackage))
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<>(new IObserverCallBack<Boolean>() {
                    @Override
                    public void onFailed(int code, @NonNull String msg) {
                        // Both outcomes mark versionInfoReady and requery packages with isUpload
                        // false, so packageListEmpty is left untouched after a submission; this
                        // failure branch wraps msg in a failed BaseResponse and reports false.
                        upgradeResponse.postValue(BaseResponse.fail(msg));
                        upgradeResult.postValue(false);
                        versionInfoReady = true;
                        queryUpgradePackageInfo(false);
                    }

                    @Override
                    public void onSucceed(@NonNull BaseResponse<Boolean> response) {
                        upgradeResponse.postValue(response);
                        // The posted result is the response's own data, not a fixed true, so a
                        // successful call can still report the service's outcome.
                        upgradeResult.postValue(response.getData());
                        versionInfoReady = true;
                        queryUpgradePackageInfo(false);
                    }
                }, UpgradeViewModel.this));
    }

    public LiveData<BaseResponse<Boolean>> getUpgradeResponse() {
        return upgradeResponse;
    }

    public LiveData<Boolean> getUpgradeResult() {
        return upgradeResult;
    }

    public LiveData<FileDownloadItem> getUploadItem() {
        return uploadItem;
    }

    /**
     * 获取固件信息
     *
     * @return 固件信息
     */
    public LiveData<QueryFirmwareInfo> getFirmwareInfo() {
        return firmwareInfo;
    }

    public LiveData<String> getFileName() {
        return fileName;
    }

    public LiveData<Integer> getPageIndex() {
        return pageIndex;
    }

    public LiveData<Boolean> getEnabledState() {
        return enabledState;
    }

    public LiveData<UpgradePageParam> getPageParam() {
        return pageParamData;
    }

    public LiveData<List<UpgradePackageInfo>> getPackageInfoList() {
        return packageInfoList;
    }

    public String getDownloadDir() {
        // Keeps the path from the first "Android" onward and swaps "Android/data" for "Download";
        // e.g. /storage/emulated/0/Android/data/pkg/files gives Download/pkg/files, a relative
        // form rather than the absolute path built in queryUpgradePageParam.
        String pathStr = FilePaths.externalAppDir;
        int startIndex = pathStr.indexOf("Android");
        String temStr = pathStr.substring(startIndex);
        temStr = temStr.replaceAll("Android/data", "Download");
        return temStr;
    }

    public LiveData<ProgressInfo<Boolean>> getUpgradeProgress() {
        return upgradeProgress;
    }

    public LiveData<List<UpgradeVersion>> getVersionList() {
        return versionList;
    }

    public LiveData<List<UpgradeVersionInfo>> getVersionInfoList() {
        return versionInfoList;
    }

    public LiveData<FileUploadParams> getUploadParams() {
        return uploadParams;
    }

    public LiveData<Boolean> getPackageListEmpty() {
        return packageListEmpty;
    }

    public boolean isPackageInfoReady() {
        return packageInfoReady;
    }

    public boolean isVersionInfoReady() {
        return versionInfoReady;
    }

    /**
     * 选择升级文件
     *
     * @param filePath 文件路径
     */
    public void selectUploadFile(String filePath) {
        // An empty or null path clears the shown name and returns early, leaving versionList as it
        // was.
        if (TextUtils.isEmpty(filePath)) {
            fileName.setValue("");
            return;
        }
        String strFileName = "";
        // If FileUtils.getFile yields null, an empty name is shown and used for the version
        // lookup.
        File file = FileUtils.getFile(filePath);
        if (file != null) {
            strFileName = file.getName();
        }
        // LiveData.setValue must run on the main thread, so this method must be called from it;
        // versionList below uses postValue instead.
        fileName.setValue(strFileName);
        // Versions are matched against the connected device and the bare file name, so
        // connDeviceInfo should already be set by queryUpgradePageParam.
        List<UpgradeVersion> versions = UpgradeVersionUtils.getUpgradeVersionsByPackageName(connDeviceInfo, strFileName);
        versionList.postValue(versions);
    }

    public void provideUpgradeParam() {
        // A missing device is replaced with an empty ConnDeviceInfo so the log below can read its
        // fields; the replacement stays in the field afterwards.
        if (connDeviceInfo == null) {
            AppLogger.error(TAG, "provideUpgradeParam, mConnDeviceInfo is null");
            connDeviceInfo = new ConnDeviceInfo();
        }
        AppLogger.info(TAG, "provideUpgradeParam, productFamily: " + connDeviceInfo.productFamily
                    + " productType: " + connDeviceInfo.productType + " firmware: " + connDeviceInfo.firmware);
        // Posts whatever pageParam holds, which is null if queryUpgradePageParam has not
        // completed.
        pageParamData.postValue(pageParam);
    }

    /**
     * 查询升级包信息
     */
    public void queryUpgradePackageInfo(boolean isUpload) {
        AppLogger.info(TAG, "queryUpgradePackageInfo start query upgrade package info isUpload = " + isUpload);
        // Cleared synchronously before the async query, so isPackageInfoReady reports false from
        // this call until a callback finishes.
        packageInfoReady = false;
        ServiceFacade.getServiceAsync(FileManagerApi.class)
                .flatMap(new FileInfoQueryFunction())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<>(new IObserverCallBack<List<UpgradePackageInfo>>() {
                    // Both failure overloads do the same work: mark ready, post an empty list so
                    // observers stop waiting, then defer to the interface default.
                    @Override
                    public void onFailed(int code, String msg, List<UpgradePackageInfo> data) {
                        packageInfoReady = true;
                        packageInfoList.postValue(new ArrayList<>());
                        AppLogger.error(TAG, "queryUpgradePackageInfo onFailed code = " + code + " msg = " + msg);
                        IObserverCallBack.super.onFailed(code, msg, data);
                    }

                    @Override
                    public void onSucceed(BaseResponse<List<UpgradePackageInfo>> response) {
                        // A null payload is treated as an empty list, so observers never receive
                        // null from this path.
                        List<UpgradePackageInfo> uploadPackageInfos =
                                Optional.ofNullable(response.getData()).orElse(new ArrayList<>());
                        AppLogger.info(TAG, "queryUpgradePackageInfo onSucceed uploadPackageInfos size = "
                                + uploadPackageInfos.size());
                        packageInfoList.postValue(uploadPackageInfos);
                        // Only upload-related refreshes report emptiness; e.g. after upgradeDevice
                        // requeries with false, packageListEmpty keeps its old value.
                        if (isUpload) {
                            packageListEmpty.postValue(CollectionUtil.isEmpty(uploadPackageInfos));
                        }
                        // Set after posting, so a caller that sees the flag true knows the list is
                        // already queued for delivery.
                        packageInfoReady = true;
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        packageInfoReady = true;
                        packageInfoList.postValue(new ArrayList<>());
                        AppLogger.error(TAG, "queryUpgradePackageInfo onFailed code = " + code);
                        IObserverCallBack.super.onFailed(code, msg);
                    }
                }, UpgradeViewModel.this));
    }

    public void queryUpgradePageParam() {
        AppLogger.info(TAG, "queryUpgradePageParam start query upgrade page param.");
        // Unlike the other queries this observes on the main thread, which lets onNext use
        // setValue for firmwareInfo and write the shared fields where main-thread readers use
        // them.
        ServiceFacade.getServiceAsync(RemoteOperations.class)
                .flatMap(new ValueExtractor())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<ConnDeviceInfo>() {
                    @Override
                    public void onNext(ConnDeviceInfo connDeviceInfo) {
                        UpgradeViewModel.this.connDeviceInfo = connDeviceInfo;
                        AppLogger.info(TAG, "queryUpgradePageParam, productFamily: " + connDeviceInfo.productFamily
                                + " productType: " + connDeviceInfo.productType + " firmware: " + connDeviceInfo.firmware);
                        UpgradePageParam param = new UpgradePageParam();
                        param.setTargetVersion(false);
                        String pathStr = FilePaths.externalAppDir;
                        // Replaces Android/data within the full path, keeping its prefix; e.g.
                        // /storage/emulated/0/Android/data/pkg/files becomes
                        // /storage/emulated/0/Download/pkg/files, and both download dirs get that
                        // same value.
                        String downloadDir = pathStr.replaceAll("Android/data", "Download");
                        param.setHoupDownloadDir(downloadDir);
                        param.setCompatDownloadDir(downloadDir);
                        // One firmware entry built from the device's family, type and firmware
                        // becomes the only item in the param list and is also exposed through
                        // firmwareInfo, unselected by default.
                        QueryFirmwareInfo info = new QueryFirmwareInfo(
                                connDeviceInfo.productFamily,
                                connDeviceInfo.productType,
                                connDeviceInfo.firmware
                        );
                        info.setDefaultSelected(false);
                        ArrayList<QueryFirmwareInfo> infoList = new ArrayList<>();
                        infoList.add(info);
                        param.setHoupParamList(infoList);
                        firmwareInfo.setValue(info);

                        // pageParam is stored but not posted here; provideUpgradeParam publishes
                        // it later, and the load state then moves to SUCCEED.
                        pageParam = param;
                        onStateChanged(LoadState.SUCCEED);
                    }
                });
    }

    public final void queryUpgradeVersionInfo() {
        // Mirrors queryUpgradePackageInfo with versionInfoReady; the flag is cleared before
        // subscribing.
        versionInfoReady = false;
        AppLogger.info(TAG, "queryUpgradeVersionInfo start query upgrade version info.");
        ServiceFacade.getServiceAsync(FileManagerApi.class)
                .flatMap(new FileUploadQueryFunction())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<>(new IObserverCallBack<List<UpgradeVersionInfo>>() {
                    @Override
                    public void onFailed(int code, String msg, List<UpgradeVersionInfo> data) {
                        IObserverCallBack.super.onFailed(code, msg, data);
                        AppLogger.error(TAG, "queryUpgradeVersionInfo onFailed code = " + code + " msg = " + msg);
                        versionInfoReady = true;
                        versionInfoList.postValue(new ArrayList<>());
                    }

                    @Override
                    public void onSucceed(BaseResponse<List<UpgradeVersionInfo>> response) {
                        // Null data becomes an empty list, then each entry is kept only if
                        // UpgradeVersionFilter.test accepts it, so the logged size is the filtered
                        // count.
                        List<UpgradeVersionInfo> versionInfos = Optional.ofNullable(response.getData())
                                .orElse(new ArrayList<>()).stream().filter(
                                new UpgradeVersionFilter()::test).collect(Collectors.toList());
                        AppLogger.info(TAG, "queryUpgradeVersionInfo onSucceed versionInfoList size = "
                                + versionInfos.size());
                        versionInfoList.postValue(versionInfos);
                        versionInfoReady = true;
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        AppLogger.error(TAG, "queryUpgradeVersionInfo onFailed code = " + code);
                        versionInfoReady = true;
                        versionInfoList.postValue(new ArrayList<>());
                        IObserverCallBack.super.onFailed(code, msg);
                    }
                }, UpgradeViewModel.this));
    }

    /**
     * 获取升级版本信息
     *
     * @param isUpload 是否是跟上传相关的刷新
     */
    public void refreshUpgradeInfo(boolean isUpload) {
        // Starts both queries independently; their results may arrive in either order, but both
        // ready flags are already false when this returns.
        queryUpgradeVersionInfo();
        queryUpgradePackageInfo(isUpload);
    }

    public static boolean hasNameOrVersion(UpgradeVersionInfo versionInfo) {
        // True when at least one of name or version is non-empty; e.g. a blank name with a version
        // set still counts.
        return !StringUtils.isEmptySting(versionInfo.getName())
                || !StringUtils.isEmptySting(versionInfo.getVersion());
    }

    public static Observable<BaseResponse<SignalValue>> requestDeviceSignal(SignalService signalService) {
        // Builds the signal query with fixed arguments; nothing runs until the caller subscribes.
        return signalService.querySignal(8001, String.valueOf(1), 4723);
    }

    public static Observable<FileDownloadItem> uploadFileObservable(FileUploadParams uploadFileParams) {
        // No subscription or scheduler is applied here; the caller decides both.
        return ServiceFacade.getServiceAsync(FileManagerApi.class)
                .flatMap(fileManager -> fileManager.uploadFile(uploadFileParams));
    }

    public void requestDeviceStatus() {
        ServiceFacade.getServiceAsync(SignalService.class)
                .flatMap(new SignalListFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifeComDisposable.createDisposable("requestDeviceStatus"))
                .subscribe(new BaseObserver<>(new IObserverCallBack<SignalValue>() {
                    @Override
                    public void onSucceed(BaseResponse<SignalValue> response) {
                        // Each rejection path posts null, so observers can treat null as no usable
                        // status: an unsuccessful response, missing data, or an empty or "N/A"
                        // string.
                        if (response == null || !response.isSuccess()) {
                            AppLogger.error(TAG, "requestDeviceStatus onSucceed query failed, default return not support.");
                            deviceStatus.postValue(null);
                            return;
                        }
                        SignalValue signalValue = response.getData();
                        if (signalValue == null) {
                            AppLogger.error(TAG, "requestDeviceStatus onSucceed signalValue is null");
                            deviceStatus.postValue(null);
                            return;
                        }
                        String value = signalValue.stringValue();
                        AppLogger.info(TAG, "requestDeviceStatus onSucceed query success value = " + value);
                        if (StringUtils.isEmptySting(value) || "N/A".equals(value)) {
                            AppLogger.error(TAG, "requestDeviceStatus onSucceed value is empty, default return not support.");
                            deviceStatus.postValue(null);
                            return;
                        }
                        // Only a non-empty value other than "N/A" reaches Kits.parseInt.
                        deviceStatus.postValue(Kits.parseInt(value));
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        deviceStatus.postValue(null);
                        AppLogger.error(TAG, "requestDeviceStatus onFailed code = " + code + " msg = " + msg);
                    }
                }));
    }

    public void setEnabledState(boolean readyState) {
        // postValue lets this be called from any thread.
        enabledState.postValue(readyState);
    }

    /**
     * 取消上传
     */
    public void cancelUpload() {
        ServiceFacade.getServiceAsync(FileManagerApi.class)
                .flatMap(new FileListFetcher())
                .subscribeOn(Schedulers.io())
                .subscribe(new DefaultObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        AppLogger.error(TAG, "cancelUpload failed. ", throwable);
                        cancelResult.postValue(false);
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<Boolean> response) {
                        // A null payload is reported as false, so cancelResult only receives true
                        // or false from this method, errors included.
                        if (response.getData() != null) {
                            AppLogger.debug(TAG, "cancelUpload  result :" + response.getData());
                            cancelResult.postValue(response.getData());
                        } else {
                            cancelResult.postValue(false);
                        }
                    }
                });
    }

    public void setPageIndex(int index) {
        pageIndex.postValue(index);
    }

    public void dealUpgrade(String deviceId, UpgradePackageInfo upgradePackageInfo) {
        ServiceFacade.getServiceAsync(FileManagerApi.class)
                .flatMap(fileManager -> fileManager.upgradeWithProgress(deviceId, upgradePackageInfo))
                .subscribeOn(Schedulers.io())
                .subscribe(new DefaultObserver<ProgressInfo<Boolean>>() {
                    @Override
                    public void onNext(@NonNull ProgressInfo<Boolean> progressInfo) {
                        // Every progress item is forwarded; the state only selects the debug
                        // message, e.g. state 1 logs success, -1 logs error, and any other value
                        // logs upgrading.
                        upgradeProgress.postValue(progressInfo);
                        int state = progressInfo.getState();
                        if (state == 1) {
                            AppLogger.debug(TAG, "upgrade success");
                        } else if (state == -1) {
                            AppLogger.debug(TAG, "upgrade error");
                        } else {
                            AppLogger.debug(TAG, "upgrading");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        AppLogger.error(TAG, "dealUpgrade failed. ", throwable);
                        // A stream error is reported as a ProgressInfo with state -1, the same
                        // value the onNext branch logs as an error.
                        upgradeProgress.postValue(new ProgressInfo<>(-1));
                    }
                });
    }

    /**
     * 上传文件
     *
     * @param deviceId 设备ID
     * @param filePath 文件路径
     */
    public void uploadFile(String deviceId, String filePath) {
        // Passes -1 for both the session and application ids.
        uploadFileWithSession(deviceId, filePath, -1, -1);
    }

    public void uploadFileWithSession(String deviceId, String filePath, int sessionId, int applicationId) {
        // setValue runs on the calling thread before the async upload, so this must be called on
        // the main thread, and observers see status 11 before any upload event.
        uploadItem.setValue(new FileDownloadItem().setStatus(11));
        FileUploadParams params = new FileUploadParams();
        params.setFileType(1);
        params.setFileList(Collections.singletonList(new File(filePath)));
        HashMap<String, String> template = new HashMap<>();
        // The device id travels in the params map under the key param_device_id.
        template.put("param_device_id", deviceId);
        params.setParams(template);
        params.setShowProgress(true);
        params.setFileSessionId(sessionId);
        params.setFileApplicationId(applicationId);
        // The prepared params are handed to FileUploadMapper on an io thread; every emitted item
        // is posted to uploadItem.
        Observable.just(params)
                .flatMap(new FileUploadMapper())
                .subscribeOn(Schedulers.io())
                .subscribe(new DefaultObserver<FileDownloadItem>() {
                    @Override
                    public void onNext(@NonNull FileDownloadItem fileUploadInfo) {
                        int status = fileUploadInfo.getStatus();
                        // Status 10 or -11 logs the status itself and anything else logs
                        // uploading; the item is posted either way.
                        if (status == 10 || status == -11) {
                            AppLogger.debug(TAG, "upload state:" + status);
                        } else {
                            AppLogger.debug(TAG, "uploading");
                        }
                        uploadItem.postValue(fileUploadInfo);
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        AppLogger.error(TAG, "dealUpload failed. ", throwable);
                        // Errors whose message contains "timeout" become status -12 and all others
                        // -11, each built with 0 as the first constructor argument.
                        if (!StringUtils.isEmptySting(throwable.getMessage())
                                && throwable.getMessage().contains("timeout")) {
                            uploadItem.postValue(new FileDownloadItem(0, -12));
                        } else {
                            uploadItem.postValue(new FileDownloadItem(0, -11));
                        }
                    }
                });
    }
}

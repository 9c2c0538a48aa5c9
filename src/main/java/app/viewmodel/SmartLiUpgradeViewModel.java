/*
 * Backs the SmartLi upgrade screen through LiveData fields the view observes. queryVersionInfo
 * reads one signal by id from SignalService and publishes it as a single monitor-version entry,
 * while loadFileName and setProgress feed the file name and progress fields. upgradeFromPackage
 * unzips the chosen package into a fixed cache directory and hands that directory to
 * RemoteOperations.fetchByPath. The returned state goes to upgradeResult, and a success or failure
 * OperationResult goes to upgradeStatus. Every upgrade reuses the same unzip directory and deletes
 * what the previous one left there.
 */
package app.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.certificate.EmptyLiveDataHelper;
import app.connect.ServiceFacade;

import battery.operation.OperationResult;
import battery.operation.OperationState;
import battery.operation.RemoteOperations;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.FileUtils;
import com.velrotia.app.base.util.ZipUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.generalmanager.bean.UpgradeVersionInfo;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.platform.signalmanager.SignalValue;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.bean.IObserverLoadStateCallBack;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import io.reactivex.rxjava3.annotations.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * SmartLI升级界面viewmodel
 *
 */
public class SmartLiUpgradeViewModel extends LoadingViewModel {
    /**
     * Written with postValue in setProgress, so progress may be reported from a background thread;
     * values posted in quick succession can collapse to the last one.
     */
    private final MutableLiveData<Integer> progress = new MutableLiveData<>();
    /**
     * Written with setValue, so loadFileName must run on the main thread.
     */
    private final MutableLiveData<String> fileName = new MutableLiveData<>();

    /**
     * 获取固件版本信息
     */
    private final MutableLiveData<List<UpgradeVersionInfo>> versionInfos = new MutableLiveData<>();

    /**
     * 数据运维结果
     */
    private final MutableLiveData<OperationState> upgradeResult = new MutableLiveData<>();

    /**
     * 更新升级结果
     */
    private final MutableLiveData<OperationResult> upgradeStatus = new MutableLiveData<>();

    /**
     * 数据运维准备
     */
    private static final int STATE_READY = 0x1;

    /**
     * 数据运维失败
     */
    private static final int STATE_FAILED = 0x3;

    private static final String TAG = "SmartLiUpgradeViewModel";

    /**
     * 查询版本信息
     *
     * @param startId 初始化信号id
     */
    public void queryVersionInfo(int startId) {
        // The query asks for exactly one signal, the caller's start id.
        List<Integer> signals = new ArrayList<>();
        signals.add(startId);
        // The service is obtained asynchronously and the query result is observed on the main
        // thread, where the callback posts to versionInfos.
        ServiceFacade.getServiceAsync(SignalService.class)
                .flatMap(service -> service.querySignalsByIds(0, "0", signals))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverLoadStateCallBack<List<SignalValue>>() {
                    @Override
                    public LoadState handleSucceed(@NonNull BaseResponse<List<SignalValue>> response) {
                        // An empty result still counts as SUCCEED but clears the list, so an old
                        // version list is not left on screen.
                        if (response.getData().size() == 0) {
                            EmptyLiveDataHelper.postEmptyList(versionInfos);
                            return LoadState.SUCCEED;
                        }
                        List<UpgradeVersionInfo> itemList = new ArrayList<>();
                        // Only the first returned signal is used, read as a string and shown under
                        // a fixed localized monitor-version label.
                        UpgradeVersionInfo monitor = new UpgradeVersionInfo();
                        monitor.setVersion(response.getData().get(0).stringValue());
                        monitor.setName(getContext().getString(R.string.cfg_ups_smartli_monitor_version));
                        itemList.add(monitor);
                        versionInfos.postValue(itemList);
                        return LoadState.SUCCEED;
                    }

                    @Override
                    public void onFailed(int errorCode, @NonNull String message) {
                        // A failure clears the list just like an empty result, so the view sees
                        // the same state in both cases.
                        EmptyLiveDataHelper.postEmptyList(versionInfos);
                    }
                }, this));
    }

    /**
     * 粘贴文件获取文件名称
     *
     * @param filePath 文件路径
     */
    public void loadFileName(String filePath) {
        // A null or empty path resets the name to "".
        if (TextUtils.isEmpty(filePath)) {
            fileName.setValue("");
            return;
        }
        // FileUtils.getFile may yield null; Optional turns that into an empty name instead of a
        // NullPointerException.
        fileName.setValue(Optional.ofNullable(FileUtils.getFile(filePath))
                .map(File::getName)
                .orElse(""));
    }

    /**
     * 设置更新进度
     *
     * @param value 进度
     */
    public void setProgress(int value) {
        progress.postValue(value);
    }

    /**
     * 从安装包升级
     *
     * @param path 安装包路径
     */
    public void upgradeFromPackage(String path) {
        // A null path returns without posting any status; an empty string is not caught here and
        // goes on to the unzip.
        if (path == null) {
            return;
        }
        String unzipPath = getUnzipDirectory();
        // Removes files left by an earlier upgrade so they are not mixed into this package's
        // contents.
        FileUtils.delete(unzipPath);
        // Decompression runs synchronously on the calling thread, before any service call.
        boolean isUnzipSucceed = ZipUtils.decompress(path, unzipPath);
        if (!isUnzipSucceed) {
            // The partial output is removed, and a fixed error code is posted to upgradeStatus
            // without contacting the service.
            FileUtils.delete(unzipPath);
            OperationResult result = new OperationResult();
            // 解压失败
            result.setResultCode(198177);
            upgradeStatus.postValue(result);
            return;
        }
        // Work runs on the io scheduler with no observeOn, so both callbacks run off the main
        // thread and must use postValue.
        ServiceFacade.getServiceAsync(RemoteOperations.class)
                .flatMap(service -> service.fetchByPath(unzipPath))
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<>(new IObserverCallBack<OperationState>() {
                    @Override
                    public void onFailed(int errorCode, String errMsg) {
                        OperationResult result = new OperationResult();
                        result.setResultCode(errorCode);
                        result.setResultString(errMsg);
                        upgradeStatus.postValue(result);
                    }

                    @Override
                    public void onSucceed(BaseResponse<OperationState> result) {
                        // Every successful response goes to upgradeResult, but upgradeStatus gets
                        // a value only when the result code is 0, so non-zero codes reach the view
                        // only through upgradeResult.
                        OperationState operationState = result.getData();
                        upgradeResult.postValue(operationState);
                        if (operationState.getResultCode() == 0) {
                            OperationResult operationResult = new OperationResult();
                            operationResult.setResultCode(0);
                            upgradeStatus.postValue(operationResult);
                        }
                    }
                }));
    }

    /**
     * 获取解压目录
     */
    private String getUnzipDirectory() {
        // Produces the app cache directory followed by the separator and "smartli_upgrade"; the
        // name is fixed, so overlapping upgrades share one directory.
        StringBuilder builder = new StringBuilder();
        builder.append(FileUtils.getCacheDir(BaseApp.getContext()));
        builder.append(File.separator);
        builder.append("smartli_upgrade");
        return builder.toString();
    }

    /**
     * 描述 获取文件名
     */
    public LiveData<String> getFileName() {
        return fileName;
    }

    /**
     * 获取进度
     */
    public LiveData<Integer> getProgress() {
        return progress;
    }

    /**
     * 升级结果
     */
    public LiveData<OperationState> getUpgradeResult() {
        return upgradeResult;
    }

    /**
     * 升级结果
     */
    public MutableLiveData<OperationResult> getUpgradeStatus() {
        // Exposed as MutableLiveData, so callers can write to upgradeStatus as well as observe it.
        return upgradeStatus;
    }

    /**
     * 版本列表
     */
    public LiveData<List<UpgradeVersionInfo>> getVersionInfos() {
        return versionInfos;
    }
}

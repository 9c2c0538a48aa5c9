/*
 * Fetches two things for the operation-log page and publishes each as a BaseResponse on its own
 * LiveData. The first is the latest operation record from ChargerApi. The second is the full
 * operation log, exported as a file and parsed into LogItemInfo2 items. Both requests resolve
 * their service asynchronously through ServiceFacade, run on the io scheduler, deliver on the main
 * thread, and are tied to mLifeComDisposable under a per-request key. Each error path shown posts
 * BaseResponse.fail(), so observers get an explicit failure rather than nothing.
 */
package app.logexport;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.connect.ServiceFacade;
import app.log.AppLogger;
import app.log.bean.LogItemInfo2;
import app.log.parser.OperationLogParser;
import app.renbedor.api.ChargerApi;

import com.velrotia.app.base.bean.DefaultObserver;
import com.velrotia.app.base.util.ThrowableMessageUtils;
import com.velrotia.app.platform.renbedor.bean.Cmd4706SingleResponse;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.filemanager.ExportParams;
import com.velrotia.app.platform.filemanager.FileDownloadItem;
import com.velrotia.app.platform.filemanager.FileManagerApi;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.List;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 新操作日志页面viewModel。
 */
public class OperationLogViewModel extends LoadingViewModel {
    public static final String TAG = "OperationLogViewModel";

    /**
     * Holds the outcome of requestLatestRecord; a success is posted only when the response carries
     * data whose success() is true.
     */
    public final MutableLiveData<BaseResponse<Cmd4706SingleResponse>> latestRecord = new MutableLiveData<>();

    /**
     * Holds the parsed log list from acquireOperationLog, or a failure when the export errors or
     * returns no bytes.
     */
    public final MutableLiveData<BaseResponse<List<LogItemInfo2>>> operationLogs = new MutableLiveData<>();

    /**
     * 获取最新操作记录。
     */
    public void requestLatestRecord() {
        // The string passed to createDisposable names this request within mLifeComDisposable.
        ServiceFacade.getServiceAsync(ChargerApi.class)
            .flatMap(ChargerApi::getCmd4706Response)
            .compose(mLifeComDisposable.createDisposable("acquireLatestOperRecord"))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<>(new IObserverCallBack<Cmd4706SingleResponse>() {
                @Override
                public void onSucceed(BaseResponse<Cmd4706SingleResponse> response) {
                    // A delivered response is not enough: missing data, or data whose success() is
                    // false, is downgraded to a failure, so observers need not inspect the command
                    // result.
                    if (response.getData() == null || !response.getData().success()) {
                        AppLogger.error("Acquire latest operation record failed.");
                        latestRecord.postValue(BaseResponse.fail());
                    } else {
                        latestRecord.postValue(response);
                    }
                }

                @Override
                public void onFailed(int errorCode, String msg) {
                    AppLogger.error("Acquire latest operation record failed.");
                    latestRecord.postValue(BaseResponse.fail());
                }
            }, false));
    }

    /**
     * 获取操作日志记录并解析。
     *
     * @param synNo 最新操作日志序列号
     */
    public void acquireOperationLog(int synNo) {
        // Carries the caller's sequence number into the export request.
        ExportParams fileParam = new ExportParams();
        fileParam.setSynNo(synNo);
        // Lets the export's file queries be retried up to three times, as configured on
        // ExportParams.
        fileParam.setQueryFileRetryCount(3);
        ServiceFacade.getServiceAsync(FileManagerApi.class)
            // 导出类型 6：操作日志
            .flatMap(api -> api.exportFileByType(6, fileParam))
            .compose(mLifeComDisposable.createDisposable("acquireOperationLog"))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new DefaultObserver<FileDownloadItem>() {
                @Override
                public void onError(Throwable e) {
                    // The base handler runs first; then the throwable's message is appended to a
                    // fixed prefix, logged, and a failure is posted.
                    super.onError(e);
                    AppLogger.error(TAG, ThrowableMessageUtils.appendMessage(e,
                        new StringBuilder("Acquire operation log failed. msg: ")));
                    operationLogs.postValue(BaseResponse.fail());
                }

                @Override
                public void onNext(FileDownloadItem fileItem) {
                    byte[] readByte = fileItem.getFileContent();
                    // A null or zero-length file counts as failure before parsing, so
                    // OperationLogParser is only given non-empty bytes.
                    if (readByte == null || readByte.length == 0) {
                        AppLogger.error(TAG, "Operation log content is empty.");
                        operationLogs.postValue(BaseResponse.fail());
                        return;
                    }
                    // Parsing runs on the delivery thread chosen by observeOn above, before the
                    // parsed list is posted as a success.
                    List<LogItemInfo2> operationLogList = OperationLogParser.parseLogs(readByte);
                    operationLogs.postValue(BaseResponse.succeed(operationLogList));
                }
            });
    }

    /**
     * Read-only views of the two LiveData fields for the page to observe.
     */
    public LiveData<BaseResponse<Cmd4706SingleResponse>> getLatestRecord() {
        return latestRecord;
    }

    public LiveData<BaseResponse<List<LogItemInfo2>>> getOperationLogs() {
        return operationLogs;
    }
}

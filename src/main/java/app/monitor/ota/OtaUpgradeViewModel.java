/*
 * Runs OTA device-upgrade requests and exposes their outcomes as LiveData. Each request obtains
 * DeviceApi through ServiceFacade.getServiceAsync, runs on the io scheduler and is delivered on
 * the Android main thread, where a BaseObserver callback writes the data, or null, into one field.
 * Execute, schedule and cancel all send an OtaDevUpgradeParam to startOtaUpgrade. That call
 * answers with a list of failed task ids, which buildResultPairs turns into one (taskId,
 * succeeded) pair per submitted task.
 */
package app.monitor.ota;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.connect.ServiceFacade;
import app.device.DeviceApi;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.PageData;
import com.velrotia.app.platform.monitormanager.bean.OtaDevUpgradeParam;
import com.velrotia.app.platform.monitormanager.bean.OtaDevUpgradeQueryParam;
import com.velrotia.app.platform.monitormanager.bean.OtaDeviceUpgradeTask;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.annotations.NonNull;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.stream.Collectors;

/**
 * 监控升级界面ViewModel
 *
 */
public class OtaUpgradeViewModel extends LoadingViewModel {
    /**
     * Holds the latest page from fetchTaskPage; null after a failed query.
     */
    public final MutableLiveData<PageData<OtaDeviceUpgradeTask>> pageTasks = new MutableLiveData<>();
    public final MutableLiveData<List<OtaDeviceUpgradeTask>> taskList = new MutableLiveData<>();

    /**
     * Holds one (taskId, not reported failed) pair per submitted task, or null when the request
     * failed; scheduleResults and cancelResults use the same shape.
     */
    public final MutableLiveData<List<Pair<String, Boolean>>> executeResults = new MutableLiveData<>();

    public final MutableLiveData<List<Pair<String, Boolean>>> scheduleResults = new MutableLiveData<>();

    /**
     * cancelUpgrade with a null list leaves this field untouched.
     */
    public final MutableLiveData<List<Pair<String, Boolean>>> cancelResults = new MutableLiveData<>();

    /**
     * 根据查询条件请求升级任务的分页数据
     */
    public void fetchTaskPage(OtaDevUpgradeQueryParam param) {
        // Failure posts null, replacing any earlier page the observer holds.
        ServiceFacade.getServiceAsync(DeviceApi.class)
            .flatMap(deviceApi -> deviceApi.getUpgradeTasks(param))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<>(new IObserverCallBack<PageData<OtaDeviceUpgradeTask>>() {
                @Override
                public void onSucceed(@NonNull BaseResponse<PageData<OtaDeviceUpgradeTask>> response) {
                    pageTasks.postValue(response.getData());
                }

                @Override
                public void onFailed(int errorCode, @NonNull String msg) {
                    pageTasks.postValue(null);
                }
            }, this));
    }

    /**
     * 执行升级任务
     *
     * @param list      升级任务列表
     * @param startTime 定时时间，尽快执行传{@link Long#MIN_VALUE}
     */
    public void executeUpgrade(List<OtaDeviceUpgradeTask> list, long startTime) {
        // executeUpgrade and scheduleUpgrade build the same request and differ only in which
        // LiveData receives the result; startTime alone chooses execute-now versus timed.
        createUpgradeRequest(list, startTime)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<>(new IObserverCallBack<List<Pair<String, Boolean>>>() {
                @Override
                public void onSucceed(@NonNull BaseResponse<List<Pair<String, Boolean>>> bean) {
                    executeResults.postValue(bean.getData());
                }

                @Override
                public void onFailed(int errorCode, @NonNull String msg) {
                    executeResults.postValue(null);
                }
            }, this));
    }

    /**
     * 定时升级任务
     *
     * @param list      列表
     * @param startTime 时间
     */
    public void scheduleUpgrade(List<OtaDeviceUpgradeTask> list, long startTime) {
        createUpgradeRequest(list, startTime)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<>(new IObserverCallBack<List<Pair<String, Boolean>>>() {
                @Override
                public void onSucceed(@NonNull BaseResponse<List<Pair<String, Boolean>>> bean) {
                    scheduleResults.postValue(bean.getData());
                }

                @Override
                public void onFailed(int errorCode, @NonNull String msg) {
                    scheduleResults.postValue(null);
                }
            }, this));
    }


    public final Observable<BaseResponse<List<Pair<String, Boolean>>>> createUpgradeRequest(
            List<OtaDeviceUpgradeTask> list, long startTime) {
        // A null list makes the stream fail at once, before DeviceApi is requested.
        if (list == null) {
            return Observable.error(new Throwable());
        }
        OtaDevUpgradeParam param = new OtaDevUpgradeParam();
        param.setTasks(list);
        // Long.MIN_VALUE is the sentinel for run now, and no start time is set then; any other
        // value, including 0 or a negative one, is sent as the scheduled start time.
        if (startTime == Long.MIN_VALUE) {
            // 尽快执行
            param.setExecuteNow(true);
        } else {
            // 定时执行
            param.setExecuteNow(false);
            param.setStartTime(startTime);
        }

        return ServiceFacade.getServiceAsync(DeviceApi.class)
            .flatMap(deviceApi -> deviceApi.startOtaUpgrade(param))
            .map((baseResponse) -> mapResponse(list, baseResponse));
    }

    public final BaseResponse mapResponse(List<OtaDeviceUpgradeTask> list, BaseResponse<List<String>> baseResponse)
            throws Throwable {
        // A success answer is converted to pairs; a non-success answer yields a new response built
        // from a null list.
        List<Pair<String, Boolean>> result = baseResponse.isSuccess()
                ? buildResultPairs(list, baseResponse.getData())
                : null;
        return new BaseResponse<>(result);
    }

    /**
     * 取消升级任务
     */
    public void cancelUpgrade(List<OtaDeviceUpgradeTask> list) {
        // A null list returns silently: unlike createUpgradeRequest, no error is raised and
        // nothing is posted.
        if (list == null) {
            return;
        }
        OtaDevUpgradeParam param = new OtaDevUpgradeParam();
        param.setTasks(list);
        // Only the cancel flag distinguishes this from execute and schedule on the same
        // startOtaUpgrade call; executeNow and startTime are not set.
        param.setCancel(true);
        ServiceFacade.getServiceAsync(DeviceApi.class)
            .flatMap(deviceApi -> deviceApi.startOtaUpgrade(param))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<>(new IObserverCallBack<List<String>>() {
                @Override
                public void onSucceed(@NonNull BaseResponse<List<String>> baseResponse) {
                    // The raw List<String> response reaches this callback, so the success check
                    // and pair building happen here rather than in a map step.
                    if (baseResponse.isSuccess()) {
                        List<Pair<String, Boolean>> arr = buildResultPairs(list, baseResponse.getData());
                        cancelResults.postValue(arr);
                    } else {
                        cancelResults.postValue(null);
                    }
                }

                @Override
                public void onFailed(int errorCode, @NonNull String msg) {
                    cancelResults.postValue(null);
                }
            }, this));
    }

    /**
     *  获取升级任务进度并放进列表中
     */
    public void fetchUpgradeProgress(List<OtaDeviceUpgradeTask> list) {
        // Sends the list to cancelUpgradeTasks and stores the returned tasks in taskList; the
        // stream is composed through mLifeComDisposable under the key requestOtaDeUpgradeProgress.
        ServiceFacade.getServiceAsync(DeviceApi.class)
            .flatMap(deviceApi -> deviceApi.cancelUpgradeTasks(list))
            .compose(mLifeComDisposable.createDisposable("requestOtaDeUpgradeProgress"))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<>(new IObserverCallBack<List<OtaDeviceUpgradeTask>>() {
                @Override
                public void onSucceed(@NonNull BaseResponse<List<OtaDeviceUpgradeTask>> response) {
                    // setValue needs the main thread, which
                    // observeOn(AndroidSchedulers.mainThread()) provides.
                    taskList.setValue(response.getData());
                }

                @Override
                public void onFailed(int errorCode, @NonNull String msg) {
                    taskList.setValue(null);
                }
            }));
    }

    public LiveData<List<OtaDeviceUpgradeTask>> getTaskList() {
        return taskList;
    }

    public LiveData<PageData<OtaDeviceUpgradeTask>> getPageTasks() {
        return pageTasks;
    }


    public LiveData<List<Pair<String, Boolean>>> getScheduleResults() {
        return scheduleResults;
    }

    public LiveData<List<Pair<String, Boolean>>> getCancelResults() {
        return cancelResults;
    }

    public LiveData<List<Pair<String, Boolean>>> getExecuteResults() {
        return executeResults;
    }

    /**
     * 生成下发结果的列表
     *
     * @param tasks    执行的任务列表
     * @param failedId 下发失败的id
     * @return 结果列表
     */
    public final List<Pair<String, Boolean>> buildResultPairs(List<OtaDeviceUpgradeTask> tasks,
                                                              List<String> failedId) {
        // Order follows tasks, and ids absent from failedId count as succeeded; a null failedId
        // marks all tasks succeeded. Example: tasks A, B, C with failedId [B] give (A,true),
        // (B,false), (C,true).
        return tasks.stream()
            .map(OtaDeviceUpgradeTask::getTaskId)
            .map(taskId -> new Pair<>(taskId, failedId == null || !failedId.contains(taskId)))
            .collect(Collectors.toList());
    }
}

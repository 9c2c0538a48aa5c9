/*
 * Loads the device list, a refreshed list for given devices, and a find-progress stream from the
 * DeviceApi that ServiceFacade supplies asynchronously, and publishes each into its own LiveData.
 * Each request runs on the io scheduler, switches to the main thread, and is registered in
 * mLifeComDisposable under a tag. The progress stream uses PROGRESS_TAG, so startFindDev,
 * cancelFindDevProgress and startBroadcastHeartBeat can dispose it by that tag.
 */
package app.functions;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.connect.ServiceFacade;
import app.device.DeviceApi;
import app.log.AppLogger;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.ProgressInfo;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import io.reactivex.rxjava3.annotations.NonNull;

import io.reactivex.rxjava3.core.ObservableSource;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class DevFindViewModel extends LoadingViewModel {
    public static final String PROGRESS_TAG = "dev_find_progress";
    public static final String TAG = "DevFindViewModel";
    /**
     * Latest ProgressInfo from startFindDev, or null after a failed request.
     */
    public final MutableLiveData<ProgressInfo> progressLiveData = new MutableLiveData<>();
    /**
     * Full list from requestDevList, or null after a failure.
     */
    public final MutableLiveData<List<Device>> devListLiveData = new MutableLiveData<>();
    /**
     * List from refreshDevListBySn, or an empty list after a failure.
     */
    public final MutableLiveData<List<Device>> refreshedDevListLiveData = new MutableLiveData<>();

    /**
     * Static helpers that pass the list straight to refreshDevices; requestRefreshBySn differs
     * only in declaring Throwable.
     */
    public static ObservableSource refreshBySn(List list, DeviceApi deviceApi) {
        return deviceApi.refreshDevices(list);
    }

    public static ObservableSource requestRefreshBySn(List list, DeviceApi deviceApi) throws Throwable {
        return deviceApi.refreshDevices(list);
    }

    public LiveData<List<Device>> getDevList() {
        return this.devListLiveData;
    }

    public LiveData<ProgressInfo> getProgress() {
        return this.progressLiveData;
    }

    public void requestDevList() {
        // observeOn(mainThread) comes before subscribe so the callbacks can use setValue, which
        // LiveData accepts only on the main thread. On failure this request publishes null,
        // whereas refreshDevListBySn publishes an empty list.
        ServiceFacade.getServiceAsync(DeviceApi.class).flatMap(new DevListFunction()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this.mLifeComDisposable.createDisposable("getDevList")).subscribe(new BaseObserver(new IObserverCallBack<List<Device>>() {
            @Override
            public void onFailed(int i, @NonNull String str) {
                DevFindViewModel.this.devListLiveData.setValue(null);
            }

            @Override
            public void onSucceed(@NonNull BaseResponse<List<Device>> baseResponse) {
                DevFindViewModel.this.devListLiveData.setValue(baseResponse.getData());
            }
        }));
    }

    public LiveData<List<Device>> getRefreshedDevList() {
        return this.refreshedDevListLiveData;
    }

    public void refreshDevListBySn(final List<Device> list) {
        // The caller's list goes to RefreshDevListFunction, which receives the DeviceApi inside
        // flatMap.
        ServiceFacade.getServiceAsync(DeviceApi.class).flatMap(new RefreshDevListFunction(list)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this.mLifeComDisposable.createDisposable("refreshDevListSN")).subscribe(new BaseObserver(new IObserverCallBack<List<Device>>() {
            @Override
            public void onFailed(int i, String str) {
                // Observers get an empty list instead of null, so they can iterate it without a
                // null check.
                DevFindViewModel.this.refreshedDevListLiveData.setValue(new ArrayList());
            }

            @Override
            public void onSucceed(BaseResponse<List<Device>> baseResponse) {
                DevFindViewModel.this.refreshedDevListLiveData.setValue(baseResponse.getData());
            }
        }));
    }

    public void startFindDev() {
        // What was registered under PROGRESS_TAG is disposed before the new progress subscription
        // is registered under the same tag.
        this.mLifeComDisposable.dispose(PROGRESS_TAG);
        ServiceFacade.getServiceAsync(DeviceApi.class).flatMap(new FindDevProgressFunction()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this.mLifeComDisposable.createDisposable(PROGRESS_TAG)).subscribe(new BaseObserver(new IObserverCallBack<ProgressInfo>() {
            @Override
            public void onFailed(int i, @NonNull String str) {
                AppLogger.error(DevFindViewModel.TAG, "reqStartFindDev onFailed code:" + i);
                DevFindViewModel.this.progressLiveData.setValue(null);
            }

            @Override
            public void onSucceed(@NonNull BaseResponse<ProgressInfo> baseResponse) {
                DevFindViewModel.this.progressLiveData.setValue(baseResponse.getData());
            }
        }));
    }

    public void cancelFindDevProgress() {
        this.mLifeComDisposable.dispose(PROGRESS_TAG);
    }

    public void startBroadcastHeartBeat() {
        AppLogger.info(TAG, "startBroadcastHeartBeat");
        this.mLifeComDisposable.dispose(PROGRESS_TAG);
        // blockingFirst waits on the calling thread until the DeviceApi is delivered; the result
        // of getCount is discarded.
        ServiceFacade.getServiceAsync(DeviceApi.class).blockingFirst().getCount();
    }
}

/*
 * Loads three device lists from the DeviceApi that ServiceFacade supplies: alarm devices, devices
 * of type id "0", and the first device page. Each request is flatMapped through a small Function
 * class, runs on the io scheduler, and is registered in mLifeComDisposable under its own tag. It
 * then publishes the response data to its LiveData, or null on failure. The static helpers return
 * the same DeviceApi calls; the paged one is wrapped so it can be called without handling a
 * checked Throwable.
 */
package app.functions;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.connect.ServiceFacade;
import app.device.DeviceApi;
import app.log.AppLogger;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import io.reactivex.rxjava3.annotations.NonNull;

import io.reactivex.rxjava3.core.ObservableSource;

import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class DeviceTreeViewModel extends LoadingViewModel {
    public static final String TAG = "DeviceTreeViewModel";
    /**
     * First device page from requestDeviceList, or null after a failure.
     */
    public final MutableLiveData<List<Device>> deviceList = new MutableLiveData<>();
    /**
     * Devices of type id "0" from requestDeviceGroupList, or null after a failure.
     */
    public final MutableLiveData<List<Device>> deviceGroupList = new MutableLiveData<>();
    /**
     * getDeviceList result from requestAlarmDevList, or null after a failure.
     */
    public final MutableLiveData<List<Device>> alarmDevList = new MutableLiveData<>();

    /**
     * queryDeviceGroups and queryDeviceGroupList make the same getDevicesByTypeId("0") call as
     * DeviceGroupListFunction; only the latter declares Throwable.
     */
    public static ObservableSource queryDeviceGroups(DeviceApi deviceApi) {
        return deviceApi.getDevicesByTypeId("0");
    }

    private static ObservableSource queryDeviceListPaged(DeviceApi deviceApi) throws Throwable {
        return deviceApi.getDevicesPage("0", 0);
    }

    /**
     * The Throwable declared by queryDeviceListPaged is caught and rethrown unchanged by
     * sneakyThrow, so callers such as DeviceListFunction need no try block. The throw keyword only
     * satisfies the compiler, because sneakyThrow always throws.
     */
    public static ObservableSource queryDeviceListPagedSafely(DeviceApi deviceApi) {
        try {
            return queryDeviceListPaged(deviceApi);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public LiveData<List<Device>> getAlarmDevList() {
        return this.alarmDevList;
    }

    public LiveData<List<Device>> getDeviceGroupList() {
        return this.deviceGroupList;
    }

    public LiveData<List<Device>> getDeviceList() {
        return this.deviceList;
    }

    public void requestAlarmDevList() {
        // There is no observeOn here, so the callbacks may run on an io thread; postValue hands
        // the value over to the main thread.
        ServiceFacade.getServiceAsync(DeviceApi.class).flatMap(new AlarmDevListFunction()).subscribeOn(Schedulers.io()).compose(this.mLifeComDisposable.createDisposable("requestAlarmDevList")).subscribe(new BaseObserver(new IObserverCallBack<List<Device>>() {
            @Override
            public void onFailed(int i, @NonNull String str) {
                DeviceTreeViewModel.this.alarmDevList.postValue(null);
            }

            @Override
            public void onSucceed(@NonNull BaseResponse<List<Device>> baseResponse) {
                DeviceTreeViewModel.this.alarmDevList.postValue(baseResponse.getData());
            }
        }, this));
    }

    public void requestDeviceGroupList() {
        AppLogger.info(TAG, "requestDeviceGroupList method start.");
        // This request also stays off the main thread, hence postValue. The data is posted
        // whatever isSuccess reports, and the log only records it.
        ServiceFacade.getServiceAsync(DeviceApi.class).flatMap(new DeviceGroupListFunction()).subscribeOn(Schedulers.io()).compose(this.mLifeComDisposable.createDisposable("DeviceGroupList")).subscribe(new BaseObserver(new IObserverCallBack<List<Device>>() {
            @Override
            public void onFailed(int i, @NonNull String str) {
                AppLogger.error(DeviceTreeViewModel.TAG, "requestDeviceGroupList onFailed code = " + i + " msg = " + str);
                DeviceTreeViewModel.this.deviceGroupList.postValue(null);
            }

            @Override
            public void onSucceed(@NonNull BaseResponse<List<Device>> baseResponse) {
                AppLogger.info(DeviceTreeViewModel.TAG, "requestDeviceGroupList onSucceed isSuccess = " + baseResponse.isSuccess());
                DeviceTreeViewModel.this.deviceGroupList.postValue(baseResponse.getData());
            }
        }, this));
    }

    public void requestDeviceList() {
        AppLogger.info(TAG, "requestDeviceList method start.");
        // Unlike the other two requests, this one observes on the main thread; postValue still
        // delivers through the main looper.
        ServiceFacade.getServiceAsync(DeviceApi.class).flatMap(new DeviceListFunction()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this.mLifeComDisposable.createDisposable("DeviceList")).subscribe(new BaseObserver(new IObserverCallBack<List<Device>>() {
            @Override
            public void onFailed(int i, @NonNull String str) {
                AppLogger.error(DeviceTreeViewModel.TAG, "requestDeviceList onFailed code = " + i + " msg = " + str);
                DeviceTreeViewModel.this.deviceList.postValue(null);
            }

            @Override
            public void onSucceed(@NonNull BaseResponse<List<Device>> baseResponse) {
                AppLogger.info(DeviceTreeViewModel.TAG, "requestDeviceList onSucceed isSuccess = " + baseResponse.isSuccess());
                DeviceTreeViewModel.this.deviceList.postValue(baseResponse.getData());
            }
        }, this));
    }

    public static ObservableSource queryDeviceGroupList(DeviceApi deviceApi) throws Throwable {
        return deviceApi.getDevicesByTypeId("0");
    }

    // Rethrows the throwable as it is, without wrapping or declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

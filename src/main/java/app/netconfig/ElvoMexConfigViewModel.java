/*
 * Exposes the device's connection state as LiveData that starts out false. requestOmConnectStatus
 * resolves DeviceApi asynchronously, flatMaps it through ConnectStatusMapper to its isConnected
 * result, subscribes on the io scheduler, and posts the outcome into connectStatus. A failed
 * request posts false, so observers see a disconnected state.
 */
package app.netconfig;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.connect.ServiceFacade;
import app.device.DeviceApi;
import app.log.AppLogger;
import app.configuration.opensite.ResponseDataAppender;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * ElvoMex configuration ViewModel class.
 * Manages device connectivity status.
 */
public class ElvoMexConfigViewModel extends LoadingViewModel {
    public static final String TAG = "ElvoMexConfigViewModel";
    /**
     * Starts at false so observers read disconnected before any request completes.
     */
    public final MutableLiveData<Boolean> connectStatus = new MutableLiveData<>(false);

    /**
     * Get the observable device connection status.
     *
     * @return Device connection status.
     */
    public LiveData<Boolean> observeConnectStatus() {
        // Returned as LiveData, so callers of this method can only observe the value.
        return connectStatus;
    }

    /**
     * Request the OM connection status.
     * If the request fails, Connection Status is set to False.
     */
    public void requestOmConnectStatus() {
        AppLogger.info(TAG, "start requestOMConnectStatus");
        ServiceFacade.getServiceAsync(DeviceApi.class).flatMap(new ConnectStatusMapper())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<>(new IObserverCallBack<Boolean>() {
                    @Override
                    public void onSucceed(BaseResponse<Boolean> response) {
                        AppLogger.info(TAG, "requestOMConnectStatus success");
                        AppLogger.info(TAG, ResponseDataAppender.appendResponseData(
                                response, new StringBuilder("requestOMConnectStatus result: ")));
                        // postValue is used because this callback may run on an io-scheduler
                        // thread.
                        connectStatus.postValue(response.getData());
                    }

                    @Override
                    public void onFailed(int code, String msg, Boolean data) {
                        AppLogger.error(TAG, "requestOMConnectStatus failed, error code: " + code
                                + " error msg: " + msg);
                        // A failure overwrites any earlier true value, so the state falls back to
                        // disconnected.
                        connectStatus.postValue(false);
                    }
                }));
    }
}

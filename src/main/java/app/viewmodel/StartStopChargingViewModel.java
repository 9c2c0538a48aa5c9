/*
 * Loads the charging-gun devices, pairs each one with its live signal and publishes the list; it
 * also writes a new signal value and publishes whether that worked. requestData fetches the
 * devices of one type id. On success, createDeviceListObserver builds one bean per device through
 * buildStartStopBean, which blocks on a second service call, then logs the list and posts it along
 * with a SUCCEED load state. On failure it posts EMPTY and an empty list. changeSignalValue posts
 * the returned Boolean to changeResult, or false on failure.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.renbedor.api.BusinessPlatformApi;
import app.connect.ServiceFacade;
import app.device.DeviceApi;
import app.log.AppLogger;

import com.velrotia.app.configuration.bean.StartStopChargingBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.signalmanager.LiveSignalInfo;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class StartStopChargingViewModel extends LoadingViewModel {
    public static final String TAG = "StartStopChargingViewModel";

    /**
     * Posted from background threads; after a failed load it holds an empty list.
     */
    public final MutableLiveData<List<StartStopChargingBean>> chargeBeans = new MutableLiveData<>();

    /**
     * On success it holds the service's Boolean; on any failure it holds false.
     */
    public final MutableLiveData<Boolean> changeResult = new MutableLiveData<>();

    public void changeSignalValue(String signalValue, String gunId) {
        AppLogger.info(TAG, "start change Start Stop Charging Signal Value");
        // Runs on the io scheduler, and its outcome reaches the UI only through changeResult.
        ServiceFacade.getServiceAsync(BusinessPlatformApi.class).flatMap(api -> api.setDeviceValue(signalValue, gunId))
                .subscribeOn(Schedulers.io()).subscribe(createChangeObserver());
    }

    /**
     * 获取充电信息LiveData对象
     *
     * @return 充电信息LiveData
     */
    public LiveData<List<StartStopChargingBean>> getChargeBeanLiveData() {
        return chargeBeans;
    }

    public final BaseObserver<List<Device>> createDeviceListObserver() {
        return new BaseObserver<>(new IObserverCallBack<List<Device>>() {
            @Override
            public void onSucceed(BaseResponse<List<Device>> baseResponse) {
                AppLogger.info(TAG, "request Data list success.");
                // Precondition: getData() must be non-null here, or this line throws before any
                // bean is built.
                AppLogger.info(TAG, "request Data list size : " + baseResponse.getData().size());
                // Each device costs one blocking signal request inside buildStartStopBean, and
                // these run one after another on the thread that delivers this callback. For
                // example, 5 devices mean 5 round trips before anything is posted.
                List<StartStopChargingBean> chargeBeansList =
                        baseResponse.getData().stream().map((device -> buildStartStopBean(device)))
                                .collect(Collectors.toList());
                recordDataList(chargeBeansList);
                chargeBeans.postValue(chargeBeansList);
                // SUCCEED is posted even when the device list is empty.
                getLoadStateLiveData().postValue(LoadState.SUCCEED);
            }

            @Override
            public void onFailed(int errorCode, String msg, List<Device> data) {
                // A failure reports EMPTY rather than an error state, and the list is replaced
                // with an empty one so that earlier beans stop showing.
                getLoadStateLiveData().postValue(LoadState.EMPTY);
                AppLogger.error(TAG, "request charge gun list failed. error code : " + errorCode + " error msg : " + msg);
                chargeBeans.postValue(Collections.emptyList());
            }
        }, false);
    }

    /**
     * 获取结果的LiveData对象
     *
     * @return 修改结果LiveData
     */
    public LiveData<Boolean> getChangeResultLiveData() {
        return changeResult;
    }

    public final BaseObserver<Boolean> createChangeObserver() {
        return new BaseObserver<>(new IObserverCallBack<Boolean>() {
            @Override
            public void onSucceed(BaseResponse<Boolean> baseResponse) {
                AppLogger.info(TAG, "change Start Stop Charging Signal Value success.");
                changeResult.postValue(baseResponse.getData());
            }

            @Override
            public void onFailed(int errorCode, String msg, Boolean data) {
                AppLogger.error(TAG, "change Start Stop Charging Signal Value failed. error code : " + errorCode
                        + " error msg : " + msg);
                // Every failure collapses to false, whatever its error code.
                changeResult.postValue(false);
            }
        });
    }

    /**
     * Only logs. A missing device or signal, or a null name or value, prints a placeholder instead
     * of throwing; for example, a bean with no signal logs "signal value: UnknownSignalValue".
     */
    public final void recordDataList(List<StartStopChargingBean> chargingList) {
        AppLogger.info(TAG, "recordDataList start");
        for (int index = 0; index < chargingList.size(); index++) {
            StartStopChargingBean bean = chargingList.get(index);
            AppLogger.info(TAG, "index: " + index
                    + " device title: " + Optional.ofNullable(bean.getDevice()).map(Device::getDeviceName).orElse("UnknownDeviceName")
                    + " signal value: " +
                    Optional.ofNullable(bean.getSignalInfo()).map(LiveSignalInfo::getSigValue).orElse("UnknownSignalValue"));
        }
        AppLogger.info(TAG, "recordDataList end");
    }

    /**
     * 请求后台充电枪数据
     */
    public void requestData() {
        AppLogger.info(TAG, "start request Data");
        // Only devices with this fixed type id string are loaded.
        ServiceFacade.getServiceAsync(DeviceApi.class).flatMap(api -> api.getDevicesByTypeId("0xb20d"))
                .subscribeOn(Schedulers.io()).subscribe(createDeviceListObserver());
    }

    public final StartStopChargingBean buildStartStopBean(Device device) {
        AppLogger.info(TAG, "start Start Stop Charging Signal Value");
        String deviceId = device.getDeviceId();
        // blockingFirst waits for the first response, so this must run off the main thread. If the
        // response data is null, RxJava's map rejects it, and an error or an empty stream also
        // makes blockingFirst throw here.
        LiveSignalInfo signalResult = ServiceFacade.getServiceAsync(BusinessPlatformApi.class)
                .flatMap(api -> api.getDeviceSignal(deviceId)).map(BaseResponse::getData).blockingFirst();
        return new StartStopChargingBean(device, signalResult);
    }
}

/*
 * Reads a certificate signal from each device and publishes one shared value. It also passes a
 * device list and certificate id to SignalService.queryCertificates and publishes a per-device
 * result text. queryDeviceCerts runs one query per device through queryDeviceCertInternal,
 * querySignalsByCertId and CertValueFunction, which calls parseCertValue; CertListWrapper wraps
 * the collected strings, and the observer reduces them to one value on valueLiveData.
 * switchDeviceCerts hands its inputs to SwitchDeviceCertFunction and lets SwitchCertObserver write
 * responseLiveData. Both chains run on the io scheduler, deliver on the main thread and are bound
 * to mLifeComDisposable.
 */
package app.site.belsaza;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.platform.signalmanager.SignalValue;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;

import app.connect.ServiceFacade;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import app.log.AppLogger;

import app.viewmodel.UploadFileViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 证书加载ViewModel
 */
public class BelsaZaViewModel extends UploadFileViewModel {
    public static final String TAG = "SiteUploadFileViewModel";
    public final MutableLiveData<BaseResponse<String>> responseLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> valueLiveData = new MutableLiveData<>();

    /**
     * 查询电池证书ID
     *
     * @param deviceList 设备列表
     */
    public void queryDeviceCerts(ArrayList<Device> deviceList) {
        // With no devices nothing is posted, so valueLiveData keeps its previous value.
        if (CollectionUtil.isEmpty(deviceList)) {
            AppLogger.error(TAG, "getDeviceCert deviceList is empty");
            return;
        }
        // flatMap runs all device queries together and emits in completion order, so the list
        // order may differ from deviceList; the consensus check below does not depend on order.
        // toList(16) only sizes its buffer and emits once every device has answered.
        Observable.fromIterable(deviceList)
                .flatMap(this::queryDeviceCertInternal)
                .toList(16)
                .toObservable()
                .flatMap(new CertListWrapper())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifeComDisposable.createDisposable("switchDeviceCert"))
                .subscribe(new BaseObserver<>(new IObserverCallBack<List<String>>() {
                    @Override
                    public void onSucceed(BaseResponse<List<String>> response) {
                        List<String> valueList = response.getData();
                        if (CollectionUtil.isEmpty(valueList)) {
                            AppLogger.error(TAG, "getDeviceCert valueList is empty");
                            valueLiveData.postValue("");
                            return;
                        }
                        // 各设备证书值一致时取该值，否则置空
                        String preVal = valueList.get(0);
                        // Example: values "2","2","2" post "2", while "2","2","" post "" because a
                        // device without a readable signal yields "" and breaks the match.
                        for (String value : valueList) {
                            if (!preVal.equals(value)) {
                                preVal = "";
                                break;
                            }
                        }
                        AppLogger.info(TAG, "getDeviceCert value: " + preVal);
                        valueLiveData.postValue(preVal);
                    }

                    @Override
                    public void onFailed(int errorCode, String msg) {
                        AppLogger.error(TAG, "getDeviceCert onFailed code " + errorCode + " msg: " + msg);
                        // An error from any one device query terminates the merged stream, so no
                        // partial list reaches onSucceed.
                        valueLiveData.postValue("");
                    }
                }, false));
    }

    /**
     * 获取证书加载值
     *
     * @return 证书加载LiveData
     */
    public LiveData<String> getCertValue() {
        return valueLiveData;
    }

    /**
     * 获取证书配置结果返回值
     *
     * @return 证书配置结果LiveData
     */
    public LiveData<BaseResponse<String>> getCertResponse() {
        return responseLiveData;
    }

    /**
     * Waits for the SignalService, queries this device's signal, then maps the response to its
     * string value through CertValueFunction.
     */
    public final ObservableSource queryDeviceCertInternal(Device device) throws Throwable {
        String deviceId = device.getDeviceId();
        return ServiceFacade.getServiceAsync(SignalService.class)
                .flatMap(service -> querySignalsByCertId(deviceId, service))
                .flatMap(new CertValueFunction(this, deviceId));
    }

    /**
     * Only the first SignalValue is read; an empty data list or a null first element becomes ""
     * instead of an error, so one device without data does not fail the batch.
     */
    public final Observable<String> parseCertValue(BaseResponse<List<SignalValue>> response, String deviceId) {
        List<SignalValue> signalValues = response.getData();
        if (CollectionUtil.isEmpty(signalValues)) {
            return Observable.just("");
        }
        SignalValue signalValue = signalValues.get(0);
        if (signalValue == null) {
            AppLogger.error(TAG, "getCertVal signalValue is null");
            return Observable.just("");
        }
        // Concatenating with "" gives the decimal text, e.g. an intValue of 3 becomes "3", which
        // is what the consensus check compares.
        String value = signalValue.intValue() + "";
        AppLogger.info(TAG, "getCertVal deviceId: " + deviceId + " value: " + value);
        return Observable.just(value);
    }

    /**
     * Requests exactly one signal id, so parseCertValue only needs the first returned value.
     */
    public static ObservableSource querySignalsByCertId(String deviceId, SignalService service) throws Throwable {
        return service.querySignalsByIds(0, deviceId, Collections.singletonList(47104));
    }

    public static ObservableSource succeedCertList(List certList) throws Throwable {
        return Observable.just(BaseResponse.succeed(certList));
    }

    /**
     * 切换电池证书
     *
     * @param deviceList 要切换的电池
     * @param certId 证书id
     */
    public void switchDeviceCerts(ArrayList<Device> deviceList, String certId) {
        // Bad input is reported synchronously with setValue, so this method must be called on the
        // main thread.
        if (CollectionUtil.isEmpty(deviceList) || StringUtils.isEmptySting(certId)) {
            responseLiveData.setValue(BaseResponse.fail(Kits.getString(R.string.set_fail)));
            return;
        }
        // observeOn delivers results on the main thread, where the setValue calls in
        // SwitchCertObserver must run.
        ServiceFacade.getServiceAsync(SignalService.class)
                .flatMap(new SwitchDeviceCertFunction(deviceList, certId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifeComDisposable.createDisposable("switchDeviceCert"))
                .subscribe(new BaseObserver<>(new SwitchCertObserver(this, deviceList), false));
    }
}

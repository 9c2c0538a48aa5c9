/*
 * Reads and writes a charge host's network mode priority and reads two scenario signals, exposing
 * the results through three LiveData fields. requestNetworkMode and setSignal get
 * BusinessPlatformApi asynchronously and flat-map it through request objects. requestScenarioInfo
 * instead uses getSignalInfoListByInfos from ChargeHostCommonViewModel. All three subscribe on io
 * and observe on the main thread, but publish with postValue.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.charge.signal.SignalInfoHelper;
import app.connect.ServiceFacade;
import app.log.AppLogger;
import app.signal.model.SignalDefinition;

import app.renbedor.api.BusinessPlatformApi;

import com.velrotia.app.base.bean.DefaultObserver;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.renbedor.bean.ChargeHostSignalInfo;
import com.velrotia.app.platform.renbedor.bean.NetworkModePriorityBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.util.AppToastUtils;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class NetworkModePriorityViewModel extends ChargeHostCommonViewModel {
    public final static String TAG = "NetworkModePriorityViewModel";
    /**
     * Truck scenario value that allows the network segment signal to be published.
     */
    public final static String SCENE_ENABLED = "1";
    /**
     * Set only when a response is successful and has a non-null payload; other outcomes are only
     * logged.
     */
    public final MutableLiveData<BaseResponse<NetworkModePriorityBean>> networkModeData = new MutableLiveData<>();
    public final MutableLiveData<BaseResponse<Boolean>> setResultData = new MutableLiveData<>();
    /**
     * Set only when the truck scenario signal equals SCENE_ENABLED.
     */
    public final MutableLiveData<ChargeHostSignalInfo> signalInfoData = new MutableLiveData<>();

    /**
     * Static helper returning the api's getNetworkModePriority result as a raw ObservableSource.
     */
    public static ObservableSource queryNetworkMode(int type, BusinessPlatformApi api) {
        return api.getNetworkModePriority(type);
    }

    /**
     * Static helper returning the api's setDeviceValue result for the device and value.
     */
    public static ObservableSource requestSetSignal(String chargeHostDeviceId, String value, BusinessPlatformApi api) {
        return api.setDeviceValue(chargeHostDeviceId, value);
    }

    /**
     * 获取network mode model的liveData
     *
     * @return NetworkModePriorityBean LiveData
     */
    public LiveData<BaseResponse<NetworkModePriorityBean>> getNetworkModeLiveData() {
        return this.networkModeData;
    }

    public LiveData<ChargeHostSignalInfo> getSignalInfoLiveData() {
        return this.signalInfoData;
    }

    /**
     * Returns the mutable field itself rather than a read-only LiveData view, so the caller can
     * write to it.
     */
    @Override
    public MutableLiveData<BaseResponse<Boolean>> getSetResult() {
        return setResultData;
    }

    /**
     * 请求network mode接口
     *
     * @param type type
     */
    public void requestNetworkMode(int type) {
        // Unlike setSignal, BaseObserver here gets false as its second argument.
        ServiceFacade.getServiceAsync(BusinessPlatformApi.class)
            .flatMap(new IndexedQueryFunction(type))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<>(new IObserverCallBack<NetworkModePriorityBean>() {
                @Override
                public void onFailed(int errorCode, String msg) {
                    // Defers to the interface default; nothing is published, so observers keep
                    // their previous value.
                    IObserverCallBack.super.onFailed(errorCode, msg);
                }

                @Override
                public void onSucceed(BaseResponse<NetworkModePriorityBean> response) {
                    if (response.isSuccess() && response.getData() != null) {
                        networkModeData.postValue(response);
                    } else {
                        AppLogger.error(TAG, "requestNewNetworkMode fail");
                    }
                }
            }, false));
    }

    /**
     * 请求本机场景模式信息
     */
    public void requestScenarioInfo() {
        // Both signals are requested together, and the results are looked up by definition rather
        // than by position. Example: truck scenario "0" publishes nothing, while "1" publishes the
        // segment signal info.
        ArrayList<ChargeHostSignalInfo> signalInfoArray = new ArrayList<>();
        signalInfoArray.add(SignalInfoHelper.createSignalInfo(SignalDefinition.HEAVY_DUTY_TRUCK_SCENARIO));
        signalInfoArray.add(SignalInfoHelper.createSignalInfo(SignalDefinition.POWER_UNIT_NETWORK_SIGMENT_ID));
        getSignalInfoListByInfos(signalInfoArray).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new DefaultObserver<BaseResponse<List<ChargeHostSignalInfo>>>() {

                @Override
                public void onError(Throwable e1) {
                    AppLogger.error(TAG, "request error");
                    // Logs, then hands the error to DefaultObserver's own handling.
                    super.onError(e1);
                }

                @Override
                public void onNext(BaseResponse<List<ChargeHostSignalInfo>> responseList) {
                    if (responseList.isSuccess() && responseList.getData() != null) {
                        List<ChargeHostSignalInfo> data = responseList.getData();
                        String truckSceneValue = SignalInfoHelper.findSignalValue(data,
                            SignalDefinition.HEAVY_DUTY_TRUCK_SCENARIO);
                        AppLogger.info(TAG, "truckSceneValue:" + truckSceneValue + ", segmentId:"
                            + SignalInfoHelper.findSignalValue(data, SignalDefinition.POWER_UNIT_NETWORK_SIGMENT_ID));
                        // The constant goes first, so a null scenario value simply fails the
                        // comparison.
                        if (SCENE_ENABLED.equals(truckSceneValue)) {
                            signalInfoData.postValue(SignalInfoHelper.findSignalInfo(data,
                                SignalDefinition.POWER_UNIT_NETWORK_SIGMENT_ID));
                        }
                    } else {
                        AppLogger.error(TAG, "request fail");
                    }
                }
            });
    }

    /**
     * 请求修改Network mode接口
     *
     * @param chargeHostDeviceId 充电桩id
     * @param value              修改的值
     */
    public void setSignal(String chargeHostDeviceId, String value) {
        ServiceFacade.getServiceAsync(BusinessPlatformApi.class)
            .flatMap(new DeviceQueryFunction(chargeHostDeviceId, value))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<>(new IObserverCallBack<Boolean>() {
                @Override
                public void onFailed(int errorCode, String msg) {
                    AppLogger.error(TAG, "setSingleSignal fail, code is " + errorCode + "msg is " + msg);
                    // A failure posts BaseResponse.fail() so observers of setResultData are still
                    // notified, then shows the set_fail toast.
                    setResultData.postValue(BaseResponse.fail());
                    AppToastUtils.show(Kits.getString(R.string.set_fail));
                }

                @Override
                public void onSucceed(BaseResponse<Boolean> response) {
                    // The response is posted as-is before the toast is chosen. The success toast
                    // needs data equal to Boolean.TRUE; a null response or null or false data
                    // shows set_fail.
                    setResultData.postValue(response);
                    if (response != null && Boolean.TRUE.equals(response.getData())) {
                        AppToastUtils.show(Kits.getString(R.string.set_succ));
                    } else {
                        AppToastUtils.show(Kits.getString(R.string.set_fail));
                    }
                }
            }));
    }
}

/*
 * Backs a charger-setup completion step with LiveData that views observe. requestConnectionStatus,
 * requestDeviceDiscoverInfo and requestSignalStrength each fetch OpenSiteService asynchronously,
 * call it, and post the outcome into connected, into discoverInfo or discoverFailed, or into
 * signalStrength. Each subscription passes through mLifeComDisposable.createDisposable under its
 * own tag. toggleFlag flips a local boolean without any service call, and it must run on the main
 * thread because it uses setValue.
 */
package app.configuration.opensite;

import app.opensite.OpenSiteService;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.connect.ServiceFacade;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.ThrowableMessageUtils;
import com.velrotia.app.configuration.bean.OpenSiteStationCheckableBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.configmanager.bean.OpenSiteStationRespBean;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.views.step.StepViewModel;

import io.reactivex.rxjava3.annotations.NonNull;

import app.log.AppLogger;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 充电桩配置完成页面
 */
public class ChargingConfigCompleteViewModel extends StepViewModel {
    public static final String TAG = "ChargingConfigCompleteViewModel";

    /**
     * Values of the status reply that requestConnectionStatus maps to offline and online; any
     * other value leaves connected unchanged.
     */
    public static final int STATUS_OFFLINE = 0;
    public static final int STATUS_ONLINE = 1;
    /**
     * Inclusive range accepted for signal strength; requestSignalStrength replaces readings
     * outside it with SIGNAL_MIN.
     */
    public static final int SIGNAL_MIN = 0;
    public static final int SIGNAL_MAX = 4;

    /**
     * Starts false, so views show offline until a reply of STATUS_ONLINE arrives.
     */
    public final MutableLiveData<Boolean> connected = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> toggleFlag = new MutableLiveData<>(true);
    /**
     * Holds no value until a discovery reply with a non-empty device list arrives.
     */
    public final MutableLiveData<OpenSiteStationRespBean> discoverInfo = new MutableLiveData<>();
    /**
     * Only ever set to true, on an empty or null reply or on a stream error, so observers see
     * failures only.
     */
    public final MutableLiveData<Boolean> discoverFailed = new MutableLiveData<>();
    /**
     * Starts at 0, the same value as SIGNAL_MIN.
     */
    public final MutableLiveData<Integer> signalStrength = new MutableLiveData<>(0);
    public final MutableLiveData<Boolean> startEnabled = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> secondStepDone = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> thirdStepDone = new MutableLiveData<>(true);

    /**
     * 获取在线状态
     *
     * @return LiveData
     */
    public LiveData<Boolean> getConnected() {
        return connected;
    }

    /**
     * 获取设备发现信息
     *
     * @return LiveData
     */
    public MutableLiveData<OpenSiteStationRespBean> getDiscoverInfo() {
        return discoverInfo;
    }

    /**
     * 获取切换标志
     *
     * @return LiveData
     */
    public MutableLiveData<Boolean> getToggleFlag() {
        return toggleFlag;
    }

    /**
     * 获取设备发现失败
     *
     * @return LiveData
     */
    public LiveData<Boolean> getDiscoverFailed() {
        return discoverFailed;
    }

    /**
     * 获取无线网络信号强度
     *
     * @return LiveData
     */
    public MutableLiveData<Integer> getSignalStrength() {
        return signalStrength;
    }

    public LiveData<Boolean> getStartEnabled() {
        return startEnabled;
    }

    public LiveData<Boolean> getSecondStepDone() {
        return secondStepDone;
    }

    public LiveData<Boolean> getThirdStepDone() {
        return thirdStepDone;
    }

    /**
     * 请求连接状态
     */
    public void requestConnectionStatus() {
        // The service goes through ResultExtractor, so the Integer checked below is whatever
        // countAlarms() returns; no observeOn is applied, hence postValue rather than setValue in
        // the callback.
        ServiceFacade.getServiceAsync(OpenSiteService.class)
                .flatMap(new ResultExtractor())
                .subscribeOn(Schedulers.io())
                .compose(mLifeComDisposable.createDisposable("requestConnectionStatus"))
                .subscribe(new BaseObserver<>(new IObserverCallBack<Integer>() {
                    @Override
                    public void onSucceed(@NonNull BaseResponse<Integer> response) {
                        Integer data = response.getData();
                        // The null check must come first because comparing a null Integer unboxes
                        // it and throws; for example, data 2 matches neither branch and connected
                        // keeps its value.
                        if (data != null && data == STATUS_OFFLINE) {
                            connected.postValue(false);
                        }
                        if (data != null && data == STATUS_ONLINE) {
                            connected.postValue(true);
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, @NonNull String errorMsg) {
                        // A failure is only logged, and connected keeps its previous value.
                        AppLogger.error(TAG, "requestConnectionStatus failed. code: ", errorCode,
                                ", msg: ", errorMsg);
                    }
                }));
    }

    /**
     * 请求发现设备信息
     */
    public void requestDeviceDiscoverInfo() {
        // Query key for the discovery reply: type 20, subtype 0, with no display name.
        OpenSiteStationCheckableBean item = new OpenSiteStationCheckableBean(20, 0, null);
        // There is no subscribeOn or observeOn here, so the callbacks run on whichever thread the
        // service emits on; postValue keeps the LiveData updates valid from any thread.
        ServiceFacade.getServiceAsync(OpenSiteService.class)
                .flatMap(openSiteService -> openSiteService.getDeviceSelfCheckStatus(item.getType(),
                        item.getSubType()))
                .compose(mLifeComDisposable.createDisposable("requestDeviceDiscoverInfo"))
                .subscribe(new DisposableObserver<BaseResponse<OpenSiteStationRespBean>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<OpenSiteStationRespBean> response) {
                        OpenSiteStationRespBean resultBean = response.getData();
                        // A null bean and an empty device list both count as failure, so
                        // discoverInfo only receives beans whose device list Kits.isEmpty rejects
                        // as non-empty.
                        if (resultBean == null || Kits.isEmpty(resultBean.getDevList())) {
                            discoverFailed.postValue(true);
                        } else {
                            discoverInfo.postValue(resultBean);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        AppLogger.error(TAG, ThrowableMessageUtils.appendMessage(throwable,
                                new StringBuilder("requestDeviceDiscoverInfo fail, caused by: ")));
                        // A stream error reaches the view the same way as an empty reply.
                        discoverFailed.postValue(true);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 请求无线网络信号强度
     */
    public void requestSignalStrength() {
        // Unlike the other two requests, this one moves its callback to the main thread.
        ServiceFacade.getServiceAsync(OpenSiteService.class)
                .flatMap(new StrengthResultExtractor())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifeComDisposable.createDisposable("requestRadioSignalStrength"))
                .subscribe(new BaseObserver<>(new IObserverCallBack<Integer>() {
                    @Override
                    public void onSucceed(BaseResponse<Integer> response) {
                        Integer data = response.getData();
                        // Missing or out-of-range values drop to SIGNAL_MIN rather than to the
                        // nearest bound: 7 and -1 both become 0, while 3 passes through.
                        if (data == null || data < SIGNAL_MIN || data > SIGNAL_MAX) {
                            data = SIGNAL_MIN;
                        }
                        signalStrength.postValue(data);
                    }

                    @Override
                    public void onFailed(int errCode, String errMsg, Integer data) {
                        // On failure nothing is posted, so signalStrength keeps its last value.
                        AppLogger.error(TAG,
                                "requestRadioSignalStrength failed. code: ", errCode,
                                ", msg: ", errMsg);
                    }
                }));
    }

    /**
     * 切换标志状态
     */
    public void toggleFlag() {
        // Boolean.FALSE.equals treats null like true, so the result is true only when the current
        // value is false: true becomes false, false becomes true, and null becomes false.
        boolean flag = Boolean.FALSE.equals(toggleFlag.getValue());
        // setValue needs the main thread, unlike the postValue calls in the request methods.
        toggleFlag.setValue(flag);
    }
}

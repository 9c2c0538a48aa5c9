/*
 * Backs a screen with a WIM switch and a list of configurable devices. loadDevices zips the
 * switch-status and device-list requests. The combiner stores the switch state in switchOn, posts
 * unselected devices to devices and always sets requestDone, while successCount decides the final
 * load state. toggleWimSwitch flips switchOn only on a TRUE reply. toggleIRelaySwitch writes one
 * signal value for a device and reports the list index and outcome through toggleResult.
 */
package app.opensite2;

import android.util.Pair;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import acceptance.ui.RequestWrapper;

import app.connect.ServiceFacade;
import app.opensite.OpenSiteService;

import com.velrotia.app.base.bean.DefaultObserver;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.configmanager.bean.OpenSiteConfigSigDevInfo;
import com.velrotia.app.platform.configmanager.bean.OpenSiteParamBean;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverLoadStateCallBack;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import io.reactivex.rxjava3.annotations.NonNull;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class OpenSiteWirelessSettingsViewModel extends LoadingViewModel {
    public static final String TAG = "OpenSiteWirelessSettingsViewModel";

    /**
     * Set from the status query and after a confirmed toggle; toggleWimSwitch reads it to pick the
     * target state.
     */
    public final ObservableBoolean switchOn = new ObservableBoolean(false);

    public final MutableLiveData<List<OpenSiteConfigSigDevInfo>> devices = new MutableLiveData<>();

    /**
     * Pair of (list index, whether the toggle took effect) for the device passed to
     * toggleIRelaySwitch.
     */
    public final MutableLiveData<Pair<Integer, Boolean>> toggleResult = new MutableLiveData<>();

    /**
     * Starts FALSE and becomes TRUE once the zip combiner runs, whatever either response held;
     * exposed by getWimSwitchLiveData.
     */
    public final MutableLiveData<Boolean> requestDone = new MutableLiveData<>(Boolean.FALSE);

    /**
     * Reset when loadDevices subscribes and incremented only when the WIM status carries data.
     * Zero at completion yields EMPTY.
     */
    public int successCount;

    /**
     * 查询WIM开关状态
     *
     * @return RxJava对象
     */
    public final Observable<BaseResponse<Boolean>> requestWimStatus() {
        // WimStatusExtractor calls checkHttpSupport on the resolved service to get the switch
        // status.
        return RequestWrapper.wrapRequest(TAG, "getWimSwitchStatusForHttpOnly()", ServiceFacade
                .getServiceAsync(OpenSiteService.class)
                .flatMap(new WimStatusExtractor())
                .subscribeOn(Schedulers.io()));
    }

    public LiveData<Boolean> getWimSwitchLiveData() {
        return requestDone;
    }

    /**
     * 获取设备列表信息
     *
     * @return RxJava对象
     */
    public final Observable<BaseResponse<List<OpenSiteConfigSigDevInfo>>> requestDeviceList(String classType) {
        return RequestWrapper.wrapRequest(TAG, "getDeviceList()", ServiceFacade.getServiceAsync(OpenSiteService.class)
                .flatMap(service -> service.queryConfigSigDevices(classType))
                .subscribeOn(Schedulers.io()));
    }

    public LiveData<List<OpenSiteConfigSigDevInfo>> getDevicesLiveData() {
        return devices;
    }

    public LiveData<Pair<Integer, Boolean>> getToggleResultLiveData() {
        return toggleResult;
    }

    /**
     * 切换设备的IRelay开关状态
     *
     * @param device 设备
     */
    public void toggleIRelaySwitch(OpenSiteConfigSigDevInfo device, boolean isOn, int index) {
        OpenSiteParamBean openSiteParamBean = new OpenSiteParamBean();
        openSiteParamBean.setDeviceType(device.getDevType());
        openSiteParamBean.setDeviceId(device.getDevId());
        List<String> setInfoList = new ArrayList<>();
        // The set entry has the form "sigId=value", with "42405" for on and "0" for off; for
        // example sig id 7 switched on gives "7=42405".
        setInfoList.add(device.getSigId() + "=" + (isOn ? "42405" : "0"));
        openSiteParamBean.setSetInfoList(setInfoList);
        ServiceFacade.getServiceAsync(OpenSiteService.class)
                .flatMap(new ParamSetFunction(openSiteParamBean))
                .compose(mLifeComDisposable.createDisposable("requestToggleIRelaySwitchStatus"))
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<>(new IObserverLoadStateCallBack<List<OpenSiteParamBean>>() {
                    @Override
                    public LoadState handleSucceed(@NonNull BaseResponse<List<OpenSiteParamBean>> response) {
                        // Only the first returned bean's return-code status decides success. On
                        // success the local device's sigValue is updated to match, so a redraw
                        // shows the new state.
                        if (response.isSuccess() && CollectionUtil.isNotEmpty(response.getData())) {
                            if (response.getData().get(0).isReturnCodeStatus()) {
                                device.setSigValue(isOn ? "42405" : "0");
                                toggleResult.postValue(new Pair<>(index, true));
                            } else {
                                toggleResult.postValue(new Pair<>(index, false));
                            }
                        } else {
                            toggleResult.postValue(new Pair<>(index, false));
                        }
                        // The load state is SUCCEED whether or not the switch changed; the outcome
                        // goes only through toggleResult.
                        return LoadState.SUCCEED;
                    }

                    @Override
                    public void onFailed(int code, @NonNull String msg) {
                        toggleResult.postValue(new Pair<>(index, false));
                    }
                }, this));
    }

    /**
     * 切换WIM开关
     */
    public void toggleWimSwitch() {
        // The target is the inverse of the current switch, captured before the request so the
        // reply handler applies that value.
        boolean isOn = !switchOn.get();
        ServiceFacade.getServiceAsync(OpenSiteService.class)
                .flatMap(service -> service.setOpenSite(isOn))
                .compose(mLifeComDisposable.createDisposable("requestToggleWimSwitchStatus"))
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<>(response -> onWimSwitchResponse(isOn, response), this));
    }

    private LoadState onWimSwitchResponse(boolean isOn, BaseResponse<Boolean> response) {
        // The service answers a rejected toggle with FALSE, so only TRUE moves the switch.
        if (response.isSuccess() && Boolean.TRUE.equals(response.getData())) {
            switchOn.set(isOn);
        }
        return LoadState.SUCCEED;
    }

    private Boolean onCombinedResponses(BaseResponse<Boolean> wimStatus, BaseResponse<List<OpenSiteConfigSigDevInfo>> listBaseResponse) {
        // WIM status counts as a success only with a non-null value, which is also the only case
        // that updates switchOn.
        if (wimStatus.isSuccess() && wimStatus.getData() != null) {
            successCount++;
            switchOn.set(wimStatus.getData());
        }
        // Devices are posted when the data is non-null and the response succeeded, or when the
        // data is non-empty. Otherwise devices keeps its previous value.
        if ((listBaseResponse.isSuccess() && listBaseResponse.getData() != null)
                || CollectionUtil.isNotEmpty(listBaseResponse.getData())) {
            List<OpenSiteConfigSigDevInfo> data = listBaseResponse.getData()
                    .stream()
                    .filter(new NotSelectedFilter()::test)
                    .collect(Collectors.toList());
            devices.postValue(data);
        }
        // Posted after the checks above, so observers see requestDone even when both responses
        // carried nothing usable.
        requestDone.postValue(Boolean.TRUE);
        return true;
    }

    public static boolean isNotSelected(OpenSiteConfigSigDevInfo deviceInfo) {
        return !deviceInfo.isSelect();
    }

    /**
     * 加载数据
     *
     * @param classType 加载数据的唯一标识
     */
    public void loadDevices(String classType) {
        // zip pairs one emission from each request. If either fails, onError sets ERROR and
        // onCombinedResponses does not run.
        Observable.zip(requestWimStatus(), requestDeviceList(classType), this::onCombinedResponses)
                .subscribeOn(Schedulers.io()).compose(mLifeComDisposable.createDisposable("requestCombinedApis"))
                .subscribe(new DefaultObserver<Boolean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Resetting here, before any response, stops a previous load's count from
                        // leaking into this one.
                        getLoadStateLiveData().postValue(LoadState.LOADING);
                        successCount = 0;
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        getLoadStateLiveData().postValue(LoadState.ERROR);
                    }

                    @Override
                    public void onComplete() {
                        // Only a usable WIM status makes the result SUCCEED; a device list alone
                        // still ends as EMPTY.
                        getLoadStateLiveData().postValue(successCount > 0 ? LoadState.SUCCEED : LoadState.EMPTY);
                    }
                });
    }
}

/*
 * Reads and writes device signals and can log the user out. loadSignals queries values by id and
 * posts the reply into signalsCacheLiveData. setSignalValues resolves each requested id to a
 * SignalValue, writes the new text into it and sends the batch, whose reply lands in
 * signalsLiveData on the main thread. Keeping the two LiveData apart lets observers tell a refresh
 * reply from a write reply.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.connect.ServiceException;
import app.connect.ServiceFacade;
import app.log.AppLogger;
import app.startup.DefaultObserverSubscriber;
import app.usermanager.api.UserApi;

import com.velrotia.app.base.util.DeviceUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.signalmanager.ConfigSignalInfo;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.platform.signalmanager.SignalValue;
import com.velrotia.app.platform.usermanager.bean.UserParam;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.BaseViewModel;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class QuickSettingViewModel extends BaseViewModel {
    public static final String TAG = "QuickSettingViewModel";

    public MutableLiveData<BaseResponse<List<SignalValue>>> signalsLiveData;

    public MutableLiveData<BaseResponse<List<SignalValue>>> signalsCacheLiveData;

    /**
     * 构造方法
     */
    public QuickSettingViewModel() {
        signalsLiveData = new MutableLiveData<>();
        signalsCacheLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<BaseResponse<List<SignalValue>>> getSignalsLiveData() {
        return signalsLiveData;
    }

    public MutableLiveData<BaseResponse<List<SignalValue>>> getSignalsCacheLiveData() {
        return signalsCacheLiveData;
    }

    /**
     * setValue must run on the main thread, which subscribeSignals guarantees with observeOn;
     * SUCCEED is returned whatever the response code.
     */
    private LoadState setSignalsValue(BaseResponse<List<SignalValue>> result) {
        signalsLiveData.setValue(result);
        return LoadState.SUCCEED;
    }

    /**
     * 将请求结果发送到缓存的LiveData。
     *
     * @param result 信号刷新/请求结果
     * @return 状态
     */
    private LoadState postCacheLoadState(BaseResponse<List<SignalValue>> result) {
        // postValue is valid from any thread; SUCCEED is returned whatever the response code.
        signalsCacheLiveData.postValue(result);
        return LoadState.SUCCEED;
    }

    /**
     * 注销
     */
    public void logout() {
        UserParam param = new UserParam();
        param.setAppClientId(DeviceUtils.getClientId());
        // Fire-and-forget: the reply goes to the shared default observer, and no LiveData here
        // changes.
        DefaultObserverSubscriber.subscribeDefaultObserver(ServiceFacade.getServiceAsync(UserApi.class)
                .flatMap((api) -> api.logout(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()));
    }

    /**
     * 请求信号数据
     *
     * @param signalIds 信号id列表
     */
    public void loadSignals(List<Integer> signalIds) {
        ServiceFacade.getServiceAsync(SignalService.class).flatMap((threadSignalService) ->
                        threadSignalService.querySignalsByIds(0, "0", signalIds))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(this::postCacheLoadState));

    }

    /**
     * 设置信号值
     * <p>
     * 信号下发响应结果也是使用信号列表形式返回，这里采用信号层转发出去，再由设置界面监听获取响应，保证同一个信号发起下发与信号刷新的刷新
     *
     * @param signalList 信号信息列表（包含需要设置的信号值）
     */
    public void setSignalValues(List<ConfigSignalInfo> signalList) {
        SignalService signalService = null;
        try {
            // A ServiceException is only logged and leaves signalService null, so the check below
            // logs again and sends nothing.
            signalService = ServiceFacade.getService(SignalService.class);
        } catch (ServiceException exception) {
            AppLogger.error(TAG, exception.getMessage());
        }
        if (Objects.isNull(signalService)) {
            AppLogger.error(TAG, "Obtain SignalService failed");
        } else {
            List<SignalValue> signals = new ArrayList<>();
            // signalList must not be null. Ids that findSignal cannot resolve are skipped
            // silently, so the sent batch may be shorter than signalList or even empty, and
            // setSignals is still called.
            for (ConfigSignalInfo signalInfo : signalList) {
                SignalValue finding = signalService.findSignal(signalInfo.getSignalId());
                if (Objects.nonNull(finding)) {
                    // fromString parses the requested text into the found SignalValue, so the
                    // object that is sent carries the new value.
                    finding.fromString(signalInfo.getSignalValue());
                    signals.add(finding);
                }
            }
            subscribeSignals(signalService.setSignals(0, "0", signals));
        }
    }

    private void subscribeSignals(Observable<BaseResponse<List<SignalValue>>> observable) {
        // Service work runs on the io scheduler; delivery on the main thread is what
        // setSignalsValue needs.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(this::setSignalsValue));
    }
}

/*
 * Loads and saves configuration signals for a device type through SignalService and publishes the
 * outcomes into signalListData and saveResultData for the screen. Both requests get the service
 * asynchronously, flat-map it through a request object, run on io and deliver on the main thread.
 * Static helpers wrap single service calls and two small response checks.
 */
package app.viewmodel;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.connect.ServiceFacade;

import com.velrotia.app.base.bean.DefaultObserver;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.signalmanager.ConfigSignalInfo;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CommonSettingViewModel extends LoadingViewModel {
    public static final String TAG = "CommonSettingViewModel";
    /**
     * Updated only for a successful response; failures and unsuccessful responses leave the
     * previous value in place.
     */
    public final MutableLiveData<ArrayList<ConfigSignalInfo>> signalListData = new MutableLiveData<>();
    /**
     * True only when a save response reports success; false on a stream error or an unsuccessful
     * response.
     */
    public final MutableLiveData<Boolean> saveResultData = new MutableLiveData<>();

    /**
     * 获取信号列表
     *
     * @param deviceType 设备类型
     * @param signals 跟信号一起设置的信号名
     */
    public void loadSignalMap(int deviceType, @Nullable Map<String, String> signals) {
        // The signals map may be null and is passed as-is into SignalQueryFunction. On success the
        // list is reused if it is already an ArrayList, and otherwise copied into one, because the
        // LiveData is typed to ArrayList.
        ServiceFacade.getServiceAsync(SignalService.class).flatMap(new SignalQueryFunction(deviceType, signals))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<>((IObserverCallBack<List<ConfigSignalInfo>>) response -> {
                // An unsuccessful response is dropped without publishing anything.
                if (response.isSuccess()) {
                    List<ConfigSignalInfo> data = response.getData();
                    if (data instanceof ArrayList) {
                        signalListData.setValue((ArrayList<ConfigSignalInfo>) data);
                    } else {
                        signalListData.setValue(new ArrayList<>(data));
                    }
                }
            }, this));
    }

    public static ObservableSource<BaseResponse<List<ConfigSignalInfo>>> querySignalMap(int deviceType,
        Map<String, String> signals, SignalService service) {
        return service.querySettings(deviceType, signals);
    }

    /**
     * 保存输入的值
     */
    public void saveSignalList(int deviceType, List<ConfigSignalInfo> signalList) {
        // A null list returns before any request is made, so saveResultData is not touched.
        if (signalList == null) {
            return;
        }
        // Uses DefaultObserver directly instead of BaseObserver, so stream errors are handled here
        // by publishing false.
        ServiceFacade.getServiceAsync(SignalService.class).flatMap(new SignalListRequest(deviceType, signalList))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new DefaultObserver<BaseResponse<List<ConfigSignalInfo>>>() {

                @Override
                public void onError(@NonNull Throwable e) {
                    saveResultData.setValue(false);
                }

                @Override
                public void onNext(@NonNull BaseResponse<List<ConfigSignalInfo>> response) {
                    saveResultData.setValue(response.isSuccess());
                }
            });
    }

    /**
     * Returns the service's saveConfigSignals call, which saves rather than queries.
     */
    public static ObservableSource<BaseResponse<List<ConfigSignalInfo>>> querySignalList(int deviceType,
        List<ConfigSignalInfo> list, SignalService service) {
        return service.saveConfigSignals(deviceType, list);
    }

    /**
     * 获取保存数据结果
     */
    public LiveData<Boolean> getSaveResultLiveData() {
        return saveResultData;
    }

    /**
     * 提供给Activity或Fragment的值列表的LiveData
     */
    public LiveData<ArrayList<ConfigSignalInfo>> getSignalListLiveData() {
        return signalListData;
    }

    /**
     * True only for SignalSettingData instances; null gives false because instanceof rejects null.
     */
    public static boolean isTargetSignal(ICommonSettingData data) {
        return data instanceof SignalSettingData;
    }

    /**
     * The response must be non-null; only the payload is checked, not isSuccess.
     */
    public static boolean hasData(BaseResponse<?> response) {
        return response.getData() != null;
    }
}

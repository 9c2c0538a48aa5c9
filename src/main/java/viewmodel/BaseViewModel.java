package viewmodel;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.velrotia.app.configuration.bean.SettingMessage;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverLoadStateCallBack;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import java.util.List;
import java.util.Map;

import app.connect.ServiceFacade;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Shared base of the setting pages' view models (BaseChargeConfigActivity): a page loads its
 * settings of one type and writes changed ones back. By default both go to the connected device's
 * SignalService (getSettings / getSettingList of that type); a view model that talks to another
 * service overrides getBinCommonSettingInfo and setBinCommonSettingInfo and posts to
 * settingInfoData and setResultData. operationStatus follows each write's success.
 */
public class BaseViewModel extends LoadingViewModel {
    public final MutableLiveData<BaseResponse<List<ICommonSettingData>>> settingInfoData = new MutableLiveData<>();

    public final MutableLiveData<BaseResponse<?>> setResultData = new MutableLiveData<>();

    public final MutableLiveData<List<ICommonSettingData>> settingDataList = new MutableLiveData<>();

    public final MutableLiveData<SettingMessage> settingMessage = new MutableLiveData<>();

    public final MediatorLiveData<Boolean> operationStatus = new MediatorLiveData<>();

    public BaseViewModel() {
        operationStatus.addSource(setResultData, response -> operationStatus.setValue(response != null && response.isSuccess()));
    }

    public LiveData<BaseResponse<List<ICommonSettingData>>> getQueryResult() {
        return settingInfoData;
    }

    public LiveData<BaseResponse<?>> getSetResult() {
        return setResultData;
    }

    public LiveData<List<ICommonSettingData>> getSettingDataList() {
        return settingDataList;
    }

    public LiveData<SettingMessage> getSettingMessage() {
        return settingMessage;
    }

    public LiveData<Boolean> getOperationStatus() {
        return operationStatus;
    }

    /**
     * Loads the settings of the page's type; the answer comes to getQueryResult.
     */
    public void loadSettingData(int type, @Nullable Map<String, String> params) {
        getBinCommonSettingInfo(type, params);
    }

    /**
     * Writes the changed settings; the answer comes to getSetResult and getOperationStatus.
     */
    public void setSettingData(int type, List<ICommonSettingData> settings, @Nullable Map<String, String> params) {
        setBinCommonSettingInfo(type, settings, params);
    }

    public void getBinCommonSettingInfo(int type, @Nullable Map<String, String> params) {
        query(type, params);
    }

    /**
     * Queries the settings of a type from the device's SignalService.
     */
    public void query(int type, @Nullable Map<String, String> params) {
        ServiceFacade.getServiceAsync(SignalService.class)
                .flatMap(service -> service.getSettings(type, params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverLoadStateCallBack<List<ICommonSettingData>>() {
                    @Override
                    public LoadState handleSucceed(BaseResponse<List<ICommonSettingData>> response) {
                        settingInfoData.setValue(response);
                        return response.getData() == null || response.getData().isEmpty() ? LoadState.EMPTY : LoadState.SUCCEED;
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        settingInfoData.setValue(new BaseResponse<>(code, msg));
                    }
                }, this, false));
    }

    /**
     * Writes settings of a type through the device's SignalService.
     */
    public void setBinCommonSettingInfo(int type, List<ICommonSettingData> settings, @Nullable Map<String, String> params) {
        ServiceFacade.getServiceAsync(SignalService.class)
                .flatMap(service -> service.getSettingList(type, settings, params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverLoadStateCallBack<List<ICommonSettingData>>() {
                    @Override
                    public LoadState handleSucceed(BaseResponse<List<ICommonSettingData>> response) {
                        setResultData.setValue(response);
                        return LoadState.SUCCEED;
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        setResultData.setValue(new BaseResponse<>(code, msg));
                    }
                }, this, false));
    }

    /**
     * Whether the page reloads its settings by itself; off unless a view model says otherwise.
     */
    public boolean isAutoRefreshEnabled() {
        return false;
    }
}

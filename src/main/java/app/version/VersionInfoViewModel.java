/*
 * Loads a string-to-string version map from DeviceApi.getParams on an IO thread and publishes it
 * with a load state. A failed response or stream error gives ERROR and an empty map; an empty
 * payload gives SUCCEED and an empty map. The versionInfo observer therefore never receives null
 * from these paths.
 */
package app.version;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.connect.ServiceFacade;
import app.device.DeviceApi;
import app.log.AppLogger;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import java.util.HashMap;
import java.util.Map;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class VersionInfoViewModel extends LoadingViewModel {
    public static final String logTag = "VersionInfoViewModel";
    public final MutableLiveData<Map<String, String>> versionInfo = new MutableLiveData<>();

    public LiveData<Map<String, String>> getVersionInfo() {
        return versionInfo;
    }

    private void onResponse(BaseResponse response) throws Throwable {
        if (!response.isSuccess()) {
            AppLogger.error(logTag, "requestDeviceList isSuccess = false.");
            getLoadStateLiveData().postValue(LoadState.ERROR);
            versionInfo.postValue(new HashMap<>());
            return;
        }
        // The payload is cast unchecked to a string map.
        Map<String, String> dataList = (Map<String, String>) response.getData();
        if (CollectionUtil.isEmpty(dataList)) {
            AppLogger.error(logTag, "requestDeviceList dataList = null.");
            getLoadStateLiveData().postValue(LoadState.SUCCEED);
            versionInfo.postValue(new HashMap<>());
            return;
        }
        getLoadStateLiveData().postValue(LoadState.SUCCEED);
        versionInfo.postValue(dataList);
    }

    /**
     * 获取版本信息
     */
    public void getVersionInfoRequest() {
        // Registered under "requestDeviceList" for lifecycle disposal. A stream error ends in the
        // same ERROR state and empty map as an unsuccessful response.
        ServiceFacade.getServiceAsync(DeviceApi.class)
            .flatMap(DeviceApi::getParams)
            .subscribeOn(Schedulers.io())
            .compose(mLifeComDisposable.createDisposable("requestDeviceList"))
            .subscribe(this::onResponse, throwable -> {
                AppLogger.error(logTag, "requestDeviceList failed: " + throwable.getMessage());
                getLoadStateLiveData().postValue(LoadState.ERROR);
                versionInfo.postValue(new HashMap<>());
            });
    }
}

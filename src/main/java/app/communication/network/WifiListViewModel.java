/*
 * Loads the Wi-Fi list from SignalService on the io scheduler and exposes it as LiveData,
 * reporting a load state through the inherited loading support. The request is tied to the view
 * model's lifecycle disposables under the name "getWifiList".
 */
package app.communication.network;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.connect.ServiceFacade;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.platform.signalmanager.bean.LiveWifiInfo;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

/**
 * Wifi列表ViewModel
 */
public class WifiListViewModel extends LoadingViewModel {
    /**
     * Updated only by a successful, non-empty response, so it keeps its previous value on empty or
     * failed loads.
     */
    public final MutableLiveData<List<LiveWifiInfo>> wifiList = new MutableLiveData<>();

    public LiveData<List<LiveWifiInfo>> getWifiList() {
        return wifiList;
    }

    /**
     * The service is resolved asynchronously and then flatMapped into listWifiInfos. postValue is
     * used because the result arrives off the main thread.
     */
    public void requestWifiList() {
        ServiceFacade.getServiceAsync(SignalService.class).flatMap(SignalService::listWifiInfos)
                .subscribeOn(Schedulers.io()).compose(mLifeComDisposable.createDisposable("getWifiList")).subscribe(new BaseObserver<>(response -> {
            // A failed response and an empty success both map to LoadState.EMPTY, so the UI cannot
            // tell them apart through this state.
            if (response.isSuccess() && CollectionUtil.isNotEmpty(response.getData())) {
                wifiList.postValue(response.getData());
                return LoadState.SUCCEED;
            }
            return LoadState.EMPTY;
        }, this));
    }
}

/*
 * Loads three pieces of charger information for display by chaining three ChargerControlApi
 * requests. Each request starts only after the previous response arrives, and each looks up the
 * service again through ServiceFacade. The result from PileVersionFunction goes to cloudName, the
 * one from PileTypeFunction to pileSn, and the one from PileSnFunction to cloudInfo.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.renbedor.api.ChargerControlApi;
import app.connect.ServiceFacade;
import app.log.AppLogger;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 上电接入基本信息
 */
public class PowerOnCloudViewModel extends LoadingViewModel {
    public static final String TAG = "PowerOnCloudViewModel";
    public MutableLiveData<String> cloudInfo = new MutableLiveData<>();
    public MutableLiveData<String> cloudName = new MutableLiveData<>();

    public MutableLiveData<String> pileSn = new MutableLiveData<>();

    public MutableLiveData<String> getPileSnLiveData() {
        return pileSn;
    }

    public MutableLiveData<String> getCloudInfoLiveData() {
        return cloudInfo;
    }

    public MutableLiveData<String> getCloudNameLiveData() {
        return cloudName;
    }

    /**
     * 加载云端信息
     */
    public void loadCloudInfo() {
        AppLogger.info(TAG, "loadOnCloudInfo method execute.");

        // The requests run on the io scheduler and the final handler runs on the main thread;
        // every update still uses postValue.
        ServiceFacade.getServiceAsync(ChargerControlApi.class)
                .flatMap(new PileVersionFunction())
                .compose(mLifeComDisposable.createDisposable("loadOnCloudInfo"))
                .flatMap(e -> {
                    // A failed or empty response leaves cloudName unchanged, and the chain
                    // continues to the next request.
                    if (e.isSuccess() && e.getData() != null) {
                        cloudName.postValue(e.getData());
                    }
                    return ServiceFacade.getServiceAsync(ChargerControlApi.class)
                            .flatMap(new PileTypeFunction());
                })
                .flatMap(e -> {
                    if (e.isSuccess() && e.getData() != null) {
                        pileSn.postValue(e.getData());
                    }
                    return ServiceFacade.getServiceAsync(ChargerControlApi.class)
                            .flatMap(new PileSnFunction());
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>(e -> {
                    // Unlike the earlier steps, a failure here clears cloudInfo to an empty
                    // string. Both branches return SUCCEED to BaseObserver.
                    if (e.isSuccess() && e.getData() != null) {
                        cloudInfo.postValue(e.getData());
                    } else {
                        cloudInfo.postValue("");
                    }
                    return LoadState.SUCCEED;
                }, this, true));
    }
}

/*
 * Sends an account deregistration request for one user id and publishes the outcome through
 * LiveData. deregisterAccount builds a fixed parameter map, gets a UserApi asynchronously from
 * ServiceFacade and flat-maps it into handleMapRequest. The chain subscribes on the IO scheduler
 * under the lifecycle disposable tag "deregisterAccount". Success and failure both end as a
 * BaseResponse posted to resultLiveData, which observers read through getResult.
 */
package app.deregister;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.connect.ServiceFacade;
import app.log.AppLogger;
import app.usermanager.api.UserApi;

import com.velrotia.app.base.util.HashMapPairUtils;
import com.velrotia.app.configuration.netconfig.ResponseCodeAppender;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.HashMap;
import java.util.Map;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 账号注销ViewModel
 *
 */
public class DeregisterViewModel extends LoadingViewModel {
    public static final String TAG = "DeregisterViewModel";

    /**
     * Written with postValue in both callbacks, which works from any thread.
     */
    public final MutableLiveData<BaseResponse<Object>> resultLiveData = new MutableLiveData<>();

    /**
     * withdraw account
     *
     * @param uid user id
     */
    public void deregisterAccount(String uid) {
        // additionalVerifyInfo is sent empty, and the three entries added next go with every call,
        // so only uid varies between requests.
        HashMap<String, Object> params = HashMapPairUtils.createPairMap("uid", uid, "additionalVerifyInfo",
                "");
        params.put("clientMode", "android");
        params.put("useCheck", Boolean.TRUE);
        params.put("agreeRevokeStatement", Boolean.TRUE);
        ServiceFacade.getServiceAsync(UserApi.class)
                .flatMap(userApi -> buildDeregisterRequest(params, userApi))
                .subscribeOn(Schedulers.io())
                .compose(mLifeComDisposable.createDisposable("deregisterAccount"))
                .subscribe(new BaseObserver<>(new IObserverCallBack<Object>() {
                    @Override
                    public void onSucceed(@NonNull BaseResponse<Object> result) {
                        AppLogger.info(TAG, ResponseCodeAppender.appendResponseCode(result,
                                new StringBuilder("deregisterAccount code = ")));
                        resultLiveData.postValue(result);
                    }

                    @Override
                    public void onFailed(int code, @NonNull String msg, Object data) {
                        AppLogger.error(TAG, "deregisterAccount account fail code = " + code + " msg= " + msg);
                        // A failure is wrapped into a BaseResponse carrying the same code, message
                        // and data, so observers handle a single type for both outcomes.
                        resultLiveData.postValue(new BaseResponse<>(code, msg, data));
                    }
                }, this, false));
    }

    public LiveData<BaseResponse<Object>> getResult() {
        return resultLiveData;
    }

    /**
     * Serves as the flatMap step and forwards the map built in deregisterAccount unchanged.
     */
    private static ObservableSource buildDeregisterRequest(Map<String, Object> map, UserApi userApi) {
        return userApi.handleMapRequest(map);
    }
}

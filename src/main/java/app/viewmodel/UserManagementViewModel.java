/*
 * Logs the current client out through UserApi and reports the result in logoutResult: the response
 * data on success, an empty string on failure. The request runs on the io scheduler, returns on
 * the main thread and is passed through mLifeComDisposable's transformer under the key "logout".
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.connect.ServiceFacade;
import app.log.AppLogger;
import app.usermanager.api.UserApi;

import com.velrotia.app.base.util.DeviceUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.usermanager.bean.UserParam;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class UserManagementViewModel extends LoadingViewModel {
    public static final String TAG = "UserManagementViewModel";

    /**
     * Holds the latest logout outcome; an empty string is posted when the call fails.
     */
    public final MutableLiveData<String> logoutResult = new MutableLiveData<>();

    public LiveData<String> getLogoutResultLive() {
        return logoutResult;
    }

    /**
     * 注销
     */
    public void logout() {
        UserParam param = new UserParam();
        // The request carries only the client id from DeviceUtils.
        param.setAppClientId(DeviceUtils.getClientId());
        ServiceFacade.getServiceAsync(UserApi.class)
                .flatMap((api) -> api.logout(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifeComDisposable.createDisposable("logout"))
                .subscribe(new BaseObserver<>(new IObserverCallBack<String>() {
                    @Override
                    public void onSucceed(@NonNull BaseResponse<String> data) {
                        logoutResult.postValue(data.getData());
                    }

                    @Override
                    public void onFailed(int errorCode, @NonNull String errorMsg) {
                        // Failure posts an empty string instead of leaving the LiveData unchanged,
                        // so observers are notified of both outcomes.
                        AppLogger.error(TAG, "Logout failed, code = " , errorCode , "  msg = " , errorMsg);
                        logoutResult.postValue("");
                    }
                }, this));
    }


}

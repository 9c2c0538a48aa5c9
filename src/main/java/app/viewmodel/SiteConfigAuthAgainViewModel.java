/*
 * Re-authenticates the current user by password and publishes the outcome in authResult. A success
 * carries the LoginResult response; a failure carries a BaseResponse built from the error code and
 * message.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.connect.ServiceFacade;
import app.log.AppLogger;
import app.usermanager.api.UserApi;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.usermanager.bean.LoginResult;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class SiteConfigAuthAgainViewModel extends LoadingViewModel {
    public static final String TAG = "SiteConfigAuthAgainViewModel";

    public final MutableLiveData<BaseResponse<LoginResult>> authResult = new MutableLiveData<>();

    public MutableLiveData<BaseResponse<LoginResult>> getAuthResult() {
        return authResult;
    }

    /**
     * 认证
     *
     * @param password 认证的密码
     */
    public void authAgain(String password) {
        // A null password logs and returns without a request, so authResult is not updated and
        // observers get no callback.
        if (password == null) {
            AppLogger.info(TAG, "auth again password is null.");
            return;
        }
        // No observeOn is applied, so the callbacks may run on the io thread, which postValue in
        // both branches handles.
        ServiceFacade.getServiceAsync(UserApi.class)
                .flatMap((api) -> api.loginByPassword(password))
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<>(new IObserverCallBack<LoginResult>() {
                    @Override
                    public void onSucceed(BaseResponse<LoginResult> data) {
                        AppLogger.info(TAG, "auth again request success.");
                        authResult.postValue(data);
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg, LoginResult info) {
                        AppLogger.error(TAG, "auth again request failed. code = " + errorCode + " msg = " + errorMsg);
                        // Failures are wrapped into the same LiveData type as successes, so one
                        // observer handles both outcomes.
                        authResult.postValue(new BaseResponse<>(errorCode, errorMsg));
                    }
                }));

    }

}

/*
 * Drives login and logout requests against the asynchronously obtained UserApi service and
 * publishes login outcomes through one LiveData. login resolves the service, flat-maps it into the
 * loginByAuth call, runs the request on the IO scheduler and delivers the result on the main
 * thread. There, both success and failure become a BaseResponse posted to resultLiveData.
 * logoutWithClientId builds a UserParam that carries only the device client id and hands the
 * logout stream to a default subscriber, so its result is not published. The static helpers return
 * the same login or logout calls as plain functions.
 */
package app.common.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.connect.ServiceFacade;

import app.log.AppLogger;

import app.startup.DefaultObserverSubscriber;

import app.usermanager.api.UserApi;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.DeviceUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.usermanager.bean.LoginResult;
import com.velrotia.app.platform.usermanager.bean.UserParam;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import io.reactivex.rxjava3.annotations.NonNull;

import io.reactivex.rxjava3.functions.Function;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

public class LoginViewModel extends LoadingViewModel {
    public static final String TAG = "LoginDialogViewModel";

    /**
     * Receives every login outcome, including the local -999 response for missing input; UI code
     * reads it through getResultLiveData as a read-only LiveData.
     */
    public final MutableLiveData<BaseResponse<LoginResult>> resultLiveData = new MutableLiveData<>();

    public LiveData<BaseResponse<LoginResult>> getResultLiveData() {
        return this.resultLiveData;
    }

    public void login(UserParam userParam) {
        AppLogger.info(TAG, "Do user login action.");
        Observable<UserApi> userServiceObserver = ServiceFacade.getServiceAsync(UserApi.class);
        if (userServiceObserver == null || userParam == null) {
            AppLogger.error(TAG, "Login fail, Because of the user service observable or user param is null.");
            // Uses setValue rather than postValue, so this path expects the caller to be on the
            // main thread; the message comes from the app string resources.
            resultLiveData.setValue(new BaseResponse<>(-999, BaseApp.getContext().getString(R.string.login_failed_normal)));
            return;
        }
        userServiceObserver.flatMap((Function<UserApi, ObservableSource<BaseResponse<LoginResult>>>) (value) -> value.loginByAuth(userParam))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mLifeComDisposable.onBind("Login...", disposable))
                .subscribe(new BaseObserver<>(new IObserverCallBack<LoginResult>() {
                    @Override
                    public void onSucceed(@NonNull BaseResponse<LoginResult> baseResponse) {
                        AppLogger.info(TAG, "Handle deal login observer.");
                        resultLiveData.setValue(baseResponse);
                    }

                    @Override
                    public void onFailed(int i, @NonNull String str) {
                        AppLogger.info(TAG, "User login failed, The code = " + i);
                        // Failure codes and messages from the observer are wrapped into a
                        // BaseResponse, so observers of resultLiveData handle both outcomes with
                        // one type.
                        resultLiveData.setValue(new BaseResponse<>(i, str));
                    }
                }, this));
    }
    public static ObservableSource createLoginRequest(UserParam userParam, UserApi userService) {
        return userService.loginByAuth(userParam);
    }

    public void logoutWithClientId() {
        UserParam userParam = new UserParam();
        // Only the client id from DeviceUtils is set on the otherwise empty parameter.
        userParam.setAppClientId(DeviceUtils.getClientId());
        Observable<UserApi> observableService = ServiceFacade.getServiceAsync(UserApi.class);
        DefaultObserverSubscriber.subscribeDefaultObserver(observableService.flatMap((Function<UserApi, ObservableSource<BaseResponse<String>>>) (userService) -> userService.logout(userParam))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()));
    }

    public static ObservableSource createLogoutRequest(UserParam userParam, UserApi userService) {
        return userService.logout(userParam);
    }

    /**
     * Static accessor that returns the mutable LiveData, unlike getResultLiveData, which exposes
     * it read-only.
     */
    public static MutableLiveData resultLiveDataOf(LoginViewModel loginViewModel) {
        return loginViewModel.resultLiveData;
    }

    public static ObservableSource createLoginCall(UserParam user, UserApi userApi) throws Throwable {
         return userApi.loginByAuth(user);
    }
    private static ObservableSource createLogoutCall(UserParam param, UserApi userService) throws Throwable {
        return userService.logout(param);
    }
}

/*
 * Runs an automatic login from a saved login history entry and publishes the outcome through
 * LiveData. autoLogin builds a ConnectParam from the entry, and connectDevice creates and connects
 * a service connector for it. loginWithResponse then obtains the UserApi and logs the stored user
 * in, but only when the connect response code is 0. The chain runs on the io scheduler and fails
 * if an item is slower than the given timeout. Its observer posts the response or an error
 * response into loginResultData, and the static helpers let these steps run as stream functions.
 */
package app.startup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.connect.ConnectParam;
import app.connect.ServiceFacade;
import app.login.LoginResultHolder;
import app.usermanager.api.UserApi;

import com.velrotia.app.base.security.ssl.CertException;
import com.velrotia.app.base.util.DeviceUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.usermanager.bean.LoginHistoryBean;
import com.velrotia.app.platform.usermanager.bean.LoginResult;
import com.velrotia.app.platform.usermanager.bean.UserParam;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;
import com.velrotia.app.uikit.util.AppInfoUtils;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class LoginViewModel extends LoadingViewModel {
    /**
     * Holds the latest auto-login outcome; it is written only with postValue, so the observer
     * callbacks may run off the main thread. A null value means no history entry was given.
     */
    public final MutableLiveData<BaseResponse<LoginResult>> loginResultData = new MutableLiveData<>();

    public void autoLogin(LoginHistoryBean loginHistoryBean, long timeout) {
        // With no saved entry there is nothing to connect to, so null is posted at once and no
        // stream starts; observers must handle null as this case.
        if (loginHistoryBean == null) {
            loginResultData.postValue(null);
            return;
        }
        // The history entry supplies address, port, group name as org name, and app id as the
        // connection type, which connectDevice later turns into an app type.
        ConnectParam.Builder connParamBuilder = ConnectParam.newBuilder()
                .withAddress(loginHistoryBean.getIp())
                .withPort(loginHistoryBean.getPort())
                .withOrgName(loginHistoryBean.getGroupName())
                .withType(loginHistoryBean.getAppId());
        // Connect runs first and the login step only subscribes once the connect stream emits its
        // response; timeout counts in milliseconds and ends the stream with an error if the next
        // item takes longer.
        Observable.just(connParamBuilder.build())
                .flatMap(new ConnectFunction())
                .flatMap(response -> loginWithResponse(loginHistoryBean, (BaseResponse) response))
                .compose(mLifeComDisposable.createDisposable("autoLogin..."))
                .subscribeOn(Schedulers.io())
                .timeout(timeout, TimeUnit.MILLISECONDS)
                .subscribe(new BaseObserver<LoginResult>(new IObserverCallBack<LoginResult>() {
                    @Override
                    public void handleSslError(@NonNull CertException certException) {
                        // A certificate failure is posted with code -1 and no data instead of a
                        // server code.
                        loginResultData.postValue(new BaseResponse<>(-1, ""));
                        return;
                    }

                    @Override
                    public void onFailed(int errorCode, @NonNull String errorMsg) {
                        // The error code and message pass through unchanged in a BaseResponse with
                        // no data.
                        loginResultData.postValue(new BaseResponse<>(errorCode, errorMsg));
                        return;
                    }

                    @Override
                    public void onSucceed(@NonNull BaseResponse<LoginResult> response) {
                        loginResultData.postValue(response);
                        // Besides this view model's own LiveData, the login payload is also posted
                        // to LoginResultHolder so its readers see the same result.
                        LoginResultHolder.getInstance().loginResult.postValue(response.getData());
                        return;
                    }
                }, this));
    }

    /**
     * Order matters: createConnector runs before the getConnector calls so they find a connector
     * for this param's app type; the param is set before connect is called, and connect's stream
     * is returned.
     */
    public static ObservableSource connectDevice(ConnectParam connParam) throws Throwable {
        ServiceFacade.createConnector(AppInfoUtils.toAppType(connParam.getType()));
        ServiceFacade.getConnector().setConnParam(connParam);
        return ServiceFacade.getConnector().connect();
    }

    /**
     * Same login call as loginWithUserParam, but declared to throw Throwable to match an RxJava
     * Function body.
     */
    public static ObservableSource performLogin(UserParam userParam, UserApi userApi) throws Throwable {
        return userApi.login(userParam);
    }

    public static ObservableSource loginWithUserParam(UserParam userParam, UserApi userApi) {
        return userApi.login(userParam);
    }

    public static ObservableSource loginWithResponse(LoginHistoryBean loginHistoryBean, BaseResponse response) throws Throwable {
        // Any nonzero connect code ends the login step with a bare Throwable, so the stream fails
        // without calling login.
        if (response.getCode() != 0) {
            return Observable.error(new Throwable());
        }
        // Only the user name is taken from the history entry; the client id is set before
        // UserLoginFunction captures this same object.
        UserParam userParam = new UserParam(loginHistoryBean.getUser(), "");
        userParam.setAppClientId(DeviceUtils.getClientId());
        return ServiceFacade.getServiceAsync(UserApi.class).flatMap(new UserLoginFunction(userParam));
    }

    public LiveData<BaseResponse<LoginResult>> getLoginResult() {
        return loginResultData;
    }

    /**
     * Lets loginWithResponse be called where a checked throw is not allowed; any Throwable is
     * rethrown as-is, not wrapped.
     */
    public static ObservableSource mapLoginResponse(LoginHistoryBean loginHistoryBean, BaseResponse response) {
        try {
            return loginWithResponse(loginHistoryBean, response);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Same unwrapped rethrow around connectDevice.
     */
    public static ObservableSource connectWithParamResult(ConnectParam connParam) {
        try {
            return connectDevice(connParam);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Returns the same MutableLiveData instance, not a copy, so callers can both observe it and
     * post to it.
     */
    public static MutableLiveData getLoginResultLiveData(LoginViewModel viewModel) {
        return viewModel.loginResultData;
    }

    // 不声明受检异常而原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call and the cast is unchecked, so the
        // original Throwable escapes undeclared; the RuntimeException return type only lets
        // callers write throw, since nothing is ever returned.
        throw (T) thrown;
    }
}

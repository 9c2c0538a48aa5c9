/*
 * Sends a startup-setting password to the user service and publishes the outcome through two
 * LiveData values. deliverStartupPassword gets the service observable and flatMaps it into a
 * password request via PasswordRequestFunction. The request runs on the io scheduler and its reply
 * is handled on the main thread. A reply counts as success only when its body holds a zero byte at
 * RESULT_INDEX. Short bodies, nonzero results and failed calls post false to passwordResult
 * together with the incorrect-password text to message. The view reads both through
 * getPasswordResult and getMessage.
 */
package app.configuration.startup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.connect.ServiceFacade;
import app.log.AppLogger;
import app.usermanager.api.UserApi;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.client.Response;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.bean.IObserverLoadStateCallBack;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Startup control view model
 *
 */
public class StartupControlViewModel extends LoadingViewModel {
    public static final String LOG_TAG = "StartupControlViewModel";

    /**
     * 命令结果位置序号
     */
    public static final int RESULT_INDEX = 17;

    /**
     * Carries each delivery outcome; its data is true only for a zero result byte, and code and
     * msg come from the response or failure.
     */
    public final MutableLiveData<BaseResponse<Boolean>> passwordResult = new MutableLiveData<>();

    /**
     * Receives the incorrect-password text whenever a request reaches the service and ends with
     * false; the early rejection path does not set it.
     */
    public final MutableLiveData<String> message = new MutableLiveData<>();

    public StartupControlViewModel() {
    }

    /**
     * Deliver startup password
     *
     * @param password password of entering setting
     */
    public void deliverStartupPassword(String password) {
        Observable<UserApi> startupSettingService = getUserService();
        // Stops before any request when the service observable is null or the password is empty.
        // setValue must run on the main thread, so callers are expected to invoke this from it.
        if (startupSettingService == null || Kits.isEmptySting(password)) {
            AppLogger.error(LOG_TAG, "Delivering fail, user service observable or pwd is null.");
            passwordResult.setValue(new BaseResponse<>(false));
            return;
        }
        // flatMap swaps the service for its requestWithPassword request. The work runs on the io
        // scheduler and results come back on the main thread. The loading indicator is shown when
        // the subscription starts.
        startupSettingService.flatMap(new PasswordRequestFunction(password))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mLifeComDisposable.onBind("Down Startup pwd...", (Disposable) disposable))
                .subscribe(new BaseObserver<>(new IObserverCallBack<Response>() {
                    @Override
                    public void onSucceed(BaseResponse<Response> response) {
                        // checking body length
                        byte[] body = response.getData().getBody();
                        // Needs at least RESULT_INDEX + 1 = 18 bytes: a 17-byte body fails here,
                        // while an 18-byte body lets body[17] be read without going out of bounds.
                        if (body.length < RESULT_INDEX + 1) {
                            AppLogger.error(LOG_TAG, "Response length is less, cannot get result");
                            message.postValue(Kits.getString(R.string.cfg_startup_password_incorrect));
                            passwordResult.postValue(
                                    new BaseResponse<>(response.getCode(), response.getMsg(), false));
                            return;
                        }
                        // the index RESULT_INDEX byte represents the command result, convert it to boolean
                        boolean result = body[RESULT_INDEX] == 0;
                        AppLogger.info(LOG_TAG, "Delivering the password result:" + result);
                        // A result byte of 0 gives true; any other value, such as 1, gives false
                        // and also posts the incorrect-password text.
                        if (!result) {
                            message.postValue(Kits.getString(R.string.cfg_startup_password_incorrect));
                        }
                        passwordResult.postValue(new BaseResponse<>(response.getCode(), response.getMsg(), result));
                    }

                    @Override
                    public void onFailed(int code, String msg, Response data) {
                        // Runs the interface's default failure handling first, then records false
                        // with the failure code and msg.
                        IObserverCallBack.super.onFailed(code, msg, data);
                        AppLogger.error(LOG_TAG, "Delivering the password fail, code:" + code + ",msg:" + msg);
                        message.postValue(Kits.getString(R.string.cfg_startup_password_incorrect));
                        passwordResult.postValue(new BaseResponse<>(code, msg, false));
                    }
                }, false));
    }

    public LiveData<String> getMessage() {
        return message;
    }

    /**
     * Each call asks ServiceFacade for the UserApi asynchronously; deliverStartupPassword treats a
     * null return as the service being unavailable.
     */
    public final Observable<UserApi> getUserService() {
        return ServiceFacade.getServiceAsync(UserApi.class);
    }

    /**
     * validate password
     *
     * @param password       password
     * @param startupSetting {@link UserApi}
     * @return {@link ApiSingle<Response>}
     */
    public static ObservableSource<BaseResponse<Response>> requestPassword(String password, UserApi startupSetting) {
        // Issues the same request that PasswordRequestFunction makes, exposed as a static helper;
        // deliverStartupPassword does not call it.
        return startupSetting.requestWithPassword(password);
    }

    public LiveData<BaseResponse<Boolean>> getPasswordResult() {
        return passwordResult;
    }
}

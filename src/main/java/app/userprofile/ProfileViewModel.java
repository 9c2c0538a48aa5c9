/*
 * Backs a profile screen. Each public load or request method looks up a service through
 * ServiceFacade, chains one remote call with flatMap, and publishes the result into its own
 * LiveData field, which the screen reads through the matching getter. Every chain delivers results
 * on the Android main thread, and all but querySignalList make the call on the io scheduler. Some
 * chains pass through mLifeComDisposable.createDisposable with a label, and three hand this view
 * model to BaseObserver. Failures either reset the field, wrap the error code and message in a
 * BaseResponse, or are ignored, depending on the method.
 */
package app.userprofile;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.annotations.Nullable;

import cloud.CloudService;

import com.velrotia.app.base.security.ssl.CertException;
import com.velrotia.app.base.util.DeviceUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.platform.signalmanager.SignalValue;
import com.velrotia.app.platform.usermanager.bean.ChangePwdBean;
import com.velrotia.app.platform.usermanager.bean.UserInfo;
import com.velrotia.app.platform.usermanager.bean.UserParam;
import com.velrotia.app.platform.usermanager.bean.VerificationRuleInfo;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.bean.IObserverLoadStateCallBack;
import com.velrotia.app.uikit.bean.LoadState;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import app.configuration.opensite.ResponseDataAppender;

import app.connect.ServiceFacade;

import app.log.AppLogger;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.schedulers.Schedulers;

import app.usermanager.api.UserApi;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 个人中心ViewModel
 *
 */
public class ProfileViewModel extends LoadingViewModel {
    /**
     * The log tag used by every AppLogger call in this class.
     */
    public static final String TAG = "ProfileViewModel";

    public final MutableLiveData<UserInfo> userInfo = new MutableLiveData<>();

    /**
     * Holds the string data returned by the logout request in loadClientId. It holds an empty
     * string when that request fails, times out or hits a certificate error.
     */
    public final MutableLiveData<String> clientId = new MutableLiveData<>();

    /**
     * On failure this holds a BaseResponse built from the error code and message, so observers
     * read both outcomes from the same type.
     */
    public final MutableLiveData<BaseResponse<Integer>> changePwdResult = new MutableLiveData<>();

    /**
     * Posted with the response data even when that data is null, so observers must handle null.
     */
    public final MutableLiveData<VerificationRuleInfo> verificationRule = new MutableLiveData<>();

    /**
     * Updated only when the query succeeds, and it holds the whole response rather than just its
     * data.
     */
    public final MutableLiveData<BaseResponse<List<SignalValue>>> signalList = new MutableLiveData<>();

    public final MutableLiveData<BaseResponse<Void>> logoutResult = new MutableLiveData<>();

    /**
     * Holds the push token string fetched from the cloud service, or null after a failure.
     */
    public final MutableLiveData<String> deviceVerificationRule = new MutableLiveData<>();

    /**
     * 获取clientId注销请求结果
     *
     * @return LiveData<String>
     */
    public LiveData<String> getClientId() {
        return this.clientId;
    }

    /**
     * 获取注销会话结果
     *
     * @return LiveData<BaseResponse < Void>>
     */
    public LiveData<BaseResponse<Void>> getLogoutResult() {
        return this.logoutResult;
    }

    /**
     * 获取修改密码请求结果
     *
     * @return LiveData<BaseResponse < Integer>>
     */
    public LiveData<BaseResponse<Integer>> getChangePwdResult() {
        return this.changePwdResult;
    }

    /**
     * 获取设备验证规则
     *
     * @return LiveData<String>
     */
    public LiveData<String> getDeviceVerificationRule() {
        return this.deviceVerificationRule;
    }

    /**
     * 获取验证策略
     *
     * @return LiveData<VerificationRuleInfo>
     */
    public LiveData<VerificationRuleInfo> getVerificationRule() {
        return this.verificationRule;
    }

    /**
     * 获取信号列表
     *
     * @return LiveData<BaseResponse < List < SignalValue>>>
     */
    public LiveData<BaseResponse<List<SignalValue>>> getSignalList() {
        return this.signalList;
    }

    /**
     * 获取用户信息
     *
     * @return LiveData<UserInfo>
     */
    public LiveData<UserInfo> getUserInfo() {
        return this.userInfo;
    }

    /**
     * 超时时发出失败响应并结束
     *
     * @param emitter 发射器
     */
    public static void emitFailure(Observer emitter) {
        // Emits exactly one BaseResponse with code -1 and an empty message, then completes, so the
        // downstream chain ends after this single item.
        emitter.onNext(new BaseResponse(-1, ""));
        emitter.onComplete();
    }

    /**
     * 携带当前clientId注销登录
     */
    public void loadClientId() {
        // Sends the device client id in a logout request. What is stored in clientId is the string
        // data of that response.
        UserParam userParam = new UserParam();
        userParam.setAppClientId(DeviceUtils.getClientId());
        ServiceFacade.getServiceAsync(UserApi.class)
            .flatMap(userApi -> userApi.logout(userParam))
            .subscribeOn(Schedulers.io())
            .timeout(3L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<>(new IObserverCallBack<String>() {
                @Override
                public void handleSslError(@Nullable CertException e1) {
                    // A certificate error is handled like any other failure: clientId becomes
                    // empty.
                    clientId.setValue("");
                }

                @Override
                public void onFailed(int errorCode, @Nullable String msg) {
                    clientId.setValue("");
                }



                @Override
                public void onSucceed(@Nullable BaseResponse<String> response) {
                    // setValue is allowed here only because observeOn has moved delivery onto the
                    // main thread.
                    clientId.setValue(response.getData());
                }
            }));
    }

    /**
     * 注销会话
     */
    public void logoutSession() {
        // Unlike loadClientId, a timeout here does not raise an error. After 2 seconds without an
        // item, the chain switches to FailedResponseSource, which emits a code -1 response and
        // completes. This timeout sits after observeOn and uses RxJava's computation scheduler by
        // default, so the callbacks may then run off the main thread. postValue accepts that.
        ServiceFacade.getServiceAsync(UserApi.class)
            .flatMap(UserApi::getVoidResult)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .timeout(2L, TimeUnit.SECONDS, new FailedResponseSource())
            .compose(mLifeComDisposable.createDisposable("logoutSession..."))
            .subscribe(new BaseObserver<>(new IObserverCallBack<Void>() {
                @Override
                public void onFailed(int errorCode, @Nullable String msg) {
                    AppLogger.error(TAG, "logoutSession failed.code: " + errorCode + ", msg: " + msg);
                    // The failure is wrapped in a BaseResponse so that logoutResult carries the
                    // same type on success and on failure.
                    logoutResult.postValue(new BaseResponse<>(errorCode, msg));
                }

                @Override
                public void onSucceed(@Nullable BaseResponse<Void> response) {
                    AppLogger.info(TAG, "logoutSession success.");
                    logoutResult.postValue(response);
                }
            }));
    }

    /**
     * 加载用户信息
     */
    public void loadUserInfo() {
        ServiceFacade.getServiceAsync(UserApi.class)
            .flatMap(UserApi::getCurrentUserInfo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<>(new IObserverCallBack<UserInfo>() {
                @Override
                public void onFailed(int errorCode, @Nullable String msg) {
                    // A null value tells observers of getUserInfo that loading failed.
                    userInfo.setValue(null);
                }


                @Override
                public void onSucceed(@Nullable BaseResponse<UserInfo> response) {
                    userInfo.setValue(response.getData());
                }
            }));
    }

    /**
     * 请求验证策略
     *
     * @param userName 用户名
     */
    public void requestVerificationRule(String userName) {
        ServiceFacade.getServiceAsync(UserApi.class)
            .flatMap(new VerificationRuleCall(userName))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(mLifeComDisposable.createDisposable("reqVerificationRule"))
            .subscribe(new BaseObserver<>(response -> {
                verificationRule.postValue((VerificationRuleInfo) response.getData());
                // The returned LoadState is ERROR when the data is null and SUCCEED otherwise.
                return (response.getData() == null) ? LoadState.ERROR : LoadState.SUCCEED;
            }, this));
    }

    /**
     * 修改密码
     *
     * @param changePwd 修改密码
     */
    public void changePassword(ChangePwdBean changePwd) {
        ServiceFacade.getServiceAsync(UserApi.class)
            .flatMap(new ChangePasswordCall(changePwd))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<>(new IObserverCallBack<Integer>() {
                @Override
                public void onFailed(int code, @Nullable String msg) {
                    AppLogger.error(TAG, "code:" + code + ",msg:" + msg);
                    // Wraps the code and message so that observers of changePwdResult read the
                    // outcome from one BaseResponse type.
                    changePwdResult.postValue(new BaseResponse<>(code, msg));
                }



                @Override
                public void onSucceed(@Nullable BaseResponse<Integer> response) {
                    // The success is logged through AppLogger.error, with the response data
                    // appended after an onsucess: prefix.
                    AppLogger.error(TAG,
                        ResponseDataAppender.appendResponseData(response, new StringBuilder("onsucess:")));
                    changePwdResult.postValue(response);
                }
            }, false));
    }

    /**
     * 加载设备验证信息
     */
    public void loadDeviceVerificationRule() {
        // Fetches the cloud service's push token through DeviceVerificationRuleCall and publishes
        // it as the device verification rule string.
        ServiceFacade.getServiceAsync(CloudService.class)
            .flatMap(new DeviceVerificationRuleCall())
            .subscribeOn(Schedulers.io())
            .compose(mLifeComDisposable.createDisposable("getDeviceVerificationRule"))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<>(new IObserverCallBack<String>() {
                @Override
                public void onFailed(int errorCode, String msg) {
                    // The field is cleared to null, and the error code and message appear only in
                    // the log.
                    deviceVerificationRule.setValue(null);
                    AppLogger.error(TAG, "getDeviceVerificationRule code: " + errorCode + " msg: " + msg);
                }


                @Override
                public void onSucceed(BaseResponse<String> response) {
                    deviceVerificationRule.setValue(response.getData());
                }

            },this));
    }

    /**
     * 按信号ID查询信号列表
     *
     * @param signalIds 信号ID列表
     */
    public void querySignalList(List<Integer> signalIds) {
        // There is no subscribeOn here, so the query runs on whatever thread the service lookup
        // emits on. The fixed arguments 0 and "0" are passed together with the requested ids.
        ServiceFacade.getServiceAsync(SignalService.class)
            .flatMap(signalService -> signalService.querySignalsByIds(0 , "0" , signalIds))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<>(new IObserverLoadStateCallBack<List<SignalValue>>() {
                @Override
                public void onFailed(int code, @Nullable String msg) {
                }


                @Override
                public LoadState handleSucceed(@Nullable BaseResponse<List<SignalValue>> response) {
                    signalList.postValue(response);
                    // Reports SUCCEED for every response that reaches this callback.
                    return LoadState.SUCCEED;
                }
            }, this));
    }
}

/*
 * View model for confirming a password a second time. It builds a dialog, and each text the user
 * submits there starts a password check. The check runs on the io scheduler, and both success and
 * failure end up as a BaseResponse posted to responseLiveData, so observers read one stream for
 * both outcomes. It also offers a logout that sends this device's client id and hands the
 * resulting stream to a default subscriber.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.connect.ServiceFacade;
import app.ui.settings.CommonSettingDialog;
import app.ui.settings.SettingCallback;
import app.startup.DefaultObserverSubscriber;
import app.usermanager.api.UserApi;

import com.velrotia.app.base.util.DeviceUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.usermanager.bean.UserParam;
import com.velrotia.app.uikit.base.BaseDialogFragment2;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RecertificationViewModel extends LoadingViewModel {
    /**
     * Written with postValue from background threads. A failure arrives here as a BaseResponse
     * carrying the error code and message, so observers must check the code, since there is no
     * separate error channel.
     */
    public final MutableLiveData<BaseResponse<String>> responseLiveData = new MutableLiveData<>();

    /**
     * 请求复核接口
     *
     * @param password 录入的密码
     */
    public void recertify(String password) {
        // UserApi is resolved asynchronously and the verify call is chained after it.
        // subscribeOn(io) keeps both off the caller's thread, and results reach the UI only
        // through postValue.
        ServiceFacade.getServiceAsync(UserApi.class).flatMap(api -> api.verifyPassword(password))
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<>(new IObserverCallBack<String>() {
                    @Override
                    public void onSucceed(@NonNull BaseResponse<String> baseResponse) {
                        responseLiveData.postValue(baseResponse);
                    }

                    @Override
                    public void onFailed(int errorCode, @NonNull String msg) {
                        // On failure this builds a response that holds the code and message but no
                        // data.
                        responseLiveData.postValue(new BaseResponse<>(errorCode, msg));
                    }
                }, this));
    }

    /**
     * 生成复核对话框
     *
     * @return 对话框对象
     */
    public BaseDialogFragment2 createRecertifyDialog() {
        CommonSettingDialog recertifyDialog =
                CommonSettingDialog.createEditData().setEnabled(true)
                        .setTitle(getContext().getString(R.string.recertification)).build();
        recertifyDialog.setCallback(new SettingCallback() {
            @Override
            public void onSettingChanged(String password) {
                // Each submission from the dialog starts a new, independent verification request.
                recertify(password);
            }
        });
        return recertifyDialog;
    }

    /**
     * 获取复核信息LiveData
     *
     * @return LiveData对象的结果
     */
    public LiveData<BaseResponse<String>> getResponse() {
        return responseLiveData;
    }

    /**
     * 调用接口进行登出操作
     */
    public void logout() {
        UserParam param = new UserParam();
        // The logout request identifies this device by its client id.
        param.setAppClientId(DeviceUtils.getClientId());
        // Unlike recertify, this stream is observed on the main thread before it reaches the
        // default subscriber.
        DefaultObserverSubscriber.subscribeDefaultObserver(
                ServiceFacade.getServiceAsync(UserApi.class).flatMap(api -> api.logout(param))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()));
    }
}

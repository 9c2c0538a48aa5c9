/*
 * Runs one asynchronous check through OpenSiteService and publishes its integer result to the UI.
 * checkSiteAndWarmUp resolves the service and maps it through ValueGetterFunction on an io thread,
 * then delivers on the main thread. Both outcomes end in resultLiveData, with every failure turned
 * into FAILED_CODE, so observers watch a single LiveData.
 */
package app.login.adapters;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.configuration.opensite.ValueGetterFunction;
import app.connect.ServiceFacade;
import app.log.AppLogger;
import app.opensite.OpenSiteService;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ExtraCheckViewModel extends LoadingViewModel {
    protected static final String TAG = "ExtraCheckViewModel";

    /**
     * failed code
     */
    protected static final int FAILED_CODE = 4;
    /**
     * Receives both outcomes: a success posts the server response unchanged, while a failure posts
     * a new response carrying FAILED_CODE and its original code is only logged.
     */
    private final MutableLiveData<BaseResponse<Integer>> resultLiveData = new MutableLiveData<>();

    /**
     * 模组是否成功唤醒 及站点OpenSite设置最新状态 等
     */
    public void checkSiteAndWarmUp() {
        // compose registers the subscription with mLifeComDisposable under the
        // openSiteAndWarmingUp tag.
        ServiceFacade.getServiceAsync(OpenSiteService.class)
                .flatMap(new ValueGetterFunction())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifeComDisposable.createDisposable("openSiteAndWarmingUp"))
                .subscribe(new BaseObserver<>(new IObserverCallBack<Integer>() {
                    @Override
                    public void onFailed(int code, @NonNull String msg) {
                        AppLogger.error(TAG, "Extra Check info fail, code:", code);
                        // 失败时用特定的code
                        resultLiveData.postValue(new BaseResponse<>(FAILED_CODE));
                    }

                    @Override
                    public void onSucceed(@NonNull BaseResponse<Integer> baseResponse) {
                        resultLiveData.postValue(baseResponse);
                    }
                }, this, false));

    }

    public LiveData<BaseResponse<Integer>> getResultLiveData() {
        return resultLiveData;
    }
}

/*
 * Asks UserApi whether a given operation type is permitted and publishes the answer on
 * operationResult. checkOperation fetches the service asynchronously, calls
 * checkOperationPermission on the io scheduler and delivers the callbacks on the main thread.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.connect.ServiceFacade;

import app.usermanager.api.UserApi;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.usermanager.bean.OperationType;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 *  用户管理-操作权限限制相关方法
 *
 */
public class OperationViewModel extends LoadingViewModel {
    /**
     * Holds the last check: the permission answer from the response, or null when the call failed.
     */
    public final MutableLiveData<Boolean> operationResult = new MutableLiveData<>();

    public LiveData<Boolean> getOperationResult() {
        return operationResult;
    }

    public void checkOperation(OperationType operationType) {
        ServiceFacade.getServiceAsync(UserApi.class)
                .flatMap(usApi -> usApi.checkOperationPermission(operationType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverCallBack<Boolean>() {
                    @Override
                    public void onFailed(int code, @NonNull String msg) {
                        // setValue is allowed because the callbacks run on the main thread; null
                        // lets observers tell a failed call from a false answer.
                        operationResult.setValue(null);
                    }

                    @Override
                    public void onSucceed(@NonNull BaseResponse<Boolean> data) {
                        operationResult.setValue(data.getData());
                    }
                }));
    }
}

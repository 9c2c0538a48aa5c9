/*
 * Queries the agreements for one code and signs the first returned agreement in the current user's
 * name. It then publishes the signing outcome as a Boolean. The query response goes through
 * AgreementResponseMapper into createAgreement, which builds the signing request and chains
 * AgreementOperationCall onto a fresh user-service lookup. On success the observer posts the
 * response data, and on failure it posts false.
 */
package app.userprofile;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.annotations.Nullable;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.usermanager.bean.AgreementInfo;
import com.velrotia.app.platform.usermanager.bean.AgreementOperationParams;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import app.connect.ServiceFacade;

import app.login.adapters.UserParamNameFunction;

import app.monitor.ups.ResponseFactory;

import io.reactivex.rxjava3.core.ObservableSource;

import app.usermanager.api.UserApi;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

/**
 * 用户协议ViewModel
 *
 */
public class AgreementViewModel extends LoadingViewModel {
    /**
     * This is written only with postValue, so values may arrive from any thread. Readers observe
     * it through getAgreementResult.
     */
    public final MutableLiveData<Boolean> agreementResult = new MutableLiveData<>();

    /**
     * 获取协议查询签署结果
     *
     * @return LiveData<Boolean>
     */
    public LiveData<Boolean> getAgreementResult() {
        return this.agreementResult;
    }

    /**
     * 查询协议，并以当前用户名签署查询到的第一条协议
     *
     * @param agreementCode 协议code
     */
    public void checkAgreement(final String agreementCode) {
        // The chain sets no scheduler, so the callbacks may run off the main thread. That is why
        // both of them use postValue, which accepts a value from any thread.
        ServiceFacade.getServiceAsync(UserApi.class)
            .flatMap(userApi -> userApi.queryAgreements(Collections.singletonList(agreementCode)))
            .flatMap(new AgreementResponseMapper())
            .subscribe(new BaseObserver<>(new IObserverCallBack<Boolean>() {
                @Override
                public void onFailed(int errorCode, @Nullable String msg) {
                    agreementResult.postValue(false);
                }

                @Override
                public void onSucceed(@Nullable BaseResponse<Boolean> response) {
                    agreementResult.postValue(response.getData());
                }
            }));
    }

    public static ObservableSource createAgreement(BaseResponse agreementResponse) throws Throwable {
        // The response data is cast to a list of AgreementInfo. An empty list returns an error
        // source with code -9 and an empty message, and no signing call is made.
        List<AgreementInfo> responseData = (List) agreementResponse.getData();
        Optional<AgreementInfo> firstAgrement = responseData.stream().findFirst();

        if (!firstAgrement.isPresent()) {
            return ResponseFactory.errorResponse(-9, "");
        }

        AgreementOperationParams agreementOperationParams = new AgreementOperationParams();
        // The name falls back to an empty string if there is no connector or if either mapping
        // yields null, because Optional.map turns a null result into an empty Optional.
        agreementOperationParams.setUserName((String) Optional.ofNullable(ServiceFacade.getConnector())
            .map(new UserParamExtractor())
            .map(new UserParamNameFunction())
            .orElse(""));
        agreementOperationParams.setUserAgreementInfo(firstAgrement.get());
        return ServiceFacade.getServiceAsync(UserApi.class)
            .flatMap(new AgreementOperationCall(agreementOperationParams));
    }
}

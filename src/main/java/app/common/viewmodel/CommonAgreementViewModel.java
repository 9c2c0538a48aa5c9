/*
 * Serves the account's agreements and privacy statement to the UI through LiveData. Each request
 * method gets UserApi asynchronously from ServiceFacade and flatMaps into one API call. It ties
 * the subscription to mLifeComDisposable under a key named after the method, and posts the outcome
 * into one MutableLiveData that a getter exposes read-only. postTo turns a LiveData into the
 * IObserverCallBack that BaseObserver calls, so success and failure land in the same place.
 * signAgreements signs what requestCommonAgreements last delivered, so that request has to finish
 * first; before it, the list to sign is empty.
 */
package app.common.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.velrotia.app.base.security.ssl.CertException;
import com.velrotia.app.base.util.LanguageUtils;
import com.velrotia.app.platform.cloud.bean.PrivateStatusBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.usermanager.bean.AgreementBean;
import com.velrotia.app.platform.usermanager.bean.AgreementInfo;
import com.velrotia.app.platform.usermanager.bean.AgreementOperationParams;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import app.connect.ServiceFacade;
import app.iot.signal.UserSessionUtils;
import app.log.AppLogger;
import app.usermanager.api.UserApi;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

/**
 * Agreements and privacy statement of the signed-in account: the agreement list of an app, the
 * agreements of one type, the privacy authorization (status, content, consent) and the two common
 * agreements (user agreement, privacy policy) signed at login.
 */
public class CommonAgreementViewModel extends LoadingViewModel {
    public static final String TAG = "CommonAgreementViewModel";

    /**
     * Raw List because agreement links are copied without an element type; the static
     * getAgreementListData hands out this same instance.
     */
    public final MutableLiveData<BaseResponse<List>> agreementListData = new MutableLiveData<>();

    public final MutableLiveData<CertException> sslErrorData = new MutableLiveData<>();

    public final MutableLiveData<BaseResponse<List<AgreementInfo>>> agreementData = new MutableLiveData<>();

    public final MutableLiveData<BaseResponse<PrivateStatusBean>> privacyStatusResult = new MutableLiveData<>();

    public final MutableLiveData<BaseResponse<List>> privacyContentResult = new MutableLiveData<>();

    public final MutableLiveData<BaseResponse<Object>> agreeResult = new MutableLiveData<>();

    /**
     * Also the input of signAgreements, which reads its current value; a failed response carries
     * no data, so it leaves nothing to sign.
     */
    public final MutableLiveData<BaseResponse<List<AgreementInfo>>> commonAgreementsResult = new MutableLiveData<>();

    /**
     * Only ever posted with true; sign failures go to updateAgreementResult instead.
     */
    public final MutableLiveData<BaseResponse<Boolean>> signResult = new MutableLiveData<>();

    /**
     * Receives every failure of signAgreements, both a rejected agreement and a stream error.
     */
    public final MutableLiveData<BaseResponse<Object>> updateAgreementResult = new MutableLiveData<>();

    /**
     * Static accessor that takes the instance explicitly, for code that holds the view model but
     * is outside it.
     */
    public static MutableLiveData<BaseResponse<List>> getAgreementListData(CommonAgreementViewModel viewModel) {
        return viewModel.agreementListData;
    }

    public static MutableLiveData<CertException> getSslErrorData(CommonAgreementViewModel viewModel) {
        return viewModel.sslErrorData;
    }

    /**
     * The first list then the second; a null list counts as empty.
     */
    public static List combineLists(List first, List second) {
        // A new list on every call, so neither input is changed; e.g. [a, b] and null give [a, b],
        // and null and null give [].
        List combined = new ArrayList<>();
        Optional.ofNullable(first).ifPresent(combined::addAll);
        Optional.ofNullable(second).ifPresent(combined::addAll);
        return combined;
    }

    public LiveData<BaseResponse<List>> getAgreementResponse() {
        return agreementListData;
    }

    public LiveData<CertException> getSslError() {
        return sslErrorData;
    }

    public LiveData<BaseResponse<List<AgreementInfo>>> getAgreementData() {
        return agreementData;
    }

    public LiveData<BaseResponse<PrivateStatusBean>> getPrivacyStatusResult() {
        return privacyStatusResult;
    }

    public LiveData<BaseResponse<List>> getPrivacyContentResult() {
        return privacyContentResult;
    }

    public LiveData<BaseResponse<Object>> getAgreeResult() {
        return agreeResult;
    }

    public LiveData<BaseResponse<List<AgreementInfo>>> getCommonAgreementsResult() {
        return commonAgreementsResult;
    }

    public LiveData<BaseResponse<Boolean>> getSignResult() {
        return signResult;
    }

    public LiveData<BaseResponse<Object>> getUpdateAgreementResult() {
        return updateAgreementResult;
    }

    /**
     * The agreement list of an app in the current language; AgreementCallback turns its links into
     * the list posted to getAgreementResponse.
     */
    public void queryAgreementList(String applicationId) {
        // No map step, so the response reaches AgreementCallback exactly as UserApi returns it.
        ServiceFacade.getServiceAsync(UserApi.class)
                .flatMap(api -> api.getAgreementInfo(applicationId, LanguageUtils.getCurrentLanguage()))
                .compose(mLifeComDisposable.createDisposable("queryAgreementList"))
                .subscribe(new BaseObserver<>(new AgreementCallback(this)));
    }

    /**
     * The agreements of one type, e.g. "energy_account" for the terms of closing the account.
     */
    public void loadAgreements(String agreementType) {
        // The API takes a list of types, so the single type is wrapped; the response is posted
        // unchanged.
        ServiceFacade.getServiceAsync(UserApi.class)
                .flatMap(api -> api.queryAgreements(Collections.singletonList(agreementType)))
                .compose(mLifeComDisposable.createDisposable("loadAgreements"))
                .subscribe(new BaseObserver<>(postTo(agreementData)));
    }

    public void checkPrivacyStatus(String appId) {
        // The status response is posted as it comes; its meaning is left to the observer.
        ServiceFacade.getServiceAsync(UserApi.class)
                .flatMap(api -> api.getPrivateStatus(appId))
                .compose(mLifeComDisposable.createDisposable("checkPrivacyStatus"))
                .subscribe(new BaseObserver<>(postTo(privacyStatusResult)));
    }

    /**
     * The privacy statement of the app as its list of links; a statement without links posts a
     * response with no data, which shows nothing.
     */
    public void loadPrivacyContent(String appId) {
        // map runs before compose, so toLinks converts each response before the lifecycle-bound
        // subscriber sees it.
        ServiceFacade.getServiceAsync(UserApi.class)
                .flatMap(api -> api.getAgreement(appId, LanguageUtils.getCurrentLanguage()))
                .map(CommonAgreementViewModel::toLinks)
                .compose(mLifeComDisposable.createDisposable("loadPrivacyContent"))
                .subscribe(new BaseObserver<>(postTo(privacyContentResult)));
    }

    public static BaseResponse<List> toLinks(BaseResponse<AgreementBean> response) {
        // Code and message carry over whether or not the call succeeded, so a failed call still
        // posts its own code.
        BaseResponse<List> links = new BaseResponse<>(response.getCode(), response.getMsg());
        // Data is set only when both the bean and its links exist, copied into a new ArrayList;
        // e.g. a bean with null links gives the original code and message with null data.
        Optional.ofNullable(response.getData())
                .map(AgreementBean::getLinks)
                .ifPresent(collection -> links.setData(new ArrayList<>(collection)));
        return links;
    }

    /**
     * Consent to the app's privacy statement (its authorization scenario).
     */
    public void agreePrivacy(String appId) {
        // Consent is given by fetching the scenario data; the raw response is what observers of
        // getAgreeResult receive.
        ServiceFacade.getServiceAsync(UserApi.class)
                .flatMap(api -> api.getScenarioData(appId))
                .compose(mLifeComDisposable.createDisposable("agreePrivacy"))
                .subscribe(new BaseObserver<>(postTo(agreeResult)));
    }

    /**
     * The user agreement and the privacy policy, in that order, as one list.
     */
    public void requestCommonAgreements(String appId) {
        AppLogger.info(TAG, "requestCommonAgreements appId: " + appId);
        // zip pairs the first response of each query, and its argument order fixes usage-statement
        // before privacy-policy in the result; an error in either stream ends the combined stream.
        ServiceFacade.getServiceAsync(UserApi.class)
                .flatMap(api -> Observable.zip(
                        api.queryAgreements(Collections.singletonList("usage-statement")),
                        api.queryAgreements(Collections.singletonList("privacy-policy")),
                        CommonAgreementViewModel::combineResponses))
                .compose(mLifeComDisposable.createDisposable("requestCommonAgreements"))
                .subscribe(new BaseObserver<>(postTo(commonAgreementsResult)));
    }

    /**
     * A failure of either query fails the whole list with its message.
     */
    public static BaseResponse<List<AgreementInfo>> combineResponses(BaseResponse<List<AgreementInfo>> first,
            BaseResponse<List<AgreementInfo>> second) {
        // The first query is checked first, so when both fail only its message is kept.
        if (!first.isSuccess()) {
            return BaseResponse.fail(first.getMsg());
        }
        if (!second.isSuccess()) {
            return BaseResponse.fail(second.getMsg());
        }
        // The cast is needed because combineLists returns a raw List.
        return BaseResponse.succeed((List<AgreementInfo>) combineLists(first.getData(), second.getData()));
    }

    /**
     * Signs, one after the other, the common agreements last received for the current user.
     * Success goes to getSignResult; a failure goes to getUpdateAgreementResult with its message.
     */
    public void signAgreements(String appId) {
        // Snapshot taken at call time: a later post to commonAgreementsResult does not change this
        // run. Null value or null data both become an empty list.
        List<AgreementInfo> agreements = Optional.ofNullable(commonAgreementsResult.getValue())
                .map(BaseResponse::getData)
                .orElse(Collections.emptyList());
        AppLogger.info(TAG, "signAgreements appId: " + appId + " size: " + agreements.size());
        ServiceFacade.getServiceAsync(UserApi.class)
                .flatMap(api -> Observable.fromIterable(agreements)
                        .concatMap(info -> api.signAgreement(signParams(info)))
                        .all(BaseResponse::isSuccess)
                        .toObservable())
                .compose(mLifeComDisposable.createDisposable("signAgreements"))
                .subscribe(this::onSigned, this::onSignError);
    }

    public static AgreementOperationParams signParams(AgreementInfo info) {
        AgreementOperationParams params = new AgreementOperationParams();
        // The user name is read when this params object is built, which happens inside concatMap
        // just before each request.
        params.setUserName(UserSessionUtils.getUserName());
        params.setUserAgreementInfo(info);
        return params;
    }

    public final void onSigned(Boolean allSigned) {
        // all never emits null, so unboxing here does not fail.
        if (allSigned) {
            signResult.postValue(BaseResponse.succeed(true));
        } else {
            // A rejected agreement yields a failure without a message, unlike onSignError, which
            // passes the error text.
            updateAgreementResult.postValue(BaseResponse.fail());
        }
    }

    public final void onSignError(Throwable throwable) {
        // getMessage may be null, and then so is the posted message.
        AppLogger.error(TAG, "signAgreements error: " + throwable.getMessage());
        updateAgreementResult.postValue(BaseResponse.fail(throwable.getMessage()));
    }

    /**
     * Success and failure both reach the LiveData, a failure as a response with its code and
     * message.
     */
    public static <T> IObserverCallBack<T> postTo(MutableLiveData<BaseResponse<T>> liveData) {
        // postValue is used on both paths, so the callback may run on any thread.
        return new IObserverCallBack<T>() {
            @Override
            public void onSucceed(BaseResponse<T> response) {
                liveData.postValue(response);
            }

            @Override
            public void onFailed(int code, String msg) {
                // Failure builds a response with no data, so observers must check the code before
                // reading data.
                liveData.postValue(new BaseResponse<>(code, msg));
            }
        };
    }
}

/*
 * Reads and writes operation-platform settings. Each setter sends one value to BusinessPlatformApi
 * through a small query object and posts the outcome to a LiveData. setAuthenticationMode,
 * setHolder and setOperationEnterprise all post to the same authenticationResult.
 * fetchOperationPlatformData zips the enterprise, platform type and connect type reads;
 * combineOperationResults publishes them in that order and stops at the first failure, and
 * operationPlatformLoaded reports the overall outcome. Values that must be a single digit are
 * checked against DIGIT_PATTERN and replaced with DEFAULT_VALUE when they don't match.
 */
package app.galvarex;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.renbedor.api.BusinessPlatformApi;
import app.connect.ServiceFacade;
import app.log.AppLogger;
import app.startup.StringAppender;

import com.velrotia.app.platform.renbedor.bean.BusinessPlatformSignBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 运营平台设置ViewModel
 */
public class OperationPlatformViewModel extends LoadingViewModel {
    public static final String TAG = "OperationPlatformViewModel";
    public static final int INVALID_CODE = -1;
    /** 默认值 0 */
    public static final String DEFAULT_VALUE = "0";
    /** 默认状态 0 */
    public static final String DEFAULT_STATE = "0";
    /** 默认类型 0 */
    public static final String DEFAULT_TYPE = "0";
    /**
     * Used with String.matches, so the whole string must be one ASCII digit: "1" passes, while
     * "12" or "" does not.
     */
    public static final String DIGIT_PATTERN = "^\\d{1}$";

    /**
     * Holds the result of setPmsOperationEnabled, not the fetched state; the fetched state goes to
     * pmsOperationEnabledResponse.
     */
    public final MutableLiveData<Boolean> pmsOperationEnabled = new MutableLiveData<>();
    /**
     * Three different setters post here, so an observer sees only the latest result and not which
     * setter produced it.
     */
    public final MutableLiveData<Boolean> authenticationResult = new MutableLiveData<>();
    public final MutableLiveData<Boolean> platformTypeSet = new MutableLiveData<>();
    /**
     * Fetched PMS state; its data is always one digit or "0", or it is a fail response.
     */
    public final MutableLiveData<BaseResponse<String>> pmsOperationEnabledResponse = new MutableLiveData<>();
    /**
     * Enterprise value from the combined fetch, already narrowed to one digit or "0".
     */
    public final MutableLiveData<String> operationEnterprise = new MutableLiveData<>();
    /**
     * Platform type from the combined fetch, posted without a digit check.
     */
    public final MutableLiveData<String> platformTypeValue = new MutableLiveData<>();
    /**
     * Set only when all three combined reads succeed.
     */
    public final MutableLiveData<BaseResponse<Integer>> connectTypeResponse = new MutableLiveData<>();
    /**
     * true when combineOperationResults returns success, false otherwise.
     */
    public final MutableLiveData<Boolean> operationPlatformLoaded = new MutableLiveData<>();
    public final MutableLiveData<BaseResponse<BusinessPlatformSignBean>> businessPlatformSigns = new MutableLiveData<>();

    /**
     * 设置运维工具校验设置
     *
     * @param verify 运维工具校验设置
     */
    public void setAuthenticationMode(String verify) {
        // The result goes to authenticationResult: the response's Boolean data on success, false
        // on failure.
        ServiceFacade.getServiceAsync(BusinessPlatformApi.class)
                .compose(mLifeComDisposable.createDisposable("setAuthenticationMode"))
                .flatMap(new SubmitParamQuery(verify))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverCallBack<Boolean>() {
                    @Override
                    public void onSucceed(BaseResponse<Boolean> baseResponse) {
                        AppLogger.info(TAG, "setAuthenticationMode ok");
                        // Posts the server's Boolean data as-is rather than a fixed true.
                        authenticationResult.postValue(baseResponse.getData());
                    }

                    @Override
                    public void onFailed(int errorCode, String msg) {
                        AppLogger.error(TAG, "setAuthenticationMode fail , code: " + errorCode + ", " + msg);
                        authenticationResult.postValue(false);
                    }
                }));
    }

    /**
     * 配置运维平台返回状态
     *
     * @return 运维平台返回状态
     */
    public LiveData<BaseResponse<String>> getPmsOperationEnabledResponse() {
        return pmsOperationEnabledResponse;
    }

    /**
     * 获取运维平台返回状态.
     *
     * @return 运维平台返回状态
     */
    public LiveData<Boolean> getAuthenticationResult() {
        return authenticationResult;
    }

    /**
     * 获取是否启用运维工具.
     *
     * @return 是否启用运维工具
     */
    public LiveData<Boolean> getPmsOperationEnabled() {
        return pmsOperationEnabled;
    }

    /**
     * 获取是否启用点对点平台类型.
     *
     * @return 启用点对点平台类型
     */
    public LiveData<Boolean> getPlatformTypeSet() {
        return platformTypeSet;
    }

    /**
     * 设置持有者.
     *
     * @param type 持有者
     */
    public void setHolder(String type) {
        // Builds its request with PlatformTypeQuery but reports to authenticationResult, not
        // platformTypeSet.
        ServiceFacade.getServiceAsync(BusinessPlatformApi.class)
                .compose(mLifeComDisposable.createDisposable("setHolder"))
                .flatMap(new PlatformTypeQuery(type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverCallBack<Boolean>() {
                    @Override
                    public void onSucceed(BaseResponse<Boolean> baseResponse) {
                        AppLogger.info(TAG, "setHolder ok");
                        // Same LiveData as setAuthenticationMode and setOperationEnterprise.
                        authenticationResult.postValue(baseResponse.getData());
                    }

                    @Override
                    public void onFailed(int errorCode, String msg) {
                        AppLogger.error(TAG, "setHolder fail , code: " + errorCode + ", " + msg);
                        authenticationResult.postValue(false);
                    }
                }));
    }

    /**
     *  设置运营企业。
     *
     * @param type 运营企业
     */
    public void setOperationEnterprise(String type) {
        ServiceFacade.getServiceAsync(BusinessPlatformApi.class)
                .compose(mLifeComDisposable.createDisposable("setOperationEnterprise"))
                .flatMap(new StringParamQuery(type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverCallBack<Boolean>() {
                    @Override
                    public void onSucceed(BaseResponse<Boolean> baseResponse) {
                        // Unlike the other setters, success is not logged here; only failures are
                        // logged.
                        authenticationResult.postValue(baseResponse.getData());
                    }

                    @Override
                    public void onFailed(int errorCode, String msg) {
                        AppLogger.error(TAG,
                                "setOperationEnterprise is fail , code: " + errorCode + ", " + msg);
                        authenticationResult.postValue(false);
                    }
                }));
    }

    /**
     * 设置点对点平台类型
     *
     * @param type 平台类型
     */
    public void setPlatformType(String type) {
        ServiceFacade.getServiceAsync(BusinessPlatformApi.class)
                .compose(mLifeComDisposable.createDisposable("setPlatformType"))
                .flatMap(new StringParamFetcher(type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverCallBack<Boolean>() {
                    @Override
                    public void onSucceed(BaseResponse<Boolean> baseResponse) {
                        // setPlatformType alone posts to platformTypeSet.
                        platformTypeSet.postValue(baseResponse.getData());
                    }

                    @Override
                    public void onFailed(int errorCode, String msg) {
                        AppLogger.error(TAG,
                                "setPlatformType is fail , code: " + errorCode + ", " + msg);
                        platformTypeSet.postValue(false);
                    }
                }));
    }

    /**
     *  设置启用运维工具与否。
     *
     * @param isEnabled boolean
     */
    public void setPmsOperationEnabled(boolean isEnabled) {
        AppLogger.info(TAG, StringAppender.appendBoolean("[setPmsOperationEnabled] submit is enabled: ", isEnabled));
        // The boolean is sent as the string "1" or "0", matching the single-digit form that
        // fetchPmsOperationEnabled expects back.
        String value = isEnabled ? "1" : "0";
        ServiceFacade.getServiceAsync(BusinessPlatformApi.class)
                .compose(mLifeComDisposable.createDisposable("setPmsOperationEnabled"))
                .flatMap(new IpDomainQuery(value))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverCallBack<Boolean>() {
                    @Override
                    public void onSucceed(BaseResponse<Boolean> baseResponse) {
                        // Holds the setter's result, not the enabled state itself.
                        pmsOperationEnabled.postValue(baseResponse.getData());
                    }

                    @Override
                    public void onFailed(int errorCode, String msg) {
                        AppLogger.error(TAG,
                                "setPmsOperationEnabled is fail , code: " + errorCode + ", " + msg);
                        pmsOperationEnabled.postValue(false);
                    }
                }));
    }

    /**
     * 获取是否启用运维工具。
     */
    public void fetchPmsOperationEnabled() {
        ServiceFacade.getServiceAsync(BusinessPlatformApi.class)
                .compose(mLifeComDisposable.createDisposable("getPmsOperationEnabled"))
                .flatMap(new HostDataGetter())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverCallBack<String>() {
                    @Override
                    public void onSucceed(BaseResponse<String> baseResponse) {
                        // Data of "1" is posted unchanged; "10" or "abc" is replaced by a new
                        // response with DEFAULT_VALUE "0".
                        if (baseResponse.getData().matches(DIGIT_PATTERN)) {
                            pmsOperationEnabledResponse.postValue(baseResponse);
                        } else {
                            pmsOperationEnabledResponse.postValue(new BaseResponse<>(DEFAULT_VALUE));
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, String msg) {
                        AppLogger.error(TAG,
                                "getPmsOperationEnabled is fail , code: " + errorCode + ", " + msg);
                        // Failures post a fail response, so observers must check isSuccess before
                        // reading the data.
                        pmsOperationEnabledResponse.postValue(BaseResponse.fail());
                    }
                }, false));
    }

    /**
     * 获取业务平台类型是否支持判定 businessPlatformSigns
     *
     * @return 业务平台类型是否支持判定 businessPlatformSigns
     */
    public LiveData<BaseResponse<BusinessPlatformSignBean>> getBusinessPlatformSigns() {
        return businessPlatformSigns;
    }

    /**
     * 获取业务平台类型是否支持判定。
     */
    public void fetchBusinessPlatformSigns() {
        // No failure callback is supplied, so this method posts to businessPlatformSigns only on
        // success.
        ServiceFacade.getServiceAsync(BusinessPlatformApi.class).flatMap(new HostInfoGetter())
                .compose(mLifeComDisposable.createDisposable("getBusinessPlatformSigns"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverCallBack<BusinessPlatformSignBean>() {
                    @Override
                    public void onSucceed(BaseResponse<BusinessPlatformSignBean> baseResponse) {
                        AppLogger.info(TAG, "getBusinessPlatformSigns ok");
                        // Posts the whole response, so observers read the sign bean from its data.
                        businessPlatformSigns.postValue(baseResponse);
                    }
                }, false));
    }

    /**
     * 获取运维平台表单的数据加载完成.
     *
     * @return 运维平台表单的数据加载完成
     */
    public LiveData<Boolean> getOperationPlatformLoaded() {
        return operationPlatformLoaded;
    }

    /**
     * 获取通信类型.
     *
     * @return baseResponse
     */
    public LiveData<BaseResponse<Integer>> getConnectTypeResponse() {
        return connectTypeResponse;
    }

    /**
     * 获取运营企业.
     *
     * @return 运营企业
     */
    public LiveData<String> getOperationEnterprise() {
        return operationEnterprise;
    }

    /**
     * 获取平台类型.
     *
     * @return 平台类型
     */
    public LiveData<String> getPlatformTypeValue() {
        return platformTypeValue;
    }

    /**
     * 获取运维平台类型.
     */
    public void fetchOperationPlatformData() {
        // Three independent reads, each obtaining the service on its own; none starts until the
        // zip below is subscribed.
        Observable<BaseResponse<String>> operationEnterprise = ServiceFacade.getServiceAsync(BusinessPlatformApi.class)
                .flatMap(new HostStatusGetter());
        Observable<BaseResponse<String>> platformType = ServiceFacade.getServiceAsync(BusinessPlatformApi.class)
                .flatMap(new TimeZoneFunction());
        Observable<BaseResponse<Integer>> connectType = ServiceFacade.getServiceAsync(BusinessPlatformApi.class)
                .flatMap(new HostLoadGetter());
        // The zip waits for one item from each read, then calls combineOperationResults once.
        Observable.zip(operationEnterprise, platformType, connectType, this::combineOperationResults)
                .compose(mLifeComDisposable.createDisposable("getOperationPlatformData"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverCallBack<Object>() {
                    @Override
                    public void onSucceed(BaseResponse<Object> baseResponse) {
                        // Reached when combineOperationResults returned success, so all three
                        // LiveData values have already been posted.
                        operationPlatformLoaded.postValue(true);
                    }

                    @Override
                    public void onFailed(int errorCode, String msg) {
                        // Values posted before the failing step stay in their LiveData.
                        operationPlatformLoaded.postValue(false);
                    }
                }));
    }

    @NonNull
    public final BaseResponse<Object> combineOperationResults(BaseResponse<String> enterprise,
            BaseResponse<String> type, BaseResponse<Integer> connectResponse) {
        // Checks run in the order enterprise, type, connect, and the first failure returns its
        // message. For example, enterprise "3" succeeds and type fails: operationEnterprise gets
        // "3", platformTypeValue is left as is, and fail(type message) is returned.
        if (enterprise.isSuccess()) {
            // Uses postValue because this runs inside the zip combiner, on the thread of the last
            // source to emit, before observeOn.
            operationEnterprise.postValue(
                    enterprise.getData().matches(DIGIT_PATTERN) ? enterprise.getData() : DEFAULT_VALUE);
            if (type.isSuccess()) {
                platformTypeValue.postValue(type.getData());
                if (connectResponse.isSuccess()) {
                    AppLogger.info(TAG, "getConnectType is success , code: " +
                            connectResponse.getCode() + ", " + connectResponse.getMsg());
                    connectTypeResponse.postValue(connectResponse);
                    // The data is a placeholder; only the success state matters downstream.
                    return BaseResponse.succeed(new Object());
                } else {
                    AppLogger.error(TAG, "getConnectType is fail , code: " +
                            connectResponse.getCode() + ", " + connectResponse.getMsg());

                    return BaseResponse.fail(connectResponse.getMsg());
                }
            } else {
                AppLogger.error(TAG, "getPlatformType is fail , code: " +
                        type.getCode() + ", " + type.getMsg());

                return BaseResponse.fail(type.getMsg());
            }
        } else {
            AppLogger.error(TAG, "getOperationEnterprise is fail , code: " +
                    enterprise.getCode() + ", " + enterprise.getMsg());

            return BaseResponse.fail(enterprise.getMsg());
        }
    }
}

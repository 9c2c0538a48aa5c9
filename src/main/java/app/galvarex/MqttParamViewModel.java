/*
 * Holds the state of an MQTT parameter form. fetchMqttParams zips a signal request with a
 * parameter request; applyResults stores signalBean, originalParam and editedParam, and
 * requestResult reports the outcome. Edits come in through updateModifiedParam, which tracks
 * per-key values that differ from the signal, and through setEditedParam, which replaces the whole
 * bean; both then recompute hasChanges. submitMqttData sends modifiedParams through applyConfig
 * when the map is not empty and always sends editedParam through setMqttParam, merging both into a
 * single submitResult. editedParam must be non-null before submitting, because resetParamData
 * dereferences it.
 */
package app.galvarex;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.renbedor.api.BusinessPlatformApi;
import app.connect.ServiceFacade;
import app.log.AppLogger;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.ThrowableMessageUtils;
import com.velrotia.app.configuration.netconfig.ResponseCodeAppender;
import com.velrotia.app.platform.renbedor.bean.MqttParamBean;
import com.velrotia.app.platform.renbedor.bean.MqttSignalBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

import io.reactivex.rxjava3.annotations.NonNull;

import io.reactivex.rxjava3.core.Observable;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 配置平台MQTT相关参数录入的ViewModel
 */
public class MqttParamViewModel extends LoadingViewModel {
    /**
     * TAG
     */
    public static final String TAG = "MQTTParamViewModel";
    public static final int SUCCESS_FLAG = 1;
    /**
     * Becomes true only when both fetch responses succeed; a failed response or a stream error
     * posts false.
     */
    public final MutableLiveData<Boolean> requestResult = new MutableLiveData<>();
    /**
     * submitMqttData and submitTlsEnable both post here, so an observer cannot tell which call
     * produced a value.
     */
    public final MutableLiveData<Boolean> submitResult = new MutableLiveData<>();

    /**
     * 原始的MQTT参数的绑定数据
     */
    public MqttParamBean originalParam;

    /**
     * 需要提交的参数
     */
    public MqttParamBean editedParam;

    /**
     * Baseline for updateModifiedParam. It stays null until a fetch succeeds, and until then
     * getSignalValue returns "" for every key.
     */
    public MqttSignalBean signalBean;

    /**
     * Stays unset until updateHasChanges first sets it; isHasChanges reads an unset value as
     * false.
     */
    public final MutableLiveData<Boolean> hasChanges = new MutableLiveData<>();
    /**
     * Signal-code keys mapped to edited values. It holds only entries that differ from the current
     * signal value, and the whole map is sent to applyConfig.
     */
    public final HashMap<String, String> modifiedParams = new HashMap<>();

    /**
     * 修改某项配置
     *
     * @param enumKey    key
     * @param enumResult 修改后的值
     */
    public void updateModifiedParam(String enumKey, String enumResult) {
        // A null value is ignored entirely: the map is not touched and hasChanges is not
        // recomputed.
        if (enumResult == null) {
            return;
        }
        // If the signal port is "1883", entering "1883" removes the key and entering "8883" stores
        // it. An unknown key compares against "", so any non-empty value is stored. A null signal
        // value never equals the input, so the input is always stored.
        if (!enumResult.equals(getSignalValue(enumKey))) {
            modifiedParams.put(enumKey, enumResult);
        } else {
            modifiedParams.remove(enumKey);
        }
        updateHasChanges();
    }

    /**
     * 子页面点击保存时回调，用于修改数值
     *
     * @param param param
     */
    public void setEditedParam(@Nullable MqttParamBean param) {
        // Null is accepted; updateHasChanges then keeps the previous hasChanges unless
        // modifiedParams is non-empty.
        editedParam = param;
        updateHasChanges();
    }

    /**
     * 获取当前字段在信号中的值用于对比是否有修改
     *
     * @param key key
     * @return value
     */
    public final String getSignalValue(String key) {
        if (signalBean == null) {
            return "";
        }
        // Switches on the key string, so a null key throws NullPointerException. Keys not listed
        // here return "".
        switch (key) {
            case "0x2033":
                return signalBean.getConnectType();
            case "0x2034":
                return signalBean.getConnectDomain();
            case "0x2036":
                return signalBean.getConnectIp();
            case "0x2037":
                return signalBean.getConnectPort();
            case "0x2039":
                return signalBean.getVendorCode();
            case "0x2047":
                return signalBean.getFactoryCode();
            case "0x2070":
                return signalBean.getEnableTlsEncrypt();
            case "0x2071":
                return signalBean.getTripletEnableTlsEncrypt();
            default:
                return "";
        }
    }

    public MqttParamBean getOriginalParam() {
        return originalParam;
    }

    /**
     * 获取信号请求结果
     *
     * @return 请求结果
     */
    public LiveData<Boolean> getRequestResult() {
        return requestResult;
    }

    /**
     * 获取保存结果
     *
     * @return 保存结果
     */
    public LiveData<Boolean> getSubmitResult() {
        return submitResult;
    }

    public MqttSignalBean getSignalBean() {
        return signalBean;
    }

    public boolean isHasChanges() {
        // A value that was never set counts as no changes.
        return Optional.ofNullable(hasChanges.getValue()).orElse(false);
    }

    public MqttParamBean getEditedParam() {
        return editedParam;
    }

    public LiveData<Boolean> getChangeState() {
        return hasChanges;
    }

    /**
     * MQTT内容是否变化
     *
     * @param param     editParam
     * @param hasParams originalParam
     * @return 不变返回true，变化返回false
     */
    public boolean isSameParam(MqttParamBean param, MqttParamBean hasParams) {
        // A null on either side counts as different. This is how a missing originalParam turns
        // hasChanges true.
        if (param == null || hasParams == null) {
            return false;
        }
        // Beans with different registration types are always treated as changed, whatever their
        // other fields hold.
        if (param.getRegistrationType() != hasParams.getRegistrationType()) {
            return false;
        }
        // Type 1 compares only the secret, product key and device name. Any other type first
        // requires equal connection types, then compares the registration and triple server IP,
        // domain and port. Strings are compared with equals on the first bean's value, ports with
        // ==.
        if (param.getRegistrationType() == 1) {
            return Kits.multiAndLogical(
                    param.getDevSecret().equals(hasParams.getDevSecret()),
                    param.getProductKey().equals(hasParams.getProductKey()),
                    param.getDevName().equals(hasParams.getDevName())
            );
        } else {
            if (param.getConnectionType() != hasParams.getConnectionType()) {
                return false;
            }
            return Kits.multiAndLogical(
                    param.getRegistrationServerIp().equals(hasParams.getRegistrationServerIp()),
                    param.getRegistrationServerDomain().equals(hasParams.getRegistrationServerDomain()),
                    param.getRegistrationServerPort() == hasParams.getRegistrationServerPort(),
                    param.getTripleServerPort() == hasParams.getTripleServerPort(),
                    param.getTripleServerDomain().equals(hasParams.getTripleServerDomain()),
                    param.getTripleServerIp().equals(hasParams.getTripleServerIp())
            );
        }
    }

    public final BaseResponse<?> applyResults(BaseResponse signalResponse, BaseResponse mqttParamsResponse)
            throws Throwable {
        // If either response fails, the three fields keep their old values and a fail response is
        // returned.
        boolean allSuccess = signalResponse.isSuccess() && mqttParamsResponse.isSuccess();
        if (allSuccess) {
            signalBean = (MqttSignalBean) signalResponse.getData();
            originalParam = (MqttParamBean) mqttParamsResponse.getData();
            // Both the baseline and the editable bean are set from the parameter response's data.
            editedParam = (MqttParamBean) mqttParamsResponse.getData();
        }
        // Converts the pair into one success flag for the zip subscriber.
        return allSuccess ? BaseResponse.succeed(true) : BaseResponse.fail();
    }

    /**
     * 获取MQTT信号，获取MQTT参数，并在获取完成时更新可修改和已有参数，并通知页面更新
     */
    public void fetchMqttParams() {
        // The zip emits only after both requests have produced an item. Each request obtains the
        // service on its own, and an exception thrown from applyResults reaches onError.
        Observable.zip(
                        ServiceFacade.getServiceAsync(BusinessPlatformApi.class)
                                .flatMap(BusinessPlatformApi::getMqttSignal),
                        ServiceFacade.getServiceAsync(BusinessPlatformApi.class)
                                .flatMap(BusinessPlatformApi::getMqttParam),
                        this::applyResults
                )
                .compose(mLifeComDisposable.createDisposable("getMqttParams"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResponse<?>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<?> baseResponse) {
                        AppLogger.info(TAG, ResponseCodeAppender.appendResponseCode(baseResponse,
                                new StringBuilder("getRequestData, code")));
                        // postValue delivers on the main thread; the value is the combined flag
                        // from applyResults.
                        requestResult.postValue(baseResponse.isSuccess());
                    }

                    @Override
                    public void onComplete() {}

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        AppLogger.error(TAG, ThrowableMessageUtils.appendMessage(throwable,
                                new StringBuilder("getRequestData error, ")));
                        // An error in either request or in applyResults is reported as a failed
                        // load.
                        requestResult.postValue(false);
                    }
                });
    }

    /**
     * 更新MQTT状态，如果注册方式为手动，则清空数据
     */
    public final void resetParamData() {
        // Registration type 1 resets through resetUserData, and every other type through
        // resetAutoData. editedParam must be non-null here.
        if (editedParam.getRegistrationType() != 1) {
            MqttParamBean.resetAutoData(editedParam);
        } else {
            MqttParamBean.resetUserData(editedParam);
        }
    }

    /**
     * mergeRequests
     */
    public final Observable<BaseResponse<Boolean>> mergeRequests(
            @Nullable Observable<BaseResponse<Boolean>> mapRequest,
            @Nullable Observable<BaseResponse<Boolean>> editRequest) {
        // With neither request it returns one fail response; with one request it returns that
        // request unchanged; with both it zips them through mergeSubmitResults, so success needs
        // both.
        if (mapRequest == null && editRequest == null) {
            return Observable.just(BaseResponse.fail());
        } else if (mapRequest != null && editRequest == null) {
            return mapRequest;
        } else if (mapRequest == null) {
            return editRequest;
        } else {
            return Observable.zip(mapRequest, editRequest, MqttParamViewModel::mergeSubmitResults);
        }
    }

    /**
     * 更新 MQTT 配置。
     */
    public void submitMqttData() {
        // The map request is built only when there are per-key edits; otherwise only setMqttParam
        // is sent.
        Observable<BaseResponse<Boolean>> mapRequest = null;
        if (!CollectionUtil.isEmpty(modifiedParams)) {
            mapRequest = ServiceFacade.getServiceAsync(BusinessPlatformApi.class)
                    .flatMap(new MqttParamMapRequest(this));
        }
        // Runs before the edit request is subscribed, so MqttParamRequest sends the reset bean.
        // The reset persists even if the submit fails.
        resetParamData();
        Observable<BaseResponse<Boolean>> editRequest = ServiceFacade.getServiceAsync(BusinessPlatformApi.class)
                .flatMap(new MqttParamRequest(this));
        // Whichever combination was built, the observer receives exactly one merged response.
        mergeRequests(mapRequest, editRequest)
                .compose(mLifeComDisposable.createDisposable("setMqttParams"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<Boolean> baseResponse) {
                        AppLogger.info(TAG, ResponseCodeAppender.appendResponseCode(baseResponse,
                                new StringBuilder("submitMqttData, code")));
                        // true only if every request that was sent succeeded.
                        submitResult.postValue(baseResponse.isSuccess());
                    }

                    @Override
                    public void onComplete() {}

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        // Errors are logged and reported as a failed submit.
                        AppLogger.error(TAG, ThrowableMessageUtils.appendMessage(throwable,
                                new StringBuilder("submitMqttData, ")));
                        submitResult.postValue(false);
                    }
                });
    }

    /**
     * 提交 TLS 加密设置。
     *
     * @param modifiedParams modifiedParams
     */
    public void submitTlsEnable(Map<String, String> modifiedParams) {
        // The modifiedParams parameter shadows the field, so the caller's map is sent rather than
        // the view model's edits.
        ServiceFacade.getServiceAsync(BusinessPlatformApi.class)
                .flatMap(new ParamMapRequest(modifiedParams))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResponse<Boolean>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<Boolean> baseResponse) {
                        AppLogger.info(TAG, ResponseCodeAppender.appendResponseCode(baseResponse,
                                new StringBuilder("submitTlsEnable, code")));
                        // Shares submitResult with submitMqttData.
                        submitResult.postValue(baseResponse.isSuccess());
                    }

                    @Override
                    public void onComplete() {}

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        AppLogger.error(TAG, ThrowableMessageUtils.appendMessage(throwable,
                                new StringBuilder("submitTlsEnable, ")));
                        submitResult.postValue(false);
                    }
                });
    }

    /**
     * 判断 modifiedParams 是否为空，设置为有改变
     */
    public final void updateHasChanges() {
        // Non-empty per-key edits mark the form as changed without comparing the beans.
        if (!CollectionUtil.isEmpty(modifiedParams)) {
            hasChanges.setValue(true);
            return;
        }
        // With no per-key edits and no editedParam, hasChanges keeps its previous value.
        if (editedParam == null) {
            return;
        }
        // For example, an empty map with edited registration type 1 against original type 2 gives
        // isSameParam false, so hasChanges becomes true.
        hasChanges.setValue(!isSameParam(editedParam, originalParam));
    }

    /**
     * Used as the zip combiner: succeed(true) only when both responses succeed, otherwise fail()
     * with no message.
     */
    public static BaseResponse mergeSubmitResults(BaseResponse response1, BaseResponse response2) {
        if (response1.isSuccess() && response2.isSuccess()) {
            return BaseResponse.succeed(true);
        } else {
            return BaseResponse.fail();
        }
    }
}

/*
 * Loads and submits the charging host's business-platform settings: OCPP connection info, IEC
 * signal data and a platform type string. Each direct API call obtains BusinessPlatformApi through
 * ServiceFacade and posts its outcome into one of the public MutableLiveData fields that the
 * getters expose. The SPC path works through signal lists instead. loadSpctOcppBean assembles an
 * OperationInfoBean from queried signals, while submitSpctOcppParams first stores a bean's values
 * in signalValues by signal id, then copies them onto new signal objects and writes them with
 * setMultipleSignals. Several LiveData fields are fed by both a load and a submit path.
 */
package app.galvarex;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.connect.ServiceFacade;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.renbedor.bean.ChargeHostSignalInfo;
import com.velrotia.app.platform.signalmanager.LiveSignalInfo;
import com.velrotia.app.platform.renbedor.bean.IecSignalData;
import com.velrotia.app.platform.renbedor.bean.OperationInfoBean;
import com.velrotia.app.platform.cloud.bean.SignalDataBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;

import app.renbedor.api.BusinessPlatformApi;
import app.charge.signal.SignalInfoHelper;
import app.log.AppLogger;
import app.signal.model.SignalDefinition;
import app.viewmodel.ChargeHostCommonViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * 设备通讯参数相关ViewModel
 */
public class GalvaRexViewModel extends ChargeHostCommonViewModel {
    public static final String TAG = "GalvaRexViewModel";
    /**
     * Receives the outcome of submitOcppParams and also a FALSE response when loadIpOrDomain
     * fails, so its observer gets both kinds of event.
     */
    public final MutableLiveData<BaseResponse<Boolean>> ocppSubmitResult = new MutableLiveData<>();
    /**
     * Written by both loadIpOrDomain, which posts the full API response, and loadSpctOcppBean,
     * which posts a bean built from signals; the value posted last is the one observers see.
     */
    public final MutableLiveData<BaseResponse<OperationInfoBean>> ocppInfoResult = new MutableLiveData<>();
    public final MutableLiveData<IecSignalData> iecParameterData = new MutableLiveData<>();
    /**
     * Set to FALSE when loadIecParameter fails as well as after a submit.
     */
    public final MutableLiveData<Boolean> iecSubmitResult = new MutableLiveData<>();
    /**
     * Written only by loadPlatformType, and only with FALSE when that query fails.
     */
    public final MutableLiveData<Boolean> platformTypeSubmitResult = new MutableLiveData<>();
    public final MutableLiveData<String> platformType = new MutableLiveData<>();

    /**
     * Maps signal id to value; fillOcppValues rebuilds it from a bean and fillSignalValueInfo
     * reads it, so it only reflects the most recent bean.
     */
    public final Map<String, String> signalValues = new HashMap<>();

    /**
     * 获取业务平台参数提交结果
     *
     * @return 业务平台参数提交结果
     */
    public LiveData<BaseResponse<Boolean>> getOcppSubmitLiveData() {
        return ocppSubmitResult;
    }

    /**
     * 获取IEC参数数据
     */
    public void loadIecParameter() {
        // The service is fetched asynchronously and the request is registered with
        // mLifeComDisposable under the given key. Work runs on the IO scheduler and callbacks
        // arrive on the main thread. The other API calls in this class use the same chain.
        ServiceFacade.getServiceAsync(BusinessPlatformApi.class)
            .compose(mLifeComDisposable.createDisposable("getIecParameter"))
            .flatMap(BusinessPlatformApi::getIecSignal)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<>(new IObserverCallBack<>() {
                @Override
                public void onFailed(int code, String message) {
                    // A failed load leaves iecParameterData unchanged and reports FALSE through
                    // the submit result instead.
                    AppLogger.error(TAG, "getIecParameter is fail , code: " + code + ", " + message);
                    iecSubmitResult.postValue(Boolean.FALSE);
                }

                @Override
                public void onSucceed(BaseResponse<IecSignalData> data) {
                    iecParameterData.postValue(data.getData());
                }
            }));
    }

    /**
     * 获取IEC参数数据
     *
     * @return IEC参数数据
     */
    public LiveData<IecSignalData> getIecParameterLiveData() {
        return iecParameterData;
    }

    /**
     * Copies the stored value for this signal's id onto the given object, mutating and returning
     * that same instance. It returns null when the signal or its id is missing or no non-empty
     * value is stored, and the caller's filter then drops it. For example, if the port id maps to
     * "8080", the port signal gets sigValue "8080"; if the domain id maps to "", the result is
     * null and the domain is not submitted.
     */
    public final ChargeHostSignalInfo fillSignalValueInfo(ChargeHostSignalInfo signalInfo) {
        if (signalInfo == null || signalInfo.getSignalInfo() == null
            || Kits.isEmptySting(signalInfo.getSignalInfo().getSignalId())) {
            AppLogger.error(TAG, "getInfoBean fail, empty info");
            return null;
        }
        String signalValue = signalValues.get(signalInfo.getSignalInfo().getSignalId());
        if (Kits.isEmptySting(signalValue)) {
            return null;
        }
        signalInfo.getSignalInfo().setSigValue(signalValue);
        return signalInfo;
    }

    /**
     * 获取设备IP地址和域名
     */
    public void loadIpOrDomain() {
        ServiceFacade.getServiceAsync(BusinessPlatformApi.class)
            .compose(mLifeComDisposable.createDisposable("getIpOrDomain"))
            .flatMap(BusinessPlatformApi::getOperationInfo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<>(new IObserverCallBack<>() {
                @Override
                public void onFailed(int code, String message) {
                    // A failure here is reported on the OCPP submit channel as a FALSE response,
                    // and ocppInfoResult is not touched.
                    AppLogger.error(TAG, "getIpOrDomainPort is fail , code: " + code + ", " + message);
                    ocppSubmitResult.postValue(new BaseResponse<>(Boolean.FALSE));
                }

                @Override
                public void onSucceed(BaseResponse<OperationInfoBean> data) {
                    ocppInfoResult.postValue(data);
                }
            }));
    }

    /**
     * 获取设备IP地址和域名
     *
     * @return 设备IP地址和域名
     */
    public LiveData<BaseResponse<OperationInfoBean>> getOcppInfoLiveData() {
        return ocppInfoResult;
    }

    /**
     * 获取IEC配置参数提交结果
     *
     * @return IEC配置参数提交结果
     */
    public LiveData<Boolean> getIecSubmitLiveData() {
        return iecSubmitResult;
    }


    /**
     * 获取平台接入类型
     */
    public void loadPlatformType() {
        // The platform type is read through the API's getTimeZone call, and its string payload is
        // posted unchanged.
        ServiceFacade.getServiceAsync(BusinessPlatformApi.class)
            .compose(mLifeComDisposable.createDisposable("getPlatformType"))
            .flatMap(BusinessPlatformApi::getTimeZone)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<>(new IObserverCallBack<String>() {
                @Override
                public void onFailed(int code, String message) {
                    AppLogger.error(TAG, "getPlatformType is fail , code: " + code + ", " + message);
                    platformTypeSubmitResult.postValue(Boolean.FALSE);
                }

                @Override
                public void onSucceed(BaseResponse<String> data) {
                    platformType.postValue(data.getData());
                }
            }));
    }


    /**
     * 获取SPC的OCPP信息
     *
     * @param with 参数范围
     */
    public void loadSpctOcppBean(String with) {
        // Queries the signals that createOcppSignals defines for the given range through the
        // inherited getSignalInfoListByEnums; a failure is only logged and no LiveData is updated.
        getSignalInfoListByEnums(SignalDefinition.createOcppSignals(with, false))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<>(new IObserverCallBack<>() {
                @Override
                public void onFailed(int code, String message) {
                    AppLogger.error(TAG, "getSpctOcppBean fail");
                }

                @Override
                public void onSucceed(BaseResponse<List<ChargeHostSignalInfo>> result) {
                    // An unsuccessful or empty result is dropped without posting, so observers
                    // keep their previous value.
                    if (!result.isSuccess() || Kits.isEmpty(result.getData())) {
                        AppLogger.error(TAG, "getSpctOcppBean empty");
                        return;
                    }
                    List<ChargeHostSignalInfo> signalInfoList = result.getData();
                    // Each field is looked up in the returned list by its signal definition. The
                    // password is not filled on this path. The WebSocket protocol is carried as a
                    // SignalDataBean with its enum choices rather than as a plain string.
                    OperationInfoBean ocppInfoBean = new OperationInfoBean();
                    ocppInfoBean.setConnectType(SignalInfoHelper.findSignalValue(signalInfoList,
                        SignalDefinition.SPC_T_BUSINESS_PLATFORM_CONNECTION_TYPE));
                    ocppInfoBean.setIp(SignalInfoHelper.findSignalValue(signalInfoList,
                        SignalDefinition.SPC_T_BUSINESS_PLATFORM_IP_ADDRESS));
                    ocppInfoBean.setDomain(SignalInfoHelper.findSignalValue(signalInfoList,
                        SignalDefinition.SPC_T_BUSINESS_PLATFORM_DOMAIN_NAME));
                    ocppInfoBean.setPath(SignalInfoHelper.findSignalValue(signalInfoList,
                        SignalDefinition.SPC_T_BUSINESS_PLATFORM_PATH));
                    ocppInfoBean.setPort(SignalInfoHelper.findSignalValue(signalInfoList,
                        SignalDefinition.SPC_T_BUSINESS_PLATFORM_PORT));
                    ocppInfoBean.setUser(SignalInfoHelper.findSignalValue(signalInfoList,
                        SignalDefinition.SPC_T_OCPP_USERNAME));
                    ChargeHostSignalInfo signalInfo = SignalInfoHelper.findSignalInfo(
                        signalInfoList, SignalDefinition.SPC_T_OCPP_WEBSOCKET_PROTOCOL);
                    ocppInfoBean.setWebSocketProtocolBean(toSignalDataBean(signalInfo));
                    ocppInfoResult.postValue(BaseResponse.succeed(ocppInfoBean));
                }

            }, false));
    }

    /**
     * 获取平台接入类型查询失败结果
     *
     * @return 平台接入类型查询失败结果
     */
    public LiveData<Boolean> getPlatformTypeSubmitLiveData() {
        return platformTypeSubmitResult;
    }

    /**
     * 获取平台接入类型
     *
     * @return 平台接入类型
     */
    public LiveData<String> getPlatformTypeLiveData() {
        return platformType;
    }


    /**
     * Builds the display bean for an enum-valued signal and returns null for null input. Id and
     * name come from the signal, the value comes from its enum value, and the enum choices are
     * copied into a LinkedHashMap so their order is kept. The item is visible only when there is
     * at least one choice and a non-empty enum value.
     */
    public final SignalDataBean toSignalDataBean(ChargeHostSignalInfo chargeHostSignalInfo) {
        if (chargeHostSignalInfo == null) {
            AppLogger.error(TAG, "webSocket bean is null");
            return null;
        }
        SignalDataBean webSocketProtocolBean = new SignalDataBean();
        // 设置接口返回的ID
        webSocketProtocolBean.setSignalNameId(chargeHostSignalInfo.getSignalInfo().getSignalId());
        Map<String, String> enums = new LinkedHashMap<>();
        Optional.ofNullable(chargeHostSignalInfo.getSignalInfo()).map(LiveSignalInfo::getEnumNameRes).ifPresent(enums::putAll);
        webSocketProtocolBean.setEnumList(enums);
        // 设置Value
        webSocketProtocolBean.setValue(chargeHostSignalInfo.getSignalEnumValue());
        webSocketProtocolBean.setName(chargeHostSignalInfo.getSignalName());
        webSocketProtocolBean.setItemVisible(!Kits.isEmpty(enums) && !Kits.isEmptySting(chargeHostSignalInfo.getSignalEnumValue()));
        return webSocketProtocolBean;
    }

    /**
     * Refills signalValues with the bean's eight OCPP fields, keyed by signal id, so the bean must
     * not be null. Empty fields are stored as well, and fillSignalValueInfo skips them later.
     */
    public final void fillOcppValues(OperationInfoBean bean) {
        // Clearing first removes any entry whose key is not among the eight written below.
        signalValues.clear();
        signalValues.put(SignalDefinition.SPC_T_BUSINESS_PLATFORM_CONNECTION_TYPE.signalId, bean.getConnectType());
        signalValues.put(SignalDefinition.SPC_T_BUSINESS_PLATFORM_IP_ADDRESS.signalId, bean.getIp());
        signalValues.put(SignalDefinition.SPC_T_BUSINESS_PLATFORM_DOMAIN_NAME.signalId, bean.getDomain());
        signalValues.put(SignalDefinition.SPC_T_BUSINESS_PLATFORM_PATH.signalId, bean.getPath());
        signalValues.put(SignalDefinition.SPC_T_BUSINESS_PLATFORM_PORT.signalId, bean.getPort());
        signalValues.put(SignalDefinition.SPC_T_OCPP_USERNAME.signalId, bean.getUser());
        signalValues.put(SignalDefinition.SPC_T_OCPP_PASSWORD.signalId, bean.getPassword());
        signalValues.put(SignalDefinition.SPC_T_OCPP_WEBSOCKET_PROTOCOL.signalId, bean.getWebSocketProtocolValue());
    }

    /**
     * 提交业务平台参数设置
     *
     * @param bean 业务平台参数
     */
    public void submitOcppParams(OperationInfoBean bean) {
        ServiceFacade.getServiceAsync(BusinessPlatformApi.class)
            .compose(mLifeComDisposable.createDisposable("submitData"))
            .flatMap(api -> api.updateOperationInfo(bean))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<>(new IObserverCallBack<>() {
                @Override
                public void onFailed(int code, String message) {
                    AppLogger.error(TAG, "setOcppParams is fail ,code: " + code + ", " + message);
                    // A failure becomes a FALSE response, while on success the server's response
                    // is posted whole, so its own success flag still matters to observers.
                    ocppSubmitResult.postValue(new BaseResponse<>(Boolean.FALSE));
                }

                @Override
                public void onSucceed(BaseResponse<Boolean> data) {
                    ocppSubmitResult.postValue(data);
                }
            }));
    }

    /**
     * 提交IEC 配置参数设置
     */
    public void submitIecParameter(IecSignalData iecSignalData) {
        ServiceFacade.getServiceAsync(BusinessPlatformApi.class)
            .compose(mLifeComDisposable.createDisposable("submitIecParameter"))
            .flatMap(api -> api.writeIecSignal(iecSignalData))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseObserver<>(new IObserverCallBack<>() {
                @Override
                public void onFailed(int code, String message) {
                    AppLogger.error(TAG, "submitIecParameter is fail ,code: " + code + ", " + message);
                    iecSubmitResult.postValue(Boolean.FALSE);
                }

                @Override
                public void onSucceed(BaseResponse<Boolean> data) {
                    // Only the Boolean payload is posted and the response envelope is discarded.
                    iecSubmitResult.postValue(data.getData());
                }


            }, this, false));
    }

    /**
     * 设置设备上报业务平台参数
     *
     * @param bean    相关参数
     * @param numbers 包含的参数范围
     */
    public void submitSpctOcppParams(OperationInfoBean bean, List<String> numbers) {
        // A null bean or an empty range list aborts before signalValues is touched.
        if (bean == null || Kits.isEmpty(numbers)) {
            AppLogger.error(TAG, "submitSpctOcppParams fail, invalid parameter");
            return;
        }
        // This must run before the stream below, because fillSignalValueInfo reads the values
        // stored here.
        fillOcppValues(bean);
        List<ChargeHostSignalInfo> beans = new ArrayList<>();
        // For each range, the OCPP signal definitions are created, converted with ProxyConverter
        // and filled with values, and ChargeHostSignalNonNullFilter drops those that came back
        // null. All ranges are written together in one setMultipleSignals call.
        numbers.forEach(number -> SignalDefinition.createOcppSignals(number, true).stream().map(new ProxyConverter())
            .map(this::fillSignalValueInfo).filter(new ChargeHostSignalNonNullFilter()).forEach(beans::add));
        setMultipleSignals(beans);
    }

}

/*
 * Holds the northbound Modbus settings for a screen as LiveData and loads or saves them through
 * BusinessPlatformApi. Each of the five settings uses three fields: a String value filled by a
 * fetch method, a Boolean flag that a failed fetch sets to false, and a Boolean result that a save
 * method sets to the outcome. Every fetch and save looks up the service asynchronously and passes
 * the stream through a transformer from the inherited mLifeComDisposable, keyed by the operation
 * name. The work runs on the IO scheduler and reports to a BaseObserver on the main thread.
 * Callers start a fetch or save and observe the matching LiveData.
 */
package app.modbus.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.renbedor.api.BusinessPlatformApi;
import app.connect.ServiceFacade;
import app.log.AppLogger;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 北向ModBus配置viewmodel
 */
public class NorthboundModbusConfigViewModel extends LoadingViewModel {
    /**
     * Log tag used by every failure callback in this class.
     */
    public static final String TAG = "NorthboundModbusConfigViewModel";

    /**
     * String value of the enable setting, taken from the data of a successful fetchConnectEnable.
     * A failed fetch leaves the last value in place.
     */
    public final MutableLiveData<String> connectEnable = new MutableLiveData<>();

    /**
     * Within this class, only false is ever posted here, and only when fetchConnectEnable fails. A
     * failed load is therefore visible here and not in connectEnable.
     */
    public final MutableLiveData<Boolean> connectEnableFlag = new MutableLiveData<>();

    /**
     * Outcome of saveConnectEnable: the response data on success, or false on failure. A server
     * answer of false and a failed request therefore look the same to observers.
     */
    public final MutableLiveData<Boolean> connectEnableResult = new MutableLiveData<>();

    /**
     * IP value, filled by fetchModbusIp from the getServerAddress response. The flag and result
     * fields below follow the same rules as the enable fields above.
     */
    public final MutableLiveData<String> modbusIp = new MutableLiveData<>();

    public final MutableLiveData<Boolean> modbusIpFlag = new MutableLiveData<>();

    public final MutableLiveData<Boolean> modbusIpResult = new MutableLiveData<>();

    /**
     * Port value, filled by fetchModbusPort from the getDescription response.
     */
    public final MutableLiveData<String> modbusPort = new MutableLiveData<>();

    public final MutableLiveData<Boolean> modbusPortFlag = new MutableLiveData<>();

    public final MutableLiveData<Boolean> modbusPortResult = new MutableLiveData<>();

    /**
     * Networking mode value, filled by fetchNetworkingMode from the getHostName response.
     */
    public final MutableLiveData<String> networkingMode = new MutableLiveData<>();

    public final MutableLiveData<Boolean> networkingModeFlag = new MutableLiveData<>();

    public final MutableLiveData<Boolean> networkingModeResult = new MutableLiveData<>();

    /**
     * Certification value, filled by fetchCertificationEnable from its response. A save never
     * writes here, so only a new fetch shows the stored state.
     */
    public final MutableLiveData<String> certificationEnable = new MutableLiveData<>();

    public final MutableLiveData<Boolean> certificationEnableFlag = new MutableLiveData<>();

    public final MutableLiveData<Boolean> certificationEnableResult = new MutableLiveData<>();

    /**
     * 配置北向的modbus启用关闭
     *
     * @return 是否启用
     */
    public MutableLiveData<String> getConnectEnable() {
        return connectEnable;
    }

    /**
     * 配置北向的modbusIp标志位
     *
     * @return ip的标志位
     */
    public MutableLiveData<Boolean> getModbusIpFlag() {
        return modbusIpFlag;
    }

    /**
     * 配置北向的modbusIp
     *
     * @return ip
     */
    public MutableLiveData<String> getModbusIp() {
        return modbusIp;
    }

    /**
     * 获取北向的modbusIp
     */
    public void fetchModbusIp() {
        // Requests the address through getServerAddress. On success the data goes to modbusIp. On
        // failure the error is logged and modbusIpFlag becomes false, while modbusIp keeps its
        // previous value.
        ServiceFacade.getServiceAsync(BusinessPlatformApi.class)
                .compose(mLifeComDisposable.createDisposable("getModbusIp"))
                .flatMap(businessPlatformApi -> businessPlatformApi.getServerAddress())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverCallBack<String>() {
                    @Override
                    public void onFailed(int code, String msg) {
                        AppLogger.error(TAG, "getModbusIp is fail , code: " + code + ", " + msg);
                        modbusIpFlag.postValue(false);
                    }

                    @Override
                    public void onSucceed(BaseResponse<String> response) {
                        // The data is posted unchanged, so a response with null data gives
                        // observers null.
                        modbusIp.postValue(response.getData());
                    }
                }));
    }

    /**
     * 获取北向的modbusPort
     */
    public void fetchModbusPort() {
        // Same chain as fetchModbusIp, but it reads the port through getDescription and reports
        // failure on modbusPortFlag.
        ServiceFacade.getServiceAsync(BusinessPlatformApi.class)
                .compose(mLifeComDisposable.createDisposable("getModbusPort"))
                .flatMap(businessPlatformApi -> businessPlatformApi.getDescription())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverCallBack<String>() {
                    @Override
                    public void onFailed(int code, String msg) {
                        AppLogger.error(TAG, "getModbusPort is fail , code: " + code + ", " + msg);
                        modbusPortFlag.postValue(false);
                    }

                    @Override
                    public void onSucceed(BaseResponse<String> response) {
                        modbusPort.postValue(response.getData());
                    }
                }));
    }

    /**
     * 配置北向的模式的标志位
     *
     * @return 北向的模式的标志位
     */
    public MutableLiveData<Boolean> getNetworkingModeFlag() {
        return networkingModeFlag;
    }

    /**
     * 获取北向的模式
     */
    public void fetchNetworkingMode() {
        // Reads the mode through getHostName. Success fills networkingMode, and failure logs and
        // sets networkingModeFlag to false.
        ServiceFacade.getServiceAsync(BusinessPlatformApi.class)
                .compose(mLifeComDisposable.createDisposable("getNetworkingMode"))
                .flatMap(businessPlatformApi -> businessPlatformApi.getHostName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverCallBack<String>() {
                    @Override
                    public void onFailed(int code, String msg) {
                        AppLogger.error(TAG, "getNetworkingMode is fail , code: " + code + ", " + msg);
                        networkingModeFlag.postValue(false);
                    }

                    @Override
                    public void onSucceed(BaseResponse<String> response) {
                        networkingMode.postValue(response.getData());
                    }
                }));
    }

    /**
     * 配置北向的模式
     *
     * @return 北向的模式
     */
    public MutableLiveData<String> getNetworkingMode() {
        return networkingMode;
    }

    /**
     * 配置北向的端口标志位
     *
     * @return 端口的标志位
     */
    public MutableLiveData<Boolean> getModbusPortFlag() {
        return modbusPortFlag;
    }

    /**
     * 配置北向的modbusPort
     *
     * @return 端口
     */
    public MutableLiveData<String> getModbusPort() {
        return modbusPort;
    }

    /**
     * 证书配置的标志位
     *
     * @return {@link Boolean}  证书配置的标志位
     */
    public MutableLiveData<Boolean> getCertificationEnableResult() {
        return certificationEnableResult;
    }

    /**
     * 开启modbus配置的标志位
     *
     * @return {@link Boolean}  开启modbus配置的标志位
     */
    public MutableLiveData<Boolean> getConnectEnableResult() {
        return connectEnableResult;
    }

    /**
     * ip配置的标志位
     *
     * @return {@link Boolean}
     */
    public MutableLiveData<Boolean> getModbusIpResult() {
        return modbusIpResult;
    }

    /**
     * 北向模式的标志位
     *
     * @return {@link Boolean}
     */
    public MutableLiveData<Boolean> getNetworkingModeResult() {
        return networkingModeResult;
    }

    /**
     * 端口配置的标志位
     *
     * @return {@link Boolean}
     */
    public MutableLiveData<Boolean> getModbusPortResult() {
        return modbusPortResult;
    }

    /**
     * 保存证书状态
     *
     * @param securityApply 是否安全证书
     */
    public void saveCertificationEnable(String securityApply) {
        // Sends securityApply through isStateActive and posts the Boolean response data, or false
        // on failure, to certificationEnableResult. certificationEnable itself is not updated.
        ServiceFacade.getServiceAsync(BusinessPlatformApi.class)
                .compose(mLifeComDisposable.createDisposable("setCertificationEnable"))
                .flatMap(businessPlatformApi -> businessPlatformApi.isStateActive(securityApply))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverCallBack<Boolean>() {
                    @Override
                    public void onFailed(int code, String msg) {
                        AppLogger.error(TAG, "setCertificationEnable is fail , code: " + code + ", " + msg);
                        certificationEnableResult.postValue(false);
                    }

                    @Override
                    public void onSucceed(BaseResponse<Boolean> response) {
                        // A null data value is posted unchanged, so observers may see null as well
                        // as true or false.
                        certificationEnableResult.postValue(response.getData());
                    }
                }));
    }

    /**
     * 保存开启modbus
     *
     * @param modbusSwitch 是否开启modbus
     */
    public void saveConnectEnable(String modbusSwitch) {
        // Sends modbusSwitch through isStateEnabled and reports on connectEnableResult. Each call
        // subscribes anew, so with overlapping calls, the one that completes last sets the final
        // value.
        ServiceFacade.getServiceAsync(BusinessPlatformApi.class)
                .compose(mLifeComDisposable.createDisposable("setConnectEnable"))
                .flatMap(businessPlatformApi -> businessPlatformApi.isStateEnabled(modbusSwitch))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverCallBack<Boolean>() {
                    @Override
                    public void onFailed(int code, String msg) {
                        AppLogger.error(TAG, "setConnectEnable is fail , code: " + code + ", " + msg);
                        connectEnableResult.postValue(false);
                    }

                    @Override
                    public void onSucceed(BaseResponse<Boolean> response) {
                        // connectEnable is not changed on success; fetchConnectEnable must be
                        // called again to reload it.
                        connectEnableResult.postValue(response.getData());
                    }
                }));
    }

    /**
     * 保存北向的modbusIp
     *
     * @param connectIp ip
     */
    public void saveModbusIp(String connectIp) {
        // Sends connectIp through checkIpAvailable and posts the Boolean outcome, or false on
        // failure, to modbusIpResult. The modbusIp value is left untouched.
        ServiceFacade.getServiceAsync(BusinessPlatformApi.class)
                .compose(mLifeComDisposable.createDisposable("setModbusIp"))
                .flatMap(businessPlatformApi -> businessPlatformApi.checkIpAvailable(connectIp))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverCallBack<Boolean>() {
                    @Override
                    public void onFailed(int code, String msg) {
                        AppLogger.error(TAG, "setModbusIp is fail , code: " + code + ", " + msg);
                        modbusIpResult.postValue(false);
                    }

                    @Override
                    public void onSucceed(BaseResponse<Boolean> response) {
                        modbusIpResult.postValue(response.getData());
                    }
                }));
    }

    /**
     * 保存北向的modbusPort
     *
     * @param connectPort 端口
     */
    public void saveModbusPort(String connectPort) {
        // Sends connectPort through openPort and posts the outcome, or false on failure, to
        // modbusPortResult. The port is passed as the given String, without parsing or range
        // checks in this class.
        ServiceFacade.getServiceAsync(BusinessPlatformApi.class)
                .compose(mLifeComDisposable.createDisposable("setModbusPort"))
                .flatMap(businessPlatformApi -> businessPlatformApi.openPort(connectPort))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverCallBack<Boolean>() {
                    @Override
                    public void onFailed(int code, String msg) {
                        AppLogger.error(TAG, "setModbusPort is fail , code: " + code + ", " + msg);
                        modbusPortResult.postValue(false);
                    }

                    @Override
                    public void onSucceed(BaseResponse<Boolean> response) {
                        modbusPortResult.postValue(response.getData());
                    }
                }));
    }

    /**
     * 保存北向的模式
     *
     * @param connectMode 模式
     */
    public void saveNetworkingMode(String connectMode) {
        // Sends connectMode through switchMode and posts the outcome, or false on failure, to
        // networkingModeResult. networkingMode keeps its previously fetched value.
        ServiceFacade.getServiceAsync(BusinessPlatformApi.class)
                .compose(mLifeComDisposable.createDisposable("setNetworkingMode"))
                .flatMap(businessPlatformApi -> businessPlatformApi.switchMode(connectMode))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverCallBack<Boolean>() {
                    @Override
                    public void onFailed(int code, String msg) {
                        AppLogger.error(TAG, "setNetworkingMode is fail , code: " + code + ", " + msg);
                        networkingModeResult.postValue(false);
                    }

                    @Override
                    public void onSucceed(BaseResponse<Boolean> response) {
                        networkingModeResult.postValue(response.getData());
                    }
                }));
    }

    /**
     * 获取证书状态
     */
    public void fetchCertificationEnable() {
        // Reads the certification state through getCertificationEnable. Success posts the data to
        // certificationEnable, and failure logs and sets certificationEnableFlag to false.
        ServiceFacade.getServiceAsync(BusinessPlatformApi.class)
                .compose(mLifeComDisposable.createDisposable("getCertificationEnable"))
                .flatMap(businessPlatformApi -> businessPlatformApi.getCertificationEnable())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverCallBack<String>() {
                    @Override
                    public void onFailed(int code, String msg) {
                        AppLogger.error(TAG, "getCertificationEnable is fail , code: " + code + ", " + msg);
                        certificationEnableFlag.postValue(false);
                    }

                    @Override
                    public void onSucceed(BaseResponse<String> response) {
                        certificationEnable.postValue(response.getData());
                    }
                }));
    }

    /**
     * 北向证书的状态
     *
     * @return {@link String}
     */
    public MutableLiveData<String> getCertificationEnable() {
        return certificationEnable;
    }

    /**
     * 北向证书状态的标志位
     *
     * @return {@link Boolean}
     */
    public MutableLiveData<Boolean> getCertificationEnableFlag() {
        return certificationEnableFlag;
    }

    /**
     * 获取启用状态
     */
    public void fetchConnectEnable() {
        // Reads the enable state through getRegionCode. Success posts the data to connectEnable,
        // and failure logs and sets connectEnableFlag to false.
        ServiceFacade.getServiceAsync(BusinessPlatformApi.class)
                .compose(mLifeComDisposable.createDisposable("getConnectEnable"))
                .flatMap(businessPlatformApi -> businessPlatformApi.getRegionCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<>(new IObserverCallBack<String>() {
                    @Override
                    public void onFailed(int code, String msg) {
                        AppLogger.error(TAG, "getConnectEnable is fail, code" + code + ", " + msg);
                        connectEnableFlag.postValue(false);
                    }

                    @Override
                    public void onSucceed(BaseResponse<String> response) {
                        connectEnable.postValue(response.getData());
                    }
                }));
    }

    /**
     * 启用状态的标志位
     *
     * @return {@link Boolean}
     */
    public MutableLiveData<Boolean> getConnectEnableFlag() {
        return connectEnableFlag;
    }
}

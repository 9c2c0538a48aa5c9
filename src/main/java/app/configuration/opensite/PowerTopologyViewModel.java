/*
 * Loads the electrical topology and the charging-device connection status through DeviceApi, and
 * sets that status, publishing each result to the UI as LiveData. Each request gets the DeviceApi
 * asynchronously from ServiceFacade, runs the call on the io scheduler, delivers on the Android
 * main thread and is composed with the inherited mLifeComDisposable before a BaseObserver callback
 * posts the outcome. The three request methods are independent and can be called in any order.
 * Each writes only its own LiveData, except requestTopologyData, which also writes the loading
 * flag. Topology lists are sorted by an Integer index before they are published.
 */
package app.configuration.opensite;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.connect.ServiceFacade;
import app.device.DeviceApi;
import app.log.AppLogger;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.renbedor.bean.ChargeConnectBean;
import com.velrotia.app.platform.renbedor.bean.PowerTopologyBean;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class PowerTopologyViewModel extends LoadingViewModel {
    private static final String TAG = "PowerTopologyViewModel";

    /**
     * Status codes are kept as strings, the same type that setConnectStatus sends.
     */
    public static final String CONNECT_STATUS_NONE = "0";

    public static final String CONNECT_STATUS_ON = "1";

    public static final String CONNECT_STATUS_OFF = "2";

    // 构建电气拓扑
    private final MutableLiveData<BaseResponse<PowerTopologyBean>> topologyLiveData = new MutableLiveData<>();

    // 充电设备连接状态
    private final MutableLiveData<BaseResponse<ChargeConnectBean>> connectStatusLiveData = new MutableLiveData<>();

    // 设置充电设备连接状态
    private final MutableLiveData<BaseResponse<Boolean>> setConnectStatusLiveData = new MutableLiveData<>();

    // 加载状态
    private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();

    /**
     * 获取充电设备的电气拓扑图连接情况
     */
    public void fetchConnectStatus() {
        // Failure posts a fail response that carries errorMsg, so observers of
        // getConnectStatusData get a value on both paths. Success posts the response even when its
        // data is null.
        ServiceFacade.getServiceAsync(DeviceApi.class)
                .flatMap(deviceApi -> deviceApi.getChargeConnect())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifeComDisposable.createDisposable("getConnectStatus"))
                .subscribe(new BaseObserver<>(new IObserverCallBack<ChargeConnectBean>() {
                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        AppLogger.error(TAG, "GetConnectStatus fail");
                        connectStatusLiveData.postValue(BaseResponse.fail(errorMsg));
                    }

                    @Override
                    public void onSucceed(final BaseResponse<ChargeConnectBean> response) {
                        // Optional keeps this log from throwing on null data and prints unknown
                        // instead.
                        AppLogger.info(TAG, "Get connect status" + Optional.ofNullable(response.getData())
                                .map(bean -> bean.getConnectStatus())
                                .orElse("unknown"));
                        connectStatusLiveData.postValue(response);
                    }
                }));
    }

    /**
     * 提供给UI层面的用户观察充电设备连接状态数据的变化
     *
     * @return 充电设备连接状态数据
     */
    public LiveData<BaseResponse<ChargeConnectBean>> getConnectStatusData() {
        // Exposed as read-only LiveData, so only this class can post to it.
        return connectStatusLiveData;
    }

    /**
     * 获取设置充电设备连接状态结果
     *
     * @return 设置充电设备连接状态结果
     */
    public LiveData<BaseResponse<Boolean>> getSetConnectStatusResult() {
        return setConnectStatusLiveData;
    }

    /**
     * 提供给UI层面的用户观察传递数据层操作
     *
     * @return 操作线路拓扑图数据
     */
    public LiveData<BaseResponse<PowerTopologyBean>> getTopologyData() {
        return topologyLiveData;
    }

    /**
     * 提供给UI层面的用户观察加载状态
     *
     * @return 加载状态
     */
    public LiveData<Boolean> getLoadingState() {
        return loadingLiveData;
    }

    /**
     * 发送网络请求获取配电线路拓扑图
     */
    public void requestTopologyData() {
        ServiceFacade.getServiceAsync(DeviceApi.class)
                .flatMap(deviceApi -> deviceApi.getPowerTopology())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifeComDisposable.createDisposable("requestTopologyData"))
                .subscribe(new BaseObserver<>(new IObserverCallBack<PowerTopologyBean>() {
                    @Override
                    public void onSucceed(final BaseResponse<PowerTopologyBean> response) {
                        // Null data is treated like a failure: the loading flag gets true and
                        // topologyLiveData is left unchanged, so its observers receive nothing for
                        // this call.
                        if (response.getData() == null) {
                            AppLogger.error("requestTopologyData, data is empty");
                            loadingLiveData.postValue(true);
                            return;
                        }
                        // A null list is logged as size 0 instead of throwing.
                        AppLogger.info(TAG, "requestTopologyData ok, chargerSize is "
                                + Optional.ofNullable(response.getData().getChargerBeanList())
                                .map(List::size)
                                .orElse(0)
                                + ", boardSize is "
                                + Optional.ofNullable(response.getData().getEnergyRoutingBoardList())
                                .map(List::size)
                                .orElse(0));
                        // 对数据进行排序
                        sortTopology(response.getData());

                        // Posting after sortTopology means observers only see sorted lists,
                        // because sorting replaces the lists inside the same bean that this
                        // response carries.
                        topologyLiveData.postValue(response);
                        // False is posted only here, after a non-null result; both failure paths
                        // post true.
                        loadingLiveData.postValue(false);
                        AppLogger.info(TAG, "mPowerTopologyBean data:" + response.getData());
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        // The interface's default onFailed runs first, then the loading flag gets
                        // true; topologyLiveData is not updated on failure.
                        IObserverCallBack.super.onFailed(errorCode, errorMsg);
                        loadingLiveData.postValue(true);
                        AppLogger.error(TAG, "requestTopologyData Fail, code:" + errorCode + "msg:" + errorMsg);
                    }
                }, false));
    }

    /**
     * 发送网络请求设置充电设备连接状态
     */
    public void setConnectStatus(String status) {
        AppLogger.info(TAG, "Ready to set Connect Status:" + status);
        // Status is captured by the lambda and logged again on success. Failure posts
        // BaseResponse.fail() with no message, unlike fetchConnectStatus.
        ServiceFacade.getServiceAsync(DeviceApi.class)
                .flatMap(deviceApi -> deviceApi.setConnectStatus(status))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLifeComDisposable.createDisposable("setConnectStatus"))
                .subscribe(new BaseObserver<>(new IObserverCallBack<Boolean>() {
                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        AppLogger.error(TAG, "SetConnectStatus fail");
                        setConnectStatusLiveData.postValue(BaseResponse.fail());
                    }

                    @Override
                    public void onSucceed(final BaseResponse<Boolean> response) {
                        AppLogger.info(TAG, "setConnectStatus " + status + ",result:" + response.getData());
                        setConnectStatusLiveData.postValue(response);
                    }
                }));
    }

    /**
     * Replaces each list that Kits.isNotEmpty accepts with a new list sorted by an Integer key,
     * and leaves any other list as it is. Stream.sorted is stable on these ordered streams, so
     * items with equal keys keep the order they arrived in. Comparing Integers instead of the raw
     * strings changes the order: if "2" and "10" convert to 2 and 10, "2" comes first, whereas
     * string order would put "10" first.
     */
    private void sortTopology(PowerTopologyBean topologyBean) {
        if (Kits.isNotEmpty(topologyBean.getChargerBeanList())) {
            topologyBean.setChargerBeanList(topologyBean.getChargerBeanList().stream()
                    .sorted(Comparator.comparing(PowerTopologyViewModel::chargerIndex))
                    .collect(Collectors.toList()));
        }

        if (Kits.isNotEmpty(topologyBean.getEnergyRoutingBoardList())) {
            topologyBean.setEnergyRoutingBoardList(topologyBean.getEnergyRoutingBoardList().stream()
                    .sorted(Comparator.comparing(PowerTopologyViewModel::boardIndex))
                    .collect(Collectors.toList()));
        }
    }

    /**
     * Sort key for chargers: the charger number converted by StringUtils.strToInt with 0 passed as
     * the default. It returns a boxed Integer for Comparator.comparing.
     */
    static Integer chargerIndex(PowerTopologyBean.ChargerBean chargerBean) {
        return StringUtils.strToInt(chargerBean.getChargerNumber(), 0);
    }

    /**
     * Sort key for boards: getClkIndex converted by StringUtils.strToInt with 0 passed as the
     * default.
     */
    static Integer boardIndex(PowerTopologyBean.EnergyRoutingBoard board) {
        return StringUtils.strToInt(board.getClkIndex(), 0);
    }
}

/*
 * Loads signal values for one asset through a multi-step RxJava chain and publishes the results
 * through LiveData fields. buildSignalObservable asks the UPS monitor service for the signal infos
 * of the given monitor data and queries those signals. It merges the values into a map shared
 * between its steps and lets the service filter the monitor data. It then stores that data in
 * monitorDataList and flattens its running-info details into a SignalKey list. loadMonitorData
 * appends the energy signals to that list, queries all values in one call, turns them into a keyed
 * map and hands it to MonitorDataObserver, which reads monitorDataList. subscribeSignal is a
 * separate query whose response is set on signalListResponse on the main thread.
 */
package app.functions;

import androidx.lifecycle.MutableLiveData;

import com.velrotia.app.base.codecheck.BaseTypeReference;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.monitor.bean.EnergySignalBean;
import com.velrotia.app.monitor.bean.MonitorData;
import com.velrotia.app.monitor.bean.MonitorDataWithValue;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.signalmanager.SignalKey;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.platform.signalmanager.SignalValue;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexSignalValueResult;
import com.velrotia.app.uikit.bean.BaseObserver;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.mvvm.LoadingViewModel;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import app.connect.ServiceFacade;
import app.iot.signal.SignalExpressionUtils;
import app.monitor.ups.UpsMonitorDataManager;
import app.monitor.ups.UpsMonitorDataServiceImpl;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 监控ViewModel类，继承自LoadingViewModel，用于处理UI相关的逻辑和数据。
 */
public class MonitorViewModel extends LoadingViewModel {
    /**
     * 默认标签
     */
    public static final String DEFAULT_FLAG = "1";

    /**
     * TAG常量
     */
    public static final String TAG = "MonitorViewModel";

    /**
     * 存储监控数据列表
     */
    public List<MonitorData> monitorDataList;

    /**
     * 保存显示带数据的MonitorData的LiveData
     */
    public MutableLiveData<MonitorDataWithValue> monitorDataWithValue = new MutableLiveData<>();

    /**
     * 信号列表响应LiveData
     */
    public MutableLiveData<BaseResponse<List<SignalValue>>> signalListResponse = new MutableLiveData<>();

    /**
     * 信号值Map的MutableLiveData
     */
    public MutableLiveData<Map<String, SignalValue>> signalValueMap = new MutableLiveData<>();

    /**
     * 订阅信号方法，接收两个参数：信号ID和标签
     *
     * @param signalId 信号ID
     * @param tag      标签
     */
    public void subscribeSignal(int signalId, String tag) {
        // The work runs on the io scheduler and the result is delivered on the main thread, which
        // postResponseBody relies on because it calls setValue.
        ServiceFacade.getServiceAsync(SignalService.class)
                .flatMap(signalService -> signalService.querySignalList(signalId, tag))
                .subscribeOn(Schedulers.io()) // 在子线程执行
                .observeOn(AndroidSchedulers.mainThread()) // 在主线程更新UI
                .subscribe(new BaseObserver<>((IObserverCallBack<List<SignalValue>>) this::postResponseBody));
    }

    /**
     * 发送响应体给被订阅者
     *
     * @param response 包含请求信号响应数据的BaseResponse实例
     */
    private void postResponseBody(BaseResponse<List<SignalValue>> response) {
        // setValue must run on the main thread; observeOn in subscribeSignal provides that.
        signalListResponse.setValue(response);
    }

    /**
     * 加载监控数据
     *
     * @param assetId            所属设备id
     * @param deviceControlData  设备的数据列表
     * @param energySignalBeans  需要显示能耗信号数据的列表
     */
    public void loadMonitorData(String assetId, List<MonitorData> deviceControlData, List<EnergySignalBean> energySignalBeans) {
        // zip pairs the single signal-key list with the energy signals, so one merged list goes
        // into one value query; energySignalBeans must be non-null because Observable.just rejects
        // null. No scheduler is set here, so work and delivery happen on whatever threads the
        // services emit on.
        Observable.zip(buildSignalObservable(assetId, deviceControlData),
                        Observable.just(energySignalBeans),
                        MonitorViewModel::mergeLists)
                // 从信号管理类获取数据
                .flatMap(signalList -> querySignalList(assetId, signalList))
                .flatMap(response -> extractSignalList((BaseResponse) response))
                .subscribe(new BaseObserver<>(new MonitorDataObserver(this, energySignalBeans), this, false));

    }

    /**
     * 获取显示带数据的MonitorData
     *
     * @return LiveData<MonitorDataWithValue>
     */
    public MutableLiveData<MonitorDataWithValue> getMonitorDataWithValue() {
        return monitorDataWithValue;
    }

    /**
     * 获取信号列表响应的LiveData
     *
     * @return MutableLiveData<BaseResponse < List < SignalValue>>> 返回一个包含BaseResponse和List<SignalValue>的LiveData
     */
    public MutableLiveData<BaseResponse<List<SignalValue>>> getSignalListResponse() {
        return signalListResponse;
    }

    /**
     * 构建信号观察者
     *
     * @param deviceId    设备ID
     * @param mDataBeans  监控数据列表
     * @return 构建好的信号观察者
     */
    public final Observable<List<SignalKey>> buildSignalObservable(String deviceId, List<MonitorData> mDataBeans) {
        // A new map per call, shared by querySignalValues (which adds the keys) and
        // mergeSignalValues (which fills in values), so separate calls never see each other's
        // entries.
        Map objectMap = new HashMap<>();
        // ups监控中获取信号需要接口中具体的信号
        UpsMonitorDataServiceImpl upsMonitorService = new UpsMonitorDataServiceImpl();
        // Order matters: signal infos are fetched, then registered and queried, then their values
        // are fetched, merged and used to filter the monitor data, and only then are the keys
        // collected.
        return upsMonitorService.querySignalInfos(mDataBeans)
                // 根据监控中获取的信号去获取具体的信号
                .flatMap(response -> querySignalValues(objectMap, deviceId, (BaseResponse) response))
                .flatMap(response -> upsMonitorService.querySignalValues((List) ((BaseResponse) response).getData()))
                // 获取具体信号的值
                .flatMap(s -> mergeSignalValues(objectMap, upsMonitorService, mDataBeans, (BaseResponse) s))
                .map(response -> collectSignalListBody((BaseResponse) response));
    }

    /**
     * 记录信号键并查询这些信号的值
     *
     * @param objectMap 信号键与值的映射表
     * @param deviceId  设备ID
     * @param response  包含信号键列表的响应体
     * @return 查询信号值的数据源
     */
    private static ObservableSource querySignalValues(Map objectMap, String deviceId, BaseResponse response) {
        // Every requested key is first entered with a null value, so a signal that gets no value
        // later still appears in the map handed to filterMonitorData.
        Optional.ofNullable(response).map(BaseResponse::getData)
                .ifPresent(signalKeys -> ((List<SignalKey>) signalKeys).forEach(signalKey ->
                        objectMap.put(SignalExpressionUtils.formatSignalId(signalKey.getMocId(), signalKey.getSignalId()), null)));
        // The key list is passed to updateSignals as it came in; a null response sends a null
        // list.
        return ServiceFacade.getServiceAsync(SignalService.class)
                .flatMap(signalService -> signalService.updateSignals(0, deviceId,
                        response != null ? (List) response.getData() : null));
    }

    /**
     * 合并查询到的信号值，并据此生成监控数据
     *
     * @param objectMap         信号键与值的映射表
     * @param upsMonitorService ups监控数据服务
     * @param mDataBeans        监控数据列表
     * @param response          包含信号值的响应体
     * @return 生成监控数据的数据源
     */
    private static ObservableSource mergeSignalValues(Map objectMap, UpsMonitorDataServiceImpl upsMonitorService,
            List<MonitorData> mDataBeans, BaseResponse response) {
        // When the response has no data, all keys keep the null values entered by
        // querySignalValues.
        if (response.getData() != null) {
            objectMap.putAll((Map) response.getData());
        }
        // The filter sees the full key set together with any values merged from this response.
        return upsMonitorService.filterMonitorData(mDataBeans, objectMap);
    }

    /**
     * 合并两个列表
     *
     * @param signalKeys    监控数据中的信号列表
     * @param energySignals 能耗信号列表
     * @return 合并后的新列表
     */
    static List mergeLists(List signalKeys, List energySignals) {
        // The inputs are left unchanged and the monitor keys come first, so [k1, k2] and [e1] give
        // [k1, k2, e1]; the raw list mixes SignalKey and EnergySignalBean items.
        List merged = new ArrayList<>(signalKeys);
        merged.addAll(energySignals);
        return merged;
    }

    /**
     * 查询信号列表对应的信号值
     *
     * @param assetId    所属设备id
     * @param signalList 信号列表
     * @return 查询信号值的数据源
     */
    private static ObservableSource querySignalList(String assetId, List signalList) {
        // All signals, monitor and energy, are queried for the asset in a single updateSignals
        // call.
        return ServiceFacade.getServiceAsync(SignalService.class)
                .flatMap(signalService -> signalService.updateSignals(0, assetId, signalList));
    }

    /**
     * 将信号值列表转换为信号值Map
     *
     * @param response 包含信号值列表的响应体
     * @return 信号值Map的数据源
     */
    static ObservableSource<BaseResponse<Map<String, SignalValue>>> extractSignalList(BaseResponse response) {
        // MonitorDataObserver looks entries up by ValueFormatUtils.formatPair(mocId, signalId), so
        // the keys of this map must follow that format.
        return Observable.just(UpsMonitorDataManager.toSignalMapByKey((List) response.getData()));
    }

    /**
     * 收集信号列表体的方法，处理传入的响应体，并返回一个新的列表。
     *
     * @param response 包含信号列表的响应体，类型为 BaseResponse<List<MonitorData>>
     * @return 返回一个新的列表，类型为 List<SignalKey>
     */
    private List<SignalKey> collectSignalListBody(BaseResponse<List<MonitorData>> response) throws Throwable {
        // On a null or empty response an empty key list is returned and monitorDataList keeps its
        // previous value, which is null before any successful load.
        if (response == null || CollectionUtil.isEmpty(response.getData())) {
            return new ArrayList<>();
        }
        // Stored before the keys are returned, so it is already set when
        // MonitorDataObserver.onSucceed later reads it.
        monitorDataList = response.getData();
        // Flattens two levels: two monitor entries, each with one running info holding three
        // details, give six keys.
        return response.getData().stream()
                // 此处是因为所有信号都是从runningInfo去获取的，底下的runningInfoDetail值并都不是真实的信号，所以只用把
                // 所有的runningInfoValue信号收集起来就行，然后去获取具体的值。
                .map(MonitorData::getRunningInfoData)
                .flatMap(Collection::stream)
                .map(MonitorData.RunningInfoData::getRunningInfoDetailData)
                .flatMap(Collection::stream)
                .collect(Collectors.toList());
    }

    /**
     * 信号值Map（Map<String, ElvomexSignalValue>）的类型引用
     */
    public static class ValidationParams extends BaseTypeReference<Map<String, ElvomexSignalValueResult.ElvomexSignalValue>> {

    }
}

package app.monitor.ups;

import com.velrotia.app.monitor.bean.MonitorData;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.signalmanager.SignalKey;
import com.velrotia.app.platform.signalmanager.SignalValue;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Each query answers null or empty input with code -1 and "No signal.". The manager call is an
 * argument to Observable.just, so it runs on the calling thread as soon as the method is invoked.
 */
public class UpsMonitorDataServiceImpl implements UpsMonitorDataService {

    public UpsMonitorDataServiceImpl() {}

    /**
     * 查询模型数据
     *
     * @param list 待查询的数据列表
     * @return 查询的模型数据
     */
    @Override
    public Observable<BaseResponse<Map<String, Long>>> querySignalValues(List<SignalValue> list) {
        if (list == null || list.isEmpty()) {
            return ResponseFactory.errorResponse(-1, "No signal.");
        }
        return Observable.just(UpsMonitorDataManager.buildSignalValueMap(list)).subscribeOn(Schedulers.io());
    }

    /**
     * 查询指定模型信号值
     *
     * @param list 需要查询的模型信号列表
     * @return 查询到的模型信号值Map
     */
    @Override
    public Observable<BaseResponse<Map<Integer, SignalValue>>> querySignalsByIndex(List<SignalValue> list) {
        if (list == null || list.isEmpty()) {
            return ResponseFactory.errorResponse(-1, "No signal.");
        }

        return Observable.just(UpsMonitorDataManager.toIndexedSignalMap(list)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 查询显示id列表
     *
     * @param list 监控设备列表
     * @return 显示id列表
     */
    @Override
    public Observable<BaseResponse<List<Integer>>> queryDisplayIds(List<MonitorData> list) {
        if (list == null || list.isEmpty()) {
            return ResponseFactory.errorResponse(-1, "No signal.");
        }

        return Observable.just(UpsMonitorDataManager.collectSignalIds(list)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 查询信号源信息
     *
     * @param list 监控设备列表
     * @return 信号源信息列表
     */
    @Override
    public Observable<BaseResponse<List<SignalKey>>> querySignalInfos(List<MonitorData> list) {
        if (list == null || list.isEmpty()) {
            return ResponseFactory.errorResponse(-1, "No signal.");
        }

        return Observable.just(UpsMonitorDataManager.collectSignalInfos(list)).subscribeOn(Schedulers.io());
    }

    /**
     * 过滤设备列表
     *
     * @param data 监控设备列表
     * @param map  模型数据
     * @return 监控设备列表
     */
    @Override
    public Observable<BaseResponse<List<MonitorData>>> filterMonitorData(List<MonitorData> data, Map<String, Long> map) {
        if (data == null || data.isEmpty()) {
            return ResponseFactory.errorResponse(-1, "No signal.");
        }

        // filterDisplayable removes items from data itself and returns that list. A null or empty
        // map keeps every item whose expression is neither "0" nor "1".
        return Observable.just(UpsMonitorDataManager.filterDisplayable(data, map)).subscribeOn(Schedulers.io());
    }
}

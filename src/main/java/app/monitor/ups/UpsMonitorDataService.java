/*
 * Declares the asynchronous queries over monitor data and signal lists, each result an RxJava
 * Observable wrapping a BaseResponse.
 */
package app.monitor.ups;

import com.velrotia.app.monitor.bean.MonitorData;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.signalmanager.SignalKey;
import com.velrotia.app.platform.signalmanager.SignalValue;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Map;

/**
 * UPS监控数据处理服务接口
 */
public interface UpsMonitorDataService {
    Observable<BaseResponse<Map<String, Long>>> querySignalValues(List<SignalValue> dataList);

    Observable<BaseResponse<Map<Integer, SignalValue>>> querySignalsByIndex(List<SignalValue> dataList);

    Observable<BaseResponse<List<Integer>>> queryDisplayIds(List<MonitorData> dataList);

    Observable<BaseResponse<List<SignalKey>>> querySignalInfos(List<MonitorData> dataList);

    /**
     * The map holds the signal values that display expressions are evaluated against, and its type
     * matches the result of querySignalValues.
     */
    Observable<BaseResponse<List<MonitorData>>> filterMonitorData(List<MonitorData> dataList, Map<String, Long> map);
}

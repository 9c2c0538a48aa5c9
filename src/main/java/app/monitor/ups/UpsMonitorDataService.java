package app.monitor.ups;

import com.velrotia.app.monitor.bean.MonitorData;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.signalmanager.SignalKey;
import com.velrotia.app.platform.signalmanager.SignalValue;

import gj.i0_2;

import java.util.List;
import java.util.Map;

/**
 * UPS监控数据处理服务接口
 */
public interface UpsMonitorDataService {
    /**
     * UpsMonitorDataServiceImpl answers a null or empty list with an error response of code -1
     * rather than an empty result.
     */
    i0_2<BaseResponse<Map<String, Long>>> querySignalValues(List<SignalValue> dataList);

    i0_2<BaseResponse<Map<Integer, SignalValue>>> querySignalsByIndex(List<SignalValue> dataList);

    i0_2<BaseResponse<List<Integer>>> queryDisplayIds(List<MonitorData> dataList);

    i0_2<BaseResponse<List<SignalKey>>> querySignalInfos(List<MonitorData> dataList);

    /**
     * The map supplies the signal values that display expressions are evaluated against.
     */
    i0_2<BaseResponse<List<MonitorData>>> filterMonitorData(List<MonitorData> dataList, Map<String, Long> map);
}

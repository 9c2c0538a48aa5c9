/*
 * Handles the outcome of the combined signal query that MonitorViewModel.loadMonitorData
 * subscribes to. On failure it puts the view model in the EMPTY state. On success it builds a map
 * from each energy signal's type to a usable value found under that signal's formatted moc/signal
 * key and posts it to signalValueMap. It then posts the raw value map together with those monitor
 * data entries that have running info. It reads the view model's monitorDataList, which
 * collectSignalListBody fills earlier in the same chain, so it depends on that step having stored
 * the list.
 */
package app.functions;

import com.velrotia.app.monitor.bean.EnergySignalBean;
import com.velrotia.app.monitor.bean.MonitorData;
import com.velrotia.app.monitor.bean.MonitorDataWithValue;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.signalmanager.SignalValue;
import com.velrotia.app.uikit.bean.IObserverCallBack;
import com.velrotia.app.uikit.bean.LoadState;

import io.reactivex.rxjava3.annotations.NonNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import app.monitor.util.ValueFormatUtils;

/**
 * 实现了IObserverCallBack接口，用于处理监控数据的观察者。
 */
public class MonitorDataObserver implements IObserverCallBack<Map<String, SignalValue>> {
    /**
     * Shared with the view model: results are posted to its LiveData fields and its
     * monitorDataList is read.
     */
    private final MonitorViewModel viewModel;
    /**
     * May be null, in which case signalValueMap receives an empty map.
     */
    private final List<EnergySignalBean> signalList;

    /**
     * MonitorDataObserver类构造函数，初始化viewModel实例。
     *
     * @param viewModel  表示一个 MonitorViewModel 实例，用于管理监控数据的视图模型。
     * @param signalList 信号列表
     */
    public MonitorDataObserver(MonitorViewModel viewModel, List<EnergySignalBean> signalList) {
        this.viewModel = viewModel;
        this.signalList = signalList;
    }

    /**
     * 回调函数，当发生失败时被调用。
     *
     * @param code    失败的错误码。
     * @param message 失败的错误信息。
     */
    @Override
    public void onFailed(int code, @NonNull String message) {
        // Any failure, whatever its code or message, is shown as EMPTY rather than as a distinct
        // error state.
        viewModel.onStateChanged(LoadState.EMPTY);
    }

    /**
     * 当 onSucceed 方法被调用时，执行以下操作：
     * <p>
     * 1. 更新视图模型的状态为成功。
     * 2. 获取响应数据中的数据集合。
     * 3. 遍历信号列表，并检查数据集合中是否包含相应的信号值。如果有，且同类型尚无有效值，则将该信号值添加到值映射表中。
     * 4. 将值映射表传递给视图模型，以供后续处理。
     * 5. 在监控数据列表中，根据条件过滤掉运行信息为空的数据，并将过滤后的数据传递给视图模型，以供后续处理。
     *
     * @param response 包含监控数据的响应对象。
     */
    @Override
    public void onSucceed(@NonNull BaseResponse<Map<String, SignalValue>> response) {
        viewModel.onStateChanged(LoadState.SUCCEED);
        Map<String, SignalValue> data = response.getData();
        Map<String, SignalValue> valueMap = new HashMap<>();
        if (signalList != null) {
            for (EnergySignalBean signal : signalList) {
                // A null data map yields null here, so the signal is skipped rather than throwing.
                SignalValue elvomexSignalValue = Optional.ofNullable(data)
                        .map(e -> e.get(ValueFormatUtils.formatPair(signal.getMocId(), signal.getSignalId())))
                        .orElse(null);
                if (elvomexSignalValue != null) {
                    SignalValue existingValue = valueMap.get(signal.getType());
                    // The first value for a type is kept unless its string is not valid, in which
                    // case a later signal of the same type replaces it; for example, type "A" with
                    // an invalid first value and a valid second value ends with the second, while
                    // a valid first value is never replaced.
                    if (existingValue == null || !ValueFormatUtils.isValidValue(existingValue.stringValue())) {
                        valueMap.put(signal.getType(), elvomexSignalValue);
                    }
                }
            }
        }
        // postValue works from any thread, and loadMonitorData adds no observeOn, so this callback
        // may run off the main thread.
        viewModel.signalValueMap.postValue(valueMap);
        // Stays null when collectSignalListBody returned early on an empty response, and then
        // monitorDataWithValue is not posted at all.
        List<MonitorData> monitorDataList = viewModel.monitorDataList;
        //获取信号值后，将runningInfo数据为空的监控数据直接过滤
        if (monitorDataList != null) {
            List<MonitorData> filterMonitorData = monitorDataList.stream()
                    .filter(MonitorDataObserver::hasRunningData)
                    .collect(Collectors.toList());
            MonitorDataWithValue monitorDataWithValue = new MonitorDataWithValue();
            // The whole value map is passed on, including values that were not mapped to any
            // energy signal type.
            monitorDataWithValue.setMonitorDataValue(data);
            monitorDataWithValue.setFilterMonitorData(filterMonitorData);
            viewModel.getMonitorDataWithValue().postValue(monitorDataWithValue);
        }
    }

    private static boolean hasRunningData(MonitorData data) {
        return hasRunningInfoData(data);
    }

    /**
     * Requires getRunningInfoData to return a non-null list; an entry whose list is empty is
     * dropped from the filtered data.
     */
    static boolean hasRunningInfoData(MonitorData data) {
        return data.getRunningInfoData().size() != 0;
    }
}

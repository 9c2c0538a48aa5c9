/*
 * Serves active and history alarms from the inherited Modbus alarm service, but first reads one or
 * two alarm signals and reuses the inherited caches when those readings match the previous call.
 * The three public long fields keep the last readings between calls and start at -1. Each alarm
 * path queries the signal service, compares readings, then either emits a cached response or
 * records the new readings and defers to the superclass.
 */
package app.alarm.adapter;

import app.configuration.functions.DefaultItemSupplier;
import app.configuration.functions.SignalIdFunction;
import app.connect.ServiceFacade;
import app.modbus.ModbusAlarmService;
import app.modbus.ModbusServiceConnector;
import app.viewmodel.FirstSignalOperator;
import app.viewmodel.SignalCastFunction;

import battery.version.SmartLiVersionHelper;

import com.velrotia.app.platform.alarmmanager.Alarm;
import com.velrotia.app.platform.alarmmanager.AlarmParam;
import com.velrotia.app.platform.alarmmanager.ServiceErrors;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.platform.signalmanager.SignalValue;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.equip.protocol.EquipInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

public class AlarmQueryService extends ModbusAlarmService {
    public static final int FIRST_ALARM_SIGNAL_ID = 30873;
    public static final int SECOND_ALARM_SIGNAL_ID = 30875;

    public long lastFirstValue = -1;
    public long lastSecondValue = -1;
    public long lastHistoryValue = -1;

    public AlarmQueryService(ModbusServiceConnector serviceConnector) {
        super(serviceConnector);
    }

    @Override
    public String getConnectorKey() {
        // blockingFirst waits for the first emission, so the caller's thread blocks until the
        // signal service arrives and is mapped. An empty observable makes blockingFirst throw
        // NoSuchElementException.
        return SmartLiVersionHelper.getSmartLiName((EquipInfo) ServiceFacade.getServiceAsync(SignalService.class)
                .flatMap(new SignalServiceMapper())
                .blockingFirst());
    }

    /**
     * Emits exactly one item: the service's data provider, or the DefaultItemSupplier result when
     * the provider is null.
     */
    static Observable<EquipInfo> loadSignalsOrEmpty(SignalService service) {
        return Observable.just(Optional.ofNullable(service.getDataProvider())
                .orElseGet(new DefaultItemSupplier()));
    }

    @Override
    public Observable<BaseResponse<Alarm>> getActiveAlarm(AlarmParam param) {
        // Both alarm signals are read in one request so that one comparison covers both.
        List<Integer> queryList = new ArrayList<>();
        queryList.add(FIRST_ALARM_SIGNAL_ID);
        queryList.add(SECOND_ALARM_SIGNAL_ID);
        return ServiceFacade.getServiceAsync(SignalService.class)
                .flatMap(it -> it.querySignalsByIds(0, "0", queryList))
                .flatMap(signalRet -> {
                    List<SignalValue> data = signalRet.getData();
                    // With fewer than two values, both readings cannot be compared, so the base
                    // query runs and the stored readings stay as they were.
                    if (data == null || data.size() < 2) {
                        return super.getActiveAlarm(param);
                    }
                    // Keyed by signal id. FirstSignalOperator is the merge function for duplicate
                    // ids; without one, Collectors.toMap throws IllegalStateException on a
                    // duplicate key.
                    Map<Integer, SignalValue> infoMap = (Map<Integer, SignalValue>)
                            data.stream().collect(Collectors.toMap(new SignalIdFunction(),
                                    new SignalCastFunction(),
                                    new FirstSignalOperator()));
                    // A signal missing from the map reads as 0, and the same applies to the second
                    // signal below.
                    long first = 0;
                    if (null != infoMap.get(FIRST_ALARM_SIGNAL_ID)) {
                        first = infoMap.get(FIRST_ALARM_SIGNAL_ID).intValue();
                    }
                    long second = 0;
                    if (null != infoMap.get(SECOND_ALARM_SIGNAL_ID)) {
                        second = infoMap.get(SECOND_ALARM_SIGNAL_ID).intValue();
                    }
                    // Unchanged alarm signals: serve the cached alarms instead of querying again.
                    if (lastFirstValue == first && lastSecondValue == second && activeAlarmCache.isCacheValued()) {
                        // Example: readings 5 and 0 were stored on the previous call, this call
                        // reads 5 and 0 again, and the cache is valid, so the cached alarms are
                        // emitted. The work runs on the io scheduler and the result is delivered
                        // on the Android main thread.
                        return Observable.<BaseResponse<Alarm>>create(it -> it.onNext(
                                        buildActiveAlarmResponse(activeAlarmCache.getData(), param)))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }

                    // Readings are stored only on this path, before the base query. A later
                    // change, say the first reading going from 5 to 6, sends the call back here.
                    lastFirstValue = first;
                    lastSecondValue = second;
                    return super.getActiveAlarm(param);
                });
    }

    @Override
    public Observable<BaseResponse<Alarm>> getHistoryAlarm(AlarmParam param) {
        long begin = param.getStartTime();
        long end = param.getEndTime();
        // Bad ranges are rejected before any signal query. Example: begin 100 and end 50 gives the
        // "err date" error.
        if (begin < 0 || end < 0 || begin > end) {
            return ServiceErrors.errorResult("err date");
        }
        List<Integer> queryList = new ArrayList<>();
        // Only the second alarm signal drives the history cache.
        queryList.add(SECOND_ALARM_SIGNAL_ID);
        return ServiceFacade.getServiceAsync(SignalService.class)
                .flatMap(it -> it.querySignalsByIds(0, "0", queryList))
                .flatMap(infos -> {
                    List<SignalValue> infoData = infos.getData();
                    // A reading counts only when the first value succeeded (opResult 0) and
                    // carries the expected id. Otherwise lastHistoryValue stays unchanged and the
                    // base query runs.
                    if (infoData != null && !infoData.isEmpty() &&
                            infoData.get(0).opResult() == 0 &&
                            SECOND_ALARM_SIGNAL_ID ==
                                    infoData.get(0).id()) {
                        long second = infoData.get(0).intValue();
                        // Unlike the active cache, history cache validity is also checked against
                        // the requested time range.
                        if (lastHistoryValue == second && historyAlarmCache.isCacheValued(begin, end)) {
                            return Observable.<BaseResponse<Alarm>>create(it -> it.onNext(
                                            buildAlarmResponse(historyAlarmCache.getData(), param)))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread());
                        }
                        lastHistoryValue = second;
                    }
                    return super.getHistoryAlarm(param);
                });
    }
}

/*
 * Builds the current alarm list for a battery connection from device signals. getActiveAlarm pairs
 * the device list with the alarm signal definitions named by alarmConfig. queryAlarmsByDevices
 * then asks each device for those signal values, and parseAlarmSignals turns each set bit of a
 * readable value into an AlarmItemBase. The per-device lists are merged and filtered by
 * AlarmHelper.filterAlarm with the caller's AlarmParam. History, detail, confirm, clear and
 * metadata calls emit UnknownServiceException.
 */
package app.connector;

import android.util.Pair;

import app.device.DeviceApi;
import app.device.callback.Signal;
import app.log.AppLogger;
import app.monitor.ups.ResponseFactory;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.base.util.bytes.ByteUtil;
import com.velrotia.app.platform.alarmmanager.Alarm;
import com.velrotia.app.platform.alarmmanager.AlarmCountInfo;
import com.velrotia.app.platform.alarmmanager.AlarmDetail;
import com.velrotia.app.platform.alarmmanager.AlarmHelper;
import com.velrotia.app.platform.alarmmanager.AlarmItemBase;
import com.velrotia.app.platform.alarmmanager.AlarmParam;
import com.velrotia.app.platform.alarmmanager.AlarmService;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.model.signal.NonNullSignalPredicate;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.signalmanager.SignalDefinition;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.platform.signalmanager.SignalValue;

import bean.SignalInfo;

import io.reactivex.rxjava3.core.Observable;

import java.net.UnknownServiceException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 告警服务
 * <p>
 * 告警服务提供如下功能：
 * 1. 查询当前告警
 */
public final class LiBatteryAlarmService extends LiBatteryBaseService implements AlarmService {
    public static final String LOG_TAG = "LiBatteryAlarmService";

    /**
     * querySignalList reads this for the IDs to request, and parseAlarmSignal reads it for each
     * signal's alarm bits, so both always come from the same configuration.
     */
    public final AlarmInfoLoader alarmConfig = new AlarmInfoLoader("LIVE", "libatterydefault");

    public LiBatteryAlarmService(LiBatteryConnectService serviceConnector) {
        super(serviceConnector);
    }

    @Override
    public Observable<BaseResponse<Alarm>> getHistoryAlarm(AlarmParam param) {
        // The error is delivered through onError rather than as a failed BaseResponse.
        return Observable.error(new UnknownServiceException());
    }

    @Override
    public Observable<BaseResponse<Alarm>> getActiveAlarm(AlarmParam param) {
        // 查询设备列表和告警信号列表
        Observable<Pair<List<Device>, List<Signal>>> dataOb = Observable.zip(queryDeviceList(),
                querySignalList(), Pair::new);

        // zip emits only once both sources have emitted a value; if either source errors, that
        // error ends the call and no device alarms are queried.
        return dataOb.flatMap(it -> queryAlarmsByDevices(it.first, it.second, param));
    }

    @Override
    public Observable<BaseResponse<AlarmCountInfo>> getActiveAlarmCount(AlarmParam param) {
        return null;
    }

    @Override
    public Observable<BaseResponse<AlarmDetail>> getAlarmDetail(AlarmItemBase alarm) {
        return Observable.error(new UnknownServiceException());
    }

    @Override
    public Observable<BaseResponse<Boolean>> confirmAlarm(AlarmItemBase alarm) {
        return Observable.error(new UnknownServiceException());
    }

    @Override
    public Observable<BaseResponse<Boolean>> clearAlarm(AlarmItemBase alarm) {
        return Observable.error(new UnknownServiceException());
    }

    @Override
    public Observable<BaseResponse<String>> getAlarmMetaData() {
        return Observable.error(new UnknownServiceException());
    }

    public final Observable<BaseResponse<Alarm>> queryAlarmsByDevices(List<Device> deviceList,
                                                               List<Signal> signalsList,
                                                               AlarmParam param) {
        // An empty device list fails with code -1 before any signal query is made.
        if (CollectionUtil.isEmpty(deviceList)) {
            // 设备列表为空，接口报错
            return ResponseFactory.errorResponse(-1, null);
        }

        // 查询每个设备的告警，并合并每个设备的告警列表
        return Observable
                .fromIterable(deviceList)
                .flatMap(it -> queryDeviceAlarms(it, signalsList))
                .toList(16)
                .flatMapObservable(it -> {
                    // Per-device responses that failed or carry an empty list are dropped, so one
                    // device without readable alarm signals does not fail the whole result.
                    // Because flatMap interleaves, the merged order follows completion order, not
                    // device order.
                    List<List<AlarmItemBase>> alarmLists = it.stream().filter(res -> hasValidData(res))
                            .map(res -> res.getData()).collect(Collectors.toList());
                    List<AlarmItemBase> combinedList = new ArrayList<>();
                    alarmLists.forEach(combinedList::addAll);
                    return Observable.just(new BaseResponse<>(AlarmHelper.filterAlarm(combinedList, param)));
                });
    }

    /**
     * ResponseEntityMapper turns the device page request into a plain List<Device>; an error here
     * fails getActiveAlarm through the zip.
     */
    public final Observable<List<Device>> queryDeviceList() {
        // 查询设备列表
        return serviceConnector
                .getService(DeviceApi.class)
                .getDevicesPage("0", 0)
                .map(new ResponseEntityMapper());
    }

    public final Observable<List<Signal>> querySignalList() {
        // 查询所有告警信号
        List<Integer> alarmSignals = alarmConfig.getSignalIds();
        SignalService signalService = serviceConnector.getService(SignalService.class);

        // Only the signal IDs from alarmConfig are requested, so these definitions are exactly the
        // ones each device is later asked for.
        return signalService.queryDefinitions(0, "0", alarmSignals, true)
                .map(new ResponseMessageMapper());
    }

    public final Observable<BaseResponse<List<AlarmItemBase>>> queryDeviceAlarms(Device device,
                                                                          List<Signal> alarmList) {
        // 查询设备相关的所有告警信号
        SignalService signalService = serviceConnector.getService(SignalService.class);

        // Every device is asked for the same IDs, taken from the definitions list; a failed or
        // empty reply becomes a -1 response that hasValidData later discards.
        return signalService.querySignalsByIds(0, device.getDeviceId(),
                        alarmList.stream().map(SignalDefinition::id).collect(Collectors.toList()))
                .map(response -> {
                    List<SignalValue> dataList = response.getData();
                    if (!(response.isSuccess() && !CollectionUtil.isEmpty(dataList))) {
                        return new BaseResponse<>(-1, null);
                    }

                    // 收集告警实体
                    AppLogger.info(LOG_TAG, "getAlarmList dataList size: " + dataList.size());
                    // Each returned SignalValue must be a Signal. Any other type throws
                    // ClassCastException, which reaches onError and fails the merged query for all
                    // devices.
                    List<Signal> signals = dataList.stream().map(LiBatteryAlarmService::castAlarmSignal).collect(Collectors.toList());
                    return new BaseResponse<>(parseAlarmSignals(device, signals));
                });
    }

    public final List<AlarmItemBase> parseAlarmSignals(Device device, List<Signal> dataList) {
        // 解析所有告警信号
        List<AlarmItemBase> alarmList = new ArrayList<>();
        for (Signal signal : dataList) {
            // A non-zero result code marks a failed read, and such a signal never raises an alarm.
            if (signal.getResultCode() != 0) {
                // 读取信号失败了，不主动上告警
                continue;
            }

            int signalId = signal.getSigId();

            // 针对每个信号解析告警
            parseAlarmSignal(device, signalId, signal, alarmList);
        }

        AppLogger.info(LOG_TAG, "parseAlarmSignal result size: " + alarmList.size());
        return alarmList;
    }

    private void parseAlarmSignal(Device device, int signalId, Signal signal, List<AlarmItemBase> alarmList) {
        // 当前信号上所有的告警
        List<SignalInfo> alarms = alarmConfig.getAlarms(signalId);
        if (alarms == null || alarms.size() == 0) {
            return;
        }

        AppLogger.info(LOG_TAG, "parseAlarmSignal sigId: " + signalId + " size: " + alarms.size());

        int data = ByteUtil.bytesToIntString(signal.getData());
        // A value of zero has no bit set, so the loop over alarm entries is skipped.
        if (data == 0) {
            return;
        }

        // 解析当前信号上所有的告警
        for(SignalInfo alarm : alarms) {
            // Each configured entry owns one bit. With data 5 (binary 101), index 2 gives (5 >> 2)
            // & 1 = 1 and raises an alarm, while index 1 gives 2 & 1 = 0 and does not. Java uses
            // only the low five bits of an int shift count, so indexes must stay in 0..31.
            if (((data >> alarm.getIndex()) & 1) == 1) {
                // 当前bit位有告警
                AlarmItemBase alarmItem = new AlarmItemBase();
                alarmItem.setName(alarm.getLanguageValue());
                alarmItem.setEquipName(device.getDeviceName());
                alarmItem.setLevel(alarm.getLevel());
                // The occur time is the moment of this query, not when the device set the bit, so
                // repeated queries give the same alarm a new time.
                alarmItem.setOccurTime(System.currentTimeMillis());
                alarmItem.setEquipId(StringUtils.strToInt(device.getDeviceId()));
                alarmItem.setAlarmSource(device.getDeviceName());
                alarmList.add(alarmItem);
            }
        }
    }

    public static boolean hasValidData(BaseResponse response) {
        // 包含有效数据
        return response.isSuccess() &&
                CollectionUtil.isNotEmpty((Collection<?>) response.getData());
    }

    public static Signal castAlarmSignal(SignalValue signal) {
        return (Signal) signal;
    }

    /**
     * Definitions that are not Signal become null here, and collectAlarmSignals removes them
     * afterwards.
     */
    public static Signal toAlarmSignal(SignalDefinition definition) {
        // 非告警信号返回 null
        return definition instanceof Signal ? (Signal) definition : null;
    }

    public static List collectAlarmSignals(BaseResponse response) throws Throwable {
        // 取出告警信号定义，失败时返回空列表
        Collection data = (List) response.getData();
        // A failed response or empty data yields a new empty list. Otherwise only Signal instances
        // are kept, so three definitions of which two are Signal give a two-element list.
        return (List) (!response.isSuccess() || CollectionUtil.isEmpty(data) ? new ArrayList<>() : data).stream()
                .map(it -> toAlarmSignal((SignalDefinition) it)).filter(new NonNullSignalPredicate())
                .collect(Collectors.toList());
    }

    public static List getResponseList(BaseResponse response) throws Throwable {
        // 取出响应中的列表，失败时返回空列表
        List data = (List) response.getData();
        // On success the response's own list is returned, not a copy, so changes to the result
        // show in the response.
        return !response.isSuccess() || CollectionUtil.isEmpty(data) ? new ArrayList<>() : data;
    }
}

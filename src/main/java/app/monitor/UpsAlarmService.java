/*
 * Serves active and history alarms for a UPS over Modbus, and skips the parent class's full alarm
 * fetch when nothing has changed. Before each request it reads signal 19000 and/or signal 19002
 * through the SignalService and compares their values with the values recorded in the serial
 * fields. If the values match and the parent's cache is valid, it builds the response from
 * activeAlarmCache or historyAlarmCache. Otherwise it records the new values and delegates to
 * super. The recorded values belong to unitNumber, the machine id held on UpsServiceConnector; a
 * change of that id clears all three of them. It also decodes an alarm's 16-bit parameter into a
 * lithium battery cabinet name.
 */
package app.monitor;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.platform.R;
import com.velrotia.app.platform.alarmmanager.Alarm;
import com.velrotia.app.platform.alarmmanager.AlarmParam;
import com.velrotia.app.platform.alarmmanager.ServiceErrors;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.platform.signalmanager.SignalValue;

import app.alarm.modbus.ModbusAlarmItem;
import app.connect.ServiceFacade;
import app.equip.protocol.EquipInfo;
import app.log.AppLogger;
import app.modbus.ModbusAlarmService;
import app.modbus.ModbusServiceConnector;
import app.ups.feature.Ups2000Features;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import io.reactivex.rxjava3.annotations.Nullable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class UpsAlarmService extends ModbusAlarmService {
    public static final String TAG = "UpsAlarmService";

    /**
     * Signal whose value is compared with activeAlarmSn on the active-alarm path.
     */
    public static final int ACTIVE_ALARM_ID = 19000;

    /**
     * Read on both paths: on the active path it is compared with activeAlarmHistorySn, on the
     * history path with historyAlarmSn.
     */
    public static final int HISTORY_ALARM_ID = 19002;

    /**
     * Device-type field value (characters 6 to 9 of the padded binary string) for which
     * parseDeviceInfo returns a cabinet name.
     */
    public static final int BATTERY_TYPE = 4;

    /**
     * -1 marks "nothing recorded", which resetAlarmCache restores; the first comparison after a
     * reset fails unless the signal itself reads -1.
     */
    public long activeAlarmSn = -1L;

    public long activeAlarmHistorySn = -1L;

    public long historyAlarmSn = -1L;

    /**
     * Machine id under which the three recorded values were taken; it is compared with
     * UpsServiceConnector on every request.
     */
    public int unitNumber = 0;

    public UpsAlarmService(ModbusServiceConnector modbusServiceConnector) {
        super(modbusServiceConnector);
    }

    /**
     * Both signals are queried in one call, and activeAlarmStep then decides between the cache and
     * the parent fetch.
     */
    @Override
    public Observable<BaseResponse<Alarm>> getActiveAlarm(AlarmParam alarmParam) {
        List<Integer> signalList = new ArrayList<>();
        signalList.add(ACTIVE_ALARM_ID);
        signalList.add(HISTORY_ALARM_ID);
        // A different machine id means the recorded values came from another unit, so they are
        // cleared before any comparison is made.
        if (this.unitNumber != UpsServiceConnector.getUpsMachineId()) {
            // 并机状态变化
            resetAlarmCache();
        }
        this.unitNumber = UpsServiceConnector.upsMachineId;
        // The parent query is scoped to the current unit through the parallel number.
        alarmParam.setParallelNumber(this.unitNumber);
        return ServiceFacade.getServiceAsync(SignalService.class)
            .flatMap(signalService -> querySignalsByIds(signalList, signalService))
            .flatMap(baseResponse -> activeAlarmStep(alarmParam, (BaseResponse) baseResponse));
    }

    @Override
    public Observable<BaseResponse<Alarm>> getHistoryAlarm(AlarmParam alarmParam) {
        // A range with a negative bound or with start after end fails at once with no device read;
        // equal bounds are accepted.
        long startTime = alarmParam.getStartTime();
        long endTime = alarmParam.getEndTime();
        if (startTime < 0 || endTime < 0 || startTime > endTime) {
            return ServiceErrors.errorResult("err date");
        }
        List<Integer> signalList = new ArrayList<>();
        signalList.add(HISTORY_ALARM_ID);
        if (this.unitNumber != UpsServiceConnector.getUpsMachineId()) {
            // 并机状态变化
            resetAlarmCache();
        }
        this.unitNumber = UpsServiceConnector.upsMachineId;
        alarmParam.setParallelNumber(this.unitNumber);
        return ServiceFacade.getServiceAsync(SignalService.class)
            .flatMap(signalService -> querySignals(signalList, signalService))
            .flatMap(baseResponse -> historyAlarmStep(startTime, endTime, alarmParam, (BaseResponse) baseResponse));
    }

    /**
     * 过滤电池类型来决定锂电池时是否显示所属机柜
     *
     * @param alarm 告警信号
     */
    @Override
    public String resolveEquipName(ModbusAlarmItem alarm) {
        // The value is masked to 16 unsigned bits and left-padded to 16 digits; for example 0x0103
        // (259) becomes "0000000100000011", whose type bits "0100" give 4 (battery) and whose
        // cabinet bits "000011" give 3.
        short param = alarm.getParam().shortValue();
        // 将机柜信息转换为二进制字符串
        String deviceInfoBinaryStr = Integer.toBinaryString(param & 0xFFFF);
        if (deviceInfoBinaryStr.length() < 16) {
            // 如果二进制字符串长度不足16位，前置补0填充
            while (deviceInfoBinaryStr.length() < 16) {
                // 这里是在字符串开头添加0，确保二进制表示的长度是16位
                deviceInfoBinaryStr = "0" + deviceInfoBinaryStr;
            }
        }
        // 解析设备名称
        String equipName = parseDeviceInfo(deviceInfoBinaryStr);
        if (equipName != null) {
            return equipName;
        }
        return null;
    }

    /**
     * Blocks the calling thread until the SignalService arrives and its data provider is read; a
     * missing provider passes an empty EquipInfo to resolveModel.
     */
    @Override
    public String getConnectorKey() {
        return Ups2000Features
            .resolveModel((EquipInfo) ServiceFacade
                .getServiceAsync(SignalService.class)
                .flatMap(UpsAlarmService::fetchSignalInfo)
                .blockingFirst());
    }

    /**
     * Only the recorded values are cleared, not activeAlarmCache or historyAlarmCache, so the next
     * comparison in each path is made against -1.
     */
    public final void resetAlarmCache() {
        this.activeAlarmSn = -1L;
        this.activeAlarmHistorySn = -1L;
        this.historyAlarmSn = -1L;
    }

    private void emitActiveAlarm(AlarmParam alarmParam, ObservableEmitter<BaseResponse<Alarm>> emitter) throws Throwable {
        // The cached data is shaped by the parent's builder using this request's parameters.
        BaseResponse<Alarm> baseResponse = buildActiveAlarmResponse(activeAlarmCache.getData(), alarmParam);
        emitter.onNext(baseResponse);
    }

    private ObservableSource activeAlarmStep(AlarmParam alarmParam, BaseResponse baseResponse) throws Throwable {
        // With fewer than two values nothing can be compared, so the parent fetch runs and the
        // recorded values are left unchanged.
        List<SignalValue> signals = (List<SignalValue>) baseResponse.getData();
        if (signals == null || signals.size() < 2) {
            return super.getActiveAlarm(alarmParam);
        }
        long activeValue = 0L;
        // A value is taken only when its id sits at the expected position; otherwise it stays 0
        // and is compared as 0.
        if (ACTIVE_ALARM_ID == signals.get(0).id()) {
            activeValue = signals.get(0).intValue();
        }

        long activeAlarmHistoryValue = 0L;
        if (HISTORY_ALARM_ID == signals.get(1).id()) {
            activeAlarmHistoryValue = signals.get(1).intValue();
        }

        AppLogger
            .info(TAG,
                "activeAlarmSn = "
                    + this.activeAlarmSn
                    + " ,activeValue = "
                    + activeValue
                    + " ,activeAlarmHistorySn = "
                    + this.activeAlarmHistorySn
                    + " ,historyValue = "
                    + activeAlarmHistoryValue
                    + " ,isCacheValued = "
                    + activeAlarmCache.isCacheValued());

        // Example: recorded 5 and 2, read 5 and 2 with a valid cache gives the cached path;
        // reading 6 and 2 records 6 and 2 and queries the parent instead.
        if (this.activeAlarmSn == activeValue
            && this.activeAlarmHistorySn == activeAlarmHistoryValue
            && activeAlarmCache.isCacheValued()) {
            // The cached response is built on the computation scheduler and delivered on the
            // Android main thread.
            return Observable.<BaseResponse<Alarm>>create(emitter -> emitActiveAlarm(alarmParam, emitter))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
        } else {
            // The new values are stored before delegating, so a later request that reads the same
            // values can take the cache path.
            this.activeAlarmSn = activeValue;
            this.activeAlarmHistorySn = activeAlarmHistoryValue;
            return super.getActiveAlarm(alarmParam);
        }
    }

    private void emitHistoryAlarm(AlarmParam alarmParam, ObservableEmitter<BaseResponse<Alarm>> emitter) throws Throwable {
        BaseResponse<Alarm> baseResponse = buildAlarmResponse(historyAlarmCache.getData(), alarmParam);
        emitter.onNext(baseResponse);
    }

    private ObservableSource historyAlarmStep(long startTime, long endTime, AlarmParam alarmParam,
            BaseResponse baseResponse) throws Throwable {
        // Falls back to the parent, with historyAlarmSn left unchanged, when the read is empty,
        // reports a non-zero opResult, or returns an id other than 19002.
        List<SignalValue> signals = (List<SignalValue>) baseResponse.getData();
        if (signals == null || signals.isEmpty() || signals.get(0).opResult() != 0
            || HISTORY_ALARM_ID != signals.get(0).id()) {
            return super.getHistoryAlarm(alarmParam);
        }
        long historyValue = signals.get(0).intValue();
        // Cache validity is checked against the requested time range, so an unchanged value with a
        // range the cache does not cover still goes to the parent.
        if (this.historyAlarmSn == historyValue && historyAlarmCache.isCacheValued(startTime, endTime)) {
            return Observable.<BaseResponse<Alarm>>create(emitter -> emitHistoryAlarm(alarmParam, emitter))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
        } else {
            this.historyAlarmSn = historyValue;
            return super.getHistoryAlarm(alarmParam);
        }
    }

    /**
     * Issues the read for the listed ids with the fixed arguments 0 and "0".
     */
    private static ObservableSource querySignalsByIds(List<Integer> signalIds, SignalService service) throws Throwable {
        SignalService signalService = service;
        return signalService.querySignalsByIds(0, "0", signalIds);
    }

    /**
     * Expects at least ten binary digits (resolveEquipName supplies sixteen); a shorter string or
     * one with other characters throws from substring or parseInt.
     */
    @Nullable
    public final String parseDeviceInfo(String deviceInfoBinaryStr) {
        // 第7~10位为设备类型
        String deviceType = deviceInfoBinaryStr.substring(6, 10);
        // 第11~16位为机柜编号
        String deviceNumber = deviceInfoBinaryStr.substring(10);
        // 将机柜信息字符串转换为十进制数
        int type = Integer.parseInt(deviceType, 2);
        int cabinetNumber = Integer.parseInt(deviceNumber, 2);
        // 只有电池类型显示设备名称
        if (type == BATTERY_TYPE) {
            // 电池
            return BaseApp.getContext().getString(R.string.lithium_battery) + cabinetNumber;
        } else {
            // Every non-battery type yields no name.
            return null;
        }
    }

    /**
     * Same read as querySignalsByIds; it is used by the history path.
     */
    private static ObservableSource querySignals(List<Integer> signalIds, SignalService service) throws Throwable {
        SignalService signalService = service;
        return signalService.querySignalsByIds(0, "0", signalIds);
    }

    /**
     * Emits the service's data provider, or a new EquipInfo when it is null, as a single item.
     */
    static ObservableSource fetchSignalInfo(SignalService signalService) throws Throwable {
        return Observable.just(Optional.ofNullable(signalService.getDataProvider())
            .orElseGet(EquipInfo::new));
    }
}

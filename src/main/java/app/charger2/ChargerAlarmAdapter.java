/*
 * Serves the platform alarm API by querying an AlarmDataSource, looked up through DRouter on each
 * call, first for the primary device and then for the gun device, and returning both lists merged
 * and filtered by AlarmHelper.filterAlarm. Each query is an Observable.create whose emitter is fed
 * by the data source's success or failure callback. A failed query becomes an empty Alarm, so it
 * adds nothing to the list instead of ending the stream with an error. Active-alarm loads share
 * the activeQueryBusy flag, so a load started while another is pending fails at once.
 */
package app.charger2;

import androidx.annotation.NonNull;

import com.velrotia.app.platform.alarmmanager.Alarm;
import com.velrotia.app.platform.alarmmanager.AlarmCountInfo;
import com.velrotia.app.platform.alarmmanager.AlarmDetail;
import com.velrotia.app.platform.alarmmanager.AlarmHelper;
import com.velrotia.app.platform.alarmmanager.AlarmItemBase;
import com.velrotia.app.platform.alarmmanager.AlarmParam;
import com.velrotia.app.platform.alarmmanager.AlarmService;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.Device;

import app.log.AppLogger;
import com.didi.drouter.api.DRouter;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

/**
 * 告警服务适配器。
 *
 * <p>将数据源的告警查询能力重新包装为平台 {@link AlarmService}，
 * 在返回结果前叠加充电枪设备的已激活/历史告警。
 */
public class ChargerAlarmAdapter implements AlarmService {

    public static final String TAG = "ChargerAlarmAdapterService";

    /**
     * Both taken from the connector's device map in the constructor; a missing key leaves the
     * field null, and that null is passed on to the data source.
     */
    public final Device primaryDevice;
    public final Device gunDevice;

    /** 标记已激活告警查询是否正在进行。 */
    public final AtomicBoolean activeQueryBusy = new AtomicBoolean(false);

    public ChargerAlarmAdapter(ModbusTransformConnector connectorService) {
        primaryDevice = connectorService.getDevices().get("0xb209");
        gunDevice = connectorService.getDevices().get("0xb20a");
    }

    /**
     * flatMap calls filterGunAlarm only after the primary load emits, and that call starts the gun
     * load. The gun load is not rejected as a conflict because onActiveAlarmsLoaded clears
     * activeQueryBusy before emitting. A failed or rejected primary load still reaches the gun
     * step as an empty response.
     */
    @Override
    public Observable<BaseResponse<Alarm>> getActiveAlarm(AlarmParam params) {
        AppLogger.info(TAG, "getActiveAlarm:START" + Thread.currentThread().getName());

        return startActiveAlarmLoad(params, primaryDevice)
                .onErrorReturn(ChargerAlarmAdapter::emptyActiveAlarmUnchecked)
                .flatMap(response -> filterGunAlarm(params, response));
    }

    /**
     * 查询历史告警。
     *
     * @param params 查询参数
     */
    @Override
    public Observable<BaseResponse<Alarm>> getHistoryAlarm(AlarmParam params) {
        AppLogger.info(TAG, "getHistoryAlarm:" + Thread.currentThread().getName());

        // Same shape as the active path, but with no busy flag: primary history for the param's
        // time window, an error replaced by an empty Alarm, then the gun device's history added by
        // filterGunAlarmsImpl.
        return loadHistoryAlarms(params, primaryDevice)
                .onErrorReturn(ChargerAlarmAdapter::emptyHistoryAlarmUnchecked)
                .flatMap(response -> filterGunAlarmsImpl(params, response));
    }

    @Override
    public Observable<BaseResponse<AlarmDetail>> getAlarmDetail(AlarmItemBase alarmItem) {
        // The detail is fetched synchronously when the Observable is subscribed; Observable.create
        // catches an exception thrown by the data source and delivers it as onError.
        return Observable.create(emitter -> fetchAlarmDetail(alarmItem, emitter));
    }

    /**
     * 在 pile 告警基础上叠加 gun 告警。
     */
    private ObservableSource filterGunAlarm(
            AlarmParam alarmParam, BaseResponse alarm) throws Throwable {
        // blockingFirst holds the thread running this flatMap until the gun query emits. The
        // onErrorReturn before it turns a failure or a busy conflict into an empty response, so
        // the wait ends with a value instead of a throw.
        BaseResponse<Alarm> result = startActiveAlarmLoad(alarmParam, gunDevice)
                .onErrorReturn(ChargerAlarmAdapter::emptyGunActiveAlarm)
                .blockingFirst();
        Alarm alarmResult = mergeAlarmResponses(alarm, result);
        List<AlarmItemBase> results = alarmResult.getAlarmList();

        Alarm filterResult = AlarmHelper.filterAlarm(results, alarmParam);
        return Observable.just(new BaseResponse<>(filterResult));
    }

    /**
     * 查询告警详情并发送结果。
     */
    public static void fetchAlarmDetail(AlarmItemBase alarmItem, ObservableEmitter emitter) throws Throwable {
        AlarmDetail detail = obtainAlarmSource().fetchAlarmDetail(alarmItem);
        emitter.onNext(new BaseResponse<>(detail));
        emitter.onComplete();
    }

    /**
     * The data source is looked up again on every call. The cast assumes the registry returns an
     * AlarmDataSource.
     */
    public static AlarmDataSource obtainAlarmSource() {
        return DRouter.build(AlarmDataSource.class).getService();
    }

    /**
     * 将告警列表包装为告警结果并发送。
     */
    public static void wrapAlarmList(ObservableEmitter emitter, List<AlarmItemBase> alarms) {
        // Attaches a fresh AlarmCountInfo instead of counts taken from the list. Calling
        // onComplete right after onNext makes the stream single-valued, and the blocking merge
        // path relies on that.
        Alarm alarm = new Alarm();
        alarm.setAlarmList(alarms);
        alarm.setAlarmCountInfo(new AlarmCountInfo());
        emitter.onNext(new BaseResponse<>(alarm));
        emitter.onComplete();
    }

    /**
     * 历史告警加载失败时返回空告警结果。
     */
    public static BaseResponse<Alarm> emptyGunHistoryAlarm(Throwable result) throws Throwable {
        return new BaseResponse<>(new Alarm());
    }

    public static BaseResponse<Alarm> emptyHistoryAlarm(Throwable result) throws Throwable {
        return new BaseResponse<>(new Alarm());
    }

    /**
     * 告警加载失败时返回空告警结果。
     */
    public static BaseResponse<Alarm> emptyActiveAlarm(Throwable result) throws Throwable {
        return new BaseResponse<>(new Alarm());
    }

    /**
     * 布尔结果查询失败时返回 false。
     */
    public static BaseResponse<Boolean> fallbackBooleanResponse(Throwable result) {
        return new BaseResponse<>(false);
    }

    /**
     * 加载历史告警。
     */
    public static void queryHistoryAlarms(AlarmDataSource alarmSource, Device device, long startTime,
            long endTime, ObservableEmitter emitter) throws Throwable {
        // On success the list is wrapped and the stream completes. On failure the error goes to
        // onError, which the caller's onErrorReturn replaces with an empty Alarm.
        alarmSource.queryHistoryAlarms(device, startTime, endTime, alarms -> wrapAlarmList(emitter, alarms),
                emitter::onError);
    }

    /**
     * 充电枪已激活告警加载失败时返回空告警结果。
     */
    public static BaseResponse<Alarm> emptyGunActiveAlarm(Throwable result) throws Throwable {
        return new BaseResponse<>(new Alarm());
    }

    /**
     * 已激活告警加载失败时返回空告警结果。
     */
    public static BaseResponse<Alarm> emptyActiveAlarmUnchecked(Throwable ex) {
        // Calls emptyActiveAlarm, which declares throws Throwable, and rethrows anything it raises
        // unchecked through sneakyRethrow.
        try {
            return emptyActiveAlarm(ex);
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    public final ObservableSource filterGunAlarmsImpl(
            AlarmParam alarmParam, BaseResponse alarm) throws Throwable {
        BaseResponse<Alarm> result = loadHistoryAlarms(alarmParam, gunDevice)
                .onErrorReturn(ChargerAlarmAdapter::emptyGunHistoryAlarm)
                .blockingFirst();

        Alarm alarmResult = mergeAlarmResponses(alarm, result);
        List<AlarmItemBase> results = alarmResult.getAlarmList();

        Alarm filterResult = AlarmHelper.filterAlarm(results, alarmParam);
        return Observable.just(new BaseResponse<>(filterResult));
    }

    /**
     * 历史告警加载失败时返回空告警结果。
     */
    public static BaseResponse<Alarm> emptyHistoryAlarmUnchecked(Throwable ex) {
        try {
            return emptyHistoryAlarm(ex);
        } catch (Throwable throwable) {
            throw sneakyRethrow(throwable);
        }
    }

    /**
     * 合并两次部分结果。
     */
    @NonNull
    public final Alarm mergeAlarmResponses(
            BaseResponse<Alarm> alarmBaseResponse, BaseResponse<Alarm> alarm) {
        // Builds a new list and leaves both inputs untouched; a response whose data or list is
        // null adds nothing. Example: primary ids 3,5 and gun id 7 give the order 3,5,7 and log
        // lines ending ":pile:3,5" and ":gun:7".
        Alarm alarmResult = new Alarm();
        List<AlarmItemBase> results = new ArrayList<>();
        Alarm alarmValue = alarmBaseResponse.getData();
        if (alarmValue != null && alarmValue.getAlarmList() != null) {
            results.addAll(alarmValue.getAlarmList());
            AppLogger.info(TAG, "createAllAlarmResultValue:pile:" + alarmValue.getAlarmList().stream().map(AlarmItemBase::getAlarmId)
                    .map(String::valueOf).collect(Collectors.joining(",")));
        }
        Alarm gunValue = alarm.getData();
        if (gunValue != null && gunValue.getAlarmList() != null) {
            results.addAll(gunValue.getAlarmList());
            AppLogger.info(TAG, "createAllAlarmResultValue:gun:" + gunValue.getAlarmList().stream().map(AlarmItemBase::getAlarmId)
                    .map(String::valueOf).collect(Collectors.joining(",")));
        }
        AlarmCountInfo alarmCountInfo = new AlarmCountInfo();
        alarmResult.setAlarmList(results);
        alarmResult.setAlarmCountInfo(alarmCountInfo);
        return alarmResult;
    }

    /**
     * 查询已激活告警；上一次查询尚未返回时直接返回错误。
     */
    public final Observable<BaseResponse<Alarm>> startActiveAlarmLoad(AlarmParam alarmParam, Device device) {
        // The flag is set when the Observable is built, not when it is subscribed, and only
        // onActiveAlarmsLoaded or onActiveAlarmsFailed clear it. While it is set, every call for
        // either device returns an IllegalStateException Observable.
        if (activeQueryBusy.get()) {
            AppLogger.error(TAG, "getDeviceActiveAlarm:conflict,will return error.");
            return Observable.error(new IllegalStateException("latest loading not return."));
        } else {
            activeQueryBusy.set(true);
            AlarmDataSource alarmService = obtainAlarmSource();
            return Observable.create(emitter -> subscribeActiveAlarms(alarmService, device, emitter));
        }
    }

    /**
     * 按参数中的起止时间查询历史告警。
     */
    public final Observable<BaseResponse<Alarm>> loadHistoryAlarms(AlarmParam alarmParam, Device device) {
        // The data source and both times are read now and captured by the lambda; the query itself
        // runs on subscription.
        AlarmDataSource alarmService = obtainAlarmSource();
        long startTime = alarmParam.getStartTime();
        long endTime = alarmParam.getEndTime();
        AppLogger.info(TAG,"getHistoryAlarm:START,"+Thread.currentThread().getName()+":start,"+startTime+",end:"+endTime);
        return Observable.create(emitter -> queryHistoryAlarms(alarmService, device, startTime, endTime, emitter));
    }

    public final void subscribeActiveAlarms(AlarmDataSource alarmSource, Device device, ObservableEmitter emitter)
            throws Throwable {
        alarmSource.subscribeActiveAlarms(device, alarms -> onActiveAlarmsLoaded(emitter, alarms),
                error -> onActiveAlarmsFailed(device, emitter, error));
    }

    public final void onActiveAlarmsLoaded(ObservableEmitter emitter, List<AlarmItemBase> alarms) {
        Alarm alarm = new Alarm();
        alarm.setAlarmList(alarms);
        alarm.setAlarmCountInfo(new AlarmCountInfo());

        // Cleared before onNext because onNext runs the downstream flatMap synchronously, and in
        // getActiveAlarm that flatMap starts the gun load. If the flag were still set, that load
        // would get the conflict error.
        activeQueryBusy.set(false);

        BaseResponse<Alarm> alarmBaseResponse = new BaseResponse<>(alarm);
        emitter.onNext(alarmBaseResponse);
        emitter.onComplete();
    }

    public final void onActiveAlarmsFailed(Device device, ObservableEmitter emitter, Throwable error) {
        // Cleared before onError, so a failed load does not block later loads.
        activeQueryBusy.set(false);
        AppLogger.error(TAG, "getDeviceActiveAlarm:ERROR," + error.getMessage() + ",device:" + device.getDeviceTypeId());
        emitter.onError(error);
    }

    /**
     * T is inferred as RuntimeException at each call site, so a checked Throwable can be thrown
     * with no throws clause. The erased cast throws the original exception unchanged. The
     * RuntimeException return type lets callers write throw sneakyRethrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable ex) throws T {
        throw (T) ex;
    }
}

/*
 * Serves alarm queries for a Modbus-connected device. Each request binds a fresh
 * AlarmManagerModbus to the connector's current protocol, and a callback pushes the device's raw
 * alarm list into an RxJava emitter. That list is joined with alarm metadata keyed by the
 * equipment type, turned into AlarmItemBase records, stored in the active or history cache and
 * filtered by the caller's AlarmParam before delivery on the Android main thread. Metadata entries
 * are looked up by a key that packs the signal id above the reason id. Clearing an alarm on the
 * device also removes it from the active cache.
 */
package app.modbus;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.alarm.modbus.AlarmManagerModbus;
import app.alarm.modbus.ModbusAlarmItem;
import app.log.AppLogger;
import app.modbus3.ModbusProtocol;
import app.viewmodel.ResponseFactory;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.bean.EquipBusyException;
import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.platform.R;
import com.velrotia.app.platform.alarmmanager.Alarm;
import com.velrotia.app.platform.alarmmanager.AlarmCauseInfo;
import com.velrotia.app.platform.alarmmanager.AlarmCountInfo;
import com.velrotia.app.platform.alarmmanager.AlarmDetail;
import com.velrotia.app.platform.alarmmanager.AlarmException;
import com.velrotia.app.platform.alarmmanager.AlarmHelper;
import com.velrotia.app.platform.alarmmanager.AlarmItemBase;
import com.velrotia.app.platform.alarmmanager.AlarmParam;
import com.velrotia.app.platform.alarmmanager.AlarmService;
import com.velrotia.app.platform.alarmmanager.CacheDataInfo;
import com.velrotia.app.platform.alarmmanager.ServiceErrors;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.SingletonSupplier;
import com.velrotia.app.platform.model.AlarmInfo;
import com.velrotia.app.platform.model.CacheMetadataReader;
import com.velrotia.app.platform.model.CauseAndSuggestionInfo;
import com.velrotia.app.platform.model.JsonFileMetadataReader;
import com.velrotia.app.platform.model.MetadataReader;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observable;

import handler.task.DeviceTaskHandler;
import handler.task.ScheduledTaskHandler;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * modbus 设备的告警服务
 *
 */
public class ModbusAlarmService implements AlarmService {
    private static final String TAG = "ModbusAlarmService";

    /**
     * Cache lifetime handed to both caches: 3 * 60 * 1000 = 180000 ms, i.e. three minutes.
     */
    private static final int CACHE_EXPIRE_MS = 3 * 60 * 1000;

    /**
     * Supplies the reader built by createMetadataReader; alarm conversion and getAlarmDetail both
     * read metadata through get().
     */
    private final SingletonSupplier<MetadataReader> metadataSupplier;

    /**
     * Source of the protocol, equipment type and equipment address; every device query treats a
     * null protocol as not connected.
     */
    private final ModbusServiceConnector connector;

    /**
     * Last converted active alarm list; cleared at the start of each getActiveAlarm call and
     * trimmed after a successful clearAlarm.
     */
    protected CacheDataInfo<Alarm> activeAlarmCache;

    /**
     * Last converted history list, together with the date range it was fetched for, so later pages
     * of the same range can reuse it.
     */
    protected CacheDataInfo<Alarm> historyAlarmCache;

    public ModbusAlarmService(ModbusServiceConnector connector) {
        this.connector = connector;
        this.activeAlarmCache = new CacheDataInfo<>(CACHE_EXPIRE_MS);
        this.historyAlarmCache = new CacheDataInfo<>(CACHE_EXPIRE_MS);
        this.metadataSupplier = new SingletonSupplier<>(this::createMetadataReader);
    }

    /**
     * Hook for subclasses; this version returns null, so items converted here carry no equipment
     * name unless a subclass overrides it.
     */
    protected String resolveEquipName(ModbusAlarmItem modbusAlmItem) {
        return null;
    }

    /**
     * The equipment type doubles as the metadata key, so devices of the same type share the same
     * metadata source.
     */
    protected String getConnectorKey() {
        return connector.getEquipInfo().getEquipType();
    }

    private String getMetadataKey() {
        return getConnectorKey();
    }

    /**
     * @return 告警元数据读取器
     */
    private MetadataReader createMetadataReader() {
        String metadataKey = getMetadataKey();
        return new CacheMetadataReader(new JsonFileMetadataReader(metadataKey));
    }

    /**
     * Converts one device alarm into an active item, looking up metadata under (sigId << 8) |
     * reasonId. For example, sigId 5 and reasonId 3 give 5 * 256 + 3 = 1283. A missing entry
     * passes null on to fillAlarmItem.
     */
    private AlarmItemBase createAlarmItem(ModbusAlarmItem modbusAlmItem, Map<Integer, AlarmInfo> alarmInfoMap) {
        AlarmItemBase alarmItem = new AlarmItemBase();
        fillAlarmItem(alarmItem, modbusAlmItem, alarmInfoMap.get(
                modbusAlmItem.getSigId() << 8 | modbusAlmItem.getReasonId()));
        return alarmItem;
    }

    /**
     * Copies the fields shared by active and history items; every converted item starts out
     * uncleared and unacknowledged.
     */
    private void fillAlarmItem(AlarmItemBase alarmItem, ModbusAlarmItem modbusAlmItem, AlarmInfo alarmInfo) {
        alarmItem.setSerialNo(modbusAlmItem.getSerialNo());
        alarmItem.setClearState(false);
        alarmItem.setAckState(false);
        // The device reports seconds; multiplying by 1000L gives milliseconds in long arithmetic,
        // so 90 becomes 90000.
        alarmItem.setOccurTime(modbusAlmItem.getOccurTime() * 1000L);
        alarmItem.setAlarmId(modbusAlmItem.getSigId());
        alarmItem.setReasonId(modbusAlmItem.getReasonId());

        alarmItem.setEquipName(resolveEquipName(modbusAlmItem));

        // With metadata, the source reads originId, a dash, then the reason id; originId 12 and
        // reasonId 3 give "12 - 3".
        if (alarmInfo != null) {
            alarmItem.setAlarmSource(alarmInfo.getOriginId() + " - " + modbusAlmItem.getReasonId());
            alarmItem.setName(alarmInfo.getName());
            alarmItem.setLevel(alarmInfo.getLevel());
        } else {
            alarmItem.setName(BaseApp.getContext().getString(R.string.unknown_alarm_type) + modbusAlmItem.getSigId());
            alarmItem.setLevel(3);
        }
        AppLogger.info(TAG, "Ups Alarm Raw Info -->" + modbusAlmItem);
        AppLogger.info(TAG, "Ups Alarm Converted Info -->" + alarmItem);
        AppLogger.info(TAG, "start time--->" + DateUtils.getDatetime(modbusAlmItem.getOccurTime() * 1000L));
    }

    /**
     * Same conversion as createAlarmItem plus the end time, which is also converted from seconds
     * to milliseconds.
     */
    private AlarmItemBase createHistoryAlarmItem(ModbusAlarmItem modbusAlmItem, Map<Integer, AlarmInfo> alarmInfoMap) {
        AlarmItemBase alarmItem = new AlarmItemBase();
        fillAlarmItem(alarmItem, modbusAlmItem, alarmInfoMap.get(modbusAlmItem.getSigId() << 8 |
                modbusAlmItem.getReasonId()));
        alarmItem.setEndTime(modbusAlmItem.getEndTime() * 1000L);
        AppLogger.info(TAG, "end time--->" + DateUtils.getDatetime(modbusAlmItem.getEndTime() * 1000L));
        return alarmItem;
    }

    /**
     * Maps a device error code to the Throwable sent to subscribers; any code other than 6, zero
     * and negatives included, becomes an AlarmException carrying that code.
     */
    private Throwable createException(int errCode) {
        // error code 6: the device is busy
        if (errCode == 6) {
            return new EquipBusyException(errCode);
        }
        return new AlarmException(errCode);
    }

    /**
     * Converts the whole device list, replaces the active cache contents and stamps the cache with
     * the current time. The count info is the item count before any filtering, so an empty device
     * list yields an empty Alarm with count 0.
     */
    private Alarm cacheActiveAlarms(List<ModbusAlarmItem> alarmList, Map<Integer, AlarmInfo> alarmInfoMap) {
        ArrayList<AlarmItemBase> almItemList = new ArrayList<>();
        for (ModbusAlarmItem modbusAlmItem : alarmList) {
            AlarmItemBase alarmItem = createAlarmItem(modbusAlmItem, alarmInfoMap);
            almItemList.add(alarmItem);
        }

        Alarm alarmData = new Alarm();
        alarmData.setAlarmList(almItemList);
        AlarmCountInfo alarmCountInfo = new AlarmCountInfo(almItemList.size());
        alarmData.setAlarmCountInfo(alarmCountInfo);

        activeAlarmCache.setData(alarmData);
        activeAlarmCache.setUpdateTime(System.currentTimeMillis());

        return alarmData;
    }

    /**
     * Works like cacheActiveAlarms but adds end times and sets no count info; the caller records
     * the queried date range on the cache afterwards.
     */
    private Alarm cacheHistoryAlarms(final List<ModbusAlarmItem> alarmList, Map<Integer, AlarmInfo> alarmInfoMap) {
        ArrayList<AlarmItemBase> almItemList = new ArrayList<>();
        for (ModbusAlarmItem modbusAlmItem : alarmList) {
            AlarmItemBase alarmItem = createHistoryAlarmItem(modbusAlmItem, alarmInfoMap);
            almItemList.add(alarmItem);
        }
        Alarm alarmData = new Alarm();
        alarmData.setAlarmList(almItemList);

        historyAlarmCache.setData(alarmData);
        historyAlarmCache.setUpdateTime(System.currentTimeMillis());

        return alarmData;
    }

    /**
     * Builds a cold Observable: the device request starts only on subscription, and
     * ActiveAlarmCallback feeds its result or error into the emitter. parallelNumber is passed to
     * the alarm manager unchanged.
     */
    private Observable<List<ModbusAlarmItem>> queryActiveAlarms(int parallelNumber) {
        ModbusProtocol protocol = connector.getProtocol();
        if (protocol == null) {
            return ServiceErrors.errorResult("Not connected.");
        }

        AlarmManagerModbus alarmService = new AlarmManagerModbus();
        alarmService.setProtocolObject(protocol);
        return Observable.<List<ModbusAlarmItem>>create(emitter -> alarmService.getActiveAlarms(
                new ActiveAlarmCallback(this, new Handler(Looper.getMainLooper()), emitter),
                parallelNumber));
    }

    /**
     * Emits the metadata map once, reading it on the io scheduler so that metadata access stays
     * off the subscribing thread.
     */
    private Observable<Map<Integer, AlarmInfo>> queryAlarmInfo() {
        return Observable.<Map<Integer, AlarmInfo>>create(emitter -> {
                    emitter.onNext(metadataSupplier.get().getAlarmInfo());
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Filters the full list through AlarmHelper with the caller's parameters and wraps the result
     * in a code-0 response; the cache keeps the unfiltered list.
     */
    protected BaseResponse<Alarm> buildActiveAlarmResponse(Alarm alarmData, AlarmParam acqAlarmParam) {
        BaseResponse response = ResponseFactory.createResponse(0);
        List<AlarmItemBase> alarmItemList = alarmData.getAlarmList();
        Alarm filteredAlarm = AlarmHelper.filterAlarm(alarmItemList, acqAlarmParam);
        response.setData(filteredAlarm);
        response.setMsg("Get active alarm data success.");
        return response;
    }

    /**
     * Converts the millisecond bounds to whole seconds by truncating division, so 5999 ms becomes
     * 5 s. It then asks the device for alarms by generation time within that range.
     */
    private Observable<List<ModbusAlarmItem>> queryHistoryAlarms(long dateBegin, long dateEnd, int parallelNumber) {
        ModbusProtocol protocol = connector.getProtocol();
        if (protocol == null) {
            return ServiceErrors.errorResult("Not connected.");
        }

        AlarmManagerModbus alarmService = new AlarmManagerModbus();
        alarmService.setProtocolObject(protocol);

        int dateBeginSec = (int) (dateBegin / 1000);
        int dateEndSec = (int) (dateEnd / 1000);
        return Observable.<List<ModbusAlarmItem>>create(emitter -> alarmService.getHistoryAlarms(
                new HistoryAlarmCallback(
                        this,
                        new Handler(Looper.getMainLooper()),
                        emitter),
                AlarmManagerModbus.HistoryQueryType.HISTORY_WRANING_GENERATOR_TIME,
                dateBeginSec,
                dateEndSec,
                parallelNumber));
    }

    /**
     * Filters the same way as buildActiveAlarmResponse; used for history pages whether they come
     * from the cache or from the device.
     */
    protected BaseResponse<Alarm> buildAlarmResponse(Alarm alarmData, AlarmParam param) {
        BaseResponse response = ResponseFactory.createResponse(0);
        List<AlarmItemBase> alarmItemList = alarmData.getAlarmList();

        Alarm filteredAlarm = AlarmHelper.filterAlarm(alarmItemList, param);
        response.setData(filteredAlarm);
        response.setMsg("Get active alarm data success.");
        return response;
    }

    @Override
    public Observable<BaseResponse<Boolean>> confirmAlarm(AlarmItemBase alarmItemBase) {
        // Confirmation is not offered here: every call returns the errorResponse result with code
        // -1 and an empty message.
        return app.monitor.ups.ResponseFactory.errorResponse(-1, "");
    }

    @Override
    public Observable<BaseResponse<AlarmCountInfo>> getActiveAlarmCount(AlarmParam param) {
        return null;
    }

    @Override
    public Observable<BaseResponse<String>> getAlarmMetaData() {
        return null;
    }

    /**
     * Runs synchronously on the calling thread, including the metadata read, and wraps the result
     * in Observable.just. It fails when there is no metadata entry for (alarmId << 8) | reasonId
     * or when that entry has no cause list.
     */
    @Override
    public Observable<BaseResponse<AlarmDetail>> getAlarmDetail(AlarmItemBase alarmItemBase) {
        Map<Integer, AlarmInfo> alarmInfoMap = metadataSupplier.get().getAlarmInfo();
        AlarmDetail alarmDetail = new AlarmDetail();
        AlarmInfo alarmInfoItem = alarmInfoMap.get(alarmItemBase.getAlarmId() << 8 | alarmItemBase.getReasonId());

        //没查到告警详情：
        if (alarmInfoItem == null) {
            return Observable.just(BaseResponse.<AlarmDetail>fail());
        }

        List<CauseAndSuggestionInfo> almCauseList = alarmInfoItem.getAlarmCauseList();
        if (almCauseList == null) {
            return Observable.just(BaseResponse.<AlarmDetail>fail());
        }

        //若无告警原因
        if (almCauseList.size() == 0) {
            // With an empty cause list, the reason is the entry's single cause, prefixed by the
            // equipment name and a localized colon when a name is present. The suggestion is
            // copied as is.
            String equipName = TextUtils.isEmpty(alarmItemBase.getEquipName()) ? "" :
                    alarmItemBase.getEquipName() + BaseApp.getContext().getString(R.string.base_colon);
            StringBuilder causeAndSugg = new StringBuilder(equipName);
            causeAndSugg.append(alarmInfoItem.getCause());
            alarmDetail.setReason(causeAndSugg.toString());
            alarmDetail.setSuggestion(alarmInfoItem.getSuggestion());
        } else {
            //若有多条告警原因时
            List<AlarmCauseInfo> alarmCauseInfoList = new ArrayList<>();
            // One AlarmCauseInfo is built per non-null cause entry; null entries are skipped, so
            // the result can be shorter than the source list.
            for (int i = 0; i < almCauseList.size(); i++) {
                AlarmCauseInfo alarmCauseInfo = new AlarmCauseInfo();
                if (almCauseList.get(i) != null) {
                    alarmCauseInfo.setCauses(almCauseList.get(i).getCause());
                    alarmCauseInfo.setRepairAction(almCauseList.get(i).getSuggestion());
                    alarmCauseInfoList.add(alarmCauseInfo);
                }
            }
            alarmDetail.setAlarmCauseInfoList(alarmCauseInfoList);
        }

        BaseResponse<AlarmDetail> response = new BaseResponse<>();
        response.setCode(0);
        response.setData(alarmDetail);
        return Observable.just(response);
    }

    @Override
    public Observable<BaseResponse<Alarm>> getActiveAlarm(AlarmParam param) {
        // The active cache is always cleared first, so every call goes to the device rather than
        // reusing earlier data.
        activeAlarmCache.clearCache();
        // combineLatest calls the combiner once both the device list and the metadata map have
        // emitted. A device error reaches the subscriber as onError, sent from the callback.
        return Observable.combineLatest(queryActiveAlarms(param.getParallelNumber()), queryAlarmInfo(),
                        (alarmInfoList, alarmInfoMap) -> {
                            Alarm alarmData = cacheActiveAlarms(alarmInfoList, alarmInfoMap);
                            return buildActiveAlarmResponse(alarmData, param);
                        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResponse<Alarm>> getHistoryAlarm(AlarmParam param) {
        long dateBegin = param.getStartTime();
        long dateEnd = param.getEndTime();

        // Negative bounds, or a start after the end, are rejected before any device access; equal
        // bounds are allowed.
        if (dateBegin < 0 || dateEnd < 0 || dateBegin > dateEnd) {
            return ServiceErrors.errorResult("err date");
        }

        // Page 1 starts a fresh query by dropping cached history; later pages may reuse it.
        if (param.getPageNum() == 1) {
            historyAlarmCache.clearCache();
        }
        // Cached data is served only when isCacheValued accepts this date range; the cached full
        // list is filtered again on each call.
        if (historyAlarmCache.isCacheValued(dateBegin, dateEnd)) {
            return Observable.<BaseResponse<Alarm>>create(emitter -> {
                        BaseResponse<Alarm> response = buildAlarmResponse(historyAlarmCache.getData(), param);
                        emitter.onNext(response);
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            return Observable.combineLatest(queryHistoryAlarms(dateBegin, dateEnd, param.getParallelNumber()), queryAlarmInfo(),
                            (alarmInfoList, alarmInfoMap) -> {
                                Alarm alarmData = cacheHistoryAlarms(alarmInfoList, alarmInfoMap);
                                // The range is recorded after caching so that later calls can
                                // compare their bounds against it.
                                historyAlarmCache.setDateBeginTime(param.getStartTime());
                                historyAlarmCache.setDateEndTime(param.getEndTime());
                                return buildAlarmResponse(alarmData, param);
                            })
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }

    /**
     * Drops every cached active item whose serial number matches the cleared item; returns quietly
     * when nothing is cached.
     */
    private void removeFromActiveCache(AlarmItemBase alarmItem) {
        Alarm activeAlarm = activeAlarmCache.getData();
        if (activeAlarm == null) {
            return;
        }

        Collection<AlarmItemBase> alarmList = activeAlarm.getAlarmList();
        if (alarmList == null) {
            return;
        }

        alarmList.removeIf(almItem -> alarmItem.getSerialNo() == almItem.getSerialNo());
    }

    /**
     * Asks the device to delete the alarm, identified only by its serial number. The outcome
     * arrives through ClearAlarmCallback as a Boolean response, not as an Observable error.
     */
    @Override
    public Observable<BaseResponse<Boolean>> clearAlarm(AlarmItemBase almItem) {
        ModbusProtocol protocol = connector.getProtocol();
        if (protocol == null) {
            return ServiceErrors.errorResult("Not connected.");
        }

        AlarmManagerModbus alarmService = new AlarmManagerModbus();
        alarmService.setProtocolObject(protocol);

        ModbusAlarmItem item = new ModbusAlarmItem();
        item.serialNo = almItem.getSerialNo();
        return Observable.create(
                emitter -> alarmService.deleteAlarm(item,
                        new ClearAlarmCallback(this,
                                new Handler(Looper.getMainLooper()),
                                almItem,
                                emitter)));
    }

    /**
     * Bridges the device callback for active alarms into the Rx emitter, ignoring progress; the
     * handler is the main-looper one built by the caller.
     */
    protected class ActiveAlarmCallback extends DeviceTaskHandler {
        private final ModbusAlarmService service;

        private final ObservableEmitter<List<ModbusAlarmItem>> emitter;

        public ActiveAlarmCallback(ModbusAlarmService service, Handler handler,
                                   ObservableEmitter<List<ModbusAlarmItem>> emitter) {
            super(handler, 0);
            this.service = service;
            this.emitter = emitter;
        }

        @Override
        public int mapStatus(int progress) {
            return 0;
        }

        @Override
        public int getTimeout() {
            return service.connector.getEquipAddress();
        }

        /**
         * On device failure, logs the code and sends an error to the subscriber, which ends the
         * combined stream in getActiveAlarm.
         */
        @Override
        public int mapCode(int errCode) {
            AppLogger.error("AlarmManager", "Get Active Alarm Failed.errCode = " + errCode);
            Throwable t = service.createException(errCode);
            emitter.onError(t);
            return 0;
        }

        /**
         * Hands the raw device list to the emitter without completing it; conversion happens later
         * in the combiner.
         */
        @Override
        public int collectResults(List<ModbusAlarmItem> alarmList) {
            AppLogger.info("AlarManager", "Get Active Alarm Success");
            emitter.onNext(alarmList);
            return 0;
        }
    }

    /**
     * History counterpart of ActiveAlarmCallback, built on ScheduledTaskHandler; it forwards
     * errors and results the same way.
     */
    protected class HistoryAlarmCallback extends ScheduledTaskHandler {
        private final ModbusAlarmService service;

        private final ObservableEmitter<List<ModbusAlarmItem>> emitter;

        public HistoryAlarmCallback(ModbusAlarmService service, Handler handler,
                                    ObservableEmitter<List<ModbusAlarmItem>> emitter) {
            super(handler, 0);
            this.service = service;
            this.emitter = emitter;
        }

        @Override
        public int mapStatus(int progress) {
            return 0;
        }

        @Override
        public int getPriority() {
            return service.connector.getEquipAddress();
        }

        @Override
        public int mapCode(int errCode) {
            AppLogger.error("AlarmManager", "Get history Alarm Failed.errCode = " + errCode);
            Throwable t = service.createException(errCode);
            emitter.onError(t);
            return 0;
        }

        @Override
        public int collectResults(List<ModbusAlarmItem> alarmList) {
            AppLogger.info("AlarManager", "Get history Alarm Succ");
            emitter.onNext(alarmList);
            return 0;
        }
    }

    /**
     * Reports the delete outcome as a BaseResponse<Boolean> and keeps the active cache in step on
     * success.
     */
    protected class ClearAlarmCallback extends DeviceTaskHandler {
        private final ModbusAlarmService service;

        private final AlarmItemBase alarmItem;

        private final ObservableEmitter emitter;

        public ClearAlarmCallback(ModbusAlarmService service,
                                  Handler handler,
                                  AlarmItemBase almItem,
                                  ObservableEmitter emitter) {
            super(handler, 0);
            this.service = service;
            this.alarmItem = almItem;
            this.emitter = emitter;
        }

        @Override
        public int getTimeout() {
            return service.connector.getEquipAddress();
        }

        /**
         * A failed delete is reported as a normal item with code -1 and data false, so subscribers
         * see no onError. The cache is left untouched.
         */
        @Override
        public int mapCode(int errCode) {
            AppLogger.error("AlarmManager", "clear Active Alarm Failed.");

            BaseResponse<Boolean> response = new BaseResponse<>();
            response.setCode(-1);
            response.setData(false);
            emitter.onNext(response);
            return 0;
        }

        @Override
        public int mapStatus(int progress) {
            return 0;
        }

        /**
         * The returned list is ignored. On success the item is removed from the active cache
         * before true is emitted, so a subscriber that reads the cache afterwards no longer sees
         * it.
         */
        @Override
        public int collectResults(List<ModbusAlarmItem> almList) {
            AppLogger.info("AlarManager", "clear Active Alarm Succ");
            service.removeFromActiveCache(alarmItem);
            emitter.onNext(new BaseResponse<Boolean>(true));
            return 0;
        }
    }
}

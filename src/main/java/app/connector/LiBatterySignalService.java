/*
 * Serves signal reads, writes and setting screens for devices reached through the
 * LiBatteryConnectService, turning each request into an RxJava Observable. Reads and writes go
 * through createRequestConfig() with QuerySignalCallback or ResultSignalCallback, which push the
 * device reply into the Observable's emitter. Setting changes run updateSetting or
 * updateSettingBytes. These build the values and call setSignals, then either patch the changed
 * item or reload the whole setting list through getSettings, listSignalDefinitions and
 * queryMultiSignals. A date-time setting sets the shared mTimeSignal flag, and processTimeSignal,
 * run inside setSignals, then packs the time into the year signal as twelve bytes.
 */
package app.connector;

import android.util.Pair;

import androidx.annotation.Nullable;

import battery.config.LiBatteryConfigHelper;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.CodexUtils;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.LanguageUtils;
import com.velrotia.app.base.util.StringUtils;
import app.renbedor.api.UnsupportedResults;
import app.charge.signal.SignalGroupHelper;
import app.configuration.functions.SignalIdFunction;
import app.configuration.functions.StringListUtil;
import app.certificate.LogListHelper;
import app.equip.protocol.EquipInfo;
import app.device.callback.DeviceCallback;
import app.device.callback.Signal;
import app.log.AppLogger;
import app.mapper.ListResponseFactory;
import app.modbus.ModbusEnumHelper;
import app.monitor.ups.ResponseFactory;
import app.opensite2.SizeTextUtil;
import com.velrotia.app.platform.R;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.LiBatterySettingBean;
import com.velrotia.app.platform.model.signal.NonNullSignalPredicate;
import com.velrotia.app.platform.model.signal.SignalRepo;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.signalmanager.MenuItem2;
import com.velrotia.app.platform.signalmanager.SignalDefinition;
import com.velrotia.app.platform.signalmanager.SignalKey;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.platform.signalmanager.SignalValue;
import app.viewmodel.SignalCastFunction;
import app.viewmodel.SignalIdMapper;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * 锂电信号业务类
 */
public final class LiBatterySignalService extends LiBatteryBaseService implements SignalService {
    // 锂电时间信号ID
    public static final int TIME_SIGNAL_ID = 9999999;
    /**
     * Repository behind every lookup here: findSignal, getSignalItems, group listing and names all
     * read from it, and mSignalProcessor is bound to this same instance.
     */
    public final SignalRepo mSignalRepo = new SignalRepo("LIVE", "libatterydefault", "cn");
    public final ModbusEnumHelper mSignalProcessor;

    /**
     * Set to true by updateSetting only for TIME_SIGNAL_ID, and cleared by its other branch and by
     * updateSettingBytes. processTimeSignal reads it when a write is subscribed, not when
     * setSignals is called, so a setting call made before that subscription changes how the
     * earlier write is encoded.
     */
    public boolean mTimeSignal;

    public LiBatterySignalService(LiBatteryConnectService serviceConnector) {
        super(serviceConnector);
        mSignalRepo.setSignalFilter(null);
        mSignalProcessor = new ModbusEnumHelper(mSignalRepo);
    }

    @Override
    public EquipInfo getDataProvider() {
        return null;
    }

    @Override
    public SignalValue findSignal(int signalId) {
        // Returns a new Signal built from the repo entry, or null for an unknown id;
        // updateSetting, queryDeviceSignals and queryCertificates write values into this returned
        // object before sending it.
        Signal modelById = mSignalRepo.getSignalById(signalId);
        return modelById == null ? null : new Signal(modelById);
    }

    @Override
    public Observable<BaseResponse<List<SignalValue>>> querySignalList(int register, String sendValue) {
        return UnsupportedResults.unsupported();
    }

    @Override
    public Observable<BaseResponse<List<SignalValue>>> querySignalsByIds(int mocId, String moId, List<Integer> signalIds) {
        // Deferred: nothing is read from the repo or sent until subscription, and the device
        // answer arrives later through QuerySignalCallback.
        return Observable.create(e -> applySignalsToDeviceImpl(signalIds, moId, e));
    }

    /**
     * Resolves ids to Signals; when none resolve it emits code -1 with null data and completes at
     * once. Otherwise it parses deviceId to an int and hands the signals to the request config,
     * leaving emission and completion to the callback.
     */
    private void applySignalsToDeviceImpl(List<Integer> ids, String deviceId, ObservableEmitter<BaseResponse<List<SignalValue>>> e) {
        List<Signal> modelItems = getSignalItems(ids);
        if (CollectionUtil.isEmpty(modelItems)) {
            e.onNext(new BaseResponse<>(-1, null));
            e.onComplete();
            return;
        }
        createRequestConfig().onError(StringUtils.strToInt(deviceId), modelItems,
                new QuerySignalCallback(this, getHandler(), e));
    }

    @Override
    public Observable<BaseResponse<List<SignalValue>>> setSignals(int mocId, String moId, List<SignalValue> signalValueList) {
        // Deferred like querySignalsByIds; the write result comes back through
        // ResultSignalCallback.
        return Observable.create(e -> setSignalsWithCallbackImpl(signalValueList, moId, e));
    }

    /**
     * Emits code -1 and completes when there is nothing to write; otherwise it may rewrite the
     * list for a date-time write and sends it to the device.
     */
    private void setSignalsWithCallbackImpl(List<SignalValue> signalValues, String deviceId, ObservableEmitter<BaseResponse<List<SignalValue>>> e) {
        if (CollectionUtil.isEmpty(signalValues)) {
            e.onNext(new BaseResponse<>(-1, null));
            e.onComplete();
            return;
        }

        // Values the mapper turns into null are dropped by NonNullSignalPredicate, so a non-empty
        // input can still end up empty here, hence the second check.
        List<Signal> signals = (List<Signal>) signalValues.stream()
                .map(new SignalConvertMapper())
                .filter(new NonNullSignalPredicate()).collect(Collectors.toList());
        if (CollectionUtil.isEmpty(signals)) {
            e.onNext(new BaseResponse<>(-1, null));
            e.onComplete();
            return;
        }

        // Must run before sending: for a date-time write it removes every signal but the year one
        // and fills that one with the 12-byte encoding.
        processTimeSignal(signals);

        DeviceCallback.ListCallback resultCallback = new ResultSignalCallback(this, getHandler(), e);
        createRequestConfig().onResult(StringUtils.strToInt(deviceId), signals, resultCallback);
    }

    @Override
    public Observable<BaseResponse<List<MenuItem2>>> querySignalBatch(int mocId, String moId, int groupId) {
        return UnsupportedResults.unsupported();
    }

    @Override
    public Observable<BaseResponse<List<SignalDefinition>>> queryDefinitions(int mocId, String moId, List<Integer> signalIds,
            boolean withName) {
        // Runs synchronously on subscription with no device round trip; values come only from the
        // repo.
        return Observable.create(e -> runSignalUpdateImpl(signalIds, withName, e));
    }

    /**
     * Emits the repo's Signals cast to SignalDefinition after optional renaming and enum mapping.
     * When no id resolves it emits code -1 with null data; completion follows in both cases.
     */
    private void runSignalUpdateImpl(List<Integer> ids, boolean needRefreshName,
            ObservableEmitter<BaseResponse<List<SignalDefinition>>> e) {
        List<Signal> modelItems = getSignalItems(ids);
        if (CollectionUtil.isNotEmpty(modelItems)) {
            modelItems.forEach(m -> refreshSignalValueImpl(needRefreshName, m));
            e.onNext(new BaseResponse<>(modelItems.stream()
                    .map(signal -> (SignalDefinition) signal).collect(Collectors.toList())));
        } else {
            e.onNext(new BaseResponse<>(-1, null));
        }
        e.onComplete();
    }

    /**
     * Takes the name from the repo only when asked, then applies enum mapping with a null second
     * argument either way.
     */
    private void refreshSignalValueImpl(boolean needRefreshName, Signal m) {
        if (needRefreshName) {
            m.setName(mSignalRepo.getSignalName(m.id()));
        }
        mSignalProcessor.applyEnumMapping(m, null);
    }

    @Override
    public Observable<BaseResponse<List<SignalValue>>> updateSignals(int mocId, String moId, List<SignalKey> signalIds) {
        return UnsupportedResults.unsupported();
    }

    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> updateSetting(int type,
            List<ICommonSettingData> configSignalInfos,
            ICommonSettingData changedItem, String newValue, @Nullable Map<String, String> params) {
        // Only a LiBatterySettingBean item with a non-null params map is handled; anything else
        // fails with code -1, an empty message and the unchanged list.
        LiBatterySettingBean cmdTemp = changedItem instanceof LiBatterySettingBean
                ? (LiBatterySettingBean) changedItem : null;
        if (cmdTemp == null || params == null) {
            return Observable.just(new BaseResponse<>(-1, "", configSignalInfos));
        }

        int commandId = cmdTemp.getSignalId();
        List<SignalValue> sigValues = new ArrayList<>();
        // This lookup yields the value object that will be written; an id not in the repo fails
        // the same way.
        SignalValue dataTemp = findSignal(cmdTemp.getSignalId());
        if (dataTemp == null) {
            return Observable.just(new BaseResponse<>(-1, "", configSignalInfos));
        }

        // For TIME_SIGNAL_ID, newValue is parsed as a long. The six date-time signals are appended
        // from it, and the time signal gets that long divided by 1000, so 5000 becomes "5". The
        // flag makes processTimeSignal pack the time before sending.
        if (commandId == TIME_SIGNAL_ID) {
            buildTimeSignals(configSignalInfos, newValue, sigValues);
            mTimeSignal = true;
            dataTemp.fromString(String.valueOf(StringUtils.strToLong(newValue) / 1000));
        } else {
            mTimeSignal = false;
            dataTemp.fromString(newValue);
        }

        // The changed signal goes last, after any date-time signals buildTimeSignals appended.
        sigValues.add(dataTemp);

        final int cmdId = commandId;
        final String dataValue = newValue;
        AppLogger.info(TAG, "handleItemChange config signal signalId: " + cmdId);

        // params must hold device_id; the write result goes to handleConfigResultImpl together
        // with the original arguments.
        return setSignals(0, params.get("device_id"), sigValues)
                .flatMap(r -> handleConfigResultImpl(configSignalInfos, cmdId, changedItem, dataValue, type, params, r));
    }

    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> updateSettingBytes(int type,
            List<ICommonSettingData> configSignalInfo,
            ICommonSettingData changedItem, byte[] newValue, @Nullable Map<String, String> params) {
        // Same rejection rule as updateSetting, but with a logged error and the set_fail message.
        LiBatterySettingBean cmdTemp = changedItem instanceof LiBatterySettingBean
                ? (LiBatterySettingBean) changedItem : null;
        if (cmdTemp == null || params == null) {
            AppLogger.error(TAG, "handleItemChange params is null");
            return Observable.just(new BaseResponse<>(-1, Kits.getString(R.string.set_fail), configSignalInfo));
        }

        int commandId = cmdTemp.getSignalId();
        List<SignalValue> sigValues = new ArrayList<>();
        // The lookup only gates the call: an unknown id fails with set_fail, and the value
        // actually written is the fresh Signal built below.
        SignalValue dataTemp = findSignal(cmdTemp.getSignalId());
        if (dataTemp == null) {
            AppLogger.error(TAG, "handleItemChange signalValue is null signalId " + commandId);
            return Observable.just(new BaseResponse<>(-1, Kits.getString(R.string.set_fail), configSignalInfo));
        }

        // Cleared so processTimeSignal leaves this raw byte write alone.
        mTimeSignal = false;
        // START_SIGNAL_ID in params gives the id of the written signal; the data length is fixed
        // at 4 whatever the length of newValue.
        int timeStartSignalId = Kits.parseInt(params.get("START_SIGNAL_ID"));
        Signal timeSignal = new Signal();
        timeSignal.setSigId(timeStartSignalId);
        timeSignal.setData(newValue);
        timeSignal.setDataLength(4);
        sigValues.add(timeSignal);

        final int cmdId = commandId;
        return setSignals(0, params.get("device_id"), sigValues)
                .flatMap(r -> handleConfigResultWithQueryImpl(configSignalInfo, cmdId, params, type, r));
    }

    /**
     * Fails with config_failed when the write returned nothing or its first value reports a
     * non-zero opResult; later values are not checked. On success it may close the app, then
     * either returns the input list as is or reloads all settings through getSettings.
     */
    private Observable<BaseResponse<List<ICommonSettingData>>> handleConfigResultWithQueryImpl(List<ICommonSettingData> signals, int commandId,
            Map<String, String> bundleParam, int sigType, BaseResponse<List<SignalValue>> result) {
        List<SignalValue> signalValueList = result.getData();
        AppLogger.info(TAG, SizeTextUtil.buildSizeText(signalValueList, new StringBuilder("handleItemChange signalValueList = ")));

        if (CollectionUtil.isEmpty(signalValueList) || signalValueList.get(0).opResult() != 0) {
            // 设置信号失败返回
            return Observable.just(new BaseResponse<>(-1, BaseApp.getContext().getString(R.string.config_failed),
                    signals));
        }

        AppLogger.info(TAG, "handleItemChange success,signalId = " + commandId);
        closeAppIfSettingFinish(String.valueOf(commandId));

        boolean isQuery = true;
        // query_com_set_sign: missing or empty means reload, "1" in any case means reload, and any
        // other text such as "0" skips it.
        String isQueryStr = bundleParam.get("query_com_set_sign");
        if (!StringUtils.isEmptySting(isQueryStr)) {
            isQuery = "1".equalsIgnoreCase(isQueryStr);
        }

        AppLogger.info(TAG, "handleItemChange success,signalId = " + commandId + " isQuery: " + isQuery);
        if (!isQuery) { // 1=查询，0=不查询
            return Observable.just(BaseResponse.succeed(signals));
        }

        return getSettings(sigType, bundleParam);
    }

    /**
     * Same failure rule as handleConfigResultWithQueryImpl. On success, id 47000 reloads the whole
     * setting list through getSettings. Any other id only updates the changed item's shown value
     * through updateItemData, without reading the device again.
     */
    private Observable<BaseResponse<List<ICommonSettingData>>> handleConfigResultImpl(List<ICommonSettingData> signals, int commandId,
            ICommonSettingData cmdInfo, String value, int sigType, Map<String, String> bundleParam,
            BaseResponse<List<SignalValue>> result) throws Throwable {
        // 配置对应信号值
        List<SignalValue> signalValueList = result.getData();
        if (CollectionUtil.isEmpty(signalValueList) || signalValueList.get(0).opResult() != 0) {
            // 设置信号失败返回
            return Observable.just(new BaseResponse<>(-1, BaseApp.getContext().getString(R.string.config_failed),
                    signals));
        }

        AppLogger.info(TAG, "handleItemChange config signal success,signalId = " + commandId);
        closeAppIfSettingFinish(String.valueOf(commandId));
        if (commandId != 47000) {
            return updateItemData(commandId, signals, cmdInfo, value);
        }

        return getSettings(sigType, bundleParam);
    }

    /**
     * Runs after every successful setting write in both result handlers. Only the id text "47092"
     * asks serviceConnector to close the app; the case-insensitive compare makes no difference for
     * digits.
     */
    public final void closeAppIfSettingFinish(String signalId) {
        if ("47092".equalsIgnoreCase(signalId)) {
            AppLogger.info(TAG, "settingFinishCloseApp signalId = " + signalId);
            serviceConnector.closeApp();
        }
    }

    /**
     * 把年月日时分秒每一项放大后拼装成两个字节返回
     *
     * @param value   时间
     * @param sigGain 增益
     * @return 时间数组
     */
    public final byte[] encodeTimeBytes(String value,int sigGain) {
        String timeTemp = value;
        // 不是中文日期格式时，统一格式化为yyyy-MM-dd HH:mm:ss格式
        if (!DateUtils.isValidChineseFormatDate(timeTemp, "yyyy-MM-dd HH:mm:ss")) {
            // Text not in the standard pattern is parsed by the English-format parser first. A
            // zero result for text holding "/" and ":" retries with yyyy/MM/dd HH:mm:ss, and the
            // resulting millis are reformatted to the standard pattern.
            long timeMillis = DateUtils.formatDataToLongByEnglish(timeTemp);
            if (timeMillis == 0 && timeTemp.contains("/") && timeTemp.contains(":")) {
                timeMillis = DateUtils.formatDataToLong("yyyy/MM/dd HH:mm:ss", timeTemp);
            }
            timeTemp = DateUtils.getDatetime("yyyy-MM-dd HH:mm:ss", timeMillis);
        }

        // The splits assume the standard pattern: index 0 is the date and index 1 the time, each
        // split again into three numeric fields.
        String[] dateTime = StringUtils.splitSpecialCharacters(timeTemp, " ");
        String[] dateTemp = StringUtils.splitSpecialCharacters(dateTime[0], "-");
        String[] timeTemp1 = StringUtils.splitSpecialCharacters(dateTime[1], ":");
        int y4 = scaleValue(dateTemp[0], sigGain);
        int y5 = scaleValue(dateTemp[1], sigGain);
        int y6 = scaleValue(dateTemp[2], sigGain);
        int y7 = scaleValue(timeTemp1[0], sigGain);
        int y8 = scaleValue(timeTemp1[1], sigGain);
        int y9 = scaleValue(timeTemp1[2], sigGain);

        // Each scaled field is stored big-endian in two bytes, high byte first, so only its low 16
        // bits survive. With gain 10 a field of 12 becomes 120, bytes 0x00 0x78; a scaled value of
        // 70000 (0x11170) keeps only 0x1170.
        byte[] values = new byte[12];
        values[0] = (byte) ((y4 >> 8) & 0xFF);
        values[1] = (byte) (y4 & 0xFF);
        values[2] = (byte) ((y5 >> 8) & 0xFF);
        values[3] = (byte) (y5 & 0xFF);
        values[4] = (byte) ((y6 >> 8) & 0xFF);
        values[5] = (byte) (y6 & 0xFF);
        values[6] = (byte) ((y7 >> 8) & 0xFF);
        values[7] = (byte) (y7 & 0xFF);
        values[8] = (byte) ((y8 >> 8) & 0xFF);
        values[9] = (byte) (y8 & 0xFF);
        values[10] = (byte) ((y9 >> 8) & 0xFF);
        values[11] = (byte) (y9 & 0xFF);

        return values;
    }

    /**
     * 放大对应的value
     *
     * @param value   value
     * @param sigGain sigGain
     * @return 放大后的结果
     */
    public final int scaleValue(String value, int sigGain) {
        // BigDecimal keeps decimal text exact before scaling, and intValue drops any fraction:
        // "1.25" with gain 10 gives 12.5, returned as 12. Text that is not a number makes the
        // BigDecimal constructor throw NumberFormatException.
        BigDecimal y1 = new BigDecimal(value);
        BigDecimal sigGainTemp = new BigDecimal(sigGain);
        return y1.multiply(sigGainTemp).intValue();
    }

    /**
     * 向每个设备下发恢复出厂设置信号
     *
     * @param deviceList 需要设置的设备集合
     * @return 每个设备的结果，key 为设备id
     */
    @Override
    public Observable<BaseResponse<List<Map<String, List<SignalValue>>>>> queryDeviceSignals(List<Device> deviceList) {
        // An empty device list fails at once with setting_failed.
        if (Kits.isEmpty(deviceList)) {
            AppLogger.error(TAG, "setFactorySetting deviceList is empty");
            return Observable.just(BaseResponse.fail(Kits.getString(R.string.setting_failed)));
        }
        List<SignalValue> signalValueList = new ArrayList<>();
        // Signal 40201 is set to 1 once, and this same list is written to every device.
        SignalValue signalValue = findSignal(40201);
        if (signalValue != null) {
            signalValue.fromInt(1L);
            signalValueList.add(signalValue);
            // Each device's write becomes a one-entry map keyed by its id. flatMap collects these
            // in completion order, not list order, before ResponseListMapper builds the final
            // response.
            return Observable.fromIterable(deviceList).flatMap(device -> setFactoryForDeviceImpl(signalValueList, device))
                    .collect(Collectors.toList())
                    .toObservable().flatMap(new ResponseListMapper());
        } else {
            AppLogger.error(TAG, "setFactorySetting signalValue is null");
            return Observable.just(BaseResponse.fail(Kits.getString(R.string.setting_failed)));
        }
    }

    /**
     * Writes the shared value list to one device and keys the returned data by that device's id.
     */
    private ObservableSource<Map<String, List<SignalValue>>> setFactoryForDeviceImpl(List<SignalValue> signalValueList, Device device) throws Throwable {
        String deviceId = device.getDeviceId();
        AppLogger.info(TAG, "setFactorySetting deviceId: " + deviceId);
        return setSignals(0, deviceId, signalValueList)
                .flatMap(LiBatterySignalService::wrapDataAsObservable)
                .flatMap(dataList -> wrapListByKeyImpl(deviceId, dataList));
    }

    private ObservableSource<Map<String, List<SignalValue>>> wrapListByKeyImpl(String deviceId,
            List<SignalValue> dataList) throws Throwable {
        Map<String, List<SignalValue>> result = new HashMap<>();
        result.put(deviceId, dataList);
        return Observable.just(result);
    }

    /**
     * A failed response or one with no data becomes an empty list, so the device still appears
     * under its id instead of failing the whole query.
     */
    private Pair<String, List<SignalValue>> pairWithKeyImpl(String moId, BaseResponse<List<SignalValue>> signalValueList) throws Throwable {
        List<SignalValue> data = signalValueList.getData();
        List<SignalValue> successList = !signalValueList.isSuccess() || CollectionUtil.isEmpty(data)
                ? new ArrayList<>() : data;
        return new Pair<>(moId, successList);
    }

    /**
     * Unwraps the response data, dropping its code and message.
     */
    static <T> Observable<T> wrapDataAsObservable(BaseResponse<T> response) {
        return Observable.just(response.getData());
    }

    static BaseResponse<List> succeedWith(List list) {
        return BaseResponse.succeed(list);
    }

    /**
     * Yields null for values of any other type.
     */
    static Signal castSignalItem(SignalValue signalValue) {
        return signalValue instanceof Signal ? (Signal) signalValue : null;
    }

    /**
     * A zero opResult means success, the same rule the result handlers apply to the first returned
     * value.
     */
    static boolean isOpSuccess(SignalValue value) {
        return value.opResult() == 0;
    }

    /**
     * A failed response gives a new empty list; a successful one returns its own data list.
     */
    static <T> List<T> getSuccessList(BaseResponse<List<T>> signalValueList) throws Throwable {
        return signalValueList.isSuccess() ? signalValueList.getData() : new ArrayList<>();
    }

    @Override
    public Observable<BaseResponse<Map<String, List<SignalValue>>>> queryMultiSignals(int mocId, List<String> moIds,
            List<Integer> signalIds) {
        // Either list empty returns an error response with code -1 without querying any device.
        if (CollectionUtil.isEmpty(moIds) || CollectionUtil.isEmpty(signalIds)) {
            return ResponseFactory.errorResponse(-1, null);
        }

        // Every device is queried with the same ids, and each result is paired with its moId. The
        // 16 passed to toList is only an initial capacity.
        return Observable.fromIterable(moIds)
                .flatMap(moId -> querySignalsByMoImpl(mocId, signalIds, moId))
                .toList(16)
                .flatMapObservable(new SignalListMapper());
    }

    private ObservableSource<Pair<String, List<SignalValue>>> querySignalsByMoImpl(int sigType,
            List<Integer> ids, String moId) throws Throwable {
        return querySignalsByIds(sigType, moId, ids)
                .map(signalValueList -> pairWithKeyImpl(moId, signalValueList));
    }

    /**
     * Later pairs overwrite earlier ones with the same moId, so duplicate ids in moIds keep only
     * one result.
     */
    static ObservableSource<BaseResponse<Map<String, List<SignalValue>>>> mergePairsImpl(
            List<Pair<String, List<SignalValue>>> pairs) throws Throwable {
        Map<String, List<SignalValue>> map = new HashMap<>();
        pairs.forEach(pair -> map.put(pair.first, pair.second));
        return Observable.just(new BaseResponse<>(map));
    }

    @Override
    public Observable<List<SignalDefinition>> listSignalDefinitions(int mocId, String moId, int group) {
        // Three stages: the group's definitions from the repo, a queryDefinitions call for their
        // ids with names refreshed, then ResponseMapper on that result.
        return Observable.create((ObservableEmitter<List<SignalDefinition>> e) -> emitSignalsByGroupImpl(group, e))
                .flatMap(it -> queryWithSignalsImpl(mocId, moId, it))
                .map(new ResponseMapper());
    }

    /**
     * An unknown or empty group still emits an empty list, so the downstream stages run with no
     * ids.
     */
    private void emitSignalsByGroupImpl(int groupId,
            ObservableEmitter<List<SignalDefinition>> e) throws Throwable {
        Collection<Signal> signalList = mSignalRepo.getSignalByGroup(groupId);
        if (CollectionUtil.isEmpty(signalList)) {
            e.onNext(new ArrayList<>());
        } else {
            e.onNext(
                    signalList.stream().map(signal -> (SignalDefinition) signal).collect(Collectors.toList()));
        }
        e.onComplete();
    }

    private ObservableSource<BaseResponse<List<SignalDefinition>>> queryWithSignalsImpl(int sigType, String moId, List<SignalDefinition> signalNodes) throws Throwable {
        List<Integer> ids = (List<Integer>) signalNodes.stream().map(new SignalIdMapper())
                .collect(Collectors.toList());
        return queryDefinitions(sigType, moId, ids, true);
    }

    @Override
    public Observable<BaseResponse<List<SignalValue>>> setMultiSignals(int mocId, List<String> moIds, List<SignalValue> signalValueList) {
        return null;
    }

    @Override
    public Observable<BaseResponse<List<SignalValue>>> queryCertificates(List<Device> list, String certType) {
        // A missing device list or empty certType fails at once with setting_failed.
        if (CollectionUtil.isEmpty(list) || StringUtils.isEmptySting(certType)) {
            AppLogger.error(TAG, "switchCert param is error");
            return Observable.just(BaseResponse.fail(Kits.getString(R.string.setting_failed)));
        }
        List<SignalValue> signalValueList = new ArrayList<>();
        // certType is written as the text of signal 47104, in one list shared by all devices.
        SignalValue signalValue = findSignal(47104);
        if (signalValue != null) {
            signalValue.fromString(certType);
            signalValueList.add(signalValue);
            // Each device's write is reduced to its value list by ResponseBodyMapper, and those
            // lists go to ListTransformMapper.
            return Observable.fromIterable(list).flatMap(device -> switchCertForDeviceImpl(certType, signalValueList, device))
                    .flatMap(new ListTransformMapper());
        } else {
            AppLogger.error(TAG, "switchCert signalValue is null");
            return Observable.just(BaseResponse.fail(Kits.getString(R.string.setting_failed)));
        }
    }

    private ObservableSource<List<SignalValue>> switchCertForDeviceImpl(String certType, List<SignalValue> signalValueList, Device device) throws Throwable {
        String deviceId = device.getDeviceId();
        AppLogger.info(TAG, "switchCert deviceId: " + deviceId + " certType: " + certType);
        return setSignals(0, deviceId, signalValueList)
                .flatMap(new ResponseBodyMapper());
    }

    /**
     * With an empty list, the code and message set by the one-argument constructor are left as
     * they are.
     */
    static ObservableSource<BaseResponse<List<SignalValue>>> buildSwitchCertResultImpl(List<SignalValue> signalValues) throws Throwable {
        BaseResponse<List<SignalValue>> response = new BaseResponse<>(signalValues);
        AppLogger.info(TAG, SizeTextUtil.buildSizeText(signalValues, new StringBuilder("switchCert signalValues size: ")));
        if (!CollectionUtil.isEmpty(signalValues)) {
            // 任一设备切换成功即视为成功
            boolean anyMatch = signalValues.stream().anyMatch(new SignalFilter());
            response.setCode(anyMatch ? 0 : -1);
            response.setMsg(Kits.getString(anyMatch ? R.string.set_succ : R.string.setting_failed));
        }
        return Observable.just(response);
    }

    @Override
    public Observable<BaseResponse<List<ICommonSettingData>>> getSettings(int type,
            @Nullable Map<String, String> params) {
        // Without params there is no device id, so the call fails with code -1 and an empty
        // message.
        if (params == null) {
            return ResponseFactory.errorResponse(-1, "");
        }
        // Only the single device_id is queried; signal_id, when present, narrows the query to that
        // one id.
        String deviceId = params.get("device_id");
        List<String> deviceIds = StringListUtil.newList(deviceId);
        String signalId = params.get("signal_id");
        // buildCommonSettingInfoImpl fills this list with the group's definitions and
        // buildSignalDataResponseImpl later reads it, so the two steps must keep this order in the
        // chain. type also serves as the repo group id.
        List<SignalDefinition> signalDefinitions = LogListHelper.logAndNewList(TAG, new Object[]{
                "getCommonSettingInfo id: " + signalId + " type: " + type + " deviceId: " + deviceId});
        return listSignalDefinitions(0, "", type)
                .flatMap(sigList -> buildCommonSettingInfoImpl(signalDefinitions, signalId, deviceIds, sigList))
                .map(data -> buildSignalDataResponseImpl(deviceId, type, signalDefinitions, data));
    }

    private ObservableSource<BaseResponse<Map<String, List<SignalValue>>>> buildCommonSettingInfoImpl(
            List<SignalDefinition> signalDefinitions, String signalId, List<String> deviceIds,
            List<SignalDefinition> sigList) throws Throwable {
        // Ids of every definition in the group. With signal_id set, only ids equal to its parsed
        // value remain, so "4097" keeps 4097 alone, and an id outside the group leaves an empty
        // list.
        List<Integer> filterIds = (List<Integer>) sigList.stream().map(new SignalIdMapper())
                .collect(Collectors.toList());
        signalDefinitions.addAll(sigList);

        if (!StringUtils.isEmptySting(signalId)) {
            filterIds = filterIds.stream().filter(i -> matchSignalId(signalId, i))
                    .collect(Collectors.toList());
            AppLogger.info(TAG, "getCommonSettingInfo id: " + signalId + " sigIds " + filterIds);
        }

        return queryMultiSignals(0, deviceIds, filterIds);
    }

    /**
     * Returns an empty setting list when nothing came back for the requesting device.
     */
    private BaseResponse<List<ICommonSettingData>> buildSignalDataResponseImpl(String deviceId,
            int sigType, List<SignalDefinition> signals, BaseResponse<Map<String, List<SignalValue>>> retMap) throws Throwable {
        Map<String, List<SignalValue>> map = retMap.getData();
        if (map == null || map.isEmpty()) {
            return new BaseResponse<>(new ArrayList<>());
        }

        List<SignalValue> signalValues = map.get(deviceId);
        if (signalValues == null || signalValues.isEmpty()) {
            return new BaseResponse<>(new ArrayList<>());
        }

        // Values are keyed by signal id so LiBatteryConfigHelper can match them to definitions; a
        // duplicate id among the returned values makes Collectors.toMap throw
        // IllegalStateException.
        Map<Integer, SignalValue> realDookValues = (Map<Integer, SignalValue>) signalValues.stream()
                .collect(Collectors.toMap(new SignalIdFunction(), new SignalCastFunction()));
        // For groups covered by SignalGroupHelper while it reports a live battery, the settings are
        // built grouped.
        if (SignalGroupHelper.isLiveBatteryActive() && SignalGroupHelper.isInGroup(sigType)) {
            return new BaseResponse<>(new LiBatteryConfigHelper().buildGroupedSettingData(signals, realDookValues));
        }

        return new BaseResponse<>(new LiBatteryConfigHelper().buildSettingData(signals, realDookValues));
    }

    /**
     * Formats newValue, parsed as a long, with yyyy-MM-dd HH:mm:ss and splits it into six fields.
     * For every config item whose id is one of the six date-time ids, it appends the repo value
     * filled with the matching field. Items the repo lacks or with any other id are skipped.
     */
    public final void buildTimeSignals(List<ICommonSettingData> configSignalInfos, String newValue, List<SignalValue> signalValues) {
        // 年月日时分秒时间信号
        String time = DateUtils.getDatetime("yyyy-MM-dd HH:mm:ss", StringUtils.strToLong(newValue));
        String[] dateTime = StringUtils.splitSpecialCharacters(time, " ");
        String[] dateTemp = StringUtils.splitSpecialCharacters(dateTime[0], "-");
        String[] timeTemp = StringUtils.splitSpecialCharacters(dateTime[1], ":");
        for (ICommonSettingData entry : configSignalInfos) {
            // Every entry is read as a LiBatterySettingBean through getConcreteInstance.
            LiBatterySettingBean setting = ICommonSettingData.getConcreteInstance(LiBatterySettingBean.class, entry);
            SignalValue signalValue = findSignal(setting.getSignalId());
            if (signalValue == null) {
                continue;
            }

            if (CodexUtils.multiAndLogicalOperators(
                    // 年、月、日
                    signalValue.id() != YEAR_SIGNAL_ID,
                    signalValue.id() != MONTH_SIGNAL_ID,
                    signalValue.id() != DAY_SIGNAL_ID) &&
                    CodexUtils.multiAndLogicalOperators(
                            // 时、分、秒
                            signalValue.id() != HOUR_SIGNAL_ID,
                            signalValue.id() != MINUTE_SIGNAL_ID,
                            signalValue.id() != SECOND_SIGNAL_ID)) {
                continue;
            }

            signalValues.add(fillTimeValue(dateTemp, timeTemp, signalValue));
        }
    }

    /**
     * Parses the signal_id text again for each compared definition id.
     */
    private static boolean matchSignalId(String ids, Integer sigId) {
        return sigId.intValue() == Kits.parseInt(ids);
    }

    /**
     * At most one branch matches because the ids differ, and a signal with any other id comes back
     * unchanged. dateAry holds year, month and day and timeAry hour, minute and second, so
     * MONTH_SIGNAL_ID takes dateAry[1].
     */
    public final SignalValue fillTimeValue(String[] dateAry, String[] timeAry, SignalValue signalValue) {
        if (signalValue.id() == YEAR_SIGNAL_ID) {
            signalValue.fromInt(StringUtils.strToLong(dateAry[0]));
        }
        if (signalValue.id() == MONTH_SIGNAL_ID) {
            signalValue.fromInt(StringUtils.strToLong(dateAry[1]));
        }
        if (signalValue.id() == DAY_SIGNAL_ID) {
            signalValue.fromInt(StringUtils.strToLong(dateAry[2]));
        }
        if (signalValue.id() == HOUR_SIGNAL_ID) {
            signalValue.fromInt(StringUtils.strToLong(timeAry[0]));
        }
        if (signalValue.id() == MINUTE_SIGNAL_ID) {
            signalValue.fromInt(StringUtils.strToLong(timeAry[1]));
        }
        if (signalValue.id() == SECOND_SIGNAL_ID) {
            signalValue.fromInt(StringUtils.strToLong(timeAry[2]));
        }
        return signalValue;
    }

    /**
     * Without the flag, or without a TIME_SIGNAL_ID signal, the list is written as given. With
     * both, the text of the last TIME_SIGNAL_ID signal is packed into every remaining signal, and
     * only year signals remain.
     */
    public final void processTimeSignal(List<Signal> signalList) {
        if (!mTimeSignal) {
            return;
        }
        String value = "";
        boolean hasTimeSignal = false;
        for (Signal signal : signalList) {
            if (signal.id() == TIME_SIGNAL_ID) {
                value = signal.stringValue();
                hasTimeSignal = true;
            }
        }
        if (!hasTimeSignal) {
            return;
        }
        // The time text is captured before this call because keeping only year signals also
        // removes the TIME_SIGNAL_ID signal itself.
        retainSignalById(signalList, YEAR_SIGNAL_ID);
        String finalValue = value;
        signalList.forEach(s -> encodeSignalItemImpl(finalValue, s));
    }

    /**
     * Removes in place through the iterator, so the list must support Iterator.remove; after
     * updateSetting's time write only the YEAR_SIGNAL_ID entry remains.
     */
    public final void retainSignalById(List<Signal> list, int signalId) {
        Iterator<Signal> iterator = list.iterator();
        while (iterator.hasNext()) {
            Signal signal = iterator.next();
            if (signal.id() != signalId) {
                iterator.remove();
            }
        }
    }

    /**
     * Uses each signal's own gain as the scale factor passed to encodeTimeBytes.
     */
    private void encodeSignalItemImpl(String s, Signal v) {
        // 年月日时分秒各两个字节，共12字节
        v.setDataLength(12);
        v.setData(encodeTimeBytes(s, v.getGain()));
    }

    public final Observable<BaseResponse<List<ICommonSettingData>>> updateItemData(int signalId,
            List<ICommonSettingData> configSignalInfos, ICommonSettingData changedItem, String newValue) {
        // For the time id the shown text is rebuilt from newValue parsed as a long: yyyy-MM-dd
        // HH:mm:ss when the current language is "zh", dd-MMM-yyyy HH:mm:ss otherwise. Other ids
        // show newValue unchanged.
        if (signalId == TIME_SIGNAL_ID) {
            String value2 = "zh".equalsIgnoreCase(LanguageUtils.getCurrentLanguage()) ? DateUtils.getDatetime(
                    "yyyy-MM-dd HH:mm:ss", StringUtils.strToLong(newValue))
                    : DateUtils.getDatetime("dd-MMM-yyyy HH:mm:ss",
                            StringUtils.strToLong(newValue));
            changedItem.updateData(value2);
        } else {
            changedItem.updateData(newValue);
        }
        return ListResponseFactory.wrapListAsSingle(configSignalInfos);
    }

    public final List<Signal> getSignalItems(List<Integer> signalIds) {
        // Each repo entry is wrapped in a new Signal, and an empty result gives a new empty
        // ArrayList, so callers can always test emptiness.
        Collection<Signal> signals = mSignalRepo.getSignalByIds(signalIds);
        return CollectionUtil.isEmpty(signals) ? new ArrayList<>()
                : signals.stream().map(Signal::new)
                        .collect(Collectors.toList());
    }

    /**
     * Rebuilds the device date-time from the six date-time values and returns the parsed result
     * divided by 1000. Month to second are zero-padded to two digits (3 becomes "03", 11 stays
     * "11"). The year is not padded, and a missing field stays an empty string in the text given
     * to DateUtils.formatDataToLong.
     */
    public final long computeTimestamp(List<SignalValue> resultList) {
        String year = "";
        String month = "";
        String day = "";
        String hour = "";
        String minute = "";
        String second = "";
        for (SignalValue m : resultList) {
            if (m.id() == YEAR_SIGNAL_ID) {
                year = String.valueOf(m.intValue());
            }
            if (m.id() == MONTH_SIGNAL_ID) {
                month = m.intValue() > 9 ? String.valueOf(m.intValue()) : "0" + m.intValue();
            }
            if (m.id() == DAY_SIGNAL_ID) {
                day = m.intValue() > 9 ? String.valueOf(m.intValue()) : "0" + m.intValue();
            }
            if (m.id() == HOUR_SIGNAL_ID) {
                hour = m.intValue() > 9 ? String.valueOf(m.intValue()) : "0" + m.intValue();
            }
            if (m.id() == MINUTE_SIGNAL_ID) {
                minute = m.intValue() > 9 ? String.valueOf(m.intValue()) : "0" + m.intValue();
            }
            if (m.id() == SECOND_SIGNAL_ID) {
                second = m.intValue() > 9 ? String.valueOf(m.intValue()) : "0" + m.intValue();
            }
        }
        return DateUtils.formatDataToLong(year + "-" + month + "-" + day + " " + hour + ":" + minute +
                ":" + second) / 1000;
    }

    /**
     * The six date-time ids run consecutively from 4096 to 4101; buildTimeSignals, fillTimeValue
     * and computeTimestamp use all six, while processTimeSignal keeps only the year id.
     */
    public static final String TAG = "LiBatterySignalService";
    public static final int YEAR_SIGNAL_ID = 4096;
    public static final int MONTH_SIGNAL_ID = 4097;
    public static final int DAY_SIGNAL_ID = 4098;
    public static final int HOUR_SIGNAL_ID = 4099;
    public static final int MINUTE_SIGNAL_ID = 4100;
    public static final int SECOND_SIGNAL_ID = 4101;

}

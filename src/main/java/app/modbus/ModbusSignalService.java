/*
 * Serves signal queries and writes for one Modbus-connected device. Signal definitions come from a
 * SignalRepo named after the device's equipment type. A query builds new Signals from the needed
 * definitions, finds the sig<N> references in their expressions, and reads those referenced
 * signals first through a ModbusSignalDriver. It then uses the resulting sig<N> value map to
 * filter signals, apply enum mapping or set a display state. Driver results arrive in the
 * Signal*Callback classes, which are built with the shared logical-task handler and push a
 * BaseResponse into the Rx emitter; each path that creates a driver first answers -1 "Not
 * connected." when serviceConnector has no protocol.
 */
package app.modbus;

import android.os.Handler;
import android.text.TextUtils;

import app.connect.ServiceException;
import app.device.callback.Signal;
import app.log.AppLogger;
import app.mapper.ListResponseFactory;
import app.modbus2.ModbusSignalDriver;
import app.modbus3.ModbusProtocol;
import app.equip.protocol.EquipInfo;
import app.monitor.UpsServiceConnector;
import app.task.LogicalTaskHandler;

import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.common.SingletonSupplier;
import com.velrotia.app.platform.model.signal.SignalRepo;
import com.velrotia.app.platform.signalmanager.MenuItem2;
import com.velrotia.app.platform.signalmanager.SignalDefinition;
import com.velrotia.app.platform.signalmanager.SignalKey;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.platform.signalmanager.SignalValue;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import minify.ExpressionEvaluator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 信号的modbus实现
 */
public class ModbusSignalService implements SignalService {
    public static final String TAG = "ModbusSignalService";

    /**
     * signal前缀
     */
    public static final String SIGNAL_PREFIX = "sig";

    /**
     * 首级表达式
     */
    public static final int EXP_TYPE_EXPRESSION = 0;

    /**
     * 次级表达式
     */
    public static final int EXP_TYPE_ALT = 1;

    /**
     * 显示表达式
     */
    public static final int EXP_TYPE_DISPLAY = 2;

    /**
     * 查询信号时sigid取模的基数
     */
    public static final int SIGNAL_ID_MOD = 10000;

    /**
     * 告警信号ID按机号偏移时区分偏移步长的分界值
     */
    public static final int SIGNAL_ID_THRESHOLD = 50000;

    /**
     * 信号连接器,提供当前信号服务所属的连接器,封装了设备属性
     */
    public final ModbusServiceConnector serviceConnector;

    /**
     * 提供该modbus信号服务的信号信息数据源、
     */
    public final SingletonSupplier<SignalRepo> signalRepoSupplier;

    /**
     * 提供信号枚举值的计算工具
     */
    public SingletonSupplier<ModbusEnumHelper> valueCalculatorSupplier;

    /**
     * Handler of the shared logical task thread; every driver and callback created here receives
     * it, and querySignalBatch observes on its looper.
     */
    public final Handler handler;

    /**
     * The repo supplier calls getServiceName(), which reads the equipment type from
     * serviceConnector's EquipInfo, so the connector must carry that info when the repo is
     * produced; the enum helper is built on the same repo supplier's instance.
     */
    public ModbusSignalService(ModbusServiceConnector serviceConnector) {
        this.serviceConnector = serviceConnector;
        this.signalRepoSupplier = new SingletonSupplier<>(() -> new SignalRepo(getServiceName()));
        this.valueCalculatorSupplier = new SingletonSupplier<>(() -> new ModbusEnumHelper(signalRepoSupplier.get()));
        this.handler = LogicalTaskHandler.getInstance().getHandler();
    }

    @Override
    public Observable<BaseResponse<List<MenuItem2>>> querySignalBatch(int mocId, String moId, int groupId) {
        // Loads the group's definitions on an io thread, then switches to the handler looper for
        // the device read in readSignalValues. It converts the surviving signals to MenuItem2
        // entries and delivers them on the main-thread scheduler.
        return fetchGroupSignals(groupId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.from(handler.getLooper()))
            .flatMap(signals -> readSignalValues(signals, mocId, moId))
            .map(this::toSignalInfoResponse)
            .observeOn(RxAndroidPlugins.onMainThreadScheduler(AndroidSchedulers.mainThread()));
    }

    @Override
    public EquipInfo getDataProvider() {
        return serviceConnector.getEquipInfo();
    }

    @Override
    public SignalValue findSignal(int signalId) {
        // Unknown ids are logged and raised as ServiceException code 5; a known id yields a new
        // Signal built from the repo entry, which querySignalList then fills with a value.
        Signal signal = signalRepoSupplier.get().getSignalById(signalId);
        if (signal == null) {
            AppLogger.error(TAG, "no signal info for " + signalId);
            throw new ServiceException(5, "Parameter error");
        } else {
            return new Signal(signal);
        }
    }

    @Override
    public Observable<BaseResponse<List<SignalValue>>> querySignalList(int registerBuzzerControl, String sendValue) {
        // Looks up the id passed as registerBuzzerControl, parses sendValue into it with
        // fromString, and writes that single signal through setSignals with mocId 0 and moId "0";
        // an unknown id throws from findSignal before any Observable is returned.
        ArrayList<SignalValue> list = new ArrayList<>();
        SignalValue signalValue = findSignal(registerBuzzerControl);
        signalValue.fromString(sendValue);
        list.add(signalValue);
        return setSignals(0, "0", list);
    }

    @Override
    public Observable<BaseResponse<List<SignalValue>>> setSignals(int mocId, String moId,
            List<SignalValue> signalValueList) {
        ModbusProtocol protocol = serviceConnector.getProtocol();
        if (protocol == null) {
            return Observable.just(new BaseResponse<>(-1, "Not connected.", signalValueList));
        }
        ModbusSignalDriver driver = new ModbusSignalDriver(handler);
        driver.setModbus(protocol);
        // Only Signal instances with non-null data are sent; other entries are dropped without
        // notice, and if none remain the caller gets code -1 "Not set data" with its own list
        // back.
        List<Signal> request = new ArrayList<>();
        signalValueList.forEach(l -> {
            if (l instanceof Signal) {
                Signal signal = (Signal) l;
                if (signal.getData() == null) {
                    return;
                }
                mapSignalWithMo(signal, moId);
                request.add(signal);
            }
        });
        if (request.isEmpty()) {
            return Observable.just(new BaseResponse<>(-1, "Not set data", signalValueList));
        } else {
            // The write starts when subscribed on the main thread, and SignalAliasCallback emits
            // the list the driver returns.
            return Observable.<BaseResponse<List<SignalValue>>>create(emitter -> writeSignals(driver, request, moId, emitter))
                .subscribeOn(AndroidSchedulers.mainThread());
        }
    }

    @Override
    public Observable<BaseResponse<List<SignalValue>>> updateSignals(int mocId, String moId, List<SignalKey> signalIds) {
        // mocId and moId are not used; the ids are unwrapped from the keys and read through
        // querySignalsByIds with the placeholders 0 and "0".
        return querySignalsByIds(0, "0",
            signalIds.stream().map(SignalKey::getSignalId).collect(Collectors.toList()));
    }

    /**
     * Equipment type from the connector's EquipInfo; the signal repo is built under this name.
     */
    public String getServiceName() {
        return getDataProvider().getEquipType();
    }

    @Override
    public Observable<BaseResponse<List<SignalValue>>> querySignals(int mocId, String moId, List<Integer> signalIds) {
        ModbusProtocol protocol = serviceConnector.getProtocol();
        if (protocol == null) {
            return Observable.just(new BaseResponse<>(-1, "Not connected.", null));
        }
        ModbusSignalDriver modbusDriver = new ModbusSignalDriver(handler);
        modbusDriver.setModbus(protocol);
        modbusDriver.setTimeout(2000);

        List<Signal> originSignals = new ArrayList<>();
        int[] sigId = new int[1];
        // Each requested id is reduced modulo SIGNAL_ID_MOD and moved into the 10000 range to find
        // its definition. For example, 23045 looks up 13045, while the new Signal keeps the
        // requested id 23045. Only display type 1 definitions are kept.
        for (int i = 0; i < signalIds.size(); i++) {
            sigId[0] = signalIds.get(i);
            int id = sigId[0] % SIGNAL_ID_MOD + SIGNAL_ID_MOD;
            Signal signalInfo = signalRepoSupplier.get().getSignalById(id);
            if (signalInfo != null && signalInfo.getDisplayType() == 1) {
                Signal signal = new Signal(signalInfo);
                signal.setSigId(sigId[0]);
                originSignals.add(signal);
            }
        }
        if (originSignals.isEmpty()) {
            return Observable.just(new BaseResponse<>(-1, "No signal.", null));
        }

        // Reads the signals referenced by the ALT and DISPLAY expressions first and then the
        // requested signals, all on an io thread; see readRelatedSignals.
        return Observable.<BaseResponse<List<SignalValue>>>create(
            emitter -> readRelatedSignals(moId, originSignals, modbusDriver, emitter)).subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BaseResponse<List<SignalValue>>> querySignalsByIds(int mocId, String moId,
            List<Integer> signalIds) {
        ModbusProtocol protocol = serviceConnector.getProtocol();
        if (protocol == null) {
            return Observable.just(new BaseResponse<>(-1, "Not connected.", null));
        }
        ModbusSignalDriver modbusDriver = new ModbusSignalDriver(handler);
        modbusDriver.setModbus(protocol);
        modbusDriver.setTimeout(2000);
        // Unknown ids resolve to null and are dropped by isVisibleSignal together with non-signal
        // items; unlike querySignals, ids are looked up exactly as given.
        List<Signal> originSignals = signalIds.stream()
            .map(sigId -> signalRepoSupplier.get().getSignalById(sigId))
            .filter(ModbusSignalService::isVisibleSignal)
            .map(signal -> new Signal(signal))
            .map(signal -> mapSignalWithMo(signal, moId))
            .collect(Collectors.toList());
        if (originSignals.isEmpty()) {
            return Observable.just(new BaseResponse<>(-1, "No signal.", null));
        }
        // Subscribed on the main thread; readSignalsWithName runs the two-stage read and
        // SignalNameCallback emits the result.
        return Observable.<BaseResponse<List<SignalValue>>>create(
            emitter -> readSignalsWithName(moId, originSignals, modbusDriver, emitter)).subscribeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResponse<List<SignalDefinition>>> queryDefinitions(int mocId, String moId, List<Integer> signalIds,
            boolean withName) {
        // The requested signals themselves are not read. Only the signals their ALT and DISPLAY
        // expressions reference are read, and each definition is then named, enum-mapped and given
        // a display state from those values.
        return Observable.<BaseResponse<List<SignalDefinition>>>create(
                emitter -> queryNamedSignals(signalIds, moId, withName, emitter))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResponse<List<SignalValue>>> queryMoSignals(int mocId, String moId, List<Integer> signalIds) {
        ModbusProtocol protocol = serviceConnector.getProtocol();
        if (protocol == null) {
            return Observable.just(new BaseResponse<>(-1, "Not connected.", null));
        }

        List<Signal> originSignals = new ArrayList<>();
        // Every requested id reuses the definition stored under id 40164 and gets the id shifted
        // by toAlarmSignalId. The list therefore has one entry per requested id when that
        // definition exists, and is empty otherwise.
        for (int i = 0; i < signalIds.size(); i++) {
            int sigId = signalIds.get(i);
            Signal signalInfo = signalRepoSupplier.get().getSignalById(40164);
            if (signalInfo != null) {
                Signal signal = new Signal(signalInfo);
                signal.setSigId(toAlarmSignalId(sigId));
                originSignals.add(signal);
            }
        }

        if (originSignals.isEmpty()) {
            return Observable.just(new BaseResponse<>(-1, "No alarm signal.", null));
        } else {
            ModbusSignalDriver modbusDriver = new ModbusSignalDriver(handler);
            modbusDriver.setModbus(protocol);
            modbusDriver.setTimeout(2000);
            // SignalInfoCallback removes the offset again with adjustSignalIdInPlace before
            // emitting and completing.
            return Observable.<BaseResponse<List<SignalValue>>>create(
                emitter -> fetchAlarmSignals(modbusDriver, originSignals, emitter)).subscribeOn(Schedulers.io());
        }
    }

    /**
     * Only signal items (display type 1) are read from the device.
     */
    public static boolean isVisibleSignal(Signal signal) {
        return signal != null && signal.getDisplayType() == 1;
    }

    /**
     * Signals with readWrite 1 are never read.
     */
    public static boolean isReadSignal(Signal signal) {
        return signal.getReadWrite() != 1;
    }

    /**
     * A first-level expression of exactly "0" hides the signal without evaluation.
     */
    public static boolean hasDisplayExpr(Signal signal) {
        return !Objects.equals(signal.getFirstLevelExp(), "0");
    }

    /**
     * Both hooks return the signal unchanged here. Outgoing signals pass through mapSignalWithMo
     * and signals returned by the callbacks pass through mapSignalFromMo, so a subclass can
     * rewrite signals per moId at both ends.
     */
    public Signal mapSignalWithMo(Signal signal, String moId) {
        return signal;
    }

    public Signal mapSignalFromMo(Signal signal, String moId) {
        return signal;
    }

    /**
     * Display type 1 entries take their name from the signal table and all others from the group
     * table; the display type also serves as the ItemType ordinal, so it must lie within
     * MenuItem2.ItemType's range.
     */
    public final MenuItem2 toSignalInfo(Signal signal) {
        int sigId = signal.getSigId();
        String name = signal.getDisplayType() == 1
            ? signalRepoSupplier.get().getSignalName(sigId)
            : signalRepoSupplier.get().getGroupName(sigId);
        return new MenuItem2(sigId, name, MenuItem2.ItemType.values()[signal.getDisplayType()], -1);
    }

    /**
     * Sets the name, enum mapping and display state on a new Signal built from sig rather than on
     * sig itself; withName false leaves the name as the constructor set it.
     */
    public final SignalDefinition buildSignalWithName(Signal sig, boolean withName,
            Map<String, Integer> relevantValueMap) {
        Signal signal = new Signal(sig);
        if (withName) {
            signal.setName(signalRepoSupplier.get().getSignalName(sig.getSigId()));
        }
        valueCalculatorSupplier.get().applyEnumMapping(signal, relevantValueMap);
        calcDisplayState(signal, relevantValueMap);
        return signal;
    }

    /**
     * Keeps the targets whose first-level expression evaluates true against the values just read;
     * see calcDisplayExpression for the fixed cases.
     */
    public final List<Signal> filterByValueList(List<Signal> signals, List<Signal> signalValueList) {
        Map<String, Long> valueMap = buildValueMapWith(signalValueList);
        return signals.stream()
            .filter(signal -> calcDisplayExpression(signal.getFirstLevelExp(), valueMap))
            .collect(Collectors.toList());
    }

    /**
     * The offset is the machine id times 1024 below SIGNAL_ID_THRESHOLD and times 900 from it
     * upwards; with machine id 2, id 100 becomes 2148 and id 50000 becomes 51800.
     */
    public final int toAlarmSignalId(int id) {
        return (id < SIGNAL_ID_THRESHOLD
            ? UpsServiceConnector.getUpsMachineId() * 1024
            : UpsServiceConnector.getUpsMachineId() * 900) + id;
    }

    public final Observable<BaseResponse<List<Signal>>> readSignalValues(List<Signal> signals, int mocId, String moId) {
        List<Signal> usedSignals = collectReferencedSignals(signals, EXP_TYPE_EXPRESSION, moId);
        // When no first-level expression references a sig<N>, nothing is read: only signals whose
        // expression is exactly "0" are dropped, and the rest are wrapped as a success.
        if (usedSignals.isEmpty()) {
            return ListResponseFactory.wrapListAsSingle(signals.stream()
                .filter(ModbusSignalService::hasDisplayExpr)
                .collect(Collectors.toList()));
        }
        ModbusProtocol protocol = serviceConnector.getProtocol();
        if (protocol == null) {
            return Observable.just(new BaseResponse<>(-1, "Not connected.", null));
        }
        ModbusSignalDriver driver = new ModbusSignalDriver(handler);
        driver.setModbus(protocol);
        // The referenced signals go to driver.onError with a SignalValueCallback, which filters
        // the whole input list by the values it receives.
        return Observable.create(emitter -> driver.onError(serviceConnector.getEquipAddress(), usedSignals,
            new SignalValueCallback(this, handler, moId, signals, emitter)));
    }

    /**
     * Reverses toAlarmSignalId, with the step chosen by the shifted id; with machine id 2, 2148
     * becomes 100 and 51800 becomes 50000.
     */
    public final Signal adjustSignalIdInPlace(Signal signal) {
        // 按机号偏移还原告警信号ID
        if (signal.getSigId() < SIGNAL_ID_THRESHOLD) {
            signal.setSigId(signal.getSigId() - UpsServiceConnector.getUpsMachineId() * 1024);
        } else {
            signal.setSigId(signal.getSigId() - UpsServiceConnector.getUpsMachineId() * 900);
        }

        return signal;
    }

    /**
     * Shared first stage of querySignals, querySignalsByIds and queryDefinitions:
     * SignalConvertCallback emits the driver's signals after mapSignalFromMo, and when not
     * connected the response is code -1 with null data.
     */
    public final Observable<BaseResponse<List<Signal>>> readUsedSignals(List<Signal> usedSignals, String moId) {
        ModbusProtocol protocol = serviceConnector.getProtocol();
        if (protocol == null) {
            return Observable.just(new BaseResponse<>(-1, "Not connected.", null));
        }
        ModbusSignalDriver driver = new ModbusSignalDriver(handler);
        driver.setModbus(protocol);
        return Observable.create(emitter -> driver.onError(serviceConnector.getEquipAddress(), usedSignals,
            new SignalConvertCallback(this, handler, moId, emitter)));
    }

    /**
     * An empty display expression leaves the state as it was; true gives state 2, false gives 0,
     * and an evaluation error is logged and also gives 2, unlike calcDisplayExpression, where
     * errors hide the signal.
     */
    public final void calcDisplayState(Signal signal, Map<String, Integer> relevantValueMap) {
        if (TextUtils.isEmpty(signal.getDisplayExp())) {
            return;
        }
        int state;
        try {
            if (!(Boolean) ExpressionEvaluator.evaluate(signal.getDisplayExp(), relevantValueMap)) {
                state = 0;
            } else {
                state = 2;
            }
        } catch (Exception e) {
            AppLogger.warn(TAG, "Error calc display expression");
            state = 2;
        }
        signal.setDisplayState(state);
    }

    /**
     * Non-zero codes keep their code and message but drop the data.
     */
    public final BaseResponse<List<MenuItem2>> toSignalInfoResponse(BaseResponse<List<Signal>> signalResp) {
        if (signalResp.getCode() == 0) {
            List<MenuItem2> list = signalResp.getData().stream().map(this::toSignalInfo).collect(Collectors.toList());
            return new BaseResponse<>(list);
        }
        return new BaseResponse<>(signalResp.getCode(), signalResp.getMsg(), null);
    }

    @NonNull
    public final List<Signal> collectRelatedSignals(String moId, List<Signal> srcList) {
        List<Signal> allAtomicSignals = new ArrayList<>();
        allAtomicSignals.addAll(collectReferencedSignals(srcList, EXP_TYPE_ALT, moId));
        allAtomicSignals.addAll(collectReferencedSignals(srcList, EXP_TYPE_DISPLAY, moId));
        return allAtomicSignals.stream().distinct().collect(Collectors.toList());
    }

    /**
     * Any type other than EXP_TYPE_ALT and EXP_TYPE_DISPLAY, including EXP_TYPE_EXPRESSION,
     * selects the first-level expression.
     */
    public final String getExpression(Signal signal, int displayExpType) {
        switch (displayExpType) {
            case EXP_TYPE_ALT:
                return signal.getSecondLevelExp();
            case EXP_TYPE_DISPLAY:
                return signal.getDisplayExp();
            default:
                return signal.getFirstLevelExp();
        }
    }

    /**
     * Null or empty input yields an empty map, which is what the evaluators receive after a failed
     * related-signal read.
     */
    public final Map<String, Integer> buildValueMap(List<Signal> signals) {
        if (signals != null && signals.size() != 0) {
            Map<String, Integer> valueMap = new HashMap<>();
            signals.forEach(sig -> putSignalValue(valueMap, sig));
            return valueMap;
        }
        return new HashMap<>();
    }

    /**
     * Emits the group's definitions once from the repo; the stream does not complete.
     */
    public final Observable<List<Signal>> fetchGroupSignals(int groupId) {
        return Observable.create(emitter -> emitter.onNext(signalRepoSupplier.get().getSignalByGroup(groupId)));
    }

    /**
     * 解析表达式中引用的sig信号，返回对应的单信号副本
     */
    public final List<Signal> collectReferencedSignals(List<Signal> signals, int displayExpType, String moId) {
        // Scans each expression for "sig" followed by digits, so "sig12>0&&sig7==1" yields 12 and
        // 7. A "sig" without digits is logged and scanning resumes after it, and the set merges
        // ids repeated within or across expressions.
        Set<Integer> sigIds = new HashSet<>();
        for (Signal signal : signals) {
            String expression = getExpression(signal, displayExpType);
            if (expression == null) {
                continue;
            }
            int end = 0;
            while (true) {
                int start = expression.indexOf(SIGNAL_PREFIX, end);
                if (start == -1) {
                    break;
                }
                start += SIGNAL_PREFIX.length();
                for (end = start; end < expression.length() && Character.isDigit(expression.charAt(end)); end++) {
                }
                String sigId = expression.substring(start, end);
                if (sigId.isEmpty()) {
                    AppLogger.error(TAG, "Error Display Expression ".concat(expression));
                } else {
                    sigIds.add(Integer.valueOf(sigId));
                }
            }
        }
        // The ids are then resolved in the repo. Unknown ids and non-signal items drop out, and
        // the rest become new Signals passed through mapSignalWithMo.
        return sigIds.stream()
            .map(sigId -> signalRepoSupplier.get().getSignalById(sigId))
            .filter(ModbusSignalService::isVisibleSignal)
            .map(signal -> new Signal(signal))
            .map(signal -> mapSignalWithMo(signal, moId))
            .collect(Collectors.toList());
    }

    /**
     * Keys are "sig" plus the signal id, matching the names used in the expressions; a signal
     * without data maps to null instead of being left out.
     */
    public final Map<String, Long> buildValueMapWith(List<Signal> signalValueList) {
        Map<String, Long> valueMap = new HashMap<>();
        for (Signal signal : signalValueList) {
            if (signal.getData() == null) {
                valueMap.put(SIGNAL_PREFIX + signal.getSigId(), null);
                continue;
            }
            valueMap.put(SIGNAL_PREFIX + signal.getSigId(), signal.intValue());
        }
        return valueMap;
    }

    /**
     * Null, empty (per StringUtils.isEmptySting) and "1" show the signal and "0" hides it, all
     * without evaluation. Any other text is evaluated; an exception, including a failed Boolean
     * cast of the result, is logged and hides the signal.
     */
    public final boolean calcDisplayExpression(String dispExpr, Map<String, Long> valueMap) {
        if (StringUtils.isEmptySting(dispExpr) || dispExpr.equals("1")) {
            return true;
        }

        if (dispExpr.equals("0")) {
            return false;
        }

        try {
            return (Boolean) ExpressionEvaluator.evaluate(dispExpr, valueMap);
        } catch (Exception e) {
            AppLogger.error(TAG, "Error calc display expression");
            return false;
        }
    }

    /**
     * Null data stores null under the getSigId() key. Otherwise the key uses sig.id() and the long
     * from intValue() is narrowed to int, so values outside int range wrap.
     */
    private static void putSignalValue(Map<String, Integer> valueMap, Signal sig) {
        if (sig.getData() == null) {
            valueMap.put(SIGNAL_PREFIX + sig.getSigId(), null);
        } else {
            valueMap.put(SIGNAL_PREFIX + sig.id(), (int) sig.intValue());
        }
    }

    /**
     * Writes go through driver.onResult, and SignalAliasCallback emits the returned list once.
     */
    private void writeSignals(ModbusSignalDriver modbusDriver, List<Signal> request, String moId, ObservableEmitter emitter) {
        modbusDriver.onResult(serviceConnector.getEquipAddress(), request,
            new SignalAliasCallback(this, handler, moId, emitter));
    }

    private void readRelatedSignals(String moId, List<Signal> originSignals, ModbusSignalDriver modbusDriver,
            ObservableEmitter emitter) {
        // First reads the related signals; once that response arrives, readRemainderSignals reads
        // the originals with enum mapping based on those values.
        readUsedSignals(collectRelatedSignals(moId, originSignals), moId)
            .subscribe(response -> readRemainderSignals(originSignals, modbusDriver, emitter, response));
    }

    private void readRemainderSignals(List<Signal> originSignals, ModbusSignalDriver modbusDriver, ObservableEmitter emitter,
            BaseResponse<List<Signal>> response) {
        Map<String, Integer> valueMap = buildValueMap(response.getData());
        // Signals with readWrite 1 are left out of the second read, so they are also missing from
        // the emitted result.
        List<Signal> remainders = originSignals.stream()
            .filter(ModbusSignalService::isReadSignal)
            .map(signal -> valueCalculatorSupplier.get().applyEnumMapping(signal, valueMap))
            .collect(Collectors.toList());
        modbusDriver.onError(serviceConnector.getEquipAddress(), remainders,
            new SignalListCallback(this, handler, emitter));
    }

    private void readSignalsWithName(String moId, List<Signal> originSignals, ModbusSignalDriver modbusDriver,
            ObservableEmitter emitter) {
        // Same two-stage read as readRelatedSignals, but the second stage ends in
        // SignalNameCallback with the moId.
        readUsedSignals(collectRelatedSignals(moId, originSignals), moId)
            .subscribe(response -> calcSignalList(originSignals, modbusDriver, moId, emitter, response));
    }

    private void calcSignalList(List<Signal> originSignals, ModbusSignalDriver modbusDriver, String moId,
            ObservableEmitter emitter, BaseResponse<List<Signal>> response) {
        Map<String, Integer> relevantValueMap = buildValueMap(response.getData());
        List<Signal> calculatedSignals = originSignals.stream()
            .filter(ModbusSignalService::isReadSignal)
            .map(signal -> valueCalculatorSupplier.get().applyEnumMapping(signal, relevantValueMap))
            .collect(Collectors.toList());
        modbusDriver.onError(serviceConnector.getEquipAddress(), calculatedSignals,
            new SignalNameCallback(this, handler, moId, emitter));
    }

    private void queryNamedSignals(List<Integer> signalIds, String moId, boolean withName, ObservableEmitter emitter) {
        // Uses the repo entries directly; buildSignalWithName builds new Signals from them before
        // changing anything.
        List<Signal> originSignals = signalIds.stream()
            .map(sigId -> signalRepoSupplier.get().getSignalById(sigId))
            .filter(ModbusSignalService::isVisibleSignal)
            .collect(Collectors.toList());
        readUsedSignals(collectRelatedSignals(moId, originSignals), moId)
            .subscribe(response -> emitNamedSignals(originSignals, withName, emitter, response));
    }

    private void emitNamedSignals(List<Signal> originSignals, boolean withName, ObservableEmitter emitter,
            BaseResponse<List<Signal>> response) {
        // When not connected, readUsedSignals supplies null data, buildValueMap turns it into an
        // empty map, and definitions are still emitted, without completing the stream.
        Map<String, Integer> valueMap = buildValueMap(response.getData());
        List<SignalDefinition> result = originSignals.stream()
            .map(sig -> buildSignalWithName(sig, withName, valueMap))
            .collect(Collectors.toList());
        emitter.onNext(new BaseResponse<>(result));
    }

    private void fetchAlarmSignals(ModbusSignalDriver modbusDriver, List<Signal> originSignals, ObservableEmitter emitter) {
        // The originals already carry the offset ids from toAlarmSignalId; SignalInfoCallback
        // restores them.
        modbusDriver.onError(serviceConnector.getEquipAddress(), originSignals,
            new SignalInfoCallback(this, handler, emitter));
    }
}

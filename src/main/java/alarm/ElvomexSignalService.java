/*
 * Implements SignalService over the ElvoMex signal API, where only updateSignals and
 * querySignalsByIds reach the network and the other queries return defaults or
 * EmptyResponseFactory's empty response. updateSignals turns the SignalKeys into one
 * ElvomexSignalIdBean per device and wraps them with moId in an ElvomexSignalParam.
 * querySignalsByIds builds a single-device param directly. Both go through fetchSignalValues,
 * which calls getSingalValues and flat-maps the string reply via SignalResultFlattener into
 * parseSignalResponse. parseSignalResponse parses the JSON and stamps every signal value with its
 * owning device's mocId and moId. Several static helpers are thin pass-throughs usable as method
 * references.
 */
package alarm;

import android.util.Log;

import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.signalmanager.DefaultSignalValue;
import com.velrotia.app.platform.signalmanager.MenuItem2;
import com.velrotia.app.platform.signalmanager.SignalDefinition;
import com.velrotia.app.platform.signalmanager.SignalKey;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.platform.signalmanager.SignalValue;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexSignalParam;
import com.velrotia.app.platimpl.serviceconnector.elvomex.netecobean.ElvomexSignalValueResult;

import app.auth.api.ElvomexSignalApi;

import app.equip.protocol.EquipInfo;

import app.monitor.ups.ResponseFactory;

import app.login.adapters.EmptyResponseFactory;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

/**
 * 信号相关接口实现
 */
public class ElvomexSignalService implements SignalService {
    public static final String SIGNAL_SERVICE_TAG = "ModbusSignalService";
    /**
     * API proxy created by the connector at construction; fetchSignalValues is the only method
     * here that calls it.
     */
    public final ElvomexSignalApi signalApi;

    public final ElvomexServiceConnector serviceConnector;

    /**
     * Logs the connector's concrete class, then builds signalApi from it, so a null connector
     * throws before any field is usable.
     */
    public ElvomexSignalService(ElvomexServiceConnector serviceConnector) {
        this.serviceConnector = serviceConnector;
        Log.i("ElvomexMonitorService", serviceConnector.getClass().getSimpleName());
        signalApi = this.serviceConnector.createService(ElvomexSignalApi.class);
    }

    /**
     * Returns a new EquipInfo on every call; nothing is cached or shared between calls.
     */
    @Override
    public EquipInfo getDataProvider() {
        return new EquipInfo();
    }

    @Override
    public SignalValue findSignal(int signalId) {
        return new DefaultSignalValue();
    }

    /**
     * Not backed by the ElvoMex API: the register and value are ignored and the empty response is
     * returned.
     */
    @Override
    public Observable<BaseResponse<List<SignalValue>>> querySignalList(int register, String sendValue) {
        return EmptyResponseFactory.emptyResponse();
    }

    @Override
    public Observable<BaseResponse<List<SignalValue>>> setSignals(int mocId, String moId,
        List<SignalValue> signalValueList) {
        return EmptyResponseFactory.emptyResponse();
    }

    /**
     * mocId is not used here; each key keeps its own device, and zip pairs the single moId with
     * the single grouped list, producing exactly one param and one request. A null signalIds list
     * makes Observable.just in buildSignalIdBeans throw NullPointerException.
     */
    @Override
    public Observable<BaseResponse<List<SignalValue>>> updateSignals(int mocId, String moId,
        List<SignalKey> signalIds) {
        // 按设备进行分组
        return Observable.zip(Observable.just(moId), buildSignalIdBeans(signalIds), ElvomexSignalService::buildSignalParam)
            .flatMap(this::fetchSignalValues);
    }

    /**
     * Builds one id bean for the single device; the HashSet drops duplicate ids, so [3, 3, 7] is
     * sent as {3, 7}, and a null list throws from the HashSet constructor.
     */
    @Override
    public Observable<BaseResponse<List<SignalValue>>> querySignalsByIds(int mocId, String moId, List<Integer> signalIds) {
        ElvomexSignalParam signalParam = new ElvomexSignalParam(moId,
            Collections.singletonList(new ElvomexSignalParam.ElvomexSignalIdBean(moId, mocId, new HashSet<>(signalIds))));
        return fetchSignalValues(signalParam);
    }

    @Override
    public Observable<BaseResponse<List<SignalDefinition>>> queryDefinitions(int mocId, String moId, List<Integer> signalIds, boolean withName) {
        return EmptyResponseFactory.emptyResponse();
    }

    @Override
    public Observable<BaseResponse<List<MenuItem2>>> querySignalBatch(int mocId, String moId, int groupId) {
        return EmptyResponseFactory.emptyResponse();
    }

    // 按设备进行分组
    public static List<ElvomexSignalParam.ElvomexSignalIdBean> groupSignalIds(List<SignalKey> signalBeanList) throws Throwable {
        // Each key is matched against the beans built so far, so n keys over d devices cost about
        // n×d comparisons. Example: keys (A,1,10), (A,1,11), (B,2,10) give two beans, A/1 with
        // {10, 11} and B/2 with {10}. Null keys are skipped and repeated ids collapse in the set.
        List<ElvomexSignalParam.ElvomexSignalIdBean> beanList = new ArrayList<>();
        for (SignalKey signal : signalBeanList) {
            if (signal == null) {
                continue;
            }
            Optional<ElvomexSignalParam.ElvomexSignalIdBean> optional = beanList.stream()
                .filter(bean -> isSameSignalTarget(signal, bean))
                .findFirst();
            if (optional.isPresent()) {
                optional.get().getSingleIds().add(signal.getSignalId());
            } else {
                HashSet<Integer> set = new HashSet<>();
                set.add(signal.getSignalId());
                beanList.add(new ElvomexSignalParam.ElvomexSignalIdBean(signal.getMoId(), signal.getMocId(), set));
            }
        }
        return beanList;
    }

    public static boolean isSameSignalTarget(SignalKey signal, ElvomexSignalParam.ElvomexSignalIdBean bean) {
        // Objects.equals lets a null deviceDn match a null moId; mocIds compare by value through
        // Integer.equals.
        return Objects.equals(bean.getDeviceDn(), signal.getMoId()) && Integer.valueOf(bean.getDeviceMocId()).equals(signal.getMocId());
    }

    public static ObservableSource parseSignalResponse(BaseResponse<String> response) throws Throwable {
        // A null list from jsonToList is answered with ResponseFactory's error response coded -1
        // instead of an empty value list.
        List<ElvomexSignalValueResult> dataList = JsonUtil.jsonToList(ElvomexSignalValueResult.class, response.getData());
        if (dataList == null) {
            return ResponseFactory.errorResponse(-1, "");
        }
        List<ElvomexSignalValueResult.ElvomexSignalValue> valueList = new ArrayList<>();
        dataList.stream()
            // 过滤掉没有信号值的数据
            .filter(t -> hasSignalValues(t))
            // 按照设备提取和填充信号，设备和信号之间一对多的关系
            .forEach(t -> collectValues(valueList, t));
        // The parsed value objects are mutated in place and emitted as-is, so the list holds the
        // same instances, now tagged with their owning device.
        return Observable.just(new BaseResponse<>(valueList));
    }

    /**
     * Needs hasSignalValues to have passed first, since a null signal list would throw on forEach;
     * an empty list adds nothing.
     */
    public static void collectValues(List<ElvomexSignalValueResult.ElvomexSignalValue> allValues, ElvomexSignalValueResult t) {
        int mocId = t.getMocId();
        String moId = t.getDeviceDn();
        t.getSignalValues().forEach(signal -> addWithOwner(mocId, moId, allValues, signal));
    }

    public static void addWithOwner(int mocId, String moId, List<ElvomexSignalValueResult.ElvomexSignalValue> allValues, ElvomexSignalValueResult.ElvomexSignalValue signal) {
        // Owner fields are set on the original object before it is added, so every entry carries
        // its device's mocId and moId.
        signal.setMocId(mocId);
        signal.setMoId(moId);
        allValues.add(signal);
    }

    public static ObservableSource parseSignalResponseSafe(BaseResponse<String> t)
        throws Throwable {
        return ElvomexSignalService.parseSignalResponse(t);
    }

    public static boolean hasSignalValues(ElvomexSignalValueResult t) {
        // Null-safe guard for collectValues; an empty signal list passes and simply contributes
        // nothing.
        return t != null && t.getSignalValues() != null;
    }

    public static ElvomexSignalParam createSignalParam(String deviceDn, List<ElvomexSignalParam.ElvomexSignalIdBean> idList) {
        return new ElvomexSignalParam(deviceDn, idList);
    }

    /**
     * Each reply passes through SignalResultFlattener into parseSignalResponse, so a reply whose
     * data does not parse as a list becomes the -1 error response.
     */
    public final Observable<BaseResponse<List<SignalValue>>> fetchSignalValues(ElvomexSignalParam param) {
        return signalApi.getSingalValues(param)
            .flatMap(new SignalResultFlattener());
    }

    public final ObservableSource fetchSignalValuesChecked(ElvomexSignalParam param) throws Throwable {
        return fetchSignalValues(param);
    }

    /**
     * Static form taking the service explicitly, so it fits a two-argument functional shape of
     * (service, param).
     */
    public static ObservableSource fetchByParam(ElvomexSignalService service, ElvomexSignalParam param) {
        return service.fetchSignalValues(param);
    }

    public final Observable<List<ElvomexSignalParam.ElvomexSignalIdBean>> buildSignalIdBeans(
        List<SignalKey> signalIdBeans) {
        // Wraps the key list in a one-item Observable and maps it through SignalIdGrouper, giving
        // updateSignals' zip exactly one grouped list to pair with moId.
        return Observable.just(signalIdBeans).map(new SignalIdGrouper());
    }

    public static List<ElvomexSignalParam.ElvomexSignalIdBean> groupSignalIdsChecked(List<SignalKey> allSignals) throws Throwable {
        return ElvomexSignalService.groupSignalIds(allSignals);
    }

    /**
     * Target of the method reference in updateSignals' zip; the declared Throwable matches
     * RxJava's BiFunction.apply.
     */
    public static ElvomexSignalParam buildSignalParam(String deviceId,
        List<ElvomexSignalParam.ElvomexSignalIdBean> idList) throws Throwable {
        return new ElvomexSignalParam(deviceId, idList);
    }
}

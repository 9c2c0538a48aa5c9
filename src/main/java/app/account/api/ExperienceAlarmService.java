/*
 * Answers alarm-service queries in experience mode from fixed JSON files under edcm/experience/.
 * Active alarms are filtered by device id, and every kept alarm is counted as critical. A detail
 * query looks up the entry matching an alarm's serial number, then AlarmDetailEquipMapper calls
 * resolveEquipInfo to turn that entry's equipInfo string into a DomainNode. AlarmDetailSupplier
 * and DomainNodeSupplier fill in empty objects wherever a lookup or parse gives nothing, so the
 * detail query emits a succeeded response even without a match.
 */
package app.account.api;

import com.velrotia.app.base.codecheck.BaseTypeReference;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.platform.alarmmanager.Alarm;
import com.velrotia.app.platform.alarmmanager.AlarmCountInfo;
import com.velrotia.app.platform.alarmmanager.AlarmDetail;
import com.velrotia.app.platform.alarmmanager.AlarmItemBase;
import com.velrotia.app.platform.alarmmanager.AlarmParam;
import com.velrotia.app.platform.alarmmanager.AlarmService;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.sitenodemanager.bean.DomainNode;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * 体验模式下的 Dmaas 告警查询
 */
public class ExperienceAlarmService implements AlarmService {

    @Override
    public Observable<BaseResponse<Alarm>> getDmaasActiveAlarm(AlarmParam param) {
        // The alarmItem file is read and parsed again on every call.
        List<AlarmItemBase> raw = JsonUtil.jsonToObject(new AlarmItemListType(), ExperienceResourceUtils.getEdcmJson("alarmItem"));
        // Keeps alarms whose equipment name contains the requested device id; an empty id keeps
        // them all, as every string contains "".
        List<AlarmItemBase> result = raw.stream().filter(item -> matchesDevice(param, item)).collect(Collectors.toList());
        AlarmCountInfo countInfo = new AlarmCountInfo();
        // Every kept alarm counts as critical, so three matches give criticalNum 3.
        countInfo.setCriticalNum(result.size());
        Alarm response = new Alarm();
        response.setAlarmList(result);
        response.setAlarmCountInfo(countInfo);
        return Observable.just(BaseResponse.succeed(response));
    }

    private static boolean matchesDevice(AlarmParam param, AlarmItemBase alarm) {
        return alarm.getEquipName().contains(param.getDeviceId()) || param.getDeviceId().equals("");
    }

    @Override
    public Observable<BaseResponse<Alarm>> getDmaasHistoryAlarm(AlarmParam param) {
        // History is always an empty Alarm, whatever the parameters.
        return Observable.just(BaseResponse.succeed(new Alarm()));
    }

    @Override
    public Observable<BaseResponse<AlarmDetail>> getDmaasAlarmDetail(AlarmItemBase alarm) {
        // A missing or unparsable alarmDetail file leaves the Optional empty, which then falls
        // back to an empty AlarmDetail.
        Optional<List<AlarmDetail>> rawList = Optional.ofNullable(JsonUtil.jsonToObject(new AlarmDetailListType(),
                ExperienceResourceUtils.getEdcmJson("alarmDetail")));
        Optional<AlarmDetail> detail = rawList.map(alarms -> findMatchingDetail(alarm, alarms));
        AlarmDetail result = detail.orElseGet(new AlarmDetailSupplier());
        // Equipment info is parsed on whichever detail was chosen, including the empty fallback.
        Optional<AlarmDetail> process = Optional.ofNullable(result).map(new AlarmDetailEquipMapper());
        result = process.orElseGet(new AlarmDetailSupplier());
        return Observable.just(BaseResponse.succeed(result));
    }

    /**
     * Returns the first detail whose alarm id matches the item's serial number, or else a new
     * empty AlarmDetail, so it never returns null.
     */
    private static AlarmDetail findMatchingDetail(AlarmItemBase alarmItem, List<AlarmDetail> alarmDetails) {
        Stream<AlarmDetail> stream1 = alarmDetails.stream().filter(item -> isSameSerial(alarmItem, item));
        // Collecting to a list first runs the filter over every detail before the first match is
        // taken.
        Stream<AlarmDetail> stream2 = stream1.collect(Collectors.toList()).stream();
        Optional<AlarmDetail> optional = stream2.findFirst();
        return optional.orElseGet(new AlarmDetailSupplier());
    }

    private static boolean isSameSerial(AlarmItemBase alarmItem, AlarmDetail item) {
        return item.getAlarmId() == alarmItem.getSerialNo();
    }

    @Override
    public Observable<BaseResponse<AlarmCountInfo>> getActiveAlarmCount(AlarmParam param) {
        AlarmCountInfo countInfo = new AlarmCountInfo();
        // Device id "no" yields a critical count of 0; any other id yields 9.
        countInfo.setCriticalNum(param.getDeviceId().equals("no") ? 0 : 9);
        return Observable.just(BaseResponse.succeed(countInfo));
    }

    /**
     * 字符串转对象，缺省值转空对象方便复设
     */
    public static AlarmDetail resolveEquipInfo(AlarmDetail alarmDetail) {
        // Replaces the JSON string in equipInfo with the parsed DomainNode, or with an empty one
        // when parsing gives null, and returns the same object, now changed.
        Optional<DomainNode> equipInfo = Optional.ofNullable(JsonUtil.jsonToObject(new DomainNodeType(), alarmDetail.getEquipInfo()));
        alarmDetail.setEquipInfo(equipInfo.orElseGet(new DomainNodeSupplier()));
        return alarmDetail;
    }

    /**
     * Target types for JsonUtil.jsonToObject: the alarm item list, the detail list and the
     * equipment node.
     */
    public static class AlarmItemListType extends BaseTypeReference<List<AlarmItemBase>> {
        public AlarmItemListType() {}
    }

    public static class AlarmDetailListType extends BaseTypeReference<List<AlarmDetail>> {
        public AlarmDetailListType() {}
    }

    public static class DomainNodeType extends BaseTypeReference<DomainNode> {
        public DomainNodeType() {}
    }
}

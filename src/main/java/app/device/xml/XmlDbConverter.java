/*
 * Turns parsed device XML results into database rows and writes them in one transaction.
 * importParseResults drops duplicate device types and rewrites each type id through
 * convertDecStrHexStr. It then fills the public row lists through the collect methods, which call
 * the resolve and build helpers. saveAllToDatabase deletes every stored row for the collected type
 * ids and inserts the new rows. The lists live on the instance and are never cleared, so a second
 * import on the same object writes the earlier rows again as well.
 */
package app.device.xml;

import app.connect.SystemType;

import app.database.DatabaseFactory;

import app.database.TransactionDatabase;

import app.database.dao.AlarmSigResDao;

import app.database.dao.EnumResDao;

import app.database.dao.EquipTypeResDao;

import app.database.dao.GroupResDao;

import app.database.dao.SampSigDao;

import app.database.dao.SetSigDao;

import app.database.dao.SigResDao;

import app.device.xml.model.AlarmReason;

import app.device.xml.model.AlarmSignal;

import app.device.xml.model.ConfigSignal;

import app.device.xml.model.DeviceTypeData;

import app.device.xml.model.InfoNode;

import app.device.xml.model.NodeVisitor;

import app.device.xml.model.ParsedDeviceData;

import app.device.xml.model.SampSignal;

import app.equip.enums.AuthState;

import app.equip.enums.DataType2;

import app.equip.enums.YesNoCode;

import app.equip.enums.YesNoFlag;

import app.startup.OptionalListUtil;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.alarmmanager.AlarmCauseInfo;
import com.velrotia.app.platform.alarmmanager.AlarmCauseInfoContainer;
import com.velrotia.app.platform.database.live.entity.AlarmSigRes;
import com.velrotia.app.platform.database.live.entity.EnumRes;
import com.velrotia.app.platform.database.live.entity.EquipTypeRes;
import com.velrotia.app.platform.database.live.entity.GroupRes;
import com.velrotia.app.platform.database.live.entity.SampSig;
import com.velrotia.app.platform.database.live.entity.SetSig;
import com.velrotia.app.platform.database.live.entity.SigRes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * 保存信号信息
 */
public class XmlDbConverter {
    public static final String LOG_TAG = "XmlDbConverter";
    /**
     * 设备类型
     */
    public final List<EquipTypeRes> equipTypes = new ArrayList<>();
    /**
     * 告警信号
     */
    public final List<AlarmSigRes> alarmSigs = new ArrayList<>();
    /**
     * 采样信号
     */
    public final List<SampSig> sampSigs = new ArrayList<>();
    /**
     * 设置信号
     */
    public final List<SetSig> setSigs = new ArrayList<>();
    /**
     * 枚举值
     */
    public final List<EnumRes> enumResList = new ArrayList<>();
    /**
     * 分组资源
     */
    public final List<GroupRes> groups = new ArrayList<>();
    /**
     * 信号资源
     */
    public final List<SigRes> sigResList = new ArrayList<>();

    /**
     * 数据库
     */
    public final TransactionDatabase database;

    /**
     * 默认构造函数
     */
    public XmlDbConverter() {
        // The database is opened once per converter for the LIVE system type and reused for every
        // save; saveAllToDatabase still guards against a null handle.
        this.database = DatabaseFactory.createDatabase(SystemType.LIVE, BaseApp.getContext());
    }

    /**
     * 处理解析结果并保存到数据库
     *
     * @param parseResults 设备信号
     */
    public void importParseResults(List<ParsedDeviceData> parseResults) {
        // 相同设备类型id只保留第一个解析结果
        Map<String, ParsedDeviceData> uniqueMap = parseResults.stream()
                .collect(Collectors.toMap(
                        XmlDbConverter::resolveEquipTypeId,
                        parseResult -> parseResult,
                        (first, second) -> first
                ));

        // The map comes from Collectors.toMap, which gives no ordering guarantee, so device types
        // are not processed in input order.
        Collection<ParsedDeviceData> uniqueList = uniqueMap.values();

        for (ParsedDeviceData parseResult : uniqueList) {
            DeviceTypeData deviceTypeData = parseResult.getDeviceTypeData();
            // The type id is rewritten on the shared DeviceTypeData before any collect call runs,
            // so every row built below carries the converted id. The dedup key used above was the
            // id before this conversion.
            deviceTypeData.setTypeId(StringUtils.convertDecStrHexStr(deviceTypeData.getTypeId()));
            collectEquipType(parseResult);
            collectAlarmSigs(parseResult);
            collectSampSigs(parseResult);
            collectSetSigs(parseResult);
        }
        // The save runs once, after every device type is collected, so all types share one
        // transaction.
        saveAllToDatabase();
    }

    /**
     * The raw device type id of a parse result, the key that importParseResults deduplicates on.
     */
    public static String resolveEquipTypeId(ParsedDeviceData parseResult) {
        return parseResult.getDeviceTypeData().getTypeId();
    }

    /**
     * Builds one EquipTypeRes per device type. Names come from the zh and en resource maps, keyed
     * by the type's name resource id. A name with no matching resource stays unset.
     */
    public final void collectEquipType(ParsedDeviceData parseResultBean) {
        EquipTypeRes e = new EquipTypeRes();
        e.setEquipTypeId(parseResultBean.getDeviceTypeData().getTypeId());
        e.setVersionId(parseResultBean.getDeviceTypeData().getVersionId());
        String nameId = parseResultBean.getDeviceTypeData().getNameResId();
        Optional.ofNullable(parseResultBean.getZhResources().get(nameId)).ifPresent(r -> e.setNameZh(r.getValue()));
        Optional.ofNullable(parseResultBean.getEnResources().get(nameId)).ifPresent(r -> e.setNameEn(r.getValue()));
        String aliasId = parseResultBean.getDeviceTypeData().getAliasSigId();
        // Only a numeric alias id is converted; any other value, including null or empty, is
        // stored as an empty string.
        e.setAliasSigId(StringUtils.isNumber(aliasId) ? StringUtils.convertDecStrHexStr(aliasId) : "");
        equipTypes.add(e);
    }

    public final void saveAllToDatabase() {
        List<String> equipTypeIds = equipTypes.stream().map(EquipTypeRes::getEquipTypeId).collect(Collectors.toList());
        // An empty batch writes nothing, not even the deletes, so stored rows for other types are
        // left as they are.
        if (CollectionUtil.isEmpty(equipTypeIds) || database == null) {
            return;
        }
        // 开启事务
        database.beginTransaction();
        // Each table first has all rows for the batch's type ids deleted and then gets the new
        // rows. A re-imported type is therefore replaced as a whole, and types outside the batch
        // are not touched.
        try {
            EquipTypeResDao equipTypeResDao = database.getService(EquipTypeResDao.class);
            equipTypeResDao.deleteEquipTypeRes(equipTypeIds);
            equipTypeResDao.insertEquipTypeRes(equipTypes);
            AlarmSigResDao alarmSigResDao = database.getService(AlarmSigResDao.class);
            alarmSigResDao.deleteAlarmSigRes(equipTypeIds);
            alarmSigResDao.insertAlarmSigRes(alarmSigs);
            EnumResDao enumResDao = database.getService(EnumResDao.class);
            enumResDao.deleteEnumRes(equipTypeIds);
            enumResDao.insertEnumRes(enumResList);
            GroupResDao groupResDao = database.getService(GroupResDao.class);
            groupResDao.deleteGroupRes(equipTypeIds);
            groupResDao.insertGroupRes(groups);
            SampSigDao sampSigDao = database.getService(SampSigDao.class);
            sampSigDao.deleteByTypeIds(equipTypeIds);
            sampSigDao.insertAll(sampSigs);
            SetSigDao setSigDao = database.getService(SetSigDao.class);
            setSigDao.deleteByTypeIds(equipTypeIds);
            setSigDao.insertAll(setSigs);
            SigResDao sigResDao = database.getService(SigResDao.class);
            sigResDao.deleteByTypeIds(equipTypeIds);
            sigResDao.insertAll(sigResList);
            // 标记事务成功
            database.setTransactionSuccessful();
        } finally {
            // 结束事务
            database.endTransaction();
        }
    }

    /**
     * Each alarm signal produces one AlarmSigRes and one SigRes with the same converted id. This
     * SigRes is built inline, not through buildSigRes, and gets no sigCategory2.
     */
    public final void collectAlarmSigs(ParsedDeviceData parseResult) {
        if (CollectionUtil.isEmpty(parseResult.getAlarmSignals())) {
            return;
        }
        for (AlarmSignal signal : parseResult.getAlarmSignals()) {
            AlarmSigRes asig = new AlarmSigRes();
            String newId = StringUtils.convertDecStrHexStr(signal.getSigId());
            asig.setEquipTypeId(parseResult.getDeviceTypeData().getTypeId());
            asig.setSigId(newId);
            asig.setDisplayExp(signal.getDisplayExp());

            // 告警是否使能
            asig.setAlarmEnable(Optional.ofNullable(YesNoFlag.findById(signal.getAlarmEnable()))
                    .map(flag -> flag.label).orElse(""));

            SigRes sig = new SigRes();
            sig.setEquipTypeId(parseResult.getDeviceTypeData().getTypeId());
            sig.setSigId(newId);
            // 名称资源 id
            String nameResId = signal.getNameResId();
            Optional.ofNullable(parseResult.getZhResources().get(nameResId)).ifPresent(r -> {
                asig.setNameZh(r.getValue());
                sig.setNameZh(r.getValue());
            });
            Optional.ofNullable(parseResult.getEnResources().get(nameResId)).ifPresent(r -> {
                asig.setNameEn(r.getValue());
                sig.setNameEn(r.getValue());
            });
            // The cause and repair texts for each reason are stored on the alarm row as a single
            // JSON string.
            asig.setAlarmReasonDetailInfo(buildAlarmReasonJson(parseResult, signal));
            asig.setAlarmCauseResId(signal.getAlarmCauseResId());
            alarmSigs.add(asig);
            sigResList.add(sig);
        }
    }

    /**
     * Builds a map from reason id to its cause container and serialises it with JsonUtil. When two
     * reasons share an id, the later one overwrites the earlier one in the map.
     */
    public final String buildAlarmReasonJson(ParsedDeviceData parseResult, AlarmSignal alarmSignal) {
        Map<String, AlarmCauseInfoContainer> containerMap = new HashMap<>();
        Optional.ofNullable(alarmSignal.getAlarmReasons())
                .map(OptionalListUtil::orElseEmptyList)
                .ifPresent(reasonList -> reasonList.forEach(r -> {
                    AlarmCauseInfoContainer infoContainer = buildAlarmCauseContainer(parseResult, r);
                    containerMap.put(r.getReasonId(), infoContainer);
                }));
        return JsonUtil.objectToJson(containerMap);
    }

    /**
     * Splits the sub-reasons of one reason into a Chinese list and an English list. A null reason,
     * or one without sub-reasons, gives two empty lists.
     */
    public final AlarmCauseInfoContainer buildAlarmCauseContainer(ParsedDeviceData parseResult,
            AlarmReason alarmReason) {
        List<AlarmReason.AlarmSubReason> alarmInfoList = OptionalListUtil.orElseEmptyList(
                Optional.ofNullable(alarmReason).map(AlarmReason::getSubReasons));
        List<AlarmCauseInfo> cnCauseList = new ArrayList<>();
        List<AlarmCauseInfo> enCauseList = new ArrayList<>();
        for (AlarmReason.AlarmSubReason info : alarmInfoList) {
            AlarmCauseInfo cnInfo = new AlarmCauseInfo();
            AlarmCauseInfo enInfo = new AlarmCauseInfo();
            Optional.ofNullable(parseResult.getZhResources().get(info.getCauseResId()))
                    .ifPresent(r -> cnInfo.setCauses(r.getValue()));
            Optional.ofNullable(parseResult.getEnResources().get(info.getCauseResId()))
                    .ifPresent(r -> enInfo.setCauses(r.getValue()));
            Optional.ofNullable(parseResult.getZhResources().get(info.getRepairActionResId()))
                    .ifPresent(r -> cnInfo.setRepairAction(r.getValue()));
            Optional.ofNullable(parseResult.getEnResources().get(info.getRepairActionResId()))
                    .ifPresent(r -> enInfo.setRepairAction(r.getValue()));
            // A sub-reason enters a language list only if that language resolved a cause or a
            // repair action. The two lists can therefore differ in length: with two sub-reasons of
            // which only one has English text, the zh list holds two entries and the en list holds
            // one.
            if (!Kits.isEmptySting(cnInfo.getCauses()) || !Kits.isEmptySting(cnInfo.getRepairAction())) {
                cnCauseList.add(cnInfo);
            }
            if (!Kits.isEmptySting(enInfo.getCauses()) || !Kits.isEmptySting(enInfo.getRepairAction())) {
                enCauseList.add(enInfo);
            }
        }
        AlarmCauseInfoContainer result = new AlarmCauseInfoContainer();
        result.setCnCauseList(cnCauseList);
        result.setEnCauseList(enCauseList);
        return result;
    }

    /**
     * Each sampled signal produces a SampSig and a SigRes, and its group is registered once per
     * device type.
     */
    public final void collectSampSigs(ParsedDeviceData parseResult) {
        if (CollectionUtil.isEmpty(parseResult.getSampSignals())) {
            return;
        }
        for (SampSignal signal : parseResult.getSampSignals()) {
            SampSig ssig = new SampSig();
            String newId = StringUtils.convertDecStrHexStr(signal.getSigId());
            ssig.setEquipTypeId(parseResult.getDeviceTypeData().getTypeId());
            ssig.setSigId(newId);
            ssig.setUnit(resolveUnit(signal.getUnitResId(), parseResult));

            // 数据类型
            DataType2 dataTypeObj = DataType2.findByEnumId(signal.getDataType());
            // When the data type is unknown, the whole signal is dropped, with no SampSig, SigRes,
            // enum rows or group. This check comes after the unit lookup, so only that lookup has
            // already run.
            if (dataTypeObj == null) {
                continue;
            }
            ssig.setDataType(dataTypeObj.typeName);
            // A declared length of "-1" falls back to the data type's default length. Accuracy
            // "-1" becomes "0", and any other value passes through unchanged.
            ssig.setDataLength(resolveDataLength(signal.getValueLength(), dataTypeObj));
            ssig.setAccuracy(normalizeAccuracy(signal.getPrecision()));

            ssig.setDisplayExp(signal.getDisplayExp());
            ssig.setEnumText(buildEnumText(signal.getEnumResId(), parseResult, newId));
            ssig.setGroupId(signal.getGroupId());
            sampSigs.add(ssig);

            SigRes sigRes = buildSigRes(parseResult, newId, signal.getNameResId());
            sigRes.setSigCategory2(signal.getSigCategory2());
            sigResList.add(sigRes);
            addGroupIfAbsent(parseResult.getDeviceTypeData().getTypeId(), signal.getGroupId(), parseResult);
        }
    }

    /**
     * This mirrors collectSampSigs for configurable signals, adding the control flag, a
     * confirmation tip, value limits and expressions.
     */
    public final void collectSetSigs(ParsedDeviceData parseResult) {
        if (CollectionUtil.isEmpty(parseResult.getConfigSignals())) {
            return;
        }
        for (ConfigSignal signal : parseResult.getConfigSignals()) {
            SetSig ssig = new SetSig();
            String newId = StringUtils.convertDecStrHexStr(signal.getSigId());
            ssig.setEquipTypeId(parseResult.getDeviceTypeData().getTypeId());
            ssig.setSigId(newId);
            ssig.setUnit(resolveUnit(signal.getUnitResId(), parseResult));

            // 数据类型
            DataType2 dataTypeObj = DataType2.findByEnumId(signal.getDataType());
            // An unknown data type drops the whole signal, so no SetSig, SigRes or group entry is
            // created for it.
            if (dataTypeObj == null) {
                continue;
            }
            ssig.setDataType(dataTypeObj.typeName);
            ssig.setDataLength(resolveDataLength(signal.getValueLength(), dataTypeObj));
            ssig.setAccuracy(normalizeAccuracy(signal.getPrecision()));

            ssig.setControl(YesNoCode.labelForCode(signal.getControl()));
            // The tip comes from both the confirm flag and the auth flag; see resolveControlType.
            ssig.setTip(resolveControlType(signal.getConfirmAgain(), signal.getAuthAgain()));

            ssig.setDisplayExp(signal.getDisplayExp());
            ssig.setMinValue(signal.getMinValue());
            ssig.setMaxValue(signal.getMaxValue());
            ssig.setMinExp(signal.getMinExp());
            ssig.setMaxExp(signal.getMaxExp());
            ssig.setSetExp(signal.getSetExp());
            ssig.setStaticVerifyRule(signal.getStaticVerifyRule());
            ssig.setEnumText(buildEnumText(signal.getEnumResId(), parseResult, newId));

            // 信号组id
            String groupId = Kits.isEmptySting(signal.getGroupId()) && !Kits.isEmptySting(signal.getSecondaryGroupId())
                    ? signal.getSecondaryGroupId() : signal.getGroupId();
            // The secondary group id is used only when the primary one is empty and the secondary
            // one is not. The same resolved id is used to register the group below.
            ssig.setGroupId(groupId);
            setSigs.add(ssig);

            SigRes sigRes = buildSigRes(parseResult, newId, signal.getNameResId());
            sigRes.setSigCategory2(signal.getSigCategory2());
            sigResList.add(sigRes);
            addGroupIfAbsent(parseResult.getDeviceTypeData().getTypeId(), groupId, parseResult);
        }
    }

    /**
     * Units come only from the English resources and use getText, not getValue. An empty or "-1"
     * unit id, or an id with no English resource, gives "NA".
     */
    public final String resolveUnit(String unitResId, ParsedDeviceData parseResult) {
        if (StringUtils.isEmptySting(unitResId) || ParseConstants.MINUS_ONE.equals(unitResId)) {
            return ParseConstants.NA;
        }
        return Optional.ofNullable(parseResult.getEnResources().get(unitResId))
                .map(InfoNode::getText).orElse(ParseConstants.NA);
    }

    /**
     * The auth flag counts only when the confirm flag is "1". Confirm "1" with auth "1" gives
     * NEED_AUTHORITY, confirm "1" alone gives YES, and anything else gives NO.
     */
    public final String resolveControlType(String confirmAgain, String authAgain) {
        if (ParseConstants.ONE.equals(confirmAgain)) {
            if (ParseConstants.ONE.equals(authAgain)) {
                return AuthState.NEED_AUTHORITY.label;
            }
            return AuthState.YES.label;
        }
        return AuthState.NO.label;
    }

    /**
     * Parses enum text such as "[r1=0]/[r2=1]" into pairs of resource id and enum value. It
     * returns the Chinese text in the same shape, for example "[Off=0]/[On=1]", and records one
     * EnumRes per enum value as a side effect. Empty or "NA" input returns "NA" and records
     * nothing.
     */
    public final String buildEnumText(String enumResId, ParsedDeviceData parseResult, String sigId) {
        if (StringUtils.isEmptySting(enumResId) || ParseConstants.NA.equals(enumResId)) {
            return ParseConstants.NA;
        }
        String[] enumParts = enumResId.split(ParseConstants.SLASH);
        Map<String, NodeVisitor> visitorMap = new HashMap<>();
        for (String s : enumParts) {
            String[] idArr = s.replace(ParseConstants.BRACKET_OPEN, "")
                    .replace(ParseConstants.BRACKET_CLOSE, "")
                    .split(ParseConstants.EQUALS);
            // An enum value enters the map only if its Chinese resource exists. English text is
            // attached only to an entry that already exists, so a value with only an English
            // resource is dropped. A repeated enum value replaces the earlier entry.
            Optional.ofNullable(parseResult.getZhResources().get(idArr[0])).ifPresent(node -> {
                NodeVisitor resBundle = new NodeVisitor();
                resBundle.zhInfo = node;
                visitorMap.put(idArr[1], resBundle);
            });
            Optional.ofNullable(parseResult.getEnResources().get(idArr[0])).ifPresent(
                    node -> Optional.ofNullable(visitorMap.get(idArr[1])).ifPresent(
                            resBundle -> resBundle.setEnInfo(node)));
        }
        // The output follows HashMap iteration order, so the pairs can come out in a different
        // order from the input. The display text uses getValue, while the EnumRes row uses
        // getText.
        List<String> values = new ArrayList<>();
        for (Map.Entry<String, NodeVisitor> entry : visitorMap.entrySet()) {
            values.add(ParseConstants.BRACKET_OPEN
                    + entry.getValue().getZhInfo().getValue() + ParseConstants.EQUALS + entry.getKey()
                    + ParseConstants.BRACKET_CLOSE);
            addEnumRes(parseResult.getDeviceTypeData().getTypeId(), sigId, entry.getKey(), entry.getValue());
        }
        return String.join(ParseConstants.SLASH, values);
    }

    /**
     * A side language with no resource is stored as an empty string, not left null.
     */
    public final void addEnumRes(String deviceTypeId, String sigId, String enumId, NodeVisitor resourceBundle) {
        EnumRes enumRes = new EnumRes();
        enumRes.setEquipTypeId(deviceTypeId);
        enumRes.setSigId(sigId);
        enumRes.setEnumId(enumId);
        String zhTxt = Optional.ofNullable(resourceBundle.getZhInfo()).map(InfoNode::getText).orElse("");
        enumRes.setNameZh(zhTxt);
        String enTxt = Optional.ofNullable(resourceBundle.getEnInfo()).map(InfoNode::getText).orElse("");
        enumRes.setNameEn(enTxt);
        enumResList.add(enumRes);
    }

    public final String resolveDataLength(String valueLength, DataType2 dataType) {
        return ParseConstants.MINUS_ONE.equals(valueLength) ? dataType.dataLength : valueLength;
    }

    public final String normalizeAccuracy(String precision) {
        return ParseConstants.MINUS_ONE.equals(precision) ? ParseConstants.ZERO : precision;
    }

    /**
     * Scans the collected groups linearly, so each device type and group id pair is stored once.
     * Group names are looked up with the group id itself as the resource key.
     */
    public final void addGroupIfAbsent(String deviceTypeId, String groupId, ParsedDeviceData parseResult) {
        // 相同设备组下相同组id只需要存一次
        for (GroupRes res : groups) {
            if (res.getEquipTypeId().equals(deviceTypeId) && res.getGroupId().equals(groupId)) {
                return;
            }
        }
        GroupRes g = new GroupRes();
        g.setEquipTypeId(deviceTypeId);
        g.setGroupId(groupId);

        Optional.ofNullable(parseResult.getZhResources().get(groupId)).ifPresent(r -> g.setNameZh(r.getValue()));
        Optional.ofNullable(parseResult.getEnResources().get(groupId)).ifPresent(r -> g.setNameEn(r.getValue()));
        groups.add(g);
    }

    /**
     * Builds a SigRes named from the signal's name resource id in both languages; a name without a
     * resource stays unset. The caller fills in sigCategory2.
     */
    public final SigRes buildSigRes(ParsedDeviceData parseResult, String newSigId, String sigNameResId) {
        SigRes res = new SigRes();
        res.setEquipTypeId(parseResult.getDeviceTypeData().getTypeId());
        res.setSigId(newSigId);
        Optional.ofNullable(parseResult.getZhResources().get(sigNameResId)).ifPresent(r -> res.setNameZh(r.getValue()));
        Optional.ofNullable(parseResult.getEnResources().get(sigNameResId)).ifPresent(r -> res.setNameEn(r.getValue()));
        return res;
    }
}

/*
 * Serves signal and alarm lookups for live configuration. The constructor loads alarm signal
 * resources into a list and a key map, then fills the inherited signal map. This class overrides
 * the base queries with SignalDao's sample and set signals. The static helpers find signals by
 * device type and signal ID and rewrite their values through formatSignalValue, changing the
 * shared objects they find, while fillAlarmNames adds alarm names from the map.
 */
package app.bin.helper;

import androidx.annotation.Nullable;

import app.database.dao.AlarmSigResDao;
import app.database.dao.SignalDao;
import app.log.AppLogger;

import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;
import com.velrotia.app.platform.database.live.entity.AlarmSigRes;
import com.velrotia.app.platform.signalmanager.LiveSignalInfo;
import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.AlarmSettingSignal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * 与实时值相关的工具类
 *
 */
public class LiveBinConfigHelper extends BinCmdBaseHelper {
    /**
     * Every alarm signal resource from the last load, in DAO order.
     */
    public final List<AlarmSigRes> alarmSigResList = new ArrayList<>();
    /**
     * The same resources keyed by buildSignalKey with an empty prefix and the signal ID; a later
     * resource with the same key replaces an earlier one.
     */
    public final Map<String, AlarmSigRes> alarmSigResMap = new HashMap<>();

    /**
     * super() runs first so dbAccess is available. The alarm resources are loaded before the
     * signal map.
     */
    public LiveBinConfigHelper() {
        super();
        loadAlarmSigRes();
        loadSignalInfoMap(null, 1);
    }

    public static LiveBinConfigHelper create() {
        return new LiveBinConfigHelper();
    }

    /**
     * Returns an empty list when the input list is empty or the map is null; otherwise returns the
     * matches in input order, dropping signals with no entry. An empty device type ID makes every
     * lookup fail and so gives an empty list.
     */
    public static List<LiveSignalInfo> resolveSignalInfos(String deviceTypeId,
        List<LiveSignalInfo> signalInfoList, Map<String, LiveSignalInfo> signalInfoMap) {
        if (CollectionUtil.isEmpty(signalInfoList) || signalInfoMap == null) {
            return new ArrayList<>();
        }
        return signalInfoList.stream().map(
            signalInfo -> LiveBinConfigHelper.findSignalInfoByKey(
                deviceTypeId, signalInfoMap, signalInfo))
            .filter(Objects::nonNull)
            .collect(Collectors.toList());
    }

    public static LiveSignalInfo findSignalInfoByKey(String deviceTypeId,
        Map signalInfoMap, LiveSignalInfo signalInfo) {
        if (StringUtils.isEmptySting(deviceTypeId)) {
            return null;
        }
        // The device type ID and signal ID are joined as they are, with no case change, so the key
        // must match the map's keys exactly.
        String key = deviceTypeId + signalInfo.getSignalId();
        LiveSignalInfo signalInfoLocal = (LiveSignalInfo) signalInfoMap.get(key);
        if (signalInfoLocal == null) {
            return null;
        }
        String value = BinCmdBaseHelper.formatSignalValue(signalInfoLocal.getDataTypeStr(),
            signalInfoLocal.getDataLenth(), signalInfoLocal.getSigValue());
        // Writes the formatted value onto the map's own object, so later readers of the map see
        // it.
        signalInfoLocal.setSigValue(value);
        return signalInfoLocal;
    }

    /**
     * 由临时值及原信号值生成设置信号值
     *
     * @param allParList    参数信息项
     * @param signalInfoMap 临时值
     */
    public static List<LiveSignalInfo> applyTempValues(List<SignalSettingData> allParList, HashMap<Integer, LiveSignalInfo> signalInfoMap) {
        // Each parameter's temporary value is formatted with the type and length of the map entry
        // under its ID and written onto that entry, and parameters without an entry are skipped. A
        // parameter ID that appears twice adds the same object twice, holding the last value.
        List<LiveSignalInfo> resultList = new ArrayList<>();
        for (SignalSettingData s : allParList) {
            String tempValue = s.getTempValue();
            LiveSignalInfo idValue = signalInfoMap.get(s.getId());
            if (idValue == null) {
                continue;
            }
            String value = BinCmdBaseHelper.formatSignalValue(idValue.getDataTypeStr(),
                idValue.getDataLenth(), tempValue);
            idValue.setSigValue(value);
            resultList.add(idValue);
        }
        return resultList;
    }

    /**
     * 填充告警信号的名称
     *
     * @param alarmSettingSignalList 告警信号列表
     * @return 设置后的告警信号
     */
    public List<AlarmSettingSignal> fillAlarmNames(List<AlarmSettingSignal> alarmSettingSignalList) {
        // An empty resource map or an empty list returns the input as is; otherwise entries are
        // updated in place and the same list is returned.
        if (alarmSigResMap.isEmpty() || CollectionUtil.isEmpty(alarmSettingSignalList)) {
            return alarmSettingSignalList;
        }
        for (AlarmSettingSignal s : alarmSettingSignalList) {
            // Built the same way as the keys in loadAlarmSigRes, so the two must stay in step;
            // unmatched signals keep their current name and display expression.
            String key = buildSignalKey("", s.getAlarmSignalId());
            AlarmSigRes alarmSigRes = alarmSigResMap.get(key);
            if (alarmSigRes != null) {
                s.setAlarmName(alarmSigRes.getLanguageValue());
                s.setDisplayExp(alarmSigRes.getDisplayExp());
            }
        }
        return alarmSettingSignalList;
    }

    /**
     * Clearing both collections first makes a repeated call replace the loaded data rather than
     * add to it. It needs dbAccess, so it runs only after the base constructor.
     */
    public final void loadAlarmSigRes() {
        // 获取告警信号表中的数据
        AlarmSigResDao alarmSigResDao = dbAccess.getService(AlarmSigResDao.class);
        alarmSigResList.clear();
        alarmSigResList.addAll(alarmSigResDao.getAllAlarmSigRes());
        alarmSigResMap.clear();
        for (AlarmSigRes s : alarmSigResList) {
            String sigIdKey = buildSignalKey("", s.getSigId());
            alarmSigResMap.put(sigIdKey, s);
        }
    }

    @Override
    public List<LiveSignalInfo> queryAllSignalInfos() {
        return dbAccess.getService(SignalDao.class).getSampSigs();
    }

    @Override
    public List<LiveSignalInfo> queryFilteredSignalInfos() {
        return dbAccess.getService(SignalDao.class).getSetSigs();
    }

    /**
     * 根据信号ID获取信号信息
     *
     * @param sigId 信号ID
     * @return 信号信息
     */
    @Nullable
    public LiveSignalInfo findSignalById(String sigId) {
        // Scans the inherited signalInfoList without regard to case or device type, so the first
        // entry with this ID wins across types; returns null for an empty ID or no match.
        if (StringUtils.isEmptySting(sigId)) {
            return null;
        }
        for (LiveSignalInfo liveSignalInfo : signalInfoList) {
            if (liveSignalInfo == null) {
                continue;
            }
            if (sigId.equalsIgnoreCase(liveSignalInfo.getSignalId())) {
                return liveSignalInfo;
            }
        }
        return null;
    }

    @Nullable
    public LiveSignalInfo getSignalInfo(String deviceTypeId, String sigId) {
        // Both IDs are required; the match ignores case and the first hit wins, with a warning
        // logged when there is none.
        if (StringUtils.isEmptySting(deviceTypeId) || StringUtils.isEmptySting(sigId)) {
            return null;
        }
        LiveSignalInfo result = signalInfoList.stream()
            .filter(liveSignalInfo -> matchesDeviceAndSignal(deviceTypeId, sigId, liveSignalInfo))
            .findFirst()
            .orElse(null);
        if (result == null) {
            AppLogger.warn("LiveBinConfigHelper", "no find signalInfo, device type id: " + deviceTypeId + " sigId: "
                + sigId);
        }
        return result;
    }

    /**
     * An entry with a null device type or signal ID never matches.
     */
    public static boolean matchesDeviceAndSignal(String deviceTypeId, String sigId, LiveSignalInfo liveSignalInfo) {
        return deviceTypeId.equalsIgnoreCase(liveSignalInfo.getDeviceTypeId())
            && sigId.equalsIgnoreCase(liveSignalInfo.getSignalId());
    }
}

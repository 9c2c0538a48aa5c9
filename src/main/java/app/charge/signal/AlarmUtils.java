/*
 * Builds alarm query parameters, turns alarm query results into InspectionInfo rows, and assembles
 * alarm setting items. A caller builds an AlarmParam, takes the alarm list out of the BaseResponse
 * with getAlarmItems, and passes current and history lists to buildInspectionInfo or
 * buildAlarmInfo. Those methods match a signal id against each alarm and hand the field filling to
 * applyAlarmInfo or applyHistoryAlarm. AlarmSettingBuilder collects named setting params into one
 * AlarmSettingItem whose child map keeps insertion order, and it accepts only the four key
 * constants as param types.
 */
package app.charge.signal;

import androidx.annotation.NonNull;

import app.inspection.InspectionInfo;

import app.startup.OptionalListUtil;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.CollectionUtil;
import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.platform.R;
import com.velrotia.app.platform.alarmmanager.Alarm;
import com.velrotia.app.platform.alarmmanager.AlarmItemBase;
import com.velrotia.app.platform.alarmmanager.AlarmParam;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.configmanager.bean.AlarmSettingItem;
import com.velrotia.app.platform.configmanager.bean.ImportedConfigFileInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

/**
 * 告警工具类
 *
 */
public class AlarmUtils {
    /**
     * 告警状态
     */
    public static final String ALARM_STATE_KEY = "alarmState";
    /**
     * 等级
     */
    public static final String ALARM_LEVEL_KEY = "alarmLevel";
    /**
     * 动作
     */
    public static final String ALARM_DO_KEY = "alarmDo";
    /**
     * 摄像头
     */
    public static final String ALARM_CAMERA_KEY = "alarmCamera";

    /**
     * 构建获取当天设备活动告警参数
     *
     * @param deviceId 设备id
     * @return AlarmParam 告警参数
     */
    public static AlarmParam buildDeviceAlarmParam(@io.reactivex.rxjava3.annotations.NonNull String deviceId) {
        // Start time is local midnight of the current day from DateUtils, so the query covers
        // today, and no end time is set here. All four level flags are set false while the
        // acceptance flag is set true. Page size 5000 on page 1 lets one request return up to 5000
        // alarms.
        AlarmParam alarmParam = new AlarmParam();
        alarmParam.setStartTime(DateUtils.getCalendarDayStart(Calendar.getInstance()).getTimeInMillis());
        alarmParam.setDeviceId(deviceId);
        alarmParam.setSortType(AlarmParam.SortType.BY_TIME);
        alarmParam.setUrgent(false);
        alarmParam.setImportant(false);
        alarmParam.setMinor(false);
        alarmParam.setPrompt(false);
        alarmParam.setAcceptanceParam(true);
        alarmParam.setPageCount(5000);
        alarmParam.setPageNum(1);
        return alarmParam;
    }

    /**
     * 查询设备全部告警参数
     *
     * @return {@link AlarmParam}
     */
    public static AlarmParam buildAllAlarmParam() {
        // Spans from epoch 0 to the current moment with the all flag set and sorts by level, so
        // every alarm is fetched instead of only today's.
        AlarmParam alarmParam = new AlarmParam();
        alarmParam.setStartTime(0L);
        alarmParam.setEndTime(System.currentTimeMillis());
        alarmParam.setSortType(AlarmParam.SortType.BY_LEVEL);
        alarmParam.setAll(true);
        return alarmParam;
    }

    /**
     * 构建告警信息
     *
     * @param switchAlarmList 当前告警列表
     * @param sigID 信号id
     * @param alarmInfoType 告警名称map
     * @return 告警信息
     */
    public static InspectionInfo buildAlarmInfo(List<AlarmItemBase> switchAlarmList, String sigID,
        Map<String, String> alarmInfoType) {
        // When the name map is null or empty, or has no entry for sigID, the result holds only
        // sigId and sigName stays unset.
        InspectionInfo acceptanceSignalInfo = new InspectionInfo();
        acceptanceSignalInfo.sigId = sigID;
        if (alarmInfoType == null || alarmInfoType.size() <= 0) {
            return acceptanceSignalInfo;
        }
        if (!alarmInfoType.containsKey(sigID)) {
            return acceptanceSignalInfo;
        }
        acceptanceSignalInfo.sigName = alarmInfoType.get(sigID);
        // switchAlarmList must be non-null. An empty list sets the no-alarms text and leaves the
        // check result unset.
        if (switchAlarmList.isEmpty()) {
            acceptanceSignalInfo.sigValue = BaseApp.getContext().getString(R.string.plt_there_are_no_alarms);
            return acceptanceSignalInfo;
        }
        // Alarm ids are compared as strings ignoring case, so alarm id 1001 matches sigID "1001".
        // The first match is applied with check result 1 and ends the search, and if nothing
        // matches, sigValue stays unset.
        for (AlarmItemBase currentAlarm : switchAlarmList) {
            if (String.valueOf(currentAlarm.getAlarmId()).equalsIgnoreCase(sigID)) {
                applyAlarmInfo(acceptanceSignalInfo, currentAlarm, 1);
                return acceptanceSignalInfo;
            }
        }
        return acceptanceSignalInfo;
    }

    /**
     * 获取告警信息
     *
     * @param baseResponse 告警查询响应
     * @return 告警列表
     */
    public static List<AlarmItemBase> getAlarmItems(BaseResponse<Alarm> baseResponse) {
        // A null response or null data gives a new empty list. Otherwise OptionalListUtil replaces
        // a null alarm list with an empty one, and the raw cast returns it as a List of
        // AlarmItemBase without checking element types.
        if (baseResponse == null || baseResponse.getData() == null) {
            return new ArrayList<>();
        }
        return (List) OptionalListUtil.orElseEmptyList(Optional.ofNullable(baseResponse.getData().getAlarmList()));
    }

    /**
     * 构建告警信息
     *
     * @param itemInfo           告警信息
     * @param currentAlarmList   当前告警列表
     * @param historyAlarmList   历史告警列表
     * @param alarmNameType      告警名称map
     * @return InspectionInfo 告警信息
     */
    public static InspectionInfo buildInspectionInfo(ImportedConfigFileInfo.ItemInfo itemInfo,
        List<AlarmItemBase> currentAlarmList, List<AlarmItemBase> historyAlarmList,
        Map<String, String> alarmNameType) {
        // The config item's flags are copied before the name lookup, so they are present even when
        // sigID has no name.
        String sigID = itemInfo.getSigID();
        InspectionInfo acceptanceSignalInfo = new InspectionInfo();
        acceptanceSignalInfo.takePhoto = itemInfo.isPhoto();
        acceptanceSignalInfo.tips = itemInfo.isTips();
        acceptanceSignalInfo.deviceTypeId = itemInfo.getDeviceTypeId();
        acceptanceSignalInfo.sigId = sigID;
        acceptanceSignalInfo.checkType = itemInfo.getCheckType();
        acceptanceSignalInfo.checkExp = itemInfo.getCheckExp();
        // The checkExp value "255" reverses the scoring. With "255", a matching current alarm
        // scores 1 and an empty current list scores 0, and history is never consulted. Any other
        // value gives the reverse scores and allows the history lookup.
        boolean isException = "255".equals(itemInfo.getCheckExp());
        if (alarmNameType == null || alarmNameType.size() <= 0 || !alarmNameType.containsKey(sigID)) {
            return acceptanceSignalInfo;
        }
        boolean isCurrentAlarm = false;
        acceptanceSignalInfo.sigName = alarmNameType.get(sigID);
        String alarmName = alarmNameType.get(sigID);
        // A null or empty current list sets the no-alarms text directly and leaves isCurrentAlarm
        // false.
        if (!CollectionUtil.isEmpty(currentAlarmList)) {
            for (AlarmItemBase currentAlarm : currentAlarmList) {
                if (String.valueOf(currentAlarm.getAlarmId()).equalsIgnoreCase(sigID)) {
                    applyAlarmInfo(acceptanceSignalInfo, currentAlarm, isException ? 1 : 0);
                    isCurrentAlarm = true;
                    break;
                }
            }
        } else {
            acceptanceSignalInfo.sigValue = BaseApp.getContext().getString(R.string.plt_there_are_no_alarms);
            acceptanceSignalInfo.checkResult = isException ? 0 : 1;
        }
        // History matching runs only outside "255" mode when no current alarm matched, and it
        // overwrites any sigValue and checkResult set above. Example: checkExp "0", an empty
        // current list, and a history alarm whose name equals the mapped name. sigValue becomes
        // the has-alarms text and checkResult becomes 0.
        if (!isException && !isCurrentAlarm) {
            applyHistoryAlarm(acceptanceSignalInfo, historyAlarmList, alarmName);
        }
        return acceptanceSignalInfo;
    }

    /**
     * 应用历史告警
     *
     * @param acceptanceSignalInfo 验收信号信息
     * @param historyAlarmList     历史告警列表
     * @param alarmName            告警名称
     */
    public static void applyHistoryAlarm(InspectionInfo acceptanceSignalInfo, List<AlarmItemBase> historyAlarmList,
        String alarmName) {
        // Starts from no alarms with result 1, so a null or empty history, or a history with no
        // name match, keeps result 1. History is matched by name, not by id as current alarms are,
        // and the first match sets result 0.
        acceptanceSignalInfo.setSigValue(BaseApp.getContext().getString(R.string.plt_there_are_no_alarms));
        acceptanceSignalInfo.setCheckResult(1);
        if (CollectionUtil.isEmpty(historyAlarmList)) {
            return;
        }
        for (AlarmItemBase currentAlarm : historyAlarmList) {
            if (currentAlarm.getName().equals(alarmName)) {
                applyAlarmInfo(acceptanceSignalInfo, currentAlarm, 0);
                return;
            }
        }
    }

    /**
     * 应用告警信息
     *
     * @param acceptanceSignalInfo 验收信号信息
     * @param currentAlarm         当前告警
     * @param checkResult          检查结果
     */
    public static void applyAlarmInfo(InspectionInfo acceptanceSignalInfo, AlarmItemBase currentAlarm,
        int checkResult) {
        // Overwrites sigValue, time, end time, check result and alarm number from the given alarm.
        // The caller picks checkResult: 1 in buildAlarmInfo, 0 or 1 in buildInspectionInfo, and 0
        // for history.
        acceptanceSignalInfo.setSigValue(BaseApp.getContext().getString(R.string.plt_there_are_alarms));
        acceptanceSignalInfo.setTime(String.valueOf(currentAlarm.getOccurTime()));
        acceptanceSignalInfo.setEndTime(String.valueOf(currentAlarm.getEndTime()));
        acceptanceSignalInfo.setCheckResult(checkResult);
        acceptanceSignalInfo.setAlarmNumber(String.valueOf(currentAlarm.getSerialNo()));
    }

    /**
     * 告警项设置构建类
     *
     */
    public static class AlarmSettingBuilder {
        /**
         * The same instance is filled by each addSetting call and returned by getSettingItem.
         */
        public final AlarmSettingItem settingItem;

        /**
         * 构建函数
         *
         * @param code 代码
         * @param name 名称
         * @param objectTypeId 对象类型id
         */
        public AlarmSettingBuilder(String code, String name, String objectTypeId) {
            settingItem = new AlarmSettingItem(code, name, objectTypeId);
            // A LinkedHashMap keeps settings in the order addSetting adds them, and addSetting
            // puts into it without a null check.
            settingItem.setChildSettingMap(new LinkedHashMap<>());
        }

        /**
         * 添加设置
         *
         * @param paramType 参数类型
         * @param isSingle 是否是单选
         * @param defaultList 默认列表
         * @param enumMap 枚举图
         * @param paramInfo 参数信息
         * @return {@link AlarmSettingBuilder}
         */
        public AlarmSettingBuilder addSetting(@NonNull String paramType, boolean isSingle,
            @NonNull List<String> defaultList, LinkedHashMap<String, String> enumMap, Serializable paramInfo) {
            String paramName;
            // Each type chooses its display name. An unknown type throws IllegalArgumentException
            // before anything is stored.
            switch (paramType) {
                case ALARM_STATE_KEY:
                    paramName = BaseApp.getContext().getString(R.string.alarm_set_notice);
                    // For single-choice state settings, the caller's enumMap is replaced by
                    // enable/disable choices. Multi-choice settings keep the caller's map.
                    if (isSingle) {
                        enumMap = new LinkedHashMap<>();
                        enumMap.put("enable", BaseApp.getContext().getString(R.string.alarm_enable));
                        enumMap.put("disable", BaseApp.getContext().getString(R.string.alarm_disable));
                    }
                    break;
                case ALARM_LEVEL_KEY:
                    paramName = BaseApp.getContext().getString(R.string.alarm_level);
                    // The level enum is always rebuilt, ignoring the caller's map. defaultList is
                    // changed in place to hold exactly one valid key, so it must be mutable.
                    // Example: ["5"] or ["0","2"] becomes ["0"], while ["2"] stays as it is.
                    enumMap = createLevelEnumMap();
                    if (defaultList.isEmpty()) {
                        defaultList.add("0");
                    }
                    if (defaultList.size() != 1 || enumMap.get(defaultList.get(0)) == null) {
                        defaultList.clear();
                        defaultList.add("0");
                    }
                    break;
                case ALARM_DO_KEY:
                    paramName = BaseApp.getContext().getString(R.string.alarm_do);
                    break;
                case ALARM_CAMERA_KEY:
                    paramName = BaseApp.getContext().getString(R.string.alarm_camera);
                    break;
                default:
                    throw new IllegalArgumentException("error type");
            }

            if ((ALARM_DO_KEY.equals(paramType) || ALARM_CAMERA_KEY.equals(paramType))
                && (enumMap == null || enumMap.isEmpty())) {
                // 联动设备、联动镜头 没有枚举不显示
                return this;
            }

            // Every added setting sets the flag param to the state key. Putting the same paramType
            // again replaces the earlier param in the child map.
            AlarmSettingItem.SettingParam param = new AlarmSettingItem.SettingParam(paramName);
            param.setValueList(defaultList);
            param.setValueEnumMap(enumMap);
            param.setSingle(isSingle);
            param.setParamInfo(paramInfo);
            settingItem.setFlagParam(ALARM_STATE_KEY);
            settingItem.getChildSettingMap().put(paramType, param);
            return this;
        }

        /**
         * 获取设置项
         *
         * @return {@link AlarmSettingItem}
         */
        public AlarmSettingItem getSettingItem() {
            return settingItem;
        }

        /**
         * Keys "0" to "3" map in order to the critical, major, minor and normal labels. addSetting
         * checks level defaults against these keys.
         */
        public final LinkedHashMap<String, String> createLevelEnumMap() {
            LinkedHashMap<String, String> enumMap = new LinkedHashMap<>();
            enumMap.put("0", BaseApp.getContext().getString(R.string.alarm_level_critical));
            enumMap.put("1", BaseApp.getContext().getString(R.string.alarm_level_major));
            enumMap.put("2", BaseApp.getContext().getString(R.string.alarm_level_minor));
            enumMap.put("3", BaseApp.getContext().getString(R.string.alarm_level_normal));
            return enumMap;
        }
    }
}

/*
 * Static helpers that turn a raw alarm list and an AlarmParam query into an Alarm result.
 * filterAlarm filters by time and level, and by source address for active alarms. It then sorts by
 * the requested key, filters by search text, and can cut out one page. It also counts alarms per
 * level, treating any level outside 0–2 as prompt, and maps levels to display text. Search
 * matching reads the global connection state through ServiceFacade, so the same input can give
 * different results under different connections.
 */
package com.velrotia.app.platform.alarmmanager;

import android.content.Context;

import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.R;

import app.connect.ServiceFacade;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import app.log.AppLogger;

/**
 * 告警过滤、排序与统计工具
 *
 */
public class AlarmHelper {
    private static final String TAG = "Plf.AlarmHelper";

    /**
     * 紧急告警
     */
    private static final int URGENT = 0;

    /**
     * 重要告警
     */
    private static final int IMPORTANT = 1;

    /**
     * 次要告警
     */
    private static final int MINOR = 2;

    /**
     * 提示告警
     */
    private static final int PROMPT = 3;

    /**
     * filterTime checks the formatted start date against this prefix to accept a negative start
     * time that still formats to that day.
     */
    private static final String START_TIME = "1970/01/01";

    /**
     * 过滤告警信息
     *
     * @param alarmList    告警信息列表
     * @param param 查询条件
     * @return 过滤后的告警信息对象
     */
    public static Alarm filterAlarm(List<? extends AlarmItemBase> alarmList, AlarmParam param) {
        // A null list gives an empty result with all counts 0.
        if (alarmList == null) {
            Alarm outerAlarm = new Alarm();
            AlarmCountInfo alarmCountInfo = new AlarmCountInfo(0);
            outerAlarm.setAlarmCountInfo(alarmCountInfo);
            outerAlarm.setAlarmList(new ArrayList<>());
            AppLogger.info(TAG, "filterAlarm alarmList is empty");
            return outerAlarm;
        }

        // 统计经时间过滤后的告警数量
        Alarm alarm = new Alarm();
        // These counts use only the time filter, so they cover every level, source and search term
        // in the time range. For history queries they are replaced later.
        AlarmCountInfo alarmCountInfo = getAlarmCountInfo(alarmList.stream()
                .filter(inner -> filterTime(inner, param))
                .collect(Collectors.toList()));
        alarm.setAlarmCountInfo(alarmCountInfo);

        // 顺序：时间过滤->等级过滤->关键字搜索过滤
        Stream<? extends AlarmItemBase> filterStream = alarmList.stream()
                .filter(inner -> filterLevel(inner, param) && filterTime(inner, param));

        // 只有活动告警需要按照告警源进行过滤
        if (!param.isHistory()) {
            // An address below 0 turns this filter off.
            filterStream = filterStream.filter(item -> filterSourceForAddress(item, param));
        }

        List<? extends AlarmItemBase> allAlarm;
        if (param.getSortType() == AlarmParam.SortType.BY_LEVEL) {
            // isTopLevel puts level 0 first, with ties ordered by newest end time. Otherwise the
            // highest level number comes first, with ties ordered by newest occurTime.
            if (param.isTopLevel()) {
                // Ascending level puts level 0 first, then newest end (cleared) time. The other branch
                // puts the highest level number first, then newest occurTime.
                allAlarm = filterStream.sorted(Comparator.comparing(AlarmItemBase::getLevel)
                        .thenComparing(AlarmItemBase::getEndTime, Comparator.reverseOrder()))
                        .collect(Collectors.toList());
            } else {
                allAlarm = filterStream.sorted(Comparator.comparing(AlarmItemBase::getLevel, Comparator.reverseOrder())
                        .thenComparing(AlarmItemBase::getOccurTime, Comparator.reverseOrder()))
                        .collect(Collectors.toList());
            }
        } else if (param.getSortType() == AlarmParam.SortType.BY_CLEAR_TIME) {
            // Clear-time sort: newest end time first; any other sort type falls back to newest
            // occurTime first.
            allAlarm = filterStream.sorted(Comparator.comparing(AlarmItemBase::getEndTime, Comparator.reverseOrder()))
                    .collect(Collectors.toList());
        } else {
            allAlarm = filterStream.sorted(Comparator.comparing(AlarmItemBase::getOccurTime, Comparator.reverseOrder()))
                    .collect(Collectors.toList());
        }

        // Search filtering comes after sorting, and filtering a list keeps its order, so the
        // sorted order holds.
        List<AlarmItemBase> allAlarmFilter = allAlarm.stream().filter(inner -> filterSearchName(inner, param))
                .collect(Collectors.toList());

        // 如果是告警历史需要根据过滤后的统计
        if (param.isHistory()) {
            // For history, counts reflect every filter, including level and search.
            alarm.setAlarmCountInfo(getAlarmCountInfo(allAlarmFilter));
        }
        Stream<AlarmItemBase> listStream = allAlarmFilter.stream();
        // Without paging the whole filtered list is returned and the page fields are ignored.
        if (!param.isNeedQueryPage()) {
            alarm.setAlarmList(allAlarmFilter);
            AppLogger.info(TAG, "filterAlarm filterAlarm needQueryPage");
            return alarm;
        }
        // pageNum is 1-based: with pageCount 20 and pageNum 3 it skips 40 and keeps up to 20
        // (items 41–60). pageNum must be at least 1, because Stream.skip throws on a negative
        // count.
        listStream = listStream.skip(param.getPageCount() * (param.getPageNum() - 1)).limit(param.getPageCount());
        alarm.setAlarmList(listStream.collect(Collectors.toList()));
        AppLogger.info(TAG, "filterAlarm count " + alarm.getAlarmList().size());
        return alarm;
    }

    /**
     * 根据告警等级进行过滤。
     *
     * @param item    输入告警项
     * @param param 输入的参数
     * @return 如果告警等级在过滤列表中返回 true，否则返回 false
     */
    private static boolean filterLevel(AlarmItemBase item, AlarmParam param) {
        // isAll overrides every single-level flag.
        if (param.isAll()) {
            return true;
        }
        int level = item.getLevel();
        switch (level) {
            case URGENT:
                return param.isUrgent();
            case IMPORTANT:
                return param.isImportant();
            case MINOR:
                return param.isMinor();
            // Any level other than 0, 1 or 2, including negatives, falls under the prompt flag,
            // matching getAlarmLevelText and getAlarmCountInfo.
            default:
                return param.isPrompt();
        }
    }

    /**
     * 根据搜索名称过滤告警项。
     *
     * @param alarmItem 输入告警项
     * @param param 输入参数
     * @return true 如果满足过滤条件，否则 false
     */
    private static boolean filterSearchName(AlarmItemBase alarmItem, AlarmParam param) {
        // 搜索文字如果没有则默认返回 true
        String sourceName = param.getSourceName();
        // Empty search text matches every alarm.
        if (Kits.isEmptySting(sourceName)) {
            return true;
        }
        String equipName = alarmItem.getAlarmSource();
        String deviceLocation = alarmItem.getName();

        // 如果设备名称为空且不是充电主机设备，返回 false
        if (Kits.isEmptySting(equipName) && !isChargeHostDevice()) {
            return false;
        }

        // 如果设备名称和设备位置都为空，则不显示，直接返回 false
        if (Kits.isEmptySting(equipName) && Kits.isEmptySting(deviceLocation)) {
            return false;
        }

        // 代表设备是否能过滤出来
        boolean isEquipNameFilter = false;

        // 代表设备位置是否能过滤出来
        boolean isDeviceLocationFilter = false;

        // 如果设备名称不为空，则过滤
        if (equipName != null
                && equipName.toUpperCase(Locale.ROOT).contains(sourceName.toUpperCase(Locale.ROOT))) {
            // Case-insensitive substring match; uppercasing in Locale.ROOT keeps results the same
            // on every device locale.
            isEquipNameFilter = true;
        }

        // 如果设备位置不为空且是充电主机设备，则过滤
        if (deviceLocation != null
                && deviceLocation.toUpperCase(Locale.ROOT).contains(sourceName.toUpperCase(Locale.ROOT))
                && isChargeHostDevice()) {
            // The alarm name (device location) is searched only under a charge host connection.
            isDeviceLocationFilter = true;
        }

        return isEquipNameFilter || isDeviceLocationFilter;
    }

    /**
     * A charging pile's connection or a charge host (device type "24"); any null along the connector
     * chain gives "" and thus false.
     */
    private static boolean isChargeHostDevice() {
        return ServiceFacade.isConnectType("charge_pile") || "24".equals(
                Optional.ofNullable(ServiceFacade.getConnector())
                        .map(connector -> connector.getSupportFeature())
                        .map(feature -> feature.getConnDeviceType())
                        .orElse(""));
    }

    private static boolean filterSourceForAddress(AlarmItemBase item, AlarmParam param) {
        int sourceAddress = param.getAlarmSourceAddress();
        // Otherwise the alarm's equipId must equal the address exactly.
        return sourceAddress < 0 || item.getEquipId() == sourceAddress;
    }

    private static boolean filterTime(AlarmItemBase item, AlarmParam param) {
        // A null formatted date becomes "", so the prefix check below fails instead of throwing.
        String startDate = Optional.ofNullable(DateUtils.getDatetime(param.getStartTime())).orElse("");
        // Both bounds are exclusive here and in the next case.
        if (param.getStartTime() < 0 && param.getEndTime() > 0 && startDate.startsWith(START_TIME)) {
            return item.getOccurTime() > param.getStartTime() && item.getOccurTime() < param.getEndTime();
        }
        if (param.getStartTime() >= 1 && param.getEndTime() >= 1) {
            // Example: start 1000 and end 2000 keep occurTime 1500 but drop 1000 and 2000.
            return item.getOccurTime() > param.getStartTime() && item.getOccurTime() < param.getEndTime();
        }
        // If either bound is missing or not positive, outside the case above, no time filter
        // applies; for example, an end time of 0 keeps everything.
        return true;
    }

    /**
     * 获取告警信息统计。
     *
     * @param alarmList    输入告警信息列表
     * @return AlarmCountInfo 包含各等级告警信息统计的对象
     */
    public static AlarmCountInfo getAlarmCountInfo(List<? extends AlarmItemBase> alarmList) {
        // A null list gives all counts 0.
        if (alarmList == null) {
            return new AlarmCountInfo(0);
        }
        int level;
        int urgent = 0;
        int important = 0;
        int minor = 0;
        int prompt = 0;
        for (AlarmItemBase inner : alarmList) {
            level = inner.getLevel();
            switch (level) {
                case URGENT:
                    urgent++;
                    break;
                case IMPORTANT:
                    important++;
                    break;
                case MINOR:
                    minor++;
                    break;
                default:
                    prompt++;
                    break;
            }
        }
        // This constructor sets the total to the sum of the four counts, using Math.addExact so an
        // overflow throws.
        return new AlarmCountInfo(urgent, important, minor, prompt);
    }

    /**
     * 根据告警级别获取级别名称
     */
    public static CharSequence getAlarmLevelText(Context context, int level) {
        CharSequence text;
        // Levels above 3 or below 0 get the same prompt text as level 3.
        switch (level) {
            case 0:
                text = context.getString(R.string.alarm_level_critical);
                break;
            case 1:
                text = context.getString(R.string.plf_important);
                break;
            case 2:
                text = context.getString(R.string.plf_minor);
                break;
            case 3:
                text = context.getString(R.string.plf_prompt);
                break;
            default:
                text = context.getString(R.string.plf_prompt);
                break;
        }
        return text;
    }
}

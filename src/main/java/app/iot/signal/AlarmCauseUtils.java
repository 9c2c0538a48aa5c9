/*
 * Turns alarm cause records into display text. formatCause numbers a cause when several are shown,
 * and the two repair-action formatters wrap the repair text in a localized suggestion string.
 * splitCauses breaks one record whose causes and repair actions are numbered lists into one record
 * per item. All methods are static and keep no state. A null record yields an empty string, and
 * splitCauses falls back to its input list when the numbered parts do not pair up.
 */
package app.iot.signal;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.LogFormatUtils;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.R;
import com.velrotia.app.platform.alarmmanager.AlarmCauseInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import app.log.AppLogger;

/**
 * 告警原因格式化工具类
 */
public class AlarmCauseUtils {
    public static final String LOG_TAG = "AlarmCauseUtils";
    /**
     * Matches one digit, a dot and at most one whitespace character, which is the marker
     * splitCauses cuts on; when the text starts with such a marker, split leaves an empty first
     * element.
     */
    public static final String CAUSE_SPLIT_REGEX = "\\d\\.\\s?";
    public static final String CAUSE_LINE_REGEX = "\\d+\\.\\s?.*";
    public static final String NEWLINE_REGEX = "\\n";

    /**
     * 格式化原因
     *
     * @param alarmCauseInfo 告警原因
     * @param size           原因数量
     * @param position       原因所在序号
     * @return 格式化之后的原因结果
     */
    public static String formatCause(AlarmCauseInfo alarmCauseInfo, int size, int position) {
        // Negative size or position get the same logged empty result as a null record.
        if (alarmCauseInfo == null || size < 0 || position < 0) {
            AppLogger.error(LOG_TAG, "getAlarmCause, the cause is null");
            return "";
        }
        // A single cause is shown without a number, and a null cause text becomes an empty string.
        if (size == 1) {
            return Optional.ofNullable(alarmCauseInfo.getCauses()).orElse("");
        }
        // Numbering is one-based: position 0 gives "1.text" and position 2 gives "3.text"; empty
        // cause text yields an empty string instead of a bare number.
        return !StringUtils.isEmptySting(alarmCauseInfo.getCauses())
                ? (position + 1) + "." + alarmCauseInfo.getCauses()
                : "";
    }

    /**
     * 格式化修复建议
     *
     * @param alarmCauseInfo 原因
     * @return 格式化之后的修复建议结果
     */
    public static String formatRepairAction(AlarmCauseInfo alarmCauseInfo) {
        if (alarmCauseInfo == null) {
            AppLogger.error(LOG_TAG, "getAlarmRepairAction, the repairAction is null");
            return "";
        }
        // The colon string and the repair text are format arguments of the suggestion resource;
        // formatRepairActionV2 differs only in the resource it uses.
        return !StringUtils.isEmptySting(alarmCauseInfo.getRepairAction())
                ? Kits.getString(R.string.plt_fix_suggestion_alarm,
                Kits.getString(R.string.base_colon), alarmCauseInfo.getRepairAction())
                : "";
    }

    /**
     * 格式化修复建议
     *
     * @param alarmCauseInfo 告警原因
     * @return 格式化之后的修复建议
     */
    public static String formatRepairActionV2(AlarmCauseInfo alarmCauseInfo) {
        if (alarmCauseInfo == null) {
            AppLogger.error(LOG_TAG, "getAlarmRepairAction, the repairAction is null");
            return "";
        }
        return !StringUtils.isEmptySting(alarmCauseInfo.getRepairAction())
                ? Kits.getString(R.string.plt_fix_suggestion_alarm_v2,
                Kits.getString(R.string.base_colon), alarmCauseInfo.getRepairAction())
                : "";
    }

    /**
     * 按序号拆分原因与修复建议，每条原因对应一条修复建议。
     *
     * @param alarmCauseInfoList 告警原因
     * @return 拆分后的告警原因和修复建议
     */
    public static List<AlarmCauseInfo> splitCauses(List<AlarmCauseInfo> alarmCauseInfoList) {
        if (Kits.isEmpty(alarmCauseInfoList)) {
            return LogFormatUtils.logAndCreateList(LOG_TAG, "spiltCausesInfo, alarmCauseInfo is empty");
        }

        // Only the first record is split; other entries matter only as part of the fallback return
        // value.
        AlarmCauseInfo causeInfo = alarmCauseInfoList.get(0);
        List<AlarmCauseInfo> result = new ArrayList<>();

        String causeStr = causeInfo.getCauses();
        String repairActionStr = causeInfo.getRepairAction();

        List<String> causes = new ArrayList<>();
        List<String> repairAction = new ArrayList<>();
        if (!Kits.isEmptySting(causeStr)) {
            causes = Arrays.asList(causeStr.split(CAUSE_SPLIT_REGEX));
        }
        if (!Kits.isEmptySting(repairActionStr)) {
            repairAction = Arrays.asList(repairActionStr.split(CAUSE_SPLIT_REGEX));
        }
        // 原因与修复方案数量相等才分条展示
        for (int i = 0; causes.size() == repairAction.size() && causes.size() > 0 && i < causes.size(); i++) {
            if (Kits.isEmptySting(causes.get(i))) {
                i++;
            }
            // Each new record copies the alarm ids, reason id and description from the first
            // record, so only cause and repair text differ between them.
            AlarmCauseInfo temp = new AlarmCauseInfo();
            temp.setAlarmId(causeInfo.getAlarmId());
            temp.setAlarmGroupId(causeInfo.getAlarmGroupId());
            temp.setReasonId(causeInfo.getReasonId());
            temp.setDescription(causeInfo.getDescription());
            // Newlines inside an item are flattened to spaces, so each item displays on one line.
            temp.setCauses(causes.get(i).replaceAll(NEWLINE_REGEX, " "));
            temp.setRepairAction(repairAction.get(i).replaceAll(NEWLINE_REGEX, " "));
            result.add(temp);
        }

        // An empty result means nothing was split, so the caller gets its original list back
        // rather than an empty one.
        return result.size() > 0 ? result : alarmCauseInfoList;
    }
}

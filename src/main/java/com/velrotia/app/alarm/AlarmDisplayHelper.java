/*
 * Turns alarm items, query parameters and severity levels into display strings and drawable
 * resource ids for alarm screens. The LEVEL_ constants 0 to 3 drive parallel switches that choose
 * a label or one of three icon families, and convertLevel maps raw levels 1 to 4 into that range
 * beforehand. The time methods prefer a date-time string already carried by the item and otherwise
 * format its numeric time through StringUtils2. Every method is static and the class keeps no
 * state beyond its constants.
 */
package com.velrotia.app.alarm;

import android.content.Context;

import com.velrotia.app.base.util.Kits;
import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.alarmmanager.AlarmItemBase;
import com.velrotia.app.platform.alarmmanager.AlarmParam;

import app.modbus.bytes.StringUtils2;

/**
 * 告警信息展示帮助类，用于统一告警信息展示相关的帮助方法
 */
public class AlarmDisplayHelper {
    /**
     * 紧急告警
     */
    public static final int LEVEL_URGENT = 0;

    /**
     * 重要告警
     */
    public static final int LEVEL_IMPORTANT = 1;

    /**
     * 次要告警
     */
    public static final int LEVEL_MINOR = 2;

    /**
     * 提示告警
     */
    public static final int LEVEL_PROMPT = 3;

    /**
     * 获取启动时间通知
     *
     * @param position 填入通知文本的数值
     * @return 拼接好的通知
     */
    public static String getNotificationStartText(int position) {
        // Fills the integer into the notification template through Kits rather than a Context, so
        // this is the only method here that needs no Context argument.
        return Kits.getString(R.string.alarm_notification_start, position);
    }

    /**
     * 获取结束时间
     *
     * @param context 上下文
     * @param item    告警项
     * @return 结束时间
     */
    public static CharSequence getEndTimeText(Context context, AlarmItemBase item) {
        // Uses the item's clear date-time string when it is non-empty, otherwise formats
        // getEndTime() with formatDateTimeGmt; either value is placed into the end_time_colon_x
        // template.
        return context.getString(R.string.end_time_colon_x, !StringUtils.isEmptySting(item.getClearDateTime())
            ? item.getClearDateTime() : StringUtils2.formatDateTimeGmt(item.getEndTime(), false));
    }

    /**
     * 获取告警清除时间
     *
     * @param context 上下文
     * @param item    告警项
     * @return 告警清除时间
     */
    public static CharSequence getClearTimeText(Context context, AlarmItemBase item) {
        // Builds exactly the same text as getEndTimeText, with the same template and the same
        // fallback, so a change to one leaves the two labels differing unless both are edited.
        return context.getString(R.string.end_time_colon_x, !StringUtils.isEmptySting(item.getClearDateTime())
            ? item.getClearDateTime() : StringUtils2.formatDateTimeGmt(item.getEndTime(), false));
    }

    /**
     * 获取起止时间
     *
     * @param context 上下文
     * @param param   告警查询参数
     * @return 起止时间文本
     */
    public static CharSequence getStartToEndTimeText(Context context, AlarmParam param) {
        // Returns an empty string unless both bounds are positive: a start of 0 with any end gives
        // "", and only two positive times produce the range text, each formatted as a date without
        // the time of day.
        return (param.getStartTime() <= 0 || param.getEndTime() <= 0) ? ""
            : context.getString(R.string.start_date_to_end_date, StringUtils2.formatDate(param.getStartTime()),
            StringUtils2.formatDate(param.getEndTime()));
    }

    /**
     * 获取告警级别文本
     *
     * @param context 上下文
     * @param level   告警级别
     * @return 文本
     */
    public static CharSequence getLevelText(Context context, int level) {
        // Any level outside 0 to 3, such as the 4 that convertLevel returns for unrecognised
        // input, falls through to the prompt text; the icon switches below treat unknown levels
        // the same way.
        switch (level) {
            case LEVEL_URGENT:
                return context.getString(R.string.urgent);
            case LEVEL_IMPORTANT:
                return context.getString(R.string.important);
            case LEVEL_MINOR:
                return context.getString(R.string.minor);
            case LEVEL_PROMPT:
            default:
                return context.getString(R.string.prompt);
        }
    }

    /**
     * 获取级别图标
     *
     * @param level 级别
     * @return 图标
     */
    public static int getLevelIconRes(int level) {
        // Older icon family; an unknown level shows the prompt icon.
        switch (level) {
            case LEVEL_URGENT:
                return R.drawable.alarm_level_urgent;
            case LEVEL_IMPORTANT:
                return R.drawable.alarm_level_important;
            case LEVEL_MINOR:
                return R.drawable.alarm_level_minor;
            case LEVEL_PROMPT:
            default:
                return R.drawable.alarm_level_prompt;
        }
    }

    /**
     * 获取级别图标
     *
     * @param level 级别
     * @return 图标
     */
    public static int getLevelUikitIconRes(int level) {
        // UI-kit icon family, whose minor case uses the drawable with the _new suffix.
        switch (level) {
            case LEVEL_URGENT:
                return R.drawable.uikit_alarm_urgent;
            case LEVEL_IMPORTANT:
                return R.drawable.uikit_alarm_important;
            case LEVEL_MINOR:
                return R.drawable.uikit_alarm_minor_new;
            case LEVEL_PROMPT:
            default:
                return R.drawable.uikit_alarm_prompt;
        }
    }

    /**
     * 获取级别图标
     *
     * @param level 级别
     * @return 图标
     */
    public static int getSeverityIconRes(int level) {
        // Severity icon family, where the default branch returns the warning icon.
        switch (level) {
            case LEVEL_URGENT:
                return R.drawable.uikit_icon_critical_alarm;
            case LEVEL_IMPORTANT:
                return R.drawable.uikit_icon_major_alarm;
            case LEVEL_MINOR:
                return R.drawable.uikit_icon_minor_alarm;
            case LEVEL_PROMPT:
            default:
                return R.drawable.uikit_icon_warning_alarm;
        }
    }

    /**
     * 获取告警级别名称
     *
     * @param context 上下文
     * @param level   告警级别
     * @return 级别名称
     */
    public static CharSequence getLevelLabel(Context context, int level) {
        // Same mapping and the same strings as getLevelText.
        switch (level) {
            case LEVEL_URGENT:
                return context.getString(R.string.urgent);
            case LEVEL_IMPORTANT:
                return context.getString(R.string.important);
            case LEVEL_MINOR:
                return context.getString(R.string.minor);
            case LEVEL_PROMPT:
            default:
                return context.getString(R.string.prompt);
        }
    }

    /**
     * 获取发生时间
     *
     * @param context 上下文对象
     * @param item    告警数据
     * @return 发生时间文本
     */
    public static CharSequence getStartTimeText(Context context, AlarmItemBase item) {
        // Prefers the item's occur date-time string and falls back to formatting getOccurTime(),
        // mirroring the end-time methods.
        String time = !StringUtils.isEmptySting(item.getOccurDateTime()) ? item.getOccurDateTime()
                : StringUtils2.formatDateTimeGmt(item.getOccurTime(), false);
        return context.getString(R.string.start_time_colon_x, time);
    }

    /**
     * 获取发生时间
     *
     * @param context 上下文
     * @param item    告警项
     * @return 发生时间
     */
    public static CharSequence getOccurTimeText(Context context, AlarmItemBase item) {
        // Produces the same text as getStartTimeText through the same template and fallback order.
        return context.getString(R.string.start_time_colon_x, !StringUtils.isEmptySting(item.getOccurDateTime())
            ? item.getOccurDateTime() : StringUtils2.formatDateTimeGmt(item.getOccurTime(), false));
    }

    /**
     * 获取告警确认和清除状态文本
     *
     * @param context 上下文
     * @param item    告警项
     * @return 告警确认和清除状态文本
     */
    public static CharSequence getAckAndClearStateText(Context context, AlarmItemBase item) {
        // With no acknowledgement state only the clear state is shown, and a null clear state
        // reads as uncleared.
        if (item.getAckState() == null) {
            return context.getString(item.getClearState() != null && item.getClearState().booleanValue()
                    ? R.string.already_cleared : R.string.uncleared);
        }

        // With an acknowledgement state, joins its text and the clear text with "&"; for example
        // acknowledged with a null clear state gives the confirmed text, "&", then the uncleared
        // text.
        return context.getString(item.getAckState() != null && item.getAckState().booleanValue()
            ? R.string.confirmed : R.string.unconfirmed) + "&" + context.getString(item.getClearState() != null
            && item.getClearState().booleanValue() ? R.string.already_cleared : R.string.uncleared);
    }

    /**
     * The detail screen's state line: the acknowledgement and clear state text, or null before an
     * alarm is bound.
     */
    public static CharSequence getStatusText(Context context, AlarmItemBase item) {
        // A null item yields null rather than text, so the caller must cope with an empty state
        // line.
        return item == null ? null : getAckAndClearStateText(context, item);
    }

    /**
     * 告警级别转换
     * <p>
     * 将1\2\3\4（紧急\重要\次要\提示）转换为0\1\2\3，其他值返回4
     *
     * @param level 原始级别
     * @return 转换后的级别
     */
    public static int convertLevel(int level) {
        // Raw levels 1 to 4 become 0 to 3 to match the LEVEL_ constants, so 2 becomes 1,
        // important; any other value, including 0, becomes 4, which the switches above render as
        // prompt.
        switch (level) {
            case 1: // 紧急
                return 0;
            case 2: // 重要
                return 1;
            case 3: // 次要
                return 2;
            case 4: // 提示
                return 3;
            default:
                return 4;
        }
    }
}

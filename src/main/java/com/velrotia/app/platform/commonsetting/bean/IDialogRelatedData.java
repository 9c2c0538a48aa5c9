/*
 * Only the title and default content must be implemented; every other method has a default.
 * getDialogEnumMap and getInputValueRange default to null, so readers must check for null. The
 * numeric limits default wide: length 0 to Integer.MAX_VALUE, years 2000 to 2037, zero decimals.
 */
package com.velrotia.app.platform.commonsetting.bean;

import android.util.Range;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.TimeZone;

/**
 * 设置项编辑弹框所需的数据: 弹框类型, 输入约束, 枚举项等; 各项默认为不限制.
 */
public interface IDialogRelatedData {
    /**
     * 弹框标题
     *
     * @return 标题
     */
    String getDialogTitle();

    /**
     * 弹框中的默认内容
     *
     * @return 默认内容
     */
    String getDefaultContentValue();

    default DialogType getDialogType() {
        return DialogType.TEXT;
    }

    default String getDialogTips() {
        return "";
    }

    /**
     * LinkedHashMap keeps insertion order, so options come back in the order the implementer put
     * them.
     */
    default LinkedHashMap<String, String> getDialogEnumMap() {
        return null;
    }

    default boolean isPassword() {
        return false;
    }

    default String getInputRegex() {
        return "";
    }

    default String getInputRegexMismatchTips() {
        return "";
    }

    default List<Range<Double>> getInputValueRange() {
        return null;
    }

    default int getInputDecimalsCount() {
        return 0;
    }

    default int getInputMinLength() {
        return 0;
    }

    default int getInputMaxLength() {
        return Integer.MAX_VALUE;
    }

    default boolean isSupportChineseCharacters() {
        return true;
    }

    default int getInputMinYear() {
        return 2000;
    }

    default int getInputMaxYear() {
        return 2037;
    }

    default String getDateFormat() {
        return "yyyy-MM-dd HH:mm:ss";
    }

    /**
     * Evaluated on each call, so a later change to the default time zone is picked up.
     */
    default TimeZone getTimeZone() {
        return TimeZone.getDefault();
    }

    /**
     * 弹框类型
     */
    enum DialogType {
        TEXT, NUMBER, IP, ENUM, TIME
    }
}

/*
 * Item name formatter for source-type filter items. It casts each item to AlarmSourceType and
 * returns its type name, so any other item type throws ClassCastException.
 */
package app.alarm.active;

import com.velrotia.app.platform.alarmmanager.AlarmSourceType;
import app.uikit.filter.FilterModel;

/**
 * AlarmSourceType名称提取器
 */
public final class AlarmSourceTypeNameFunction implements FilterModel.ItemNameFormatter {
    public AlarmSourceTypeNameFunction() {}

    @Override
    public final String format(Object alarmSourceType) {
        return ((AlarmSourceType) alarmSourceType).getTypeName();
    }
}

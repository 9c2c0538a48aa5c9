/*
 * Gives the filter list each alarm level's display name by casting the item to AlarmLevelItem and
 * asking AlarmFilterDialog.getLevelName.
 */
package app.alarm.active;

import app.uikit.filter.FilterModel;

public final class ItemTextFormatter implements FilterModel.ItemNameFormatter {
    public ItemTextFormatter() {
    }

    @Override // app.uikit.filter.FilterModel.ItemNameFormatter
    public final String format(Object obj) {
        return AlarmFilterDialog.getLevelName((AlarmFilterDialog.AlarmLevelItem) obj);
    }
}

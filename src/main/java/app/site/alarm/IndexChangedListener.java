/*
 * Forwards each popup menu item click index to HistoryAlarmFragment.accessLogSortItemClick and
 * keeps no state of its own.
 */
package app.site.alarm;

import popupmenu.PopupMenuHelper;

public final class IndexChangedListener implements PopupMenuHelper.OnItemClickListener2 {
    public IndexChangedListener() {
    }

    @Override
    public final void onItemClick(int i) {
        HistoryAlarmFragment.accessLogSortItemClick(i);
    }
}

/*
 * Raw Comparator that casts both arguments to AlarmItemBase and delegates ordering to
 * Alarm.compareAlarms; other argument types throw ClassCastException.
 */
package com.velrotia.app.platform.alarmmanager;

import java.util.Comparator;

public final class AlarmItemComparator implements Comparator {
    public AlarmItemComparator() {
    }

    @Override
    public final int compare(Object o1, Object o2) {
        return Alarm.compareAlarms((AlarmItemBase) o1, (AlarmItemBase) o2);
    }
}

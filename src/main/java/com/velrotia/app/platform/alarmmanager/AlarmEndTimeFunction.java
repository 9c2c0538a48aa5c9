/*
 * Raw Function that maps an AlarmItemBase to its end time boxed as a Long; any other input throws
 * ClassCastException.
 */
package com.velrotia.app.platform.alarmmanager;

import java.util.function.Function;

public final class AlarmEndTimeFunction implements Function {
    public AlarmEndTimeFunction() {
    }

    @Override
    public final Object apply(Object t) {
        return ((AlarmItemBase) t).getEndTime();
    }
}

/*
 * Raw Function that maps an AlarmItemBase to its occurTime boxed as a Long; other inputs throw
 * ClassCastException.
 */
package com.velrotia.app.platform.alarmmanager;

import java.util.function.Function;

public final class AlarmOccurTimeFunction implements Function {
    public AlarmOccurTimeFunction() {
    }

    @Override
    public final Object apply(Object t) {
        return ((AlarmItemBase) t).getOccurTime();
    }
}

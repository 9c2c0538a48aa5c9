/*
 * Raw Function that maps an AlarmItemBase to its level boxed as an Integer; other inputs throw
 * ClassCastException.
 */
package com.velrotia.app.platform.alarmmanager;

import java.util.function.Function;

public final class AlarmLevelFunction implements Function {
    public AlarmLevelFunction() {
    }

    @Override
    public final Object apply(Object t) {
        return ((AlarmItemBase) t).getLevel();
    }
}

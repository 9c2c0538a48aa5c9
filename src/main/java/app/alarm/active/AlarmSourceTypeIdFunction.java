/*
 * Raw-typed Function that casts its argument to AlarmSourceType and returns its type id; any other
 * argument throws ClassCastException.
 */
package app.alarm.active;

import com.velrotia.app.platform.alarmmanager.AlarmSourceType;

import java.util.function.Function;

/**
 * Maps an AlarmSourceType to its type id.
 */
public final class AlarmSourceTypeIdFunction implements Function {
    public AlarmSourceTypeIdFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((AlarmSourceType) obj).getTypeId();
    }
}

package app.alarm.active;

import com.velrotia.app.platform.alarmmanager.AlarmSourceType;

import java.util.function.Function;

/**
 * Maps an AlarmSourceType to its type id. The int constructor argument is ignored.
 */
public final class AlarmSourceTypeIdFunction implements Function {
    public AlarmSourceTypeIdFunction() {
    }

    public AlarmSourceTypeIdFunction(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        return ((AlarmSourceType) obj).getTypeId();
    }
}

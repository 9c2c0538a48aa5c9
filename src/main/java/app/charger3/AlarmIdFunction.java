/*
 * Maps an AlarmSigDetailRes to its alarm id; input of any other type throws ClassCastException.
 */
package app.charger3;

import com.velrotia.app.platform.database.live.entity.AlarmSigDetailRes;

import java.util.function.Function;

public final class AlarmIdFunction implements Function {
    public AlarmIdFunction() {}

    @Override
    public final Object apply(Object obj) {
        return ((AlarmSigDetailRes) obj).getAlarmId();
    }
}

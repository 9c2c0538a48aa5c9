/*
 * Identity mapping that only casts its input to AlarmSigDetailRes; any other type throws
 * ClassCastException.
 */
package app.charger3;

import com.velrotia.app.platform.database.live.entity.AlarmSigDetailRes;

import java.util.function.Function;

public final class AlarmSigCastFunction implements Function {
    public AlarmSigCastFunction() {}

    @Override
    public final Object apply(Object obj) {
        return (AlarmSigDetailRes) obj;
    }
}

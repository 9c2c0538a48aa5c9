/*
 * Merge function that returns the first AlarmSigDetailRes and drops the second, so on a
 * duplicate-key merge the earlier value wins.
 */
package app.charger3;

import com.velrotia.app.platform.database.live.entity.AlarmSigDetailRes;

import java.util.function.BinaryOperator;

public final class AlarmSigKeepFirstOperator implements BinaryOperator {
    public AlarmSigKeepFirstOperator() {}

    @Override
    public final Object apply(Object first, Object second) {
        return (AlarmSigDetailRes) first;
    }
}

/*
 * Raw Supplier that builds a new AlarmCountInfo on each get() call.
 */
package app.alarm.bridge;

import com.velrotia.app.platform.alarmmanager.AlarmCountInfo;

import java.util.function.Supplier;

public final class AlarmCountInfoSupplier implements Supplier {
    @Override
    public final Object get() { return new AlarmCountInfo(); }
}

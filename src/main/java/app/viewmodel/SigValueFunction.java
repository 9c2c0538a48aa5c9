/*
 * Mapping step that returns the signal value of a KpiInfo argument; any other argument type fails
 * the cast.
 */
package app.viewmodel;

import com.velrotia.app.platform.monitormanager.KpiInfo;

import java.util.function.Function;

public final class SigValueFunction implements Function {
    public SigValueFunction() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((KpiInfo) obj).getSigValue();
    }
}

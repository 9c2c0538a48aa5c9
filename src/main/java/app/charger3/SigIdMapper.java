/*
 * Maps a KpiInfo to the result of its getSigId accessor; other inputs throw ClassCastException.
 */
package app.charger3;

import com.velrotia.app.platform.monitormanager.KpiInfo;

import java.util.function.Function;

public final class SigIdMapper implements Function {
    public SigIdMapper() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return ((KpiInfo) obj).getSigId();
    }
}

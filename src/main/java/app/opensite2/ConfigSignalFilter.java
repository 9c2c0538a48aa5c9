/*
 * Raw Predicate that casts each element to ConfigSignalInfo and lets
 * SystemCheckObserver.isDeviceConfigSignal decide; an element of another type fails the cast.
 */
package app.opensite2;

import com.velrotia.app.platform.signalmanager.ConfigSignalInfo;

import java.util.function.Predicate;

// Matches config signals by device config title.
public final class ConfigSignalFilter implements Predicate {
    public ConfigSignalFilter() {
    }

    @Override
    public final boolean test(Object obj) {
        return SystemCheckObserver.isDeviceConfigSignal((ConfigSignalInfo) obj);
    }
}

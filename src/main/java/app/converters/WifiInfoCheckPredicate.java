/*
 * Tests a LiveWifiInfo input with LiveHttpSignalService.hasValidSsid; input of another type throws
 * ClassCastException.
 */
package app.converters;

import com.velrotia.app.platform.signalmanager.bean.LiveWifiInfo;

import java.util.function.Predicate;

public final class WifiInfoCheckPredicate implements Predicate {
    @Override
    public final boolean test( Object obj ) {
        return LiveHttpSignalService.hasValidSsid( (LiveWifiInfo) obj );
    }
}

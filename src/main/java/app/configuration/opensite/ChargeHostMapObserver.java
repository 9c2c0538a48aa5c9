/*
 * LiveData Observer that casts each emitted value to a raw Map and passes it to
 * OpenSiteChargingHostActivity.handleUpgradeNotification; a non-Map value throws
 * ClassCastException.
 */
package app.configuration.opensite;

import androidx.lifecycle.Observer;

import com.velrotia.app.configuration.opensitecharginghost.OpenSiteChargingHostActivity;

import java.util.Map;

/**
 * Forwards each changed map to OpenSiteChargingHostActivity.onResultMapChanged.
 */
public final class ChargeHostMapObserver implements Observer {
    public ChargeHostMapObserver() {}

    @Override
    public final void onChanged(Object o) {
        OpenSiteChargingHostActivity.handleUpgradeNotification((Map) o);
    }
}

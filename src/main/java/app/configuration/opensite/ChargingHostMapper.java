/*
 * Adapts OpenSiteChargingHostActivity.getUpgradeJumpFlag to a raw Function by casting each input
 * to a raw Map, so a non-Map input throws ClassCastException.
 */
package app.configuration.opensite;

import com.velrotia.app.configuration.opensitecharginghost.OpenSiteChargingHostActivity;

import java.util.Map;
import java.util.function.Function;

/**
 * Maps a Map through OpenSiteChargingHostActivity.getUpgradeJumpFlag.
 */
public final class ChargingHostMapper implements Function {
    public ChargingHostMapper() {}

    @Override
    public Object apply(Object map) { return OpenSiteChargingHostActivity.getUpgradeJumpFlag((Map)map); }
}

/*
 * Adapts a static lookup to the raw Function interface so it can be handed to Optional.map or a
 * stream; it holds no state, so one instance can be shared.
 */
package app.site.monitor;

import android.content.Intent;

import com.velrotia.app.site.monitor.LanleRioSiteConfigActivity;

import java.util.function.Function;

/**
 * Returns LanleRioSiteConfigActivity.getSettingTitle5 for an Intent; other input throws
 * ClassCastException.
 */
public final class ConfigActivityFunction implements Function {
    public ConfigActivityFunction() {
    }

    @Override
    public final Object apply(Object object) {
        return LanleRioSiteConfigActivity.getSettingTitle5((Intent)object);
    }
}

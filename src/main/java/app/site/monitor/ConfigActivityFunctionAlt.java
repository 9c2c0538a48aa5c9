/*
 * A raw Function that casts its input to Intent and returns
 * LanleRioSiteConfigActivity.getMapParam2 for it; non-Intent input throws ClassCastException.
 */
package app.site.monitor;

import android.content.Intent;

import com.velrotia.app.site.monitor.LanleRioSiteConfigActivity;

import java.util.function.Function;

public final class ConfigActivityFunctionAlt implements Function {
    public ConfigActivityFunctionAlt() {
    }

    @Override
    public final Object apply(Object object) {
        return LanleRioSiteConfigActivity.getMapParam2((Intent)object);
    }
}

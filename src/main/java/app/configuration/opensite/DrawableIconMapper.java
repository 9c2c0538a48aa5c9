/*
 * Wraps OpenSiteChargingHostActivity.tintWhiteIcon as a raw Function: each input is cast to
 * Drawable, and that method's result is returned.
 */
package app.configuration.opensite;

import android.graphics.drawable.Drawable;

import com.velrotia.app.configuration.opensitecharginghost.OpenSiteChargingHostActivity;

import java.util.function.Function;

public final class DrawableIconMapper implements Function {
    public DrawableIconMapper() {
    }

    @Override
    public final Object apply(Object obj) {
        return OpenSiteChargingHostActivity.tintWhiteIcon((Drawable) obj);
    }
}

package app.configuration.opensite;

import android.graphics.drawable.Drawable;

import com.velrotia.app.configuration.opensitecharginghost.StationOpenSiteCompletedActivity;

import java.util.function.Function;

/**
 * Function forwarding to StationOpenSiteCompletedActivity.tintWhiteIcon. Input must be a
 * Drawable, or the cast throws.
 */
public final class WhiteIconTintFunction implements Function {
    public WhiteIconTintFunction() {}

    @Override
    public final Object apply(Object obj) {
        return StationOpenSiteCompletedActivity.tintWhiteIcon((Drawable) obj);
    }
}

package app.configuration.opensite;

import android.graphics.drawable.Drawable;

import com.velrotia.app.configuration.opensitecharginghost.StationOpenSiteCompletedActivity;

import java.util.function.Function;

/**
 * Function forwarding to StationOpenSiteCompletedActivity.tintWhiteDrawable. Input must be a
 * Drawable, or the cast throws.
 */
public final class j7_2 implements Function {
    public j7_2() {}

    @Override
    public final Object apply(Object obj) {
        return StationOpenSiteCompletedActivity.tintWhiteIcon((Drawable) obj);
    }
}

/*
 * Function that casts its input to an Intent and returns the region id that PrivacySpiltActivity
 * reads from it.
 */
package app.ui.callbacks;

import android.content.Intent;

import com.velrotia.app.profile.ui.PrivacySpiltActivity;

import java.util.function.Function;

public final class PrivacyRegionIdFunction implements Function {
    public PrivacyRegionIdFunction() {}

    @Override
    public final Object apply(Object obj) {
        return PrivacySpiltActivity.getRegionIdFromIntent((Intent) obj);
    }
}

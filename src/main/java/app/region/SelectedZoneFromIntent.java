/*
 * Raw Function that casts its input to an Intent and returns the same
 * SelectRegionActivity.getPrivacyCodeByIntent lookup.
 */
package app.region;

import android.content.Intent;

import com.velrotia.app.uikit.region.SelectRegionActivity;

import java.util.function.Function;

public final class SelectedZoneFromIntent implements Function {
    public SelectedZoneFromIntent() {
    }

    @Override
    public final Object apply(Object input) {
        return SelectRegionActivity.getPrivacyCodeByIntent((Intent) input);
    }
}

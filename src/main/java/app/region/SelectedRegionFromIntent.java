/*
 * Raw Function that casts its input to an Intent and returns
 * SelectRegionActivity.getPrivacyCodeByIntent for it.
 */
package app.region;

import android.content.Intent;

import com.velrotia.app.uikit.region.SelectRegionActivity;

import java.util.function.Function;

public final class SelectedRegionFromIntent implements Function {
    public SelectedRegionFromIntent() {
    }

    @Override
    public final Object apply(Object input) {
        return SelectRegionActivity.getPrivacyCodeByIntent((Intent) input);
    }
}

/*
 * Function that casts its argument to a Bundle and returns SiteConfigV2Fragment.parseInitBundle of
 * it. A non-Bundle argument throws ClassCastException.
 */
package configuration.fragments;

import android.os.Bundle;

import com.velrotia.app.configuration.uiv2.SiteConfigV2Fragment;

import java.util.function.Function;

public final class ConfigBundleFunction implements Function {
    public ConfigBundleFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return SiteConfigV2Fragment.parseInitBundle((Bundle) obj);
    }
}

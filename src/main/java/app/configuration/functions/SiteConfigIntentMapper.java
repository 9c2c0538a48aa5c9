/*
 * Raw Function that casts its input to Intent and returns SiteConfigActivity.mapIntent's result;
 * SiteConfigIntentReader differs only in calling readIntent.
 */
package app.configuration.functions;

import android.content.Intent;

import com.velrotia.app.configuration.ui.SiteConfigActivity;

import java.util.function.Function;

public final class SiteConfigIntentMapper implements Function {
    public SiteConfigIntentMapper() {}

    @Override
    public final Object apply(Object intent) {
        return SiteConfigActivity.mapIntent((Intent) intent);
    }
}

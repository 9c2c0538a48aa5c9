/*
 * Raw Function that casts its input to Intent and returns SiteConfigActivity.readIntent's result;
 * SiteConfigIntentMapper differs only in calling mapIntent.
 */
package app.configuration.functions;

import android.content.Intent;

import com.velrotia.app.configuration.ui.SiteConfigActivity;

import java.util.function.Function;

public final class SiteConfigIntentReader implements Function {
    public SiteConfigIntentReader() {}

    @Override
    public final Object apply(Object intent) {
        return SiteConfigActivity.readIntent((Intent) intent);
    }
}

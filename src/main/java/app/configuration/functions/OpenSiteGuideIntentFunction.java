package app.configuration.functions;

import android.content.Intent;

import com.velrotia.app.configuration.ui.OpenSiteGuideActivity;

import java.util.function.Function;

/**
 * Function
 */
public final class OpenSiteGuideIntentFunction implements Function {
    public OpenSiteGuideIntentFunction() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        Object timeZoneFromIntent;
        // Despite the class name, this returns the time zone extra (a TimeInfo.TimeZone) that
        // OpenSiteGuideActivity reads from the Intent.
        timeZoneFromIntent = OpenSiteGuideActivity.getTimeZoneFromIntent((Intent) obj);
        return timeZoneFromIntent;
    }
}

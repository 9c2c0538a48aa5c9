/*
 * Function that casts its argument to an Intent and returns TimeZoneSelectV2Activity.readTimeZones
 * for it. Any other type throws ClassCastException.
 */
package configuration.fragments;

import android.content.Intent;

import com.velrotia.app.configuration.uiv2.TimeZoneSelectV2Activity;

import java.util.function.Function;

public final class TimeZoneSelectFunction implements Function {
    public TimeZoneSelectFunction() {
    }

    @Override
    public final Object apply(Object obj) {
        return TimeZoneSelectV2Activity.readTimeZones((Intent) obj);
    }
}

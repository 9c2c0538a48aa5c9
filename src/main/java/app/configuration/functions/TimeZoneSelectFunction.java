/*
 * Maps an Intent to the List returned by TimeZoneSelectActivity.getTimeZoneList, as a raw
 * Function; inputs that are not Intents fail the cast.
 */
package app.configuration.functions;

import android.content.Intent;

import com.velrotia.app.configuration.ui.TimeZoneSelectActivity;

import java.util.List;
import java.util.function.Function;

/**
 * Function
 */
public final class TimeZoneSelectFunction implements Function {
    public TimeZoneSelectFunction() {
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        List timeZoneList;
        timeZoneList = TimeZoneSelectActivity.getTimeZoneList((Intent) obj);
        return timeZoneList;
    }
}

/*
 * Consumer adapter that casts its input to an Android Window and passes it to
 * StationOpenSiteCompletedActivity.keepScreenOnStatic; non-Window input throws ClassCastException.
 */
package app.configuration.opensite;

import android.view.Window;

import com.velrotia.app.configuration.opensitecharginghost.StationOpenSiteCompletedActivity;

import java.util.function.Consumer;

public final class KeepScreenOnConsumer implements Consumer {
    public KeepScreenOnConsumer() {}

    @Override
    public final void accept(Object obj) {
        StationOpenSiteCompletedActivity.keepScreenOnStatic((Window) obj);
    }
}

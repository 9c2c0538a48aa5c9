package app.configuration.opensite;

import android.view.Window;

import com.velrotia.app.configuration.opensitecharginghost.StationOpenSiteCompletedActivity;

import java.util.function.Consumer;

/**
 * Consumer forwarding to StationOpenSiteCompletedActivity.keepScreenOnStatic. Input must be a
 * Window, or the cast throws.
 */
public final class k7_2 implements Consumer {
    public k7_2() {}

    @Override
    public final void accept(Object obj) {
        StationOpenSiteCompletedActivity.keepScreenOnStatic((Window) obj);
    }
}

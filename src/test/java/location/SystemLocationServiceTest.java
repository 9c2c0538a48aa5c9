/*
 * Grants fine location, enables GPS and sets a last known GPS location at latitude 48.5 on the
 * shadow LocationManager. getLocationOnce must then emit one response carrying that latitude and
 * complete, with no update listeners left registered on the manager.
 */
package location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;

import com.velrotia.app.base.base.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The system location service (as the site guide's location query takes it): a one-time location
 * ends with the device's fix and leaves no GPS updates running.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemLocationServiceTest {
    @Test
    public void locationOnceEndsWithTheFixAndStopsGps() {
        Application app = RuntimeEnvironment.getApplication();
        // BaseApp is given the Robolectric application before the service is created.
        BaseApp.setApp(app);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = app.getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.5);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        // test() subscribes and the assertions run at once, so they pass only if the value and the
        // completion arrived during the subscription.
        new SystemLocationService().getLocationOnce().test()
                .assertValue(response -> response.getData().getLatitude() == 48.5).assertComplete();
        // Zero listeners means any GPS update request made for the fix was removed again by the
        // time the call completed.
        assertEquals(0, shadowOf(manager).getLocationUpdateListeners().size());
    }
}

/*
 * Fakes a connected Wi-Fi network with location permissions granted and a DHCP gateway. It then
 * opens the connect page for app id live_c, clicks its next button and advances the main looper by
 * two seconds. The started activity is looked up on the page first, then on the application, and
 * it must be the login page.
 */
package app.login.connect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.velrotia.app.login.R;
import com.velrotia.app.login.ui.activity.SelectBluetoothWifiActivity;
import com.velrotia.app.login.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

/** The App site's connect page: its next button (wired in its layout) connects over Wi-Fi and opens the login page. */
@RunWith(RobolectricTestRunner.class)
public class SelectBluetoothWifiNextTest {
    /** The Wi-Fi helpers are singletons that keep this test's system services. */
    @After
    public void forgetWifiHelpers() throws ReflectiveOperationException {
        // The helper's field is private, so reflection clears it; WifiLinkUtils exposes its
        // instance field directly.
        java.lang.reflect.Field helper = com.velrotia.app.base.helper.WifiHelper.class.getDeclaredField("instance");
        helper.setAccessible(true);
        helper.set(null, null);
        app.network.WifiLinkUtils.instance = null;
    }

    @Test
    public void nextOverWifiOpensLogin() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        WifiManager wifi = app.getSystemService(WifiManager.class);
        wifi.setWifiEnabled(true);
        DhcpInfo dhcp = new DhcpInfo();
        // A non-zero gateway gives the page an address to reach on the Wi-Fi network.
        dhcp.gateway = 0x0100007F;
        shadowOf(wifi).setDhcpInfo(dhcp);
        // The active network is reported as connected Wi-Fi.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Intent intent = new Intent(app, SelectBluetoothWifiActivity.class).putExtra("appId", "live_c");
        SelectBluetoothWifiActivity page = Robolectric.buildActivity(SelectBluetoothWifiActivity.class, intent).setup().get();

        page.findViewById(R.id.btn_next).performClick();
        // Advances the fake clock by two seconds so that steps posted with a delay after the click
        // get to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Intent next = shadowOf(page).getNextStartedActivity();
        // The next activity may be started from the page or from the application context, so both
        // are checked.
        if (next == null) {
            next = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}

package app.communication.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import com.velrotia.app.configuration.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * The tip shown while the phone must join the device's Wi-Fi: its tip opens the Wi-Fi settings,
 * and back on the page it tells that the phone is connected, going on to log in, only once the phone
 * is on the named network.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiReconnectionDialogTest {
    @Test
    public void opensWifiSettingsAndGoesOnOnceOnTheNamedNetwork() {
        AppCompatActivity page = Robolectric.buildActivity(Page.class).setup().get();
        WifiReconnectionDialog dialog = WifiReconnectionDialog.newInstance("Site-AP");
        dialog.show(page.getSupportFragmentManager(), "wifi");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Site-AP", dialog.binding.getText());

        dialog.binding.tipView.performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(page).getNextStartedActivity().getAction());

        joinNetwork(page, "\"Other\"");
        dialog.onResume();
        assertNull(ShadowToast.getLatestToast());

        joinNetwork(page, "\"Site-AP\"");
        dialog.onResume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page.getString(R.string.cfg_wifi_is_connected_and_log_in), ShadowToast.getTextOfLatestToast());
    }

    private static void joinNetwork(Context context, String ssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(context.getApplicationContext().getSystemService(WifiManager.class)).setConnectionInfo(info);
    }

    /**
     * A plain page with an AppCompat theme.
     */
    public static class Page extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }
    }
}

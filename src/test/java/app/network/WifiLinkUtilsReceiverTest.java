/*
 * Checks the broadcast receiver inside WifiLinkUtils by sending WIFI_STATE_CHANGED_ACTION intents
 * and recording what reaches a listener. setUp clears the singleton, so each test registers its
 * listener on a fresh instance. Every broadcast is sent with the protect permission that setUp
 * granted, and the main looper is drained so the receiver runs before the assertions.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.Kits;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Wi-Fi link's receiver, registered when WifiLinkUtils starts, passes enabled and disabled Wi-Fi
 * states to the registered listener and ignores the transient ones.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiLinkUtilsReceiverTest {
    /**
     * Records each state passed to onWifiStateChanged in arrival order; the other callbacks stay
     * empty because only state changes are under test.
     */
    private final List<Integer> states = new ArrayList<>();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        BaseApp.setApp(app);
        // The broadcasts below name this permission as receiverPermission, so the app must hold it
        // for its own receiver to get them.
        shadowOf(app).grantPermissions(Kits.getProtectPermission());
        // Clearing the static instance makes getInstance build a new one, so a listener or an
        // unregistered receiver from an earlier test does not carry over.
        WifiLinkUtils.instance = null;
        WifiLinkUtils.getInstance().registerListener(new WifiLinkUtils.WifiStateListener() {
            @Override
            public void onWifiAvailable() {
            }

            @Override
            public void onConnectFail(int errorNo) {
            }

            @Override
            public void onWifiStateChanged(int state) {
                states.add(state);
            }
        });
    }

    private void sendWifiState(int state) {
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION)
            .putExtra(WifiManager.EXTRA_WIFI_STATE, state), Kits.getProtectPermission());
        // Broadcast delivery is queued on the main looper; idling it runs the receiver before the
        // test inspects states.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void enabledAndDisabledReachTheListener() {
        sendWifiState(WifiManager.WIFI_STATE_ENABLED);
        sendWifiState(WifiManager.WIFI_STATE_DISABLED);

        assertEquals(List.of(WifiManager.WIFI_STATE_ENABLED, WifiManager.WIFI_STATE_DISABLED), states);
    }

    @Test
    public void transientStatesAndAMissingExtraAreIgnored() {
        sendWifiState(WifiManager.WIFI_STATE_ENABLING);
        // An intent without EXTRA_WIFI_STATE must also produce no callback.
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION), Kits.getProtectPermission());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(), states);
    }

    @Test
    public void afterUnregisteringNothingArrives() {
        // Once the receiver is unregistered, the enabled broadcast must not reach the listener.
        WifiLinkUtils.getInstance().unregisterReceiver();

        sendWifiState(WifiManager.WIFI_STATE_ENABLED);

        assertEquals(List.of(), states);
    }
}

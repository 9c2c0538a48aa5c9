package pelviren;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Wi-Fi link's UDP discovery, once the phone is on the device's network.
 */
@RunWith(RobolectricTestRunner.class)
public class PelviRenWifiTest {
    @Test
    public void aFinderThatCannotStartReportsTheFailure() {
        int[] error = {0};
        PelviRenWifi monitor = new PelviRenWifi(null);
        monitor.setDelegate(new PelviRenDelegate(new Handler(Looper.getMainLooper())) {
            @Override
            public void onError(int errCode) {
                error[0] = errCode;
            }

            @Override
            public void onProgress() {
            }

            @Override
            public void onSuccess() {
            }
        });
        // No device address is known, so the finder's socket cannot open.
        PelviRen.setAddress(null);
        monitor.setWifiLinkStatus(PelviRenWifi.WifiLinkStatus.LINK_WIFI_CONNECTED);
        monitor.udpSearchRunnable.run();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(196610, error[0]);
    }
}

/*
 * Works on the UsbAccessoryLink singleton: after init with the application, it installs a
 * permission-status delegate and a connect listener that both append to one list, then sends two
 * broadcasts. A permission broadcast with EXTRA_PERMISSION_GRANTED false, followed by an
 * accessory-detached broadcast, must give exactly three events in that order. The link must not be
 * connected at the end.
 */
package link.usb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import socket.ConnectListener;

/**
 * The USB accessory link's receiver: a refused permission reports the refusal and aborts the
 * connect, an unplugged accessory breaks the link.
 */
@RunWith(RobolectricTestRunner.class)
public class UsbAccessoryLinkReceiverTest {
    @Test
    public void refusedPermissionAbortsAndDetachBreaksTheLink() {
        Application app = RuntimeEnvironment.getApplication();
        List<Object> events = new ArrayList<>();
        // Idling the main looper after each broadcast delivers it, along with anything posted to
        // this handler.
        Handler main = new Handler(Looper.getMainLooper());
        UsbAccessoryLink link = UsbAccessoryLink.getInstance();
        link.init(app);
        link.setUsbStatDelegate(new UsbStatDispatcher(main) {
            @Override
            public void dispatch(PermissionStatus stat) {
                events.add(stat);
            }
        });
        link.setConnectListener(new ConnectListener(main) {
            @Override
            public void onStatus(ConnectStatus status) {
                events.add(status);
            }
        });

        // Only the granted extra is set, and it is false.
        app.sendBroadcast(new Intent("com.huawei.networkenergy.appplatform.USB_PERMISSION")
            .putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false));
        // Idles before the next broadcast so the refusal's events come first in the list.
        shadowOf(Looper.getMainLooper()).idle();
        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_ACCESSORY_DETACHED));
        shadowOf(Looper.getMainLooper()).idle();

        // Order matters: the refusal gives GET_PERMISSION_ERR and then CONNECT_ABORT, and the
        // detach gives CONNECT_BREAK.
        assertEquals(List.of(UsbStatDispatcher.PermissionStatus.GET_PERMISSION_ERR,
            ConnectListener.ConnectStatus.CONNECT_ABORT, ConnectListener.ConnectStatus.CONNECT_BREAK), events);
        assertFalse(link.isConnected());
    }
}

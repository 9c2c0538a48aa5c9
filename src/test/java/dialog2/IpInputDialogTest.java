/*
 * Shows an IpInputDialog with an empty address and port, then clicks its confirm button after
 * three invalid inputs and one valid one, counting confirm-listener calls. After the invalid
 * clicks the dialog must still be found by its tag and the count must be zero. After the valid
 * click the count is one, the fragment is gone and getIpText returns the address alone.
 */
package dialog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.velrotia.app.uikit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The server address dialog confirms only an IP address or domain with a port: an empty or
 * malformed address, or a missing port, keeps it open; a valid pair closes it and confirms.
 */
@RunWith(RobolectricTestRunner.class)
public class IpInputDialogTest {
    @Test
    public void confirmsOnlyAValidAddressWithAPort() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        AppCompatActivity activity = controller.setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        // A one-element array lets the lambda increment a value it captures.
        int[] confirmed = new int[1];
        IpInputDialog dialog = new IpInputDialog("Server", "", "", true, false);
        dialog.setConfirmListener(() -> confirmed[0]++);
        dialog.show(fm, "ip");
        shadowOf(Looper.getMainLooper()).idle();
        View confirm = dialog.getDialog().findViewById(R.id.dialog_common_right_btn);

        // First click: both fields are still empty.
        confirm.performClick();
        // A space and a '!' make this neither an IP address nor a domain.
        dialog.ipInput.setText("bad host!");
        confirm.performClick();
        dialog.ipInput.setText("10.0.0.8");
        dialog.portInput.setText("");
        confirm.performClick();
        // Idles so that any pending dismissal would already have run before the fragment is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(fm.findFragmentByTag("ip"));
        assertEquals(0, confirmed[0]);

        dialog.portInput.setText("8443");
        confirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, confirmed[0]);
        assertNull(fm.findFragmentByTag("ip"));
        // getIpText returns the address only, without the port.
        assertEquals("10.0.0.8", dialog.getIpText());
    }
}

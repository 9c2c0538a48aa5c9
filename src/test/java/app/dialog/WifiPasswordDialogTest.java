/*
 * Opens the Wi-Fi password dialog with a failure title, the connected button label and a previous
 * password, then checks what it shows. The eye icon must switch the field to visible text. Confirm
 * with an empty field must leave the dialog open and send nothing, and a typed password must reach
 * the listener once before the dialog is removed.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.velrotia.app.login.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The Wi-Fi password dialog as the Wi-Fi selection page opens it after a failed connection: it
 * shows the failure, offers the last password (visible on the eye tap), refuses an empty one and
 * hands a typed one to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiPasswordDialogTest {
    @Test
    public void handsTheTypedPasswordToThePage() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // AppCompat widgets require a Theme.AppCompat descendant, and the theme must be set before
        // setup creates the views.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        AppCompatActivity activity = controller.setup().get();
        List<String> passwords = new ArrayList<>();
        WifiPasswordDialog dialog = new WifiPasswordDialog("Connection failed", activity.getString(R.string.connected), "old-pass");
        dialog.connected = true;
        dialog.listener = passwords::add;
        activity.getSupportFragmentManager().beginTransaction().add(dialog, "SelectWifiActivity").commitAllowingStateLoss();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Connection failed", dialog.titleView.getText().toString());
        assertEquals(activity.getString(R.string.connected),
                ((Button) dialog.requireView().findViewById(R.id.btn_confirm)).getText().toString());
        assertEquals("old-pass", dialog.passwordEdit.getText().toString());
        dialog.eyeIcon.performClick();
        assertTrue(dialog.passwordEdit.getTransformationMethod() instanceof HideReturnsTransformationMethod);

        dialog.passwordEdit.setText("");
        // With the field empty, the dialog is expected to stay added and the listener to get
        // nothing, as the final list equality shows.
        dialog.requireView().findViewById(R.id.btn_confirm).performClick();
        assertTrue(dialog.isAdded());
        dialog.passwordEdit.setText("new-pass");
        dialog.requireView().findViewById(R.id.btn_confirm).performClick();
        // The dialog's removal goes through the fragment manager, so the looper is drained before
        // isAdded is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("new-pass"), passwords);
        assertFalse(dialog.isAdded());
    }
}

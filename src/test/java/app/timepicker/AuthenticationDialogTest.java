/*
 * Builds the password dialog the way the setting pages do: DialogHelper.createPdAuthDialog wraps
 * an AuthenticationDialog in a CommonDialog2, with a callback that reads the password back from
 * it. The title and right button are looked up in the AuthenticationDialog's own view, so that
 * fragment supplies the dialog's content. Errors are read from its passwordLayout and typed text
 * is written to its passwordEdit.
 */
package app.timepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.util.DialogHelper;
import com.velrotia.app.uikit.views.CommonDialog2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The password authentication dialog as the setting pages ask for it before a protected change
 * (DialogHelper.createPdAuthDialog): an empty password shows the field's error and keeps it open;
 * a typed one closes it and lets the page read the password.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationDialogTest {
    @Test
    public void refusesAnEmptyPasswordAndHandsOnATypedOne() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light);
        AppCompatActivity activity = controller.setup().get();
        List<String> read = new ArrayList<>();
        AuthenticationDialog auth = new AuthenticationDialog("");
        // The callback records what getPasswordText returns at the moment it runs, so the list
        // shows both how often it ran and what password it saw.
        CommonDialog2 dialog = DialogHelper.createPdAuthDialog(() -> read.add(auth.getPasswordText()), auth);
        dialog.show(activity.getSupportFragmentManager(), "showSecondAuthDialog");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(R.string.uikit_account_pd_auth_title),
                ((TextView) auth.requireView().findViewById(R.id.dialog_common_title_tv)).getText().toString());
        // With the field empty, the click is checked at once: the error is set and the dialog
        // stays added, so no looper idle is needed before the assertions.
        auth.requireView().findViewById(R.id.dialog_common_right_btn).performClick();
        // getError returns a CharSequence that may be null; String.valueOf turns a missing error
        // into "null", which makes the assertion fail instead of throwing.
        assertEquals(activity.getString(R.string.uikit_please_enter_password), String.valueOf(auth.passwordLayout.getError()));
        assertTrue(auth.isAdded());

        auth.passwordEdit.setText("Admin#123");
        // This time the click closes the dialog; the idle() runs the dismissal, after which the
        // callback has run exactly once with the typed password and the fragment is no longer
        // added.
        auth.requireView().findViewById(R.id.dialog_common_right_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Admin#123"), read);
        assertFalse(auth.isAdded());
    }
}

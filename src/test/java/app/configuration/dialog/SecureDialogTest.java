/*
 * Shows the dialog made by newInstance in a themed activity, with a configurator that records the
 * input field it is given. It then checks how often the configurator ran, the window flags and the
 * title text.
 */
package app.configuration.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.velrotia.jalrevia.edittext.DPEditText;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The second-authentication dialog of the site configuration page (SiteConfigV2Fragment): it
 * shows its title, hands its input field to the page's configurator and keeps its window secure
 * (no screenshots of the password).
 */
@RunWith(RobolectricTestRunner.class)
public class SecureDialogTest {
    @Test
    public void showsTitleAndInputInASecureWindow() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        AppCompatActivity activity = controller.setup().get();
        List<DPEditText> inputs = new ArrayList<>();
        SecureDialog dialog = SecureDialog.newInstance("Verify again");
        // The configurator receives the dialog's input field and returns the one to use. Returning
        // it unchanged keeps the field as built.
        dialog.setConfigurator(editText -> {
            inputs.add(editText);
            return editText;
        });
        dialog.show(activity.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one call: the configurator runs once while the dialog is shown.
        assertEquals(1, inputs.size());
        // Masking the flags with FLAG_SECURE is non-zero only when the window has that flag set.
        assertNotEquals(0, dialog.getDialog().getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_SECURE);
        assertEquals("Verify again", ((android.widget.TextView) dialog.getView()
                .findViewById(com.velrotia.jalrevia.R.id.tvTitle)).getText().toString());
    }
}

/*
 * Opens the dialog with a configurator that captures its input field, then types four keys. The
 * tip view is read after each one, since the check runs on every text change.
 */
package app.configuration.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.velrotia.app.configuration.R;
import com.velrotia.jalrevia.edittext.DPEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The SM4 key dialog checks the key as it is typed: shorter than 16 characters, or longer but not
 * 32 hex digits, shows a tip; 16 characters or 32 hex digits pass.
 */
@RunWith(RobolectricTestRunner.class)
public class Sm4KeyInputDialogTest {
    @Test
    public void keyIsCheckedAsItIsTyped() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        AppCompatActivity activity = controller.setup().get();
        // A one-slot array so the configurator lambda can hand the field out.
        DPEditText[] input = new DPEditText[1];
        Sm4KeyInputDialog.create("SM4 key", "16 characters or 32 hex digits")
            .setConfigurator(field -> input[0] = field)
            .show(activity.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();

        // 10 characters, under 16: the length tip shows.
        input[0].getEditText().setText("0123456789");
        assertEquals(View.VISIBLE, input[0].binding.tipText.getVisibility());
        assertEquals(activity.getString(R.string.cfg_sm4_key_tips), input[0].binding.tipText.getText().toString());

        // Exactly 16 characters: passes, tip hidden.
        input[0].getEditText().setText("0123456789abcdef");
        assertEquals(View.GONE, input[0].binding.tipText.getVisibility());

        // 32 characters, but the last two, x and z, are not hex digits, so the second tip shows.
        input[0].getEditText().setText("0123456789abcdef0123456789abcdxz");
        assertEquals(activity.getString(R.string.cfg_sm4_tips_2), input[0].binding.tipText.getText().toString());

        // 32 hex digits: the tip is hidden again.
        input[0].getEditText().setText("0123456789abcdef0123456789abcdef");
        assertEquals(View.GONE, input[0].binding.tipText.getVisibility());
    }
}

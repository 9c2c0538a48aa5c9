/*
 * Drives the Li-battery verification dialog under Robolectric. The test gets the dialog through
 * the router, gives it arguments and a positive callback that collects whatever it receives, then
 * shows it. It clicks confirm twice: first with the field empty, then after typing a code. The
 * codes list is the only record of what the dialog handed on. The empty click must therefore come
 * before the text is set, or the final equality check could not show that the empty click added
 * nothing.
 */
package app.configuration.functions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.uikit.base.BaseDialogFragment2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The Li-battery verification code dialog (route /configuration/LiBatteryVerificationCodeFragment,
 * as the battery settings open it for the gyroscope) shows the battery's unlock code and hands a
 * typed code to its caller; an empty one is not handed on.
 */
@RunWith(RobolectricTestRunner.class)
public class LiBatteryVerificationCodeFragmentTest {
    @Test
    public void typedCodeIsHandedToTheCaller() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // setTheme is called on the activity before setup(), because a theme only shapes views
        // inflated after it is applied, and setup() runs onCreate.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        // A one-element array lets the router callback hand the fragment out, since a lambda can
        // only capture effectively final locals.
        LiBatteryVerificationCodeFragment[] routed = new LiBatteryVerificationCodeFragment[1];
        // routed[0] is read right after this call, so the test depends on the router invoking the
        // callback synchronously; a later delivery would leave dialog null.
        RouterUtils.getFragment("/configuration/LiBatteryVerificationCodeFragment",
                result -> routed[0] = (LiBatteryVerificationCodeFragment) result.getFragment());
        LiBatteryVerificationCodeFragment dialog = routed[0];
        Bundle bundle = new Bundle();
        bundle.putString("key_tips", "Enter the code");
        bundle.putString("key_unlock_original_code", "Pack A");
        bundle.putBoolean("key_show_eye_image", true);
        // Arguments go in before show(), so they are present when the dialog creates its views.
        dialog.setArguments(bundle);
        // The cast on the next line reaches setPositiveCallback on BaseDialogFragment2, and
        // codes::add records each value passed to it.
        List<Object> codes = new ArrayList<>();
        ((BaseDialogFragment2) dialog).setPositiveCallback(codes::add);
        dialog.show(activity.getSupportFragmentManager(), "verify");
        // show() only queues a fragment transaction; idling the main looper runs it, so the
        // dialog's views exist before they are read.
        shadowOf(Looper.getMainLooper()).idle();

        // The label is the resource text followed directly by the key_unlock_original_code
        // argument, with no separator: resource text + "Pack A".
        assertEquals(activity.getString(R.string.cfg_live_li_battery_unlock_original_code) + "Pack A",
                dialog.unlockCodeView.getText().toString());
        dialog.getView().findViewById(R.id.btn_confirm).performClick();
        // Confirm with an empty field does not reach the callback.
        assertTrue(codes.isEmpty());

        dialog.editText.setText("123456");
        dialog.getView().findViewById(R.id.btn_confirm).performClick();
        // The list holds exactly one entry, "123456", which also shows that the earlier empty
        // click added nothing.
        assertEquals(Arrays.asList("123456"), codes);
    }
}

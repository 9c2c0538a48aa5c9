/*
 * Checks that the verification code dialog, built by its route provider, opens at the bottom of
 * its window with the title from its "key_title" argument. It also checks that confirm hands the
 * typed text to the positive callback only once text has been entered. No service connector is
 * needed. The dialog is shown through the activity's fragment manager and the looper is drained
 * before its window and views are read.
 */
package app.site.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.Gravity;

import androidx.appcompat.app.AppCompatActivity;

import com.velrotia.app.site.R;

import app.service.registry.LanleRioBatteryVerificationCodeFragmentProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The site app's battery verification-code dialog (route /battery/LanleRioBatteryVerificationCodeFragment)
 * opens at the bottom with its title, and hands the typed code to its caller on confirm.
 */
@RunWith(RobolectricTestRunner.class)
public class LanleRioBatteryVerificationCodeFragmentTest {
    @Test
    public void opensAtTheBottomAndHandsTheTypedCodeOn() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        LanleRioBatteryVerificationCodeFragment dialog = (LanleRioBatteryVerificationCodeFragment)
            new LanleRioBatteryVerificationCodeFragmentProvider().newInstance(activity);
        Bundle args = new Bundle();
        args.putString("key_title", "Unlock pack");
        dialog.setArguments(args);
        List<Object> codes = new ArrayList<>();
        // Every code the callback receives is appended here, so the list shows both how often it
        // was called and with what.
        dialog.setPositiveCallback(codes::add);

        // show commits its transaction asynchronously; idle runs it so that getDialog and getView
        // return the live dialog and view.
        dialog.show(activity.getSupportFragmentManager(), "code");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Gravity.BOTTOM, dialog.getDialog().getWindow().getAttributes().gravity);
        assertEquals("Unlock pack", dialog.titleView.getText().toString());
        // Confirming with an empty field must not reach the callback.
        dialog.getView().findViewById(R.id.btn_confirm).performClick();
        assertTrue(codes.isEmpty());
        dialog.editText.setText("4711");
        dialog.getView().findViewById(R.id.btn_confirm).performClick();
        // After "4711" is typed, the same button hands it on exactly once.
        assertEquals(List.of("4711"), codes);
    }
}

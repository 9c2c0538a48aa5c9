/*
 * Exercises ChargeOneLoginActivity: the switch between the password and SMS code forms, the secure
 * window flag after recreation, and the language picker's update of the title text. Views are
 * reached through the data binding that findBinding finds by a depth-first walk of the decor view.
 * The language test selects the second entry in a finally block, so that is the language left for
 * later tests even when an assertion fails. The change is applied after a background request, so
 * idleUntilShown polls the main looper until the title matches.
 */
package com.velrotia.app.login.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.login.databinding.LoginChargeOneActivityBinding;

import com.velrotia.app.base.util.LanguageType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The ChargeOne cloud login switches between the password form and the SMS-code form; the user
 * name it was opened with is filled in and cleared on a switch.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargeOneLoginActivityTest {
    @Test
    public void switchesBetweenPasswordAndSmsCodeLogin() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChargeOneLoginActivity.class)
                .putExtra("appId", "charge_pile").putExtra("userName", "installer");
        ChargeOneLoginActivity activity = Robolectric.buildActivity(ChargeOneLoginActivity.class, intent).setup().get();
        LoginChargeOneActivityBinding binding = findBinding(activity.getWindow().getDecorView());
        assertNotNull(binding);
        assertEquals("installer", binding.nameInput.getText().toString());
        assertEquals(View.VISIBLE, binding.passwordLayout.getVisibility());
        assertEquals(View.GONE, binding.statusView.getRoot().getVisibility());

        // Tapping skipButton switches to the SMS code form, and the name given at launch does not
        // survive the switch.
        binding.skipButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", binding.nameInput.getText().toString());
        assertEquals(View.GONE, binding.passwordLayout.getVisibility());
        assertEquals(View.VISIBLE, binding.statusView.getRoot().getVisibility());
    }

    @Test
    public void aRecreatedPageKeepsItsScreenshotsBlocked() {
        // recreate destroys and rebuilds the activity as on a configuration change, so the flag
        // must be set again on the new window, not only on first launch.
        ChargeOneLoginActivity activity = Robolectric.buildActivity(ChargeOneLoginActivity.class).setup().recreate().get();
        // The flag is tested by masking, since other window flags may be set as well.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
    }

    @Test
    public void languagePickShowsThePickedLanguage() throws InterruptedException {
        ChargeOneLoginActivity activity = Robolectric.buildActivity(ChargeOneLoginActivity.class).setup().get();
        LoginChargeOneActivityBinding binding = findBinding(activity.getWindow().getDecorView());
        // Only indexes 0 and 1 are used, so the list must hold at least two entries.
        LanguageType[] languages = LanguageType.getSimpleLanguageList();
        try {
            activity.onLanguageSelected(languages, "", 0);
            idleUntilShown(binding, languages[0].getDisplay());
            assertEquals(languages[0].getDisplay(), binding.titleText.getText().toString());
        } finally {
            activity.onLanguageSelected(languages, "", 1);
            idleUntilShown(binding, languages[1].getDisplay());
        }
        // This is checked after the finally block, so the test also proves the switch to the
        // second entry took effect.
        assertEquals(languages[1].getDisplay(), binding.titleText.getText().toString());
    }

    /** The picked language comes back from a background request: the main queue runs until it shows. */
    private static void idleUntilShown(LoginChargeOneActivityBinding binding, String display)
            throws InterruptedException {
        // Runs up to 100 rounds of 20 ms, about 2 seconds. It returns quietly on timeout, leaving
        // the caller's assertEquals to fail.
        for (int i = 0; i < 100 && !display.equals(binding.titleText.getText().toString()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Depth-first search from the given view that returns the first LoginChargeOneActivityBinding
     * found. It checks a view before its children and returns null when none is found, which the
     * assertNotNull in the first test catches.
     */
    private static LoginChargeOneActivityBinding findBinding(View view) {
        ViewDataBinding binding = DataBindingUtil.getBinding(view);
        if (binding instanceof LoginChargeOneActivityBinding) {
            return (LoginChargeOneActivityBinding) binding;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                LoginChargeOneActivityBinding found = findBinding(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

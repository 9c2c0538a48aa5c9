/*
 * Builds LoginTwoFactorActivity twice under Robolectric. The first intent carries only the app and
 * the factor type, and the page must finish at once. The second adds the user name and the masked
 * factor path, and the page must stay open. On that page, tapping login with no code typed must
 * show the verify_code_not_empty toast. The binding is found by walking the view tree.
 */
package com.velrotia.app.login.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.login.databinding.TwoFactorBinding;

import com.velrotia.app.login.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Two-factor login: it needs the user, the factor type and the app from the login page, and sends
 * nothing without a typed code.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTwoFactorActivityTest {
    @Test
    public void needsTheLoginAndATypedCode() {
        Intent incomplete = new Intent(RuntimeEnvironment.getApplication(), LoginTwoFactorActivity.class)
                .putExtra("appId", "ups_machine").putExtra("login_two_factor_type", "email");
        // Without login_user_name and login_two_factor_path, the page finishes during setup.
        assertTrue(Robolectric.buildActivity(LoginTwoFactorActivity.class, incomplete).setup().get().isFinishing());

        // new Intent(incomplete) copies the first intent's component and extras, so only the two
        // missing extras are added.
        Intent intent = new Intent(incomplete).putExtra("login_user_name", "admin")
                .putExtra("login_two_factor_path", "a***@localhost");
        LoginTwoFactorActivity activity = Robolectric.buildActivity(LoginTwoFactorActivity.class, intent).setup().get();
        assertFalse(activity.isFinishing());

        findBinding(activity.getWindow().getDecorView()).loginButton.performClick();
        // Idles the main looper so that a toast posted by the click exists before the latest toast
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.verify_code_not_empty), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Depth-first search returning the first TwoFactorBinding in the tree, or null.
     */
    private static TwoFactorBinding findBinding(View view) {
        ViewDataBinding binding = DataBindingUtil.getBinding(view);
        if (binding instanceof TwoFactorBinding) {
            return (TwoFactorBinding) binding;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TwoFactorBinding found = findBinding(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

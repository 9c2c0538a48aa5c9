/*
 * Builds PowerMateLoginActivity with only a userName extra and checks three effects of setup. The
 * name must appear in the account field, read through the generated binding found in the view
 * tree. FLAG_SECURE must be among the window's flags. The stored connected-app value must be the
 * default, because the intent names no app.
 */
package com.velrotia.app.login.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrotia.app.base.util.SharedPreferencesUtils;

import app.login.databinding.PmActivityPowerMateLoginBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The PowerMate login fills in the account it was opened with, keeps its window out of
 * screenshots and records the connected app (power_cube_m when none is given).
 */
@RunWith(RobolectricTestRunner.class)
public class PowerMateLoginActivityTest {
    /**
     * The preferences helper outlives a test, so the recorded app is removed again.
     */
    @After
    public void forget() {
        SharedPreferencesUtils.getInstances().remove("connected_app_info_type");
    }

    @Test
    public void opensWithTheAccountOnASecureWindow() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PowerMateLoginActivity.class)
                .putExtra("userName", "admin");
        PowerMateLoginActivity activity = Robolectric.buildActivity(PowerMateLoginActivity.class, intent).setup().get();

        PmActivityPowerMateLoginBinding binding = findBinding(activity.getWindow().getDecorView());
        assertEquals("admin", binding.userAccount.getText().toString());
        // FLAG_SECURE is one bit of the window's flags, so it is tested with a mask, and other
        // flags may be set as well.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        // The "" fallback is returned when nothing was written, which would fail the assert.
        assertEquals("power_cube_m", SharedPreferencesUtils.getInstances().getString("connected_app_info_type", ""));
    }

    /**
     * Depth-first search returning the first PmActivityPowerMateLoginBinding in the tree, or null.
     */
    private static PmActivityPowerMateLoginBinding findBinding(View view) {
        ViewDataBinding binding = DataBindingUtil.getBinding(view);
        if (binding instanceof PmActivityPowerMateLoginBinding) {
            return (PmActivityPowerMateLoginBinding) binding;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                PmActivityPowerMateLoginBinding found = findBinding(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

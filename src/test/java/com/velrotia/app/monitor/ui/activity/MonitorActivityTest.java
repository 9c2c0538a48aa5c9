/*
 * Starts the monitoring screen through the router and checks that the recorded intent targets
 * MonitorActivity. It then builds the activity from that same intent with Robolectric and searches
 * its window for a view that carries a MonitorActivityBinding.
 */
package com.velrotia.app.monitor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.monitor.databinding.MonitorActivityBinding;

import com.velrotia.app.base.util.RouterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The monitoring screen (route /monitor/MonitorActivity) opens and shows its layout through its binding.
 */
@RunWith(RobolectricTestRunner.class)
public class MonitorActivityTest {
    /**
     * Searches the view tree depth first and returns true as soon as any view, the root included,
     * has a MonitorActivityBinding attached; a leaf without one, or a group whose children all
     * fail, gives false.
     */
    private static boolean showsBinding(View view) {
        if (DataBindingUtil.getBinding(view) instanceof MonitorActivityBinding) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsBinding(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void opensByItsRouteWithItsLayout() {
        RouterUtils.startActivity("/monitor/MonitorActivity");
        // Under Robolectric a started activity is only recorded, not launched, so the intent is
        // read back from the shadow application and handed to buildActivity; setup() then runs
        // create, start and resume.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MonitorActivity.class.getName(), intent.getComponent().getClassName());
        MonitorActivity activity = Robolectric.buildActivity(MonitorActivity.class, intent).setup().get();
        assertFalse(activity.isFinishing());
        assertTrue(showsBinding(activity.getWindow().getDecorView()));
    }
}

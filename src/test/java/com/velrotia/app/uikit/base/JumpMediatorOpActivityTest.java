package com.velrotia.app.uikit.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.velrotia.app.base.util.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The operation jump mediator (route /uikit/JumpMediatorOpActivity) opened with the extras that
 * RouterUtils.startNewMediatorActivity packs: it keeps the creation-guide flag of the jump, stays
 * below the target while a later jump arrives, and closes when the user comes back with nothing to
 * forward; without a target it closes at once.
 */
@RunWith(RobolectricTestRunner.class)
public class JumpMediatorOpActivityTest {
    private static Intent jump(String path, boolean fromCreationGuide) {
        Bundle params = new Bundle();
        params.putBoolean("from_creation_guide", fromCreationGuide);
        return new Intent(RuntimeEnvironment.getApplication(), JumpMediatorOpActivity.class)
            .putExtra("PARAM_KEY", path)
            .putExtra("PARAM_KEY_1", params);
    }

    @Test
    public void keepsTheGuideFlagAndClosesOnReturn() {
        ActivityController<JumpMediatorOpActivity> controller =
            Robolectric.buildActivity(JumpMediatorOpActivity.class, jump("/uikit/WebActivity", true)).setup();
        assertTrue(SharedPreferencesUtils.getInstances().getBoolean("from_creation_guide", false));

        controller.pause().stop().newIntent(jump("/uikit/WebActivity", false)).restart().start().resume();
        assertFalse(controller.get().isFinishing());

        controller.pause().stop().restart().start().resume();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void closesAtOnceWithoutATarget() {
        assertTrue(Robolectric.buildActivity(JumpMediatorOpActivity.class, jump("", true)).create().get().isFinishing());
    }
}

package com.velrotia.app.uikit.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The jump mediator (route /uikit/JumpMediatorActivity) opened with the extras that
 * RouterUtils.startMediatorActivity packs: it stays below the page it forwards to, forwards a later
 * jump, and closes when the user comes back to it with nothing more to forward.
 */
@RunWith(RobolectricTestRunner.class)
public class JumpMediatorActivityTest {
    private static Intent jump(String path) {
        Bundle params = new Bundle();
        params.putBoolean("configFileVerifyResult", true);
        return new Intent(RuntimeEnvironment.getApplication(), JumpMediatorActivity.class)
                .putExtra("PARAM_KEY", path)
                .putExtra("PARAM_KEY_1", params);
    }

    @Test
    public void staysBelowTheTargetAndClosesWhenTheUserComesBack() {
        ActivityController<JumpMediatorActivity> controller =
                Robolectric.buildActivity(JumpMediatorActivity.class, jump("/app/mainActivity")).setup();
        assertFalse(controller.get().isFinishing());

        // A second jump arrives while the target is open: it is forwarded, the mediator stays.
        controller.pause().stop().newIntent(jump("/app/mainMixedActivity")).restart().start().resume();
        assertFalse(controller.get().isFinishing());

        controller.pause().stop().restart().start().resume();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void closesAtOnceWithoutATarget() {
        JumpMediatorActivity activity =
                Robolectric.buildActivity(JumpMediatorActivity.class, jump("")).create().get();
        assertTrue(activity.isFinishing());
    }
}

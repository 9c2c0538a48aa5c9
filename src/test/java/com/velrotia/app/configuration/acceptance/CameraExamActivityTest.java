/*
 * Opens CameraExamActivity with a title, a row index and optionally an earlier result, then checks
 * which radio button starts selected, when confirm is enabled and what result comes back on
 * confirm and on cancel.
 */
package com.velrotia.app.configuration.acceptance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;

import com.velrotia.app.configuration.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The camera check that the acceptance camera list opens for a camera row (the extras of
 * SoundLightCameraFragment's item click): it shows the earlier result and returns the row with the
 * chosen one.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraExamActivityTest {
    /**
     * PARAM_KEY is added only when a result is given, so null opens the page with no earlier
     * result at all.
     */
    private static CameraExamActivity open(Integer earlierResult) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraExamActivity.class)
                .putExtra("toolBarTitle", "Camera 2")
                .putExtra("key_index", 3);
        if (earlierResult != null) {
            intent.putExtra("PARAM_KEY", earlierResult);
        }
        return Robolectric.buildActivity(CameraExamActivity.class, intent).setup().get();
    }

    @Test
    public void returnsTheRowWithTheNewResult() {
        CameraExamActivity activity = open(1);
        // An earlier result of 1 selects the pass button.
        assertTrue(((RadioButton) activity.findViewById(R.id.pass_rb)).isChecked());

        activity.findViewById(R.id.fail_rb).performClick();
        // bottom_right_tv confirms the choice.
        activity.findViewById(R.id.bottom_right_tv).performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(3, shadow.getResultIntent().getIntExtra("key_index", -1));
        // The result comes back as a boolean; the default of true means a missing extra would also
        // fail this check.
        assertFalse(shadow.getResultIntent().getBooleanExtra("PARAM_KEY", true));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void confirmWaitsForAChoiceAndCancelReturnsNothing() {
        CameraExamActivity activity = open(null);
        // With no earlier result nothing is selected and confirm stays disabled.
        assertFalse(activity.findViewById(R.id.bottom_right_tv).isEnabled());

        activity.findViewById(R.id.pass_rb).performClick();
        // Any choice enables confirm.
        assertTrue(activity.findViewById(R.id.bottom_right_tv).isEnabled());
        // bottom_left_tv cancels, so the chosen answer is not returned.
        activity.findViewById(R.id.bottom_left_tv).performClick();

        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}

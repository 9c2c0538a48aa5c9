/*
 * Routes to the FAQ page with only a path and builds it from the recorded intent. It checks that
 * the picture view's drawable came from the English picture resource, which relies on
 * Robolectric's default English locale.
 */
package com.velrotia.app.profile.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.profile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The charging-station FAQ page shows the introduction picture of the UI language (English here). */
@RunWith(RobolectricTestRunner.class)
public class ChargeSiteQuestionAnswerActivityTest {
    @Test
    public void showsTheEnglishIntroductionPicture() {
        RouterUtils.startActivity("/profile/ChargeSiteQuestionAnswerActivity");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ChargeSiteQuestionAnswerActivity page =
                Robolectric.buildActivity(ChargeSiteQuestionAnswerActivity.class, intent).setup().get();
        ImageView picture = page.findViewById(R.id.img);
        // The shadow reports the resource id the drawable was created from, so the exact picture
        // is compared.
        assertEquals(R.drawable.profile_charge_one_en, shadowOf(picture.getDrawable()).getCreatedFromResId());
    }
}

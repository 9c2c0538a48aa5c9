package com.velrotia.app.site.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.profile.model.ProfileInfo;
import com.velrotia.app.site.R;
import com.velrotia.app.site.common.LanleRioLocalWebActivity;

import app.monitor.model.DebouncedClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The site app's "about" page before login lists the app's documents from its about configuration
 * (agreement, privacy statement, SDK list, collected data, open-source notice) and opens the tapped
 * one in the local web page under its name.
 */
@RunWith(RobolectricTestRunner.class)
public class LanleRioPreAboutActivityTest {
    @Test
    public void listsTheDocumentsAndOpensTheTappedOne() {
        LanleRioPreAboutActivity activity = Robolectric.buildActivity(LanleRioPreAboutActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.listContentCard);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        assertEquals(5, list.getAdapter().getItemCount());
        // the click debounce is shared by all views of one id: an earlier test's click must not swallow this one
        DebouncedClickListener.lastClickTimes.clear();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(LanleRioLocalWebActivity.class.getName(), opened.getComponent().getClassName());
        ProfileInfo info = (ProfileInfo) opened.getSerializableExtra("profile_info");
        assertEquals(activity.getString(R.string.user_agreement), info.getTitle());
        assertTrue(!opened.getBooleanExtra("KEY_IS_PRIVACY", true));
    }
}

package com.velrotia.app.login.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.login.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The user manual page (route /uikit/UserManualActivity) lists the manuals of its asset list for the
 * language (English by default) and opens the tapped one in the browser.
 */
@RunWith(RobolectricTestRunner.class)
public class UserManualActivityTest {
    @Test
    public void listsTheManualsAndOpensTheTappedOneInTheBrowser() {
        UserManualActivity activity = Robolectric.buildActivity(UserManualActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvManualList);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://localhost/manual/user_manual.pdf", opened.getDataString());
    }
}

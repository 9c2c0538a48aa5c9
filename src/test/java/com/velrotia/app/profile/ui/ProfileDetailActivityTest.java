/*
 * Drives the profile detail and FAQ activities under Robolectric, each built from an intent that
 * routed() aims at the page class with a single extra. The detail page gets its item as a JSON
 * string under "profile", the FAQ page gets a serializable ProfileInfo under "profile_info", and
 * the login case gets only a boolean "is_from_login". The assertions then read the rows added to
 * R.id.root and the visibility of R.id.emptyView. The UPS test installs a global connector through
 * ServiceFacade before building the page, and destroys it in finally so the next test does not see
 * that connection.
 */
package com.velrotia.app.profile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.connect.ConnectParam;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.monitor.model.DebouncedClickListener;

import com.velrotia.app.login.ui.activity.UserManualActivity;
import com.velrotia.app.profile.R;
import com.velrotia.app.profile.model.ProfileInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The profile sub-menu page (/profile/ProfileDetailActivity, opened with its item as "profile"):
 * one row per entry, a hidden item shows only the empty view; the FAQ page an entry opens
 * (/profile/QuestionAnswerActivity, with the entry as "profile_info") shows its answer; opened from a
 * login page (the UPS's too) it lists the common problems, each opening its page.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileDetailActivityTest {
    /**
     * Builds an explicit intent by class name against the Robolectric application, so setup()
     * receives the same extras a router would pass. The extra must be Serializable; a String, an
     * autoboxed Boolean and a ProfileInfo all qualify.
     */
    private static Intent routed(Class<?> page, String key, java.io.Serializable extra) {
        return new Intent().setClassName(RuntimeEnvironment.getApplication(), page.getName()).putExtra(key, extra);
    }

    @Test
    public void entriesAreListedOneRowEach() {
        // Two profileInfos in the JSON should give two rows, and when rows are present the empty
        // view stays GONE.
        ProfileDetailActivity detail = Robolectric.buildActivity(ProfileDetailActivity.class,
                routed(ProfileDetailActivity.class, "profile", "{\"index\":0,\"title\":\"FAQ\",\"profileInfos\":["
                        + "{\"name\":\"Reset\",\"url\":\"/profile/QuestionAnswerActivity\"},"
                        + "{\"name\":\"Wi-Fi\",\"url\":\"/profile/QuestionAnswerActivity\"}]}"))
                .setup().get();

        ViewGroup rows = detail.findViewById(R.id.root);
        assertEquals(2, rows.getChildCount());
        // Rows follow the order of the JSON array, so child 0 carries the first name, "Reset".
        assertEquals("Reset", ((TextView) rows.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.emptyView).getVisibility());
    }

    @Test
    public void hiddenItemShowsOnlyTheEmptyView() {
        // With functionShow false, no rows are added even though profileInfos holds one entry, and
        // only the empty view is visible.
        ProfileDetailActivity detail = Robolectric.buildActivity(ProfileDetailActivity.class,
                routed(ProfileDetailActivity.class, "profile", "{\"title\":\"FAQ\",\"functionShow\":false,"
                        + "\"profileInfos\":[{\"name\":\"Reset\"}]}"))
                .setup().get();

        assertFalse(detail.getProfileItemBean().isFunctionShow());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.emptyView).getVisibility());
        assertEquals(0, ((ViewGroup) detail.findViewById(R.id.root)).getChildCount());
    }

    @Test
    public void faqPageShowsTheAnswerOfItsEntry() {
        ProfileInfo entry = new ProfileInfo();
        entry.setTitle("FAQ");
        entry.setContent("Hold the reset key for five seconds.");
        QuestionAnswerActivity page = Robolectric.buildActivity(QuestionAnswerActivity.class,
                routed(QuestionAnswerActivity.class, "profile_info", entry)).setup().get();

        assertEquals("Hold the reset key for five seconds.",
                ((TextView) page.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void upsLoginFaqListsTheCommonProblemsAndOpensOne() {
        // The page reads the current connector's type ("ups_machine") to choose the login FAQ's
        // common problems. Without this connector, the result would depend on whatever the global
        // facade happened to hold.
        ServiceFacade.createConnector(SystemType.UPS);
        ServiceFacade.getConnector().setConnParam(new ConnectParam(new ConnectParam.Builder().withType("ups_machine")));
        try {
            ProfileDetailActivity faq = Robolectric.buildActivity(ProfileDetailActivity.class,
                    routed(ProfileDetailActivity.class, "is_from_login", true)).setup().get();

            // Opening with only is_from_login and no "profile" extra must not finish the activity.
            assertFalse(faq.isFinishing());
            ViewGroup rows = faq.findViewById(R.id.root);
            assertEquals(2, rows.getChildCount());
            assertEquals("Features", ((TextView) rows.getChildAt(1).findViewById(R.id.name)).getText().toString());
            // one row under the other, as high as each other (so both are in sight)
            assertEquals(rows.getChildAt(0).getBottom(), rows.getChildAt(1).getTop());
            // Touching edges and equal heights together mean the second row directly follows the
            // first.
            assertEquals(rows.getChildAt(0).getHeight(), rows.getChildAt(1).getHeight());
            // The debounced listener keeps its last click times in a static map. Clearing it stops
            // a click recorded by an earlier test from swallowing this one.
            DebouncedClickListener.lastClickTimes.clear();
            rows.getChildAt(0).findViewById(R.id.name).performClick();
            // The first common problem starts the user manual page through the application, so the
            // started intent is read from the application's shadow.
            assertEquals(UserManualActivity.class.getName(),
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // Runs even when an assertion fails, so the UPS connector never leaks into the next
            // test.
            ServiceFacade.destroyConnector();
        }
    }
}

/*
 * Opens the profile sub-menu in two ways. With a Serializable ProfileItemBean under "profile", it
 * lists that group's two entries; a tap starts the activity named by the entry's url, with the
 * entry under "profile_info". With is_from_login set, no group and the SkinAppTheme_Ux2 theme, it
 * titles itself Common problems and lists two entries, the first being User manual. Each test lays
 * the list out at 1080 by 1920 so view holders exist before they are read.
 */
package com.velrotia.app.site.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.profile.model.ProfileInfo;
import com.velrotia.app.profile.model.ProfileItemBean;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.base.BaseActivity;
import com.velrotia.jalrevia.list.DPGeneralListCell;

import java.util.ArrayList;
import java.util.List;

import app.monitor.model.DebouncedClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The site app's profile sub-menu (route /mine/LanleRioProfileDetailActivity) lists the entries of
 * the profile group it is opened with and opens a tapped entry by its route, handing the entry on.
 */
@RunWith(RobolectricTestRunner.class)
public class LanleRioProfileDetailActivityTest {
    /**
     * Builds an entry with only a name and a route url. The test expects the entry handed to the
     * opened page to report that name as its title.
     */
    private static ProfileInfo entry(String name, String url) {
        ProfileInfo info = new ProfileInfo();
        info.setName(name);
        info.setUrl(url);
        return info;
    }

    @Test
    public void listsTheGroupsEntriesAndOpensTheTappedOne() {
        ProfileItemBean group = new ProfileItemBean();
        // The title is set but never checked; only the entries matter here.
        group.title = "Help";
        List<ProfileInfo> entries = new ArrayList<>();
        entries.add(entry("Questions and answers", "/mine/LanleRioQuestionAnswerActivity"));
        entries.add(entry("Version", "/mine/LanleRioVersionInfoActivity"));
        group.setProfileInfos(entries);
        // The group is put on the intent directly instead of through the router, so the page reads
        // it from its own extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanleRioProfileDetailActivity.class)
            .putExtra("profile", group);

        LanleRioProfileDetailActivity activity =
            Robolectric.buildActivity(LanleRioProfileDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.listContentCard);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        assertEquals(2, list.getAdapter().getItemCount());
        // Each row's item view is itself the cell.
        DPGeneralListCell first = (DPGeneralListCell) list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Questions and answers", first.getBinding().header.rightGroup.getText().toString());
        // the click debounce is shared by all views of one id: an earlier test's click must not swallow this one
        DebouncedClickListener.lastClickTimes.clear();
        first.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The start is read from the application's record of started activities.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LanleRioQuestionAnswerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Questions and answers", ((ProfileInfo) opened.getSerializableExtra("profile_info")).getTitle());
    }

    @Test
    public void loginFaqListsTheCommonProblems() {
        // the site login page's menu entry "Login faq" opens this page with no group, under the site's
        // theme: the page reads the theme's common problems
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanleRioProfileDetailActivity.class)
            .putExtra("is_from_login", true);
        // The unique theme is static, so it is set only around building the page and restored in
        // finally. If the build failed, the theme would otherwise stay set for later tests.
        BaseActivity.setUniqueTheme(com.velrotia.app.uikit.R.style.SkinAppTheme_Ux2);
        LanleRioProfileDetailActivity activity;
        try {
            activity = Robolectric.buildActivity(LanleRioProfileDetailActivity.class, intent).setup().get();
        } finally {
            BaseActivity.restoreUniqueTheme();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        RecyclerView list = activity.findViewById(R.id.listContentCard);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        // The title and both rows come from the theme's common problems, since no group was
        // passed.
        assertEquals("Common problems", activity.getToolBarTitle());
        assertEquals(2, list.getAdapter().getItemCount());
        DPGeneralListCell first = (DPGeneralListCell) list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("User manual", first.getBinding().header.rightGroup.getText().toString());
    }
}

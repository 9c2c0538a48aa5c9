/*
 * Robolectric tests for the region step, each routed through RouterUtils and built from the intent
 * the router recorded. The first picks the first region CountryZoneUtil reports as supported,
 * presses next and checks that the privacy step intent carries region_id and the privacy_code
 * passed in. The second picks the first unsupported region, expects a bottom-anchored
 * PrivacyStatementDialog and checks that cancelling leaves key_privacy_region_id at -1 and keeps
 * the page open. The third opens a local asset through the privacy page and checks the title of
 * the ProfileInfo handed to the local web page.
 */
package com.velrotia.app.site.step;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import app.site.hm.PrivacyStatementDialog;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.profile.model.ProfileInfo;
import com.velrotia.app.site.R;
import com.velrotia.app.site.common.LanleRioLocalWebActivity;
import com.velrotia.app.uikit.util.CountryZoneUtil;
import com.velrotia.app.base.util.SharedPreferencesUtils;
import com.velrotia.app.uikit.bean.ZoneItemEntity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/**
 * The site region page (route /step/LanleRioSelectRegionActivity) goes on with a supported region to
 * the site privacy page (route /step/LanleRioStepPrivacyActivity) with the region; that page opens a
 * linked document in the site's local web page.
 */
@RunWith(RobolectricTestRunner.class)
public class LanleRioSelectRegionActivityTest {
    @Test
    public void supportedRegionGoesToTheSitePrivacyPage() {
        Bundle extras = new Bundle();
        // privacy_code 7 is only there to check that it is passed on to the next step unchanged.
        extras.putInt("privacy_code", 7);
        RouterUtils.startActivity("/step/LanleRioSelectRegionActivity", extras);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        LanleRioSelectRegionActivity page = Robolectric.buildActivity(LanleRioSelectRegionActivity.class, app.getNextStartedActivity()).setup().get();
        List<ZoneItemEntity> zones = page.regionAdapter.getData();
        int chosen = -1;
        // Stops at the first supported region; if none is supported, chosen stays -1 and
        // onItemClick gets an invalid position.
        for (int i = 0; i < zones.size() && chosen < 0; i++) {
            if (CountryZoneUtil.isSupportedAreaId(zones.get(i).getAreaId())) {
                chosen = i;
            }
        }
        // Calls the adapter's item click handler directly with the chosen position instead of
        // tapping a laid-out row.
        page.onItemClick(page.regionAdapter, page.recyclerView, chosen);
        assertEquals(page.getString(R.string.uikit_next_step), ((TextView) page.findViewById(R.id.btn_next)).getText().toString());
        page.findViewById(R.id.btn_next).performClick();

        Intent next = app.getNextStartedActivity();
        assertEquals(LanleRioStepPrivacyActivity.class.getName(), next.getComponent().getClassName());
        // region_id carries the chosen zone's area id; the default of -1 lets a missing extra show
        // as a mismatch.
        assertEquals(zones.get(chosen).getAreaId(), next.getIntExtra("region_id", -1));
        assertEquals(7, next.getIntExtra("privacy_code", 0));
        // After forwarding, the region page closes itself.
        assertTrue(page.isFinishing());
    }

    @Test
    public void otherRegionAsksForPrivacyAtTheBottomAndRejectingStoresNoRegionAndStays() {
        RouterUtils.startActivity("/step/LanleRioSelectRegionActivity", null);
        LanleRioSelectRegionActivity page = Robolectric.buildActivity(LanleRioSelectRegionActivity.class,
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        List<ZoneItemEntity> zones = page.regionAdapter.getData();
        int chosen = 0;
        // Advances to the first unsupported region; the test expects the list to hold one,
        // otherwise the index runs past the end.
        while (CountryZoneUtil.isSupportedAreaId(zones.get(chosen).getAreaId())) {
            chosen++;
        }
        page.onItemClick(page.regionAdapter, page.recyclerView, chosen);
        page.findViewById(R.id.btn_next).performClick();
        // Idling lets the dialog's fragment transaction complete so findFragmentByTag can find it.
        shadowOf(Looper.getMainLooper()).idle();

        // The tag is the simple name of the uikit PrivacyStatementDialog while the cast is to the
        // site's own PrivacyStatementDialog; both classes share that simple name, so the tag
        // matches the site dialog.
        PrivacyStatementDialog dialog = (PrivacyStatementDialog) page.getSupportFragmentManager()
            .findFragmentByTag(com.velrotia.app.uikit.views.PrivacyStatementDialog.class.getSimpleName());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) dialog.binding.dialogContainer.getLayoutParams();
        assertEquals(Gravity.BOTTOM, params.gravity);
        dialog.binding.cancelButton.performClick();

        // The default here is 0, so reading -1 means -1 was actually stored, not that the key is
        // missing.
        assertEquals(-1, SharedPreferencesUtils.getInstances().getInt("key_privacy_region_id", 0));
        assertFalse(page.isFinishing());
    }

    @Test
    public void privacyPageOpensLinksInTheLocalWebPage() {
        RouterUtils.startActivity("/step/LanleRioStepPrivacyActivity", null);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        LanleRioStepPrivacyActivity page = Robolectric.buildActivity(LanleRioStepPrivacyActivity.class, app.getNextStartedActivity()).setup().get();

        // The title of the ProfileInfo built for this collect asset path must be the personal
        // collection list string.
        page.openWebActivity("file:///android_asset/privacy/collect.html");
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(LanleRioLocalWebActivity.class.getName(), next.getComponent().getClassName());
        ProfileInfo info = (ProfileInfo) next.getSerializableExtra("profile_info");
        assertEquals(page.getString(R.string.uikit_personal_collect_info_list), info.getTitle());
    }
}

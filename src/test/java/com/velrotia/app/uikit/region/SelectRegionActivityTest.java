/*
 * open starts the page with a privacy code and runs its lifecycle. choose walks the adapter's
 * zones and clicks the first whose supported state, per CountryZoneUtil, matches the one asked
 * for. One test chooses a supported region and expects the page to finish without the statement
 * dialog. The other chooses an unsupported region, waits for the dialog, rejects it and checks the
 * stored region id.
 */
package com.velrotia.app.uikit.region;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.velrotia.app.base.util.SharedPreferencesUtils;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.bean.ZoneItemEntity;
import com.velrotia.app.uikit.util.CountryZoneUtil;
import com.velrotia.app.uikit.views.PrivacyStatementDialog;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The region page (route /uikit/SelectRegionActivity) opened with the launcher's privacy code: a
 * supported region goes on without a statement; any other region asks for the privacy statement, and rejecting
 * it stores no region and closes the page.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectRegionActivityTest {
    private static SelectRegionActivity open() {
        Bundle bundle = new Bundle();
        bundle.putInt("privacy_code", 7);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectRegionActivity.class).putExtras(bundle);
        return Robolectric.buildActivity(SelectRegionActivity.class, intent).setup().get();
    }

    private static void choose(SelectRegionActivity activity, boolean supported) {
        // The zone index doubles as the position passed to onItemClick.
        List<ZoneItemEntity> zones = activity.regionAdapter.data;
        for (int i = 0; i < zones.size(); i++) {
            if (CountryZoneUtil.isSupportedAreaId(zones.get(i).getAreaId()) == supported) {
                activity.onItemClick(activity.regionAdapter, activity.recyclerView, i);
                return;
            }
        }
        // A region list with no zone of the asked kind fails loudly instead of passing without a
        // choice.
        throw new AssertionError("no region with supported=" + supported);
    }

    @Test
    public void supportedRegionGoesOnToThePrivacyPage() {
        SelectRegionActivity activity = open();
        View next = activity.findViewById(R.id.btn_next);
        // Next starts disabled, before any region is chosen.
        assertFalse(next.isEnabled());

        choose(activity, true);
        next.performClick();

        assertNull(activity.getSupportFragmentManager().findFragmentByTag(PrivacyStatementDialog.class.getSimpleName()));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherRegionAsksForPrivacyAndRejectingStoresNoRegion() {
        SelectRegionActivity activity = open();
        choose(activity, false);
        activity.findViewById(R.id.btn_next).performClick();
        // The dialog is shown through the fragment manager, so the looper is drained before the
        // tag lookup.
        shadowOf(Looper.getMainLooper()).idle();

        PrivacyStatementDialog dialog = (PrivacyStatementDialog) activity.getSupportFragmentManager()
            .findFragmentByTag(PrivacyStatementDialog.class.getSimpleName());
        dialog.binding.cancelButton.performClick();

        // The read defaults to 0, so getting -1 shows the page wrote -1 under the key rather than
        // leaving it unset.
        assertEquals(-1, SharedPreferencesUtils.getInstances().getInt("key_privacy_region_id", 0));
        assertTrue(activity.isFinishing());
    }
}

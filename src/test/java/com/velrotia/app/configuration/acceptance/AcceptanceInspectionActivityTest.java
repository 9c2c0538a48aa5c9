/*
 * Opens the alarm inspection page the way the acceptance flow does, through the router with a
 * title, a list of checks and an index. It checks the rows built and that confirming returns the
 * list and the same index as a RESULT_OK result before the page finishes.
 */
package com.velrotia.app.configuration.acceptance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import app.inspection.InspectionInfo;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.configuration.R;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The alarm inspection page (/configuration/AcceptanceInspectionActivity), opened by the
 * acceptance info step with a unit's check items, lists them (a failed check as its own row kind)
 * and hands them back with the caller's index on confirm.
 */
@RunWith(RobolectricTestRunner.class)
public class AcceptanceInspectionActivityTest {
    /**
     * Builds one check: a result of 1 is shown as "Failed", any other result as "Passed", and the
     * number is kept as the check result.
     */
    private static InspectionInfo check(String name, int result) {
        InspectionInfo info = new InspectionInfo();
        info.setSigName(name);
        info.setSigValue(result == 1 ? "Failed" : "Passed");
        info.setCheckResult(result);
        return info;
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void listsTheChecksAndConfirmReturnsThem() {
        // io work runs at once on the calling thread while this test runs; tearDown puts the real
        // scheduler back.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        ArrayList<InspectionInfo> checks = new ArrayList<>();
        checks.add(check("Grid alarm", 0));
        checks.add(check("Battery alarm", 1));
        Bundle args = new Bundle();
        args.putString("toolBarTitle", "Unit 1");
        args.putSerializable("key_data_list", checks);
        // Index 3 is an arbitrary caller position, checked later to come back unchanged.
        args.putInt("key_index", 3);
        RouterUtils.startActivity("/configuration/AcceptanceInspectionActivity", args);
        // Robolectric records the start instead of launching the page, so the intent the router
        // built is taken and used to build the activity by hand.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AcceptanceInspectionActivity.class.getName(), intent.getComponent().getClassName());
        AcceptanceInspectionActivity page =
            Robolectric.buildActivity(AcceptanceInspectionActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, page.inspectionAdapter.data.size());
        // Row 1 is the failed "Battery alarm" check, and it gets its own row kind.
        assertEquals(AcceptanceInspectionActivity.TYPE_INSPECTION_ITEM, page.inspectionAdapter.data.get(1).getItemType());

        // bottom_right_tv is the confirm button on this page.
        page.findViewById(R.id.bottom_right_tv).performClick();
        ShadowActivity shadow = shadowOf(page);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The caller's index comes back so it can tell which unit the list belongs to.
        assertEquals(3, shadow.getResultIntent().getIntExtra("key_index", -1));
        ArrayList<?> returned = (ArrayList<?>) shadow.getResultIntent().getSerializableExtra("key_data_list");
        // The returned list keeps the order of the list passed in.
        assertEquals("Battery alarm", ((InspectionInfo) returned.get(1)).getSigName());
        assertTrue(page.isFinishing());
    }
}

/*
 * Drives the alarm inspection page end to end under Robolectric. It routes to the page with a
 * title, two inspections and a unit index, builds the activity from the Intent the router started,
 * clicks the second row, types a reason into the dialog that opens, confirms it, then confirms the
 * page and reads the result Intent. Background work on the io scheduler is made to run inline for
 * the test, and tearDown undoes that so later tests get the normal schedulers.
 */
package com.velrotia.app.site.configuration.acceptance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.inspection.InspectionInfo;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.site.R;
import com.velrotia.jalrevia.edittext.DPEditText;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The site acceptance alarm inspection (route /configuration/AcceptanceInspectionHMActivity), opened
 * from information collection with the unit's inspections, lists them; a failed one asks for its
 * failure reason, and confirming the page hands every inspection back with that reason.
 */
@RunWith(RobolectricTestRunner.class)
public class AcceptanceInspectionHMActivityTest {
    @After
    public void tearDown() {
        // Undoes the io scheduler override made in the test; without this the trampoline would
        // stay installed for every later test in the same process.
        RxJavaPlugins.reset();
    }

    /**
     * Builds one inspection row from a signal name, a shown value and a check result code, which
     * is the only state the page reads in this test.
     */
    private static InspectionInfo inspection(String name, String value, int checkResult) {
        InspectionInfo info = new InspectionInfo();
        info.setSigName(name);
        info.setSigValue(value);
        info.setCheckResult(checkResult);
        return info;
    }

    /**
     * Depth-first search from the given view for the first TextView whose text equals the string
     * exactly; returns null when nothing under the view matches.
     */
    private static TextView withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        // The instanceof test sits in the loop condition, so a leaf view that is not a ViewGroup
        // ends the search without iterating.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void failedInspectionTakesAReasonThatGoesBackWithTheList() {
        // Makes anything the page subscribes on the io scheduler run synchronously on the calling
        // thread, so idling the main looper is enough to settle it.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        ArrayList<InspectionInfo> inspections = new ArrayList<>();
        inspections.add(inspection("Mains voltage", "230 V", 0));
        inspections.add(inspection("Door alarm", "Active", 1));
        Bundle extras = new Bundle();
        extras.putString("toolBarTitle", "Alarm inspection");
        extras.putSerializable("key_data_list", inspections);
        // Index 3 has no meaning to the page beyond being handed back; the final asserts check it
        // comes back unchanged as 3.
        extras.putInt("key_index", 3);
        RouterUtils.startActivity("/configuration/AcceptanceInspectionHMActivity", extras);
        // The router starts its Intent from the application context, so the shadow application
        // holds it; building the activity from that Intent gives the page the extras exactly as
        // routed.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AcceptanceInspectionHMActivity page = Robolectric.buildActivity(AcceptanceInspectionHMActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = page.findViewById(R.id.recycler_view);
        // A RecyclerView binds no rows until it is measured and laid out; the fixed 1000 by 2000
        // size lets the list lay out its rows so they can be looked up by adapter position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getAdapter().getItemCount());
        // Position 1 is the "Door alarm" inspection built with check result 1, the one the page
        // asks a failure reason for.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Keeps the decor view of the last DialogFragment the fragment manager holds; the reason
        // field and its confirm button live in that dialog window, not in the activity's own view
        // tree.
        View dialog = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                dialog = ((DialogFragment) f).getDialog().getWindow().getDecorView();
            }
        }
        ((DPEditText) dialog.findViewById(R.id.dialog_input_normal)).getEditText().setText("Door open for service");
        // The dialog's confirm button is found by its shown text, read from the same string
        // resource the app uses.
        withText(dialog, page.getString(R.string.confirm)).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Confirming the page is what finishes it with RESULT_OK and the list; before this click
        // no result has been set.
        page.findViewById(R.id.bottom_right_tv).performClick();
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        Intent result = shadowOf(page).getResultIntent();
        assertEquals(3, result.getIntExtra("key_index", -1));
        // getSerializableExtra returns Serializable, so the list is cast back unchecked; it holds
        // both inspections, with the typed reason on the second.
        List<InspectionInfo> back = (List<InspectionInfo>) result.getSerializableExtra("key_data_list");
        assertEquals(2, back.size());
        assertEquals("Door open for service", back.get(1).getFailureReason());
    }
}

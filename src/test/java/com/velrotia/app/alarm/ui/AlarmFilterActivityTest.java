/*
 * Opens the alarm filter page with an AlarmParam carrying a start time, an end time and page
 * number 3, then drives the page through its data-binding object. binding() finds that object by
 * walking the content view depth-first and returns the first view binding that is an
 * ActivityAlarmFilterBinding, or null if there is none. The valid-range test checks the param in
 * the OK result; the reversed-range test checks that no result is set and the page keeps running.
 */
package com.velrotia.app.alarm.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import com.velrotia.app.platform.alarmmanager.AlarmParam;

import android.view.ViewGroup;

import app.alarm.databinding.ActivityAlarmFilterBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The alarm filter page: confirming a valid time range hands the filter and its level back from the first page on;
 * a range that ends before it starts is refused and the page stays.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmFilterActivityTest {
    private static AlarmFilterActivity open(long start, long end) {
        AlarmParam param = new AlarmParam();
        param.setStartTime(start);
        param.setEndTime(end);
        // Page 3 is set so that the result can show the page number was reset to 1, rather than
        // left at a default.
        param.setPageNum(3);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlarmFilterActivity.class)
                .putExtra("alarm_filter_param", param);
        return Robolectric.buildActivity(AlarmFilterActivity.class, intent).setup().get();
    }

    private static ActivityAlarmFilterBinding binding(Activity activity) {
        return find(activity.findViewById(android.R.id.content));
    }

    private static ActivityAlarmFilterBinding find(android.view.View view) {
        // DataBindingUtil.getBinding returns a binding only for the root view of a bound layout,
        // so the search must reach that root; the check reads the binding once and fetches it
        // again to return it.
        if (DataBindingUtil.getBinding(view) instanceof ActivityAlarmFilterBinding) {
            return DataBindingUtil.getBinding(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ActivityAlarmFilterBinding found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aValidRangeIsHandedBackFromTheFirstPage() {
        AlarmFilterActivity activity = open(1000L, 5000L);

        // the level boxes say their level, and a checked one is the level handed back
        assertEquals("Minor", binding(activity).rbLevelTwo.getText().toString());
        binding(activity).rbLevelTwo.performClick();
        binding(activity).btnConfirm.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        AlarmParam result = (AlarmParam) shadowOf(activity).getResultIntent().getSerializableExtra(AlarmFilterActivity.EXTRA_PARAM);
        assertEquals(1, result.getPageNum());
        // The end time passes through unchanged: 5000 goes in and 5000 comes back.
        assertEquals(5000L, result.getEndTime());
        assertTrue(result.isMinor());
        assertFalse(result.isAll());
    }

    @Test
    public void aRangeEndingBeforeItStartsIsRefused() {
        AlarmFilterActivity activity = open(5000L, 1000L);

        binding(activity).btnConfirm.performClick();

        assertFalse(activity.isFinishing());
        // No result intent at all means the confirm click never set a result.
        assertTrue(shadowOf(activity).getResultIntent() == null);
    }
}

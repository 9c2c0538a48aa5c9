package com.velrotia.app.uikit.mvvm;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;

import com.velrotia.app.uikit.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The landscape host (route /uikit/MVVMLandscapeActivity) opened the way the battery chart's
 * rotate button opens it: it stays in landscape and lays its fragment root out with the margin and
 * padding the caller asks for.
 */
@RunWith(RobolectricTestRunner.class)
public class MVVMLandscapeActivityTest {
    @Test
    public void hostsTheChartRouteInLandscapeWithTheCallersSpacing() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MVVMLandscapeActivity.class)
            .putExtra("/uikit/MVVMLandscapeActivity", "/monitor/LiBatteryBarChartFragment")
            .putExtra("PARAM_KEY_1", 12)
            .putExtra("PARAM_KEY_4", 8);
        MVVMLandscapeActivity activity = Robolectric.buildActivity(MVVMLandscapeActivity.class, intent).setup().get();

        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        View root = activity.findViewById(R.id.land_fragment_root);
        assertEquals(12, ((ViewGroup.MarginLayoutParams) root.getLayoutParams()).leftMargin);
        assertEquals(8, root.getPaddingLeft());
        assertEquals(8, root.getPaddingRight());
    }
}

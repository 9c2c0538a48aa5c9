/*
 * Gets the overview fragment by its route through RouterUtils, attaches it to a bare activity,
 * then pushes one KPI group into the MonitorBenchViewModel owned by that activity and waits for
 * the fragment's adapter to reflect it. The count can only change if the fragment observes that
 * same activity-scoped view model. A final measure and layout pass checks that the RecyclerView
 * really creates a child view for every row.
 */
package app.site.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.functions.MonitorBenchViewModel;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.platform.monitormanager.KpiGroup;
import com.velrotia.app.platform.monitormanager.KpiInfo;
import com.velrotia.app.site.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The site monitor bench's overview tab (route /monitor/LanleRioMonitorOverviewFragment) lists the
 * KPI groups that the bench loaded, a section row and one row a KPI, in its own list, laid out.
 */
@RunWith(RobolectricTestRunner.class)
public class OverviewMonitorFragmentTest {
    @Test
    public void listsTheBenchsKpiGroups() throws InterruptedException {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        // A one-element array lets the lambda hand out the routed fragment, since a local captured
        // by a lambda must be effectively final. The next line reads it straight away, so the
        // callback is expected to run before getFragment returns.
        Fragment[] routed = new Fragment[1];
        RouterUtils.getFragment("/monitor/LanleRioMonitorOverviewFragment", result -> routed[0] = result.getFragment());
        OverviewMonitorFragment overview = (OverviewMonitorFragment) routed[0];
        // commitNow attaches the fragment synchronously, so its view and adapter exist before the
        // view model is given any data.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, overview).commitNow();

        KpiGroup group = new KpiGroup();
        group.setGroupName("Input");
        List<KpiInfo> kpis = new ArrayList<>();
        // Builds two KPIs with ids "1" and "2", names "Kpi 0" and "Kpi 1", and values "0" and "1".
        for (int i = 0; i < 2; i++) {
            KpiInfo kpi = new KpiInfo();
            kpi.setSigId(String.valueOf(i + 1));
            kpi.setSigName("Kpi " + i);
            kpi.setSigValue(String.valueOf(i));
            kpis.add(kpi);
        }
        group.setKpiInfoList(kpis);
        new ViewModelProvider(activity).get(MonitorBenchViewModel.class).kpiGroups.setValue(List.of(group));
        // The expected count of 3 is one section row for the "Input" group plus one row for each
        // of the two KPIs. The loop polls up to 100 times with a 20 ms sleep, about 2 s in all.
        // The real sleep gives work on other threads time to post its result, and idle() then runs
        // what was posted to the main looper.
        for (int i = 0; i < 100 && overview.adapter.getItemCount() != 3; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Asserted again because the loop above ends silently when it runs out of passes.
        assertEquals(3, overview.adapter.getItemCount());
        RecyclerView list = overview.requireView().findViewById(R.id.site_hm_monitor_overview_rv);
        assertSame(overview.adapter, list.getAdapter());
        // The width is fixed at 720 and the height left unspecified, so the list can grow to fit
        // every row. The layout call then creates the child views, and a child count of 3 shows
        // all three rows were bound, not just counted by the adapter.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        assertEquals(3, list.getChildCount());
    }
}

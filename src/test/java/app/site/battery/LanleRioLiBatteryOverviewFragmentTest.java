/*
 * Checks the battery overview fragment that its route provider builds, given a Device under
 * "li_battery_device". Its first tab is the site cell list, found under LiBatteryParamFragment's
 * class-name tag; selecting the second tab shows this package's LiBatteryCellFragment, found under
 * app.battery's cell fragment tag, for the same device. That fragment's adapter renders a cell's
 * voltage with its unit. The second test inflates the cell row layout on its own and checks the
 * name and temperature bindings. The third recreates the activity and checks that both restored
 * tabs still carry the device.
 */
package app.site.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.monitor.bean.LiBatteryCell;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.site.R;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;
import com.velrotia.app.uikit.adapter.SimpleListAdapter;

import app.battery.LiBatteryParamFragment;
import app.site.databinding.LiBatteryCellItemBinding;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import registry.LanleRioLiBatteryOverviewFragmentProvider;

/**
 * The site app's battery overview (route /battery/LanleRioLiBatteryOverviewFragment), made by its
 * route's provider: its parameter tab is the cell feature-value list and its cell tab the site's
 * cell page, both for the device it is opened for; a cell's row shows its voltage.
 */
@RunWith(RobolectricTestRunner.class)
public class LanleRioLiBatteryOverviewFragmentTest {
    @Test
    public void showsTheSiteCellListAndSwitchesToTheSiteCellPage() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        Device device = new Device();
        device.setDeviceId("pack-2");
        Bundle args = new Bundle();
        args.putParcelable("li_battery_device", device);
        LanleRioLiBatteryOverviewFragment overview =
                (LanleRioLiBatteryOverviewFragment) new LanleRioLiBatteryOverviewFragmentProvider().newInstance(activity);
        overview.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, overview).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        FragmentManager children = overview.getChildFragmentManager();
        // The child is looked up by the shared parameter fragment's class name, but it must be the
        // site's cell list subclass.
        Fragment list = children.findFragmentByTag(LiBatteryParamFragment.class.getName());
        assertTrue(list instanceof LanleRioLiBatteryCellListFragment);
        assertTrue(list.isVisible());

        // Index 1 is the cell tab; idle runs the fragment transaction that the selection starts.
        overview.tabLayout.selectTab(overview.tabLayout.getTabAt(1));
        shadowOf(Looper.getMainLooper()).idle();

        // The tag is the fully qualified app.battery class name, while the instance must be this
        // package's LiBatteryCellFragment.
        Fragment cells = children.findFragmentByTag(app.battery.LiBatteryCellFragment.class.getName());
        assertTrue(cells instanceof LiBatteryCellFragment);
        assertTrue(cells.isVisible());
        // The first tab's fragment stays in the manager but is no longer visible.
        assertFalse(list.isVisible());
        assertEquals("pack-2", ((LiBatteryCellFragment) cells).device.getDeviceId());

        LiBatteryCell cell = new LiBatteryCell();
        cell.setTitle("Cell 1");
        cell.setVoltage("3.318");
        cell.setVoltageUnit("V");
        SimpleListAdapter<LiBatteryCell> adapter = ((LiBatteryCellFragment) cells).cellAdapter;
        // A holder is created and bound directly instead of waiting for layout; the RecyclerView
        // serves only as the parent for inflation.
        adapter.updateData(Collections.singletonList(cell));
        RecyclerView rows = cells.requireView().findViewById(R.id.view_list);
        DataBindingViewHolder row = adapter.onCreateViewHolder(rows, adapter.getItemViewType(0));
        adapter.onBindViewHolder(row, 0);
        TextView voltage = row.itemView.findViewById(R.id.bound_2);
        // The voltage and its unit are joined with no space, so "3.318" and "V" give "3.318V".
        assertEquals("3.318V", voltage.getText().toString());
    }

    @Test
    public void aCellRowShowsItsNameAndTemperatureInTheirViews() {
        // No theme is set here, since only the row layout's data binding is inflated, with no
        // fragment.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LiBatteryCellItemBinding row = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.site_hm_item_li_battery_cell_adapter_item, null, false);
        LiBatteryCell cell = new LiBatteryCell();
        cell.setTitle("Cell 1");
        cell.setTemperature("25.1");
        cell.setTemperatureUnit("°C");
        row.setBatteryCell(cell);
        // Applies the bound cell now rather than at the next frame, so the views can be read
        // straight away.
        row.executePendingBindings();

        assertEquals("Cell 1", row.nameText.getText().toString());
        // The value view shows the temperature and its unit with no space: "25.1" and "°C" give
        // "25.1°C".
        assertEquals("25.1°C", row.valueText.getText().toString());
    }

    @Test
    public void recreatedSiteTabsKeepTheirDevice() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        Device device = new Device();
        device.setDeviceId("pack-2");
        Bundle args = new Bundle();
        args.putParcelable("li_battery_device", device);
        LanleRioLiBatteryOverviewFragment overview =
                (LanleRioLiBatteryOverviewFragment) new LanleRioLiBatteryOverviewFragmentProvider().newInstance(activity);
        overview.setArguments(args);
        // The overview is added with a tag so that the recreated activity's instance can be found
        // again.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, overview, "overview").commitNow();
        // The second tab is selected before recreation so that both child fragments exist and are
        // saved with the state.
        overview.tabLayout.selectTab(overview.tabLayout.getTabAt(1));
        shadowOf(Looper.getMainLooper()).idle();

        // recreate destroys and rebuilds the activity and restores its fragments from saved state,
        // so this checks that the device survives that round trip.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        // The earlier overview reference now points to the destroyed instance, so the restored one
        // is looked up by tag.
        FragmentManager children =
                controller.get().getSupportFragmentManager().findFragmentByTag("overview").getChildFragmentManager();
        Fragment list = children.findFragmentByTag(LiBatteryParamFragment.class.getName());
        assertTrue(list instanceof LanleRioLiBatteryCellListFragment);
        assertEquals("pack-2", ((LiBatteryParamFragment) list).mDevice.getDeviceId());
        Fragment cells = children.findFragmentByTag(app.battery.LiBatteryCellFragment.class.getName());
        assertTrue(cells instanceof LiBatteryCellFragment);
        assertEquals("pack-2", ((LiBatteryCellFragment) cells).device.getDeviceId());
    }
}

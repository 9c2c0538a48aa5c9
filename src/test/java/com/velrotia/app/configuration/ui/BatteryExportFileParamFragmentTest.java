/*
 * Shows the parameter dialog on a bare AppCompatActivity, with one device and a starting item of
 * export cycle 60 and export time 2. It picks a duration and a period by position and presses
 * confirm. The listener must then be called once, with log cycle 1440 and log time 10. Afterwards
 * the dialog must be gone from the fragment manager.
 */
package com.velrotia.app.configuration.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.ExportFileDownloadItem;
import com.velrotia.app.platform.monitormanager.Device;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The export module's parameter dialog, as the export page makes it for its devices, offers a
 * record duration and a record period and hands the picked pair to the export page on confirm.
 */
@RunWith(RobolectricTestRunner.class)
public class BatteryExportFileParamFragmentTest {
    @Test
    public void confirmHandsOverThePickedDurationAndPeriod() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup runs onCreate. An AppCompatActivity needs a
        // Theme.AppCompat theme by that point, or AppCompat refuses to build its views.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        AppCompatActivity activity = controller.setup().get();
        Device battery = new Device();
        battery.setDeviceId("11");
        ArrayList<Device> devices = new ArrayList<>();
        devices.add(battery);
        ExportFileDownloadItem item = new ExportFileDownloadItem();
        item.setExportCycle(60);
        item.setExportTime(2);
        BatteryExportFileParamFragment dialog = new BatteryExportFileParamFragment(devices, item);
        List<int[]> picked = new ArrayList<>();
        // Each confirm appends its log cycle and log time as a two-element array, so the size
        // check counts the listener calls.
        dialog.setParamSelectListener(params -> picked.add(new int[] {params.getLogCycle(), params.getLogTime()}));
        dialog.show(activity.getSupportFragmentManager(), "BatteryExportFileParamFragment");
        shadowOf(Looper.getMainLooper()).idle();

        // The item handlers are called directly, with null adapter and view and with positions 2
        // and 3. The test relies on these handlers needing only the position.
        dialog.onDurationItemClick(null, null, 2);
        dialog.onPeriodItemClick(null, null, 3);
        dialog.getDialog().findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, picked.size());
        assertEquals(1440, picked.get(0)[0]);
        assertEquals(10, picked.get(0)[1]);
        // A null lookup by the show tag shows that confirm also dismissed the dialog. The idle
        // before it lets the fragment removal finish.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("BatteryExportFileParamFragment"));
    }
}

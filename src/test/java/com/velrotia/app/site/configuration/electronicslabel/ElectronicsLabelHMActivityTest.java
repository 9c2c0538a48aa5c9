/*
 * Exercises two paths of the electronic label page under Robolectric. The first opens a real
 * temporary file through openFileManager and checks which activity and extras are started, or that
 * nothing starts for a missing file. The second starts a local lithium battery device server,
 * registers a connector for it in ServiceFacade, waits for the device scan to finish, then opens
 * the page and polls until its expandable list has loaded both batteries before checking which
 * label rows are shown. tearDown destroys the connector so no test leaves one behind.
 */
package com.velrotia.app.site.configuration.electronicslabel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.connect.ConnectParam;
import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.connector.LiBatteryConnectService;
import app.device.DeviceApi;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.site.R;
import com.velrotia.app.site.file.LanleRioLogManagerActivity;

import devices.LiBatteryDeviceServer;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The site electronic-label page (route /configuration/ElectronicsLabelHMActivity) shows an exported
 * label file in the site file manager, opened on the file's folder and listing text files; a file
 * that is not there opens nothing. For the lithium batteries (the stand-in, through their connector) it
 * lists each battery by its bar code, the first opened on its e-label's row, and a click opens the next.
 */
@RunWith(RobolectricTestRunner.class)
public class ElectronicsLabelHMActivityTest {
    @After
    public void tearDown() {
        // Removes the connector created in the battery test so later tests start without it; the
        // file test creates none, and this step is still run after it.
        ServiceFacade.destroyConnector();
    }

    @Test
    public void opensTheExportedFilesFolderInTheFileManager() throws Exception {
        // Null extras: the page needs no arguments to open.
        RouterUtils.startActivity("/configuration/ElectronicsLabelHMActivity", null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ElectronicsLabelHMActivity page = Robolectric.buildActivity(ElectronicsLabelHMActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // A real temporary folder on disk, so the page's check for whether the file exists sees an
        // actual file.
        File dir = Files.createTempDirectory("elabel").toFile();
        File exported = new File(dir, "elabel.txt");
        assertTrue(exported.createNewFile());

        // A path inside the same folder that was never created: the page must start no activity
        // for it.
        page.openFileManager(new File(dir, "missing.txt").getPath());
        assertNull(shadowOf(page).getNextStartedActivity());

        page.openFileManager(exported.getPath());
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(LanleRioLogManagerActivity.class.getName(), next.getComponent().getClassName());
        // The file manager is opened on the parent folder of the exported file, not on the file
        // itself, and filtered to the .txt suffix.
        assertEquals(dir.getPath(), next.getStringExtra("/uikit/FILE_MANAGER_ACTIVITY"));
        assertEquals(".txt", next.getStringExtra("file_manager_filter_suffix"));
    }

    @Test
    public void showsEachBatterysLabelUnderIt() throws Exception {
        LiBatteryDeviceServer.start(18502);
        LiBatteryConnectService connector = new LiBatteryConnectService();
        connector.setConnParam(ConnectParam.newBuilder(ConnectParam.LinkType.LINK_WIFI).withAddress("127.0.0.1")
            .withPort(18502).withType("live_c_li_battery").build());
        // The factory hands back this same connector instance, and createConnector makes it the
        // current one for SystemType.UNKNOWN, so the page talks to the device this test already
        // connected.
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> connector);
        ServiceFacade.createConnector(SystemType.UNKNOWN);
        // One-slot array so the lambda can store the result; a local variable would have to be
        // effectively final.
        Object[] scanned = new Object[1];
        // Connects, then follows the device's progress stream to its last value; lastOrError fails
        // if the stream ends empty, in which case the slot stays null.
        connector.connect().flatMap(result -> connector.getService(DeviceApi.class).getProgress())
            .lastOrError().subscribeOn(Schedulers.io()).subscribe(result -> scanned[0] = result);
        // Polls for up to 300 rounds of 50 ms, about 15 seconds, idling the main looper each
        // round; the loop itself does not fail on timeout, the later assertions do.
        for (int i = 0; i < 300 && scanned[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        RouterUtils.startActivity("/configuration/ElectronicsLabelHMActivity", null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ElectronicsLabelHMActivity page = Robolectric.buildActivity(ElectronicsLabelHMActivity.class, intent).setup().get();
        // Same 15 second poll, this time until the page has built its adapter and it holds at
        // least two battery groups.
        for (int i = 0; i < 300 && (page.adapter == null || page.adapter.getGroupCount() < 2); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Only the first battery is expanded at first, so its single label row is the only one
        // shown.
        assertEquals(List.of("2102313LI001"), shownLabels(page));

        // With the first group expanded over its one label row, flat position 2 is the second
        // battery's header; clicking it expands that group too.
        page.expandableListView.performItemClick(page.expandableListView.getChildAt(2), 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("2102313LI001", "2102313LI002"), shownLabels(page));
    }

    /** The bar codes in the label rows that the list shows. */
    private static List<String> shownLabels(ElectronicsLabelHMActivity page) {
        // Walks only the list's current child views, so only rows the list has created are seen.
        List<String> barCodes = new ArrayList<>();
        for (int i = 0; i < page.expandableListView.getChildCount(); i++) {
            TextView content = page.expandableListView.getChildAt(i).findViewById(R.id.content);
            // Skips rows without a content view, such as group headers, and hidden ones.
            if (content != null && content.isShown()) {
                // DOTALL lets the pattern span line breaks; the whole text is replaced by the word
                // characters after barCode=, so text containing "barCode=2102313LI001" yields
                // "2102313LI001". Text without barCode= is kept whole.
                barCodes.add(content.getText().toString().replaceAll("(?s).*barCode=(\\w+).*", "$1"));
            }
        }
        return barCodes;
    }
}

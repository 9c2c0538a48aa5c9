/*
 * Checks the IPD config activity's branch steps against one config entry parsed from CONFIG. An
 * anonymous OpenSiteService returns that entry for any queryIpdConfig type, and another test's
 * generic connector under SystemType.UNKNOWN exposes it. The test launches the activity and waits
 * for BranchFragment to list the cabinet. It then opens a branch and checks the started activity
 * and its id. Next it advances the step controller, waits for BranchGroupFragment's adapter, opens
 * the group and checks the settings intent. tearDown destroys the connector.
 */
package app.site.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.velrotia.app.configuration.bean.BranchSection;
import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.opensite.OpenSiteService;

import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.configmanager.bean.IpdConfigInfo;
import com.velrotia.app.site.business.LanleRioBranchDefinitionActivity;
import com.velrotia.app.site.business.LanleRioBranchGroupSettingsActivity;
import com.velrotia.app.site.business.LanleRioIpdConfigActivity;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The site IPD wizard's branch steps, as O&M opens the wizard: the branch definition lists the
 * device's distribution cabinets with their branches and opens a tapped branch's definition page;
 * the branch group step shows each group the device reports with its three switches and opens the
 * group's settings page.
 */
@RunWith(RobolectricTestRunner.class)
public class BranchFragmentTest {
    /**
     * One entry: cabinet "PDU 1" with device id 1, branch "Branch 1" with device id 3, and group
     * "Group A" with device id 2. The group has three switch signals: load disconnect is "Enable",
     * while planned disconnect and no backup are "Disable".
     */
    private static final String CONFIG = "[{\"parentEquip\":{\"devTypeId\":10,\"devId\":1,\"devName\":\"PDU 1\"},"
        + "\"branchEquip\":{\"devTypeId\":30,\"devId\":3,\"devName\":\"Branch 1\"},"
        + "\"branchGroup\":{\"devTypeId\":20,\"devId\":2,\"devName\":\"Group A\"},"
        + "\"signals\":{\"loadDisconnectEnable\":{\"devTypeId\":20,\"devId\":2,\"sigName\":\"Load disconnect\",\"sigValue\":\"Enable\"},"
        + "\"planDisconnectEnable\":{\"devTypeId\":20,\"devId\":2,\"sigName\":\"Planned disconnect\",\"sigValue\":\"Disable\"},"
        + "\"noBackupOnExemptPeriod\":{\"devTypeId\":20,\"devId\":2,\"sigName\":\"No backup\",\"sigValue\":\"Disable\"}}}]";

    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
    }

    /**
     * Returns the first fragment of the given type among the activity's top-level fragments, or
     * null if none is attached; child fragments are not searched.
     */
    private static <T extends Fragment> T find(LanleRioIpdConfigActivity page, Class<T> type) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * Up to 100 rounds of a 20 ms sleep and then idling, about 2 s; on timeout it returns silently
     * and leaves the failure to the assertion that follows.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void listsTheDevicesBranchesAndGroupsAndOpensTheirPages() throws InterruptedException {
        List<IpdConfigInfo> config = JsonUtil.jsonToList(IpdConfigInfo.class, CONFIG);
        OpenSiteService service = new OpenSiteService() {
            @Override
            public Observable<BaseResponse<List<IpdConfigInfo>>> queryIpdConfig(int type) {
                return Observable.just(new BaseResponse<>(config));
            }
        };
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new DeviceTypeListActivityTest.Connector(OpenSiteService.class, service));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
        // setup and visible attach and lay out the activity so that the first step's fragment has
        // a view.
        LanleRioIpdConfigActivity page = Robolectric.buildActivity(LanleRioIpdConfigActivity.class,
            new Intent(RuntimeEnvironment.getApplication(), LanleRioIpdConfigActivity.class)).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        BranchFragment branches = find(page, BranchFragment.class);
        idleUntil(() -> !branches.adapter.getData().isEmpty());
        assertEquals("PDU 1", ((BranchSection) branches.adapter.getData().get(0)).getDeviceName());
        // Calls the branch-opening method directly with CONFIG's branch type 30, id 3 and name,
        // instead of tapping a row.
        branches.startDeviceActivity(30, 3, "Branch 1");
        // Reading the next activity started for a result requires the page to open the definition
        // page for a result; the branch id 3 must arrive as "device_id".
        Intent definition = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(LanleRioBranchDefinitionActivity.class.getName(), definition.getComponent().getClassName());
        assertEquals(3, definition.getIntExtra("device_id", -1));

        // Moves forward one step, to the branch group step.
        page.getStepController().moveStep(true);
        shadowOf(Looper.getMainLooper()).idle();
        BranchGroupFragment groups = find(page, BranchGroupFragment.class);
        idleUntil(() -> groups.adapter != null && groups.adapter.getItemCount() > 0);
        assertEquals("Group A", groups.adapter.getItem(0).getTitle());
        // The group's load-disconnect switch carries the raw sigValue "Enable" from CONFIG.
        assertEquals("Enable", groups.adapter.getItem(0).getData().getLoadDisconnectEnable().getItemValue());
        // A click at position 0 is passed with a null view, so the handler must depend only on the
        // adapter and the position.
        groups.onBranchGroupItemClick(groups.adapter, null, 0);
        Intent settings = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(LanleRioBranchGroupSettingsActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals(2, settings.getIntExtra("device_id", -1));
        // The device name only has to contain "Group A", so extra text around it still passes.
        assertTrue(settings.getStringExtra("device_name").contains("Group A"));
    }
}

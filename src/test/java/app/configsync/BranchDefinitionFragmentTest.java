/*
 * Walks two steps of the IPD wizard against an anonymous OpenSiteService whose queryIpdConfig
 * returns one parsed config entry. Rx schedulers run on trampoline, so the query result reaches
 * both pages while the activity is set up. The activity is built visible so list rows can be laid
 * out and clicked, and each click is judged by the intent the activity starts for a result.
 * Between steps the step controller's moveStep(true) advances, and find picks the resumed page of
 * each type. Teardown destroys the connector and resets the Rx plugins.
 */
package app.configsync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.opensite.OpenSiteService;

import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.BranchItem;
import com.velrotia.app.configuration.bean.BranchSection;
import com.velrotia.app.configuration.ipdconfig.IpdConfigActivity;
import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.configmanager.bean.IpdConfigInfo;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The IPD configuration wizard (IpdConfigActivity): its branch definition step lists the device's
 * distribution cabinets with their branches and a tapped branch opens its definition page; the
 * branch group step lists the device's groups and a tapped group opens its group settings.
 */
@RunWith(RobolectricTestRunner.class)
public class BranchDefinitionFragmentTest {
    /**
     * One entry ties a parent (devId 1, "PDU 1"), a branch (devTypeId 30, devId 3) and a group
     * (devTypeId 20, devId 2, "Group A"); the branch click must carry 3 and 30, the group click 2
     * and "Group A".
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
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Only a resumed fragment matches, so an added page that is not the current step is skipped;
     * with no match it throws an AssertionError naming the type rather than returning null.
     */
    private static <T extends Fragment> T find(IpdConfigActivity page, Class<T> type) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isResumed()) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Measuring and laying out gives the list a size so its rows get view holders; without it
     * findViewHolderForAdapterPosition returns null.
     */
    private static RecyclerView laidOut(Fragment page) {
        RecyclerView list = page.getView().findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    @Test
    public void listsTheBranchesAndGroupsAndOpensTheirPages() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // The list is parsed once and the same instance is returned on every query.
        List<IpdConfigInfo> config = JsonUtil.jsonToList(IpdConfigInfo.class, CONFIG);
        OpenSiteService service = new OpenSiteService() {
            @Override
            public Observable<BaseResponse<List<IpdConfigInfo>>> queryIpdConfig(int type) {
                return Observable.just(new BaseResponse<>(config));
            }
        };
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN,
            () -> new DeviceTypeListActivityTest.Connector(OpenSiteService.class, service));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
        IpdConfigActivity page = Robolectric.buildActivity(IpdConfigActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        BranchDefinitionFragment branches = find(page, BranchDefinitionFragment.class);
        // Position 0 is the section for "PDU 1" and position 1 the branch row beneath it, so the
        // adapter mixes section and item entries.
        assertEquals("PDU 1", ((BranchSection) branches.adapter.getData().get(0)).getDeviceName());
        assertTrue(branches.adapter.getData().get(1) instanceof BranchItem);
        laidOut(branches).findViewHolderForAdapterPosition(1).itemView.performClick();
        // The page starts the definition page for a result; the -1 default makes a missing extra
        // fail the comparison instead of passing.
        Intent definition = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(3, definition.getIntExtra("device_id", -1));
        assertEquals(30, definition.getIntExtra("device_type_id", -1));

        // moveStep(true) advances one step; the idle lets the transaction resume the group page
        // before find looks for it.
        page.getStepController().moveStep(true);
        shadowOf(Looper.getMainLooper()).idle();
        BranchSettingsFragment groups = find(page, BranchSettingsFragment.class);
        // Position 0 holds the group's name from branchGroup in CONFIG.
        assertEquals("Group A", groups.adapter.getItem(0).getTitle());
        laidOut(groups).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent settings = shadowOf(page).getNextStartedActivityForResult().intent;
        // The group intent carries devId 2 and the group's name, taken from the same branchGroup
        // entry.
        assertEquals(2, settings.getIntExtra("device_id", -1));
        assertEquals("Group A", settings.getStringExtra("device_name"));
    }
}

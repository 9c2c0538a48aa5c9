/*
 * Drives OpenSiteTopologyDialog and SiteTopologyDialog in a Robolectric activity against a fake
 * open-site service. setUp builds a proxy OpenSiteService whose queryGroupNetDevices returns one
 * root device with two children, registers a connector holding it under SystemType.UNKNOWN, and
 * creates that connector through ServiceFacade. tearDown destroys the connector and restores
 * RxJava's schedulers. Each test shows a dialog, idles the main looper and inspects the views it
 * has drawn.
 */
package app.opensite2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.connector2.AbstractServiceConnector;
import app.opensite.OpenSiteService;
import app.site.hm.SiteTopologyDialog;

import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.configmanager.bean.GroupNetDeviceInfo;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The networking topology dialog draws the site's device tree that the device reports: the top
 * device and its children by name; only a child of an RF_B device type shows the RF_B port.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenSiteTopologyDialogTest {
    /**
     * A minimal connector that exposes only the given OpenSiteService. connect emits one empty
     * response, changeCer completes without emitting anything, and close does nothing.
     */
    static class SiteConnector extends AbstractServiceConnector {
        SiteConnector(OpenSiteService openSite) {
            addService(OpenSiteService.class, openSite);
        }

        @Override
        public Observable<BaseResponse<String>> connect() {
            return Observable.just(new BaseResponse<>());
        }

        @Override
        public Observable<BaseResponse<Boolean>> changeCer(String cerFile) {
            return Observable.empty();
        }

        @Override
        public void close() {
        }
    }

    /**
     * Every device gets the same comm state, Zigbee and Sub-1G values, so the rows differ only by
     * name and type.
     */
    private static GroupNetDeviceInfo device(String name, String type) {
        GroupNetDeviceInfo info = new GroupNetDeviceInfo();
        info.setDeviceName(name);
        info.setDeviceType(type);
        info.setDeviceCommState("0");
        info.setZigbee("1");
        info.setSub1G("2");
        return info;
    }

    @Before
    public void setUp() {
        // With the trampoline scheduler in place, any work scheduled on the IO scheduler runs
        // inline on the calling thread, so the fake reply is handled during the looper idle in
        // each test.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        GroupNetDeviceInfo root = device("Logger", "1");
        // Charger's type 33180 is expected to show the RF_B port, while Meter's type 5 is expected
        // to hide it.
        root.setChildren(Arrays.asList(device("Charger", "33180"), device("Meter", "5")));
        // Only queryGroupNetDevices gets a canned reply. Any other call goes to the interface's
        // default method, and invokeDefault throws for a method that has none.
        InvocationHandler site = (proxy, method, args) -> "queryGroupNetDevices".equals(method.getName())
            ? Observable.just(new BaseResponse<>(Collections.singletonList(root)))
            : InvocationHandler.invokeDefault(proxy, method, args);
        OpenSiteService openSite = (OpenSiteService) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {OpenSiteService.class}, site);
        // Registering under SystemType.UNKNOWN and then creating that connector makes the dialogs'
        // device query reach the proxy.
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new SiteConnector(openSite));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
    }

    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        // Resetting RxJavaPlugins removes the trampoline IO scheduler, so it does not affect later
        // tests.
        RxJavaPlugins.reset();
    }

    @Test
    public void drawsTheReportedDeviceTree() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OpenSiteTopologyDialog dialog = new OpenSiteTopologyDialog();
        dialog.show(activity.getSupportFragmentManager(), "topology");
        // Idling lets the dialog create its view, run the device query and draw the tree before
        // the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        // There is one top-level row for the single root. Its children sit in
        // level_1_children_container in list order, so Charger is child 0 and Meter is child 1.
        assertEquals(1, dialog.container.getChildCount());
        ViewGroup top = (ViewGroup) dialog.container.getChildAt(0);
        assertEquals("Logger", ((TextView) top.findViewById(R.id.level_1_dev_name_tv)).getText().toString());
        ViewGroup children = top.findViewById(R.id.level_1_children_container);
        assertEquals(2, children.getChildCount());
        ViewGroup charger = (ViewGroup) children.getChildAt(0);
        assertEquals("Charger", ((TextView) charger.findViewById(R.id.dev_name_tv)).getText().toString());
        assertTrue(((CheckedTextView) charger.findViewById(R.id.rfa_tv)).isChecked());
        assertEquals(View.VISIBLE, charger.findViewById(R.id.rfb_tv).getVisibility());
        ViewGroup meter = (ViewGroup) children.getChildAt(1);
        assertEquals(View.GONE, meter.findViewById(R.id.rfb_tv).getVisibility());
    }

    @Test
    public void refreshRedrawsTheTreeOnce() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        OpenSiteTopologyDialog dialog = new OpenSiteTopologyDialog();
        dialog.show(activity.getSupportFragmentManager(), "topology");
        shadowOf(Looper.getMainLooper()).idle();

        // Refresh queries the devices again. The container must still hold exactly one top row, so
        // the old tree is replaced rather than added to.
        dialog.refreshButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, dialog.container.getChildCount());
    }

    @Test
    public void siteDialogDrawsTheTreeAndOkClosesIt() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SiteTopologyDialog dialog = new SiteTopologyDialog();
        dialog.show(activity.getSupportFragmentManager(), "topology_dialog");
        shadowOf(Looper.getMainLooper()).idle();

        // SiteTopologyDialog must also draw a single top row from the fake reply.
        assertEquals(1, dialog.container.getChildCount());
        TextView ok = dialog.getView().findViewById(R.id.ok_tv);
        assertEquals(activity.getString(R.string.uikit_ok), ok.getText().toString());
        // Clicking OK must dismiss the dialog, so its tag is no longer found in the fragment
        // manager.
        ok.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("topology_dialog"));
    }
}

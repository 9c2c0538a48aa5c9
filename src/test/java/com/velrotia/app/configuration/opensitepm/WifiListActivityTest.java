/*
 * Fakes SignalService with a proxy whose listWifiInfos returns two networks, registers it as the
 * UNKNOWN connector and opens the Wi-Fi list. Once the list is laid out, a tap on the second row
 * must set RESULT_OK with that network under the config extra and finish the page. Only the io
 * scheduler is replaced with trampoline. Work bound for the main thread runs when the main looper
 * is idled.
 */
package com.velrotia.app.configuration.opensitepm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;

import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.platform.signalmanager.bean.LiveWifiInfo;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The Wi-Fi list of the open-site flow (/configuration/WifiListActivity) lists the networks the
 * device scanned and returns the tapped one.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiListActivityTest {
    /**
     * Removes the connector and the io scheduler hook. Both are static and would otherwise affect
     * later tests.
     */
    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
    }

    /**
     * Searches the view tree depth first and returns the first RecyclerView it finds. Each view is
     * checked before its children, and children are visited in index order. It returns null when
     * the tree holds no RecyclerView.
     */
    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aTappedNetworkIsReturned() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Two networks with only the SSID set. The test relies on the adapter keeping this order,
        // so position 1 is office.
        List<LiveWifiInfo> networks = new ArrayList<>();
        for (String ssid : new String[] {"site-ap", "office"}) {
            LiveWifiInfo network = new LiveWifiInfo();
            network.setSsid(ssid);
            networks.add(network);
        }
        // Only listWifiInfos is answered, wrapped with BaseResponse.succeed. Other abstract
        // methods return an Observable that fails with the method's name, and default methods run
        // their own body.
        InvocationHandler device = (proxy, method, args) -> "listWifiInfos".equals(method.getName())
            ? Observable.just(BaseResponse.succeed(networks))
            : method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
            : Observable.error(new UnsupportedOperationException(method.getName()));
        SignalService signals = (SignalService) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {SignalService.class}, device);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN,
            () -> new DeviceTypeListActivityTest.Connector(SignalService.class, signals));
        ServiceFacade.createConnector(SystemType.UNKNOWN);

        WifiListActivity page = Robolectric.buildActivity(WifiListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // A count of 2 shows the faked reply reached the adapter during setup and the idle.
        assertEquals(2, page.wifiAdapter.getItemCount());
        RecyclerView list = find(page.getWindow().getDecorView());
        // The list is measured and laid out explicitly at 1080 by 1920 pixels so it binds its
        // rows. findViewHolderForAdapterPosition returns null for a position that has no bound
        // holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        ShadowActivity shadow = shadowOf(page);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The result carries the tapped LiveWifiInfo as a parcelable under the config key. Its
        // SSID, office, matches the row at position 1.
        assertEquals("office", ((LiveWifiInfo) shadow.getResultIntent().getParcelableExtra("config")).getSsid());
        assertTrue(page.isFinishing());
    }
}

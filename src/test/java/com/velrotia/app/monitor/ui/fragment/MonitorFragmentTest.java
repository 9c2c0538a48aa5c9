/*
 * Hosts MonitorFragment, taken from the router, in a plain AppCompatActivity with a Material theme
 * and a fake SignalService, then calls its menu handler directly and reads the toasts it shows.
 * open() wires the proxy and adds the fragment with auto refresh off. buzzerRequests counts the
 * buzzer queries the proxy answers, and tearDown destroys the connector so each test gets its own.
 */
package com.velrotia.app.monitor.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.device.callback.Signal;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.monitor.R;
import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.platform.signalmanager.SignalValue;
import com.velrotia.app.uikit.views.EnableNestedScrollView;
import com.velrotia.app.uikit.views.custom.EnergyFlowView;

import io.reactivex.rxjava3.core.Observable;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

/**
 * The UPS monitoring page (route /monitor/MonitorFragment): its buzzer button mutes the buzzer through
 * the device's signal 11149 and says whether the device took it; a muted-by-setting buzzer is not
 * sent, and without parallel devices the device switcher says so. Its rows scroll with its diagram.
 */
@RunWith(RobolectricTestRunner.class)
public class MonitorFragmentTest {
    /**
     * Counts querySignalList calls for signal 11149. JUnit makes a new instance for each test, so
     * the count starts at 0 every time.
     */
    private int buzzerRequests;

    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
    }

    /**
     * buzzerResult becomes the result code of the returned Signal; the tests pass 0 for an
     * accepted mute and 1 for a refused one, then check the toast that follows.
     */
    private MonitorFragment open(int buzzerResult) {
        InvocationHandler handler = (proxy, method, args) -> {
            // Only a query whose first argument is 11149 is answered, with a one-item list holding
            // a Signal typed as SignalValue; any other call that is not a default method fails as
            // an Observable error.
            if ("querySignalList".equals(method.getName()) && Integer.valueOf(11149).equals(args[0])) {
                buzzerRequests++;
                Signal buzzer = new Signal();
                buzzer.setResultCode(buzzerResult);
                return Observable.just(BaseResponse.succeed(List.<SignalValue>of(buzzer)));
            }
            return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
                : Observable.error(new UnsupportedOperationException(method.getName()));
        };
        SignalService signals = (SignalService) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[] {SignalService.class}, handler);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN,
            () -> new DeviceTypeListActivityTest.Connector(SignalService.class, signals));
        ServiceFacade.createConnector(SystemType.UNKNOWN);

        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set on the activity before it starts, so setup() creates the activity with
        // that theme.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        Fragment[] routed = new Fragment[1];
        // The callback stores the routed fragment in a one-element array, since a lambda cannot
        // assign a local variable.
        RouterUtils.getFragment("/monitor/MonitorFragment", result -> routed[0] = result.getFragment());
        MonitorFragment fragment = (MonitorFragment) routed[0];
        Bundle args = new Bundle();
        // The arguments are set before the fragment is added, because Fragment accepts
        // setArguments only before its state is saved.
        args.putBoolean("enableAutoRefresh", false);
        fragment.setArguments(args);
        // commitNow adds the fragment synchronously, so its view exists when this returns; the
        // idle then runs whatever the fragment posted.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /**
     * Polls up to 100 rounds of 20 ms and stops once the condition holds, leaving the check to the
     * assertion that follows.
     */
    private static void idleFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void buzzerButtonMutesTheBuzzer() throws Exception {
        MonitorFragment monitor = open(0);
        // The menu handler is called with a fake item carrying the buzzer button's id, without
        // going through a toolbar.
        monitor.onMenuItemSelected(new RoboMenuItem(R.id.iv_buzzer_control));
        idleFor(() -> monitor.getString(R.string.monitor_buzzer_deaden_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, buzzerRequests);
        assertEquals(monitor.getString(R.string.monitor_buzzer_deaden_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedMuteIsReported() throws Exception {
        MonitorFragment monitor = open(1);
        monitor.onMenuItemSelected(new RoboMenuItem(R.id.iv_buzzer_control));
        idleFor(() -> monitor.getString(R.string.set_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(monitor.getString(R.string.set_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aForbiddenBuzzerIsNotSentAndNoParallelDevicesAreSaid() throws Exception {
        MonitorFragment monitor = open(0);
        // With buzzerForbidden set, the handler shows the buzzer-off toast and sends nothing, so
        // the count stays at 0.
        monitor.buzzerForbidden = true;
        monitor.onMenuItemSelected(new RoboMenuItem(R.id.iv_buzzer_control));
        idleFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(monitor.getString(R.string.monitor_buzzer_off), ShadowToast.getTextOfLatestToast());
        assertEquals(0, buzzerRequests);

        // A fake item with id 0 is expected to bring up the no-parallel-devices toast.
        monitor.onMenuItemSelected(new RoboMenuItem(0));
        idleFor(() -> monitor.getString(R.string.mon_none_parallel_device).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(monitor.getString(R.string.mon_none_parallel_device), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Collects every view of the given type under the root, the root included, depth first, into
     * out. It also returns out, so calls can be nested inside assertions.
     */
    private static <T extends View> List<T> find(View view, Class<T> type, List<T> out) {
        if (type.isInstance(view)) {
            out.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, out);
            }
        }
        return out;
    }

    @Test
    public void theRowsScrollWithTheDiagram() {
        View page = open(0).getView();
        // MonitorFragment scrolls its scroll view to a row by the diagram's height and the rows above it
        List<EnableNestedScrollView> scroll = find(page, EnableNestedScrollView.class, new java.util.ArrayList<>());
        // There must be exactly one scroll view with the diagram inside it. Equal RecyclerView
        // counts for the whole page and for the scroll view then mean that no list on the page
        // lies outside it.
        assertEquals(1, scroll.size());
        assertEquals(1, find(scroll.get(0), EnergyFlowView.class, new java.util.ArrayList<>()).size());
        // the rows' list (and the diagram's own lists)
        assertEquals(find(page, RecyclerView.class, new java.util.ArrayList<>()).size(),
            find(scroll.get(0), RecyclerView.class, new java.util.ArrayList<>()).size());
    }
}

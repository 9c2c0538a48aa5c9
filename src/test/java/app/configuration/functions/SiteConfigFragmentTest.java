/*
 * Opens the Config tab through the router. Its SignalService proxy returns one voltage setting for
 * getSettings and logs the name of every method called on it. The read-only test checks the single
 * row's title and value and that Confirm is hidden. The edit test passes the route string itself
 * as a boolean argument, then expects Cancel and Confirm to be visible and a buildSettingsString
 * call after Confirm. The connector is the nested class from UnitedSettingFragmentTest. tearDown
 * undoes the connector and scheduler hooks that open() installs.
 */
package app.configuration.functions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;
import com.velrotia.app.platform.commonsetting.bean.Type;
import com.velrotia.app.platform.signalmanager.SignalService;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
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
import org.robolectric.android.controller.ActivityController;

/**
 * A device page's Config tab (route /configuration/SiteConfigFragment) shows a row for each of the
 * device's settings, its name and value, below its Edit entry; its edit page writes them through Confirm.
 */
@RunWith(RobolectricTestRunner.class)
public class SiteConfigFragmentTest {
    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void showsARowForEachSettingWithItsValue() {
        Bundle args = new Bundle();
        // The type is only passed through; the handler returns the same list whatever type
        // getSettings receives.
        args.putInt("setting_type", 20);
        // A throwaway list is passed, since this test does not check which calls were made.
        Fragment page = open(args, new ArrayList<>());

        RecyclerView rows = page.getView().findViewById(R.id.rvConfigItem);
        // The child count is the number of laid-out row views, so 1 means the single setting
        // produced exactly one row.
        assertEquals(1, rows.getChildCount());
        View row = rows.getChildAt(0);
        assertEquals("Float charge voltage(V)", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("54.5", ((TextView) row.findViewById(R.id.tvValue)).getText().toString());
        // Without the edit flag, Confirm is GONE.
        assertEquals(View.GONE, page.getView().findViewById(R.id.tvConfirm).getVisibility());
    }

    /** The edit page (Edit on the Config tab) shows Cancel and Confirm, whose click writes the pending values. */
    @Test
    public void theEditPageWritesItsPendingValuesThroughConfirm() {
        Bundle args = new Bundle();
        args.putInt("setting_type", 20);
        // Edit mode is switched on by a boolean stored under the key
        // "/configuration/SiteConfigFragment".
        args.putBoolean("/configuration/SiteConfigFragment", true);
        List<String> calls = new ArrayList<>();
        Fragment page = open(args, calls);

        View confirm = page.getView().findViewById(R.id.tvConfirm);
        assertEquals(View.VISIBLE, confirm.getVisibility());
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.tvCancel).getVisibility());
        confirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // calls already holds getSettings from loading, so contains is used rather than an exact
        // list.
        assertTrue(calls.contains("buildSettingsString"));
    }

    private Fragment open(Bundle args, List<String> calls) {
        // Trampoline schedulers make the loaded settings reach the page on the calling thread.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        SignalSettingData voltage = new SignalSettingData();
        voltage.setId(301);
        voltage.setName("Float charge voltage(V)");
        voltage.setValue("54.5");
        voltage.setUiType(Type.STRING);
        // The list is built once per open(), and getSettings returns that same object on every
        // call.
        List<ICommonSettingData> settings = new ArrayList<>(List.of(voltage));
        // Each method name is logged before answering; anything but getSettings gets an empty
        // Observable that completes without emitting.
        InvocationHandler device = (proxy, method, arguments) -> {
            calls.add(method.getName());
            return "getSettings".equals(method.getName())
                ? Observable.just(new BaseResponse<>(settings)) : Observable.empty();
        };
        SignalService signals = (SignalService) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {SignalService.class}, device);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN,
            () -> new UnitedSettingFragmentTest.DeviceConnector(signals));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        Fragment[] routed = new Fragment[1];
        RouterUtils.getFragment("/configuration/SiteConfigFragment", result -> routed[0] = result.getFragment());
        // Arguments are set before the commit so the page sees them from its first lifecycle
        // callback.
        routed[0].setArguments(args);
        // commitNow attaches synchronously; idling then runs posted main-looper work so the rows
        // are laid out before the caller looks.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, routed[0]).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return routed[0];
    }
}

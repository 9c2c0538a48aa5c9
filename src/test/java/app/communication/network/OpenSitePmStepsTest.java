/*
 * Walks OpenSitePmActivity through its steps with a connector made of two reflection proxies. One
 * is a SignalService whose getSettings records each asked page and returns two items only for page
 * 30. The other is a DeviceApi that returns an empty device list and hands every other call to the
 * same handler. setUp clears the static click times, sets the Rx io and main schedulers to
 * trampoline and registers the connector for SystemType.UNKNOWN; tearDown destroys it and resets
 * the plugins. Each test builds the wizard, idles the main looper after every click and reads the
 * step from the ViewPager2's current item.
 */
package app.communication.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.configuration.databinding.CommunicationNetworkBinding;
import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.connector2.AbstractServiceConnector;
import app.device.DeviceApi;
import app.monitor.model.DebouncedClickListener;

import com.velrotia.app.configuration.opensitepm.OpenSitePmActivity;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.platform.signalmanager.SignalService;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The PowerMate open-site wizard starts at its basic parameter step, which lists the settings
 * that the connected device reports for that page, and goes forward through the communication
 * network step (the device's management settings; a connect mode needed while networking is on)
 * to the information check, whose completion closes the wizard.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenSitePmStepsTest {
    /**
     * Every argument passed to getSettings, in call order; the forward test clears it after
     * startup so only later pages count.
     */
    private final List<Object> settingPages = new ArrayList<>();

    /**
     * Minimal connector registering the two proxies; connect answers an empty response, changeCer
     * emits nothing and close does nothing.
     */
    static class DeviceConnector extends AbstractServiceConnector {
        DeviceConnector(SignalService signals, DeviceApi devices) {
            addService(SignalService.class, signals);
            addService(DeviceApi.class, devices);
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
     * A setting item with only id, name and value set.
     */
    private static SignalSettingData item(int id, String name, String value) {
        SignalSettingData data = new SignalSettingData();
        data.setId(id);
        data.setName(name);
        data.setValue(value);
        return data;
    }

    @Before
    public void setUp() {
        // lastClickTimes is static and outlives each test, so it is cleared before any click.
        DebouncedClickListener.lastClickTimes.clear();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        List<ICommonSettingData> items = Arrays.asList(item(1, "Site name", "Site A"), item(2, "Time zone", "UTC+8"));
        InvocationHandler device = (proxy, method, args) -> {
            if ("getSettings".equals(method.getName())) {
                settingPages.add(args[0]);
                // Only a boxed Integer equal to 30 gets the two items, e.g. getSettings(30); any
                // other page, or 30 as another number type, gets an empty list.
                return Observable.just(new BaseResponse<>(Integer.valueOf(30).equals(args[0]) ? items
                    : new ArrayList<ICommonSettingData>()));
            }
            // Default methods run their own body; any other method errors with its name.
            return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
                : Observable.error(new UnsupportedOperationException(method.getName()));
        };
        SignalService signals = (SignalService) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {SignalService.class}, device);
        // getDevicesByTypeId answers an empty device list; every other DeviceApi call falls
        // through to the signal handler above, so it errors unless it is named getSettings or is a
        // default method.
        DeviceApi devices = (DeviceApi) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {DeviceApi.class}, (proxy, method, args) -> "getDevicesByTypeId".equals(method.getName())
                ? Observable.just(new BaseResponse<>(new ArrayList<Device>())) : device.invoke(proxy, method, args));
        // The factory registered for UNKNOWN is what ServiceFacade.createConnector(UNKNOWN)
        // builds.
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new DeviceConnector(signals, devices));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
    }

    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void startsAtTheBasicParametersOfTheDevice() {
        OpenSitePmActivity wizard = Robolectric.buildActivity(OpenSitePmActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The last BasicParameterFragment found wins; if none is attached, step stays null and the
        // adapter checks below fail with a NullPointerException.
        BasicParameterFragment step = null;
        for (Fragment fragment : wizard.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BasicParameterFragment) {
                step = (BasicParameterFragment) fragment;
            }
        }
        // Starting the wizard asks for page 30 once and for no other page.
        assertEquals(List.of(30), settingPages);
        assertEquals(2, step.settingAdapter.getSourceData().size());
        assertEquals("Site name", step.settingAdapter.getSourceData().get(0).getItemTitle());
    }

    @Test
    public void forwardMovesToTheCommunicationNetworkStep() {
        OpenSitePmActivity wizard = Robolectric.buildActivity(OpenSitePmActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Cleared so that only pages asked after the first forward click count.
        settingPages.clear();

        wizard.findViewById(com.velrotia.app.uikit.R.id.uikit_base_step_forward_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager2 pager = wizard.findViewById(com.velrotia.app.uikit.R.id.uikit_base_step_view_pager);
        assertEquals(1, pager.getCurrentItem());
        // The network step asked for at least one settings page of its own.
        assertTrue(settingPages.size() > 0);
    }

    @Test
    public void networkSwitchedOffLeadsToTheInformationCheck() {
        OpenSitePmActivity wizard = Robolectric.buildActivity(OpenSitePmActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View forward = wizard.findViewById(com.velrotia.app.uikit.R.id.uikit_base_step_forward_view);
        forward.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        CommunicationNetworkBinding network = findBinding(wizard.getWindow().getDecorView());
        // Tapping rightIcon in the network step's binding is what this test's name calls switching
        // networking off; after it, forward reaches step 2.
        network.rightIcon.performClick();
        DebouncedClickListener.lastClickTimes.clear();
        forward.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager2 pager = wizard.findViewById(com.velrotia.app.uikit.R.id.uikit_base_step_view_pager);
        assertEquals(2, pager.getCurrentItem());
        // On the last step the forward view is a TextView whose text reads the completion string.
        assertEquals(wizard.getString(com.velrotia.app.configuration.R.string.uikit_completion),
                ((TextView) forward).getText().toString());
    }

    @Test
    public void networkStepListsTheDeviceSettingsAndWantsAConnectModeFirst() {
        OpenSitePmActivity wizard = Robolectric.buildActivity(OpenSitePmActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View forward = wizard.findViewById(com.velrotia.app.uikit.R.id.uikit_base_step_forward_view);
        forward.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        CommunicationNetworkFragment network = step(wizard, CommunicationNetworkFragment.class);
        // Two items with "Site name" first can only come from page 30, so the network step asked
        // for that page too.
        assertEquals(2, network.ipInfoAdapter.getSourceData().size());
        assertEquals("Site name", network.ipInfoAdapter.getSourceData().get(0).getItemTitle());
        DebouncedClickListener.lastClickTimes.clear();
        forward.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager2 pager = wizard.findViewById(com.velrotia.app.uikit.R.id.uikit_base_step_view_pager);
        // With networking left on and no connect mode picked, forward keeps the wizard at step 1.
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void informationCheckListsItsSectionsAndCompletionClosesTheWizard() {
        OpenSitePmActivity wizard = Robolectric.buildActivity(OpenSitePmActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View forward = wizard.findViewById(com.velrotia.app.uikit.R.id.uikit_base_step_forward_view);
        forward.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        findBinding(wizard.getWindow().getDecorView()).rightIcon.performClick();
        DebouncedClickListener.lastClickTimes.clear();
        forward.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        InformationCheckFragment check = step(wizard, InformationCheckFragment.class);
        // Two entries in the check's adapter; one more forward click completes the wizard and
        // finishes the activity.
        assertEquals(2, check.adapter.getData().size());
        DebouncedClickListener.lastClickTimes.clear();
        forward.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(wizard.isFinishing());
    }

    /**
     * Returns the first attached fragment of the given type, or null when none is attached.
     */
    private static <T extends Fragment> T step(OpenSitePmActivity wizard, Class<T> type) {
        for (Fragment fragment : wizard.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /**
     * Depth-first search from view: DataBindingUtil.getBinding returns a binding only for the root
     * view of a bound layout, and the first CommunicationNetworkBinding found is returned, else
     * null.
     */
    private static CommunicationNetworkBinding findBinding(View view) {
        ViewDataBinding binding = DataBindingUtil.getBinding(view);
        if (binding instanceof CommunicationNetworkBinding) {
            return (CommunicationNetworkBinding) binding;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CommunicationNetworkBinding found = findBinding(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

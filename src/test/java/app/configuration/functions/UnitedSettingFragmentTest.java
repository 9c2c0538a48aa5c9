/*
 * setUp installs trampoline schedulers and registers a connector whose SignalService proxy does
 * three things. It serves two STRING items, answers buildSettingsString with the current
 * verifyText, and records the arguments of each getSettingList call as a write. open() creates the
 * page through UnitedSettingFragmentProvider with title Grid and type 7. The first test expects
 * one write of type 7 carrying both items. The second sets a non-empty verifyText and expects no
 * write, plus a child fragment tagged verifyBeforeConfirm. The handler reads verifyText each time
 * it runs, so a change after setUp still takes effect.
 */
package app.configuration.functions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.connector2.AbstractServiceConnector;
import app.service.registry.UnitedSettingFragmentProvider;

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
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The united setting page (route /configuration/UnitedSettingFragment) lists the device's setting
 * items for its setting type, and confirm writes them as one batch once the device has no verify
 * text to confirm; a verify text asks first and writes nothing until it is confirmed.
 */
@RunWith(RobolectricTestRunner.class)
public class UnitedSettingFragmentTest {
    /**
     * Each entry is the raw argument array of one getSettingList call: index 0 is the setting
     * type, index 1 the item list.
     */
    private final List<Object[]> writes = new ArrayList<>();

    /**
     * Empty by default, so the first test's confirm sees no verify text and writes directly.
     */
    private String verifyText = "";

    /**
     * Static nested class, so SiteConfigFragmentTest can construct it too. Its only service is the
     * given SignalService; connect emits one default response.
     */
    static class DeviceConnector extends AbstractServiceConnector {
        DeviceConnector(SignalService signals) {
            addService(SignalService.class, signals);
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
     * Builds a STRING-typed setting from the given id, name and value.
     */
    private static SignalSettingData item(int id, String name, String value) {
        SignalSettingData data = new SignalSettingData();
        data.setId(id);
        data.setName(name);
        data.setValue(value);
        data.setUiType(Type.STRING);
        return data;
    }

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // A fixed-size list, returned as the same object for every getSettings call.
        List<ICommonSettingData> items = Arrays.asList(item(1, "Voltage", "220"), item(2, "Frequency", "50"));
        InvocationHandler device = (proxy, method, args) -> {
            switch (method.getName()) {
                case "getSettings":
                    return Observable.just(new BaseResponse<>(items));
                case "buildSettingsString":
                    // The field is read when the method is called, not when the handler was built.
                    return Observable.just(verifyText);
                case "getSettingList":
                    writes.add(args);
                    // The response echoes args[1], the submitted item list, back as its body.
                    return Observable.just(new BaseResponse<>(args[1]));
                default:
                    // Default interface methods run their own bodies; any other method gets an
                    // error Observable named after it.
                    return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
                        : Observable.error(new UnsupportedOperationException(method.getName()));
            }
        };
        SignalService signals = (SignalService) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {SignalService.class}, device);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new DeviceConnector(signals));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
    }

    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private UnitedSettingFragment<?> open() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        // The page comes from the provider rather than the router; newInstance is given the
        // activity.
        UnitedSettingFragment<?> page = (UnitedSettingFragment<?>) new UnitedSettingFragmentProvider().newInstance(activity);
        Bundle args = new Bundle();
        args.putString("setting_title", "Grid");
        // Type 7 is what the first test later expects at writes.get(0)[0].
        args.putInt("setting_type", 7);
        page.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void listsTheDeviceItemsAndConfirmWritesThemAsOneBatch() {
        UnitedSettingFragment<?> page = open();
        assertEquals(2, page.mSettingAdapter.getSourceItems().size());
        // Items keep the device's order: Voltage first.
        assertEquals("Voltage", page.mSettingAdapter.getSourceItems().get(0).getItemTitle());

        page.getView().findViewById(R.id.tvConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one getSettingList call, however many items there are.
        assertEquals(1, writes.size());
        // The boxed type argument equals Integer 7.
        assertEquals(7, writes.get(0)[0]);
        // Both items travel in one list, so the page does not write item by item.
        assertEquals(2, ((List<?>) writes.get(0)[1]).size());
    }

    @Test
    public void aVerifyTextIsConfirmedBeforeAnythingIsWritten() {
        // Set before open(); since the handler reads the field at call time, it takes effect on
        // confirm.
        verifyText = "The device restarts after this change";
        UnitedSettingFragment<?> page = open();

        page.getView().findViewById(R.id.tvConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // No getSettingList call happened, because the prompt has not been confirmed.
        assertTrue(writes.isEmpty());
        // The prompt lives in the page's child fragment manager under the tag verifyBeforeConfirm.
        assertTrue(page.getChildFragmentManager().findFragmentByTag("verifyBeforeConfirm") != null);
    }
}

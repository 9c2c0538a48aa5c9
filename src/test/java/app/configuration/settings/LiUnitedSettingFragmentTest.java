/*
 * Routes to the lithium unified settings page with a fake device behind the app's service lookup,
 * and checks how the page polls. A dynamic Proxy implements SignalService. Each getSettings call
 * records its type argument: the first answer holds the pending setting 47099, later answers hold
 * one ordinary setting, and a fourth call errors. DeviceConnector registers that proxy,
 * ServiceFacade makes it the current connector, and both Rx schedulers are forced onto trampoline
 * so requests and replies run on the test thread. The page must ask exactly twice with type 12 and
 * end with the Charge limit row in a LiCommonSettingAdapter.
 */
package app.configuration.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.commonsetting.adapter.LiCommonSettingAdapter;
import app.connector2.AbstractServiceConnector;

import com.velrotia.app.base.util.RouterUtils;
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
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The lithium battery's unified settings (route /configuration/LiUnitedSettingFragment) ask the
 * device for the settings of their type; while the answer holds a signal that needs a reload
 * (47099 or 47100) they ask again, then list the settings in the lithium row adapter.
 */
@RunWith(RobolectricTestRunner.class)
public class LiUnitedSettingFragmentTest {
    /**
     * Minimal connector whose only service is the given SignalService. connect succeeds with an
     * empty response, and changeCer completes without emitting.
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

    @After
    public void tearDown() {
        // Drops the current connector and both scheduler overrides, so later tests start from the
        // defaults.
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void routeReloadsWhileAPendingSignalIsReportedThenListsTheSettings() {
        // Trampoline runs each subscription in place on the calling thread, so the page's IO and
        // main-thread hops settle within the commit and the looper idle below.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        List<Object> askedTypes = new ArrayList<>();
        SignalSettingData pending = new SignalSettingData();
        pending.setId(47099);
        pending.setName("Upgrading");
        pending.setUiType(Type.STRING);
        SignalSettingData item = new SignalSettingData();
        item.setId(1);
        item.setName("Charge limit");
        item.setValue("80");
        item.setUiType(Type.STRING);
        InvocationHandler device = (proxy, method, args) -> {
            if ("getSettings".equals(method.getName())) {
                askedTypes.add(args[0]);
                // Caps the loop: from the fourth request on, the answer is an error, so a page
                // that keeps asking stops receiving settings.
                if (askedTypes.size() > 3) {
                    return Observable.error(new IllegalStateException("asked too often"));
                }
                // Only the first reply carries the pending id 47099; every later reply carries the
                // plain setting, so a page that reloads once ends on Charge limit.
                return Observable.just(new BaseResponse<List<ICommonSettingData>>(
                        Collections.singletonList(askedTypes.size() == 1 ? pending : item)));
            }
            // Default interface methods run their own body, and any other SignalService method
            // answers with an error that names the method.
            return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
                    : Observable.error(new UnsupportedOperationException(method.getName()));
        };
        SignalService signals = (SignalService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {SignalService.class}, device);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN,
                () -> new DeviceConnector(signals));
        ServiceFacade.createConnector(SystemType.UNKNOWN);

        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set on the unstarted activity so that it is already in place when setup
        // creates the activity.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        Fragment[] routed = new Fragment[1];
        // Looks the page up by its route; the cast below relies on the callback having stored the
        // fragment before getFragment returns.
        RouterUtils.getFragment("/configuration/LiUnitedSettingFragment", result -> routed[0] = result.getFragment());
        LiUnitedSettingFragment<?> page = (LiUnitedSettingFragment<?>) routed[0];
        Bundle args = new Bundle();
        args.putString("setting_title", "Battery");
        // Type 12 is the value every getSettings call must pass on, as the final list comparison
        // checks.
        args.putInt("setting_type", 12);
        page.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        // Two requests: the first answer held the pending signal and made the page ask again, and
        // the second held none, so the polling stopped.
        assertEquals(Arrays.asList(12, 12), askedTypes);
        assertTrue(page.mSettingAdapter instanceof LiCommonSettingAdapter);
        assertEquals("Charge limit", page.mSettingAdapter.getSourceItems().get(0).getItemTitle());
    }
}

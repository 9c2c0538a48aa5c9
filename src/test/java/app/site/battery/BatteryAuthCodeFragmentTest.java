/*
 * Drives the battery authorization-code dialog against a UserApi built with
 * java.lang.reflect.Proxy. setUp replaces RxJava's io and Android main-thread schedulers with
 * trampoline, records every getVerifyCodeCount argument in checked and installs the proxy through
 * SiteConnector for SystemType.UNKNOWN. tearDown destroys the connector and resets both plugin
 * sets. The test builds the dialog from its provider with two packs, types a code, clicks confirm
 * and checks the calls, the callback and the dismissal.
 */
package app.site.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.connector2.AbstractServiceConnector;
import app.service.registry.BatteryAuthCodeFragmentProvider;
import app.usermanager.api.UserApi;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.Device;
import com.velrotia.app.site.R;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;


/**
 * The site app's battery authorization-code dialog (route /battery/LanleRioBatteryAuthCodeFragment)
 * checks the typed code with the user service for each pack and hands on the packs that accept it.
 */
@RunWith(RobolectricTestRunner.class)
public class BatteryAuthCodeFragmentTest {
    /**
     * First argument of each getVerifyCodeCount call, in call order.
     */
    private final List<Object> checked = new ArrayList<>();

    /**
     * Connector offering the proxy under UserApi.class; connect emits one empty BaseResponse,
     * changeCer completes empty and close does nothing.
     */
    static class SiteConnector extends AbstractServiceConnector {
        SiteConnector(UserApi users) {
            addService(UserApi.class, users);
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

    @Before
    public void setUp() {
        // Trampoline runs each scheduled task on the calling thread, so the request and its reply
        // finish inside performClick and one idle is enough, with no sleeping.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        InvocationHandler handler = (proxy, method, args) -> {
            if ("getVerifyCodeCount".equals(method.getName())) {
                checked.add(args[0]);
                // Every check answers with a response holding 0; with this reply the test expects
                // both packs to be handed on.
                return Observable.just(new BaseResponse<>(0));
            }
            return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
                : Observable.error(new UnsupportedOperationException(method.getName()));
        };
        UserApi users = (UserApi) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {UserApi.class}, handler);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new SiteConnector(users));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
    }

    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        // Resetting restores the default schedulers, so the overrides don't leak into later tests
        // in the same JVM.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void acceptedCodeHandsOnEveryPackAndCloses() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        ArrayList<Device> packs = new ArrayList<>();
        packs.add(pack("pack-a"));
        packs.add(pack("pack-b"));
        Bundle args = new Bundle();
        // The packs travel under key_device_list, and the arguments are set after the provider
        // builds the dialog but before show.
        args.putParcelableArrayList("key_device_list", packs);
        BatteryAuthCodeFragment dialog = (BatteryAuthCodeFragment) new BatteryAuthCodeFragmentProvider().newInstance(activity);
        dialog.setArguments(args);
        List<Object> accepted = new ArrayList<>();
        dialog.setPositiveCallback(accepted::add);
        dialog.show(activity.getSupportFragmentManager(), "auth");
        shadowOf(Looper.getMainLooper()).idle();

        dialog.editText.setText("123456");
        dialog.getView().findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Two packs give two checks, one positive callback whose list holds both packs, and a
        // dismissed dialog.
        assertEquals(2, checked.size());
        assertEquals(1, accepted.size());
        assertEquals(2, ((List<?>) accepted.get(0)).size());
        assertFalse(dialog.isAdded());
    }

    private static Device pack(String id) {
        Device device = new Device();
        device.setDeviceId(id);
        return device;
    }
}

/*
 * Tests the Li-battery auth code dialog with a fake UserApi whose getVerifyCodeCount accepts only
 * device pack-1 and refuses every other device with -1. The dialog is built through its provider,
 * given two batteries under key_device_list, shown, and confirmed after a code is typed. The
 * latest toast must then name the refusing battery by its org device name, followed by the error
 * text. setUp makes Rx run inline, and tearDown resets the hooks and destroys the connector.
 */
package app.configuration.functions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.connector2.AbstractServiceConnector;
import app.service.registry.LiBatteryAuthCodeFragmentProvider;
import app.usermanager.api.UserApi;

import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.Device;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The Li-battery auth code dialog (route /configuration/LiBatteryAuthCodeFragment) checks the typed
 * code on every battery it was given; when only some accept it, it names the others by their
 * organisation name and stays open.
 */
@RunWith(RobolectricTestRunner.class)
public class LiBatteryAuthCodeFragmentTest {
    /**
     * Connector exposing only the fake UserApi; connect, changeCer and close do nothing real.
     */
    static class BatteryConnector extends AbstractServiceConnector {
        BatteryConnector(UserApi users) {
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

    /**
     * Builds a battery holding only an id and the org device name that the error toast uses.
     */
    private static Device battery(String id, String name) {
        Device device = new Device();
        device.setDeviceId(id);
        device.setOrgDevName(name);
        return device;
    }

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        InvocationHandler batteries = (proxy, method, args) -> {
            if ("getVerifyCodeCount".equals(method.getName())) {
                Object param = args[0];
                // The request object is read through reflection, so the fake relies only on its
                // getDeviceId method.
                Method deviceId = param.getClass().getMethod("getDeviceId");
                boolean accepted = "pack-1".equals(deviceId.invoke(param));
                // For the two batteries, pack-1 gets new BaseResponse<>(1), and pack-2 gets the
                // two-argument form with -1 and a message.
                return Observable.just(accepted ? new BaseResponse<>(1) : new BaseResponse<>(-1, "wrong code"));
            }
            return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
                : Observable.error(new UnsupportedOperationException(method.getName()));
        };
        UserApi users = (UserApi) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {UserApi.class}, batteries);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new BatteryConnector(users));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
    }

    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void batteriesThatRefuseTheCodeAreNamed() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        // The dialog comes from its registry provider and is cast to the concrete class so the
        // test can reach its view.
        LiBatteryAuthCodeFragment dialog =
            (LiBatteryAuthCodeFragment) new LiBatteryAuthCodeFragmentProvider().newInstance(activity);
        Bundle args = new Bundle();
        // The batteries travel as a parcelable list under key_device_list, which requires Device
        // to be Parcelable.
        args.putParcelableArrayList("key_device_list",
            new ArrayList<>(Arrays.asList(battery("pack-1", "Pack A"), battery("pack-2", "Pack B"))));
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), "auth");
        // Idling runs the show transaction so getView returns the inflated layout.
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) dialog.getView().findViewById(R.id.edit_text)).setText("123456");
        dialog.getView().findViewById(R.id.btn_confirm).performClick();
        // Drains the checks the click started; with trampoline schedulers they finish before the
        // toast is read.
        shadowOf(Looper.getMainLooper()).idle();

        // Only Pack B refused, so the toast is its name directly followed by the error string,
        // with no separator.
        assertEquals("Pack B" + activity.getString(R.string.cfg_auth_code_err), ShadowToast.getTextOfLatestToast());
    }
}

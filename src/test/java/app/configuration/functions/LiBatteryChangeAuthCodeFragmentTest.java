/*
 * Tests the Li-battery auth code change dialog reached through its router path, with a fake
 * UserApi whose checkVerifyCode records each device asked and accepts only pack-1 with old code
 * 111111. The single test first confirms with equal old and new codes, expecting the
 * old-equals-new toast and no battery asked. It then changes the new code and confirms again,
 * expecting both batteries asked in list order and a toast naming Pack B. The connector and Rx
 * hooks are set inside the test before the dialog starts, and tearDown undoes them.
 */
package app.configuration.functions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.connector2.AbstractServiceConnector;
import app.usermanager.api.UserApi;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.Device;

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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The Li-battery auth code change (route /configuration/LiBatteryChangeAuthCodeFragment) refuses
 * a new code equal to the old one without asking the batteries; otherwise each battery checks
 * the codes and those that refuse are named.
 */
@RunWith(RobolectricTestRunner.class)
public class LiBatteryChangeAuthCodeFragmentTest {
    /**
     * Connector exposing only the fake UserApi, with lifecycle methods that do nothing real.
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
     * Builds a battery holding only an id and the org device name that the failure toast uses.
     */
    private static Device battery(String id, String name) {
        Device device = new Device();
        device.setDeviceId(id);
        device.setOrgDevName(name);
        return device;
    }

    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void sameCodeIsRefusedAndBatteriesThatRefuseAreNamed() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        List<String> asked = new ArrayList<>();
        InvocationHandler batteries = (proxy, method, args) -> {
            if ("checkVerifyCode".equals(method.getName())) {
                // The device id and the code are both read from the request by reflection, and the
                // fake treats getValue as the old code.
                String deviceId = (String) args[0].getClass().getMethod("getDeviceId").invoke(args[0]);
                String oldCode = (String) args[0].getClass().getMethod("getValue").invoke(args[0]);
                // Recorded before answering, so asked lists every battery the dialog queried, in
                // call order.
                asked.add(deviceId);
                return Observable.just("pack-1".equals(deviceId) && "111111".equals(oldCode)
                        ? new BaseResponse<>(1) : new BaseResponse<>(-1, "wrong code"));
            }
            return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
                    : Observable.error(new UnsupportedOperationException(method.getName()));
        };
        UserApi users = (UserApi) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {UserApi.class}, batteries);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new BatteryConnector(users));
        ServiceFacade.createConnector(SystemType.UNKNOWN);

        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        // RouterUtils hands the fragment to a callback, so a one-element array carries it out of
        // the lambda; routed[0] is read right after, so the callback has to have run by then.
        DialogFragment[] routed = new DialogFragment[1];
        RouterUtils.getFragment("/configuration/LiBatteryChangeAuthCodeFragment",
                result -> routed[0] = (DialogFragment) result.getFragment());
        Bundle args = new Bundle();
        args.putParcelableArrayList("key_device_list",
                new ArrayList<>(Arrays.asList(battery("pack-1", "Pack A"), battery("pack-2", "Pack B"))));
        routed[0].setArguments(args);
        routed[0].show(activity.getSupportFragmentManager(), "change");
        shadowOf(Looper.getMainLooper()).idle();
        LiBatteryChangeAuthCodeFragment dialog = (LiBatteryChangeAuthCodeFragment) routed[0];
        // The title and confirm texts show that the routed fragment is the change dialog with its
        // own labels.
        assertEquals(activity.getString(R.string.live_li_battery_change_auth_code_name),
                ((android.widget.TextView) dialog.getView().findViewById(R.id.title)).getText().toString());
        assertEquals(activity.getString(R.string.confirm),
                ((android.widget.TextView) dialog.getView().findViewById(R.id.btn_confirm)).getText().toString());

        // The code fields are reached as fields of the dialog, not looked up by view id.
        dialog.oldPwdEdit.setText("111111");
        dialog.newPwdEdit.setText("111111");
        dialog.getView().findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.cfg_auth_code_old_equal_new), ShadowToast.getTextOfLatestToast());
        // An empty list shows that the equal-codes check happens before any battery is asked.
        assertTrue(asked.isEmpty());

        // The old code stays 111111 and only the new code changes, so the codes now differ and
        // both batteries are asked.
        dialog.newPwdEdit.setText("222222");
        dialog.getView().findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // pack-1 accepts because its old code matches and pack-2 refuses, so only Pack B is named,
        // followed directly by the change-failure string.
        assertEquals(Arrays.asList("pack-1", "pack-2"), asked);
        assertEquals("Pack B" + activity.getString(R.string.live_li_battery_change_auth_code_fail),
                ShadowToast.getTextOfLatestToast());
    }
}

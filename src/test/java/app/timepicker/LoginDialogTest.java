/*
 * Checks the re-login dialog against a fake device connection whose user service only answers
 * `loginByAuth`. The fake records each user name sent, and succeeds or fails depending on the
 * password. The test registers this connector factory for `SystemType.UNKNOWN` and creates the
 * connector before the dialog is shown, so the dialog's service lookup finds the fake. `LOGINS`
 * and the events list record what happened, and `tearDown` resets the static connector state for
 * the next test.
 */
package app.timepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.connector2.AbstractServiceConnector;
import app.usermanager.api.UserApi;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.views.CommonDialog2;

import io.reactivex.rxjava3.core.Observable;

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
 * The re-login dialog logs in as admin with the typed password through the connected device's
 * user service, sends nothing for an empty password, and closes and reports success when the
 * device accepts.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginDialogTest {
    /**
     * Static so the proxy inside the static nested connector can write to it. `tearDown` clears
     * it, because it outlives each test.
     */
    static final List<String> LOGINS = new ArrayList<>();

    /** The device link's user service: it accepts the password "Admin@123" only. */
    static class DeviceConnector extends AbstractServiceConnector {
        DeviceConnector() {
            // A dynamic proxy stands in for the whole `UserApi` interface. Every method other than
            // `loginByAuth` returns null, so the dialog must call nothing else on it.
            addService(UserApi.class, (UserApi) Proxy.newProxyInstance(UserApi.class.getClassLoader(),
                    new Class<?>[] {UserApi.class}, (proxy, method, args) -> {
                        if (!"loginByAuth".equals(method.getName())) {
                            return null;
                        }
                        com.velrotia.app.platform.usermanager.bean.UserParam param = (com.velrotia.app.platform.usermanager.bean.UserParam) args[0];
                        LOGINS.add(param.getUserName());
                        boolean right = "Admin@123".equals(param.getValue());
                        // The code is 0 with an empty message for the accepted password, and -1
                        // with "Wrong password" for any other.
                        return Observable.just(new BaseResponse<>(right ? 0 : -1, right ? "" : "Wrong password"));
                    }));
        }

        @Override
        public Observable<BaseResponse<String>> connect() {
            // `connect` emits a single default response. `changeCer` emits nothing and completes
            // at once.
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
        // The connector is destroyed and stored state cleared, so a later test that creates a
        // connector starts empty.
        ServiceFacade.destroyConnector();
        ServiceFacade.clearStored();
        LOGINS.clear();
    }

    @Test
    public void logsInWithTheTypedPasswordAndClosesOnSuccess() throws InterruptedException {
        // Registration must come before `createConnector`, which builds the connector from the
        // factory registered for that type.
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, DeviceConnector::new);
        ServiceFacade.createConnector(SystemType.UNKNOWN);
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        AppCompatActivity activity = controller.setup().get();
        FragmentManager fm = activity.getSupportFragmentManager();
        List<String> events = new ArrayList<>();
        // The third argument runs when a login request is sent. Here it records "sent", which lets
        // the test check it comes before "success".
        LoginDialog dialog = new LoginDialog("Please log in", true, () -> events.add("sent"));
        dialog.setLoginCallback(new LoginDialog.LoginCallback() {
            @Override
            public void onLoginSuccess() {
                events.add("success");
            }

            @Override
            public void showDialog(CommonDialog2 next) {
            }

            @Override
            public void dismissLoading() {
            }
        });
        dialog.show(fm, "login");
        shadowOf(Looper.getMainLooper()).idle();
        View confirm = dialog.getDialog().findViewById(R.id.dialog_common_right_btn);

        // The password is still empty. No login is sent, no callback runs, and `LOGINS` stays
        // empty.
        confirm.performClick();
        assertTrue(events.isEmpty());

        dialog.passwordEdit.setText("Admin@123");
        confirm.performClick();
        // The reply may arrive through a background scheduler and then be posted to the main
        // thread. The loop therefore sleeps and idles up to 100 times at 20 ms, about two seconds,
        // until "success" appears.
        for (int i = 0; i < 100 && !events.contains("success"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Only the password was typed, yet the name sent is "admin", so the dialog supplies the
        // user name itself.
        assertEquals("[admin]", LOGINS.toString());
        assertEquals("[sent, success]", events.toString());
        // The dialog is gone from the fragment manager, so success also dismissed it.
        assertNull(fm.findFragmentByTag("login"));
    }
}

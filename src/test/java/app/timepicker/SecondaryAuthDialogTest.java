/*
 * Checks the secondary authentication dialog against a `UserApi` proxy. `getCurrentUserInfo`
 * returns a user named "installer", and `changePassword` records the bean it receives and answers
 * success. An empty password leaves the dialog open and fires no listener callbacks. A typed
 * password also exercises the eye icon, which switches the field to visible text. After confirm,
 * the dialog is gone, the start and success callbacks fired in that order, and the sent bean pairs
 * the current user's name with the typed password as the old password.
 */
package app.timepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.usermanager.api.UserApi;

import com.velrotia.app.uikit.R;
import com.velrotia.app.platform.signalmanager.ConfigSignalInfo;
import com.velrotia.app.uikit.bean.OnAuthListener;
import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.usermanager.bean.ChangePwdBean;
import com.velrotia.app.platform.usermanager.bean.UserInfo;

import io.reactivex.rxjava3.core.Observable;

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
 * The secondary authentication dialog, as a configuration item opens it for an authorised user: an
 * empty password is refused; a typed one closes it and is checked with the server as the current
 * user's password, which authenticates when the server answers 196878.
 */
@RunWith(RobolectricTestRunner.class)
public class SecondaryAuthDialogTest {
    @After
    public void tearDown() {
        // Destroys the connector created in the test, so later tests start without it.
        ServiceFacade.destroyConnector();
    }

    @Test
    public void checksTheTypedPasswordWithTheServer() throws Exception {
        List<ChangePwdBean> sent = new ArrayList<>();
        // Only two methods get answers. Default methods run their own bodies, and anything else
        // gets an error `Observable` that names the method.
        InvocationHandler handler = (proxy, method, args) -> {
            if ("getCurrentUserInfo".equals(method.getName())) {
                UserInfo user = new UserInfo();
                user.setUserName("installer");
                return Observable.just(BaseResponse.succeed(user));
            }
            if ("changePassword".equals(method.getName())) {
                sent.add((ChangePwdBean) args[0]);
                // The bean is recorded before the reply so the test can later read the user name
                // and old password the dialog sent.
                return Observable.just(BaseResponse.succeed(196878));
            }
            return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
                : Observable.error(new UnsupportedOperationException(method.getName()));
        };
        UserApi api = (UserApi) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {UserApi.class}, handler);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN,
            () -> new DeviceTypeListActivityTest.Connector(UserApi.class, api));
        ServiceFacade.createConnector(SystemType.UNKNOWN);

        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        AppCompatActivity activity = controller.setup().get();
        List<String> events = new ArrayList<>();
        SecondaryAuthDialog dialog = new SecondaryAuthDialog();
        dialog.show(activity.getSupportFragmentManager(), "auth");
        // The listener is set right after `show()`, whose transaction is not yet committed. It is
        // therefore in place before the view exists and before any click.
        dialog.authListener = new OnAuthListener() {
            @Override
            public void onStartAuth() {
                events.add("start");
            }

            @Override
            public void cancelAuth() {
            }

            @Override
            public void onAuthSuccess(ConfigSignalInfo info) {
                events.add("success");
            }

            @Override
            public void onAuthFailed() {
                events.add("failed");
            }
        };
        shadowOf(Looper.getMainLooper()).idle();
        // `requireView()` works because the dialog here creates a fragment view. It throws if none
        // was created.
        View root = dialog.requireView();

        // The password is still empty, so confirm leaves the dialog added and no callback runs.
        root.findViewById(R.id.btn_confirm).performClick();
        assertTrue(dialog.isAdded());
        assertEquals(List.of(), events);

        dialog.passwordEdit.setText("Secret#1");
        // The eye icon is visible once the field has text. One click switches the field to
        // `HideReturnsTransformationMethod`, which shows the characters.
        assertEquals(View.VISIBLE, dialog.eyeIcon.getVisibility());
        dialog.eyeIcon.performClick();
        assertTrue(dialog.passwordEdit.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        root.findViewById(R.id.btn_confirm).performClick();
        // The confirm goes through the server call and may finish off the main thread. The loop
        // waits up to 100 × 20 ms for both the start and success events.
        for (int i = 0; i < 100 && events.size() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(dialog.isAdded());
        assertEquals(List.of("start", "success"), events);
        // The user name comes from `getCurrentUserInfo`, and the typed password travels as the
        // bean's old password.
        assertEquals("installer", sent.get(0).getUserName());
        assertEquals("Secret#1", sent.get(0).getOldPwd());
    }
}

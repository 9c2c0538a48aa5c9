/*
 * Drives the link-lost dialog through the app's router, with a stub device connection whose user
 * service records every call's method name in the shared CALLS list. The test registers the stub
 * for SystemType.UNKNOWN and makes it the current connector. It then routes to the dialog, builds
 * the activity from the routed intent, clicks confirm and polls until a logout call is recorded.
 * tearDown destroys the connector, clears stored state and empties CALLS, so none of them carry
 * into the next test.
 */
package com.velrotia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.connector2.AbstractServiceConnector;
import app.usermanager.api.UserApi;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The link-lost dialog (/app/disconnectOutDialog) tells that the link is down; confirming logs
 * the user out of the device and goes back to the login history, closing itself.
 */
@RunWith(RobolectricTestRunner.class)
public class DisconnectOutDialogTest {
    /**
     * Static so that the proxy's handler, created inside the connector, and the test method see
     * the same list.
     */
    static final List<String> CALLS = new ArrayList<>();

    /** The device link's user service: it records the logout. */
    static class DeviceConnector extends AbstractServiceConnector {
        DeviceConnector() {
            // A dynamic proxy stands in for UserApi: whatever method is called, its name is
            // recorded and an Observable of a BaseResponse built from 0 and an empty string is
            // returned, so no method needs its own stub.
            addService(UserApi.class, (UserApi) Proxy.newProxyInstance(UserApi.class.getClassLoader(),
                    new Class<?>[] {UserApi.class}, (proxy, method, args) -> {
                        CALLS.add(method.getName());
                        return Observable.just(new BaseResponse<>(0, ""));
                    }));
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
        ServiceFacade.destroyConnector();
        ServiceFacade.clearStored();
        CALLS.clear();
    }

    @Test
    public void confirmLogsOutAndReturnsToTheLoginHistory() throws InterruptedException {
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, DeviceConnector::new);
        ServiceFacade.createConnector(SystemType.UNKNOWN);
        RouterUtils.startActivity("/app/disconnectOutDialog", null);
        Intent routed = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DisconnectOutDialog dialog = Robolectric.buildActivity(DisconnectOutDialog.class, routed).setup().get();

        assertEquals(dialog.getString(R.string.tcp_disconnect),
                ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        dialog.findViewById(R.id.btn_confirm).performClick();
        // Waits for the asynchronous logout by sleeping 20 ms and draining the main looper, at
        // most 100 rounds (about two seconds), and stops early once logout is recorded.
        for (int i = 0; i < 100 && !CALLS.contains("logout"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(CALLS.contains("logout"));
        assertTrue(dialog.isFinishing());
        // The routed dialog's intent was already taken from the queue, so the next started
        // activity is the one the confirm click opened.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().endsWith("LoginHistoryActivity"));
    }
}

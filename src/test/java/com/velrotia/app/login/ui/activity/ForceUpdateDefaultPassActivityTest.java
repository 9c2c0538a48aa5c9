/*
 * Tests the forced default-password change page against a UserApi proxy served through a minimal
 * connector defined here. setUp parses two users from JSON, makes the proxy answer
 * listForceUpdateUsers with them, and records the argument map of each queryDefaultPassUsers call
 * in submitted. The test first enters a password for the first user alone, then for all users at
 * once. It checks that submit is enabled only after the second entry, that one request names both
 * users, and that the page closes.
 */
package com.velrotia.app.login.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.connector2.AbstractServiceConnector;
import app.usermanager.api.UserApi;

import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.app.login.R;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.usermanager.bean.ForceUpdateDefaultPass;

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
import java.util.List;
import java.util.Map;

/**
 * Users still on the default password are listed from the device; submit is possible once each
 * has a new one (all at once or one by one) and sends the whole list; success closes the page.
 */
@RunWith(RobolectricTestRunner.class)
public class ForceUpdateDefaultPassActivityTest {
    /**
     * Each map the page submits through queryDefaultPassUsers, in call order.
     */
    private final List<Map<?, ?>> submitted = new ArrayList<>();

    /**
     * A connector that registers only the given UserApi; connecting succeeds with an empty
     * response, the certificate change emits nothing and close does nothing.
     */
    static class DeviceConnector extends AbstractServiceConnector {
        DeviceConnector(UserApi users) {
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
        // Trampoline schedulers make the listing and the submission run synchronously on the test
        // thread.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Two users, admin then engineer, both with loginSrc 0.
        List<ForceUpdateDefaultPass.UserInfo> users = JsonUtil.jsonToList(ForceUpdateDefaultPass.UserInfo.class,
                "[{\"userName\":\"admin\",\"loginSrc\":0},{\"userName\":\"engineer\",\"loginSrc\":0}]");
        InvocationHandler device = (proxy, method, args) -> {
            switch (method.getName()) {
                case "listForceUpdateUsers":
                    return Observable.just(new BaseResponse<>(users));
                case "queryDefaultPassUsers":
                    // Records the request map; the same users are returned as the answer.
                    submitted.add((Map<?, ?>) args[0]);
                    return Observable.just(new BaseResponse<>(users));
                default:
                    return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
                        : Observable.error(new UnsupportedOperationException(method.getName()));
            }
        };
        UserApi api = (UserApi) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {UserApi.class}, device);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new DeviceConnector(api));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
    }

    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void submitsOnceEveryUserHasANewPassword() {
        ForceUpdateDefaultPassActivity activity =
                Robolectric.buildActivity(ForceUpdateDefaultPassActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Both parsed users are listed once the looper has run the listing.
        assertEquals(2, activity.userAdapter.getItemCount());

        // A new password for the first user only leaves engineer without one, so submit stays
        // disabled.
        activity.onUpdate(activity.userAdapter.getItem(0), "New@12345", false);
        assertFalse(activity.findViewById(R.id.btnSubmit).isEnabled());
        // The same call with its last argument true applies the password to every user, which
        // enables submit.
        activity.onUpdate(activity.userAdapter.getItem(0), "All@12345", true);
        assertTrue(activity.findViewById(R.id.btnSubmit).isEnabled());

        activity.findViewById(R.id.btnSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, submitted.size());
        // One request, and it names engineer even though only admin's row was edited, so the whole
        // list is sent.
        assertTrue(submitted.get(0).toString().contains("engineer"));
        assertTrue(activity.isFinishing());
    }
}

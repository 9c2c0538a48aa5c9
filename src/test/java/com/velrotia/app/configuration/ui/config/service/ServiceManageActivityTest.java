/*
 * Drives the service management page with one proxy that implements both BusinessPlatformApi and
 * UserApi behind a single handler. The proxy lists one running service, records status writes, and
 * rejects every password check. The connector class is borrowed from DeviceTypeListActivityTest
 * and has UserApi added, so the page can reach both services. The test opens the page through the
 * router, toggles the switch, and submits a password straight to the page's service manager. After
 * the failure, the toast, the unchanged item value and the empty write list are all checked.
 */
package com.velrotia.app.configuration.ui.config.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.configuration.databinding.SwitchConfigAdapterItemBinding;
import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.renbedor.api.BusinessPlatformApi;
import app.usermanager.api.UserApi;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.renbedor.bean.ChargeOneOmServerInfoBean;
import com.velrotia.app.uikit.adapter.DataBindingViewHolder;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The service management page (/configuration/ui/config/service/ServiceManageActivity) lists the
 * device's services as switches; switching one asks for the password, and a refused password
 * puts the switch back without writing.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceManageActivityTest {
    /**
     * Each setServerStatus call is stored as "first=second". It must stay empty because a refused
     * password must not write.
     */
    private final List<String> writes = new ArrayList<>();

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Status 1 is what the adapter shows as the item value "1".
        ChargeOneOmServerInfoBean server = new ChargeOneOmServerInfoBean();
        server.setStatus(1);
        InvocationHandler device = (proxy, method, args) -> {
            switch (method.getName()) {
                case "getServerManageList":
                    // List.of gives an immutable one-element list, so the page sees exactly one
                    // service.
                    return Observable.just(BaseResponse.succeed(List.of(server)));
                case "setServerStatus":
                    writes.add(args[0] + "=" + args[1]);
                    return Observable.just(BaseResponse.succeed("ok"));
                case "verifyPassword":
                    // Fails whatever password is given, so any recertify call is refused.
                    return Observable.error(new IllegalStateException("wrong password"));
                default:
                    // There is no default-method branch here, so even a default interface method
                    // call would get this error.
                    return Observable.error(new UnsupportedOperationException(method.getName()));
            }
        };
        // One proxy object implements both interfaces, so the same handler answers both the device
        // and the user calls.
        Object api = Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {BusinessPlatformApi.class, UserApi.class}, device);
        // Builds DeviceTypeListActivityTest's connector with the platform proxy, then adds the
        // same object again under UserApi.
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> {
            DeviceTypeListActivityTest.Connector connector =
                new DeviceTypeListActivityTest.Connector(BusinessPlatformApi.class, (BusinessPlatformApi) api);
            connector.addService(UserApi.class, (UserApi) api);
            return connector;
        });
        ServiceFacade.createConnector(SystemType.UNKNOWN);
    }

    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void aRefusedPasswordPutsTheSwitchBack() {
        RouterUtils.startActivity("/configuration/ui/config/service/ServiceManageActivity", null);
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ServiceManageActivity page = Robolectric.buildActivity(ServiceManageActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // One row whose value "1" came from the server status.
        assertEquals(1, page.mAdapter.getItemCount());
        assertEquals("1", page.mAdapter.getData().get(0).getItemValue());

        RecyclerView list = page.findViewById(R.id.recycler_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        ((DataBindingViewHolder) list.findViewHolderForAdapterPosition(0))
            .bindingAs(SwitchConfigAdapterItemBinding.class).switchView.performClick();
        // Lets the password dialog's transaction run, so it can be found by the
        // "handleCheckedItem" tag.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(page.getSupportFragmentManager().findFragmentByTag("handleCheckedItem"));

        // Feeds a password directly to the page's service manager instead of typing it into the
        // dialog.
        page.serviceManager.recertify("wrong");
        shadowOf(Looper.getMainLooper()).idle();
        // The failed check must produce the string resource pli_auth_times_msg, formatted with the
        // arguments 2, 3 and 2.
        assertEquals(page.getString(R.string.pli_auth_times_msg, 2, 3, 2), ShadowToast.getTextOfLatestToast());
        // The item value is still "1", so the switch has gone back to its original state.
        assertEquals("1", page.mAdapter.getData().get(0).getItemValue());
        assertTrue(writes.isEmpty());
    }
}

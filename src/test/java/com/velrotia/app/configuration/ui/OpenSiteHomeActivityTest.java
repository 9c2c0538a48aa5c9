/*
 * Routes to the open-site home with one handler standing in for UserApi and OpenSiteService, then
 * checks that the offered ways are listed and that clicking the first opens the guide. Io work
 * runs on the trampoline, so the permission check and the type query finish before the looper is
 * drained. tearDown resets Rx and destroys the connector.
 */
package com.velrotia.app.configuration.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.opensite.OpenSiteService;
import app.usermanager.api.UserApi;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.configmanager.bean.OpenSiteTypeInfo;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The open-site home (/configuration/OpenSiteHomeActivity) lists the ways to open a site that the
 * server offers once it allows the user to; the guided way opens the guide.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenSiteHomeActivityTest {
    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
    }

    @Test
    public void listsTheServersWaysAndOpensTheGuide() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // checkOperationPermission answers true, which lets the page go on to queryOpenSiteTypes;
        // that returns default entries for the guide and import-config types, in that order.
        InvocationHandler server = (proxy, method, args) -> {
            switch (method.getName()) {
                case "checkOperationPermission":
                    return Observable.just(BaseResponse.succeed(true));
                case "queryOpenSiteTypes":
                    return Observable.just(BaseResponse.succeed(Arrays.asList(
                        OpenSiteTypeInfo.buildDefaultOpenSiteTypeInfo(OpenSiteTypeInfo.TYPE_GUIDE),
                        OpenSiteTypeInfo.buildDefaultOpenSiteTypeInfo(OpenSiteTypeInfo.TYPE_IMPORT_CONFIG))));
                // Default methods run their own body; any other call returns an error Observable
                // naming the method.
                default:
                    return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
                        : Observable.error(new UnsupportedOperationException(method.getName()));
            }
        };
        ClassLoader loader = getClass().getClassLoader();
        UserApi users = (UserApi) Proxy.newProxyInstance(loader, new Class<?>[] {UserApi.class}, server);
        OpenSiteService sites = (OpenSiteService) Proxy.newProxyInstance(loader, new Class<?>[] {OpenSiteService.class}, server);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> {
            DeviceTypeListActivityTest.Connector connector = new DeviceTypeListActivityTest.Connector(UserApi.class, users);
            connector.addService(OpenSiteService.class, sites);
            return connector;
        });
        ServiceFacade.createConnector(SystemType.UNKNOWN);

        RouterUtils.startActivity("/configuration/OpenSiteHomeActivity");
        // The next started intent confirms the route maps to OpenSiteHomeActivity and is reused to
        // build the page.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OpenSiteHomeActivity.class.getName(), intent.getComponent().getClassName());
        OpenSiteHomeActivity page = Robolectric.buildActivity(OpenSiteHomeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Each of the two offered types becomes one row.
        assertEquals(2, page.adapter.getData().size());
        RecyclerView list = page.getOpenSiteRecyclerView();
        // Measuring and laying out at an exact 1080 by 1920 makes the RecyclerView bind its rows;
        // before that, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Position 0 is the guide entry because the server listed it first, and clicking the whole
        // row starts OpenSiteGuideActivity.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OpenSiteGuideActivity.class.getName(), next.getComponent().getClassName());
    }
}

/*
 * Checks how MetaDataPackageDownloadActivity hands off once the package is in place. setUp makes
 * RxJava's io and main-thread schedulers run work inline. It backs OpenSiteService with a dynamic
 * proxy and registers a connector exposing it for SystemType.UNKNOWN. The test builds the activity
 * and idles the main looper. It then expects the page to be finishing and to have started the
 * charging host setup with PARAM_KEY true. tearDown destroys the connector and resets both
 * scheduler hooks, so other tests get the normal schedulers.
 */
package com.velrotia.app.login.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.connector2.AbstractServiceConnector;
import app.opensite.OpenSiteService;

import com.velrotia.app.platform.common.BaseResponse;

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
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/**
 * After the metadata package is in place, a site whose open-site check the device passes goes on
 * to the charging host setup, and the page closes.
 */
@RunWith(RobolectricTestRunner.class)
public class MetaDataPackageDownloadActivityTest {
    static class Device extends AbstractServiceConnector {
        /**
         * Makes the proxy this connector's OpenSiteService.
         */
        Device(OpenSiteService openSite) {
            addService(OpenSiteService.class, openSite);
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
        // Trampoline runs each task on the calling thread, so the device calls and their results
        // finish within setup and the looper idle.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Only countSignals is answered, with a BaseResponse holding 0, and the test expects that
        // answer to pass the check. Any other method goes to its interface default body.
        // InvocationHandler.invokeDefault throws IllegalArgumentException for a method that has
        // none.
        InvocationHandler device = (proxy, method, args) -> "countSignals".equals(method.getName())
                ? Observable.just(new BaseResponse<>(0))
                : InvocationHandler.invokeDefault(proxy, method, args);
        // The proxy implements only OpenSiteService and is defined in the test class's loader.
        OpenSiteService openSite = (OpenSiteService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {OpenSiteService.class}, device);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new Device(openSite));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
    }

    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void passedCheckGoesOnToTheChargingHostSetup() {
        MetaDataPackageDownloadActivity activity =
                Robolectric.buildActivity(MetaDataPackageDownloadActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // isFinishing reports the page's own finish() call even though the activity has not been
        // destroyed.
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.velrotia.app.configuration.opensitecharginghost.OpenSiteChargingHostActivity",
                next.getComponent().getClassName());
        // getBooleanExtra returns the false default when PARAM_KEY is missing, so the extra must
        // be present and true.
        assertTrue(next.getBooleanExtra("PARAM_KEY", false));
    }
}

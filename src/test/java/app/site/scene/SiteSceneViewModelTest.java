/*
 * Installs a fake connector for SystemType.UNKNOWN in ServiceConnectorFactory, has ServiceFacade
 * create it, and runs SiteSceneViewModel.setGuideSiteName against it. The fake's OpenSiteService
 * returns a token and then fails registerSite with an IOException. Its SignalService proxy answers
 * getSettings with one SiteInfo that holds the stored name. RxJava's io scheduler and RxAndroid's
 * main-thread scheduler are replaced with trampoline, so the whole chain runs on the test thread
 * and getGuideResult already holds its value when setGuideSiteName returns.
 */
package app.site.scene;

import static org.junit.Assert.assertEquals;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.connector2.AbstractServiceConnector;
import app.opensite.OpenSiteService;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.configmanager.bean.SiteInfo;
import com.velrotia.app.platform.signalmanager.SignalService;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

/**
 * The site scene step sets the site's name on the device; when the registration call fails but the
 * device already holds that name, the step reports success.
 */
@RunWith(RobolectricTestRunner.class)
public class SiteSceneViewModelTest {
    /**
     * storedName becomes the name of the single SiteInfo that getSettings reports, standing for
     * the name the device already holds.
     */
    static class DeviceConnector extends AbstractServiceConnector {
        DeviceConnector(String storedName) {
            addService(OpenSiteService.class, new OpenSiteService() {
                @Override
                public Observable<String> getToken() {
                    return Observable.just("token");
                }

                @Override
                public Observable<Response<String>> registerSite(String siteName, int sce, String token) {
                    return Observable.error(new IOException("timeout"));
                }
            });
            // The site gets id "1" and storedName. The test passes "Site_01" both here and to
            // setGuideSiteName, and expects that match to turn the failed registration into
            // success.
            SiteInfo site = new SiteInfo();
            site.setSiteId("1");
            site.updateData(storedName);
            // A dynamic proxy implements every SignalService method. getSettings emits the
            // one-site list wrapped in a BaseResponse; every other method returns
            // Observable.empty(), which completes without an item.
            InvocationHandler device = (proxy, method, args) -> "getSettings".equals(method.getName())
                ? Observable.just(new BaseResponse<>(Collections.singletonList(site))) : Observable.empty();
            addService(SignalService.class, (SignalService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {SignalService.class}, device));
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
        // Both connector and scheduler hooks are static, shared state; resetting them here keeps
        // them from leaking into other tests.
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void failedRegistrationOfTheStoredNameReportsSuccess() {
        // Trampoline runs each scheduled task immediately on the calling thread, which makes the
        // asynchronous chain synchronous for the assertion below.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new DeviceConnector("Site_01"));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
        SiteSceneViewModel viewModel = new SiteSceneViewModel();

        viewModel.setGuideSiteName("Site_01", 1);

        assertEquals(Boolean.TRUE, viewModel.getGuideResult().getValue());
    }
}

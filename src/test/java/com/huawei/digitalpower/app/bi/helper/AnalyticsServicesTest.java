/*
 * Tests the analytics utility's two ways to start, with a proxied CloudService behind the service
 * connector. The proxy records every method name it is called with and answers only
 * getSupportedFeatures, with a single UPLOAD_COUNTRY feature whose support value is 3; every other
 * call errors. Each test starts analytics, enables it and reports one event, then checks the start
 * callback and the lines logged under the utility's tag, which setUp clears.
 */
package com.huawei.digitalpower.app.bi.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.connector2.AbstractServiceConnector;

import cloud.CloudService;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.digitalpower.app.bi.utils.HiAnalyticsUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.generalmanager.bean.ElvoMexSupportFeatureBean;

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
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * The analytics services that the router hands out: /analytics/analytics starts the analytics
 * instance and reports events; /analytics/analyticsHelper asks the connected system for its upload
 * country before it starts analytics with the app's id.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsServicesTest {
    /**
     * Names of the CloudService methods called, in order; the helper test expects exactly one
     * entry.
     */
    private final List<String> cloudCalls = new ArrayList<>();

    /**
     * A connector that only carries the cloud service: connect answers with an empty response,
     * changeCer completes without a value, and close does nothing.
     */
    static class CloudConnector extends AbstractServiceConnector {
        CloudConnector(CloudService cloud) {
            addService(CloudService.class, cloud);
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
    public void setUp() throws Exception {
        // Trampoline schedulers run the feature request and its reply inside the calling method,
        // so results can be checked as soon as it returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        List<ElvoMexSupportFeatureBean> features = new ArrayList<>();
        // The feature list holds one bean parsed from JSON by Jackson.
        features.add(new ObjectMapper().readValue("{\"featureName\":\"UPLOAD_COUNTRY\",\"support\":\"3\"}",
                ElvoMexSupportFeatureBean.class));
        InvocationHandler cloud = (proxy, method, args) -> {
            cloudCalls.add(method.getName());
            // Any method but getSupportedFeatures emits an error, so only the feature query can
            // succeed, and every call still lands in cloudCalls.
            return "getSupportedFeatures".equals(method.getName()) ? Observable.just(new BaseResponse<>(features))
                : Observable.error(new UnsupportedOperationException(method.getName()));
        };
        CloudService service = (CloudService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {CloudService.class}, cloud);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new CloudConnector(service));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
        // The log is cleared last, so nothing logged during setup can match the checks below.
        ShadowLog.clear();
    }

    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private static boolean logged(String text) {
        return ShadowLog.getLogsForTag("HiAnalytics").stream().anyMatch(item -> item.msg.contains(text));
    }

    @Test
    public void analyticsServiceStartsAndReportsEvents() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] started = {false};
        // The start callback sets started[0]; a one-element array is used because a lambda can
        // only capture effectively final locals.
        HiAnalyticsUtils.init(activity, 2, () -> started[0] = true);
        HiAnalyticsUtils.setEnabled(true);

        // The event is reported after setEnabled(true), and the log must then carry the event's
        // name.
        HiAnalyticsUtils.onEvent("QuickSetNetworkConfig", new Bundle());

        assertTrue(started[0]);
        assertTrue(logged("event QuickSetNetworkConfig"));
    }

    @Test
    public void initHelperAsksForTheUploadCountryThenStartsWithTheAppId() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] started = {false};

        // The helper queries supported features before starting analytics with charge_pile as its
        // app id. Under trampoline schedulers this finishes before the next line, so the event
        // below is reported after the start.
        HiAnalyticsUtils.getCountryIndexAndInit(activity, "charge_pile", () -> started[0] = true);
        HiAnalyticsUtils.setEnabled(true);
        HiAnalyticsUtils.onEvent("Login", new Bundle());

        // Exactly one cloud call is expected, and it must be getSupportedFeatures.
        assertEquals(List.of("getSupportedFeatures"), cloudCalls);
        assertTrue(started[0]);
        assertTrue(logged("appId=charge_pile"));
    }
}

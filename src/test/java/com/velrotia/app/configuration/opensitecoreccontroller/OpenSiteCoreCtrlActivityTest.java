/*
 * Drives the core controller wizard against a fake device. A dynamic proxy stands in for
 * CloudService and answers only getTime, with a fixed timestamp. It is registered as the connector
 * for SystemType.UNKNOWN before the route is started. Work on the Rx io and main schedulers runs
 * synchronously, so the device reply is applied while the page is set up. The test then checks the
 * step list, finds the parameters step's fragment and reads the date it shows. tearDown removes
 * the connector and both scheduler hooks.
 */
package com.velrotia.app.configuration.opensitecoreccontroller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.configcheck.ConfigCompleteFragment;
import app.configcheck.SiteCheckPageFragment;
import app.configuration.databinding.ParamsConfigFragmentBinding;
import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;

import cloud.CloudService;

import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.generalmanager.bean.TimeInfo;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The core controller open-site wizard (/configuration/OpenSiteCoreCtrlActivity) runs its four
 * steps, parameters first; the parameters step shows the device's date.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenSiteCoreCtrlActivityTest {
    /**
     * Epoch milliseconds handed back as the device's current time. The expected text is formatted
     * from this same value, so no literal date is written in the test.
     */
    private static final long DEVICE_TIME = 1_700_000_000_000L;

    @After
    public void tearDown() {
        // The connector and both scheduler hooks are static. Without these resets they would carry
        // over into later tests in the same JVM.
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void runsFourStepsFromTheDevicesParameters() {
        // Trampoline runs each task at once on the calling thread, so the getTime subscription and
        // the UI update that follows it finish inside setup().
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Any other abstract method returns an Observable that fails with
        // UnsupportedOperationException naming the method, so an unexpected device call shows up
        // as an Rx error rather than a null. Default interface methods still run their own body.
        InvocationHandler device = (proxy, method, args) -> {
            if ("getTime".equals(method.getName())) {
                TimeInfo time = new TimeInfo();
                time.setCurrentTime(DEVICE_TIME);
                return Observable.just(new BaseResponse<>(time));
            }
            return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
                : Observable.error(new UnsupportedOperationException(method.getName()));
        };
        CloudService cloud = (CloudService) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {CloudService.class}, device);
        // Reuses the connector class from DeviceTypeListActivityTest, wrapping the proxy as the
        // CloudService. createConnector then builds a connector from the factory just registered
        // for UNKNOWN.
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN,
            () -> new DeviceTypeListActivityTest.Connector(CloudService.class, cloud));
        ServiceFacade.createConnector(SystemType.UNKNOWN);

        // The page is reached through the router, which also checks that the path resolves to this
        // activity. The recorded intent, with any extras the router added, is then used to build
        // the page.
        RouterUtils.startActivity("/configuration/OpenSiteCoreCtrlActivity");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OpenSiteCoreCtrlActivity.class.getName(), intent.getComponent().getClassName());
        OpenSiteCoreCtrlActivity page = Robolectric.buildActivity(OpenSiteCoreCtrlActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(4, page.steps.size());
        assertEquals(page.getString(R.string.uikit_parameter_settings), page.steps.get(0).getTitle());
        assertEquals(ConfigCompleteFragment.class, page.steps.get(3).fragment().getClass());
        // Scans every fragment attached to the page and keeps the last SiteCheckPageFragment it
        // finds.
        SiteCheckPageFragment first = null;
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SiteCheckPageFragment) {
                first = (SiteCheckPageFragment) fragment;
            }
        }
        ParamsConfigFragmentBinding binding = DataBindingUtil.getBinding(first.requireView());
        // The expected text is built from DEVICE_TIME with the yyyy-MM-dd pattern. This ties the
        // check to the faked getTime reply rather than to the clock of the machine running the
        // test.
        assertEquals(DateUtils.getDatetime("yyyy-MM-dd", DEVICE_TIME), binding.textView1.getText().toString());
    }
}

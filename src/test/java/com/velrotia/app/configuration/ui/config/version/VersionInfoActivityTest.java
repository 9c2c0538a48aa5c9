/*
 * Checks the version page against a fake DeviceApi whose getParams returns a fixed map of
 * hex-keyed parameters. setUp forces RxJava work to run inline, wraps the fake in DeviceConnector
 * and creates the SystemType.UNKNOWN connector from it; tearDown destroys it and resets the
 * scheduler hooks. One test swaps in a fake whose read fails and expects the view model's load
 * state to end in ERROR. The other expects each text field to show the value of one key, and a row
 * without a value to be hidden.
 */
package com.velrotia.app.configuration.ui.config.version;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.connector2.AbstractServiceConnector;
import app.device.DeviceApi;
import app.version.VersionInfoViewModel;

import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.uikit.bean.LoadState;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The version information page (route /ui/config/version/VersionInfoActivity) reads the device's
 * parameters and shows its manufacturer, main version, model and protocol version, hiding the
 * rows it has no value for.
 */
@RunWith(RobolectricTestRunner.class)
public class VersionInfoActivityTest {
    /**
     * Minimal connector that only offers the given DeviceApi: connect reports an empty response,
     * changeCer completes without a value and close does nothing.
     */
    static class DeviceConnector extends AbstractServiceConnector {
        DeviceConnector(DeviceApi device) {
            addService(DeviceApi.class, device);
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
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // The keys are the parameter ids the page looks up; no entry feeds the package name row,
        // which is why that row is expected to be GONE.
        Map<String, String> params = new HashMap<>();
        params.put("0x1001", "SC-200");
        params.put("0x1002", "V2.1");
        params.put("0x1013", "V100R001");
        params.put("0x1014", "Velrotia");
        // getParams wraps the map in a response; default methods run their own body and any other
        // call fails with its name.
        InvocationHandler answers = (proxy, method, args) -> "getParams".equals(method.getName())
            ? Observable.just(new BaseResponse<>(params))
            : method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
            : Observable.error(new UnsupportedOperationException(method.getName()));
        DeviceApi device = (DeviceApi) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {DeviceApi.class}, answers);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new DeviceConnector(device));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
    }

    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private static String text(VersionInfoActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void aFailedReadEndsTheLoadingWithAnError() {
        // The connector made in setUp is destroyed first; then a connector around the failing fake
        // is registered and created before the page is built.
        ServiceFacade.destroyConnector();
        InvocationHandler answers = (proxy, method, args) -> "getParams".equals(method.getName())
            ? Observable.error(new IOException("link lost"))
            : InvocationHandler.invokeDefault(proxy, method, args);
        DeviceApi device = (DeviceApi) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {DeviceApi.class}, answers);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new DeviceConnector(device));
        ServiceFacade.createConnector(SystemType.UNKNOWN);

        VersionInfoActivity page = Robolectric.buildActivity(VersionInfoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // A ViewModelProvider on the page returns the view model the page already holds, so this
        // reads the state the failed read left behind.
        assertEquals(LoadState.ERROR,
            new ViewModelProvider(page).get(VersionInfoViewModel.class).getLoadStateLiveData().getValue());
    }

    @Test
    public void showsTheDeviceVersions() {
        VersionInfoActivity page = Robolectric.buildActivity(VersionInfoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Expected pairing from the map: tv_soft_version shows 0x1014, tv_hard_version 0x1013,
        // tv_device_soft_version 0x1001 and tv_device_hard_version 0x1002.
        assertEquals("Velrotia", text(page, R.id.tv_soft_version));
        assertEquals("V100R001", text(page, R.id.tv_hard_version));
        assertEquals("SC-200", text(page, R.id.tv_device_soft_version));
        assertEquals("V2.1", text(page, R.id.tv_device_hard_version));
        assertEquals(View.GONE, page.findViewById(R.id.package_name_layout).getVisibility());
    }
}

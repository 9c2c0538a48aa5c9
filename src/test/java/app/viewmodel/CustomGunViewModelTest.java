/*
 * Drives the gun number view model against a proxied DeviceApi installed through the service
 * connector registry. Only getChargeHostSignal succeeds, answering with a signal whose value is
 * the maxGuns field at the moment of the call. Every other call gets a refused response with code
 * -1. The IO and main thread schedulers are swapped for trampoline, so each request finishes
 * inside the call. tearDown removes the connector and resets the plugins so later tests do not
 * inherit them.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.device.DeviceApi;

import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.renbedor.bean.ChargeHostSignalInfo;
import com.velrotia.app.platform.signalmanager.LiveSignalInfo;
import com.velrotia.app.uikit.bean.LoadState;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The gun number and QR code pages' view model: the host's maximum gun number bounds the gun
 * numbers that may be entered (a value that is no number leaves them unbounded), and a refused gun
 * list empties the list, the QR code list also showing the page's empty state.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomGunViewModelTest {
    /**
     * The proxy reads this when the request runs, not when the proxy is made, so each test sets it
     * just before calling requestMaxGunNumber.
     */
    private String maxGuns;

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        InvocationHandler host = (proxy, method, args) -> {
            if ("getChargeHostSignal".equals(method.getName())) {
                LiveSignalInfo signal = new LiveSignalInfo();
                signal.setSigValue(maxGuns);
                return Observable.just(new BaseResponse<>(new ChargeHostSignalInfo(null, signal)));
            }
            // Any other method, including the gun list requests, falls through to this refused
            // response.
            return Observable.just(new BaseResponse<>(-1, "refused"));
        };
        DeviceApi api = (DeviceApi) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {DeviceApi.class}, host);
        // Each connector the factory supplies is given DeviceApi and the proxy. createConnector
        // must follow so ServiceFacade has a connector to hand out.
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN,
            () -> new DeviceTypeListActivityTest.Connector(DeviceApi.class, api));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
    }

    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void hostsMaximumBoundsTheGunNumbers() {
        CustomGunViewModel viewModel = new CustomGunViewModel();
        maxGuns = "6";
        viewModel.requestMaxGunNumber();
        shadowOf(Looper.getMainLooper()).idle();

        // With a maximum of 6, 6 passes, 7 fails as above the maximum and 0 fails as below the
        // lowest gun number. The second argument of 10 does not lift the bound of 6.
        assertTrue(viewModel.isGunNumberValid(6, 10));
        assertFalse(viewModel.isGunNumberValid(7, 10));
        assertFalse(viewModel.isGunNumberValid(0, 10));

        CustomGunViewModel unknown = new CustomGunViewModel();
        // "NA" is not a number, so the maximum stays null and leaves the numbers unbounded: 10
        // passes.
        maxGuns = "NA";
        unknown.requestMaxGunNumber();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(unknown.maxGunNumber.getValue());
        assertTrue(unknown.isGunNumberValid(10, 10));
    }

    @Test
    public void refusedGunListsAreEmptiedAndTheQrCodePageShowsItsEmptyState() {
        CustomGunViewModel viewModel = new CustomGunViewModel();
        // The custom number list is refused and ends empty without setting any load state.
        viewModel.requestGunCustomNumberList();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(viewModel.getGunConfigList().getValue().isEmpty());
        assertNull(viewModel.getLoadStateLiveData().getValue());

        // The QR code list is refused too, and besides emptying the list it sets LoadState.EMPTY.
        viewModel.requestGunQrCodeList();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(viewModel.getGunConfigList().getValue().isEmpty());
        assertEquals(LoadState.EMPTY, viewModel.getLoadStateLiveData().getValue());
    }
}

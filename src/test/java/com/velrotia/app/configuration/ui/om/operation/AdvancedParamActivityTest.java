/*
 * Opens the advanced parameter page against a BusinessPlatformApi proxy, reads the page's text
 * fields back, then types an out-of-range value. The proxy reports connection, APDU, no-data and
 * free timeouts of 30, 15, 10 and 20. It reaches the page through OmConnector, which setUp
 * registers for SystemType.UNKNOWN and tearDown destroys. RxJava's io and main-thread schedulers
 * are swapped for trampoline, so the fetch finishes before the assertions run.
 */
package com.velrotia.app.configuration.ui.om.operation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.connector2.AbstractServiceConnector;
import app.renbedor.api.BusinessPlatformApi;

import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.renbedor.bean.IecSignalData;
import com.velrotia.app.uikit.views.custom.EnergyErrorTipTextLayout;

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

/**
 * The advanced (IEC timeout) parameter page shows the four timeouts the device reports and marks a
 * timeout outside 0..255 as invalid.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvancedParamActivityTest {
    /**
     * Connector that offers the proxy as the BusinessPlatformApi service. connect emits one empty
     * BaseResponse, changeCer completes without emitting, and close does nothing.
     */
    static class OmConnector extends AbstractServiceConnector {
        OmConnector(BusinessPlatformApi platform) {
            addService(BusinessPlatformApi.class, platform);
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
        // Trampoline runs io and main-thread work on the calling thread, so the page's request and
        // its UI update finish inside setup() and idle(). tearDown resets both handlers so other
        // tests get the real schedulers back.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        IecSignalData timeouts = new IecSignalData();
        timeouts.setConnectionTimeout("30");
        timeouts.setApduTimeout("15");
        timeouts.setNoDataTimeout("10");
        timeouts.setFreeTimeout("20");
        // Only getIecSignal is answered. Default interface methods run their own body through
        // invokeDefault, and any other call yields an error Observable carrying the method's name.
        InvocationHandler device = (proxy, method, args) -> "getIecSignal".equals(method.getName())
            ? Observable.just(new BaseResponse<>(timeouts))
            : method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
            : Observable.error(new UnsupportedOperationException(method.getName()));
        BusinessPlatformApi platform = (BusinessPlatformApi) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {BusinessPlatformApi.class}, device);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new OmConnector(platform));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
    }

    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Walks the view tree depth first, parent before children, and appends each EditText in layout
     * order. The test relies on that order to find the four timeout fields at indexes 0 to 3.
     */
    private static void collectFields(View view, List<EditText> fields) {
        if (view instanceof EditText) {
            fields.add((EditText) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectFields(((ViewGroup) view).getChildAt(i), fields);
            }
        }
    }

    @Test
    public void showsTheDeviceTimeoutsAndRejectsOneOutOfRange() {
        AdvancedParamActivity page = Robolectric.buildActivity(AdvancedParamActivity.class).setup().get();
        // Runs what the activity posted to the paused main looper, so the fetched timeouts are in
        // the fields before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<EditText> fields = new ArrayList<>();
        // Starting from the root view collects every EditText in the window, not only those inside
        // the connection row.
        collectFields(page.findViewById(R.id.content_conn_timeout).getRootView(), fields);

        assertEquals("30", fields.get(0).getText().toString());
        assertEquals("15", fields.get(1).getText().toString());
        assertEquals("10", fields.get(2).getText().toString());
        assertEquals("20", fields.get(3).getText().toString());

        // 300 is past the 255 upper bound, so the connection row must show the invalid-input
        // error. String.valueOf turns the CharSequence error, or a null one, into a string that
        // can be compared.
        fields.get(0).setText("300");
        EnergyErrorTipTextLayout connection = page.findViewById(R.id.content_conn_timeout);
        assertEquals(page.getString(R.string.cfg_invalid_input_error), String.valueOf(connection.getError()));
    }
}

/*
 * Opens the trust certificate page against a BusinessPlatformApi proxy that returns two
 * certificates. 0A1B has an empty child fingerprint, and 0C2D's child fingerprint equals 0A1B's
 * fingerprint. The test expects the list to show one row, titled 0A1B. The proxy reaches the page
 * through OmConnector registered for SystemType.UNKNOWN, and trampoline schedulers make the fetch
 * finish inside setup() and idle().
 */
package com.velrotia.app.configuration.ui.om.operation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.connector2.AbstractServiceConnector;
import app.renbedor.api.BusinessPlatformApi;

import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.renbedor.bean.TrustCertificateBean;
import com.velrotia.app.platform.renbedor.bean.TrustCertificateListBean;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The trust certificate page (route /ui/om/operation/TrustCertificateActivity) lists the device's
 * CA certificates by serial number, leaving out the child certificates.
 */
@RunWith(RobolectricTestRunner.class)
public class TrustCertificateActivityTest {
    /**
     * Connector that offers the proxy as BusinessPlatformApi. connect emits one empty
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

    /**
     * Builds a certificate whose fingerprint is fp- followed by the serial, so another certificate
     * can point at it by passing that string as its child fingerprint. For example,
     * certificate("0C2D", "fp-0A1B") links to 0A1B.
     */
    private static TrustCertificateBean certificate(String serial, String childFingerprint) {
        TrustCertificateBean bean = new TrustCertificateBean();
        bean.setCertificateSerialNumber(serial);
        bean.setFingerprint("fp-" + serial);
        bean.setChildFingerprint(childFingerprint);
        bean.setUser("CN=site");
        bean.setIssuer("CN=root");
        return bean;
    }

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        TrustCertificateListBean list = new TrustCertificateListBean();
        list.setTrustCertificateList(Arrays.asList(certificate("0A1B", ""), certificate("0C2D", "fp-0A1B")));
        // Only getTrustCertificateList is answered. Default methods run their own body, and any
        // other method returns an error Observable naming it.
        InvocationHandler device = (proxy, method, args) -> "getTrustCertificateList".equals(method.getName())
            ? Observable.just(new BaseResponse<>(list))
            : method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
            : Observable.error(new UnsupportedOperationException(method.getName()));
        BusinessPlatformApi platform = (BusinessPlatformApi) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {BusinessPlatformApi.class}, device);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new OmConnector(platform));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
    }

    @After
    public void tearDown() {
        // Destroys the connector and resets the scheduler hooks, so the next test starts with the
        // real schedulers.
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void listsTheCaCertificatesBySerialNumber() {
        TrustCertificateActivity page = Robolectric.buildActivity(TrustCertificateActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = page.findViewById(R.id.trust_certificate_list);
        // Two certificates go in, and exactly one row is expected.
        assertEquals(1, list.getAdapter().getItemCount());
        // A RecyclerView creates row views only during layout. So the list is measured at exactly
        // 1080 wide and at most 1920 tall, then laid out, before getChildAt(0) can return the
        // first row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        assertEquals("0A1B", ((TextView) list.getChildAt(0).findViewById(R.id.head_title)).getText().toString());
    }
}

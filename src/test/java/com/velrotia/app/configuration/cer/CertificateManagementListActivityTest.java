/*
 * Checks the certificate application list against a stubbed device. setUp makes Rx io and
 * main-thread work run inline on the calling thread. It builds a dynamic-proxy FileManagerApi
 * whose only answering method is submitCertificates, and registers it under SystemType.UNKNOWN
 * before creating the connector, so the page reaches the stub through ServiceFacade. The test
 * opens the page through the router, lays out the RecyclerView by hand so that a view holder
 * exists to click, and inspects the next started intent. tearDown destroys the connector and
 * resets both Rx plugin hooks, so neither the overrides nor the connector carry over into other
 * tests.
 */
package com.velrotia.app.configuration.cer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.filemanager.ApplicationBean2;
import com.velrotia.app.platform.filemanager.CertificateListBean;
import com.velrotia.app.platform.filemanager.FileManagerApi;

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

/**
 * The certificate application list (/configuration/cer/CertificateManagementListActivity) shows
 * those of the device's applications that cfg_cer_manage_list.json names, and a tap opens that
 * application's certificate page.
 */
@RunWith(RobolectricTestRunner.class)
public class CertificateManagementListActivityTest {
    /**
     * Builds an application bean with only its application id set.
     */
    private static ApplicationBean2 application(int id) {
        ApplicationBean2 bean = new ApplicationBean2();
        bean.setApplicationId(id);
        return bean;
    }

    @Before
    public void setUp() {
        // Trampoline runs scheduled work immediately on the current thread, so the stubbed request
        // completes inside setup() rather than on a background thread.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        CertificateListBean answer = new CertificateListBean();
        List<ApplicationBean2> applications = new ArrayList<>();
        // Two applications, 99 and then 10. The test expects only 10 to be listed, at position 0,
        // so 99 is one the page leaves out even though it comes first.
        applications.add(application(99));
        applications.add(application(10));
        answer.setApplicationList(applications);
        // Every other method returns an Observable that errors with UnsupportedOperationException
        // naming the method, so an unexpected call surfaces as an Rx error rather than a null.
        InvocationHandler device = (proxy, method, args) -> "submitCertificates".equals(method.getName())
            ? Observable.just(BaseResponse.succeed(answer))
            : Observable.error(new UnsupportedOperationException(method.getName()));
        FileManagerApi api = (FileManagerApi) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {FileManagerApi.class}, device);
        // The factory is registered first so that createConnector for the same SystemType has one
        // to use; it yields a connector exposing the stub as FileManagerApi.
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN,
            () -> new DeviceTypeListActivityTest.Connector(FileManagerApi.class, api));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
    }

    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void aNamedApplicationIsListedAndOpensItsCertificates() throws Exception {
        // The router starts the activity from the application context, and the recorded intent is
        // used to build the page, so its component and extras are the ones routing produced.
        RouterUtils.startActivity("/configuration/cer/CertificateManagementListActivity", null);
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CertificateManagementListActivity page = Robolectric.buildActivity(
            CertificateManagementListActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Two applications were returned and one is shown: id 10.
        assertEquals(1, page.adapter.getItemCount());
        assertEquals(10, page.adapter.getItem(0).getApplicationId());
        RecyclerView list = page.findViewById(R.id.cer_management_recycler_view);
        // A RecyclerView creates no view holders until it is measured and laid out. A pass 1080
        // wide and up to 1920 tall gives position 0 a holder whose itemView can be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CertificateManageSystemActivity.class.getName(), next.getComponent().getClassName());
        // The tapped row passes its application id 10 as PARAM_KEY_2 and the cfg_mqtt string as
        // PARAM_KEY_1; the default of 0 would show the extra missing.
        assertEquals(10, next.getIntExtra("PARAM_KEY_2", 0));
        assertEquals(page.getString(R.string.cfg_mqtt), next.getStringExtra("PARAM_KEY_1"));
    }
}

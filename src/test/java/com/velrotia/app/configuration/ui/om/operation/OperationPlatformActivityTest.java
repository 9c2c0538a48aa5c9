/*
 * Runs the operation platform page end to end. A BusinessPlatformApi proxy answers the status,
 * serial number, time zone, online count and platform sign calls, and reports protocol type 1. A
 * signal XML package written under filesDir/xml is imported into the dictionary, then the page is
 * opened through the router. The test checks the shown protocol name, the connect type, which
 * menus are visible, and where the parameters row leads. Setup happens inside the test, and
 * tearDown still destroys the connector and resets both scheduler hooks.
 */
package com.velrotia.app.configuration.ui.om.operation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.configuration.databinding.NetworkModeBindingBase;
import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.renbedor.api.BusinessPlatformApi;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.ui.monitor.CommonGunParamActivityTest;
import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.renbedor.bean.BusinessPlatformSignBean;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The operation platform page (/ui/om/operation/OperationPlatformActivity) shows the protocol, named
 * by the signal dictionary converted from the device's XML package, and the connect type that the
 * device reports; for IEC104 with certificates off it offers the operating enterprise and advanced
 * parameters, not the certificate upload, and its parameters row opens the IEC104 parameters page.
 */
@RunWith(RobolectricTestRunner.class)
public class OperationPlatformActivityTest {
    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void showsTheDevicesIec104Platform() throws IOException {
        // Trampoline schedulers make the page's fetches and their UI updates finish within setup()
        // and idle().
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        BusinessPlatformSignBean sign = new BusinessPlatformSignBean();
        sign.setProtocolType("1");
        // Any method not listed here returns an error Observable naming it, unless it is a default
        // interface method, so the page gets only the five answers above.
        InvocationHandler device = (proxy, method, args) -> {
            switch (method.getName()) {
                case "getSystemStatus":
                    return Observable.just(BaseResponse.succeed("0"));
                case "getSerialNumber":
                    return Observable.just(BaseResponse.succeed("1"));
                case "getTimeZone":
                    return Observable.just(BaseResponse.succeed("1"));
                case "getOnlineCount":
                    return Observable.just(BaseResponse.succeed(1));
                case "getBusinessPlatformSign":
                    return Observable.just(BaseResponse.succeed(sign));
                default:
                    return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
                        : Observable.error(new UnsupportedOperationException(method.getName()));
            }
        };
        BusinessPlatformApi api = (BusinessPlatformApi) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {BusinessPlatformApi.class}, device);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN,
            () -> new DeviceTypeListActivityTest.Connector(BusinessPlatformApi.class, api));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
        // The package goes into the app's files directory. writePackage and importDictionary are
        // called before the page opens, so the dictionary already holds the entry when the page
        // renders.
        File packages = new File(RuntimeEnvironment.getApplication().getFilesDir(), "xml");
        // 0xb242's protocol signal 0x2043, an enum whose value 1 is named by resource 501
        CommonGunParamActivityTest.writePackage(packages, "45634", "<Counter><SigID value=\"8259\"/><DataType value=\"6\"/>"
            + "<EnumResID value=\"[501=1]\"/><GroupID value=\"1\"/></Counter>",
            "<Item id=\"501\" name=\"IEC104\"/>", "<Item id=\"501\" name=\"IEC 60870-5-104\"/>");
        CommonGunParamActivityTest.importDictionary(packages);

        RouterUtils.startActivity("/ui/om/operation/OperationPlatformActivity");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Confirms the route resolves to this activity, then builds the page from that same
        // Intent.
        assertEquals(OperationPlatformActivity.class.getName(), intent.getComponent().getClassName());
        OperationPlatformActivity page = Robolectric.buildActivity(OperationPlatformActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Gets the NetworkModeBindingBase by searching the window's view tree.
        NetworkModeBindingBase binding = find(page.getWindow().getDecorView());

        // The second Item's name, IEC 60870-5-104, is the one expected for protocol value 1, not
        // IEC104.
        assertEquals("IEC 60870-5-104", binding.firstMenu.rightContent);
        assertEquals(page.getString(R.string.cfg_connect_type_ip), binding.thirdMenu.rightContent);
        assertEquals(View.VISIBLE, binding.enterpriseMenu.getVisibility());
        assertEquals(View.VISIBLE, binding.advancedParamMenu.getVisibility());
        assertEquals(View.GONE, binding.certificatesMenu.getVisibility());

        // The parameters row must start GalvaRexActivity with type 1. The default of -1 makes a
        // missing extra fail the check.
        binding.fourthMenu.performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(GalvaRexActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("type", -1));
    }

    /**
     * Depth-first search for the first view whose DataBindingUtil binding is a
     * NetworkModeBindingBase. A view's own binding is checked before its children, and null is
     * returned when no view in the tree has one.
     */
    private static NetworkModeBindingBase find(View view) {
        Object binding = DataBindingUtil.getBinding(view);
        if (binding instanceof NetworkModeBindingBase) {
            return (NetworkModeBindingBase) binding;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                NetworkModeBindingBase found = find(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

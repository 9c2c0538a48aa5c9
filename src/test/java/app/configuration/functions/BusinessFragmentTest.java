/*
 * Each test installs a connector whose DeviceApi is a proxy that runs default methods and fails
 * every other call as an error stream. It then attaches one business fragment to a themed
 * activity. One test reads the first item of the fragment's first adapter; the other lays out the
 * maintenance list and reads the first row's title. Both expect the export file string.
 */
package app.configuration.functions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.alarm.ui.NormalBusinessAdapter2;
import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.connector2.AbstractServiceConnector;
import app.device.DeviceApi;

import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.bean.NormalBusinessItem;
import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The O&M business page of a connected site device lists its tools (export file first) in the
 * O&M section; its layout binds through the configuration module's mapper. The routed maintenance
 * tab (BusinessFragment2) draws those tools as rows.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessFragmentTest {
    /**
     * A connector holding only the proxied DeviceApi. connect answers at once, and changeCer
     * completes empty.
     */
    static class SiteConnector extends AbstractServiceConnector {
        SiteConnector(DeviceApi deviceApi) {
            addService(DeviceApi.class, deviceApi);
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
        // Default methods run their own body. Every other method returns Observable.error naming
        // the method, so for an Observable-returning call the page meets the failure in its stream
        // rather than as a thrown exception.
        InvocationHandler device = (proxy, method, args) -> method.isDefault()
            ? InvocationHandler.invokeDefault(proxy, method, args)
            : Observable.error(new UnsupportedOperationException(method.getName()));
        DeviceApi api = (DeviceApi) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {DeviceApi.class}, device);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new SiteConnector(api));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
    }

    @After
    public void tearDown() {
        // Removes the connector so it does not carry over to another test.
        ServiceFacade.destroyConnector();
    }

    private static AppCompatActivity page() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup so onCreate inflates with an AppCompat theme.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        return controller.setup().get();
    }

    @Test
    public void listsTheSiteToolsWithExportFileFirst() {
        AppCompatActivity activity = page();
        BusinessFragment fragment = new BusinessFragment();

        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        // firstAdapter is read directly; it must hold at least one tool before position 0 is read.
        NormalBusinessAdapter2 tools = fragment.firstAdapter;
        assertTrue(tools.getItemCount() > 0);
        NormalBusinessItem first = tools.getItem(0);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.export_file), first.getName());
    }

    @Test
    public void maintenanceTabDrawsItsToolsAsRows() {
        BusinessFragment2 fragment = new BusinessFragment2();
        page().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView tools = fragment.requireView().findViewById(R.id.maintenance_recycler_view);
        // Measure and layout make the list create its rows; without them getChildAt(0) would
        // return null.
        tools.measure(0, 0);
        tools.layout(0, 0, 1080, 1920);
        // Child 0 is the first row laid out, since the list starts unscrolled.
        TextView first = tools.getChildAt(0).findViewById(R.id.tv_title);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.export_file), first.getText().toString());
    }
}

/*
 * Opens the configuration export page against a connector whose SignalService is a dynamic proxy,
 * registered under SystemType.UNKNOWN. The proxy answers getSettings with one STRING setting and
 * records each type it is asked for. open() checks that the page asked exactly once, for type 12,
 * and listed that setting. Only then does a test click export. Both tests expect the empty-export
 * toast: one from the page's tvExport view, the other from the title-bar icon of the HM route's
 * subclass. tearDown destroys the connector and resets both Rx scheduler hooks, so no test
 * inherits another's device or schedulers.
 */
package app.configuration.functions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.connector2.AbstractServiceConnector;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.base.util.ToastUtils;
import com.velrotia.app.configuration.R;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;
import com.velrotia.app.platform.commonsetting.bean.Type;
import com.velrotia.app.platform.signalmanager.SignalService;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The configuration export page (route /configuration/SiteConfigExportFragment, and the site
 * app's /configuration/SiteConfigExportHMFragment with export in its title bar) lists the
 * device's settings; with none of them exportable, export writes nothing and says so.
 */
@RunWith(RobolectricTestRunner.class)
public class SiteConfigExportFragmentTest {
    /**
     * Connector that registers only the given SignalService. connect succeeds with a default
     * response, changeCer emits nothing and completes, and close does nothing.
     */
    static class DeviceConnector extends AbstractServiceConnector {
        DeviceConnector(SignalService signals) {
            addService(SignalService.class, signals);
        }

        @Override
        public Observable<BaseResponse<String>> connect() {
            // One default BaseResponse is emitted and the stream completes.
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
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * The activity is kept so the tests can resolve string resources to compare with the toast
     * text.
     */
    private AppCompatActivity activity;

    private SiteConfigExportFragment open(String route) throws ReflectiveOperationException {
        // ToastUtils drops a text shown within the last 3 s, which another test may just have shown
        Field lastShown = ToastUtils.class.getDeclaredField("sLastShowStr");
        // The field is private, so access must be opened before it can be written.
        lastShown.setAccessible(true);
        // sLastShowStr is static, so set takes a null target object; it is reset to null.
        lastShown.set(null, null);
        // Both hooks map to trampoline, so the page's io work and its main-thread delivery run on
        // the calling thread. The settings have therefore arrived once the transaction is
        // committed and the looper idled.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Records the first argument of each getSettings call, in call order.
        List<Object> askedTypes = new ArrayList<>();
        SignalSettingData item = new SignalSettingData();
        item.setId(47099);
        item.setName("Charge limit");
        item.setValue("80");
        item.setUiType(Type.STRING);
        // getSettings returns a one-item response. Default interface methods run their own bodies
        // through invokeDefault. Any other method gets an error Observable naming it, so an
        // unexpected call shows up as a stream error carrying that name.
        InvocationHandler device = (proxy, method, args) -> {
            if ("getSettings".equals(method.getName())) {
                askedTypes.add(args[0]);
                return Observable.just(new BaseResponse<List<ICommonSettingData>>(Collections.singletonList(item)));
            }
            return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
                    : Observable.error(new UnsupportedOperationException(method.getName()));
        };
        // The proxy implements SignalService only; its class loader is the test class's.
        SignalService signals = (SignalService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {SignalService.class}, device);
        // The factory keeps a supplier, and createConnector then builds the connector from it for
        // UNKNOWN.
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN,
                () -> new DeviceConnector(signals));
        ServiceFacade.createConnector(SystemType.UNKNOWN);

        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        activity = controller.setup().get();
        Fragment[] routed = new Fragment[1];
        // As with the dialog tests, routed[0] is read at once, so the router callback must run
        // synchronously.
        RouterUtils.getFragment(route, result -> routed[0] = result.getFragment());
        // The cast holds for both routes only if each resolves to SiteConfigExportFragment or a
        // subclass.
        SiteConfigExportFragment page = (SiteConfigExportFragment) routed[0];
        Bundle args = new Bundle();
        args.putString("setting_title", "Battery");
        // setting_type 12 is the value the askedTypes assertion below expects to reach
        // getSettings.
        args.putInt("setting_type", 12);
        page.setArguments(args);
        // commitNow attaches the page synchronously; the idle then drains any main-looper work the
        // page posted.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one getSettings call was made, with 12 as its argument.
        assertEquals(Collections.singletonList(12), askedTypes);
        // The adapter's first source item takes its title from the setting's name.
        assertEquals("Charge limit", page.mSettingAdapter.getSourceItems().get(0).getItemTitle());
        return page;
    }

    @Test
    public void exportRefusesWhenNoSettingIsExportable() throws ReflectiveOperationException {
        SiteConfigExportFragment page = open("/configuration/SiteConfigExportFragment");
        // Nothing on the page is changed before the click, so export sees only the loaded setting
        // as it came from the device.
        page.getView().findViewById(R.id.tvExport).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clearing sLastShowStr in open() ensures the expected text is actually shown, so the
        // latest toast can be compared.
        assertEquals(activity.getString(R.string.cfg_empty_export_data), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void siteAppExportFromItsTitleBarRefusesTheSame() throws ReflectiveOperationException {
        SiteConfigExportFragment page = open("/configuration/SiteConfigExportHMFragment");
        // The HM route yields the SiteConfigExportHmFragment subclass, which still passes open()'s
        // checks.
        assertTrue(page instanceof app.commonsetting.listener.SiteConfigExportHmFragment);
        com.velrotia.jalrevia.titlebar.DPTitleBar bar = page.getView().findViewById(R.id.site_hm_device_tree_titleBar);
        // In this layout the export trigger is oneIcon in the DPTitleBar binding, not tvExport.
        bar.getBinding().oneIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.cfg_empty_export_data), ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Tests the settings group fragment fetched through the router, against a connector whose only
 * service is a SignalService proxy. The proxy records the type each getSettings call asks for and
 * returns one group item. Other abstract methods fail with UnsupportedOperationException, and
 * default methods run their own bodies. The Rx io and main schedulers are set to trampoline, so Rx
 * work runs on the calling thread and the assertions after commitNow and the looper idle see the
 * loaded list. tearDown resets both plugins and destroys the global connector.
 */
package app.commonsetting.listener;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.connector2.AbstractServiceConnector;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;
import com.velrotia.app.platform.commonsetting.bean.Type;
import com.velrotia.app.platform.signalmanager.SignalService;
import com.velrotia.app.site.R;
import com.velrotia.jalrevia.titlebar.DPTitleBar;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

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
import org.robolectric.RuntimeEnvironment;

/**
 * The site app's settings group page (route /configuration/LanleRioCommonGroupFragment) shows the
 * group title, lists the device's settings of its type, and a tapped group opens the site app's
 * settings page for that group's type.
 */
@RunWith(RobolectricTestRunner.class)
public class LanleRioCommonGroupFragmentTest {
    /**
     * A minimal connector: connect answers with an empty response, changeCer emits nothing, close
     * does nothing, and SignalService is its one registered service.
     */
    static class DeviceConnector extends AbstractServiceConnector {
        DeviceConnector(SignalService signals) {
            addService(SignalService.class, signals);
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

    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void listsTheGroupAndATapOpensItsSettings() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        List<Object> askedTypes = new ArrayList<>();
        SignalSettingData group = new SignalSettingData();
        group.setName("Grid parameters");
        // The value 3 is what the test expects as the opened page's setting_type, not the page's
        // own type 7.
        group.setValue("3");
        group.setUiType(Type.STRING);
        InvocationHandler device = (proxy, method, args) -> {
            if ("getSettings".equals(method.getName())) {
                askedTypes.add(args[0]);
                return Observable.just(new BaseResponse<List<ICommonSettingData>>(Collections.singletonList(group)));
            }
            // InvocationHandler.invokeDefault runs an interface default method's own body through
            // the proxy.
            return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
                    : Observable.error(new UnsupportedOperationException(method.getName()));
        };
        SignalService signals = (SignalService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {SignalService.class}, device);
        // Registering the factory for UNKNOWN and then creating that type makes ServiceFacade hand
        // out this DeviceConnector.
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new DeviceConnector(signals));
        ServiceFacade.createConnector(SystemType.UNKNOWN);

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment[] routed = new Fragment[1];
        // routed[0] is read on the next line, so the router's callback must have run before
        // getFragment returns.
        RouterUtils.getFragment("/configuration/LanleRioCommonGroupFragment", result -> routed[0] = result.getFragment());
        LanleRioCommonGroupFragment page = (LanleRioCommonGroupFragment) routed[0];
        Bundle args = new Bundle();
        args.putString("setting_title", "Grid");
        args.putInt("setting_type", 7);
        page.setArguments(args);
        // commitNow adds the page synchronously; idling the main looper then runs anything it
        // posted.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        // getSettings was asked exactly once, with the setting_type argument 7.
        assertEquals(Collections.singletonList(7), askedTypes);
        DPTitleBar bar = page.getView().findViewById(R.id.site_hm_fragment_set_titleBar);
        assertEquals("Grid", bar.getBinding().titleText.getText().toString());
        // The adapter's first source item is the group the proxy returned.
        ICommonSettingData shown = page.mSettingAdapter.getSourceItems().get(0);
        assertEquals("Grid parameters", shown.getItemTitle());

        // isDataAllowed is called in place of a tap on the item; the expected Intent carries the
        // item's value 3 as setting_type and its name as setting_title.
        page.isDataAllowed(shown);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.velrotia.app.site.configuration.LanleRioUnitedSettingActivity", opened.getComponent().getClassName());
        assertEquals(3, opened.getIntExtra("setting_type", -1));
        assertEquals("Grid parameters", opened.getStringExtra("setting_title"));
    }
}

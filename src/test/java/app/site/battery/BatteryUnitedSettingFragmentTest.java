/*
 * Checks that the battery united settings fragment, built by its route provider with a setting
 * type argument, asks the signal service for that type and shows every row it gets back. setUp
 * makes the Rx io and main-thread schedulers run work at once on the calling thread, builds a
 * proxy SignalService whose getSettings answers two fixed items and records its first argument,
 * and registers a connector for it under SystemType.UNKNOWN. The test attaches the fragment to a
 * Robolectric activity, drains the main looper, then reads the recorded type and the adapter's
 * rows. tearDown destroys the connector and resets both Rx plugins.
 */
package app.site.battery;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.connector2.AbstractServiceConnector;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.commonsetting.bean.SignalSettingData;
import com.velrotia.app.platform.commonsetting.bean.Type;
import com.velrotia.app.platform.signalmanager.SignalService;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import registry.BatteryUnitedSettingFragmentProvider;

/**
 * The site app's energy-storage settings page (route /battery/LanleRioLiConfigUnitedSettingFragment)
 * lists the pack's setting items of its setting type as the signal service answers them.
 */
@RunWith(RobolectricTestRunner.class)
public class BatteryUnitedSettingFragmentTest {
    /**
     * Arguments the proxy's getSettings received, in call order; index 0 is the setting type the
     * fragment asked for.
     */
    private final List<Object> settingTypes = new ArrayList<>();

    /**
     * Minimal connector that only registers the given SignalService: connect emits one empty
     * response, changeCer completes with no value and close does nothing.
     */
    static class SiteConnector extends AbstractServiceConnector {
        SiteConnector(SignalService signals) {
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

    /**
     * Builds one ITEM-type row whose name is "signal " plus its id, so item(47103, "1") gives id
     * 47103, name "signal 47103" and value "1".
     */
    private static SignalSettingData item(int id, String value) {
        SignalSettingData data = new SignalSettingData();
        data.setId(id);
        data.setName("signal " + id);
        data.setUiType(Type.ITEM);
        data.setValue(value);
        data.setUiType(Type.ITEM); // a row, as the site's parsed signals are
        return data;
    }

    @Before
    public void setUp() {
        // With trampoline, scheduled work runs before subscribe returns, so the answer is in the
        // adapter once the looper is idle.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        List<ICommonSettingData> items = Arrays.asList(item(47103, "1"), item(47110, "95"));
        // getSettings answers the two items and records args[0] when the response is emitted, so
        // only subscribed calls are counted. Default interface methods run their own body, and any
        // other method fails with its name so an unexpected service call is visible.
        InvocationHandler pack = (proxy, method, args) -> "getSettings".equals(method.getName())
            ? Observable.just(new BaseResponse<>(items)).doOnNext(answer -> settingTypes.add(args[0]))
            : method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
            : Observable.error(new UnsupportedOperationException(method.getName()));
        SignalService signals = (SignalService) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {SignalService.class}, pack);
        // The factory receives a supplier, and createConnector on the next line builds the
        // connector from it.
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new SiteConnector(signals));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
    }

    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void listsThePacksSettingItemsOfItsType() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // Material widgets inflate only under a MaterialComponents theme, so the theme is set
        // before setup creates the activity.
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        BatteryUnitedSettingFragment page =
            (BatteryUnitedSettingFragment) new BatteryUnitedSettingFragmentProvider().newInstance(activity);
        Bundle args = new Bundle();
        args.putString("setting_title", "Energy storage");
        // This 1004 must come back as getSettings' first argument.
        args.putInt("setting_type", 1004);
        page.setArguments(args);

        // commitNow takes the fragment through creation synchronously, and idle then runs whatever
        // it posted to the main looper.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        // Compared as objects against a boxed Integer, so this passes only if the type arrives as
        // an Integer equal to 1004.
        assertEquals(1004, settingTypes.get(0));
        // Rows keep the service's order: the first carries id 47103 as its signal id string and
        // the second carries the value "95".
        List<? extends ICommonSettingData> rows = page.mSettingAdapter.getSourceItems();
        assertEquals(2, rows.size());
        assertEquals("47103", rows.get(0).getItemSignalId());
        assertEquals("95", rows.get(1).getItemValue());
    }
}

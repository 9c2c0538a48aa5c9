/*
 * Checks that the battery info fragment turns five signals from the service into three rows. The
 * three date parts are joined into one "year/month/day" value, an empty value becomes "NA", and
 * other values pass through unchanged. setUp makes the Rx io and main-thread schedulers run work
 * on the calling thread and registers, under SystemType.UNKNOWN, a connector holding a proxy
 * SignalService that answers getSettings with a fixed list. The test attaches the fragment, drains
 * the looper and reads the adapter's rows. tearDown destroys the connector and resets the Rx
 * plugins.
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
import app.service.registry.LanleRioBatteryInfoFragmentProvider;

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
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The site app's battery information page (route /configuration/LanleRioBatteryInfoFragment) lists
 * the pack's information signals: the into-service date's year, month and day parts become one
 * "year/month/day" row and an empty value shows as "NA".
 */
@RunWith(RobolectricTestRunner.class)
public class LanleRioBatteryInfoFragmentTest {
    /**
     * Connector that only registers the given SignalService; connect emits one empty response,
     * changeCer completes empty and close does nothing.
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
     * Builds one ITEM-type row named "signal " plus its id, carrying the given value as a string.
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
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // The first three values act as the year, month and day parts. The expected "2023/7/15"
        // shows that "2023.0" and "15.5" lose their decimal parts. The fourth value is empty and
        // the fifth is a plain serial.
        List<ICommonSettingData> items = Arrays.asList(item(4386, "2023.0"), item(4387, "7"), item(4388, "15.5"),
            item(1328, ""), item(9, "SN-42"));
        // Unlike the united settings test, getSettings here ignores its arguments and records
        // nothing, since only the produced rows are checked.
        InvocationHandler pack = (proxy, method, args) -> "getSettings".equals(method.getName())
            ? Observable.just(new BaseResponse<>(items))
            : method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
            : Observable.error(new UnsupportedOperationException(method.getName()));
        SignalService signals = (SignalService) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {SignalService.class}, pack);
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
    public void joinsTheIntoServiceDateAndShowsEmptyValuesAsNa() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        AppCompatActivity activity = controller.setup().get();
        LanleRioBatteryInfoFragment page = (LanleRioBatteryInfoFragment) new LanleRioBatteryInfoFragmentProvider().newInstance(activity);
        Bundle args = new Bundle();
        args.putString("setting_title", "Battery information");
        // Only a title is passed; this page is given no setting type argument.
        page.setArguments(args);

        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        List<? extends ICommonSettingData> rows = page.mSettingAdapter.getSourceItems();
        // Five signals in and three rows out: the joined date at index 0, the empty signal shown
        // as "NA" at index 1, then "SN-42" unchanged.
        assertEquals(3, rows.size());
        assertEquals("2023/7/15", rows.get(0).getItemValue());
        assertEquals("NA", rows.get(1).getItemValue());
        assertEquals("SN-42", rows.get(2).getItemValue());
    }
}

/*
 * Answers the page's CloudService calls with a java.lang.reflect.Proxy whose handler knows only
 * getTime, wraps that proxy in a minimal connector registered for UNKNOWN, then attaches the step
 * page to a bare activity. setUp makes Rx run on trampoline schedulers, so the time request and
 * its result run synchronously on the test thread. The assertion formats the same millisecond
 * value with DateUtils and compares it with the page's first text view. Teardown destroys the
 * connector and resets both Rx plugins.
 */
package app.configcheck;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import app.configuration.databinding.ParamsConfigFragmentBinding;
import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.connector2.AbstractServiceConnector;

import cloud.CloudService;

import com.velrotia.app.base.util.DateUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.generalmanager.bean.TimeInfo;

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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The site check step page asks the device for its clock when it opens and shows the device's
 * date.
 */
@RunWith(RobolectricTestRunner.class)
public class SiteCheckPageFragmentTest {
    /**
     * A fixed millisecond instant; the expected text comes from formatting this same value, so the
     * assertion does not hard-code a date.
     */
    private static final long DEVICE_TIME = 1_700_000_000_000L;

    /**
     * Connector whose only service is the proxied CloudService: connect answers with an empty
     * response, changeCer completes without emitting, and close does nothing.
     */
    static class DeviceConnector extends AbstractServiceConnector {
        DeviceConnector(CloudService cloud) {
            addService(CloudService.class, cloud);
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
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // getTime gets a TimeInfo holding DEVICE_TIME; default interface methods run their own
        // bodies through invokeDefault, and any other method returns an error Observable naming
        // itself, so an unexpected call fails instead of yielding null.
        InvocationHandler device = (proxy, method, args) -> {
            if ("getTime".equals(method.getName())) {
                TimeInfo time = new TimeInfo();
                time.setCurrentTime(DEVICE_TIME);
                return Observable.just(new BaseResponse<>(time));
            }
            return method.isDefault() ? InvocationHandler.invokeDefault(proxy, method, args)
                : Observable.error(new UnsupportedOperationException(method.getName()));
        };
        // The proxy implements CloudService alone and sends every call to the handler above.
        CloudService cloud = (CloudService) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {CloudService.class}, device);
        // Registration must precede createConnector, which is given the same SystemType.
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new DeviceConnector(cloud));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
    }

    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void showsTheDevicesDate() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SiteCheckPageFragment page = new SiteCheckPageFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        // DataBindingUtil.getBinding returns the binding already attached to the page's root view,
        // so no new binding is inflated.
        ParamsConfigFragmentBinding binding = DataBindingUtil.getBinding(page.requireView());
        assertEquals(DateUtils.getDatetime("yyyy-MM-dd", DEVICE_TIME), binding.textView1.getText().toString());
    }
}

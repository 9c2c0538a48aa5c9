/*
 * Launches SystemTimeActivity against a connector that serves two services. OpenSiteService
 * returns a configuration with one zone (city Perth, "+08:00") and a fixed time. CloudService
 * records every TimeInfo it is sent and answers true. The test finds the SiteTimeConfigFragment
 * the activity hosts, checks that its zone text names Perth, and clicks submit. It then compares
 * the first recorded TimeInfo with the configured time and city, and checks that the activity is
 * finishing with RESULT_OK.
 */
package app.configuration.functions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.connector2.AbstractServiceConnector;
import app.monitor.model.DebouncedClickListener;
import app.opensite.OpenSiteService;

import cloud.CloudService;

import com.velrotia.app.configuration.R;
import com.velrotia.app.configuration.ui.SystemTimeActivity;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.configmanager.bean.GuideOpenSiteConfigInfo;
import com.velrotia.app.platform.generalmanager.bean.TimeInfo;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The system time page (SystemTimeActivity) shows the device's time zone from its open-site
 * configuration; submit sends the device's time and zone back, and a success closes the page OK.
 */
@RunWith(RobolectricTestRunner.class)
public class SiteTimeConfigFragmentTest {
    /**
     * Every TimeInfo passed to setTimeInfo, in order; JUnit creates a new test instance, and so a
     * new list, for each test method.
     */
    private final List<TimeInfo> sent = new ArrayList<>();

    /**
     * An inner, non-static class, so the anonymous CloudService inside it can add to the enclosing
     * test's sent list.
     */
    class DeviceConnector extends AbstractServiceConnector {
        DeviceConnector(GuideOpenSiteConfigInfo config) {
            addService(OpenSiteService.class, new OpenSiteService() {
                @Override
                public Observable<BaseResponse<GuideOpenSiteConfigInfo>> queryGuideConfig() {
                    // Every query returns the same config object built in the test.
                    return Observable.just(new BaseResponse<>(config));
                }
            });
            addService(CloudService.class, new CloudService() {
                @Override
                public Observable<BaseResponse<Boolean>> setTimeInfo(TimeInfo timeInfo) {
                    sent.add(timeInfo);
                    // The response body is true, the success case that lets the page finish.
                    return Observable.just(new BaseResponse<>(true));
                }
            });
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
    public void showsTheDeviceZoneAndSubmitSendsItsTime() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // lastClickTimes is static and outlives single tests; it is cleared so the submit click
        // starts with no recorded clicks.
        DebouncedClickListener.lastClickTimes.clear();
        TimeInfo.TimeZone perth = new TimeInfo.TimeZone();
        perth.setArea("UTC");
        perth.setTime("+08:00");
        perth.setCity("Perth");
        GuideOpenSiteConfigInfo config = new GuideOpenSiteConfigInfo();
        config.setTimeZoneList(Collections.singletonList(perth));
        config.setTimeZone(perth);
        // This exact value must come back unchanged as the sent TimeInfo's current time.
        config.setTime(1_700_000_000_000L);
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new DeviceConnector(config));
        ServiceFacade.createConnector(SystemType.UNKNOWN);

        // setup() takes the activity through create, start and resume; the idle then lets the
        // queried config reach the fragment's views.
        SystemTimeActivity page = Robolectric.buildActivity(SystemTimeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SiteTimeConfigFragment time = null;
        // The loop keeps the last match. If none is found, time stays null and the next line
        // throws NullPointerException.
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SiteTimeConfigFragment) {
                time = (SiteTimeConfigFragment) fragment;
            }
        }
        // contains is used, so the zone text may carry more than the city name.
        assertTrue(((TextView) time.getView().findViewById(R.id.timeZoneSetting)).getText().toString().contains("Perth"));

        time.getView().findViewById(R.id.btnSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The time sent is the configured one, not the clock's current time.
        assertEquals(1_700_000_000_000L, sent.get(0).getCurrentTime());
        assertEquals("Perth", sent.get(0).getTimeZone().getCity());
        assertTrue(page.isFinishing());
        // RESULT_OK is set on the activity, as the ShadowActivity reports it.
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }
}

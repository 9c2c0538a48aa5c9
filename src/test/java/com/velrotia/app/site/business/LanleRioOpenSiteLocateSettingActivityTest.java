/*
 * Opens the site location page against an OpenSiteService that reports the coordinates and a
 * CloudService that records every location it is sent. It then submits twice: a longitude of 200
 * is refused with a toast and sends nothing, and 120.25 is sent with the reported latitude, after
 * which the page finishes with RESULT_OK. The connector has to be created before the page is
 * built, because the coordinates load during setup.
 */
package com.velrotia.app.site.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.databinding.ToastLayoutBinding;
import app.monitor.model.DebouncedClickListener;
import app.opensite.OpenSiteService;

import cloud.CloudService;

import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.configmanager.bean.GuideOpenSiteConfigInfo;
import com.velrotia.app.site.R;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The site location page, opened from the open-site settings, shows the site's coordinates as the
 * device reports them, refuses a longitude past 180 and sends a valid one to the device, then goes
 * back with a result.
 */
@RunWith(RobolectricTestRunner.class)
public class LanleRioOpenSiteLocateSettingActivityTest {
    /**
     * Drops the connector, the stored facade state and the RxJava hooks so later tests start
     * unconnected.
     */
    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        ServiceFacade.clearStored();
        RxJavaPlugins.reset();
    }

    /**
     * The debounce record is cleared first, so the second submit, which comes soon after the
     * first, is not dropped as a repeated click.
     */
    private static void submit(LanleRioOpenSiteLocateSettingActivity page) {
        DebouncedClickListener.lastClickTimes.clear();
        View button = page.findViewById(R.id.btnSubmit);
        button.setPressed(true);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the text from the toast's custom view through its binding.
     */
    private static String latestToast() {
        return ToastLayoutBinding.bind(ShadowToast.getLatestToast().getView()).toastText.getText().toString();
    }

    @Test
    public void showsTheSiteCoordinatesRefusesAWrongLongitudeAndSendsAValidOne() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        GuideOpenSiteConfigInfo config = new GuideOpenSiteConfigInfo();
        config.setLatitude("31.2");
        config.setLongitude("121.5");
        // Each pair sent to setLocation, in call order.
        List<Pair<String, String>> sent = new ArrayList<>();
        OpenSiteService openSite = new OpenSiteService() {
            @Override
            public Observable<BaseResponse<GuideOpenSiteConfigInfo>> queryGuideConfig() {
                return Observable.just(BaseResponse.succeed(config));
            }
        };
        CloudService cloud = new CloudService() {
            @Override
            public Observable<BaseResponse<Boolean>> setLocation(Pair<String, String> location) {
                sent.add(location);
                return Observable.just(BaseResponse.succeed(true));
            }
        };
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new DeviceTypeListActivityTest.Connector(OpenSiteService.class, openSite) {
            {
                addService(CloudService.class, cloud);
            }
        });
        ServiceFacade.createConnector(SystemType.UNKNOWN);

        // setting_single false and a title, the extras the open-site settings pass to this page.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), LanleRioOpenSiteLocateSettingActivity.class)
            .putExtra("setting_single", false).putExtra("setting_title", "Site location");
        LanleRioOpenSiteLocateSettingActivity page = Robolectric.buildActivity(LanleRioOpenSiteLocateSettingActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        EditText longitude = page.findViewById(R.id.longitudeEt);
        // Both fields are filled from the reported config: longitude "121.5" and latitude "31.2".
        assertEquals("121.5", longitude.getText().toString());
        assertEquals("31.2", ((EditText) page.findViewById(R.id.latitudeEt)).getText().toString());

        // 200 is past the 180 limit, so the page toasts cfg_longitude_tips, sends nothing and
        // stays open.
        longitude.setText("200");
        submit(page);
        assertEquals(page.getString(R.string.cfg_longitude_tips), latestToast());
        assertTrue(sent.isEmpty());
        assertFalse(page.isFinishing());

        // With 120.25 a single pair is sent, carrying the longitude first and the unchanged
        // latitude "31.2" second.
        longitude.setText("120.25");
        submit(page);
        assertEquals(1, sent.size());
        assertEquals("120.25", sent.get(0).first);
        assertEquals("31.2", sent.get(0).second);
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }
}

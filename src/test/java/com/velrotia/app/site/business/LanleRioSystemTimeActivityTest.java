/*
 * Opens the system-time page with an OpenSiteService that reports two zones and selects the second
 * one. It then finds the hosted time setting fragment, waits until its zone cell shows the
 * reported zone, and opens the zone picker from that cell. The picker's intent must carry the full
 * zone list.
 */
package com.velrotia.app.site.business;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.opensite.OpenSiteService;
import app.site.datetime.LanleRioTimeSettingFragment;

import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.configmanager.bean.GuideOpenSiteConfigInfo;
import com.velrotia.app.platform.generalmanager.bean.TimeInfo;
import com.velrotia.app.site.opensite.LanleRioTimeZoneSelectActivity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The site system-time page, opened from the open-site settings, hosts the time setting fragment:
 * it shows the site's time zone as the device reports it, and tapping it opens the time zone picker
 * with the device's zones.
 */
@RunWith(RobolectricTestRunner.class)
public class LanleRioSystemTimeActivityTest {
    /**
     * Both zones share the area "UTC" and offset "+08:00", so only the city tells them apart;
     * Perth is shown as "(UTC+08:00)Perth".
     */
    private static TimeInfo.TimeZone zone(String city) {
        TimeInfo.TimeZone zone = new TimeInfo.TimeZone();
        zone.setArea("UTC");
        zone.setTime("+08:00");
        zone.setCity(city);
        return zone;
    }

    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        ServiceFacade.clearStored();
    }

    @Test
    public void showsTheDeviceZoneAndOpensThePickerWithItsZones() throws InterruptedException {
        GuideOpenSiteConfigInfo config = new GuideOpenSiteConfigInfo();
        List<TimeInfo.TimeZone> zones = Arrays.asList(zone("Shanghai"), zone("Perth"));
        config.setTimeZoneList(zones);
        // Perth, index 1, is the device's current zone, so the cell has to show it rather than the
        // first entry in the list.
        config.setTimeZone(zones.get(1));
        config.setTime(1_700_000_000_000L);
        OpenSiteService service = new OpenSiteService() {
            @Override
            public Observable<BaseResponse<GuideOpenSiteConfigInfo>> queryGuideConfig() {
                return Observable.just(new BaseResponse<>(config));
            }
        };
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new DeviceTypeListActivityTest.Connector(OpenSiteService.class, service));
        ServiceFacade.createConnector(SystemType.UNKNOWN);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanleRioSystemTimeActivity.class);
        LanleRioSystemTimeActivity page = Robolectric.buildActivity(LanleRioSystemTimeActivity.class, intent).setup().get();
        LanleRioTimeSettingFragment fragment = null;
        // The fragment is looked up by type among the page's fragments; if several match, the last
        // one wins.
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof LanleRioTimeSettingFragment) {
                fragment = (LanleRioTimeSettingFragment) f;
            }
        }
        TextView zoneText = null;
        // Polls up to 100 times, sleeping 20 ms and idling the main looper each round, for about
        // two seconds at most, because the zone text does not appear after a single idle. If Perth
        // never shows, the assertion reports the last text read.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            zoneText = (TextView) fragment.timeZoneCell.findRightView(0);
            if (zoneText.getText().toString().contains("Perth")) {
                break;
            }
        }
        assertEquals("(UTC+08:00)Perth", zoneText.getText().toString());

        // Calls the cell's handler directly; the picker intent's key_time_zone list must carry
        // both zones.
        fragment.openTimeZoneSelect(fragment.timeZoneCell);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(LanleRioTimeZoneSelectActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, ((List<?>) next.getSerializableExtra("key_time_zone")).size());
    }
}

/*
 * Fakes the guide-config query with a config holding one zone and a fixed device time, installs it
 * as the service connector, and opens the system-time page. The page's time setting fragment loads
 * that config off the main thread, so the test polls until the fragment's view model holds the
 * device time. It then opens the date picker and confirms it, and opens the time-only picker and
 * confirms it, checking the page's cells and the view model after each. tearDown drops the
 * connector and the stored facade state, which are static and would otherwise leak into later
 * tests.
 */
package app.site.hm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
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
import com.velrotia.app.site.R;
import com.velrotia.app.site.business.LanleRioSystemTimeActivity;

import io.reactivex.rxjava3.core.Observable;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The site date/time picker as the system-time page opens it: the date picker's confirm sets the
 * page's date (keeping the device's time of day), and the time-only picker starts at the device's
 * time and its confirm sets the page's time.
 */
@RunWith(RobolectricTestRunner.class)
public class DatePickerDialog2Test {
    /**
     * Epoch milliseconds returned as the device's time; the polling loop waits until the view
     * model's timestamp equals it.
     */
    private static final long DEVICE_TIME = 1_700_000_000_000L;

    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        ServiceFacade.clearStored();
    }

    /**
     * Depth-first search for the first TextView with exactly this text, or null if none has it.
     */
    private static TextView withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void confirmHandsThePickedDateAndTimeToThePage() throws InterruptedException {
        GuideOpenSiteConfigInfo config = new GuideOpenSiteConfigInfo();
        TimeInfo.TimeZone zone = new TimeInfo.TimeZone();
        zone.setArea("UTC");
        zone.setTime("+08:00");
        zone.setCity("Perth");
        config.setTimeZoneList(Collections.singletonList(zone));
        config.setTimeZone(zone);
        config.setTime(DEVICE_TIME);
        // Only queryGuideConfig is overridden; it answers at once with the config built above.
        OpenSiteService service = new OpenSiteService() {
            @Override
            public Observable<BaseResponse<GuideOpenSiteConfigInfo>> queryGuideConfig() {
                return Observable.just(new BaseResponse<>(config));
            }
        };
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new DeviceTypeListActivityTest.Connector(OpenSiteService.class, service));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
        LanleRioSystemTimeActivity page = Robolectric.buildActivity(LanleRioSystemTimeActivity.class,
            new Intent(RuntimeEnvironment.getApplication(), LanleRioSystemTimeActivity.class)).setup().get();
        LanleRioTimeSettingFragment fragment = null;
        // Keeps the last matching fragment; if there is none, fragment stays null and the poll
        // below throws.
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof LanleRioTimeSettingFragment) {
                fragment = (LanleRioTimeSettingFragment) f;
            }
        }
        // Waits at most 100 rounds of 20 ms, about two seconds. Sleeping gives the background load
        // time to finish, and idling runs its main-thread callbacks. If the timestamp never
        // arrives, the assertions below fail.
        for (int i = 0; i < 100 && fragment.getViewModel().getTimestamp() != DEVICE_TIME; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Formatted in the JVM's default zone, as are the values it is compared with, so the zone
        // set in the config does not change the expected text.
        String deviceTime = new SimpleDateFormat("HH:mm").format(new Date(DEVICE_TIME));

        // Called directly with a null view in place of a tap.
        fragment.onDateClick2(null);
        shadowOf(Looper.getMainLooper()).idle();
        View date = fragment.dateDialog.getDialog().getWindow().getDecorView();
        // In date mode the picker part of the dialog is visible; in time-only mode it is GONE.
        assertEquals(View.VISIBLE, date.findViewById(R.id.site_hm_dialog_date_picker).getVisibility());
        withText(date, page.getString(R.string.confirm)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The expected date is the day the test runs, in yyyy/MM/dd form.
        assertEquals(new SimpleDateFormat("yyyy/MM/dd").format(new Date()),
            ((TextView) fragment.dateCell.findRightView(0)).getText().toString());
        // Confirming a date must keep the device's hour and minute in the view model's timestamp.
        assertEquals(deviceTime, new SimpleDateFormat("HH:mm").format(new Date(fragment.getViewModel().getTimestamp())));

        fragment.onTimeClick2(null);
        shadowOf(Looper.getMainLooper()).idle();
        View time = fragment.timeDialog.getDialog().getWindow().getDecorView();
        assertEquals(View.GONE, time.findViewById(R.id.site_hm_dialog_date_picker).getVisibility());
        // The time-only picker's title starts at the device time in HH:mm form.
        assertEquals(deviceTime, ((TextView) time.findViewById(R.id.site_hm_dialog_date_title)).getText().toString());
        withText(time, page.getString(R.string.confirm)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(deviceTime, ((TextView) fragment.timeCell.findRightView(0)).getText().toString());
    }
}

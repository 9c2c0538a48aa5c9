/*
 * Opens the alarm detail page for an unacknowledged, uncleared alarm passed in the "alarm" extra,
 * with a stub connection whose alarm service returns a fixed reason and suggestion. The test
 * repeatedly drains the main looper and walks the window's whole view tree, collecting the text of
 * every shown TextView with non-zero height. It stops once the suggestion appears or after 100
 * rounds, then asserts on the joined text and on exact button labels.
 */
package com.velrotia.app.alarm.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.connector2.AbstractServiceConnector;
import app.platform.monitor.AlarmMonitor;

import com.velrotia.app.platform.alarmmanager.AlarmDetail;
import com.velrotia.app.platform.alarmmanager.AlarmItemBase;
import com.velrotia.app.platform.alarmmanager.AlarmService;
import com.velrotia.app.platform.common.BaseResponse;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The alarm detail page (the Alarms tab's, /alarm/AlarmDetailActivity) shows the cause and the
 * suggestion of the detail that the connection's alarm service gives, and its clear and acknowledge
 * buttons say what they do.
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmDetailActivityTest {
    /** A connection whose alarm service gives a detail with a cause and a suggestion. */
    static class CloudLink extends AbstractServiceConnector {
        /**
         * Only getAlarmDetail is answered, and its argument is ignored, so every alarm gets the
         * same detail.
         */
        CloudLink() {
            addService(AlarmService.class, new AlarmService() {
                @Override
                public Observable<BaseResponse<AlarmDetail>> getAlarmDetail(AlarmItemBase alarm) {
                    AlarmDetail detail = new AlarmDetail();
                    detail.setReason("The mains input is cut off.");
                    detail.setSuggestion("Check the input switch.");
                    return Observable.just(new BaseResponse<>(detail));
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
        // The shared alarm monitor is stopped under the empty key, and the connector and stored
        // state are dropped, so nothing carries into the next test.
        AlarmMonitor.getInstance().stopMonitoring("");
        ServiceFacade.destroyConnector();
        ServiceFacade.clearStored();
    }

    @Test
    public void showsTheCauseAndSuggestionAndNamesItsButtons() throws InterruptedException {
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, CloudLink::new);
        ServiceFacade.createConnector(SystemType.UNKNOWN);
        AlarmItemBase alarm = new AlarmItemBase();
        alarm.setName("Mains lost");
        // Both flags false means the alarm is neither acknowledged nor cleared; this is the state
        // in which the page is checked for its Clear and Confirm buttons.
        alarm.setAckState(false);
        alarm.setClearState(false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlarmDetailActivity.class)
                .putExtra("alarm", alarm);
        AlarmDetailActivity page = Robolectric.buildActivity(AlarmDetailActivity.class, intent).setup().get();

        List<String> shown = new ArrayList<>();
        // The loop ends early once the joined text contains "input switch", that is once the
        // suggestion has rendered. shown is cleared every round so that only the latest pass
        // counts.
        for (int i = 0; i < 100 && !String.join("|", shown).contains("input switch"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            shown.clear();
            collectShownTexts(page.getWindow().getDecorView(), shown);
        }
        String texts = String.join("|", shown);
        assertTrue(texts, texts.contains("The mains input is cut off.") && texts.contains("Check the input switch."));
        // Labels are compared as whole list entries, not as substrings of the joined text, so a
        // button must read exactly Clear or Confirm.
        assertTrue(texts, shown.contains("Clear") && shown.contains("Confirm"));
    }

    private static void collectShownTexts(View view, List<String> out) {
        // Views that are not shown, or that are laid out with zero height, are skipped, so text in
        // hidden or collapsed views cannot satisfy the assertions.
        if (view instanceof TextView && view.isShown() && view.getHeight() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectShownTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}

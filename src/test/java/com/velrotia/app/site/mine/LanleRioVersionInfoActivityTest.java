/*
 * Robolectric test that registers a connector for SystemType.UNKNOWN, built from a String service
 * type, creates it and gives it a live_c connection parameter. It then routes to the version page
 * through RouterUtils and builds the activity from the intent the router recorded. The test reads
 * the result from the screen: the hotline field text and visibility, the open-source row title,
 * and the url extra of the intent its click starts. tearDown destroys the connector and clears
 * stored values after each test.
 */
package com.velrotia.app.site.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.connect.ConnectParam;
import app.connect.ServiceConnectorFactory;
import app.connect.ServiceFacade;
import app.connect.SystemType;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.monitor.ui.activity.DeviceTypeListActivityTest;
import com.velrotia.app.site.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The site version page (route /mine/LanleRioVersionInfoActivity) of a live_c device shows the
 * compile time without the hotline, and its open-source row opens the open-source notice.
 */
@RunWith(RobolectricTestRunner.class)
public class LanleRioVersionInfoActivityTest {
    @After
    public void tearDown() {
        // Both calls run after each test, so the connector and the connection parameter set here
        // do not carry over into later tests.
        ServiceFacade.destroyConnector();
        ServiceFacade.clearStored();
    }

    @Test
    public void liveDeviceShowsTheCompileTimeAndOpensTheOpenSourceNotice() {
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN,
            () -> new DeviceTypeListActivityTest.Connector(String.class, ""));
        ServiceFacade.createConnector(SystemType.UNKNOWN);
        // getConnector returns the connector made on the line above, so createConnector must run
        // first; the live_c type is what the assertions below depend on.
        ServiceFacade.getConnector().setConnParam(new ConnectParam(new ConnectParam.Builder().withType("live_c")));
        Bundle extras = new Bundle();
        // The profile extra is a JSON string holding only a title.
        extras.putString("profile", "{\"title\":\"Version\"}");
        RouterUtils.startActivity("/mine/LanleRioVersionInfoActivity", extras);
        // RouterUtils only asks the application to start the page, and Robolectric records that
        // intent without launching it; the test takes the intent back so the activity it builds
        // keeps the routed extras.
        Intent routed = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        LanleRioVersionInfoActivity page = Robolectric.buildActivity(LanleRioVersionInfoActivity.class, routed).setup().get();

        // For this device type the hotline text view shows the compile time string, while the
        // separate hot_line row is hidden.
        assertEquals(page.getString(R.string.compile_time), ((TextView) page.findViewById(R.id.service_hotLine)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.hot_line).getVisibility());
        View openSource = page.findViewById(R.id.open_source_layout);
        assertEquals(page.getString(R.string.uikit_open_source_notice_menu),
            ((TextView) openSource.findViewById(R.id.open_source_title)).getText().toString());
        // performClick runs the row's listener at once, so the started intent is already recorded
        // when it is read on the next line.
        openSource.performClick();
        Intent notice = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("file:///android_asset/all_app_open_source_notice.html", notice.getStringExtra("url"));
    }
}

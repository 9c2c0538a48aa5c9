/*
 * Registers a connector for UNKNOWN that does nothing, types it live_c, and opens the V2 version
 * page through its route with a profile JSON that gives only a title. The page reuses its hotline
 * rows for this connection: the label shows the compile-time string, the number view shows the
 * build's compile time, and the hotline layout is gone. tearDown destroys the connector and clears
 * the facade's stored data, so the live_c type does not reach other tests.
 */
package com.velrotia.app.profile.ui;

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
import app.connector2.AbstractServiceConnector;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.profile.R;

import io.reactivex.rxjava3.core.Observable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The V2 version page (/profile/VersionInfoV2Activity) of a live_c connection shows the build's
 * compile time where other connections show the service hotline, under the caller's title.
 */
@RunWith(RobolectricTestRunner.class)
public class VersionInfoV2ActivityTest {
    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
        ServiceFacade.clearStored();
    }

    @Test
    public void liveConnectionShowsTheCompileTimeInsteadOfTheHotline() {
        // connect answers at once, changeCer emits nothing, and close does nothing, so only the
        // connection type matters here.
        ServiceConnectorFactory.registerConnector(SystemType.UNKNOWN, () -> new AbstractServiceConnector() {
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
        });
        ServiceFacade.createConnector(SystemType.UNKNOWN);
        // The live_c type selects the compile-time display in place of the service hotline.
        ServiceFacade.getConnector().setConnParam(new ConnectParam(new ConnectParam.Builder().withType("live_c")));

        Bundle extras = new Bundle();
        // The JSON holds only a title, and that title is what the toolbar shows.
        extras.putString("profile", "{\"title\":\"Versions\"}");
        RouterUtils.startActivity("/profile/VersionInfoV2Activity", extras);
        Intent routed = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        VersionInfoV2Activity page = Robolectric.buildActivity(VersionInfoV2Activity.class, routed).setup().get();

        // The title is read from the toolbar info's observable field rather than from a view.
        assertEquals("Versions", page.getToolBarInfo().getTitleObservable().get().toString());
        assertEquals(page.getString(R.string.compile_time), ((TextView) page.findViewById(R.id.service_hotLine)).getText().toString());
        assertEquals("2025-04-08 11:31:22", ((TextView) page.findViewById(R.id.hotLine_number)).getText().toString());
        // The hotline layout is GONE, while the label and number views stay in use for the compile
        // time.
        assertEquals(View.GONE, page.findViewById(R.id.service_hotline_layout).getVisibility());
    }
}

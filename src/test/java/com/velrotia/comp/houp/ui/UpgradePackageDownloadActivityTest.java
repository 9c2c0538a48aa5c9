/*
 * Both tests run the download page under Robolectric. The first takes the shared local server from
 * HoupServer.get, which also drains requests an earlier test left. It queues one JSON package for
 * product type SUN2000, points the shared CertHttpClient at a plain OkHttpClient, and starts the
 * page with its parameter serialized as JSON under PARAM_KEY. It then checks the query, waits for
 * the list, and expects a connectivity broadcast to send the query again. The second test never
 * creates the page and calls checkNewVersion on its fields directly.
 */
package com.velrotia.comp.houp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.comp.houp.entity.FirmwareResult;
import com.velrotia.comp.houp.entity.QueryFirmwareInfo;
import com.velrotia.comp.houp.entity.UpgradePageParam;
import com.velrotia.comp.houp.entity.UpgradeVersion;

import app.config2.CertHttpClient;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The upgrade package download page, opened with its page parameter as the upgrade management screen
 * opens it: it asks the upgrade server (a local MockWebServer here) for the packages of the given
 * device and lists what the server offers, preselecting the device's packages; a network change
 * (its connectivity receiver) asks the server again.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradePackageDownloadActivityTest {

    @Test
    public void listsThePackagesTheServerOffersForTheDevice() throws Exception {
        // This must run before the page is built, because its first call sets HoupConfig.BASE_URL.
        MockWebServer server = HoupServer.get();
        // MockWebServer answers requests in the order their responses were queued, so this body
        // answers the page's first query.
        server.enqueue(new MockResponse().setBody("[{\"productType\":\"SUN2000\",\"firmware\":\"V100R001C00SPC110\","
                + "\"pkgFileName\":\"SUN2000_V100R001C00SPC110_main.zip\",\"pkgDownloadUrl\":\"/pkg/main.zip\","
                + "\"signDownloadUrl\":\"/pkg/main.zip.sig\",\"signFileName\":\"main.zip.sig\"}]"));
        // The field belongs to the shared CertHttpClient instance, so the replacement stays in
        // place for later tests in the same JVM.
        CertHttpClient.getInstance().okHttpClient = new OkHttpClient();

        QueryFirmwareInfo device = new QueryFirmwareInfo("SUN2000F", "SUN2000", "V100R001C00SPC100");
        // Default selection is what the check on selectedResults below relies on.
        device.setDefaultSelected(true);
        UpgradePageParam param = new UpgradePageParam();
        param.setHoupDownloadDir(RuntimeEnvironment.getApplication().getCacheDir().getPath());
        param.setHoupParamList(Collections.singletonList(device));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpgradePackageDownloadActivity.class)
                .putExtra("PARAM_KEY", JsonUtil.objectToJson(param));

        UpgradePackageDownloadActivity activity =
                Robolectric.buildActivity(UpgradePackageDownloadActivity.class, intent).setup().get();

        // takeRequest waits up to 5 seconds and returns null on timeout, so a page that never
        // queries fails with a NullPointerException on the next line.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/rest/dp/cloud/v1/upgrade/houp/updates", request.getPath());
        assertTrue(request.getBody().readUtf8().contains("\"productType\":\"SUN2000\""));
        long end = System.currentTimeMillis() + 5000;
        // Each pass sleeps 50 ms and idles the paused main looper so that work posted to it runs.
        // After 5 seconds the loop stops, and the count check reports the failure.
        while (activity.adapter.getItemCount() == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1, activity.adapter.getItemCount());
        assertEquals("SUN2000_V100R001C00SPC110_main.zip", activity.adapter.getData().get(0).getPkgFileName());
        assertTrue(activity.selectedResults.contains(activity.adapter.getData().get(0)));
        // This empty list answers the second query.
        server.enqueue(new MockResponse().setBody("[]"));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling delivers the broadcast to the page's receiver.
        shadowOf(Looper.getMainLooper()).idle();
        RecordedRequest again = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/rest/dp/cloud/v1/upgrade/houp/updates", again.getPath());
    }

    @Test
    public void aPackageNameWithADottedVersionGivesTheTypeAfterItsLastUnderscore() {
        // The activity is built without setup, so onCreate never runs and no request reaches the
        // server.
        UpgradePackageDownloadActivity activity = Robolectric.buildActivity(UpgradePackageDownloadActivity.class).get();
        activity.versionList.add(new UpgradeVersion("SUN2000F", "SUN2000", "V1.0.2"));
        FirmwareResult info = new FirmwareResult();
        info.setProductType("SUN2000");
        info.setFirmware("V1.0.2");
        info.setPkgFileName("SUN2000_V1.0.2_main.zip");

        // For SUN2000_V1.0.2_main.zip the text after the last underscore is main.zip and the
        // expected type is main, so the dots inside V1.0.2 must not decide where the type starts.
        activity.checkNewVersion("SUN2000F", info);

        assertEquals("main", activity.versionList.get(0).getPackageType());
    }
}

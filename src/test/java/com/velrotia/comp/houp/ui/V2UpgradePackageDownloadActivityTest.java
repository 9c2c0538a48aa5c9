/*
 * The test takes the same path as the first version's test. It gets the shared server from
 * HoupServer.get, queues one SUN2000 package, swaps in a plain OkHttpClient, and starts the page
 * with the JSON parameter under PARAM_KEY. Unlike that test, it reads the item count from the
 * adapter of the rvUpgradePackList view and checks the recorded request only after the list has
 * filled. It then sends a connectivity broadcast and expects a second query.
 */
package com.velrotia.comp.houp.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.base.util.JsonUtil;
import com.velrotia.comp.houp.R;
import com.velrotia.comp.houp.entity.QueryFirmwareInfo;
import com.velrotia.comp.houp.entity.UpgradePageParam;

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
 * The second version of the upgrade package download page (route /houp/V2UpgradePackageDownloadActivity)
 * asks the upgrade server (a local MockWebServer here) for the device's packages and lists what it
 * offers; a network change (its connectivity receiver) asks again.
 */
@RunWith(RobolectricTestRunner.class)
public class V2UpgradePackageDownloadActivityTest {

    @Test
    public void listsThePackagesTheServerOffers() throws Exception {
        MockWebServer server = HoupServer.get();
        server.enqueue(new MockResponse().setBody("[{\"productType\":\"SUN2000\",\"firmware\":\"V100R001C00SPC120\","
                + "\"pkgFileName\":\"SUN2000_V100R001C00SPC120.zip\",\"pkgDownloadUrl\":\"/pkg/v2.zip\","
                + "\"signDownloadUrl\":\"/pkg/v2.zip.sig\",\"signFileName\":\"v2.zip.sig\"}]"));
        // The replacement goes onto the shared CertHttpClient instance and stays for later tests
        // in this JVM.
        CertHttpClient.getInstance().okHttpClient = new OkHttpClient();
        QueryFirmwareInfo device = new QueryFirmwareInfo("SUN2000F", "SUN2000", "V100R001C00SPC100");
        device.setDefaultSelected(true);
        UpgradePageParam param = new UpgradePageParam();
        param.setHoupDownloadDir(RuntimeEnvironment.getApplication().getCacheDir().getPath());
        param.setHoupParamList(Collections.singletonList(device));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), V2UpgradePackageDownloadActivity.class)
                .putExtra("PARAM_KEY", JsonUtil.objectToJson(param));

        V2UpgradePackageDownloadActivity activity =
                Robolectric.buildActivity(V2UpgradePackageDownloadActivity.class, intent).setup().get();
        // takeRequest waits up to 5 seconds for the page's query and returns null if none arrives.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        RecyclerView list = activity.findViewById(R.id.rvUpgradePackList);
        long end = System.currentTimeMillis() + 5000;
        // Each pass sleeps 50 ms and idles the paused main looper so that work posted to it runs.
        // After 5 seconds the loop ends, and the count assertion reports the failure.
        while (list.getAdapter().getItemCount() == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("/rest/dp/cloud/v1/upgrade/houp/updates", request.getPath());
        assertTrue(request.getBody().readUtf8().contains("\"productType\":\"SUN2000\""));
        assertEquals(1, list.getAdapter().getItemCount());
        // The response is queued before the broadcast so that the second query gets an answer.
        server.enqueue(new MockResponse().setBody("[]"));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling delivers the broadcast to the page's receiver.
        shadowOf(Looper.getMainLooper()).idle();
        RecordedRequest again = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/rest/dp/cloud/v1/upgrade/houp/updates", again.getPath());
    }
}

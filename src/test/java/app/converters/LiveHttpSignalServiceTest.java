/*
 * Tests LiveHttpSignalService's Wi-Fi scan against a MockWebServer that returns JSON with an
 * errCode and a list. The request is a form posted to /set_wifi_comp_para.asp, and one of its
 * fields holds URL-encoded JSON that asks for type 5. With errCode 0, only list entries with a
 * non-empty ssid are kept. A nonzero errCode gives a failed response whose code is -1, not the
 * device's own code.
 */
package app.converters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.signalmanager.bean.LiveWifiInfo;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The live HTTP signal service asks the device web server for the Wi-Fi networks it sees: the
 * scan answer's error code decides failure, and networks without a name are dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveHttpSignalServiceTest {
    private final MockWebServer server = new MockWebServer();

    private LiveHttpSignalService service;

    @Before
    public void setUp() throws Exception {
        server.start();
        Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(server.url("/").toString())
            .client(new OkHttpClient())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build();
        // The service gets a fresh connector on each setUp, bound to that test's server.
        service = new LiveHttpSignalService(new LocalLiveConnector(retrofit));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void wifiScanKeepsNamedNetworks() throws Exception {
        server.enqueue(new MockResponse().setBody(
            "{\"errCode\":0,\"list\":[{\"ssid\":\"site-ap\",\"rssi\":-40},{\"ssid\":\"\",\"rssi\":-70}]}"));

        BaseResponse<List<LiveWifiInfo>> result = service.listWifiInfos().blockingFirst();

        assertTrue(result.isSuccess());
        assertEquals(1, result.getData().size());
        assertEquals("site-ap", result.getData().get(0).getSsid());
        // takeRequest is called only after blockingFirst, so the scan request has already been
        // recorded.
        RecordedRequest request = server.takeRequest();
        assertEquals("/set_wifi_comp_para.asp", request.getPath());
        // "%22type%22%3A5" is the URL-encoded text "type":5, which shows that the form field
        // carries JSON.
        assertTrue(request.getBody().readUtf8().contains("%22type%22%3A5"));
    }

    @Test
    public void wifiScanErrorCodeIsFailure() {
        // errCode 3 with an empty list must still fail, and the expected code is -1, not 3.
        server.enqueue(new MockResponse().setBody("{\"errCode\":3,\"list\":[]}"));

        BaseResponse<List<LiveWifiInfo>> result = service.listWifiInfos().blockingFirst();

        assertFalse(result.isSuccess());
        assertEquals(-1, result.getCode());
    }
}

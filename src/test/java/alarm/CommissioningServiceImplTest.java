/*
 * Runs the commissioning service against a local HTTP server that returns queued canned replies,
 * so the way getDeviceConfig reads a reply is tested without a real site. setUp must start the
 * server before Retrofit reads its URL, and the server is shut down after each test. Each test
 * enqueues one reply and then makes one call that consumes it.
 */
package alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.velrotia.app.platform.commissioningmanager.bean.DeviceConfigInfo;
import com.velrotia.app.platform.commissioningmanager.bean.DeviceInfo;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The commissioning service's site configuration: a server answer without devices is filled with
 * the devices that the app bundles (edcm/AppSupportDeviceInfo.json) and the fixed component models;
 * a refused answer becomes an error.
 */
@RunWith(RobolectricTestRunner.class)
public class CommissioningServiceImplTest {
    private final MockWebServer server = new MockWebServer();

    private CommissioningServiceImpl service;

    @Before
    public void setUp() throws Exception {
        server.start();
        // Fields are read directly and JSON keys the beans lack are ignored, so a trimmed reply
        // such as an empty data object still deserializes.
        ObjectMapper mapper = new ObjectMapper()
                .setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY)
                .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(server.url("/").toString())
                .addConverterFactory(JacksonConverterFactory.create(mapper))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
        // The connector is subclassed so that every service interface it builds comes from this
        // Retrofit, which points at the local server instead of a configured address.
        service = new CommissioningServiceImpl(new ElvomexServiceConnector(false) {
            @Override
            public <T> T createService(Class<T> clz) {
                return retrofit.create(clz);
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void emptySiteConfigIsFilledFromTheBundledDevices() {
        // Code 0 with an empty data object is accepted but lists no devices, which is the case
        // that should be filled from the bundled list.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{}}"));
        DeviceConfigInfo config = service.getDeviceConfig().blockingFirst().getData();
        List<DeviceInfo> devices = config.getDeviceInfo();
        assertFalse(devices.isEmpty());
        // One bundled entry is checked by its type and its cloud flag, which shows the list came
        // from the bundle rather than from the empty reply.
        assertTrue(devices.stream().anyMatch(info -> "UPS5000-E".equals(info.getDeviceType()) && info.isSupportCloud()));
        // Five component models are expected, so this count must change whenever the fixed list
        // does.
        assertEquals(5, config.getComponentInfo().size());
    }

    @Test
    public void refusedSiteConfigIsAnError() {
        server.enqueue(new MockResponse().setBody("{\"code\":-1,\"msg\":\"refused\"}"));
        // A non-zero code must surface as an error whose message is the reply's msg. awaitDone
        // limits the wait to five seconds, so a hung call fails the test instead of blocking it.
        service.getDeviceConfig().test().awaitDone(5, TimeUnit.SECONDS)
                .assertError(error -> "refused".equals(error.getMessage()));
    }
}

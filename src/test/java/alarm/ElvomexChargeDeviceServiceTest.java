/*
 * Exercises the charge service's stop request over HTTP against a local server, then inspects what
 * was sent. setUp builds Retrofit on the server's URL, gives the connector a connection target and
 * a logged-in user, and only then creates the service. The user has to be in place before
 * stopChargingByParam runs, because the request body is checked for that user's id. The test reads
 * back the recorded request to confirm its path and its body.
 */
package alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.connect.ConnectParam;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.velrotia.app.platform.renbedor.bean.StopChargingParamBean;
import com.velrotia.app.platform.usermanager.bean.UserParam;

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
import retrofit2.converter.jackson.JacksonConverterFactory;

import java.util.concurrent.TimeUnit;

/**
 * The cloud charge service against a local server: stopping a charge asks the server to stop it,
 * for the logged-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class ElvomexChargeDeviceServiceTest {
    private final MockWebServer server = new MockWebServer();

    /**
     * The mapper is a field so the test can build its request bean from JSON with the same
     * settings Retrofit uses.
     */
    private final ObjectMapper mapper = new ObjectMapper()
            .setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY)
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private ElvomexChargeDeviceService service;

    @Before
    public void setUp() throws Exception {
        server.start();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(server.url("/").toString())
                .addConverterFactory(JacksonConverterFactory.create(mapper))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
        ElvomexServiceConnector connector = new ElvomexServiceConnector(false) {
            @Override
            public <T> T createService(Class<T> clz) {
                return retrofit.create(clz);
            }
        };
        // The connection parameters name the local server's host and port, matching the Retrofit
        // base URL.
        connector.setConnParam(new ConnectParam(new ConnectParam.Builder()
                .withAddress("localhost").withPort(server.getPort()).withProtocol("http")));
        // The user id u1, not the user name, is what the test later looks for in the request body.
        UserParam user = new UserParam("admin", "");
        user.setUserId("u1");
        connector.setUserParam(user);
        service = new ElvomexChargeDeviceService(connector);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void stopChargingAsksTheServerToStopForTheUser() throws Exception {
        // The bean is read from JSON instead of being filled with setters, so field visibility is
        // what sets equipmentId and orderNumber.
        StopChargingParamBean stop = mapper.readValue(
                "{\"equipmentId\":\"pile1\",\"orderNumber\":\"order7\"}", StopChargingParamBean.class);
        server.enqueue(new MockResponse().setBody("{\"code\":0}"));
        // The reply's code 0 must come back unchanged as the response code.
        assertEquals(0, service.stopChargingByParam(stop).blockingFirst().getCode());
        // takeRequest waits at most five seconds and gives null if no request arrived, which then
        // fails on the next line.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/stopCharging", request.getPath());
        String body = request.getBody().readUtf8();
        // The body is passed as the assertion message so a failure shows what was sent. It must
        // carry both the pile from the bean and the user id from the connector.
        assertTrue(body, body.contains("\"equipmentId\":\"pile1\"") && body.contains("\"userId\":\"u1\""));
    }
}

/*
 * Sets an application bean on the interceptor, then sends one real OkHttp call through it to a
 * local server. The recorded request's headers are then compared with the bean's three ids.
 */
package alarm;

import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.velrotia.app.platform.rennorel.bean.ApplicationBean;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;

import java.util.concurrent.TimeUnit;

/**
 * Once an application is set, each request carries its instance, app and zone ids.
 */
public class HeaderInjectInterceptorTest {
    @Test
    public void requestsCarryTheApplicationsIds() throws Exception {
        // The constructor argument is null here; only the application set below is needed for
        // these headers.
        HeaderInjectInterceptor interceptor = new HeaderInjectInterceptor(null);
        interceptor.setApplication(new ObjectMapper().readValue(
                "{\"appId\":\"app-7\",\"instanceId\":\"inst-3\",\"zoneId\":\"zone-1\"}", ApplicationBean.class));
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse());
            // The response is closed right away because only the request that was sent matters.
            new OkHttpClient.Builder().addInterceptor(interceptor).build()
                    .newCall(new Request.Builder().url(server.url("/rest/sites")).build()).execute().close();
            RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
            // Each header name carries the matching id from the bean: instance, app and zone.
            assertEquals("inst-3", request.getHeader("instance-id"));
            assertEquals("app-7", request.getHeader("app-id"));
            assertEquals("zone-1", request.getHeader("zone-id"));
        }
    }
}

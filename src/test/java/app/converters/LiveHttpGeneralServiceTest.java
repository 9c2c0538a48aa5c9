/*
 * Each test drives LiveHttpGeneralService through a LocalLiveConnector whose Retrofit points at a
 * MockWebServer, so every service call becomes a real HTTP exchange with a response body the test
 * chooses. setUp starts the server before building Retrofit because server.url needs the bound
 * port. tearDown shuts the server down, so each test gets a fresh server and request queue. Writes
 * are checked twice: by the mapped BaseResponse and by the recorded form body. Reads are checked
 * by the bean the service parses from the canned text.
 */
package app.converters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Pair;


import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.generalmanager.bean.TimeInfo;


import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.Dispatcher;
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
 * The live HTTP general service against a local device web server: the site location is written
 * through the monitor-info page and its "code|...|key~value" answer decides the result; the device's
 * clock and time zones are read with each zone's description, the current one picked by its index.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveHttpGeneralServiceTest {
    /**
     * JUnit makes a new instance for each test method, so each test has its own server.
     */
    private final MockWebServer server = new MockWebServer();

    private LiveHttpGeneralService service;

    @Before
    public void setUp() throws Exception {
        server.start();
        // The scalars converter hands the service raw string bodies to parse itself. The RxJava3
        // adapter makes calls return Observables, which the tests wait on with blockingFirst.
        Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(server.url("/").toString())
            .client(new OkHttpClient())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build();
        service = new LiveHttpGeneralService(new LocalLiveConnector(retrofit));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void locationIsPostedAsSignalPairsAndAcceptedAnswerIsSuccess() throws Exception {
        // The answer starts with "0", the accepted code, and echoes both key~value pairs that were
        // written.
        server.enqueue(new MockResponse().setBody("0|2|8194~31.5|8195~121.4"));

        BaseResponse<Boolean> result = service.setLocation(new Pair<>("31.5", "121.4")).blockingFirst();

        assertTrue(result.getData());
        // takeRequest returns the oldest recorded request, here the single setLocation post.
        RecordedRequest request = server.takeRequest();
        assertEquals("/set_monitor_info.asp", request.getPath());
        String form = request.getBody().readUtf8();
        assertTrue(form, form.contains("type=2"));
        assertTrue(form, form.contains("para1=2"));
        // The form is URL-encoded, so the pair "8194=31.5" appears as "8194%3D31.5".
        assertTrue(form, form.contains("8194%3D31.5"));
        assertTrue(form, form.contains("8195%3D121.4"));
    }

    @Test
    public void rejectedOrFailedWriteIsNoSuccess() {
        // The two queued responses are used in order by the two calls: first a nonzero leading
        // code, then an HTTP 500. blockingFirst would throw if the Observable failed, so the
        // second assertion shows that a server error becomes a response with false data, not an
        // error.
        server.enqueue(new MockResponse().setBody("5|error"));
        assertFalse(service.setLocation(new Pair<>("1", "2")).blockingFirst().getData());

        server.enqueue(new MockResponse().setResponseCode(500));
        assertFalse(service.setLocation(new Pair<>("1", "2")).blockingFirst().getData());
    }

    @Test
    public void timeZonesAreReadWithTheirDescriptions() {
        // A dispatcher answers by path instead of by queue order, so either page may be asked
        // first.
        server.setDispatcher(new Dispatcher() { // the two pages are asked together
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The time page's second field, 3, matches the leading index of the second zone
                // entry. Each zone entry is expected to become "(offset)" followed by the last of
                // its names. For example, "UTC+08:00" and "Beijing Singapore" give
                // "(UTC+08:00)Singapore".
                return new MockResponse().setBody("/get_sys_time_info.asp".equals(request.getPath())
                    ? "2026-12-15 08:30:00|3|0|0|||||||0"
                    : "2|1~UTC+00:00~Dublin Lisbon London~1|3~UTC+08:00~Beijing Singapore~0");
            }
        });

        // A single getTime call needs both pages, and it emits one response holding the parsed
        // TimeInfo.
        TimeInfo time = service.getTime().blockingFirst().getData();

        assertEquals("(UTC+00:00)London", time.getTimeZoneList().get(0).getTimezoneDesc());
        assertEquals("(UTC+08:00)Singapore", time.getTimeZone().getTimezoneDesc());
    }
}

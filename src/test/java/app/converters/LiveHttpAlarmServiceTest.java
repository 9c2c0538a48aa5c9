/*
 * Points LiveHttpAlarmService at a MockWebServer through a Retrofit instance with a scalars
 * converter and RxJava3 call adapters, wrapped in LocalLiveConnector. Each test queues one raw
 * response, calls the service, then checks the parsed result and, for the alarm list, the request
 * the service sent. A fresh server starts before each test and shuts down after it.
 */
package app.converters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velrotia.app.platform.alarmmanager.Alarm;
import com.velrotia.app.platform.alarmmanager.AlarmCountInfo;
import com.velrotia.app.platform.alarmmanager.AlarmParam;
import com.velrotia.app.platform.common.BaseResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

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
 * The live HTTP alarm service reads the device web server's monitor page: active alarms of a device
 * through its JSON query, and the alarm counts per level from its "urgent|important|minor|prompt"
 * answer.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveHttpAlarmServiceTest {
    /**
     * A new server per test instance, so responses queued in one test never reach another.
     */
    private final MockWebServer server = new MockWebServer();

    private LiveHttpAlarmService service;

    @Before
    public void setUp() throws Exception {
        server.start();
        // The scalars converter hands the response body to the service as text, so the service
        // parses the JSON and the pipe answer itself.
        Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(server.url("/").toString())
            .client(new OkHttpClient())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build();
        service = new LiveHttpAlarmService(new LocalLiveConnector(retrofit));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void activeAlarmsOfTheDeviceComeFromTheJsonQuery() throws Exception {
        // The alarm time is written in the same yyyy-MM-dd HH:mm:ss form the body carries, one
        // minute before now.
        String aMinuteAgo = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            .format(new Date(System.currentTimeMillis() - 60_000L));
        server.enqueue(new MockResponse().setBody("{\"errcode\":0,\"almlist\":[{\"seqno\":\"5\",\"almid\":\"100\","
            + "\"almname\":\"Cell over voltage\",\"equipname\":\"Pack 1\",\"equipid\":\"42\",\"localtime\":\""
            + aMinuteAgo + "\",\"level\":\"1\"}]}"));
        AlarmParam param = new AlarmParam();
        param.setDeviceId("42");

        BaseResponse<Alarm> result = service.getActiveAlarm(param).blockingFirst();

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        // The path doubles as the assertion message, so a failure shows what was actually
        // requested.
        assertTrue(request.getPath(), request.getPath().startsWith("/get_monitor_info.asp?"));
        // The query must carry type 21 and a para1 holding the device id as equipid.
        assertEquals("21", request.getRequestUrl().queryParameter("type"));
        assertTrue(request.getRequestUrl().queryParameter("para1").contains("\"equipid\":\"42\""));
        assertTrue(result.isSuccess());
        assertEquals(1, result.getData().getAlarmList().size());
        assertEquals("Cell over voltage", result.getData().getAlarmList().get(0).getName());
        // almid arrives as the string "100" and is read back as the number 100.
        assertEquals(100, result.getData().getAlarmList().get(0).getAlarmId());
    }

    @Test
    public void countsFollowTheLevelsOfThePipeAnswer() {
        // Four pipe-separated counts with a trailing newline, which must not spoil the last count,
        // 2.
        server.enqueue(new MockResponse().setBody("3|1|0|2\n"));

        AlarmCountInfo counts = service.getActiveAlarmCount(new AlarmParam()).blockingFirst().getData();

        // "3|1|0|2" maps in order onto critical, major, minor and warning.
        assertEquals(3, counts.getCriticalNum());
        assertEquals(1, counts.getMajorNum());
        assertEquals(0, counts.getMinorNum());
        assertEquals(2, counts.getWarningNum());
    }
}

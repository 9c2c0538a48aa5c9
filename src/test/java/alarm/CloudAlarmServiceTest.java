/*
 * Runs the alarm service through a real Retrofit and Jackson stack against a MockWebServer. The
 * server's dispatcher answers by path and records every path in arrival order, so each test can
 * check both the parsed results and the requests that were sent. setUp builds a fresh server,
 * connector and service for each test, and tearDown shuts the server down.
 */
package alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.connect.ConnectParam;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.velrotia.app.platform.alarmmanager.AlarmDetail;
import com.velrotia.app.platform.alarmmanager.AlarmItemBase;
import com.velrotia.app.platform.alarmmanager.AlarmService;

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
import retrofit2.converter.jackson.JacksonConverterFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * The cloud alarm service against a local server: an alarm's detail gives its cause and suggestion
 * and puts its device's name after the alarm's domain; acknowledging sends the alarm's serial
 * number and reads the job's progress, which tells whether the alarm failed.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudAlarmServiceTest {
    private final MockWebServer server = new MockWebServer();
    private final List<String> paths = new ArrayList<>();
    /**
     * This value goes into every progress answer; 0 means the job succeeded. A test raises it to
     * make the next acknowledgement fail.
     */
    private int failNum;

    private AlarmService service;

    @Before
    public void setUp() throws Exception {
        // Answers are picked by path rather than taken from a queue, so they do not depend on the
        // order in which the service sends its requests.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                paths.add(path);
                if (path.contains("getAlarmDetail")) {
                    return answer("{\"serialNo\":\"7\",\"alarmName\":\"Mains lost\",\"level\":1,\"moDN\":\"NE=1.1\","
                            + "\"cause\":\"The mains input is cut off.\",\"suggestion\":\"Check the input switch.\"}");
                }
                if (path.contains("getManageObject")) {
                    // This data is a quoted JSON string that holds the node object, not an object
                    // itself. The detail test passes only if that inner text is parsed to reach
                    // nodeName.
                    return answer("\"{\\\"nodeDn\\\":\\\"NE=1.1\\\",\\\"nodeName\\\":\\\"UPS 1\\\",\\\"nodeType\\\":\\\"UPS\\\"}\"");
                }
                if (path.contains("set-current-alarm-status")) {
                    return answer("{\"data\":\"job-1\"}");
                }
                if (path.contains("alarmOperationProgress")) {
                    // failNum is read when the request arrives, so a change made between calls
                    // affects only later answers.
                    return answer("{\"isContinue\":false,\"data\":{\"successNum\":1,\"failNum\":" + failNum + "}}");
                }
                // An unexpected path still lands in paths, which the assertion messages print.
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // Field visibility lets Jackson fill beans through their fields. Properties the beans lack
        // are skipped instead of failing the parse.
        ObjectMapper mapper = new ObjectMapper()
                .setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY)
                .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(server.url("/").toString())
                .addConverterFactory(JacksonConverterFactory.create(mapper))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
        // createService is overridden so every service is built on this Retrofit, whose base URL
        // is the mock server.
        ElvomexServiceConnector connector = new ElvomexServiceConnector(false) {
            @Override
            public <T> T createService(Class<T> clz) {
                return retrofit.create(clz);
            }
        };
        connector.setConnParam(new ConnectParam(new ConnectParam.Builder().withType("net_eco")
                .withAddress("localhost").withPort(server.getPort()).withProtocol("http")));
        connector.init();
        service = connector.getService(AlarmService.class);
    }

    private static MockResponse answer(String data) {
        // Wraps data in the code-0 envelope that every mocked answer shares. The data is spliced
        // in as raw JSON, so a string answer must arrive already quoted.
        return new MockResponse().setBody("{\"code\":0,\"data\":" + data + "}");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * A fresh alarm for each use, because the detail call rewrites the alarm's domain. Serial 7
     * matches the detail answer and the expected query strings.
     */
    private static AlarmItemBase alarm() {
        AlarmItemBase alarm = new AlarmItemBase();
        alarm.setSerialNo(7);
        alarm.setAlarmDomain("Site A");
        alarm.setAckState(false);
        return alarm;
    }

    @Test
    public void detailGivesTheCauseAndTheDeviceAfterTheDomain() {
        AlarmItemBase alarm = alarm();
        AlarmDetail detail = service.getAlarmDetail(alarm).blockingFirst().getData();

        assertTrue(paths.toString(), paths.get(0).endsWith("getAlarmDetail?alarmSerialNo=7"));
        assertEquals("The mains input is cut off.", detail.getReason());
        assertEquals("Check the input switch.", detail.getSuggestion());
        // The detail call rewrites the domain of the alarm passed in, joining the old domain and
        // the device's name with a slash: Site A plus UPS 1 gives Site A/UPS 1.
        assertEquals("Site A/UPS 1", alarm.getAlarmDomain());
    }

    @Test
    public void acknowledgingReadsTheJobsProgress() {
        assertTrue(service.confirmAlarm(alarm()).blockingFirst().getData());
        // The acknowledgement carries the serial number and type=2 in its query. The second
        // request reuses job-1, the job id from the first answer.
        assertTrue(paths.toString(), paths.get(0).contains("alarmSNs=7") && paths.get(0).contains("type=2"));
        assertTrue(paths.toString(), paths.get(1).endsWith("alarmOperationProgress?jobId=job-1"));

        // With failNum at 1, the next progress answer reports one failure and the result becomes
        // false.
        failNum = 1;
        assertFalse(service.confirmAlarm(alarm()).blockingFirst().getData());
    }
}

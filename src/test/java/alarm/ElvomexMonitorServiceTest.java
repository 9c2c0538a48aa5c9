/*
 * Drives the monitor service against a local HTTP server to check the HTTP verb, path and body of
 * each call, and how each reply is mapped into a response. setUp builds one Retrofit on the
 * server's URL and hands it to the service through a connector subclass. Each test enqueues its
 * replies in the order its calls consume them, then reads the recorded request. The signal test
 * also checks that a flat signal list is regrouped by display group, with each group's first entry
 * kept in reply order.
 */
package alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.monitormanager.KpiGroup;
import com.velrotia.app.platform.monitormanager.KpiInfo;

import io.reactivex.rxjava3.core.Observable;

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

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The cloud device service sends a device query as a query and a device deletion as a deletion; its
 * upgrade task list reads any answer as a success and a failed request as an empty list; a device's
 * signals are asked for by its dn and come grouped by their display group.
 */
@RunWith(RobolectricTestRunner.class)
public class ElvomexMonitorServiceTest {
    private final MockWebServer server = new MockWebServer();

    private ElvomexMonitorService service;

    @Before
    public void setUp() throws Exception {
        server.start();
        ObjectMapper mapper = new ObjectMapper()
                .setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY)
                .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(server.url("/").toString())
                .addConverterFactory(JacksonConverterFactory.create(mapper))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
        service = new ElvomexMonitorService(new ElvomexServiceConnector(false) {
            @Override
            public <T> T createService(Class<T> clz) {
                return retrofit.create(clz);
            }
        }, false);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void deviceQueryIsNotSentAsADeletion() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":\"info\"}"));
        // The result is wrapped in an Observable so that blockingFirst can read it. The dn value
        // travels as a URL query parameter.
        BaseResponse<String> response = Observable.wrap(service.queryInfo(Collections.singletonMap("dn", "NE=1")))
                .blockingFirst();
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("GET", request.getMethod());
        // The equals sign is percent-encoded as %3D in the query, and endsWith accepts any prefix
        // the service puts before the path.
        assertTrue(request.getPath().endsWith("/cloud-service/device?dn=NE%3D1"));
        assertEquals("info", response.getData());
    }

    @Test
    public void deviceDeletionSendsTheDevicesToDelete() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0}"));
        // The map is sent as a JSON body, so its single entry must make up the whole body exactly.
        assertTrue(service.deleteDevices(Collections.singletonMap("dns", "NE=1")).blockingFirst().isSuccess());
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("DELETE", request.getMethod());
        assertEquals("{\"dns\":\"NE=1\"}", request.getBody().readUtf8());
    }

    @Test
    public void upgradeTaskListIsASuccessWhateverItsCodeAndEmptyOnFailure() {
        // Code 5 would otherwise mean failure, yet the service must still report code 0.
        server.enqueue(new MockResponse().setBody("{\"code\":5,\"data\":[]}"));
        assertEquals(0, service.getUpgradeTaskList().blockingFirst().getCode());
        // A 500 status with no body is an HTTP failure. The service must turn it into a response
        // holding an empty list rather than an error.
        server.enqueue(new MockResponse().setResponseCode(500));
        List<?> tasks = service.getUpgradeTaskList().blockingFirst().getData();
        assertTrue(tasks.isEmpty());
    }

    @Test
    public void deviceSignalsAreAskedForTheDeviceAndGroupedByTheirGroup() throws Exception {
        // Three signals in two display groups: Input holds one, and Output holds two, with Output
        // voltage listed before Load rate.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{\"deviceKpis\":["
                + "{\"id\":1,\"name\":\"Input voltage\",\"unit\":\"V\",\"displayValue\":\"230.4\",\"displayGroup\":\"Input\"},"
                + "{\"id\":2,\"name\":\"Output voltage\",\"unit\":\"V\",\"displayValue\":\"229.8\",\"displayGroup\":\"Output\"},"
                + "{\"id\":3,\"name\":\"Load rate\",\"unit\":\"%\",\"displayValue\":\"35\",\"displayGroup\":\"Output\"}]}}"));
        // The device dn goes into the POST body, not into the URL.
        List<KpiGroup> groups = service.getKpiGroupsByDevice("NE=1.1", "0").blockingFirst().getData();

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST", request.getMethod());
        assertTrue(request.getPath().endsWith("/device/signal/sampling-signal"));
        assertTrue(request.getBody().readUtf8().contains("\"dn\":\"NE=1.1\""));
        // Two groups come out of three signals because the two Output entries are merged into one
        // group.
        assertEquals(2, groups.size());
        // The order of the groups is not asserted, so each group is identified by its name.
        for (KpiGroup group : groups) {
            KpiInfo first = group.getKpiInfoList().get(0);
            if ("Output".equals(group.getGroupName())) {
                assertEquals(2, group.getKpiInfoList().size());
                assertEquals("Output voltage", first.getSigName());
            } else {
                assertEquals("230.4", first.getSigValue());
                assertEquals("V", first.getSigUnit());
            }
        }
    }
}

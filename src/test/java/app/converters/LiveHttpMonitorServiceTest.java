/*
 * Checks that LiveHttpMonitorService, used through the DeviceApi interface, builds the electronic
 * label list from one answer of the device's label page. The label answer is queued before the
 * server starts, and Retrofit is built inside the test, so there is no setUp. Rows that share the
 * same leading equipment fields are expected to merge into one entry that carries those rows as
 * children. The request itself must carry type=15 as a URL query parameter.
 */
package app.converters;

import static org.junit.Assert.assertEquals;

import app.device.DeviceApi;

import com.velrotia.app.base.bean.ElabelBean;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The live HTTP monitor service answers the electronic label page's list (DeviceApi.getElabelList) from the
 * device's label page, grouped by equipment.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveHttpMonitorServiceTest {
    /**
     * The server is started inside the test and shut down in tearDown.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void labelListGroupsTheDevicesLabelsByEquipment() throws Exception {
        // Three rows: two share "1~Power system" and one has "2~Wired sensor". The expected result
        // is therefore 2 groups, the first holding 2 children.
        server.enqueue(new MockResponse().setBody("3|1~Power system~301~Monitoring unit|1~Power system~302~Rectifier 1"
            + "|2~Wired sensor~303~Sensor board"));
        server.start();
        Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(server.url("/").toString())
            .client(new OkHttpClient())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build();
        DeviceApi service = new LiveHttpMonitorService(new LocalLiveConnector(retrofit));

        List<ElabelBean> labels = service.getElabelList().blockingFirst();

        assertEquals(2, labels.size());
        assertEquals("Power system", labels.get(0).getEquipName());
        assertEquals(2, labels.get(0).getChildElabelBeanArrayList().size());
        assertEquals("Wired sensor", labels.get(1).getEquipName());
        // The label page is asked with a query parameter, not a form body, so it is read from the
        // request URL.
        assertEquals("15", server.takeRequest().getRequestUrl().queryParameter("type"));
    }
}

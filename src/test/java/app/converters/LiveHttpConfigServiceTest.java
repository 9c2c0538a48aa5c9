/*
 * Feeds LiveHttpConfigService raw text from a MockWebServer through a Retrofit setup with scalars
 * and RxJava3 adapters, and checks how it parses the answers. One test gives an alarm-level answer
 * holding a complete record, a short record and a bare word. The other gives an enable-settings
 * answer and reads the success recorded for each alarm id.
 */
package app.converters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platimpl.serviceconnector.live.https.bean.AlarmEnableCfg;
import com.velrotia.app.platimpl.serviceconnector.live.https.bean.AlarmLevelCfg;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The live HTTP config service reads the device's "|"-separated, "~"-fielded alarm answers: only
 * records with enough fields count, and a setting answer gives each alarm's success.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveHttpConfigServiceTest {
    private final MockWebServer server = new MockWebServer();

    private LiveHttpConfigService service;

    @Before
    public void setUp() throws Exception {
        server.start();
        Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(server.url("/").toString())
            .client(new OkHttpClient())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build();
        service = new LiveHttpConfigService(new LocalLiveConnector(retrofit));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void alarmLevelsKeepWholeRecords() {
        // Only "10~Door~2~0~5" is kept: "11~Smoke~1" has three fields and "none" has one, so both
        // are dropped.
        server.enqueue(new MockResponse().setBody("10~Door~2~0~5|11~Smoke~1|none\n"));

        BaseResponse<List<AlarmLevelCfg>> result = service.getAlarmLevelCfgObservable("7").blockingFirst();

        assertEquals(1, result.getData().size());
        assertEquals("10", result.getData().get(0).getId());
        // The third field of the kept record, "2", is read as its level.
        assertEquals("2", result.getData().get(0).getLevel());
    }

    @Test
    public void alarmEnableAnswerGivesEachAlarmsSuccess() {
        // Only id 5 is submitted, yet the answer mentions 5, 6 and 7. The test expects entries for
        // 5 and 6 only; "h" and the two-field "7~d" add none.
        server.enqueue(new MockResponse().setBody("h|5~a~1|6~b~1|5~c~0|7~d"));
        AlarmEnableCfg cfg = new AlarmEnableCfg();
        cfg.setAlarmId("5");

        Map<String, Boolean> result = service.submitAlarmEnableSettings(Collections.singletonList(cfg))
            .blockingFirst().getData();

        assertEquals(2, result.size());
        assertTrue(result.get("5"));
        assertFalse(result.get("6"));
    }
}

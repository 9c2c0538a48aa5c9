/*
 * Checks EnergyAggregationSignal against a MockWebServer. getCommonSettingInfo reads
 * get_platform_param.asp for the site's group type and turns the groups into setting items.
 * handleItemChange only edits locally. setCommonSettingInfo posts the items to setPlatformParam by
 * input name and reloads the groups when the answer is the success alert. Any other alert text
 * gives code -1 with no reload.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import static org.junit.Assert.assertEquals;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.configmanager.bean.OpenSiteConfigSigItemBean;
import com.velrotia.app.platimpl.R;

import app.http.HttpSession;
import app.http.retrofit.HttpServiceConnector;

import java.util.Collections;
import java.util.List;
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
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The energy-aggregation setting reads the platform's parameter groups of the site's group type and
 * writes the edited items by input name; an answer other than success fails without a reload.
 */
@RunWith(RobolectricTestRunner.class)
public class EnergyAggregationSignalTest {
    /**
     * One group "VPP" with one ENUM signal whose input name is vppMode. It yields two items, and
     * the signal is at index 1.
     */
    private static final String GROUPS = "[{\"groupName\":\"VPP\",\"signalInfoGroup\":[{\"signalId\":\"7\","
        + "\"signalName\":\"Mode\",\"signalType\":\"ENUM\",\"signalVal\":\"1\",\"inputName\":\"vppMode\","
        + "\"singleSetFlag\":0,\"signalEnumList\":[{\"enumName\":\"Off\",\"enumVal\":\"0\"}]}]}]";

    private final MockWebServer server = new MockWebServer();

    private EnergyAggregationSignal signal;

    @Before
    public void setUp() throws Exception {
        BaseApp.setApp(RuntimeEnvironment.getApplication());
        server.start();
        Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(server.url("/").toString())
            .client(new OkHttpClient())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build();
        // The second constructor argument is false in every test here.
        signal = new EnergyAggregationSignal(new HttpServiceConnector() {
            @Override
            public <T> T createService(Class<T> clazz) {
                return retrofit.create(clazz);
            }

            @Override
            public HttpSession getRetrofit() {
                return new DevGroupSettingSourceTest.LocalSession(retrofit);
            }
        }, false);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void readsTheSiteGroupsAndWritesAnEditByInputName() throws Exception {
        server.enqueue(new MockResponse().setBody(GROUPS));
        // The map passes "1" for key_site_vpp_open_site. The request below still uses type=0.
        List<ICommonSettingData> items = signal.getCommonSettingInfo(
            Collections.singletonMap("key_site_vpp_open_site", "1")).blockingFirst().getData();

        // takeRequest with a timeout fails the test if no request arrives, instead of waiting
        // forever.
        assertEquals("/get_platform_param.asp?type=0", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        assertEquals(2, items.size());
        OpenSiteConfigSigItemBean mode = (OpenSiteConfigSigItemBean) items.get(1);
        assertEquals("vppMode", mode.getInputName());
        // The edit changes only the local item. The request count stays at 1, the read above.
        signal.handleItemChange(items, mode, "0", null).blockingFirst();
        assertEquals(1, server.getRequestCount());

        // The success answer is an alert whose text is the succeeded_name string. GROUPS is queued
        // next for the reload that follows a success.
        server.enqueue(new MockResponse().setBody("alert(\"" + Kits.getString(R.string.succeeded_name) + "\");"));
        server.enqueue(new MockResponse().setBody(GROUPS));
        signal.setCommonSettingInfo(items, null).blockingFirst();

        RecordedRequest write = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/action/setPlatformParam", write.getPath());
        // The body is exactly "vppMode=0": just the edited input name and its new value,
        // form-encoded.
        assertEquals("vppMode=0", write.getBody().readUtf8());
    }

    @Test
    public void theReloadAfterAWriteQueriesTheSitesGroupTypeAgain() throws Exception {
        // A hand-built item is enough to write, without a prior read.
        OpenSiteConfigSigItemBean item = new OpenSiteConfigSigItemBean();
        item.setInputName("vppMode");
        item.setSigValue("0");
        server.enqueue(new MockResponse().setBody("alert(\"" + Kits.getString(R.string.succeeded_name) + "\");"));
        server.enqueue(new MockResponse().setBody(GROUPS));

        // With "0" for key_site_vpp_open_site, the reload after the write still asks for type=0.
        signal.setCommonSettingInfo(Collections.singletonList(item),
            Collections.singletonMap("key_site_vpp_open_site", "0")).blockingFirst();

        assertEquals("/action/setPlatformParam", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        assertEquals("/get_platform_param.asp?type=0", server.takeRequest(5, TimeUnit.SECONDS).getPath());
    }

    @Test
    public void otherAlertTextIsAFailureWithoutReload() {
        // "busy" is not the success text, so the write counts as failed.
        server.enqueue(new MockResponse().setBody("alert(\"busy\");"));
        OpenSiteConfigSigItemBean item = new OpenSiteConfigSigItemBean();
        item.setInputName("vppMode");
        item.setSigValue("0");

        BaseResponse<List<ICommonSettingData>> result =
            signal.setCommonSettingInfo(Collections.singletonList(item), null).blockingFirst();

        assertEquals(-1, result.getCode());
        // One request means the write was sent and no reload followed.
        assertEquals(1, server.getRequestCount());
    }
}

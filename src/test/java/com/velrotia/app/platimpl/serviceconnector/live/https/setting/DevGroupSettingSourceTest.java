/*
 * Checks DevGroupSettingSource's handleItemChange against a MockWebServer. The change is posted at
 * once to set_monitor_info.asp with the device id, device type and "sigId=value". The device's
 * "a|b|sigId~n" answer decides the outcome: with n of 0 the call succeeds and the item takes the
 * new value, and with 5 it gets code -1 and keeps "1". LocalSession is the HttpSession for this
 * and the other setting tests in the package.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.configmanager.bean.OpenSiteConfigSigDevInfo;

import app.http.HttpSession;
import app.http.retrofit.HttpServiceConnector;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.http.ApiConfig;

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
 * A device setting item changed on a live HTTPS device-group page is written at once through the
 * monitor-info page and keeps the new value only when the device accepts that signal.
 */
@RunWith(RobolectricTestRunner.class)
public class DevGroupSettingSourceTest {
    private final MockWebServer server = new MockWebServer();

    private DevGroupSettingSource signal;

    @Before
    public void setUp() throws Exception {
        // Gives BaseApp the Robolectric application so code that reaches the app through BaseApp
        // has one.
        BaseApp.setApp(RuntimeEnvironment.getApplication());
        server.start();
        // The scalars converter hands plain-text bodies such as "0|1|8198~0" over as strings, with
        // no JSON parsing.
        Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(server.url("/").toString())
            .client(new OkHttpClient())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build();
        // Both createService and getRetrofit are overridden so requests reach the local server
        // whichever way the source builds its service.
        signal = new DevGroupSettingSource(new HttpServiceConnector() {
            @Override
            public <T> T createService(Class<T> clazz) {
                return retrofit.create(clazz);
            }

            @Override
            public HttpSession getRetrofit() {
                return new LocalSession(retrofit);
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void acceptedSignalIsWrittenAndTakesTheNewValue() throws Exception {
        // The entry after "~" for signal 8198 is 0 here. The rejection test sends 5 instead, which
        // is the only difference between success and failure.
        server.enqueue(new MockResponse().setBody("0|1|8198~0"));
        OpenSiteConfigSigDevInfo item = item();

        // The list holds just the changed item. The new value is "5" and the last argument is
        // null.
        BaseResponse<List<ICommonSettingData>> result =
            signal.handleItemChange(Collections.singletonList(item), item, "5", null).blockingFirst();

        assertTrue(result.isSuccess());
        assertEquals("5", item.getItemValue());
        RecordedRequest request = server.takeRequest();
        assertEquals("/set_monitor_info.asp", request.getPath());
        String form = request.getBody().readUtf8();
        // para2 carries the item's devId and para3 its devType. para4 carries "8198=5" with '='
        // form-encoded as %3D.
        assertTrue(form, form.contains("para2=3393") && form.contains("para3=36913"));
        assertTrue(form, form.contains("para4=8198%3D5"));
    }

    @Test
    public void signalRejectedByTheDeviceKeepsItsValue() {
        server.enqueue(new MockResponse().setBody("0|1|8198~5"));
        OpenSiteConfigSigDevInfo item = item();

        BaseResponse<List<ICommonSettingData>> result =
            signal.handleItemChange(Collections.singletonList(item), item, "5", null).blockingFirst();

        assertEquals(-1, result.getCode());
        // The value stays "1", the sigValue set in item(), so a rejected write leaves the item as
        // it was.
        assertEquals("1", item.getItemValue());
    }

    /**
     * Builds a fresh item for each test. Its starting value "1" lets the tests tell whether the
     * new value "5" was applied.
     */
    private static OpenSiteConfigSigDevInfo item() {
        OpenSiteConfigSigDevInfo item = new OpenSiteConfigSigDevInfo();
        item.setDevId("3393");
        item.setDevType("36913");
        item.setSigId("8198");
        item.setSigValue("1");
        return item;
    }

    /**
     * The connector's HTTP session: a Retrofit pointed at the local server.
     */
    static final class LocalSession implements HttpSession {
        /**
         * The Retrofit the session serves. Every service and the base URL come from it.
         */
        private final Retrofit retrofit;

        LocalSession(Retrofit retrofit) {
            this.retrofit = retrofit;
        }

        @Override
        public String getBaseUrl() {
            // Returns the mock server's root URL, as set with baseUrl in each test.
            return retrofit.baseUrl().toString();
        }

        @Override
        public void cancelAll() {
        }

        @Override
        public <T> T createService(Class<T> clazz) {
            return retrofit.create(clazz);
        }

        @Override
        public String getToken() {
            // An empty token: none of these tests log in.
            return "";
        }

        @Override
        public OkHttpClient getOkHttpClient() {
            // The cast holds only because each test builds its Retrofit with .client(new
            // OkHttpClient()). Without that, callFactory may not be an OkHttpClient.
            return (OkHttpClient) retrofit.callFactory();
        }

        @Override
        public void reset() {
        }

        @Override
        public Map<String, String> getHeaders() {
            return Collections.emptyMap();
        }

        @Override
        public void putHeader(String key, String value) {
        }

        @Override
        public void addInterceptor(ApiConfig apiConfig) {
        }

        @Override
        public void putParam(String key, String value) {
        }
    }
}

/*
 * Checks that ElvoMexSettingSignal first asks get_csrf_info.asp for a token and then posts
 * setElvomexInfo carrying it. The device's token contains '+' and '/', so the form must encode
 * them without change.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velrotia.app.platform.cloud.bean.BaseConfigBean;
import app.http.HttpSession;
import app.http.retrofit.HttpServiceConnector;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The live HTTPS device's network management settings are sent with the csrf token that the device
 * hands out, which it checks character for character.
 */
@RunWith(RobolectricTestRunner.class)
public class ElvoMexSettingSignalTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void settingsCarryTheDevicesTokenAsItIs() throws Exception {
        // The first queued answer goes to the token request and the second ("ok") to the write.
        // The server starts after queuing, which MockWebServer allows.
        server.enqueue(new MockResponse()
            .setBody("token_name=csrf_token; token_header_name=X-Csrf-Token; token_value=Q7fA9c+2/xY="));
        server.enqueue(new MockResponse().setBody("ok"));
        server.start();
        Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(server.url("/").toString())
            .client(new OkHttpClient())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build();
        // Only getRetrofit is overridden, so both requests reach the local server through the
        // LocalSession.
        ElvoMexSettingSignal signal = new ElvoMexSettingSignal(new HttpServiceConnector() {
            @Override
            public HttpSession getRetrofit() {
                return new DevGroupSettingSourceTest.LocalSession(retrofit);
            }
        });
        // A single item, id 4 with value "31944", is enough to trigger one write.
        BaseConfigBean port = new BaseConfigBean();
        port.setId(4);
        port.setValue("31944");

        assertTrue(signal.setCommonSettingInfo(Collections.singletonList(port), null).blockingFirst().isSuccess());

        // The token request must come before the write, matching the queue order above.
        assertEquals("/get_csrf_info.asp", server.takeRequest().getPath());
        RecordedRequest set = server.takeRequest();
        assertEquals("/action/setElvomexInfo", set.getPath());
        // URLDecoder turns a raw '+' into a space. The assertion therefore holds only when the
        // token's '+' was sent encoded as %2B.
        String form = URLDecoder.decode(set.getBody().readUtf8(), StandardCharsets.UTF_8.name());
        assertTrue(form, form.contains("csrf-token=Q7fA9c+2/xY="));
    }
}

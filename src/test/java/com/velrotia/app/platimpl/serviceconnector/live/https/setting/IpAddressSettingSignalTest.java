/*
 * Checks IpAddressSettingSignal built for type 3. A read posts "Type=0" to get_sys_ip.asp and
 * splits the "ip|mask|gateway" answer into three IpSettingInfo items in that order. A mask edit
 * not starting with 255 is refused with mask_start_error and the value is left unchanged. A
 * gateway starting with 0 gives code -2 before any write. A write answered with another alert is
 * repeated once and then fails with setting_failed.
 */
package com.velrotia.app.platimpl.serviceconnector.live.https.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.base.util.Kits;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.commonsetting.bean.ICommonSettingData;
import com.velrotia.app.platform.R;
import com.velrotia.app.platimpl.serviceconnector.live.https.bean.IpSettingInfo;

import app.http.HttpSession;
import app.http.retrofit.HttpServiceConnector;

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
 * The system IP setting (type 3) of a live HTTPS device: its "ip|mask|gateway" answer becomes the
 * three items, a mask edit must start with 255, a gateway starting with 0 is refused before
 * anything is sent, and a write the device does not confirm is sent once more, then fails.
 */
@RunWith(RobolectricTestRunner.class)
public class IpAddressSettingSignalTest {
    private final MockWebServer server = new MockWebServer();

    private IpAddressSettingSignal signal;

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
        // The 3 given here is the signal's type. The read body is still "Type=0".
        signal = new IpAddressSettingSignal(3, new HttpServiceConnector() {
            @Override
            public <T> T createService(Class<T> clazz) {
                return retrofit.create(clazz);
            }

            @Override
            public HttpSession getRetrofit() {
                return new DevGroupSettingSourceTest.LocalSession(retrofit);
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Every test starts with this read, so the server's request count already includes it. The
     * trailing newline in the answer does not end up in the gateway's value.
     */
    private List<ICommonSettingData> load() throws Exception {
        server.enqueue(new MockResponse().setBody("192.168.8.10|255.255.255.0|192.168.8.1\n"));
        List<ICommonSettingData> items = signal.getCommonSettingInfo(null).blockingFirst().getData();
        RecordedRequest read = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/get_sys_ip.asp", read.getPath());
        assertEquals("Type=0", read.getBody().readUtf8());
        return items;
    }

    @Test
    public void deviceAddressesAreShownAndAMaskNotStartingWith255IsRefused() throws Exception {
        List<ICommonSettingData> items = load();
        // Index 1 is the mask. Index 0 is the IP and index 2 is the gateway.
        IpSettingInfo mask = (IpSettingInfo) items.get(1);
        assertEquals("192.168.8.10", ((IpSettingInfo) items.get(0)).getValue());
        assertEquals("255.255.255.0", mask.getValue());
        assertEquals("192.168.8.1", ((IpSettingInfo) items.get(2)).getValue());

        BaseResponse<List<ICommonSettingData>> refused = signal.handleItemChange(items, mask, "0.255.255.0", null)
            .blockingFirst();
        assertEquals(-1, refused.getCode());
        assertEquals(Kits.getString(R.string.mask_start_error), refused.getMsg());
        assertEquals("255.255.255.0", mask.getValue());
    }

    @Test
    public void zeroGatewayIsRefusedAndAnUnconfirmedWriteIsSentTwice() throws Exception {
        List<ICommonSettingData> items = load();
        IpSettingInfo gateway = (IpSettingInfo) items.get(2);
        gateway.setValue("0.8.8.1");
        // Code -2 sets this check apart from a failed write's -1. The count of 1 shows nothing was
        // sent after the read.
        assertEquals(-2, signal.setCommonSettingInfo(items, null).blockingFirst().getCode());
        assertEquals(1, server.getRequestCount());

        gateway.setValue("192.168.8.254");
        // Two "busy" answers cover the first write and its one repeat. A third write would find no
        // queued answer.
        server.enqueue(new MockResponse().setBody("alert(\"busy\");"));
        server.enqueue(new MockResponse().setBody("alert(\"busy\");"));
        BaseResponse<List<ICommonSettingData>> result = signal.setCommonSettingInfo(items, null).blockingFirst();

        assertEquals(-1, result.getCode());
        assertEquals(Kits.getString(R.string.setting_failed), result.getMsg());
        RecordedRequest write = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/action/setIpInfo", write.getPath());
        String form = write.getBody().readUtf8();
        // The form carries the edited gateway under gateWay and isUserLogout=0.
        assertTrue(form, form.contains("gateWay=192.168.8.254") && form.contains("isUserLogout=0"));
        assertEquals("/action/setIpInfo", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        // Three requests: the read plus the two writes.
        assertEquals(3, server.getRequestCount());
    }
}

/*
 * Backs UserAuthServiceImpl with a Retrofit client aimed at a local mock server by overriding the
 * connector's createService. Each test queues the server's answers in order: the first answers the
 * strength check, and the second, used only after a true check, answers the change itself. A false
 * check ends with error type 3 and code 1 after a single request. A true check leads to a second
 * request to the change-value path, and both codes are 0.
 */
package app.login2;

import static org.junit.Assert.assertEquals;

import alarm.ElvomexServiceConnector;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.usermanager.bean.ChangePwdBean;
import com.velrotia.app.platform.usermanager.bean.OauthBean;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * The edge data center's password change: the new password's strength is checked first, a weak one
 * is reported as such without a change request, and an accepted change is a success.
 */
@RunWith(RobolectricTestRunner.class)
public class UserAuthServiceImplTest {
    private final MockWebServer server = new MockWebServer();

    private UserAuthServiceImpl service;

    @Before
    public void setUp() throws Exception {
        server.start();
        // Unknown JSON fields are ignored, so an empty object or extra fields still map onto the
        // response beans.
        ObjectMapper mapper = new ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(server.url("/").toString())
                .addConverterFactory(JacksonConverterFactory.create(mapper))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
        // Each service requested through createService comes from this Retrofit, so its calls go
        // to the mock server.
        service = new UserAuthServiceImpl(new ElvomexServiceConnector(false) {
            @Override
            public <T> T createService(Class<T> clz) {
                return retrofit.create(clz);
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * User name and old password are fixed; only the new password varies between tests.
     */
    private static ChangePwdBean change(String newPwd) {
        ChangePwdBean bean = new ChangePwdBean();
        bean.setUserName("admin");
        bean.setOldPwd("old");
        bean.setNewPwd(newPwd);
        return bean;
    }

    @Test
    public void weakPasswordIsRefusedWithoutAChangeRequest() {
        server.enqueue(new MockResponse().setBody("false"));
        BaseResponse<OauthBean> response = service.changePassword(change("abc")).blockingFirst();
        assertEquals(3, response.getData().getErrType());
        assertEquals(1, response.getData().getCode());
        // A request count of 1 shows that no change request followed the failed check.
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void acceptedChangeIsASuccess() throws Exception {
        server.enqueue(new MockResponse().setBody("true"));
        server.enqueue(new MockResponse().setBody("{}"));
        BaseResponse<OauthBean> response = service.changePassword(change("Str0ng!Pass")).blockingFirst();
        assertEquals(0, response.getCode());
        assertEquals(0, response.getData().getCode());
        // The first recorded request is the strength check and is skipped; the second is the
        // change.
        server.takeRequest();
        assertEquals("/rest/dp/organization/v5/user/change-value", server.takeRequest().getPath());
    }
}

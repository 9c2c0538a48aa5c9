/*
 * Checks the account service's verification-code and password-change calls against a local HTTP
 * server, looking at both the request sent and how each reply is read. setUp points Retrofit and
 * the connector's connection parameters at the server before creating the service. Each test
 * reuses one service for several calls and enqueues a reply before each call. Replies are
 * therefore consumed in call order, and each later call sees a fresh reply.
 */
package alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.connect.ConnectParam;

import com.velrotia.app.platform.usermanager.bean.ChangePwdBean;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platimpl.R;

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
import retrofit2.converter.jackson.JacksonConverterFactory;

import java.util.concurrent.TimeUnit;

/**
 * The cloud account service's contact check against a local server: it asks the server to send a
 * code to the contact (an e-mail address here), and reads the answer as sent, too soon again
 * (rest code -1, retry later) or refused; a password change sends the current and new values, and a
 * refusal for a wrong current password reads as the old-password message.
 */
@RunWith(RobolectricTestRunner.class)
public class ElvomexUserServiceTest {
    private final MockWebServer server = new MockWebServer();

    private ElvomexUserService service;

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
        ElvomexServiceConnector connector = new ElvomexServiceConnector(false) {
            @Override
            public <T> T createService(Class<T> clz) {
                return retrofit.create(clz);
            }
        };
        connector.setConnParam(new ConnectParam(new ConnectParam.Builder()
                .withAddress("localhost").withPort(server.getPort()).withProtocol("http")));
        service = new ElvomexUserService(connector);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void contactCheckSendsACodeAndReadsTheAnswer() throws Exception {
        // Reply code 0 with data.success true must become Boolean TRUE as the response data.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{\"success\":true}}"));
        BaseResponse<Boolean> sent = service.checkContactUuid("user@example.com", "u1").blockingFirst();
        assertEquals(Boolean.TRUE, sent.getData());
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        // The path is compared whole, so the service must not add anything in front of it.
        assertEquals("/rest/netecophoneappservice/powermate/security/v1/verification_code", request.getPath());
        String body = request.getBody().readUtf8();
        // The body must name the send action, the email channel and the contact itself.
        assertTrue(body, body.contains("\"method\":\"SEND\"") && body.contains("\"type\":\"email\"")
                && body.contains("\"identity\":\"user@example.com\""));

        // success false with restCode -1 is the too-soon case. The outer code is still 0 here, yet
        // the service must rewrite it to -1.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{\"success\":false,\"restCode\":\"-1\"}}"));
        BaseResponse<Boolean> tooSoon = service.checkContactUuid("user@example.com", "u1").blockingFirst();
        assertEquals(-1, tooSoon.getCode());
        // The expected message is read from the same string resource, so this assertion holds
        // whatever text the resource contains.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.pli_retry_one_minute_later), tooSoon.getMsg());

        // Any other restCode with success false is a plain refusal: the data reads FALSE, and the
        // code is not checked.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{\"success\":false,\"restCode\":\"7\"}}"));
        assertEquals(Boolean.FALSE, service.checkContactUuid("user@example.com", "u1").blockingFirst().getData());
    }

    @Test
    public void passwordChangeSendsBothValuesAndTellsAWrongOldPassword() throws Exception {
        ChangePwdBean change = new ChangePwdBean();
        // Only the old and new values are checked in the body; the change type is not asserted.
        change.setChangePwdType("modify_password");
        change.setOldPwd("Wrong_1");
        change.setNewPwd("Newpass_456");
        // Code 1 with the old-value error id is the wrong-current-password case.
        server.enqueue(new MockResponse().setBody("{\"code\":1,\"data\":{\"errorId\":\"user.user.old_value_error\"}}"));
        BaseResponse<Integer> refused = service.changePassword(change).blockingFirst();
        // The service must rewrite that reply to code -1 and give the old-password message.
        assertEquals(-1, refused.getCode());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.plf_old_pwd_error), refused.getMsg());
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        // The password change goes to a different path prefix from the verification-code call.
        assertEquals("/rest/elvomex/phoneapp/v1/authenticate/v1/modifyuserpassword", request.getPath());
        String body = request.getBody().readUtf8();
        // The bean's old and new passwords must appear under currentValue and newValue.
        assertTrue(body, body.contains("\"currentValue\":\"Wrong_1\"") && body.contains("\"newValue\":\"Newpass_456\""));

        // The same bean sent again, this time with a code 0 reply, must pass through as 0.
        server.enqueue(new MockResponse().setBody("{\"code\":0}"));
        assertEquals(0, service.changePassword(change).blockingFirst().getCode());
    }
}

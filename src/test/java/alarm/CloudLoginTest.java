/*
 * Creates the shared connector through ServiceFacade for one app type, points it at a
 * MockWebServer, and checks that app's login path and body, how refusals become code -11, and the
 * calls that follow. The server answers from a queue in arrival order, so every answer a call
 * needs is enqueued before the call. takeRequest then reads the requests back in that same order,
 * and each leftover request is drained so the next read lines up. tearDown destroys the connector
 * so each test starts with a new one.
 */
package alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.connect.ConnectParam;
import app.connect.ServiceFacade;
import app.usermanager.api.UserApi;

import com.velrotia.app.base.util.SharedPreferencesUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.usermanager.bean.AgreementInfo;
import com.velrotia.app.platform.usermanager.bean.AgreementOperationParams;
import com.velrotia.app.platform.usermanager.bean.LoginResult;
import com.velrotia.app.platform.usermanager.bean.UserParam;
import com.velrotia.app.uikit.util.AppInfoUtils;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The cloud apps' login page logs in with the user's password on a first login (no stored token):
 * each app's connector, made as the server page makes it, sends its password grant, and a refusal
 * comes back as the wrong-password code.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudLoginTest {
    /**
     * The error body of a refused login. Depending on the app it arrives inside a code-0 envelope
     * or as a plain 400 body, and in each case it is expected to come out as code -11.
     */
    private static final String REFUSED = "{\"exceptionId\":\"user.login.user_or_value_invalid\"}";
    /**
     * roaRand equals the access token here, so the header check after the net eco login expects
     * a1.
     */
    private static final String TOKENS = "{\"userName\":\"admin\",\"accessToken\":\"a1\",\"refreshToken\":\"r1\",\"roaRand\":\"a1\"}";

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        // The connector lives in the static ServiceFacade; without this, the next test would reuse
        // this test's connector.
        ServiceFacade.destroyConnector();
    }

    /**
     * Builds and connects the connector for appId against the mock server, blocks until connect
     * emits, and returns that connector's UserApi.
     */
    private UserApi connect(String appId) {
        ServiceFacade.createConnector(AppInfoUtils.toAppType(appId));
        ServiceFacade.getConnector().setConnParam(new ConnectParam(ConnectParam.newBuilder()
                .withAddress("http://localhost").withPort(server.getPort()).withType(appId)));
        ServiceFacade.getConnector().connect().blockingFirst();
        return ServiceFacade.getService(UserApi.class);
    }

    /**
     * Logs in as admin and asserts the answer's code, showing the server's message on failure. It
     * then returns the recorded request, waiting up to five seconds; a null return means no
     * request arrived in that time.
     */
    private RecordedRequest login(UserApi api, String password, int code) throws InterruptedException {
        BaseResponse<LoginResult> result = api.login(new UserParam("admin", password)).blockingFirst();
        assertEquals(result.getMsg(), code, result.getCode());
        return server.takeRequest(5, TimeUnit.SECONDS);
    }

    @Test
    public void netEcoSendsThePasswordGrant() throws Exception {
        UserApi api = connect("net_eco");
        // each answered login asks for the net eco licence features
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":" + REFUSED + "}"));
        // This second answer is the empty list for that licence query, keeping the queue in step
        // with the requests.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":[]}"));
        RecordedRequest refused = login(api, "wrong", -11);
        assertEquals("/rest/elvomex/appauthen/v1/smapp/app/token", refused.getPath());
        String body = refused.getBody().readUtf8();
        assertTrue(body, body.contains("\"grantType\":\"password\"") && body.contains("\"value\":\"wrong\""));
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":" + TOKENS + "}"));
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":[]}"));
        login(api, "Changeme_123", 0);
        // Consumes the licence request left over from the successful login, so the next
        // takeRequest reads the role query.
        server.takeRequest(5, TimeUnit.SECONDS);
        // the session's later requests carry the login's roaRand
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":[]}"));
        api.getRolesByParent("NE=1").blockingFirst();
        // The role query carries roaRand as a header, taken from the token answer's roaRand field.
        assertEquals("a1", server.takeRequest(5, TimeUnit.SECONDS).getHeader("roaRand"));
    }

    @Test
    public void edgeDataCenterSendsThePasswordMode() throws Exception {
        UserApi api = connect("edge_data_center");
        // This app's refusal arrives as a plain 400 with the error body and must still yield -11.
        server.enqueue(new MockResponse().setResponseCode(400).setBody(REFUSED));
        RecordedRequest refused = login(api, "wrong", -11);
        assertEquals("/rest/dp/organization/v5/user/login", refused.getPath());
        String body = refused.getBody().readUtf8();
        // This app's body carries an empty mode and the password value, with no grant type.
        assertTrue(body, body.contains("\"mode\":\"\"") && body.contains("\"value\":\"wrong\""));
        // Here the token answer has no code and data envelope around it.
        server.enqueue(new MockResponse().setBody(TOKENS));
        login(api, "Changeme_123", 0);
    }

    @Test
    public void chargeOneSendsTheAppTokenPasswordGrant() throws Exception {
        UserApi api = connect("charge_one");
        // The refusal is sent with a JSON content type; the next test sends the same answer
        // without one.
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json").setBody("{\"code\":0,\"data\":" + REFUSED + "}"));
        RecordedRequest refused = login(api, "wrong", -11);
        assertEquals("/rest/dp/uidm/auth/v2/app/token", refused.getPath());
        String body = refused.getBody().readUtf8();
        assertTrue(body, body.contains("\"grantType\":\"password\"") && body.contains("\"value\":\"wrong\""));
    }

    @Test
    public void chargeOneReadsATokenAnswerWithoutContentType() throws Exception {
        UserApi api = connect("charge_one");
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":" + REFUSED + "}"));
        // Without a Content-Type header, the refusal must still be read as -11 instead of failing
        // the call.
        login(api, "wrong", -11);
    }

    @Test
    public void chargeOneSessionFromACodeKeepsTheRestoredUsersGrayTag() throws Exception {
        // the user of the last session (its id and gray tag), restored when the connector starts
        SharedPreferencesUtils.getInstances().putString("user_id", "user-9");
        SharedPreferencesUtils.getInstances().putString("x-gray-tag", "gray-2");
        // The finally block removes both keys even when an assertion fails, so later tests do not
        // start with a stored user.
        try {
            UserApi api = connect("charge_one");
            // Two answers are queued for the code login: the session first, then a csrf value, in
            // the order the call is expected to request them.
            server.enqueue(new MockResponse().setHeader("Content-Type", "application/json")
                    .setBody("{\"code\":0,\"data\":{\"userName\":\"admin\",\"dpSession\":\"s1\",\"refreshToken\":\"r1\"}}"));
            server.enqueue(new MockResponse().setHeader("Content-Type", "application/json").setBody("{\"code\":0,\"data\":\"csrf\"}"));
            assertEquals(0, api.getCodeValue("code-1").blockingFirst().getCode());
            // The restored gray tag must still be stored after the new session starts, not reset.
            assertEquals("gray-2", SharedPreferencesUtils.getInstances().getString("x-gray-tag", ""));
        } finally {
            SharedPreferencesUtils.getInstances().remove("user_id");
            SharedPreferencesUtils.getInstances().remove("x-gray-tag");
        }
    }

    @Test
    public void chargeOneQueriesAndSignsTheAgreementsOfAType() throws Exception {
        UserApi api = connect("charge_one");
        // The agreements arrive as the links list inside data; the test expects each link to come
        // back as an AgreementInfo carrying its type.
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json").setBody("{\"code\":0,\"data\":"
                + "{\"title\":\"t\",\"links\":[{\"id\":\"p\",\"type\":\"privacy-policy\",\"name\":\"Privacy\"}]}}"));
        BaseResponse<List<AgreementInfo>> agreements =
                api.queryAgreements(Collections.singletonList("privacy-policy")).blockingFirst();
        assertEquals("privacy-policy", agreements.getData().get(0).getType());
        // The requested type appears twice in the query's path.
        assertTrue(server.takeRequest(5, TimeUnit.SECONDS).getPath()
                .startsWith("/rest/dpcloud/privacy/v2/privacy-policy/privacy-policy"));
        // a failed scenario fails the list with its message
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json").setBody("{\"code\":-1,\"msg\":\"no\"}"));
        // The failing code's msg ends up on the list response.
        assertEquals("no", api.queryAgreements(Collections.singletonList("usage-statement")).blockingFirst().getMsg());
        // Drains the failed query's request so that the sign request is the next one taken.
        server.takeRequest(5, TimeUnit.SECONDS);
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json").setBody("{\"code\":0,\"data\":true}"));
        AgreementOperationParams params = new AgreementOperationParams();
        // Signs the agreement the query returned, so its type, privacy-policy, becomes the end of
        // the sign path.
        params.setUserAgreementInfo(agreements.getData().get(0));
        assertTrue(api.signAgreement(params).blockingFirst().getData());
        RecordedRequest sign = server.takeRequest(5, TimeUnit.SECONDS);
        // The sign must go out as a POST to the v1 authorization path.
        assertEquals("POST /rest/dpcloud/privacy/v1/authorization/privacy-policy", sign.getMethod() + " " + sign.getPath());
    }

    @Test
    public void edgeDataCenterConfirmsAnAgreementBySigningIt() throws Exception {
        UserApi api = connect("edge_data_center");
        // The whole answer is an empty JSON object, yet confirmAgreement is expected to report
        // true.
        server.enqueue(new MockResponse().setBody("{}"));
        AgreementInfo privacy = new AgreementInfo();
        privacy.setType("privacy");
        AgreementOperationParams params = new AgreementOperationParams();
        params.setUserName("admin");
        params.setUserAgreementInfo(privacy);
        assertTrue(api.confirmAgreement(params).blockingFirst().getData());
        // The agreement's type, privacy, is the last segment of the sign path.
        assertEquals("/rest/dp/organization/v5/statement/sign/privacy", server.takeRequest(5, TimeUnit.SECONDS).getPath());
    }
}

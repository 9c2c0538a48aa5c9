/*
 * Tests LiveHttpsUserService on a connector that also registers LiveHttpPlatformService as its
 * LiveService. A single dispatcher answers by path. The login route returns whatever loginPage
 * each test set before calling login. The CSRF route returns a fixed token. The version info names
 * "Site_V1", and the package at /Site_V1.tar.gz is built in memory. The user-info route answers
 * "ERR". Any other path gets "0". The dispatcher also saves the login and user-info form bodies,
 * so tests can check what was sent.
 */
package app.converters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.live.LiveService;

import com.velrotia.app.base.util.StringUtils;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.usermanager.bean.ChangePwdBean;
import com.velrotia.app.platform.usermanager.bean.LoginResult;
import com.velrotia.app.platform.usermanager.bean.UserParam;
import com.velrotia.app.platform.usermanager.bean.VerificationRuleInfo;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import okio.Buffer;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.apache.commons.compress.compressors.gzip.GzipCompressorOutputStream;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The live HTTPS user service logs in against a local device web server: the login page's script
 * decides the result (alert text is the failure, a relogin redirect asks to log in again).
 */
@RunWith(RobolectricTestRunner.class)
public class LiveHttpsUserServiceTest {
    private final MockWebServer server = new MockWebServer();

    private LiveHttpsUserService service;

    /**
     * Each login test must set this before calling login, because the dispatcher reads it only
     * when the login request arrives.
     */
    private String loginPage;

    /**
     * The raw URL-encoded login form from the last login request, saved for assertions.
     */
    private String loginForm;

    private String userInfoForm;

    private LocalLiveConnector connector;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("/action/login".equals(request.getPath())) {
                    // The recorded body is read here, on the server's dispatch thread, and kept so
                    // the test thread can check the form after blockingFirst returns.
                    loginForm = request.getBody().readUtf8();
                    return new MockResponse().setBody(loginPage);
                }
                if ("/get_csrf_info.asp".equals(request.getPath())) {
                    return new MockResponse().setBody("token_name=csrf; token_value=tok123");
                }
                if ("/get_version_info.asp".equals(request.getPath())) {
                    // The bspversion value must match the package path served below: "Site_V1"
                    // plus ".tar.gz".
                    return new MockResponse().setBody("{\"errcode\":0,\"bspversion\":\"Site_V1\"}");
                }
                if ("/Site_V1.tar.gz".equals(request.getPath())) {
                    return new MockResponse().setBody(configPackage());
                }
                if ("/set_user_info.asp".equals(request.getPath())) {
                    userInfoForm = request.getBody().readUtf8();
                    // "ERR" is the answer the password-change test expects to become a failure
                    // with code -1.
                    return new MockResponse().setBody("ERR");
                }
                // Every other page, including any the login sequence asks for, gets the neutral
                // answer "0".
                return new MockResponse().setBody("0");
            }
        });
        server.start();
        Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(server.url("/").toString())
            .client(new OkHttpClient())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build();
        connector = new LocalLiveConnector(retrofit);
        connector.addService(LiveService.class, new LiveHttpPlatformService(connector));
        service = new LiveHttpsUserService(connector);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void alertOnLoginPageIsTheFailureAndPasswordGoesInItsSlot() {
        // The alert text has surrounding spaces, and the expected message is the trimmed text.
        loginPage = "<script>alert(\" Wrong user name or password \");</script>";

        BaseResponse<LoginResult> result = service.login(new UserParam("admin", "secret")).blockingFirst();

        assertFalse(result.isSuccess());
        assertEquals("Wrong user name or password", result.getMsg());
        // The password is expected in plain text in the form field para4.
        assertTrue(loginForm, loginForm.contains("para4=secret"));
    }

    /** A device's configuration package that turns on the upgrade page, its function config checked by its digest. */
    private static Buffer configPackage() {
        // The XML enables feature_upgrade_manager only, so feature_acceptance stays off in the
        // accepted-login test.
        byte[] config = ("<MonitorFunctionConfig><ConfigFileVersion version=\"V1\"/>"
            + "<FuctionLevel1 FuncType=\"feature_upgrade_manager\" Enable=\"true\"/></MonitorFunctionConfig>")
            .getBytes(StandardCharsets.UTF_8);
        Buffer buffer = new Buffer();
        // Try-with-resources closes the tar stream, and with it the gzip stream, which writes the
        // gzip trailer into the buffer before it is returned.
        try (TarArchiveOutputStream tar = new TarArchiveOutputStream(new GzipCompressorOutputStream(buffer.outputStream()))) {
            // The digest is computed from the exact config bytes written below, as
            // StringUtils.convertHashToString renders it, so the integrity check can match.
            byte[] verify = ("{\"FileInfo\":[{\"FileName\":\"MonitorFunctionConfig.xml\",\"SHA256-Digest\":\""
                + StringUtils.convertHashToString(MessageDigest.getInstance("SHA-256").digest(config)) + "\"}]}")
                .getBytes(StandardCharsets.UTF_8);
            for (String name : new String[] {"MonitorFunctionConfig.xml", "IntegrityVerifycfg"}) {
                // Entries are told apart by name prefix: the "Monitor..." entry gets the XML, and
                // the other gets the digest file.
                byte[] data = name.startsWith("Monitor") ? config : verify;
                TarArchiveEntry entry = new TarArchiveEntry(name);
                // The tar header records the size before the data is written. If the bytes written
                // did not match, closeArchiveEntry would throw.
                entry.setSize(data.length);
                tar.putArchiveEntry(entry);
                tar.write(data);
                tar.closeArchiveEntry();
            }
        } catch (IOException | NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return buffer;
    }

    @Test
    public void acceptedLoginTurnsOnTheFeaturesOfTheDevicesConfigurationPackage() {
        // A self.name assignment with pipe-separated fields is the accepted-login form of the
        // page.
        loginPage = "<script>self.name = \"1|admin|0|0|0|0||||||0|0\";</script>";

        BaseResponse<LoginResult> result = service.login(new UserParam("admin", "secret")).blockingFirst();

        assertTrue(result.isSuccess());
        assertTrue(result.getData().isConfigFileVerificationSucceeded());
        // The feature is on only because the package served by the dispatcher enabled it.
        assertTrue(connector.getSupportFeature().checkFeature("feature_upgrade_manager"));
        assertFalse(connector.getSupportFeature().checkFeature("feature_acceptance"));
    }

    @Test
    public void reloginRedirectLogsInWithReloginAsked() {
        // A redirect to relogin.asp counts as success but asks for a new login through
        // isNeedRelogin.
        loginPage = "<script>self.location.href = '../relogin.asp';</script>";

        BaseResponse<LoginResult> result = service.login(new UserParam("admin", "secret")).blockingFirst();

        assertTrue(result.isSuccess());
        assertTrue(result.getData().isNeedRelogin());
    }

    @Test
    public void passwordChangeCarriesTheCsrfTokenAndErrAnswerIsFailure() {
        ChangePwdBean bean = new ChangePwdBean();
        bean.setUserName("admin");
        bean.setOldPwd("old");
        bean.setNewPwd("new");

        // No login comes first: the CSRF token is fetched as part of the password change itself.
        BaseResponse<Integer> result = service.changePassword(bean).blockingFirst();

        assertFalse(result.isSuccess());
        assertEquals(-1, result.getCode());
        // "tok123" comes from the /get_csrf_info.asp answer, so its presence shows that the token
        // was fetched and put in the form.
        assertTrue(userInfoForm, userInfoForm.contains("tok123"));
    }

    @Test
    public void passwordRuleIsTheLiveDevicesUserPasswordRule() {
        // No request reaches the server here, so the rule has to come from the service itself.
        VerificationRuleInfo rule = service.getVerificationRule("65535#1").blockingFirst().getData();

        assertEquals(8, rule.getMinLen());
        // A password with upper and lower case, a symbol and digits must match, while letters
        // alone must not.
        assertTrue("Newpass_2024".matches(rule.getRegExp()));
        assertFalse("Newpassword".matches(rule.getRegExp()));
    }
}

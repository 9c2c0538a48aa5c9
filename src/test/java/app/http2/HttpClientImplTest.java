/*
 * Checks the HTTP manager and client, both found through the router, against a local mock server.
 * The manager returns the same session for the default tag even when a new HttpManager instance is
 * asked, so sessions are shared across managers; any other tag gets its own session.
 * configureDefaultSession must run before the client sends, because it adds an ApiConfig carrying
 * the mock server's base URL to that shared default session. Relative paths then resolve against
 * that URL, while a full URL still reaches the server as given.
 */
package app.http2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.http.HttpClient;
import app.http.HttpSession;

import com.velrotia.app.base.util.RouterUtils;

import net.http.ApiConfig;
import net.http.HttpResult;
import net.http.Request2;

import okhttp3.ConnectionSpec;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.KeyStore;
import java.util.Arrays;
import java.util.Collections;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * The HTTP manager and client that other modules find under /http/HttpManager and
 * /http/HttpClient: one session per tag, which a connector configures; the client sends requests
 * through the default session and hands back the answer's code, headers and body, or the body as
 * text.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpClientImplTest {
    /**
     * A new server per test instance; it is started before each test and shut down after it.
     */
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void managerKeepsOneSessionPerTag() {
        app.http.HttpManager manager = RouterUtils.getInterfaceImpl(app.http.HttpManager.HTTP_MANAGER_PATH,
                app.http.HttpManager.class);
        assertTrue(manager instanceof HttpManager);
        assertSame(manager.getSession(), new HttpManager().getSessionFor(HttpManager.DEFAULT_CLIENT_TAG));
        // A different tag gets its own session, not the default one.
        assertNotSame(manager.getSession(), manager.getSessionFor("HOUP"));
    }

    @Test
    public void clientSendsThroughTheConfiguredDefaultSession() throws Exception {
        configureDefaultSession();
        HttpClient client = RouterUtils.getInterfaceImpl(HttpClient.HTTP_CLIENT_PATH, HttpClient.class);
        assertTrue(client instanceof HttpClientImpl);
        // Answers are queued in order: the first answers send, the second answers request.
        server.enqueue(new MockResponse().setResponseCode(201).addHeader("X-Site", "7").setBody("{\"ok\":1}"));
        server.enqueue(new MockResponse().setBody("pong"));

        // The path is relative, so it takes the session's base URL; the first map becomes the
        // query string and the second the headers, as the asserts on the recorded request show.
        HttpResult result = client.send(new Request2(Request2.Method.GET, "/site/info",
                Collections.singletonMap("id", "7"), Collections.singletonMap("Token", "t1"), null)).blockingFirst();
        String text = client.request(new Request2(Request2.Method.GET, server.url("/ping").toString(),
                Collections.emptyMap(), Collections.emptyMap(), null), String.class).blockingFirst();

        assertEquals(201, result.code);
        assertEquals("7", result.headers.get("X-Site"));
        assertEquals("{\"ok\":1}", result.getBody());
        assertEquals("pong", text);
        RecordedRequest first = server.takeRequest();
        assertEquals("/site/info?id=7", first.getPath());
        assertEquals("t1", first.getHeader("Token"));
    }

    @Test
    public void getEncodesItsQueryParameters() throws Exception {
        configureDefaultSession();
        server.enqueue(new MockResponse().setBody("{}"));
        new HttpClientImpl().send(new Request2(Request2.Method.GET, "/site/find",
                Collections.singletonMap("name", "a b&c=d \u00e9"), Collections.emptyMap(), null)).blockingFirst();
        // Shows the encoding: a space becomes %20, & becomes %26, = becomes %3D and é becomes its
        // two UTF-8 bytes C3 A9, so the value cannot split into extra parameters.
        assertEquals("/site/find?name=a%20b%26c%3Dd%20%C3%A9", server.takeRequest().getPath());
    }

    /**
     * What a connector's init gives the default session: the server's address and the client's
     * connection settings.
     */
    private void configureDefaultSession() throws Exception {
        // Passing a null KeyStore to init makes the factory use the platform's default trust
        // store.
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        X509TrustManager trustManager = (X509TrustManager) factory.getTrustManagers()[0];
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(null, new X509TrustManager[]{trustManager}, null);
        // CLEARTEXT lets the plain http mock server be reached; MODERN_TLS keeps TLS connections
        // possible.
        ApiConfig.ApiConfigBuilder builder = new ApiConfig.ApiConfigBuilder()
                .setConnectionSpecs(Arrays.asList(ConnectionSpec.CLEARTEXT, ConnectionSpec.MODERN_TLS))
                .setSslSocketFactory(ssl.getSocketFactory())
                .setTrustManager(trustManager);
        builder.baseUrl = server.url("/").toString();
        ApiConfig config = new ApiConfig(builder);
        // This verifier accepts every host name for connections made under this config.
        config.clientSettings.setHostnameVerifier((host, session) -> true);
        // A fresh HttpManager hands out the shared default session, as the first test shows, so
        // the interceptor reaches the client used afterwards.
        HttpSession session = new HttpManager().getSession();
        session.addInterceptor(config);
    }
}

/*
 * Exercises Retrofit interfaces against a MockWebServer that is started for each test and shut
 * down after it. Each test queues one canned response, makes one blocking call through the RxJava
 * 3 call adapter, then takes the recorded request to check its method, path, header or body.
 * Retrofit asks the scalars converter before Jackson, so String answers stay raw text while other
 * types go through the mapper.
 */
package app.webapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.torrevia.login.RefreshTokenService;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The app's Retrofit interfaces against a local server, with the converters and call adapter the
 * app's connectors install (scalars first, then Jackson with field access, RxJava 3 calls).
 */
@RunWith(RobolectricTestRunner.class)
public class FileApiRetrofitTest {
    private final MockWebServer server = new MockWebServer();
    private Retrofit retrofit;

    @Before
    public void setUp() throws Exception {
        server.start();
        // Field access at any visibility lets Jackson fill private fields without setters. Unknown
        // JSON properties are ignored instead of failing the parse.
        ObjectMapper objectMapper = new ObjectMapper()
                .setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY)
                .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        retrofit = new Retrofit.Builder()
                .baseUrl(server.url("/").toString())
                .client(new OkHttpClient())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create(objectMapper))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void sysTimeIsPostedAndItsAnswerReadAsText() throws Exception {
        server.enqueue(new MockResponse().setBody("2024-05-01 10:00:00"));

        // blockingFirst waits for the single emission. With Response<String>, a 200 answer carries
        // the body text unchanged.
        Response<String> response = retrofit.create(FileApi.class).getSysTimeInfo().blockingFirst();

        assertEquals(200, response.code());
        assertEquals("2024-05-01 10:00:00", response.body());
        RecordedRequest request = server.takeRequest();
        // getSysTimeInfo must be sent as a POST on this fixed path.
        assertEquals("POST", request.getMethod());
        assertEquals("/get_sys_time_info.asp", request.getPath());
    }

    @Test
    public void missingFileComesBackAsAnErrorResponse() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404).setBody("no such file"));

        // Wrapping the result in Response makes a 404 arrive as an emitted value rather than a
        // stream error, so the code and error body can be read.
        Response<ResponseBody> response = retrofit.create(FileApi.class).downloadFile("log.zip").blockingFirst();

        assertFalse(response.isSuccessful());
        assertEquals(404, response.raw().code());
        assertEquals("no such file", response.errorBody().string());
        // The file name passed in becomes the whole path below the base URL.
        assertEquals("/log.zip", server.takeRequest().getPath());
    }

    @Test
    public void refreshTokenSendsTheFormFieldsWithTheDeclaredHeader() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"access_token\":\"t2\"}"));

        // The three arguments must reach the server as form fields, in the order checked below,
        // and the JSON answer comes back as a plain string.
        String answer = retrofit.create(RefreshTokenService.class)
                .refreshToken("app", "refresh_token", "r1").blockingFirst();

        assertEquals("{\"access_token\":\"t2\"}", answer);
        RecordedRequest request = server.takeRequest();
        assertEquals("/saaslogin1/oauth2/refreshtoken", request.getPath());
        // The content type must be the form encoding the interface declares, with each field
        // URL-encoded as name=value pairs joined by &.
        assertEquals("application/x-www-form-urlencoded", request.getHeader("Content-Type"));
        assertEquals("client_id=app&grant_type=refresh_token&refresh_token=r1", request.getBody().readUtf8());
    }
}

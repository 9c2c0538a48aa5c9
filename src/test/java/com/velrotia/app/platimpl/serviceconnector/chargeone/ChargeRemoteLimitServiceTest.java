/*
 * Checks ChargeRemoteLimitService against a MockWebServer that stands in for the cloud. setUp
 * builds a FusionSolarChargerConnector whose services all point at that server, selects a pile
 * with dnId 7 and gun dnId 8, and only then creates the service. One test answers by request body
 * and expects the range 2.5 to 11. The other makes requests fail and expects 1.4 to 7.4 for
 * argument 0.
 */
package com.velrotia.app.platimpl.serviceconnector.chargeone;

import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.velrotia.app.platform.renbedor.bean.ChargerDeviceBean;

import app.renbedor.api.ChargerDeviceApi;

import kotlin.Pair;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * The cloud charger's power ranges: the charge power range takes its maximum from the pile's
 * rated power and its minimum from the pile's power signal range, and falls back to the phase's
 * default range when a request fails.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargeRemoteLimitServiceTest {
    private final MockWebServer server = new MockWebServer();

    private ChargeRemoteLimitService service;

    @Before
    public void setUp() throws Exception {
        server.start();
        // Field visibility ANY lets the beans fill from their fields. Turning off
        // FAIL_ON_UNKNOWN_PROPERTIES keeps extra JSON keys from failing the parse.
        ObjectMapper mapper = new ObjectMapper()
                .setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY)
                .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(server.url("/").toString())
                .addConverterFactory(JacksonConverterFactory.create(mapper))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
        // Overriding createService sends every service the connector builds to the local server
        // instead of a real host.
        FusionSolarChargerConnector connector = new FusionSolarChargerConnector() {
            @Override
            public <T> T createService(Class<T> service) {
                return retrofit.create(service);
            }
        };
        // init runs before getService so the connector is set up when the device API is asked for.
        connector.init();
        ChargerDeviceBean pile = new ChargerDeviceBean();
        pile.setDnId(7);
        pile.setGunDnId(8);
        // blockingFirst waits for switchDevice to finish before the service is built. The JSON
        // answers below are keyed by "7", this pile's dnId.
        connector.getService(ChargerDeviceApi.class).switchDevice(pile).blockingFirst();
        service = new ChargeRemoteLimitService(connector);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void chargePowerRangeIsTheSignalMinimumToTheRatedPower() {
        // A dispatcher picks the answer from the request body rather than from queue order, so the
        // test does not depend on how many requests are made or in what order.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = request.getBody().readUtf8();
                if (body.contains("538976598")) {
                    return new MockResponse().setBody("{\"7\":[{\"id\":538976598,\"value\":\"11\"}]}");
                }
                // Every request whose body does not name 538976598 gets range 2.5 to 30. Only the
                // 2.5 reaches the result, because the maximum comes out as the 11 sent above.
                return new MockResponse().setBody("{\"7\":[{\"id\":20001,\"ranges\":[{\"minValue\":2.5,\"maxValue\":30}]}]}");
            }
        });
        Pair<Float, Float> range = service.getChargePowerLimit(1).blockingFirst().getData();
        assertEquals(2.5f, range.getFirst(), 0f);
        assertEquals(11f, range.getSecond(), 0f);
    }

    @Test
    public void failedRequestGivesThePhaseDefaultRange() {
        // Each queued 500 fails one request. With both failing, the expected result is 1.4 to 7.4
        // for argument 0.
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setResponseCode(500));
        Pair<Float, Float> range = service.getChargePowerLimit(0).blockingFirst().getData();
        assertEquals(1.4f, range.getFirst(), 0f);
        assertEquals(7.4f, range.getSecond(), 0f);
    }
}

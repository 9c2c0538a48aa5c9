package com.velrotia.app.platimpl.serviceconnector.chargeone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import app.bin.protocol.BinType;
import app.live.Callback;
import app.live.ServiceConnector;
import app.live.ServiceLocator;
import app.live.database.LiveDataCache;

import com.velrotia.app.platform.common.client.IClient;
import com.velrotia.app.platform.common.client.Request;
import com.velrotia.app.platform.common.client.Response;
import com.velrotia.app.platform.database.live.entity.SetSig;

import io.reactivex.rxjava3.core.Observable;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The charge power range of the BIN link's PowerLimitApi: the bounds come from the pile's setting
 * signal in the signal table, a bound given by an expression is read live from the signal it
 * names on the pile (device list 0x0FC5, then 0x0C00) and rounded half up to one decimal, and a
 * signal missing from the table is an error.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargeProximalLimitServiceTest {
    /** One device: the pile 0x0003 (type 0xB209). */
    private static final byte[] DEVICES = {0, 1, 0, 1, 0, 3, (byte) 0xB2, 0x09, 0, 1, 0, 0};

    /** The pile's signal 0x2007 as a float: 7.36. */
    private static final byte[] SIGNALS = ByteBuffer.allocate(16).put((byte) 0).putShort((short) 1)
        .putShort((short) 3).putShort((short) 1).putShort((short) 0x2007).put((byte) 7).putShort((short) 4)
        .putFloat(7.36f).array();

    private final List<Request> sent = new ArrayList<>();

    private ChargeProximalLimitService service;

    @Before
    public void setUp() {
        SetSig power = new SetSig();
        power.setSigId("0x2006");
        power.setEquipTypeId("0xB209");
        power.setMinValue("1.4");
        power.setMaxValue("22");
        power.setMaxExp("mocId45577moId0sig8199");
        LiveDataCache.getInstance().setSigs = new ArrayList<>(Collections.singletonList(power));

        ServiceConnector connector = new ServiceConnector();
        connector.binClientProxy = new ServiceLocator(new IClient() {
            @Override
            public Observable<Response> request(Request request) {
                return Observable.fromCallable(() -> requestSync(request));
            }

            @Override
            public void request(Request request, Callback callback) {
            }

            @Override
            public Response requestSync(Request request) {
                sent.add(request);
                int cmd = new BigInteger(1, request.getCmdId()).intValue();
                Response response = new Response(request, 0, cmd == 0x0FC5 ? DEVICES : SIGNALS);
                response.setCmdId(request.getCmdId());
                response.setHandleId(new byte[2]);
                return response;
            }

            @Override
            public void release() {
            }
        }, BinType.BIN3);
        service = new ChargeProximalLimitService(connector);
    }

    @After
    public void tearDown() {
        LiveDataCache.getInstance().clear();
    }

    @Test
    public void maxBoundExpressionIsReadLiveFromThePile() {
        Pair<Float, Float> range = service.getChargePowerLimit(1).blockingFirst().getData();

        assertEquals(1.4f, range.getFirst(), 0f);
        assertEquals(7.4f, range.getSecond(), 0f);
        assertEquals(2, sent.size());
        assertArrayEquals(new byte[] {0, 1, 0, 3, 0, 1, 0x20, 0x07}, sent.get(1).getParams());
    }

    @Test
    public void signalMissingFromTheTableIsAnError() {
        service.getDeviceNameLimit().test().assertError(IllegalStateException.class);
        assertEquals(0, sent.size());
    }
}

package app.charger3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.bin.protocol.BinType;
import app.live.Callback;
import app.live.ServiceConnector;
import app.live.ServiceLocator;

import com.velrotia.app.platform.common.client.IClient;
import com.velrotia.app.platform.common.client.Request;
import com.velrotia.app.platform.common.client.Response;

import io.reactivex.rxjava3.core.Observable;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The charge pile settings over the BIN link (ChargerControlApi of the live connector): a power
 * limit is written to the pile's device id, which one device-list query (0x0FC5) finds and keeps,
 * and only a 0x00 answer to the write (0x0306) is a success; the limit is read back (0x0C00) from
 * the pile's float signal 0x2006, and the Wi-Fi signal strength from its signal 0x110e. The
 * device self-check (ChargerDeviceBinService) polls its result and ends with a failure when the
 * query gets no answer.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargerSignalBinServiceTest {
    /** Two devices: the pile 0x0003 (type 0xB209) and a gun 0x0004 (type 0xB20A). */
    private static final byte[] DEVICES = {0, 1, 0, 2, 0, 3, (byte) 0xB2, 0x09, 0, 1, 0, 0,
        0, 4, (byte) 0xB2, 0x0A, 0, 1, 0, 0};

    private final List<Request> sent = new ArrayList<>();

    private byte[] answer;

    private ChargerSignalBinService service;

    private ServiceConnector connector;

    @Before
    public void setUp() {
        connector = new ServiceConnector();
        connector.binClientProxy = new ServiceLocator(new IClient() {
            @Override
            public Observable<Response> request(Request request) {
                return Observable.fromCallable(() -> requestSync(request));
            }

            @Override
            public void request(Request request, Callback callback) {
                sent.add(request);
            }

            @Override
            public Response requestSync(Request request) {
                sent.add(request);
                int cmd = new BigInteger(1, request.getCmdId()).intValue();
                if (cmd != 0x0FC5 && answer == null) {
                    throw new IllegalStateException("the pile does not answer");
                }
                Response response = new Response(request, 0, cmd == 0x0FC5 ? DEVICES : answer);
                response.setCmdId(request.getCmdId());
                response.setHandleId(new byte[2]);
                return response;
            }

            @Override
            public void release() {
            }
        }, BinType.BIN3);
        service = new ChargerSignalBinService(connector);
    }

    @Test
    public void powerLimitIsWrittenToThePileAndOnlyA00AnswerSucceeds() {
        answer = new byte[] {0};
        assertEquals(0, service.setPowerLimit(7.5f).blockingFirst().getCode());

        assertArrayEquals(new byte[] {0, 0, (byte) 0xFF, (byte) 0xFF}, sent.get(0).getParams());
        byte[] write = ByteBuffer.allocate(14).put((byte) 0xB2).put((byte) 0x09).putShort((short) 3).put((byte) 1)
            .putShort((short) 0x2006).put((byte) 7).putShort((short) 4).putFloat(7.5f).array();
        assertArrayEquals(write, sent.get(1).getParams());

        // The device refuses signal 0x2006 with error 3; the device list is not asked again.
        answer = new byte[] {0x05, 1, 0x20, 0x06, 0x03};
        assertEquals(-1, service.setPowerLimit(9f).blockingFirst().getCode());
        assertEquals(3, sent.size());
    }

    @Test
    public void powerLimitIsReadFromThePilesFloatSignal() {
        answer = ByteBuffer.allocate(16).put((byte) 0).putShort((short) 1).putShort((short) 3).putShort((short) 1)
            .putShort((short) 0x2006).put((byte) 7).putShort((short) 4).putFloat(7.36f).array();

        assertEquals(7.36f, service.getPowerLimit().blockingFirst().getData(), 0.001f);
        assertArrayEquals(new byte[] {0, 1, 0, 3, 0, 1, 0x20, 0x06}, sent.get(1).getParams());
    }

    @Test
    public void wifiRssiIsReadFromThePilesSignal0x110e() {
        answer = ByteBuffer.allocate(14).put((byte) 0).putShort((short) 1).putShort((short) 3).putShort((short) 1)
            .putShort((short) 0x110e).put((byte) 3).putShort((short) 2).putShort((short) -67).array();

        assertEquals(-67, (int) service.getCurrentWifiRssi().blockingFirst().getData());
        assertArrayEquals(new byte[] {0, 1, 0, 3, 0, 1, 0x11, 0x0e}, sent.get(1).getParams());
    }

    @Test
    public void aSelfCheckQueryWithoutAnswerEndsTheCheckWithAFailure() {
        assertFalse(new ChargerDeviceBinService(connector).checkDevice(10, 5000).timeout(3, TimeUnit.SECONDS)
            .blockingFirst().isSuccess());
    }
}

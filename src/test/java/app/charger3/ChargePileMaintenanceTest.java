package app.charger3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.bin.protocol.BinType;
import app.connect.ConnectParam;
import app.connect.ServiceFacade;
import app.connect.SystemType;
import app.live.Callback;
import app.live.ServiceConnector;
import app.live.ServiceLocator;

import com.velrotia.app.platform.alarmmanager.AlarmDetail;
import com.velrotia.app.platform.alarmmanager.AlarmItemBase;
import com.velrotia.app.platform.common.client.IClient;
import com.velrotia.app.platform.common.client.Request;
import com.velrotia.app.platform.common.client.Response;
import com.velrotia.app.platform.filemanager.FileManagerApi;

import data.entity.ConnDeviceInfo;

import io.reactivex.rxjava3.core.Observable;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The charging pile's maintenance over its BIN 4 link: the upgrade page's firmware query (0x440F), an
 * active alarm's detail, which the app reads from its alarm detail config for charge_pile, and the
 * fault log's export.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargePileMaintenanceTest {
    private ServiceConnector connector;

    /** Each request's command and its third parameter byte (a file request's type), as the pile receives them. */
    private final List<String> sent = new ArrayList<>();

    @Before
    public void setUp() {
        ConnectParam param = ConnectParam.newBuilder().withType("charge_pile").withProtocol("bin4").build();
        ServiceFacade.createConnector(SystemType.LIVE);
        ServiceFacade.getConnector().setConnParam(param);
        connector = new ServiceConnector();
        connector.setConnParam(param);
        connector.binType = BinType.BIN4;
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
                byte[] params = request.getParams() == null ? new byte[0] : request.getParams();
                sent.add(String.format("%04x %d", new BigInteger(1, request.getCmdId()).intValue(),
                    Arrays.copyOf(params, 3)[2] & 0xff));
                Response response = new Response(request, 0, answer(request));
                response.setCmdId(request.getCmdId());
                response.setHandleId(new byte[2]);
                return response;
            }

            @Override
            public void release() {
            }
        }, BinType.BIN4);
    }

    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
    }

    /** 0x440F: status, reserved, one product: family, type, firmware and reserved bytes, each length-prefixed. */
    private static byte[] answer(Request request) {
        if (new BigInteger(1, request.getCmdId()).intValue() != 0x440F) {
            return new byte[0];
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {0, 0, 0, 0, 0, 1});
        for (String field : new String[] {"Charging pile", "AC22K", "V100R002C00", ""}) {
            byte[] bytes = field.getBytes(StandardCharsets.UTF_8);
            out.writeBytes(new byte[] {0, (byte) bytes.length});
            out.writeBytes(bytes);
        }
        return out.toByteArray();
    }

    @Test
    public void theUpgradePageReadsThePilesFirmware() {
        ConnDeviceInfo info = new LiveBinUpgradeService(connector).queryOptions().blockingFirst();

        assertEquals("Charging pile", info.productFamily);
        assertEquals("AC22K", info.productType);
        assertEquals("V100R002C00", info.firmware);
    }

    @Test
    public void anAlarmsDetailGivesItsReasonAndSuggestion() {
        AlarmItemBase alarm = new AlarmItemBase();
        alarm.setAlarmId(0x1201);

        connector.addService(FileManagerApi.class, new LiveBinFileManagerService(connector));
        AlarmDetail detail = new LiveBinAlarmService(connector).getAlarmDetail(alarm).blockingFirst().getData();

        assertEquals("The gun's temperature is above its limit.", detail.getReason());
        assertEquals("Stop charging and let the gun cool down; check its cable and connector.", detail.getSuggestion());
    }

    @Test
    public void theFaultLogIsAskedForAsTheFileOfItsBin4Type() {
        List<Object> results = new ArrayList<>();
        new LiveBinFileManagerService(connector).exportFileWithProgress(1, null, false)
            .blockingSubscribe(item -> results.add(item.getStatus()), results::add);

        assertTrue(sent + " " + results, sent.contains("0b07 87"));
        assertFalse(sent.stream().anyMatch(request -> request.startsWith("0701")));
    }
}

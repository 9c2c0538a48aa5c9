/*
 * Tests charging pile maintenance services against a local connector whose BIN 4 client answers
 * each request at once from answer and logs it in sent. The upgrade and Clear tests rely on the
 * canned 0x440F and 0x4505 answers. The history test writes a dictionary database and a binary
 * alarm file and installs a file manager that returns that file. The search test calls AlarmHelper
 * directly, and the export test checks which commands reach the pile.
 */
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

import android.database.sqlite.SQLiteDatabase;

import com.velrotia.app.platform.alarmmanager.AlarmDetail;
import com.velrotia.app.platform.alarmmanager.AlarmHelper;
import com.velrotia.app.platform.alarmmanager.AlarmItemBase;
import com.velrotia.app.platform.alarmmanager.AlarmParam;
import com.velrotia.app.platform.common.client.IClient;
import com.velrotia.app.platform.common.client.Request;
import com.velrotia.app.platform.common.client.Response;
import com.velrotia.app.platform.filemanager.FileDownloadItem;
import com.velrotia.app.platform.filemanager.FileManagerApi;

import data.entity.ConnDeviceInfo;

import io.reactivex.rxjava3.core.Observable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The charging pile's maintenance over its BIN 4 link: the upgrade page's firmware query (0x440F), an
 * active alarm's detail, which the app reads from its alarm detail config for charge_pile, its Clear
 * (0x4505), the history alarms' page and the alarm search, and the fault log's export.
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
                // Null params count as empty, and Arrays.copyOf pads with zeros, so a request with
                // under three param bytes is logged with 0; "%04x %d" turns command 0x0B07 with
                // third byte 0x57 into "0b07 87".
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
        connector.addService(FileManagerApi.class, new LiveBinFileManagerService(connector));
    }

    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
    }

    /**
     * 0x4505 (0x0001, the serial number): status 0 and the number for the pile's active alarms, 1 and 2,
     * else status 1. 0x440F: status, reserved, one product: family, type, firmware and reserved bytes,
     * each length-prefixed.
     */
    private static byte[] answer(Request request) {
        int cmd = new BigInteger(1, request.getCmdId()).intValue();
        if (cmd == 0x4505) {
            // The serial number is the big-endian int at param offset 2; serial 2 gets {0, 0, 0,
            // 0, 0, 2}, status 0 then the number, while serial 7 gets {0, 1}, which the test
            // expects as code -1.
            int serialNo = ByteBuffer.wrap(request.getParams()).getInt(2);
            return serialNo == 1 || serialNo == 2 ? ByteBuffer.allocate(6).putInt(2, serialNo).array() : new byte[] {0, 1};
        }
        if (cmd != 0x440F) {
            return new byte[0];
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {0, 0, 0, 0, 0, 1});
        // Each field is a two-byte big-endian length then its UTF-8 bytes, e.g. "AC22K" becomes 0,
        // 5 and five bytes, and the empty reserved field is just 0, 0; the high length byte is
        // always 0, so fields must stay under 256 bytes.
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
        // Only the alarm id is set; the expected reason and suggestion text is that of id 0x1201
        // for charge_pile.
        alarm.setAlarmId(0x1201);

        AlarmDetail detail = new LiveBinAlarmService(connector).getAlarmDetail(alarm).blockingFirst().getData();

        assertEquals("The gun's temperature is above its limit.", detail.getReason());
        assertEquals("Stop charging and let the gun cool down; check its cable and connector.", detail.getSuggestion());
    }

    @Test
    public void anActiveAlarmIsClearedByItsSerialNumberAndAnotherRefused() {
        AlarmItemBase alarm = new AlarmItemBase();
        alarm.setSerialNo(2);
        LiveBinAlarmService service = new LiveBinAlarmService(connector);

        assertEquals(0, service.clearAlarm(alarm).blockingFirst().getCode());
        alarm.setSerialNo(7);
        assertEquals(-1, service.clearAlarm(alarm).blockingFirst().getCode());
    }

    @Test
    public void theHistoryPageListsThePilesAlarmsOfItsLastThreeDays() {
        // A dictionary database in the app's files dir: AlarmSigRes names each signal by equipment
        // type and id, while EquipTypeRes stays empty.
        File dictionary = new File(RuntimeEnvironment.getApplication().getFilesDir(), "live.db");
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(dictionary, null);
        db.execSQL("create table AlarmSigRes (EquipTypeId, SigId, NameEn)");
        db.execSQL("create table EquipTypeRes (EquipTypeId, NameEn)");
        db.execSQL("insert into AlarmSigRes values ('0xB20A', '0x1203', 'Gun not locked'), "
            + "('0xB209', '0x1204', 'Emergency stop pressed')");
        db.close();
        ServiceFacade.getConnector().getSupportFeature().setDbFilePath(dictionary.getPath());
        // File type 82: a 10-byte header with the count, then per alarm its serial number, device, id,
        // raise and clear time, reserved, level bits and reason (28 bytes, little-endian).
        int now = (int) (System.currentTimeMillis() / 1000);
        // 66 bytes: the 10-byte header plus two 28-byte records; the count 2 sits at header offset
        // 4 and records start at position 10.
        ByteBuffer file = ByteBuffer.allocate(66).order(ByteOrder.LITTLE_ENDIAN);
        file.putInt(4, 2).position(10);
        // Serial 1 on device 2, signal 0x1203, raised 86400 s (a day) ago and cleared 3600 s
        // later; level bits 2 << 14 are 0x8000.
        file.putInt(1).putShort((short) 2).putShort((short) 0x1203).putInt(now - 86400).putInt(now - 82800).putInt(0)
            .putShort((short) (2 << 14)).putShort((short) 0).putInt(0);
        // Serial 2, signal 0x1204, raised 400 days ago, outside the last three days, so only the
        // first record is expected on the page.
        file.putInt(2).putShort((short) 1).putShort((short) 0x1204).putInt(now - 400 * 86400).putInt(now - 399 * 86400)
            .putInt(0).putShort((short) (1 << 14)).putShort((short) 0).putInt(0);
        // Replaces the file service: whatever config it gets, it returns status 0 and the file
        // above, with no request to the pile.
        connector.addService(FileManagerApi.class,
            config -> Observable.just(new FileDownloadItem().setStatus(0).setFileContent(file.array())));
        AlarmParam page = new AlarmParam();
        page.setHistory(true);

        List<AlarmItemBase> alarms = new LiveBinAlarmService(connector).getHistoryAlarm(page).blockingFirst().getData()
            .getAlarmList();

        assertEquals(1, alarms.size());
        // The name comes from the dictionary row with SigId 0x1203, and the record's clear time
        // shows as cleared.
        assertEquals("Gun not locked", alarms.get(0).getName());
        assertTrue(alarms.get(0).getClearState());
    }

    @Test
    public void theSearchFindsThePilesAlarmsByNameOrDevice() {
        List<AlarmItemBase> alarms = Arrays.asList(alarm("Door open", "Charging pile"),
            alarm("Gun overtemperature", "Charging gun[1]"));
        AlarmParam search = new AlarmParam();
        // Start time 0 stays fixed; found reuses this one param and changes only the source name
        // for each word.
        search.setStartTime(0);
        Function<String, List<String>> found = word -> {
            search.setSourceName(word);
            return AlarmHelper.filterAlarm(alarms, search).getAlarmList().stream().map(AlarmItemBase::getName)
                .collect(Collectors.toList());
        };

        // "door" finds "Door open" regardless of case; "GUN[1]" finds the gun alarm by its device
        // "Charging gun[1]", since its name has no "[1]"; "Fan" matches neither.
        assertEquals(Arrays.asList("Door open"), found.apply("door"));
        assertEquals(Arrays.asList("Gun overtemperature"), found.apply("GUN[1]"));
        assertEquals(Arrays.asList(), found.apply("Fan"));
    }

    private static AlarmItemBase alarm(String name, String device) {
        AlarmItemBase alarm = new AlarmItemBase();
        alarm.setName(name);
        alarm.setAlarmSource(device);
        return alarm;
    }

    @Test
    public void theFaultLogIsAskedForAsTheFileOfItsBin4Type() {
        List<Object> results = new ArrayList<>();
        // Statuses of the progress items and any error both go into results, which the failure
        // message prints along with sent.
        new LiveBinFileManagerService(connector).exportFileWithProgress(1, null, false)
            .blockingSubscribe(item -> results.add(item.getStatus()), results::add);

        // The fault log must be asked for with command 0x0B07 and third param byte 87, its BIN 4
        // file type, and command 0x0701 must never be sent.
        assertTrue(sent + " " + results, sent.contains("0b07 87"));
        assertFalse(sent.stream().anyMatch(request -> request.startsWith("0701")));
    }
}

/*
 * Checks that Bin0FC8ExtendedHelper splits one device-type block of a 0x0FC8 answer into a signal
 * group per device, each child signal tagged with its device's id. The test opens a LIVE connector
 * with a charge_pile, bin4 connection, writes a small signal dictionary into a SQLite file whose
 * path it hands to the connector, and then parses a hand-built response body. tearDown destroys
 * the connector so the LIVE connector does not leak into other tests.
 */
package app.bin.helper;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import app.connect.ConnectParam;
import app.connect.ServiceFacade;
import app.connect.SystemType;

import com.velrotia.app.platform.signalmanager.LiveSignalInfo;
import com.velrotia.app.platimpl.serviceconnector.live.bin.bean.BinSignalResponse;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The extended devices' signals (0x0FC8 answer): a block of one device type lists its devices and
 * its signals, and each device gets a group of those signals, owned by that device.
 */
@RunWith(RobolectricTestRunner.class)
public class Bin0FC8ExtendedHelperTest {
    @After
    public void tearDown() {
        ServiceFacade.destroyConnector();
    }

    @Test
    public void eachDeviceOfABlockOwnsItsGroupsSignals() {
        ServiceFacade.createConnector(SystemType.LIVE);
        // The connection parameters are set before the dictionary path and before the helper is
        // built, since the connector carries both.
        ServiceFacade.getConnector().setConnParam(
            ConnectParam.newBuilder().withType("charge_pile").withProtocol("bin4").build());
        // The signal dictionary: device type 0x8001 with its setting signal 0x0101.
        File dictionary = new File(RuntimeEnvironment.getApplication().getFilesDir(), "live.db");
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(dictionary, null);
        // Tables are created with bare column lists, which SQLite accepts without types; only
        // EquipTypeRes and SetSig receive rows, the rest stay empty.
        for (String table : new String[] {"DbConfig (Attr, Value)", "EnumRes (EquipTypeId, SigId, EnumId, NameZh, NameEn)",
            "GroupRes (EquipTypeId, GroupId, NameZh, NameEn)", "TipRes (EquipTypeId, SigId, NameZh, NameEn)",
            "SigRes (EquipTypeId, SigId, SigCategory2, NameZh, NameEn)",
            "EquipTypeRes (EquipTypeId, VersionId, NameZh, NameEn, AliasSignalId)",
            "SetSig (EquipTypeId, SigId, Unit, DataType, DataLength, Accuracy, Control, Tip, ResultTip, DisplayExp, "
                + "MinValue, MaxValue, MinExp, MaxExp, SetExp, Enum, GroupId, StaticVerifyRule)"}) {
            db.execSQL("create table " + table);
        }
        db.execSQL("insert into EquipTypeRes (EquipTypeId, NameEn) values ('0x8001', 'Extended device')");
        db.execSQL("insert into SetSig (EquipTypeId, SigId, DataLength) values ('0x8001', '0x0101', '2')");
        db.close();
        // The helper looks up signals through this path, so it must be set before parsing.
        ServiceFacade.getConnector().getSupportFeature().setDbFilePath(dictionary.getPath());
        Bin0FC8ExtendedHelper helper = new Bin0FC8ExtendedHelper("0x8001");
        BinSignalResponse response = new BinSignalResponse();
        // Reserve 1, type 4, one block: type 0x8001, devices 0x0011 and 0x0022, signal 0x0101.
        response.setDataBody(new byte[] {0, 0, 0, 1, 0, 4, 0, 1, (byte) 0x80, 1, 0, 2, 0, 0x11, 0, 0x22, 0, 1, 1, 1});

        List<LiveSignalInfo> groups = helper.parseResponse(response);

        // Two devices in the block give two groups; each group's first child has the group's
        // device id and signal 0x0101.
        assertEquals(2, groups.size());
        for (LiveSignalInfo group : groups) {
            LiveSignalInfo child = group.getChildrenList().get(0);
            assertEquals(group.getDeviceId(), child.getDeviceId());
            assertEquals("0x0101", child.getSignalId());
        }
        // The second group belongs to 0x0022, so groups follow the order of the devices in the
        // block.
        assertEquals("0x0022", groups.get(1).getDeviceId());
    }
}

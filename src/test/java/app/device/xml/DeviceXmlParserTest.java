/*
 * Writes a device description package into a temporary folder as XML files: type info, alarm,
 * sampling and config signals, and English and Chinese resources. It then parses the package's
 * parent folder with DeviceXmlParser.parseFiles, which returns one ParsedDeviceData per package
 * directory. The first test checks the type id, the alarm reason tree, the unit and confirm
 * fields, that one signal is left out of each of the alarm and config lists, and how duplicate
 * resource ids resolve. The second checks that a directory holding only its type info file yields
 * nothing.
 */
package app.device.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.device.xml.model.AlarmReason;
import app.device.xml.model.AlarmSignal;
import app.device.xml.model.ParsedDeviceData;

import com.velrotia.app.base.base.BaseApp;

import org.junit.Rule;
import org.junit.Before;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * A device description package (type, signals and the two resource files) parsed into one
 * ParsedDeviceData per package directory, as the live connection imports it.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceXmlParserTest {
    @Before
    public void startApp() {
        // Gives BaseApp the Robolectric application before each test.
        BaseApp.setApp(RuntimeEnvironment.getApplication());
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void packageDirectoryIsParsedWithHiddenSignalsDroppedAndResourcesKeyedById() throws IOException {
        File pkg = folder.newFolder("pkg", "battery");
        write(pkg, DeviceXmlParser.deviceTypeInfoFile, "<DeviceTypeInfo><TypeID value=\"45057\"/>"
                + "<VersionID value=\"V100\"/><NameResID value=\"100\"/></DeviceTypeInfo>");
        // Of the two alarms, the assertions expect only 4097, which has DisplayFlag 513 and a
        // reason subtree, to remain; 4098, with DisplayFlag 1, is dropped.
        write(pkg, DeviceXmlParser.alarmSignalFile, "<AlarmSignalInfo>"
                + "<Alarm><SigID value=\"4097\"/><NameResID value=\"200\"/><DisplayFlag value=\"513\"/>"
                + "<AlarmReasonDetailInfo><AlarmReason code=\"1\" resID=\"300\">"
                + "<AlarmSubReason index=\"1\" subReasonResID=\"301\" subReasonRepairResID=\"302\"/>"
                + "</AlarmReason></AlarmReasonDetailInfo></Alarm>"
                + "<Alarm><SigID value=\"4098\"/><DisplayFlag value=\"1\"/></Alarm></AlarmSignalInfo>");
        write(pkg, DeviceXmlParser.samplingSignalFile, "<BasicSignalInfo><Counter><SigID value=\"16\"/>"
                + "<DataType value=\"2\"/><UnitResID value=\"400\"/></Counter></BasicSignalInfo>");
        // Likewise counter 32, which carries DisplayFlag 256, is dropped, and counter 33, which
        // has no flag, stays.
        write(pkg, DeviceXmlParser.configSignalFile, "<BasicSignalInfo><Counter><SigID value=\"32\"/>"
                + "<SecondaryGroupID value=\"7\"/><DisplayFlag value=\"256\"/></Counter>"
                + "<Counter><SigID value=\"33\"/><ConfirmAgain value=\"1\"/></Counter></BasicSignalInfo>");
        // Id 100 appears twice; the English map is expected to keep the first name, Battery, not
        // the later duplicate.
        write(pkg, DeviceXmlParser.enUsResourceFile, "<Root><Item id=\"100\" name=\"Battery\"/>"
                + "<Item id=\"100\" name=\"Later duplicate\"/><Item id=\"400\" name=\"V\"/></Root>");
        write(pkg, DeviceXmlParser.zhCnResourceFile, "<Root><Item id=\"100\" name=\"电池\"/></Root>");

        // The parent folder is passed, so the battery directory is found as one package beneath
        // it.
        List<ParsedDeviceData> parsed = new DeviceXmlParser().parseFiles(pkg.getParent());

        assertEquals(1, parsed.size());
        ParsedDeviceData data = parsed.get(0);
        assertEquals("45057", data.getDeviceTypeData().getTypeId());
        assertEquals("45057", XmlDbConverter.resolveEquipTypeId(data));
        assertEquals(1, data.getAlarmSignals().size());
        AlarmSignal alarm = data.getAlarmSignals().get(0);
        assertEquals("4097", alarm.getSigId());
        // Takes the first reason, code 1, whose sub-reason 1 carries repair resource 302.
        AlarmReason reason = alarm.getAlarmReasons().get().get(0);
        assertEquals("1", reason.getReasonId());
        assertEquals("302", reason.getSubReasons().get(0).getRepairActionResId());
        assertEquals("400", data.getSampSignals().get(0).getUnitResId());
        assertEquals(1, data.getConfigSignals().size());
        assertEquals("1", data.getConfigSignals().get(0).getConfirmAgain());
        assertEquals("Battery", data.getEnResources().get("100").getValue());
        assertEquals("电池", data.getZhResources().get("100").getText());
    }

    @Test
    public void packageMissingOneOfItsFilesIsSkipped() throws IOException {
        File pkg = folder.newFolder("incomplete", "pv");
        write(pkg, DeviceXmlParser.deviceTypeInfoFile, "<DeviceTypeInfo><TypeID value=\"1\"/></DeviceTypeInfo>");

        assertTrue(new DeviceXmlParser().parseFiles(pkg.getParent()).isEmpty());
    }

    private static void write(File dir, String relative, String xml) throws IOException {
        // Joins path and name by plain string concatenation, so the file lands wherever the
        // constant's own leading characters place it; mkdirs then creates any folders still
        // missing on that path.
        File file = new File(dir.getPath() + relative);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xml).getBytes(StandardCharsets.UTF_8));
    }
}

/*
 * Checks the parsers that the open-site screens depend on: OpenSiteVersionsUtil for version text
 * and answers, OpenSiteSystemSetUtil for wiring-config JSON, and TopologyPareUtil for the device
 * list. Each test feeds in a literal string and asserts on the beans that come out. The version
 * and wiring tests set BaseApp's application first.
 */
package app.opensite.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velrotia.app.base.base.BaseApp;
import com.velrotia.app.platform.common.BaseResponse;
import com.velrotia.app.platform.configmanager.bean.OpenSiteWiringConfigInfo;
import com.velrotia.app.platform.configmanager.bean.VersionInfo;
import com.velrotia.app.platimpl.serviceconnector.live.https.bean.VersionInfoResp;
import com.velrotia.app.platform.monitormanager.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The open-site version page's rows come from the device's "|"/"~" version text, and the
 * topology dialog's tree from its device records.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenSiteParsingTest {

    @Test
    public void softwareVersionTextBecomesVersionRows() {
        BaseApp.setApp(RuntimeEnvironment.getApplication());
        // In "head|DevA~V1&amp;2|DevB" the first field yields no row. DevA's row takes the name
        // before "~" and the value after it, with the entity unescaped to "V1&2". DevB has no "~",
        // so its value is empty.
        BaseResponse<VersionInfoResp> response = OpenSiteVersionsUtil.parseVersionResult("0", "head|DevA~V1&amp;2|DevB");

        List<VersionInfo> rows = OpenSiteVersionsUtil.getVersionInfoList("0", response.getData());

        assertEquals(2, rows.size());
        assertEquals("DevA", rows.get(0).getEquipName());
        assertEquals("V1&2", rows.get(0).getSigValue());
        assertEquals("", rows.get(1).getSigValue());
        // BSP versions ("2") are not listed here
        assertTrue(OpenSiteVersionsUtil.getVersionInfoList("2", response.getData()).isEmpty());
    }

    @Test
    public void versionAnswerWithErrorCodeIsFailure() {
        // Both a JSON answer with errcode "5" and text that is not JSON must map to code -1.
        assertEquals(-1, OpenSiteVersionsUtil.parseVersionResponse("{\"errcode\":\"5\"}").getCode());
        assertEquals(-1, OpenSiteVersionsUtil.parseVersionResponse("not json").getCode());
        // For V100R001C00SPC200 the expected result is R001C00, with the V100 prefix and the
        // SPC200 suffix dropped.
        assertEquals("R001C00", OpenSiteVersionsUtil.trimVersionPrefix("V100R001C00SPC200"));
    }

    @Test
    public void wiringReplyWithoutTablesIsOneGroupThoughANameSaysTable() {
        BaseApp.setApp(RuntimeEnvironment.getApplication());
        // The same equipment fields appear both on the equipment entry and on its map source. The
        // channel name in the result is prefixed with the equipment name, giving "Portable
        // DG-Mode".
        String equip = "\"equiptypeid\":\"38\",\"equipid\":\"1\",\"equipname\":\"Portable DG\"";
        String reply = "{\"errcode\":0,\"equiplist\":[{" + equip + ",\"equipcode\":1,\"mapsourcelist\":[{" + equip
                + ",\"channellist\":[{\"signame\":\"Mode\",\"channelsigid\":\"7\",\"defaultsigval\":0,"
                + "\"currentsigval\":1}]}]}]}";

        List<OpenSiteWiringConfigInfo> groups = OpenSiteSystemSetUtil.parseWiringConfigs(reply);

        assertEquals(1, groups.size());
        assertEquals("Portable DG-Mode", groups.get(0).getEquipLists().get(0).getConfigInfoList().get(0)
                .getChannleInfoList().get(0).getChannelSigName());
    }

    @Test
    public void ctrlDevicesHangUnderTheirSetDeviceAndOrphansStayOnTop() {
        // Device 2 (type 45633) has 1 in its fourth field and is expected under device 1 (type
        // 45631). Device 3 names 9, which is not in the list, so it stays at the top level. The
        // short record 4 and record 5 of type 99999 appear nowhere in the tree, and the "\n"
        // before record 3 does not stop it being read.
        List<Device> tree = TopologyPareUtil.parseDevices(
                "1~45631~A~0~x~T|2~45633~B~1~y~U\n|3~45633~C~9~z~V|4~45631~short|5~99999~D~0~w~X");

        assertEquals(2, tree.size());
        assertEquals("1", tree.get(0).getDeviceId());
        assertEquals(1, tree.get(0).getChildren().size());
        assertEquals("2", tree.get(0).getChildren().get(0).getDeviceId());
        assertEquals("3", tree.get(1).getDeviceId());
        // An empty string yields an empty list.
        assertTrue(TopologyPareUtil.parseDevices("").isEmpty());
    }
}

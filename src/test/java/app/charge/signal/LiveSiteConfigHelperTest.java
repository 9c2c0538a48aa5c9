/*
 * Checks that LiveSiteConfigHelper.buildAcceptanceDeviceInfo keeps one entry per inspected signal
 * id, in first-seen order, whatever value each signal reads.
 */
package app.charge.signal;

import static org.junit.Assert.assertEquals;

import app.inspection.InspectionInfo;

import com.velrotia.app.platform.acceptancemanager.bean.AcceptanceDeviceInfo;
import com.velrotia.app.platform.monitormanager.Device;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A device's acceptance info keeps each inspected signal once, whatever values the signals read.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveSiteConfigHelperTest {
    private static InspectionInfo inspected(String inspectionSigId, String value) {
        InspectionInfo info = new InspectionInfo();
        info.setInspectionSigId(inspectionSigId);
        info.setSigValue(value);
        return info;
    }

    @Test
    public void signalsWithTheSameValueAreAllAccepted() {
        Device device = new Device();
        device.setDeviceId("dev-1");

        // Signal 1001 appears twice and 1003 has a null value: the result holds 1001, 1002 and
        // 1003, so the repeat is dropped and the null-valued entry stays.
        AcceptanceDeviceInfo info = LiveSiteConfigHelper.buildAcceptanceDeviceInfo(device, "40", Arrays.asList(
            inspected("1001", "Normal"), inspected("1002", "Normal"), inspected("1003", null), inspected("1001", "Normal")));

        assertEquals(3, info.inspectionInfoList.size());
        assertEquals("1002", info.inspectionInfoList.get(1).getInspectionSigId());
        assertEquals("1003", info.inspectionInfoList.get(2).getInspectionSigId());
    }
}

/*
 * Packages are built on disk as zip files holding only a vercfg.xml entry, then UpgradeActivity is
 * started and the test polls until its fileAdapter has data. The first test checks the listed file
 * name, version and diff flag. The second adds a package whose version file has an empty
 * FileLength and only requires the good package to be listed. The third calls
 * UpgradeUtils.parseUpgradeConfigs directly on a version file written without whitespace between
 * elements.
 */
package com.velrotia.comp.upgrade.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.velrotia.app.uikit.util.FileArchiveUtils;
import com.velrotia.comp.upgrade.bean.UpgradeInfoBean;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import androidx.core.content.FileProvider;

import app.connect.ServiceFacade;
import app.firmware.FirmwareParser;
import app.firmware.UpgradeUtils;
import app.firmware.entity.BaseMessage;
import app.firmware.entity.ListMessage;
import app.firmware.entity.ProtocolMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The device upgrade page lists the upgrade packages found in the app's upgrade folder, each with the
 * version its version file names; a diff release is marked as such.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeActivityTest {
    /**
     * This creates the upgrade folder first; the second test's hand-written zip relies on it
     * having run.
     */
    private static void writePackage(File zip, String version, boolean diff) throws Exception {
        zip.getParentFile().mkdirs();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("vercfg.xml"));
            // IsDiffType is TRUE or FALSE from the diff flag, while ReleaseType is always
            // WHOLE_VERSION.
            out.write(("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Package><Release Product=\"SyneRel DC\" "
                    + "EquipChrtCode=\"DC\" ReleaseType=\"WHOLE_VERSION\" Version=\"" + version + "\" IsDiffType=\""
                    + (diff ? "TRUE" : "FALSE") + "\"/></Package>").getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
    }

    @Before
    public void noDeviceConnectedAndFreshFileProvider() throws Exception {
        // the scan mode follows the connected device: with none, every package of the folder is listed
        ServiceFacade.destroyConnector();
        ServiceFacade.clearStored();
        // FileProvider keeps each authority's roots in a static cache: an earlier test's files folder would stay there
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // The field is private static, so it is opened by reflection before its map is cleared.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // the package parser keeps the first test's unpack folder
        FirmwareParser.mInstance = null;
    }

    @Test
    public void listsThePackagesOfTheUpgradeFolderWithTheirVersions() throws Exception {
        File zip = new File(FileArchiveUtils.getUpgradeDeviceDir(), "SyneRel_V100R022C10SPC110.zip");
        // It is written as a diff package so that the last check can see the marking.
        writePackage(zip, "V100R022C10SPC110", true);

        UpgradeActivity activity = Robolectric.buildActivity(UpgradeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UpgradeActivity.class)).setup().get();
        long end = System.currentTimeMillis() + 5000;
        // The loop polls up to 5 seconds in 50 ms steps, idling the main looper so that the scan
        // result reaches the adapter. On timeout, the size check fails.
        while (activity.fileAdapter.getData().isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1, activity.fileAdapter.getData().size());
        UpgradeInfoBean info = activity.fileAdapter.getData().get(0);
        assertEquals("SyneRel_V100R022C10SPC110.zip", info.getFileName());
        assertEquals("V100R022C10SPC110", info.getVersionName());
        assertTrue(info.isDiffPackage());
    }

    @Test
    public void aPackageWithAnEmptyFileLengthLeavesTheOthersListed() throws Exception {
        writePackage(new File(FileArchiveUtils.getUpgradeDeviceDir(), "SyneRel_V100R022C10SPC110.zip"),
                "V100R022C10SPC110", false);
        File bad = new File(FileArchiveUtils.getUpgradeDeviceDir(), "SyneRel_V100R022C10SPC120.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(bad))) {
            out.putNextEntry(new ZipEntry("vercfg.xml"));
            // This version file has no ReleaseType or IsDiffType, and its File element has an
            // empty FileLength.
            out.write(("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Package><Release Product=\"SyneRel DC\" "
                    + "EquipChrtCode=\"DC\" Version=\"V100R022C10SPC120\">\n <File>\n  <FileLength></FileLength>\n </File>\n"
                    + "</Release></Package>").getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }

        UpgradeActivity activity = Robolectric.buildActivity(UpgradeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UpgradeActivity.class)).setup().get();
        long end = System.currentTimeMillis() + 5000;
        // The loop stops at the first listed package, so it does not wait for the broken one.
        while (activity.fileAdapter.getData().isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Only the good package is required; whether the broken one is also listed is left open.
        assertTrue(activity.fileAdapter.getData().stream()
                .anyMatch(info -> "V100R022C10SPC110".equals(info.getVersionName())));
    }

    @Test
    public void aVersionFileWithoutWhitespaceKeepsEachValue() throws Exception {
        File zip = new File(FileArchiveUtils.getUpgradeDeviceDir(), "SyneRel_V100R022C10SPC130.zip");
        zip.getParentFile().mkdirs();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("vercfg.xml"));
            // The elements follow each other with no whitespace text between them, so each value
            // must be read from its own element.
            out.write(("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Package><Release Product=\"SyneRel DC\" "
                    + "EquipChrtCode=\"DC\" Version=\"V100R022C10SPC130\"><File><TypeName>Main board</TypeName>"
                    + "<TypeCode>V100R022C10SPC131</TypeCode></File><support-relationship-list><min-foundation-firmware>"
                    + "V100R022C10SPC100</min-foundation-firmware></support-relationship-list></Release></Package>")
                    .getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }

        // The zip is parsed straight into messages, unpacking into the temp folder, without
        // starting the page.
        List<BaseMessage> messages = UpgradeUtils.parseUpgradeConfigs(zip, FileArchiveUtils.getUpgradeTempDir());
        // Index 1 holds the File element, with TypeName as its file name and TypeCode as its
        // software version; index 0 is not checked.
        ProtocolMessage file = (ProtocolMessage) messages.get(1);
        assertEquals("Main board", file.getFileName());
        assertEquals("V100R022C10SPC131", file.getSoftwareVersion());
        // Index 2 takes the min-foundation-firmware value as its title.
        assertEquals("V100R022C10SPC100", ((ListMessage) messages.get(2)).getTitle());
    }
}

/*
 * Setup removes any connected device, clears FileProvider's static root cache and drops the parser
 * singleton, so each test scans a fresh folder. The test writes one package zip into the upgrade
 * folder and starts the route with key_open_site set. It then builds the screen from the intent
 * the router produced and waits until the file list fills.
 */
package com.velrotia.comp.upgrade.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.FileProvider;

import app.connect.ServiceFacade;
import app.firmware.FirmwareParser;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.uikit.util.FileArchiveUtils;
import com.velrotia.comp.upgrade.bean.UpgradeInfoBean;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The charge host's upgrade screen (route /upgrade/ChargeHostUpgradeActivity), opened from the
 * open-site wizard, lists the packages of the upgrade folder like the device upgrade screen and
 * takes the wizard's flag that lets the upgrade start.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargeHostUpgradeActivityTest {
    @Before
    public void noDeviceConnectedAndFreshFileProvider() throws Exception {
        ServiceFacade.destroyConnector();
        ServiceFacade.clearStored();
        // sCache is a private static map, so it is reached by reflection and cleared, making roots
        // be read again for this test's files folder.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // the package parser keeps the first test's unpack folder
        FirmwareParser.mInstance = null;
    }

    @Test
    public void listsTheUpgradeFolderFromTheOpenSiteWizard() throws Exception {
        File zip = new File(FileArchiveUtils.getUpgradeDeviceDir(), "XMU_V100R001C10SPC100.zip");
        zip.getParentFile().mkdirs();
        // The zip holds a single vercfg.xml entry whose Release element carries the version the
        // list should show.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("vercfg.xml"));
            out.write(("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Package><Release Product=\"XMU\" "
                    + "EquipChrtCode=\"CH\" ReleaseType=\"WHOLE_VERSION\" Version=\"V100R001C10SPC100\" "
                    + "IsDiffType=\"FALSE\"/></Package>").getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        Bundle extras = new Bundle();
        extras.putBoolean("key_open_site", true);
        RouterUtils.startActivity("/upgrade/ChargeHostUpgradeActivity", extras);
        // Robolectric records the router's start instead of launching it, so the intent is taken
        // back and built by hand.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        ChargeHostUpgradeActivity activity =
                Robolectric.buildActivity(ChargeHostUpgradeActivity.class, intent).setup().get();
        long end = System.currentTimeMillis() + 5000;
        // The loop polls for up to 5 seconds in 50 ms steps, idling the main looper so that the
        // scan's result reaches the adapter.
        while (activity.fileAdapter.getData().isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The key_open_site extra is expected to set fromHomeFlag.
        assertTrue(activity.fromHomeFlag);
        assertEquals(1, activity.fileAdapter.getData().size());
        UpgradeInfoBean info = activity.fileAdapter.getData().get(0);
        // The version comes from the Version attribute inside the zip.
        assertEquals("V100R001C10SPC100", info.getVersionName());
    }
}

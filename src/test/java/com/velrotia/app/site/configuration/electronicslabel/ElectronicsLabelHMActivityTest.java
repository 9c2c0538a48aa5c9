package com.velrotia.app.site.configuration.electronicslabel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.velrotia.app.base.util.RouterUtils;
import com.velrotia.app.site.file.LanleRioLogManagerActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The site electronic-label page (route /configuration/ElectronicsLabelHMActivity) shows an exported
 * label file in the site file manager, opened on the file's folder and listing text files; a file
 * that is not there opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ElectronicsLabelHMActivityTest {
    @Test
    public void opensTheExportedFilesFolderInTheFileManager() throws Exception {
        RouterUtils.startActivity("/configuration/ElectronicsLabelHMActivity", null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ElectronicsLabelHMActivity page = Robolectric.buildActivity(ElectronicsLabelHMActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        File dir = Files.createTempDirectory("elabel").toFile();
        File exported = new File(dir, "elabel.txt");
        assertTrue(exported.createNewFile());

        page.openFileManager(new File(dir, "missing.txt").getPath());
        assertNull(shadowOf(page).getNextStartedActivity());

        page.openFileManager(exported.getPath());
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(LanleRioLogManagerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(dir.getPath(), next.getStringExtra("/uikit/FILE_MANAGER_ACTIVITY"));
        assertEquals(".txt", next.getStringExtra("file_manager_filter_suffix"));
    }
}

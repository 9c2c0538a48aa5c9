/*
 * Builds the export result page for a real temporary zip file with the open-file and sharing flags
 * set, calls jumpToFile directly, and checks that it starts the log manager on the file's folder
 * in multi-share mode.
 */
package com.velrotia.app.site.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The site export result page, opened by the result dialog with the exported file, shows that file's
 * folder in the site file manager for sharing.
 */
@RunWith(RobolectricTestRunner.class)
public class LanleRioExportResultActivityTest {
    @Test
    public void opensTheExportedFilesFolder() throws Exception {
        // A real file on disk, so any existence check the page makes on the path passes.
        File dir = Files.createTempDirectory("export").toFile();
        File exported = new File(dir, "logs.zip");
        assertTrue(exported.createNewFile());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanleRioExportResultActivity.class)
            .putExtra("file_manager_is_open_file", true)
            .putExtra("PARAM_KEY_1", exported.getPath())
            .putExtra("PARAM_KEY", true);
        LanleRioExportResultActivity page = Robolectric.buildActivity(LanleRioExportResultActivity.class, intent).setup().get();

        page.jumpToFile();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(LanleRioLogManagerActivity.class.getName(), next.getComponent().getClassName());
        // The folder passed on is the parent of the exported file, not the file path itself.
        assertEquals(dir.getPath(), next.getStringExtra("/uikit/FILE_MANAGER_ACTIVITY"));
        // Multi-share mode is turned on for the file manager.
        assertTrue(next.getBooleanExtra("file_manager_is_share_multi", false));
    }
}

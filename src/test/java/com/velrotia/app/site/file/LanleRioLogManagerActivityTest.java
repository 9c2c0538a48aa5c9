/*
 * Writes two log files into a real "log" folder under the app's files folder, opens the log
 * manager on that folder in multi-share mode, polls until both files are listed, then clicks
 * "select all" and checks the selection and the share button.
 */
package com.velrotia.app.site.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The site app's log management page (route /file/LanleRioLogManagerActivity), opened for sharing
 * several logs: it lists the log folder's files, and "select all" selects them all and enables the
 * share button.
 */
@RunWith(RobolectricTestRunner.class)
public class LanleRioLogManagerActivityTest {
    /**
     * Writes one line so each log file exists and is not empty; the writer is closed by
     * try-with-resources.
     */
    private static void write(File file) throws IOException {
        try (FileWriter writer = new FileWriter(file)) {
            writer.write("log line\n");
        }
    }

    @Test
    public void listsTheLogsAndSelectsAllForSharing() throws IOException {
        // Registers an external storage folder with Robolectric for the page to use while it
        // opens.
        ShadowEnvironment.addExternalDir("sdcard");
        File logs = new File(RuntimeEnvironment.getApplication().getFilesDir(), "log");
        // mkdirs returns false when the folder already exists, so the isDirectory check keeps a
        // rerun from failing.
        assertTrue(logs.mkdirs() || logs.isDirectory());
        write(new File(logs, "app_1.log"));
        write(new File(logs, "app_2.log"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanleRioLogManagerActivity.class)
            .putExtra("/uikit/FILE_MANAGER_ACTIVITY", logs.getPath())
            .putExtra("file_manager_is_share_multi", true);

        LanleRioLogManagerActivity activity =
            Robolectric.buildActivity(LanleRioLogManagerActivity.class, intent).setup().get();
        // The file list can fill in after setup, so this polls for up to 100 rounds of 20 ms,
        // about 2 seconds, idling the main looper each time.
        for (int i = 0; i < 100 && activity.fileAdapter.getItemCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the thread's interrupt flag instead of dropping it.
                Thread.currentThread().interrupt();
            }
        }

        assertEquals(2, activity.fileAdapter.getItemCount());
        // With nothing selected the share button starts disabled.
        assertFalse(activity.binding.btnAction.isEnabled());
        activity.binding.checkBox.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Both listed files are in the selection, and the share button turns on.
        assertEquals(2, activity.stateListener.getSelectedFiles().getValue().size());
        assertTrue(activity.binding.btnAction.isEnabled());
    }
}

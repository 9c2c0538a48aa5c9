/*
 * Creates a real folder in the app cache holding site.csv and notes.txt, starts the picker on it
 * with the suffix filter, and waits for the list to fill. It then checks that only the csv is
 * listed and that choosing it returns its canonical path with RESULT_OK and finishes the picker.
 */
package com.velrotia.app.uikit.filemanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;


import java.io.File;
import java.io.IOException;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The file picker (route /uikit/FILE_MANAGER_ACTIVITY) opened with a folder and a suffix filter as
 * the configuration import sends them: it lists the matching files of the folder and hands the
 * chosen one back under the route's key.
 */
@RunWith(RobolectricTestRunner.class)
public class FileManagerActivityTest {
    @Test
    public void listsMatchingFilesAndReturnsTheChosenOne() throws Exception {
        ShadowEnvironment.addExternalDir("sdcard");
        File folder = new File(RuntimeEnvironment.getApplication().getCacheDir(), "setting");
        // mkdirs returns false when the folder already exists, so a leftover folder fails here.
        assertTrue(folder.mkdirs());
        File csv = create(new File(folder, "site.csv"));
        create(new File(folder, "notes.txt"));

        Bundle bundle = new Bundle();
        bundle.putString("/uikit/FILE_MANAGER_ACTIVITY", folder.getCanonicalPath());
        // The suffix is given without a leading dot here.
        bundle.putString("file_manager_filter_suffix", "csv");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileManagerActivity.class).putExtras(bundle);
        FileManagerActivity activity = Robolectric.buildActivity(FileManagerActivity.class, intent).setup().get();
        // The list may fill after setup, so each round sleeps 20 ms and drains the main looper;
        // 100 rounds give up after about two seconds.
        for (int i = 0; i < 100 && activity.fileAdapter.getData().isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // File.equals compares paths, so the entry must be the canonical file; notes.txt is left
        // out by the filter.
        assertEquals(Collections.singletonList(csv.getCanonicalFile()), activity.fileAdapter.getData());

        activity.onFileItemClick(csv, true);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(csv.getCanonicalPath(),
            shadowOf(activity).getResultIntent().getStringExtra("/uikit/FILE_MANAGER_ACTIVITY"));
        assertTrue(activity.isFinishing());
    }

    private static File create(File file) throws IOException {
        assertTrue(file.createNewFile());
        return file;
    }
}

/*
 * The tests start the result page the way the export page does: the outcome flag goes under
 * PARAM_KEY and, for a success, the export file's path under PARAM_KEY_1. They check that the
 * share button follows the flag and that the history button starts the file manager on the
 * export's folder.
 */
package com.velrotia.comp.logmanagement.mvvm.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import java.io.File;
import java.io.IOException;

import com.velrotia.comp.logmanagement.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DailyRecordExportResultActivityTest {
    @Test
    public void successfulExportOffersSharingItsFileAndAFailedOneDoesNot() {
        assertEquals(View.VISIBLE, shareButtonAfter(true));
        // INVISIBLE, unlike GONE, keeps the button's space in the layout.
        assertEquals(View.INVISIBLE, shareButtonAfter(false));
    }

    @Test
    public void viewHistoryOpensTheFolderOfTheExports() throws IOException {
        // The file must exist on disk before the page starts, and its parent folder is what the
        // history button is expected to open.
        File export = new File(RuntimeEnvironment.getApplication().getFilesDir(), "export/20261215180000");
        export.getParentFile().mkdirs();
        export.createNewFile();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DailyRecordExportResultActivity.class)
                .putExtra("PARAM_KEY", true).putExtra("PARAM_KEY_1", export.getPath());
        DailyRecordExportResultActivity page =
                Robolectric.buildActivity(DailyRecordExportResultActivity.class, intent).setup().get();

        page.findViewById(R.id.view_history_button).performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.velrotia.app.uikit.filemanagement.FileManagerActivity", next.getComponent().getClassName());
        // The folder path travels in the extra keyed by the file manager's route string.
        assertEquals(export.getParent(), next.getStringExtra("/uikit/FILE_MANAGER_ACTIVITY"));
    }

    private static int shareButtonAfter(boolean succeeded) {
        // Started with the bundle the export page hands it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DailyRecordExportResultActivity.class)
                .putExtra("PARAM_KEY", succeeded);
        if (succeeded) {
            // A failed export is started without any path.
            intent.putExtra("PARAM_KEY_1", "/logs/export.zip");
        }
        DailyRecordExportResultActivity page =
                Robolectric.buildActivity(DailyRecordExportResultActivity.class, intent).setup().get();
        return page.findViewById(R.id.share_button).getVisibility();
    }
}

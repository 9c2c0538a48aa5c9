/*
 * Each test makes real files, opens the manager on their folder with the extras for its mode, and
 * polls until both files are listed. The delete test selects one file through the state listener,
 * presses the delete view, confirms in the dialog found by its tag, and checks that only that file
 * is gone. The share test lays the list out by hand and counts the rows it creates.
 */
package com.velrotia.app.uikit.filemanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velrotia.app.uikit.R;
import com.velrotia.app.uikit.views.CommonDialog2;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The multi-select file manager (route /uikit/FILE_MANAGER_ACTIVITY_V2) in delete mode as
 * the label export opens it: the files chosen are deleted once the user confirms, the others stay.
 */
@RunWith(RobolectricTestRunner.class)
public class FileManagerV2ActivityTest {
    @Test
    public void deletesTheSelectedFilesAfterConfirming() throws Exception {
        ShadowEnvironment.addExternalDir("sdcard");
        File folder = new File(RuntimeEnvironment.getApplication().getCacheDir(), "labels");
        assertTrue(folder.mkdirs());
        File first = new File(folder, "first.txt");
        File second = new File(folder, "second.txt");
        // && stops at the first false, so the second file is only made once the first one is new.
        assertTrue(first.createNewFile() && second.createNewFile());

        Bundle bundle = new Bundle();
        bundle.putString("/uikit/FILE_MANAGER_ACTIVITY", folder.getCanonicalPath());
        bundle.putBoolean("file_manager_is_delete", true);
        bundle.putString("file_manager_delete_dialog_message", "Delete?");
        bundle.putString("file_manager_filter_suffix", ".txt");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileManagerV2Activity.class).putExtras(bundle);
        FileManagerV2Activity activity = Robolectric.buildActivity(FileManagerV2Activity.class, intent).setup().get();
        // Each round sleeps 20 ms and drains the main looper, for about two seconds at most, until
        // both files are listed.
        for (int i = 0; i < 100 && activity.fileAdapter.getData().size() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, activity.fileAdapter.getData().size());

        // The list order is not assumed; the index of the canonical first file is looked up
        // instead.
        int index = activity.fileAdapter.getData().indexOf(first.getCanonicalFile());
        activity.stateListener.toggleSelection(activity.fileAdapter.getData().get(index), index, 2);
        View delete = activity.findViewById(R.id.content_delete);
        delete.setPressed(true);
        delete.performClick();
        // Draining the looper lets the dialog fragment commit, so it can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        CommonDialog2 confirm = (CommonDialog2) activity.getSupportFragmentManager().findFragmentByTag("confirm_delete_log");
        // The right-hand button is the one that carries out the delete.
        confirm.getDialog().findViewById(R.id.dialog_common_right_btn).performClick();

        assertFalse(first.exists());
        assertTrue(second.exists());
    }

    @Test
    public void showsARowForEachFileInShareMode() throws Exception {
        ShadowEnvironment.addExternalDir("sdcard");
        File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "export_file");
        assertTrue(folder.mkdirs());
        // The two names differ only by extension and no suffix filter is passed, so both are
        // expected as rows.
        assertTrue(new File(folder, "log_1.zip").createNewFile() && new File(folder, "log_1.txt").createNewFile());

        // the bundle that the export page's view history hands on
        Bundle bundle = new Bundle();
        bundle.putString("/uikit/FILE_MANAGER_ACTIVITY", folder.getCanonicalPath());
        bundle.putBoolean("file_manager_is_share_multi", true);
        bundle.putBoolean("file_manager_is_delete", true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileManagerV2Activity.class).putExtras(bundle);
        FileManagerV2Activity activity = Robolectric.buildActivity(FileManagerV2Activity.class, intent).setup().get();
        for (int i = 0; i < 100 && activity.fileAdapter.getData().size() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecyclerView fileList = activity.findViewById(R.id.file_list);
        // A RecyclerView creates its row views only while it is laid out. So it is measured at
        // exactly 1080 wide and at most 1920 high, then laid out at its measured height, before
        // the children are counted.
        fileList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        fileList.layout(0, 0, 1080, fileList.getMeasuredHeight());

        assertEquals(2, fileList.getChildCount());
    }
}

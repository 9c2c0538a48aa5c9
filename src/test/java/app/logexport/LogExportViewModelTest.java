/*
 * Drives export rows through the view model's progress handling. A row from createItem starts
 * incomplete, and toggling it checks it. Once a row is set pending, a loading item makes it
 * downloading with that progress. A success item marks it complete, sets progress to 100 and
 * stores the item's file path. A failure item marks a row failed, and after a null item that row's
 * progress reads 0.
 */
package app.logexport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.logfile.FileProgressInfo;

import com.velrotia.app.platform.filemanager.FileDownloadItem;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogExportViewModelTest {
    @Test
    public void exportedRowFollowsTheDownloadUntilDoneOrFailed() {
        LogExportViewModel viewModel = new LogExportViewModel();
        FileProgressInfo row = viewModel.createItem("device log", 3);
        assertFalse(row.isComplete());
        // The row is placed in the view model's live list before it is toggled.
        viewModel.itemsLiveData.setValue(new ArrayList<>(Collections.singletonList(row)));
        viewModel.toggleItem(row);
        assertTrue(row.isChecked());
        // The row's check box shows the checked state (the binding reads it as isPause).
        assertTrue(row.isPause());

        row.setStatus(LogExportViewModel.STATUS_PENDING);
        viewModel.applyDownloadProgress(row, new FileDownloadItem(40, FileDownloadItem.DOWN_LOADING));
        assertTrue(row.isDownloading());
        assertEquals(40, row.getProgress());

        // The item reports 90, yet the row ends at 100 because success completes it.
        viewModel.applyDownloadProgress(row,
                new FileDownloadItem(90, FileDownloadItem.DOWN_LOAD_SUCCESS).setFilePath("/logs/device.tar"));
        assertTrue(row.isComplete());
        assertTrue(LogExportViewModel.isSucceeded(row));
        assertEquals(100, row.getProgress());
        assertEquals("/logs/device.tar", row.getFilePath());

        FileProgressInfo other = viewModel.createItem("app log", LogExportViewModel.APP_LOG_TYPE);
        other.setStatus(LogExportViewModel.STATUS_PENDING);
        // The app-log row goes through the same handling as a device row.
        viewModel.applyDownloadProgress(other, new FileDownloadItem(10, FileDownloadItem.DOWN_LOAD_FAIL));
        assertTrue(LogExportViewModel.isFailed(other));
        viewModel.applyDownloadProgress(other, null);
        assertEquals(0, other.getProgress());
    }
}

/*
 * Writes one line through the app logger, waits until a log file appears in the logger's
 * directory, then takes the first progress item from the exporter's app-log export and zips the
 * files listed in that directory into a temporary folder. The exporter's file config supplies the
 * directory for both the export and the zip call.
 */
package app.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.log.AppLogger;
import app.log.LogFileUtil;

import com.velrotia.app.platform.filemanager.FileDownloadItem;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Export file's app log (type 12) packs the log files that the app writes (AppLogger, in its log
 * directory).
 */
@RunWith(RobolectricTestRunner.class)
public class AppLogExporterTest {
    @Rule
    public final TemporaryFolder temporary = new TemporaryFolder();

    @Test
    public void theAppLogExportFindsTheLogThatTheAppWrote() throws Exception {
        AppLogger.info("AppLogExporterTest", "a line of the app's log");
        // Polls at most 100 times, 20 ms apart (about two seconds), and stops as soon as any log
        // file is listed.
        for (int i = 0; i < 100 && LogFileUtil.getLogFiles(AppLogger.getLogDir()).isEmpty(); i++) {
            Thread.sleep(20);
        }
        AppLogExporter exporter = AppLogExporter.getInstance();

        String logDir = exporter.buildFileConfig().getFilePath();

        FileDownloadItem first = exporter.exportAppLog(exporter.buildFileConfig()).blockingFirst();
        exporter.cancelDownTimer();
        String zip = exporter.zipLogFiles(LogFileUtil.getLogFiles(logDir), logDir,
            temporary.getRoot().getPath()).second;

        // Status 1 means the export started; -1 would mean no log file was found.
        assertEquals("exporting (1), not failed (-1) for want of files", 1, first.getStatus());
        assertTrue("the log is copied into the zip, " + zip, new File(zip).isFile());
    }
}

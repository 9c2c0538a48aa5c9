/*
 * Exercises the log file helpers on a temporary folder. Listing finds the two log_ text files, one
 * in the root and one in a dated subfolder, but not notes.csv. Sorting puts the oldest first. A
 * file can be zipped into the root, and a folder can be deleted. The second test builds small zips
 * and checks that the validator accepts only archives whose entry names stay inside the target.
 */
package app.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import validation.ZipFileValidator;

/**
 * The log housekeeping rules (oldest first, expiry, rotation into zips, recursive delete) and the
 * archive check run before any upgrade package is unpacked.
 */
@RunWith(RobolectricTestRunner.class)
public class LogFileUtilTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Writes the file's own name as its content and sets its time stamp; the assert fails the test
     * if the file system refuses the time.
     */
    private File write(File dir, String name, long modified) throws IOException {
        File file = new File(dir, name);
        Files.write(file.toPath(), name.getBytes(StandardCharsets.UTF_8));
        assertTrue(file.setLastModified(modified));
        return file;
    }

    @Test
    public void listsLogsOldestFirstAndRotatesIntoZips() throws IOException {
        File root = tmp.newFolder("logs");
        // The subfolder is named with today's date string, so listing must look inside it to find
        // log_a.txt.
        File day = new File(root, LogFileUtil.getDateString());
        assertTrue(LogFileUtil.ensureDir(day.getPath()));
        write(root, "log_b.txt", 2_000_000L);
        File older = write(day, "log_a.txt", 1_000_000L);
        write(root, "notes.csv", 500_000L);

        ArrayList<LogFileInfo> files = LogFileUtil.listLogFiles(root.getPath());
        LogFileUtil.sortLogFiles(files);
        assertEquals(2, files.size());
        // log_a.txt sorts first by its older time stamp even though it sits in the subfolder.
        assertEquals(older, files.get(0).getFile());
        // Each file holds its 9-character name in UTF-8, so the total is twice one file's length:
        // 18 bytes.
        assertEquals(older.length() * 2, LogFileUtil.totalSize(files));
        // A stamp 1,000,000 ms after the epoch passes the age check with 30, while the current
        // time fails it with 1.
        assertTrue(LogFileUtil.isOlderThan(older.lastModified(), 30));
        assertFalse(LogFileUtil.isOlderThan(System.currentTimeMillis(), 1));

        // The zip lands in the given root folder, named after the file plus .zip.
        assertTrue(LogFileUtil.zipFile(older, root.getPath()));
        assertTrue(new File(root, "log_a.txt.zip").isFile());
        // The folder itself, not a file, is passed in, and it is gone afterwards.
        assertTrue(LogFileUtil.deleteFile(day));
        assertFalse(day.exists());
        // Rotation names are log_, then the index, then .txt.
        assertEquals("log_3.txt", LogFileUtil.formatIndex(3));
        // A subfolder name with a parent step is refused.
        assertFalse(LogFileUtil.isValidSubDir("../up"));
    }

    /**
     * Each entry gets one byte of content; names are written exactly as given, including ones with
     * .. or a leading slash.
     */
    private File zip(String... names) throws IOException {
        File file = tmp.newFile();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            for (String name : names) {
                out.putNextEntry(new ZipEntry(name));
                out.write(1);
                out.closeEntry();
            }
        }
        return file;
    }

    @Test
    public void archivesThatClimbOutOfTheTargetAreRejected() throws IOException {
        assertTrue(new ZipFileValidator(zip("a.bin", "dir/b.bin").getPath()).isValid());
        // One entry climbing two levels up is enough to reject the whole archive.
        assertFalse(new ZipFileValidator(zip("ok.bin", "../../evil.so").getPath()).isValid());
        // An absolute entry path is refused too.
        assertFalse(new ZipFileValidator(zip("/etc/passwd").getPath()).isValid());
        // A plain text file is not a readable zip and fails.
        assertFalse(new ZipFileValidator(write(tmp.getRoot(), "plain.txt", 1000L).getPath()).isValid());
        // A null path reports invalid rather than throwing.
        assertFalse(new ZipFileValidator(null).isValid());
    }
}

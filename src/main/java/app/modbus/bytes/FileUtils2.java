/*
 * Static file helpers: close several resources at once, read a whole file as UTF-8 text, ask a
 * content URI's stream for its available byte count, and write bytes to a new file. Each method
 * catches its own I/O failures, logs them and reports through its return value: an empty string,
 * zero or -1. Callers check that value; no exception reaches them.
 */
package app.modbus.bytes;

import android.content.Context;
import android.net.Uri;

import app.log.AppLogger;
import app.startup.StringAppender;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class FileUtils2 {
    public static final String tag = "e";

    /**
     * Closes each non-null argument in turn. A failing close is logged and the loop moves on, so
     * one bad resource does not leave the later ones open.
     */
    public static void closeQuietly(Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    AppLogger.error(tag, "file close err", e);
                }
            }
        }
    }

    /**
     * Reads the whole file into memory and decodes it as UTF-8. A null name, a missing path or any
     * read failure all give an empty string, the same result as an empty file; the failure shows
     * up only in the debug log.
     */
    public static String getFileContent2(String filename) {
        if (filename == null) {
            return "";
        }
        File file = new File(filename);
        String fileContent = "";
        if (file.exists()) {
            BufferedInputStream buffer = null;
            try {
                buffer = new BufferedInputStream(new FileInputStream(file));
                ByteArrayOutputStream builder = new ByteArrayOutputStream();
                byte[] data = new byte[4096];
                int length = -1;
                while ((length = buffer.read(data)) != -1) {
                    // Each chunk of up to 4096 bytes is appended in read order, and the whole
                    // content is decoded as UTF-8 once after the loop.
                    builder.write(data, 0, length);
                }
                fileContent = builder.toString(StandardCharsets.UTF_8.name());
            } catch (FileNotFoundException e) {
                AppLogger.debug("", "Invalid file");
            } catch (IOException e) {
                AppLogger.debug("", "[" + tag + "] getFileContent() e: " + e.getMessage());
            } catch (Exception e) {
                AppLogger.debug("", "[" + tag + "] getFileContent() e: " + e.getMessage());
            } finally {
                // buffer is still null if opening the file threw, so close is tried only on a
                // stream that was created. Closing the buffered stream also closes the
                // FileInputStream it wraps.
                if (buffer != null) {
                    try {
                        buffer.close();
                    } catch (IOException e) {
                        AppLogger.debug("", e.getMessage());
                    }
                }
            }
        }
        return fileContent;
    }

    /**
     * Returns what available() reports on the freshly opened stream. A null stream or an
     * IOException leaves 0, and the stream is closed in every case.
     */
    public static int getStreamSize(Context context, Uri uri) {
        int fileSize = 0;
        InputStream inputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(uri);
            if (inputStream != null) {
                fileSize = inputStream.available();
            }
        } catch (IOException e) {
            AppLogger.error(tag, e.getMessage());
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    AppLogger.error(tag, e.getMessage());
                }
            }
        }
        return fileSize;
    }

    /**
     * Writes bytes to path/name only when that file does not exist yet. Returns 0 on success and
     * -1 when the file exists, cannot be created, or the write or close throws. A failed directory
     * creation is only logged, and createNewFile then decides the outcome.
     */
    public static int writeBytesToFile(byte[] bytes, String path, String name) {
        File outPut = new File(path);
        if (outPut.isDirectory() || !outPut.exists()) {
            // try to create the directory and log the result
            boolean mkdirSuccess = outPut.mkdirs();
            AppLogger.error(tag, StringAppender.appendBoolean("mkdirs:", mkdirSuccess));
        }
        File outFile = new File(path, name);
        if (outFile.exists()) {
            // never overwrite an existing file
            AppLogger.info("", "fiel exist:" + name);
            return -1;
        }
        try {
            boolean outOk = outFile.createNewFile();
            if (!outOk) {
                AppLogger.info("", "create file fail:" + name);
                return -1;
            }
        } catch (Exception e) {
            AppLogger.info("", e.toString());
            return -1;
        }
        // The inner finally closes the stream even after a failed write. An exception from that
        // close, or from opening the stream, reaches the outer catch and also yields -1.
        try {
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(outFile));
            try {
                bufferedOutputStream.write(bytes);
                bufferedOutputStream.flush();
            } catch (Exception exp) {
                AppLogger.info("", exp.toString());
                return -1;
            } finally {
                bufferedOutputStream.close();
            }
        } catch (Exception e) {
            AppLogger.info("", e.toString());
            return -1;
        }
        return 0;
    }
}

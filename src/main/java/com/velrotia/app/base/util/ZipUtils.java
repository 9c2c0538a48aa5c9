/*
 * Packs files into a zip, and unpacks zip, tar and gzip-compressed tar archives with Commons
 * Compress. decompress picks an unpacker by file name. Each unpacker opens a buffered file stream,
 * wraps it in the matching archive reader and hands it to extract. extract resolves every entry
 * path and refuses any entry that would land outside the target directory. All byte copying goes
 * through copy with an 8 KB buffer, and an IOException is logged and turned into a false result.
 */
package com.velrotia.app.base.util;

import org.apache.commons.compress.archivers.ArchiveEntry;
import org.apache.commons.compress.archivers.ArchiveInputStream;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;
import org.apache.commons.compress.archivers.zip.ZipArchiveInputStream;
import org.apache.commons.compress.compressors.gzip.GzipCompressorInputStream;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.log.AppLogger;

/**
 * 压缩与解压：zip打包，zip、tar、tar.gz解包
 */
public final class ZipUtils {
    private static final String TAG = "ZipUtils";
    private static final int BUFFER_SIZE = 8192;

    private ZipUtils() {
    }

    /**
     * Packs the existing files among filePaths, each under its own name, into one zip at destPath.
     * False when nothing could be written.
     */
    public static boolean zipFiles(Collection<String> filePaths, String destPath) {
        if (filePaths == null || filePaths.isEmpty() || StringUtils.isEmptySting(destPath)) {
            return false;
        }
        File dest = new File(destPath);
        File parent = dest.getParentFile();
        // parent is null when destPath has no directory part, such as "out.zip"; the zip is then
        // created relative to the working directory.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        // Closing the stream at the end of the try writes the zip's central directory; an
        // IOException part way through leaves a partial file at destPath.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(dest))) {
            for (String path : filePaths) {
                File file = path == null ? null : new File(path);
                if (file == null || !file.isFile()) {
                    AppLogger.error(TAG, "zipFiles skips a missing file");
                    continue;
                }
                // Entries carry only the file name, so "a/log.txt" and "b/log.txt" give a
                // duplicate entry; ZipOutputStream rejects it with a ZipException, and the whole
                // call returns false.
                out.putNextEntry(new ZipEntry(file.getName()));
                try (InputStream in = new FileInputStream(file)) {
                    copy(in, out);
                }
                out.closeEntry();
            }
            return true;
        } catch (IOException e) {
            AppLogger.error(TAG, "zipFiles failed: " + e.getMessage());
            return false;
        }
    }

    public static boolean unZip(String from, String to) {
        try (InputStream in = new BufferedInputStream(new FileInputStream(from));
             ArchiveInputStream archive = new ZipArchiveInputStream(in)) {
            // A false result from extract, caused by an escaping entry or a directory that cannot
            // be made, is passed through, and files already written stay on disk.
            return extract(archive, to);
        } catch (IOException e) {
            AppLogger.error(TAG, "unZip failed: " + e.getMessage());
            return false;
        }
    }

    public static boolean unTar(String from, String to) {
        try (InputStream in = new BufferedInputStream(new FileInputStream(from));
             ArchiveInputStream archive = new TarArchiveInputStream(in)) {
            return extract(archive, to);
        } catch (IOException e) {
            AppLogger.error(TAG, "unTar failed: " + e.getMessage());
            return false;
        }
    }

    public static boolean unTarGz(String from, String to) {
        try (InputStream in = new BufferedInputStream(new FileInputStream(from));
             ArchiveInputStream archive = new TarArchiveInputStream(new GzipCompressorInputStream(in))) {
            return extract(archive, to);
        } catch (IOException e) {
            AppLogger.error(TAG, "unTarGz failed: " + e.getMessage());
            return false;
        }
    }

    /**
     * Unpacks by the file's extension: .tar.gz or .tgz, .tar, anything else as zip.
     */
    public static boolean decompress(String from, String to) {
        if (StringUtils.isEmptySting(from) || StringUtils.isEmptySting(to)) {
            return false;
        }
        // A fixed English locale keeps the match independent of the device locale, so "DATA.TGZ"
        // still goes to unTarGz; only the name is checked, never the content.
        String name = from.toLowerCase(Locale.ENGLISH);
        if (name.endsWith(".tar.gz") || name.endsWith(".tgz")) {
            return unTarGz(from, to);
        }
        if (name.endsWith(".tar")) {
            return unTar(from, to);
        }
        // Any other name, including one with no extension, is read as zip.
        return unZip(from, to);
    }

    /**
     * Writes every entry below the directory to; an entry that would land outside it fails the
     * whole extraction.
     */
    private static boolean extract(ArchiveInputStream archive, String to) throws IOException {
        // The canonical root has ".." and symbolic links resolved, so the prefix test below
        // compares paths of the same form.
        File root = new File(to).getCanonicalFile();
        if (!root.exists() && !root.mkdirs()) {
            return false;
        }
        // The trailing separator stops a sibling such as "/data/out2" from passing as inside
        // "/data/out"; it also makes an entry that resolves to the root itself, such as "./",
        // fail.
        String rootPath = root.getPath() + File.separator;
        ArchiveEntry entry;
        while ((entry = archive.getNextEntry()) != null) {
            // An entry "../x" under root /data/out resolves to /data/x, which lacks the prefix, so
            // extraction stops and returns false.
            File target = new File(root, entry.getName()).getCanonicalFile();
            if (!target.getPath().startsWith(rootPath)) {
                AppLogger.error(TAG, "archive entry outside the target directory: " + entry.getName());
                return false;
            }
            if (entry.isDirectory()) {
                if (!target.exists() && !target.mkdirs()) {
                    return false;
                }
                continue;
            }
            // Parents are created here because an archive may list a file without, or before, a
            // directory entry for its folder.
            File parent = target.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                return false;
            }
            try (OutputStream out = new FileOutputStream(target)) {
                // The archive stream's read returns -1 at the end of the current entry, so each
                // entry's bytes go to their own file.
                copy(archive, out);
            }
        }
        return true;
    }

    /**
     * The caller owns both streams and copy closes neither; it stops when read returns -1.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}

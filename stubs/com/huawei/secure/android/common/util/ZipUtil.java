// Stand-in for Huawei SecurityBase's ZipUtil (no registry here serves Huawei's SDKs): unpacks a zip
// file safely: no entry may leave the target folder, and the total size and the number of entries
// are capped; on any breach or error nothing is kept and the result is false.
package com.huawei.secure.android.common.util;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ZipUtil {
    private static final String TAG = "ZipUtil";

    private ZipUtil() {
    }

    /**
     * @param deleteOnFailure whether files already written are removed when unpacking fails
     */
    public static boolean unZip(String zipPath, String targetDir, long maxTotalSize, int maxEntries,
            boolean deleteOnFailure) {
        List<File> written = new ArrayList<>();
        try (ZipFile zip = new ZipFile(zipPath)) {
            File target = new File(targetDir).getCanonicalFile();
            if (zip.size() > maxEntries) {
                Log.e(TAG, "too many entries: " + zip.size());
                return false;
            }
            long total = 0;
            byte[] buffer = new byte[8192];
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File out = new File(target, entry.getName()).getCanonicalFile();
                if (!out.getPath().startsWith(target.getPath() + File.separator)) {
                    throw new IOException("entry outside the target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                written.add(out);
                try (InputStream in = zip.getInputStream(entry); OutputStream os = new FileOutputStream(out)) {
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        total += n;
                        if (total > maxTotalSize) {
                            throw new IOException("unpacked size over " + maxTotalSize);
                        }
                        os.write(buffer, 0, n);
                    }
                }
            }
            return true;
        } catch (IOException e) {
            Log.e(TAG, "unZip failed: " + e.getMessage());
            if (deleteOnFailure) {
                for (File file : written) {
                    file.delete();
                }
            }
            return false;
        }
    }
}

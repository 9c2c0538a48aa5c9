package validation;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 解压前的压缩包校验：文件存在、是可读的zip，且没有条目会被解到目标目录之外
 */
public class ZipFileValidator {
    private final String zipPath;

    public ZipFileValidator(String zipPath) {
        this.zipPath = zipPath;
    }

    /**
     * False for a missing or unreadable file, a file that is not a zip, and a zip with an entry
     * named by an absolute path or one that climbs up with "..".
     */
    public boolean isValid() {
        if (zipPath == null || !new File(zipPath).isFile()) {
            return false;
        }
        try (ZipFile zipFile = new ZipFile(zipPath)) {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName().replace('\\', '/');
                if (name.startsWith("/") || name.equals("..") || name.startsWith("../") || name.contains("/../")
                    || name.endsWith("/..")) {
                    return false;
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}

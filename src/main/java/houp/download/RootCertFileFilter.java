/*
 * FileFilter that accepts only the root certificate file, by exact name, for loadHoupCertContent's
 * directory scan.
 */
package houp.download;

import java.io.File;
import java.io.FileFilter;

public final class RootCertFileFilter implements FileFilter {
    public RootCertFileFilter() {}

    @Override
    public final boolean accept(File file) {
        return DownUpgradeViewModel.isRootCertFile(file);
    }
}

package app.connector;

import com.velrotia.app.platform.filemanager.FileDownloadItem;

import kj.r_2;

public final class FileDownloadFilter implements r_2 {
    public FileDownloadFilter() {}

    public FileDownloadFilter(int i) {}

    @Override
    public final boolean test(Object it) throws Throwable {
        // Keeps only items for which isDownloadFailed is true. Each item must be a
        // FileDownloadItem.
        return LiBatteryFileManagerService.isDownloadFailed((FileDownloadItem) it);
    }
}
